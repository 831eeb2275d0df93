package app.brivanor.stub;

import com.google.gson.Gson;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the shop API server (the real one can't be had): a small HTTP server on 127.0.0.1
 * that answers the app's routes ("/api/Service/method") from stubs/shop-data.json and from the
 * state it keeps. Port: system property brivanor.api.port (8049 by default).
 */
public class ShopServer {

    /** One route: the request's query and form parameters and raw body in, the answer out. */
    public interface Route {
        Object answer(Map<String, String> params, String body) throws Exception;
    }

    public static final Gson gson = new Gson();

    public final JsonObject data;
    public final ShopState state;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private HttpServer http;

    public ShopServer(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        state = new ShopState(data);
        ShopRoutes.register(this);
    }

    public void route(String service, String method, Route route) {
        routes.put("/api/" + service + "/" + method, route);
    }

    public ShopServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Route route = routes.get(exchange.getRequestURI().getPath());
        int status = 200;
        String answer;
        try {
            if (route == null) {
                status = 404;
                answer = "{\"Message\":\"no route\"}";
            } else {
                String body = read(exchange.getRequestBody());
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                    params.putAll(parse(body));
                Object result;
                synchronized (state) {
                    result = route.answer(params, body);
                }
                answer = result instanceof String ? (String) result : gson.toJson(result);
            }
        } catch (Exception e) {
            status = 500;
            answer = "{\"Message\":\"" + e + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<String, String>();
        if (query == null || query.isEmpty())
            return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("brivanor.api.port", "8049"));
        new ShopServer(args.length > 0 ? args[0] : "stubs/shop-data.json").start(port);
        System.out.println("shop API stand-in on 127.0.0.1:" + port);
    }
}
