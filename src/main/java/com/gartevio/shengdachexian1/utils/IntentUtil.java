/*
 * Static helpers that start the app's screens and show DialogTool prompts whose buttons dismiss
 * the dialog and then navigate. Order data travels under the Contacts.detailResponse extra. The
 * overloads funnel into showIntent(Context, Class, OrderDetailsResponse): a submit result or
 * submit parameters are first wrapped in a fresh OrderDetailsResponse, and a verify result's image
 * list is first copied into the given order by mergeImages. Every return to the main screen goes
 * through toMain, which reuses a main instance already in the task instead of stacking a new one.
 * The image-upload screen is chosen on each call from ApiConfigManager.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.gartevio.shengdachexian1.activity.PicUploadFileActivity;
import com.gartevio.shengdachexian1.activity.PicUploadFileActivityWithOss;
import com.gartevio.shengdachexian1.activity.PreviewFileActivity;
import com.gartevio.shengdachexian1.activity.TransferInsurancePolicyActivity;
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.activity.order.QuoteCarInfoActivity;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.QuoteTransProposalResponse;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.base.response.VerifyResponse;
import com.gartevio.shengdachexian1.ui.MainActivity;

/**
 * 界面跳转
 */
public class IntentUtil {

    /**
     * 核保流程进入影像上传时的来源，上传页返回时回到订单列表
     */
    public static final String SOURCE_VERIFY = "hebao";

    // region 普通跳转

