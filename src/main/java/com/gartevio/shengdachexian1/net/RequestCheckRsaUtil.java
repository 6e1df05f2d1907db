/*
 * Sends JSON POST requests whose whole body is RSA-encrypted, decrypts and parses the replies, and
 * routes each server result code either to the caller's NetResponse or to a modal dialog.
 * requestIntercept wraps the caller's params through addCommonParams, sends them with the
 * access-token header, and hands the reply to handleRsaDecrypt, which picks the parse target from
 * the callback's generic type. On ACCESS_TOKEN_ERROR it calls requestToken, which stores the new
 * token in the shared token field and in preferences before the request is replayed once. Two
 * flags on the singleton keep the account-disabled and DialogSso dialogs from stacking.
 */
package com.gartevio.shengdachexian1.net;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gartevio.shengdachexian1.Contacts;
import com.example.common.api.ApiConfig;
import com.example.common.sharedpreference.SpUtils;
import com.example.netlibrary.util.JsonUtil;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.okhttp.OkHttpUtils;
import com.example.okhttp.callback.StringCallback;
import com.example.okhttp.rsa.RSAUtils;
import com.gartevio.shengdachexian1.activity.RegisterTwoActivity;
import com.gartevio.shengdachexian1.activity.order.WebViewActivity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.example.mvvm.net.response.APIResponse;
import com.example.mvvm.dao.AccessTokenRes;
import com.example.mvvm.dialog.DialogAccountDisable;
import com.gartevio.shengdachexian1.dialog.DialogSso;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.example.common.utils.SystemUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;

import org.apache.http.conn.ConnectTimeoutException;

public class RequestCheckRsaUtil {

    /**
     * Created lazily by getInstance; volatile so the double-checked locking there publishes a
     * fully constructed object to other threads.
     */
    private static volatile RequestCheckRsaUtil instance;

