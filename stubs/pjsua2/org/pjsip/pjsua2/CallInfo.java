/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class CallInfo {
  int id = -1, role, accId = -1, state, lastStatusCode;
  String localUri = "", localContact = "", remoteUri = "", remoteContact = "", callIdString = "", stateText = "", lastReason = "";
  public int getId() { return id; }
  /** pjsip_role_e: UAC for calls made here, UAS for incoming calls. */
  public int getRole() { return role; }
  public int getAccId() { return accId; }
  public String getLocalUri() { return localUri; }
  public String getLocalContact() { return localContact; }
  /** The remote From/To header without tag, e.g. &lt;sip:5551234@127.0.0.1&gt;. */
  public String getRemoteUri() { return remoteUri; }
  public String getRemoteContact() { return remoteContact; }
  public String getCallIdString() { return callIdString; }
  /** pjsip_inv_state. */
  public int getState() { return state; }
  public String getStateText() { return stateText; }
  /** pjsip_status_code. */
  public int getLastStatusCode() { return lastStatusCode; }
  public String getLastReason() { return lastReason; }
}
