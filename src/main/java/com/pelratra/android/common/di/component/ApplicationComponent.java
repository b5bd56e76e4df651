/*
 * Declares the singleton-scoped root component built from ApplicationModule. It injects activities
 * and exposes the event bus, the per-feature stores, preferences and JSON storage, the network
 * client and the router as provision methods. Dependent components such as AuthComponent and
 * AccountComponent list this component as a dependency rather than its module, so these methods
 * are how they reach the shared objects.
 */
package com.pelratra.android.common.di.component;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.common.di.module.ApplicationModule;
import com.pelratra.android.common.eventbus.EventBus;
import com.pelratra.android.router.RouterInterface;

import dagger.Component;

import javax.inject.Singleton;

import model.account.store.AccountStore;
import model.authenticate.store.AuthStore;
import model.cdr.store.CDRStore;
import model.channel.store.ChannelStore;
import model.chat.store.ChatStore;
import model.common.network.NetworkClientInterface;
import model.common.store.JsonStorageInterface;
import model.common.store.PreferencesInterface;
import model.contact.store.ContactStore;
import model.device.store.DeviceStore;
import model.task.store.TaskStore;
import model.user.store.UserStore;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    // Overload resolution uses the argument's static type, so pass the most specific activity
    // reference.
    void inject(MainActivity mainActivity);
    void inject(BaseActivity baseActivity);

    Application application();
    EventBus eventBus();

    AuthStore authStore();
    AccountStore accountStore();
    UserStore userStore();
    DeviceStore deviceStore();
    CDRStore cdrStore();
    ContactStore contactStore();
    TaskStore taskStore();
    ChatStore chatStore();
    ChannelStore channelStore();

    PreferencesInterface preferencesInterface();
    JsonStorageInterface jsonStorageInterface();
    NetworkClientInterface networkClient();
    RouterInterface router();
}
