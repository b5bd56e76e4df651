/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** Registration outcomes are not reported (no onRegState): the type only, as the native API names it. */
public class OnRegStateParam {
}
