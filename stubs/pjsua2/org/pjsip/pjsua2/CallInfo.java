/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/**
 * Holds only the state and the remote URI.
 */
public class CallInfo {
  int state;
  String remoteUri = "";
  /** The remote From/To header without tag, e.g. &lt;sip:5551234@127.0.0.1&gt;. */
  public String getRemoteUri() { return remoteUri; }
  /** pjsip_inv_state. */
  public int getState() { return state; }
}
