/*
 * Builds the playback-timeout screen's binding from a fragment's created view by looking up two
 * buttons and the countdown text in order. The id variable tracks the view being sought, so when a
 * lookup fails the thrown error names that view's resource.
 */
package app.screens;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.FragmentPlaybackTimeoutBinding;
import eu.obvano.tv.views.DetailsActionButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaybackTimeoutBindingFactory extends Lambda implements Function1 {
    public PlaybackTimeoutBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Fragment fragment = (Fragment) receiver;

        // Throws if called before the view exists or after it is destroyed.
        View view = fragment.requireView();

        // Order matters only for the error: with both buttons present and the countdown text
        // missing, the message ends with the textViewCountDown resource name.
        int id = R.id.buttonBackToMenu;
        DetailsActionButton detailsActionButton = (DetailsActionButton) ViewBindings.findChildViewById(view, 
R.id.buttonBackToMenu);
        if (detailsActionButton != null) {
            id = R.id.buttonContinue;
            DetailsActionButton detailsActionButton2 = (DetailsActionButton) ViewBindings.findChildViewById(view, 
R.id.buttonContinue);
            if (detailsActionButton2 != null) {
                id = R.id.textViewCountDown;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 
R.id.textViewCountDown);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new FragmentPlaybackTimeoutBinding(detailsActionButton, detailsActionButton2, textView);
                }
            }
        }
        String missingId = "Missing required view with ID: ";
        Resources res = view.getResources();
        missingId = missingId.concat(res.getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
