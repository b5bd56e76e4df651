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
import java.util.function.Function;

/**
 * PBX stand-in: a SIP registrar and call end-point on a loopback UDP port, no media.
 * {@code new Pbx(port, passwords).start()}; tests use ring, hangup, isRegistered, call, lastCall and
 * lastTransferTarget; the back-end stand-in reports calls() as channels and call records, and
 * forgetCalls() at its reset.
 *
 * REGISTER: 401 Digest (MD5) challenge, then 200 (Expires 0 unregisters), or 403 on a bad password.
 * A device's INVITE to any number: 100, 180, then 200 after ANSWER_DELAY_MS; CANCEL gets 200 + 487.
 * BYE ends a call. REFER (blind transfer) to N: 202, N recorded as lastTransferTarget, NOTIFY (sipfrag
 * 200 OK) and BYE for the device's leg.
 */
public class Pbx {
  public static final String HOST = "127.0.0.1";
  private static final long ANSWER_DELAY_MS = 300;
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
    sock.close();
    timer.shutdownNow();
  }

  public int getPort() { return sock.getLocalPort(); }

  public synchronized boolean isRegistered(String user) { return regAddr.containsKey(user); }

  public synchronized PbxCall call(String callId) { return calls.get(callId); }

  public synchronized PbxCall lastCall() {
    PbxCall last = null;
    for (PbxCall c : calls.values()) last = c;
    return last;
  }

  public synchronized String lastTransferTarget() { return lastTransferTarget; }

  /** Every call since the last forgetCalls, oldest first. */
  public synchronized List<PbxCall> calls() { return new ArrayList<>(calls.values()); }

  public synchronized void forgetCalls() { calls.clear(); }

  /** Rings the registered device of user from fromNumber; returns the new call's Call-ID. */
  public synchronized String ring(String user, String fromNumber) {
    PbxCall c = new PbxCall(SipMsg.rand() + "@" + HOST, user, fromNumber, false);
    c.addr = regAddr.get(user);
    c.remoteTarget = regContact.get(user);
    c.localHdr = uri(fromNumber) + ";tag=" + SipMsg.rand();
    c.remoteHdr = uri(user);
    c.invite = request(c, "INVITE", 1).add("Contact", uri(fromNumber))
        .add("Content-Type", "application/sdp");
    c.invite.body = sdp();
    calls.put(c.callId, c);
    send(c.invite, c.addr);
    return c.callId;
  }

  /** The other party hangs up the answered call callId (BYE). */
  public synchronized void hangup(String callId) {
    PbxCall c = calls.get(callId);
    send(request(c, "BYE", ++c.cseq), c.addr);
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
        case "BYE":
          send(m.response(200, "OK"), src);
          end(c);
          break;
        case "CANCEL":
          send(m.response(200, "OK"), src);
          if (c.state.equals(PbxCall.RINGING)) {
            send(c.invite.response(487, "Request Terminated").set("To", c.localHdr), src);
            c.code = 487;
            end(c);
          }
          break;
        case "REFER": refer(c, m, src); break;
      }
    }
  }

  private void register(SipMsg m, InetSocketAddress src) {
    String auth = m.get("Authorization");
    if (auth == null) {
      send(m.response(401, "Unauthorized").add("WWW-Authenticate",
          "Digest realm=\"pbx\", nonce=\"" + SipMsg.rand() + "\", algorithm=MD5"), src);
      return;
    }
    String user = SipMsg.authParam(auth, "username"), pass = passwords.apply(user);
    String expected = SipMsg.digestResponse(user, SipMsg.authParam(auth, "realm"), pass,
        SipMsg.authParam(auth, "nonce"), "REGISTER", SipMsg.authParam(auth, "uri"));
    if (pass == null || !expected.equals(SipMsg.authParam(auth, "response"))) {
      send(m.response(403, "Forbidden"), src);
      return;
    }
    if (m.get("Expires").trim().equals("0")) {
      regAddr.remove(user);
      regContact.remove(user);
    } else {
      regAddr.put(user, src); // replies and INVITEs go where the REGISTER came from (like rport)
      regContact.put(user, SipMsg.uriOf(m.get("Contact")));
    }
    send(m.response(200, "OK").add("Expires", m.get("Expires").trim()), src);
  }

  private void invited(SipMsg m, InetSocketAddress src) {
    PbxCall c = new PbxCall(m.get("Call-ID"), SipMsg.userOf(m.get("From")), SipMsg.userOf(m.uri()), true);
    c.addr = src;
    c.invite = m;
    c.remoteHdr = m.get("From");
    c.localHdr = m.get("To") + ";tag=" + SipMsg.rand();
    c.remoteTarget = SipMsg.uriOf(m.get("Contact"));
    calls.put(c.callId, c);
    send(m.response(100, "Trying"), src);
    send(m.response(180, "Ringing").set("To", c.localHdr), src);
    c.answer = timer.schedule(() -> {
      synchronized (this) {
        if (!c.state.equals(PbxCall.RINGING)) return;
        SipMsg ok = m.response(200, "OK").set("To", c.localHdr)
            .add("Contact", uri(c.number)).add("Content-Type", "application/sdp");
        ok.body = sdp();
        send(ok, src);
        confirm(c, 200);
      }
    }, ANSWER_DELAY_MS, TimeUnit.MILLISECONDS);
  }

  /** Response to an INVITE the PBX sent (ring): ACK it; 2xx confirms, others end the call. */
  private void inviteAnswered(PbxCall c, SipMsg r) {
    if (r.code() < 300) {
      c.remoteHdr = r.get("To");
      c.remoteTarget = SipMsg.uriOf(r.get("Contact"));
      send(request(c, "ACK", 1), c.addr);
      confirm(c, r.code());
    } else {
      send(c.invite.inviteTransaction("ACK", r.get("To")), c.addr);
      c.code = r.code();
      end(c);
    }
  }

  private void refer(PbxCall c, SipMsg m, InetSocketAddress src) {
    send(m.response(202, "Accepted"), src);
    lastTransferTarget = SipMsg.userOf(m.get("Refer-To"));
    SipMsg notify = request(c, "NOTIFY", ++c.cseq).add("Event", "refer")
        .add("Subscription-State", "terminated;reason=noresource").add("Content-Type", "message/sipfrag;version=2.0");
    // The NOTIFY reports 200 OK straight away and N is never called, whereas a real blind transfer
    // reports success only after the call to N has been set up.
    notify.body = "SIP/2.0 200 OK\r\n";
    send(notify, c.addr);
    send(request(c, "BYE", ++c.cseq), c.addr);
    end(c);
  }

  private void confirm(PbxCall c, int code) {
    c.code = code;
    c.answered = System.currentTimeMillis();
    c.state = PbxCall.CONFIRMED;
  }

  private void end(PbxCall c) {
    c.ended = System.currentTimeMillis();
    c.state = PbxCall.ENDED;
    if (c.answer != null) c.answer.cancel(false);
  }

  /** The name-addr of user at the PBX. */
  private String uri(String user) {
    return "<sip:" + user + "@" + HOST + ":" + getPort() + ">";
  }

  private SipMsg request(PbxCall c, String method, int cseq) {
    return SipMsg.request(method, c.remoteTarget)
        .add("Via", "SIP/2.0/UDP " + HOST + ":" + getPort() + ";rport;branch=z9hG4bK" + SipMsg.rand())
        .add("Max-Forwards", "70").add("From", c.localHdr).add("To", c.remoteHdr).add("Call-ID", c.callId)
        .add("CSeq", cseq + " " + method);
  }

  private String sdp() {
    // The SDP is fixed, offering PCMU audio on port 4002, but nothing listens there and no RTP is
    // ever sent, unlike a real PBX, which would carry media.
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
