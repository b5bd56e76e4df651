/*
 * Push-registration fields serialised under hyphenated keys. The token id starts empty and is set
 * later, while app, proxy and type keep fixed defaults and have no setters.
 */
package model.device.entity;

import com.google.gson.annotations.SerializedName;

public class PushEntity {

    @SerializedName("Token-ID")
    private String tokenId = "";

    @SerializedName("Token-App")
    private String tokenApp = "com.example.app";

    /**
     * The proxy is written as a SIP URI giving host and port.
     */
    @SerializedName("Token-Proxy")
    private String tokenProxy = "sip:203.0.113.10:5060";

    @SerializedName("Token-Type")
    private String tokenType = "firebase";

    public String getTokenApp() {
        return tokenApp;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getTokenProxy() {
        return tokenProxy;
    }

    public String getTokenType() {
        return tokenType;
    }
}
