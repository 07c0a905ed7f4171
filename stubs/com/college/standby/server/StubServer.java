// A stand-in for the app's API server (which cannot be had), serving the app's endpoints from memory and data.json.
package com.college.standby.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * A stand-in for the app's API server, which cannot be had: a small HTTP server on 127.0.0.1 that
 * answers every endpoint the app calls under {@code /api/}, in the envelope the app's
 * ResponseObserver reads ({code, msg, success, data}). Students, SMS codes, tokens, chat messages,
 * video statuses, live bookings and uploaded files live in memory; courses, chapters, videos,
 * lives, reports, banners, short videos and plain files come from data.json beside this class.
 * Start it with {@link #start(int)} or {@link #main(String[])}; the app reaches it through the
 * system property app.server.url set to {@link #baseUrl()}.
 */
public class StubServer {

    private static final Set<String> AUTH_PATHS = Set.of("app/curriculum/mine", "app/student/detail",
            "app/subject/list", "app/student/order", "app/subject/detail", "app/video/chatList",
            "app/video/token", "eval/mine", "new/live/app/detail", "new/live/list", "new/live/myOrder",
            "app/student/update", "app/video/chatSave", "app/video/submit", "order-live-student/save");

    private final HttpServer server;
    private final String baseUrl;
    private final long startMillis = System.currentTimeMillis();
    private final Random random = new Random();
    private JsonObject data;
    /** Students by phone. */
    private final Map<String, Student> students = new LinkedHashMap<>();
    /** Phone by login token. */
    private final Map<String, String> tokens = new HashMap<>();
    /** The code last issued per phone, and the one still unused with its type ("1" register, "2" reset). */
    private final Map<String, String> issuedCodes = new HashMap<>();
    private final Map<String, String[]> pendingCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** Video records by id, and the chapter each belongs to. */
    private final Map<String, JsonObject> videos = new HashMap<>();
    /** Chat messages by video id. */
    private final Map<String, JsonArray> chats = new HashMap<>();
    /** Bookings as "studentId/livePlanId". */
    private final List<String> bookings = new ArrayList<>();
    /** Video status by "studentId/videoId": 0 or 1 not done, 2 done. */
    private final Map<String, Integer> videoStatus = new HashMap<>();
    private int nextStudentId = 1;
    private int nextUpload = 1;

    /** One registered student. */
    private static class Student {
        int id;
        String phone;
        String password;
        String nickName;
        String avatar = "";
        int sex = 3;
        String birthday = "";
        long joined = System.currentTimeMillis();
    }

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        loadData();
        server.createContext("/api/", this::handle);
        SdkEndpoints.register(server);
        server.start();
    }

    /**
     * Starts a server on the given port of 127.0.0.1 (0 = any free port) with the data file loaded.
     */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in server", e);
        }
    }

    /** The URL the app takes as app.server.url, ending in /api/. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code last issued to a phone, or null. */
    public synchronized String lastCode(String phone) {
        return issuedCodes.get(phone);
    }

    /** Starts the server on the port given as the first argument, or 8089, and prints its URL. */
    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in API server at " + stub.baseUrl());
    }

    private void loadData() throws IOException {
        String text;
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        data = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("students")) {
            JsonObject s = e.getAsJsonObject();
            addStudent(s.get("phone").getAsString(), s.get("password").getAsString()).nickName = s.get("nickName").getAsString();
        }
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("chapters").entrySet()) {
            for (JsonElement v : c.getValue().getAsJsonObject().getAsJsonArray("videos")) {
                videos.put(v.getAsJsonObject().get("id").getAsString(), v.getAsJsonObject());
            }
        }
        for (Map.Entry<String, JsonElement> f : data.getAsJsonObject("files").entrySet()) {
            String content = f.getValue().getAsString();
            files.put(f.getKey(), content.startsWith("base64:") ? Base64.getDecoder().decode(content.substring(7))
                    : content.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            if (path.startsWith("files/")) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path.substring("files/".length()));
                }
                send(ex, file == null ? 404 : 200, contentType(path), file == null ? new byte[0] : file);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonObject reply;
            synchronized (this) {
                if (path.equals("app/student/putFile")) {
                    reply = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
                } else {
                    reply = answer(path, params(ex.getRequestURI().getRawQuery(), body),
                            ex.getRequestHeaders().getFirst("whale-auth"));
                }
            }
            if (reply == null) {
                send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The query parameters and the JSON body's members in one object. */
    private static JsonObject params(String query, byte[] body) {
        JsonObject p = body.length > 0 ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        query(query).forEach(p::addProperty);
        return p;
    }

    /** The decoded parameters of a raw query string; none for null. */
    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private JsonObject answer(String path, JsonObject p, String auth) {
        switch (path) {
            case "app/student/sendVerificationCode":
                return sendCode(str(p, "phone"), str(p, "type"));
            case "app/student/register":
                return register(str(p, "account"), str(p, "code"), str(p, "password"));
            case "app/student/login":
                return login(str(p, "account"), str(p, "password"));
            case "app/student/changePassword":
                return changePassword(str(p, "account"), str(p, "code"), str(p, "password"));
            case "app/curriculum/appBanner":
                return ok("操作成功", data.get("banners"));
            case "app/curriculum/shortVideo":
                return ok("操作成功", data.get("shortVideos"));
            case "app/curriculum/appVersion":
                JsonObject version = new JsonObject();
                version.add("version", data.get("appVersion"));
                return ok("操作成功", version);
            case "app/video/realAddr":
                JsonObject video = videos.get(str(p, "video"));
                return video == null ? fail(400, "视频不存在") : ok("操作成功", video);
            default:
                break;
        }
        if (!AUTH_PATHS.contains(path)) {
            return null;
        }
        String token = auth == null ? "" : auth.replaceFirst("(?i)^bearer\\s+", "").trim();
        Student st = tokens.containsKey(token) ? students.get(tokens.get(token)) : null;
        if (st == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        switch (path) {
            case "app/student/detail":
                return ok("操作成功", studentJson(st));
            case "app/student/update":
                return update(st, p);
            case "app/student/order":
                return orders(st);
            case "app/curriculum/mine":
                return projects(st);
            case "app/subject/list":
                return subjectList(st, str(p, "subjectId"));
            case "app/subject/detail":
                return chapterDetail(st, str(p, "chapterId"));
            case "app/video/submit":
                return submitVideo(st, str(p, "video"), str(p, "status"));
            case "app/video/token":
                return ok("操作成功", Base64.getEncoder().encodeToString(
                        data.get("videoAccount").toString().getBytes(StandardCharsets.UTF_8)));
            case "app/video/chatList":
                return chatList(str(p, "video"));
            case "app/video/chatSave":
                return chatSave(p);
            case "eval/mine":
                return ok("操作成功", data.get("evalReports"));
            case "new/live/list":
                return ok("操作成功", liveGroups(str(p, "certificateName")));
            case "new/live/app/detail":
                return liveDetail(st, str(p, "id"));
            case "new/live/myOrder":
                return myOrder(st, str(p, "certificateName"));
            default:
                return saveBooking(st, str(p, "livePlanId"));
        }
    }

    // ---- account ----

    private Student addStudent(String phone, String password) {
        Student st = new Student();
        st.id = nextStudentId++;
        st.phone = phone;
        st.password = password;
        st.nickName = "学员" + phone.substring(phone.length() - 4);
        students.put(phone, st);
        return st;
    }

    private JsonObject sendCode(String phone, String type) {
        if (!phone.matches("1\\d{10}")) {
            return fail(400, "手机号格式不正确");
        }
        if (type.equals("1") && students.containsKey(phone)) {
            return fail(400, "该手机号已注册");
        }
        if (type.equals("2") && !students.containsKey(phone)) {
            return fail(400, "该手机号未注册");
        }
        if (!type.equals("1") && !type.equals("2")) {
            return fail(400, "验证码类型错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        issuedCodes.put(phone, code);
        pendingCodes.put(phone, new String[]{code, type});
        System.out.println("[StubServer] SMS code for " + phone + " (type " + type + "): " + code);
        return ok("验证码已发送", null);
    }

    /** Uses up the pending code of the given type if it matches. */
    private boolean takeCode(String phone, String type, String code) {
        String[] pending = pendingCodes.get(phone);
        if (pending == null || !pending[1].equals(type) || !pending[0].equals(code)) {
            return false;
        }
        pendingCodes.remove(phone);
        return true;
    }

    private JsonObject register(String phone, String code, String password) {
        if (students.containsKey(phone)) {
            return fail(400, "该手机号已注册");
        }
        if (password.length() < 6 || password.length() > 16) {
            return fail(400, "密码须为6-16位");
        }
        if (!takeCode(phone, "1", code)) {
            return fail(400, "验证码错误");
        }
        addStudent(phone, password);
        return ok("注册成功", null);
    }

    private JsonObject login(String phone, String password) {
        Student st = students.get(phone);
        if (st == null) {
            return fail(400, "该手机号未注册");
        }
        if (!st.password.equals(password)) {
            return fail(400, "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        JsonObject reply = new JsonObject();
        reply.addProperty("accessToken", token);
        return ok("登录成功", reply);
    }

    private JsonObject changePassword(String phone, String code, String password) {
        if (!students.containsKey(phone)) {
            return fail(400, "该手机号未注册");
        }
        if (password.length() < 6 || password.length() > 16) {
            return fail(400, "密码须为6-16位");
        }
        if (!takeCode(phone, "2", code)) {
            return fail(400, "验证码错误");
        }
        students.get(phone).password = password;
        return ok("密码修改成功", null);
    }

    private JsonObject studentJson(Student st) {
        JsonObject s = new JsonObject();
        s.addProperty("id", st.id);
        s.addProperty("phone", st.phone);
        s.addProperty("account", st.phone);
        s.addProperty("nickName", st.nickName);
        s.addProperty("avatar", st.avatar);
        s.addProperty("sex", st.sex);
        s.addProperty("birthday", st.birthday);
        s.addProperty("joinDays", (System.currentTimeMillis() - st.joined) / 86400000L + 1);
        s.addProperty("videoMasteredCount", videos.keySet().stream().filter(v -> status(st, v) == 2).count());
        return s;
    }

    private JsonObject update(Student st, JsonObject p) {
        if (p.has("sex")) {
            st.sex = p.get("sex").getAsInt();
        } else if (p.has("birthday")) {
            st.birthday = str(p, "birthday");
        } else if (p.has("avatar")) {
            st.avatar = str(p, "avatar");
        } else if (p.has("nickName") && !str(p, "nickName").isEmpty()) {
            st.nickName = str(p, "nickName");
        } else {
            return fail(400, "没有要修改的内容");
        }
        return ok("修改成功", null);
    }

    // ---- courses ----

    private JsonObject orders(Student st) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("projects")) {
            JsonObject project = e.getAsJsonObject();
            JsonObject order = new JsonObject();
            order.add("curriculumName", project.get("name"));
            order.addProperty("effectiveTime", expireTime(st, project));
            order.addProperty("createTime", time(st.joined));
            list.add(order);
        }
        return ok("操作成功", list);
    }

    private String expireTime(Student st, JsonObject project) {
        return time(st.joined + project.get("validDays").getAsLong() * 86400000L);
    }

    private JsonObject projects(Student st) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("projects")) {
            JsonObject project = e.getAsJsonObject();
            JsonArray values = new JsonArray();
            for (JsonElement sid : project.getAsJsonArray("subjects")) {
                JsonObject subject = data.getAsJsonObject("subjects").getAsJsonObject(sid.getAsString());
                List<String> ids = subjectVideos(subject);
                long done = ids.stream().filter(v -> status(st, v) == 2).count();
                JsonObject value = new JsonObject();
                value.add("name", subject.get("name"));
                value.addProperty("expireTime", expireTime(st, project));
                value.addProperty("progress", ids.isEmpty() ? 0 : done * 100 / ids.size());
                value.add("teacherAvatar", subject.get("teacherAvatar"));
                value.add("teacherName", subject.get("teacherName"));
                value.add("subject", sid);
                value.add("levelName", subject.get("levelName"));
                values.add(value);
            }
            JsonObject item = new JsonObject();
            item.add("id", project.get("id"));
            item.add("name", project.get("name"));
            item.add("value", values);
            list.add(item);
        }
        return ok("操作成功", list);
    }

    /** The chapter ids of a subject's groups: each group has one "chapter" or a list of "skills". */
    private static List<String> groupChapters(JsonObject group) {
        List<String> ids = new ArrayList<>();
        if (group.has("chapter")) {
            ids.add(group.get("chapter").getAsString());
        } else {
            group.getAsJsonArray("skills").forEach(c -> ids.add(c.getAsString()));
        }
        return ids;
    }

    private List<String> subjectVideos(JsonObject subject) {
        List<String> ids = new ArrayList<>();
        for (JsonElement g : subject.getAsJsonArray("groups")) {
            for (String c : groupChapters(g.getAsJsonObject())) {
                chapterVideos(c).forEach(v -> ids.add(v.getAsJsonObject().get("id").getAsString()));
            }
        }
        return ids;
    }

    private JsonArray chapterVideos(String chapterId) {
        return data.getAsJsonObject("chapters").getAsJsonObject(chapterId).getAsJsonArray("videos");
    }

    private int status(Student st, String videoId) {
        return videoStatus.getOrDefault(st.id + "/" + videoId, 0);
    }

    /** 0 not started, 1 started, 2 all done. */
    private int childStatus(Student st, JsonArray chapterVideos) {
        int done = 0;
        boolean started = false;
        for (JsonElement v : chapterVideos) {
            int s = status(st, v.getAsJsonObject().get("id").getAsString());
            done += s == 2 ? 1 : 0;
            started |= s > 0;
        }
        return done == chapterVideos.size() ? 2 : started ? 1 : 0;
    }

    /**
     * A plain group lists its chapter's videos, one child each (the app opens the chapter at the
     * child's index); a skills group lists whole chapters (isSkill 1).
     */
    private JsonObject subjectList(Student st, String subjectId) {
        JsonObject subject = data.getAsJsonObject("subjects").getAsJsonObject(subjectId);
        if (subject == null) {
            return fail(400, "科目不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : subject.getAsJsonArray("groups")) {
            JsonObject group = e.getAsJsonObject();
            JsonArray children = new JsonArray();
            for (String c : groupChapters(group)) {
                JsonArray chapterVideos = chapterVideos(c);
                if (group.has("chapter")) {
                    for (JsonElement v : chapterVideos) {
                        JsonArray one = new JsonArray();
                        one.add(v);
                        children.add(child(v.getAsJsonObject().get("name").getAsString(), childStatus(st, one), 1, 0, c,
                                v.getAsJsonObject().get("id").getAsString()));
                    }
                } else {
                    children.add(child(data.getAsJsonObject("chapters").getAsJsonObject(c).get("name").getAsString(),
                            childStatus(st, chapterVideos), chapterVideos.size(), 1, c, c));
                }
            }
            JsonObject item = new JsonObject();
            item.add("name", group.get("name"));
            item.add("children", children);
            list.add(item);
        }
        return ok("操作成功", list);
    }

    private static JsonObject child(String name, int status, int videoNumber, int isSkill, String chapterId, String childId) {
        JsonObject child = new JsonObject();
        child.addProperty("childName", name);
        child.addProperty("childStatus", status);
        child.addProperty("videoNumber", videoNumber);
        child.addProperty("isSkill", isSkill);
        child.addProperty("chapterId", chapterId);
        child.addProperty("childId", childId);
        return child;
    }

    private JsonObject chapterDetail(Student st, String chapterId) {
        JsonObject chapter = data.getAsJsonObject("chapters").getAsJsonObject(chapterId);
        if (chapter == null) {
            return fail(400, "章节不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : chapter.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject().deepCopy();
            video.addProperty("status", status(st, video.get("id").getAsString()));
            list.add(video);
        }
        JsonObject detail = new JsonObject();
        detail.add("video", list);
        if (chapter.has("homework")) {
            detail.add("homework", chapter.get("homework"));
        }
        return ok("操作成功", detail);
    }

    /** A video's status only rises, so replaying a finished one keeps it done. */
    private JsonObject submitVideo(Student st, String videoId, String status) {
        if (!videos.containsKey(videoId) || !status.matches("\\d+")) {
            return fail(400, "视频不存在");
        }
        videoStatus.merge(st.id + "/" + videoId, Integer.parseInt(status), Math::max);
        return ok("操作成功", null);
    }

    private JsonObject chatList(String videoId) {
        return ok("操作成功", chats.getOrDefault(videoId, new JsonArray()));
    }

    private JsonObject chatSave(JsonObject p) {
        if (str(p, "msg").trim().isEmpty() || !videos.containsKey(str(p, "video"))) {
            return fail(400, "消息不能为空");
        }
        JsonObject chat = new JsonObject();
        for (String key : new String[]{"msg", "studentAvatar", "studentName"}) {
            chat.addProperty(key, str(p, key));
        }
        chat.addProperty("createTime", time(System.currentTimeMillis()));
        chats.computeIfAbsent(str(p, "video"), v -> new JsonArray()).add(chat);
        return ok("发送成功", chat);
    }

    // ---- lives ----

    /** The live groups of a project, or of all projects when none is given. */
    private JsonArray liveGroups(String certificateName) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("liveGroups").entrySet()) {
            if (certificateName.isEmpty() || e.getKey().equals(certificateName)) {
                list.addAll(e.getValue().getAsJsonArray());
            }
        }
        return list;
    }

    private long liveStart(JsonObject live) {
        return startMillis + live.get("start").getAsLong() * 60000L;
    }

    private long liveEnd(JsonObject live) {
        return liveStart(live) + live.get("minutes").getAsLong() * 60000L;
    }

    private boolean booked(Student st, JsonObject live) {
        return bookings.contains(st.id + "/" + live.get("id").getAsInt());
    }

    private JsonObject liveJson(Student st, JsonObject live) {
        int id = live.get("id").getAsInt();
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id);
        bean.add("name", live.get("name"));
        bean.addProperty("startTime", time(liveStart(live)));
        bean.addProperty("endTime", time(liveEnd(live)));
        bean.addProperty("liveAddress", baseUrl + "files/live-room.html?id=" + id);
        bean.addProperty("backAddress", liveEnd(live) < System.currentTimeMillis() ? baseUrl + "files/replay.html?id=" + id : "");
        bean.addProperty("isOrder", booked(st, live) ? 1 : 0);
        return bean;
    }

    /** The group's lives not yet ended as "order", the ended ones as "playback". */
    private JsonObject liveDetail(Student st, String groupId) {
        JsonArray order = new JsonArray();
        JsonArray playback = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("lives")) {
            JsonObject live = e.getAsJsonObject();
            if (live.get("group").getAsString().equals(groupId)) {
                (liveEnd(live) < System.currentTimeMillis() ? playback : order).add(liveJson(st, live));
            }
        }
        JsonObject detail = new JsonObject();
        detail.add("order", order);
        detail.add("playback", playback);
        return ok("操作成功", detail);
    }

    /** The student's earliest booked live of the current day not yet ended in the project's groups, or no data. */
    private JsonObject myOrder(Student st, String certificateName) {
        List<String> groups = new ArrayList<>();
        if (!certificateName.isEmpty()) {
            liveGroups(certificateName).forEach(g -> groups.add(g.getAsJsonObject().get("id").getAsString()));
        }
        String today = time(System.currentTimeMillis()).substring(0, 10);
        JsonObject next = null;
        for (JsonElement e : data.getAsJsonArray("lives")) {
            JsonObject live = e.getAsJsonObject();
            if (groups.contains(live.get("group").getAsString()) && booked(st, live) && liveEnd(live) >= System.currentTimeMillis()
                    && time(liveStart(live)).startsWith(today) && (next == null || liveStart(live) < liveStart(next))) {
                next = live;
            }
        }
        return ok("操作成功", next == null ? null : liveJson(st, next));
    }

    private JsonObject saveBooking(Student st, String livePlanId) {
        JsonObject live = null;
        for (JsonElement e : data.getAsJsonArray("lives")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(livePlanId)) {
                live = e.getAsJsonObject();
            }
        }
        if (live == null) {
            return fail(400, "直播不存在");
        }
        if (liveEnd(live) < System.currentTimeMillis()) {
            return fail(400, "直播已结束");
        }
        if (booked(st, live)) {
            return fail(400, "您已预约该直播");
        }
        bookings.add(st.id + "/" + live.get("id").getAsInt());
        JsonObject reply = new JsonObject();
        reply.addProperty("id", bookings.size());
        return ok("预约成功", reply);
    }

    // ---- files ----

    /** Stores the multipart part named "file" and answers its link under files/. */
    private JsonObject upload(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return fail(400, "没有上传文件");
        }
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = indexOf(body, boundary, 0), next; pos >= 0; pos = next) {
            int start = pos + boundary.length + 2;
            next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            String part = new String(body, start, next - start, StandardCharsets.ISO_8859_1);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd > 0 && part.substring(0, headEnd).contains("name=\"file\"")) {
                String head = part.substring(0, headEnd).toLowerCase();
                String ext = head.contains("image/png") ? "png" : head.contains("image/") ? "jpg" : "bin";
                String name = "upload-" + nextUpload++ + "." + ext;
                files.put(name, Arrays.copyOfRange(body, start + headEnd + 4, next - 2));
                JsonObject link = new JsonObject();
                link.addProperty("link", baseUrl + "files/" + name);
                return ok("上传成功", link);
            }
        }
        return fail(400, "没有上传文件");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1);
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
                return "image/jpeg";
            case "html":
                return "text/html;charset=utf-8";
            case "txt":
                return "text/plain;charset=utf-8";
            default:
                return "application/octet-stream";
        }
    }

    // ---- replies ----

    private static JsonObject ok(String msg, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("success", true);
        reply.addProperty("msg", msg);
        if (data instanceof JsonElement) {
            reply.add("data", (JsonElement) data);
        } else if (data != null) {
            reply.addProperty("data", data.toString());
        }
        return reply;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("success", false);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
