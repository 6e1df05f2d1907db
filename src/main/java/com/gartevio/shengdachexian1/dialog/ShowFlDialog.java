/*
 * Shows a list of Rate rows in a dialog whose width is a fraction of the screen. The constructor
 * inflates the layout, then initView adds one row per Rate, built by getView, to the ll_item
 * container. Each row shows a name, a condition and a rate formatted through UIUtils. Every row
 * except the last has a visible divider line.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.Rate;
import com.gartevio.shengdachexian1.utils.UIUtils;

import java.util.List;

public class ShowFlDialog extends Dialog {
    private Context context;
    private List<Rate> list;
    private LayoutInflater inflater;
    private LinearLayout ll_item;

    public ShowFlDialog(Context context, List<Rate> list) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        initView();

    }

    private void initView() {
        View showfl = inflater.inflate(R.layout.layout_showfl_dialog, null);
        setContentView(showfl);
        setCancelable(true);

        Window window = this.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Width is the screen width in pixels times Contacts.DIALOG_WIDTH_NORMAL_NINE, truncated
        // to int.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_NINE);
        window.setAttributes(p);     //设置生效
        window.setWindowAnimations(R.style.DialogAnimation);

        ll_item = (LinearLayout) showfl.findViewById(R.id.ll_item);
        // A null or empty list leaves the container with no rows. The last row's divider is
        // INVISIBLE rather than GONE, so it keeps its space but is not drawn.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    ll_item.addView(getView(list.get(i), View.INVISIBLE));
                } else {
                    ll_item.addView(getView(list.get(i), View.VISIBLE));
                }
            }
        }
    }

    /**
     * Inflates one row and fills its three texts from rate; a null rate leaves the layout's own
     * texts. goneType sets only the divider's visibility.
     */
    private View getView(Rate rate, int goneType) {
        View view = inflater.inflate(R.layout.layout_fl_item, null);
        TextView tv_xiangmu = (TextView) view.findViewById(R.id.tv_xiangmu);
        TextView tv_neirong = (TextView) view.findViewById(R.id.tv_neirong);
        TextView tv_xishu = (TextView) view.findViewById(R.id.tv_xishu);
        View view_line = view.findViewById(R.id.view_line);
        if (rate != null) {
            tv_xiangmu.setText(rate.getProfitName() == null ? "" : rate.getProfitName());
            tv_neirong.setText(rate.getPcondition() == null ? "" : rate.getPcondition());
            // A null profitRate shows "0.00". Otherwise the string goes through
            // Double.parseDouble, which throws NumberFormatException on non-numeric text, and then
            // through UIUtils.preciseTwoDouble and preciseTwo.
            tv_xishu.setText(rate.getProfitRate() == null ? "0.00" : UIUtils.preciseTwo(UIUtils.preciseTwoDouble(Double.parseDouble(rate.getProfitRate()))));
        }
        view_line.setVisibility(goneType);
        return view;
    }
}
