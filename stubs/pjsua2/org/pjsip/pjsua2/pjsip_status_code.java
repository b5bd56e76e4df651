/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** The status codes the app sends (the native enum has more). */
public final class pjsip_status_code {
  public final static int PJSIP_SC_RINGING = 180;
  public final static int PJSIP_SC_OK = 200;
  public final static int PJSIP_SC_BUSY_HERE = 486;
}
