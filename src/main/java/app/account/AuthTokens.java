package app.account;

/**
 * Access and refresh token pair.
 */
public interface AuthTokens {
    String getAccessToken();
    String getRefreshToken();

    /** The device hash sent as {@code devices_hash}: the access token. */
    default String getDevicesHash() {
        return getAccessToken();
    }

    /** The device identification sent as {@code devices_identification}: the refresh token. */
    default String getDevicesIdentification() {
        return getRefreshToken();
    }
}
