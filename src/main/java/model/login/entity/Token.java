/*
 * Immutable pair of tokens: both are fixed at construction, and either may be null.
 */
package model.login.entity;

/**
 * An access token with the refresh token that renews it.
 */
public class Token {

    private final String accessToken;
    private final String refreshToken;

    public Token(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
