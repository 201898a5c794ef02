package app.account;

import eu.obvano.data.model.Profile;

/**
 * Session state: token, profile, device id and language.
 */
public interface UserSession {
    String getToken();
    void setToken(String token);
    String getDeviceId();
    xe.e_2<xd.j_2> getProfileChanges();
    Object signalProfileChanged(final be.d_2<? super xd.j_2> continuation);
    Profile getProfile();
    Long getProfileId();
    void setProfile(Profile profile);
    String getLanguage();
}
