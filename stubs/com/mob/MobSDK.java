/*
 * Stand-in for the MobTech SDK entry (com.mob.MobSDK, not served by Maven Central): a plain
 * stand-in that keeps the privacy grant and starts nothing.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static volatile boolean policyGranted;

    public static void init(Context context) {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
    }
}
