/*
 * An injectable singleton with an empty constructor and no state.
 */
package com.pelratra.android.common.navigation;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Navigator {
    @Inject
    public Navigator() {

    }
}
