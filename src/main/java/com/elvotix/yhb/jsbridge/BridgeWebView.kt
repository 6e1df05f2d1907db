package com.elvotix.yhb.jsbridge

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import sdk.web.module.bridge.JsBridgeCallback
import sdk.web.module.bridge.JsBridgeHandler

/**
 * A WebView with a JS bridge. Once a page has loaded, it holds window.WebViewJavascriptBridge
 * (callHandler(name, data, callback), registerHandler(name, handler), init(defaultHandler)) and
 * gets the event "WebViewJavascriptBridgeReady".
 *
 * A message is a JSON object: {handlerName, data, callbackId} for a call, {responseId,
 * responseData} for its answer. The page sends its messages to [send] of the interface
 * [BRIDGE_NAME]; native messages go to window.WebViewJavascriptBridge._handleMessageFromNative.
 */
@SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
class BridgeWebView : WebView {

    private val handlers = HashMap<String, JsBridgeHandler>()
    private val responseCallbacks = HashMap<String, JsBridgeCallback>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var uniqueId = 0L

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(BridgeInterface(), BRIDGE_NAME)
        webViewClient = BridgeWebViewClient(this)
    }

    /**
     * The page's calls of handlerName go to handler; null removes it.
     */
    fun registerHandler(handlerName: String, handler: JsBridgeHandler?) {
        if (handler == null) {
            handlers.remove(handlerName)
        } else {
            handlers[handlerName] = handler
        }
    }

    /**
     * Calls the page's handler handlerName with data; the page's answer goes to callback.
     */
    fun callHandler(handlerName: String, data: String?, callback: JsBridgeCallback?) {
        runOnMain {
            val message = JsonObject()
            message.addProperty("handlerName", handlerName)
            message.addProperty("data", data)
            if (callback != null) {
                val callbackId = "native_cb_${++uniqueId}_${System.currentTimeMillis()}"
                responseCallbacks[callbackId] = callback
                message.addProperty("callbackId", callbackId)
            }
            dispatchToJs(message)
        }
    }

    /**
     * Puts the bridge script into the loaded page.
     */
    fun injectBridge() {
        evaluateJavascript(BRIDGE_JS, null)
    }

    /**
     * Handles a message the page sent: an answer to a native call, or a call of a native handler,
     * whose answer goes back to the page's callback.
     */
    fun handleMessageFromJs(json: String?) {
        runOnMain {
            val message = try {
                JsonParser.parseString(json ?: "").asJsonObject
            } catch (e: Exception) {
                null
            } ?: return@runOnMain
            val responseId = message.text("responseId")
            if (responseId != null) {
                responseCallbacks.remove(responseId)?.onCallBack(message.text("responseData"))
                return@runOnMain
            }
            val callbackId = message.text("callbackId")
            val callback = object : JsBridgeCallback {
                override fun onCallBack(data: String?) {
                    if (callbackId == null) return
                    runOnMain {
                        val response = JsonObject()
                        response.addProperty("responseId", callbackId)
                        response.addProperty("responseData", data)
                        dispatchToJs(response)
                    }
                }
            }
            val handler = message.text("handlerName")?.let { handlers[it] } ?: return@runOnMain
            handler.handler(message.text("data"), callback)
        }
    }

    private fun dispatchToJs(message: JsonObject) {
        evaluateJavascript(
            "window.WebViewJavascriptBridge && window.WebViewJavascriptBridge._handleMessageFromNative($message);",
            null
        )
    }

    /**
     * A string member as it is; an object or array member as its JSON text.
     */
    private fun JsonObject.text(name: String): String? {
        val element = get(name) ?: return null
        if (element.isJsonNull) return null
        return if (element.isJsonPrimitive) element.asString else element.toString()
    }

    private fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }

    private inner class BridgeInterface {
        @JavascriptInterface
        fun send(message: String?) {
            handleMessageFromJs(message)
        }
    }

    companion object {
        const val BRIDGE_NAME = "YhbJsBridge"

        private const val BRIDGE_JS = """(function() {
    if (window.WebViewJavascriptBridge) { return; }
    var handlers = {};
    var callbacks = {};
    var defaultHandler = null;
    var uid = 1;
    function send(message) {
        window.$BRIDGE_NAME.send(JSON.stringify(message));
    }
    function callHandler(handlerName, data, callback) {
        var message = { handlerName: handlerName, data: data };
        if (callback) {
            var callbackId = 'cb_' + (uid++) + '_' + new Date().getTime();
            callbacks[callbackId] = callback;
            message.callbackId = callbackId;
        }
        send(message);
    }
    function registerHandler(handlerName, handler) {
        handlers[handlerName] = handler;
    }
    function init(handler) {
        defaultHandler = handler;
    }
    function _handleMessageFromNative(message) {
        if (message.responseId) {
            var callback = callbacks[message.responseId];
            if (callback) {
                delete callbacks[message.responseId];
                callback(message.responseData);
            }
            return;
        }
        var respond = function(data) {
            if (message.callbackId) {
                send({ responseId: message.callbackId, responseData: data });
            }
        };
        var handler = handlers[message.handlerName] || defaultHandler;
        if (handler) {
            handler(message.data, respond);
        }
    }
    window.WebViewJavascriptBridge = {
        callHandler: callHandler,
        registerHandler: registerHandler,
        init: init,
        _handleMessageFromNative: _handleMessageFromNative
    };
    var event = document.createEvent('Events');
    event.initEvent('WebViewJavascriptBridgeReady');
    event.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(event);
})();"""
    }
}
