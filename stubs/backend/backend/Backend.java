package backend;

// Stand-in for the app's backend server (not part of the app): an in-memory HTTP server on a free
// loopback port. POST /api takes {sid, cmd, versions, data} (data = JSON string) and answers
// {errorCode, error, data}; POST /chatSendPicture takes the consult picture upload (multipart);
// GET /files/<name> serves stored pictures, GET /html/service_agreement/html/<name>.html the
// agreement pages (rows of "agreements": name, title, line). Every answer comes from what was stored: seed data
// (seed.json or seed(...) from test code) and what the app posted. Commands are in Commands.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    public static final int OK = 0, FAILED = 80001, WRONG_CODE = 80010, SESSION_EXPIRED = 80005,
            WRONG_PAY_PASSWORD = 80049, UNPAID = 80060;

    /** A refused command: answered with errorCode and error text. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A registered user: the User bean JSON plus what the server keeps to itself. */
    static class Account {
        JsonObject info;
        String payPassword;
        int paySwitch;
        int logoutStatus = -1;
    }

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Account> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new SecureRandom();
    boolean paid;
    String lastSmsCode;
    private int nextId = 1000;
    private final Commands commands = new Commands(this);
    private HttpServer server;
    private String baseUrl;

    /** Starts on a free loopback port with the data of seed.json. */
    public static Backend start() throws IOException {
        return start(true);
    }

    public static Backend start(boolean withSeedFile) throws IOException {
        Backend backend = new Backend();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backend.baseUrl = "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/";
        for (String path : new String[]{"/api", "/chatSendPicture", "/files/", "/html/service_agreement/html/"}) {
            backend.server.createContext(path, backend::serve);
        }
        if (withSeedFile) {
            backend.seedFile();
        }
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/" — the app's API base URL. */
    public String baseUrl() {
        return baseUrl;
    }

    // ---- seeding and inspection (test code) ----

    /**
     * Appends rows (a JSON object or array; "{base}" in strings becomes baseUrl()) to a table.
     * Rows without "id" get one, as do nested "players". Tables read by the commands: versions,
     * adverts (slot 131/132), advice, homeIcons, showHome, about, staffCases, orderChannels,
     * models, investigations, optimums (with players), actives, messageTypes, messages, forms (a
     * reply to the user's form: isReply true, unRead true), consults (own true: the user's own
     * advice, law or psych thread, reached without an id; the others are themes, type 4) and consultMessages,
     * coupons, consolations, walletItems, walletBalances, walletRecords, bills, praises (mod 1 picture,
     * 3 topic, 4 model worker, 5 news), orders (specialName and specialAmount: a part paid by special points), users, topics and pics (photo wall; praises and
     * comments on them are kept like those on moments); agreements are the pages of GET /html/.
     */
    public synchronized void seed(String table, String json) {
        JsonElement element = JsonParser.parseString(json.replace("{base}", baseUrl));
        JsonArray rows = element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
        if (element.isJsonObject()) {
            rows.add(element);
        }
        for (JsonElement row : rows) {
            JsonObject object = row.getAsJsonObject();
            giveId(object);
            if (object.has("players")) {
                for (JsonElement player : object.getAsJsonArray("players")) {
                    giveId(player.getAsJsonObject());
                }
            }
            rows(table).add(object);
        }
    }

    /** A copy of a table's rows (including what the app posted: signUps, votes, reports...). */
    public synchronized List<JsonObject> table(String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            copy.add(row.deepCopy());
        }
        return copy;
    }

    public void putVersion(int versionCode, String version, int asmanda, String content, String path) {
        seed("versions", Commands.obj("systemType", 1, "versionCode", versionCode, "version", version,
                "asmanda", asmanda, "content", content, "path", path).toString());
    }

    /** Payment (pay/confirm commands) answers unpaid until test code switches this on. */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    public synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    public synchronized String smsCode(String account) {
        return smsCodes.get(account);
    }

    /** Registers (or updates) a user's fields, e.g. {"orgName":"...","source":1,"amount":500}. */
    public synchronized void updateUser(String telephone, String json) {
        JsonObject info = account(telephone).info;
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            info.add(e.getKey(), e.getValue());
        }
    }

    /** The stored User JSON of a phone number, or null. */
    public synchronized JsonObject user(String telephone) {
        Account account = accounts.get(telephone);
        return account == null ? null : account.info.deepCopy();
    }

    /** The User JSON behind a sid, or null when the sid is unknown or was replaced. */
    public synchronized JsonObject userBySid(String sid) {
        Account account = sessions.get(sid);
        return account == null ? null : account.info.deepCopy();
    }

    /** A merchant's order, as the app fetches it with cmd 201; returns its orderId. */
    public synchronized String createOrder(int amount, String description) {
        String orderId = "O" + System.currentTimeMillis() + random.nextInt(1000);
        rows("orders").add(Commands.obj("orderId", orderId, "otherOrderId", "P" + orderId.substring(1),
                "amount", amount, "description", description, "accountAmount", amount, "wechatPay", 1,
                "aliPay", 1, "timeOut", Commands.now() + 900, "state", 0));
        return orderId;
    }

    /** The organisation's answer in a consult thread (shown as unread until the user opens it). */
    public synchronized void replyConsult(int chatId, String content) {
        commands.addConsultMessage(chatId, 2, content, "");
    }

    // ---- state helpers ----

    List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    int newId() {
        return ++nextId;
    }

    private void giveId(JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", newId());
        }
    }

    Account account(String telephone) {
        Account account = accounts.get(telephone);
        if (account == null) {
            account = new Account();
            account.info = Commands.obj("userId", newId(), "telephone", telephone, "account", telephone,
                    "userName", telephone, "appId", hex(8), "amount", 0, "source", 0, "orgName", "",
                    "headPortrait", "", "individualitySignature", "");
            for (JsonObject row : rows("users")) {
                if (telephone.equals(Commands.str(row, "telephone"))) {
                    for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                        account.info.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
            }
            accounts.put(telephone, account);
        }
        return account;
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    String storeFile(String name, byte[] data) {
        String stored = newId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, data);
        return baseUrl + "files/" + stored;
    }

    private void seedFile() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("seed.json");
        File file = new File("stubs/backend/backend/seed.json");
        if (in == null && !file.exists()) {
            return;
        }
        byte[] bytes = in != null ? readAll(in) : Files.readAllBytes(file.toPath());
        JsonObject seed = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("files")) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
                }
            } else {
                seed(e.getKey(), e.getValue().toString());
            }
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] answer;
        synchronized (this) {
            if (path.startsWith("/files/")) {
                answer = files.get(path.substring("/files/".length()));
            } else if (path.startsWith("/html/")) {
                answer = agreement(path.substring(path.lastIndexOf('/') + 1));
                exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
            } else {
                JsonObject reply;
                try {
                    JsonElement payload = path.equals("/api") ? api(body)
                            : upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                    reply = Commands.obj("errorCode", OK, "error", "", "data", payload);
                } catch (Fail f) {
                    reply = Commands.obj("errorCode", f.code, "error", f.getMessage(), "data", JsonNull.INSTANCE);
                } catch (RuntimeException e) {
                    reply = Commands.obj("errorCode", FAILED, "error", "请求无效: " + e, "data", JsonNull.INSTANCE);
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
                answer = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer == null ? new byte[0] : answer);
        }
    }

    /** The agreement page named name.html, as a plain HTML page of its title and line; null if none. */
    private byte[] agreement(String file) {
        for (JsonObject row : rows("agreements")) {
            if (file.equals(Commands.str(row, "name") + ".html")) {
                String title = Commands.str(row, "title");
                return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>" + Commands.str(row, "line") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private JsonElement api(byte[] body) {
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement data = request.get("data");
        if (data != null && data.isJsonPrimitive()) {
            data = JsonParser.parseString(data.getAsString());
        }
        return commands.handle(request.get("cmd").getAsInt(), Commands.str(request, "sid"),
                data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject());
    }

    /** Multipart form: sid, id (chatId), types, title, then files img1..imgN. */
    private JsonElement upload(String type, byte[] bytes) {
        String body = new String(bytes, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        JsonArray urls = new JsonArray();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(part);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) {
                continue;
            }
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (file.find() && file.start() < split) {
                urls.add(storeFile(file.group(1), value.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return commands.consultPictures(fields, urls);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
