/*
 * Submits a quote request for the stored SubmitOrder and routes the server reply to the next
 * screen or dialog. Success opens the order detail screen, preceded by a repeat-cover dialog for
 * company "TPIC" when the previous policy end time differs from the order's start time.
 * NEED_VERIFICATION opens a code dialog whose confirm button resubmits through quoteAgain.
 * Car-type and owner-name errors open correction dialogs, and other failures open error or
 * repeat-insurance screens. setOrder must be called before tijiaoOrder, because both request
 * methods read and modify the stored order. The shared progress dialog is stopped in every request
 * callback, and dialogCode is kept between retries so a later reply can refresh it.
 */
package com.gartevio.shengdachexian1.utils;

import com.example.common.utils.T;
import com.example.netlibrary.util.JsonUtil;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.AccountActivity;
import com.gartevio.shengdachexian1.activtiy.MainActivity;
import com.gartevio.shengdachexian1.activtiy.order.OrderDetailActvity;
import com.gartevio.shengdachexian1.activtiy.order.OrderRepeatInsuranceActvity;
import com.gartevio.shengdachexian1.base.bean.CarInfo;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.dialog.DialogCode;
import com.gartevio.shengdachexian1.dialog.DialogHintDriverName;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.net.ResponseAndRsa;

import java.util.Map;

/**
 * 报价后续使用工具
 */
public class QuoteUtil {
    private Context mContext;
    private String TAG;
    private SubmitOrder order;
    /**
     * Kept across quoteAgain calls so a repeated NEED_VERIFICATION reply refreshes the open dialog
     * instead of stacking a new one.
     */
    private DialogCode dialogCode;
    /**
     * Allows the suggested-model dialog only once per instance; any later CAR_TYPE_ERROR gets the
     * plain failure dialog.
     */
    private boolean isShowFirst = true;
    private OnQuoteListener onQuoteListener;
    /**
     * Last suggested car parsed by checkCarInfo, read later when the user picks the
     * suggested-model button.
     */
    private CarInfo entry;
    private DialogHintDriverName dialogHintDriverName;
    public QuoteUtil(Context mContext, String tag, OnQuoteListener onQuoteListener) {
        this.mContext = mContext;
        TAG = tag;
        this.onQuoteListener = onQuoteListener;
    }

    public SubmitOrder getOrder() {
        return order;
    }

    public void setOrder(SubmitOrder order) {
        this.order = order;
    }

