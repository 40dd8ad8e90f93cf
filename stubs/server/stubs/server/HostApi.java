package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

/**
 * The app's own server (com.eldaria.userterminal's Constants): accounts and what they own.
 */
public class HostApi {
    /** An account, kept as the app sent it. */
    public static class User {
        public final Map<String, Object> profile = new LinkedHashMap<>();
        public String password;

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

    HostApi() {
        reset();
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
        Map<String, Object> bean = new LinkedHashMap<>(user.profile);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("token", token);
        t.put("expire", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 24 * 3600));
        bean.put("token", t);
        return bean;
    }

    /** The account a request's token belongs to, or null. */
    User user(StandInServer.Request request) {
        return request.token == null ? null : tokens.get(request.token);
    }
}
