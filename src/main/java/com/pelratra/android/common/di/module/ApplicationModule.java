/*
 * Builds the app-wide stores, storage, event bus and network client once, in the constructor, and
 * hands out the same objects through @Singleton provides methods. Preferences and JSON storage are
 * created first and shared by the stores that take them. The network client is given the same
 * AuthStore that providesAuthStore returns. Only the router is constructed inside a provides
 * method, from the Application in the graph.
 */
package com.pelratra.android.common.di.module;

import android.preference.PreferenceManager;

import com.pelratra.android.Application;
import com.pelratra.android.common.eventbus.EventBus;
import com.pelratra.android.common.network.client.NetworkClient;
import com.pelratra.android.common.utils.JsonStorage;
import com.pelratra.android.common.utils.SharedPreferencesWrapper;
import com.pelratra.android.router.Router;
import com.pelratra.android.router.RouterInterface;
import com.squareup.otto.ThreadEnforcer;

import dagger.Provides;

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

@dagger.Module
public class ApplicationModule {

    /**
     * Assigned only in the constructor and returned as they are by the provides methods, so every
     * consumer of a type gets the same instance.
     */
    private Application application;
    private EventBus eventBus;
    private PreferencesInterface preferencesInterface;
    private JsonStorageInterface jsonStorageInterface;
    private AuthStore authStore;
    private AccountStore accountStore;
    private UserStore userStore;
    private DeviceStore deviceStore;
    private CDRStore cdrStore;
    private ContactStore contactStore;
    private TaskStore taskStore;
    private ChatStore chatStore;
    private ChannelStore channelStore;
    private NetworkClient networkClient;

    public ApplicationModule(Application application) {
        // Uses the app's default shared preferences. It is created first because the auth and
        // account stores below take it.
        preferencesInterface = new SharedPreferencesWrapper(PreferenceManager.getDefaultSharedPreferences(application));
        // Likewise needed before the account, user and device stores are built.
        jsonStorageInterface = new JsonStorage(application);
        // Otto's MAIN enforcer makes the bus throw if it is used off the main thread.
        this.eventBus = new EventBus(ThreadEnforcer.MAIN);
        this.authStore = new AuthStore(preferencesInterface);
        this.accountStore = new AccountStore(preferencesInterface, jsonStorageInterface);
        this.userStore = new UserStore(jsonStorageInterface);
        this.deviceStore = new DeviceStore(jsonStorageInterface);
        // These five stores are constructed without arguments.
        this.cdrStore = new CDRStore();
        this.contactStore = new ContactStore();
        this.taskStore = new TaskStore();
        this.chatStore = new ChatStore();
        this.channelStore = new ChannelStore();
        // Assigned before the network client because the next line reads this.application; moving
        // it lower would pass null.
        this.application = application;
        //init Network client
        this.networkClient = new NetworkClient(authStore, this.application);
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    EventBus providesEventBus() {
        return eventBus;
    }

    /**
     * The only provider here that constructs on each call. The component wraps it in DoubleCheck,
     * so the routers it injects are one object per component.
     */
    @Provides
    @Singleton
    RouterInterface providesRouter(Application application) {
        return new Router(application);
    }

    @Provides
    @Singleton
    AuthStore providesAuthStore() {
        return authStore;
    }

    @Provides
    @Singleton
    AccountStore providesAccountStore() {
        return accountStore;
    }

    @Provides
    @Singleton
    UserStore providesUserStore() {
        return userStore;
    }

    @Provides
    @Singleton
    DeviceStore providesDeviceStore() {
        return deviceStore;
    }

    @Provides
    @Singleton
    CDRStore providesCDRStore() {
        return cdrStore;
    }

    @Provides
    @Singleton
    ContactStore providesContactStore() {
        return contactStore;
    }

    @Provides
    @Singleton
    TaskStore providesTaskStore() {
        return taskStore;
    }

    @Provides
    @Singleton
    ChatStore providesChatStore() {
        return chatStore;
    }

    @Provides
    @Singleton
    ChannelStore providesChannelStore() {
        return channelStore;
    }

    /**
     * Returns the client built in the constructor; the Application parameter is not read.
     */
    @Provides
    @Singleton
    NetworkClientInterface providesNetworkClient(Application application) {
        return networkClient;
    }

    @Provides
    @Singleton
    PreferencesInterface preferencesInterface() {
        return preferencesInterface;
    }

    @Provides
    @Singleton
    JsonStorageInterface jsonStorageInterface() {
        return jsonStorageInterface;
    }
}
