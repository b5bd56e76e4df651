/*
 * Callback for an operation's result or the exception it failed with.
 */
package com.pelratra.android.common.interfaces;

public interface Completion<T> {
    void onSuccess(T results);

    void onFailure(Exception error);
}
