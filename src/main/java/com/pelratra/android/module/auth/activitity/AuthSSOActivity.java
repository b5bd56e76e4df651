package com.pelratra.android.module.auth.activitity;

import com.pelratra.android.common.activity.BaseActivity;

/**
 * Single sign-on screen; its content comes with the SSO login.
 */
public class AuthSSOActivity extends BaseActivity {

    /**
     * Boolean extra: renew the token of the logged-in SSO user, then close.
     */
    public static final String EXTRA_REFRESHING_TOKEN = "refreshing_token";

    String ssoProvider;
}
