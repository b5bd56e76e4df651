/*
 * Bridges a WebView page to native code: the page calls postMessage from JavaScript, and the
 * response string is passed on unparsed to the callback given at construction.
 */
package com.pelratra.android.module.auth.interfaces;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class PostMessageSSOWebInterface {

  public interface SSOCallbackInterface {
    void didReceiveAccounts(String accountsJson);
  }

  public SSOCallbackInterface ssoCallbackInterface;


  public PostMessageSSOWebInterface(SSOCallbackInterface ssoCallbackInterface) {
    this.ssoCallbackInterface = ssoCallbackInterface;
  }

  /**
   * The annotation exposes this method to page JavaScript; WebView calls it on a background
   * thread, not the UI thread.
   */
  @JavascriptInterface
  public void postMessage(String response) {
    // The response carries auth tokens, so only note its arrival
    Log.d("SSO", "Received SSO accounts message");

    // Throws if the callback field is null.
    ssoCallbackInterface.didReceiveAccounts(response);
  }
}