    /**
     * First submission: it sets isEnquiry to 0 and builds parameters with the false flag, whereas
     * quoteAgain passes true.
     */
    public void tijiaoOrder() {
        ProgressDialogUtil.getInstance().startProgressDialog(mContext);
        ProgressDialogUtil.getInstance().setDialogCancelable(false);
        order.setIsEnquiry(0);
        Map<String, Object> map = QuoteAndVerifyRequestParmsUtil.Quote(order,false);
        RequestCheckRsaUtil.getInstance().request(mContext,Contacts.quoted, SubmitOrderResponse.class, new NetResponse<SubmitOrderResponse>() {
            @Override
            public void onSuccessResponse(SubmitOrderResponse res) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                // A null reply only shows a toast; the order and dialogs are left unchanged.
                if (res == null) {
                    T.showLong(mContext, R.string.unknown_error);
                    return;
                }
                if (res.isSuccess()) {
                    /**
                     * 处理TPIC，报价成功跳转时判断 、重复购买交强险或三责险的情况。
                     * 跳转到报价结果页并且弹窗提示用户
                     */
                    if (order.getCompany().equals("TPIC") && (isShowBi(order, res) || isShowCi(order, res))) {
                        DialogTool.createTPICRepeatDialog(mContext, 15, isShowBi(order, res), isShowCi(order, res),
                                res.getLastCiEndTime(), res.getLastBiEndTime(), order.getCiStartTime(), order.getBiStartTime(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The clicked view's tag is cast to the Dialog so the
                                        // handler can dismiss the dialog that holds it.
                                        IntentUtil.showIntent(mContext, OrderDetailActvity.class, res);
                                        ((Dialog) view.getTag()).dismiss();
                                    }
                                });
                    } else {
                        IntentUtil.showIntent(mContext, OrderDetailActvity.class, res);
                    }
                } else if (res.getCode().equals("NEED_VERIFICATION")) {
                    // The order returned by the server is copied into the stored order so the
                    // verification retry resubmits it.
                    order.setOrder(res.getOrder());
                    // With no codes to show there is nothing to verify, so only a toast is shown
                    // and no dialog opens.
                    if (res.getVerificationCodes() == null || res.getVerificationCodes().size() <= 0) {
                        T.showLong(mContext, R.string.code_error);
                        return;
                    }
                    dialogCode = new DialogCode(mContext, res.getVerificationCodes());
                    dialogCode.setOnCheckBxCodeListener(checkBxCodeListener);
                    dialogCode.show();
                } else if (res.getCode().equals("CAR_TYPE_ERROR")) {
                    order.setOrder(res.getOrder());
                    checkCarInfo(res);
                } else if (res.getCode().equals("CAROWNER_INVALID")) {
                    order.setOrder(res.getOrder());
                    checkDriverName(res);
                } else if (res.getCode().equals("SYSTEM_ERROR")) {
                    IntentUtil.showIntentSysError(mContext, MainActivity.class, mContext.getResources().getString(R.string.quote_error));
                } else {
                    // Any other code, including INVALID_TOKEN here, ends on a result screen: a
                    // description containing "重复投保" opens the repeat-insurance screen, and
                    // everything else opens the detail screen with the failed reply.
                    if (!TextUtils.isEmpty(res.getDesc()) && res.getDesc().contains("重复投保")) {
                        IntentUtil.showIntent(mContext, OrderRepeatInsuranceActvity.class, res);
                    } else {
                        IntentUtil.showIntent(mContext, OrderDetailActvity.class, res);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                T.showLong(mContext, R.string.volley_error);
            }
        }, map, TAG);
    }

    /**
     * Forwards the four values entered in the code dialog to quoteAgain.
     */
    private DialogCode.checkBxCodeListener checkBxCodeListener = new DialogCode.checkBxCodeListener() {
        @Override
        public void onCheckBtn(String biVerification, String biVerificationKey, String ciVerification, String ciVerificationKey) {
            quoteAgain(biVerification, biVerificationKey, ciVerification, ciVerificationKey);
        }
    };

