/*
 * Contract for opening an app URI, with the given activity starting any screen that results.
 */
package com.pelratra.android.router;

import android.app.Activity;
import android.net.Uri;

public interface RouterInterface {
    void openUri(Activity activity, Uri uri);
}
