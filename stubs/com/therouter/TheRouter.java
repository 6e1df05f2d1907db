/*
 * Stand-in for TheRouter (com.therouter:router, not served by Maven Central): route navigation by
 * path (build(...).withXxx(...).navigation(...)) and the service registry behind get(...). What
 * TheRouter's Gradle plugin would generate (the route table and the service providers) is
 * registered by the app's own start through addRouteItem (com.therouter.router) and
 * addServiceProvider.
 */
package com.therouter;

import com.therouter.inject.Singleton;
import com.therouter.router.Navigator;

import java.util.HashMap;
import java.util.Map;

public final class TheRouter {

    /**
     * Creates one instance of a service each time it is asked.
     */
    public interface ServiceCreator<T> {
        T create(Object... params);
    }

    private static final Map<Class<?>, ServiceCreator<?>> PROVIDERS = new HashMap<>();
    private static final Map<Class<?>, Object> SINGLETONS = new HashMap<>();

    private TheRouter() {
    }

    /**
     * Starts a navigation to the page registered under this path.
     */
    public static Navigator build(String url) {
        return new Navigator(url);
    }

    /**
     * Registers the provider of a service type. A later registration replaces an earlier one.
     */
    public static synchronized <T> void addServiceProvider(Class<T> service, ServiceCreator<? extends T> creator) {
        PROVIDERS.put(service, creator);
        SINGLETONS.remove(service);
    }

    /**
     * Returns an implementation of the service, or null when none is registered. A service type
     * marked {@link Singleton} is created once and the same instance is returned afterwards.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> clazz, Object... params) {
        ServiceCreator<?> creator = PROVIDERS.get(clazz);
        if (creator == null) {
            return null;
        }
        boolean singleton = clazz.isAnnotationPresent(Singleton.class);
        if (singleton && SINGLETONS.containsKey(clazz)) {
            return (T) SINGLETONS.get(clazz);
        }
        T service = (T) creator.create(params);
        if (singleton && service != null) {
            SINGLETONS.put(clazz, service);
        }
        return service;
    }
}
