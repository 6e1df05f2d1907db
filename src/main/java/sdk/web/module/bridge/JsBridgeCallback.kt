package sdk.web.module.bridge

/**
 * Answers one bridge call: data goes back to the page's callback (or to the native caller of a
 * page handler).
 */
interface JsBridgeCallback {
    fun onCallBack(data: String?)
}
