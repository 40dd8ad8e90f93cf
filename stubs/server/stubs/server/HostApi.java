/*
 * Serves the host app's API from memory: register maps request paths to handlers that read and
 * change the lists and maps here and answer through StandInServer's ok, fail and reply. Accounts
 * sit in users, keyed by phone. login and openidIn put a fresh UUID token in tokens, and signedIn
 * hands the token's User to its handler or answers 401. reset, which the constructor calls, clears
 * what requests added and reseeds projects, agreements, one-colour banner PNGs and news pages in
 * files, questions, staff, houses, device types and symptoms, then resets the wallet. SMS codes
 * are random six-digit strings, used up by a matching register or change_password.
 */
package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

/**
 * The app's own server (com.eldaria.userterminal's Constants): accounts and what they own, the
 * home page's banners and news, customer service, uploaded files; the wallet is in HostWallet.
 */
public class HostApi {
    /** The app id that app_config hands the device part. */
    public static final String APP_ID = "eldaria-campus";

    /** An account, kept as the app sent it, with its wallet. */
    public static class User {
        public final Map<String, Object> profile = new LinkedHashMap<>();
        public String password;
        /** Balance in yuan: paid in, and given (gifts and coupon discounts). */
        public double money, gift;
        /** Uses left from bought packages. */
        public int packageNum;
        final Set<String> coupons = new LinkedHashSet<>();
        final Set<String> usedCoupons = new LinkedHashSet<>();
        /** Top-up and package bill lines (orderIndex) and device charges (consumeLog). */
        public final List<Map<String, Object>> bills = new ArrayList<>();
        public final List<Map<String, Object>> consumption = new ArrayList<>();

