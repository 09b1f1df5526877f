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
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each POST under /webservices/ is read as a form, routed by the file name after that prefix to
 * one case of answer, and written back as JSON, with status 404 and a null body for any name that
 * has no case. All four tables live in one map of JSON rows filled from the seed in the
 * constructor, and nextId starts one above the highest seeded id of any table. handle and table
 * share the object's lock, so a test's read never runs in the middle of a request. start must be
 * called after construction, and stop(0) ends the server without waiting.
 */
public class BackendStub {
    private static final String ROOT = "/webservices/";
    /** Months in the order of a financial year, which runs from March to February. */
    private static final List<String> FINANCIAL_MONTHS =
            Arrays.asList("mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec", "jan", "feb");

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
            case "insertUserData.php":
                return savePaySlip(form);
            case "getEmployeeDetails.php":
                return gson.toJsonTree(financialYear(form.get("empoyeeID"), form.get("year"), true));
            case "getIncomeTaxDetails.php":
                return gson.toJsonTree(financialYear(form.get("mobile_no"), form.get("year"), false));
            case "getEmpRecoed.php":
                return gson.toJsonTree(rowsOf("payslips", "id", form.get("empoyeeID")));
            case "getAdminDetails.php": {
                for (JsonObject employee : rowsOf("employees", "mobileNo", form.get("mobileNo"))) {
                    for (JsonObject admin : rowsOf("admins", "id", employee.get("admin_id").getAsString())) {
                        JsonObject shown = new JsonObject();
                        for (String key : new String[]{"name", "mobileNo", "email"}) {
                            shown.add(key, admin.get(key));
                        }
                        return shown;
                    }
                }
                return JsonNull.INSTANCE;
            }
            default:
                return null;
        }
    }

    /**
     * Stores a pay slip the employee typed in (admin_id "0"), replacing that employee's slip of
     * the same month and year.
     */
    private JsonObject savePaySlip(Map<String, String> form) {
        JsonObject slip = new JsonObject();
        for (Map.Entry<String, String> field : form.entrySet()) {
            slip.addProperty(field.getKey(), field.getValue());
        }
        slip.remove("added_id");
        slip.add("gpfNumber", slip.remove("gpf"));
        slip.add("email", slip.remove("special_allowance"));
        slip.addProperty("admin_id", "0");
        String id = String.valueOf(nextId++);
        for (Iterator<JsonObject> it = tables.get("payslips").iterator(); it.hasNext(); ) {
            JsonObject old = it.next();
            if (old.get("mobileNo").getAsString().equals(form.get("mobileNo"))
                    && old.get("month").getAsString().equalsIgnoreCase(form.get("month"))
                    && old.get("year").getAsString().equals(form.get("year"))) {
                id = old.get("id").getAsString();
                it.remove();
            }
        }
        slip.addProperty("id", id);
        tables.get("payslips").add(slip);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Success");
        return answer;
    }

    /**
     * The employee's pay slips of the financial year that starts in March of the given year:
     * March to December of it, January and February of the next, newest or oldest month first.
     */
    private List<JsonObject> financialYear(String mobileNo, String year, boolean newestFirst) {
        int first = Integer.parseInt(year);
        List<JsonObject> slips = new ArrayList<>();
        for (JsonObject slip : rowsOf("payslips", "mobileNo", mobileNo)) {
            int index = monthIndex(slip);
            if (index >= 0 && Integer.parseInt(slip.get("year").getAsString()) == (index < 10 ? first : first + 1)) {
                slips.add(slip);
            }
        }
        Comparator<JsonObject> byMonth = Comparator.comparingInt(BackendStub::monthIndex);
        slips.sort(newestFirst ? byMonth.reversed() : byMonth);
        return slips;
    }

    private static int monthIndex(JsonObject slip) {
        String month = slip.get("month").getAsString().toLowerCase();
        return month.length() < 3 ? -1 : FINANCIAL_MONTHS.indexOf(month.substring(0, 3));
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
