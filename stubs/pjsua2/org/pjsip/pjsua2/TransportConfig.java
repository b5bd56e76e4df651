/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** port 0 = any free port; binds 127.0.0.1. */
public class TransportConfig {
  /**
   * Only the port here; the native class also has boundAddress and publicAddress.
   */
  private long port = 5060;
  public long getPort() { return port; }
  public void setPort(long value) { port = value; }
}
