/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class AccountConfig {
  private String idUri = "";
  private AccountRegConfig regConfig = new AccountRegConfig();
  private AccountSipConfig sipConfig = new AccountSipConfig();
  private AccountNatConfig natConfig = new AccountNatConfig();
  public String getIdUri() { return idUri; }
  public void setIdUri(String value) { idUri = value; }
  public AccountRegConfig getRegConfig() { return regConfig; }
  public void setRegConfig(AccountRegConfig value) { regConfig = value; }
  public AccountSipConfig getSipConfig() { return sipConfig; }
  public void setSipConfig(AccountSipConfig value) { sipConfig = value; }
  public AccountNatConfig getNatConfig() { return natConfig; }
  public void setNatConfig(AccountNatConfig value) { natConfig = value; }
}
