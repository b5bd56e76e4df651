/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * The library: one UDP transport and one worker thread ("pjsua-worker"). All SIP processing and every callback
 * (onIncomingCall, onCallState, ...) run on that worker, as with the native library's worker thread;
 * API calls from other threads are handed to it and waited for. Only UDP is supported; binds 127.0.0.1.
 * Requests that get no response within 5 s end as 408.
 */
public class Endpoint {
  /**
   * Native PJSIP times out a client transaction after 64×T1, which is 32 s with its default T1 of
   * 500 ms; here the synthesized 408 comes after this many seconds.
   */
  static final int TX_TIMEOUT_SEC = 5;
  private static volatile Endpoint inst;

  volatile ScheduledExecutorService worker;
  private volatile Thread workerThread;
  private DatagramSocket sock;
  String host, userAgent = "pjsua2";
  int port;
  int nextCallId, nextAccId;
  final List<Account> accounts = new ArrayList<>();
  final Map<String, Dialog> dialogs = new HashMap<>(); // by Call-ID
  final Map<Integer, Dialog> calls = new ConcurrentHashMap<>(); // by call id
  private final Map<String, Tx> txs = new HashMap<>(); // client transactions by branch + method
  private final AudDevManager audDevManager = new AudDevManager();

  private static final class Tx {
    final Consumer<SipMsg> handler;
    boolean provisional;
    Tx(Consumer<SipMsg> handler) { this.handler = handler; }
  }

  public Endpoint() {}

  public static Endpoint instance() throws Exception {
    if (inst == null) throw new Exception("pjsua2: library not created (Endpoint.libCreate)");
    return inst;
  }

  public void libCreate() throws Exception {
    if (inst != null) throw new Exception("pjsua2: library already created");
    worker = Executors.newSingleThreadScheduledExecutor(r -> {
      Thread t = new Thread(r, "pjsua-worker");
      t.setDaemon(true);
      workerThread = t;
      return t;
    });
    inst = this;
  }

  /**
   * The config is ignored, unlike the native libInit, which applies its user agent, logging and
   * media settings.
   */
  public void libInit(EpConfig cfg) throws Exception {}

  public int transportCreate(int type, TransportConfig cfg) throws Exception {
    if (type != pjsip_transport_type_e.PJSIP_TRANSPORT_UDP) throw new Exception("pjsua2 replacement: only UDP transport");
    if (sock != null) throw new Exception("pjsua2 replacement: one transport only");
    host = "127.0.0.1";
    sock = new DatagramSocket(new InetSocketAddress(host, (int) cfg.getPort()));
    port = sock.getLocalPort();
    Thread rx = new Thread(this::receiveLoop, "pjsua-udp-rx");
    rx.setDaemon(true);
    rx.start();
    return 0;
  }

  /**
   * Does nothing, because the receive thread already started in transportCreate; the native
   * libStart is what starts the library after transports are created.
   */
  public void libStart() throws Exception {}

  public AudDevManager audDevManager() { return audDevManager; }

  /** Ends every call (CANCEL, decline or BYE) and unregisters accounts (waiting up to 2 s for that), then closes the transport and worker. */
  public void libDestroy() throws Exception {
    ScheduledExecutorService w = worker;
    if (w == null) return;
    try {
      run(() -> {
        for (Dialog d : new ArrayList<>(dialogs.values())) d.hangup(0);
        for (Account a : accounts) if (a.regActive) a.register(false, null, null);
        return null;
      });
      for (int i = 0; i < 100 && !run(txs::isEmpty); i++) Thread.sleep(20);
    } catch (Exception ignored) {
    }
    worker = null;
    w.shutdownNow();
    if (sock != null) sock.close();
    sock = null;
    if (inst == this) inst = null;
  }

  // ---- internals ----

  /** Runs c on the worker thread (directly when already on it) and returns its result. */
  <T> T run(Callable<T> c) throws Exception {
    ScheduledExecutorService w = worker;
    if (w == null) throw new Exception("pjsua2: library not created or destroyed");
    if (Thread.currentThread() == workerThread) return c.call();
    try {
      return w.submit(c).get();
    } catch (ExecutionException e) {
      if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
      throw (Error) e.getCause();
    }
  }

