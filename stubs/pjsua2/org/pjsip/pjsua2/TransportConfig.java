/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** port 0 = any free port; boundAddress empty = 127.0.0.1 (this replacement binds loopback by default). */
public class TransportConfig {
  private long port = 5060;
  private String boundAddress = "";
  public long getPort() { return port; }
  public void setPort(long value) { port = value; }
  public String getBoundAddress() { return boundAddress; }
  public void setBoundAddress(String value) { boundAddress = value; }
}
