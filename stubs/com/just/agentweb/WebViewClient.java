/*
 * Stand-in for AgentWeb's com.just.agentweb.WebViewClient (com.just.agentweb, not served by Maven
 * Central): the system WebViewClient, passed through to the WebView as it is.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
