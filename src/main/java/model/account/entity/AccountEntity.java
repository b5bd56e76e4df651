/*
 * Gson fills the private fields by the JSON keys in the annotations. There are no setters, so the
 * values come only from parsing.
 */
package model.account.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Account record mapped from JSON by Gson. The country is the region used to normalise phone
 * numbers.
 */
public class AccountEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("country")
    private String country;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }
}
