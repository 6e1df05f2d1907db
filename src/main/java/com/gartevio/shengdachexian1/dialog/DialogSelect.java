/*
 * Shows a bottom-anchored list of strings across the screen width and reports which string was
 * tapped. The constructor stores the context and items, then initView sets up the window, wires
 * the cancel view and binds StringItemAdapter to the list. A row tap passes items[position] to the
 * listener given through setSelectDialogListener and closes the dialog.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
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

public class DialogSelect extends Dialog {
    public final Context context;
    public final String[] items;
    public SelectDialogListener listener;

    public DialogSelect(Context context, String[] items) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.items = items;
        // initView runs inside the constructor, so context and items must be assigned first,
        // because the window sizing and the adapter read them straight away.
        this.initView();
    }

    public final void initView() {
        this.setContentView(com.example.insurance.R.layout.dialog_select);
        this.setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics d = this.context.getResources().getDisplayMetrics();// 获取屏幕尺寸
        // The width is the screen width in pixels times the shared fraction, truncated toward zero
        // by the int cast.
        p.width = (int) ((float) d.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.example.common.R.style.DialogAnimation);

        final ListView lvSelect = (ListView) this
                .findViewById(com.example.insurance.R.id.lv_select);

        View tvCancal = this.findViewById(com.example.insurance.R.id.tv_cancal);
        tvCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogSelect.this.dismiss();
            }
        });

        lvSelect.setAdapter(new StringItemAdapter());
        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is called without a null check, so setSelectDialogListener must run
                // before the user can tap a row. Position indexes items directly because each
                // adapter row maps to one array slot.
                listener.SelectDialogItemClickListener(items[position]);
                DialogSelect.this.dismiss();
            }
        });
    }
    public void setSelectDialogListener(SelectDialogListener listener){
        this.listener = listener;
    }

    public class StringItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null array gives an empty list instead of failing.
            return items == null ? 0 : items.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions; there are no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and ignores convertView, then writes the string at this
            // position into tv_item.
            View view = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_dialogselect_item, null);
            TextView tvItem = (TextView) view.findViewById(com.example.insurance.R.id.tv_item);
            tvItem.setText(items[position]);
            return view;
        }
    }

    public interface SelectDialogListener {
        void SelectDialogItemClickListener(String msg);
    }
}
