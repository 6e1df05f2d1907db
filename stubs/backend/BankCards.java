/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the bank card each agent binds
 * (auxiliary/app.bank.add, .delete, .detail in OrderEndpoints), as the app's BankCardDetailBean.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class BankCards {

    private static final Map<State, BankCards> ALL = new WeakHashMap<>();

    /** The bank cards of one server state. */
    public static BankCards of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, s -> new BankCards());
        }
    }

    /** Cards by the agent's login name. */
    private final Map<String, JsonObject> cards = new ConcurrentHashMap<>();

    public JsonObject get(String user) {
        return cards.get(user);
    }

    public void put(String user, JsonObject card) {
        cards.put(user, card);
    }

    public JsonObject remove(String user) {
        return cards.remove(user);
    }
}
