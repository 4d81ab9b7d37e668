// StubBackend: a stand-in for the app's REST backend, which can't be had here (see README).
// It answers the paths of the app's WebServices interface with JSON shaped as each reply bean
// (status 1 on success, 0 with a message otherwise). Fixed content comes from backend/data.json;
// users, reset codes, job numbers, submissions and mails are kept in memory only.
// Run on its own with the README's command, or started by the tests with StubBackend.shared().
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {

    /** The HTTP method each known path expects; any other path is answered with 404. */
    private static final Map<String, String> METHODS = Map.ofEntries(
            Map.entry("register", "POST"), Map.entry("login", "POST"), Map.entry("forget", "POST"),
            Map.entry("reset_password", "POST"), Map.entry("home", "POST"), Map.entry("get_code", "POST"),
            Map.entry("check_job", "POST"), Map.entry("submissions", "POST"), Map.entry("all_supervisor", "GET"),
            Map.entry("send_email", "POST"), Map.entry("be_safe", "GET"), Map.entry("think_safe", "GET"),
            Map.entry("risk_assesment", "GET"), Map.entry("buildingfabric_info", "GET"),
            Map.entry("information_detail", "POST"), Map.entry("workheight_detail", "POST"),
            Map.entry("coshh_detail", "POST"), Map.entry("likehood_severity", "POST"));

    private static StubBackend shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final String baseUrl;

    // Mutable state; only touched inside synchronized methods.
    private final Map<String, User> users = new HashMap<>();          // key: lower-case email
    private final Map<String, String> resetCodes = new HashMap<>();   // key: lower-case email
    private final List<JsonObject> submissions = new ArrayList<>();
    private final List<Map<String, String>> mails = new ArrayList<>();
    private int nextUserId = 1;
    private int nextJobNumber = 1001;

    private static final class User {
        final String id, name, email, company;
        String password;

        User(String id, String name, String email, String password, String company) {
            this.id = id; this.name = name; this.email = email; this.password = password; this.company = company;
        }
    }

    private StubBackend(int port) throws IOException {
        try (InputStream in = StubBackend.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IOException("backend/data.json not found on the classpath");
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.start();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        StubBackend backend = start(port);
        System.out.println("StubBackend listening on " + backend.baseUrl + "/");
    }

    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException("StubBackend could not start on port " + port, e);
        }
    }

    /** Starts the backend on port 8085 the first time, then returns that same instance. */
    public static synchronized StubBackend shared() {
        if (shared == null) shared = start(8085);
        return shared;
    }

    /** The bodies stored by {@code submissions}, oldest first (copies). */
    public synchronized List<JsonObject> submissions() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject s : submissions) copy.add(s.deepCopy());
        return Collections.unmodifiableList(copy);
    }

    /** The mails recorded by {@code send_email}, oldest first (copies). */
    public synchronized List<Map<String, String>> mails() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> m : mails) copy.add(Collections.unmodifiableMap(new LinkedHashMap<>(m)));
        return Collections.unmodifiableList(copy);
    }

    /** The last code made by {@code forget} for this email and not yet used, or null. */
    public synchronized String resetCode(String email) {
        return email == null ? null : resetCodes.get(key(email));
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (path.startsWith("images/")) {
                serveImage(ex, path.substring("images/".length()));
                return;
            }
            String expected = METHODS.get(path);
            if (expected == null) {
                send(ex, 404, fail("Unknown path"));
            } else if (!expected.equals(method)) {
                send(ex, 405, fail("Method not allowed: use " + expected));
            } else {
                JsonObject body = parseBody(new String(raw, StandardCharsets.UTF_8));
                send(ex, 200, body == null ? fail("Request body must be a JSON object") : route(path, body));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, fail("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static JsonObject parseBody(String text) {
        if (text.isBlank()) return new JsonObject();
        try {
            JsonElement el = new JsonParser().parse(text);
            return el.isJsonObject() ? el.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private void send(HttpExchange ex, int code, JsonObject reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        InputStream in = name.matches("[A-Za-z0-9_-]+\\.png")
                ? StubBackend.class.getResourceAsStream("/backend/images/" + name) : null;
        if (in == null || !ex.getRequestMethod().equalsIgnoreCase("GET")) {
            if (in != null) in.close();
            send(ex, 404, fail("Unknown path"));
            return;
        }
        byte[] bytes;
        try (in) {
            bytes = in.readAllBytes();
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private JsonObject route(String path, JsonObject b) {
        switch (path) {
            case "register": return register(b);
            case "login": return login(b);
            case "forget": return forget(b);
            case "reset_password": return resetPassword(b);
            case "home": return list(ok("Business streams"), "stream", data.getAsJsonArray("streams"), "id", "title");
            case "get_code": return getCode();
            case "check_job": return checkJob(b);
            case "submissions": return submit(b);
            case "all_supervisor":
                return list(ok("Supervisors"), "data", data.getAsJsonArray("supervisors"), "name", "email", "phone");
            case "send_email": return sendEmail(b);
            case "be_safe": return beSafe();
            case "think_safe": return thinkSafe();
            case "risk_assesment": return riskAssessment();
            case "buildingfabric_info": return withData(ok("Building fabric information"), detail(data.getAsJsonObject("building_fabric")));
            case "information_detail": return itemDetail("information", b);
            case "workheight_detail": return itemDetail("workheight", b);
            case "coshh_detail": return coshhDetail(b);
            case "likehood_severity": return rate(b);
            default: return fail("Unknown path");
        }
    }

    // ---- accounts ----

    private synchronized JsonObject register(JsonObject b) {
        String name = str(b, "name"), email = str(b, "email"), password = str(b, "password"), company = str(b, "company_name");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty() || company.isEmpty()) return fail("All fields are required");
        if (!email.contains("@")) return fail("Please enter a valid email address");
        if (users.containsKey(key(email))) return fail("Email already registered");
        users.put(key(email), new User(String.valueOf(nextUserId++), name, email, password, company));
        return ok("Registered successfully");
    }

    private synchronized JsonObject login(JsonObject b) {
        User u = users.get(key(str(b, "email")));
        if (u == null || !u.password.equals(str(b, "password"))) return fail("Invalid email or password");
        JsonObject r = ok("Login successful");
        r.addProperty("id", u.id);
        return r;
    }

    private synchronized JsonObject forget(JsonObject b) {
        User u = users.get(key(str(b, "email")));
        if (u == null) return fail("Email not registered");
        String code = String.format("%06d", random.nextInt(1_000_000));
        resetCodes.put(key(u.email), code);
        System.out.println("[StubBackend] password reset code for " + u.email + ": " + code);
        return ok("A reset code has been sent to your email");
    }

    private synchronized JsonObject resetPassword(JsonObject b) {
        String k = key(str(b, "email"));
        String code = resetCodes.get(k);
        if (code == null || !code.equals(str(b, "code"))) return fail("Invalid code");
        String password = str(b, "password");
        if (password.isEmpty()) return fail("Please enter a new password");
        resetCodes.remove(k);
        users.get(k).password = password;
        return ok("Password has been reset");
    }

    // ---- jobs, submissions, mail ----

    private synchronized JsonObject getCode() {
        JsonObject r = status(1);
        r.addProperty("unique_no", "T5-" + nextJobNumber++);
        return r;
    }

    private synchronized JsonObject checkJob(JsonObject b) {
        String job = str(b, "job_ID");
        if (!job.isEmpty()) {
            for (JsonObject s : submissions) {
                JsonObject details = s.getAsJsonObject("user_details");
                if (job.equalsIgnoreCase(str(details, "event_number")) || job.equalsIgnoreCase(str(details, "uniqueId"))) {
                    return ok("Job found");
                }
            }
        }
        return fail("No submitted job found with this number");
    }

    private synchronized JsonObject submit(JsonObject b) {
        if (!b.has("user_details") || !b.get("user_details").isJsonObject()) return fail("Submission has no user_details");
        submissions.add(b.deepCopy());
        System.out.println("[StubBackend] submission stored for job " + str(b.getAsJsonObject("user_details"), "uniqueId"));
        return ok("Submitted successfully");
    }

    private synchronized JsonObject sendEmail(JsonObject b) {
        if (str(b, "user_email").isEmpty() || str(b, "supervisor_email").isEmpty()) {
            return fail("User email and supervisor email are required");
        }
        Map<String, String> mail = new LinkedHashMap<>();
        for (String k : new String[]{"user_email", "user_name", "supervisor_email", "subject", "message"}) mail.put(k, str(b, k));
        mails.add(mail);
        System.out.println("[StubBackend] mail " + mail);
        return ok("Email sent to supervisor");
    }

    // ---- fixed content (data is only read after loading, so no locking needed) ----

    private JsonObject beSafe() {
        JsonObject r = status(1);
        JsonArray coshh = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("coshh")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(e.getAsJsonObject(), "id"));
            item.addProperty("image", imageUrl(str(e.getAsJsonObject(), "image")));
            coshh.add(item);
        }
        r.add("coshh_data", coshh);
        list(r, "information_data", data.getAsJsonArray("information"), "id", "title");
        return list(r, "workheight", data.getAsJsonArray("workheight"), "id", "title");
    }

    private JsonObject thinkSafe() {
        JsonObject r = status(1);
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("think_safe").entrySet()) r.add(e.getKey(), e.getValue().deepCopy());
        return r;
    }

    private JsonObject riskAssessment() {
        JsonObject risk = data.getAsJsonObject("risk");
        JsonObject r = status(1);
        list(r, "hazard_identification_data", risk.getAsJsonArray("hazards"), "id", "title");
        list(r, "likehood_data", risk.getAsJsonArray("likelihood"), "id", "title");
        return list(r, "severity_data", risk.getAsJsonArray("severity"), "id", "title");
    }

    private JsonObject itemDetail(String listName, JsonObject b) {
        JsonObject item = findById(data.getAsJsonArray(listName), str(b, "id"));
        return item == null ? fail("No detail found for this id") : withData(ok("Detail found"), detail(item));
    }

    private JsonObject coshhDetail(JsonObject b) {
        JsonObject item = findById(data.getAsJsonArray("coshh"), str(b, "id"));
        if (item == null) return fail("No detail found for this id");
        JsonObject d = new JsonObject();
        d.addProperty("image", imageUrl(str(item, "image")));
        d.addProperty("title", str(item, "title"));
        d.addProperty("description", str(item, "description"));
        return withData(ok("Detail found"), d);
    }

    private JsonObject rate(JsonObject b) {
        JsonObject risk = data.getAsJsonObject("risk");
        JsonObject l = findById(risk.getAsJsonArray("likelihood"), str(b, "likehood"));
        JsonObject s = findById(risk.getAsJsonArray("severity"), str(b, "severity"));
        if (l == null || s == null) return fail("Unknown likelihood or severity");
        int score = l.get("value").getAsInt() * s.get("value").getAsInt();
        for (JsonElement e : data.getAsJsonObject("rating").getAsJsonArray("bands")) {
            JsonObject band = e.getAsJsonObject();
            if (score >= band.get("min").getAsInt() && score <= band.get("max").getAsInt()) {
                JsonObject d = new JsonObject();
                d.addProperty("title", str(band, "title"));
                d.addProperty("color", str(band, "color"));
                return withData(ok("Risk score " + score + " (" + str(l, "title") + " x " + str(s, "title") + ")"), d);
            }
        }
        return fail("No rating for score " + score);
    }

    /** {title, short_desc, full_desc, images:[absolute url, ...]} of an item. */
    private JsonObject detail(JsonObject item) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"title", "short_desc", "full_desc"}) d.addProperty(k, str(item, k));
        JsonArray images = new JsonArray();
        if (item.has("images")) for (JsonElement e : item.getAsJsonArray("images")) images.add(imageUrl(e.getAsString()));
        d.add("images", images);
        return d;
    }

    // ---- small helpers ----

    private String imageUrl(String name) {
        return baseUrl + "/images/" + name;
    }

    /** Adds to r, under name, a copy of the array's objects keeping only the given keys. */
    private static JsonObject list(JsonObject r, String name, JsonArray source, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : source) {
            JsonObject item = new JsonObject();
            for (String k : keys) item.addProperty(k, str(e.getAsJsonObject(), k));
            out.add(item);
        }
        r.add(name, out);
        return r;
    }

    private static JsonObject findById(JsonArray items, String id) {
        for (JsonElement e : items) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The trimmed string value of a field, or "" when it is missing, null or not a plain value. */
    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static JsonObject withData(JsonObject r, JsonObject d) {
        r.add("data", d);
        return r;
    }

    private static JsonObject status(int status) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        return r;
    }

    private static JsonObject ok(String message) {
        JsonObject r = status(1);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = status(0);
        r.addProperty("message", message);
        return r;
    }
}
