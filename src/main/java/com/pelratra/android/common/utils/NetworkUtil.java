package com.pelratra.android.common.utils;

import android.content.Context;

/**
 * Network state queries for the given context.
 */
public class NetworkUtil {
    private final Context mContext;

    public NetworkUtil(Context context) {
        mContext = context;
    }
}
