/*
 * Stand-in for TheRouter's com.therouter.router.Navigator (not served by Maven Central): collects
 * the extras for one route and opens the activity that the route table maps the path to.
 */
package com.therouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

public class Navigator {
    private static final String TAG = "TheRouter";

    private final String url;
    private final Bundle extras = new Bundle();

    public Navigator(String url) {
        this.url = url;
    }

    public Navigator withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Navigator withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    /**
     * Starts the activity of the route with the collected extras. A path with no route opens
     * nothing. Outside an activity the new activity gets a task of its own.
     */
    public void navigation(Context context) {
        RouteItem item = RouteMapKt.matchRouteMap(url);
        if (item == null) {
            Log.w(TAG, "no route for " + url);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, item.getClassName());
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
