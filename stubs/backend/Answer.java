/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the answer envelope. Every
 * answer is one JSON object with "code" ("SUCCESS" or an error name the app knows, such as
 * ACCESS_TOKEN_ERROR, INVALID_TOKEN, OTHERS_LOGIN, PARAM_ERROR) and "desc", the other fields of the
 * app's response class beside them (com.example.mvvm.net.response.APIResponse and its subclasses).
 */
package backend;

import com.google.gson.JsonObject;

/**
 * Thrown by an endpoint to answer with an error code at once.
 */
public class Answer extends Exception {

    public final JsonObject body;

    public Answer(String code, String desc) {
        super(code + ": " + desc);
        this.body = envelope(code, desc);
    }

    public static JsonObject envelope(String code, String desc) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("desc", desc);
        return body;
    }

    /** {"code":"SUCCESS","desc":"成功"}: add the response's fields to it. */
    public static JsonObject success() {
        return envelope("SUCCESS", "成功");
    }

    public static Answer paramError(String desc) {
        return new Answer("PARAM_ERROR", desc);
    }
}
