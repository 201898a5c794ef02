/*
 * Progress bar tinted at construction with the current provider's color, applied to both the
 * indeterminate and the progress drawables. The color is read once from the shared
 * ProviderManager, so later provider changes leave the tint as it was.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import eu.obvano.data.model.Provider;

import app.detail.ProviderManager;

public final class ProviderTintedProgressBar extends ProgressBar {
    public ProviderTintedProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // In the layout editor the method returns early, so the preview never reads
        // ProviderManager, whose missing instance would throw
        // UninitializedPropertyAccessException.
        if (isInEditMode()) {
            return;
        }
        ProviderManager providerManager = ProviderManager.instance;
        Integer num = null;
        if (providerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shared");
            throw null;
        }
        Provider provider = (Provider) providerManager.providerState.getValue();
        if (provider != null) {
            num = provider.color;
        }
        if (num != null) {
            setIndeterminateTintList(ColorStateList.valueOf(num.intValue()));
            setProgressTintList(ColorStateList.valueOf(num.intValue()));
        }
    }
}
