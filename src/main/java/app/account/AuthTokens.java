package app.account;

/**
 * Access and refresh token pair.
 */
public interface AuthTokens {
    String getAccessToken();
    String getRefreshToken();
}
