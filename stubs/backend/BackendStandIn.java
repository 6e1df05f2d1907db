/*
 * Stand-in for the app's server, which can't be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver) that speaks the app's own protocol as the app's interceptors
 * (com.example.mvvm.net.common.CommonRetrofit, netlibrary ParameterInterceptor, TokenInterceptor,
 * DataEncryptInterceptor) build and read it, and keeps its state in memory (State).
 *
 * Protocol: each API call is a POST to <root><path> whose body is the RSA-encrypted (public key of
 * the app's config) JSON envelope {"source","os","loginIdentifier","data","timestamp","app_data"};
 * "data" holds the call's parameters as JSON text. The header INS-API-ACCESS-TOKEN carries an
 * access token from auxiliary/accessToken/get; a missing or expired one answers
 * ACCESS_TOKEN_ERROR, upon which the app fetches a new one and sends the call again. The answer is
 * the JSON object {"code","desc",...} encrypted with the private key, Base64 text.
 *
 * Run: java backend.BackendStandIn [port]  (port 0 or none: any free port); it prints its root
 * URL. The app is pointed at it by the system property scar.api.url=<that URL>
 * (com.example.common.api.BaseApiConfig#API_URL_PROPERTY), and its outside hosts by scar.page.url=
 * <that URL>page/, scar.map.url, scar.pgyer.url and scar.oss.endpoint=<that URL>
 * (ApiConfigManager, oss.StsUtil). Tests use start(0), url() and stop().
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStandIn {

    public static final String ACCESS_TOKEN_HEADER = "INS-API-ACCESS-TOKEN";

    public final State state;
    private final Rsa rsa = new Rsa();
    /** API endpoints by path below the root, e.g. "user/login". */
    private final Map<String, Endpoint> apis = new ConcurrentHashMap<>();
    /** API paths that need no access token. */
    private final Set<String> publicApis = ConcurrentHashMap.newKeySet();
    /** Plain HTTP handlers (downloads, uploads, pages) by path prefix below the root. */
    private final Map<String, HttpHandler> raws = new ConcurrentHashMap<>();

    private HttpServer server;
    private ExecutorService executor;
    /** Prints one line per call to stderr. */
    public volatile boolean verbose;

    public BackendStandIn() {
        this(new State());
    }

    public BackendStandIn(State state) {
        this.state = state;
        StartEndpoints.register(this);
        MainEndpoints.register(this);
        QuoteEndpoints.register(this);
        OrderEndpoints.register(this);
        CustomerEndpoints.register(this);
        AccountEndpoints.register(this);
        ServiceEndpoints.register(this);
        UploadEndpoints.register(this);
        HomeEndpoints.register(this);
        CustomerInfoEndpoints.register(this);
        CreateOrderEndpoints.register(this);
        YhbEndpoints.register(this);
        PageEndpoints.register(this);
        PgyerEndpoints.register(this);
    }

    /** Adds (or replaces) the API endpoint at path, which needs a valid access token. */
    public BackendStandIn api(String path, Endpoint endpoint) {
        apis.put(path, endpoint);
        return this;
    }

    /** The API endpoint at path, or null. */
    public Endpoint api(String path) {
        return apis.get(path);
    }

    /** Adds an API endpoint that answers without an access token. */
    public BackendStandIn publicApi(String path, Endpoint endpoint) {
        publicApis.add(path);
        return api(path, endpoint);
    }

    /** Adds a plain HTTP handler for every path starting with pathPrefix (below the root). */
    public BackendStandIn raw(String pathPrefix, HttpHandler handler) {
        raws.put(pathPrefix, handler);
        return this;
    }

    /** Starts listening on the loopback address; port 0 takes any free port. */
    public synchronized BackendStandIn start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    /** The root URL the app's API base URL is set to, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            HttpHandler raw = rawHandler(path);
            if (raw != null) {
                raw.handle(exchange);
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                sendText(exchange, 404, "not found: " + path);
                return;
            }
            JsonObject envelope;
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                envelope = JsonParser.parseString(rsa.decrypt(body)).getAsJsonObject();
            } catch (Exception e) {
                sendText(exchange, 400, "body is not the app's encrypted envelope: " + e);
                return;
            }
            JsonObject answer = answer(path, exchange, envelope);
            if (verbose) {
                System.err.println("backend: POST " + path + " -> " + answer.get("code").getAsString());
            }
            byte[] bytes = rsa.encrypt(answer.toString()).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", bytes);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                sendText(exchange, 500, e.toString());
            } catch (IOException ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(String path, HttpExchange exchange, JsonObject envelope) {
        Endpoint endpoint = apis.get(path);
        if (endpoint == null) {
            System.err.println("backend: no endpoint for " + path);
            return Answer.envelope("GATEWAY_ERROR", "接口未实现: " + path);
        }
        String accessToken = exchange.getRequestHeaders().getFirst(ACCESS_TOKEN_HEADER);
        if (!publicApis.contains(path) && !state.accessTokenValid(accessToken)) {
            return Answer.envelope("ACCESS_TOKEN_ERROR", "accessToken无效或已过期");
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        String baseUrl = host == null ? url() : "http://" + host + "/";
        try {
            return endpoint.answer(new Call(path, baseUrl, envelope, accessToken, state));
        } catch (Answer answer) {
            return answer.body;
        } catch (Exception e) {
            e.printStackTrace();
            return Answer.envelope("SYSTEM_ERROR", "服务异常: " + e);
        }
    }

    private HttpHandler rawHandler(String path) {
        String best = null;
        for (String prefix : raws.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : raws.get(best);
    }

    private static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        send(exchange, status, "text/plain; charset=utf-8", bytes);
    }

    /** Answers with the status and the body of that content type (none when the body is empty). */
    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendStandIn backend = new BackendStandIn().start(port);
        backend.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println(backend.url());
        System.out.flush();
        Thread.currentThread().join();
    }
}
