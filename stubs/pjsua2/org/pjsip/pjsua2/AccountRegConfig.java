/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** Registers on Account.create, for 300 s, refreshed before expiry. */
public class AccountRegConfig {
  private String registrarUri = "";
  public String getRegistrarUri() { return registrarUri; }
  public void setRegistrarUri(String value) { registrarUri = value; }
  /**
   * The timeout is fixed here with no setter; pjsua2's timeoutSec can be set.
   */
  public long getTimeoutSec() { return 300; }
}
