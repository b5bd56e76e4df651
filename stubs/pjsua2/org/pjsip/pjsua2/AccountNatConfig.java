/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** NAT settings are kept but have no effect (loopback only). */
public class AccountNatConfig {
  private boolean iceEnabled;
  public void setIceEnabled(boolean value) { iceEnabled = value; }
}
