/*
 * Common Gson-mapped response shape holding the server's error list and message text, shared by
 * response subclasses.
 */
package model.common.network.response;

import com.google.gson.annotations.SerializedName;

import model.common.entity.Error;

import java.util.ArrayList;

public class BaseResponse {
    @SerializedName("errors")
    public ArrayList<Error> errors;

    @SerializedName("message")
    public String message;
}
