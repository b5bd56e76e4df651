/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** The status codes this replacement sends or receives (the native enum has more). */
public final class pjsip_status_code {
  public final static int PJSIP_SC_NULL = 0;
  public final static int PJSIP_SC_TRYING = 100;
  public final static int PJSIP_SC_RINGING = 180;
  public final static int PJSIP_SC_PROGRESS = 183;
  public final static int PJSIP_SC_OK = 200;
  public final static int PJSIP_SC_ACCEPTED = 202;
  public final static int PJSIP_SC_BAD_REQUEST = 400;
  public final static int PJSIP_SC_UNAUTHORIZED = 401;
  public final static int PJSIP_SC_FORBIDDEN = 403;
  public final static int PJSIP_SC_NOT_FOUND = 404;
  public final static int PJSIP_SC_PROXY_AUTHENTICATION_REQUIRED = 407;
  public final static int PJSIP_SC_REQUEST_TIMEOUT = 408;
  public final static int PJSIP_SC_TEMPORARILY_UNAVAILABLE = 480;
  public final static int PJSIP_SC_CALL_TSX_DOES_NOT_EXIST = 481;
  public final static int PJSIP_SC_BUSY_HERE = 486;
  public final static int PJSIP_SC_REQUEST_TERMINATED = 487;
  public final static int PJSIP_SC_INTERNAL_SERVER_ERROR = 500;
  public final static int PJSIP_SC_NOT_IMPLEMENTED = 501;
  public final static int PJSIP_SC_SERVICE_UNAVAILABLE = 503;
  public final static int PJSIP_SC_BUSY_EVERYWHERE = 600;
  public final static int PJSIP_SC_DECLINE = 603;
}
