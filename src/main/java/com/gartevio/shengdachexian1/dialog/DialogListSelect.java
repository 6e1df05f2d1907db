/*
 * Shows a titled, bottom-anchored list of strings and reports which one the user taps. The
 * constructor builds the whole window at once. It sizes the window from the screen metrics, wires
 * the cancel control and attaches ListSelectAdapter, which reads the dialog's items and selected
 * fields directly. A tap stores the tapped string in selected, hands it to the
 * OnItemSelectListener, refreshes the rows and closes the dialog, so one tap both makes the choice
 * and dismisses.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;

public class DialogListSelect extends Dialog {
    private final Context context;
    private final String[] items;
    private final String title;
    /**
     * Holds the string shown as chosen. Rows are matched against it with equals, so null or empty
     * highlights nothing. Each tap replaces it.
     */
    private String selected;

    private final OnItemSelectListener listener;

    public DialogListSelect(Context context, String[] items, OnItemSelectListener listener,String title ,String selected) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.title = title;
        this.selected = selected;
        // Runs inside the constructor, so views and listeners exist before show(). The fields the
        // adapter reads must already be assigned above this call.
        initView();
    }

    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_listselect);
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 获取手机屏幕信息
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Each side is screen pixels times a Contacts factor, truncated by the int cast, so the
        // dialog's size follows the device rather than the layout.
        lp.width = (int) (metrics.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        lp.height = (int) (metrics.heightPixels *  Contacts.DIALOG_HEIGHT_HALF);
        // The attributes object is edited in place, and setAttributes is what makes the window
        // apply the new size.
        dialogWindow.setAttributes(lp);

        dialogWindow.setGravity(Gravity.BOTTOM);//底部弹出
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);//弹出动画

        findViewById(com.example.insurance.R.id.tv_chanel).setOnClickListener(v -> onCancelClick(v));//取消

        TextView tvTitle = findViewById(com.example.insurance.R.id.tv_title);
        tvTitle.setText(title);

        ListView list = findViewById(com.example.insurance.R.id.lv_select);
        ListSelectAdapter adapter = new ListSelectAdapter();
        list.setAdapter(adapter);

        list.setOnItemClickListener((parent, view, position, id) -> onItemClick(adapter, parent, view, position, id));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onItemClick(ListSelectAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        // The position indexes items directly, which holds because getCount reports items.length.
        // A null array yields no rows, so no click can reach this line.
        selected =items[position];
        if (listener != null) {
            listener.setOnItemClick(selected);
        }
        // Refreshing before dismiss means the rows show the new selection if this same dialog is
        // shown again.
        adapter.notifyDataSetChanged();
        dismiss();
    }

    class ListSelectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items == null ? 0 : items.length;
        }

        @Override
        public Object getItem(int position) {
            // Rows read their text from items by position, not through this method.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListSelectViewHolder holder = null;
            // Rows are recycled. A holder is built once per inflated view and kept in its tag, so
            // later binds skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(DialogListSelect.this.context).inflate(com.example.insurance.R.layout.layout_allitemselectadapter_item, null);
                holder = new ListSelectViewHolder();
                holder.titleView = convertView.findViewById(com.example.insurance.R.id.tv_title);
                holder.iconView = convertView.findViewById(com.example.insurance.R.id.iv_selectIcon);

                convertView.setTag(holder);
            } else {
                holder = (ListSelectViewHolder) convertView.getTag();
            }

            // Matching is by string value, so if items holds the same string twice, both rows are
            // highlighted. The icon is made INVISIBLE rather than GONE, so the row keeps its
            // layout.
            if (!TextUtils.isEmpty(selected) && selected.equals(items[position])) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.c_3D95FC));
            } else {
                holder.iconView.setVisibility(View.INVISIBLE);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.c_333333));
            }

            // Text is set on every bind because a recycled view still shows the previous row's
            // text.
            holder.titleView.setText(items[position]);

            return convertView;
        }


        class ListSelectViewHolder {
            TextView titleView;
            ImageView iconView;
        }
    }

    public interface OnItemSelectListener {
        /**
         * Receives the chosen string itself, not its position.
         */
        void setOnItemClick(String selected);
    }
}
