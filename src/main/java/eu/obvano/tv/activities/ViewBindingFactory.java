/*
 * Builds the ActivityMultivendorProviderBinding for an activity from its content view, checking
 * three required child views in a fixed order and failing with the name of the first one missing.
 */
package eu.obvano.tv.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.ActivityMultivendorProviderBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingFactory extends Lambda implements Function1 {
    public ViewBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ComponentActivity componentActivity = (ComponentActivity) o;
        // Throws if the activity has no content view, so this can only be invoked after
        // setContentView.
        View view = ActivityCompat.requireViewById(componentActivity, android.R.id.content);
        // id always holds the view being looked up, so the error below names the first missing
        // one; for example, a found container but no progress bar reports progress_bar.
        int id = R.id.nav_host_fragment_container_view;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment_container_view);
        if (fragmentContainerView != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
                id = R.id.text_view_error;
                // The error text view must exist, but it is not passed into the binding.
                if (((TextView) ViewBindings.findChildViewById(view, R.id.text_view_error)) != null) {
                    FrameLayout rootView = (FrameLayout) view;
                    return new ActivityMultivendorProviderBinding(fragmentContainerView, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
