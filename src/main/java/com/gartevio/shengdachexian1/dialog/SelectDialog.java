/*
 * Shows a bottom-anchored, full-width list of the given strings. Tapping a row passes that exact
 * string to the registered listener and dismisses; cancel only dismisses. The inner adapter reads
 * the same array by position, so rows and clicks map one to one.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;

public class SelectDialog extends Dialog {
    private Context context;
    private ListView lv_select;
    private String stringArr[];
    private SelectDialogListener selectDialogListener;

    public SelectDialog(Context context, String stringArr[]) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.stringArr = stringArr;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
        lv_select = (ListView) view.findViewById(R.id.lv_select);
        setContentView(view);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);
        view.findViewById(R.id.tv_cancal).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        SelectDialogAdapter adapter = new SelectDialogAdapter();
        lv_select.setAdapter(adapter);
        lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener must be registered through setSelectDialogListener before a row is
                // tapped, as it is called without a null check.
                selectDialogListener.SelectDialogItemclickListener(stringArr[position]);
                dismiss();
            }
        });
    }

    public interface SelectDialogListener {
        void SelectDialogItemclickListener(String item);
    }

    public void setSelectDialogListener(SelectDialogListener selectDialogListener) {
        this.selectDialogListener = selectDialogListener;
    }

    /**
     * Reads the outer array directly, so the row count is stringArr.length. getItem returns null,
     * so callers work by position; getView inflates a new row on each call rather than reusing
     * convertView.
     */
    class SelectDialogAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return stringArr.length;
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
            View view = LayoutInflater.from(context).inflate(R.layout.layout_dialogselect_item, null);
            TextView tv_item = (TextView) view.findViewById(R.id.tv_item);
            tv_item.setText(stringArr[position]);
            return view;
        }
    }
}
