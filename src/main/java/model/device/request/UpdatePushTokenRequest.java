/*
 * Request body for a push token update; it holds only a PushEntity under the JSON key "push", and
 * that field starts as an empty PushEntity rather than null.
 */
package model.device.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import model.device.entity.PushEntity;

public class UpdatePushTokenRequest {

    /**
     * Push information, for sending mobile push
     * notifications.
     */
    @Expose
    @SerializedName("push")
    private PushEntity push = new PushEntity();

    public PushEntity getPush() {
        return push;
    }

    public void setPush(PushEntity push) {
        this.push = push;
    }

}
