/*
 * Generic envelope that Gson writes as an object with a single data key.
 */
package model.common.request;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" wrapper that crossbar v2 request bodies travel in.
 */
public class DataRequest<T> {

    @SerializedName("data")
    private T data;

    public void setData(T data) {
        this.data = data;
    }
}