    public static RequestCheckRsaUtil getInstance() {
        if (instance == null) {
            synchronized (RequestCheckRsaUtil.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new RequestCheckRsaUtil();
                }
            }
        }
        return instance;
    }


    /**
     * Read once from preferences when the singleton is built and sent as the INS_API_ACCESS_TOKEN
     * header; afterwards only requestToken assigns it, so a token written to preferences elsewhere
     * is not picked up here.
     */
    private String token = SpUtils.getInstance().getAccessToken();

    /**
     * Takes interface number index of the object's runtime class, then that interface's type
     * argument number index; callers pass 0, so an anonymous new NetResponse<X>() {...} yields X.
     * A callback whose first interface is not parameterized, such as a lambda, fails the
     * ParameterizedType cast.
     */
    private Class<?> getInterfaceT(Object obj, final int index) {
        Type[] genType = obj.getClass().getGenericInterfaces();
        return checkType(((ParameterizedType) genType[index]).getActualTypeArguments()[index], index);
    }

    /**
     * Same lookup on the generic superclass instead of an interface; throws
     * IllegalArgumentException when the superclass is not parameterized, for example a plain
     * subclass of Object.
     */
    private Class<?> getClassT(Object obj, final int index) {
        Type type = obj.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return checkType(((ParameterizedType) type).getActualTypeArguments()[index], index);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, but <" + type + "> is of type " + (type == null ? "null" : type.getClass().getName()));
    }

    /**
     * Unwraps nested parameterized types at the same index until a plain Class is reached: a
     * callback declared as NetResponse<Box<Item>> is parsed as Item, not Box. Wildcards, type
     * variables and generic arrays throw IllegalArgumentException.
     */
    private static Class<?> checkType(Type type, int index) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return checkType(((ParameterizedType) type).getActualTypeArguments()[index], index);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, but <" + type + "> is of type " + (type == null ? "null" : type.getClass().getName()));
    }

    /**
     * Public entry point; starts with tokenRetried false so one access-token refresh is allowed.
     */
    public <D extends APIResponse> void requestIntercept(final Context context, final String method, final NetResponse<D> netResponse, final Map<String, Object> params, final String TAG) {
        requestIntercept(context, method, netResponse, params, TAG, false);
    }

    /**
     * Each reply ends in one call on netResponse; on the refresh path that call comes from the
     * replayed request or from the failed token fetch.
     */
    private <D extends APIResponse> void requestIntercept(final Context context, final String method, final NetResponse<D> netResponse, final Map<String, Object> params, final String TAG, final boolean tokenRetried) {
        // Start time for the elapsed milliseconds logged in handleRsaDecrypt.
        final long startNs = System.nanoTime();
        // Writes into the caller's map, so the caller sees the added token key; a replay reuses
        // the same map and simply overwrites that key.
        params.put("token", SpUtils.getInstance().getToken());
        // The header reads the token field, not preferences, so a refreshed token reaches the
        // replay because requestToken assigns the field before calling back.
        OkHttpUtils
                .postString()
                .url(method).
                        content(addCommonParams(params, method))
                .tag(TAG)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("INS_API_ACCESS_TOKEN", token)
                .build().readTimeOut(getReadTime(method))
                .execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // A null result means handleRsaDecrypt has already reported the failure, so
                // nothing more is sent to netResponse.
                D d = handleRsaDecrypt(response, method, netResponse, startNs);
                if (d == null) {
                    return;
                }
                // Past this check getCode() is non-empty, so the equals calls below cannot hit
                // null.
                if (TextUtils.isEmpty(d.getCode())) {
                    netResponse.onErrorResponse(TextUtils.isEmpty(d.getDesc()) ? "响应码code是空" : d.getDesc());
                } else {
                    if (d.getCode().equals("INVALID_TOKEN") || d.getCode().equals("ACCOUNT_DISABLE")) {//没有有效登录信息
                        // On the login screen the server's description is passed to the caller
                        // instead of a dialog; elsewhere the caller gets an empty message and the
                        // dialog is shown instead.
                        boolean currentIsLogin = currentIsLoginActivity(context);
                        if (currentIsLogin) {
                            netResponse.onErrorResponse(d.getDesc());
                        } else {
                            netResponse.onErrorResponse("");
                            showAccountDisable(context);
                        }
                    } else if (d.getCode().equals("OTHERS_LOGIN")) {//被其他设备登录
                        boolean currentIsLogin = currentIsLoginActivity(context);
                        if (currentIsLogin) {
                            netResponse.onErrorResponse(d.getDesc());
                        } else {
                            netResponse.onErrorResponse("");
                            showSso(context);
                        }
                    } else if (d.getCode().equals("PARAM_ERROR")
                            || d.getCode().equals("NETWORK_ERROR")
                            || d.getCode().equals("SIGN_ERROR")
                            || d.getCode().equals("GATEWAY_ERROR")) {//参数错误,网络错误，签名错误
                        netResponse.onErrorResponse(d.getDesc());
                    } else if (d.getCode().equals("OPERATIONAL_AUTHORITY_LIMIT")
                            || d.getCode().equals("VISITORQOUTE_EXCEPTION")) {//访客报价权限限制
                        netResponse.onErrorResponse("");
                        showQuoteRuleDialog(context);
                    } else if (d.getCode().equals("ORDER_ERROR")) {
                        // For the two quote endpoints ORDER_ERROR is passed on as a success, so
                        // their callbacks must read the code themselves.
                        if (method.equals(Contacts.quoted) || method.equals(Contacts.quotedAgain)) {//单次、多次报价
                            netResponse.onSuccessResponse(d);
                        } else {
                            netResponse.onErrorResponse(d.getDesc());
                        }
                    } else if (d.getCode().equals("ACCESS_TOKEN_ERROR")) {//获取accessToken失败
                        // Fetches a new access token, then replays the identical request. A replay
                        // that again gets ACCESS_TOKEN_ERROR is reported as an error.
                        if (tokenRetried) {
                            netResponse.onErrorResponse(d.getDesc());
                        } else {
                            // The token callback is an anonymous NetResponse<AccessTokenRes>,
                            // which getInterfaceT needs in order to choose AccessTokenRes as the
                            // parse type.
                            requestToken(context, new NetResponse<AccessTokenRes>() {
                                @Override
                                public void onSuccessResponse(AccessTokenRes response) {
                                    requestIntercept(context, method, netResponse, params, TAG, true);
                                }

                                @Override
                                public void onErrorResponse(String errorMsg) {
                                    netResponse.onErrorResponse(errorMsg);
                                }
                            }, TAG);
                        }
                    } else if (d.getCode().equals("REQUEST_RULE_FAIL")
                            || d.getCode().equals("ACCOUNT_LIMITED")) {//接入频率或账号限制
                        // The caller gets an empty message; the server's description goes into the
                        // dialog instead.
                        netResponse.onErrorResponse("");
                        showRuleFailDialog(context,d.getDesc());
                    } else if (d.getCode().equals("SCORE_NOT_ENOUGH")) {//积分不足
                        netResponse.onErrorResponse("");
                        showScoreFailDialog(context,d.getDesc());
                    } else {
                        // Any code not matched above reaches onSuccessResponse with the parsed
                        // object.
                        netResponse.onSuccessResponse(d);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures never reach the code dispatch above.
                handleException(netResponse, e);
            }
        });
    }

    /**
     * Only the OCR endpoint gets an explicit value of 30; every other method returns 0, which
     * readTimeOut receives unchanged.
     */
    private int getReadTime(String method){
        if(method.equals(Contacts.imageOcr)){
            return 30;
        }
        return 0;
    }

    /**
     * Unlike requestIntercept, sends no access-token header, adds no token to params and never
     * retries; the credentials come from ApiConfig.
     */
    public void requestToken(final Context context, final NetResponse<AccessTokenRes> netResponse, String TAG) {
        final long startNs = System.nanoTime();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", ApiConfig.getInstance().ApiTokenAppId());
        params.put("secret", ApiConfig.getInstance().ApiTokenSecret());
        // Milliseconds since the epoch, sent inside data in addition to the envelope timestamp
        // from SystemUtil.
        params.put("timestamp", System.currentTimeMillis());
        OkHttpUtils
                .postString()
                .url(Contacts.accessToken).
                        content(addCommonParams(params, Contacts.accessToken))
                .tag(TAG)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                AccessTokenRes d = handleRsaDecrypt(response, Contacts.accessToken, netResponse, startNs);
                if (d == null) {
                    return;
                }
                if (d.isSuccess()) {
                    // Field first, then preferences, then the callback: the replay in
                    // requestIntercept reads the field for its header, and preferences keep a copy
                    // under the accessToken key.
                    token = d.getAccessToken();
                    SpUtils.getInstance().encode("accessToken", d.getAccessToken());
                    netResponse.onSuccessResponse(d);
                } else {
                    // Falls back to the response_error string when the server gives no
                    // description.
                    netResponse.onErrorResponse(TextUtils.isEmpty(d.getDesc()) ? context.getResources().getString(R.string.response_error) : d.getDesc() + "");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                handleException(netResponse, e);
            }
        });
    }

    /**
     * Builds the envelope: the caller's params are serialized to a JSON string and nested under
     * data, so data is a string inside the outer JSON rather than an object. The whole envelope is
     * then serialized again and RSA-encrypted with the public key from ApiConfig; the log shows
     * the plaintext, not the ciphertext.
     */
    private String addCommonParams(Map<String, Object> params, String url) {
        Map<String, Object> allParams = new HashMap<>();
        allParams.put("source", String.valueOf(ApiConfig.getInstance().sourceApp()));
        allParams.put("os", ApiConfig.getInstance().os());
        allParams.put("loginIdentifier", SpUtils.getInstance().getLoginIdentifier());
        allParams.put("data", JsonUtil.jsonFromObject(params));
        allParams.put("timestamp", SystemUtil.getTimeStamp());
        allParams.put("app_data", SystemUtil.getAppData());
        String rsa = RSAUtils.encryptByPublicKey(JsonUtil.jsonFromObject(allParams), ApiConfig.getInstance().publicSecret(), "utf-8");
        L.i("okhttp>>>:", "-------------------requestLog------------------");
        L.i("okhttp>>>:", "url:" + url);
        // the access token request carries the app secret, so its body is not logged
        if (!Contacts.accessToken.equals(url)) {
            L.iJsonFormat("okhttp>>>:", JsonUtil.jsonFromObject(allParams));
        }
        return rsa;
    }

    /**
     * The order of checks matters: any exception whose text contains closed gets an empty message
     * even if it is a timeout; other non-connection errors get the generic response_error string;
     * connect failures and socket or connect timeouts pass their own toString text to the caller.
     */
    private void handleException(NetResponse netResponse, Exception e) {
        L.e("exception>>>", e.toString());
        if (e.toString().contains("closed")) {
            netResponse.onErrorResponse("");
        } else if (!(e instanceof ConnectException || e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException)) {
            netResponse.onErrorResponse(UIUtils.getString(R.string.response_error));
        } else {
            netResponse.onErrorResponse(e.toString());
        }
    }

    /**
     * Decrypts with the same public key used to encrypt requests, then parses into the callback's
     * type. Returns null after reporting either an empty decryption result or a null parse result.
     */
    private <D extends APIResponse> D handleRsaDecrypt(String encryptResponse, String method, NetResponse<D> netResponse, long startNs) {
        // Elapsed time since the request was built, for example 1,250,000,000 ns becomes 1250 ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        L.i("okhttp>>>:", "-------------------responseLog------------------");
        L.i("okhttp>>>:", "url:" + method + " (" + tookMs + "ms)");
        String response = "";
        try {
            response = RSAUtils.decryptByPublicKey(encryptResponse, ApiConfig.getInstance().publicSecret(), "utf-8");
            // the access token response carries the token itself, so it is not logged
            if (!Contacts.accessToken.equals(method)) {
                L.iJsonFormat("okhttp>>>:", response);
            }
        } catch (Exception e) {
            // The exception is only printed; response stays empty, so the check below reports
            // 解密异常.
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(response)) {
            netResponse.onErrorResponse("解密异常");
            return null;
        }
        // Unchecked cast: the class comes from getInterfaceT, so it matches D only when the
        // callback's own declared type argument resolves to D's class.
        D d = (D) JsonUtil.objectFromJson(response, getInterfaceT(netResponse, 0));
        if (d == null) {
            netResponse.onErrorResponse("json解析异常");
        }
        return d;
    }

    /**
     * Set when the matching dialog is shown and cleared by that dialog's callback, so repeated
     * INVALID_TOKEN, ACCOUNT_DISABLE or OTHERS_LOGIN replies while one is open do not stack
     * dialogs.
     */
    private boolean showAccountDialog;
    private boolean showSsoDialog;

    private void showQuoteRuleDialog(Context context) {
        // Does nothing unless context is a BaseActivity; the caller has already received an empty
        // message either way.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            // UType 0 gets a button that opens RegisterTwoActivity prefilled with the stored user,
            // pwd and city; any other value gets a button that requests CALL_PHONE.
            if (SpUtils.getInstance().getUType() == 0) {
                DialogTool.createTwoButErrorStyleOne(activity, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint",
                        false, UIUtils.getString(R.string.youke_quote),
                        "暂不", "立即完善",
                        (View v) -> ((Dialog) v.getTag()).dismiss(),
                        (View v) -> {
                            Intent intent = new Intent(activity, RegisterTwoActivity.class);
                            intent.putExtra("user", SpUtils.getInstance().getUser());
                            intent.putExtra("pwd", SpUtils.getInstance().getPwd());
                            intent.putExtra("cityCode", SpUtils.getInstance().getCity());
                            intent.putExtra(Contacts.perfectInformation, Contacts.information_youke);
                            activity.startActivity(intent);
                            ((Dialog) v.getTag()).dismiss();
                        });
            } else {
                DialogTool.createTwoButErrorStyleOne(activity, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint",
                        false, UIUtils.getString(R.string.verity_quote),
                        "联系业务员", "确定",
                        (View v) -> {
                            // Requests CALL_PHONE with request code 1 and a null third argument.
                            activity.requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1, null);
                            ((Dialog) v.getTag()).dismiss();
                        },
                        (View v) -> ((Dialog) v.getTag()).dismiss());
            }
        }
    }

    private void showRuleFailDialog(Context context,String message) {
        // Shows the server's description; like the other dialogs here it needs a BaseActivity
        // context.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            DialogTool.createTwoButErrorStyleOne(activity, DialogTool.DIALOG_TWOBUTTON_TITLE, "重要提示",
                    false, message,
                    "联系客户经理", "知道了",
                    (View v) -> {
                        activity.requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1, null);
                        ((Dialog) v.getTag()).dismiss();
                    },
                    (View v) -> ((Dialog) v.getTag()).dismiss());
        }
    }

    private void showScoreFailDialog(Context context,String message) {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            DialogTool.createTwoButErrorStyleOne(activity, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint",
                    false, message,
                    "取消", "去充值",
                    (View v) -> ((Dialog) v.getTag()).dismiss(),
                    (View v) -> {
                        // The recharge button opens WebViewActivity with no extras passed from
                        // here.
                        IntentUtil.showIntent(activity, WebViewActivity.class);
                        ((Dialog) v.getTag()).dismiss();
                    });
        }
    }

    private void showAccountDisable(Context context) {
        // Non-Activity contexts and finishing activities are skipped, since a dialog needs a live
        // window to attach to.
        if (context instanceof Activity && !((Activity) context).isFinishing() && !showAccountDialog) {
            // The flag is cleared by the callback handed to the dialog, not here.
            new DialogAccountDisable(context, () -> showAccountDialog = false).show();
            showAccountDialog = true;
        }
    }

    private void showSso(Context context) {
        if (context instanceof Activity && !((Activity) context).isFinishing() && !showSsoDialog) {
            new DialogSso(context, () -> showSsoDialog = false).show();
            showSsoDialog = true;
        }
    }

    private boolean currentIsLoginActivity(Context context) {
        // Resolves the ARouter route /app/LoginActivity to its destination class and checks
        // whether context is an instance of it, so subclasses of that activity also count.
        Postcard postcard = ARouter.getInstance().build("/app/LoginActivity");
        // completion fills in the postcard's destination class, which getDestination reads on the
        // next line.
        LogisticsCenter.completion(postcard);
        return postcard.getDestination().isInstance(context);
    }
}
