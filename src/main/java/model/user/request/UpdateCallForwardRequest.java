/*
 * Request body for UserRepository.updateCallForward, nesting a CallForwardEntity under the
 * call_forward key.
 */
package model.user.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import model.user.entity.CallForwardEntity;

public class UpdateCallForwardRequest {

    /**
     * Has no default, so the request carries null until setCallForward is called.
     */
    @Expose
    @SerializedName("call_forward")
    private CallForwardEntity callForward;

    public CallForwardEntity getCallForward() {
        return callForward;
    }

    public void setCallForward(CallForwardEntity callForward) {
        this.callForward = callForward;
    }

}
