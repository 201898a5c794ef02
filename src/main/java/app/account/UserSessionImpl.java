/*
 * Holds the session's token, device id, language and current profile, and copies the token and
 * profile id into a Preferences store on every set. The constructor restores the token and profile
 * id from that store. The Profile object itself stays null until setProfile is called, so
 * getProfileId can be non-null while getProfile is null. Profile change signals go out through a
 * shared flow.
 */
package app.account;

import eu.obvano.data.model.Profile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class UserSessionImpl implements UserSession {
    public final String deviceId;
    public final Preferences credentialsStore;
    public final MutableSharedFlow profileChanges;
    public Long profileId;
    public Profile profile;
    public String token;
    public final String language;

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public void setToken(final String token) {
        this.token = token;
        this.credentialsStore.setString(token);
    }

    @Override
    public void setProfile(final Profile profile) {
        this.profile = profile;
        Long profileId;
        if (profile != null) {
            profileId =  profile.id;
        }
        else {
            profileId = null;
        }

        // Only the id is persisted; a null profile passes a null id to the store.
        this.profileId = profileId;
        this.credentialsStore.setLong(profileId);
    }

    public UserSessionImpl(final Preferences credentialsStore, final String deviceId, final String language) {
        Intrinsics.checkNotNullParameter(credentialsStore, "credentialsStore");
        this.credentialsStore = credentialsStore;
        this.deviceId = deviceId;
        this.language = language;
        this.profileId = credentialsStore.getLong();
        this.token = credentialsStore.getString();
        // No replay and no buffer, with SUSPEND, so signalProfileChanged suspends until each
        // current collector has taken the signal. When nobody collects, it returns at once and the
        // signal is lost.
        this.profileChanges = (MutableSharedFlow) SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    @Override
    public final String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public final Flow<Unit> getProfileChanges() {
        return (Flow<Unit>)this.profileChanges;
    }

    @Override
    public final Object signalProfileChanged(final Continuation<? super Unit> continuation) {
        Object d = profileChanges.emit(Unit.INSTANCE, continuation);
        Object o;
        if (d == CoroutineSingletons.COROUTINE_SUSPENDED) {
            o = d;
        }
        else {
            o = Unit.INSTANCE;
        }
        return o;
    }

    @Override
    public final Profile getProfile() {
        return this.profile;
    }

    @Override
    public final Long getProfileId() {
        return this.profileId;
    }

    @Override
    public final String getLanguage() {
        return this.language;
    }
}
