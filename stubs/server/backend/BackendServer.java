package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

import java.io.ByteArrayInputStream;
import java.lang.management.ManagementFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

import pbx.Pbx;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.StandardMBean;

/**
 * Local stand-in for the hosted back end of the app, for development and tests. It is not the real
 * service: it keeps one account's data in memory, loaded from a JSON seed file (never written
 * back), and does the work of each route of the app's ApiService on that data. It listens on
 * 127.0.0.1 only, HTTP and WebSocket on one port.
 *
 * <h2>Starting</h2>
 * {@code bash stubs/server/run.sh [port] [seed]} (defaults 8765 and stubs/server/seed.json) runs
 * {@link #main}. In-process: {@link #launch()} or {@link #launch(int, String)}, idempotent (one
 * server per port and JVM); {@link #reset()} reloads the seed and forgets all tokens;
 * {@link #stop()}. {@link #launch} also starts the PBX stand-in ({@link #pbx()}) on UDP
 * 127.0.0.1:{@link #SIP_PORT}: the seed's and created devices register with their "sip" username and
 * password, and a quickcall rings the user's registered devices from the dialed number.
 *
 * <h2>Seed</h2>
 * One JSON object: "account" (id, name, country, language, reseller_id) and the lists "users"
 * (each also with "username" and "credentials", the md5 hex of username:password that the app
 * sends; never served), "devices" (each with the "owner_id" of its user), "contacts", "cdrs",
 * "tasks", "conversations", "messages" and "channels", keyed as the app's model entities.
 *
 * <h2>HTTP</h2>
 * Single objects are answered as {@code {"data": {...}}}, lists as {@code {"data": [...]}}, errors
 * as {@code {"errors": [{"status", "title", "detail"}], "message": "..."}}. Crossbar v2 bodies are
 * read from {@code {"data": {...}}}, v1 bodies as they are. Every route but user_auth needs a valid
 * {@code X-Auth-Token} (401 otherwise); an unknown account or record id answers 404.
 * <pre>
 * PUT   /crossbar/v2/user_auth                           {data:{credentials, account_name}} -> {auth_token, data:{account_id, owner_id, language, reseller_id}}
 * GET   /sso/{provider}                                  HTML page posting [{account_id, owner_id, name, auth_token}] to SSOInterface.postMessage (no token needed)
 * GET   /crossbar/v2/accounts/{a}                        account
 * GET   /crossbar/v2/accounts/{a}/users                  users
 * GET   /crossbar/v2/accounts/{a}/users/{u}              user
 * PATCH /crossbar/v2/accounts/{a}/users/{u}              merges first_name, last_name, email, call_forward, do_not_disturb
 * GET   /crossbar/v2/accounts/{a}/users/{u}/devices      devices whose owner_id is u
 * GET   /crossbar/v2/accounts/{a}/users/{u}/quickcall/{n}  {outbound_callee_id_number, outbound_callee_id_name}; calls the QuickCallHandler
 * PUT   /crossbar/v2/accounts/{a}/devices                creates a device with a new id (owner_id: the one sent if it is a user, else the caller)
 * GET   /crossbar/v2/accounts/{a}/devices/{d}            device
 * PATCH /crossbar/v2/accounts/{a}/devices/{d}            merges push (and sets push_token to its Token-ID) and call_forward
 * GET   /crossbar/v2/accounts/{a}/cdrs/interaction       call records, newest first
 * GET   /crossbar/v2/accounts/{a}/channels               active channels
 * GET   /v1/accounts/{a}/contacts                        contacts
 * GET   /v1/accounts/{a}/tasks                           tasks
 * POST  /v1/accounts/{a}/tasks                           creates a task
 * PUT   /v1/accounts/{a}/tasks/{t}                       updates a task
 * GET   /v1/accounts/{a}/conversations                   the caller's conversations, each with its last_message
 * POST  /v1/accounts/{a}/conversations                   {name, members} creates one; the caller is owner and member
 * PUT   /v1/accounts/{a}/conversations/{c}               {name, members} updates what is sent
 * GET   /v1/accounts/{a}/conversations/{c}/messages      messages, oldest first
 * POST  /v1/accounts/{a}/conversations/{c}/messages      {message, type} creates one and pushes it to the other members
 * PATCH /v1/accounts/{a}/conversations/{c}/messages/{m}/read   adds the caller to read_by
 * </pre>
 * Conversations the caller is no member of are answered as unknown (404).
 *
 * <h2>WebSocket: {@code /socketcluster/} (also {@code //socketcluster/})</h2>
 * Text frames, each one JSON object. A request may carry a number {@code cid}; its answer carries
 * the same number as {@code rid}. Client to server:
 * <pre>
 * {"event":"#handshake","cid":1,"data":{"authToken":"TOKEN"}}
 *    -> {"rid":1,"data":{"id":"SOCKET_ID","isAuthenticated":true}}
 *    -> {"rid":1,"data":{"id":"SOCKET_ID","isAuthenticated":false,"authError":{"name":"AuthTokenInvalidError","message":"..."}}}
 * {"event":"#subscribe","cid":2,"data":{"channel":"ACCOUNT_ID/USER_ID"}}
 *    -> {"rid":2}
 *    -> {"rid":2,"error":{"name":"NotAuthenticatedError"|"BadChannelError","message":"..."}}
 * {"event":"#unsubscribe","cid":3,"data":{"channel":"ACCOUNT_ID/USER_ID"}}
 *    -> {"rid":3}
 * any other event  -> {"rid":N,"error":{"name":"UnknownEventError","message":"..."}} (no answer without cid)
 * </pre>
 * Only the caller's own channel {@code <accountId>/<userId>} may be subscribed, after a successful
 * handshake. Server to client, on each subscribed channel:
 * <pre>
 * {"event":"#publish","data":{"channel":"ACCOUNT_ID/USER_ID","data":{"type":"new_conversation_message","data":MESSAGE}}}
 * </pre>
 * sent to every member of the conversation but the sender when a message is created. The server
 * sends no pings and closes no idle connection.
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

    /** Servers started by {@link #launch} through this class loader, by port. */
    private static final Map<Integer, BackendServer> RUNNING = new ConcurrentHashMap<>();

    private final int port;
    private final String seedPath;
    private volatile QuickCallHandler quickCallHandler = QuickCallHandler.NONE;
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
    private final List<JsonObject> channels = new ArrayList<>();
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
        BackendServer server = launch(port, seed);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Back-end stand-in listening on http://127.0.0.1:" + port + "/ (seed " + seed
                + "), PBX stand-in on udp 127.0.0.1:" + SIP_PORT);
        new CountDownLatch(1).await();
    }

    /** Starts the server on the default port with the default seed, or returns the running one. */
    public static BackendServer launch() {
        return launch(DEFAULT_PORT, DEFAULT_SEED);
    }

    /**
     * Starts the server, or returns the one this class loader already runs on that port, with its
     * data as it is (call {@link #reset()} for a fresh copy of the seed). One server per port and
     * JVM: a server on that port started through another class loader (another Robolectric
     * sandbox, say) is stopped first, and this one starts from the seed.
     */
    public static BackendServer launch(int port, String seedPath) {
        // The platform MBean server is one object for the whole JVM, whatever the class loader.
        MBeanServer jvm = ManagementFactory.getPlatformMBeanServer();
        synchronized (jvm) {
            BackendServer mine = RUNNING.get(port);
            if (mine != null) {
                return mine;
            }
            try {
                ObjectName name = objectName(port);
                if (jvm.isRegistered(name)) {
                    jvm.invoke(name, "stop", new Object[0], new String[0]);
                }
                BackendServer server = new BackendServer(port, seedPath);
                // Read timeout 0: WebSocket connections stay open while idle.
                server.start(0, true);
                server.pbx = new Pbx(SIP_PORT, server::sipPassword);
                server.pbx.start();
                server.setQuickCallHandler(server::ringDevices);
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

    /** The server this class loader runs on the default port, or null. */
    public static BackendServer running() {
        return RUNNING.get(DEFAULT_PORT);
    }

    private static ObjectName objectName(int port) throws MalformedObjectNameException {
        return new ObjectName("backend:type=BackendServer,port=" + port);
    }

    @Override
    public void stop() {
        super.stop();
        if (pbx != null) {
            pbx.stop();
        }
        if (RUNNING.remove(port, this)) {
            try {
                ManagementFactory.getPlatformMBeanServer().unregisterMBean(objectName(port));
            } catch (JMException ignored) {
                // not registered
            }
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
    }

    public int getPort() {
        return port;
    }

    /** The PBX stand-in started with this server by {@link #launch}. */
    public Pbx pbx() {
        return pbx;
    }

    public void setQuickCallHandler(QuickCallHandler handler) {
        this.quickCallHandler = handler != null ? handler : QuickCallHandler.NONE;
    }

    private synchronized void loadSeed() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        account = seed.getAsJsonObject("account");
        fill(users, seed, "users");
        fill(devices, seed, "devices");
        fill(contacts, seed, "contacts");
        fill(cdrs, seed, "cdrs");
        fill(tasks, seed, "tasks");
        fill(conversations, seed, "conversations");
        fill(messages, seed, "messages");
        channels.clear();
        for (JsonElement e : array(seed, "channels")) {
            channels.add(e.getAsJsonObject());
        }
    }

    private static void fill(Map<String, JsonObject> map, JsonObject seed, String key) {
        map.clear();
        for (JsonElement e : array(seed, key)) {
            JsonObject o = e.getAsJsonObject();
            map.put(o.get("id").getAsString(), o);
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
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

    private static String normalize(String uri) {
        String path = uri == null ? "/" : uri.replaceAll("/{2,}", "/");
        return path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
    }

    @Override
    protected boolean isWebsocketRequested(IHTTPSession session) {
        return super.isWebsocketRequested(session) && "/socketcluster".equals(normalize(session.getUri()));
    }

    @Override
    protected Response serveHttp(IHTTPSession session) {
        if (normalize(session.getUri()).startsWith("/sso/")) {
            return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", ssoPage());
        }
        Reply reply;
        List<Runnable> afterwards = new ArrayList<>();
        try {
            JsonObject body = readBody(session);
            reply = route(session, body, afterwards);
        } catch (HttpError e) {
            reply = error(e.status, e.getMessage());
        } catch (RuntimeException | IOException e) {
            reply = error(Response.Status.INTERNAL_ERROR, String.valueOf(e));
        }
        for (Runnable r : afterwards) {
            r.run();
        }
        byte[] bytes = reply.body.toString().getBytes(StandardCharsets.UTF_8);
        return newFixedLengthResponse(reply.status, JSON, new ByteArrayInputStream(bytes), bytes.length);
    }

    private static JsonObject readBody(IHTTPSession session) throws IOException, HttpError {
        String length = session.getHeaders().get("content-length");
        int n = length == null ? 0 : Integer.parseInt(length.trim());
        if (n <= 0) {
            return new JsonObject();
        }
        byte[] buf = new byte[n];
        InputStream in = session.getInputStream();
        int off = 0;
        while (off < n) {
            int r = in.read(buf, off, n - off);
            if (r < 0) {
                break;
            }
            off += r;
        }
        String text = new String(buf, 0, off, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                throw new HttpError(Response.Status.BAD_REQUEST, "body must be a JSON object");
            }
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(Response.Status.BAD_REQUEST, "body is not JSON");
        }
    }

    private Reply route(IHTTPSession session, JsonObject body, List<Runnable> afterwards) throws HttpError {
        String method = session.getMethod() == null ? "" : session.getMethod().name();
        List<String> seg = new ArrayList<>(Arrays.asList(normalize(session.getUri()).substring(1).split("/")));

        boolean v2 = seg.size() >= 2 && seg.get(0).equals("crossbar") && seg.get(1).equals("v2");
        boolean v1 = !seg.isEmpty() && seg.get(0).equals("v1");
        if (v2) {
            seg = seg.subList(2, seg.size());
        } else if (v1) {
            seg = seg.subList(1, seg.size());
        } else {
            throw new HttpError(Response.Status.NOT_FOUND, "no such route");
        }

        if (v2 && seg.size() == 1 && seg.get(0).equals("user_auth")) {
            if (!method.equals("PUT")) {
                throw new HttpError(Response.Status.METHOD_NOT_ALLOWED, "use PUT");
            }
            return authorize(dataOf(body));
        }

        String token = session.getHeaders().get("x-auth-token");
        String me = token == null ? null : tokens.get(token);
        if (me == null) {
            throw new HttpError(Response.Status.UNAUTHORIZED, "missing or invalid X-Auth-Token");
        }
        if (seg.size() < 2 || !seg.get(0).equals("accounts")) {
            throw new HttpError(Response.Status.NOT_FOUND, "no such route");
        }
        String accountId = seg.get(1);
        List<String> rest = seg.subList(2, seg.size());
        String route = method + " " + (v2 ? "v2" : "v1") + " " + shape(rest);

        synchronized (this) {
            if (!account.get("id").getAsString().equals(accountId)) {
                throw new HttpError(Response.Status.NOT_FOUND, "unknown account " + accountId);
            }
            if (!users.containsKey(me)) {
                throw new HttpError(Response.Status.UNAUTHORIZED, "user of this token is gone");
            }
            switch (route) {
                case "GET v2 ":
                    return single(account.deepCopy());
                case "GET v2 users":
                    List<JsonObject> all = new ArrayList<>();
                    for (JsonObject u : users.values()) {
                        all.add(publicUser(u));
                    }
                    return list(all);
                case "GET v2 users/*":
                    return single(publicUser(find(users, rest.get(1), "user")));
                case "PATCH v2 users/*":
                    return patchUser(me, find(users, rest.get(1), "user"), dataOf(body));
                case "GET v2 users/*/devices":
                    return list(devicesOf(find(users, rest.get(1), "user").get("id").getAsString()));
                case "GET v2 users/*/quickcall/*":
                    return quickCall(accountId, find(users, rest.get(1), "user"), rest.get(3), afterwards);
                case "PUT v2 devices":
                    return createDevice(me, dataOf(body));
                case "GET v2 devices/*":
                    return single(find(devices, rest.get(1), "device").deepCopy());
                case "PATCH v2 devices/*":
                    return patchDevice(find(devices, rest.get(1), "device"), dataOf(body));
                case "GET v2 cdrs/interaction":
                    return list(cdrsNewestFirst());
                case "GET v2 channels":
                    return list(copies(channels));
                case "GET v1 contacts":
                    return list(copies(contacts.values()));
                case "GET v1 tasks":
                    return list(copies(tasks.values()));
                case "POST v1 tasks":
                    return createTask(me, body);
                case "PUT v1 tasks/*":
                    return updateTask(find(tasks, rest.get(1), "task"), body);
                case "GET v1 conversations":
                    return listConversations(me);
                case "POST v1 conversations":
                    return createConversation(accountId, me, body);
                case "PUT v1 conversations/*":
                    return updateConversation(conversationOf(me, rest.get(1)), body);
                case "GET v1 conversations/*/messages":
                    return list(messagesOf(conversationOf(me, rest.get(1)).get("id").getAsString()));
                case "POST v1 conversations/*/messages":
                    return createMessage(accountId, me, conversationOf(me, rest.get(1)), body, afterwards);
                case "PATCH v1 conversations/*/messages/*/read":
                    return readMessage(me, conversationOf(me, rest.get(1)), rest.get(3));
                default:
                    throw new HttpError(Response.Status.NOT_FOUND, "no such route: " + method + " " + session.getUri());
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
            boolean idSlot = i % 2 == 1 && !(rest.size() == 2 && rest.get(0).equals("cdrs"));
            sb.append(idSlot ? "*" : rest.get(i));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------------------------------
    // Routes
    // ---------------------------------------------------------------------------------------

    private Reply authorize(JsonObject req) {
        String credentials = str(req, "credentials");
        String accountName = str(req, "account_name");
        synchronized (this) {
            if (credentials != null && accountName != null
                    && nameKey(accountName).equals(nameKey(str(account, "name")))) {
                for (JsonObject u : users.values()) {
                    if (credentials.equalsIgnoreCase(str(u, "credentials"))) {
                        String token = randomHex(24);
                        String userId = str(u, "id");
                        tokens.put(token, userId);
                        JsonObject data = new JsonObject();
                        data.addProperty("account_id", str(account, "id"));
                        data.addProperty("owner_id", userId);
                        data.addProperty("language", str(account, "language"));
                        data.addProperty("reseller_id", str(account, "reseller_id"));
                        JsonObject out = new JsonObject();
                        out.addProperty("auth_token", token);
                        out.add("data", data);
                        return new Reply(Response.Status.OK, out);
                    }
                }
            }
        }
        return error(Response.Status.UNAUTHORIZED, "invalid credentials");
    }

    /**
     * Stands in for the identity provider's SSO page: no sign-in, it hands the app's SSOInterface the
     * account with its first user as owner and a fresh token for that user.
     */
    private synchronized String ssoPage() {
        String userId = users.keySet().iterator().next();
        String token = randomHex(24);
        tokens.put(token, userId);
        JsonObject entry = new JsonObject();
        entry.addProperty("account_id", str(account, "id"));
        entry.addProperty("owner_id", userId);
        entry.addProperty("name", str(account, "name"));
        entry.addProperty("auth_token", token);
        JsonArray accounts = new JsonArray();
        accounts.add(entry);
        return "<html><body><script>SSOInterface.postMessage(JSON.stringify(" + accounts + "));</script></body></html>";
    }

    private Reply patchUser(String me, JsonObject user, JsonObject req) throws HttpError {
        for (String key : new String[]{"first_name", "last_name", "email"}) {
            if (req.has(key) && !req.get(key).isJsonNull()) {
                user.add(key, req.get(key).deepCopy());
            }
        }
        mergeObject(user, req, "call_forward");
        if (mergeObject(user, req, "do_not_disturb")) {
            // Keep the "features" flag in step, since the app also reads do-not-disturb from it.
            JsonElement enabled = user.getAsJsonObject("do_not_disturb").get("enabled");
            boolean on = enabled != null && enabled.isJsonPrimitive() && enabled.getAsBoolean();
            JsonArray features = array(user, "features");
            JsonPrimitive flag = new JsonPrimitive("do_not_disturb");
            while (features.remove(flag)) {
                // drop every copy
            }
            if (on) {
                features.add(flag);
            }
            user.add("features", features);
        }
        return single(publicUser(user));
    }

    private Reply quickCall(String accountId, JsonObject user, String number, List<Runnable> afterwards) {
        // The path decoder turns a "+" into a space; a phone number holds no spaces.
        String dialed = number.replace(' ', '+');
        JsonObject out = new JsonObject();
        out.addProperty("outbound_callee_id_number", dialed);
        out.addProperty("outbound_callee_id_name", nameForNumber(dialed));
        JsonObject userCopy = publicUser(user);
        List<JsonObject> userDevices = devicesOf(str(user, "id"));
        QuickCallHandler handler = quickCallHandler;
        afterwards.add(() -> handler.onQuickCall(accountId, userCopy, userDevices, dialed));
        return single(out);
    }

    private String nameForNumber(String number) {
        String digits = digits(number);
        if (!digits.isEmpty()) {
            for (JsonObject c : contacts.values()) {
                if (digits.equals(digits(str(c, "phone"))) || digits.equals(digits(str(c, "work_phone")))) {
                    return str(c, "name");
                }
            }
            for (JsonObject u : users.values()) {
                if (digits.equals(digits(str(u, "presence_id")))) {
                    return str(u, "first_name") + " " + str(u, "last_name");
                }
            }
        }
        return number;
    }

    private Reply createDevice(String me, JsonObject req) throws HttpError {
        JsonObject device = req.deepCopy();
        String id = randomHex(16);
        device.addProperty("id", id);
        String owner = str(req, "owner_id");
        device.addProperty("owner_id", owner != null && users.containsKey(owner) ? owner : me);
        if (!device.has("push_token")) {
            device.addProperty("push_token", "");
        }
        devices.put(id, device);
        return new Reply(Response.Status.CREATED, wrap(device.deepCopy()));
    }

    private Reply patchDevice(JsonObject device, JsonObject req) {
        if (mergeObject(device, req, "push")) {
            String tokenId = str(device.getAsJsonObject("push"), "Token-ID");
            device.addProperty("push_token", tokenId == null ? "" : tokenId);
        }
        mergeObject(device, req, "call_forward");
        return single(device.deepCopy());
    }

    private synchronized String sipPassword(String sipUser) {
        for (JsonObject d : devices.values()) {
            JsonObject sip = d.getAsJsonObject("sip");
            if (sip != null && sipUser.equals(str(sip, "username"))) {
                return str(sip, "password");
            }
        }
        return null;
    }

    /** Quick call: the PBX rings each registered device of the user from the dialed number. */
    private void ringDevices(String accountId, JsonObject user, List<JsonObject> userDevices, String number) {
        for (JsonObject d : userDevices) {
            String sipUser = str(d.getAsJsonObject("sip"), "username");
            if (sipUser != null && pbx.isRegistered(sipUser)) {
                pbx.ring(sipUser, number);
            }
        }
    }

    private List<JsonObject> devicesOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : devices.values()) {
            if (userId.equals(str(d, "owner_id"))) {
                out.add(d.deepCopy());
            }
        }
        return out;
    }

    private List<JsonObject> cdrsNewestFirst() {
        List<JsonObject> out = copies(cdrs.values());
        out.sort(Comparator.comparingLong((JsonObject c) -> {
            try {
                return Long.parseLong(str(c, "timestamp"));
            } catch (RuntimeException e) {
                return 0L;
            }
        }).reversed());
        return out;
    }

    private static final String[] TASK_KEYS =
            {"subject", "description", "status", "assigned_to", "created_by", "phone", "due_date", "list_id", "type"};

    private Reply createTask(String me, JsonObject req) {
        JsonObject task = new JsonObject();
        task.addProperty("id", randomHex(16));
        task.addProperty("status", "incomplete");
        copyTaskFields(task, req);
        String createdBy = str(task, "created_by");
        if (createdBy == null || createdBy.isEmpty()) {
            task.addProperty("created_by", me);
        }
        tasks.put(str(task, "id"), task);
        return new Reply(Response.Status.CREATED, wrap(task.deepCopy()));
    }

    private Reply updateTask(JsonObject task, JsonObject req) {
        copyTaskFields(task, req);
        return single(task.deepCopy());
    }

    /** Copies the TaskEntity keys that a CreateTaskRequest holds. */
    private static void copyTaskFields(JsonObject task, JsonObject req) {
        for (String key : TASK_KEYS) {
            if (req.has(key) && !req.get(key).isJsonNull()) {
                task.add(key, req.get(key).deepCopy());
            }
        }
    }

    private Reply listConversations(String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : conversations.values()) {
            if (isMember(c, me)) {
                out.add(withLastMessage(c));
            }
        }
        return list(out);
    }

    private Reply createConversation(String accountId, String me, JsonObject req) throws HttpError {
        JsonObject c = new JsonObject();
        c.addProperty("id", randomHex(16));
        c.addProperty("account_id", accountId);
        c.addProperty("owner_id", me);
        c.addProperty("name", req.has("name") && !req.get("name").isJsonNull() ? req.get("name").getAsString() : "");
        JsonArray members = members(req);
        if (!members.contains(new JsonPrimitive(me))) {
            members.add(me);
        }
        c.add("members", members);
        conversations.put(str(c, "id"), c);
        return new Reply(Response.Status.CREATED, wrap(withLastMessage(c)));
    }

    private Reply updateConversation(JsonObject c, JsonObject req) throws HttpError {
        if (req.has("name") && !req.get("name").isJsonNull()) {
            c.add("name", req.get("name").deepCopy());
        }
        if (req.has("members") && !req.get("members").isJsonNull()) {
            c.add("members", members(req));
        }
        return single(withLastMessage(c));
    }

    /** The request's members as a list of known user ids, without duplicates. */
    private JsonArray members(JsonObject req) throws HttpError {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(req, "members")) {
            String id = e.isJsonPrimitive() ? e.getAsString() : null;
            if (id == null || !users.containsKey(id)) {
                throw new HttpError(Response.Status.BAD_REQUEST, "unknown member " + e);
            }
            if (!out.contains(e)) {
                out.add(id);
            }
        }
        return out;
    }

    private Reply createMessage(String accountId, String me, JsonObject c, JsonObject req, List<Runnable> afterwards)
            throws HttpError {
        String text = str(req, "message");
        if (text == null) {
            throw new HttpError(Response.Status.BAD_REQUEST, "message is required");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", randomHex(16));
        m.addProperty("conversation_id", str(c, "id"));
        m.addProperty("owner_id", me);
        m.addProperty("message", text);
        m.addProperty("created_at", ZonedDateTime.now(ZoneOffset.UTC).format(ISO_MILLIS));
        JsonArray readBy = new JsonArray();
        readBy.add(me);
        m.add("read_by", readBy);
        messages.put(str(m, "id"), m);

        JsonObject event = new JsonObject();
        event.addProperty("type", "new_conversation_message");
        event.add("data", m.deepCopy());
        for (JsonElement member : array(c, "members")) {
            String userId = member.getAsString();
            if (!userId.equals(me)) {
                String channel = accountId + "/" + userId;
                afterwards.add(() -> publish(channel, event));
            }
        }
        return new Reply(Response.Status.CREATED, wrap(m.deepCopy()));
    }

    private Reply readMessage(String me, JsonObject c, String messageId) throws HttpError {
        JsonObject m = messages.get(messageId);
        if (m == null || !str(c, "id").equals(str(m, "conversation_id"))) {
            throw new HttpError(Response.Status.NOT_FOUND, "unknown message " + messageId);
        }
        JsonArray readBy = array(m, "read_by");
        if (!readBy.contains(new JsonPrimitive(me))) {
            readBy.add(me);
        }
        m.add("read_by", readBy);
        return single(m.deepCopy());
    }

    private JsonObject conversationOf(String me, String id) throws HttpError {
        JsonObject c = conversations.get(id);
        if (c == null || !isMember(c, me)) {
            throw new HttpError(Response.Status.NOT_FOUND, "unknown conversation " + id);
        }
        return c;
    }

    private static boolean isMember(JsonObject c, String userId) {
        return array(c, "members").contains(new JsonPrimitive(userId));
    }

    private List<JsonObject> messagesOf(String conversationId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages.values()) {
            if (conversationId.equals(str(m, "conversation_id"))) {
                out.add(m.deepCopy());
            }
        }
        // Same fixed-width ISO format everywhere, so text order is time order.
        out.sort(Comparator.comparing((JsonObject m) -> String.valueOf(str(m, "created_at"))));
        return out;
    }

    private JsonObject withLastMessage(JsonObject c) {
        JsonObject out = c.deepCopy();
        List<JsonObject> ms = messagesOf(str(c, "id"));
        if (!ms.isEmpty()) {
            out.add("last_message", ms.get(ms.size() - 1));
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
        Set<ClientSocket> sockets = subscribers.get(channel);
        if (sockets == null) {
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("channel", channel);
        data.add("data", payload);
        JsonObject frame = new JsonObject();
        frame.addProperty("event", "#publish");
        frame.add("data", data);
        String text = frame.toString();
        for (ClientSocket s : sockets) {
            s.sendText(text);
        }
    }

    private final class ClientSocket extends WebSocket {
        private final String socketId = randomHex(8);
        private volatile String userId;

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
            JsonObject msg;
            try {
                msg = JsonParser.parseString(frame.getTextPayload()).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            String event = str(msg, "event");
            JsonElement cid = msg.get("cid");
            JsonElement data = msg.get("data");
            JsonObject reply = new JsonObject();
            if (cid != null) {
                reply.add("rid", cid);
            }
            if ("#handshake".equals(event)) {
                String token = data != null && data.isJsonObject() ? str(data.getAsJsonObject(), "authToken") : null;
                userId = token == null ? null : tokens.get(token);
                JsonObject answer = new JsonObject();
                answer.addProperty("id", socketId);
                answer.addProperty("isAuthenticated", userId != null);
                if (userId == null) {
                    answer.add("authError", errorObject("AuthTokenInvalidError", "unknown or missing auth token"));
                }
                reply.add("data", answer);
            } else if ("#subscribe".equals(event) || "#unsubscribe".equals(event)) {
                String channel = data != null && data.isJsonObject() ? str(data.getAsJsonObject(), "channel") : null;
                if ("#unsubscribe".equals(event)) {
                    if (channel != null) {
                        Set<ClientSocket> set = subscribers.get(channel);
                        if (set != null) {
                            set.remove(this);
                        }
                    }
                } else if (userId == null) {
                    reply.add("error", errorObject("NotAuthenticatedError", "send #handshake with a valid authToken first"));
                } else if (channel == null || !channel.equals(ownChannel())) {
                    reply.add("error", errorObject("BadChannelError", "only channel " + ownChannel() + " may be subscribed"));
                } else {
                    subscribers.computeIfAbsent(channel, k -> new CopyOnWriteArraySet<>()).add(this);
                }
            } else {
                reply.add("error", errorObject("UnknownEventError", "unknown event " + event));
            }
            if (cid != null) {
                sendText(reply.toString());
            }
        }

        private String ownChannel() {
            synchronized (BackendServer.this) {
                return str(account, "id") + "/" + userId;
            }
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

    private static JsonObject errorObject(String name, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("name", name);
        e.addProperty("message", message);
        return e;
    }

    // ---------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------

    private static JsonObject dataOf(JsonObject body) throws HttpError {
        JsonElement data = body.get("data");
        if (data == null || !data.isJsonObject()) {
            throw new HttpError(Response.Status.BAD_REQUEST, "body must be {\"data\": {...}}");
        }
        return data.getAsJsonObject();
    }

    private static JsonObject find(Map<String, JsonObject> map, String id, String what) throws HttpError {
        JsonObject o = map.get(id);
        if (o == null) {
            throw new HttpError(Response.Status.NOT_FOUND, "unknown " + what + " " + id);
        }
        return o;
    }

    /** Merges the object at key of req into the object at key of target; true if req had one. */
    private static boolean mergeObject(JsonObject target, JsonObject req, String key) {
        if (!req.has(key) || !req.get(key).isJsonObject()) {
            return false;
        }
        JsonObject into = target.has(key) && target.get(key).isJsonObject() ? target.getAsJsonObject(key) : new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.getAsJsonObject(key).entrySet()) {
            into.add(e.getKey(), e.getValue().deepCopy());
        }
        target.add(key, into);
        return true;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("credentials");
        return copy;
    }

    private static List<JsonObject> copies(Iterable<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            out.add(o.deepCopy());
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** Account names compare lower-case with only letters and digits kept. */
    private static String nameKey(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]", "");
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

    private static Reply list(List<JsonObject> items) {
        JsonArray arr = new JsonArray();
        for (JsonObject o : items) {
            arr.add(o);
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
