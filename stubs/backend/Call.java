/*
 * Stand-in for the app's server (part of backend.BackendStandIn): one decrypted request. The app
 * (com.example.mvvm.net.common.CommonRetrofit) sends {"source","os","loginIdentifier","data",
 * "timestamp","app_data"}, where "data" is the JSON text of the call's own parameters plus "token"
 * (the user's login token) and "source".
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Call {

    /** The API path below the root, e.g. "user/login". */
    public final String path;
    /** The root the app reached this server at, e.g. "http://127.0.0.1:8080/". */
    public final String baseUrl;
    /** The whole envelope as sent. */
    public final JsonObject envelope;
    /** The call's parameters (the envelope's "data"). */
    public final JsonObject data;
    /** The INS-API-ACCESS-TOKEN header, or null. */
    public final String accessToken;
    public final State state;

    Call(String path, String baseUrl, JsonObject envelope, String accessToken, State state) {
        this.path = path;
        this.baseUrl = baseUrl;
        this.envelope = envelope;
        this.accessToken = accessToken;
        this.state = state;
        JsonElement data = envelope.get("data");
        JsonObject parsed = null;
        if (data != null && data.isJsonPrimitive()) {
            JsonElement inner = JsonParser.parseString(data.getAsString());
            parsed = inner.isJsonObject() ? inner.getAsJsonObject() : null;
        } else if (data != null && data.isJsonObject()) {
            parsed = data.getAsJsonObject();
        }
        this.data = parsed == null ? new JsonObject() : parsed;
    }

    /** A text parameter, or "" when absent or null. */
    public String str(String name) {
        JsonElement e = data.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A text parameter that must be present and non-empty, else PARAM_ERROR. */
    public String required(String name) throws Answer {
        String value = str(name);
        if (value.isEmpty()) {
            throw Answer.paramError("缺少参数" + name);
        }
        return value;
    }

    /** A number parameter (the app's Gson may send 1 as 1.0), or def when absent. */
    public int integer(String name, int def) {
        JsonElement e = data.get(name);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return def;
        }
        return (int) Double.parseDouble(e.getAsString());
    }

    /**
     * The account of the login token in data.token: INVALID_TOKEN when there is none, OTHERS_LOGIN
     * when the account has logged in again since, ACCOUNT_DISABLE when it is disabled.
     */
    public Account account() throws Answer {
        return state.accountOfToken(str("token"));
    }
}
