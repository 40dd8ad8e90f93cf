/*
 * Answers the SDK's HTTP routes for the tests. register fills a route table with handlers that
 * read and change in-memory accounts, login codes, verify codes, complaints, repair threads and
 * messages; it hands the device, wallet and rent routes to SdkDevices, SdkWallet and SdkRent.
 * Routes wrapped in authed look up the Account by the request's loginCode and answer "8" when
 * there is none. signIn drops an account's earlier codes, so only its newest session works. Tests
 * reach in through the public fields and through addAccount, push, endSession and staffReply.
 * reset empties these stores and restarts the id counter at 1000.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiFunction;

import com.google.gson.Gson;

import static stubs.server.HostApi.map;

/**
 * The device part's server (com.sollator.sdk, Common.BASE_URL): SDK accounts by telPhone, login codes,
 * projects, user settings and customer service. Devices, bookings and cards are in {@link SdkDevices},
 * money in {@link SdkWallet}. Answers are {errorCode, message, data}: "0" ok, "8" login expired.
 */
public class SdkApi {
    /** An SDK account; the fields that are not transient are the UserInfo the SDK reads. */
    public static class Account {
        public int GroupID = 2;
        public int accountId, projectId, isCard, statusId, cardStatusId;
        public int accountMoney, accountGivenMoney; // 1/1000 元, as the SDK divides
        public String identifier = "", sex = "", name = "", telPhone, projectName = "", alias = "", loginCode, tags = "";
        /** MD5 upper-case hex, last 10 characters, as the SDK sends it; null until set. */
        public transient String password;
        public transient String randomCode, cardPassword, cardReaderSn, studentNo;
        public transient int useCodeStatus; // 1 on, 0 off (the app's toggle)
        public transient final Map<String, String> openIds = new LinkedHashMap<>();
        public transient final List<Map<String, Object>> pushes = new ArrayList<>();
    }

    /** H5 pages: tag, title, text. */
    private static final String[][] PAGES = {{"cjwt", "常见问题", "余额未到账请刷新钱包；设备无法启动请在报修中提交。"},
            {"mzsm", "免责声明", "因设备故障或网络原因中断的使用，核实后退还相应费用。"},
            {"secretApply", "隐私权政策", "我们只在提供服务所需的范围内使用您的手机号和使用记录。"},
            {"guide", "操作指南", "选择设备并连接，点击图标开始使用，再次点击结束。"}};

    public final HostApi host;
    public final SdkDevices devices;
    public final SdkWallet wallet;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> codes = new LinkedHashMap<>();
    /** The last verify code sent to each phone: what the person reads on the phone. */
    public final Map<String, String> verifyCodes = new LinkedHashMap<>();
    /** Image captcha text per mobile (api/authImage) and the SMS code getCode sends after it. */
    public final Map<String, String> captchas = new LinkedHashMap<>();
    /** Complaints, repair threads ("warranties") with their messages, rent applications. */
    final List<Map<String, Object>> complaints = new ArrayList<>(), warranties = new ArrayList<>(), messages = new ArrayList<>(),
            applications = new ArrayList<>();
    final Random random = new Random();
    int nextId;

    SdkApi(HostApi host) {
        this.host = host;
        devices = new SdkDevices(this);
        wallet = new SdkWallet(this);
        reset();
    }

    void reset() {
        accounts.clear();
        codes.clear();
        verifyCodes.clear();
        captchas.clear();
        complaints.clear();
        warranties.clear();
        messages.clear();
        applications.clear();
        nextId = 1000;
        devices.reset();
        wallet.reset();
    }

    // ---- answers ----

