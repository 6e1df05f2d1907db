package sdk.web.module.bridge

/**
 * A native handler the page calls by name through the bridge. data is the message's data as the
 * page sent it (a JSON text for objects); function answers the page's callback.
 */
interface JsBridgeHandler {
    fun handler(data: String?, function: JsBridgeCallback?)
}
