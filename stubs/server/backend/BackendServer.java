package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import fi.iki.elonen.NanoWSD;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import pbx.Pbx;
import pbx.PbxCall;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

/**
 * Local stand-in for the app's hosted back end: one account's data in memory from a JSON seed file
 * (never written back), each route of the app's ApiService doing its work on that data. HTTP and
 * WebSocket on one port of 127.0.0.1.
 *
 * <p>{@code bash stubs/server/run.sh [port] [seed]} (defaults 8765, stubs/server/seed.json) runs
 * {@link #main}; tests call {@link #launch()} (one server per port and JVM) and {@link #reset()}
 * (seed reloaded, tokens and PBX calls forgotten). launch also starts the PBX stand-in ({@link #pbx()})
 * on UDP 127.0.0.1:{@link #SIP_PORT}, where devices register with their "sip" username and password;
 * its calls are the account's active channels and, once ended, call records.
 *
 * <p>Seed: "account" and the lists "users" (each with "credentials", the md5 hex of
 * username:password the app sends), "devices" (each with its user's "owner_id"), "contacts",
 * "cdrs", "tasks", "conversations" and "messages", keyed as the app's model entities.
 *
 * <p>HTTP: answers are {@code {"data": ...}}, errors {@code {"errors": [{status, title, detail}],
 * "message"}}. v2 bodies are read from their "data", v1 bodies as they are. Every route but
 * user_auth and /sso needs a valid X-Auth-Token (401 otherwise); unknown account or record ids are 404.
 * <pre>
 * PUT   /crossbar/v2/user_auth                      {data:{credentials, account_name}} -> {auth_token, data:{account_id, owner_id, language}}; 401 if wrong
 * GET   /sso/{provider}                             HTML page handing SSOInterface.postMessage [{account_id, owner_id, name, auth_token}]
 * GET   /crossbar/v2/accounts/{a}                   account
 * GET   /crossbar/v2/accounts/{a}/users             users
 * GET   /crossbar/v2/accounts/{a}/users/{u}         user
 * PATCH /crossbar/v2/accounts/{a}/users/{u}         merges the body into the user
 * GET   /crossbar/v2/accounts/{a}/users/{u}/devices the user's devices
 * GET   /crossbar/v2/accounts/{a}/users/{u}/quickcall/{n}  {outbound_callee_id_number}; the PBX rings the user's registered devices from n
 * PUT   /crossbar/v2/accounts/{a}/devices           creates a device of the caller
 * GET   /crossbar/v2/accounts/{a}/devices/{d}       device
 * PATCH /crossbar/v2/accounts/{a}/devices/{d}       merges the body into the device
 * GET   /crossbar/v2/accounts/{a}/cdrs/interaction  the seed's call records, then one per ended PBX call
 * GET   /crossbar/v2/accounts/{a}/channels          one channel per PBX call not ended, from its device's side
 * GET   /v1/accounts/{a}/contacts                   contacts
 * GET   /v1/accounts/{a}/tasks                      tasks
 * POST  /v1/accounts/{a}/tasks                      creates a task
 * PUT   /v1/accounts/{a}/tasks/{t}                  merges the body into the task
 * GET   /v1/accounts/{a}/conversations              the caller's conversations, each with its last_message
 * POST  /v1/accounts/{a}/conversations              {name, members} creates one with the caller as owner and member
 * PUT   /v1/accounts/{a}/conversations/{c}          merges the body into the conversation
 * GET   /v1/accounts/{a}/conversations/{c}/messages messages
 * POST  /v1/accounts/{a}/conversations/{c}/messages {message} creates one and publishes it to the other members
 * PATCH /v1/accounts/{a}/conversations/{c}/messages/{m}/read  adds the caller to read_by
 * </pre>
 *
 * <p>WebSocket (the app's /socketcluster/): JSON text frames; an answer's "rid" is its request's "cid".
 * <pre>
 * {"event":"#handshake","cid":1,"data":{"authToken":"TOKEN"}}          -> {"rid":1,"data":{"isAuthenticated":true|false}}
 * {"event":"#subscribe"|"#unsubscribe","cid":2,"data":{"channel":"ACCOUNT_ID/USER_ID"}} -> {"rid":2}
 * server to subscribers of each other member's channel when a message is created:
 * {"event":"#publish","data":{"channel":"ACCOUNT_ID/USER_ID","data":{"type":"new_conversation_message","data":MESSAGE}}}
 * </pre>
 */
