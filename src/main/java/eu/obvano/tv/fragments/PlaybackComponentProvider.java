package eu.obvano.tv.fragments;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.tv.presenters.AdCardPresenter;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Resolves the card presenter of the player's recommendation rows (an AdCardPresenter, no preview
 * player) lazily from the Koin scope of the given component.
 */
public final class PlaybackComponentProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public PlaybackComponentProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        DefaultScopeProvider parameters = DefaultScopeProvider.INSTANCE;
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AdCardPresenter.class), null, parameters);
    }
}
