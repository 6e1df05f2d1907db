/*
 * Shows a cancelable dialog anchored to the bottom of the screen that lists StatisticsBean entries
 * by year and month, each with a count, and marks one entry as selected. The constructor builds
 * the view, window size and handlers. setList and setOnItemClickListener then supply the data and
 * the callback, which both the row click and the dismiss handlers call. Tapping a row reports its
 * position and dismisses the dialog, and every dismissal, whether by tap or by cancel, also calls
 * ondimssClick.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.StatisticsBean;

import java.util.List;

public class DialogCustomerDate extends Dialog {
    private Context context;
    private View view;
    private ListView lv_popup;
    private CustomerAdapter adapter;
    private List<StatisticsBean> dateList;
    /**
     * Position drawn as selected; a value outside the list's range highlights no row.
     */
    private int selectIndex;

    /**
     * Called from both the click handler and the dismiss handler installed in initView.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public DialogCustomerDate(Context context) {
        super(context, R.style.FullHeightDialogTheme);//主题 FullHeightDialogTheme
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and becomes the whole dialog content.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_customer, null);
        lv_popup = (ListView) view.findViewById(R.id.lv_popup);

        setContentView(view);

        // 设置可取消
        setCancelable(true);

        // 设置窗体大小和位置
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width times DIALOG_WIDTH_FULL, truncated by the int cast; for
        // example, a 1080-pixel screen and a factor of 0.5 give 540 pixels.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels *
                Contacts.DIALOG_WIDTH_FULL); // 设置宽度为屏幕的百分比
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM); // 设置对话框位置在屏幕底部
        window.setWindowAnimations(R.style.DialogAnimation);

        adapter = new CustomerAdapter();
        lv_popup.setAdapter(adapter);
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is passed straight through as the index into the list given to
                // setList. The dismiss that follows also fires the dismiss listener, so a tap
                // produces onItemClick and then ondimssClick.
                mOnItemClickListener.onItemClick(position);
                dismiss();
            }
        });

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭弹窗
                mOnItemClickListener.ondimssClick();
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
        void ondimssClick();
    }

    /**
     * Only stores the values; the adapter reads these fields whenever the list asks for its count
     * or rows.
     */
    public void setList(List<StatisticsBean> dateList, int index){
        this.dateList = dateList;
        this.selectIndex = index;
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class CustomerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A list that was never set shows as an empty list instead of failing.
            return dateList == null ? 0 : dateList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 使用LayoutInflater动态加载布局
            View rootView = LayoutInflater.from(context).inflate(R.layout.layout_customer_dialog_item, null);
            TextView tvDate = (TextView) rootView.findViewById(R.id.tv_date);
            TextView tvCount = (TextView) rootView.findViewById(R.id.tv_count);
            ImageView ivCheck  = (ImageView) rootView.findViewById(R.id.iv_duihao);

            // A year or month of 0 picks the unknown-period text with the bare count; for example,
            // month 0 with count 7 shows "未知期限：" and "7".
            if (dateList.get(position).getYear() != 0 && dateList.get(position).getMouth() != 0){
                tvDate.setText(String.format("%d年%d月", dateList.get(position).getYear(), dateList.get(position).getMouth()));
                tvCount.setText(String.format("（已到投保期：%d）", dateList.get(position).getCount()));
            } else {
                tvDate.setText("未知期限：");
                tvCount.setText("" + dateList.get(position).getCount());
            }

            // The selected row gets the checked icon and the call color on both texts; every other
            // row gets the unchecked icon and dark gray text.
            if (selectIndex == position){
                ivCheck.setImageResource(R.mipmap.icon_select);
                tvDate.setTextColor(context.getResources().getColor(R.color.call));
                tvCount.setTextColor(context.getResources().getColor(R.color.call));
            } else {
                ivCheck.setImageResource(R.mipmap.icon_unselect);
                tvDate.setTextColor(context.getResources().getColor(R.color.c_333333));
                tvCount.setTextColor(context.getResources().getColor(R.color.c_333333));
            }
            return rootView;
        }
    }
}
