/*
 * Shows a dimmed popup list of year and month entries below an anchor view, marking the selected
 * entry with a check and a highlight color. The caller fills it with setList, registers an
 * OnItemClickListener and then shows it. Tapping a row reports its position and then closes the
 * popup, which also fires ondimssClick; tapping tv_extral closes it without a selection, so only
 * ondimssClick fires.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.MothCounts;

import java.util.List;

public class CustomerPopUpWindow extends PopupWindow {
    private ListView lv_popup;
    private View view;
    private TextView tv_extral;
    private Context context;
    private List<MothCounts> dateList;
    private int selectIndex;
    /**
     * Must be set before the popup is shown, because the item and dismiss handlers call it without
     * a null check.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private CustomerAdapter adapter;

    public CustomerPopUpWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.popup_window_customer, null);
        lv_popup = view.findViewById(R.id.lv_popup);
        tv_extral = view.findViewById(R.id.tv_extral);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Neither focusable nor outside-touchable, so the popup closes through a row tap, through
        // tv_extral or through a dismiss call from code.
        setFocusable(false);

        setOutsideTouchable(false);
        setAnimationStyle(R.style.popwin_anim_style);

        // An ARGB color whose alpha byte 0xB0 (176 of 255) dims the content behind the list with
        // black.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);
        adapter = new CustomerAdapter();
        lv_popup.setAdapter(adapter);
        lv_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view,
                                                                    int position, long id) {
                                                mOnItemClickListener.onItemClick(position);
                                                // Dismissing after the item callback makes every row
                                                // tap deliver onItemClick first and ondimssClick
                                                // second.
                                                CustomerPopUpWindow.this.dismiss();
                                            }
                                        }
        );
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mOnItemClickListener.ondimssClick();
            }
        });
        tv_extral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * selectIndex is a position in dateList; the row at that position gets the check mark and the
     * color. The adapter reads both fields in the getView calls that follow notifyDataSetChanged.
     */
    public void setList(List<MothCounts> dateList, int selectIndex) {
        this.dateList = dateList;
        this.selectIndex = selectIndex;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void show(View parent) {
        showAsDropDown(parent);
    }

    /**
     * 设置条目布局的监听器
     *
     */
    public interface OnItemClickListener {
        /**
         * 弹窗子类项按钮点击事件
         *
         * position 点击的是第几个
         */
        void onItemClick(int position);

        void ondimssClick();
    }

    @Override
    public void showAsDropDown(View anchor) {
        //7.0 以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // On API level N and above, the height becomes the screen height minus the anchor's
            // bottom edge, so the popup fills the space below the anchor; a 1920-pixel screen with
            // the anchor ending at 400 gives 1520. On older versions the MATCH_PARENT height from
            // initView stays.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }


    /**
     * 设置弹窗内部子类项点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class CustomerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list counts as empty, so the popup can be shown before setList is called.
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
            // Each row is inflated fresh and convertView is never reused, so the non-selected
            // branch needs no text color reset.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_customer_popupwindow_item,
                    null);
            TextView tv_date = view.findViewById(R.id.tv_date);
            ImageView iv_duihao = view.findViewById(R.id.iv_duihao);
            tv_date.setText(dateList.get(position).getYear() + "年" + dateList.get(position).getMouth() + "月");
            if (selectIndex == position) {
                iv_duihao.setVisibility(View.VISIBLE);
                tv_date.setTextColor(context.getResources().getColor(R.color.call));
            } else {
                iv_duihao.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