    public static void showIntent(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 携带订单详情（Contacts.detailResponse）
     */
    public static void showIntent(Context context, Class<?> cls, OrderDetailsResponse response) {
        Intent intent = new Intent(context, cls);
        // The response object goes into the intent as is; a null response still starts the screen,
        // with a null extra.
        intent.putExtra(Contacts.detailResponse, response);
        context.startActivity(intent);
    }

    /**
     * 报价结果转为订单详情后携带
     */
    public static void showIntent(Context context, Class<?> cls, SubmitOrderResponse response) {
        // The wrapper is built even when response is null, so the target always gets a non-null
        // OrderDetailsResponse, which may be empty.
        OrderDetailsResponse detailsResponse = new OrderDetailsResponse();
        if (response != null) {
            detailsResponse.setSubmitOrderResponse(response);
        }
        showIntent(context, cls, detailsResponse);
    }

    /**
     * 核保返回需要补传的影像时，影像列表并入订单详情后携带
     */
    public static void showIntent(Context context, Class<?> cls, VerifyResponse verifyResponse, OrderDetailsResponse response) {
        // This changes the caller's response object in place, so the caller sees the merged images
        // after the jump too.
        mergeImages(verifyResponse, response);
        showIntent(context, cls, response);
    }

    /**
     * 打开网页
     *
     * @param showShare 是否显示分享按钮
     */
    public static void showIntent(Context context, String url, String title, boolean showShare) {
        // The same title is used as the page title and as the share title.
        PreviewFileActivity.startActivity(context, PreviewBuilder.with()
                .setTitle(title)
                .setShareTitle(title)
                .setFileUrl(url)
                .setShowShare(showShare)
                .build());
    }

    /**
     * 打开产品链接
     */
    public static void showDialogIntent(Context context, String url, String title, boolean showShare) {
        // Behaves exactly like showIntent(context, url, title, showShare), with no dialog
        // involved.
        showIntent(context, url, title, showShare);
    }

    // endregion

    // region 首页 / 订单列表

    private static void toMain(Context context, Class<?> mainClass, String key) {
        // The "KEY" extra carries "main" or "order", depending on which dialog button called this.
        Intent intent = new Intent(context, mainClass);
        intent.putExtra("KEY", key);
        // CLEAR_TOP with SINGLE_TOP: if mainClass is already in the task, the activities above it
        // are closed and the existing instance gets the intent in onNewIntent instead of being
        // recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * DialogTool hands the clicked view to the callback, and the dialog is taken from that view's
     * tag. If the tag is not a Dialog nothing is dismissed, but the caller's navigation still
     * runs.
     */
    private static void dismiss(View view) {
        if (view.getTag() instanceof Dialog) {
            ((Dialog) view.getTag()).dismiss();
        }
    }

    /**
     * 系统错误：提示后返回首页
     */
    public static void showIntentSysError(Context context, String msg) {
        // Defaults the return target to MainActivity. The overload below lets other entry screens
        // pass their own main class.
        showIntentSysError(context, MainActivity.class, msg);
    }

    /**
     * 系统错误：提示后返回首页
     */
    public static void showIntentSysError(Context context, Class<?> mainClass, String msg) {
        DialogTool.createOneBtnErrorStyleOne(context, DialogTool.DIALOG_ONEBUTTON_TITLE, "error", msg, "返回首页", view -> {
            // Dismiss before navigating so the dialog does not outlive its button's action.
            dismiss(view);
            toMain(context, mainClass, "main");
        });
    }

    /**
     * 报价未成功（订单已生成）：查看订单或返回首页
     */
    public static void showIntentOrderOrMain(Context context, String msg) {
        showIntentOrderOrMain(context, MainActivity.class, msg);
    }

    /**
     * 报价未成功（订单已生成）：查看订单或返回首页
     */
    public static void showIntentOrderOrMain(Context context, Class<?> mainClass, String msg) {
        DialogTool.createTwoButErrorStyleOne(context, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false, msg,
                "返回首页", "查看订单",
                view -> {
                    dismiss(view);
                    toMain(context, mainClass, "main");
                }, view -> {
                    dismiss(view);
                    // Same target as the other button, but "order" in the KEY extra instead of
                    // "main".
                    toMain(context, mainClass, "order");
                });
    }

    /**
     * 报价错误（可在当前页修改后重试）：只提示
     */
    public static void showQuoteError(Context context, String msg) {
        // Only dismisses, with no navigation, so the user stays on the current page and can edit
        // and retry.
        DialogTool.createOneBtnErrorStyleOne(context, DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", msg, "确定", IntentUtil::dismiss);
    }

    /**
     * 提示后返回订单列表
     */
    public static void showIntentOrderList(Context context, Class<?> mainClass, String title, String okText, String msg) {
        DialogTool.createOneBtnErrorStyleOne(context, DialogTool.DIALOG_ONEBUTTON_TITLE, title, msg, okText, view -> {
            dismiss(view);
            toMain(context, mainClass, "order");
        });
    }

    /**
     * 核保通过：返回订单列表或进入订单详情去支付
     */
    public static void showIntentOrderOrPay(Context context, Class<?> mainClass, Class<?> detailClass,
                                           VerifyResponse verifyResponse, OrderDetailsResponse response) {
        // A null verifyResponse gives an empty message rather than a failure.
        String msg = verifyResponse != null ? verifyResponse.getDesc() : "";
        DialogTool.createTwoButErrorStyleOne(context, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false, msg,
                "返回订单列表", "去支付",
                view -> {
                    dismiss(view);
                    toMain(context, mainClass, "order");
                }, view -> {
                    dismiss(view);
                    Intent intent = new Intent(context, detailClass);
                    intent.putExtra(Contacts.detailResponse, response);
                    // The source is written under detailSource here, whereas the verify-driven
                    // upload jump uses SOURCE_VERIFY under the same key.
                    intent.putExtra(Contacts.detailSource, Contacts.intentVerifySource);
                    context.startActivity(intent);
                });
    }

    // endregion

    // region 订单流程

    /**
     * 订单详情
     *
     * @param source 详情来源（Contacts.intentOrderListSource 等）
     */
    public static void jumpOrderDetailIntent(Context context, OrderDetailsResponse response, String source) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(Contacts.detailResponse, response);
        intent.putExtra(Contacts.detailSource, source);
        context.startActivity(intent);
    }

    private static Class<?> imageUploadActivity() {
        // Checked at each jump, so a change to the upload setting applies from the next navigation
        // on.
        return ApiConfigManager.INSTANCE.isOssUpload() ? PicUploadFileActivityWithOss.class : PicUploadFileActivity.class;
    }

    /**
     * 影像上传（按配置选择 OSS 或本地上传）
     */
    public static void jumpImageUploadActivity(Context context, OrderDetailsResponse response) {
        showIntent(context, imageUploadActivity(), response);
    }

    /**
     * 核保要求补传影像：影像列表并入订单，返回时回到订单列表
     */
    public static void jumpImageUploadActivityWithSource(Context context, VerifyResponse verifyResponse, OrderDetailsResponse response) {
        // Images are merged before the intent is built, so the upload screen receives them inside
        // the response extra.
        mergeImages(verifyResponse, response);
        Intent intent = new Intent(context, imageUploadActivity());
        intent.putExtra(Contacts.detailResponse, response);
        intent.putExtra(Contacts.detailSource, SOURCE_VERIFY);
        context.startActivity(intent);
    }

    private static void mergeImages(VerifyResponse verifyResponse, OrderDetailsResponse response) {
        // Only a non-empty image list replaces the order's images. A null or empty list leaves the
        // existing images untouched, and a null order is skipped.
        if (verifyResponse != null && response != null
                && verifyResponse.getImages() != null && !verifyResponse.getImages().isEmpty()) {
            response.setImages(verifyResponse.getImages());
        }
    }

    /**
     * 邀请代理
     */
    public static void jumpInvateAgent(Context context, Class<?> cls) {
        // Plain launch with no extras.
        showIntent(context, cls);
    }

    /**
     * 客户信息页，报价参数转为订单详情后携带
     */
    public static void jumpCustomerInfoActivity(Context context, Class<?> cls, SubmitOrder submitOrder) {
        OrderDetailsResponse response = new OrderDetailsResponse();
        if (submitOrder != null) {
            // The submit parameters are stored inside the detail object so the customer-info
            // screen reads everything from the same extra.
            response.setSubmitInfo(submitOrder);
        }
        showIntent(context, cls, response);
    }

    /**
     * 转投保单：投保单号写入订单后进入投保单页
     */
    public static void jumpTransProposalActivity(Context context, QuoteTransProposalResponse proposal, OrderDetailsResponse response) {
        // The policy numbers are copied only when both objects exist. Otherwise the response is
        // passed on unchanged, possibly null.
        if (proposal != null && response != null) {
            response.setBiTbPolicyNo(proposal.getBiTbPolicyNo());
            response.setCiTbPolicyNo(proposal.getCiTbPolicyNo());
        }
        Intent intent = new Intent(context, TransferInsurancePolicyActivity.class);
        intent.putExtra(Contacts.detailResponse, response);
        // This screen reads its source from Contacts.intentSource, not Contacts.detailSource.
        intent.putExtra(Contacts.intentSource, Contacts.intentVerifySource);
        context.startActivity(intent);
    }

    /**
     * 车辆信息不全时进入车辆信息页
     *
     * @param finishCurrent 是否关闭当前页（报价流程中的页面由车辆信息页重新进入）
     */
    public static void IntentToCarInfo(Context context, OrderDetailsResponse response, boolean finishCurrent) {
        // The car-info screen is started before the current one is finished. finishCurrent is
        // ignored when the context is not an Activity.
        showIntent(context, QuoteCarInfoActivity.class, response);
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    // endregion
}
