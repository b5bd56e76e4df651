/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class UaConfig {
  private String userAgent = "pjsua2";
  public String getUserAgent() { return userAgent; }
  public void setUserAgent(String value) { userAgent = value; }
}
