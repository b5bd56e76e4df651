/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class OnIncomingCallParam {
  /**
   * No rdata field, unlike the native param.
   */
  int callId = -1;
  /** Pass to new Call(account, callId) to take the call. */
  public int getCallId() { return callId; }
}
