/*
 * Implements NetworkClientInterface by building a Retrofit ApiService once in the constructor and
 * forwarding each call to it. Every request passes through two OkHttp interceptors: a header
 * logger, then one that sets timeouts and swaps in JSON headers plus the current token read from
 * the shared AuthStore. The call adapter subscribes every call on the RxJava io scheduler, and
 * every method except authorize adds observeOn so results reach subscribers on the Android main
 * thread. Methods that send a crossbar body wrap it in DataRequest; task and conversation methods
 * pass their request objects as they are.
 */
package com.pelratra.android.common.network.client;

import android.content.Context;

import com.pelratra.android.R;
import com.pelratra.android.common.utils.StringUtil;

import java.util.concurrent.TimeUnit;

import model.account.entity.AccountEntity;
import model.authenticate.entity.AuthEntity;
import model.authenticate.request.AuthRequest;
import model.authenticate.store.AuthStore;
import model.cdr.entity.CDREntity;
import model.channel.entity.ChannelEntity;
import model.chat.entity.ConversationEntity;
import model.chat.entity.ConversationMessageEntity;
import model.chat.request.CreateConversationMessageRequest;
import model.chat.request.CreateConversationRequest;
import model.common.network.NetworkClientInterface;
import model.common.network.response.ArrayResponse;
import model.common.network.response.SingleResponse;
import model.common.request.DataRequest;
import model.contact.entity.ContactEntity;
import model.device.entity.DeviceEntity;
import model.device.request.CreateDeviceRequest;
import model.device.request.UpdatePushTokenRequest;
import model.task.entity.TaskEntity;
import model.task.request.CreateTaskRequest;
import model.user.entity.QuickCallEntity;
import model.user.entity.UserEntity;
import model.user.request.UpdateCallForwardRequest;
import model.user.request.UpdateDoNotDisturbRequest;
import model.user.request.UpdateProfileRequest;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkClient implements NetworkClientInterface {

    private static final String TAG = "NetworkClient";

    private final ApiService service;

    /**
     * This is the same AuthStore instance that Model exposes through getAuthStore. The interceptor
     * reads its token on each request, so a new login takes effect without rebuilding the client.
     */
    private final AuthStore authStore;

    public NetworkClient(AuthStore authStore, Context context) {
        this.authStore = authStore;
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies carry credentials and auth tokens, so only headers are logged
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        final String apiUrl = context.getString(R.string.api_url);

        // Interceptors run in the order they are added, so the logger sees the request before the
        // second interceptor replaces its headers. The logged request headers therefore lack the
        // JSON headers and X-Auth-Token, while the response is logged as it returns.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(chain -> {
                    // Both timeouts are set to 30 seconds on this chain, and they apply to the
                    // request proceeded through it.
                    chain = chain.withReadTimeout(30, TimeUnit.SECONDS);
                    chain = chain.withConnectTimeout(30, TimeUnit.SECONDS);
                    // The token is read on every request rather than once, so whatever the store
                    // holds at send time is used. Before login it may be null or empty, and then
                    // no token header is added.
                    final String authToken = authStore.getToken();
                    Request request = chain.request();
                    // headers(...) replaces the whole header set, so any header already on the
                    // request is dropped and only those from getJsonHeader remain.
                    request = request.newBuilder().headers(getJsonHeader(authToken)).build();
                    return chain.proceed(request);
                });

        // createWithScheduler(Schedulers.io()) makes every Observable from the service subscribe
        // on the io scheduler, so the HTTP call itself runs on an io thread. Gson converts the
        // bodies in both directions.
        service = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build()
                .create(ApiService.class);
    }

    /**
     * Builds the fixed JSON Content-Type and Accept headers, and adds X-Auth-Token only for a
     * non-empty token. With "abc" the result has three headers; with null or "" it has only two.
     */
    private static Headers getJsonHeader(String authToken) {
        final Headers.Builder builder = new Headers.Builder();
        builder.add("Content-Type", "application/json");
        builder.add("Accept", "application/json");
        if (authToken != null && !authToken.isEmpty()) {
            builder.add("X-Auth-Token", authToken);
        }
        return builder.build();
    }

    @Override
    public Observable<SingleResponse<AuthEntity>> authorize(String username, String password, String accountName) {
        final AuthRequest authRequest = new AuthRequest();
        authRequest.setAccountName(accountName);
        // Username and password are joined with a colon, so "ann" and "pw" become "ann:pw", and
        // that string goes through StringUtil.stringToMD5. Only its result and the account name
        // are set on the request.
        authRequest.setCredentials(StringUtil.stringToMD5(username + ":" + password));
        DataRequest<AuthRequest> dataRequest = new DataRequest<>();
        dataRequest.setData(authRequest);
        // Unlike the other methods, this one adds no observeOn, so the Observable emits on the io
        // scheduler thread. A subscriber that touches views must switch threads itself.
        return service.authorize(dataRequest);
    }

    @Override
    public Observable<SingleResponse<AccountEntity>> getAccountDetails(String accountId) {
        // Each pass-through method only adds observeOn(mainThread). The request still runs on the
        // io scheduler set by the call adapter, and errors such as HTTP failures also arrive on
        // the main thread.
        return service.getAccountDetails(accountId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ArrayResponse<UserEntity>> getUsers(String accountId) {
        return service.getUsers(accountId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<UserEntity>> getUserDetails(String accountId, String userId) {
        return service.getUserDetails(accountId, userId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<QuickCallEntity>> quickCall(String accountId, String userId, String phoneNumber) {
        return service.quickCall(accountId, userId, phoneNumber).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ArrayResponse<DeviceEntity>> getUserDevices(String accountId, String userId) {
        return service.getUserDevices(accountId, userId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<DeviceEntity>> createDevice(String accountId, CreateDeviceRequest createDeviceRequest) {
        // Wrapped in DataRequest because ApiService.createDevice declares a DataRequest body.
        final DataRequest<CreateDeviceRequest> dataRequest = new DataRequest<>();
        dataRequest.setData(createDeviceRequest);
        return service.createDevice(accountId, dataRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<DeviceEntity>> getDeviceDetails(String accountId, String deviceId) {
        return service.getDeviceDetails(accountId, deviceId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ArrayResponse<ContactEntity>> getContacts(String accountId) {
        return service.getContacts(accountId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ArrayResponse<TaskEntity>> getTasks(String accountId) {
        return service.getTasks(accountId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ArrayResponse<CDREntity>> getCDRInteractions(String accountId) {
        // The name differs from the service method it calls, getInteractions, which reads the
        // cdrs/interaction path.
        return service.getInteractions(accountId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ArrayResponse<ChannelEntity>> getActiveChannels(String accountId) {
        return service.getActiveChannels(accountId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<UserEntity>> updateUserProfile(String accountId, String userId, UpdateProfileRequest updateProfileRequest) {
        // The three user updates build the same DataRequest envelope but reach different
        // ApiService methods that share one PATCH URL.
        final DataRequest<UpdateProfileRequest> dataRequest = new DataRequest<>();
        dataRequest.setData(updateProfileRequest);
        return service.updateUserProfile(accountId, userId, dataRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<UserEntity>> updateCallForwardUser(String accountId, String userId, UpdateCallForwardRequest updateCallForwardRequest) {
        final DataRequest<UpdateCallForwardRequest> dataRequest = new DataRequest<>();
        dataRequest.setData(updateCallForwardRequest);
        return service.updateCallForwardUser(accountId, userId, dataRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<UserEntity>> updateDoNotDisturbUser(String accountId, String userId, UpdateDoNotDisturbRequest updateDoNotDisturbRequest) {
        final DataRequest<UpdateDoNotDisturbRequest> dataRequest = new DataRequest<>();
        dataRequest.setData(updateDoNotDisturbRequest);
        return service.updateDoNotDisturbUser(accountId, userId, dataRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<DeviceEntity>> updateDevicePushToken(String accountId, String deviceId, UpdatePushTokenRequest updatePushTokenRequest) {
        final DataRequest<UpdatePushTokenRequest> dataRequest = new DataRequest<>();
        dataRequest.setData(updatePushTokenRequest);
        return service.updateDevicePushToken(accountId, deviceId, dataRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<DeviceEntity>> updateDeviceCallForward(String accountId, String deviceId, UpdateCallForwardRequest updateCallForwardRequest) {
        final DataRequest<UpdateCallForwardRequest> dataRequest = new DataRequest<>();
        dataRequest.setData(updateCallForwardRequest);
        return service.updateDeviceCallForward(accountId, deviceId, dataRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<TaskEntity>> createTask(String accountId, CreateTaskRequest createTaskRequest) {
        // Task requests are passed unwrapped, matching the bare @Body in ApiService.
        return service.createTask(accountId, createTaskRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<TaskEntity>> updateTask(String accountId, String taskId, CreateTaskRequest createTaskRequest) {
        // Updating sends the same CreateTaskRequest type used for creation, addressed by taskId.
        return service.updateTask(accountId, taskId, createTaskRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ArrayResponse<ConversationEntity>> getConversations(String accountId) {
        return service.getConversations(accountId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ArrayResponse<ConversationMessageEntity>> getConversationMessages(String accountId, String conversationId) {
        return service.getConversationMessages(accountId, conversationId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<ConversationEntity>> createConversation(String accountId, CreateConversationRequest createConversationRequest) {
        return service.createConversation(accountId, createConversationRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<ConversationMessageEntity>> createConversationMessage(String accountId, String conversationId, CreateConversationMessageRequest createConversationMessageRequest) {
        return service.createConversationMessage(accountId, conversationId, createConversationMessageRequest).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<ConversationMessageEntity>> readConversationMessage(String accountId, String conversationId, String messageId) {
        // The caller sends no body; the message is chosen entirely by the three ids.
        return service.readConversationMessage(accountId, conversationId, messageId).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SingleResponse<ConversationEntity>> updateConversation(String accountId, String conversationId,
                                                                             CreateConversationRequest updateConversationRequest) {
        // The update request parameter is a CreateConversationRequest, the same type that
        // createConversation sends.
        return service.updateConversation(accountId, conversationId, updateConversationRequest).observeOn(AndroidSchedulers.mainThread());
    }
}
