/*
 * Base presenter holding an injected router and one view at a time. attachView replaces any
 * earlier view and detachView clears it, so getView returns null outside that window and callers
 * must check for it.
 */
package com.pelratra.android.common.presenter;

import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.router.RouterInterface;

/**
 * Base of the presenters: holds the router and the attached view (null when detached).
 */
public abstract class BasePresenter<V extends BasePresenter.ViewInterface> {

    private final RouterInterface router;
    private V view;

    public BasePresenter(RouterInterface router) {
        this.router = router;
    }

    public RouterInterface getRouter() {
        return router;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public interface ViewInterface {
        Activity getParentActivity();
    }
}
