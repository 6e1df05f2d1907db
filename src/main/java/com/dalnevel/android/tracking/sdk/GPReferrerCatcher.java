/*
 * Receives a broadcast carrying a referrer extra and stores it in private shared preferences,
 * where InfoCollector's ReferrerCollector reads it back a few seconds later.
 */
package com.dalnevel.android.tracking.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

public class GPReferrerCatcher extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();

        String referrer = null;
        SharedPreferences pref = context.getSharedPreferences("MAXENT_TRACKING",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (data != null) {
            referrer = data.getString("referrer");
            Log.d("MAXTRACKING", "referrer is " + referrer);
            editor.putString("REFERRER", referrer);
        } else {
            Log.d("MAXTRACKING", "referrer is none");
            // Putting null under REFERRER removes the key, so a later read falls back to its
            // default.
            editor.putString("REFERRER", null);
        }
        // commit writes before onReceive returns.
        editor.commit();
    }
}