public class BackendServer extends NanoWSD implements ServerControl {

    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    /** The PBX stand-in's port, as the app's sip_server string has it. */
    public static final int SIP_PORT = 5070;

    private static final String JSON = "application/json; charset=utf-8";
    private static final DateTimeFormatter ISO_MILLIS =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Seconds from year 0 to 1970: the app's timestamps are Gregorian seconds. */
    private static final long GREGORIAN_OFFSET = 62167219200L;

    /** Servers started by {@link #launch} through this class loader, by port. */
    private static final Map<Integer, BackendServer> RUNNING = new ConcurrentHashMap<>();

    private final int port;
    private final String seedPath;
    private Pbx pbx;

    // In-memory data, guarded by "this".
    private JsonObject account;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, JsonObject> contacts = new LinkedHashMap<>();
    private final Map<String, JsonObject> cdrs = new LinkedHashMap<>();
    private final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    private final Map<String, JsonObject> conversations = new LinkedHashMap<>();
    private final Map<String, JsonObject> messages = new LinkedHashMap<>();
    /** auth token -> user id */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    /** socket channel name -> subscribed sockets */
    private final Map<String, Set<ClientSocket>> subscribers = new ConcurrentHashMap<>();

    public BackendServer(int port, String seedPath) throws IOException {
        super("127.0.0.1", port);
        this.port = port;
        this.seedPath = seedPath;
        loadSeed();
    }

