/*
 * Remembers the direct child that last held focus and steers focus back to it in two ways:
 * addFocusables limits what a focus search collects, and onRequestFocusInDescendants tries that
 * child first. onViewRemoved drops the reference, and rememberedChild checks the child again
 * before each use.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Row of action buttons that gives focus back to the child that had it last: when focus enters the
 * row from outside, only that child is offered as a focus target, so D-pad moves and
 * requestFocus land on it instead of on the child nearest to the old focus. While the row has no
 * remembered child, or that child cannot take focus (gone, disabled, removed), it behaves as a
 * plain LinearLayout.
 */
public final class RememberFocusLinearLayout extends LinearLayout {
    /**
     * Set from requestChildFocus, so it holds the direct child that contains the focused view, not
     * necessarily the focused view itself.
     */
    public View lastFocusedChild;

    public RememberFocusLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        this.lastFocusedChild = child;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == this.lastFocusedChild) {
            this.lastFocusedChild = null;
        }
    }

    private View rememberedChild() {
        View child = this.lastFocusedChild;
        // The parent, visibility and focusable checks send a detached, invisible, gone or
        // unfocusable child back to the normal search; hasFocusable also counts focusable views
        // inside the child.
        if (child != null && child.getParent() == this && child.getVisibility() == View.VISIBLE && child.hasFocusable()) {
            return child;
        }
        return null;
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        View child = rememberedChild();
        // From inside the row, moves between the buttons go on as usual.
        if (child != null && !hasFocus()) {
            // Only the remembered child's focusables are collected, so a search coming from
            // outside can pick nothing but it or a view inside it.
            child.addFocusables(views, direction, focusableMode);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View child = rememberedChild();
        // If the remembered child refuses focus, the default descendant order is tried.
        if (child != null && child.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
