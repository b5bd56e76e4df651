package pbx;

import org.pjsip.pjsua2.SipMsg;

import java.net.InetSocketAddress;
import java.util.concurrent.ScheduledFuture;

/** One call between a registered device and the PBX stand-in, as tests see it (public fields, read-only). */
public class PbxCall {
  public static final String RINGING = "RINGING", CONFIRMED = "CONFIRMED", ENDED = "ENDED";
  public final String callId;
  /** The device's username. */
  public final String user;
  /** The other party: the number the device dialed, or the caller given to Pbx.ring. */
  public final String number;
  /** true: the device placed the call; false: the PBX rang the device. */
  public final boolean fromDevice;
  public volatile String state = RINGING;
  /** Final status of the INVITE: 200 answered, 486/603 declined, 487 cancelled; 0 while ringing. */
  public volatile int code;
  /** System.currentTimeMillis() when the call began, was answered (0 if never) and ended (0 while not). */
  public volatile long started = System.currentTimeMillis(), answered, ended;

  // dialog data, for Pbx
  InetSocketAddress addr;
  String localHdr, remoteHdr, remoteTarget;
  SipMsg invite;
  int cseq = 1;
  ScheduledFuture<?> answer;

  PbxCall(String callId, String user, String number, boolean fromDevice) {
    this.callId = callId; this.user = user; this.number = number; this.fromDevice = fromDevice;
  }
}
