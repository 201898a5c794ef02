package eu.obvano.tv.fragments;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.repository.EventRepository;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Resolves the EventRepository lazily from the Koin scope of the given component.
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
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(EventRepository.class), null, parameters);
    }
}
