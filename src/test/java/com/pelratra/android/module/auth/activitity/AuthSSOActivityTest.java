/*
 * Tests single sign-on. The SSO button on the login screen opens a screen with a web view.
 * postAccounts then does the web page's part: it reads the page the web view last loaded, takes
 * the account list from it, puts extra entries in front and posts the resulting JSON through the
 * page's script interface. The tests cover choosing between two accounts, one account with no
 * dialog, a saved account that is refused, leaving mid-load, and token renewal from the main
 * screen. A successful sign-in runs SSO screen, splash screen, main screen and leaves the seeded
 * account, the seeded user and the "azure" type in the stores.
 */
package com.pelratra.android.module.auth.activitity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.module.auth.interfaces.PostMessageSSOWebInterface;

import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AuthSSOActivityTest {

    /**
     * The seeded account and user that a successful sign-in must end with.
     */
    private static final String ACCOUNT = "3f1c2a0e9b8d4c7a8e6f5d4c3b2a1900";
    private static final String ANNA = "5b7e0c1d2a3f4b6c8d9e0f1a2b3c4d01";
    /**
     * One extra account entry that ends in a comma, so it can stand before the page's own entries
     * inside the array. Its account id, "0", is the value the refused test saves.
     */
    private static final String OTHER = "{\"account_id\":\"0\",\"owner_id\":\"0\",\"name\":\"Other\",\"auth_token\":\"0\"},";

    @Before
    public void startBackend() {
        BackendServer.launch().reset();
    }

    /** Does the page's part: posts, from another thread, the page's accounts after the given ones. */
    private static Activity postAccounts(Activity sso, String before) throws Exception {
        WebView webView = sso.findViewById(R.id.webView);
        // The \A delimiter makes Scanner return the whole stream as one token.
        String page = new Scanner(new URL(shadowOf(webView).getLastLoadedUrl()).openStream())
                .useDelimiter("\\A").next();
        // With (?s), dots also match line breaks. The regex replaces the whole page with the array
        // content found inside stringify([...]), with before put in front. For example,
        // stringify([{a}]) with OTHER gives [OTHER's entry,{a}], and with "" it gives [{a}]. If
        // the pattern does not match, the page is left unchanged.
        String json = page.replaceAll("(?s).*stringify\\(\\[(.*)\\]\\).*", "[" + before + "$1]");
        PostMessageSSOWebInterface page2app =
                (PostMessageSSOWebInterface) shadowOf(webView).getJavascriptInterface("SSOInterface");
        // Posted from another thread, as a page's script reaches a JavaScript interface off the
        // main thread. join makes sure the message has been posted before returning.
        Thread thread = new Thread(() -> page2app.postMessage(json));
        thread.start();
        thread.join();
        return sso;
    }

    /**
     * Opens the login screen, presses the SSO button and returns the screen that button launches.
     */
    private static Activity ssoScreen() {
        Activity login = Screens.start(AuthActivity.class);
        login.findViewById(R.id.authenticateSSOButton).performClick();
        return Screens.next(login);
    }

    private static void assertSignedInOnMainScreen(Activity sso) {
        // The SSO screen leads to the splash screen, which leads to the main screen.
        assertTrue(Screens.next(Screens.next(sso)) instanceof MainActivity);
        ApplicationComponent app = Application.get().getApplicationComponent();
        assertEquals(ACCOUNT, app.accountStore().getCurrentAccount().getId());
        assertEquals(ANNA, app.userStore().getCurrentUser().getId());
        assertEquals("azure", app.authStore().getSSOType());
    }

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void choosingOneOfTwoAccountsSignsInWithIt() throws Exception {
        Activity sso = postAccounts(ssoScreen(), OTHER);
        // Two accounts, so the chooser dialog is shown.
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 1 is the page's own account, because OTHER was put first at index 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertSignedInOnMainScreen(sso);
    }

    @Test
    public void refusedSavedAccountStillLeavesTheChooserToSignInWithTheOther() throws Exception {
        // The saved account id matches OTHER, so the screen tries that account first.
        Application.get().getApplicationComponent().authStore().setSSOAuthentication("azure", "0");
        Activity sso = postAccounts(ssoScreen(), OTHER);
        // The back end refuses the saved account's token: the spinner goes and no screen follows.
        Wait.until(() -> sso.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        // No screen was started after the refusal.
        assertNull(shadowOf(sso).peekNextStartedActivity());
        // The chooser is still open, and item 1 is the page's account.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertSignedInOnMainScreen(sso);
    }

    @Test
    public void leavingWhileTheAccountLoadsNeitherCrashesNorMovesOn() throws Exception {
        Activity sso = postAccounts(ssoScreen(), "");
        // The page's message is handled: the account is selected and its details requested.
        ShadowLooper.idleMainLooper();
        Screens.end();
        // The user store fills from the account's answer only after the screen has been closed.
        Wait.until(() -> Application.get().getApplicationComponent().userStore().getCurrentUser() != null);
        assertNull(shadowOf(sso).getNextStartedActivity());
    }

    @Test
    public void singleAccountSignsInWithoutDialog() throws Exception {
        Activity sso = postAccounts(ssoScreen(), "");
        assertSignedInOnMainScreen(sso);
        // With one account no dialog was created, so the latest dialog is null.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void expiredSsoTokenIsRenewedWithSavedAccountAndScreenCloses() throws Exception {
        ApplicationComponent app = Application.get().getApplicationComponent();
        // A user and account already stored, as an earlier login would have left them.
        Screens.storeSignedInUser();
        app.authStore().setSSOAuthentication("azure", ACCOUNT);
        // So that the phone tab starts no permission request over the token renewal screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);

        // The main screen starts the SSO screen, which then receives the page's accounts with
        // OTHER in front.
        Activity main = Screens.start(MainActivity.class);
        Activity sso = postAccounts(Screens.next(main), OTHER);
        // The screen finishes itself without starting another, and the main screen stays under it.
        Wait.until(sso::isFinishing);
        assertNull(shadowOf(sso).getNextStartedActivity());
        // The expiry time is in seconds, so the current time is divided by 1000 before comparing.
        assertTrue(app.authStore().getTokenExpiresAt() > System.currentTimeMillis() / 1000);
    }
}
