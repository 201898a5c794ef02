package app.account;

import eu.obvano.data.model.Profile;
import q7.i0_2;
import xe.g0_2;

/**
 * Keeps the token and profile id in memory and writes every change through to the credentials
 * store.
 */
public final class UserSessionImpl implements UserSession {
    public final String deviceId;
    public final Preferences credentialsStore;
    public final g0_2 profileChanges;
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
            // Only the profile id is persisted; the profile object itself is lost on restart,
            // unlike its id.
            profileId =  profile.id;
        }
        else {
            profileId = null;
        }

        this.profileId = profileId;
        this.credentialsStore.setLong(profileId);
    }

    public UserSessionImpl(final Preferences credentialsStore, final String deviceId, final String language) {
        a9.f_2.f(credentialsStore, "credentialsStore");
        this.credentialsStore = credentialsStore;
        this.deviceId = deviceId;
        this.language = language;
        // Only the id and token are restored here; the profile stays null until setProfile is
        // called.
        this.profileId = credentialsStore.getLong();
        this.token = credentialsStore.getString();
        // With no buffer, signalProfileChanged suspends until current collectors take the signal,
        // and is dropped when there are none.
        this.profileChanges = (g0_2) i0_2.a(0, 0, null, 7);
    }

    @Override
    public final String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public final xe.e_2<xd.j_2> getProfileChanges() {
        return (xe.e_2<xd.j_2>)this.profileChanges;
    }

    @Override
    public final Object signalProfileChanged(final be.d_2<? super xd.j_2> continuation) {
        Object d = profileChanges.a(xd.j_2.a, continuation);
        Object o;
        if (d == ce.a_2.COROUTINE_SUSPENDED) {
            o = d;
        }
        else {
            o = xd.j_2.a;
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
