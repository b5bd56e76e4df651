/*
 * Media encryption setting serialised as one flag, enforce_security, which defaults to false.
 */
package model.device.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaEncryptionEntity {
    @Expose
    @SerializedName("enforce_security")
    private boolean enforceSecurity = false;
}
