// Stands in for the survey backend the app talks to: serves the paths of the app's Retrofit
// interface on 127.0.0.1, working on in-memory data loaded from seed.json.
package stub.backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.regex.*;
import static java.nio.charset.StandardCharsets.*;

public class StubBackend {
    static final Gson GSON = new Gson();
    static final String[] STATES = {"未填报", "已填报", "待初审", "待终审", "退回重填", "审核通过"};
    final HttpServer server;
    final JsonObject seed;
    final List<JsonObject> resources = new ArrayList<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try (Reader r = new InputStreamReader(StubBackend.class.getResourceAsStream("seed.json"), UTF_8)) {
            seed = GSON.fromJson(r, JsonObject.class);
        }
        JsonArray fields = seed.getAsJsonArray("fields"); // resources are seeded as rows of values in this order
        for (JsonElement row : seed.getAsJsonArray("resources")) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < fields.size(); i++) o.add(fields.get(i).getAsString(), row.getAsJsonArray().get(i));
            resources.add(o);
        }
        server.createContext("/", this::handle);
    }

    public static StubBackend start(int port) throws IOException {
        StubBackend b = new StubBackend(port);
        b.server.start();
        return b;
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    public static void main(String[] a) throws IOException {
        System.out.println(start(Integer.getInteger("port", 8080)).baseUrl());
    }

    void handle(HttpExchange x) throws IOException {
        String call = x.getRequestMethod() + " " + x.getRequestURI().getPath().substring(1);
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = x.getRequestBody().readAllBytes();
        if (call.startsWith("GET files/")) {
            byte[] f = files.get(call.substring(10));
            send(x, f == null ? 404 : 200, "application/octet-stream", f == null ? new byte[0] : f);
            return;
        }
        Map<String, String> p = form(x.getRequestURI().getRawQuery());
        if (type.startsWith("application/x-www-form-urlencoded")) p.putAll(form(new String(body, ISO_8859_1)));
        JsonObject user = tokens.get(String.valueOf(x.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", ""));
        JsonObject r;
        try {
            r = route(call, p, body, type, user);
        } catch (RuntimeException e) {
            r = reply(1, "参数错误");
        }
        if (r == null) r = reply(404, "Not Found");
        send(x, r.get("code").getAsInt() == 404 ? 404 : 200, "application/json;charset=UTF-8", r.toString().getBytes(UTF_8));
    }

    JsonObject route(String call, Map<String, String> p, byte[] body, String type, JsonObject user) {
        switch (call) {
            case "POST rest/login":
                for (JsonElement e : seed.getAsJsonArray("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (str(u, "account").equals(p.get("account")) && str(u, "password").equals(p.get("password"))) {
                        String token = UUID.randomUUID().toString();
                        tokens.put(token, u);
                        return ok("data", token);
                    }
                }
                return reply(1, "账号或密码错误");
            case "GET rest/user/info": {
                if (user == null) return reply(401, "未登录");
                JsonObject u = user.deepCopy();
                u.remove("password");
                return ok("data", obj("user", u));
            }
            case "POST rest/user/editPwd":
                if (user == null) return reply(401, "未登录");
                if (!str(user, "password").equals(p.get("oldPwd"))) return reply(1, "原密码错误");
                user.addProperty("password", p.get("newPwd"));
                return reply(0, "修改成功");
            case "GET rest/generalSurveyManagement/countByType": {
                JsonArray datas = new JsonArray();
                for (int s = 0; s < STATES.length; s++) {
                    int n = 0;
                    for (JsonObject o : resources) if (state(o) == s && ofType(o, p.get("code"))) n++;
                    datas.add(obj("state", String.valueOf(s), "stateName", STATES[s], "count", n));
                }
                return ok("datas", datas);
            }
            case "GET rest/generalSurveyManagement/list": {
                String name = p.get("name"), grade = p.get("grade"), state = p.get("state"), region = p.get("region");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject o : resources) {
                    if (ofType(o, p.get("code")) && (blank(name) || str(o, "name").contains(name))
                            && (blank(grade) || grade.equals(str(o, "grade")))
                            && (blank(state) ? state(o) != -1 : state(o) == Integer.parseInt(state.trim()))
                            && (blank(region) || region.equals(str(o, "region")))) found.add(o);
                }
                found.sort(Comparator.comparingInt(o -> o.get("id").getAsInt()));
                int page = blank(p.get("page")) ? 1 : Math.max(1, Integer.parseInt(p.get("page")));
                JsonArray datas = new JsonArray();
                for (JsonObject o : found.subList(Math.min(found.size(), page * 10 - 10), Math.min(found.size(), page * 10))) {
                    JsonObject row = new JsonObject();
                    for (String k : "id name serialNumber administrativeAddress gradeName state".split(" ")) row.add(k, o.get(k));
                    datas.add(row);
                }
                JsonObject pg = obj("currPage", page, "totalPage", Math.max(1, (found.size() + 9) / 10));
                return obj("code", 0, "msg", "成功", "datas", datas, "page", pg);
            }
            case "GET rest/generalSurveyManagement/details": {
                JsonObject o = find(p.get("id"));
                return o == null ? reply(1, "资源不存在") : ok("data", obj("resourceInfo", o));
            }
            case "POST rest/generalSurveyManagement/save": {
                if (user == null) return reply(401, "未登录");
                JsonObject in = GSON.fromJson(new String(body, UTF_8), JsonObject.class), o = find(str(in, "id"));
                in.remove("localId"); // the app's own draft row, not server data
                if (o == null) {
                    in.addProperty("id", String.valueOf(resources.stream().mapToInt(e -> e.get("id").getAsInt()).max().orElse(0) + 1));
                    resources.add(o = new JsonObject());
                }
                for (Map.Entry<String, JsonElement> e : in.entrySet()) o.add(e.getKey(), e.getValue());
                o.addProperty("state", 1);
                return obj("code", 0, "msg", "保存成功", "data", o.get("id"));
            }
            case "POST rest/generalSurveyManagement/report": {
                JsonObject o = find(p.get("id"));
                if (o == null) return reply(1, "资源不存在");
                if (state(o) != 1) return reply(1, "当前状态不可上报");
                o.addProperty("state", 2);
                return reply(0, "上报成功");
            }
            case "GET rest/menu/list":
                return ok("datas", seed.get("menus"));
            case "GET rest/grade/list":
                return ok("datas", seed.get("grades"));
            case "GET rest/code/list":
                return ok("datas", seed.get("codes"));
            case "POST rest/file/upload": {
                Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                // ISO-8859-1 maps each byte to one char, so the file bytes survive the round trip.
                for (String part : b.find() ? new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1))) : new String[0]) {
                    int end = part.indexOf("\r\n\r\n");
                    Matcher f = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part.substring(0, Math.max(0, end)));
                    if (!f.find()) continue;
                    String name = UUID.randomUUID() + (f.group(1) == null ? "" : f.group(1));
                    files.put(name, part.substring(end + 4, part.length() - 2).getBytes(ISO_8859_1));
                    return ok("data", obj("url", baseUrl() + "files/" + name));
                }
                return reply(1, "缺少文件");
            }
            default:
                return null;
        }
    }

    JsonObject find(String id) {
        for (JsonObject o : resources) if (str(o, "id").equals(id)) return o;
        return null;
    }

    static boolean ofType(JsonObject o, String code) {
        return blank(code) || Arrays.asList(str(o, "mainClass").split(",")).contains(code);
    }

    static int state(JsonObject o) { return o.get("state").getAsInt(); }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static JsonObject ok(String k, Object v) { return obj("code", 0, "msg", "成功", k, v); }

    static JsonObject reply(int code, String msg) { return obj("code", code, "msg", msg); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        x.getResponseBody().write(b);
        x.close();
    }
}
