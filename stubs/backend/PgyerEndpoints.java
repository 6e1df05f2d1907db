/*
 * Stand-in for Pgyer's version check (part of backend.BackendStandIn): POST apiv2/app/check with
 * the form _api_key, appKey, answered from the stand-in's own release (State.release, the one
 * auxiliary/app.version.check offers): its version, notes and download address. Its build number
 * (Pgyer's buildVersionNo, the version code the app compares with its own) is the release's major
 * version, as the app's own 1.0 is build 1. The system property scar.pgyer.url
 * (com.example.common.api.ApiConfigManager#PGYER_URL_PROPERTY) points the app's check here.
 */
package backend;

import static backend.BackendStandIn.send;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class PgyerEndpoints {

    static final String CHECK_PATH = "apiv2/app/check";

    static void register(BackendStandIn server) {
        server.raw(CHECK_PATH, exchange -> {
            String appKey = "";
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("appKey=")) {
                    appKey = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
                }
            }
            State.Release release = server.state.release;
            JsonObject data = new JsonObject();
            data.addProperty("appKey", appKey);
            if (release != null) {
                data.addProperty("buildVersion", release.version);
                data.addProperty("buildVersionNo", release.version.split("\\.")[0]);
                data.addProperty("buildUpdateDescription", release.desc);
                data.addProperty("downloadURL", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/"
                        + StartEndpoints.DOWNLOAD_PREFIX + release.fileName());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.addProperty("message", "");
            answer.add("data", data);
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", bytes);
        });
    }

    private PgyerEndpoints() {
    }
}
