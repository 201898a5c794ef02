package app.screens;

import android.content.ComponentCallbacks;

import app.account.UserSession;

/**
 * Lazily resolves the UserSession from the dependency container bound to the given component.
 */
public final class SessionManagerProvider extends ke.i_2 implements je.a_2 {
    public final ComponentCallbacks callbacks;

    public SessionManagerProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object d() {
        return q7.d1_2.c(this.callbacks).b(ke.s_2.a(UserSession.class), null, null);
    }
}
