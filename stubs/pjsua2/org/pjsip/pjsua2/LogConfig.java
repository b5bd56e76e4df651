/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

/** Log settings are kept but unused: this replacement does not log. */
public class LogConfig {
  private long level = 5, consoleLevel = 4;
  public long getLevel() { return level; }
  public void setLevel(long value) { level = value; }
  public long getConsoleLevel() { return consoleLevel; }
  public void setConsoleLevel(long value) { consoleLevel = value; }
}
