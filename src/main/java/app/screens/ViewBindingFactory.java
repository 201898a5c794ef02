/*
 * Builds the player layout's view binding from a fragment's root view, after checking that every
 * required child is present.
 */
package app.screens;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import eu.obvano.tv.databinding.FragmentPlayerBinding;


import br.yplay.yplaytv.R;

import eu.obvano.tv.views.KeyInterceptFrameLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingFactory extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        View view = fragment.requireView();
        // The root view must itself be a KeyInterceptFrameLayout, or the cast throws
        // ClassCastException.
        KeyInterceptFrameLayout layout = (KeyInterceptFrameLayout) view;
        int viewId = R.id.playbackFragmentContainer;
        // Children are checked in order, and viewId always holds the id being checked, so the
        // error names the first missing view. For example, with playerNavHostFragment absent, the
        // message names that id even though playbackFragmentContainer passed.
        if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.playbackFragmentContainer)) != null) {
            viewId = R.id.playerNavHostFragment;
            if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.playerNavHostFragment)) != null) {
                viewId = R.id.textViewRcuNumber;
                TextView view1 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewRcuNumber);
                if (view1 != null) {
                    // Only the root and the text view are stored; the two containers are checked
                    // for presence only.
                    return new FragmentPlayerBinding(layout, view1);
                }
            }
        }
        // Reached only when a child is missing; getResourceName turns the id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ViewBindingFactory() {
        super(1);
    }
}
