/*
 * STAND-IN: a small working replacement of the app's servers, for local runs and the tests (the real
 * servers can't be had here). One JDK HTTP server takes every live base of the app (the app keeps each
 * URL's path and puts this server's address in front of it: /r3/..., /verification/...) and the S3 calls
 * (path-style /<bucket>/<key>). State is kept in memory; the seed data is read from stubs/server/seed/.
 * Replies are computed from what was seeded, stored or sent. Needs only the JDK and gson.
 */
package co.in.telvotia.valuation.autoinspekt.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    /** The buckets and the master folder handed to the app (encrypted) in the version-check and login replies. */
    public static final String PUBLIC_BUCKET = "public-media";
    public static final String PRIVATE_BUCKET = "private-docs";
    public static final String MASTER_BUCKET = "master-data";
    public static final String MASTER_FOLDER = "masters";

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Path seedDir;
    private HttpServer http;
    private ExecutorService pool;
    private final SecureRandom random = new SecureRandom();

    // ---- state (all under the server's lock, except the S3 objects) ----
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> accessTokens = new HashMap<>();   // token -> userid
    private final Map<String, String> refreshTokens = new HashMap<>();  // token -> userid
    private final Map<Integer, JsonObject> leads = new LinkedHashMap<>();        // AI, FI, pickup/repo and pricing leads
    private final Map<Integer, JsonObject> intimations = new LinkedHashMap<>();  // PI leads
    private final Map<Integer, JsonObject> candoLeads = new LinkedHashMap<>();   // PI-can-do leads (made by their upload)
    private final Map<String, Integer> replayedCreates = new HashMap<>();        // mob_lead_id -> lead/int id
    private final List<JsonObject> uploads = new ArrayList<>();     // every whole-lead upload as received
    private final List<JsonObject> qcLeads = new ArrayList<>();     // one per uploaded lead, QC state
    private final List<JsonObject> videos = new ArrayList<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> bookSheets = new ArrayList<>();
    private final List<JsonObject> paperSubmissions = new ArrayList<>();
    private final List<JsonObject> conveyance = new ArrayList<>();
    private final List<JsonObject> calls = new ArrayList<>();
    private final List<JsonObject> registrations = new ArrayList<>();
    private final List<JsonObject> troubleTickets = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>();       // "mobile:<no>" / "email:<id>" -> OTP
    private JsonArray vehicleCategories = new JsonArray();
    private JsonArray localities = new JsonArray();
    private final Map<String, JsonArray> masters = new HashMap<>(); // S3 object name -> records
    private String checkVersion = "1.17.0";
    private int nextId = 5000;

    /** S3: "bucket/key" -> object. */
    private final Map<String, S3Object> objects = new ConcurrentHashMap<>();

    /** A stored S3 object. */
    public static final class S3Object {
        public final byte[] body;
        public final String contentType;
        public final String etag;
        public final Map<String, String> meta;

        S3Object(byte[] body, String contentType, Map<String, String> meta) {
            this.body = body;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
            this.etag = hex(md5(body));
            this.meta = meta;
        }
    }

    private StubServer(Path seedDir) {
        this.seedDir = seedDir;
    }

    // =====================================================================================
    // Public API (tests and main)
    // =====================================================================================

    /** Starts a server on the given port (0 = a free port) with the seed data of stubs/server/seed. */
    public static StubServer start(int port) throws IOException {
        return start(port, findSeedDir());
    }

    public static StubServer start(int port, Path seedDir) throws IOException {
        StubServer server = new StubServer(seedDir);
        server.loadSeed();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.http.createContext("/", server::handle);
        server.pool = Executors.newFixedThreadPool(8);
        server.http.setExecutor(server.pool);
        server.http.start();
        return server;
    }

    /** Scheme, host and port, e.g. http://127.0.0.1:43121 (the value of the app's server setting). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Paths.get(args[1]) : findSeedDir();
        StubServer server = start(port, seed);
        System.out.println("stub server listening on " + server.url() + " (seed " + seed.toAbsolutePath() + ")");
        System.out.println("point the app at it with -Dautoinspekt.server=" + server.url());
    }

    /** The version the version check announces (the app shows its update dialog when this is newer). */
    public synchronized void setCheckVersion(String version) {
        checkVersion = version;
    }

    /** Makes every access token handed out so far invalid: the next call gets HTTP 401 and must refresh. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    public synchronized JsonObject user(String username) {
        JsonObject u = findUser(username);
        return u == null ? null : u.deepCopy();
    }

    public synchronized List<JsonObject> users() {
        return copies(users);
    }

    /** AI, FI, pickup, repo and pricing leads (internal fields start with "_": _kind, _assigned_to, _status, _remarks). */
    public synchronized List<JsonObject> leads() {
        return copies(leads.values());
    }

    public synchronized JsonObject lead(int leadId) {
        JsonObject l = leads.get(leadId);
        return l == null ? null : l.deepCopy();
    }

    public synchronized List<JsonObject> intimations() {
        return copies(intimations.values());
    }

    public synchronized List<JsonObject> candoLeads() {
        return copies(candoLeads.values());
    }

    /** Every whole-lead upload as received: {endpoint, userid, inspection_type, id, received_on, body}. */
    public synchronized List<JsonObject> uploads() {
        return copies(uploads);
    }

    /** The QC entries made from the uploads (what api/qcleads_c and api/totalreport_c count). */
    public synchronized List<JsonObject> qcLeads() {
        return copies(qcLeads);
    }

    /** Sets the QC status of an uploaded lead ("3" pending, "1" submitted, "5" completed, "4" approved, "7" rejected). */
    public synchronized void setQcStatus(String leadId, String status, int star) {
        for (JsonObject q : qcLeads) {
            if (s(q, "lead_id").equals(leadId)) {
                q.addProperty("_status", status);
                q.addProperty("qc_star", star);
            }
        }
    }

    public synchronized List<JsonObject> videos() {
        return copies(videos);
    }

    public synchronized List<JsonObject> transactions() {
        return copies(transactions);
    }

    public synchronized List<JsonObject> registrations() {
        return copies(registrations);
    }

    public synchronized List<JsonObject> paperSubmissions() {
        return copies(paperSubmissions);
    }

    /** Click-to-call requests as received (without the token), with the caller's userid. */
    public synchronized List<JsonObject> calls() {
        return copies(calls);
    }

    public synchronized List<JsonObject> conveyance() {
        return copies(conveyance);
    }

    /** The OTP last sent to a mobile number (or e-mail id), or null. */
    public synchronized String otp(String mobileOrEmail) {
        String otp = otps.get("mobile:" + mobileOrEmail);
        return otp != null ? otp : otps.get("email:" + mobileOrEmail);
    }

    /** The stored S3 objects, keyed "bucket/key". */
    public Map<String, S3Object> objects() {
        return Collections.unmodifiableMap(objects);
    }

    public S3Object object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    public void putObject(String bucket, String key, byte[] body, String contentType) {
        objects.put(bucket + "/" + key, new S3Object(body, contentType, new HashMap<>()));
    }

    /** The S3 settings as the app receives them: each value encrypted the way the app decrypts it. */
    public static JsonObject awsSettings() {
        JsonObject aws = new JsonObject();
        aws.addProperty("bucketName", encrypt(PUBLIC_BUCKET));
        aws.addProperty("KEY_S3", encrypt("STUBPUBLICKEY"));
        aws.addProperty("SECRET_S3", encrypt("stub-public-secret"));
        aws.addProperty("pvt_bucketName", encrypt(PRIVATE_BUCKET));
        aws.addProperty("pvt_KEY_S3", encrypt("STUBPRIVATEKEY"));
        aws.addProperty("pvt_SECRET_S3", encrypt("stub-private-secret"));
        aws.addProperty("MASTER_BUCKET", encrypt(MASTER_BUCKET));
        aws.addProperty("MASTER_KEY", encrypt("STUBMASTERKEY"));
        aws.addProperty("MASTER_SECRET", encrypt("stub-master-secret"));
        aws.addProperty("MASTER_FOLDER", encrypt(MASTER_FOLDER));
        return aws;
    }

    /** The app's scheme: text right-padded with spaces to 16 bytes, AES/CBC/NoPadding with its key and IV, hex. */
    public static String encrypt(String text) {
        try {
            StringBuilder padded = new StringBuilder(text);
            for (int i = 16 - text.length() % 16; i > 0; i--) {
                padded.append(' ');
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes(), "AES"),
                    new IvParameterSpec("fedcba9876543210".getBytes()));
            return hex(cipher.doFinal(padded.toString().getBytes()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // =====================================================================================
    // Seed
    // =====================================================================================

    private static Path findSeedDir() {
        String prop = System.getProperty("stub.seed");
        if (prop != null) {
            return Paths.get(prop);
        }
        Path dir = Paths.get("").toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path seed = d.resolve("stubs/server/seed");
            if (Files.isDirectory(seed)) {
                return seed;
            }
        }
        return dir.resolve("stubs/server/seed");
    }

    private void loadSeed() throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedDir.resolve("data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("leads")) {
            JsonObject l = e.getAsJsonObject();
            leads.put(l.get("lead_id").getAsInt(), l);
        }
        for (JsonElement e : seed.getAsJsonArray("intimations")) {
            JsonObject i = e.getAsJsonObject();
            intimations.put(i.get("int_id").getAsInt(), i);
        }
        for (JsonElement e : seed.getAsJsonArray("transactions")) {
            transactions.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            devices.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("booksheets")) {
            bookSheets.add(e.getAsJsonObject());
        }
        vehicleCategories = seed.getAsJsonArray("vehicle_categories");
        localities = seed.getAsJsonArray("localities");
        // S3 objects: every file under seed/s3/<bucket>/<key>
        Path s3 = seedDir.resolve("s3");
        if (Files.isDirectory(s3)) {
            try (Stream<Path> files = Files.walk(s3)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = s3.relativize(f).toString().replace('\\', '/');
                    String type = rel.endsWith(".json") ? "application/json" : "text/plain";
                    objects.put(rel, new S3Object(Files.readAllBytes(f), type, new HashMap<>()));
                    if (rel.endsWith(".json")) {
                        String name = rel.substring(rel.lastIndexOf('/') + 1, rel.length() - 5);
                        JsonObject content = JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject();
                        masters.put(name, content.getAsJsonArray("result"));
                    }
                }
            }
        }
        for (int id : leads.keySet()) {
            nextId = Math.max(nextId, id + 1);
        }
        for (int id : intimations.keySet()) {
            nextId = Math.max(nextId, id + 1);
        }
    }

    // =====================================================================================
    // HTTP
    // =====================================================================================

    /** An HTTP 401: the app turns it into access_denied and refreshes its token. */
    private static final class Unauthorized extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/r3/")) {
                String name = path.substring(4);
                if (name.startsWith("report/")) {
                    report(ex, name.substring(7));
                    return;
                }
                JsonObject body = parseBody(readAll(ex.getRequestBody()));
                JsonObject reply;
                synchronized (this) {
                    reply = api(name, body, ex);
                }
                send(ex, 200, reply);
            } else if (path.startsWith("/verification/")) {
                readAll(ex.getRequestBody());
                JsonObject reply;
                synchronized (this) {
                    reply = verification(path.substring("/verification/".length()).split("/"));
                }
                send(ex, 200, reply);
            } else if (path.equals("/api/AI")) {
                // the XMart pricing service's city lookup (its request holds only the XMart token): the city master's names
                readAll(ex.getRequestBody());
                JsonArray cities = new JsonArray();
                for (JsonElement c : master("ai_master_cities")) {
                    cities.add(c.getAsJsonObject().get("city_name"));
                }
                JsonObject reply = new JsonObject();
                reply.add("city", cities);
                send(ex, 200, reply);
            } else {
                s3(ex, path);
            }
        } catch (Unauthorized u) {
            JsonObject r = new JsonObject();
            r.addProperty("error", "access_denied");
            r.addProperty("error_description", "The access token provided is invalid or has expired");
            send(ex, 401, r);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject r = new JsonObject();
            r.addProperty("status", "error");
            r.addProperty("message", String.valueOf(e));
            send(ex, 500, r);
        } finally {
            ex.close();
        }
    }

    private static JsonObject parseBody(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static void send(HttpExchange ex, int code, JsonObject reply) throws IOException {
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort());
    }

    // =====================================================================================
    // API
    // =====================================================================================

    private JsonObject api(String name, JsonObject b, HttpExchange ex) {
        switch (name) {
            case "getversiondetails": return versionDetails();
            case "login": return login(b);
            case "trouble-shoot": return troubleShoot(b);
            case "freelancer-register": return register(b);
            case "refresh-token": return refresh(b);
            case "insurer": return insurers(auth(b, ex));
            default:
                break;
        }
        JsonObject u = auth(b, ex);
        switch (name) {
            case "api/myjobs": return myJobs(u);
            case "api/fi/my-jobs": return fiJobs(u);
            case "api/getIntimation": return piJobs(u);
            case "api/getLead": return pickupLeads(b);
            case "api/getyards": return yards();
            case "api/addtojob": return addToJob(u, b);
            case "api/createLead": return createLead(u, b);
            case "api/createLead_sc": return pushToPool(u, b);
            case "api/InsertIntimation": return insertIntimation(u, b);
            case "api/appointment": return appointment(u, b, "AI");
            case "api/fi/appointment-update": return appointment(u, b, "FI");
            case "api/PiAppointment": return piAppointment(u, b);
            case "api/PiConveyanceLocation": return conveyanceLocation(u, b);
            case "api/click-to-call": return clickToCall(u, b);
            case "api/remarks_update": return remarksUpdate(u, b);
            case "api/appt_remarks": return appointmentRemarks(u, b);
            case "api/allimages": return allImages(b, ex);
            case "api/editaccount": return editAccount(u, b, ex);
            case "api/myaccount": return myAccount(u);
            case "api/changepassword": return changePassword(u, b);
            case "api/pricingleads": return pricingLeads(b);
            case "api/ibblocations": return ok("result", localities.deepCopy());
            case "api/getibbprice": return ibbPrice(b);
            case "api/priceupdate": return priceUpdate(u, b);
            case "api/getdevices": return getDevices(u);
            case "api/gpsdevicesstatus": return deviceStatus(b);
            case "api/ListAllVehicleCategory": return ok("result", vehicleCategories.deepCopy());
            case "api/GetAllPIValuationFields": return piValuationFields(b);
            case "api/ChangeVehicleCategory": return changeCategory(b);
            case "api/getSurveyorList": return surveyors(u);
            case "api/intimationReassign": return reassign(u, b);
            case "api/clientDashboard": return clientDashboard(u);
            case "api/totalReportClient": return totalReportClient(u);
            case "api/qcLeadsForClients": return qcLeadsForClient(u, b, ex);
            case "cando/cando_newuser": return createAssistant(u, b);
            case "api/freelancer-wallet": return wallet(u);
            case "api/freelancer-wallet-transaction-history": return walletHistory(u, b, ex);
            case "api/freelancer-bill-confirmation": return billConfirmation(u, b);
            case "bookonline": return bookOnline(u, b);
            case "booksheets": return bookSheets(u, b);
            case "api/V2/cons_valuation": return uploadLead(u, b, name, 1, ex);
            case "api/valuationAllSteps": return uploadLead(u, b, name, 2, ex);
            case "api/fi/inspection": return uploadLead(u, b, name, 3, ex);
            case "cando/newintimation":
            case "cando/partner-newintimation": return uploadLead(u, b, name, 4, ex);
            case "api/update-valuation-video": return video(u, b, "lead_id");
            case "api/update-valuation-video-pi": return video(u, b, "int_id");
            case "cando/update-valuation-video": return video(u, b, "cd_id");
            case "api/qcleads_c": return qcList(u, b, ex);
            case "api/get_valuation_fields-ai": return valuationFields(b);
            case "api/V2/cando_complete_valuation": return applicationNumber(u, b);
            case "api/totalreport_c": return taskCompleted(u, b);
            default:
                return fail("false", "Unknown service " + name);
        }
    }

    /** The user of a call: its access token, or, for replayed offline steps without a valid token, its offuserid. */
    private JsonObject auth(JsonObject b, HttpExchange ex) {
        String token = s(b, "access_token");
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (token.isEmpty() && header != null && header.startsWith("Bearer ")) {
            token = header.substring(7).trim();
        }
        String userid = accessTokens.get(token);
        if (userid == null && !s(b, "offuserid").isEmpty()) {
            userid = s(b, "offuserid");
        }
        JsonObject u = userid == null ? null : userById(userid);
        if (u == null) {
            throw new Unauthorized();
        }
        return u;
    }

    // ---- startup, login, registration ----

    private JsonObject versionDetails() {
        JsonObject r = new JsonObject();
        r.addProperty("status", "true");
        r.addProperty("check_version", checkVersion);
        r.add("aws", awsSettings());
        return r;
    }

    private JsonObject login(JsonObject b) {
        String username = s(b, "userName", "username", "user_name");
        JsonObject u = findUser(username);
        if (u == null || !s(u, "password").equals(s(b, "password")) || username.isEmpty()) {
            return fail("false", "Invalid username or password");
        }
        if (s(u, "_active").equals("0")) {
            return fail("false", "Your account is not active yet");
        }
        u.addProperty("_last_login", now());
        u.addProperty("_device_id", s(b, "deviceId", "device_id"));
        u.addProperty("_push_token", s(b, "push_notification_token", "pushNotificationToken"));
        JsonObject result = new JsonObject();
        for (String k : new String[]{"email_id", "app_name", "usertype", "clientid", "username", "userid", "profilepic",
                "allowed_companies", "ro_confirmation_moving", "company_access", "pi_insurers", "pi_comp_id",
                "security_deposit", "sap_code", "report_enabled", "cd_comp_id", "template"}) {
            if (u.has(k)) {
                result.add(k, u.get(k));
            }
        }
        result.addProperty("accessToken", newToken(accessTokens, u));
        result.addProperty("refreshToken", newToken(refreshTokens, u));
        JsonObject profile = new JsonObject();
        profile.addProperty("user_fname", s(u, "user_fname"));
        profile.addProperty("mobile_no", s(u, "mobile_no"));
        profile.addProperty("address", s(u, "address"));
        profile.addProperty("city_name", s(u, "city_name"));
        profile.addProperty("state_name", s(u, "state_name"));
        profile.addProperty("country", "India");
        profile.addProperty("pincode", s(u, "pincode"));
        result.add("profile_data", profile);
        result.add("aws", awsSettings());
        JsonObject data = new JsonObject();
        data.add("result", result);
        JsonObject r = new JsonObject();
        r.addProperty("status", "true");
        r.add("data", data);
        return r;
    }

    private JsonObject refresh(JsonObject b) {
        String userid = refreshTokens.remove(s(b, "refresh_token"));
        JsonObject u = userid == null ? null : userById(userid);
        if (u == null) {
            return fail("false", "The refresh token is invalid");
        }
        JsonObject result = new JsonObject();
        result.addProperty("accessToken", newToken(accessTokens, u));
        result.addProperty("refreshToken", newToken(refreshTokens, u));
        JsonObject data = new JsonObject();
        data.add("result", result);
        JsonObject r = new JsonObject();
        r.addProperty("status", true);
        r.add("data", data);
        return r;
    }

    private JsonObject troubleShoot(JsonObject b) {
        JsonObject u = findUser(s(b, "username", "userName"));
        if (u == null) {
            return fail("false", "No user found with this user name");
        }
        JsonObject t = new JsonObject();
        t.addProperty("userid", s(u, "userid"));
        t.addProperty("raised_on", now());
        troubleTickets.add(t);
        String mobile = s(u, "mobile_no");
        String masked = mobile.length() > 4 ? "XXXXXX" + mobile.substring(mobile.length() - 4) : mobile;
        return fail("true", "Your request is registered (ticket " + troubleTickets.size() + "). Support will call you on " + masked);
    }

    private JsonObject register(JsonObject b) {
        String name = s(b, "name");
        String email = s(b, "emailID", "email_id", "emailId");
        String mobile = s(b, "mobileNumber", "mobile_no", "mobileNo");
        if (name.isEmpty() || email.isEmpty() || mobile.isEmpty()) {
            return fail("false", "Name, email id and mobile number are required");
        }
        for (JsonObject u : users) {
            if (s(u, "email_id").equalsIgnoreCase(email) || s(u, "mobile_no").equals(mobile)) {
                return fail("false", "This email id or mobile number is already registered");
            }
        }
        JsonObject u = new JsonObject();
        String userid = String.valueOf(nextId());
        u.addProperty("userid", userid);
        u.addProperty("username", email);
        u.addProperty("password", Integer.toString(100000 + random.nextInt(900000)));
        u.addProperty("user_fname", name);
        u.addProperty("email_id", email);
        u.addProperty("mobile_no", mobile);
        u.addProperty("app_name", "1");
        u.addProperty("usertype", "14");
        u.addProperty("clientid", "0");
        u.addProperty("allowed_companies", "A");
        u.addProperty("company_access", "1");
        u.addProperty("ro_confirmation_moving", "0");
        u.addProperty("profilepic", "");
        u.addProperty("security_deposit", "0");
        u.addProperty("sap_code", "");
        u.addProperty("mobile_verified", 2);
        u.addProperty("email_verified", 2);
        JsonObject city = masterRecord("ai_master_cities", "city_id", s(b, "cityID", "city_id"));
        u.addProperty("city_name", city == null ? "" : s(city, "city_name"));
        u.addProperty("pincode", s(b, "pinCode", "pincode"));
        u.addProperty("fee_per_case", 300);
        users.add(u);
        JsonObject reg = b.deepCopy();
        reg.addProperty("userid", userid);
        reg.addProperty("registered_on", now());
        registrations.add(reg);
        JsonObject r = fail("true", "Registration successful. Your login details are sent to " + email);
        r.addProperty("userid", userid);
        return r;
    }

    // ---- lead lists ----

    private JsonObject myJobs(JsonObject u) {
        JsonArray result = new JsonArray();
        int[] counts = new int[7];
        for (JsonObject l : leads.values()) {
            if (s(l, "_kind").equals("AI") && s(l, "_assigned_to").equals(s(u, "userid")) && isOpen(l)) {
                result.add(pub(l));
                count(counts, i(l, "vehicle_cat"));
            }
        }
        JsonObject r = ok("result", result);
        r.add("vehicle_cat_count", catCount(counts, "cv"));
        r.addProperty("mobile", s(u, "mobile_no"));
        return r;
    }

    private JsonObject fiJobs(JsonObject u) {
        JsonArray result = new JsonArray();
        for (JsonObject l : leads.values()) {
            if (s(l, "_kind").equals("FI") && s(l, "_assigned_to").equals(s(u, "userid")) && isOpen(l)) {
                result.add(pub(l));
            }
        }
        JsonObject r = ok("result", result);
        r.addProperty("message", result.size() + " lead(s) found");
        return r;
    }

    private JsonObject piJobs(JsonObject u) {
        JsonArray msg = new JsonArray();
        int[] counts = new int[7];
        for (JsonObject l : intimations.values()) {
            if (s(l, "_assigned_to").equals(s(u, "userid")) && isOpen(l)) {
                msg.add(pub(l));
                count(counts, i(l, "veh_cat"));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.add("count", catCount(counts, "commercial"));
        r.add("msg", msg);
        r.addProperty("mobile", s(u, "mobile_no"));
        return r;
    }

    private JsonObject pickupLeads(JsonObject b) {
        String vehType = s(b, "veh_type");
        String yard = s(b, "yard_id");
        double lat = d(s(b, "latitude")), lng = d(s(b, "longitude"));
        JsonArray result = new JsonArray();
        int[] counts = new int[7];
        for (JsonObject l : leads.values()) {
            if (!s(l, "_kind").equals("PICKUP") || !isOpen(l)
                    || (!vehType.isEmpty() && !s(l, "vehicle_type").equals(vehType))
                    || (!yard.isEmpty() && !s(l, "yard_id").equals(yard))) {
                continue;
            }
            JsonObject p = pub(l);
            double km = (lat == 0 && lng == 0) ? 0 : distanceKm(lat, lng, d(s(l, "latitude")), d(s(l, "longitude")));
            p.addProperty("distance", String.format(Locale.US, "%.1f km", km));
            p.addProperty("driving_distance", (int) Math.round(km * 1.3));
            p.addProperty("time_duration", Math.max(1, Math.round(km * 1.3 / 30 * 60)) + " mins");
            result.add(p);
            count(counts, i(l, "vehicle_cat"));
        }
        JsonObject r = ok("result", result);
        r.add("vehicle_cat_count", catCount(counts, "cv"));
        return r;
    }

    private JsonObject yards() {
        JsonArray result = new JsonArray();
        for (JsonElement e : master("ai_yard_details")) {
            JsonObject y = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"yard_id", "yard_name", "latitude", "longitude"}) {
                o.add(k, y.get(k));
            }
            result.add(o);
        }
        return ok("result", result);
    }

    // ---- lead actions ----

    private JsonObject addToJob(JsonObject u, JsonObject b) {
        JsonObject l = leads.get(i(b, "lead_id"));
        if (l == null || !s(l, "_kind").equals("PICKUP") || !isOpen(l)) {
            JsonObject r = fail("false", "This lead is no longer available");
            r.addProperty("result", "This lead is no longer available");
            return r;
        }
        l.addProperty("_kind", "AI");
        l.addProperty("_assigned_to", s(u, "userid"));
        l.addProperty("step_status", "0");
        l.addProperty("lead_price", s(b, "lead_price"));
        if (b.has("lead_kgm")) {
            l.addProperty("lead_kgm", s(b, "lead_kgm"));
        }
        l.addProperty("executive_mobile", s(u, "mobile_no"));
        JsonObject r = fail("true", "Lead " + s(l, "lead_reqno") + " added to your jobs");
        r.addProperty("result", "Updated successfully");
        r.addProperty("lead_id", i(l, "lead_id"));
        return r;
    }

    private JsonObject createLead(JsonObject u, JsonObject b) {
        String mob = s(b, "mob_lead_id");
        if (!mob.isEmpty() && replayedCreates.containsKey(mob)) {
            return createdReply(leads.get(replayedCreates.get(mob)), mob);
        }
        String missing = missing(b, "vehicle_cat", "vehicle_type", "client_id", "cus_veh_regno");
        if (missing != null) {
            JsonObject r = fail("false", missing + " is required");
            r.addProperty("mob_lead_id", mob);
            return r;
        }
        String reg = s(b, "cus_veh_regno").replace(" ", "").toUpperCase(Locale.ROOT);
        for (JsonObject l : leads.values()) {
            if (isOpen(l) && s(l, "cus_veh_regno").equalsIgnoreCase(reg) && s(l, "ai_comp_id").equals(s(b, "client_id"))) {
                JsonObject r = fail("false", "A lead for " + reg + " is already open (" + s(l, "lead_reqno") + ")");
                r.addProperty("mob_lead_id", mob);
                return r;
            }
        }
        JsonObject l = newLead(u, b, reg, "AI");
        l.addProperty("_assigned_to", s(u, "userid"));
        if (!mob.isEmpty()) {
            replayedCreates.put(mob, i(l, "lead_id"));
        }
        return createdReply(l, mob);
    }

    private JsonObject newLead(JsonObject u, JsonObject b, String reg, String kind) {
        int id = nextId();
        JsonObject client = masterRecord("ai_client_comp", "ai_comp_id", s(b, "client_id"));
        JsonObject city = masterRecord("ai_master_cities", "city_id", s(b, "client_city"));
        JsonObject l = new JsonObject();
        l.addProperty("lead_id", id);
        l.addProperty("lead_reqno", "AI" + new SimpleDateFormat("yyMM", Locale.US).format(new Date()) + id);
        l.addProperty("cus_veh_regno", reg);
        l.addProperty("cus_name", s(b, "cus_name"));
        l.addProperty("cus_mobile", s(b, "cus_mobile"));
        l.addProperty("cus_address", s(b, "cus_address"));
        l.addProperty("cus_city", s(b, "cus_city"));
        l.addProperty("cus_state", s(b, "cus_state"));
        l.addProperty("cus_pincode", s(b, "cus_pincode"));
        l.addProperty("city_name", city != null ? s(city, "city_name") : s(b, "cus_city"));
        l.addProperty("locality_name", "");
        l.addProperty("latitude", s(u, "latitude"));
        l.addProperty("longitude", s(u, "longitude"));
        l.addProperty("step_status", "0");
        l.addProperty("ai_comp_id", i(b, "client_id"));
        l.addProperty("ai_comp_name", client != null ? s(client, "ai_comp_name") : "");
        l.addProperty("vehicle_cat", i(b, "vehicle_cat"));
        l.addProperty("vehicle_type", i(b, "vehicle_type"));
        l.addProperty("billing_veh_type", i(b, "vehicle_type"));
        l.addProperty("executive_mobile", s(u, "mobile_no"));
        l.addProperty("is_gps", "0");
        l.addProperty("fees_type", client != null ? s(client, "retail_fees_type") : "1");
        l.addProperty("final_price", i(b, "buyer_fees"));
        l.addProperty("buyer_fees", s(b, "buyer_fees"));
        l.addProperty("prospect_no", s(b, "prospect_no"));
        l.addProperty("yard_id", s(b, "yard_id"));
        l.addProperty("lengine_no", "");
        l.addProperty("lchassis_no", "");
        l.addProperty("vahan_api_status", 0);
        l.addProperty("appointment_on", "0000-00-00 00:00:00");
        l.addProperty("lead_document", "");
        l.addProperty("_kind", kind);
        l.addProperty("_status", "open");
        l.addProperty("_created_by", s(u, "userid"));
        l.addProperty("_created_on", now());
        l.add("_remarks", new JsonArray());
        leads.put(id, l);
        return l;
    }

    private static JsonObject createdReply(JsonObject l, String mob) {
        JsonObject r = fail("true", "Lead created: " + s(l, "lead_reqno"));
        r.addProperty("lead_id", i(l, "lead_id"));
        r.addProperty("refno", s(l, "lead_reqno"));
        r.addProperty("lead_reqno", s(l, "lead_reqno"));
        r.addProperty("vehicle_type", i(l, "vehicle_type"));
        r.addProperty("vehicle_cat", i(l, "vehicle_cat"));
        r.addProperty("step_status", "AddMyJob");
        if (!mob.isEmpty()) {
            r.addProperty("mob_lead_id", mob);
        }
        return r;
    }

    private JsonObject pushToPool(JsonObject u, JsonObject b) {
        String missing = missing(b, "vehicle_cat", "vehicle_type", "client_id", "cus_veh_regno");
        if (missing != null) {
            return fail("false", missing + " is required");
        }
        JsonObject l = newLead(u, b, s(b, "cus_veh_regno").replace(" ", "").toUpperCase(Locale.ROOT), "PICKUP");
        return fail("true", "Lead " + s(l, "lead_reqno") + " pushed to the valuation pool");
    }

    private JsonObject insertIntimation(JsonObject u, JsonObject b) {
        String mob = s(b, "mob_lead_id");
        if (!mob.isEmpty() && replayedCreates.containsKey(mob)) {
            return intimationReply(intimations.get(replayedCreates.get(mob)), mob);
        }
        String missing = missing(b, "insurer_id", "insured_name", "insured_mobile", "cus_veh_regno", "veh_cat");
        if (missing != null) {
            JsonObject r = fail("false", missing + " is required");
            r.addProperty("msg", missing + " is required");
            r.addProperty("mob_lead_id", mob);
            return r;
        }
        int id = nextId();
        JsonObject ins = masterRecord("pi_insurer", "insurer_id", s(b, "insurer_id"));
        JsonObject div = masterRecord("pi_division", "division_id", s(b, "division_id"));
        JsonObject br = masterRecord("pi_branch", "branch_id", s(b, "branch_id"));
        JsonObject mmv = masterRecord("master_ibb_mmv", "ibb_tb_id", s(b, "model_id"));
        JsonObject l = new JsonObject();
        for (String k : b.keySet()) {
            if (!k.equals("access_token") && !k.equals("offuserid") && !k.equals("mob_lead_id")) {
                l.add(k, b.get(k));
            }
        }
        l.addProperty("int_id", id);
        l.addProperty("int_refno", "PI" + new SimpleDateFormat("yyMM", Locale.US).format(new Date()) + id);
        l.addProperty("int_status", 1);
        l.addProperty("insurer_id", i(b, "insurer_id"));
        l.addProperty("veh_cat", i(b, "veh_cat"));
        l.addProperty("cus_veh_regno", s(b, "cus_veh_regno").replace(" ", "").toUpperCase(Locale.ROOT));
        l.addProperty("ins_name", ins != null ? s(ins, "ins_name") : "");
        l.addProperty("ins_division_name", div != null ? s(div, "ins_division_name") : "");
        l.addProperty("branch_name", br != null ? s(br, "branch_name") : "");
        l.addProperty("make_name", mmv != null ? s(mmv, "ibb_make") : s(b, "make_id"));
        l.addProperty("model_name", mmv != null ? s(mmv, "ibb_model") : s(b, "model_id"));
        l.addProperty("variant_name", mmv != null ? s(mmv, "ibb_variant") : "");
        l.addProperty("mmv", s(l, "make_name") + " " + s(l, "model_name"));
        l.addProperty("step_status", "0");
        l.add("appointment_at", JsonNull.INSTANCE);
        l.addProperty("location_type", 1);
        l.addProperty("inspection_mode", i(b, "inspection_mode"));
        for (String k : new String[]{"agent_mobile_no", "inspect_location", "inspect_type", "int_date", "insured_address",
                "payment_mode", "fees_amount", "cash_convenience", "cash_to_be_collected", "extra_km"}) {
            l.addProperty(k, s(b, k));
        }
        // an agent's intimation goes to a surveyor of the same company; a surveyor's stays with them
        String assignee = s(u, "userid");
        if (s(u, "usertype").equals("24")) {
            for (JsonObject s : users) {
                if (s(s, "usertype").equals("23") && s(s, "pi_comp_id").equals(s(u, "pi_comp_id"))) {
                    assignee = s(s, "userid");
                    break;
                }
            }
        }
        l.addProperty("_assigned_to", assignee);
        l.addProperty("_created_by", s(u, "userid"));
        l.addProperty("_created_on", now());
        l.addProperty("_status", "open");
        l.add("_remarks", new JsonArray());
        intimations.put(id, l);
        if (!mob.isEmpty()) {
            replayedCreates.put(mob, id);
        }
        return intimationReply(l, mob);
    }

    private static JsonObject intimationReply(JsonObject l, String mob) {
        JsonObject r = fail("true", "Intimation created: " + s(l, "int_refno"));
        r.addProperty("msg", "Intimation created: " + s(l, "int_refno"));
        r.addProperty("int_id", i(l, "int_id"));
        r.addProperty("int_refno", s(l, "int_refno"));
        r.addProperty("veh_cat", i(l, "veh_cat"));
        r.addProperty("inspection_mode", i(l, "inspection_mode"));
        r.addProperty("step_status", "AddMyJobInsurance");
        if (!mob.isEmpty()) {
            r.addProperty("mob_lead_id", mob);
        }
        return r;
    }

    private JsonObject appointment(JsonObject u, JsonObject b, String kind) {
        JsonObject l = leads.get(i(b, "lead_id"));
        if (l == null || !s(l, "_kind").equals(kind) || !s(l, "_assigned_to").equals(s(u, "userid")) || s(b, "appointment_on").isEmpty()) {
            JsonObject r = fail("false", "No Leads Found");
            r.addProperty("mob_lead_id", s(b, "mob_lead_id"));
            return r;
        }
        l.addProperty("appointment_on", s(b, "appointment_on"));
        l.addProperty("_status", "progress");
        JsonObject r = fail("true", "Appointment fixed for " + s(b, "appointment_on"));
        r.addProperty("lead_id", i(l, "lead_id"));
        return r;
    }

    private JsonObject piAppointment(JsonObject u, JsonObject b) {
        JsonObject l = intimations.get(i(b, "int_id"));
        if (l == null || !s(l, "_assigned_to").equals(s(u, "userid")) || s(b, "appointment_at").isEmpty()) {
            JsonObject r = fail("false", "No Leads Found");
            r.addProperty("mob_lead_id", s(b, "mob_lead_id"));
            return r;
        }
        l.addProperty("appointment_at", s(b, "appointment_at"));
        l.addProperty("_status", "progress");
        JsonObject r = fail("true", "Appointment fixed for " + s(b, "appointment_at"));
        r.addProperty("int_id", i(l, "int_id"));
        return r;
    }

    private JsonObject clickToCall(JsonObject u, JsonObject b) {
        JsonObject call = b.deepCopy();
        call.remove("access_token");
        call.addProperty("userid", s(u, "userid"));
        calls.add(call);
        String missing = missing(b, "valuator_mobile", "target_mobile");
        if (missing != null) {
            return fail("false", "Missing " + missing);
        }
        return fail("true", "Call placed to " + s(b, "target_mobile"));
    }

    private JsonObject conveyanceLocation(JsonObject u, JsonObject b) {
        JsonObject l = intimations.get(i(b, "int_id"));
        String type = s(b, "location_type");
        if (l == null) {
            return fail("false", "Intimation not found");
        }
        switch (type) {
            case "start": l.addProperty("location_type", 2); break;
            case "end": l.addProperty("location_type", 0); break;
            case "reset": l.addProperty("location_type", 1); break;
            default: return fail("false", "Unknown location type " + type);
        }
        JsonObject point = b.deepCopy();
        point.remove("access_token");
        point.addProperty("userid", s(u, "userid"));
        conveyance.add(point);
        JsonObject r = fail("true", "Conveyance tracking " + (type.equals("start") ? "started" : type.equals("end") ? "ended" : "reset"));
        r.addProperty("location_type", type);
        r.addProperty("int_id", i(l, "int_id"));
        return r;
    }

    private JsonObject remarksUpdate(JsonObject u, JsonObject b) {
        String mode = s(b, "mode");
        boolean pi = mode.isEmpty() && (s(u, "app_name").equals("2") || s(u, "app_name").equals("4"));
        JsonObject l = pi ? intimations.get(i(b, "lead_id")) : leads.get(i(b, "lead_id"));
        if (l == null || !s(l, "_assigned_to").equals(s(u, "userid"))) {
            JsonObject r = fail("false", "No Leads Found");
            r.addProperty("result", "No Leads Found");
            return r;
        }
        if (s(b, "remarks").isEmpty()) {
            JsonObject r = fail("false", "Remarks are required");
            r.addProperty("result", "Remarks are required");
            return r;
        }
        addRemark(l, u, mode.isEmpty() ? "remark" : mode, s(b, "remarks"));
        String message;
        switch (mode) {
            case "reject":
                l.addProperty("_status", "rejected");
                message = "Lead " + s(l, "lead_reqno") + " rejected";
                break;
            case "addressChange":
                for (String k : new String[]{"cus_state", "cus_city", "cus_address", "cus_pincode"}) {
                    l.addProperty(k, s(b, k));
                }
                l.addProperty("city_name", s(b, "cus_city"));
                if (s(l, "_kind").equals("FI")) {
                    l.addProperty("insp_addr", s(b, "cus_address"));
                    l.addProperty("insp_pincode", s(b, "cus_pincode"));
                }
                message = "Address updated";
                break;
            default:
                message = "Remarks updated";
        }
        JsonObject r = fail("true", message);
        r.addProperty("result", message);
        return r;
    }

    private static void addRemark(JsonObject l, JsonObject u, String mode, String text) {
        if (!l.has("_remarks")) {
            l.add("_remarks", new JsonArray());
        }
        JsonObject rm = new JsonObject();
        rm.addProperty("iappointment_remarks", text);
        rm.addProperty("mode", mode);
        rm.addProperty("remarks_by", s(u, "username"));
        rm.addProperty("remarks_on", now());
        l.getAsJsonArray("_remarks").add(rm);
    }

    private JsonObject appointmentRemarks(JsonObject u, JsonObject b) {
        JsonObject l = leads.get(i(b, "lead_id"));
        if (l == null) {
            return fail("false", "No Leads Found");
        }
        JsonArray result = l.has("_remarks") ? l.getAsJsonArray("_remarks").deepCopy() : new JsonArray();
        JsonObject r = ok("result", result);
        if (b.has("leadType")) {
            r.addProperty("leadType", s(b, "leadType"));
        }
        return r;
    }

    private JsonObject allImages(JsonObject b, HttpExchange ex) {
        String id = s(b, "lead_id");
        JsonArray images = new JsonArray();
        String ref = "";
        JsonObject l = leads.get(i(b, "lead_id"));
        if (l == null) {
            l = intimations.get(i(b, "lead_id"));
        }
        if (l != null) {
            ref = l.has("lead_reqno") ? s(l, "lead_reqno") : s(l, "int_refno");
        }
        for (JsonObject up : uploads) {
            if (s(up, "id").equals(id)) {
                collectImageUrls(up.getAsJsonObject("body"), images);
            }
        }
        if (images.size() == 0 && !ref.isEmpty()) {
            List<String> keys = new ArrayList<>(objects.keySet());
            Collections.sort(keys);
            for (String k : keys) {
                if (k.contains("/" + ref + "/")) {
                    images.add(baseUrl(ex) + "/" + k);
                }
            }
        }
        if (images.size() == 0) {
            JsonObject r = fail("false", "No images uploaded yet");
            r.addProperty("lead_id", id);
            return r;
        }
        JsonObject r = ok("images", images);
        r.addProperty("lead_id", id);
        return r;
    }

    private static void collectImageUrls(JsonElement e, JsonArray out) {
        if (e == null) {
            return;
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                collectImageUrls(en.getValue(), out);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collectImageUrls(x, out);
            }
        } else if (e.isJsonPrimitive()) {
            String v = e.getAsString().toLowerCase(Locale.ROOT);
            if (v.startsWith("http") && (v.endsWith(".jpg") || v.endsWith(".jpeg") || v.endsWith(".png"))
                    && !out.contains(e)) {
                out.add(e.getAsString());
            }
        }
    }

    // ---- account ----

    private JsonObject editAccount(JsonObject u, JsonObject b, HttpExchange ex) {
        String field = s(b, "field");
        String message;
        switch (field) {
            case "profilepic": {
                String data = "";
                try {
                    data = b.getAsJsonObject("images").getAsJsonObject("img").get("img").getAsString();
                } catch (Exception ignored) {
                    // reported below
                }
                int comma = data.indexOf(',');
                byte[] image;
                try {
                    image = Base64.getMimeDecoder().decode(comma >= 0 ? data.substring(comma + 1) : data);
                } catch (IllegalArgumentException e) {
                    image = new byte[0];
                }
                if (image.length == 0) {
                    return fail("false", "No image received");
                }
                String key = "profile/" + s(u, "userid") + "/" + System.currentTimeMillis() + ".jpg";
                objects.put(PUBLIC_BUCKET + "/" + key, new S3Object(image, "image/jpeg", new HashMap<>()));
                String url = baseUrl(ex) + "/" + PUBLIC_BUCKET + "/" + key;
                u.addProperty("profilepic", url);
                JsonObject r = fail("true", "Profile picture updated");
                r.addProperty("result", "Profile picture updated");
                r.addProperty("image_path", url);
                return r;
            }
            case "city":
                u.addProperty("city_name", s(b, "city_name"));
                message = "Base location updated";
                break;
            case "range":
                u.addProperty("user_range", s(b, "user_range"));
                message = "Range updated";
                break;
            case "email":
                if (!s(b, "email_id").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return fail("false", "Invalid email id");
                }
                u.addProperty("email_id", s(b, "email_id"));
                u.addProperty("email_verified", 2);
                message = "Email id updated";
                break;
            case "mobile":
                if (!s(b, "mobile_no").matches("[0-9]{10}")) {
                    return fail("false", "Invalid mobile number");
                }
                u.addProperty("mobile_no", s(b, "mobile_no"));
                u.addProperty("mobile_verified", 2);
                message = "Mobile number updated";
                break;
            default:
                return fail("false", "Unknown field " + field);
        }
        JsonObject r = fail("true", message);
        r.addProperty("result", message);
        return r;
    }

    private JsonObject myAccount(JsonObject u) {
        JsonObject a = new JsonObject();
        a.addProperty("username", s(u, "username"));
        a.addProperty("user_range", s(u, "user_range"));
        a.addProperty("city_name", s(u, "city_name"));
        a.addProperty("email_id", s(u, "email_id"));
        a.addProperty("mobile_no", s(u, "mobile_no"));
        a.addProperty("mobile_verified", i(u, "mobile_verified"));
        a.addProperty("email_verified", i(u, "email_verified"));
        JsonArray result = new JsonArray();
        result.add(a);
        return ok("result", result);
    }

    private JsonObject changePassword(JsonObject u, JsonObject b) {
        String message;
        if (!s(u, "password").equals(s(b, "password"))) {
            message = "The current password is wrong";
        } else if (s(b, "newpassword").length() < 4) {
            message = "The new password must have at least 4 characters";
        } else if (!s(b, "newpassword").equals(s(b, "newpassword_confirmation"))) {
            message = "The new passwords do not match";
        } else {
            u.addProperty("password", s(b, "newpassword"));
            JsonObject r = fail("true", "Password changed");
            r.addProperty("result", "Password changed");
            return r;
        }
        JsonObject r = fail("false", message);
        r.addProperty("result", message);
        return r;
    }

    private JsonObject verification(String[] parts) {
        String action = parts[0];
        String value = parts.length > 1 ? b64(parts[1]) : "";
        JsonObject r = new JsonObject();
        switch (action) {
            case "send-mobile-verification":
            case "send-email-verification": {
                boolean mobile = action.contains("mobile");
                if (mobile ? !value.matches("[0-9]{10}") : !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    r.addProperty("job", "failure");
                    r.addProperty("msg", mobile ? "Invalid mobile number" : "Invalid email id");
                    return r;
                }
                String otp = Integer.toString(100000 + random.nextInt(900000));
                otps.put((mobile ? "mobile:" : "email:") + value, otp);
                System.out.println("[stub] OTP for " + value + ": " + otp);
                r.addProperty("job", "success");
                r.addProperty("msg", mobile ? "OTP sent to " + value : "Verification code sent to " + value);
                return r;
            }
            case "check-mobile-verification":
            case "check-email-verification": {
                boolean mobile = action.contains("mobile");
                String otp = parts.length > 2 ? b64(parts[2]) : "";
                String key = (mobile ? "mobile:" : "email:") + value;
                if (otp.isEmpty() || !otp.equals(otps.get(key))) {
                    r.addProperty("job", "failure");
                    r.addProperty("msg", "Invalid OTP");
                    return r;
                }
                otps.remove(key);
                for (JsonObject u : users) {
                    if (s(u, mobile ? "mobile_no" : "email_id").equalsIgnoreCase(value)) {
                        u.addProperty(mobile ? "mobile_verified" : "email_verified", 1);
                    }
                }
                r.addProperty("job", "success");
                r.addProperty("msg", (mobile ? "Mobile number " : "Email id ") + value + " verified");
                return r;
            }
            default:
                r.addProperty("job", "failure");
                r.addProperty("msg", "Unknown request");
                return r;
        }
    }

    // ---- pricing ----

    private JsonObject pricingLeads(JsonObject b) {
        String status = s(b, "status");
        JsonArray result = new JsonArray();
        for (JsonObject l : leads.values()) {
            if (s(l, "_kind").equals("PRICING") && s(l, "lead_status").equals(status)) {
                result.add(pub(l));
            }
        }
        return ok("result", result);
    }

    private JsonObject ibbPrice(JsonObject b) {
        JsonObject l = leads.get(i(b, "lead_id"));
        if (l == null) {
            return fail("false", "Lead not found");
        }
        JsonObject mmv = masterRecord("master_ibb_mmv", "ibb_tb_id", s(l, "ibb_tb_id"));
        double base = mmv != null ? d(s(mmv, "ex_showroom_price")) : d(s(l, "lead_price"));
        int age = Math.max(0, Calendar.getInstance().get(Calendar.YEAR) - i(l, "veh_year"));
        double factor = Math.pow(0.85, age);
        if (s(b, "ibbprice_for").equalsIgnoreCase("procurement")) {
            factor *= 0.92;
        }
        factor *= 1 + d(s(b, "range")) / 100;
        long price = Math.round(base * factor / 1000.0) * 1000;
        l.addProperty("ibb_price_for", s(b, "ibbprice_for"));
        l.addProperty("ibb_price_range", s(b, "range"));
        return ok("result", new JsonPrimitive(String.valueOf(price)));
    }

    private JsonObject priceUpdate(JsonObject u, JsonObject b) {
        JsonObject l = leads.get(i(b, "lead_id"));
        if (l == null || !s(l, "_kind").equals("PRICING")) {
            return fail("false", "Lead not found");
        }
        if (d(s(b, "fprice")) <= 0) {
            return fail("false", "The final price is required");
        }
        l.addProperty("lead_price", s(b, "fprice"));
        for (String k : new String[]{"val_price_type", "ibb_price_for", "ibb_price_range", "val_price_moving"}) {
            if (b.has(k)) {
                l.addProperty(k, s(b, k));
            }
        }
        l.addProperty("lead_status", "5");
        l.addProperty("_priced_by", s(u, "userid"));
        return fail("true", "Price updated for " + s(l, "lead_reqno"));
    }

    // ---- devices, categories, PI helpers ----

    private JsonObject getDevices(JsonObject u) {
        JsonArray result = new JsonArray();
        for (JsonObject dv : devices) {
            if (s(dv, "_userid").equals(s(u, "userid"))) {
                JsonObject o = new JsonObject();
                o.add("imei_no", dv.get("imei_no"));
                o.add("device_id", dv.get("device_id"));
                result.add(o);
            }
        }
        return ok("result", result);
    }

    private JsonObject deviceStatus(JsonObject b) {
        for (JsonObject dv : devices) {
            if (s(dv, "imei_no").equals(s(b, "imei"))) {
                JsonObject r = fail("true", "");
                r.addProperty("device_status", s(dv, "device_status"));
                return r;
            }
        }
        return fail("false", "Device not found");
    }

    private JsonObject piValuationFields(JsonObject b) {
        JsonArray results = new JsonArray();
        for (JsonObject up : uploads) {
            if (i(up, "inspection_type") == 2 && s(up, "id").equals(s(b, "int_id"))) {
                results.add(up.getAsJsonObject("body").deepCopy());
            }
        }
        if (results.size() == 0) {
            return fail("false", "No valuation found for this intimation");
        }
        return ok("results", results);
    }

    private JsonObject changeCategory(JsonObject b) {
        JsonObject l = intimations.get(i(b, "id"));
        if (l == null || s(b, "veh_cat").isEmpty()) {
            return fail("false", "Intimation not found");
        }
        l.addProperty("veh_cat", i(b, "veh_cat"));
        return fail("success", "Vehicle category changed");
    }

    private JsonObject surveyors(JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonObject s : users) {
            if ((s(s, "usertype").equals("23") || s(s, "usertype").equals("25")) && s(s, "pi_comp_id").equals(s(u, "pi_comp_id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(s, "userid"));
                o.addProperty("username", s(s, "username"));
                list.add(o);
            }
        }
        if (list.size() == 0) {
            return fail("false", "No surveyors found");
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.add("message", list);
        return r;
    }

    private JsonObject reassign(JsonObject u, JsonObject b) {
        JsonObject l = intimations.get(i(b, "int_id"));
        JsonObject to = userById(s(b, "surveyor_id"));
        if (l == null || to == null) {
            return fail("false", "Intimation or surveyor not found");
        }
        l.addProperty("_assigned_to", s(to, "userid"));
        addRemark(l, u, "reassign", s(b, "scheduler_remarks"));
        return fail("success", "Intimation " + s(l, "int_refno") + " reassigned to " + s(to, "username"));
    }

    // ---- client screens ----

    private List<JsonObject> clientLeads(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : leads.values()) {
            if ((s(l, "_kind").equals("AI") || s(l, "_kind").equals("PICKUP")) && s(l, "ai_comp_id").equals(s(u, "clientid"))) {
                list.add(l);
            }
        }
        return list;
    }

    private JsonObject clientDashboard(JsonObject u) {
        List<JsonObject> mine = clientLeads(u);
        Calendar c = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        String thisMonth = today.substring(0, 7);
        c.add(Calendar.MONTH, -1);
        String lastMonth = new SimpleDateFormat("yyyy-MM", Locale.US).format(c.getTime());
        JsonArray result = new JsonArray();
        String[][] periods = {{"ovreall", ""}, {"today", today}, {"this_month", thisMonth}, {"last_month", lastMonth}};
        for (String[] p : periods) {
            JsonObject e = counters(mine.stream().filter(l -> s(l, "_created_on").startsWith(p[1])).collect(Collectors.toList()));
            e.addProperty("result", p[0]);
            result.add(e);
        }
        JsonObject r = ok("result", result);
        if (s(u, "usertype").equals("7")) {
            r.add("city", grouped(mine, "city_name"));
            r.add("state", grouped(mine, "cus_state"));
        }
        return r;
    }

    private static JsonObject counters(List<JsonObject> list) {
        int open = 0, progress = 0, closed = 0, rejected = 0, retail = 0, repo = 0;
        for (JsonObject l : list) {
            switch (s(l, "_status")) {
                case "open": open++; break;
                case "progress": progress++; break;
                case "closed": closed++; break;
                case "rejected": rejected++; break;
                default: break;
            }
            if (i(l, "vehicle_type") == 1) {
                retail++;
            } else if (i(l, "vehicle_type") == 2) {
                repo++;
            }
        }
        JsonObject e = new JsonObject();
        e.addProperty("openlead", open);
        e.addProperty("progress", progress);
        e.addProperty("closed", closed);
        e.addProperty("rejected", rejected);
        e.addProperty("retail", retail);
        e.addProperty("repo", repo);
        return e;
    }

    private static JsonArray grouped(List<JsonObject> list, String key) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject l : list) {
            groups.computeIfAbsent(s(l, key), k -> new ArrayList<>()).add(l);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            JsonObject e = counters(g.getValue());
            e.addProperty(key.equals("city_name") ? "city_name" : "state_name", g.getKey());
            out.add(e);
        }
        return out;
    }

    private JsonObject totalReportClient(JsonObject u) {
        JsonObject c = counters(clientLeads(u));
        JsonObject r = new JsonObject();
        r.addProperty("status", "true");
        r.addProperty("open", i(c, "openlead"));
        r.addProperty("progress", i(c, "progress"));
        r.addProperty("completed", i(c, "closed"));
        r.addProperty("rejected", i(c, "rejected"));
        return r;
    }

    private JsonObject qcLeadsForClient(JsonObject u, JsonObject b, HttpExchange ex) {
        JsonArray result = new JsonArray();
        String status = s(b, "status");
        if (!status.isEmpty() && !status.equals("completed")) {
            // open, progress, rejected: the client's leads in that state, as the status tiles count them
            for (JsonObject l : clientLeads(u)) {
                if (s(l, "_status").equals(status)) {
                    JsonObject o = pub(l);
                    for (String k : new String[]{"make_name", "model_name", "variant_name"}) {
                        o.addProperty(k, s(l, k));
                    }
                    o.addProperty("qc_star", "0");
                    result.add(o);
                }
            }
            return ok("result", result);
        }
        for (JsonObject q : qcLeads) {
            if (s(q, "_client_id").equals(s(u, "clientid"))) {
                result.add(qcView(q, ex));
            }
        }
        return ok("result", result);
    }

    private JsonObject createAssistant(JsonObject u, JsonObject b) {
        String name = s(b, "name"), mobile = s(b, "mobile_no"), email = s(b, "email_id");
        if (name.isEmpty() || !mobile.matches("[0-9]{10}") || !email.contains("@")) {
            return fail("false", "Name, a 10 digit mobile number and an email id are required", "errors");
        }
        for (JsonObject x : users) {
            if (s(x, "mobile_no").equals(mobile) || s(x, "email_id").equalsIgnoreCase(email)) {
                return fail("false", "A user with this mobile number or email id exists", "errors");
            }
        }
        JsonObject a = new JsonObject();
        String userid = String.valueOf(nextId());
        String password = Integer.toString(100000 + random.nextInt(900000));
        a.addProperty("userid", userid);
        a.addProperty("username", email);
        a.addProperty("password", password);
        a.addProperty("user_fname", name);
        a.addProperty("email_id", email);
        a.addProperty("mobile_no", mobile);
        for (String k : new String[]{"app_name", "clientid", "allowed_companies", "company_access", "ro_confirmation_moving",
                "pi_insurers", "pi_comp_id", "cd_comp_id"}) {
            if (u.has(k)) {
                a.add(k, u.get(k));
            }
        }
        a.addProperty("usertype", "36");
        a.addProperty("profilepic", "");
        a.addProperty("mobile_verified", 2);
        a.addProperty("email_verified", 2);
        a.addProperty("_created_by", s(u, "userid"));
        users.add(a);
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("msg", "Login created for " + name + ": user name " + email + ", password " + password);
        return r;
    }

    // ---- wallet ----

    private JsonObject wallet(JsonObject u) {
        double total = 0, paid = 0, tds = 0;
        int cases = 0;
        for (JsonObject t : transactions) {
            if (s(t, "_userid").equals(s(u, "userid")) && s(t, "transaction_type").equals("credit")) {
                total += d(s(t, "amount"));
                tds += d(s(t, "bill_tds_amount"));
                cases++;
            }
            if (s(t, "_userid").equals(s(u, "userid")) && s(t, "transaction_type").equals("payout")) {
                paid += d(s(t, "amount"));
            }
        }
        JsonObject balance = new JsonObject();
        balance.addProperty("total_amount", money(total));
        balance.addProperty("paid_amount", money(paid));
        balance.addProperty("un_paid_amount", money(total - tds - paid));
        balance.addProperty("tds_cal_amount", money(tds));
        balance.addProperty("no_of_cases", cases);
        JsonObject data = new JsonObject();
        data.addProperty("sec_transaction_no", s(u, "sec_transaction_no"));
        data.addProperty("sec_transaction_date", s(u, "sec_transaction_date"));
        data.addProperty("sec_transaction_mode", s(u, "sec_transaction_mode"));
        data.addProperty("deposit_amount", s(u, "deposit_amount"));
        data.add("wallet_balance", balance);
        return ok("data", data);
    }

    private JsonObject walletHistory(JsonObject u, JsonObject b, HttpExchange ex) {
        boolean invoices = b.has("listType");
        String from = s(b, "start_date"), to = s(b, "end_date");
        JsonArray data = new JsonArray();
        for (JsonObject t : transactions) {
            if (!s(t, "_userid").equals(s(u, "userid"))) {
                continue;
            }
            if (invoices) {
                if (!s(t, "transaction_type").equals("credit")) {
                    continue;
                }
                JsonObject o = pub(t);
                o.addProperty("amount", d(s(t, "amount")));
                o.addProperty("invoice_url", baseUrl(ex) + "/r3/report/invoice-" + s(t, "free_billing_id"));
                data.add(o);
            } else {
                String day = s(t, "bill_date");
                if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                for (String k : new String[]{"transaction_type", "lead_reqno", "invoice_no", "amount", "bill_tds_amount", "bill_date", "datetime"}) {
                    o.addProperty(k, s(t, k));
                }
                data.add(o);
            }
        }
        if (data.size() == 0) {
            return fail("false", "No transactions found");
        }
        return ok("data", data);
    }

    private JsonObject billConfirmation(JsonObject u, JsonObject b) {
        JsonArray data = new JsonArray();
        JsonObject e = new JsonObject();
        for (JsonObject t : transactions) {
            if (s(t, "_userid").equals(s(u, "userid")) && s(t, "free_billing_id").equals(s(b, "free_billing_id"))) {
                t.addProperty("bill_status", 1);
                t.addProperty("_remarks", s(b, "remarks"));
                e.addProperty("status", "true");
                e.addProperty("status_code", 200);
                e.addProperty("message", "Bill confirmed");
                e.addProperty("data", s(t, "invoice_no"));
                data.add(e);
                return ok("data", data);
            }
        }
        e.addProperty("status", "false");
        e.addProperty("status_code", 404);
        e.addProperty("message", "Bill not found");
        e.addProperty("data", "");
        data.add(e);
        JsonObject r = new JsonObject();
        r.addProperty("status", "false");
        r.add("data", data);
        return r;
    }

    // ---- paper PI ----

    private JsonObject bookSheets(JsonObject u, JsonObject b) {
        JsonArray result = new JsonArray();
        for (JsonObject sh : bookSheets) {
            if (s(sh, "_userid").equals(s(u, "userid")) && !sh.has("_used")
                    && (s(b, "vehicle_type").isEmpty() || s(sh, "vehicle_type").equals(s(b, "vehicle_type")))) {
                result.add(pub(sh));
            }
        }
        return ok("result", result);
    }

    private JsonObject bookOnline(JsonObject u, JsonObject b) {
        JsonObject sheet = null;
        for (JsonObject sh : bookSheets) {
            if (s(sh, "_userid").equals(s(u, "userid")) && s(sh, "report_no").equals(s(b, "report_no"))) {
                sheet = sh;
            }
        }
        if (sheet == null) {
            return fail("false", "Unknown report number " + s(b, "report_no"));
        }
        if (sheet.has("_used")) {
            return fail("false", "Report number " + s(b, "report_no") + " is already used");
        }
        sheet.addProperty("_used", now());
        JsonObject sub = b.deepCopy();
        sub.remove("access_token");
        sub.addProperty("_userid", s(u, "userid"));
        sub.addProperty("_received_on", now());
        paperSubmissions.add(sub);
        return ok("result", new JsonPrimitive("Report " + s(b, "report_no") + " submitted"));
    }

    private JsonObject insurers(JsonObject u) {
        JsonArray result = new JsonArray();
        for (JsonElement e : master("pi_insurer")) {
            JsonObject o = new JsonObject();
            o.add("insurer_id", e.getAsJsonObject().get("insurer_id"));
            o.add("ins_name", e.getAsJsonObject().get("ins_name"));
            result.add(o);
        }
        return ok("result", result);
    }

    // ---- whole-lead uploads, videos, QC ----

    private JsonObject uploadLead(JsonObject u, JsonObject b, String endpoint, int type, HttpExchange ex) {
        String idKey = type == 2 ? "int_id" : "lead_id";
        JsonObject body = b.deepCopy();
        body.remove("access_token");
        JsonObject lead;
        String id;
        if (type == 4) {
            String reg = s(b, "cus_veh_regno");
            if (reg.isEmpty()) {
                return fail("false", "cus_veh_regno is required");
            }
            lead = null;
            for (JsonObject c : candoLeads.values()) {
                if (s(c, "cus_veh_regno").equals(reg) && s(c, "_created_by").equals(s(u, "userid"))) {
                    lead = c;
                }
            }
            if (lead == null) {
                lead = new JsonObject();
                int cd = nextId();
                lead.addProperty("cd_id", cd);
                lead.addProperty("lead_reqno", "CD" + new SimpleDateFormat("yyMM", Locale.US).format(new Date()) + cd);
                lead.addProperty("cus_veh_regno", reg);
                lead.addProperty("ai_comp_id", s(u, "cd_comp_id"));
                lead.addProperty("_created_by", s(u, "userid"));
                lead.addProperty("_partner", endpoint.contains("partner"));
                candoLeads.put(cd, lead);
            }
            lead.addProperty("_status", "closed");
            id = s(lead, "cd_id");
        } else {
            id = s(b, idKey);
            lead = type == 2 ? intimations.get(i(b, idKey)) : leads.get(i(b, idKey));
            String kind = type == 3 ? "FI" : "AI";
            if (lead == null || (type != 2 && !s(lead, "_kind").equals(kind))) {
                JsonObject r = fail("false", "No lead " + id + " found");
                r.addProperty(idKey, id);
                return r;
            }
            lead.addProperty("_status", "closed");
            lead.addProperty("step_status", "completed");
        }
        JsonObject up = new JsonObject();
        up.addProperty("endpoint", endpoint);
        up.addProperty("userid", s(u, "userid"));
        up.addProperty("inspection_type", type);
        up.addProperty("id", id);
        up.addProperty("received_on", now());
        up.add("body", body);
        uploads.add(up);

        JsonObject q = null;
        for (JsonObject x : qcLeads) {
            if (i(x, "inspection_type") == type && s(x, "lead_id").equals(id)) {
                q = x;
            }
        }
        boolean first = q == null;
        if (first) {
            q = new JsonObject();
            qcLeads.add(q);
        }
        fillQc(q, lead, body, u, type, id);
        if (first && s(u, "usertype").equals("14")) {
            credit(u, s(q, "lead_reqno"));
        }
        JsonObject r = fail("true", "Valuation received for " + s(q, "lead_reqno"));
        if (type == 4) {
            r.addProperty("cd_id", id);
            r.addProperty("cus_veh_regno", s(lead, "cus_veh_regno"));
        } else {
            r.addProperty(idKey, id);
        }
        return r;
    }

    private void fillQc(JsonObject q, JsonObject lead, JsonObject body, JsonObject u, int type, String id) {
        q.addProperty("lead_id", id);
        q.addProperty("inspection_type", type);
        q.addProperty("lead_reqno", first(lead, body, "lead_reqno", "int_refno", "lead_refno"));
        q.addProperty("cus_veh_regno", first(lead, body, "cus_veh_regno"));
        q.addProperty("vehicle_type", first(lead, body, "vehicle_type", "inspect_type"));
        q.addProperty("vehicle_cat", first(lead, body, "vehicle_cat", "veh_cat"));
        String clientId = first(lead, body, "ai_comp_id", "insurer_id", "client_id");
        JsonObject client = masterRecord("ai_client_comp", "ai_comp_id", clientId);
        q.addProperty("ai_comp_name", type == 2 ? first(lead, body, "ins_name") : client != null ? s(client, "ai_comp_name") : first(lead, body, "ai_comp_name"));
        JsonObject mmv = masterRecord("master_ibb_mmv", "ibb_variant_id", first(lead, body, "ibb_variant_id"));
        q.addProperty("make_name", mmv != null && first(lead, body, "make_name").isEmpty() ? s(mmv, "ibb_make") : first(lead, body, "make_name"));
        q.addProperty("model_name", mmv != null && first(lead, body, "model_name").isEmpty() ? s(mmv, "ibb_model") : first(lead, body, "model_name"));
        q.addProperty("variant_name", mmv != null && first(lead, body, "variant_name").isEmpty() ? s(mmv, "ibb_variant") : first(lead, body, "variant_name"));
        if (!q.has("qc_star")) {
            q.addProperty("qc_star", 0);
            q.addProperty("_status", "3");
            q.addProperty("auc_status", 0);
            q.addProperty("prospect_no", first(lead, body, "prospect_no"));
        }
        q.addProperty("val_comp_on", now());
        q.addProperty("fi_inspection_type", first(lead, body, "fi_inspection_type"));
        q.addProperty("report_enabled", u.has("report_enabled") ? i(u, "report_enabled") : 1);
        q.addProperty("_userid", s(u, "userid"));
        q.addProperty("_client_id", clientId);
    }

    private void credit(JsonObject u, String leadReqno) {
        double fee = u.has("fee_per_case") ? d(s(u, "fee_per_case")) : 300;
        int billing = nextId();
        JsonObject t = new JsonObject();
        t.addProperty("transaction_type", "credit");
        t.addProperty("lead_reqno", leadReqno);
        t.addProperty("invoice_no", "INV" + billing);
        t.addProperty("amount", money(fee));
        t.addProperty("bill_tds_amount", money(fee * 0.10));
        t.addProperty("bill_date", now().substring(0, 10));
        t.addProperty("datetime", now());
        t.addProperty("bill_status", 0);
        t.addProperty("free_billing_id", billing);
        t.addProperty("_userid", s(u, "userid"));
        transactions.add(t);
    }

    /** The QC re-edit prefill: the fields of the lead's last valuation upload, flat, as they were sent. */
    private JsonObject valuationFields(JsonObject b) {
        for (int k = uploads.size() - 1; k >= 0; k--) {
            if (i(uploads.get(k), "inspection_type") == 1 && s(uploads.get(k), "id").equals(s(b, "lead_id"))) {
                JsonObject r = uploads.get(k).getAsJsonObject("body").deepCopy();
                r.addProperty("status", "true");
                return r;
            }
        }
        return fail("false", "No valuation of lead " + s(b, "lead_id") + " found");
    }

    private JsonObject video(JsonObject u, JsonObject b, String idKey) {
        String id = s(b, idKey);
        boolean known = idKey.equals("lead_id") ? leads.containsKey(i(b, idKey))
                : idKey.equals("int_id") ? intimations.containsKey(i(b, idKey)) : candoLeads.containsKey(i(b, idKey));
        JsonObject images = b.has("images") && b.get("images").isJsonObject() ? b.getAsJsonObject("images") : new JsonObject();
        if (!known || s(images, "short_video").isEmpty()) {
            JsonObject r = fail("false", known ? "short_video is required" : "No lead " + id + " found");
            r.addProperty(idKey, id);
            return r;
        }
        JsonObject v = b.deepCopy();
        v.remove("access_token");
        v.addProperty("_userid", s(u, "userid"));
        v.addProperty("_received_on", now());
        videos.add(v);
        JsonObject r = fail("true", "Video saved");
        r.addProperty(idKey, id);
        return r;
    }

    private JsonObject qcList(JsonObject u, JsonObject b, HttpExchange ex) {
        int month = i(b, "reqmonth"), year = i(b, "reqyear");
        String status = s(b, "status");
        String type = s(b, "inspection_type");
        JsonArray result = new JsonArray();
        for (JsonObject q : qcLeads) {
            if (s(q, "_userid").equals(s(u, "userid")) && inMonth(q, month, year)
                    && (status.isEmpty() || s(q, "_status").equals(status))
                    && (type.isEmpty() || s(q, "inspection_type").equals(type))) {
                result.add(qcView(q, ex));
            }
        }
        return ok("result", result);
    }

    private JsonObject qcView(JsonObject q, HttpExchange ex) {
        JsonObject o = pub(q);
        o.remove("inspection_type");
        o.addProperty("reportlink", baseUrl(ex) + "/r3/report/" + s(q, "inspection_type") + "-" + s(q, "lead_id"));
        o.addProperty("report_download_link", baseUrl(ex) + "/r3/report/" + s(q, "inspection_type") + "-" + s(q, "lead_id") + "?download=1");
        return o;
    }

    private JsonObject applicationNumber(JsonObject u, JsonObject b) {
        String prospect = s(b, "prospect_no");
        if (prospect.isEmpty()) {
            return fail("false", "The application number is required");
        }
        for (JsonObject q : qcLeads) {
            if (s(q, "lead_id").equals(s(b, "lead_id")) && s(q, "_userid").equals(s(u, "userid"))) {
                q.addProperty("prospect_no", prospect);
                q.addProperty("_status", "5");
                return fail("true", "Application number " + prospect + " saved for " + s(q, "lead_reqno"));
            }
        }
        return fail("false", "No completed valuation " + s(b, "lead_id") + " found");
    }

    private JsonObject taskCompleted(JsonObject u, JsonObject b) {
        int month = i(b, "reqmonth"), year = i(b, "reqyear");
        String type = s(b, "inspection_type");
        int pending = 0, approved = 0, rejected = 0, completed = 0, stars = 0, rated = 0, current = 0;
        for (JsonObject q : qcLeads) {
            if (!s(q, "_userid").equals(s(u, "userid")) || (!type.isEmpty() && !s(q, "inspection_type").equals(type))
                    || !inMonth(q, month, year)) {
                continue;
            }
            current++;
            switch (s(q, "_status")) {
                case "3": pending++; break;
                case "4": approved++; break;
                case "5": completed++; break;
                case "7": rejected++; break;
                default: break;
            }
            if (i(q, "qc_star") > 0) {
                stars += i(q, "qc_star");
                rated++;
            }
        }
        JsonObject results = new JsonObject();
        results.addProperty("qc_pending", pending);
        results.addProperty("qc_approved", approved);
        results.addProperty("qc_rejected", rejected);
        results.addProperty("insp_completed", completed);
        results.addProperty("star_rating", rated == 0 ? 0 : Math.round((float) stars / rated));
        results.addProperty("currentmonth_report", current);
        return ok("results", results);
    }

    private void report(HttpExchange ex, String name) throws IOException {
        String id = name.contains("?") ? name.substring(0, name.indexOf('?')) : name;
        StringBuilder html = new StringBuilder("<html><body><h1>Report ").append(esc(id)).append("</h1><table>");
        boolean found = false;
        synchronized (this) {
            for (JsonObject up : uploads) {
                if ((s(up, "inspection_type") + "-" + s(up, "id")).equals(id)) {
                    found = true;
                    html.setLength(html.indexOf("<table>") + 7);
                    for (Map.Entry<String, JsonElement> e : up.getAsJsonObject("body").entrySet()) {
                        html.append("<tr><td>").append(esc(e.getKey())).append("</td><td>")
                                .append(esc(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()))
                                .append("</td></tr>");
                    }
                }
            }
            for (JsonObject t : transactions) {
                if (("invoice-" + s(t, "free_billing_id")).equals(id)) {
                    found = true;
                    for (String k : new String[]{"invoice_no", "lead_reqno", "amount", "bill_tds_amount", "bill_date"}) {
                        html.append("<tr><td>").append(k).append("</td><td>").append(esc(s(t, k))).append("</td></tr>");
                    }
                }
            }
        }
        byte[] out = html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        if (String.valueOf(ex.getRequestURI().getQuery()).contains("download=1")) {
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"report-" + id + ".html\"");
        }
        ex.sendResponseHeaders(found ? 200 : 404, out.length);
        ex.getResponseBody().write(out);
    }

    // =====================================================================================
    // S3 (path-style /<bucket>/<key>; any signature accepted)
    // =====================================================================================

    private void s3(HttpExchange ex, String rawPath) throws IOException {
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8").substring(1);
        String method = ex.getRequestMethod();
        Headers in = ex.getRequestHeaders();
        Headers out = ex.getResponseHeaders();
        out.set("x-amz-request-id", Long.toHexString(random.nextLong()));
        if (method.equals("PUT")) {
            byte[] body = readAll(ex.getRequestBody());
            if (!java.util.Arrays.asList(PUBLIC_BUCKET, PRIVATE_BUCKET, MASTER_BUCKET).contains(path.split("/", 2)[0])) {
                byte[] err = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchBucket</Code><Message>The specified bucket does not exist</Message></Error>"
                        .getBytes(StandardCharsets.UTF_8);
                out.set("Content-Type", "application/xml");
                ex.sendResponseHeaders(404, err.length);
                ex.getResponseBody().write(err);
                return;
            }
            // Neither x-amz-content-sha256 nor a Content-MD5 header is compared with the body,
            // whereas S3 refuses a PUT whose declared hash does not match what arrived.
            String sha = String.valueOf(in.getFirst("x-amz-content-sha256"));
            String enc = String.valueOf(in.getFirst("Content-Encoding"));
            if (sha.startsWith("STREAMING-") || enc.contains("aws-chunked")) {
                body = decodeAwsChunked(body);
            }
            Map<String, String> meta = new HashMap<>();
            for (Map.Entry<String, List<String>> h : in.entrySet()) {
                if (h.getKey().toLowerCase(Locale.ROOT).startsWith("x-amz-meta-") || h.getKey().equalsIgnoreCase("x-amz-acl")) {
                    meta.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
                }
            }
            S3Object o = new S3Object(body, in.getFirst("Content-Type"), meta);
            objects.put(path, o);
            out.set("ETag", "\"" + o.etag + "\"");
            ex.sendResponseHeaders(200, -1);
            return;
        }
        if (method.equals("GET") || method.equals("HEAD")) {
            readAll(ex.getRequestBody());
            S3Object o = objects.get(path);
            // Also reached for a GET on a bare bucket name and for a bucket that is not one of the
            // three; both get NoSuchKey, whereas S3 lists the bucket's objects or answers
            // NoSuchBucket.
            if (o == null) {
                byte[] err = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                        + "<Message>The specified key does not exist.</Message><Key>" + esc(path) + "</Key></Error>")
                        .getBytes(StandardCharsets.UTF_8);
                out.set("Content-Type", "application/xml");
                if (method.equals("HEAD")) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    ex.sendResponseHeaders(404, err.length);
                    ex.getResponseBody().write(err);
                }
                return;
            }
            out.set("ETag", "\"" + o.etag + "\"");
            out.set("Content-Type", o.contentType);
            // Every object reports the same fixed Last-Modified, whereas S3 gives the time the
            // object was stored.
            out.set("Last-Modified", "Mon, 01 Jan 2024 00:00:00 GMT");
            out.set("Accept-Ranges", "bytes");
            for (Map.Entry<String, String> m : o.meta.entrySet()) {
                if (m.getKey().startsWith("x-amz-meta-")) {
                    out.set(m.getKey(), m.getValue());
                }
            }
            if (method.equals("HEAD")) {
                out.set("Content-Length", String.valueOf(o.body.length));
                ex.sendResponseHeaders(200, -1);
            } else {
                // A Range header is ignored despite Accept-Ranges: the whole body always comes
                // back with 200, whereas S3 answers a range request with 206 and only those bytes.
                ex.sendResponseHeaders(200, o.body.length == 0 ? -1 : o.body.length);
                ex.getResponseBody().write(o.body);
            }
            return;
        }
        if (method.equals("DELETE")) {
            objects.remove(path);
            ex.sendResponseHeaders(204, -1);
            return;
        }
        // Other methods, including the POST that S3 uses to start and complete multipart uploads,
        // get 405 here.
        ex.sendResponseHeaders(405, -1);
    }

    /** Decodes an aws-chunked body: "<hex size>;chunk-signature=...\r\n<data>\r\n" ... "0;...\r\n\r\n". */
    static byte[] decodeAwsChunked(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < in.length) {
            int eol = pos;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) {
                eol++;
            }
            String header = new String(in, pos, eol - pos, StandardCharsets.US_ASCII);
            int semi = header.indexOf(';');
            // The chunk-signature after the semicolon is dropped unread, whereas S3 checks each
            // one against the previous signature and refuses the upload on a mismatch.
            int size = Integer.parseInt((semi >= 0 ? header.substring(0, semi) : header).trim(), 16);
            pos = eol + 2;
            if (size == 0) {
                break;
            }
            out.write(in, pos, size);
            pos += size + 2;
        }
        return out.toByteArray();
    }

    // =====================================================================================
    // Helpers
    // =====================================================================================

    private JsonObject findUser(String name) {
        for (JsonObject u : users) {
            if (!name.isEmpty() && (s(u, "username").equalsIgnoreCase(name) || s(u, "email_id").equalsIgnoreCase(name)
                    || s(u, "mobile_no").equals(name))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userById(String userid) {
        for (JsonObject u : users) {
            if (s(u, "userid").equals(userid)) {
                return u;
            }
        }
        return null;
    }

    private static String newToken(Map<String, String> tokens, JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, s(u, "userid"));
        return t;
    }

    private int nextId() {
        return nextId++;
    }

    private JsonArray master(String name) {
        JsonArray a = masters.get(name);
        return a == null ? new JsonArray() : a;
    }

    private JsonObject masterRecord(String name, String key, String value) {
        if (value.isEmpty()) {
            return null;
        }
        for (JsonElement e : master(name)) {
            if (s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isOpen(JsonObject l) {
        String st = s(l, "_status");
        return st.equals("open") || st.equals("progress");
    }

    private static boolean inMonth(JsonObject q, int month, int year) {
        String on = s(q, "val_comp_on");
        return (year == 0 || on.startsWith(String.valueOf(year)))
                && (month == 0 || (on.length() >= 7 && Integer.parseInt(on.substring(5, 7)) == month));
    }

    private static void count(int[] counts, int cat) {
        if (cat >= 1 && cat <= 6) {
            counts[cat]++;
        }
    }

    private static JsonObject catCount(int[] counts, String cvName) {
        JsonObject c = new JsonObject();
        c.addProperty("2w", counts[1]);
        c.addProperty("3w", counts[2]);
        c.addProperty("4w", counts[3]);
        c.addProperty(cvName, counts[4]);
        c.addProperty("fe", counts[5]);
        c.addProperty("ce", counts[6]);
        return c;
    }

    /** The record without its internal "_" fields. */
    private static JsonObject pub(JsonObject o) {
        JsonObject p = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                p.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return p;
    }

    private static List<JsonObject> copies(Iterable<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(o.deepCopy());
        }
        return out;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "true");
        r.add(key, value);
        return r;
    }

    private static JsonObject fail(String status, String message) {
        return fail(status, message, "message");
    }

    private static JsonObject fail(String status, String message, String key) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty(key, message);
        return r;
    }

    private static String missing(JsonObject b, String... keys) {
        for (String k : keys) {
            if (s(b, k).isEmpty()) {
                return k;
            }
        }
        return null;
    }

    /** The first present key as text ("" when none): a primitive as its string, an object or array as JSON. */
    static String s(JsonObject o, String... keys) {
        if (o == null) {
            return "";
        }
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !(e instanceof JsonNull)) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return "";
    }

    private static String first(JsonObject lead, JsonObject body, String... keys) {
        String v = s(lead, keys);
        return v.isEmpty() ? s(body, keys) : v;
    }

    private static int i(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double d(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.US).format(new Date());
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A path segment in Base64 (the app's Base64.DEFAULT adds a trailing newline). */
    private static String b64(String segment) {
        try {
            String raw = URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8").trim();
            return new String(Base64.getMimeDecoder().decode(raw), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte x : data) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
