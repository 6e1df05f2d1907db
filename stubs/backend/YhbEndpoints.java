/*
 * Stand-in for the app's server (part of backend.BackendStandIn) and for the web SDK's page host:
 * the SDK token (auxiliary/rcb/accessToken/get) and, at zfb/, the SDK's start page. The system
 * property yhb.base.url points the app's SDK at that page on this machine. The SDK's uploads
 * (multipart POSTs to an address under zfb/ that the page names: pictures, recordings) are kept in
 * Uploads under yhb/ and answered with the address each file is served at, {"src": address}, the
 * shape of the bridge's picture answer.
 */
package backend;

import static backend.BackendStandIn.send;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class YhbEndpoints {

    static final String PAGE_PREFIX = "zfb/";
    /** Where the SDK's uploads are kept in Uploads.files. */
    static final String DIR = "yhb";

    /** The page asks the app for its system info through the JS bridge and shows the answer. */
    static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>YHB</title></head>"
            + "<body><p id=\"info\">加载中</p><script>document.addEventListener('WebViewJavascriptBridgeReady',"
            + "function(e){e.bridge.callHandler('getSystemInfo',null,function(d){"
            + "document.getElementById('info').textContent=d;});});</script></body></html>";

    private static final Map<State, Map<String, String>> TOKENS = new WeakHashMap<>();

    /** The SDK token last issued to each agent (by login name). */
    public static synchronized Map<String, String> tokens(State state) {
        return TOKENS.computeIfAbsent(state, s -> new ConcurrentHashMap<>());
    }

    static void register(BackendStandIn server) {
        // CarApi yhbToken: uuser, token (login) -> RcbSdkResponse {data: {accessToken, versionNum}}
        server.api("auxiliary/rcb/accessToken/get", call -> {
            Account account = call.account();
            if (!account.user.equals(call.required("uuser"))) {
                throw Answer.paramError("用户不匹配");
            }
            String token = "RCB" + UUID.randomUUID().toString().replace("-", "");
            tokens(call.state).put(account.user, token);
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", token);
            data.addProperty("versionNum", "1");
            JsonObject answer = Answer.success();
            answer.add("data", data);
            return answer;
        });

        Uploads uploads = Uploads.of(server.state);
        server.raw(PAGE_PREFIX, exchange -> {
            byte[] bytes = PAGE.getBytes(StandardCharsets.UTF_8);
            String type = "text/html; charset=utf-8";
            int status = 200;
            if ("POST".equals(exchange.getRequestMethod())) {
                List<UploadEndpoints.Part> parts = UploadEndpoints.parts(exchange);
                JsonObject answer = new JsonObject();
                for (UploadEndpoints.Part part : parts == null ? List.<UploadEndpoints.Part>of() : parts) {
                    if (part.fileName != null && !answer.has("src")) {
                        String name = uploads.keepNumbered(DIR, "Y", part.fileName, part.data);
                        String host = exchange.getRequestHeaders().getFirst("Host");
                        answer.addProperty("src", UploadEndpoints.url("http://" + host + "/", "file:" + DIR + "/" + name));
                    }
                }
                if (!answer.has("src")) {
                    status = 400;
                    answer.addProperty("msg", "没有上传的文件");
                }
                bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            send(exchange, status, type, bytes);
        });
    }

    private YhbEndpoints() {
    }
}
