/*
 * Keeps the routes that failed to connect in insertion order, with every read and write
 * synchronized on the instance so threads share one consistent set.
 */
package app.net.connection;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Route;

/**
 * A set of routes that failed to connect.
 */
public final class RouteDatabase {
    public final Set failedRoutes = new LinkedHashSet();

    public synchronized void onSuccess(Route route) {
        failedRoutes.remove(route);
    }

    public synchronized void onFailure(Route route) {
        failedRoutes.add(route);
    }

    public synchronized boolean shouldPostpone(Route route) {
        return failedRoutes.contains(route);
    }
}
