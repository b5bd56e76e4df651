/*
 * Request body for UserRepository.updateDoNotDisturb, nesting a DoNotDisturbEntity under the
 * do_not_disturb key.
 */
package model.user.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import model.user.entity.DoNotDisturbEntity;

public class UpdateDoNotDisturbRequest {

    /**
     * Starts with a fresh entity, so callers can change it through the getter without calling the
     * setter.
     */
    @Expose
    @SerializedName("do_not_disturb")
    private DoNotDisturbEntity doNotDisturbEntity = new DoNotDisturbEntity();

    public DoNotDisturbEntity getDoNotDisturbEntity() {
        return doNotDisturbEntity;
    }

    public void setDoNotDisturbEntity(DoNotDisturbEntity doNotDisturbEntity) {
        this.doNotDisturbEntity = doNotDisturbEntity;
    }

}
