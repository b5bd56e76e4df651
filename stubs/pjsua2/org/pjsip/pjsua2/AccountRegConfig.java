/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class AccountRegConfig {
  private String registrarUri = "";
  private boolean registerOnAdd = true;
  private long timeoutSec = 300;
  public String getRegistrarUri() { return registrarUri; }
  public void setRegistrarUri(String value) { registrarUri = value; }
  public boolean getRegisterOnAdd() { return registerOnAdd; }
  public void setRegisterOnAdd(boolean value) { registerOnAdd = value; }
  public long getTimeoutSec() { return timeoutSec; }
  public void setTimeoutSec(long value) { timeoutSec = value; }
}
