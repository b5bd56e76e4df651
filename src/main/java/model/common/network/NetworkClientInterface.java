/*
 * Declares the remote API calls the model layer uses, each returning an RxJava 1 Observable of a
 * response wrapper: ArrayResponse for lists and SingleResponse for one entity. Every call except
 * authorize takes an account id as its first argument, and many also name a conversation, device,
 * task or user id. ChatRepository unwraps these responses with getItems and getData before caching
 * the results.
 */
package model.common.network;

import model.account.entity.AccountEntity;
import model.authenticate.entity.AuthEntity;
import model.cdr.entity.CDREntity;
import model.channel.entity.ChannelEntity;
import model.chat.entity.ConversationEntity;
import model.chat.entity.ConversationMessageEntity;
import model.chat.request.CreateConversationMessageRequest;
import model.chat.request.CreateConversationRequest;
import model.common.network.response.ArrayResponse;
import model.common.network.response.SingleResponse;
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

import rx.Observable;

public interface NetworkClientInterface {

    // Accounts

    Observable<SingleResponse<AccountEntity>> getAccountDetails(String accountId);

    // Authorization

    Observable<SingleResponse<AuthEntity>> authorize(String username,
                                                           String password,
                                                           String accountName);

    // Channels

    Observable<ArrayResponse<ChannelEntity>> getActiveChannels(String accountId);

    // Chat

    Observable<ArrayResponse<ConversationEntity>> getConversations(String accountId);
    /**
     * Returns one conversation's messages; ChatRepository files them by each message's own
     * conversation id, not by this argument.
     */
    Observable<ArrayResponse<ConversationMessageEntity>> getConversationMessages(String accountId, String conversationId);

    // Cdr
    Observable<ArrayResponse<CDREntity>> getCDRInteractions(String accountId);

    // Contacts

    Observable<ArrayResponse<ContactEntity>> getContacts(String accountId);

    // Devices

    Observable<ArrayResponse<DeviceEntity>> getUserDevices(String accountId, String userId);
    /**
     * Looks up a device by id within the account, without a user id.
     */
    Observable<SingleResponse<DeviceEntity>> getDeviceDetails(String accountId, String deviceId);

    // Tasks

    Observable<ArrayResponse<TaskEntity>> getTasks(String accountId);

    // Users

    Observable<ArrayResponse<UserEntity>> getUsers(String accountId);
    Observable<SingleResponse<UserEntity>> getUserDetails(String accountId, String userId);

    // Chat

    Observable<SingleResponse<ConversationEntity>> createConversation(String accountId, CreateConversationRequest request);
    /**
     * Sends a CreateConversationRequest for an update as well, naming the target by
     * conversationId.
     */
    Observable<SingleResponse<ConversationEntity>> updateConversation(String accountId, String conversationId, CreateConversationRequest request);
    Observable<SingleResponse<ConversationMessageEntity>> createConversationMessage(String accountId, String conversationId, CreateConversationMessageRequest request);
    /**
     * Marks a message read; ChatRepository allows the returned data to be null and skips caching
     * in that case.
     */
    Observable<SingleResponse<ConversationMessageEntity>> readConversationMessage(String accountId, String conversationId, String messageId);

    // Devices

    Observable<SingleResponse<DeviceEntity>> updateDevicePushToken(String accountId, String deviceId, UpdatePushTokenRequest request);
    /**
     * Registers a device for the account; unlike getUserDevices, no user id is passed.
     */
    Observable<SingleResponse<DeviceEntity>> createDevice(String accountId, CreateDeviceRequest request);
    /**
     * Shares UpdateCallForwardRequest with updateCallForwardUser, so device and user call-forward
     * changes send the same body type.
     */
    Observable<SingleResponse<DeviceEntity>> updateDeviceCallForward(String accountId, String deviceId, UpdateCallForwardRequest request);

    // Quick-call
    Observable<SingleResponse<QuickCallEntity>> quickCall(String accountId, String userId, String number);

    // Tasks

    Observable<SingleResponse<TaskEntity>> createTask(String accountId, CreateTaskRequest request);
    /**
     * Reuses CreateTaskRequest as the update body, naming the task by taskId.
     */
    Observable<SingleResponse<TaskEntity>> updateTask(String accountId, String taskId, CreateTaskRequest request);

    // Users

    Observable<SingleResponse<UserEntity>> updateUserProfile(String accountId, String userId, UpdateProfileRequest request);
    Observable<SingleResponse<UserEntity>> updateCallForwardUser(String accountId, String userId, UpdateCallForwardRequest request);
    Observable<SingleResponse<UserEntity>> updateDoNotDisturbUser(String accountId, String userId, UpdateDoNotDisturbRequest request);
}
