/*
 * Gson-mapped error body with status code, title and detail fields.
 */
package model.common.entity;

import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("status") public int status;
    @SerializedName("title") public String title;
    @SerializedName("detail") public String detail;
}
