// Stand-in for the app's backend, the web services under /webservices/ that can't be had here.
// It answers the app's form-url-encoded POSTs on 127.0.0.1 from data it keeps in memory, loaded
// at start from a seed JSON file (stubs/server/seed.json is an example set).
// Run alone: java -cp <test classes>:<gson jar> stub.BackendStub stubs/server/seed.json 8080
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BackendStub {
    private static final String ROOT = "/webservices/";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private int nextId = 1;

    public BackendStub(String seedPath, int port) throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (String name : new String[]{"employees", "admins", "notifications", "payslips"}) {
            List<JsonObject> rows = new ArrayList<>();
            if (seed.has(name)) {
                for (JsonElement row : seed.getAsJsonArray(name)) {
                    rows.add(row.getAsJsonObject());
                    if (row.getAsJsonObject().has("id")) {
                        nextId = Math.max(nextId, Integer.parseInt(row.getAsJsonObject().get("id").getAsString()) + 1);
                    }
                }
            }
            tables.put(name, rows);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ROOT, this::handle);
    }

    public static void main(String[] args) throws IOException {
        new BackendStub(args[0], Integer.parseInt(args[1])).start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The rows of one table as they stand now. */
    public synchronized List<JsonObject> table(String name) {
        return tables.get(name);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange.getRequestBody());
        String service = exchange.getRequestURI().getPath().substring(ROOT.length());
        JsonElement answer = answer(service, form);
        byte[] body = gson.toJson(answer == null ? JsonNull.INSTANCE : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer of one service, or null for a service this stand-in does not have. */
    private JsonElement answer(String service, Map<String, String> form) {
        switch (service) {
            case "employeeLogin.php":
                return login(form.get("mob_no"), form.get("password"));
            case "getEmployeeNotification.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject row : rowsOf("notifications", "mobileNo", form.get("mobileNo"))) {
                    JsonObject shown = new JsonObject();
                    for (String key : new String[]{"id", "title", "description", "status"}) {
                        shown.add(key, row.get(key));
                    }
                    rows.add(shown);
                }
                return rows.size() == 0 ? JsonNull.INSTANCE : rows;
            }
            case "updateNotificationcount.php": {
                List<JsonObject> rows = rowsOf("notifications", "id", form.get("recordId"));
                for (JsonObject row : rows) {
                    row.addProperty("status", form.get("status"));
                }
                return message(rows.isEmpty() ? "Record Not Found" : "Record Updated Successfully");
            }
            case "deleteNotification.php":
                return deleted(remove("notifications", "id", form.get("record_id")));
            case "deletemultiplenotification.php":
                return deleted(remove("notifications", "mobileNo", form.get("mobileNo")));
            default:
                return null;
        }
    }

    private JsonObject login(String mobileNo, String password) {
        JsonObject answer = new JsonObject();
        for (JsonObject employee : rowsOf("employees", "mobileNo", mobileNo)) {
            if (employee.get("password").getAsString().equals(password)) {
                JsonObject data = employee.deepCopy();
                data.remove("password");
                answer.addProperty("status", "Success");
                answer.addProperty("message", "Login Successfully");
                answer.add("data", data);
                return answer;
            }
        }
        answer.addProperty("status", "Failed");
        answer.addProperty("message", "Invalid mobile number or password");
        return answer;
    }

    private JsonObject deleted(int count) {
        return message(count > 0 ? "Notification Deleted Successfully" : "No Notification Found");
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    private List<JsonObject> rowsOf(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : tables.get(table)) {
            if (row.has(key) && row.get(key).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private int remove(String table, String key, String value) {
        int count = 0;
        for (Iterator<JsonObject> it = tables.get(table).iterator(); it.hasNext(); ) {
            JsonObject row = it.next();
            if (row.has(key) && row.get(key).getAsString().equals(value)) {
                it.remove();
                count++;
            }
        }
        return count;
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
