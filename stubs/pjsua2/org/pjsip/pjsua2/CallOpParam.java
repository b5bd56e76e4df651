/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class CallOpParam {
  private CallSetting opt;
  private int statusCode;
  private String reason = "";
  public CallOpParam() { this(false); }
  public CallOpParam(boolean useDefaultCallSetting) { opt = new CallSetting(useDefaultCallSetting); }
  public CallSetting getOpt() { return opt; }
  public void setOpt(CallSetting value) { opt = value; }
  /** pjsip_status_code for answer()/hangup(); 0 = default. */
  public int getStatusCode() { return statusCode; }
  public void setStatusCode(int value) { statusCode = value; }
  public String getReason() { return reason; }
  public void setReason(String value) { reason = value; }
}
