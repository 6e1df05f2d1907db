/*
 * Builds and shows Android alert dialogs in a few fixed layouts, with one or two buttons.
 * createDialog is the shared first step: it refuses a non-Activity or finishing context by
 * returning null, then for each of the three style constants sets a layout, blocks cancelling and
 * sizes the window through setDialogWidth. Each builder then fills the title, message, buttons and
 * listeners, and caps the scroll area at eight line heights when the message wraps past eight
 * lines. It stores the dialog as each button's tag and shows it only while the Activity is not
 * finishing. A builder may return null, or a dialog that was never shown.
 */
package com.example.mvvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.mvvm.utils.ActivityTool;
import com.example.mvvm.utils.TextViewLinesUtil;

/**
 * 弹窗工具类
 */

public class DialogTool {
    /**
     * Style keys read by createDialog's switch; a showStyle matching none of these three leaves
     * the dialog with no content view, so the builders' findViewById lookups would find nothing.
     */
    public static final int DIALOG_TWOBUTTON_NOTITLE = 1;//确认取消自定义弹窗-无标题
    /**
     * Layout dialog_onebutton_error, used by the single-button builders, which look up tv_title,
     * tv_text, scrollView and btn_ok in it.
     */
    public static final int DIALOG_ONEBUTTON_TITLE = 2;//确认自定义弹窗--有标题
    /**
     * Layout dialog_twobutton_error, used by the error-style two-button builders, which also look
     * up btn_cancel and the optional iv_close.
     */
    public static final int DIALOG_TWOBUTTON_TITLE = 4;//确认取消自定义弹窗--有标题

    /**
     * 设置自定义弹窗大小
     */
    public static void setDialogWidth(double ratio, Dialog dialog, Context context) {
        // Sets only the window width; height stays as the theme and layout give it. Needs a dialog
        // whose window is non-null, which createDialog checks before calling here.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();   // 获取屏幕尺寸
        // Example: a screen 1080 pixels wide with ratio 0.5 gives lp.width = (int)(540.0) = 540;
        // the cast truncates any fraction.
        lp.width = (int) (metrics.widthPixels * ratio);         // 宽度按屏幕宽度的比例设置
        // The attributes object is edited and then written back, because the width change only
        // takes effect through setAttributes.
        dialogWindow.setAttributes(lp);
    }

    /**
     * 创建新的弹窗
     *
     * @param context   上下文
     * @param showStyle 自定义类型
     * @return Dialog
     */
    public static Dialog createDialog(Context context, int showStyle) {
        // Dialogs need an Activity window token, so a non-Activity or finishing context yields
        // null instead of a dialog, and every builder must handle that null.
        if (!ActivityTool.isActivity(context) || ((Activity) context).isFinishing()) {
            return null;
        }
        // FullHeightDialogTheme is the style resource for every dialog made here; only the content
        // layout and width differ by showStyle.
        Dialog dialog = new Dialog(context, R.style.FullHeightDialogTheme);
        // Without a window there is nothing to set a layout or width on, so the bare dialog comes
        // back unconfigured; the builders test getWindow() again and return it untouched.
        if (dialog.getWindow() == null) {
            return dialog;
        }
        // No default branch: an unknown showStyle returns a dialog with no layout, default cancel
        // behaviour and default width.
        switch (showStyle) {
            //取消确认自定义弹窗-无标题
            case DIALOG_TWOBUTTON_NOTITLE:
                dialog.getWindow().setContentView(R.layout.dialog_jc_twobutton);
                // Not cancelable means neither the back key nor a touch outside closes the dialog,
                // so only code calling dismiss, such as a button listener or the close icon, can
                // close it.
                dialog.setCancelable(false);
                // The width is set after setContentView on the same window, using the shared ratio
                // constant from Contacts for all three styles.
                setDialogWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
                break;
            //确认自定义弹窗-有标题
            case DIALOG_ONEBUTTON_TITLE:
                dialog.getWindow().setContentView(R.layout.dialog_onebutton_error);
                dialog.setCancelable(false);
                setDialogWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
                break;
            //取消确认自定义弹窗-有标题
            case DIALOG_TWOBUTTON_TITLE:
                dialog.getWindow().setContentView(R.layout.dialog_twobutton_error);
                dialog.setCancelable(false);
                setDialogWidth(Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE, dialog, context);
                break;
        }
        return dialog;
    }

