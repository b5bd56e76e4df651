/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** No fields used: read the state with Call.getInfo(). */
public class OnCallStateParam {
}
