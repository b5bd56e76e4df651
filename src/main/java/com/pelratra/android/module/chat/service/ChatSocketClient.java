/*
 * Connects to the chat backend over SocketCluster and forwards new conversation messages to the
 * app event bus. The constructor builds the socket from the api_url string resource plus
 * "/socketcluster/", installs a listener and sets the auth token from AuthStore; startConnection
 * then opens the connection asynchronously. Work is chained through callbacks: a successful
 * authentication subscribes to the per-user channel, a successful subscription registers the
 * message listener, and each "new_conversation_message" message is posted as a ChatMessageReceived
 * event. disconnect unsubscribes the channel, if one was created, before closing the socket.
 */
package com.pelratra.android.module.chat.service;

import com.pelratra.android.R;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.common.events.ChatMessageReceived;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;

import io.github.sac.BasicListener;
import io.github.sac.Socket;

import java.util.List;
import java.util.Map;

import model.authenticate.store.AuthStore;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatSocketClient {

    private static final String TAG = "ChatSocketClient";

    private Socket socket;

    private final AuthStore authStore;

    /**
     * Used for the api_url string resource and for reaching the application event bus when a
     * message arrives.
     */
    private BaseActivity ctx;

    /**
     * Stays null until authentication succeeds and subscribeToChannels runs, so disconnect must
     * check it before unsubscribing.
     */
    private Socket.Channel userSocketChannel;

    private String accountId;
    private String userId;
    /**
     * Message type value compared against the "type" field of each channel message; messages of
     * other types are ignored.
     */
    private String SOCKET_EVENTS_NEW_CONVERSATION_MESSAGE = "new_conversation_message";


    public ChatSocketClient(AuthStore authStore, BaseActivity ctx, String accountId, String userId) {

        this.authStore = authStore;
        this.ctx = ctx;
        this.accountId = accountId;
        this.userId = userId;

        // The socket is only created here, not connected; nothing is sent until startConnection
        // calls connectAsync.
        this.socket = new Socket(ctx.getString(R.string.api_url) + "/socketcluster/");
        this.socket.setListener(new BasicListener() {
            @Override
            public void onConnected(Socket socket, Map<String, List<String>> headers) {
                System.out.println("Connected to endpoint");
            }

            @Override
            public void onDisconnected(Socket socket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
                System.out.println("Disconnected from end-point");
            }

            @Override
            public void onConnectError(Socket socket, WebSocketException exception) {
                System.out.println("Got connect error " + exception);
            }

            @Override
            public void onAuthentication(Socket socket, Boolean status) {
                // Channel subscription is chained to a true authentication status, so a rejected
                // or missing token leaves the client connected but subscribed to nothing.
                if (status) {
                    System.out.println("socket is authenticated");
                    subscribeToChannels();
                } else {
                    System.out.println("Authentication is required (optional)");
                }
            }

            @Override
            public void onSetAuthToken(String token, Socket socket) {
                System.out.println("Token is set");
            }
        });
        // The token is set before connectAsync can be called, so it is already in place when the
        // connection authenticates.
        this.socket.setAuthToken(authStore.getToken());
    }

    public void startConnection() {
        if(socket != null) {
            socket.connectAsync();
        }
    }

    /**
     * Unsubscribes the user channel and closes the socket.
     */
    public void disconnect() {

        // Returns quietly when there is no socket, so calling disconnect more than once does not
        // fail on that check.
        if(socket == null) return;

        if(userSocketChannel != null) {
            userSocketChannel.unsubscribe();
        }
        socket.disconnect();
    }

    private void subscribeToChannels() {

        if(socket == null) return;

        // Channel name is account id and user id joined by a slash, e.g. accountId "a1" and userId
        // "u7" give "a1/u7".
        userSocketChannel = socket.createChannel(String.format("%s/%s", accountId, userId));
        userSocketChannel.subscribe((channelName, error, data) -> {
            // Listeners are registered only when the subscribe callback reports no error; on error
            // the channel stays subscribed-or-not with no message handling.
            if (error == null) {
                System.out.println("Subscribed to channel " + channelName + " successfully");
                registerListeners();
            }
        });
    }

    private void registerListeners() {

        userSocketChannel.onMessage((channelName, message) -> {
            try {
                // The "data" object is read before the type is checked, so any message without a
                // "data" object throws JSONException even if its type would have been ignored.
                JSONObject json = (JSONObject) message;
                JSONObject data = json.getJSONObject("data");
                String type = json.getString("type");

                if (type.equals(SOCKET_EVENTS_NEW_CONVERSATION_MESSAGE)) {
                    ChatMessageReceived event = new ChatMessageReceived(data);

                    ctx.getApp().getApplicationComponent().eventBus().post(event);
                }
            } catch (JSONException e) {
                // Malformed messages are only printed; the listener keeps running and the message
                // is dropped.
                e.printStackTrace();
            }

        });
    }

}
