package pbx;

import org.pjsip.pjsua2.SipMsg;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * PBX stand-in for tests: a small SIP registrar and call end-point on a loopback UDP port. No media.
 *
 * <pre>
 * Pbx pbx = new Pbx(port, passwords); // port 0 = any free port; passwords: username -> password, null if unknown
 * pbx.start(); pbx.getPort(); ... pbx.stop();
 * pbx.answerDelayMs = 300;         // 180 Ringing -> 200 OK delay for calls the device places
 * String id = pbx.ring("100", "5551234"); // INVITE the registered device "100" from 5551234; returns the Call-ID
 * pbx.hangup(id);                  // the other party ends: BYE if answered, CANCEL if ringing (486 if device's call)
 * pbx.isRegistered("100"); pbx.call(id); pbx.lastCall(); pbx.calls(); pbx.lastTransferTarget();
 * pbx.waitFor(() -> ..., 5000);    // waits until the condition holds, re-checked after each SIP message
 * </pre>
 *
 * REGISTER: 401 Digest (MD5) challenge, then 200 with the granted Expires, or 403 on a bad user/password;
 * Expires 0 removes the registration. A device's INVITE to any number: 100, 180, then 200 after answerDelayMs;
 * BYE ends it, CANCEL gets 200 + 487. REFER (blind transfer) to N: 202, the other party is "connected to N"
 * (PbxCall.transferredTo, lastTransferTarget()), then NOTIFY (sipfrag 200 OK, subscription terminated) and
 * a BYE for the device's leg. See PbxCall for call states.
 */
public class Pbx {
  public static final String HOST = "127.0.0.1";
  public volatile long answerDelayMs = 300;
  private final int requestedPort;
  private final Function<String, String> passwords;
  private final Map<String, InetSocketAddress> regAddr = new HashMap<>();
  private final Map<String, String> regContact = new HashMap<>();
  private final Map<String, PbxCall> calls = new LinkedHashMap<>();
  private String lastTransferTarget;
  private DatagramSocket sock;
  private ScheduledExecutorService timer;

  /** passwords: username -> password, or null for an unknown user; asked at each REGISTER. */
  public Pbx(int port, Function<String, String> passwords) {
    this.requestedPort = port;
    this.passwords = passwords;
  }

