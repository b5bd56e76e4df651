/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class CallOpParam {
  private int statusCode;
  public CallOpParam() {}
  /**
   * The flag is ignored and no default call settings are applied.
   */
  public CallOpParam(boolean useDefaultCallSetting) {}
  /** pjsip_status_code for answer()/hangup(); 0 = default. */
  public int getStatusCode() { return statusCode; }
  public void setStatusCode(int value) { statusCode = value; }
}