  SipMsg request(String method, String uri, String from, String to, String callId, int cseq) {
    return SipMsg.request(method, uri)
        .add("Via", "SIP/2.0/UDP " + host + ":" + port + ";rport;branch=z9hG4bK" + SipMsg.rand())
        .add("Max-Forwards", "70").add("From", from).add("To", to).add("Call-ID", callId)
        .add("CSeq", cseq + " " + method).add("User-Agent", userAgent);
  }

  String sdp() {
    // Fixed offer text, PCMU on port 4000, whatever the call. Native pjsua2 builds its SDP from
    // its media transports and codec settings.
    return "v=0\r\no=- 1 1 IN IP4 " + host + "\r\ns=pjsua2\r\nc=IN IP4 " + host + "\r\nt=0 0\r\n"
        + "m=audio 4000 RTP/AVP 0\r\na=rtpmap:0 PCMU/8000\r\n";
  }

  void send(SipMsg m, InetSocketAddress to) {
    try {
      byte[] b = m.bytes();
      sock.send(new DatagramPacket(b, b.length, to));
    } catch (IOException | NullPointerException e) {
      // lost, like any datagram
    }
  }

  /** Sends a request; handler gets every response, or a synthesized 408 if none came in time. */
  void sendRequest(SipMsg req, InetSocketAddress to, Consumer<SipMsg> handler) {
    String key = req.branch() + " " + req.cseqMethod();
    txs.put(key, new Tx(handler));
    // Sent once, with no retransmission over UDP, unlike native PJSIP, which retransmits
    // unanswered requests as RFC 3261 sets out.
    send(req, to);
    schedule(() -> {
      Tx t = txs.get(key);
      if (t == null || t.provisional) return;
      txs.remove(key);
      SipMsg r = req.response(408, "Request Timeout");
      r.timeout = true;
      t.handler.accept(r);
    }, TX_TIMEOUT_SEC);
  }

  /** Runs r on the worker after delaySec; nothing once the library is destroyed. */
  ScheduledFuture<?> schedule(Runnable r, long delaySec) {
    try {
      return worker.schedule(r, delaySec, TimeUnit.SECONDS);
    } catch (NullPointerException | RejectedExecutionException e) {
      return null;
    }
  }

  private void receiveLoop() {
    byte[] buf = new byte[65536];
    DatagramSocket s = sock;
    while (!s.isClosed()) {
      try {
        DatagramPacket p = new DatagramPacket(buf, buf.length);
        s.receive(p);
        SipMsg m = SipMsg.parse(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
        m.src = (InetSocketAddress) p.getSocketAddress();
        worker.execute(() -> dispatch(m));
      } catch (Exception e) {
        if (s.isClosed() || worker == null) return;
      }
    }
  }

  private void dispatch(SipMsg m) {
    try {
      if (!m.isRequest()) {
        String key = m.branch() + " " + m.cseqMethod();
        Tx t = txs.get(key);
        if (t == null) return;
        if (m.code() < 200) t.provisional = true; else txs.remove(key);
        t.handler.accept(m);
        return;
      }
      Dialog d = dialogs.get(m.get("Call-ID"));
      String method = m.method();
      if (d != null) d.onRequest(m);
      else if (method.equals("INVITE")) incoming(m);
      else if (method.equals("OPTIONS")) send(m.response(200, "OK"), m.src);
      else if (!method.equals("ACK")) send(m.response(481, null), m.src);
    } catch (RuntimeException e) {
      e.printStackTrace(); // an application callback threw: keep the worker going
    }
  }

  private void incoming(SipMsg invite) {
    Account acc = null;
    for (Account a : accounts) if (a.user.equals(SipMsg.userOf(invite.uri()))) acc = a;
    if (acc == null && !accounts.isEmpty()) acc = accounts.get(0);
    if (acc == null) { send(invite.response(480, null), invite.src); return; }
    Dialog d = new Dialog(this, acc, new Call(acc), false);
    d.incoming(invite);
    OnIncomingCallParam prm = new OnIncomingCallParam();
    prm.callId = d.id;
    acc.onIncomingCall(prm);
  }
}