        String phone() {
            return (String) profile.get("phone");
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    /** The last SMS code sent to each phone: what the person reads on the phone. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Random random = new Random();
    final List<Map<String, Object>> projects = new ArrayList<>();
    final List<Map<String, Object>> agreements = new ArrayList<>();
    public final HostWallet wallet = new HostWallet(this);
    /** Uploaded files and the server's own pictures and pages, served at HOST + "files/<name>". */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    final List<Map<String, Object>> banners = new ArrayList<>();
    public final List<Map<String, Object>> news = new ArrayList<>();
    final List<Map<String, Object>> questions = new ArrayList<>();
    final List<Map<String, Object>> staff = new ArrayList<>();
    final List<Map<String, Object>> houses = new ArrayList<>();
    final List<Map<String, Object>> deviceTypes = new ArrayList<>();
    final List<Map<String, Object>> symptoms = new ArrayList<>();
    /** What the app sent: fault reports (breakdownAdd) and feedback (feedbackAdd). */
    public final List<Map<String, Object>> breakdowns = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();

    HostApi() {
        reset();
    }

    /** The server's root address as the app knows it (eldaria.server), with no trailing slash. */
    static String root() {
        URI uri = URI.create(System.getProperty("eldaria.server", "http://127.0.0.1:8090/"));
        return uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    void reset() {
        users.clear();
        tokens.clear();
        smsCodes.clear();
        projects.clear();
        projects.add(map("project_id", "1", "name", "第一校区"));
        projects.add(map("project_id", "2", "name", "第二校区"));
        agreements.clear();
        agreements.add(map("id", 1, "name", "用户服务协议", "content", "<p>本协议是您与本平台之间关于使用校园服务的约定。</p>"));
        agreements.add(map("id", 2, "name", "隐私政策", "content", "<p>我们只在提供服务所需的范围内使用您的手机号。</p>"));
        agreements.add(map("id", 3, "name", "关于我们", "content", "<p>校园服务：洗浴、饮水、洗衣与校园卡。</p>"));
        files.clear();
        banners.clear();
        news.clear();
        int[] colours = {0x3F7FE0, 0x2EAD6B, 0xE08A2E};
        String[] titles = {"新学期充值有礼", "热水服务时间调整", "洗衣房新增设备"};
        for (int i = 1; i <= 3; i++) {
            files.put("banner" + i + ".png", png(colours[i - 1]));
            banners.add(map("id", String.valueOf(i), "title", titles[i - 1], "path", root() + "/files/banner" + i + ".png"));
        }
        for (int i = 1; i <= 12; i++) {
            files.put("news" + i + ".html", ("<html><body><h3>校园头条 " + i + "</h3><p>第 " + i + " 条校园服务通知。</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            // newest first
            news.add(0, map("id", String.valueOf(i), "title", "校园头条 " + i, "content_source_url", root() + "/files/news" + i + ".html",
                    "cover_url", root() + "/files/banner" + (i % 3 + 1) + ".png", "read_num", 0, "is_deleted", "0",
                    "create_at", String.format("2024-03-%02d 09:00:00", i), "create_by", "管理员"));
        }
        questions.clear();
        questions.add(map("id", 1, "name", "热水器不出水怎么办？", "content", "<p>请确认余额充足并重新扫码；仍不出水请报修。</p>", "mark", "问题"));
        questions.add(map("id", 2, "name", "余额可以退吗？", "content", "<p>在钱包中提交退款申请，审核后原路退回。</p>", "mark", "问题"));
        questions.add(map("id", 3, "name", "如何使用洗衣机", "content", "<p>选择设备与模式，确认支付后机器自动启动。</p>", "mark", "指导"));
        questions.add(map("id", 4, "name", "如何充值", "content", "<p>在钱包中选择金额，用微信或支付宝支付。</p>", "mark", "指导"));
        staff.clear();
        staff.add(map("id", "1", "name", "宿管王老师", "contact", "13900000001"));
        staff.add(map("id", "2", "name", "维修李师傅", "contact", "13900000002"));
        houses.clear();
        houses.add(map("id", "1", "name", "1号楼", "project_id", "1"));
        houses.add(map("id", "2", "name", "2号楼", "project_id", "1"));
        houses.add(map("id", "3", "name", "学生公寓A栋", "project_id", "2"));
        deviceTypes.clear();
        deviceTypes.add(map("type_id", "1", "name", "热水器"));
        deviceTypes.add(map("type_id", "2", "name", "饮水机"));
        deviceTypes.add(map("type_id", "3", "name", "洗衣机"));
        symptoms.clear();
        String[][] byType = {{"不出热水", "无法扫码"}, {"不出水", "漏水"}, {"不脱水", "无法启动"}};
        for (int t = 0; t < byType.length; t++) {
            for (String name : byType[t]) {
                symptoms.add(map("symptom_id", String.valueOf(symptoms.size() + 1), "symptom_name", name, "type_id", String.valueOf(t + 1)));
            }
        }
        breakdowns.clear();
        feedback.clear();
        wallet.reset();
    }

    /** A small picture in one colour. */
    private static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 96, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    void register(Map<String, StandInServer.Handler> routes) {
        routes.put("/api/login", this::login);
        routes.put("/api/getProjectList", r -> ok("", projects));
        routes.put("/api/sendsms", this::sendsms);
        routes.put("/api/register", this::register);
        routes.put("/api/change_password", this::changePassword);
        routes.put("/api/openid_in", this::openidIn);
        routes.put("/api/user_agreement", r -> agreement(Integer.parseInt(r.get("id"))));
        routes.put("/api/user_agreement_new", r -> ok("", agreements));
        routes.put("/api/app_config", r -> ok("", map("server", root() + "/", "app_id", APP_ID,
                "mq_address", System.getProperty("stand-in.mqtt", "127.0.0.1:1883"))));
        routes.put("/api/getSwipperList", r -> ok("", banners));
        routes.put("/api/getNewsList", r -> ok("", page(news, r)));
        routes.put("/api/incReadNum", this::incReadNum);
        routes.put("/api/getUserInfo", signedIn((user, r) -> ok("", bean(user, r.token))));
        routes.put("/api/editUserInfo", signedIn(this::editUserInfo));
        routes.put("/api/upload", signedIn(this::upload));
        routes.put("/files/", r -> files.containsKey(name(r)) ? files.get(name(r)) : fail("文件不存在"));
        routes.put("/api/editPassword", signedIn(this::editPassword));
        routes.put("/api/userLogoff", signedIn(this::userLogoff));
        routes.put("/api/bind_openid", signedIn(this::bindOpenid));
        routes.put("/api/unbind_openid", signedIn(this::unbindOpenid));
        routes.put("/api/question", r -> ok("", page(having(questions, "mark", r.get("mark")), r)));
        routes.put("/api/getServiceList", r -> ok("", staff));
        routes.put("/api/getHouseList", r -> ok("", having(houses, "project_id", r.get("project_id"))));
        routes.put("/api/deviceTypeList", r -> ok("", deviceTypes));
        routes.put("/api/getSymptomList", r -> ok("", having(symptoms, "type_id", r.get("type_id"))));
        routes.put("/api/breakdownAdd", signedIn(this::breakdownAdd));
        routes.put("/api/feedbackAdd", signedIn(this::feedbackAdd));
        wallet.register(routes);
    }

    /** A handler for a signed-in account. */
    interface UserHandler {
        Object handle(User user, StandInServer.Request request);
    }

    /** Answers 401 when the request carries no valid token. */
    StandInServer.Handler signedIn(UserHandler handler) {
        return r -> {
            User user = user(r);
            return user == null ? StandInServer.reply("401", "请先登录", null) : handler.handle(user, r);
        };
    }

    /** The items whose key has the value; all when the value is missing. */
    static List<Map<String, Object>> having(List<Map<String, Object>> items, String key, String value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (value == null || value.equals(String.valueOf(item.get(key)))) {
                found.add(item);
            }
        }
        return found;
    }

    /** One page {list, page:{pages, current}} of the request's page (from 1) and limit (all when missing). */
    static Map<String, Object> page(List<Map<String, Object>> items, StandInServer.Request r) {
        int page = r.get("page") == null ? 1 : Math.max(1, Integer.parseInt(r.get("page")));
        int limit = r.get("limit") == null ? Math.max(1, items.size()) : Math.max(1, Integer.parseInt(r.get("limit")));
        int from = Math.min(items.size(), (page - 1) * limit);
        return map("list", new ArrayList<>(items.subList(from, Math.min(items.size(), from + limit))),
                "page", map("pages", (items.size() + limit - 1) / limit, "current", page));
    }

    private static String name(StandInServer.Request r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    private Object incReadNum(StandInServer.Request r) {
        for (Map<String, Object> item : news) {
            if (item.get("id").equals(r.get("id"))) {
                item.put("read_num", (Integer) item.get("read_num") + 1);
                return ok("", new ArrayList<>());
            }
        }
        return fail("资讯不存在");
    }

    private Object editUserInfo(User user, StandInServer.Request r) {
        if (r.get("username") != null && r.get("username").trim().isEmpty()) {
            return fail("姓名不能为空");
        }
        if (r.get("project_id") != null && having(projects, "project_id", r.get("project_id")).isEmpty()) {
            return fail("校区不存在");
        }
        for (String key : new String[]{"id_card", "username", "project_id", "sex", "headimg"}) {
            if (r.get(key) != null) {
                user.profile.put(key, r.get(key));
            }
        }
        return ok("保存成功", bean(user, r.token));
    }

    /** Keeps the multipart body's "file" part under a new name. */
    private Object upload(User user, StandInServer.Request r) {
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) {
            return fail("没有文件");
        }
        String boundary = body.substring(0, eol);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(part);
            if (head > 0 && m.find() && m.start() < head) {
                String given = m.group(1);
                String name = UUID.randomUUID().toString().replace("-", "") + given.substring(Math.max(0, given.lastIndexOf('.')));
                // the part ends with the CRLF before the next boundary
                files.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                return ok("上传成功", map("url", root() + "/files/" + name));
            }
        }
        return fail("没有文件");
    }

    /** password: the old one, as the app's PasswordActivity sends it; repassword: the new one. */
    private Object editPassword(User user, StandInServer.Request r) {
        if (!user.password.equals(r.get("password"))) {
            return fail("原密码错误");
        }
        String password = r.get("repassword");
        if (password == null || password.length() < 6) {
            return fail("密码至少6位");
        }
        user.password = password;
        return ok("密码修改成功", bean(user, r.token));
    }

    private Object userLogoff(User user, StandInServer.Request r) {
        if (!user.password.equals(r.get("password"))) {
            return fail("密码错误");
        }
        users.remove(user.phone());
        tokens.values().removeIf(u -> u == user);
        return ok("账号已注销", user.profile);
    }

    private Object bindOpenid(User user, StandInServer.Request r) {
        String unionid = r.get("unionid");
        if (unionid == null || unionid.isEmpty()) {
            return fail("微信授权失败");
        }
        for (User other : users.values()) {
            if (other != user && unionid.equals(other.profile.get("unionid"))) {
                return fail("该微信已绑定其他账号");
            }
        }
        user.profile.put("unionid", unionid);
        return ok("绑定成功", bean(user, r.token));
    }

    private Object unbindOpenid(User user, StandInServer.Request r) {
        if (user.profile.remove("unionid") == null) {
            return fail("未绑定微信");
        }
        return ok("解绑成功", bean(user, r.token));
    }

    private Object breakdownAdd(User user, StandInServer.Request r) {
        if (having(symptoms, "symptom_id", r.get("symptom_id")).isEmpty() || r.get("type_id") == null
                || !r.get("type_id").equals(having(symptoms, "symptom_id", r.get("symptom_id")).get(0).get("type_id"))) {
            return fail("请选择设备类型和故障现象");
        }
        if (r.get("house_id") == null || having(houses, "id", r.get("house_id")).isEmpty()) {
            return fail("请选择楼栋");
        }
        String pictures = r.get("pictures[]");
        breakdowns.add(map("phone", user.phone(), "type_id", r.get("type_id"), "symptom_id", r.get("symptom_id"),
                "house_id", r.get("house_id"), "place", r.get("place"), "content", r.get("content"),
                "pictures", pictures == null ? new ArrayList<>() : Arrays.asList(pictures.split(",")), "create_at", now()));
        return ok("报修已提交", null);
    }

    private Object feedbackAdd(User user, StandInServer.Request r) {
        if (r.get("content") == null || r.get("content").trim().isEmpty()) {
            return fail("请填写反馈内容");
        }
        feedback.add(map("phone", user.phone(), "content", r.get("content"), "contact", r.get("contact"), "create_at", now()));
        return ok("感谢您的反馈", new ArrayList<>());
    }

    /** Adds an account, as registering does. */
    public User addUser(String phone, String password, String username) {
        User user = new User();
        user.profile.put("id", String.valueOf(users.size() + 1));
        user.profile.put("phone", phone);
        user.profile.put("username", username);
        user.profile.put("nickname", username);
        user.password = password;
        users.put(phone, user);
        return user;
    }

    private Object login(StandInServer.Request request) {
        User user = users.get(request.get("phone"));
        if (user == null) {
            return fail("账号不存在");
        }
        if (!user.password.equals(request.get("password"))) {
            return fail("密码错误");
        }
        return ok("登录成功", signIn(user));
    }

    private Object sendsms(StandInServer.Request request) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(request.get("phone"), code);
        return ok("验证码已发送", map());
    }

    /** Checks and uses up the SMS code sent to the phone; null when it matches. */
    private Object wrongCode(StandInServer.Request request) {
        String code = smsCodes.get(request.get("phone"));
        if (code == null || !code.equals(request.get("verify"))) {
            return fail("验证码错误");
        }
        smsCodes.remove(request.get("phone"));
        return null;
    }

    private Object register(StandInServer.Request request) {
        if (users.containsKey(request.get("phone"))) {
            return fail("该手机号已注册");
        }
        Object wrong = wrongCode(request);
        if (wrong != null) {
            return wrong;
        }
        User user = addUser(request.get("phone"), request.get("password"), request.get("username"));
        for (String key : new String[]{"sex", "project_id", "unionid"}) {
            if (request.get(key) != null) {
                user.profile.put(key, request.get(key));
            }
        }
        return ok("注册成功", user.profile);
    }

    private Object changePassword(StandInServer.Request request) {
        User user = users.get(request.get("phone"));
        if (user == null) {
            return fail("账号不存在");
        }
        Object wrong = wrongCode(request);
        if (wrong != null) {
            return wrong;
        }
        user.password = request.get("password");
        return ok("密码修改成功", user.profile);
    }

    private Object openidIn(StandInServer.Request request) {
        for (User user : users.values()) {
            if (request.get("unionid") != null && request.get("unionid").equals(user.profile.get("unionid"))) {
                return ok("登录成功", signIn(user));
            }
        }
        return StandInServer.reply("404", "该微信未绑定账号", null);
    }

    private Object agreement(int id) {
        for (Map<String, Object> agreement : agreements) {
            if (agreement.get("id").equals(id)) {
                return ok("", agreement);
            }
        }
        return fail("协议不存在");
    }

    /** The login answer: the profile with a new token. */
    private Map<String, Object> signIn(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return bean(user, token);
    }

    /** The profile as the app keeps it (LoginBean), with its project's name and the token. */
    private Map<String, Object> bean(User user, String token) {
        Map<String, Object> bean = new LinkedHashMap<>(user.profile);
        List<Map<String, Object>> project = having(projects, "project_id", (String) user.profile.get("project_id"));
        if (user.profile.get("project_id") != null && !project.isEmpty()) {
            bean.put("project_name", project.get(0).get("name"));
        }
        bean.put("token", map("token", token, "expire", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 24 * 3600)));
        return bean;
    }

    /** The account a request's token belongs to, or null. */
    User user(StandInServer.Request request) {
        return request.token == null ? null : tokens.get(request.token);
    }
}
