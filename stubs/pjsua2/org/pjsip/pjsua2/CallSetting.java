/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** Kept as state only: no media is set up. */
public class CallSetting {
  private long audioCount, videoCount;
  public CallSetting() { this(false); }
  public CallSetting(boolean useDefaultValues) { audioCount = useDefaultValues ? 1 : 0; }
  public long getAudioCount() { return audioCount; }
  public void setAudioCount(long value) { audioCount = value; }
  public long getVideoCount() { return videoCount; }
  public void setVideoCount(long value) { videoCount = value; }
}
