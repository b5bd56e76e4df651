package io.github.sac;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the SocketCluster client socket (io.github.sac.Socket), over nv-websocket-client,
 * with only what the app calls. On connect it sends a "#handshake" with the auth token and reports
 * the answer's "isAuthenticated" to the listener; channels send "#subscribe"/"#unsubscribe" and get
 * the "data" of each "#publish" frame for their name. Requests carry a "cid", answers the same
 * "rid".
 */
public class Socket {

    private final String url;
    private BasicListener listener;
    private String authToken;
    private WebSocket ws;
    private final AtomicInteger cid = new AtomicInteger();
    private final Map<Integer, Ack> acks = new ConcurrentHashMap<>();
    private final Map<String, Channel> channels = new ConcurrentHashMap<>();

    public Socket(String url) {
        this.url = url;
    }

    public void setListener(BasicListener listener) {
        this.listener = listener;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void disconnect() {
        if (ws != null) {
            ws.disconnect();
        }
    }

    public void connectAsync() {
        try {
            ws = new WebSocketFactory().createSocket(url);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ws.addListener(new WebSocketAdapter() {
            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws JSONException {
                listener.onConnected(Socket.this, headers);
                emit("#handshake", new JSONObject().put("authToken", authToken), (name, error, data) ->
                        listener.onAuthentication(Socket.this, data instanceof JSONObject && ((JSONObject) data).optBoolean("isAuthenticated")));
            }

            @Override
            public void onConnectError(WebSocket websocket, WebSocketException exception) {
                listener.onConnectError(Socket.this, exception);
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
                listener.onDisconnected(Socket.this, serverCloseFrame, clientCloseFrame, closedByServer);
            }

            // Every text frame is parsed as a JSON object here, whereas the SocketCluster client
            // replies "#2" to the protocol's "#1" ping text; this stub sends no reply, and "#1" is
            // not JSON, so its parse throws.
            @Override
            public void onTextMessage(WebSocket websocket, String text) throws JSONException {
                JSONObject frame = new JSONObject(text);
                // Only answers (frames with "rid") and "#publish" events are handled here; a
                // server "#setAuthToken" event never reaches the listener's onSetAuthToken in this
                // stub, unlike the SocketCluster client, which stores the token and calls it.
                if (frame.has("rid")) {
                    Ack ack = acks.remove(frame.getInt("rid"));
                    if (ack != null) {
                        ack.call(null, frame.opt("error"), frame.opt("data"));
                    }
                } else if ("#publish".equals(frame.optString("event"))) {
                    JSONObject data = frame.getJSONObject("data");
                    Channel channel = channels.get(data.getString("channel"));
                    if (channel != null && channel.listener != null) {
                        channel.listener.call(channel.name, data.get("data"));
                    }
                }
            }
        });
        ws.connectAsynchronously();
    }

    public Channel createChannel(String name) {
        Channel channel = new Channel(name);
        channels.put(name, channel);
        return channel;
    }

    private void emit(String event, JSONObject data, Ack ack) throws JSONException {
        int id = cid.incrementAndGet();
        if (ack != null) {
            acks.put(id, ack);
        }
        ws.sendText(new JSONObject().put("event", event).put("cid", id).put("data", data).toString());
    }

    public class Channel {
        private final String name;
        private Emitter.Listener listener;

        Channel(String name) {
            this.name = name;
        }

        public void subscribe(Ack ack) {
            send("#subscribe", (n, error, data) -> ack.call(name, error, data));
        }

        public void unsubscribe() {
            channels.remove(name);
            send("#unsubscribe", null);
        }

        public void onMessage(Emitter.Listener listener) {
            this.listener = listener;
        }

        private void send(String event, Ack ack) {
            try {
                emit(event, new JSONObject().put("channel", name), ack);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
