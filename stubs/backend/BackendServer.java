package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend server, which can't be had: one small HTTP server on this machine
 * that serves, by path and whatever the host name, every call the app makes, from a JSON data file
 * of members (with their passwords), gallery, news, personal gallery, reports and schedules.
 * Sign-in checks the stored member, registration stores a new one, birthdays are picked by date,
 * a profile is found by id. Uploaded pictures are the files in an upload/ folder beside the data
 * file. The app's URLs stay as written: pointing the JVM's http.proxyHost and http.proxyPort at
 * this server (see {@link #proxyTheApp()}) brings their requests here.
 */
public class BackendServer {

    private final JsonObject data;
    private final Path uploads;
    private final HttpServer server;

    public BackendServer(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        uploads = Paths.get(dataFile).toAbsolutePath().resolveSibling("upload");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Sends the app's plain-HTTP requests, whatever their host, to this server. */
    public void proxyTheApp() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/upload/")) {
            upload(exchange, uploads.resolve(path.substring("/upload/".length())));
            return;
        }
        Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        params.putAll(form(exchange.getRequestURI().getRawQuery()));
        JsonObject answer;
        switch (path) {
            case "/Login": answer = login(params.get("Email"), params.get("Password")); break;
            case "/Register": answer = register(params); break;
            case "/ForgotPassword": answer = forgotPassword(params.get("Email")); break;
            case "/search-user": answer = result(members(null)); break;
            case "/account/Birthday": answer = result(members(dob -> dob.getMonth() == LocalDate.now().getMonth())); break;
            case "/account/TodayBirthday": answer = todayBirthdays(); break;
            case "/view-profile": answer = profile(params.get("id")); break;
            case "/gallery": answer = result(data.getAsJsonArray("gallery")); break;
            case "/News": answer = result(data.getAsJsonArray("news")); break;
            case "/personel-gallery": answer = result(data.getAsJsonArray("personel_gallery")); break;
            case "/Report": answer = result(data.getAsJsonArray("reports")); break;
            case "/Schedule": answer = result(data.getAsJsonArray("schedules")); break;
            default: answer = null;
        }
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers an uploaded file, or 404 when there is none. */
    private static void upload(HttpExchange exchange, Path file) throws IOException {
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(file.toString()));
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    private JsonObject login(String email, String password) {
        JsonObject member = member("email", email);
        boolean ok = member != null && member.get("password").getAsString().equals(password);
        JsonArray result = new JsonArray();
        if (ok) {
            result.add(withoutPassword(member));
        }
        JsonObject answer = result(result);
        answer.addProperty("error", !ok);
        return answer;
    }

    private JsonObject register(Map<String, String> params) {
        JsonObject answer = new JsonObject();
        if (member("email", params.get("Email")) != null) {
            answer.addProperty("error", true);
            answer.addProperty("message", "This email is already registered");
            return answer;
        }
        JsonArray members = data.getAsJsonArray("members");
        int id = 0;
        for (JsonElement m : members) {
            id = Math.max(id, m.getAsJsonObject().get("id").getAsInt());
        }
        // Every field the app lists is present, empty until the member fills it in.
        JsonObject member = new JsonObject();
        for (String key : members.get(0).getAsJsonObject().keySet()) {
            member.addProperty(key, "");
        }
        member.addProperty("id", String.valueOf(id + 1));
        member.addProperty("name", params.get("Name"));
        member.addProperty("email", params.get("Email"));
        member.addProperty("phone", params.get("Phone"));
        member.addProperty("password", params.get("Password"));
        member.addProperty("created_date", LocalDate.now().toString());
        members.add(member);
        answer.addProperty("error", false);
        answer.addProperty("message", "Registered successfully, please sign in");
        return answer;
    }

    private JsonObject forgotPassword(String email) {
        boolean known = member("email", email) != null;
        JsonObject answer = new JsonObject();
        answer.addProperty("error", !known);
        answer.addProperty("message", known ? "A password reset link was sent to " + email
                : "No member is registered with " + email);
        return answer;
    }

    private JsonObject todayBirthdays() {
        JsonObject details = new JsonObject();
        details.add("details", members(dob -> MonthDay.from(dob).equals(MonthDay.now())));
        JsonObject answer = new JsonObject();
        answer.add("data", details);
        return answer;
    }

    private JsonObject profile(String id) {
        JsonObject member = member("id", id);
        JsonArray result = new JsonArray();
        if (member != null) {
            result.add(withoutPassword(member));
        }
        JsonObject answer = result(result);
        answer.addProperty("Code", member == null ? 404 : 200);
        answer.addProperty("error", member == null);
        return answer;
    }

    /** The members without their passwords: all of them, or those whose date of birth passes bornOn. */
    private JsonArray members(Predicate<LocalDate> bornOn) {
        JsonArray list = new JsonArray();
        for (JsonElement m : data.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            LocalDate dob = dateOfBirth(member);
            if (bornOn == null || dob != null && bornOn.test(dob)) {
                list.add(withoutPassword(member));
            }
        }
        return list;
    }

    /** A member's "dob", written yyyy-MM-dd, or null when the member gave none. */
    private static LocalDate dateOfBirth(JsonObject member) {
        try {
            return LocalDate.parse(member.get("dob").getAsString());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private JsonObject member(String key, String value) {
        for (JsonElement m : data.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(String.valueOf(value))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject withoutPassword(JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static JsonObject result(JsonArray result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        answer.add("result", result);
        return answer;
    }

    private static Map<String, String> form(String encoded) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return params;
    }
}