    static Map<String, Object> answer(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", code);
        m.put("error_code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return answer("0", "成功", data);
    }

    static Map<String, Object> fail(String code, String message) {
        return answer(code, message, null);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int num(StandInServer.Request r, String key) {
        try {
            return Integer.parseInt(r.get(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SDK's password form: MD5 upper-case hex, last 10 characters. */
    public static String passwordForm(String plain) {
        String m = md5(plain).toUpperCase();
        return m.substring(m.length() - 10);
    }

    /** The request signature rule (MD5Util.getParamSign): key=value sorted by key, joined by &, MD5 upper-case. */
    static String sign(StandInServer.Request r, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : pick(r, keys).entrySet()) {
            sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb.toString()).toUpperCase();
    }

    private static Map<String, String> pick(StandInServer.Request r, String... keys) {
        Map<String, String> m = new TreeMap<>();
        for (String k : keys) {
            m.put(k, r.get(k) == null ? "" : r.get(k));
        }
        return m;
    }

    static boolean signed(StandInServer.Request r, String... keys) {
        return sign(r, keys).equals(r.get("signature"));
    }

    // ---- accounts ----

    /** The account a request's loginCode belongs to (legacy calls send "phone,code"), or null. */
    Account account(StandInServer.Request r) {
        String code = r.get("loginCode");
        if (code == null) {
            return null;
        }
        Account a = codes.get(code.substring(code.indexOf(',') + 1));
        String phone = r.get("telPhone");
        return a == null || (phone != null && !phone.isEmpty() && !phone.equals(a.telPhone)) ? null : a;
    }

    /** A handler that needs a valid loginCode; a wrong or missing one answers "8". */
    StandInServer.Handler authed(BiFunction<Account, StandInServer.Request, Object> f) {
        return r -> {
            Account a = account(r);
            return a == null ? fail("8", "登录已失效,请重新登录") : f.apply(a, r);
        };
    }

    /** Adds an SDK account, as registering or the first signed login does. */
    public Account addAccount(String phone, String plainPassword) {
        Account a = new Account();
        a.accountId = ++nextId;
        a.telPhone = phone;
        a.identifier = phone;
        HostApi.User user = host.users.get(phone);
        if (user != null && user.profile.get("username") != null) {
            a.name = String.valueOf(user.profile.get("username"));
        }
        a.password = plainPassword == null ? null : passwordForm(plainPassword);
        accounts.put(phone, a);
        push(a, "欢迎使用", "您的账户已开通，可以使用校园设备服务。");
        return a;
    }

    /** Adds a push message to an account's message centre. */
    public void push(Account a, String title, String text) {
        a.pushes.add(0, map("id", (long) ++nextId, "pushId", (long) nextId, "messageId", (long) nextId, "pushTime", now(),
                "pushTitle", title, "contentTxt", text, "pushContent", "<p>" + text + "</p>", "pushURL", "", "readStatus", 0));
    }

    /** The account's session ends (expired, or signed in elsewhere): its loginCode answers "8" from now on. */
    public void endSession(String phone) {
        codes.values().removeIf(x -> x == accounts.get(phone));
    }

    private Object signIn(Account a) {
        codes.values().removeIf(x -> x == a);
        a.loginCode = UUID.randomUUID().toString().replace("-", "");
        codes.put(a.loginCode, a);
        return ok(a);
    }

    /** Checks and uses up the verify code sent to the phone; null when it matches. */
    private Object wrongCode(StandInServer.Request r) {
        String code = verifyCodes.get(r.get("telPhone"));
        if (code == null || !code.equals(r.get("code"))) {
            return fail("3", "验证码错误");
        }
        verifyCodes.remove(r.get("telPhone"));
        return null;
    }

    void register(Map<String, StandInServer.Handler> routes) {
        StandInServer.Handler sign = this::loginSign;
        routes.put("/user/login/sign", sign);
        // KLSdkUtil adds "/user/login/sign" to a BASE_URL that ends with "/" (the other calls need it):
        // the JDK server reads the request path "//user/login/sign" as host "user", path "/login/sign".
        routes.put("/login/sign", sign);
        routes.put("/user/verifyCode", this::verifyCode);
        routes.put("/user/register", this::register);
        routes.put("/user/login", this::login);
        routes.put("/user/login/bindTripartite", this::bindTripartite);
        routes.put("/user/tripartite/register", this::tripartiteRegister);
        routes.put("/user/password/forget", this::forget);
        // the auth info string that the app hands to Alipay's sign-in (its stand-in, AuthTask)
        routes.put("/user/aliPay/auth/sign", r -> ok("apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&target_id=" + ++nextId));
        routes.put("/user/password/update", authed((a, r) -> {
            if (a.password == null || !a.password.equals(r.get("oldPassword"))) {
                return fail("5", "原密码错误");
            }
            a.password = r.get("newPassword");
            return ok(null);
        }));
        routes.put("/user/password/check", authed((a, r) -> a.password != null && a.password.equals(r.get("password"))
                ? ok("") : fail("5", "密码错误")));
        routes.put("/user/delete", authed((a, r) -> {
            if (a.accountMoney > 0 || !wallet.deposits(a).isEmpty()) {
                return fail("55", "账户还有余额或押金，请先申请退款");
            }
            accounts.remove(a.telPhone);
            codes.remove(a.loginCode);
            return ok("");
        }));
        routes.put("/user/tripartite/login", authed((a, r) -> ok(map("weChatApp", a.openIds.containsKey("1"),
                "qqApp", a.openIds.containsKey("2"), "aliPayApp", a.openIds.containsKey("3"), "aliPaySmall", false))));
        routes.put("/user/tripartite/login/bind", authed((a, r) -> {
            a.openIds.put(r.get("typeId"), r.get("openId"));
            return ok(map());
        }));
        routes.put("/user/tripartite/login/remove", authed((a, r) -> {
            a.openIds.remove(r.get("typeId"));
            return ok(null);
        }));
        routes.put("/user/info", authed((a, r) -> ok(a)));
        StandInServer.Handler update = authed(this::updateInfo);
        routes.put("/user/info/update", r -> { // a JSON body (MyInfoActivity): its fields are the parameters
            new Gson().<Map<String, Object>>fromJson(r.body == null || r.body.isEmpty() ? "{}" : r.body, Map.class)
                    .forEach((k, v) -> r.params.putIfAbsent(k, String.valueOf(v)));
            return update.handle(r);
        });
        routes.put("/user/project/info", authed((a, r) -> project(num(r, "projectId")) == null
                ? fail("20", "项目不存在") : ok(project(num(r, "projectId")))));
        routes.put("/user/project/bind", authed(this::bindProject));
        routes.put("/user/project/module", authed((a, r) -> ok(devices.modules(num(r, "projectId")))));
        routes.put("/user/project/module/supplyTime", authed((a, r) -> ok(devices.supplyTime(a, num(r, "moduleId")))));
        routes.put("/user/useCode", authed((a, r) -> ok(useCode(a))));
        routes.put("/user/useCode/set", authed(this::setUseCode));
        routes.put("/user/useCode/status/update", authed((a, r) -> {
            if (a.randomCode == null) {
                return fail("134", "使用码未设置");
            }
            a.useCodeStatus = num(r, "useCodeStatus");
            return ok(useCode(a));
        }));
        routes.put("/user/server/phone", authed((a, r) -> ok(phones(num(r, "projectId")))));
        routes.put("/user/push/list", authed((a, r) -> ok(a.pushes)));
        routes.put("/user/complain", authed((a, r) -> {
            if (r.get("content") == null || r.get("content").trim().isEmpty()) {
                return fail("1", "请输入内容");
            }
            complaints.add(map("accountId", a.accountId, "title", r.get("title"), "content", r.get("content"), "time", now()));
            return ok(map());
        }));
        routes.put("/message/unreadRow", authed((a, r) -> ok(map("unreadRow", unread(a), "questionList", questions(a.projectId)))));
        routes.put("/message/myWarranty", authed(this::myWarranty));
        routes.put("/message/warrant/message", authed((a, r) -> {
            List<Map<String, Object>> thread = thread(a, Long.parseLong(r.get("reportId")));
            for (Map<String, Object> m : thread) {
                m.put("replyStatus", 1);
            }
            return ok(thread);
        }));
        routes.put("/message/send", authed(this::send));
        routes.put("/message/warranty/add", authed(this::addWarranty));
        routes.put("/h5/", r -> { // the pages H5Activity opens: BASE_URL + h5/<tag>.html
            for (String[] p : PAGES) {
                if (r.path.equals("/h5/" + p[0] + ".html")) {
                    return ("<html><head><meta charset=\"utf-8\"><title>" + p[1] + "</title></head><body><h3>" + p[1] + "</h3><p>" + p[2]
                            + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
            return fail("7", "页面不存在");
        });
        devices.register(routes);
        wallet.register(routes);
        SdkRent.register(this, routes);
    }

    // ---- login and passwords ----

    private Object loginSign(StandInServer.Request r) {
        String phone = r.get("telPhone");
        if (phone == null || phone.isEmpty() || !signed(r, "telPhone", "appId", "timestamp")) {
            return fail("4", "签名错误");
        }
        Account a = accounts.get(phone);
        return signIn(a == null ? addAccount(phone, null) : a);
    }

    private Object verifyCode(StandInServer.Request r) {
        String p = r.get("telPhone");
        if (p == null || p.length() != 11) {
            return fail("1", "手机号码格式不正确");
        }
        String part = p.substring(0, 3) + p.substring(7, 11);
        String secret = r.get("secret");
        if (!md5(part + "klcx").equals(secret) && !md5(part + "SECRET_SALT").equals(secret)) {
            return fail("4", "非法请求");
        }
        Account a = accounts.get(p);
        if ("2".equals(r.get("typeId")) && a == null) {
            return fail("42", "该手机号未注册");
        }
        verifyCodes.put(p, String.format("%06d", random.nextInt(1_000_000)));
        return ok(map());
    }

    private Object register(StandInServer.Request r) {
        Account a = accounts.get(r.get("telPhone"));
        if (!"POST".equals(r.method)) { // GET: is the phone registered?
            return a == null ? fail("42", "该手机号未注册") : a.password == null ? fail("50", "请先设置密码") : ok(null);
        }
        if (a != null && a.password != null) {
            return fail("41", "该手机号已注册");
        }
        Object wrong = wrongCode(r);
        if (wrong != null) {
            return wrong;
        }
        if (a == null) {
            a = addAccount(r.get("telPhone"), null);
        }
        a.password = r.get("password");
        return ok(null);
    }

    private Object login(StandInServer.Request r) {
        String type = r.get("typeId") == null ? "0" : r.get("typeId");
        if (!"0".equals(type)) {
            for (Account a : accounts.values()) {
                if (r.get("openId") != null && r.get("openId").equals(a.openIds.get(type))) {
                    return signIn(a);
                }
            }
            return fail("45", "请绑定手机号");
        }
        Account a = accounts.get(r.get("telPhone"));
        if (a == null) {
            return fail("42", "该手机号未注册");
        }
        if (a.password == null || !a.password.equals(r.get("password"))) {
            return fail("5", "密码错误");
        }
        return signIn(a);
    }

    private Object bindTripartite(StandInServer.Request r) {
        Object answer = login(new Copy(r, "typeId", "0"));
        if (!"0".equals(((Map<?, ?>) answer).get("errorCode"))) {
            return answer;
        }
        accounts.get(r.get("telPhone")).openIds.put(r.get("typeId"), r.get("openId"));
        return answer;
    }

    private Object tripartiteRegister(StandInServer.Request r) {
        Object answer = register(r);
        if ("0".equals(((Map<?, ?>) answer).get("errorCode"))) {
            accounts.get(r.get("telPhone")).openIds.put(r.get("typeId"), r.get("openId"));
        }
        return answer;
    }

    /** A request with one parameter replaced. */
    static class Copy extends StandInServer.Request {
        Copy(StandInServer.Request r, String key, String value) {
            super(r.method, r.path, r.token, r.raw);
            params.putAll(r.params);
            params.put(key, value);
        }
    }

    private Object forget(StandInServer.Request r) {
        Account a = accounts.get(r.get("telPhone"));
        if (a == null) {
            return fail("42", "该手机号未注册");
        }
        Object wrong = wrongCode(r);
        if (wrong != null) {
            return wrong;
        }
        a.password = r.get("password");
        return ok(null);
    }

    // ---- profile and project ----

    private Object updateInfo(Account a, StandInServer.Request r) {
        @SuppressWarnings("unchecked")
        Map<String, Object> body = new Gson().fromJson(r.body == null || r.body.isEmpty() ? "{}" : r.body, Map.class);
        if (body.get("identifier") != null) {
            a.identifier = String.valueOf(body.get("identifier"));
        }
        if (body.get("name") != null) {
            a.name = String.valueOf(body.get("name"));
        }
        if (body.get("sex") != null) {
            a.sex = String.valueOf(body.get("sex"));
        }
        return ok(map());
    }

    /** The PrjInfo of a project the app's server knows, or null. */
    Map<String, Object> project(int id) {
        for (Map<String, Object> p : host.projects) {
            if (String.valueOf(id).equals(p.get("project_id"))) {
                return map("projectId", id, "projectName", p.get("name"), "projectDescript", p.get("name"),
                        "serverTel", "0571-8888000" + id, "isRefund", 1, "unionJumpUrl", "", "isUnionRecharge", 0,
                        "isSelfChangeCard", 1, "isAdvertising", 0, "isConsumeStatus", 0);
            }
        }
        return null;
    }

    private Object bindProject(Account a, StandInServer.Request r) {
        Map<String, Object> p = project(num(r, "projectId"));
        if (p == null) {
            return fail("20", "项目不存在");
        }
        a.projectId = (Integer) p.get("projectId");
        a.projectName = (String) p.get("projectName");
        return ok(a);
    }

    private List<Map<String, Object>> phones(int projectId) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (project(projectId) != null) {
            list.add(map("id", 1L, "projectId", (long) projectId, "remark", "物业服务电话", "telPhone", project(projectId).get("serverTel"), "isUse", 1));
        }
        return list;
    }

    private List<Map<String, Object>> questions(int projectId) {
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] faq = {{"如何充值", "在钱包页选择充值金额和支付方式。"}, {"使用码是什么", "澡堂洗澡时在设备上输入的号码，可在使用码设置中开关。"}};
        for (int i = 0; i < faq.length; i++) {
            list.add(map("id", (long) i + 1, "projectId", (long) projectId, "questionType", 1, "title", faq[i][0],
                    "remark", "", "content", "<p>" + faq[i][1] + "</p>", "webUrl", "", "isUse", 1));
        }
        return list;
    }

    // ---- use code ----

    Map<String, Object> useCode(Account a) {
        return map("accountId", a.accountId, "projectId", a.projectId, "randomCode", a.randomCode == null ? "" : a.randomCode,
                "useCodeStatus", a.useCodeStatus);
    }

    private Object setUseCode(Account a, StandInServer.Request r) {
        if (r.get("password") != null && !r.get("password").equals(a.password)) {
            return fail("5", "密码错误");
        }
        a.randomCode = String.format("%03d", random.nextInt(1000));
        a.useCodeStatus = 1;
        return ok(useCode(a));
    }

    // ---- repair threads and messages ----

    /** A repair report (RepairActivity) opens a repair (warranty) thread. */
    private Object addWarranty(Account a, StandInServer.Request r) {
        warranties.add(map("unreadRow", 0, "isSoftDelete", 0, "deviceName", r.get("deviceName"), "areaName", r.get("areaName"),
                "warrantyTime", now(), "acceptDealTime", "", "endDealTime", "", "deviceId", (long) num(r, "deviceId"), "reportId", (long) ++nextId,
                "dealStatusId", 0, "operatorId", 0L, "replyImageUrl", r.get("replyImageUrl"), "accountId", (long) a.accountId,
                "title", r.get("title"), "number", System.currentTimeMillis() * 100 + nextId % 100, // a 15-digit order number
                "content", r.get("content"), "dealContent", ""));
        return ok(null);
    }

    /** The service staff answers in a thread (reportId 0: the general online service); 0 is the staff's side. */
    public void staffReply(String phone, long reportId, String text) {
        messages.add(message(accounts.get(phone), reportId, text, 0));
    }

    private Map<String, Object> message(Account a, long reportId, String text, int owner) {
        return map("accountId", (long) a.accountId, "id", (long) ++nextId, "isSoftDelete", 0, "operatorId", 0L, "replyContent", text,
                "replyImageUrl", "", "replyOwner", owner, "replyStatus", owner == 1 ? 1 : 0, "replyTime", now(), "replyType", 1,
                "reportId", reportId);
    }

    private List<Map<String, Object>> thread(Account a, long reportId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            if (m.get("accountId").equals((long) a.accountId) && m.get("reportId").equals(reportId)) {
                list.add(m);
            }
        }
        return list;
    }

    private int unread(Account a) {
        int n = 0;
        for (Map<String, Object> m : messages) {
            n += m.get("accountId").equals((long) a.accountId) && m.get("replyStatus").equals(0) ? 1 : 0;
        }
        return n;
    }

    private Object myWarranty(Account a, StandInServer.Request r) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> w : warranties) {
            if (w.get("accountId").equals((long) a.accountId)) {
                int unread = 0;
                for (Map<String, Object> m : thread(a, (Long) w.get("reportId"))) {
                    unread += m.get("replyStatus").equals(0) ? 1 : 0;
                }
                w.put("unreadRow", unread);
                mine.add(w);
            }
        }
        return ok(map("messageList", thread(a, 0L), "warrantyList", mine));
    }

    private Object send(Account a, StandInServer.Request r) {
        if (r.get("content") == null || r.get("content").trim().isEmpty()) {
            return fail("1", "请输入内容");
        }
        messages.add(message(a, r.get("reportId") == null ? 0L : Long.parseLong(r.get("reportId")), r.get("content"), 1));
        return ok("发送成功");
    }
}
