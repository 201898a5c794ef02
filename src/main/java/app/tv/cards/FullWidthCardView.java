/*
 * Full-width home card with a poster, texts, action buttons, a video surface and an info panel
 * that fades in and out. focusSearch and requestChildFocus each post a CardFocusRunnable, which
 * later asks the root whether any descendant holds focus. setHasChildFocus turns each change of
 * that answer into a delayed preview start or a preview stop through the listener. Key events
 * restart the auto-hide timer and, while the panel is not fully visible, are swallowed to bring it
 * back; both timers fade the panel through animateInfo.
 */
package app.tv.cards;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import callbacks.PreviewInfoRunnable;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import eu.obvano.tv.views.MuteButton;
import eu.obvano.tv.views.PlayButton;
import eu.obvano.tv.views.ReminderButton;

import eu.obvano.tv.databinding.ContentCardBinding;

import kotlin.jvm.internal.Intrinsics;

import app.tv.presenters.HomeCardModelFullWidthPresenterWithPreview.PreviewHolder;

public final class FullWidthCardView extends FrameLayout {

    public static final int NONE;

    /**
     * When true, every key event schedules the panel to fade out five seconds later. Changing it
     * affects only later key events.
     */
    public boolean autoHideInfo;

    public final ContentCardBinding binding;
    /**
     * Last focus state seen by the posted check; it starts false.
     */
    public boolean hasChildFocus;

    /**
     * Must be a PreviewInfoRunnable. The interface declares nothing and setHasChildFocus casts the
     * listener, so any other implementation fails with ClassCastException on the first focus
     * change.
     */
    public OnCardSelectedListener selectedListener;

    /**
     * Kept as fields so that removeCallbacks can cancel exactly these pending instances.
     */
    public final Runnable autoHideRunnable;

    public final Runnable showInfoRunnable;

    static {
        NONE = 0;
    }

    public interface OnCardSelectedListener {
    }

