/*
 * Adds the "data" array, parsed into a list of T, to the fields of BaseResponse.
 */
package model.common.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response carrying a list of payloads of type T.
 */
public class ArrayResponse<T> extends BaseResponse {

    @SerializedName("data")
    List<T> items;

    /**
     * Null when the response has no data key.
     */
    public List<T> getItems() {
        return items;
    }
}
