/*
 * Watches focus moving between the two top-level containers of a TvChannelsFragment and sets its
 * menu to match: focus entering the menu container shows the menu, and focus entering the channels
 * container hides it. The fragment's overlayView is shared state that records which container last
 * took focus.
 */
package app.screens;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import eu.obvano.tv.fragments.TvChannelsFragment;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class FocusSearchListener implements BrowseFrameLayout.OnChildFocusListener {
    public final TvChannelsFragment fragment;

    @Override // androidx.leanback.widget.BrowseFrameLayout.OnChildFocusListener
    public final void onRequestChildFocus(View child, View focused) {
        // Focus moving inside the container that already holds it changes nothing, so visibility
        // is toggled only on a real switch.
        if (Intrinsics.areEqual(child, this.fragment.overlayView)) {
            return;
        }
        if (Intrinsics.areEqual(child, this.fragment.getBinding().menuContainer)) {
            this.fragment.overlayView = child;
            TvChannelsFragment.setMenuVisibility(this.fragment, true);
        } else if (Intrinsics.areEqual(child, this.fragment.getBinding().channelsContainer)) {
            this.fragment.overlayView = child;
            TvChannelsFragment.setMenuVisibility(this.fragment, false);
        } else {
            Timber.e("Unexpected focus requested: child: " + child + ", focused: " + focused);
        }
    }

    @Override // androidx.leanback.widget.BrowseFrameLayout.OnChildFocusListener
    public final boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Returning false leaves the focusing of descendants to the layout's default search.
        return false;
    }

    public FocusSearchListener(TvChannelsFragment fragment) {
        this.fragment = fragment;
    }
}
