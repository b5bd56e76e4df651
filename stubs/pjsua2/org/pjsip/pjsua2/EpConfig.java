/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** No settings: the user agent is "pjsua2" and nothing is logged. */
public class EpConfig {
}
