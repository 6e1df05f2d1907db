/*
 * Presents a string array as a bottom-anchored list with no title and returns the tapped entry.
 * The constructor builds the window and binds rows through ListSelectTwoAdapter, which reads items
 * and selected from the dialog. A tap records the choice, calls the listener, refreshes the list
 * and dismisses. Only the text color marks the current choice.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;

public class DialogListSelectTwo extends Dialog {
    private final Context context;
    private final String[] items;

    private String selected;

    private final OnItemSelectListener listener;
    /**
     * Kept as a field so the anonymous click listener can refresh it after a tap.
     */
    private ListSelectTwoAdapter adapter;

    public DialogListSelectTwo(Context context, String[] items, OnItemSelectListener listener, String selected) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selected = selected;
        initView();
    }

    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_listselect_two);
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 获取手机屏幕信息
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Only the width is scaled to the screen. The height is left to the theme and the layout's
        // own size.
        lp.width = (int) (metrics.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        dialogWindow.setAttributes(lp);

        dialogWindow.setGravity(Gravity.BOTTOM);//底部弹出
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);//弹出动画

        ListView list = findViewById(com.example.insurance.R.id.lv_select);
        adapter = new ListSelectTwoAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes items by list position, which is valid because getCount returns
                // items.length. With null items the list is empty and never clicked.
                selected =items[position];
                if (listener != null) {
                    listener.setOnItemClick(selected);
                }
                // Redraws the rows so that a reshown dialog colors the newly chosen entry.
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });
    }
    class ListSelectTwoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Returns zero for a null array instead of throwing.
            return items == null ? 0 : items.length;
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
            ListSelectTwoViewHolder holder = null;
            // Inflates a view and caches its holder only for new views. Recycled views reuse the
            // holder stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_allitemselectadapter_two, null);
                holder = new ListSelectTwoViewHolder();
                holder.titleView = convertView.findViewById(com.example.insurance.R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (ListSelectTwoViewHolder) convertView.getTag();
            }

            // Entries equal to selected by value get the highlight color and the rest get the
            // default. Both branches set a color because a recycled view keeps its last one.
            if (!TextUtils.isEmpty(selected) && selected.equals(items[position])) {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.c_3D95FC));
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.c_333333));
            }

            holder.titleView.setText(items[position]);

            return convertView;
        }

        class ListSelectTwoViewHolder {
            TextView titleView;
        }
    }

    public interface OnItemSelectListener {
        /**
         * Called with the chosen string, before the dialog dismisses.
         */
        void setOnItemClick(String selected);
    }
}