    /**
     * Writes the four verification values into the order and posts it to the quotedAgain endpoint.
     * The car-model retry passes empty strings here. This method does not start the progress
     * dialog itself; callers that want one start it first.
     */
    public void quoteAgain(String biVerification, String biVerificationKey, String ciVerification, String ciVerificationKey) {
        order.setBiVerification(biVerification);
        order.setBiVerificationKey(biVerificationKey);
        order.setCiVerification(ciVerification);
        order.setCiVerificationKey(ciVerificationKey);
        Map<String, Object> map = QuoteAndVerifyRequestParmsUtil.Quote(order,true);
        RequestCheckRsaUtil.getInstance().request(mContext, Contacts.quotedAgain, SubmitOrderResponse.class,
                new ResponseAndRsa<SubmitOrderResponse>() {
                    @Override
                    public void onSuccessResponse(SubmitOrderResponse res) {
                        ProgressDialogUtil.getInstance().stopProgressDialog();
                        if (dialogCode != null) {
                            // The code dialog's own spinner is hidden on every reply, so it does
                            // not keep spinning while the user reads an error.
                            dialogCode.setProgressBarGone();
                        }
                        if (res == null) {
                            if (dialogCode != null) {
                                dialogCode.dismiss();
                            }
                            T.showLong(mContext, R.string.unknown_error);
                            return;
                        }
                        if (res.isSuccess()) {
                            if (dialogCode != null) {
                                dialogCode.dismiss();
                            }
                            /**
                             * 处理TPIC，报价成功跳转时判断 、重复购买交强险或三责险的情况。
                             * 跳转到报价结果页并且弹窗提示用户
                             */
                            if (order.getCompany().equals("TPIC") && (isShowBi(order, res) || isShowCi(order, res))) {
                                DialogTool.createTPICRepeatDialog(mContext, 15, isShowBi(order, res), isShowCi(order, res),
                                        res.getLastCiEndTime(), res.getLastBiEndTime(), order.getCiStartTime(), order.getBiStartTime(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                IntentUtil.showIntent(mContext, OrderDetailActvity.class, res);
                                                ((Dialog) view.getTag()).dismiss();
                                            }
                                        });
                            } else {
                                IntentUtil.showIntent(mContext, OrderDetailActvity.class, res);
                            }
                        } else if (res.getCode().equals("NEED_VERIFICATION")) {
                            //只提示验证码与重新获取验证码
                            if (res.getVerificationCodes() == null || res.getVerificationCodes().size() <= 0) {
                                T.showLong(mContext, R.string.code_error);
                                return;
                            }
                            // If the code dialog is still open, it gets the new codes and the
                            // server description as an error. Otherwise, for example after a
                            // car-model retry, a new dialog is created with the same listener.
                            if (dialogCode != null && dialogCode.isShowing()) {
                                dialogCode.refreshCode(res.getVerificationCodes());
                                dialogCode.ShowError(res.getDesc());
                            } else {
                                dialogCode = new DialogCode(mContext, res.getVerificationCodes());
                                dialogCode.setOnCheckBxCodeListener(checkBxCodeListener);
                                dialogCode.show();
                            }
                        } else {
                            // Every other outcome closes the code dialog first, so it never stays
                            // open behind the next screen.
                            if (dialogCode != null) {
                                dialogCode.dismiss();
                            }
                            if (res.getCode().equals("CAR_TYPE_ERROR")) {
                                checkCarInfo(res);
                            } else if (res.getCode().equals("CAROWNER_INVALID")) {
                                checkDriverName(res);
                            } else if (res.getCode().equals("SYSTEM_ERROR")) {
                                IntentUtil.showIntentSysError(mContext, MainActivity.class, mContext.getResources().getString(R.string.quote_error));
                            }else if(res.getCode().equals("INVALID_TOKEN")){
                                //token过期
                                IntentUtil.showIntent(mContext, AccountActivity.class);
                            } else {
                                if (!TextUtils.isEmpty(res.getDesc()) && res.getDesc().contains("重复投保")) {
                                    IntentUtil.showIntent(mContext, OrderRepeatInsuranceActvity.class, res);
                                } else {
                                    IntentUtil.showIntent(mContext, OrderDetailActvity.class, res);
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                        ProgressDialogUtil.getInstance().stopProgressDialog();
                        if (dialogCode != null) {
                            dialogCode.dismiss();
                        }
                        T.showLong(mContext, R.string.volley_error);
                    }

                    @Override
                    public void onRsaCheckError(String message) {
                        ProgressDialogUtil.getInstance().stopProgressDialog();
                        if (dialogCode != null) {
                            dialogCode.dismiss();
                        }
                        T.showLong(mContext, message);
                    }
                }, map, TAG);
    }

    /**
     * 报价时车型识别错误提示使用推荐车型，如果没有返回推荐车型，
     * 则按照错误描述跳转
     * 可以使用推荐车型重新报价
     * 不推荐 则返回首页重新录入车辆信息
     */
    private void checkCarInfo(SubmitOrderResponse response) {
        // A non-empty suggestion is parsed into a CarInfo; an empty one falls through to the
        // description-based redirect at the end.
        if (!TextUtils.isEmpty(response.getSuggestValue())) {
            entry = JsonUtil.objectFromJson(response.getSuggestValue(), CarInfo.class);
            if (isShowFirst) {
                // The first button goes back to MainActivity so the car can be entered again, and
                // the second re-quotes using the suggested car.
                DialogTool.createCarCheckError(mContext, 12, entry, "重新报价", "使用推荐车型报价", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        mContext.startActivity(intent);
                        ((Dialog) view.getTag()).dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The progress dialog is started here because quoteAgain does not start
                        // one.
                        ProgressDialogUtil.getInstance().startProgressDialog(mContext);
                        ProgressDialogUtil.getInstance().setDialogCancelable(false);
                        //更新order
                        if (!TextUtils.isEmpty(entry.getVehicleName())) {
                            order.setBrandName(entry.getVehicleName());
                        }
                        if (!TextUtils.isEmpty(entry.getVehicleId())) {
                            order.setModelCode(entry.getVehicleId());
                        }
                        // Empty verification strings are sent because this retry is about the car
                        // model, not a code.
                        quoteAgain("", "", "", "");
                        ((Dialog) view.getTag()).dismiss();
                    }
                });
                // The flag is cleared as soon as the dialog is built, so if the retry with the
                // suggested car also fails with CAR_TYPE_ERROR, the else branch shows the failure
                // dialog instead of a second suggestion.
                isShowFirst = false;
            } else {
                DialogTool.createError(mContext, 10, "error", "根据指定车型自动报价失败", "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        mContext.startActivity(intent);
                        ((Dialog) view.getTag()).dismiss();
                    }
                });
            }

        } else {
            IntentUtil.showIntentOrderOrMain(mContext, MainActivity.class, response.getDesc());
        }
    }

    /**
     * 报价时行驶证车主姓名识别错误
     */
    private void checkDriverName(SubmitOrderResponse res) {
        // A returned owner name is shown for confirmation; the listener receives the whole reply
        // and decides what to do with it, and with no listener the confirm button just closes the
        // dialog.
        if (!TextUtils.isEmpty(res.getOwner())) {
            dialogHintDriverName = new DialogHintDriverName(mContext, res.getOwner(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onQuoteListener != null) {
                        onQuoteListener.checkDriverNameCallBack(res);
                    }
                    if (dialogHintDriverName != null) {
                        dialogHintDriverName.dismiss();
                    }
                }
            });
            dialogHintDriverName.show();
        } else {
            // With no owner name, the user is redirected using the server description.
            IntentUtil.showIntentOrderOrMain(mContext, MainActivity.class, res.getDesc());
        }
    }

    public interface OnQuoteListener {
        void checkDriverNameCallBack(SubmitOrderResponse res);
    }

    /**
     * 显示商业险起期弹窗
     *
     * @param order    当前订单
     * @param response 报价响应结果
     */
    private boolean isShowBi(SubmitOrder order, SubmitOrderResponse response) {
        // Type 1 never shows the commercial prompt, and types other than 1, 2 and 3 never show it
        // either. For types 2 and 3, both times are parsed by DateUtils.ymdhmsToDate and compared
        // as epoch milliseconds. Equal instants give false, while any difference, even one second,
        // gives true. An empty last end time also gives false.
        if (order.getType() == 1) {
            return false;
        } else if (order.getType() == 2 || order.getType() == 3) {
            if (!TextUtils.isEmpty(response.getLastBiEndTime())) {
                return DateUtils.ymdhmsToDate(response.getLastBiEndTime()).getTime() != DateUtils.ymdhmsToDate(order.getBiStartTime()).getTime();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 显示交强险起期弹窗
     *
     * @param order    当前订单
     * @param response 报价响应结果
     */
    private boolean isShowCi(SubmitOrder order, SubmitOrderResponse response) {
        // Mirrors isShowBi for the compulsory-insurance dates: type 2 never shows it, types 1 and
        // 3 compare the last CI end time with the order's CI start time, and an empty end time
        // gives false.
        if (order.getType() == 2) {
            return false;
        } else if (order.getType() == 1 || order.getType() == 3) {
            if (!TextUtils.isEmpty(response.getLastCiEndTime())) {
                return DateUtils.ymdhmsToDate(response.getLastCiEndTime()).getTime() != DateUtils.ymdhmsToDate(order.getCiStartTime()).getTime();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
