/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * A SIP account: REGISTER with digest authentication (401/407 challenge answered once from the AuthCredInfo whose
 * realm matches or is "*"), refreshed 5 s before expiry. Calls of the account go to the registrar's address (as
 * through an outbound proxy) when a registrar is set. Override onIncomingCall.
 */
public class Account {
  Endpoint ep;
  int id = -1;
  String idUri = "", registrar = "", user = "";
  private long timeoutSec;
  private List<AuthCredInfo> creds = new ArrayList<>();
  private final String regCallId = SipMsg.rand(), regTag = SipMsg.rand();
  private int regCseq;
  boolean regActive;
  private ScheduledFuture<?> refresh;

  public Account() {}

  /** Registers when a registrar is set. */
  public void create(AccountConfig cfg) throws Exception {
    ep = Endpoint.instance();
    ep.run(() -> {
      if (ep.host == null) throw new Exception("pjsua2: no transport (Endpoint.transportCreate)");
      idUri = cfg.getIdUri();
      user = SipMsg.userOf(idUri);
      registrar = cfg.getRegConfig().getRegistrarUri();
      timeoutSec = cfg.getRegConfig().getTimeoutSec();
      creds = new ArrayList<>(cfg.getSipConfig().getAuthCreds());
      id = ep.nextAccId++;
      ep.accounts.add(this);
      if (!registrar.isEmpty()) register(true, null, null);
      return null;
    });
  }

  /** renew: REGISTER (again); false: unregister (Expires: 0). */
  public void setRegistration(boolean renew) throws Exception {
    ep().run(() -> {
      if (registrar.isEmpty()) throw new Exception("pjsua2: account has no registrar");
      register(renew, null, null);
      return null;
    });
  }

  public boolean isValid() { return id >= 0; }

  public void onIncomingCall(OnIncomingCallParam prm) {}

  // ---- internals (worker thread) ----

  private Endpoint ep() throws Exception {
    if (ep == null || id < 0) throw new Exception("pjsua2: account not created");
    return ep;
  }

  String fromHdr() { return idUri.contains("<") ? idUri : "<" + idUri + ">"; }

  String contact() { return "<sip:" + (user.isEmpty() ? "" : user + "@") + ep.host + ":" + ep.port + ">"; }

  InetSocketAddress outbound(String dstUri) { return SipMsg.addrOf(registrar.isEmpty() ? dstUri : registrar); }

  void register(boolean renew, String authHeader, String auth) {
    if (refresh != null) refresh.cancel(false);
    SipMsg r = ep.request("REGISTER", registrar, fromHdr() + ";tag=" + regTag, fromHdr(), regCallId, ++regCseq)
        .add("Contact", contact()).add("Expires", String.valueOf(renew ? timeoutSec : 0));
    if (auth != null) r.add(authHeader, auth);
    ep.sendRequest(r, SipMsg.addrOf(registrar), resp -> onRegResponse(resp, renew, auth != null));
  }

  private void onRegResponse(SipMsg r, boolean renew, boolean authed) {
    int code = r.code();
    if (code < 200 || id < 0) return;
    if ((code == 401 || code == 407) && !authed) {
      String challenge = r.get(code == 401 ? "WWW-Authenticate" : "Proxy-Authenticate");
      String realm = challenge == null ? null : SipMsg.authParam(challenge, "realm");
      for (AuthCredInfo c : creds) {
        if (realm != null && (c.getRealm().equals("*") || c.getRealm().equals(realm))) {
          register(renew, code == 401 ? "Authorization" : "Proxy-Authorization",
              SipMsg.digest(challenge, "REGISTER", registrar, c.getUsername(), c.getData()));
          return;
        }
      }
    }
    // No callback reports the outcome, which is only kept in regActive; pjsua2 calls
    // Account.onRegState on each registration status change.
    regActive = renew && code / 100 == 2;
    // Only a successful registration schedules a refresh; a failed one is not retried here, while
    // pjsua2 retries after AccountRegConfig's retry interval.
    if (regActive) {
      String granted = SipMsg.param(r.get("Contact"), "expires");
      if (granted == null) granted = r.get("Expires");
      long expires = granted == null ? timeoutSec : Long.parseLong(granted.trim());
      refresh = ep.schedule(() -> register(true, null, null), Math.max(1, expires - 5));
    }
  }
}
