/*
 * Static helpers that build and show the insurance app's dialogs. Every create* method first calls
 * createDialog with a type constant, which returns null unless the context is a live Activity; it
 * then picks the dialog's layout, makes it non-cancelable and sizes its width against the screen.
 * The builder then fills the views, which must exist in the layout chosen for that type, and wires
 * the buttons. It shows the dialog only while the Activity is not finishing, and returns it either
 * way. Where the caller supplies the click listener, the clicked view's tag holds the Dialog, so
 * the listener can dismiss it.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.utils.ActivityTool;
import com.gartevio.shengdachexian1.base.bean.Msg;

public class DialogInsuranceTool {
    /**
     * Type keys that createDialog switches on; each selects one layout and one width ratio, so a
     * builder must be passed the type whose layout holds the views it looks up.
     */
    public static final int DIALOG_ONEBUTTON_XZ_MSG = 5;
    public static final int DIALOG_TWOBUTTON_SHARE = 6;//分享按钮
    public static final int DIALOG_PHONE_HELP = 7;//弹框帮助
    public static final int DIALOG_CAR_VERIFY_ERROR = 8;//车辆信息验证不通过弹窗
    public static final int DIALOG_TAIPING_REPEAT = 10;//太平重复投保
    public static final int DIALOG_PAICPAY = 11;//平安支付短信
    public static final int DIALOG_MESSAGE = 12;//消息弹窗
    public static final int DIALOG_VERSION_UPDATE = 13;

    /**
     * The width is the screen width in pixels times ratio, cast to int so the fraction is dropped:
     * for example, 1080 px times 0.5 gives 540. The height stays as the dialog theme sets it. The
     * window must not be null; the callers check this before calling.
     */
    public static void setDialogWidthByScreenRatio(double ratio, Dialog dialog, Context context) {

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * ratio);
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * Expects a type whose layout contains tv_car and btn_ok. The OK button only dismisses the
     * dialog, so no caller callback runs.
     */
    public static Dialog createCarDialog(Context context, int dialogType) {
        final Dialog dialog = createDialog(context, dialogType);
        if (dialog == null || dialog.getWindow() == null)
            return dialog;
        TextView tv_car = dialog.findViewById(R.id.tv_car);
        String source = "请确认该车车辆信息是否正确或是否已过户。";
        SpannableStringBuilder ssb = new SpannableStringBuilder(source);
        // Span indices 5 to 19 cover the source text after its first five characters, up to but
        // not including the final full stop; the colour and bold spans use the same range.
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.example.common.R.color.black_deep)), 5, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 5, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//字体加粗
        tv_car.setText(ssb);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog is returned even when it is not shown, so the caller can still hold a
        // reference to it.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Returns null when the context is not an Activity or is finishing. It returns the bare dialog
     * when the window is null, and a dialog with no layout and default width when the type matches
     * no case. Callers therefore test for both null and a null window.
     */
    public static Dialog createDialog(Context context, int dialogType) {
        if (!ActivityTool.isActivity(context) || ((Activity) context).isFinishing()) {
            return null;
        }

        // Every dialog here uses the same full-height theme. Only the layout and the width ratio
        // differ per type.
        Dialog dialog = new Dialog(context, com.example.common.R.style.FullHeightDialogTheme);
        if (dialog.getWindow() == null)
            return dialog;
        switch (dialogType) {
            case DIALOG_ONEBUTTON_XZ_MSG: {
                dialog.getWindow().setContentView(R.layout.dialog_onebutton_xz);
                // Every listed type turns off back-key cancelling, so each layout's own buttons
                // are the only way to close the dialog.
                dialog.setCancelable(false);
                setDialogWidthByScreenRatio(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
            }
            break;
            case DIALOG_TWOBUTTON_SHARE: {
                dialog.getWindow().setContentView(R.layout.dialog_share_twobutton);
                dialog.setCancelable(false);
                setDialogWidthByScreenRatio(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
            }
            break;
            case DIALOG_PHONE_HELP: {
                dialog.getWindow().setContentView(R.layout.dialog_phone_help);
                dialog.setCancelable(false);
                setDialogWidthByScreenRatio(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
            }
            break;
            case DIALOG_CAR_VERIFY_ERROR: {
                dialog.getWindow().setContentView(R.layout.dialog_car_verify);
                dialog.setCancelable(false);
                setDialogWidthByScreenRatio(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
            }
            break;
            case DIALOG_TAIPING_REPEAT: {
                dialog.getWindow().setContentView(R.layout.dialog_taiping_repeat);
                dialog.setCancelable(false);
                setDialogWidthByScreenRatio(Contacts.DIALOG_WIDTH_NORMAL_NINE, dialog, context);
            }
            break;
            case DIALOG_PAICPAY: {
                dialog.getWindow().setContentView(R.layout.dialog_paic_pay);
                dialog.setCancelable(false);
                setDialogWidthByScreenRatio(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
            }
            break;
            case DIALOG_MESSAGE: {
                dialog.getWindow().setContentView(R.layout.dialog_jpmessage);
                dialog.setCancelable(false);
                setDialogWidthByScreenRatio(Contacts.DIALOG_WIDTH_NORMAL_EIGHT, dialog, context);
            }
            break;
            case DIALOG_VERSION_UPDATE: {
                dialog.getWindow().setContentView(R.layout.dialog_onebutton_new);
                dialog.setCancelable(false);
                setDialogWidthByScreenRatio(Contacts.DIALOG_WIDTH_FULL, dialog, context);
            }
            break;
        }
        return dialog;
    }

    /**
     * Expects the DIALOG_MESSAGE style layout, with title, content and btn_ok. A null or empty
     * title or message shows as empty text. The caller's listener is the only handler on the
     * button, so the listener itself must dismiss the dialog.
     */
    public static Dialog createMessage(Context context, int dialogType, int gravity, Msg msg, String btnContent, View.OnClickListener listener) {
        Dialog dialog = createDialog(context, dialogType);
        if (dialog == null || dialog.getWindow() == null)
            return dialog;
        //标题
        TextView titleTv = dialog.findViewById(R.id.title);
        //内容
        TextView contentTv = dialog.findViewById(R.id.content);
        //确定按钮
        TextView btn_ok = dialog.findViewById(R.id.btn_ok);

        titleTv.setText(TextUtils.isEmpty(msg.getTitle()) ? "" : msg.getTitle());
        contentTv.setText(!TextUtils.isEmpty(msg.getMsg()) ? msg.getMsg() : "");
        // gravity applies only to the content text, letting callers left-align or centre long
        // messages.
        contentTv.setGravity(gravity);
        btn_ok.setText(btnContent);
        btn_ok.setOnClickListener(listener);
        // The tag lets the shared listener reach this dialog via view.getTag() and dismiss it.
        btn_ok.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Same flow as createMessage, but with no title; msg is set as given, with no empty-string
     * fallback.
     */
    public static Dialog createOneButtonNew(Context context, int dialogType, String msg, View.OnClickListener listener) {
        Dialog dialog = createDialog(context, dialogType);
        if (dialog == null || dialog.getWindow() == null)
            return dialog;
        //内容
        TextView contentTv = dialog.findViewById(R.id.content);
        //确定按钮
        TextView btn_ok = dialog.findViewById(R.id.btn_ok);

        contentTv.setText(msg);
        btn_ok.setOnClickListener(listener);
        btn_ok.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The spannable is shown as is, so the caller keeps any colours or styles it set. The confirm
     * view only dismisses.
     */
    public static Dialog createOneButtonXZDialog(Context context, int dialogType, SpannableStringBuilder spannableStringBuilder) {
        final Dialog dialog = createDialog(context, dialogType);
        if (dialog == null || dialog.getWindow() == null)
            return dialog;
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        tv_msg.setText(spannableStringBuilder);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Picks the image and headline from isSuccess. A success shows a fixed notice, and a failure
     * shows failText. The close icon dismisses by itself, while btn_upload runs the caller's
     * listener with the dialog in its tag.
     */
    public static Dialog createPAICPayStatusDialog(Context context, int dialogType, boolean isSuccess, String failText, View.OnClickListener listener) {
        Dialog dialog = createDialog(context, dialogType);
        if (dialog == null || dialog.getWindow() == null)
            return dialog;
        TextView tv_type = dialog.findViewById(R.id.tv_type);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        Button btn_ok = dialog.findViewById(R.id.btn_upload);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        ImageView iv_picture = dialog.findViewById(R.id.iv_picture);
        if (isSuccess) {
            iv_picture.setImageResource(R.mipmap.chenggong);
            tv_type.setText("支付短信发送成功");
            tv_content.setText("温馨提示：发送任务预计在几分钟内发出，请勿重复发送。短信支付链接有效期为24小时，请及时支付。");
        } else {
            iv_picture.setImageResource(R.mipmap.shibai);
            tv_type.setText("支付短信发送失败");
            tv_content.setText(failText);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(listener);
        btn_ok.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /*弹框帮助*/
    public static Dialog createPhoneHelpDialog(Context context, int dialogType, String title, String content, String btnContent, boolean isShowCvv
    ) {
        final Dialog dialog = createDialog(context, dialogType);
        if (dialog == null || dialog.getWindow() == null)
            return dialog;
        //标题
        TextView title_content = dialog.findViewById(R.id.tv_title);
        //内容
        TextView base_content = dialog.findViewById(R.id.tv_content);
        TextView btn_ok = dialog.findViewById(R.id.tv_ok);
        ImageView iv_cww = dialog.findViewById(R.id.iv_Cww);

        // isShowCvv decides whether the iv_Cww image is laid out; GONE also frees its space.
        if (isShowCvv) {
            iv_cww.setVisibility(View.VISIBLE);
        } else {
            iv_cww.setVisibility(View.GONE);
        }
        title_content.setText(title);
        base_content.setText(content);
        btn_ok.setText(btnContent);
        // The OK view only dismisses, so this help dialog reports nothing back to the caller.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /*重复投保时起保时间变更弹窗*/
    public static Dialog createTimeChangeDialog(Context context, int dialogType, String carNum, boolean isCommercial, boolean isCompulsory, String ciStartTime,
                                                String biStartTime, String ciSelectStartTime, String biSelectStartTime,
                                                View.OnClickListener listener) {
        // Time strings go through DateUtils.strTostrYMDH before display. carNum is inserted at the
        // %s after the leading asterisk.
        final Dialog dialog = createDialog(context, dialogType);
        if (dialog == null || dialog.getWindow() == null)
            return dialog;
        TextView dialog_text = dialog.findViewById(R.id.tv_text);
        View ll_jq = dialog.findViewById(R.id.ll_ci);
        View ll_sy = dialog.findViewById(R.id.ll_bi);
        TextView tvCiStartTime = dialog.findViewById(R.id.tv_ciStartTime);
        TextView tvCiSelectStartTime = dialog.findViewById(R.id.tv_ciSelectStartTime);
        TextView tvBiStartTime = dialog.findViewById(R.id.tv_biStartTime);
        TextView tvBiSelectStartTime = dialog.findViewById(R.id.tv_biSelectStartTime);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        // With both flags set, both rows are shown. isCommercial alone shows only the ll_bi row, and
        // isCompulsory alone only the ll_ci row. With neither flag set, the text and rows stay as the
        // layout defines them.
        if (isCommercial && isCompulsory) {
            dialog_text.setText(String.format("*%s检测到您交强险、商业险已重复投保，并已为您重新设置了起保时间", carNum));
            ll_jq.setVisibility(View.VISIBLE);
            ll_sy.setVisibility(View.VISIBLE);
            tvCiStartTime.setText(DateUtils.strTostrYMDH(ciStartTime));
            tvCiSelectStartTime.setText(DateUtils.strTostrYMDH(ciSelectStartTime));
            tvBiStartTime.setText(DateUtils.strTostrYMDH(biStartTime));
            tvBiSelectStartTime.setText(DateUtils.strTostrYMDH(biSelectStartTime));
        } else if (isCommercial && !isCompulsory) {
            dialog_text.setText(String.format("*%s检测到您商业险已重复投保，并已为您重新设置了起保时间", carNum));
            ll_jq.setVisibility(View.GONE);
            ll_sy.setVisibility(View.VISIBLE);
            tvBiStartTime.setText(DateUtils.strTostrYMDH(biStartTime));
            tvBiSelectStartTime.setText(DateUtils.strTostrYMDH(biSelectStartTime));
        } else if (!isCommercial && isCompulsory) {
            dialog_text.setText(String.format("*%s检测到您交强险已重复投保，并已为您重新设置了起保时间", carNum));
            ll_jq.setVisibility(View.VISIBLE);
            ll_sy.setVisibility(View.GONE);
            tvCiStartTime.setText(DateUtils.strTostrYMDH(ciStartTime));
            tvCiSelectStartTime.setText(DateUtils.strTostrYMDH(ciSelectStartTime));
        }
        // The caller's listener must dismiss the dialog through the tag, because nothing else here
        // closes it.
        btnOk.setOnClickListener(listener);
        btnOk.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Both buttons close the dialog themselves. OK first runs the caller's listener, which
     * receives the OK view tagged with the dialog, while the dialog and its EditText still exist.
     */
    public static Dialog createTwoButtonShareDialog(Context context, int dialogType, String content, View.OnClickListener listener) {
        final Dialog dialog = createDialog(context, dialogType);
        if (dialog == null || dialog.getWindow() == null)
            return dialog;
        // The field is filled only when there is content. Otherwise it keeps whatever the layout
        // defines.
        if (!TextUtils.isEmpty(content)) {
            EditText et_content = dialog.findViewById(R.id.et_content);
            et_content.setText(content);
            // Puts the cursor after the last character so the user appends to the prefilled text.
            et_content.setSelection(et_content.getText().length());
        }
        TextView okBtn = dialog.findViewById(R.id.tv_ok);
        TextView cancelTv = dialog.findViewById(R.id.tv_cancel);
        okBtn.setTag(dialog);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                // The keyboard is hidden with the dialog window's token before dismiss, while that
                // window is still attached.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        // Cancel skips the caller's listener and only hides the keyboard and dismisses.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Builds a one-button dialog through DialogTool rather than createDialog. When showVin is
     * present, the entered VIN is highlighted in blue inside the fixed prompt.
     */
    public static void showVinError(Context context, String showVin, View.OnClickListener listener) {
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append("车架号校验不通过，可能有误，请核实您输入的");
        // start marks where the VIN begins, so the colour span covers only the appended VIN. With
        // an empty VIN, no span is added and the two fixed texts join directly.
        int start = message.length();
        if (!TextUtils.isEmpty(showVin)) {
            message.append(showVin);
            message.setSpan(new ForegroundColorSpan(UIUtils.getColor(com.example.common.R.color.c_2E81F4)),
                    start, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        message.append("是否需要修改");
        // The click handler runs the caller's listener first, then casts the clicked view's tag to
        // Dialog and dismisses it.
        DialogTool.createOneBtnErrorStyleThree(context, DialogTool.DIALOG_ONEBUTTON_TITLE, "校验提示",  true , message , Gravity.START, com.example.common.R.color.c_333333, "无需修改", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                ((Dialog) view.getTag()).dismiss();
            }
        });
    }
}
