/*
 * Shows a compulsory-insurance period as a start and an end date and lets the user confirm or
 * change it. When a start date is given, the end is derived one year later and both are displayed.
 * Tapping the date text opens a DialogSelectTime picker. onTimeSelected accepts a pick only if it
 * is not before now and not further ahead than the day limit from SpUtils, then stores both dates
 * and closes the picker. OK passes the current startDate and endDate to the confirm listener and
 * dismisses.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.DateUtils;

public class DialogOneStepCi extends Dialog {

    private final Context context;
    private final String title;
    private Button cancelButton, okButton;
    private TextView timeView;
    private OnConfirmListener confirmListener;

    private DialogSelectTime timePicker;

    private String startDate, endDate;


    public DialogOneStepCi(@NonNull Context context, String startDate, String title) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.startDate = startDate;
        this.title = title;
        initView();
    }

    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_onestep_ci);
        // Back presses and outside taps do not close it. Only the cancel and OK buttons dismiss
        // it.
        setCancelable(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 获取手机屏幕信息
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        lp.width = (int) (metrics.widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        dialogWindow.setAttributes(lp);
        cancelButton = (Button) findViewById(com.example.insurance.R.id.btn_cancel);
        okButton = (Button) findViewById(com.example.insurance.R.id.btn_ok);
        timeView = (TextView) findViewById(com.example.insurance.R.id.tv_JQTime);
        TextView title = (TextView) findViewById(com.example.insurance.R.id.tv_text);
        if (!TextUtils.isEmpty(startDate)) {
            // The end date is one year after the start, via DateUtils.getUpOrNextYear. With an
            // empty start, both dates stay null and the time text keeps its layout default.
            this.endDate = DateUtils.getUpOrNextYear(startDate, 1);
            timeView.setText(String.format("起始：%s\n结束：%s",
                    DateUtils.strToDateToChstr(startDate),
                    DateUtils.strToDateToChstr(endDate)));
        }
        title.setText(TextUtils.isEmpty(this.title) ? "" : this.title);

        setListeners();
    }


    private void onTimeSelected(String startDate, String endDate) {
        // isPastNowDate must accept the start, otherwise a toast says the time cannot be earlier
        // than now and the picker stays open.
        if (DateUtils.isPastNowDate(startDate, "yyyy-MM-dd HH:mm:ss")) {
            // A start more days away than getCiDays allows is refused with a toast, and the picker
            // stays open.
            if (DateUtils.getDayToNow(startDate) > SpUtils.getInstance().getCiDays()) {
                T.showToast("交强险仅能提前" + SpUtils.getInstance().getCiDays() + "天投保");
            } else {
                this.startDate = startDate;
                // The end date is taken from the picker as given, not recomputed from the start.
                this.endDate = endDate;
                timeView.setText(String.format("起始：%s\n结束：%s",
                        DateUtils.strToDateToChstr(startDate),
                        DateUtils.strToDateToChstr(this.endDate)));
                timePicker.dismiss();
            }
        } else {
            T.showToast("所选时间不能早于当前时间!");
        }
    }

    private void onTimeClick(View v) {
        // A new picker is created on every tap, seeded with the last accepted start date so it
        // reopens there.
        initTimePicker();
        timePicker.setonSelectTimeClickListener((startDate, endDate) -> onTimeSelected(startDate, endDate));
        timePicker.show();
    }

    private void setListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // Both values may be null if the dialog was built without a start date and no
                    // pick was accepted.
                    confirmListener.onConfirm(startDate, endDate);
                }
                dismiss();
            }
        });
        timeView.setOnClickListener(v -> onTimeClick(v));
    }


    private void initTimePicker() {
        if (TextUtils.isEmpty(startDate)) {
            String nowtime = DateUtils.getStringDateShort();
            // With no start date, the picker opens on the day after today.
            nowtime = DateUtils.getNextDay(nowtime, "1");

            timePicker = new DialogSelectTime(context, nowtime);
        } else {
            timePicker = new DialogSelectTime(context, startDate);
        }

    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String startDate, String endDate);
    }
}
