/*
 * Declares the REST endpoints as Retrofit methods, each returning an RxJava Observable of a
 * SingleResponse or ArrayResponse wrapper; no request is made until NetworkClient builds an
 * implementation and a caller subscribes. Paths fall into two families: the /crossbar/v2 endpoints
 * that send a body wrap it in DataRequest, while the /v1 endpoints that send a body take the
 * request object directly. Every path begins with a slash, so Retrofit resolves it against the
 * host root of the base URL and drops any path the base URL carries.
 */
package com.pelratra.android.common.network.client;

import model.account.entity.AccountEntity;
import model.authenticate.entity.AuthEntity;
import model.authenticate.request.AuthRequest;
import model.cdr.entity.CDREntity;
import model.channel.entity.ChannelEntity;
import model.chat.entity.ConversationEntity;
import model.chat.entity.ConversationMessageEntity;
import model.chat.request.CreateConversationMessageRequest;
import model.chat.request.CreateConversationRequest;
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface ApiService {

    /**
     * Sent before a token exists, so NetworkClient's interceptor adds no X-Auth-Token header
     * unless the auth store already holds one.
     */
    @PUT("/crossbar/v2/user_auth")
    Observable<SingleResponse<AuthEntity>> authorize(@Body DataRequest<AuthRequest> authRequest);

    @GET("/crossbar/v2/accounts/{accountId}")
    Observable<SingleResponse<AccountEntity>> getAccountDetails(@Path("accountId") String accountId);

    /**
     * The paginate=false query is part of the fixed path and is sent on every call alongside the
     * substituted accountId.
     */
    @GET("/crossbar/v2/accounts/{accountId}/users?paginate=false")
    Observable<ArrayResponse<UserEntity>> getUsers(@Path("accountId") String accountId);

    @GET("/crossbar/v2/accounts/{accountId}/users/{userId}")
    Observable<SingleResponse<UserEntity>> getUserDetails(@Path("accountId") String accountId, @Path("userId") String userId);

    /**
     * The phone number is a path segment, so Retrofit escapes characters such as spaces, '/' and
     * '%' in it; a value like "555 0100" therefore travels as a single segment.
     */
    @GET("/crossbar/v2/accounts/{accountId}/users/{userId}/quickcall/{phoneNumber}")
    Observable<SingleResponse<QuickCallEntity>> quickCall(@Path("accountId") String accountId, @Path("userId") String userId, @Path("phoneNumber") String phoneNumber);

    @GET("/crossbar/v2/accounts/{accountId}/users/{userId}/devices")
    Observable<ArrayResponse<DeviceEntity>> getUserDevices(@Path("accountId") String accountId, @Path("userId") String userId);

    @GET("/crossbar/v2/accounts/{accountId}/devices/{deviceId}")
    Observable<SingleResponse<DeviceEntity>> getDeviceDetails(@Path("accountId") String accountId, @Path("deviceId") String deviceId);

    /**
     * Creation uses PUT on the devices collection path, with the new device wrapped in
     * DataRequest; the created DeviceEntity comes back in a SingleResponse.
     */
    @PUT("/crossbar/v2/accounts/{accountId}/devices")
    Observable<SingleResponse<DeviceEntity>> createDevice(@Path("accountId") String accountId, @Body DataRequest<CreateDeviceRequest> request);

    /**
     * The /v1 paths resolve against the same base URL host as the crossbar paths; only the path
     * prefix differs.
     */
    @GET("/v1/accounts/{accountId}/contacts")
    Observable<ArrayResponse<ContactEntity>> getContacts(@Path("accountId") String accountId);

    @GET("/v1/accounts/{accountId}/tasks")
    Observable<ArrayResponse<TaskEntity>> getTasks(@Path("accountId") String accountId);

    @GET("/crossbar/v2/accounts/{accountId}/cdrs/interaction")
    Observable<ArrayResponse<CDREntity>> getInteractions(@Path("accountId") String accountId);

    @GET("/crossbar/v2/accounts/{accountId}/channels?paginate=false")
    Observable<ArrayResponse<ChannelEntity>> getActiveChannels(@Path("accountId") String accountId);

    @GET("/v1/accounts/{accountId}/conversations")
    Observable<ArrayResponse<ConversationEntity>> getConversations(@Path("accountId") String accountId);

    @GET("/v1/accounts/{accountId}/conversations/{conversationId}/messages")
    Observable<ArrayResponse<ConversationMessageEntity>> getConversationMessages(@Path("accountId") String accountId,
                                                                                 @Path("conversationId") String conversationId);

    /**
     * These three PATCH methods target the same user URL and differ only in body type. Gson writes
     * just the fields of the given request class and leaves out null ones, so each call carries
     * only the fields its class holds.
     */
    @PATCH("/crossbar/v2/accounts/{accountId}/users/{userId}")
    Observable<SingleResponse<UserEntity>> updateUserProfile(@Path("accountId") String accountId, @Path("userId") String userId, @Body DataRequest<UpdateProfileRequest> request);

    @PATCH("/crossbar/v2/accounts/{accountId}/users/{userId}")
    Observable<SingleResponse<UserEntity>> updateCallForwardUser(@Path("accountId") String accountId, @Path("userId") String userId, @Body DataRequest<UpdateCallForwardRequest> request);

    @PATCH("/crossbar/v2/accounts/{accountId}/users/{userId}")
    Observable<SingleResponse<UserEntity>> updateDoNotDisturbUser(@Path("accountId") String accountId, @Path("userId") String userId, @Body DataRequest<UpdateDoNotDisturbRequest> request);

    /**
     * Push-token and call-forward updates for a device also share one PATCH URL, and the
     * call-forward body class is the same one used for users.
     */
    @PATCH("/crossbar/v2/accounts/{accountId}/devices/{deviceId}")
    Observable<SingleResponse<DeviceEntity>> updateDevicePushToken(@Path("accountId") String accountId, @Path("deviceId") String deviceId, @Body DataRequest<UpdatePushTokenRequest> request);

    @PATCH("/crossbar/v2/accounts/{accountId}/devices/{deviceId}")
    Observable<SingleResponse<DeviceEntity>> updateDeviceCallForward(@Path("accountId") String accountId, @Path("deviceId") String deviceId, @Body DataRequest<UpdateCallForwardRequest> request);

    /**
     * Task bodies are sent bare, not wrapped in DataRequest, and updateTask sends the same
     * CreateTaskRequest type with PUT to the task's own path.
     */
    @POST("/v1/accounts/{accountId}/tasks")
    Observable<SingleResponse<TaskEntity>> createTask(@Path("accountId") String accountId, @Body CreateTaskRequest body);

    @PUT("/v1/accounts/{accountId}/tasks/{taskId}")
    Observable<SingleResponse<TaskEntity>> updateTask(@Path("accountId") String accountId, @Path("taskId") String taskId, @Body CreateTaskRequest body);

    @POST("/v1/accounts/{accountId}/conversations")
    Observable<SingleResponse<ConversationEntity>> createConversation(@Path("accountId") String accountId, @Body CreateConversationRequest body);

    @POST("/v1/accounts/{accountId}/conversations/{conversationId}/messages")
    Observable<SingleResponse<ConversationMessageEntity>> createConversationMessage(@Path("accountId") String accountId,
                                                                                    @Path("conversationId") String conversationId,
                                                                                    @Body CreateConversationMessageRequest body);

    @PATCH("/v1/accounts/{accountId}/conversations/{conversationId}/messages/{messageId}/read")
    Observable<SingleResponse<ConversationMessageEntity>> readConversationMessage(@Path("accountId") String accountId,
                                                                                  @Path("conversationId") String conversationId,
                                                                                  @Path("messageId") String messageId);
    /**
     * Updating a conversation reuses CreateConversationRequest, sent with PUT to the
     * conversation's own path.
     */
    @PUT("/v1/accounts/{accountId}/conversations/{conversationId}")
    Observable<SingleResponse<ConversationEntity>> updateConversation(@Path("accountId") String accountId,
                                                                      @Path("conversationId") String conversationId,
                                                                      @Body CreateConversationRequest body);
}
