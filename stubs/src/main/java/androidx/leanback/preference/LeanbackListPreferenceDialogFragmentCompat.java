// Stand-in for the unserved library androidx.leanback:leanback-preference
// (androidx.leanback.preference.LeanbackListPreferenceDialogFragmentCompat): the choice of a list preference as
// a screen of the settings container. It lists the preference's entries, the current one marked; choosing one
// stores its value (when the preference's change listener accepts it) and goes back to the previous screen.
package androidx.leanback.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

public class LeanbackListPreferenceDialogFragmentCompat extends Fragment {
    private static final String ARG_KEY = "key";

    public static LeanbackListPreferenceDialogFragmentCompat newInstanceSingle(String key) {
        LeanbackListPreferenceDialogFragmentCompat fragment = new LeanbackListPreferenceDialogFragmentCompat();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The preference is read again on every view creation and every choice, and with no target
     * fragment the screen stays empty; the library's fragment instead copies the entries, values
     * and title into its saved state and shows them from there.
     */
    private ListPreference preference() {
        PreferenceFragmentCompat owner = (PreferenceFragmentCompat) getTargetFragment();
        return owner == null ? null : owner.findPreference(requireArguments().getString(ARG_KEY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListPreference preference = preference();
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        if (preference != null) {
            TextView title = new TextView(inflater.getContext());
            title.setText(preference.getDialogTitle() != null ? preference.getDialogTitle() : preference.getTitle());
            list.addView(title);
            CharSequence[] entries = preference.getEntries();
            CharSequence[] values = preference.getEntryValues();
            int current = preference.findIndexOfValue(preference.getValue());
            for (int i = 0; entries != null && i < entries.length; i++) {
                TextView entry = new TextView(inflater.getContext());
                entry.setText(entries[i]);
                entry.setFocusable(true);
                entry.setSelected(i == current);
                String value = values[i].toString();
                entry.setOnClickListener(v -> choose(value));
                list.addView(entry);
                if (i == current || (current < 0 && i == 0)) {
                    entry.post(entry::requestFocus);
                }
            }
        }
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        return scroll;
    }

    private void choose(String value) {
        ListPreference preference = preference();
        if (preference != null && preference.callChangeListener(value)) {
            preference.setValue(value);
        }
        getParentFragmentManager().popBackStack();
    }
}
