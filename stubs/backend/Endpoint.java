/*
 * Stand-in for the app's server (part of backend.BackendStandIn): one API path of the app
 * (com.gartevio.shengdachexian1.net.CarApi / AppApi, com.gartevio.service.net.ServiceApi).
 */
package backend;

import com.google.gson.JsonObject;

/**
 * Computes the answer to one call from what the app sent (call.data) and the stand-in's state;
 * register it with BackendStandIn#api(path, endpoint). Start from Answer.success() and add the
 * fields of the app's response class; throw an Answer for an error code.
 */
public interface Endpoint {
    JsonObject answer(Call call) throws Exception;
}
