/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/**
 * A call. Outgoing: new Call(account).makeCall(uri, prm). Incoming: new Call(account, prm.getCallId()) inside
 * Account.onIncomingCall, then answer(prm) (1xx: ringing, 200: accept, >=300: decline) or hangup(prm).
 * hangup sends CANCEL before an answer (outgoing), a final response (incoming; default 603) or BYE.
 * xfer sends REFER (blind transfer); its outcome is not reported.
 * The SDP is minimal and no audio flows; getAudioMedia returns a state-only port (see AudioMedia).
 */
public class Call {
  private final Account acc;
  volatile Dialog dialog;

  public Call(Account acc) { this.acc = acc; }

  public Call(Account acc, int call_id) {
    this.acc = acc;
    if (acc.ep != null) dialog = acc.ep.calls.get(call_id);
    if (dialog != null) dialog.owner = this;
  }

  /**
   * prm is unused, so call settings and extra headers that pjsua2 takes from it have no effect.
   */
  public void makeCall(String dst_uri, CallOpParam prm) throws Exception {
    if (dialog != null) throw new Exception("pjsua2: call already in use");
    if (acc.ep == null || acc.id < 0) throw new Exception("pjsua2: account not created");
    acc.ep.run(() -> {
      dialog = new Dialog(acc.ep, acc, this, true);
      dialog.makeCall(dst_uri);
      return null;
    });
  }

  public void answer(CallOpParam prm) throws Exception {
    d().ep.run(() -> { dialog.answer(prm.getStatusCode()); return null; });
  }

  public void hangup(CallOpParam prm) throws Exception {
    d().ep.run(() -> { dialog.hangup(prm.getStatusCode()); return null; });
  }

  public void xfer(String dest, CallOpParam prm) throws Exception {
    d().ep.run(() -> { dialog.xfer(dest); return null; });
  }

  public CallInfo getInfo() throws Exception { return d().ep.run(() -> dialog.info()); }

  /** The call's audio port (any index); throws while the call has no active media. */
  public AudioMedia getAudioMedia(int med_idx) throws Exception {
    Dialog d = dialog;
    if (d == null || !d.media) throw new Exception("pjsua2: call has no active audio media");
    return d.audio;
  }

  public void onCallState(OnCallStateParam prm) {}

  public void onCallMediaState(OnCallMediaStateParam prm) {}

  private Dialog d() throws Exception {
    if (dialog == null) throw new Exception("pjsua2: call not active");
    return dialog;
  }
}
