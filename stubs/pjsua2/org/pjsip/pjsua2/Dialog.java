/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

import static org.pjsip.pjsua2.pjsip_inv_state.*;

import java.net.InetSocketAddress;

/** Internal (not in the native API): the INVITE session behind a Call. Runs on the worker thread only. */
final class Dialog {
  final Endpoint ep;
  final Account acc;
  final int id;
  final boolean uac;
  volatile Call owner;
  volatile int state = PJSIP_INV_STATE_NULL;
  volatile boolean media;
  final AudioMedia audio = new AudioMedia();
  private String callId, localHdr, remoteHdr, remoteTarget;
  private InetSocketAddress peer;
  private SipMsg invite;
  private int cseq = 1;
  private boolean cancelling;

  Dialog(Endpoint ep, Account acc, Call owner, boolean uac) {
    this.ep = ep; this.acc = acc; this.owner = owner; this.uac = uac;
    id = ep.nextCallId++;
  }

  void makeCall(String dst) {
    callId = SipMsg.rand() + "@" + ep.host;
    localHdr = acc.fromHdr() + ";tag=" + SipMsg.rand();
    remoteHdr = dst.contains("<") ? dst : "<" + dst + ">";
    remoteTarget = SipMsg.uriOf(dst);
    peer = acc.outbound(remoteTarget);
    invite = ep.request("INVITE", remoteTarget, localHdr, remoteHdr, callId, cseq)
        .add("Contact", acc.contact()).add("Content-Type", "application/sdp");
    invite.body = ep.sdp();
    track();
    ep.sendRequest(invite, peer, this::onInviteResponse);
    setState(PJSIP_INV_STATE_CALLING);
  }

  void incoming(SipMsg m) {
    invite = m;
    callId = m.get("Call-ID");
    remoteHdr = m.get("From");
    localHdr = m.get("To") + ";tag=" + SipMsg.rand();
    remoteTarget = SipMsg.uriOf(m.get("Contact") == null ? remoteHdr : m.get("Contact"));
    peer = m.src;
    state = PJSIP_INV_STATE_INCOMING;
    track();
    ep.send(respond(100), peer);
  }

  private void track() {
    ep.dialogs.put(callId, this);
    ep.calls.put(id, this);
  }

  private void onInviteResponse(SipMsg r) {
    int code = r.code();
    if (code == 100 || state == PJSIP_INV_STATE_DISCONNECTED) return;
    if (code < 200) {
      remoteHdr = r.get("To");
      setState(PJSIP_INV_STATE_EARLY);
    } else if (code >= 300) {
      ep.send(invite.inviteTransaction("ACK", r.get("To")), peer);
      setState(PJSIP_INV_STATE_DISCONNECTED);
    } else {
      remoteHdr = r.get("To");
      if (r.get("Contact") != null) remoteTarget = SipMsg.uriOf(r.get("Contact"));
      ep.send(inDialog("ACK", 1), peer);
      if (cancelling) { // answered while our CANCEL was under way
        ep.send(inDialog("BYE", ++cseq), peer);
        setState(PJSIP_INV_STATE_DISCONNECTED);
        return;
      }
      mediaUp();
      setState(PJSIP_INV_STATE_CONFIRMED);
    }
  }

  void onRequest(SipMsg m) {
    String method = m.method();
    if (method.equals("ACK")) {
      if (state == PJSIP_INV_STATE_CONNECTING) setState(PJSIP_INV_STATE_CONFIRMED);
    } else if (method.equals("CANCEL")) {
      ep.send(m.response(200, null), m.src);
      if (!uac && state < PJSIP_INV_STATE_CONNECTING) {
        ep.send(respond(487), peer);
        setState(PJSIP_INV_STATE_DISCONNECTED);
      }
    } else if (method.equals("BYE")) {
      ep.send(m.response(200, null), m.src);
      setState(PJSIP_INV_STATE_DISCONNECTED);
    } else if (method.equals("NOTIFY") && "refer".equalsIgnoreCase(m.get("Event"))) {
      // pjsua2 would report this progress through Call.onCallTransferStatus.
      ep.send(m.response(200, null), m.src); // transfer progress: not reported
    } else {
      // Any other request, a re-INVITE included, gets 501, whereas pjsip accepts a re-INVITE for
      // hold or session refresh.
      ep.send(m.response(501, null), m.src);
    }
  }

  void answer(int code) throws Exception {
    if (uac || state >= PJSIP_INV_STATE_CONNECTING) throw new Exception("pjsua2: call cannot be answered in state " + state);
    if (code == 0) code = 200;
    ep.send(respond(code), peer);
    if (code < 200) {
      setState(PJSIP_INV_STATE_EARLY);
    } else if (code < 300) {
      mediaUp();
    } else {
      setState(PJSIP_INV_STATE_DISCONNECTED);
    }
  }

  void hangup(int code) throws Exception {
    if (state == PJSIP_INV_STATE_DISCONNECTED || state == PJSIP_INV_STATE_NULL) return;
    if (state >= PJSIP_INV_STATE_CONNECTING) {
      ep.sendRequest(inDialog("BYE", ++cseq), peer, r -> {
        if (state == PJSIP_INV_STATE_DISCONNECTED) return;
        setState(PJSIP_INV_STATE_DISCONNECTED);
      });
    } else if (uac) {
      if (cancelling) return;
      cancelling = true;
      ep.sendRequest(invite.inviteTransaction("CANCEL", invite.get("To")), peer, r -> {
        if (r.timeout && state != PJSIP_INV_STATE_DISCONNECTED) setState(PJSIP_INV_STATE_DISCONNECTED); // nobody there: end locally
      });
    } else {
      answer(code >= 300 ? code : 603);
    }
  }

  void xfer(String dst) throws Exception {
    if (state != PJSIP_INV_STATE_CONFIRMED) throw new Exception("pjsua2: transfer needs a confirmed call");
    SipMsg refer = inDialog("REFER", ++cseq).add("Contact", acc.contact())
        .add("Refer-To", dst.contains("<") ? dst : "<" + dst + ">").add("Referred-By", "<" + SipMsg.uriOf(localHdr) + ">");
    ep.sendRequest(refer, peer, r -> {});
  }

  CallInfo info() {
    CallInfo i = new CallInfo();
    i.remoteUri = SipMsg.stripTag(remoteHdr);
    i.state = state;
    return i;
  }

  private SipMsg inDialog(String method, int n) {
    return ep.request(method, remoteTarget, localHdr, remoteHdr, callId, n);
  }

  /** A response to the received INVITE. */
  private SipMsg respond(int code) {
    SipMsg r = invite.response(code, null);
    if (code > 100) r.set("To", localHdr);
    if (code > 100 && code < 300) r.add("Contact", acc.contact());
    if (code >= 200 && code < 300) {
      r.add("Content-Type", "application/sdp");
      r.body = ep.sdp();
    }
    return r;
  }

  /** The call is answered: its audio is up, the ACK still to come. */
  private void mediaUp() {
    // Media is marked active without reading the peer's SDP; pjsip would first negotiate the offer
    // and answer.
    media = true;
    owner.onCallMediaState(new OnCallMediaStateParam());
    setState(PJSIP_INV_STATE_CONNECTING);
  }

  private void setState(int s) {
    state = s;
    if (s == PJSIP_INV_STATE_DISCONNECTED) media = false;
    owner.onCallState(new OnCallStateParam());
    if (s == PJSIP_INV_STATE_DISCONNECTED) {
      ep.dialogs.remove(callId);
      ep.calls.remove(id);
    }
  }
}
