/*
 * Read-only contact parsed by Gson, with a phone and a work phone and a sort key derived from the
 * name.
 */
package model.contact.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Contact record mapped from JSON by Gson. resource_type tells company and user contacts apart.
 */
public class ContactEntity {

    @SerializedName("id") private String id;
    @SerializedName("name") private String name;
    @SerializedName("company_name") private String companyName;
    @SerializedName("phone") private String phone;
    @SerializedName("work_phone") private String workPhone;
    @SerializedName("resource_type") private String resourceType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPhone() {
        return phone;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public String getResourceType() {
        return resourceType;
    }

    /**
     * Sort key: the name in lower case, "" when there is none.
     */
    public String comparatorName() {
        // "Bob" and "alice" give "bob" and "alice", so alice sorts first. A contact with no name
        // gets "", which sorts before every named contact.
        return name != null ? name.toLowerCase() : "";
    }
}
