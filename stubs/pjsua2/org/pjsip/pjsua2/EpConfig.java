/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

public class EpConfig {
  private UaConfig uaConfig = new UaConfig();
  private LogConfig logConfig = new LogConfig();
  public UaConfig getUaConfig() { return uaConfig; }
  public void setUaConfig(UaConfig value) { uaConfig = value; }
  public LogConfig getLogConfig() { return logConfig; }
  public void setLogConfig(LogConfig value) { logConfig = value; }
}
