package com.pelratra.android.common.calling;

/**
 * The call screens' injected notifications of calls; nothing is posted through it yet.
 */
public class CallNotifications {
}
