/*
 * Bottom-anchored dialog for choosing a vehicle kind, showing each CarKindCodeBean name as a text
 * cell in a GridView. The cell whose code equals selectedCode gets white text on a selected
 * background; the others get dark text on an unselected background. Item taps go straight to the
 * caller's OnItemClickListener, and the dialog neither dismisses nor moves the highlight on its
 * own. The "retract" row forwards to ClickListener. setList swaps selectedCode and redraws.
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.bean.CarKindCodeBean;
import com.gartevio.shengdachexian1.utils.UIUtils;

import java.util.List;

/**
 * 车辆种类选择弹窗
 */
public class DialogLisenceTypeTwo extends Dialog {
    public final Context context;
    public final AdapterView.OnItemClickListener itemClickListener;
    /**
     * Kept by reference; getCount reads its size each layout pass, so edits appear after
     * notifyDataSetChanged.
     */
    public final List<CarKindCodeBean> list;
    public ClickListener clickListener;
    public LicenseTypeTwoAdapter adapter;
    /**
     * Must be non-null while the grid draws, because getView calls equals on it.
     */
    public String selectedCode;

    public DialogLisenceTypeTwo(Context mContext, List<CarKindCodeBean> list, String selectedCode, AdapterView.OnItemClickListener itemClickListener) {
        super(mContext, R.style.FullHeightDialogTheme);
        this.context = mContext;
        this.selectedCode = selectedCode;
        this.list = list;
        this.itemClickListener = itemClickListener;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_lisencetypetwo);
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //整体加宽
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Only the width is set, as screen width times a Contacts factor truncated to int; the
        // height comes from the layout.
        lp.width = (int) (dm.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        window.setWindowAnimations(R.style.DialogAnimation); // 添加动画

        GridView optionsList = (GridView) findViewById(com.example.insurance.R.id.gv_show);

        findViewById(com.example.insurance.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The "retract" row only forwards to clickListener; it does nothing when none is set and
        // never dismisses.
        findViewById(com.example.insurance.R.id.ll_retract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick();
            }
        });

        // Stored in the field so setList can call notifyDataSetChanged on the same adapter.
        optionsList.setAdapter(adapter = new LicenseTypeTwoAdapter());
        // The listener's id argument equals the position because getItemId returns it.
        optionsList.setOnItemClickListener(itemClickListener);
    }


    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public interface ClickListener {
        void onClick();
    }

    public class LicenseTypeTwoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returning null means listeners must read list.get(position) themselves.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LicenseTypeTwoHolder licenseTypeHolder;
            // Recycled cells reuse the holder saved in their tag, so view lookups happen once per
            // inflated cell.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.dialog_liscensetype_itemtwo, null);
                licenseTypeHolder = new LicenseTypeTwoHolder(convertView);
                convertView.setTag(licenseTypeHolder);
            } else {
                licenseTypeHolder = (LicenseTypeTwoHolder) convertView.getTag();
            }
            CarKindCodeBean item = list.get(position);
            // Null entries are skipped, and the recycled cell keeps its previous text, colour and
            // background.
            if (item != null) {
                licenseTypeHolder.textView.setText(item.getName());
                // Both the text colour and the background are set in each branch, so a recycled
                // cell never keeps the other state's styling.
                if (selectedCode.equals(item.getCode())) {
                    licenseTypeHolder.textView.setTextColor(UIUtils.getColor(R.color.c_FFFFFF));
                    licenseTypeHolder.itemLayout.setBackgroundResource(R.drawable.selectcity_item_bg);
                } else {
                    licenseTypeHolder.textView.setTextColor(UIUtils.getColor(R.color.c_222222));
                    licenseTypeHolder.itemLayout.setBackgroundResource(R.drawable.unselectcity_item_bg);
                }
            }

            return convertView;
        }

        public class LicenseTypeTwoHolder {
            public TextView textView;
            public LinearLayout itemLayout;

            public LicenseTypeTwoHolder(View convertView) {
                textView = convertView.findViewById(com.example.insurance.R.id.tv_text);
                itemLayout = convertView.findViewById(com.example.insurance.R.id.ll_item);
            }

        }
    }

    /**
     * Only the highlighted code changes; the list is untouched. For example, setList("K") redraws
     * every cell whose code equals "K" in white text on the selected background.
     */
    public void setList(String selectedCode) {
        this.selectedCode = selectedCode;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
