/*
 * Builds, fills and shows the app's pop-up dialogs. createDialog is the one factory that all the
 * builders call. It refuses a context that is not an Activity or whose Activity is finishing, puts
 * the layout picked by a style constant into a full-height themed Dialog, makes it non-cancelable
 * and sets its width as a fraction of the screen through setWidth. Each create* builder then finds
 * views by id in that layout, sets text and listeners, and stores the Dialog as the tag of the
 * buttons it hands to callers so their listeners can close it with v.getTag(). It shows the dialog
 * only while the Activity is not finishing, so a style must be paired with a builder whose ids
 * exist in that style's layout.
 */
package com.gartevio.shengdachexian1.utils;

import com.example.mvvm.utils.ActivityTool;
import com.example.mvvm.utils.TextViewLinesUtil;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.CarInfo;
import com.gartevio.shengdachexian1.base.bean.Msg;

/**
 * 统一的dialog视图获取和处理类
 */
public class DialogTool {

    /**
     * Style id read by createDialog's switch; selects layout dialog_jc_twobutton. Each constant
     * here must have a matching case there, or the dialog gets no layout.
     */
    public static final int DIALOG_TWOBUTTON_NOTITLE = 1;//没有标题的两个按钮dialog(宽占比--0.85)

    /**
     * Selects dialog_onebutton_error; showResolveMoreToast pairs it with
     * createOneBtnErrorStyleOne, whose ids tv_title, tv_text, scrollView and btn_ok it expects.
     */
    public static final int DIALOG_ONEBUTTON_TITLE = 2;//只有确定按钮的dialog(宽占比--0.85)

    /**
     * Selects dialog_twobutton_error, the layout the two-button error builders with title mapping
     * and optional close icon look up.
     */
    public static final int DIALOG_TWOBUTTON_TITLE = 4;//大标题的两个按钮dialog(宽占比--0.85)

    /**
     * Selects dialog_onebutton_xz, the layout read by createOneButtonXZDialog for tv_msg and
     * tv_confirm.
     */
    public static final int DIALOG_ONEBUTTON_XZ_MSG = 5;  //一个确认按钮的提示框

    /**
     * Selects dialog_share_twobutton, whose et_content, tv_ok and tv_cancel are read by
     * createTwoButtonShareDialog.
     */
    public static final int DIALOG_TWOBUTTON_SHARE = 6;   //分享内容的dialog

    /**
     * Selects dialog_phone_help, filled by createPhoneHelpDialog.
     */
    public static final int DIALOG_PHONE_HELP = 7;//联系客服的dialog

    /**
     * Selects dialog_car_verify, filled by createCarDialog with the partly bold notice text.
     */
    public static final int DIALOG_CAR_VERIFY_ERROR = 8;//车辆信息确认的dialog

    /**
     * Selects dialog_cartype, filled by createCarCheckError from a CarInfo.
     */
    public static final int DIALOG_CAR_TYPE_ERROR = 9;//车型确认的dialog

    /**
     * Selects dialog_taiping_repeat and is the only style using DIALOG_WIDTH_NORMAL_NINE.
     */
    public static final int DIALOG_TAIPING_REPEAT = 10;//太平洋重复投保提示(宽占比--0.9)

    /**
     * Selects dialog_paic_pay, filled by createPAICPayStatusDialog.
     */
    public static final int DIALOG_PAICPAY = 11;//支付短信发送结果

    /**
     * Selects dialog_jpmessage and uses DIALOG_WIDTH_NORMAL_EIGHT; filled by createMessage.
     */
    public static final int DIALOG_MESSAGE = 12;  //消息详情弹框

    /**
     * Selects dialog_onebutton_new with DIALOG_WIDTH_FULL; filled by createOneButtonNew.
     */
    public static final int DIALOG_VERSION_UPDATE = 13;//版本更新框  (宽占比--1)