  public synchronized void start() throws IOException {
    sock = new DatagramSocket(new InetSocketAddress(HOST, requestedPort));
    timer = Executors.newSingleThreadScheduledExecutor();
    DatagramSocket s = sock;
    Thread rx = new Thread(() -> {
      byte[] buf = new byte[65536];
      while (!s.isClosed()) {
        try {
          DatagramPacket p = new DatagramPacket(buf, buf.length);
          s.receive(p);
          handle(SipMsg.parse(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8)),
              (InetSocketAddress) p.getSocketAddress());
        } catch (Exception e) {
          if (!s.isClosed()) e.printStackTrace();
        }
      }
    }, "pbx-rx");
    rx.setDaemon(true);
    rx.start();
  }

  public synchronized void stop() {
    if (sock != null) sock.close();
    if (timer != null) timer.shutdownNow();
  }

  public int getPort() { return sock.getLocalPort(); }

  public synchronized boolean isRegistered(String user) { return regAddr.containsKey(user); }

  public synchronized PbxCall call(String callId) { return calls.get(callId); }

  public synchronized List<PbxCall> calls() { return new ArrayList<>(calls.values()); }

  public synchronized PbxCall lastCall() {
    PbxCall last = null;
    for (PbxCall c : calls.values()) last = c;
    return last;
  }

  public synchronized String lastTransferTarget() { return lastTransferTarget; }

  public synchronized boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMs;
    while (!condition.getAsBoolean()) {
      long left = end - System.currentTimeMillis();
      if (left <= 0) return false;
      wait(left);
    }
    return true;
  }

  /** Rings the registered device of user from fromNumber; returns the new call's Call-ID. */
  public synchronized String ring(String user, String fromNumber) {
    if (!regAddr.containsKey(user)) throw new IllegalStateException("not registered: " + user);
    PbxCall c = new PbxCall(SipMsg.rand() + "@" + HOST, user, fromNumber, false);
    c.addr = regAddr.get(user);
    c.remoteTarget = regContact.get(user);
    c.localHdr = "<sip:" + fromNumber + "@" + HOST + ":" + getPort() + ">;tag=" + SipMsg.rand();
    c.remoteHdr = "<sip:" + user + "@" + HOST + ":" + getPort() + ">";
    c.invite = request(c, "INVITE", 1).add("Contact", "<sip:" + fromNumber + "@" + HOST + ":" + getPort() + ">")
        .add("Content-Type", "application/sdp");
    c.invite.body = sdp();
    calls.put(c.callId, c);
    send(c.invite, c.addr);
    return c.callId;
  }

  /** The other party hangs up call callId: BYE if answered; if ringing, CANCEL (PBX's call) or 486 (device's call). */
  public synchronized void hangup(String callId) {
    PbxCall c = calls.get(callId);
    if (c == null || c.state.equals(PbxCall.ENDED)) return;
    if (c.state.equals(PbxCall.CONFIRMED)) {
      send(request(c, "BYE", ++c.cseq), c.addr);
    } else if (c.fromDevice) {
      c.answer.cancel(false);
      send(c.invite.response(486, "Busy Here").set("To", c.localHdr), c.addr);
      c.code = 486;
    } else {
      SipMsg cancel = SipMsg.request("CANCEL", c.invite.uri());
      for (String h : new String[] {"Via", "From", "To", "Call-ID"}) cancel.add(h, c.invite.get(h));
      send(cancel.add("CSeq", "1 CANCEL").add("Max-Forwards", "70"), c.addr);
      c.code = 487;
    }
    end(c);
  }

  // ---- SIP handling ----

  private synchronized void handle(SipMsg m, InetSocketAddress src) {
    PbxCall c = calls.get(m.get("Call-ID"));
    if (!m.isRequest()) {
      if (c != null && m.cseqMethod().equals("INVITE") && m.code() >= 200) inviteAnswered(c, m);
    } else {
      switch (m.method()) {
        case "REGISTER": register(m, src); break;
        case "INVITE": if (c == null) invited(m, src); break;
        case "ACK": break;
        case "BYE":
          send(m.response(c == null ? 481 : 200, c == null ? "Call/Transaction Does Not Exist" : "OK"), src);
          if (c != null) end(c);
          break;
        case "CANCEL":
          send(m.response(200, "OK"), src);
          if (c != null && c.state.equals(PbxCall.RINGING) && c.fromDevice) {
            c.answer.cancel(false);
            send(c.invite.response(487, "Request Terminated").set("To", c.localHdr), src);
            c.code = 487;
            end(c);
          }
          break;
        case "REFER": refer(c, m, src); break;
        default: send(m.method().equals("OPTIONS") ? m.response(200, "OK") : m.response(501, "Not Implemented"), src);
      }
    }
    notifyAll();
  }

  private void register(SipMsg m, InetSocketAddress src) {
    String auth = m.get("Authorization");
    if (auth == null) {
      send(m.response(401, "Unauthorized").add("WWW-Authenticate",
          "Digest realm=\"pbx\", nonce=\"" + SipMsg.rand() + "\", algorithm=MD5"), src);
      return;
    }
    String user = SipMsg.authParam(auth, "username"), pass = passwords.apply(user);
    String ha1 = SipMsg.md5(user + ":" + SipMsg.authParam(auth, "realm") + ":" + pass);
    String ha2 = SipMsg.md5("REGISTER:" + SipMsg.authParam(auth, "uri"));
    String nonce = SipMsg.authParam(auth, "nonce"), qop = SipMsg.authParam(auth, "qop");
    String expected = SipMsg.md5(qop == null ? ha1 + ":" + nonce + ":" + ha2
        : ha1 + ":" + nonce + ":" + SipMsg.authParam(auth, "nc") + ":" + SipMsg.authParam(auth, "cnonce") + ":" + qop + ":" + ha2);
    if (pass == null || !expected.equals(SipMsg.authParam(auth, "response"))) {
      send(m.response(403, "Forbidden"), src);
      return;
    }
    String contact = m.get("Contact");
    String exp = SipMsg.param(contact, "expires");
    int expires = Integer.parseInt((exp != null ? exp : m.get("Expires") != null ? m.get("Expires") : "3600").trim());
    if (expires == 0) {
      regAddr.remove(user);
      regContact.remove(user);
      send(m.response(200, "OK").add("Expires", "0"), src);
    } else {
      regAddr.put(user, src); // replies and INVITEs go where the REGISTER came from (like rport)
      regContact.put(user, SipMsg.uriOf(contact));
      send(m.response(200, "OK").add("Contact", "<" + SipMsg.uriOf(contact) + ">;expires=" + expires)
          .add("Expires", String.valueOf(expires)), src);
    }
  }

  private void invited(SipMsg m, InetSocketAddress src) {
    PbxCall c = new PbxCall(m.get("Call-ID"), SipMsg.userOf(m.get("From")), SipMsg.userOf(m.uri()), true);
    c.addr = src;
    c.invite = m;
    c.remoteHdr = m.get("From");
    c.localHdr = m.get("To") + ";tag=" + SipMsg.rand();
    c.remoteTarget = SipMsg.uriOf(m.get("Contact") != null ? m.get("Contact") : m.get("From"));
    calls.put(c.callId, c);
    send(m.response(100, "Trying"), src);
    send(m.response(180, "Ringing").set("To", c.localHdr), src);
    c.answer = timer.schedule(() -> {
      synchronized (this) {
        if (!c.state.equals(PbxCall.RINGING)) return;
        SipMsg ok = m.response(200, "OK").set("To", c.localHdr)
            .add("Contact", "<sip:" + c.number + "@" + HOST + ":" + getPort() + ">").add("Content-Type", "application/sdp");
        ok.body = sdp();
        send(ok, src);
        c.code = 200;
        c.state = PbxCall.CONFIRMED;
        notifyAll();
      }
    }, answerDelayMs, TimeUnit.MILLISECONDS);
  }

  /** Response to an INVITE the PBX sent (ring): ACK it; 2xx confirms, others end the call. */
  private void inviteAnswered(PbxCall c, SipMsg r) {
    if (r.code() < 300) {
      c.remoteHdr = r.get("To");
      if (r.get("Contact") != null) c.remoteTarget = SipMsg.uriOf(r.get("Contact"));
      send(request(c, "ACK", 1), c.addr);
      if (c.state.equals(PbxCall.ENDED)) { // answered while being cancelled
        send(request(c, "BYE", ++c.cseq), c.addr);
        return;
      }
      c.code = r.code();
      c.state = PbxCall.CONFIRMED;
    } else {
      SipMsg ack = SipMsg.request("ACK", c.invite.uri()).add("Via", c.invite.get("Via")).add("Max-Forwards", "70")
          .add("From", c.localHdr).add("To", r.get("To")).add("Call-ID", c.callId).add("CSeq", "1 ACK");
      send(ack, c.addr);
      if (!c.state.equals(PbxCall.ENDED)) c.code = r.code();
      end(c);
    }
  }

  private void refer(PbxCall c, SipMsg m, InetSocketAddress src) {
    if (c == null || !c.state.equals(PbxCall.CONFIRMED)) {
      send(m.response(481, "Call/Transaction Does Not Exist"), src);
      return;
    }
    send(m.response(202, "Accepted"), src);
    String target = SipMsg.userOf(m.get("Refer-To"));
    c.transferredTo = target;
    lastTransferTarget = target;
    SipMsg notify = request(c, "NOTIFY", ++c.cseq).add("Event", "refer")
        .add("Subscription-State", "terminated;reason=noresource").add("Content-Type", "message/sipfrag;version=2.0");
    notify.body = "SIP/2.0 200 OK\r\n";
    send(notify, c.addr);
    send(request(c, "BYE", ++c.cseq), c.addr);
    end(c);
  }

  private void end(PbxCall c) {
    c.state = PbxCall.ENDED;
    if (c.answer != null) c.answer.cancel(false);
  }

  private SipMsg request(PbxCall c, String method, int cseq) {
    return SipMsg.request(method, c.remoteTarget)
        .add("Via", "SIP/2.0/UDP " + HOST + ":" + getPort() + ";rport;branch=z9hG4bK" + SipMsg.rand())
        .add("Max-Forwards", "70").add("From", c.localHdr).add("To", c.remoteHdr).add("Call-ID", c.callId)
        .add("CSeq", cseq + " " + method);
  }

  private String sdp() {
    return "v=0\r\no=- 1 1 IN IP4 " + HOST + "\r\ns=pbx\r\nc=IN IP4 " + HOST + "\r\nt=0 0\r\n"
        + "m=audio 4002 RTP/AVP 0\r\na=rtpmap:0 PCMU/8000\r\n";
  }

  private void send(SipMsg m, InetSocketAddress to) {
    try {
      byte[] b = m.bytes();
      sock.send(new DatagramPacket(b, b.length, to));
    } catch (IOException e) {
      // lost, like any datagram
    }
  }
}
