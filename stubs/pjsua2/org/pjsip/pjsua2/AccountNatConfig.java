/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** NAT settings are kept but have no effect (loopback only). */
public class AccountNatConfig {
  private boolean iceEnabled;
  private int contactRewriteUse = 1, viaRewriteUse = 1, sipOutboundUse = 1;
  public boolean getIceEnabled() { return iceEnabled; }
  public void setIceEnabled(boolean value) { iceEnabled = value; }
  public int getContactRewriteUse() { return contactRewriteUse; }
  public void setContactRewriteUse(int value) { contactRewriteUse = value; }
  public int getViaRewriteUse() { return viaRewriteUse; }
  public void setViaRewriteUse(int value) { viaRewriteUse = value; }
  public int getSipOutboundUse() { return sipOutboundUse; }
  public void setSipOutboundUse(int value) { sipOutboundUse = value; }
}
