package sdk.base.bridge.callback

import com.elvotix.yhb.model.JsCallBackErr
import com.elvotix.yhb.model.toError
import sdk.web.module.bridge.JsBridgeCallback

/**
 * Answers a bridge call with an error, as {"msg":"..."}.
 */
fun callBackError(msg: String, function: JsBridgeCallback) {
    function.onCallBack(JsCallBackErr(msg).toError())
}
