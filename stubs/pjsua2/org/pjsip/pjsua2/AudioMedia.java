/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** An audio port, as state only: nothing is played or recorded. Mute = capture.stopTransmit(call audio). */
public class AudioMedia {
  final java.util.Set<AudioMedia> sinks = java.util.concurrent.ConcurrentHashMap.newKeySet();
  public void startTransmit(AudioMedia sink) throws Exception { sinks.add(sink); }
  public void stopTransmit(AudioMedia sink) throws Exception { sinks.remove(sink); }
}
