/*
 * Declares the injection entry points for the call screens, the SIP service, NetworkConnectivity
 * and Application, all backed by the three modules listed on the component.
 */
package com.pelratra.android.common.di.component;

import com.pelratra.android.Application;
import com.pelratra.android.common.di.module.ApplicationModule;
import com.pelratra.android.common.di.module.AuthModule;
import com.pelratra.android.common.di.module.EyloModule;
import com.pelratra.android.common.sip.NetworkConnectivity;
import com.pelratra.android.common.sip.SipService;
import com.pelratra.android.module.phone.activity.BaseCallActivity;
import com.pelratra.android.module.phone.activity.CallActivity;
import com.pelratra.android.module.phone.activity.IncomingCallActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, AuthModule.class, EyloModule.class})
public interface EyloComponent {

    void inject(BaseCallActivity baseActivity);

    void inject(Application application);

    void inject(CallActivity callActivity);

    void inject(IncomingCallActivity incomingCallActivity);

    void inject(SipService sipService);

    void inject(NetworkConnectivity networkConnectivity);
}
