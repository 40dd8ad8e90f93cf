package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in for the maker's server, which the app and its device part talk to: one small in-memory
 * HTTP server on this machine. It answers the paths the app calls in the envelopes the app parses
 * ({code, info, data} for com.eldaria.userterminal) and keeps what the app sends, so that later
 * answers come from it. It listens on the port of the app's server setting (system property
 * eldaria.server, http://127.0.0.1:8090/ by default).
 */
public class StandInServer {
    private static StandInServer running;

    /** A request as the handlers see it: form and query parameters, and the login token. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String token;
        public final String body;
        /** The body's bytes, for multipart uploads. */
        public final byte[] raw;

        Request(String method, String path, String token, byte[] raw) {
            this.method = method;
            this.path = path;
            this.token = token;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
        }

        public String get(String key) {
            return params.get(key);
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new Gson();
    /** The app's own server, with its users. */
    public final HostApi host = new HostApi();
    /** The device part's server (Common.BASE_URL), with its accounts, devices and wallet. */
    public final SdkApi sdk = new SdkApi(host);
    /** The MQTT broker the device part listens on (app_config's mq_address). */
    public final StandInBroker broker;
    /** Paths whose answers wait, as over a slow network, until they are released. */
    private final Set<String> held = new HashSet<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        host.register(routes);
        sdk.register(routes);
        http.start();
        try {
            broker = new StandInBroker();
        } catch (RuntimeException e) {
            http.stop(0);
            throw e;
        }
        sdk.devices.publisher = broker::publish;
    }

    /** Starts the server once for this class loader; later calls return the running one. */
    public static synchronized StandInServer start() {
        if (running == null) {
            URI uri = URI.create(System.getProperty("eldaria.server", "http://127.0.0.1:8090/"));
            try {
                running = new StandInServer(uri.getPort());
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server: " + e, e);
            }
        }
        return running;
    }

    /** Forgets everything the app has sent. */
    public synchronized void reset() {
        held.clear();
        host.reset();
        sdk.reset();
    }

    /** Answers to the path wait from now on until {@link #release}. */
    public synchronized void hold(String path) {
        held.add(path);
    }

    public synchronized void release(String path) {
        held.remove(path);
        notifyAll();
    }

    /** {code, info, data} */
    public static Map<String, Object> reply(String code, String info, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("info", info);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(String info, Object data) {
        return reply("1", info, data);
    }

    public static Map<String, Object> fail(String info) {
        return reply("0", info, null);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestHeaders().getFirst("token"), read(exchange.getRequestBody()));
        String body = request.body;
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, request.params);
        }
        // a route ending in "/" answers every path under it
        Handler handler = routes.getOrDefault(path, routes.get(path.substring(0, path.lastIndexOf('/') + 1)));
        int status = 200;
        Object answer;
        if (handler == null) {
            status = 404;
            answer = "no such path: " + exchange.getRequestURI().getPath();
        } else {
            Object result;
            synchronized (this) {
                while (held.contains(path)) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                result = handler.handle(request);
            }
            answer = result instanceof String || result instanceof byte[] ? result : gson.toJson(result);
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : ((String) answer).getBytes(StandardCharsets.UTF_8);
        String contentType = answer instanceof byte[] ? URLConnection.guessContentTypeFromName(path) : null;
        exchange.getResponseHeaders().set("Content-Type", contentType != null ? contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.merge(key, value, (a, b) -> a + "," + b);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
