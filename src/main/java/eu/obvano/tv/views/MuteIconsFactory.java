/*
 * Lazy initializer for MuteButton that builds a two-entry map from the muted flag to a drawable:
 * false maps to ic_volume_on and true maps to ic_volume_off. Each call loads fresh drawables, and
 * Lazy runs it once per button.
 */
package eu.obvano.tv.views;

import android.content.Context;

import br.yplay.yplaytv.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class MuteIconsFactory extends Lambda implements Function0 {
    public final Context context;

    public MuteIconsFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return MapsKt.mapOf(new Pair[]{
                new Pair<>(Boolean.FALSE, ContextCompat.getDrawable(this.context, R.drawable.ic_volume_on)),
                new Pair<>(Boolean.TRUE, ContextCompat.getDrawable(this.context, R.drawable.ic_volume_off))
        });
    }
}
