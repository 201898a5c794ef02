// Stand-in for the unserved library androidx.leanback:leanback-preference
// (androidx.leanback.preference.LeanbackPreferenceFragmentCompat): only what the app uses. It is a
// PreferenceFragmentCompat whose list is shown below a title bar, in a frame built in code because
// the library's layouts are not available.
package androidx.leanback.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

public abstract class LeanbackPreferenceFragmentCompat extends PreferenceFragmentCompat {
    private TextView titleView;

    public LeanbackPreferenceFragmentCompat() {
    }

    /**
     * Wraps the preference list in a vertical frame whose first child is the title container. The
     * container takes the id named decor_title_container when the app's resources define one, so
     * callers can find it with findViewById.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout frame = new LinearLayout(inflater.getContext());
        frame.setOrientation(LinearLayout.VERTICAL);
        FrameLayout titleContainer = new FrameLayout(inflater.getContext());
        // The id is looked up by name in the app's package and set only when found; without it the
        // container has no id, whereas the library's own layout always gives it
        // decor_title_container.
        int titleContainerId = inflater.getContext().getResources()
                .getIdentifier("decor_title_container", "id", inflater.getContext().getPackageName());
        if (titleContainerId != 0) {
            titleContainer.setId(titleContainerId);
        }
        titleView = new TextView(inflater.getContext());
        titleContainer.addView(titleView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(titleContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View list = super.onCreateView(inflater, frame, savedInstanceState);
        frame.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return frame;
    }

    /** The title bar shows the title of the preference screen on display. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PreferenceScreen screen = getPreferenceScreen();
        if (titleView != null) {
            titleView.setText(screen != null ? screen.getTitle() : null);
        }
    }

    @Override
    public void onDestroyView() {
        titleView = null;
        super.onDestroyView();
    }
}
