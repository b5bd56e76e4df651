package pbx;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A minimal SIP message for the PBX stand-in: parser, printer, and URI/digest helpers. */
final class SipMessage {
  private static final SecureRandom RND = new SecureRandom();
  String first, body = "";
  final List<String[]> hdrs = new ArrayList<>();

  static SipMessage request(String method, String uri) {
    SipMessage m = new SipMessage();
    m.first = method + " " + uri + " SIP/2.0";
    return m;
  }

  static SipMessage parse(String s) {
    SipMessage m = new SipMessage();
    int end = s.indexOf("\r\n\r\n");
    if (end >= 0) m.body = s.substring(end + 4); else end = s.length();
    String[] lines = s.substring(0, end).split("\r\n");
    m.first = lines[0];
    for (int i = 1; i < lines.length; i++) {
      int c = lines[i].indexOf(':');
      if (c > 0) m.add(lines[i].substring(0, c).trim(), lines[i].substring(c + 1).trim());
    }
    return m;
  }

  boolean isRequest() { return !first.startsWith("SIP/"); }
  String method() { return first.substring(0, first.indexOf(' ')); }
  String uri() { return first.split(" ")[1]; }
  int code() { return Integer.parseInt(first.split(" ")[1]); }
  String cseqMethod() { return get("CSeq").split(" ")[1]; }

  String get(String name) {
    for (String[] h : hdrs) if (h[0].equalsIgnoreCase(name)) return h[1];
    return null;
  }

  SipMessage add(String name, String value) { hdrs.add(new String[] {name, value}); return this; }

  SipMessage set(String name, String value) {
    for (String[] h : hdrs) if (h[0].equalsIgnoreCase(name)) { h[1] = value; return this; }
    return add(name, value);
  }

  SipMessage response(int code, String reason) {
    SipMessage r = new SipMessage();
    r.first = "SIP/2.0 " + code + " " + reason;
    for (String[] h : hdrs) if (h[0].equalsIgnoreCase("Via")) r.add("Via", h[1]);
    for (String n : new String[] {"From", "To", "Call-ID", "CSeq"}) r.add(n, get(n));
    return r;
  }

  byte[] bytes() {
    StringBuilder b = new StringBuilder(first).append("\r\n");
    for (String[] h : hdrs) if (!h[0].equalsIgnoreCase("Content-Length")) b.append(h[0]).append(": ").append(h[1]).append("\r\n");
    b.append("Content-Length: ").append(body.getBytes(StandardCharsets.UTF_8).length).append("\r\n\r\n").append(body);
    return b.toString().getBytes(StandardCharsets.UTF_8);
  }

  static String param(String hv, String name) {
    if (hv == null) return null;
    for (String p : hv.split(";")) {
      int e = p.indexOf('=');
      if (e > 0 && p.substring(0, e).trim().equalsIgnoreCase(name)) return p.substring(e + 1).trim();
    }
    return null;
  }

  static String uriOf(String nameAddr) {
    int a = nameAddr.indexOf('<');
    if (a >= 0) return nameAddr.substring(a + 1, nameAddr.indexOf('>', a));
    int s = nameAddr.indexOf(';');
    return (s < 0 ? nameAddr : nameAddr.substring(0, s)).trim();
  }

  static String userOf(String nameAddr) {
    String u = uriOf(nameAddr);
    int at = u.indexOf('@');
    return at < 0 ? "" : u.substring(u.indexOf(':') + 1, at);
  }

  static String authParam(String h, String name) {
    Matcher m = Pattern.compile("(?:^|[\\s,])" + name + "=\"?([^\",]*)\"?", Pattern.CASE_INSENSITIVE).matcher(h);
    return m.find() ? m.group(1) : null;
  }

  static String md5(String s) {
    try {
      StringBuilder b = new StringBuilder();
      for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
      return b.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  static String rand() { return Long.toHexString(RND.nextLong() & Long.MAX_VALUE); }
}
