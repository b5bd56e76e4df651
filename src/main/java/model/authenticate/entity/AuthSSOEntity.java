/*
 * Holds one account entry from the SSO accounts JSON. Gson maps account_id, owner_id, name and
 * auth_token onto read-only fields.
 */
package model.authenticate.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One account offered by the SSO page, with the token to sign in to it.
 */
public class AuthSSOEntity {

    @SerializedName("account_id")
    private String accountId;

    @SerializedName("owner_id")
    private String ownerId;

    @SerializedName("name")
    private String name;

    /**
     * The token for signing in to this account; it is null if the JSON omits it.
     */
    @SerializedName("auth_token")
    private String authToken;

    public String getAccountId() {
        return accountId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getName() {
        return name;
    }

    public String getAuthToken() {
        return authToken;
    }
}