    /**
     * 根据类型创建dialog，context不是可用的Activity时返回null
     *
     * @param context
     * @param styleId
     * @return
     */
    public static Dialog createDialog(Context context, int styleId) {
        // Stays null on the first two early returns, which is how every builder below knows that
        // nothing can be shown.
        Dialog dialog = null;
        // A dialog needs an Activity window; any other context returns null, and the cast on the
        // next line is reached only once ActivityTool.isActivity has returned true.
        if (!ActivityTool.isActivity(context)) return dialog;
        // A finishing Activity should not get a new window, so no Dialog is built for it.
        if (((Activity) context).isFinishing()) {
            return dialog;
        }
        // Every style shares FullHeightDialogTheme; only the content layout and the width ratio
        // differ per case.
        dialog = new Dialog(context, com.example.common.R.style.FullHeightDialogTheme);
        // Without a window no layout or width can be set, so the bare Dialog is returned; this is
        // why each builder checks getWindow() again.
        if (dialog.getWindow() == null) {
            return dialog;
        }
        // Every case sets the layout on the window, then calls setCancelable(false) so the back
        // key and outside touches cannot close it, then fixes the width; only the buttons the
        // builders wire can close these dialogs.
        switch (styleId) {
            case DIALOG_TWOBUTTON_NOTITLE: {
                dialog.getWindow().setContentView(com.example.common.R.layout.dialog_jc_twobutton);
                dialog.setCancelable(false);
                // setWidth must run after setContentView here because the builders later read this
                // width back from the window attributes to measure message text.
                setWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
                break;
            }
            case DIALOG_ONEBUTTON_TITLE: {
                dialog.getWindow().setContentView(com.example.common.R.layout.dialog_onebutton_error);
                dialog.setCancelable(false);
                setWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
                break;
            }
            case DIALOG_TWOBUTTON_TITLE: {
                dialog.getWindow().setContentView(com.example.common.R.layout.dialog_twobutton_error);
                dialog.setCancelable(false);
                setWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
                break;
            }
            case DIALOG_ONEBUTTON_XZ_MSG: {
                dialog.getWindow().setContentView(R.layout.dialog_onebutton_xz);
                dialog.setCancelable(false);
                setWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
                break;
            }
            case DIALOG_TWOBUTTON_SHARE: {
                //分享样式的dialog
                dialog.getWindow().setContentView(R.layout.dialog_share_twobutton);
                dialog.setCancelable(false);
                setWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
                break;
            }
            case DIALOG_PHONE_HELP: {
                dialog.getWindow().setContentView(R.layout.dialog_phone_help);
                dialog.setCancelable(false);
                setWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
                break;
            }
            case DIALOG_CAR_VERIFY_ERROR: {
                dialog.getWindow().setContentView(R.layout.dialog_car_verify);
                dialog.setCancelable(false);
                setWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
                break;
            }
            case DIALOG_CAR_TYPE_ERROR: {
                dialog.getWindow().setContentView(R.layout.dialog_cartype);
                dialog.setCancelable(false);
                setWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
                break;
            }
            case DIALOG_TAIPING_REPEAT: {
                //太平洋重复投保时的保期弹框
                dialog.getWindow().setContentView(R.layout.dialog_taiping_repeat);
                dialog.setCancelable(false);
                setWidth(Contacts.DIALOG_WIDTH_NORMAL_NINE, dialog, context);
                break;
            }
            case DIALOG_PAICPAY: {
                //支付短信发送结果弹出框
                dialog.getWindow().setContentView(R.layout.dialog_paic_pay);
                dialog.setCancelable(false);
                setWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
                break;
            }
            case DIALOG_MESSAGE: {
                dialog.getWindow().setContentView(R.layout.dialog_jpmessage);
                dialog.setCancelable(false);
                setWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT, dialog, context);
                break;
            }
            case DIALOG_VERSION_UPDATE: {
                dialog.getWindow().setContentView(R.layout.dialog_onebutton_new);
                dialog.setCancelable(false);
                setWidth(Contacts.DIALOG_WIDTH_FULL, dialog, context);
                break;
            }
            // An unknown styleId leaves the Dialog with no content view and the theme's default
            // width, and it is still returned non-null, so later findViewById calls in a builder
            // return null.
            default:
                break;
        }
        return dialog;
    }

    /**
     * 弹窗宽度
     */
    private static void setWidth(double widthPro, Dialog dialog, Context context) {
        // Changes only the width of the window's layout params; height stays as the full-height
        // theme gives it.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Screen width in pixels times the ratio, truncated by the int cast; e.g. a
        // 1080-pixel-wide screen at 0.85 gives 918.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthPro);
        // setAttributes pushes the changed params to the window; it is called before show, so the
        // dialog opens at this width.
        window.setAttributes(lp);
    }

    /***
     * 带两个按钮的dialog，默认弹出dialog
     *
     * @param context
     * @param confirmBtnText
     * @param styleId
     * @param msg
     * @param okClickListener
     */
    public static Dialog createTwoButtonDialog(Context context, String confirmBtnText, int styleId,
                                               String msg, View.OnClickListener okClickListener, View.OnClickListener cancelClickListener) {
        // Null means the context cannot host a dialog; the null is passed straight back, so
        // callers must check it before use.
        Dialog dialog = createDialog(context, styleId);
        if (dialog == null) {
            return dialog;
        }
        // Covers the bare Dialog createDialog returns when there is no window; its views cannot be
        // looked up.
        if (dialog.getWindow() == null) {
            return dialog;
        }
        // A null or empty msg keeps whatever text the layout defines in tv_content.
        if (!TextUtils.isEmpty(msg)) { //如果内容不为空，设置内容信息
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            tvContent.setText(msg);
        }
        /**设置确定按钮的信息*/
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        // The chosen style's layout must contain btn_ok and btn_cancel; otherwise findViewById
        // returns null and the calls below throw.
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        // Both buttons carry the Dialog as tag so the caller's listeners, which receive only the
        // View, can close it with (Dialog) v.getTag().
        btn_ok.setTag(dialog);
        btn_ok.setText(confirmBtnText);
        btn_ok.setOnClickListener(okClickListener);
        // The cancel listener is the caller's own and this method adds no dismiss, so the dialog
        // stays open until that listener closes it.
        btn_cancel.setOnClickListener(cancelClickListener);
        btn_cancel.setTag(dialog);
        // If the Activity began finishing, the dialog is returned built but unshown; callers get a
        // non-null reference either way.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }


    /**
     * 返回带可编辑内容的分享dialog，点击后收起软键盘并关闭
     *
     * @param context
     * @param styleId
     * @param msg
     * @param okClickListener
     * @return
     */
    public static Dialog createTwoButtonShareDialog(Context context, int styleId,
                                                    String msg,
                                                    View.OnClickListener okClickListener) {
        // Same null and no-window handling as the other builders: a null result means the context
        // could not host the dialog.
        Dialog dialog = createDialog(context, styleId);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }
        // setSelection to the text length puts the cursor after the prefilled text so typing adds
        // to the end; a null or empty msg leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(msg)) { //如果内容不为空，设置内容并把光标移到末尾
            EditText etContent = dialog.findViewById(R.id.et_content);
            etContent.setText(msg);
            etContent.setSelection(etContent.getText().length());
        }
        /**设置确定按钮的信息*/
        TextView btn_ok = dialog.findViewById(R.id.tv_ok);
        TextView btn_cancel = dialog.findViewById(R.id.tv_cancel);
        // The tag lets okClickListener reach the Dialog, and through it et_content, to read the
        // edited text.
        btn_ok.setTag(dialog);
        // Order matters: the caller's listener runs first while the dialog still shows, then the
        // soft keyboard is hidden using the decor view's window token, read before dismiss removes
        // the window, then the dialog closes. okClickListener is called without a null check, so
        // it must not be null.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okClickListener.onClick(v);
                InputMethodManager inputMethodManager = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        // Cancel is handled fully here: it hides the keyboard and dismisses without telling the
        // caller.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        // Shown only while the Activity is alive; the anonymous listeners above still hold context
        // and dialog, so they work once it does show.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }


    /***
     * 返回带一个确认按钮的提示dialog，并默认弹出来
     *
     * @param context
     * @param styleId
     * @return
     */
    public static Dialog createOneButtonXZDialog(Context context, int styleId,
                                                 SpannableStringBuilder msg) {

        // msg is a SpannableStringBuilder so colour and style spans built by the caller survive
        // into tv_msg.
        Dialog dialog = createDialog(context, styleId);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }
        /**设置确定按钮的信息*/
        TextView btn_ok = dialog.findViewById(R.id.tv_confirm);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        // The confirm button only closes the dialog; the caller gets no callback, and the button
        // carries no tag.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }


    /**
     * 电话联系到异常客服的工具展示
     *
     * @param context
     * @param style
     * @param title            主标题
     * @param content          内容
     * @param okText           按钮文字
     * @param showImage        是否显示图片
     */
    public static Dialog createPhoneHelpDialog(Context context, int style, String title, String content,
                                               String okText, boolean showImage) {
        // Same null and no-window guards as the other builders; the style must point at a layout
        // with tv_title, tv_content, tv_ok and iv_Cww.
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        ImageView imageView = dialog.findViewById(R.id.iv_Cww);
        // GONE rather than INVISIBLE so a hidden image also gives up its space in the layout.
        if (showImage) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        tvTitle.setText(title);
        tvContent.setText(content);
        tvOk.setText(okText);
        // Unlike most builders, the button's action is fixed to closing the dialog; the caller
        // only supplies its label.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;

    }


    /***
     * 车辆信息的确认dialog
     *
     * @param context
     * @param style
     * @return
     */
    public static Dialog createCarDialog(Context context, int style) {
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }
        // tv_car receives a styled version of the fixed notice below instead of caller text.
        TextView textView = dialog.findViewById(R.id.tv_car);

        // Span indices below are positions in this literal: it has 20 characters, and 5..19 covers
        // 车辆信息是否正确或是否已过户, everything after 请确认该车 up to but not including the final 。. Changing the
        // text means recomputing both ends; an end past the length makes setSpan throw.
        String strPlate = "请确认该车车辆信息是否正确或是否已过户。";

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(strPlate);

        // The colour span and the bold span share range 5..19, so the same words are both darkened
        // and bolded; SPAN_INCLUSIVE_INCLUSIVE also styles text inserted at either edge of the
        // range.
        stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.example.common.R.color.black_deep)),
                5, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 5,
                19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(stringBuilder);
        Button button = dialog.findViewById(R.id.btn_ok);
        // The button only dismisses; nothing is reported to the caller.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }

    /***返回一个按钮的dialog，属于类型1**/
    public static Dialog createOneBtnErrorStyleOne(Context context, int style, String title, String msg,
                                                   String okClickStr, View.OnClickListener okClickListener) {
        // Style one of the single-button error dialogs: title mapping, plain msg, and a height cap
        // on long text.
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_text);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        // title must not be null, since a switch on a null String throws NullPointerException;
        // hint, warn and error become 提示, 警告 and 错误, and any other string is shown as given.
        switch (title) {
            case "hint":
                tvTitle.setText("提示");
                break;
            case "warn":
                tvTitle.setText("警告");
                break;
            case "error":
                tvTitle.setText("错误");
                break;
            default:
                tvTitle.setText(title);
                break;
        }
        btn_ok.setText(okClickStr);
        tvMsg.setText(msg);
        // The dialog is not laid out yet, so the text view has no measured width; the usable width
        // is taken as the window width set by setWidth minus the view's horizontal padding, e.g.
        // 918 - 24 - 24 = 870.
        int tvWidth = dialog.getWindow().getAttributes().width - tvMsg.getPaddingLeft() - tvMsg.getPaddingRight();
        // TextViewLinesUtil reports how many lines msg wraps to at that width.
        int currentLines = TextViewLinesUtil.getTextViewLines(tvMsg, tvWidth);
        // Above 8 lines the ScrollView is fixed at 8 line heights so the dialog stays bounded and
        // the rest scrolls; a line height of 48 px gives 384 px. A zero line height is skipped so
        // the ScrollView is never set to height 0, and 8 or fewer lines keep the layout's own
        // height.
        if (currentLines > 8 && tvMsg.getLineHeight() > 0) {   //如果多于8行数据
            int layoutHeight = tvMsg.getLineHeight() * 8;  //8行数据的高度
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = layoutHeight;
            scrollView.setLayoutParams(layoutParams);
        }
        // No dismiss is added; okClickListener must close the dialog itself through the tag set
        // next.
        btn_ok.setOnClickListener(okClickListener);
        btn_ok.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }


    /***返回一个按钮的dialog，属于类型2**/
    public static Dialog createOneBtnErrorStyleTwo(Context context, int style, String title, String msg,
                                                   int mGravity, int textColor,
                                                   String okClickStr, View.OnClickListener okClickListener) {
        // Style two adds caller-chosen gravity and text colour to style one's behaviour.
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_text);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        // Same title mapping as style one; title must not be null.
        switch (title) {
            case "hint":
                tvTitle.setText("提示");
                break;
            case "warn":
                tvTitle.setText("警告");
                break;
            case "error":
                tvTitle.setText("错误");
                break;
            default:
                tvTitle.setText(title);
                break;
        }
        btn_ok.setText(okClickStr);
        tvMsg.setText(msg);
        tvMsg.setGravity(mGravity);
        // textColor is not applied directly but first passed through UIUtils.getColor.
        tvMsg.setTextColor(UIUtils.getColor(textColor));
        // Same 8-line ScrollView cap as style one; gravity and colour do not change how many lines
        // the text wraps to.
        int tvWidth = dialog.getWindow().getAttributes().width - tvMsg.getPaddingLeft() - tvMsg.getPaddingRight();
        int currentLines = TextViewLinesUtil.getTextViewLines(tvMsg, tvWidth);
        if (currentLines > 8 && tvMsg.getLineHeight() > 0) {   //如果多于8行数据
            int layoutHeight = tvMsg.getLineHeight() * 8;  //8行数据的高度
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = layoutHeight;
            scrollView.setLayoutParams(layoutParams);
        }
        // As in style one, closing is left to okClickListener via the tag.
        btn_ok.setOnClickListener(okClickListener);
        btn_ok.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }


    /***返回一个按钮的dialog，属于类型3 SpanableStringBuilder带颜色的带样式的 **/
    public static Dialog createOneBtnErrorStyleThree(Context context, int style, String title, SpannableStringBuilder msg,
                                                     int mGravity, int textColor,
                                                     String okClickStr, View.OnClickListener okClickListener) {
        // Style three takes spanned text; the rest matches style two.
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_text);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        // Same title mapping; title must not be null.
        switch (title) {
            case "hint":
                tvTitle.setText("提示");
                break;
            case "warn":
                tvTitle.setText("警告");
                break;
            case "error":
                tvTitle.setText("错误");
                break;
            default:
                tvTitle.setText(title);
                break;
        }
        btn_ok.setText(okClickStr);
        tvMsg.setText(msg);
        tvMsg.setGravity(mGravity);
        // setTextColor sets only the default colour, so ForegroundColorSpans inside msg still win
        // where they apply.
        tvMsg.setTextColor(UIUtils.getColor(textColor));
        // Line count and the 8-line cap work as in style one, measured on the spanned text.
        int tvWidth = dialog.getWindow().getAttributes().width - tvMsg.getPaddingLeft() - tvMsg.getPaddingRight();
        int currentLines = TextViewLinesUtil.getTextViewLines(tvMsg, tvWidth);
        if (currentLines > 8 && tvMsg.getLineHeight() > 0) {   //如果多于8行数据
            int layoutHeight = tvMsg.getLineHeight() * 8;  //8行数据的高度
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = layoutHeight;
            scrollView.setLayoutParams(layoutParams);
        }
        btn_ok.setOnClickListener(okClickListener);
        btn_ok.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }


    /***两个按钮的dialog，属于类型1**/
    public static Dialog createTwoButErrorStyleOne(Context context, int style, String title, boolean isShowClose, String msg,
                                                   String nClickStr, String okClickStr,
                                                   View.OnClickListener nClickListener, View.OnClickListener okClickListener) {
        // Two-button variant with title mapping and an optional close icon; the style's layout
        // needs btn_cancel and btn_ok.
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_text);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        // title must not be null for this switch; the same three keys are mapped to Chinese
        // titles.
        switch (title) {
            case "hint":
                tvTitle.setText("提示");
                break;
            case "warn":
                tvTitle.setText("警告");
                break;
            case "error":
                tvTitle.setText("错误");
                break;
            default:
                tvTitle.setText(title);
                break;
        }
        tvMsg.setText(msg);
        // Same width estimate and 8-line ScrollView cap as the single-button builders.
        int tvWidth = dialog.getWindow().getAttributes().width - tvMsg.getPaddingLeft() - tvMsg.getPaddingRight();
        int currentLines = TextViewLinesUtil.getTextViewLines(tvMsg, tvWidth);
        if (currentLines > 8 && tvMsg.getLineHeight() > 0) {   //如果多于8行数据
            int layoutHeight = tvMsg.getLineHeight() * 8;  //8行数据的高度
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = layoutHeight;
            scrollView.setLayoutParams(layoutParams);
        }
        btn_cancel.setText(nClickStr);
        btn_ok.setText(okClickStr);
        // Neither main button closes the dialog on its own; the caller's listeners do it through
        // the tags set below.
        btn_cancel.setOnClickListener(nClickListener);   //取消
        btn_ok.setOnClickListener(okClickListener);
        // iv_close is optional in the layout and skipped when absent; when present it only
        // dismisses, with no caller callback. With isShowClose false the icon keeps the layout's
        // visibility.
        if (isShowClose) {  //是否展示关闭按钮
            ImageView imageView = dialog.findViewById(R.id.iv_close);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
        // Tags are set after the listeners; that is enough because listeners read them only at
        // click time.
        btn_cancel.setTag(dialog);
        btn_ok.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }


    /***两个按钮的dialog，属于类型2**/
    public static Dialog createTwoButErrorStyleTwo(Context context, int style, String title, boolean isShowClose, String msg,
                                                   int mGravity, int textColor,
                                                   String nClickStr, String okClickStr, View.OnClickListener
                                                           nClickListener, View.OnClickListener okClickListener) {
        // Like two-button style one, plus caller gravity and a colour passed through
        // UIUtils.getColor.
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_text);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        // title must not be null; the three keys map to Chinese titles, any other text passes
        // through.
        switch (title) {
            case "hint":
                tvTitle.setText("提示");
                break;
            case "warn":
                tvTitle.setText("警告");
                break;
            case "error":
                tvTitle.setText("错误");
                break;
            default:
                tvTitle.setText(title);
                break;
        }
        tvMsg.setText(msg);
        tvMsg.setGravity(mGravity);
        tvMsg.setTextColor(UIUtils.getColor(textColor));
        // Same 8-line cap as the other builders.
        int tvWidth = dialog.getWindow().getAttributes().width - tvMsg.getPaddingLeft() - tvMsg.getPaddingRight();
        int currentLines = TextViewLinesUtil.getTextViewLines(tvMsg, tvWidth);
        if (currentLines > 8 && tvMsg.getLineHeight() > 0) {   //如果多于8行数据
            int layoutHeight = tvMsg.getLineHeight() * 8;  //8行数据的高度
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = layoutHeight;
            scrollView.setLayoutParams(layoutParams);
        }
        btn_cancel.setText(nClickStr);
        btn_ok.setText(okClickStr);
        btn_cancel.setOnClickListener(nClickListener);   //取消
        btn_ok.setOnClickListener(okClickListener);
        // Same optional close icon: only dismisses, and is left alone when isShowClose is false.
        if (isShowClose) {  //是否展示关闭按钮
            ImageView imageView = dialog.findViewById(R.id.iv_close);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
        btn_cancel.setTag(dialog);
        btn_ok.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }


    /***两个按钮的dialog，属于类型3 带样式**/
    public static Dialog createTwoButErrorStyleTwo(Context context, int style, String title,
                                                   boolean isShowClose, SpannableStringBuilder msg,
                                                   int mGravity,
                                                   String nClickStr, String okClickStr, View.OnClickListener
                                                           nClickListener, View.OnClickListener okClickListener) {
        // Overload for spanned text; it shares a name with the previous method and is told apart
        // by its SpannableStringBuilder parameter.
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_text);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        // This overload puts title straight into tv_title without the hint, warn and error
        // mapping, so hint shows literally and a null title shows empty; it sets no text colour,
        // leaving the spans and the layout colour.
        tvTitle.setText(title);
        tvMsg.setText(msg);
        tvMsg.setGravity(mGravity);
        // Same 8-line ScrollView cap, measured on the spanned text.
        int tvWidth = dialog.getWindow().getAttributes().width - tvMsg.getPaddingLeft() - tvMsg.getPaddingRight();
        int currentLines = TextViewLinesUtil.getTextViewLines(tvMsg, tvWidth);
        if (currentLines > 8 && tvMsg.getLineHeight() > 0) {   //如果多于8行数据
            int layoutHeight = tvMsg.getLineHeight() * 8;  //8行数据的高度
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = layoutHeight;
            scrollView.setLayoutParams(layoutParams);
        }
        btn_cancel.setText(nClickStr);
        btn_ok.setText(okClickStr);
        btn_cancel.setOnClickListener(nClickListener);   //取消
        btn_ok.setOnClickListener(okClickListener);
        // Optional close icon as in the other two-button builders.
        if (isShowClose) {  //是否展示关闭按钮
            ImageView imageView = dialog.findViewById(R.id.iv_close);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
        btn_cancel.setTag(dialog);
        btn_ok.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }


    /***车辆确认（列表选车用）****/
    public static Dialog createCarCheckError(Context context, int style,
                                             CarInfo carInfo, String nClickStr, String okClickStr,
                                             View.OnClickListener nClickListener, View.OnClickListener okClickListener) {
        // Fills the car-type confirmation from a CarInfo; both buttons defer to the caller's
        // listeners through the tag.
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }
        TextView tvVehicleName = dialog.findViewById(R.id.tv_brandNameNew);
        TextView tvPlate = dialog.findViewById(R.id.tv_vehicleName);
        TextView tvName = dialog.findViewById(R.id.tv_vehicleAlias);
        TextView tvVehicleSeat = dialog.findViewById(R.id.tv_vehicleSeat);
        TextView tvYears = dialog.findViewById(R.id.tv_years);
        TextView tvPriceT = dialog.findViewById(R.id.tv_priceT);
        Button btnNClick = dialog.findViewById(R.id.btn_cancel);
        TextView btnOkClick = dialog.findViewById(R.id.btn_ok);
        // A null carInfo leaves every field with the layout's own text.
        if (carInfo != null) {
            // Empty or null strings are replaced by "" so nothing shows in place of missing data.
            tvVehicleName.setText(TextUtils.isEmpty(carInfo.getBrandNameNew()) ?
                    "" : carInfo.getBrandNameNew());
            tvPlate.setText(TextUtils.isEmpty(carInfo.getVehicleName()) ?
                    "" : carInfo.getVehicleName());
            tvName.setText(TextUtils.isEmpty(carInfo.getVehicleAlias()) ?
                    "" : carInfo.getVehicleAlias());
            // The seat count gets 座 appended, e.g. 5 becomes 5座; an empty value shows nothing
            // instead of a lone 座.
            tvVehicleSeat.setText(TextUtils.isEmpty(carInfo.getVehicleSeat()) ?
                    "" : carInfo.getVehicleSeat() + "座");
            // Only the first four characters plus 年 are shown, so 2018-06 becomes 2018年; a shorter
            // value such as 18 becomes 18年.
            tvYears.setText(TextUtils.isEmpty(carInfo.getYears()) ?
                    "" : (carInfo.getYears().length() >= 4 ? carInfo.getYears().substring(0, 4) + "年" : carInfo.getYears() + "年"));
            // The price is set without the empty check; a null price leaves the TextView empty.
            tvPriceT.setText(carInfo.getPriceT());
        }
        btnNClick.setText(nClickStr);
        btnOkClick.setText(okClickStr);
        btnNClick.setOnClickListener(nClickListener);
        btnOkClick.setOnClickListener(okClickListener);
        btnNClick.setTag(dialog);
        btnOkClick.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }


    /***太平洋重复投保选择保期**/
    public static Dialog createTimeChangeDialog(Context context, int style, String plate, boolean isCommercial, boolean isCompulsory,
                                                String ciStartTime, String biStartTime, String ciSelectStartTime,
                                                String biSelectStartTime, View.OnClickListener okClickListener) {
        // Shows the start dates reset after a repeated purchase, for either or both policy kinds.
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }
        TextView tvText = dialog.findViewById(R.id.tv_text);
        LinearLayout llCi = dialog.findViewById(R.id.ll_ci);
        LinearLayout llBi = dialog.findViewById(R.id.ll_bi);
        TextView tvCiStartTime = dialog.findViewById(R.id.tv_ciStartTime);
        TextView tvSelectCiStartTime = dialog.findViewById(R.id.tv_ciSelectStartTime);
        TextView tvBiStartTime = dialog.findViewById(R.id.tv_biStartTime);
        TextView tvSelectBiStartTime = dialog.findViewById(R.id.tv_biSelectStartTime);
        Button btnOk = dialog.findViewById(R.id.btn_ok);

        // The flags choose the blocks: ll_ci holds the compulsory-insurance original and
        // reselected start times, ll_bi the commercial ones, each formatted by
        // DateUtils.strTostrYMDH. With both flags false no branch runs, and tv_text and both
        // blocks keep their layout state.
        if (isCommercial && isCompulsory) {
            // plate is inserted after the leading asterisk into a sentence naming both policy
            // kinds.
            tvText.setText(String.format("*%s检测到您交强险、商业险已重复投保，并已为您重新设置了起保时间", plate));
            llCi.setVisibility(View.VISIBLE);
            llBi.setVisibility(View.VISIBLE);
            tvCiStartTime.setText(DateUtils.strTostrYMDH(ciStartTime));
            tvSelectCiStartTime.setText(DateUtils.strTostrYMDH(ciSelectStartTime));
            tvBiStartTime.setText(DateUtils.strTostrYMDH(biStartTime));
            tvSelectBiStartTime.setText(DateUtils.strTostrYMDH(biSelectStartTime));
        } else if (isCommercial && !isCompulsory) {
            tvText.setText(String.format("*%s检测到您商业险已重复投保，并已为您重新设置了起保时间", plate));
            llCi.setVisibility(View.GONE);
            llBi.setVisibility(View.VISIBLE);
            tvBiStartTime.setText(DateUtils.strTostrYMDH(biStartTime));
            tvSelectBiStartTime.setText(DateUtils.strTostrYMDH(biSelectStartTime));
        } else if (!isCommercial && isCompulsory) {
            tvText.setText(String.format("*%s检测到您交强险已重复投保，并已为您重新设置了起保时间", plate));
            llCi.setVisibility(View.VISIBLE);
            llBi.setVisibility(View.GONE);
            tvCiStartTime.setText(DateUtils.strTostrYMDH(ciStartTime));
            tvSelectCiStartTime.setText(DateUtils.strTostrYMDH(ciSelectStartTime));
        }
        // There is no close control here; okClickListener must dismiss through the tag.
        btnOk.setOnClickListener(okClickListener);
        btnOk.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }


    /***支付短信发送成功或者失败的提醒**/
    public static Dialog createPAICPayStatusDialog(Context context, int style, boolean isSuccess,
                                                   String msg,
                                                   View.OnClickListener okClickListener) {
        // Reports whether the payment text message was sent; btn_upload is the caller's action.
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }
        TextView tvType = dialog.findViewById(R.id.tv_type);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        Button btnUpload = dialog.findViewById(R.id.btn_upload);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ImageView ivPicture = dialog.findViewById(R.id.iv_picture);
        // On success msg is ignored and a fixed notice is shown; on failure msg becomes the
        // content and the failure image is set.
        if (isSuccess) {
            ivPicture.setImageResource(R.mipmap.chenggong);
            tvType.setText("支付短信发送成功");
            tvContent.setText("温馨提示：发送任务预计在几分钟内发出，请勿重复发送。短信支付链接有效期为24小时，请及时支付。");
        } else {
            ivPicture.setImageResource(R.mipmap.shibai);
            tvType.setText("支付短信发送失败");
            tvContent.setText(msg);
        }
        // The close icon dismisses directly, while btn_upload defers to okClickListener and
        // carries the dialog tag.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnUpload.setOnClickListener(okClickListener);
        btnUpload.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }

    //弹出消息

    /**
     * @param context
     * @param style
     * @param gravity
     * @param msg          消息bean
     * @param okMsg        确定显示信息
     * @param okClickListener
     * @return
     */
    public static Dialog createMessage(Context context,
                                       int style, int gravity, Msg msg, String okMsg,
                                       View.OnClickListener okClickListener) {
        // msg must not be null, since its getters are called directly.
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }
        TextView title = dialog.findViewById(R.id.title);
        TextView content = dialog.findViewById(R.id.content);
        TextView okView = dialog.findViewById(R.id.btn_ok);
        // A null or empty title or body becomes an empty string instead of the layout's text.
        title.setText(TextUtils.isEmpty(msg.getTitle()) ? "" : msg.getTitle());
        content.setText(!TextUtils.isEmpty(msg.getMsg()) ? msg.getMsg() : "");
        // gravity applies to the body only; the title keeps its layout alignment.
        content.setGravity(gravity);
        okView.setText(okMsg);
        // Closing is left to okClickListener through the tag on btn_ok.
        okView.setOnClickListener(okClickListener);
        okView.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }

    //版本更新弹出dialog


    /**
     * @param context
     * @param style              dialog_onebutton_new.xml
     * @param tip
     * @param okClickListener
     * @return
     */
    public static Dialog createOneButtonNew(Context context,
                                            int style, String tip,
                                            View.OnClickListener okClickListener) {
        // Fills the version-update layout at full screen width.
        Dialog dialog = createDialog(context, style);
        if (dialog == null) {
            return dialog;
        }
        if (dialog.getWindow() == null) {
            return dialog;
        }
        TextView content = dialog.findViewById(R.id.content);
        TextView okView = dialog.findViewById(R.id.btn_ok);
        content.setText(tip);
        // This method wires no other control and the dialog is non-cancelable, so the caller's
        // listener, using the tag, must dismiss it.
        okView.setOnClickListener(okClickListener);
        okView.setTag(dialog);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show(); //弹出dialog
        }
        return dialog;
    }


    /**
     * Despite taking no listener, this shows a non-cancelable hint dialog rather than a transient
     * message, and returns nothing.
     */
    public static void showResolveMoreToast(Context context,
                                            boolean isOwnerNumMoreOne,
                                            boolean isApplicantNumMoreOne,
                                            boolean isInsuredNumMoreOne) {
        // Collects a slash-terminated label for each party flagged with more than one address
        // match, always in the order owner, applicant, insured.
        StringBuilder stringBuilder = new StringBuilder();
        if (isOwnerNumMoreOne) {
            stringBuilder.append("车主/");
        }
        if (isApplicantNumMoreOne) {
            stringBuilder.append("投保人/");
        }
        if (isInsuredNumMoreOne) {
            stringBuilder.append("被保人/");
        }
        // With no flag set nothing is shown. Otherwise the last slash is removed: owner and
        // insured give 车主/被保人.
        if (TextUtils.isEmpty(stringBuilder)) {
            return;
        } else if (stringBuilder.toString().endsWith("/")) {
            //去掉末尾的分隔符
            stringBuilder.setLength(stringBuilder.length() - 1);
        }
        // Builds a hint-titled single-button dialog, e.g. 车主/被保人地址信息无法判断归属省市区信息，请重新输入, through
        // createOneBtnErrorStyleOne with a style whose layout carries its ids.
        createOneBtnErrorStyleOne(context, DialogTool.DIALOG_ONEBUTTON_TITLE, "hint",
                stringBuilder.append("地址信息无法判断归属省市区信息，请重新输入").toString(),
                "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // createOneBtnErrorStyleOne stored the Dialog as btn_ok's tag, which is
                        // how this listener finds the dialog it closes.
                        Dialog dialog = (Dialog) v.getTag();
                        dialog.dismiss();
                    }
                });
    }

}
