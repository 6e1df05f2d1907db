/*
 * Drives the quote resubmission, proposal transfer and underwriting (verify) flow for one order
 * through OrderViewModel, and turns each server reply into the next request, a dialog or a screen
 * jump. The constructor subscribes six LiveData streams to the handle* methods, so replies are
 * routed here for as long as the lifecycle owner lives. orderResponse is the shared order state:
 * setResponse, or the success path of handleSubmitOrder, must fill it before gotoVerify,
 * quoteForOrder, submitVerify, transferToPolicy, upLoadFileName or setUsers run, because they
 * dereference it. The verification-code dialogs are kept in fields so a repeated NEED_VERIFICATION
 * reply refreshes the open dialog instead of opening another one. verifySource records which flow
 * led to an order-detail fetch and is passed on when the detail screen opens.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Dialog;
import android.content.Context;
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
import com.gartevio.shengdachexian1.activity.AddSpecialActivity;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.QuoteTransProposalResponse;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.base.response.VerifyResponse;
import com.gartevio.shengdachexian1.dialog.CarTypeErrorDialog;
import com.gartevio.shengdachexian1.dialog.DialogCode;
import com.gartevio.shengdachexian1.dialog.DialogHintDriverName;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import com.therouter.TheRouter;

import java.util.List;
import java.util.Map;

public class SupplyQuoteAndVerifyUtil {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final OrderViewModel viewModel;
    public final OnQuoteListener listener;
    /**
     * Code-entry dialog for the quote resubmission. It stays in this field so a later
     * NEED_VERIFICATION reply can refresh the open dialog rather than stack a new one.
     */
    public DialogCode codeDialog;
    /**
     * Code-entry dialog for the verify request, kept for the same reason as codeDialog.
     */
    public DialogCode verifyDialog;
    public DialogHintDriverName driverNameDialog;
    /**
     * The order being worked on. Most request builders read and write it without a null check, so
     * it must be set before they are called.
     */
    public OrderDetailsResponse orderResponse;
    /**
     * Set to Contacts.intentQuoteSource or Contacts.intentVerifySource just before each
     * fetchOrderDetail call. handleOrderDetail forwards it to the detail screen, and it is empty
     * until the first fetch.
     */
    public String verifySource = "";

    /**
     * Host hooks. The first receives the order id, a ProcessImages kind (TRANS_CHECK_CODE or
     * SUGGEST_MODEL) and the dialog involved, just before the request is repeated. The second is
     * told when the owner-name dialog is confirmed.
     */
    public interface OnQuoteListener {
        void processDialogForCheckCodeAndSuggestModel(String orderId, ProcessImages code, Dialog dialog);
        void checkDriverNameCallBack(SubmitOrderResponse response);
    }

    public SupplyQuoteAndVerifyUtil(Context context, LifecycleOwner lifecycleOwner, OrderViewModel viewModel, OnQuoteListener listener) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.listener = listener;
        initObservers();
    }

    /**
     * Each stream gets a success handler and an error handler. Only order detail also gets a
     * loading handler, so for every other request the wait dialog is shown and hidden by hand in
     * the methods below.
     */
    public final void initObservers() {
        //提交订单
        viewModel.getSubmitOrderAgainResponseMutableResourceLiveData().observe(lifecycleOwner, this::handleSubmitOrder, this::handleSubmitError, null);
        //转保单
        viewModel.getQuoteTransProposalResponseMutableResourceLiveData().observe(lifecycleOwner, this::handleTransProposal, this::handleTransError, null);
        //核保
        viewModel.getVerifyResponseForQuoteMutableResourceLiveData().observe(lifecycleOwner, this::handleVerifyForQuote, this::handleVerifyError, null);
        //提交核保
        viewModel.getSubmitVerifyResponseForQuoteMutableResourceLiveData().observe(lifecycleOwner, this::handleSubmitVerify, this::handleSubmitVerifyError, null);
        //传文件名
        viewModel.getVerifyForFileNameResponseMutableResourceLiveData().observe(lifecycleOwner, this::handleVerifyForFileName, this::handleFileNameError, null);
        //订单详情
        viewModel.getCommonOrderDetailsResponseMutableResourceLiveData().observe(lifecycleOwner, this::handleOrderDetail, this::handleOrderDetailError, this::handleLoading);
    }

    /**
     * Handles the reply to quotedAgain. On success, either the special-agreements screen opens, or
     * the reply becomes the new orderResponse and the flow moves on to proposal transfer or
     * verify. On failure, either a code dialog is shown or the reply is routed by its code.
     */
    public final void handleSubmitOrder(SubmitOrderResponse response) {
        // The progress indicator is stopped first on every reply, because the dialog may stay open
        // for another try.
        if (codeDialog != null && codeDialog.isShowing()) codeDialog.setProgressBarGone();
        if (response.isSuccess()) {
            dismissCodeDialog();
            if (response.getAgreementsExist() == 1) {
                hideWaitDialog();
                IntentUtil.showIntent(context, AddSpecialActivity.class, response);
            } else {
                // The field now points at this fresh object, so anything set on the previous
                // orderResponse is no longer read by this class.
                OrderDetailsResponse orderDetailsResponse = new OrderDetailsResponse();
                orderDetailsResponse.setSubmitOrderResponse(response);
                setResponse(orderDetailsResponse);
                // A split-verify flag of 1 sends the order to proposal transfer first; any other
                // value goes straight to verify. Both calls show the wait dialog again with their
                // own messages.
                if (response.getSplitVerify() == 1) transferToPolicy(); else verify();
            }
        } else {
            if (response.getCode().equals("NEED_VERIFICATION")) {
                hideWaitDialog();
                // With codes in the reply, an open dialog gets the new codes plus the reply's desc
                // as an error. Otherwise a new dialog is created whose confirm button resubmits
                // through quoteCodeListener. With no codes, only a toast is shown.
                if (response.getVerificationCodes() != null && response.getVerificationCodes().size() > 0) {
                    if (codeDialog != null && codeDialog.isShowing()) {
                        codeDialog.refreshCode(response.getVerificationCodes());
                        codeDialog.ShowError(response.getDesc());
                    } else {
                        codeDialog = new DialogCode(context, response.getVerificationCodes());
                        codeDialog.setOnCheckBxCodeListener(quoteCodeListener);
                        codeDialog.show();
                    }
                } else {
                    T.showToast(R.string.code_error);
                }
            } else {
                // For any non-verification failure the code dialog is closed before routing. The
                // default branch does not hide the wait dialog; it relies on the order-detail
                // loading handler.
                dismissCodeDialog();
                switch (response.getCode()) {
                    case "SYSTEM_ERROR":
                    case "SERVICE_UNAVAILABLE":
                    case "ORDER_ERROR":
                        hideWaitDialog();
                        IntentUtil.showIntentSysError(context, response.getDesc());
                        break;
                    case "INS_ACCOUNT_DISABLE":
                    case "ADDRESS_INVALID":
                        hideWaitDialog();
                        IntentUtil.showQuoteError(context, response.getDesc());
                        break;
                    case "CAROWNER_INVALID":
                        hideWaitDialog();
                        handleOwnerCheck(response);
                        break;
                    case "CAR_TYPE_ERROR":
                        hideWaitDialog();
                        handleCarTypeError(response);
                        break;
                    default:
                        verifySource = Contacts.intentQuoteSource;
                        fetchOrderDetail(response.getOrder());
                        break;
                }
            }
        }
    }

    /**
     * When the reply suggests vehicle models, a picker dialog is shown; otherwise the desc is
     * passed on to the order-or-main screen. Casting context to LifecycleOwner means this path
     * needs a context that is one.
     */
    public final void handleCarTypeError(SubmitOrderResponse response) {
        if (response.getModels() != null && !response.getModels().isEmpty()) {
            new CarTypeErrorDialog(context, (LifecycleOwner) context, response.getModels())
                    .setCancelTxt("重新报价")
                    .setCarTypeErrorCallBackListener(new CarTypeErrorDialog.CarTypeErrorCallBackListener() {
                        @Override
                        public void backModify() {
                            // Going back to modify opens the main activity.
                            TheRouter.build("http://therouter.com/app/MainActivity")
                                    .navigation(context);
                        }

                        @Override
                        public void usedItem(PpxhInfo ppxhInfo, Dialog dialog) {
                            if (listener != null) {
                                listener.processDialogForCheckCodeAndSuggestModel(response.getOrder(), ProcessImages.SUGGEST_MODEL, dialog);
                            }
                            orderResponse.setBranName(StringUtils.trimNull(ppxhInfo.getVehicleName()));
                            orderResponse.setModelCode(StringUtils.trimNull(ppxhInfo.getVehicleId()));
                            orderResponse.setVehicleSeat(ppxhInfo.getVehicleSeat());
                            orderResponse.setExhaustScale(ppxhInfo.getExhaustScale());
                            orderResponse.setWholeWeight(ppxhInfo.getWholeWeight());
                            orderResponse.setNewCarPrice(StringUtils.trimNull(ppxhInfo.getPriceT()));
                            quoteAgain();
                        }
                    })
                    .show();
        } else {
            IntentUtil.showIntentOrderOrMain(context, response.getDesc());
        }
    }

    /**
     * A non-empty owner name in the reply is shown in a confirmation dialog whose button calls
     * onDriverNameConfirmed. With an empty owner name, the desc goes to the order-or-main screen.
     */
    public final void handleOwnerCheck(SubmitOrderResponse response) {
        if (!TextUtils.isEmpty(response.getOwner())) {
            driverNameDialog = new DialogHintDriverName(context, response.getOwner(), view -> onDriverNameConfirmed(response, view));
            driverNameDialog.show();
        } else
            IntentUtil.showIntentOrderOrMain(context, response.getDesc());
    }

    /**
     * Success opens the proposal-transfer screen with both the reply and orderResponse. Failure
     * fetches the order detail under the verify source, and the wait dialog is left to the loading
     * handler.
     */
    public final void handleTransProposal(QuoteTransProposalResponse response) {
        if (response.isSuccess()) {
            hideWaitDialog();
            IntentUtil.jumpTransProposalActivity(context, response, orderResponse);
        } else {
            verifySource = Contacts.intentVerifySource;
            fetchOrderDetail(orderResponse.getOrder());
        }
    }

    /**
     * Handles the reply to gotoVerify in the same shape as handleSubmitOrder. NEED_VERIFICATION
     * drives verifyDialog, whose confirm retries through verifyCodeListener. NEED_UPLOAD opens
     * image upload only when the image list is non-empty. Other failures fetch the order detail.
     */
    public final void handleVerifyForQuote(VerifyResponse response) {
        if (verifyDialog != null && verifyDialog.isShowing()) verifyDialog.setProgressBarGone();
        if (response.isSuccess()) {
            dismissVerifyDialog();
            hideWaitDialog();
            // Success leads to verifySuccess only when an order is held; otherwise nothing further
            // is shown.
            if (orderResponse != null)
                verifySuccess(orderResponse.getIsEnquiry(), orderResponse.getOrder(), response);
        } else {
            if (response.getCode().equals("NEED_VERIFICATION")) {
                hideWaitDialog();
                if (response.getVerificationCodes() != null && response.getVerificationCodes().size() > 0) {
                    if (verifyDialog != null && verifyDialog.isShowing()) {
                        verifyDialog.refreshCode(response.getVerificationCodes());
                        verifyDialog.ShowError(response.getDesc());
                    } else {
                        verifyDialog = new DialogCode(context, response.getVerificationCodes());
                        verifyDialog.setOnCheckBxCodeListener(verifyCodeListener);
                        verifyDialog.show();
                    }
                } else {
                    T.showToast(R.string.code_error);
                }
            } else {
                dismissVerifyDialog();
                if (response.getCode().equals("SERVICE_UNAVAILABLE") || response.getCode().equals("SYSTEM_ERROR")) {
                    hideWaitDialog();
                    IntentUtil.showIntentSysError(context, response.getDesc());
                } else if (response.getCode().equals("NEED_UPLOAD")) {
                    hideWaitDialog();
                    if (response.getImages() != null && response.getImages().size() > 0)
                        IntentUtil.jumpImageUploadActivityWithSource(context, response, orderResponse);
                    else IntentUtil.showIntentSysError(context, "影像信息为空");
                } else {
                    verifySource = Contacts.intentVerifySource;
                    fetchOrderDetail(orderResponse.getOrder());
                }
            }
        }
    }

    /**
     * Handles the reply to submitVerify with the same routing as handleVerifyForQuote, minus the
     * code-dialog branch.
     */
    public final void handleSubmitVerify(VerifyResponse response) {
        if (response.isSuccess()) {
            hideWaitDialog();
            if (orderResponse != null)
                verifySuccess(orderResponse.getIsEnquiry(), orderResponse.getOrder(), response);
        } else {
            if (response.getCode().equals("SERVICE_UNAVAILABLE") || response.getCode().equals("SYSTEM_ERROR")) {
                hideWaitDialog();
                IntentUtil.showIntentSysError(context, response.getDesc());
            } else if (response.getCode().equals("NEED_UPLOAD")) {
                hideWaitDialog();
                if (response.getImages() != null && response.getImages().size() > 0)
                    IntentUtil.jumpImageUploadActivityWithSource(context, response, orderResponse);
                else IntentUtil.showIntentSysError(context, "影像信息为空");
            } else {
                verifySource = Contacts.intentVerifySource;
                fetchOrderDetail(orderResponse.getOrder());
            }
        }
    }

    /**
     * Handles the reply to upLoadFileName. Besides the upload and system-error cases,
     * CARIMAGE_DEFECT shows the desc in a one-button dialog and goes no further.
     */
    public final void handleVerifyForFileName(VerifyResponse response) {
        if (response.isSuccess()) {
            hideWaitDialog();
            if (orderResponse != null)
                verifySuccess(orderResponse.getIsEnquiry(), orderResponse.getOrder(), response);
        } else {
            if (response.getCode().equals("NEED_UPLOAD")) {
                hideWaitDialog();
                if (response.getImages() != null && response.getImages().size() > 0)
                    IntentUtil.jumpImageUploadActivityWithSource(context, response, orderResponse);
                else IntentUtil.showIntentSysError(context, "影像信息为空");
            } else if (response.getCode().equals("SERVICE_UNAVAILABLE") || response.getCode().equals("SYSTEM_ERROR")) {
                hideWaitDialog();
                IntentUtil.showIntentSysError(context, response.getDesc());
            } else if (response.getCode().equals("CARIMAGE_DEFECT")) {
                hideWaitDialog();
                DialogTool.createOneBtnErrorStyleOne(context,
                        2, "hint",
                        response.getDesc(), "确定", view -> ((Dialog) view.getTag()).dismiss());
            } else {
                verifySource = Contacts.intentVerifySource;
                fetchOrderDetail(orderResponse.getOrder());
            }
        }
    }

    /**
     * The detail screen receives verifySource, so it knows whether the quote flow or the verify
     * flow led there.
     */
    public final void handleOrderDetail(OrderDetailsResponse response) {
        if (response.isSuccess()) {
            IntentUtil.jumpOrderDetailIntent(context, response, verifySource);
        } else {
            showSysError(response.getDesc());
        }
    }

    /**
     * Submit and verify errors also close their own code dialogs; the transfer, submit-verify and
     * file-name errors only hide the wait dialog and toast.
     */
    public final void handleSubmitError(ApiException e) {
        hideWaitDialog();
        dismissCodeDialog();
        T.showToast(e);
    }

    public final void handleTransError(ApiException e) {
        hideWaitDialog();
        T.showToast(e);
    }

    public final void handleVerifyError(ApiException e) {
        hideWaitDialog();
        dismissVerifyDialog();
        T.showToast(e);
    }

    public final void handleSubmitVerifyError(ApiException e) {
        hideWaitDialog();
        T.showToast(e);
    }

    public final void handleFileNameError(ApiException e) {
        hideWaitDialog();
        T.showToast(e);
    }

    /**
     * Unlike the other error handlers, this one opens the system-error screen instead of a toast,
     * and leaves the wait dialog to handleLoading.
     */
    public final void handleOrderDetailError(ApiException e) {
        showSysError(e.getDisplayMessage());
    }

    public final void handleLoading(Boolean show) {
        if (show) showWaitDialog();
        else hideWaitDialog();
    }

    public final void dismissCodeDialog() {
        if (codeDialog != null && codeDialog.isShowing()) codeDialog.dismiss();
    }

    public final void dismissVerifyDialog() {
        if (verifyDialog != null && verifyDialog.isShowing()) verifyDialog.dismiss();
    }

    /**
     * The three wait-dialog helpers do nothing when the context is not a UI.
     */
    public final void showWaitDialog() {
        if (context instanceof UI) ((UI) context).showWaitDialog();
    }

    public final void hideWaitDialog() {
        if (context instanceof UI) ((UI) context).hideWaitDialog();
    }

    public final void showWaitDialogWithMessages(String[] messages) {
        if (context instanceof UI) ((UI) context).showWaitDialog(messages);
    }

    public final void showSysError(String msg) {
        IntentUtil.showIntentSysError(context, msg);
    }

    /**
     * The token comes from SpUtils and the order id is passed as given, along with a fixed third
     * argument of 3. The reply arrives in handleOrderDetail.
     */
    public final void fetchOrderDetail(String order) {
        viewModel.getOrderDetail(SpUtils.getInstance().getToken(), order, 3);
    }

    public OrderDetailsResponse getResponse() { return orderResponse; }

    /**
     * Writes the four code values onto orderResponse, builds the parameters with hebao, and sends
     * the verify request, whose reply comes to handleVerifyForQuote. verify() passes four empty
     * strings for a first try with no codes.
     */
    public void gotoVerify(String biVerification,
                           String biVerificationKey,
                           String ciVerification,
                           String ciVerificationKey) {
        orderResponse.setBiVerification(biVerification);
        orderResponse.setBiVerificationKey(biVerificationKey);
        orderResponse.setCiVerification(ciVerification);
        orderResponse.setCiVerificationKey(ciVerificationKey);
        Map<String, Object> map = QuoteAndVerifyRequestParmsUtil.hebao(orderResponse);
        viewModel.verify(map);
    }

    /**
     * Resubmits the quote with empty codes behind a wait dialog showing the two hint strings.
     */
    public void quoteAgain() {
        showWaitDialogWithMessages(new String[]{
                UIUtils.getString(R.string.verty_hint1),
                UIUtils.getString(R.string.verty_hint2)
        });
        quoteForOrder("", "", "", "");
    }

    /**
     * Marks the order with isEnquiry 1, stores the codes, builds the parameters with
     * Quote(orderResponse, true), and sends the request, whose reply comes to handleSubmitOrder.
     */
    public void quoteForOrder(String biVerification,
                              String biVerificationKey,
                              String ciVerification,
                              String ciVerificationKey) {
        orderResponse.setIsEnquiry(1);
        orderResponse.setBiVerification(biVerification);
        orderResponse.setBiVerificationKey(biVerificationKey);
        orderResponse.setCiVerification(ciVerification);
        orderResponse.setCiVerificationKey(ciVerificationKey);
        Map<String, Object> map = QuoteAndVerifyRequestParmsUtil.Quote(orderResponse, true);
        viewModel.quotedAgain(map);
    }

    public void setResponse(OrderDetailsResponse orderResponse) { this.orderResponse = orderResponse; }
    /**
     * Requires orderResponse to be set already.
     */
    public void setUsers(List<User> users) { orderResponse.setUsers(users); }

    /**
     * showLoading false skips the wait dialog, while handleSubmitVerify still hides it when the
     * reply arrives.
     */
    public void submitVerify(boolean showLoading) {
        if (showLoading) showWaitDialogWithMessages(new String[]{
                UIUtils.getString(R.string.verty_hint1),
                UIUtils.getString(R.string.verty_hint2)
        });
        Map<String, Object> map = QuoteAndVerifyRequestParmsUtil.submitHebao(orderResponse);
        viewModel.submitVerify(map);
    }

    /**
     * Requests the proposal transfer for orderResponse; the reply comes to handleTransProposal.
     */
    public void transferToPolicy() {
        showWaitDialogWithMessages(new String[]{
                UIUtils.getString(R.string.verty_hint1),
                UIUtils.getString(R.string.verty_hint2)
        });
        Map<String, Object> map = QuoteAndVerifyRequestParmsUtil.quoteTransProposal(orderResponse);
        viewModel.quoteTrans(map);
    }

    /**
     * Sends the file names with the order, process number and company code. No wait dialog is
     * shown here; the reply comes to handleVerifyForFileName.
     */
    public void upLoadFileName(String fileNames) {
        viewModel.upLoadFileNameForPa(SpUtils.getInstance().getToken(),
                orderResponse.getOrder(),
                orderResponse.getProcessNo(),
                orderResponse.getCompanyCode(),
                fileNames);
    }

    public void verify() {
        showWaitDialogWithMessages(new String[]{
                UIUtils.getString(R.string.verty_hint1),
                UIUtils.getString(R.string.verty_hint2)
        });
        gotoVerify("", "", "", "");
    }

    /**
     * The text is the server's znDesc when it is non-empty; otherwise a local string, the enquiry
     * text for isEnquiry 0 and the issuance text for any other value. Only 0 and 1 open a dialog.
     * For example, isEnquiry 1 with an empty znDesc gives the local issuance text in the
     * two-button pay dialog.
     */
    public void verifySuccess(int isEnquiry, String order, VerifyResponse response) {
        String znDesc = !TextUtils.isEmpty(response.getZnDesc())
                ? response.getZnDesc()
                : (isEnquiry == 0 ? UIUtils.getString(R.string.quote_success_xunjia)
                                  : UIUtils.getString(R.string.quote_success_chudan));
        // Enquiry only: the one button returns to the order list.
        if (isEnquiry == 0) {
            DialogTool.createOneBtnErrorStyleOne(context,
                    2, "hint",
                    znDesc, "返回订单列表",
                    view -> onDismissOrderList(view));
        } else if (isEnquiry == 1) {
            // With a server message, a single confirm button opens the order detail. Without one,
            // "pay later" goes to the order list and "pay now" opens the order detail.
            if (!TextUtils.isEmpty(response.getZnDesc())) {
                DialogTool.createOneBtnErrorStyleOne(context,
                        2, "hint",
                        znDesc, "确定",
                        view -> onConfirmClicked(order, view));
            } else {
                DialogTool.createTwoButErrorStyleOne(context,
                        4, "hint",
                        false, znDesc, "暂不支付", "立即支付",
                        view -> openOrderListAlt(view),
                        view -> openOrderDetail(order, view));
            }
        }
    }

    /**
     * Fetches the detail under the verify source, then closes the dialog held in the button's tag.
     * This is the same sequence as onConfirmClicked.
     */
    public final void openOrderDetail(String order, View view) {
        verifySource = Contacts.intentVerifySource;
        fetchOrderDetail(order);
        ((Dialog) view.getTag()).dismiss();
    }

    /**
     * Opens the main activity with KEY set to "order", then closes the dialog held in the button's
     * tag. onDismissOrderList does the same.
     */
    public final void openOrderListAlt(View view) {
        TheRouter.build("http://therouter.com/app/MainActivity")
                .withString("KEY", "order")
                .navigation(context);
        ((Dialog) view.getTag()).dismiss();
    }

    public final void onConfirmClicked(String order, View view) {
        verifySource = Contacts.intentVerifySource;
        fetchOrderDetail(order);
        ((Dialog) view.getTag()).dismiss();
    }

    public final void onDismissOrderList(View view) {
        TheRouter.build("http://therouter.com/app/MainActivity")
                .withString("KEY", "order")
                .navigation(context);
        ((Dialog) view.getTag()).dismiss();
    }

    /**
     * The host is notified first, then the quote is resubmitted, and only then is the name dialog
     * closed.
     */
    public final void onDriverNameConfirmed(SubmitOrderResponse response, View v) {
        if (listener != null) listener.checkDriverNameCallBack(response);
        quoteAgain();
        if (driverNameDialog != null) driverNameDialog.dismiss();
    }

    /**
     * Lets the host process the open code dialog, then resubmits with the entered codes. The
     * dialog is left open, so handleSubmitOrder can refresh it with new codes or dismiss it.
     */
    public final DialogCode.checkBxCodeListener quoteCodeListener = new DialogCode.checkBxCodeListener() {
        @Override
        public void onCheckBtn(String biVerification, String biVerificationKey, String ciVerification, String ciVerificationKey) {
            if (listener != null)
                listener.processDialogForCheckCodeAndSuggestModel(orderResponse.getOrder(), ProcessImages.TRANS_CHECK_CODE, codeDialog);
            quoteForOrder(biVerification, biVerificationKey, ciVerification, ciVerificationKey);
        }
    };

    /**
     * Same as quoteCodeListener, but it retries the verify request through gotoVerify and works on
     * verifyDialog.
     */
    public final DialogCode.checkBxCodeListener verifyCodeListener = new DialogCode.checkBxCodeListener() {
        @Override
        public void onCheckBtn(String biVerification, String biVerificationKey, String ciVerification, String ciVerificationKey) {
            if (listener != null)
                listener.processDialogForCheckCodeAndSuggestModel(orderResponse.getOrder(), ProcessImages.TRANS_CHECK_CODE, verifyDialog);
            gotoVerify(biVerification, biVerificationKey, ciVerification, ciVerificationKey);
        }
    };
}
