package pbx;

import static org.junit.Assert.*;
import static org.pjsip.pjsua2.pjsip_inv_state.*;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.pjsip.pjsua2.*;

/** The pjsua2 replacement against the PBX stand-in, over loopback UDP. */
public class PbxTest {
  static Pbx pbx;
  static Endpoint ep;
  static TestAccount acc;

  static class TestAccount extends Account {
    final BlockingQueue<Integer> regCodes = new LinkedBlockingQueue<>();
    final BlockingQueue<TestCall> incoming = new LinkedBlockingQueue<>();
    @Override public void onRegState(OnRegStateParam prm) { regCodes.add(prm.getCode()); }
    @Override public void onIncomingCall(OnIncomingCallParam prm) { incoming.add(new TestCall(this, prm.getCallId())); }
  }

  static class TestCall extends Call {
    final BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
    final BlockingQueue<Integer> xfer = new LinkedBlockingQueue<>();
    TestCall(Account a) { super(a); }
    TestCall(Account a, int id) { super(a, id); }
    @Override public void onCallState(OnCallStateParam prm) {
      try { states.add(getInfo().getState()); } catch (Exception e) { throw new AssertionError(e); }
    }
    @Override public void onCallTransferStatus(OnCallTransferStatusParam prm) { xfer.add(prm.getStatusCode()); }
    void await(int state) throws InterruptedException {
      for (Integer s; (s = states.poll(5, TimeUnit.SECONDS)) != null; ) if (s == state) return;
      fail("call never reached state " + state);
    }
  }

  static AccountConfig config(String user, String password) {
    AccountConfig cfg = new AccountConfig();
    cfg.setIdUri("sip:" + user + "@127.0.0.1");
    cfg.getRegConfig().setRegistrarUri("sip:127.0.0.1:" + pbx.getPort());
    cfg.getSipConfig().getAuthCreds().add(new AuthCredInfo("digest", "*", user, 0, password));
    return cfg;
  }

  static <T> T next(BlockingQueue<T> q) throws InterruptedException {
    T v = q.poll(5, TimeUnit.SECONDS);
    assertNotNull("no callback", v);
    return v;
  }

  static CallOpParam code(int statusCode) {
    CallOpParam p = new CallOpParam(true);
    p.setStatusCode(statusCode);
    return p;
  }

  @BeforeClass public static void setUp() throws Exception {
    pbx = new Pbx(0, Map.of("100", "secret"));
    pbx.start();
    ep = new Endpoint();
    ep.libCreate();
    ep.libInit(new EpConfig());
    TransportConfig tc = new TransportConfig();
    tc.setPort(0);
    ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, tc);
    ep.libStart();
    acc = new TestAccount();
    acc.create(config("100", "secret"));
    assertEquals(200, (int) next(acc.regCodes));
  }

  @AfterClass public static void tearDown() throws Exception {
    ep.libDestroy();
    pbx.stop();
  }

  @Test public void registration() throws Exception {
    assertTrue(acc.getInfo().getRegIsActive());
    assertTrue(pbx.isRegistered("100"));
    acc.setRegistration(false);
    assertEquals(200, (int) next(acc.regCodes));
    assertFalse(acc.getInfo().getRegIsActive());
    assertFalse(pbx.isRegistered("100"));
    acc.setRegistration(true); // re-register
    assertEquals(200, (int) next(acc.regCodes));
    assertTrue(pbx.isRegistered("100"));

    TestAccount bad = new TestAccount();
    bad.create(config("101", "wrong"));
    assertEquals(403, (int) next(bad.regCodes));
    assertFalse(bad.getInfo().getRegIsActive());
    bad.delete();
  }

  @Test public void outgoingCallHangupCancelAndTransfer() throws Exception {
    TestCall call = new TestCall(acc);
    call.makeCall("sip:5551234@127.0.0.1", new CallOpParam(true));
    call.await(PJSIP_INV_STATE_CONFIRMED);
    PbxCall leg = pbx.call(call.getInfo().getCallIdString());
    assertTrue(pbx.waitFor(() -> leg.state.equals(PbxCall.CONFIRMED) && leg.number.equals("5551234"), 5000));
    call.hangup(new CallOpParam());
    call.await(PJSIP_INV_STATE_DISCONNECTED);
    assertTrue(pbx.waitFor(() -> leg.state.equals(PbxCall.ENDED), 5000));

    pbx.answerDelayMs = 10_000; // cancel while ringing
    TestCall ringing = new TestCall(acc);
    ringing.makeCall("sip:5550000@127.0.0.1", new CallOpParam(true));
    ringing.await(PJSIP_INV_STATE_EARLY);
    ringing.hangup(new CallOpParam());
    ringing.await(PJSIP_INV_STATE_DISCONNECTED);
    assertEquals(487, ringing.getInfo().getLastStatusCode());
    assertEquals(487, pbx.lastCall().code);
    pbx.answerDelayMs = 300;

    TestCall xfer = new TestCall(acc);
    xfer.makeCall("sip:5557777@127.0.0.1", new CallOpParam(true));
    xfer.await(PJSIP_INV_STATE_CONFIRMED);
    xfer.xfer("sip:200@127.0.0.1", new CallOpParam());
    assertEquals(200, (int) next(xfer.xfer));
    xfer.await(PJSIP_INV_STATE_DISCONNECTED);
    assertEquals("200", pbx.lastTransferTarget());
    assertEquals("200", pbx.lastCall().transferredTo);
  }

  @Test public void incomingAnswerAndDecline() throws Exception {
    String id = pbx.ring("100", "5559876");
    TestCall call = next(acc.incoming);
    assertTrue(call.getInfo().getRemoteUri().contains("5559876"));
    assertEquals(pjsip_role_e.PJSIP_ROLE_UAS, call.getInfo().getRole());
    call.answer(code(pjsip_status_code.PJSIP_SC_RINGING));
    call.await(PJSIP_INV_STATE_EARLY);
    call.answer(code(pjsip_status_code.PJSIP_SC_OK));
    call.await(PJSIP_INV_STATE_CONFIRMED);
    assertTrue(pbx.waitFor(() -> pbx.call(id).state.equals(PbxCall.CONFIRMED), 5000));
    call.getAudioMedia(-1).adjustRxLevel(0); // mute (state only)
    pbx.hangup(id); // remote party hangs up
    call.await(PJSIP_INV_STATE_DISCONNECTED);

    String id2 = pbx.ring("100", "5554321");
    TestCall declined = next(acc.incoming);
    declined.hangup(code(pjsip_status_code.PJSIP_SC_BUSY_HERE));
    declined.await(PJSIP_INV_STATE_DISCONNECTED);
    assertTrue(pbx.waitFor(() -> pbx.call(id2).state.equals(PbxCall.ENDED), 5000));
    assertEquals(486, pbx.call(id2).code);
  }
}
