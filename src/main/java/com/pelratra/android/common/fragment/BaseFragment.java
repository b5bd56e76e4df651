/*
 * Fragment base that reaches the component through the static Application.get(), so it needs no
 * attached context. getRouter asks the component for a router on each call.
 */
package com.pelratra.android.common.fragment;

import androidx.fragment.app.Fragment;

import com.pelratra.android.Application;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.router.RouterInterface;

/**
 * Base of the app's fragments: access to the application component and the router.
 */
public class BaseFragment extends Fragment {

    protected ApplicationComponent getApplicationComponent() {
        return Application.get().getApplicationComponent();
    }

    protected RouterInterface getRouter() {
        return getApplicationComponent().router();
    }
}
