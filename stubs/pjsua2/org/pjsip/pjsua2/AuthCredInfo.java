/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class AuthCredInfo {
  private String scheme = "", realm = "", username = "", data = "";
  private int dataType;
  public AuthCredInfo() {}
  public AuthCredInfo(String scheme, String realm, String user_name, int data_type, String data) {
    this.scheme = scheme; this.realm = realm; this.username = user_name; this.dataType = data_type; this.data = data;
  }
  public String getScheme() { return scheme; }
  public void setScheme(String value) { scheme = value; }
  public String getRealm() { return realm; }
  public void setRealm(String value) { realm = value; }
  public String getUsername() { return username; }
  public void setUsername(String value) { username = value; }
  /** 0 = plain password (the only kind this replacement supports). */
  public int getDataType() { return dataType; }
  public void setDataType(int value) { dataType = value; }
  public String getData() { return data; }
  public void setData(String value) { data = value; }
}
