/*
 * Builds the view binding for the Google login screen from a fragment's already-created view,
 * looking up each required child by id in a fixed order. The first lookup that finds nothing stops
 * the chain. The id being sought at that moment becomes a resource name in the thrown error, so
 * the message names the exact missing view. The view-binding delegate calls it with the fragment
 * as receiver.
 */
package app.screens;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.FragmentLoginGoogleBinding;
import eu.obvano.tv.views.ProviderTintedProgressBar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginBindingFactory extends Lambda implements Function1 {
    public LoginBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Fragment fragment = (Fragment) receiver;

        // requireView throws if the fragment has no view, so this may only run between view
        // creation and view destruction.
        View view = fragment.requireView();

        // id always holds the view currently being looked for, because each step sets it before
        // its lookup. The logo is only checked for presence and is not passed into the binding.
        int id = R.id.image_view_google_logo;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.image_view_google_logo) != null) {
            id = R.id.progressBar;
            ProviderTintedProgressBar progressBar = (ProviderTintedProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.text_view_error;
                TextView textViewError = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_error);
                if (textViewError != null) {
                    id = R.id.text_view_user_code;
                    TextView textViewUserCode = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_user_code);
                    if (textViewUserCode != null) {
                        id = R.id.text_view_verification_url;
                        TextView textViewVerificationUrl = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_verification_url);
                        if (textViewVerificationUrl != null) {
                            id = R.id.view_finish_in_mobile;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_finish_in_mobile);
                            if (linearLayout != null) {
                                id = R.id.view_instructions;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_instructions);
                                if (linearLayout2 != null) {
                                    FrameLayout frameLayout = (FrameLayout) view;
                                    return new FragmentLoginGoogleBinding(progressBar, textViewError, textViewUserCode, textViewVerificationUrl, linearLayout, linearLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup fails; for example, a layout without the error text gives a
        // message ending in the resource name of text_view_error.
        String missingId = "Missing required view with ID: ";
        Resources resources = view.getResources();
        missingId = missingId.concat(resources.getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
