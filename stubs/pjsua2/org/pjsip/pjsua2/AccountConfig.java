/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class AccountConfig {
  private String idUri = "";
  private final AccountRegConfig regConfig = new AccountRegConfig();
  private final AccountSipConfig sipConfig = new AccountSipConfig();
  private final AccountNatConfig natConfig = new AccountNatConfig();
  public String getIdUri() { return idUri; }
  public void setIdUri(String value) { idUri = value; }
  public AccountRegConfig getRegConfig() { return regConfig; }
  public AccountSipConfig getSipConfig() { return sipConfig; }
  public AccountNatConfig getNatConfig() { return natConfig; }
}
