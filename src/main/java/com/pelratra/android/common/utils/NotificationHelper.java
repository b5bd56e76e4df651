package com.pelratra.android.common.utils;

/**
 * The calling side's injected notification helper; nothing is posted through it yet.
 */
public class NotificationHelper {
}
