/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** Plain password (data_type 0) only; the scheme is always digest. */
public class AuthCredInfo {
  private final String realm, username, data;
  /**
   * scheme and data_type are neither kept nor checked.
   */
  public AuthCredInfo(String scheme, String realm, String user_name, int data_type, String data) {
    this.realm = realm; this.username = user_name; this.data = data;
  }
  public String getRealm() { return realm; }
  public String getUsername() { return username; }
  public String getData() { return data; }
}
