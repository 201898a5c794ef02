/*
 * Builds a focusable notification card from an inflated layout, binding its required child views
 * and throwing at once if any is absent. A Style value and the selected state decide, in
 * updateVisibility, which of the small image, big picture, message and dismiss area are shown.
 * While the card is dismissable, D-pad key-downs handled in onKey move it between its content and
 * an expanded dismiss area, tracked in dismissExpanded. Selection changes arrive through
 * setSelected and style changes through setStyle, and both end in updateVisibility, which also
 * collapses the dismiss area.
 */
package app.tv.cards;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;
import androidx.viewbinding.ViewBindings;
import br.yplay.yplaytv.R;
import eu.obvano.tv.databinding.NotificationBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationCard extends BaseCardView {
    /**
     * This is assigned only after every lookup in the constructor succeeds, so each view it holds
     * is non-null in a constructed card.
     */
    public final NotificationBinding binding;
    /**
     * True while the dismiss area is expanded; onKey changes it, and every updateVisibility call
     * resets it to false.
     */
    public boolean dismissExpanded;
    /**
     * It starts as HiddenStyle, so a new card shows neither the small image, the big picture nor
     * the message until setStyle picks another style.
     */
    public Style style = Style.HiddenStyle.INSTANCE;
    /**
     * onKey and updateVisibility read this flag; setting it through setDismissable does not
     * refresh the views by itself.
     */
    public boolean dismissable;

    public static final int DEFAULT_VALUE = 0;

    public NotificationCard(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.card_notification, this, false);
        addView(view);

        // i always holds the ID being looked up, so when a lookup returns null the exception at
        // the end names exactly that view.
        int i = R.id.dismissView;
        LinearLayout dismissLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dismissView);
        if (dismissLayout != null) {
            // imageViewArrow only has to exist; it is not passed to the binding.
            i = R.id.imageViewArrow;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageViewArrow)) != null) {
                i = R.id.imageViewBigPicture;
                ImageView bigPictureView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewBigPicture);
                if (bigPictureView != null) {
                    i = R.id.imageViewImage;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewImage);
                    if (imageView != null) {
                        i = R.id.imageViewSystemIcon;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewSystemIcon);
                        if (iconView != null) {
                            i = R.id.notificationContent;
                            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.notificationContent);
                            if (contentLayout != null) {
                                i = R.id.textViewDate;
                                TextView textDate = (TextView) ViewBindings.findChildViewById(view, R.id.textViewDate);
                                if (textDate != null) {
                                    i = R.id.textViewDismiss;
                                    TextView textDismiss = (TextView) ViewBindings.findChildViewById(view, R.id.textViewDismiss);
                                    if (textDismiss != null) {
                                        i = R.id.textViewMessage;
                                        TextView textMessage = (TextView) ViewBindings.findChildViewById(view, R.id.textViewMessage);
                                        if (textMessage != null) {
                                            i = R.id.textViewSubtitle;
                                            TextView textSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.textViewSubtitle);
                                            if (textSubtitle != null) {
                                                i = R.id.textViewTitle;
                                                TextView textTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTitle);
                                                if (textTitle != null) {
                                                    LinearLayout ignored = (LinearLayout) view;
                                                    binding = new NotificationBinding(dismissLayout,
                                                            bigPictureView,
                                                            imageView,
                                                            iconView,
                                                            contentLayout,
                                                            textDate,
                                                            textDismiss,
                                                            textMessage,
                                                            textSubtitle,
                                                            textTitle);

                                                    setFocusable(true);
                                                    setBackgroundResource(R.color.darkGray);
                                                    setOnKeyListener(new ForwardingKeyListener(this));
                                                    // Applies the unselected layout: dismiss area gone,
                                                    // dismissExpanded false, and the initial HiddenStyle
                                                    // hiding the image, big picture and message.
                                                    updateVisibility(false);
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

        // This is reached only if a lookup returned null. For example, a missing textViewTitle
        // leaves i at R.id.textViewTitle, and getResourceName puts its full resource name after
        // the message prefix.
        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));

        throw new NullPointerException(msg);
    }

    // Action 0 is a key press; key codes 22 and 21 are D-pad right and left.
    public static boolean onKey(NotificationCard notificationCard, int ignored, KeyEvent keyEvent) {
        // A null card is rejected with an exception before the event is read.
        Intrinsics.checkNotNullParameter(notificationCard, "this$0");
        // Key-up events and non-dismissable cards fall through to false, leaving the event
        // unconsumed.
        if (keyEvent.getAction() == 0 && notificationCard.dismissable) {
            // Right on a collapsed card expands the dismiss area and consumes the event. A second
            // right press while expanded reaches the next branch and returns false, so it is not
            // consumed.
            if (ignored == 22 && !notificationCard.dismissExpanded) {
                notificationCard.setDismissExpanded(true);
                return true;
            } else if (ignored != 21 || !notificationCard.dismissExpanded) {
                return false;
            } else {
                notificationCard.setDismissExpanded(false);
                return true;
            }
        }

        return false;
    }

    /**
     * All three effects also depend on isSelected(): on an unselected card both backgrounds are
     * transparent and the dismiss text is gone whatever the flag is.
     */
    private final void setDismissExpanded(boolean dismissExpanded) {
        this.dismissExpanded = dismissExpanded;

        NotificationBinding binding = this.binding;
        // Example: selected and collapsed gives the content the focused header background and
        // leaves the dismiss area transparent; selected and expanded swaps them, turning the
        // dismiss area holo_red_light.
        binding.notificationContent.setBackgroundResource(!dismissExpanded && isSelected() ? R.color.main_header_card_focused_background : android.R.color.transparent);
        binding.dismissView.setBackgroundResource(dismissExpanded && isSelected() ? android.R.color.holo_red_light : android.R.color.transparent);
        TextView textDismiss = binding.textViewDismiss;
        Intrinsics.checkNotNullExpressionValue(textDismiss, "textViewDismiss");
        // 0 is View.VISIBLE and 8 is View.GONE, here and in updateVisibility.
        textDismiss.setVisibility(dismissExpanded && isSelected() ? 0 : 8);
    }

    /**
     * Recomputes every visibility from style and the passed flag rather than isSelected(). It
     * always collapses the dismiss area first, so a selection or style change never leaves it
     * expanded.
     */
    public final void updateVisibility(boolean selected) {
        setDismissExpanded(false);

        NotificationBinding binding = this.binding;
        View dismissView = binding.dismissView;
        Intrinsics.checkNotNullExpressionValue(dismissView, "dismissView");
        // The dismiss area exists only on a card that is both selected and dismissable.
        dismissView.setVisibility(this.dismissable && selected ? 0 : 8);

        View image = binding.imageViewImage;
        Intrinsics.checkNotNullExpressionValue(image, "imageViewImage");
        boolean shouldShowImage;
        // DefaultStyle on a selected card hides the small image in favour of the big picture;
        // every other combination goes to the checks below.
        if (!Intrinsics.areEqual(style, Style.DefaultStyle.INSTANCE) || !selected) {
            Style currentStyle = style;
            // The small image shows unless the style is BigTextStyle without an image, PlainStyle
            // or HiddenStyle. Titled(true) shows it whether or not the card is selected,
            // Titled(false) never shows it, and DefaultStyle shows it only while unselected.
            shouldShowImage = !(currentStyle instanceof Style.BigTextStyle && !((Style.BigTextStyle) currentStyle).hasImage)
                    && !Intrinsics.areEqual(currentStyle, Style.PlainStyle.INSTANCE)
                    && !Intrinsics.areEqual(style, Style.HiddenStyle.INSTANCE);
        } else {
            shouldShowImage = false;
        }
        image.setVisibility(shouldShowImage ? 0 : 8);

        View bigPicture = binding.imageViewBigPicture;
        Intrinsics.checkNotNullExpressionValue(bigPicture, "imageViewBigPicture");
        // The big picture appears only for DefaultStyle on a selected card, exactly the case where
        // the small image was hidden.
        boolean visible = Intrinsics.areEqual(style, Style.DefaultStyle.INSTANCE) && selected;
        bigPicture.setVisibility(visible ? 0 : 8);

        View messageView = binding.textViewMessage;
        Intrinsics.checkNotNullExpressionValue(messageView, "textViewMessage");
        // The message needs any BigTextStyle, with or without an image, plus selection.
        int messageVisible = (style instanceof Style.BigTextStyle) && selected ? 0 : 8;
        messageView.setVisibility(messageVisible);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The update is posted to the view's message queue, so it runs after this call returns and
        // uses the selected value captured now rather than a later isSelected().
        post(() -> updateVisibility(selected));
    }

    public final void setStyle(Style value) {
        // Throws on null. Unlike setSelected, it refreshes at once using the current selected
        // state.
        Intrinsics.checkNotNullParameter(value, "value");
        style = value;
        updateVisibility(isSelected());
    }

    public final NotificationBinding getBinding() {
        return binding;
    }

    public final Style getStyle() {
        return style;
    }

    /**
     * Only stores the flag: onKey sees the new value at once, but the dismiss area changes only at
     * the next updateVisibility, reached through setSelected or setStyle.
     */
    public final void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }
    
    /**
     * Four subclasses describe the layouts. BigTextStyle carries hasImage and compares by it,
     * while the other three are singletons that compare by identity through Object.equals.
     */
    public abstract static class Style {
        /*
         * The names the notification presenter gives the styles: a titled card (big text, with
         * or without an image), a picture card, a system notification's card (its icon shown on
         * its own) and a plain card.
         */
        public static Style Titled(boolean hasImage) {
            // Each call creates a new BigTextStyle; because equals compares hasImage, two
            // Titled(true) values are equal though they are not the same object.
            return new BigTextStyle(hasImage);
        }

        public static final Style Picture = DefaultStyle.INSTANCE;
        public static final Style SystemIcon = HiddenStyle.INSTANCE;
        public static final Style Plain = PlainStyle.INSTANCE;


        public static final class BigTextStyle extends Style {
            public final boolean hasImage;

            public BigTextStyle(boolean hasImage) {
                this.hasImage = hasImage;
            }

            @Override
            public final String toString() {
                return new StringBuilder("BigText(hasImage=").append(this.hasImage).append(')').toString();
            }

            @Override
            public final boolean equals(Object that) {
                if (this == that) {
                    return true;
                }

                if (!(that instanceof Style.BigTextStyle)) {
                    return false;
                }

                Style.BigTextStyle rhs = (Style.BigTextStyle) that;
                // Equality depends only on hasImage, so every BigTextStyle equals one of two
                // values.
                return this.hasImage == rhs.hasImage;
            }

            @Override
            public final int hashCode() {
                // The hash is 1 for true and 0 for false, consistent with equals.
                boolean bl = this.hasImage;
                int i = bl ? 1 : 0;
                return i;
            }
        }

        public static final class PlainStyle extends Style {
            public static final Style.PlainStyle INSTANCE = new Style.PlainStyle();
        }

        public static final class DefaultStyle extends Style {
            public static final Style.DefaultStyle INSTANCE = new Style.DefaultStyle();
        }

        public static final class HiddenStyle extends Style {
            public static final Style.HiddenStyle INSTANCE = new Style.HiddenStyle();
        }
    }
}
