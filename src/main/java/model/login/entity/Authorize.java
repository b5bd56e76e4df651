/*
 * Holds the access and refresh tokens that Gson reads from an authorize response.
 */
package model.login.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Contains the Authorize response
 */
public class Authorize {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

}
