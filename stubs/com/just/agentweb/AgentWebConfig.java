/*
 * Stand-in for AgentWeb's com.just.agentweb.AgentWebConfig (not served by Maven Central): debug()
 * turns on the system WebView's content debugging.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWebConfig {
    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
