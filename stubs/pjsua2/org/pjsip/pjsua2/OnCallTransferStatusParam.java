/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class OnCallTransferStatusParam {
  int statusCode; String reason = ""; boolean finalNotify, cont = true;
  /** Status of the transfer target call as reported by NOTIFY (or the REFER error response). */
  public int getStatusCode() { return statusCode; }
  public String getReason() { return reason; }
  public boolean getFinalNotify() { return finalNotify; }
  public boolean getCont() { return cont; }
  public void setCont(boolean value) { cont = value; }
}
