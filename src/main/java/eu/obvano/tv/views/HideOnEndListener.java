/*
 * Animator listener that reacts only to the end of an animation, hiding the bound loading
 * indicator. The start, repeat and cancel callbacks do nothing.
 */
package eu.obvano.tv.views;

import android.animation.Animator;

public final class HideOnEndListener implements Animator.AnimatorListener {
    public final EpgLoadingIndicatorView view;

    public HideOnEndListener(EpgLoadingIndicatorView epgLoadingIndicatorView) {
        this.view = epgLoadingIndicatorView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // 8 is View.GONE, so the indicator stops taking layout space once the animation finishes.
        this.view.setVisibility(8);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
