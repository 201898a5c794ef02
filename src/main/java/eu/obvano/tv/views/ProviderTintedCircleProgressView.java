/*
 * Progress ring that takes its stroke color from the current provider's color at construction. It
 * reads the shared ProviderManager, so it must be created after that instance is set. If there is
 * no provider or no color, the ring keeps its own stroke color, and later provider changes are not
 * applied here.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import eu.obvano.data.model.Provider;

import app.detail.ProviderManager;

import app.tv.cards.ProgressRingView;

public final class ProviderTintedCircleProgressView extends ProgressRingView {
    public ProviderTintedCircleProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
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
            setStrokeColor(num.intValue());
        }
    }
}
