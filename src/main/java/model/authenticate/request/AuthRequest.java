/*
 * Write-only request body: Gson serializes the two fields under credentials and account_name, and
 * nothing reads them back.
 */
package model.authenticate.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user_auth: the md5 of "username:password" and the account name.
 */
public class AuthRequest {

    @SerializedName("credentials")
    private String credentials;

    @SerializedName("account_name")
    private String accountName;

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
