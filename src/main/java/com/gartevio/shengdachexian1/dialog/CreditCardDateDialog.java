/*
 * Shows a month and two-digit year picker built from two cyclic wheels and returns the choice as
 * month/year text. The constructor inflates the layout, sizes the window and fills the wheels, so
 * getTime and setWheelOnclickListener work as soon as the dialog exists. The year wheel starts at
 * the current two-digit year and the month wheel on the current month.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.utils.DensityUtils;
import com.gartevio.shengdachexian1.view.NumericWheelAdapter;
import com.gartevio.shengdachexian1.view.WheelView;

import java.util.Calendar;

public class CreditCardDateDialog extends Dialog {

    /**
     * 滚轮
     */
    private WheelView wv_month;
    private WheelView wv_year;

    /**
     * 结束年份
     */
    private int END_YEAR;
    /**
     * 起始年份
     */
    private int START_YEAR;
    private View popView;
    private Context activity;

    public CreditCardDateDialog(Context context) {
        super(context, R.style.FullHeightDialogTheme);
        activity = context;
        initWheel();
    }

    /**
     * Only the OK button is wired here, and the dialog does not dismiss itself on OK, so the
     * supplied listener decides whether to read getTime and close it.
     */
    public void setWheelOnclickListener(View.OnClickListener wheelOnclickListener) {
        popView.findViewById(R.id.btn_ok).setOnClickListener(wheelOnclickListener);
    }


    private void initWheel() {
        popView = LayoutInflater.from(activity).inflate(R.layout.dialog_creditcarddate_wheelview, null);
        setContentView(popView);
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = activity.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT); // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        // 取消按钮关闭弹窗
        popView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initDateTimePicker();
    }

    public void initDateTimePicker() {
        Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        String years = year + "";
        // substring(2) drops the first two digits of a four-digit year, and parsing removes any
        // leading zero: a year ending in 07 gives 7, so the wheel spans 7 to 17.
        START_YEAR = Integer.valueOf(years.substring(2));
        END_YEAR = START_YEAR + 10;


        wv_year = popView.findViewById(R.id.year);
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wv_year.setCyclic(true);
        wv_year.setLabel("年");
        wv_year.setCurrentItem(0);

        wv_month = popView.findViewById(R.id.month);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCyclic(true);
        wv_month.setLabel("月");
        // Calendar.MONTH is zero-based and the adapter starts at 1, so item index month lands on
        // the current month; for example, index 0 shows 1.
        wv_month.setCurrentItem(month);

        // 赋值字体大小
        int WHEEL_SIZE = DensityUtils.dp2px(activity, 16f);
        wv_month.TEXT_SIZE = WHEEL_SIZE;
        wv_year.TEXT_SIZE = WHEEL_SIZE;
    }

    public String getTime() {
        StringBuffer sb = new StringBuffer();
        // Turns wheel indexes back into values: year index 1 with START_YEAR 25 gives 26, and
        // month index 2 gives 3, padded to 03, so the result is 03/26.
        int year = wv_year.getCurrentItem() + START_YEAR;
        int month = wv_month.getCurrentItem() + 1;
        String wv_months = "";

        if (month < 10) {
            wv_months = "0" + month;
        } else {
            wv_months = month + "";
        }

        sb
                .append(wv_months).append("/").append(year);
        return sb.toString();
    }
}
