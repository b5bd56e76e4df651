/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public final class pjsip_transport_type_e {
  /**
   * Only UDP here; the native enum also has TCP, TLS and others.
   */
  public final static int PJSIP_TRANSPORT_UDP = 1;
}
