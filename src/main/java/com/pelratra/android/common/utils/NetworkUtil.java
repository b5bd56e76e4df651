package com.pelratra.android.common.utils;

/**
 * The calling side's injected network helper; it has no queries yet.
 */
public class NetworkUtil {
}
