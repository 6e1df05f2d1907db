/*
 * Stand-in for TheRouter's com.therouter.router.RouteItem (not served by Maven Central): one
 * entry of the route table, a path and the activity class it opens.
 */
package com.therouter.router

class RouteItem(val path: String, val className: String)
