/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public final class pjsip_role_e {
  public final static int PJSIP_ROLE_UAC = 0;
  public final static int PJSIP_ROLE_UAS = 1;
}
