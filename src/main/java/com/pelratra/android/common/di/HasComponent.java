/*
 * Lets a class expose the dependency component of type C that it holds.
 */
package com.pelratra.android.common.di;

public interface HasComponent<C> {
    C getComponent();
}
