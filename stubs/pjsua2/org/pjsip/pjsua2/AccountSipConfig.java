/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class AccountSipConfig {
  private final AuthCredInfoVector authCreds = new AuthCredInfoVector();
  public AuthCredInfoVector getAuthCreds() { return authCreds; }
}
