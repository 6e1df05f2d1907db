/*
 * Stand-in for TheRouter's route table (com.therouter.router, not served by Maven Central). The
 * table that TheRouter's Gradle plugin would generate is filled by the app's own start through
 * addRouteItem; matchRouteMap looks a path up in it.
 */
package com.therouter.router

import java.util.concurrent.ConcurrentHashMap

private val routeMap = ConcurrentHashMap<String, RouteItem>()

/**
 * Adds a route; a later item with the same path replaces the earlier one.
 */
fun addRouteItem(routeItem: RouteItem) {
    routeMap[routeItem.path] = routeItem
}

/**
 * Returns the route registered under this path, or null when there is none.
 */
fun matchRouteMap(url: String?): RouteItem? = url?.let { routeMap[it] }
