/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class OnRegStateParam {
  int status, code; String reason = ""; long expiration;
  /** 0 (PJ_SUCCESS) when a response was received, 70009 (PJ_ETIMEDOUT) on timeout. */
  public int getStatus() { return status; }
  /** SIP status code (pjsip_status_code). */
  public int getCode() { return code; }
  public String getReason() { return reason; }
  /** Granted expiration in seconds; 0 after unregistration or failure. */
  public long getExpiration() { return expiration; }
}
