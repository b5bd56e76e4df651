/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class AccountInfo {
  int id = -1; String uri = ""; boolean regIsConfigured, regIsActive; long regExpiresSec; int regStatus; String regStatusText = "";
  public int getId() { return id; }
  public String getUri() { return uri; }
  public boolean getRegIsConfigured() { return regIsConfigured; }
  public boolean getRegIsActive() { return regIsActive; }
  public long getRegExpiresSec() { return regExpiresSec; }
  /** Last REGISTER status code (pjsip_status_code). */
  public int getRegStatus() { return regStatus; }
  public String getRegStatusText() { return regStatusText; }
  public int getRegLastErr() { return 0; }
}
