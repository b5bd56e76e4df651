/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * A SIP account: REGISTER with digest authentication (401/407 challenge answered once from the AuthCredInfo whose
 * realm matches or is "*"), refreshed 5 s before expiry. Calls of the account go to the registrar's address (as
 * through an outbound proxy) when a registrar is set. Override onRegState and onIncomingCall.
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
  private int regStatus;
  private String regStatusText = "";
  private long regExpires;
  private ScheduledFuture<?> refresh;

  public Account() {}

  public void create(AccountConfig cfg) throws Exception { create(cfg, false); }

  public void create(AccountConfig cfg, boolean makeDefault) throws Exception {
    ep = Endpoint.instance();
    ep.run(() -> {
      if (ep.host == null) throw new Exception("pjsua2: no transport (Endpoint.transportCreate)");
      idUri = cfg.getIdUri();
      user = SipMsg.userOf(idUri);
      registrar = cfg.getRegConfig().getRegistrarUri();
      timeoutSec = cfg.getRegConfig().getTimeoutSec();
      creds = new ArrayList<>(cfg.getSipConfig().getAuthCreds());
      id = ep.nextAccId++;
      ep.accounts.add(makeDefault ? 0 : ep.accounts.size(), this);
      if (!registrar.isEmpty() && cfg.getRegConfig().getRegisterOnAdd()) register(true, null, null);
      return null;
    });
  }

  /** renew: REGISTER (again); false: unregister (Expires: 0). The outcome comes through onRegState. */
  public void setRegistration(boolean renew) throws Exception {
    ep().run(() -> {
      if (registrar.isEmpty()) throw new Exception("pjsua2: account has no registrar");
      register(renew, null, null);
      return null;
    });
  }

  public AccountInfo getInfo() throws Exception {
    return ep().run(() -> {
      AccountInfo i = new AccountInfo();
      i.id = id; i.uri = idUri; i.regIsConfigured = !registrar.isEmpty(); i.regIsActive = regActive;
      i.regExpiresSec = regExpires; i.regStatus = regStatus; i.regStatusText = regStatusText;
      return i;
    });
  }

  public int getId() { return id; }

  public boolean isValid() { return id >= 0; }

  /** Unregisters if registered and removes the account; no callbacks after this. */
  public void delete() {
    if (id < 0) return;
    try {
      ep.run(() -> {
        if (regActive) register(false, null, null);
        if (refresh != null) refresh.cancel(false);
        ep.accounts.remove(this);
        id = -1;
        return null;
      });
    } catch (Exception ignored) {
    }
  }

  public void onRegState(OnRegStateParam prm) {}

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
    regStatus = code;
    regStatusText = r.reason();
    regActive = renew && code / 100 == 2;
    regExpires = 0;
    if (regActive) {
      String granted = SipMsg.param(r.get("Contact"), "expires");
      if (granted == null) granted = r.get("Expires");
      regExpires = granted == null ? timeoutSec : Long.parseLong(granted.trim());
      refresh = ep.schedule(() -> register(true, null, null), Math.max(1, regExpires - 5));
    }
    OnRegStateParam prm = new OnRegStateParam();
    prm.status = r.timeout ? 70009 : 0;
    prm.code = code;
    prm.reason = r.reason();
    prm.expiration = regExpires;
    onRegState(prm);
  }
}
