/*
 * Opens the screen for a URI through the router, inside the attached view's parent activity, with
 * one instance per activity scope.
 */
package com.pelratra.android.module.phone.presenter;

import android.net.Uri;

import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.router.RouterInterface;

import javax.inject.Inject;

@PerActivity
public class IncomingCallPresenter extends BasePresenter<IncomingCallPresenter.ViewInterface> {

    private static final String TAG = "IncomingCall";

    @Inject
    public IncomingCallPresenter(RouterInterface router) {
        super(router);
    }

    public void showScreenForUri(Uri uri) {
        // Needs an attached view; with none, getView() returns no activity to open from.
        getRouter().openUri(getView().getParentActivity(), uri);
    }

    public interface ViewInterface extends BasePresenter.ViewInterface {
        void showLoading();
        void hideLoading();
    }
}