    // ---------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String seed = args.length > 1 ? args[1] : DEFAULT_SEED;
        launch(port, seed);
        System.out.println("Back-end stand-in listening on http://127.0.0.1:" + port + "/ (seed " + seed
                + "), PBX stand-in on udp 127.0.0.1:" + SIP_PORT);
        Thread.currentThread().join();
    }

    /** Starts the server on the default port with the default seed, or returns the running one. */
    public static BackendServer launch() {
        return launch(DEFAULT_PORT, DEFAULT_SEED);
    }

    /**
     * Starts the server, or returns the one this class loader already runs on that port, data as
     * it is. Each Robolectric sandbox loads this class anew: a server on the port started through
     * another class loader is stopped first (through the JVM-wide platform MBean server).
     */
    public static BackendServer launch(int port, String seedPath) {
        MBeanServer jvm = ManagementFactory.getPlatformMBeanServer();
        synchronized (jvm) {
            BackendServer mine = RUNNING.get(port);
            if (mine != null) {
                return mine;
            }
            try {
                ObjectName name = new ObjectName("backend:type=BackendServer,port=" + port);
                if (jvm.isRegistered(name)) {
                    jvm.invoke(name, "stop", new Object[0], new String[0]);
                }
                BackendServer server = new BackendServer(port, seedPath);
                // Read timeout 0: WebSocket connections stay open while idle.
                server.start(0, true);
                server.pbx = new Pbx(SIP_PORT, server::sipPassword);
                server.pbx.start();
                jvm.registerMBean(new StandardMBean(server, ServerControl.class), name);
                RUNNING.put(port, server);
                return server;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (JMException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void stop() {
        super.stop();
        pbx.stop();
        RUNNING.remove(port);
        try {
            ManagementFactory.getPlatformMBeanServer()
                    .unregisterMBean(new ObjectName("backend:type=BackendServer,port=" + port));
        } catch (JMException ignored) {
            // not registered
        }
    }

    /** Reloads the seed file and forgets every auth token. */
    public void reset() {
        try {
            loadSeed();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokens.clear();
        pbx.forgetCalls();
    }

    /** The PBX stand-in started with this server by {@link #launch}. */
    public Pbx pbx() {
        return pbx;
    }

    private synchronized void loadSeed() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        account = seed.getAsJsonObject("account");
        fill(users, seed, "users", "id");
        fill(devices, seed, "devices", "id");
        fill(contacts, seed, "contacts", "id");
        fill(cdrs, seed, "cdrs", "id");
        fill(tasks, seed, "tasks", "id");
        fill(conversations, seed, "conversations", "id");
        fill(messages, seed, "messages", "id");
    }

    private static void fill(Map<String, JsonObject> map, JsonObject seed, String key, String idKey) {
        map.clear();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            map.put(str(e.getAsJsonObject(), idKey), e.getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------------------------------
    // HTTP
    // ---------------------------------------------------------------------------------------

    /** An answer: status and JSON body. */
    private static final class Reply {
        final Response.Status status;
        final JsonObject body;

        Reply(Response.Status status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Thrown by route code to answer with an error. */
    private static final class HttpError extends Exception {
        private static final long serialVersionUID = 1L;
        final Response.Status status;

        HttpError(Response.Status status, String detail) {
            super(detail);
            this.status = status;
        }
    }

    @Override
    protected Response serveHttp(IHTTPSession session) {
        if (session.getUri().startsWith("/sso/")) {
            return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", ssoPage());
        }
        Reply reply;
        List<Runnable> afterwards = new ArrayList<>();
        try {
            reply = route(session, readBody(session), afterwards);
        } catch (HttpError e) {
            reply = error(e.status, e.getMessage());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Run outside the lock on the data: ringing takes the PBX's lock, which asks back for passwords.
        for (Runnable r : afterwards) {
            r.run();
        }
        byte[] bytes = reply.body.toString().getBytes(StandardCharsets.UTF_8);
        return newFixedLengthResponse(reply.status, JSON, new ByteArrayInputStream(bytes), bytes.length);
    }

    private static JsonObject readBody(IHTTPSession session) throws IOException {
        String length = session.getHeaders().get("content-length");
        byte[] buf = new byte[length == null ? 0 : Integer.parseInt(length.trim())];
        new DataInputStream(session.getInputStream()).readFully(buf);
        return buf.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(buf, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private Reply route(IHTTPSession session, JsonObject body, List<Runnable> afterwards) throws HttpError {
        String method = session.getMethod().name();
        String path = session.getUri();
        boolean v2 = path.startsWith("/crossbar/v2/");
        if (!v2 && !path.startsWith("/v1/")) {
            throw new HttpError(Response.Status.NOT_FOUND, "no such route: " + path);
        }
        List<String> seg = Arrays.asList(path.substring(v2 ? 13 : 4).split("/"));
        if (seg.get(0).equals("user_auth")) {
            return authorize(body.getAsJsonObject("data"));
        }
        String token = session.getHeaders().get("x-auth-token");
        String me = token == null ? null : tokens.get(token);
        if (me == null) {
            throw new HttpError(Response.Status.UNAUTHORIZED, "missing or invalid X-Auth-Token");
        }
        String accountId = seg.get(1);
        List<String> rest = seg.subList(2, seg.size());
        String route = method + " " + (v2 ? "v2" : "v1") + " " + shape(rest);
        // Read before the lock on the data: the PBX asks back for passwords while it holds its own lock.
        List<PbxCall> calls = pbx.calls();

        synchronized (this) {
            if (!str(account, "id").equals(accountId)) {
                throw new HttpError(Response.Status.NOT_FOUND, "unknown account " + accountId);
            }
            switch (route) {
                case "GET v2 ":
                    return single(account.deepCopy());
                case "GET v2 users":
                    return list(users.values());
                case "GET v2 users/*":
                    return single(find(users, rest.get(1)).deepCopy());
                case "PATCH v2 users/*":
                    return single(merge(find(users, rest.get(1)), body.getAsJsonObject("data")).deepCopy());
                case "GET v2 users/*/devices":
                    return list(devicesOf(str(find(users, rest.get(1)), "id")));
                case "GET v2 users/*/quickcall/*":
                    return quickCall(find(users, rest.get(1)), rest.get(3), afterwards);
                case "PUT v2 devices":
                    return createDevice(me, body.getAsJsonObject("data"));
                case "GET v2 devices/*":
                    return single(find(devices, rest.get(1)).deepCopy());
                case "PATCH v2 devices/*":
                    return single(merge(find(devices, rest.get(1)), body.getAsJsonObject("data")).deepCopy());
                case "GET v2 cdrs/interaction":
                    return callRecords(calls);
                case "GET v2 channels":
                    return channels(calls);
                case "GET v1 contacts":
                    return list(contacts.values());
                case "GET v1 tasks":
                    return list(tasks.values());
                case "POST v1 tasks":
                    return created(tasks, merge(new JsonObject(), body));
                case "PUT v1 tasks/*":
                    return single(merge(find(tasks, rest.get(1)), body).deepCopy());
                case "GET v1 conversations":
                    return listConversations(me);
                case "POST v1 conversations":
                    return createConversation(accountId, me, body);
                case "PUT v1 conversations/*":
                    return single(withLastMessage(merge(find(conversations, rest.get(1)), body)));
                case "GET v1 conversations/*/messages":
                    return list(messagesOf(str(find(conversations, rest.get(1)), "id")));
                case "POST v1 conversations/*/messages":
                    return createMessage(accountId, me, find(conversations, rest.get(1)), body, afterwards);
                case "PATCH v1 conversations/*/messages/*/read":
                    return readMessage(me, find(messages, rest.get(3)));
                default:
                    throw new HttpError(Response.Status.NOT_FOUND, "no such route: " + method + " " + path);
            }
        }
    }

    /** Path shape with ids replaced by "*": users/X/devices becomes "users/&#42;/devices". */
    private static String shape(List<String> rest) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rest.size(); i++) {
            if (i > 0) {
                sb.append('/');
            }
            boolean idSlot = i % 2 == 1 && !rest.get(0).equals("cdrs");
            sb.append(idSlot ? "*" : rest.get(i));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------------------------------
    // Routes
    // ---------------------------------------------------------------------------------------

    private synchronized Reply authorize(JsonObject req) {
        if (str(account, "name").equalsIgnoreCase(str(req, "account_name"))) {
            for (JsonObject u : users.values()) {
                if (str(u, "credentials").equals(str(req, "credentials"))) {
                    String token = newToken(str(u, "id"));
                    JsonObject data = new JsonObject();
                    data.addProperty("account_id", str(account, "id"));
                    data.addProperty("owner_id", str(u, "id"));
                    data.addProperty("language", str(account, "language"));
                    JsonObject out = wrap(data);
                    out.addProperty("auth_token", token);
                    return new Reply(Response.Status.OK, out);
                }
            }
        }
        return error(Response.Status.UNAUTHORIZED, "invalid credentials");
    }

    /** The identity provider's page, without sign-in: the account, its first user as owner, a fresh token. */
    private synchronized String ssoPage() {
        String userId = users.keySet().iterator().next();
        JsonObject entry = new JsonObject();
        entry.addProperty("account_id", str(account, "id"));
        entry.addProperty("owner_id", userId);
        entry.addProperty("name", str(account, "name"));
        entry.addProperty("auth_token", newToken(userId));
        JsonArray accounts = new JsonArray();
        accounts.add(entry);
        return "<html><body><script>SSOInterface.postMessage(JSON.stringify(" + accounts + "));</script></body></html>";
    }

    private String newToken(String userId) {
        String token = randomHex(24);
        tokens.put(token, userId);
        return token;
    }

    private Reply quickCall(JsonObject user, String number, List<Runnable> afterwards) {
        // The path decoder turns a "+" into a space; a phone number holds no spaces.
        String dialed = number.replace(' ', '+');
        List<String> sipUsers = new ArrayList<>();
        for (JsonObject d : devicesOf(str(user, "id"))) {
            sipUsers.add(str(d.getAsJsonObject("sip"), "username"));
        }
        afterwards.add(() -> {
            for (String sipUser : sipUsers) {
                if (pbx.isRegistered(sipUser)) {
                    pbx.ring(sipUser, dialed);
                }
            }
        });
        JsonObject out = new JsonObject();
        out.addProperty("outbound_callee_id_number", dialed);
        return single(out);
    }

    private Reply createDevice(String me, JsonObject req) {
        JsonObject device = req.deepCopy();
        device.addProperty("owner_id", me);
        return created(devices, device);
    }

    private synchronized String sipPassword(String sipUser) {
        JsonObject d = deviceOfSipUser(sipUser);
        return d == null ? null : str(d.getAsJsonObject("sip"), "password");
    }

    private JsonObject deviceOfSipUser(String sipUser) {
        for (JsonObject d : devices.values()) {
            if (sipUser.equals(str(d.getAsJsonObject("sip"), "username"))) {
                return d;
            }
        }
        return null;
    }

    /** One channel per call not ended, as its device's side sees it. */
    private Reply channels(List<PbxCall> calls) {
        List<JsonObject> out = new ArrayList<>();
        for (PbxCall c : calls) {
            JsonObject device = deviceOfSipUser(c.user);
            if (device == null || c.state.equals(PbxCall.ENDED)) {
                continue;
            }
            JsonObject channel = new JsonObject();
            channel.addProperty("uuid", c.callId);
            channel.addProperty("direction", c.fromDevice ? "outbound" : "inbound");
            channel.addProperty("username", c.user);
            channel.addProperty("owner_id", str(device, "owner_id"));
            channel.addProperty("answered", c.state.equals(PbxCall.CONFIRMED));
            channel.addProperty("authorizing_id", str(device, "id"));
            channel.addProperty("timestamp", gregorian(c.started));
            out.add(channel);
        }
        return list(out);
    }

    /** The seed's records, then one per ended call in their shape: authorizing_id only when outbound. */
    private Reply callRecords(List<PbxCall> calls) {
        List<JsonObject> out = new ArrayList<>(cdrs.values());
        for (PbxCall c : calls) {
            JsonObject device = deviceOfSipUser(c.user);
            if (device == null || !c.state.equals(PbxCall.ENDED)) {
                continue;
            }
            String own = str(users.get(str(device, "owner_id")), "presence_id");
            JsonObject cdr = new JsonObject();
            cdr.addProperty("id", c.callId);
            cdr.addProperty("call_id", c.callId);
            if (c.fromDevice) {
                cdr.addProperty("authorizing_id", str(device, "id"));
            }
            cdr.addProperty("owner_id", str(device, "owner_id"));
            cdr.addProperty("timestamp", String.valueOf(gregorian(c.started)));
            cdr.addProperty("direction", c.fromDevice ? "outbound" : "inbound");
            cdr.addProperty("caller_id_number", c.fromDevice ? own : c.number);
            cdr.addProperty("callee_id_number", c.fromDevice ? c.number : own);
            cdr.addProperty("dialed_number", c.fromDevice ? c.number : own);
            cdr.addProperty("duration_seconds", c.answered == 0 ? 0 : (c.ended - c.answered) / 1000);
            cdr.add("media_recordings", new JsonArray());
            out.add(cdr);
        }
        return list(out);
    }

    private List<JsonObject> devicesOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : devices.values()) {
            if (userId.equals(str(d, "owner_id"))) {
                out.add(d);
            }
        }
        return out;
    }

    private Reply listConversations(String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : conversations.values()) {
            if (c.getAsJsonArray("members").contains(new JsonPrimitive(me))) {
                out.add(withLastMessage(c));
            }
        }
        return list(out);
    }

    private Reply createConversation(String accountId, String me, JsonObject req) {
        JsonObject c = merge(new JsonObject(), req);
        c.addProperty("id", randomHex(16));
        c.addProperty("account_id", accountId);
        c.addProperty("owner_id", me);
        JsonArray members = c.getAsJsonArray("members");
        if (!members.contains(new JsonPrimitive(me))) {
            members.add(me);
        }
        conversations.put(str(c, "id"), c);
        return new Reply(Response.Status.CREATED, wrap(withLastMessage(c)));
    }

    private Reply createMessage(String accountId, String me, JsonObject c, JsonObject req, List<Runnable> afterwards) {
        JsonObject m = new JsonObject();
        m.addProperty("conversation_id", str(c, "id"));
        m.addProperty("owner_id", me);
        m.addProperty("message", str(req, "message"));
        m.addProperty("created_at", ZonedDateTime.now(ZoneOffset.UTC).format(ISO_MILLIS));
        JsonArray readBy = new JsonArray();
        readBy.add(me);
        m.add("read_by", readBy);
        Reply reply = created(messages, m);

        JsonObject event = new JsonObject();
        event.addProperty("type", "new_conversation_message");
        event.add("data", m.deepCopy());
        for (JsonElement member : c.getAsJsonArray("members")) {
            if (!member.getAsString().equals(me)) {
                String channel = accountId + "/" + member.getAsString();
                afterwards.add(() -> publish(channel, event));
            }
        }
        return reply;
    }

    private Reply readMessage(String me, JsonObject m) {
        JsonArray readBy = m.getAsJsonArray("read_by");
        if (!readBy.contains(new JsonPrimitive(me))) {
            readBy.add(me);
        }
        return single(m.deepCopy());
    }

    private List<JsonObject> messagesOf(String conversationId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages.values()) {
            if (conversationId.equals(str(m, "conversation_id"))) {
                out.add(m);
            }
        }
        return out;
    }

    /** A copy of the conversation with its newest message as last_message. */
    private JsonObject withLastMessage(JsonObject c) {
        JsonObject out = c.deepCopy();
        List<JsonObject> ms = messagesOf(str(c, "id"));
        if (!ms.isEmpty()) {
            out.add("last_message", ms.get(ms.size() - 1).deepCopy());
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------
    // WebSocket
    // ---------------------------------------------------------------------------------------

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new ClientSocket(handshake);
    }

    private void publish(String channel, JsonObject payload) {
        JsonObject data = new JsonObject();
        data.addProperty("channel", channel);
        data.add("data", payload);
        JsonObject frame = new JsonObject();
        frame.addProperty("event", "#publish");
        frame.add("data", data);
        for (ClientSocket s : subscribers.getOrDefault(channel, Set.of())) {
            s.sendText(frame.toString());
        }
    }

    private final class ClientSocket extends WebSocket {

        ClientSocket(IHTTPSession handshake) {
            super(handshake);
        }

        @Override
        protected void onOpen() {
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            dropSubscriptions();
        }

        @Override
        protected void onException(IOException exception) {
            dropSubscriptions();
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onMessage(WebSocketFrame frame) {
            JsonObject msg = JsonParser.parseString(frame.getTextPayload()).getAsJsonObject();
            String event = str(msg, "event");
            JsonObject data = msg.getAsJsonObject("data");
            JsonObject reply = new JsonObject();
            reply.add("rid", msg.get("cid"));
            if ("#handshake".equals(event)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("isAuthenticated", tokens.containsKey(String.valueOf(str(data, "authToken"))));
                reply.add("data", answer);
            } else if ("#subscribe".equals(event)) {
                subscribers.computeIfAbsent(str(data, "channel"), k -> new CopyOnWriteArraySet<>()).add(this);
            } else if ("#unsubscribe".equals(event)) {
                subscribers.getOrDefault(str(data, "channel"), Set.of()).remove(this);
            }
            sendText(reply.toString());
        }

        void sendText(String text) {
            try {
                send(text);
            } catch (IOException e) {
                dropSubscriptions();
            }
        }

        private void dropSubscriptions() {
            for (Set<ClientSocket> set : subscribers.values()) {
                set.remove(this);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------

    private static JsonObject find(Map<String, JsonObject> map, String id) throws HttpError {
        JsonObject o = map.get(id);
        if (o == null) {
            throw new HttpError(Response.Status.NOT_FOUND, "unknown id " + id);
        }
        return o;
    }

    /** Copies each non-null entry of req into target, an object into target's object of that key entry by entry. */
    private static JsonObject merge(JsonObject target, JsonObject req) {
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            JsonElement old = target.get(e.getKey());
            if (e.getValue().isJsonObject() && old != null && old.isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else if (!e.getValue().isJsonNull()) {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return target;
    }

    /** Stores o under a new id and answers it with 201. */
    private static Reply created(Map<String, JsonObject> map, JsonObject o) {
        o.addProperty("id", randomHex(16));
        map.put(str(o, "id"), o);
        return new Reply(Response.Status.CREATED, wrap(o.deepCopy()));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long gregorian(long millis) {
        return millis / 1000 + GREGORIAN_OFFSET;
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static Reply single(JsonObject data) {
        return new Reply(Response.Status.OK, wrap(data));
    }

    private static Reply list(Iterable<JsonObject> items) {
        JsonArray arr = new JsonArray();
        for (JsonObject o : items) {
            arr.add(o.deepCopy());
        }
        return new Reply(Response.Status.OK, wrap(arr));
    }

    private static Reply error(Response.Status status, String detail) {
        JsonObject e = new JsonObject();
        e.addProperty("status", status.getRequestStatus());
        e.addProperty("title", status.getDescription().replaceFirst("^\\d+ ", ""));
        e.addProperty("detail", detail);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject out = new JsonObject();
        out.add("errors", errors);
        out.addProperty("message", detail);
        return new Reply(status, out);
    }
}
