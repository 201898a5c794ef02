package app.screens;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import eu.obvano.tv.fragments.TvChannelsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks which container holds focus and shows the menu only when the menu container gains it.
 */
public final class FocusSearchListener implements BrowseFrameLayout.a_2 {
    public final TvChannelsFragment fragment;

    @Override // androidx.leanback.widget.BrowseFrameLayout.a_2
    public final void a(View child, View focused) {
        // Focus moving within the current container changes nothing.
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
            // Focus landing elsewhere is only logged; the stored container is kept.
            rg.a_2.a.b("Unexpected focus requested: child: " + child + ", focused: " + focused);
        }
    }

    @Override // androidx.leanback.widget.BrowseFrameLayout.a_2
    public final boolean b(Rect direction) {
        // Never claims focus requests, leaving default handling in place.
        return false;
    }

    public FocusSearchListener(TvChannelsFragment fragment) {
        this.fragment = fragment;
    }
}
