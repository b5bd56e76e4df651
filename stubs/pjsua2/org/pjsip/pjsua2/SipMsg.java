/* Replacement for the native PJSIP library's Java API (org.pjsip.pjsua2): same names, real SIP over UDP, no media. */
package org.pjsip.pjsua2;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Internal (not in the native API): a minimal SIP message, its parser/printer, and URI and digest
 * helpers. The PBX stand-in (stubs/server/pbx) speaks SIP with it too.
 */
public final class SipMsg {
  private static final SecureRandom RND = new SecureRandom();
  public String first;
  public final List<String[]> hdrs = new ArrayList<>();
  public String body = "";
  InetSocketAddress src;
  boolean timeout; // synthesized 408 for a request that got no answer

  public static SipMsg request(String method, String uri) {
    SipMsg m = new SipMsg();
    m.first = method + " " + uri + " SIP/2.0";
    return m;
  }

  /** A request of this INVITE's own transaction (CANCEL, or the ACK of a non-2xx answer). */
  public SipMsg inviteTransaction(String method, String to) {
    return request(method, uri()).add("Via", get("Via")).add("Max-Forwards", "70").add("From", get("From"))
        .add("To", to).add("Call-ID", get("Call-ID")).add("CSeq", get("CSeq").split(" ")[0] + " " + method);
  }

  public static SipMsg parse(String s) {
    SipMsg m = new SipMsg();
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

  public boolean isRequest() { return !first.startsWith("SIP/"); }
  public String method() { return first.substring(0, first.indexOf(' ')); }
  public String uri() { return first.split(" ")[1]; }
  public int code() { return Integer.parseInt(first.split(" ")[1]); }
  public String cseqMethod() { return get("CSeq").split(" ")[1]; }
  String branch() { return param(get("Via"), "branch"); }

  public String get(String name) {
    for (String[] h : hdrs) if (h[0].equalsIgnoreCase(name)) return h[1];
    return null;
  }

  public SipMsg add(String name, String value) { hdrs.add(new String[] {name, value}); return this; }

  public SipMsg set(String name, String value) {
    for (String[] h : hdrs) if (h[0].equalsIgnoreCase(name)) { h[1] = value; return this; }
    return add(name, value);
  }

  /** A response to this request: Via, From, To, Call-ID and CSeq copied. */
  public SipMsg response(int code, String reason) {
    SipMsg r = new SipMsg();
    r.first = "SIP/2.0 " + code + " " + (reason == null || reason.isEmpty() ? reasonOf(code) : reason);
    for (String[] h : hdrs) if (h[0].equalsIgnoreCase("Via")) r.add("Via", h[1]);
    for (String n : new String[] {"From", "To", "Call-ID", "CSeq"}) r.add(n, get(n));
    return r;
  }

  public byte[] bytes() {
    StringBuilder b = new StringBuilder(first).append("\r\n");
    for (String[] h : hdrs) if (!h[0].equalsIgnoreCase("Content-Length")) b.append(h[0]).append(": ").append(h[1]).append("\r\n");
    b.append("Content-Length: ").append(body.getBytes(StandardCharsets.UTF_8).length).append("\r\n\r\n").append(body);
    return b.toString().getBytes(StandardCharsets.UTF_8);
  }

  static String reasonOf(int code) {
    switch (code) {
      case 100: return "Trying";
      case 180: return "Ringing";
      case 200: return "OK";
      case 202: return "Accepted";
      case 401: return "Unauthorized";
      case 403: return "Forbidden";
      case 404: return "Not Found";
      case 408: return "Request Timeout";
      case 480: return "Temporarily Unavailable";
      case 481: return "Call/Transaction Does Not Exist";
      case 486: return "Busy Here";
      case 487: return "Request Terminated";
      case 501: return "Not Implemented";
      case 603: return "Decline";
      default: return "Status " + code;
    }
  }

  /** ;name=value parameter of a header value, or null. */
  public static String param(String hv, String name) {
    if (hv == null) return null;
    for (String p : hv.split(";")) {
      int e = p.indexOf('=');
      if (e > 0 && p.substring(0, e).trim().equalsIgnoreCase(name)) return p.substring(e + 1).trim();
    }
    return null;
  }

  /** "Name" &lt;sip:u@h&gt;;tag=x or sip:u@h;p=v -> sip:u@h */
  public static String uriOf(String nameAddr) {
    int a = nameAddr.indexOf('<');
    if (a >= 0) return nameAddr.substring(a + 1, nameAddr.indexOf('>', a));
    int s = nameAddr.indexOf(';');
    return (s < 0 ? nameAddr : nameAddr.substring(0, s)).trim();
  }

  public static String userOf(String nameAddr) {
    String u = uriOf(nameAddr);
    int at = u.indexOf('@');
    return at < 0 ? "" : u.substring(u.indexOf(':') + 1, at);
  }

  static String stripTag(String hv) { return hv.replaceAll(";\\s*tag=[^;]*", ""); }

  /** Host and port (default 5060) of a SIP URI. */
  static InetSocketAddress addrOf(String uri) {
    String u = uriOf(uri);
    u = u.substring(u.indexOf(':') + 1);
    u = u.substring(u.indexOf('@') + 1);
    int c = u.lastIndexOf(':');
    return c < 0 ? new InetSocketAddress(u, 5060) : new InetSocketAddress(u.substring(0, c), Integer.parseInt(u.substring(c + 1)));
  }

  public static String authParam(String h, String name) {
    Matcher m = Pattern.compile("(?:^|[\\s,])" + name + "=\"?([^\",]*)\"?", Pattern.CASE_INSENSITIVE).matcher(h);
    return m.find() ? m.group(1) : null;
  }

  /** Authorization value answering a Digest MD5 challenge (with qop=auth when offered). */
  static String digest(String challenge, String method, String uri, String user, String pass) {
    String realm = authParam(challenge, "realm"), nonce = authParam(challenge, "nonce");
    String qop = authParam(challenge, "qop"), opaque = authParam(challenge, "opaque");
    String ha1 = md5(user + ":" + realm + ":" + pass), ha2 = md5(method + ":" + uri);
    String v = "Digest username=\"" + user + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\"" + uri + "\", algorithm=MD5";
    if (qop != null && qop.contains("auth")) {
      String cnonce = rand();
      v += ", qop=auth, nc=00000001, cnonce=\"" + cnonce + "\", response=\"" + md5(ha1 + ":" + nonce + ":00000001:" + cnonce + ":auth:" + ha2) + "\"";
    } else {
      v += ", response=\"" + digestResponse(user, realm, pass, nonce, method, uri) + "\"";
    }
    return opaque == null ? v : v + ", opaque=\"" + opaque + "\"";
  }

  /** The Digest MD5 response without qop. */
  public static String digestResponse(String user, String realm, String pass, String nonce, String method, String uri) {
    return md5(md5(user + ":" + realm + ":" + pass) + ":" + nonce + ":" + md5(method + ":" + uri));
  }

  public static String md5(String s) {
    try {
      StringBuilder b = new StringBuilder();
      for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
      return b.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public static String rand() { return Long.toHexString(RND.nextLong() & Long.MAX_VALUE); }
}
