package eu.obvano.tv.views;

import android.content.Context;

import br.yplay.yplaytv.R;

import compat.ContextCompat;

import functions.Function0;

import lambdas.Lambda;

import core.Pair2;

import util.Maps;

/**
 * Builds the icon map keyed by the muted flag: false gives volume on, true gives volume off.
 * MuteButton wraps it in Lazy, so it runs once.
 */
public final class MuteIconsFactory extends Lambda implements Function0 {
    public final Context context;

    public MuteIconsFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return Maps.mapOf(new Pair2[]{
                new Pair2<>(Boolean.FALSE, ContextCompat.DrawableLoader.getDrawable(this.context, R.drawable.ic_volume_on)),
                new Pair2<>(Boolean.TRUE, ContextCompat.DrawableLoader.getDrawable(this.context, R.drawable.ic_volume_off))
        });
    }
}
