/*
 * Runs the quote and re-quote flow for one insurance order held in orderDetails. The public quote
 * methods turn that order into request parameters and call the OrderViewModel, and the constructor
 * subscribes handlers to six of the ViewModel's result streams. Each handler branches on success
 * and on the server code: date conflicts open a time-change dialog, verification codes open a code
 * dialog, and car-type or owner errors open correction dialogs that lead back into quoteAgain.
 * Duplicate-insurance results go to the duplicate screen or to a listener, and most other outcomes
 * fetch the order detail. setResponse must come before any quote method except OnStepCiQuote,
 * because those methods dereference orderDetails without a null check.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.mvvm.base.UI;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.activity.PriceComparisonActivity;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.base.bean.QuotedCompany;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.response.OneStepResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.QuotedCompareResponse;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.dialog.CarTypeErrorDialog;
import com.gartevio.shengdachexian1.dialog.DialogCode;
import com.gartevio.shengdachexian1.dialog.DialogHintDriverName;
import com.gartevio.shengdachexian1.dialog.DialogOneStepCi;
import com.gartevio.shengdachexian1.event.BxdqResultByQuoteEvent;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import com.therouter.TheRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyQuoteAgainUtil {
    /**
     * The working order, shared by every handler and request builder. Handlers write into it
     * (preDiscount, the failed response, the chosen vehicle model, new CI times, the
     * duplicate-insurance fields), and the next quote request is built from those values.
     */
    private OrderDetailsResponse orderDetails;
    /**
     * The open verification dialog, kept across responses. A later NEED_VERIFICATION on the again
     * stream can then refresh it in place instead of opening a second one, and the success and
     * error paths can dismiss it.
     */
    private DialogCode codeDialog;
    /**
     * Kept so onDriverNameConfirmed can dismiss it after the re-quote has started.
     */
    private DialogHintDriverName driverNameDialog;
    /**
     * On the again and CI-step streams, a CAROWNER_INVALID reply shows the owner-name dialog only
     * when this is true; otherwise the flow moves on to the order detail. The first-quote stream
     * ignores this flag and always shows the dialog.
     */
    private boolean checkDriverName = false;
    /**
     * When true, duplicate-insurance results from the again stream and from the compare stream go
     * to quoteListener instead of opening the duplicate-insurance screen. The first-quote and
     * CI-step streams ignore it.
     */
    private boolean repeatActivity = false;
    private final Context context;
    private final OrderViewModel orderViewModel;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Both listeners may be null; every call to either one is null-checked.
     */
    private final OnQuoteListener quoteListener;
    private final OnCiQuoteListener ciQuoteListener;

    /**
     * The subscriptions are made here, so the handlers are already in place before the first quote
     * method runs.
     */
    public ModifyQuoteAgainUtil(Context mContext, LifecycleOwner mLifecycleOwner, OrderViewModel mOrderViewModel, OnQuoteListener mQuoteListener, OnCiQuoteListener mCiQuoteListener) {
        this.context = mContext;
        this.lifecycleOwner = mLifecycleOwner;
        this.orderViewModel = mOrderViewModel;
        this.quoteListener = mQuoteListener;
        this.ciQuoteListener = mCiQuoteListener;
        observeResponses();
    }

    /**
     * 观察 ViewModel 中的响应状态
     */
    private void observeResponses() {
        // Only this stream and the order-detail stream pass a loading handler. For the
        // first-quote, again, CI-step and compare streams, the wait dialog is shown by the quote
        // method itself and hidden by the response or error handler.
        orderViewModel.getOneStepQuoteResponseMutableResourceLiveData().observe(lifecycleOwner, this::handleOneStepResponse, this::onQuoteError, this::onOneStepLoading);
        orderViewModel.getSubmitOrderResponseForFirstQuoteMutableResourceLiveData().observe(lifecycleOwner, this::handleSubmitOrderFirstQuote, this::onFirstQuoteError, null);
        orderViewModel.getSubmitOrderAgainResponseMutableResourceLiveData().observe(lifecycleOwner, this::handleSubmitOrderAgain, this::onAgainQuoteError, null);
        orderViewModel.getSubmitOrderResponseForOnStepCiMutableResourceLiveData().observe(lifecycleOwner, this::handleSubmitOrderOnStepCi, this::onOnStepCiError, null);
        orderViewModel.getQuotedCompareResponseMutableResourceLiveData().observe(lifecycleOwner, this::handleQuotedCompare, this::onQuotedCompareError, null);
        // This stream both shows and hides the wait dialog. For this reason the branches that end
        // in queryOrderDetail leave the dialog open instead of hiding it first.
        orderViewModel.getCommonOrderDetailsResponseMutableResourceLiveData().observe(lifecycleOwner, this::handleCommonOrderDetails, this::onCommonDetailsError, this::onCommonDetailsLoading);
    }

    // 处理 OneStep 报价响应
    private void handleOneStepResponse(OneStepResponse oneStepResponse) {
        // The detail is fetched only when three things hold: the outer call succeeded, a quote was
        // requested (getIsGetQuote is 1), and the nested quote also succeeded. The wait dialog
        // stays up on this path.
        if (oneStepResponse.isSuccess()) {
            if (oneStepResponse.getIsGetQuote() == 1 && oneStepResponse.getQuotedResponse() != null && oneStepResponse.getQuotedResponse().isSuccess()) {
                queryOrderDetail(oneStepResponse.getQuotedResponse().getOrder());
            } else {
                hideWaitDialog();
                // A failed nested quote whose description contains the duplicate-insurance text
                // routes the nested response to the duplicate screen. Every other case shows the
                // incomplete-vehicle-info dialog: no quote requested, no nested response, or some
                // other failure.
                if (oneStepResponse.getIsGetQuote() == 1 && oneStepResponse.getQuotedResponse() != null && !oneStepResponse.getQuotedResponse().isSuccess()
                        && !TextUtils.isEmpty(oneStepResponse.getQuotedResponse().getDesc())
                        && oneStepResponse.getQuotedResponse().getDesc().contains("重复投保")) {
                    RouterUtil.INSTANCE.startToDuplicateInsuranceActivity(context, oneStepResponse.getQuotedResponse());
                } else {
                    // The button's tag holds its Dialog, so the click handler casts v.getTag() to
                    // dismiss it. The time-change and discount callbacks further down rely on the
                    // same pattern.
                    DialogTool.createOneBtnErrorStyleOne(context, DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", "由于该车辆信息不完整，系统暂无法为您获取报价。\n请选择【继续报价】，完善报价信息。", "确定", v -> ((Dialog) v.getTag()).dismiss());
                }
            }
        } else {
            hideWaitDialog();
            T.showToast(oneStepResponse.getDesc());
        }
    }

    // 处理 SubmitOrderResponse for FirstQuote
    private void handleSubmitOrderFirstQuote(SubmitOrderResponse submitOrderResponse) {
        if (orderDetails != null) {
            // This refresh event is posted before success is checked, so listeners for this
            // license are told on every first-quote outcome.
            LiveEventBus.get(Contacts.EVENT_BXREFRESH_LICENSE, BxdqResultByQuoteEvent.class).post(new BxdqResultByQuoteEvent(orderDetails.getLicenseNo()));
        }
        if (submitOrderResponse.isSuccess()) {
            // Each predicate is evaluated a second time to pass the BI and CI flags to the dialog.
            // For example, take a type 3 order whose biStartTime differs from the returned
            // lastBiEndTime while the CI dates match: the dialog gets true for BI and false for
            // CI. Confirming it still fetches the detail.
            if (isBiDateConflict(orderDetails, submitOrderResponse) || isCiDateConflict(orderDetails, submitOrderResponse)) {
                hideWaitDialog();
                DialogInsuranceTool.createTimeChangeDialog(context, DialogInsuranceTool.DIALOG_TAIPING_REPEAT, submitOrderResponse.getCompany(),
                        isBiDateConflict(orderDetails, submitOrderResponse), isCiDateConflict(orderDetails, submitOrderResponse),
                        submitOrderResponse.getLastCiEndTime(), submitOrderResponse.getLastBiEndTime(),
                        orderDetails.getCiStartTime(), orderDetails.getBiStartTime(), v -> confirmAfterTimeChangeFirst(submitOrderResponse, v));
            } else {
                queryOrderDetail(submitOrderResponse.getOrder());
            }
        } else if (submitOrderResponse.getCode().equals("NEED_VERIFICATION")) {
            hideWaitDialog();
            // The rate the user requested is copied onto the order before the code dialog opens.
            // handleSubmitOrderAgain can then compare it with the rate the insurer finally
            // applied.
            orderDetails.setPreDiscount(submitOrderResponse.getPreDiscount());
            if (submitOrderResponse.getVerificationCodes() != null && submitOrderResponse.getVerificationCodes().size() > 0) {
                // Submitting the code dialog goes through checkBxCodeListener into quoteAgain with
                // the entered codes. The reply therefore arrives on the again stream, not on this
                // one.
                codeDialog = new DialogCode(context, submitOrderResponse.getVerificationCodes());
                codeDialog.setOnCheckBxCodeListener(checkBxCodeListener);
                codeDialog.show();
            } else {
                T.showToast(R.string.code_error);
            }
        } else if (submitOrderResponse.getCode().equals("CAR_TYPE_ERROR")) {
            hideWaitDialog();
            orderDetails.setPreDiscount(submitOrderResponse.getPreDiscount());
            handleCarTypeError(submitOrderResponse);
        } else if (submitOrderResponse.getCode().equals("CAROWNER_INVALID")) {
            hideWaitDialog();
            orderDetails.setPreDiscount(submitOrderResponse.getPreDiscount());
            handleCarOwnerInvalid(submitOrderResponse);
        } else if (submitOrderResponse.getCode().equals("INS_ACCOUNT_DISABLE") || submitOrderResponse.getCode().equals("ADDRESS_INVALID")) {
            hideWaitDialog();
            IntentUtil.showQuoteError(context, submitOrderResponse.getDesc());
        } else if (submitOrderResponse.getCode().equals("ORDER_ERROR") || submitOrderResponse.getCode().equals("SERVICE_UNAVAILABLE") || submitOrderResponse.getCode().equals("SYSTEM_ERROR")) {
            hideWaitDialog();
            IntentUtil.showIntentSysError(context, submitOrderResponse.getDesc());
        } else {
            if (!TextUtils.isEmpty(submitOrderResponse.getDesc()) && submitOrderResponse.getDesc().contains("重复投保")) {
                hideWaitDialog();
                RouterUtil.INSTANCE.startToDuplicateInsuranceActivity(context, submitOrderResponse);
            } else {
                queryOrderDetail(submitOrderResponse.getOrder());
            }
        }
    }

    // 处理 SubmitOrder Again 响应
    private void handleSubmitOrderAgain(SubmitOrderResponse submitOrderResponse) {
        // The code dialog's own progress bar covers the request it submitted, so the bar is
        // cleared first, whatever the outcome.
        if (codeDialog != null) {
            codeDialog.setProgressBarGone();
        }
        if (submitOrderResponse.isSuccess()) {
            if (codeDialog != null) {
                codeDialog.dismiss();
            }
            // The rate check runs before the date check. A preDiscount of 0 means no rate was
            // requested. For example, a requested 0.85 against an applied insDiscount of 0.9 shows
            // both values in the message, and confirming fetches the detail.
            if (orderDetails != null && orderDetails.getPreDiscount() != 0 && orderDetails.getPreDiscount() != submitOrderResponse.getInsDiscount()) {
                hideWaitDialog();
                String msg = String.format("您修改的费率%s无效，已按照%s费率报价", orderDetails.getPreDiscount(), submitOrderResponse.getInsDiscount());
                DialogTool.createOneBtnErrorStyleOne(context, DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", msg, "确认", v -> onDiscountChangeConfirmed(submitOrderResponse, v));
            } else if (orderDetails != null && (isBiDateConflict(orderDetails, submitOrderResponse) || isCiDateConflict(orderDetails, submitOrderResponse))) {
                hideWaitDialog();
                DialogInsuranceTool.createTimeChangeDialog(context, DialogInsuranceTool.DIALOG_TAIPING_REPEAT, submitOrderResponse.getCompany(),
                        isBiDateConflict(orderDetails, submitOrderResponse), isCiDateConflict(orderDetails, submitOrderResponse),
                        submitOrderResponse.getLastCiEndTime(), submitOrderResponse.getLastBiEndTime(),
                        orderDetails.getCiStartTime(), orderDetails.getBiStartTime(), v -> confirmAfterTimeChange(submitOrderResponse, v));
            } else {
                queryOrderDetail(submitOrderResponse.getOrder());
            }
        } else if (submitOrderResponse.getCode().equals("NEED_VERIFICATION")) {
            hideWaitDialog();
            if (submitOrderResponse.getVerificationCodes() != null && submitOrderResponse.getVerificationCodes().size() > 0) {
                // If the dialog is still open, the new codes and the server's description are
                // shown in it, so the user retries in the same window.
                if (codeDialog != null && codeDialog.isShowing()) {
                    codeDialog.refreshCode(submitOrderResponse.getVerificationCodes());
                    codeDialog.ShowError(submitOrderResponse.getDesc());
                } else {
                    codeDialog = new DialogCode(context, submitOrderResponse.getVerificationCodes());
                    codeDialog.setOnCheckBxCodeListener(checkBxCodeListener);
                    codeDialog.show();
                }
            } else {
                T.showToast(R.string.code_error);
            }
        } else {
            // Every failure other than NEED_VERIFICATION closes the code dialog before branching
            // on the code.
            if (codeDialog != null) {
                codeDialog.dismiss();
            }
            if (submitOrderResponse.getCode().equals("CAR_TYPE_ERROR")) {
                hideWaitDialog();
                handleCarTypeError(submitOrderResponse);
            } else if (submitOrderResponse.getCode().equals("CAROWNER_INVALID")) {
                if (checkDriverName) {
                    hideWaitDialog();
                    handleCarOwnerInvalid(submitOrderResponse);
                } else {
                    queryOrderDetail(submitOrderResponse.getOrder());
                }
            } else if (submitOrderResponse.getCode().equals("INS_ACCOUNT_DISABLE") || submitOrderResponse.getCode().equals("ADDRESS_INVALID")) {
                hideWaitDialog();
                IntentUtil.showQuoteError(context, submitOrderResponse.getDesc());
            } else if (submitOrderResponse.getCode().equals("ORDER_ERROR") || submitOrderResponse.getCode().equals("SERVICE_UNAVAILABLE") || submitOrderResponse.getCode().equals("SYSTEM_ERROR")) {
                hideWaitDialog();
                IntentUtil.showIntentSysError(context, submitOrderResponse.getDesc());
            } else {
                if (!TextUtils.isEmpty(submitOrderResponse.getDesc()) && submitOrderResponse.getDesc().contains("重复投保")) {
                    hideWaitDialog();
                    // With repeatActivity set, the host receives the response and the duplicate
                    // screen is not opened.
                    if (repeatActivity) {
                        if (quoteListener != null) {
                            quoteListener.isRepeatActivityCallBack(submitOrderResponse);
                        }
                    } else {
                        RouterUtil.INSTANCE.startToDuplicateInsuranceActivity(context, submitOrderResponse);
                    }
                } else {
                    queryOrderDetail(submitOrderResponse.getOrder());
                }
            }
        }
    }

    // 处理 SubmitOrderOnStepCi 响应
    private void handleSubmitOrderOnStepCi(SubmitOrderResponse submitOrderResponse) {
        if (submitOrderResponse.isSuccess()) {
            if (isBiDateConflict(orderDetails, submitOrderResponse) || isCiDateConflict(orderDetails, submitOrderResponse)) {
                hideWaitDialog();
                DialogInsuranceTool.createTimeChangeDialog(context, DialogInsuranceTool.DIALOG_TAIPING_REPEAT, submitOrderResponse.getCompany(),
                        isBiDateConflict(orderDetails, submitOrderResponse), isCiDateConflict(orderDetails, submitOrderResponse),
                        submitOrderResponse.getLastCiEndTime(), submitOrderResponse.getLastBiEndTime(),
                        orderDetails.getCiStartTime(), orderDetails.getBiStartTime(), v -> confirmAfterTimeChangeOnStep(submitOrderResponse, v));
            } else {
                queryOrderDetail(submitOrderResponse.getOrder());
            }
        } else if (submitOrderResponse.getCode().equals("NEED_VERIFICATION")) {
            hideWaitDialog();
            // For NEED_VERIFICATION, CAR_TYPE_ERROR and CAROWNER_INVALID, the failed response is
            // attached to orderDetails before the dialog opens, when orderDetails is not null.
            if (orderDetails != null) {
                orderDetails.setSubmitOrderResponse(submitOrderResponse);
            }
            if (submitOrderResponse.getVerificationCodes() != null && !submitOrderResponse.getVerificationCodes().isEmpty()) {
                codeDialog = new DialogCode(context, submitOrderResponse.getVerificationCodes());
                codeDialog.setOnCheckBxCodeListener(checkBxCodeListener);
                codeDialog.show();
            } else {
                T.showToast(R.string.code_error);
            }
        } else if (submitOrderResponse.getCode().equals("CAR_TYPE_ERROR")) {
            hideWaitDialog();
            if (orderDetails != null) {
                orderDetails.setSubmitOrderResponse(submitOrderResponse);
            }
            handleCarTypeError(submitOrderResponse);
        } else if (submitOrderResponse.getCode().equals("CAROWNER_INVALID")) {
            if (orderDetails != null) {
                orderDetails.setSubmitOrderResponse(submitOrderResponse);
            }
            if (checkDriverName) {
                hideWaitDialog();
                handleCarOwnerInvalid(submitOrderResponse);
            } else {
                queryOrderDetail(submitOrderResponse.getOrder());
            }
        } else if (submitOrderResponse.getCode().equals("ORDER_START_TIME_ERROR")) {
            // The dialog collects a new CI start and end time. onCiTimeConfirmed writes both into
            // orderDetails and calls OnStepCiQuote again, so this branch repeats until the server
            // accepts the times.
            hideWaitDialog();
            DialogOneStepCi dialog = new DialogOneStepCi(context, "", submitOrderResponse.getDesc());
            dialog.setOnConfirmListener((startTime, endTime) -> onCiTimeConfirmed(startTime, endTime));
            dialog.show();
        } else if (submitOrderResponse.getCode().equals("NEED_COMPANY_OR_INSACCOUNT")) {
            hideWaitDialog();
            if (ciQuoteListener != null) {
                // The host receives the whole order, so it can pick a company or account and come
                // back.
                ciQuoteListener.jumpActivity(orderDetails, submitOrderResponse.getDesc());
            }
        } else if (submitOrderResponse.getCode().equals("NEED_REQUOTED")) {
            hideWaitDialog();
            if (ciQuoteListener != null) {
                // Only the order number is passed, for the host to start a fresh first quote.
                ciQuoteListener.goFirstQuote(orderDetails.getOrder(), submitOrderResponse.getDesc());
            }
        } else if (submitOrderResponse.getCode().equals("ORDER_ERROR") || submitOrderResponse.getCode().equals("SERVICE_UNAVAILABLE") || submitOrderResponse.getCode().equals("SYSTEM_ERROR")) {
            hideWaitDialog();
            IntentUtil.showIntentSysError(context, submitOrderResponse.getDesc());
        } else {
            if (!TextUtils.isEmpty(submitOrderResponse.getDesc()) && submitOrderResponse.getDesc().contains("重复投保")) {
                hideWaitDialog();
                RouterUtil.INSTANCE.startToDuplicateInsuranceActivity(context, submitOrderResponse);
            } else {
                queryOrderDetail(submitOrderResponse.getOrder());
            }
        }
    }

    // 处理报价对比响应
    private void handleQuotedCompare(QuotedCompareResponse response) {
        // Every outcome of the compare request ends in a screen or an error page, so the wait
        // dialog is hidden at once.
        hideWaitDialog();
        if (orderDetails != null) {
            LiveEventBus.get(Contacts.EVENT_BXREFRESH_LICENSE, BxdqResultByQuoteEvent.class).post(new BxdqResultByQuoteEvent(orderDetails.getLicenseNo()));
        }
        if (response.isSuccess()) {
            // The order of these checks matters. A null list, or a count that differs from the
            // comparison companies (for example 3 companies and 2 replies), goes to the
            // company-matched screen. isComparisonIncomplete dereferences orderDetails and its
            // company list, so both must be set. Only complete lists are tested for all-duplicate
            // failure.
            if (isComparisonIncomplete(response.getQuotedResponse())) {
                jumpPriceComparison(response.getQuotedResponse());
            } else if (isAllQuotesFailed(response.getQuotedResponse())) {
                handleRepeatedQuotes(response.getQuotedResponse());
            } else {
                // In the full case, each reply is wrapped in its own OrderDetailsResponse, and
                // orderDetails is appended last. PriceComparisonActivity therefore receives the
                // quotes followed by the original order.
                ArrayList<OrderDetailsResponse> orderDetailsResponses = new ArrayList<>();
                if (response.getQuotedResponse() != null && !response.getQuotedResponse().isEmpty()) {
                    for (SubmitOrderResponse itemInfo : response.getQuotedResponse()) {
                        OrderDetailsResponse itemDetailsResponse = new OrderDetailsResponse();
                        itemDetailsResponse.setSubmitOrderResponse(itemInfo);
                        orderDetailsResponses.add(itemDetailsResponse);
                    }
                }
                orderDetailsResponses.add(orderDetails);
                Intent intent = new Intent(context, PriceComparisonActivity.class);
                intent.putParcelableArrayListExtra(Contacts.intentResponseList, orderDetailsResponses);
                context.startActivity(intent);
            }
        } else {
            IntentUtil.showIntentSysError(context, response.getDesc());
        }
    }

    // 处理基本订单详情响应
    private void handleCommonOrderDetails(OrderDetailsResponse orderDetailsResponse) {
        if (orderDetailsResponse.isSuccess()) {
            // On success, the order detail screen is opened with the quote-source marker.
            IntentUtil.jumpOrderDetailIntent(context, orderDetailsResponse, Contacts.intentQuoteSource);
        } else {
            showSystemError(orderDetailsResponse.getDesc());
        }
    }

    // 处理车辆类型错误
    private void handleCarTypeError(SubmitOrderResponse submitOrderResponse) {
        if (submitOrderResponse.getModels() != null && !submitOrderResponse.getModels().isEmpty()) {
            // This casts context to LifecycleOwner, so whenever alternative models are returned,
            // context must be a LifecycleOwner.
            new CarTypeErrorDialog(context, (LifecycleOwner) context, submitOrderResponse.getModels())
                    .setCancelTxt("重新报价")
                    .setCarTypeErrorCallBackListener(new CarTypeErrorDialog.CarTypeErrorCallBackListener() {
                        @Override
                        public void backModify() {
                            // backModify leaves the flow through the router to the main activity.
                            // The cancel button is relabelled for re-quoting.
                            TheRouter.build("http://therouter.com/app/MainActivity").navigation(context);
                        }

                        @Override
                        public void usedItem(PpxhInfo ppxhInfo, Dialog dialog) {
                            if (quoteListener != null) {
                                quoteListener.processDialogForCheckCodeAndSuggestModel(submitOrderResponse.getOrder(), ProcessImages.SUGGEST_MODEL, dialog);
                            }
                            orderDetails.setBranName(StringUtils.trimNull(ppxhInfo.getVehicleName()));
                            orderDetails.setModelCode(StringUtils.trimNull(ppxhInfo.getVehicleId()));
                            orderDetails.setVehicleSeat(ppxhInfo.getVehicleSeat());
                            orderDetails.setExhaustScale(ppxhInfo.getExhaustScale());
                            orderDetails.setWholeWeight(ppxhInfo.getWholeWeight());
                            orderDetails.setNewCarPrice(StringUtils.trimNull(ppxhInfo.getPriceT()));
                            quoteAgain();
                        }
                    }).show();
        } else {
            // With no alternative models to offer, the description is shown on the order-or-main
            // error screen.
            IntentUtil.showIntentOrderOrMain(context, submitOrderResponse.getDesc());
        }
    }

    // 处理车主无效
    private void handleCarOwnerInvalid(SubmitOrderResponse submitOrderResponse) {
        // The dialog needs the owner name the server returned. Without it, only the error screen
        // can be shown.
        if (!TextUtils.isEmpty(submitOrderResponse.getOwner())) {
            driverNameDialog = new DialogHintDriverName(context, submitOrderResponse.getOwner(), v -> onDriverNameConfirmed(submitOrderResponse, v));
            driverNameDialog.show();
        } else {
            IntentUtil.showIntentOrderOrMain(context, submitOrderResponse.getDesc());
        }
    }

    // 判断 BI 日期是否冲突
    private boolean isBiDateConflict(OrderDetailsResponse orderDetailsResponse, SubmitOrderResponse submitOrderResponse) {
        // Type 1 has no BI part, so it never conflicts. Types 2 and 3 compare the previous BI end
        // time with the new BI start time, and any other type is treated as no conflict. Null
        // arguments also mean no conflict.
        if (orderDetailsResponse == null || submitOrderResponse == null) return false;
        if (orderDetailsResponse.getType() == 1) {
            return false;
        }
        if (orderDetailsResponse.getType() == 2 || orderDetailsResponse.getType() == 3) {
            return com.gartevio.shengdachexian1.utils.DateUtils.isDateDifferent(submitOrderResponse.getLastBiEndTime(), orderDetailsResponse.getBiStartTime());
        }
        return false;
    }

    // 判断 CI 日期是否冲突
    private boolean isCiDateConflict(OrderDetailsResponse orderDetailsResponse, SubmitOrderResponse submitOrderResponse) {
        // Mirror of the BI check. Type 2 has no CI part. Like the BI check, null arguments never
        // conflict.
        if (orderDetailsResponse == null || submitOrderResponse == null) return false;
        if (orderDetailsResponse.getType() == 2) {
            return false;
        }
        if (orderDetailsResponse.getType() == 1 || orderDetailsResponse.getType() == 3) {
            return com.gartevio.shengdachexian1.utils.DateUtils.isDateDifferent(submitOrderResponse.getLastCiEndTime(), orderDetailsResponse.getCiStartTime());
        }
        return false;
    }

    // 判断报价对比是否不完整
    private boolean isComparisonIncomplete(List<SubmitOrderResponse> submitOrderResponses) {
        // A null list counts as incomplete, so both callers of the later checks receive a non-null
        // list.
        return submitOrderResponses == null || submitOrderResponses.size() != orderDetails.getComparisonCompanys().size();
    }

    // 判断所有有效报价是否均为重复投保
    private boolean isAllQuotesFailed(List<SubmitOrderResponse> submitOrderResponses) {
        // An empty list returns false. handleRepeatedQuotes is therefore only reached with at
        // least one entry, which its get(0) fallbacks depend on.
        if (submitOrderResponses == null || submitOrderResponses.size() == 0) {
            return false;
        }
        for (SubmitOrderResponse submitOrderResponse : submitOrderResponses) {
            // Null entries, and entries without a code or description, are skipped rather than
            // counted. So a list such as [duplicate, empty-description entry] returns true, while
            // any success or any other failure text returns false.
            if (submitOrderResponse != null && !TextUtils.isEmpty(submitOrderResponse.getCode()) && !TextUtils.isEmpty(submitOrderResponse.getDesc())) {
                if (submitOrderResponse.isSuccess()) {
                    return false;
                }
                if (!submitOrderResponse.getDesc().contains("重复投保")) {
                    return false;
                }
            }
        }
        return true;
    }

    // 处理重复投保
    private void handleRepeatedQuotes(List<SubmitOrderResponse> submitOrderResponses) {
        // The three fields are cleared first, so values from an earlier comparison cannot survive
        // when no reply supplies new ones.
        orderDetails.setLastBiEndTime("");
        orderDetails.setLastCiEndTime("");
        orderDetails.setResDesc("");

        // 设置 lastCiEndTime 和 lastBiEndTime，找不到时使用第一条的描述
        if (orderDetails.getType() == 1) { // 交强险报价
            boolean found = false;
            for (SubmitOrderResponse submitOrderResponse : submitOrderResponses) {
                if (!TextUtils.isEmpty(submitOrderResponse.getLastCiEndTime())) {
                    orderDetails.setLastCiEndTime(submitOrderResponse.getLastCiEndTime());
                    orderDetails.setResDesc(submitOrderResponse.getDesc());
                    found = true;
                    break;
                }
            }
            if (!found) {
                orderDetails.setResDesc(submitOrderResponses.get(0).getDesc());
            }
        } else if (orderDetails.getType() == 2) { // 商业险报价
            boolean found = false;
            for (SubmitOrderResponse submitOrderResponse : submitOrderResponses) {
                if (!TextUtils.isEmpty(submitOrderResponse.getLastBiEndTime())) {
                    orderDetails.setLastBiEndTime(submitOrderResponse.getLastBiEndTime());
                    orderDetails.setResDesc(submitOrderResponse.getDesc());
                    found = true;
                    break;
                }
            }
            if (!found) {
                orderDetails.setResDesc(submitOrderResponses.get(0).getDesc());
            }
        } else if (orderDetails.getType() == 3) { // 交强险与商业险报价
            boolean found = false;
            for (SubmitOrderResponse submitOrderResponse : submitOrderResponses) {
                // For type 3, both end times must come from the same reply; a reply with only one
                // of them is passed over.
                if (!TextUtils.isEmpty(submitOrderResponse.getLastCiEndTime()) && !TextUtils.isEmpty(submitOrderResponse.getLastBiEndTime())) {
                    orderDetails.setLastCiEndTime(submitOrderResponse.getLastCiEndTime());
                    orderDetails.setLastBiEndTime(submitOrderResponse.getLastBiEndTime());
                    orderDetails.setResDesc(submitOrderResponse.getDesc());
                    found = true;
                    break;
                }
            }
            if (!found) {
                orderDetails.setResDesc(submitOrderResponses.get(0).getDesc());
            }
        }

        // 设置重复投保标记
        orderDetails.setRepeatCiBuy(getRepeatCount(1, submitOrderResponses));
        orderDetails.setRepeatBuy(getRepeatCount(2, submitOrderResponses));

        // With repeatActivity set, the host receives the filled-in order instead of the duplicate
        // screen opening.
        if (repeatActivity) {
            if (quoteListener != null) {
                quoteListener.isCompareRepeatActivityCallBack(orderDetails);
            }
        } else {
            RouterUtil.INSTANCE.startToDuplicateInsuranceActivity(context, orderDetails);
        }
    }

    // 获取重复投保标记
    private int getRepeatCount(int type, List<SubmitOrderResponse> submitOrderResponses) {
        // The first reply flagged 1 decides the result. If no reply is flagged 1, the first
        // reply's value is used. For example, [0, 1, 0] gives 1 and [0, 0] gives 0. Any type other
        // than 1 or 2 returns 0.
        if (type == 1) { // 交强
            boolean isGetResponse = false;
            int repeatCiCount = 0;
            for (SubmitOrderResponse submitOrderResponse : submitOrderResponses) {
                if (submitOrderResponse.getRepeatCiBuy() == 1) {
                    repeatCiCount = submitOrderResponse.getRepeatCiBuy();
                    isGetResponse = true;
                    break;
                }
            }
            if (!isGetResponse) {
                repeatCiCount = submitOrderResponses.get(0).getRepeatCiBuy();
            }
            return repeatCiCount;
        } else if (type == 2) { // 商业险
            boolean isGetResponse = false;
            int repeatBiCount = 0;
            for (SubmitOrderResponse submitOrderResponse : submitOrderResponses) {
                if (submitOrderResponse.getRepeatBuy() == 1) {
                    repeatBiCount = submitOrderResponse.getRepeatBuy();
                    isGetResponse = true;
                    break;
                }
            }
            if (!isGetResponse) {
                repeatBiCount = submitOrderResponses.get(0).getRepeatBuy();
            }
            return repeatBiCount;
        }
        return 0;
    }

    // 跳转到报价对比页面
    private void jumpPriceComparison(List<SubmitOrderResponse> submitOrderResponses) {
        // One entry is created per comparison company, so the screen shows every company even when
        // it has no reply.
        ArrayList<OrderDetailsResponse> orderDetailsResponses = new ArrayList<>();
        for (QuotedCompany quotedCompany : orderDetails.getComparisonCompanys()) {
            OrderDetailsResponse itemDetailsResponse = new OrderDetailsResponse();
            itemDetailsResponse.setQuotedCompany(quotedCompany);
            orderDetailsResponses.add(itemDetailsResponse);
        }
        if (submitOrderResponses != null && submitOrderResponses.size() > 0) {
            for (OrderDetailsResponse itemDetailsResponse : orderDetailsResponses) {
                for (SubmitOrderResponse submitOrderResponse : submitOrderResponses) {
                    // A reply is attached to an entry only when the company code and the insurance
                    // account both match, and all four values are non-empty. The first match wins,
                    // and entries without a match stay without a reply.
                    if (!TextUtils.isEmpty(itemDetailsResponse.getCompanyCode()) && !TextUtils.isEmpty(submitOrderResponse.getCompanyCode())
                            && !TextUtils.isEmpty(itemDetailsResponse.getInsAccount()) && !TextUtils.isEmpty(submitOrderResponse.getInsAccount())) {
                        if (itemDetailsResponse.getCompanyCode().equals(submitOrderResponse.getCompanyCode()) && itemDetailsResponse.getInsAccount().equals(submitOrderResponse.getInsAccount())) {
                            itemDetailsResponse.setSubmitOrderResponse(submitOrderResponse);
                            break;
                        }
                    }
                }
            }
        }
        // As on the full path, the original order goes last in the list.
        orderDetailsResponses.add(orderDetails);
        Intent intent = new Intent(context, PriceComparisonActivity.class);
        intent.putParcelableArrayListExtra(Contacts.intentResponseList, orderDetailsResponses);
        context.startActivity(intent);
    }

    // 隐藏等待对话框
    private void hideWaitDialog() {
        // If the context does not implement UI, this does nothing. The same holds for both show
        // methods below.
        if (context instanceof UI) {
            ((UI) context).hideWaitDialog();
        }
    }

    // 显示系统错误
    private void showSystemError(String message) {
        IntentUtil.showIntentSysError(context, message);
    }

    // 请求订单详情
    private void queryOrderDetail(String order) {
        // Most success and fallthrough paths end here with the order number from the latest reply.
        // Those paths do not hide the wait dialog first.
        orderViewModel.getOrderDetail(SpUtils.getInstance().getToken(), order, 3);
    }

    // 验证码对话框监听
    private final DialogCode.checkBxCodeListener checkBxCodeListener = new DialogCode.checkBxCodeListener() {
        @Override
        public void onCheckBtn(String biVerification, String biVerificationKey, String ciVerification, String ciVerificationKey) {
            if (quoteListener != null) {
                quoteListener.processDialogForCheckCodeAndSuggestModel(orderDetails.getOrder(), ProcessImages.TRANS_CHECK_CODE, codeDialog);
            }
            quoteAgain(biVerification, biVerificationKey, ciVerification, ciVerificationKey);
        }
    };

    private void onQuoteError(ApiException error) {
        hideWaitDialog();
        T.showToast(error);
    }

    private void onFirstQuoteError(ApiException error) {
        hideWaitDialog();
        T.showToast(error);
    }

    /**
     * Only the again request comes from the code dialog, so this is the only error handler that
     * also closes that dialog.
     */
    private void onAgainQuoteError(ApiException error) {
        hideWaitDialog();
        if (codeDialog != null) {
            codeDialog.dismiss();
        }
        T.showToast(error);
    }

    private void onOnStepCiError(ApiException error) {
        hideWaitDialog();
        T.showToast(error);
    }

    private void onQuotedCompareError(ApiException error) {
        hideWaitDialog();
        T.showToast(error);
    }

    private void onCommonDetailsError(ApiException error) {
        // Shows the exception's display message on the system error page.
        showSystemError(error.getDisplayMessage());
    }

    private void onOneStepLoading(Boolean isLoading) {
        // A false value is ignored. On this stream the wait dialog is hidden by the branches of
        // handleOneStepResponse, or it is left up for the detail fetch.
        if (isLoading) {
            showWaitDialog();
        }
    }

    private void onCommonDetailsLoading(Boolean isLoading) {
        if (isLoading) {
            showWaitDialog();
        } else {
            hideWaitDialog();
        }
    }

    private void onDriverNameConfirmed(SubmitOrderResponse submitOrderResponse, View v) {
        if (quoteListener != null) {
            // The host's callback runs before quoteAgain, so any change the host makes to the
            // order is part of the re-quote parameters.
            quoteListener.checkDriverNameCallBack(submitOrderResponse);
        }
        quoteAgain();
        if (driverNameDialog != null) {
            driverNameDialog.dismiss();
        }
    }

    private void onDiscountChangeConfirmed(SubmitOrderResponse submitOrderResponse, View v) {
        // Confirming accepts the insurer's rate and moves on to the order detail.
        queryOrderDetail(submitOrderResponse.getOrder());
        ((Dialog) v.getTag()).dismiss();
    }

    /**
     * This callback and the next two perform the same action. Each stream's time-change dialog
     * gets its own.
     */
    private void confirmAfterTimeChange(SubmitOrderResponse submitOrderResponse, View v) {
        queryOrderDetail(submitOrderResponse.getOrder());
        ((Dialog) v.getTag()).dismiss();
    }

    private void confirmAfterTimeChangeFirst(SubmitOrderResponse submitOrderResponse, View v) {
        queryOrderDetail(submitOrderResponse.getOrder());
        ((Dialog) v.getTag()).dismiss();
    }

    private void onCiTimeConfirmed(String startTime, String endTime) {
        // If orderDetails is null, the chosen times are dropped, but the request is still sent,
        // with empty values.
        if (orderDetails != null) {
            orderDetails.setCiStartTime(startTime);
            orderDetails.setCiEndTime(endTime);
        }
        OnStepCiQuote();
    }

    private void confirmAfterTimeChangeOnStep(SubmitOrderResponse submitOrderResponse, View v) {
        queryOrderDetail(submitOrderResponse.getOrder());
        ((Dialog) v.getTag()).dismiss();
    }

    /**
     * A null orderDetails is replaced by empty strings and a 0 flag in the request. The wait
     * dialog with the two hint strings opens before the call, and the CI-step handlers close it.
     */
    public void OnStepCiQuote() {
        String[] value = {UIUtils.getString(R.string.quote_hint1), UIUtils.getString(R.string.quote_hint2)};
        showWaitDialogWithHints(value);
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", orderDetails == null ? "" : orderDetails.getOrder());
        params.put("ciStartTime", orderDetails == null ? "" : orderDetails.getCiStartTime());
        params.put("ciEndTime", orderDetails == null ? "" : orderDetails.getCiEndTime());
        params.put("insAccount", orderDetails == null ? "" : orderDetails.getInsAccount());
        params.put("repairCode", orderDetails == null ? "" : orderDetails.getRepairCode());
        params.put("repairName", orderDetails == null ? "" : orderDetails.getRepairName());
        params.put("company", orderDetails == null ? "" : orderDetails.getCompanyCode());
        params.put("newCarInstantInsurance", orderDetails == null ? 0 : orderDetails.getNewCarInstantInsurance());
        orderViewModel.quickCiQuote(params);
    }

    private void showWaitDialog() {
        if (context instanceof UI) {
            ((UI) context).showWaitDialog();
        }
    }

    private void showWaitDialogWithHints(String[] value) {
        if (context instanceof UI) {
            ((UI) context).showWaitDialog(value);
        }
    }

    public void normalQuote() {
        // A first quote: Quote(..., false), with the enquiry flag reset to 0. It shows no wait
        // dialog itself; quote() does that.
        orderDetails.setIsEnquiry(0);
        Map<String, Object> params = QuoteAndVerifyRequestParmsUtil.Quote(orderDetails, false);
        orderViewModel.quotedFirst(params);
    }

    public void priceComparisonQuote() {
        orderDetails.setIsEnquiry(0);
        // Unlike normalQuote, this also resets the damage-value flag before building the
        // comparison parameters.
        orderDetails.setResetVehicleDamageValueByCarInfo(0);
        Map<String, Object> params = QuoteAndVerifyRequestParmsUtil.comparisonQuote(orderDetails);
        orderViewModel.quotedCompare(params);
    }

    public void quote() {
        String[] value = {UIUtils.getString(R.string.quote_hint1), UIUtils.getString(R.string.quote_hint2)};
        showWaitDialogWithHints(value);
        // Comparison orders always go through the compare request, both here and in quoteAgain().
        if (orderDetails.isPriceComparison()) {
            priceComparisonQuote();
        } else {
            normalQuote();
        }
    }

    public void quoteAgain() {
        String[] value = {UIUtils.getString(R.string.quote_hint1), UIUtils.getString(R.string.quote_hint2)};
        showWaitDialogWithHints(value);
        if (orderDetails.isPriceComparison()) {
            priceComparisonQuote();
        } else {
            // The four empty strings overwrite any codes left on the order from an earlier
            // verification round.
            quoteAgain("", "", "", "");
        }
    }

    public void setCheckDriverName(boolean checkDriverName) {
        this.checkDriverName = checkDriverName;
    }

    public void setRepeatActivity(boolean repeatActivity) {
        this.repeatActivity = repeatActivity;
    }

    public void setResponse(OrderDetailsResponse orderDetailsResponse) {
        // The reference itself is stored. Handlers write into this object, so the caller's
        // instance sees every change.
        this.orderDetails = orderDetailsResponse;
    }

    public void setUsers(List<User> users) {
        // Requires setResponse to have been called first.
        this.orderDetails.setUsers(users);
    }

    public void quoteAgain(String biVerification, String biVerificationKey, String ciVerification, String ciVerificationKey) {
        this.orderDetails.setIsEnquiry(0);
        this.orderDetails.setResetVehicleDamageValueByCarInfo(0);
        this.orderDetails.setBiVerification(biVerification);
        this.orderDetails.setBiVerificationKey(biVerificationKey);
        this.orderDetails.setCiVerification(ciVerification);
        this.orderDetails.setCiVerificationKey(ciVerificationKey);
        // Quote(..., true) builds the re-quote parameters, the counterpart to normalQuote's false.
        // No wait dialog is shown here; on the code-dialog path, the dialog's own progress bar
        // covers the request.
        Map<String, Object> params = QuoteAndVerifyRequestParmsUtil.Quote(orderDetails, true);
        orderViewModel.quotedAgain(params);

    }

    /**
     * Each method receives either the reply or the order, and the host decides how to proceed.
     * processDialogForCheckCodeAndSuggestModel also receives a ProcessImages stage and the dialog
     * that triggered the re-quote.
     */
    public interface OnQuoteListener {
        void checkDriverNameCallBack(SubmitOrderResponse submitOrderResponse);

        void isRepeatActivityCallBack(SubmitOrderResponse submitOrderResponse);

        void isCompareRepeatActivityCallBack(OrderDetailsResponse orderDetailsResponse);

        void processDialogForCheckCodeAndSuggestModel(String order, ProcessImages processImages, Dialog dialog);
    }

    /**
     * Used only by the CI-step handler, for replies that need the host to choose a company or to
     * start a new quote.
     */
    public interface OnCiQuoteListener {
        void jumpActivity(OrderDetailsResponse orderDetailsResponse, String message);

        void goFirstQuote(String order, String message);
    }
}
