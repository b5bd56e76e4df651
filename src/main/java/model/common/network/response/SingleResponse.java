/*
 * Extends the common response with an auth token and one typed payload; Gson fills both from the
 * "auth_token" and "data" JSON keys.
 */
package model.common.network.response;

import com.google.gson.annotations.SerializedName;

public class SingleResponse<T> extends BaseResponse {

    @SerializedName("auth_token")
    String authToken;

    @SerializedName("data")
    T data;

    public T getData() {
        return data;
    }

    public String getAuthToken() {
        return authToken;
    }
}