    public FullWidthCardView(Context context) {
        super(context);
        this.autoHideRunnable = () -> animateInfo(0.0f);
        this.showInfoRunnable = () -> animateInfo(1.0f);
        // Inflated without attaching and then added, so the root gets this FrameLayout's layout
        // params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.card_home_full_width, this, false);
        addView(inflate);
        // missingId tracks the id being looked up, so the exception names the first absent view.
        int missingId = R.id.actionButtonsContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.actionButtonsContainer);
        if (linearLayout != null) {
            missingId = R.id.button_mute;
            MuteButton muteButton = (MuteButton) ViewBindings.findChildViewById(inflate, R.id.button_mute);
            if (muteButton != null) {
                missingId = R.id.button_play;
                PlayButton playButton = (PlayButton) ViewBindings.findChildViewById(inflate, R.id.button_play);
                if (playButton != null) {
                    missingId = R.id.button_reminder;
                    ReminderButton reminderButton = (ReminderButton) ViewBindings.findChildViewById(inflate, R.id.button_reminder);
                    if (reminderButton != null) {
                        missingId = R.id.button_show_info;
                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.button_show_info);
                        if (appCompatButton != null) {
                            missingId = R.id.card_arfl;
                            AspectRatioFrameLayout aspectRatioFrameLayout = (AspectRatioFrameLayout) ViewBindings.findChildViewById(inflate, R.id.card_arfl);
                            if (aspectRatioFrameLayout != null) {
                                missingId = R.id.card_surface_view;
                                SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(inflate, R.id.card_surface_view);
                                if (surfaceView != null) {
                                    missingId = R.id.container_info;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container_info);
                                    if (linearLayout2 != null) {
                                        missingId = R.id.imageViewChannelLogo;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewChannelLogo);
                                        if (imageView != null) {
                                            missingId = R.id.image_view_poster;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view_poster);
                                            if (imageView2 != null) {
                                                missingId = R.id.textViewDate;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewDate);
                                                if (textView != null) {
                                                    missingId = R.id.text_view_subtitle;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view_subtitle);
                                                    if (textView2 != null) {
                                                        missingId = R.id.text_view_title;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view_title);
                                                        if (textView3 != null) {
                                                            // Built only when all thirteen children exist. The
                                                            // root must be a ConstraintLayout.
                                                            this.binding = new ContentCardBinding((ConstraintLayout) inflate, linearLayout, muteButton, playButton, reminderButton, appCompatButton, aspectRatioFrameLayout, surfaceView, linearLayout2, imageView, imageView2, textView, textView2, textView3);
                                                            // 8 is View.GONE, so the video surface and mute
                                                            // button start out taking no space in the layout.
                                                            surfaceView.setVisibility(8);
                                                            muteButton.setVisibility(8);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Runs from a CardFocusRunnable after the focus change has settled. findFocus on the root
     * returns the focused descendant, so the flag is true exactly when focus is somewhere inside
     * the card.
     */
    public static void checkFocusAfterFocusSearch(FullWidthCardView fullWidthCardView) {
        Intrinsics.checkNotNullParameter(fullWidthCardView, "this$0");
        fullWidthCardView.setHasChildFocus(fullWidthCardView.binding.rootView.findFocus() != null);
    }

    /**
     * Same check as checkFocusAfterFocusSearch; CardFocusRunnable mode 0, posted from focusSearch,
     * calls this one.
     */
    public static void checkFocusAfterRequestChild(FullWidthCardView fullWidthCardView) {
        Intrinsics.checkNotNullParameter(fullWidthCardView, "this$0");
        fullWidthCardView.setHasChildFocus(fullWidthCardView.binding.rootView.findFocus() != null);
    }

    /**
     * Acts only on a change of the flag. The pending preview start is removed first, so a quick
     * in-and-out never leaves one queued. Focus arriving at 0 ms and leaving at 600 ms cancels the
     * start planned for 1000 ms and stops any preview instead.
     */
    private final void setHasChildFocus(boolean focused) {
        if (this.hasChildFocus != focused) {
            this.hasChildFocus = focused;
            OnCardSelectedListener onCardSelectedListener = this.selectedListener;
            if (onCardSelectedListener != null) {
                PreviewInfoRunnable previewInfoRunnable = (PreviewInfoRunnable) onCardSelectedListener;
                // The delayed start is posted on, and removed from, the card held by the listener,
                // using the holder's previewRunnable as the token.
                View view = (FullWidthCardView) previewInfoRunnable.cardView;
                PreviewHolder previewHolder = (PreviewHolder) previewInfoRunnable.holder;
                Intrinsics.checkNotNullParameter(view, "$cardView");
                Intrinsics.checkNotNullParameter(previewHolder, "this$0");
                view.removeCallbacks(previewHolder.previewRunnable);
                // the preview starts only after focus has stayed on the card for a second
                if (focused) {
                    view.postDelayed(previewHolder.previewRunnable, 1000L);
                } else {
                    previewHolder.stopPreview();
                }
            }
        }
    }

    /**
     * Every key clears both pending panel runnables first, so each press restarts the countdown.
     * With autoHideInfo on, presses at 0 s and 3 s fade the panel out at 8 s.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        removeCallbacks(this.autoHideRunnable);
        removeCallbacks(this.showInfoRunnable);
        if (this.autoHideInfo) {
            postDelayed(this.autoHideRunnable, 5000L);
        }
        // while the info panel is hidden, a key press only brings it back
        if (binding.containerInfo.getAlpha() < 1.0f) {
            // A panel in mid-fade also counts as hidden. Returning true consumes the key, so it
            // neither moves focus nor reaches the buttons.
            post(showInfoRunnable);
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * The card takes the whole width that its row offers: the rows' grid measures a row at most as wide as itself, and
     * under that the card's layout (match_parent) would wrap its texts and buttons to a sliver.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only AT_MOST is rewritten: a spec of at most 1920 px becomes exactly 1920 px. EXACTLY
        // and UNSPECIFIED pass through unchanged, and the height spec is never touched.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final View focusSearch(View view, int direction) {
        // Posted before the search, the check runs on a later loop pass, after focus has moved to
        // whatever this search returns.
        post(new CardFocusRunnable(this, 0));
        View focusSearch = super.focusSearch(view, direction);
        // With no target, null is returned as is.
        if (focusSearch == null) {
            return null;
        }
        Intrinsics.checkNotNullExpressionValue(focusSearch, "super.focusSearch(focused, direction)");
        return focusSearch;
    }

    /**
     * Fades the info panel out (alpha 0, while a preview plays) or back in (alpha 1).
     */
    public final void animateInfo(float alpha) {
        // Starting a new alpha animation replaces one still running on the panel, so a show posted
        // during a fade-out reverses it from the current alpha.
        this.binding.containerInfo.animate().alpha(alpha).setDuration(300L).start();
    }

    public final boolean getAutoHideInfo() {
        return this.autoHideInfo;
    }

    public final ContentCardBinding getBinding() {
        return this.binding;
    }

    /**
     * After the framework records the new focused child, the check is posted rather than run now,
     * so it sees focus once the request completes.
     */
    @Override
    public final void requestChildFocus(View view, View view2) {
        super.requestChildFocus(view, view2);
        post(new CardFocusRunnable(this, 1));
    }

    /**
     * The value is only stored. The next key event decides whether a fade-out is scheduled, and a
     * fade-out already pending stays.
     */
    public final void setAutoHideInfo(boolean autoHideInfo) {
        this.autoHideInfo = autoHideInfo;
    }

    public final void setSelectedListener(OnCardSelectedListener onCardSelectedListener) {
        this.selectedListener = onCardSelectedListener;
    }
}
