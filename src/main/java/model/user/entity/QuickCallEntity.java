/*
 * Gson-mapped payload of a quick-call response, unwrapped by UserRepository.quickCall, carrying
 * the outbound callee id number and name.
 */
package model.user.entity;

import com.google.gson.annotations.SerializedName;

public class QuickCallEntity {

    /**
     * Neither field has a default, so both are null when the response omits them.
     */
    @SerializedName("outbound_callee_id_number")
    private String outboundCalleeIdNumber;

    @SerializedName("outbound_callee_id_name")
    private String outboundCalleeIdName;

    public String getOutboundCalleeIdNumber() {
        return outboundCalleeIdNumber;
    }

    public void setOutboundCalleeIdNumber(String outboundCalleeIdNumber) {
        this.outboundCalleeIdNumber = outboundCalleeIdNumber;
    }

    public String getOutboundCalleeIdName() {
        return outboundCalleeIdName;
    }

    public void setOutboundCalleeIdName(String outboundCalleeIdName) {
        this.outboundCalleeIdName = outboundCalleeIdName;
    }
}
