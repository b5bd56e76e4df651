/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** The sound device: its capture (microphone) and playback (speaker) ports; no audio runs. */
public class AudDevManager {
  private final AudioMedia capture = new AudioMedia(), playback = new AudioMedia();
  public AudioMedia getCaptureDevMedia() throws Exception { return capture; }
  public AudioMedia getPlaybackDevMedia() throws Exception { return playback; }
}
