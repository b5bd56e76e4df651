/*
 * Holds the authentication data Gson maps from JSON fields account_id, language, owner_id and
 * reseller_id, and joins the account and owner ids into a user path.
 */
package model.authenticate.entity;

import com.google.gson.annotations.SerializedName;

public class AuthEntity {
    /**
     * The annotations tie each field to its JSON key, so renaming a field does not change the
     * mapping.
     */
    @SerializedName("account_id")
    private String accountId;

    @SerializedName("language")
    private String language;

    @SerializedName("owner_id")
    private String ownerId;

    @SerializedName("reseller_id")
    private String resellerId;

    public String getAccountId() {
        return accountId;
    }

    public String getLanguage() {
        return language;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getResellerId() {
        return resellerId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setResellerId(String resellerId) {
        this.resellerId = resellerId;
    }

    /**
     * With accountId "a1" and ownerId "o2" this returns "a1/o2"; a null id is concatenated as the
     * text "null".
     */
    public String getUserUri() {
        return getAccountId() + "/" + getOwnerId();
    }
}
