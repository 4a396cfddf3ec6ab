/*
 * Stand-in for the company back end, for tests and local runs: a small HTTP server on loopback
 * (the JDK's com.sun.net.httpserver and Gson) that serves exactly the calls the app makes, with
 * the request fields and answer keys of the app's models. It keeps its own data in memory,
 * seeded from data.json (class path first, then stubs/backend/data.json), and changes it as the
 * app acts; each start begins again from the seed.
 *
 * Address layout:
 *   POST /api/apiclientvalidation            form clientid; answers app_url = this server's address
 *   POST /API/UserApi/<Endpoint>             every later call (app_url + "API/UserApi/" + name)
 *   GET  /Images/Employee/<emplCode>.png     picture of a known employee or driver, else 404
 *   GET  /Images/Vehicle/<gadiNumb>.png      picture of a known vehicle, else 404
 * The app's fixed host is asked over HTTPS: startHttps answers the same addresses with the
 * certificate in tls.p12 (for api.client-portal.example; the tests trust it and map that host to
 * 127.0.0.1 through a hosts file, and start it on port 443).
 *
 * Trip status numbers:
 *   1 pending, 2 approved, 3 cancelled, 4 rejected, 5 allotted (vehicle allotted, not started),
 *   6 on trip, 7 completed, 8 breakdown, 9 discontinued, 10 reached.
 * Lists: ListPending 1; ListApproved 2; ListAlloted 5, 6, 10; TripHistory 7, 3, 8, 9;
 * ListToApprove: pending trips of the approver's company other than the approver's own.
 * RecType in detail answers: 1 rating recorded, 2 closed with a reason (cancelled, discontinued,
 * breakdown), else 0 (for a completed trip: not yet rated, which makes the app ask for a rating).
 *
 * Places: destList gives the seeded places of the employee's company. The app appends its own
 * OTHERS entry and then sends the place typed there as text, so the seed holds no OTHERS place and
 * a pick-up or drop that is no place code is kept as that free text.
 *
 * Sessions: a right OTP starts the employee's session (keyed by emplCode, replacing any earlier
 * one). Every call but apiclientvalidation, UsrMobLogin and ValidateUsrOTP must carry emplCode
 * and IMEI, and without a session for that employee answers status false, sessActv false. The
 * IMEI is not matched against the device: the feedback screen sends the app version under it.
 *
 * Run alone: java -cp <classes>:gson.jar backend.BackendServer [port [https port]]   (default 8080), from
 * the repository root or with stubs/backend on the class path (for data.json).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    public static final int PENDING = 1, APPROVED = 2, CANCELLED = 3, REJECTED = 4, ALLOTTED = 5,
            ON_TRIP = 6, COMPLETED = 7, BREAKDOWN = 8, DISCONTINUED = 9, REACHED = 10;

    /** Labels of the ids the request form sends (VehicleOptions in the app). */
    private static final Map<Integer, String> VEH_TYPES = labels(100, "Passenger", 200, "Goods");
    private static final Map<Integer, String> VEH_CLASSES = labels(102, "Luxury", 103, "Semi Luxury", 104, "Economy",
            202, "LMV", 203, "Heavy", 204, "Trailer");
    private static final Map<Integer, String> BODY_TYPES = labels(152, "Hatchback", 153, "Sedan",
            252, "Open Top", 253, "Open Body", 254, "Closed Body");
    private static final Map<Integer, String> TRIP_TYPES = labels(1, "Dedicated", 2, "Shared");
    private static final Map<Integer, String> TRIP_WAYS = labels(1, "One Way", 2, "Return");

    // ---- data, as in data.json ----
    static final class Data { List<Company> companies; List<Employee> employees; List<Driver> drivers;
        List<Vehicle> vehicles; List<Place> places; List<Trip> trips; }
    static final class Company { String code, name; boolean showMap, updateLocation; int updateDistance, updateTime; }
    static final class Employee { String code, company, name, mobile, email, designation, department, address, location;
        int category; boolean active = true; }
    static final class Driver { String code, company, name, mobile; }
    static final class Vehicle { String number, company, driver; int type, body; @SerializedName("class") int vClass; }
    static final class Place { String code, name, company; }  // no company: every company's place
    static final class Trip { int id, status; String empl, reqBy, capacity, pick, pickAlert, drop, dropAlert,
        fromDt, fromTm, toDt, toTm, priorityComment, vehRemarks, remarks, reason, approvedBy, vehicle;
        Integer vehType, vehClass, bodyType, tripType, tripWay, allotId, rating, reasonCode; boolean priority; }

    /** One panic alert as recorded: trip, allotment, the date and time sent, and the position. */
    public static final class PanicAlert {
        public final String emplCode, date, time; public final int tripId; public final Integer allotId;
        public final Double lat, lng;
        PanicAlert(String emplCode, int tripId, Integer allotId, String date, String time, Double lat, Double lng) {
            this.emplCode = emplCode; this.tripId = tripId; this.allotId = allotId; this.date = date; this.time = time;
            this.lat = lat; this.lng = lng;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Data data;
    private final Map<String, Integer> otps = new HashMap<>();          // mobile -> OTP awaiting validation
    private final Map<String, String> sessions = new HashMap<>();       // emplCode -> device id given at login
    private final Map<String, String> loginDevices = new HashMap<>();   // mobile -> device id of the last login
    private final List<PanicAlert> panicAlerts = new ArrayList<>();
    private HttpServer server;
    private HttpsServer httpsServer;
    private ExecutorService executor;

    private BackendServer(Data data) { this.data = data; }

    // ---- public API ----

    /** Starts on 127.0.0.1:port (0 = any free port) with fresh data from data.json. */
    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer(loadSeed());
        b.executor = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        b.server = b.serve(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        return b;
    }

    /** Also answers over HTTPS on 127.0.0.1:port with the certificate in tls.p12. */
    public void startHttps(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("tls.p12");
        try (InputStream store = in != null ? in : Files.newInputStream(Paths.get("stubs/backend/tls.p12"))) {
            keys.load(store, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        serve(httpsServer);
    }

    private <S extends HttpServer> S serve(S s) {
        s.createContext("/api/apiclientvalidation", ex -> handle(ex, "apiclientvalidation"));
        s.createContext("/API/UserApi/", ex -> handle(ex, null));
        s.createContext("/Images/", this::image);
        s.createContext("/", ex -> send(ex, 404, "application/json", json(fail("Unknown address"))));
        s.setExecutor(executor);
        s.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The address answered as app_url: http://127.0.0.1:port/ */
    public String address() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        if (httpsServer != null) httpsServer.stop(0);
        executor.shutdownNow();
    }

    /** The OTP waiting for that mobile, or null. */
    public synchronized Integer otpFor(String mobile) { return otps.get(digits(mobile)); }

    /** The trip's status number, or -1 for an unknown trip. */
    public synchronized int tripStatus(int tripId) { Trip t = trip(tripId); return t == null ? -1 : t.status; }

    /** The rating stored for the trip, or null. */
    public synchronized Integer tripRating(int tripId) { Trip t = trip(tripId); return t == null ? null : t.rating; }

    /** The reason stored with the trip's priority, or null. */
    public synchronized String tripPriorityComment(int tripId) { Trip t = trip(tripId); return t == null ? null : t.priorityComment; }

    public synchronized List<PanicAlert> panicAlerts() { return new ArrayList<>(panicAlerts); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer b = start(port);
        if (args.length > 1) b.startHttps(Integer.parseInt(args[1]));
        StringBuilder codes = new StringBuilder();
        for (Company c : b.data.companies) codes.append(codes.length() == 0 ? "" : ", ").append(c.code);
        System.out.println("Back end stand-in listening on " + b.address() + " (company codes: " + codes + ")");
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex, String fixedName) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = fixedName != null ? fixedName : path.substring(path.lastIndexOf('/') + 1);
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
            send(ex, 405, "application/json", json(fail("Use POST")));
            return;
        }
        Map<String, List<String>> p;
        try {
            p = params(ex);
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", json(fail("Malformed request body")));
            return;
        }
        Map<String, Object> answer;
        synchronized (this) {
            answer = answer(name, p);
        }
        if (answer == null) send(ex, 404, "application/json", json(fail("Unknown call " + name)));
        else send(ex, 200, "application/json; charset=utf-8", json(answer));
    }

    /** Form fields, or the top-level fields of a JSON body, as text; a repeated form key keeps every value. */
    private Map<String, List<String>> params(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        Map<String, List<String>> p = new LinkedHashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || body.startsWith("{")) {
            JsonElement root = body.isEmpty() ? null : JsonParser.parseString(body);
            if (root != null && root.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) continue;
                    p.computeIfAbsent(e.getKey(), k -> new ArrayList<>())
                            .add(v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                p.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        return p;
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private byte[] json(Object o) { return gson.toJson(o).getBytes(StandardCharsets.UTF_8); }

    /** GET /Images/Employee/<code>.png or /Images/Vehicle/<number>.png: a solid shape, 404 when unknown. */
    private void image(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        if (!"GET".equalsIgnoreCase(ex.getRequestMethod()) || parts.length != 4 || !parts[3].endsWith(".png")) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = parts[3].substring(0, parts[3].length() - 4);
        boolean known;
        synchronized (this) {
            known = parts[2].equals("Employee") ? (employee(key) != null || driver(key) != null)
                    : parts[2].equals("Vehicle") && vehicle(key) != null;
        }
        if (!known) { send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8)); return; }
        send(ex, 200, "image/png", picture(parts[2].equals("Employee"), key));
    }

    /** A 96x96 picture: a filled circle for a person, a filled rounded block for a vehicle, coloured by its key. */
    static byte[] picture(boolean person, String key) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.55f, 0.85f));
        if (person) g.fillOval(4, 4, 88, 88); else g.fillRoundRect(6, 24, 84, 48, 18, 18);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- the calls ----

    private Map<String, Object> answer(String name, Map<String, List<String>> p) {
        switch (name) {
            case "apiclientvalidation": return clientValidation(first(p, "clientid"));
            case "UsrMobLogin": return login(p);
            case "ValidateUsrOTP": return validateOtp(p);
            default: break;
        }
        if (!isKnownCall(name)) return null;
        String code = first(p, "emplCode");
        Employee me = code == null ? null : employee(code);
        if (me == null || first(p, "IMEI") == null || !sessions.containsKey(me.code)) {
            Map<String, Object> a = fail("Session expired, please log in again");
            a.put("sessActv", false);
            return a;
        }
        switch (name) {
            case "Dashboard": return dashboard(me);
            case "UserProfile": return ok("", "empInfo", empInfo(me));
            case "ListPending": return tripList(me, t -> mine(me, t) && t.status == PENDING);
            case "ListApproved": return tripList(me, t -> mine(me, t) && t.status == APPROVED);
            case "ListAlloted": return tripList(me, t -> mine(me, t) && allotted(t));
            case "TripHistory": return tripList(me, t -> mine(me, t) && finished(t));
            case "ListToApprove": return tripList(me, t -> awaitsMe(me, t));
            case "pendingDetail": return details(me, p, t -> mine(me, t) && t.status == PENDING, false);
            case "ApprovedDetail": return details(me, p, t -> mine(me, t) && t.status == APPROVED, false);
            case "AllotedDetail": return details(me, p, t -> mine(me, t) && allotted(t), true);
            case "toApproveDetail": return details(me, p, t -> awaitsMe(me, t), false);
            case "TripHistoryDetail": return details(me, p, t -> mine(me, t) && finished(t), true);
            case "UpdatePending": return updatePending(me, p);
            case "CancelTrip": return cancelOrRate(me, p);
            case "discontinue": return discontinue(me, p);
            case "PanicAlert": return panicAlert(me, p);
            case "TripRequestAdd": return tripRequestAdd(me, p);
            case "TripRequestListEmp": return tripRequestListEmp(me);
            default: return null;
        }
    }

    private static boolean isKnownCall(String name) {
        return List.of("Dashboard", "UserProfile", "ListPending", "ListApproved", "ListAlloted", "TripHistory",
                "ListToApprove", "pendingDetail", "ApprovedDetail", "AllotedDetail", "toApproveDetail",
                "TripHistoryDetail", "UpdatePending", "CancelTrip", "discontinue", "PanicAlert", "TripRequestAdd",
                "TripRequestListEmp").contains(name);
    }

    private Map<String, Object> clientValidation(String clientId) {
        for (Company c : data.companies) {
            if (clientId != null && c.code.equalsIgnoreCase(clientId.trim())) return ok("Valid Company Code", "app_url", address());
        }
        return fail(clientId == null || clientId.trim().isEmpty() ? "Please Provide Company Code" : "Invalid Company Code");
    }

    private Map<String, Object> login(Map<String, List<String>> p) {
        String mobile = digits(first(p, "mobile"));
        Employee e = null;
        for (Employee x : data.employees) if (!mobile.isEmpty() && digits(x.mobile).equals(mobile)) e = x;
        if (e == null) return fail("Mobile number is not registered");
        if (!e.active) return fail("Your account is inactive");
        int otp = 1000 + random.nextInt(9000);
        otps.put(mobile, otp);
        loginDevices.put(mobile, first(p, "deviceId"));
        return ok("OTP sent to " + e.mobile, "OTP", otp);
    }

    private Map<String, Object> validateOtp(Map<String, List<String>> p) {
        String mobile = digits(first(p, "MobNum"));
        Integer expected = otps.get(mobile);
        if (expected == null) return fail("Please request an OTP first");
        Integer given = integer(first(p, "OTP"));
        if (!expected.equals(given)) return fail("Invalid OTP");
        otps.remove(mobile);
        Employee e = null;
        for (Employee x : data.employees) if (digits(x.mobile).equals(mobile)) e = x;
        if (e == null) return fail("Mobile number is not registered");
        sessions.put(e.code, String.valueOf(loginDevices.get(mobile)));
        Company c = company(e.company);
        Map<String, Object> a = ok("Logged In Successfully", "emplCode", e.code);
        a.put("emplCategory", e.category);
        a.put("showMap", c != null && c.showMap);
        a.put("updateLocation", c != null && c.updateLocation);
        a.put("updateDistance", c == null ? 0 : c.updateDistance);
        a.put("updateTime", c == null ? 0 : c.updateTime);
        return a;
    }

    private Map<String, Object> dashboard(Employee me) {
        int pending = 0, approved = 0, upcoming = 0, toApprove = 0, unrated = 0;
        for (Trip t : data.trips) {
            if (mine(me, t)) {
                if (t.status == PENDING) pending++;
                if (t.status == APPROVED) approved++;
                if (allotted(t)) upcoming++;
                if (t.status == COMPLETED && t.rating == null) unrated++;
            }
            if (awaitsMe(me, t)) toApprove++;
        }
        Map<String, Object> a = ok("", "Pendcnt", pending);
        a.put("ApprCnt", approved);
        a.put("UpcomCnt", upcoming);
        a.put("toApprvCnt", toApprove);
        a.put("NotifiCnt", unrated);
        return a;
    }

    private Map<String, Object> empInfo(Employee e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("emplCode", e.code);
        m.put("emplName", e.name);
        m.put("EmpIDName", e.code + " - " + e.name);
        m.put("emplMobNo", e.mobile);
        m.put("emplEmailID", e.email);
        m.put("dsgnCode", e.designation);
        m.put("deptCode", e.department);
        m.put("emplCategory", e.category);
        m.put("emplAddress", e.address);
        m.put("locCode", e.location);
        m.put("compCode", e.company);
        Company c = company(e.company);
        if (c != null) m.put("compMast", Map.of("compCode", c.code, "compName", c.name));
        m.put("emplIsActive", e.active);
        for (Employee x : data.employees) {
            if (x.category == 4 && x.company.equals(e.company) && !x.code.equals(e.code)) m.put("Approver", x.code + " - " + x.name);
        }
        return m;
    }

    private Map<String, Object> tripList(Employee me, Predicate<Trip> which) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = data.trips.size() - 1; i >= 0; i--) {
            Trip t = data.trips.get(i);
            if (!which.test(t)) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("tripRequestID", t.id);
            r.put("status", t.status);
            r.put("tripPickPt", placeName(t.pick));
            r.put("tripDropPt", placeName(t.drop));
            r.put("tripFromDt", t.fromDt);
            r.put("tripFromTm", t.fromTm);
            r.put("tripToDt", t.toDt);
            r.put("tripToTm", t.toTm);
            rows.add(r);
        }
        if (rows.isEmpty()) return fail("No Trips");
        return ok("", "TripList", rows);
    }

    /** withDriver: emplName and emplMobNo are the driver's (and for history emplCode too, as the app reads it). */
    private Map<String, Object> details(Employee me, Map<String, List<String>> p, Predicate<Trip> which, boolean withDriver) {
        Trip t = trip(integer(first(p, "TripRequestID")));
        if (t == null || !which.test(t)) return fail("Trip not found");
        Employee rider = employee(t.empl);
        Vehicle v = t.vehicle == null ? null : vehicle(t.vehicle);
        Driver d = v == null ? null : driver(v.driver);
        boolean history = finished(t);
        Map<String, Object> a = ok("", "tripRequestID", t.id);
        a.put("tripStatus", t.status);
        a.put("emplCode", history ? (d == null ? null : d.code) : t.empl);
        a.put("emplName", withDriver ? (d == null ? null : d.name) : (rider == null ? null : rider.name));
        a.put("emplMobNo", withDriver ? (d == null ? null : d.mobile) : (rider == null ? null : rider.mobile));
        a.put("tripRequestForID", t.empl);
        a.put("tripRqstCapacity", t.capacity);
        a.put("gadiGoodsType", t.vehType);
        a.put("gadiType", VEH_TYPES.get(t.vehType));
        a.put("gadiClass", VEH_CLASSES.get(t.vehClass));
        a.put("gadiBuiltType", BODY_TYPES.get(t.bodyType));
        a.put("tripType", TRIP_TYPES.get(t.tripType));
        a.put("tripWay", TRIP_WAYS.get(t.tripWay));
        a.put("tripPriority", t.priority);
        a.put("tripCommentlocal", t.priorityComment);
        a.put("tripPickPt", placeName(t.pick));
        a.put("trPickAlert", codeName(t.pickAlert));
        a.put("tripDropPt", placeName(t.drop));
        a.put("trDropAlert", codeName(t.dropAlert));
        a.put("tripFromDt", t.fromDt);
        a.put("tripFromTm", t.fromTm);
        a.put("tripToDt", t.toDt);
        a.put("tripToTm", t.toTm);
        a.put("allotID", t.allotId);
        a.put("gadiNumb", t.vehicle);
        a.put("rating", t.rating == null ? 0 : t.rating);
        a.put("RecType", t.rating != null ? 1 : finished(t) && t.status != COMPLETED ? 2 : 0);
        a.put("comment", t.rating != null ? t.remarks : t.reason);
        return a;
    }

    private Map<String, Object> updatePending(Employee me, Map<String, List<String>> p) {
        if (me.category != 4) return fail("Only approvers can approve or reject trips");
        Trip t = trip(integer(first(p, "TripRequestID")));
        if (t == null || !awaitsMe(me, t)) return fail("Trip not found");
        Integer action = integer(first(p, "Action"));
        if (action == null || (action != 1 && action != 2)) return fail("Unknown action");
        t.status = action == 1 ? APPROVED : REJECTED;
        t.approvedBy = me.code;
        return ok(action == 1 ? "Trip Approved Successfully" : "Trip Rejected Successfully");
    }

    /** RecType 2: cancel with reason text and code; RecType 1: rating and remarks of a completed trip. */
    private Map<String, Object> cancelOrRate(Employee me, Map<String, List<String>> p) {
        Trip t = trip(integer(first(p, "TripRequestID")));
        if (t == null || !mine(me, t)) return fail("Trip not found");
        Integer recType = integer(first(p, "RecType"));
        String text = first(p, "comentOrReson");
        Integer number = integer(first(p, "RateOrResonID"));
        if (recType != null && recType == 2) {
            if (t.status != PENDING && t.status != APPROVED && t.status != ALLOTTED) return fail("This trip can no longer be cancelled");
            if (text == null || text.trim().isEmpty()) return fail("Please provide a reason");
            t.status = CANCELLED;
            t.reason = text.trim();
            t.reasonCode = number;
            return ok("Trip Cancelled Successfully");
        }
        if (recType != null && recType == 1) {
            if (t.status != COMPLETED) return fail("Only a completed trip can be rated");
            if (t.rating != null) return fail("This trip is already rated");
            if (number == null || number < 1 || number > 5) return fail("Please Provide rating");
            if (number < 4 && (text == null || text.trim().isEmpty())) return fail("Please Provide reason");
            t.rating = number;
            t.remarks = text == null ? "" : text.trim();
            return ok("Thank you for your feedback");
        }
        return fail("Unknown RecType");
    }

    private Map<String, Object> discontinue(Employee me, Map<String, List<String>> p) {
        Trip t = trip(integer(first(p, "TripRequestID")));
        if (t == null || !mine(me, t)) return fail("Trip not found");
        if (t.status != ON_TRIP) return fail("Only a trip on trip can be discontinued");
        t.status = DISCONTINUED;
        t.reason = first(p, "comentOrReson");
        t.reasonCode = integer(first(p, "RateOrResonID"));
        return ok("Trip Discontinued Successfully");
    }

    /** Latitude under Lat, longitude under Long. */
    private Map<String, Object> panicAlert(Employee me, Map<String, List<String>> p) {
        Trip t = trip(integer(first(p, "TripRequestID")));
        if (t == null || !mine(me, t)) return fail("Trip not found");
        if (t.status != ON_TRIP) return fail("A panic alert can be raised only on trip");
        Integer allot = integer(first(p, "allotID"));
        if (allot != null && allot != 0 && !allot.equals(t.allotId)) return fail("Trip not found");
        Double lat = number(first(p, "Lat"));
        String lng = first(p, "Long");
        String date = first(p, "RecvdDt"), time = first(p, "RecvdTm");
        if (date == null || time == null || lat == null || number(lng) == null) return fail("Date, time and position are needed");
        panicAlerts.add(new PanicAlert(me.code, t.id, t.allotId, date, time, lat, number(lng)));
        return ok("Panic alert sent, help is on the way");
    }

    /** JSON of TripRequestData; checks in the order of the app's validateTrip, then adds a pending trip. */
    private Map<String, Object> tripRequestAdd(Employee me, Map<String, List<String>> p) {
        Employee forWhom = employee(first(p, "empID"));
        if (forWhom == null || !forWhom.company.equals(me.company)) return fail("Please Select Employee");
        if (me.category != 4 && !forWhom.code.equals(me.code)) return fail("You can request trips only for yourself");
        String capacity = first(p, "capacity");
        if (capacity == null || capacity.trim().isEmpty()) return fail("Please Enter Capacity");
        Integer vehType = integer(first(p, "vehTypeID")), vehClass = integer(first(p, "vehClassID")),
                body = integer(first(p, "bodyTypeID")), tripType = integer(first(p, "tripTypeID")),
                tripWay = integer(first(p, "tripWayID"));
        if (!VEH_TYPES.containsKey(vehType)) return fail("Please Select Vehicle Type");
        if (!VEH_CLASSES.containsKey(vehClass)) return fail("Please Select Vehicle Class");
        if (!BODY_TYPES.containsKey(body)) return fail("Please Select Vehicle Body Type");
        if (!TRIP_TYPES.containsKey(tripType)) return fail("Please Select Trip Type");
        if (!TRIP_WAYS.containsKey(tripWay)) return fail("Please Select Trip Way");
        String pick = first(p, "pickUpPlace"), drop = first(p, "dropPlace");
        Employee pickAlert = employee(first(p, "pickUpAlertID")), dropAlert = employee(first(p, "dropAlertID"));
        if (pick == null || pick.trim().isEmpty()) return fail("Please Select Pick Up Point");
        if (pickAlert == null || !pickAlert.company.equals(me.company)) return fail("Please Select Pick Up Alert to");
        if (drop == null || drop.trim().isEmpty()) return fail("Please Select Drop Point");
        if (dropAlert == null || !dropAlert.company.equals(me.company)) return fail("Please Select Drop Alert to");
        String fromDt = first(p, "fromDate"), fromTm = first(p, "fromTime"), toDt = first(p, "toDate"), toTm = first(p, "toTime");
        if (fromDt == null) return fail("Please Select From Date");
        if (fromTm == null) return fail("Please Select From Time");
        if (toDt == null) return fail("Please Select To Date");
        if (toTm == null) return fail("Please Select to Time");
        Date from = parse("M-d-yyyy H:m", fromDt + " " + fromTm), to = parse("M-d-yyyy H:m", toDt + " " + toTm);
        if (from == null || to == null) return fail("Dates must be MM-dd-yyyy and times hh:mm");
        if (!to.after(from)) return fail("The trip must end after it starts");
        Trip t = new Trip();
        for (Trip x : data.trips) t.id = Math.max(t.id, x.id);
        t.id++;
        t.status = PENDING;
        t.empl = forWhom.code;
        t.reqBy = me.code;
        t.capacity = capacity.trim();
        t.vehType = vehType; t.vehClass = vehClass; t.bodyType = body; t.tripType = tripType; t.tripWay = tripWay;
        t.priority = Boolean.parseBoolean(first(p, "highPriority"));
        t.priorityComment = first(p, "priorityComment");
        t.vehRemarks = first(p, "vehRemarks");
        t.remarks = first(p, "remarks");
        t.pick = pick.trim(); t.drop = drop.trim();
        t.pickAlert = pickAlert.code; t.dropAlert = dropAlert.code;
        t.fromDt = new SimpleDateFormat("MM-dd-yyyy").format(from);
        t.fromTm = new SimpleDateFormat("HH:mm").format(from);
        t.toDt = new SimpleDateFormat("MM-dd-yyyy").format(to);
        t.toTm = new SimpleDateFormat("HH:mm").format(to);
        data.trips.add(t);
        return ok("Trip Requested Successfully", "tripRequestID", t.id);
    }

    private Map<String, Object> tripRequestListEmp(Employee me) {
        List<Map<String, Object>> emps = new ArrayList<>();
        for (Employee e : data.employees) {
            if (e.company.equals(me.company) && e.active) emps.add(Map.of("emplCodeName", e.code + " - " + e.name, "emplCode", e.code));
        }
        List<Map<String, Object>> places = new ArrayList<>();
        for (Place pl : data.places) {
            if (pl.company == null || pl.company.equals(me.company)) places.add(Map.of("destName", pl.name, "destCode", pl.code));
        }
        Map<String, Object> a = ok("", "emplCategory", me.category);
        a.put("empList", emps);
        a.put("destList", places);
        return a;
    }

    // ---- rules over the data ----

    private boolean mine(Employee me, Trip t) { return me.code.equals(t.empl) || me.code.equals(t.reqBy); }

    private static boolean allotted(Trip t) { return t.status == ALLOTTED || t.status == ON_TRIP || t.status == REACHED; }

    private static boolean finished(Trip t) {
        return t.status == COMPLETED || t.status == CANCELLED || t.status == BREAKDOWN || t.status == DISCONTINUED;
    }

    /** A pending trip of another employee of the approver's company. */
    private boolean awaitsMe(Employee me, Trip t) {
        Employee rider = employee(t.empl);
        return me.category == 4 && t.status == PENDING && rider != null && rider.company.equals(me.company)
                && !rider.code.equals(me.code);
    }

    private Trip trip(Integer id) {
        if (id != null) for (Trip t : data.trips) if (t.id == id) return t;
        return null;
    }

    private Employee employee(String code) {
        if (code != null) for (Employee e : data.employees) if (e.code.equals(code.trim())) return e;
        return null;
    }

    private Driver driver(String code) {
        if (code != null) for (Driver d : data.drivers) if (d.code.equals(code)) return d;
        return null;
    }

    private Vehicle vehicle(String number) {
        if (number != null) for (Vehicle v : data.vehicles) if (v.number.equalsIgnoreCase(number)) return v;
        return null;
    }

    private Company company(String code) {
        for (Company c : data.companies) if (c.code.equals(code)) return c;
        return null;
    }

    /** A place code's name; anything else is free text (the app's OTHERS entry sends the typed place). */
    private String placeName(String codeOrText) {
        for (Place pl : data.places) if (pl.code.equals(codeOrText)) return pl.name;
        return codeOrText;
    }

    private String codeName(String code) {
        Employee e = employee(code);
        return e == null ? code : e.code + " - " + e.name;
    }

    // ---- small helpers ----

    private static Map<String, Object> ok(String message, Object... kv) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("status", true);
        a.put("sessActv", true);
        a.put("message", message);
        for (int i = 0; i + 1 < kv.length; i += 2) a.put((String) kv[i], kv[i + 1]);
        return a;
    }

    /** A refusal inside a live session (the session check adds sessActv false itself). */
    private static Map<String, Object> fail(String message) {
        Map<String, Object> a = ok(message);
        a.put("status", false);
        return a;
    }

    private static String first(Map<String, List<String>> p, String key) {
        List<String> v = p.get(key);
        return v == null || v.isEmpty() || v.get(0).trim().isEmpty() ? null : v.get(0).trim();
    }

    private static Integer integer(String s) {
        try { return s == null ? null : (int) Double.parseDouble(s); } catch (NumberFormatException e) { return null; }
    }

    private static Double number(String s) {
        try { return s == null ? null : Double.parseDouble(s); } catch (NumberFormatException e) { return null; }
    }

    /** A mobile number's last ten digits, so "+91 98765 43210" and "9876543210" are one number. */
    private static String digits(String s) {
        String d = s == null ? "" : s.replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private static Date parse(String pattern, String text) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setLenient(false);
        try { return f.parse(text); } catch (ParseException e) { return null; }
    }

    private static Map<Integer, String> labels(Object... kv) {
        Map<Integer, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((Integer) kv[i], (String) kv[i + 1]);
        return m;
    }

    private static Data loadSeed() throws IOException {
        InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("data.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/backend/data.json"));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Data d = new Gson().fromJson(r, Data.class);
            if (d == null || d.companies == null || d.employees == null || d.drivers == null || d.vehicles == null
                    || d.places == null || d.trips == null) {
                throw new IOException("data.json needs companies, employees, drivers, vehicles, places and trips");
            }
            return d;
        }
    }
}
