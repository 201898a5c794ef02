/*
 * Leanback header card with an icon, a title, two data-state icons, a spacer and a selection
 * indicator. The constructor binds these six views and tints the indicator with the current
 * provider's color. It also installs a HeaderFocusListener that swaps the background on focus.
 * setExpanded shows or hides the title and spacer.
 */
package app.tv.cards;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import app.detail.ProviderManager;

import eu.obvano.data.model.Provider;

import eu.obvano.tv.databinding.MainHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MainHeaderCard extends BaseCardView {

    public final MainHeaderBinding binding;

    public MainHeaderCard(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.card_main_header, this, false);
        addView(inflate);
        // missingId follows each lookup, so the exception names the first missing view.
        int missingId = R.id.imageViewHasNewData;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewHasNewData);
        if (imageView != null) {
            missingId = R.id.imageViewHasOldData;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewHasOldData);
            if (imageView2 != null) {
                missingId = R.id.imageViewIcon;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewIcon);
                if (imageView3 != null) {
                    missingId = R.id.spacer;
                    Space space = (Space) ViewBindings.findChildViewById(inflate, R.id.spacer);
                    if (space != null) {
                        missingId = R.id.textViewTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewTitle);
                        if (textView != null) {
                            missingId = R.id.viewSelectionIndicator;
                            View selectionIndicator = ViewBindings.findChildViewById(inflate, R.id.viewSelectionIndicator);
                            if (selectionIndicator != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                // Built only once all six views are found.
                                this.binding = new MainHeaderBinding(imageView, imageView2, imageView3, space, textView, selectionIndicator);
                                // Starts transparent; HeaderFocusListener later switches between
                                // the focused color and transparent.
                                setBackgroundResource(android.R.color.transparent);
                                setFocusable(true);
                                setForeground(null);
                                // The provider manager must already exist when a header is built.
                                // If instance is null, the constructor throws an
                                // UninitializedPropertyAccessException naming shared instead of
                                // finishing.
                                ProviderManager providerManager = ProviderManager.instance;
                                if (providerManager != null) {
                                    // The provider is read once here, so a later provider change
                                    // does not retint an existing header. With no provider, or no
                                    // color, the indicator keeps its existing tint.
                                    Provider value = (Provider) providerManager.providerState.getValue();
                                    Integer color = value != null ? value.color : null;
                                    // tint the selection indicator with the provider's color when one is set
                                    if (color != null) {
                                        selectionIndicator.setBackgroundTintList(ColorStateList.valueOf(color));
                                    }
                                    // setOnFocusChangeListener replaces any earlier focus listener
                                    // on this card.
                                    setOnFocusChangeListener(new HeaderFocusListener(this));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("shared");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final MainHeaderBinding getBinding() {
        return this.binding;
    }

    /**
     * 4 is View.INVISIBLE and 0 is View.VISIBLE. Collapsing hides the spacer and title but keeps
     * their space, so the card keeps its size; the icons and indicator are untouched either way.
     */
    public final void setExpanded(boolean expanded) {
        MainHeaderBinding binding = this.binding;
        int i = expanded ? 0 : 4;
        binding.spacer.setVisibility(i);
        binding.textViewTitle.setVisibility(i);
    }
}
