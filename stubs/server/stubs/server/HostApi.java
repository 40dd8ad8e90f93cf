package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;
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

    void reset() {
        users.clear();
        tokens.clear();
    }

    void register(Map<String, StandInServer.Handler> routes) {
        routes.put("/api/login", this::login);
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