    /**
     * 创建单按钮样式一的提示窗
     * @param context   上下文
     * @param showStyle 自定义类型
     * @param title     弹窗标题
     * @param text      提示文字
     * @param btnText   按钮文字
     * @param listener 监听
     * @return Dialog
     */
    public static Dialog createOneBtnErrorStyleOne(Context context, int showStyle, String title, String text,
                                                   String btnText, View.OnClickListener listener) {
        // All setup below depends on createDialog having attached the layout that matches
        // showStyle; the caller must pass a style whose layout holds the ids looked up here.
        Dialog dialog = createDialog(context, showStyle);
        if (dialog == null || dialog.getWindow() == null) {
            return dialog;
        }
        // These ids are looked up without null checks, so they must exist in the chosen layout.
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_text);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        //弹窗标题
        switch (title) {
            // The three keys "hint", "warn" and "error" become fixed Chinese labels (提示, 警告, 错误);
            // any other string is shown as the title unchanged. Switching on a String calls its
            // hashCode, so a null title throws here.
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
        //按钮文字
        btnOk.setText(btnText);
        //提示文字
        tvContent.setText(text);

        //判断文字行数，大于8行
        int allwidth = dialog.getWindow().getAttributes().width;
        // The line count is measured against the window width set by setDialogWidth, so the
        // threshold of 8 depends on screen width and ratio.
        if (TextViewLinesUtil.getTextViewLines(tvContent, allwidth) > 8) {
            //设置滚动布局高度
            if (tvContent.getLineHeight() > 0) {
                // Example: with a line height of 48 pixels the scroll view is fixed at 48 * 8 =
                // 384 pixels, so exactly eight lines show and the rest scrolls. The > 0 check
                // avoids a zero height that would hide the text.
                int height = tvContent.getLineHeight() * 8;
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                // The layout's own LayoutParams object is edited and then reapplied through
                // setLayoutParams so the new height triggers a relayout.
                params.height = height;
                scrollView.setLayoutParams(params);
            }
        }

        // The listener is optional in effect: passing null leaves the button without a click
        // handler, and since the dialog is not cancelable it then has no way to close.
        btnOk.setOnClickListener(listener);
        // Storing the dialog as the button's tag lets the shared listener read it back from the
        // clicked view, for example to dismiss it.
        btnOk.setTag(dialog);
        // The Activity check is repeated before show(); when it fails the dialog is still
        // returned, configured but never displayed.
        if (ActivityTool.isActivity(context) && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 创建单按钮样式二的提示窗
     * @param context   上下文
     * @param showStyle 自定义类型
     * @param title     弹窗标题
     * @param text      提示文字
     * @param gravity   文字显示布局
     * @param colorId   文字颜色
     * @param btnText   按钮文字
     * @param listener 监听
     * @return Dialog
     */
    public static Dialog createOneBtnErrorStyleTwo(Context context, int showStyle, String title, String text,
                                                   int gravity, int colorId, String btnText, View.OnClickListener listener) {
        // Same flow as style one, with the message's gravity and color also set before the line
        // count is measured.
        Dialog dialog = createDialog(context, showStyle);
        if (dialog == null || dialog.getWindow() == null) {
            return dialog;
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_text);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        //弹窗标题
        switch (title) {
            // Same title mapping as the other styles: the three keys give fixed labels, and
            // anything else is shown as given.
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
        //按钮文字
        btnOk.setText(btnText);
        //提示文字
        tvMsg.setText(text);
        //文字布局
        tvMsg.setGravity(gravity);
        //文字颜色
        tvMsg.setTextColor(UIUtils.getColor(colorId));

        //判断文字行数，大于8行
        int allwidth = dialog.getWindow().getAttributes().width;
        // Gravity and color are applied first; the line count depends only on text, text size and
        // width, so the cap matches style one.
        if (TextViewLinesUtil.getTextViewLines(tvMsg, allwidth) > 8){
            //设置滚动布局高度
            if (tvMsg.getLineHeight() > 0) {
                // Height is line height times 8, for example 40 pixels per line gives 320 pixels.
                int height = tvMsg.getLineHeight() * 8;
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                params.height = height;
                scrollView.setLayoutParams(params);
            }
        }

        // As in style one, the dialog tag on btn_ok is how the listener reaches the dialog it
        // belongs to.
        btnOk.setOnClickListener(listener);
        btnOk.setTag(dialog);
        if (ActivityTool.isActivity(context) && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 创建单按钮样式三的提示窗
     * @param context   上下文
     * @param showStyle 自定义类型
     * @param title     弹窗标题
     * @param showClose 是否显示关闭弹窗
     * @param text      提示文字
     * @param gravity   文字显示布局
     * @param colorId   文字颜色
     * @param btnText   按钮文字
     * @param listener 监听
     * @return Dialog
     */
    public static Dialog createOneBtnErrorStyleThree(Context context, int showStyle, String title, boolean showClose,
                                                     SpannableStringBuilder text, int gravity, int colorId,
                                                     String btnText, View.OnClickListener listener) {
        // Takes a SpannableStringBuilder so styled spans in the message reach the TextView, and
        // can optionally show the close icon.
        Dialog dialog = createDialog(context, showStyle);
        if (dialog == null || dialog.getWindow() == null) {
            return dialog;
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_text);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        Button btnOk = dialog.findViewById(R.id.btn_ok);

        //弹窗标题
        switch (title) {
            // The same three title keys map to fixed labels; a custom title is used verbatim.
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
        //按钮文字
        btnOk.setText(btnText);
        //提示文字
        tvMsg.setText(text);
        //文字布局
        tvMsg.setGravity(gravity);
        //文字颜色
        tvMsg.setTextColor(UIUtils.getColor(colorId));

        //判断文字行数，大于8行
        int allwidth = dialog.getWindow().getAttributes().width;
        // Spans can change text size, which the line count takes into account because it measures
        // the span-bearing text in tvMsg.
        if (TextViewLinesUtil.getTextViewLines(tvMsg, allwidth) > 8){
            //设置滚动布局高度
            if (tvMsg.getLineHeight() > 0) {
                int height = tvMsg.getLineHeight() * 8;
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                params.height = height;
                scrollView.setLayoutParams(params);
            }
        }

        // When showClose is false the icon keeps whatever visibility the layout gives it; this
        // branch only turns it on.
        if (showClose){
            // The icon is looked up with a null check, unlike the other views, so a layout without
            // iv_close still works and simply shows no close control.
            ImageView ivClose = dialog.findViewById(R.id.iv_close);
            if (ivClose!=null){
                ivClose.setVisibility(View.VISIBLE);
                // The close icon dismisses the dialog directly, without calling listener.
                ivClose.setOnClickListener(v -> dialog.dismiss());
            }
        }

        // The button gets the dialog as its tag just as in the other single-button styles.
        btnOk.setOnClickListener(listener);
        btnOk.setTag(dialog);
        if (ActivityTool.isActivity(context) && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 创建取消确认弹窗样式一的提示窗
     * @param context   上下文
     * @param showStyle 自定义类型
     * @param title     弹窗标题
     * @param showClose 是否显示关闭弹窗
     * @param text      提示文字
     * @param btnOneText   左边按钮文字
     * @param btnTwoText   右边按钮文字
     * @param btnOneListener 监听   btnOneText-- 左边按钮监听
     * @param btnTwoListener 监听   btnTwoText-- 右边按钮监听
     * @return Dialog
     */
    public static Dialog createTwoButErrorStyleOne(Context context, int showStyle, String title, boolean showClose,
                                                   String text, String btnOneText, String btnTwoText,
                                                   View.OnClickListener btnOneListener, View.OnClickListener btnTwoListener) {
        // In this builder btnOneListener goes to the left btn_cancel button and btnTwoListener to
        // the right btn_ok button.
        // The title is resolved as in the single-button styles.
        Dialog dialog = createDialog(context, showStyle);
        // As in the other builders, a null or windowless dialog is passed back without any setup.
        if (dialog == null || dialog.getWindow() == null) {
            return dialog;
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_text);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        Button btnOne = dialog.findViewById(R.id.btn_cancel);
        Button btnTwo = dialog.findViewById(R.id.btn_ok);
        //弹窗标题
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
        //提示文字
        tvMsg.setText(text);

        //判断文字行数，大于8行
        int allwidth = dialog.getWindow().getAttributes().width;
        // The same eight-line cap protects the two-button layout from growing taller than eight
        // lines of message.
        if (TextViewLinesUtil.getTextViewLines(tvMsg, allwidth) > 8){
            //设置滚动布局高度
            if (tvMsg.getLineHeight() > 0) {
                int height = tvMsg.getLineHeight() * 8;
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                params.height = height;
                scrollView.setLayoutParams(params);
            }
        }

        //按钮文字
        btnOne.setText(btnOneText);
        btnTwo.setText(btnTwoText);
        //监听
        btnOne.setOnClickListener(btnOneListener);
        btnTwo.setOnClickListener(btnTwoListener);

        // The close icon offers a third exit besides the two buttons.
        if (showClose){
            ImageView ivClose = dialog.findViewById(R.id.iv_close);
            if (ivClose!=null){
                ivClose.setVisibility(View.VISIBLE);
                // The anonymous class captures dialog, which works because the local is
                // effectively final.
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing here calls neither btnOneListener nor btnTwoListener.
                        dialog.dismiss();
                    }
                });
            }
        }

        // Both buttons carry the same dialog tag, so either listener can dismiss it from its view
        // argument.
        btnOne.setTag(dialog);
        btnTwo.setTag(dialog);

        if (ActivityTool.isActivity(context) && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 创建取消确认弹窗样式二的提示窗
     * @param context   上下文
     * @param showStyle 自定义类型
     * @param title     弹窗标题
     * @param showClose 是否显示关闭弹窗
     * @param text      提示文字
     * @param gravity   文字显示布局
     * @param colorId   文字颜色
     * @param btnOneText   左边按钮文字
     * @param btnTwoText   右边按钮文字
     * @param btnOneListener 监听   btnOneText-- 左边按钮监听
     * @param btnTwoListener 监听   btnTwoText-- 右边按钮监听
     * @return Dialog
     */
    public static Dialog createTwoButErrorStyleTwo(Context context, int showStyle, String title, boolean showClose,
                                                   String text, int gravity, int colorId, String btnOneText, String btnTwoText,
                                                   View.OnClickListener btnOneListener, View.OnClickListener btnTwoListener) {
        // Same as createTwoButErrorStyleOne, with message gravity and a color resolved through
        // UIUtils.getColor added.
        Dialog dialog = createDialog(context, showStyle);
        if (dialog == null || dialog.getWindow() == null) {
            return dialog;
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_text);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        // The left btn_cancel button is btnOne and the right btn_ok button is btnTwo, the same
        // mapping as style one.
        Button btnOne = dialog.findViewById(R.id.btn_cancel);
        Button btnTwo = dialog.findViewById(R.id.btn_ok);
        //弹窗标题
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
        //提示文字
        tvMsg.setText(text);
        //文字布局
        tvMsg.setGravity(gravity);
        //文字颜色
        tvMsg.setTextColor(UIUtils.getColor(colorId));

        //判断文字行数，大于8行
        int allwidth = dialog.getWindow().getAttributes().width;
        // Gravity and color are set before measuring so the TextView is fully configured when its
        // lines are counted.
        if (TextViewLinesUtil.getTextViewLines(tvMsg, allwidth) > 8){
            //设置滚动布局高度
            if (tvMsg.getLineHeight() > 0) {
                int height = tvMsg.getLineHeight() * 8;
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                params.height = height;
                scrollView.setLayoutParams(params);
            }
        }

        //按钮文字
        btnOne.setText(btnOneText);
        btnTwo.setText(btnTwoText);
        //监听
        btnOne.setOnClickListener(btnOneListener);
        btnTwo.setOnClickListener(btnTwoListener);

        // A missing iv_close in the layout is tolerated by the null check, as in the other
        // close-icon builders.
        if (showClose){
            ImageView ivClose = dialog.findViewById(R.id.iv_close);
            if (ivClose != null){
                ivClose.setVisibility(View.VISIBLE);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
        // Tags are set after the listeners, but both happen before show, so a click always finds
        // the tag.
        btnOne.setTag(dialog);
        btnTwo.setTag(dialog);

        // Same Activity check as in createDialog, run again before show(); the dialog is returned
        // whether or not it is shown.
        if (ActivityTool.isActivity(context) && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 创建默认取消确认弹窗
     *
     * @param context   上下文
     * @param btnText   确认按钮文字
     * @param showStyle 自定义类型
     * @param text      弹窗消息内容
     * @param okListener 确认按钮监听
     * @param cancelListener 取消按钮监听
     * @return Dialog
     */
    public static Dialog createTwoButtonDialog(Context context, String btnText, int showStyle, String text, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Here okListener goes to btn_ok and cancelListener to btn_cancel, the reverse of the other
        // two-button builders. The message goes to tv_content rather than tv_text, and no title or
        // scroll cap is applied.
        Dialog dialog = createDialog(context, showStyle);
        // Only a null dialog or a missing window skips setup; the layout comes from showStyle,
        // which must include tv_content, btn_ok and btn_cancel.
        if (dialog == null || dialog.getWindow() == null) {
            return dialog;
        }
        // TextUtils.isEmpty is true for null or "", so an empty message leaves the layout's own
        // text in tv_content.
        if (!TextUtils.isEmpty(text)) {
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            tvContent.setText(text);
        }

        Button btnOk = dialog.findViewById(R.id.btn_ok);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        // Only the ok button's text is set here; the cancel button keeps its label from the
        // layout.
        btnOk.setTag(dialog);
        btnOk.setText(btnText);
        btnOk.setOnClickListener(okListener);
        btnCancel.setOnClickListener(cancelListener);
        btnCancel.setTag(dialog);
        // This check uses instanceof where the other builders call ActivityTool.isActivity;
        // createDialog has already applied that helper's check.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 创建取消确认弹窗样式三的提示窗
     * @param context   上下文
     * @param showStyle 自定义类型
     * @param title     弹窗标题
     * @param showClose 是否显示关闭弹窗
     * @param text      提示文字
     * @param gravity   文字显示布局
     * @param btnOneText   左边按钮文字
     * @param btnTwoText   右边按钮文字
     * @param btnOneListener 监听   btnOneText-- 左边按钮监听
     * @param btnTwoListener 监听   btnTwoText-- 右边按钮监听
     * @return Dialog
     */
    public static Dialog createTwoButErrorStyleTwo(Context context, int showStyle, String title, boolean showClose,
                                                   SpannableStringBuilder text, int gravity,  String btnOneText, String btnTwoText,
                                                   View.OnClickListener btnOneListener, View.OnClickListener btnTwoListener) {
        // An overload of createTwoButErrorStyleTwo told apart by its SpannableStringBuilder
        // message and the absence of colorId, so the text keeps the layout's or the spans' colors.
        Dialog dialog = createDialog(context, showStyle);
        if (dialog == null || dialog.getWindow() == null) {
            return dialog;
        }
        // Unlike the other error-style builders, the title is set as given here, so "hint", "warn"
        // and "error" are not turned into labels.
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_text);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        Button btnOne = dialog.findViewById(R.id.btn_cancel);
        Button btnTwo = dialog.findViewById(R.id.btn_ok);
        //弹窗标题
        tvTitle.setText(title);
        //提示文字
        tvMsg.setText(text);
        //文字布局
        tvMsg.setGravity(gravity);

        //判断文字行数，大于8行
        int allwidth = dialog.getWindow().getAttributes().width;
        // Spans in the message are part of the measured text, so styled lines count toward the
        // eight-line threshold.
        if (TextViewLinesUtil.getTextViewLines(tvMsg, allwidth) > 8){
            //设置滚动布局高度
            if (tvMsg.getLineHeight() > 0) {
                int height = tvMsg.getLineHeight() * 8;
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                params.height = height;
                scrollView.setLayoutParams(params);
            }
        }

        //按钮文字
        btnOne.setText(btnOneText);
        btnTwo.setText(btnTwoText);
        //监听
        btnOne.setOnClickListener(btnOneListener);
        btnTwo.setOnClickListener(btnTwoListener);

        // The close icon, when shown, only dismisses; neither button listener runs.
        if (showClose){
            ImageView ivClose = dialog.findViewById(R.id.iv_close);
            if (ivClose != null){
                ivClose.setVisibility(View.VISIBLE);
                ivClose.setOnClickListener(v -> dialog.dismiss());
            }
        }
        // Both buttons hold the dialog as their tag, as in the other two-button builders.
        btnOne.setTag(dialog);
        btnTwo.setTag(dialog);

        // Same show guard as the other builders; the caller gets the dialog back even when it is
        // not shown.
        if (ActivityTool.isActivity(context) && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

}
