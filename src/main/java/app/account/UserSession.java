package app.account;

import eu.obvano.data.model.Profile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Session state: token, profile, device id and language.
 */
public interface UserSession {
    String getToken();
    void setToken(String token);
    String getDeviceId();
    Flow<Unit> getProfileChanges();
    Object signalProfileChanged(final Continuation<? super Unit> continuation);
    Profile getProfile();
    /** The current profile, under the name AppViewModel calls; the same as getProfile. */
    default Profile profile() {
        return getProfile();
    }
    Long getProfileId();
    void setProfile(Profile profile);
    String getLanguage();
}
