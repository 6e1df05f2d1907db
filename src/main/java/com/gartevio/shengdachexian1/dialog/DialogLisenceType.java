/*
 * Bottom-anchored dialog that shows vehicle kind codes (CarKindCodeBean) in a GridView, one icon
 * and name per cell, and highlights the cell whose code equals selectedCode. Item taps go straight
 * to the caller's OnItemClickListener; the dialog neither dismisses nor changes the highlight on a
 * tap by itself. A tap on the "more" row is forwarded to ClickListener. Callers move the highlight
 * with setList, which replaces selectedCode and redraws the grid.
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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.bean.CarKindCodeBean;
import com.gartevio.shengdachexian1.utils.UIUtils;

import java.util.List;

public class DialogLisenceType extends Dialog {
    /**
     * Assigned in initView, so it is set once the constructor returns; setList still checks it for
     * null.
     */
    public LicenseTypeAdapter adapter;
    public       ClickListener clickListener;
    /**
     * Held by reference. getCount reads its size on each layout pass, so changes to the list show
     * up after notifyDataSetChanged.
     */
    public final List<CarKindCodeBean> list;
    public final AdapterView.OnItemClickListener itemClickListener;
    /**
     * Compared with equals against each item's code in getView, so it must be non-null whenever
     * the grid draws.
     */
    public String selectedCode;
    public final Context context;

    public DialogLisenceType(Context mContext, List<CarKindCodeBean> list, String selectedCode, AdapterView.OnItemClickListener itemClickListener) {
        super(mContext, R.style.FullHeightDialogTheme);
        this.context = mContext;
        this.selectedCode = selectedCode;
        this.list = list;
        this.itemClickListener = itemClickListener;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_lisencetype);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //整体加宽
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation); // 添加动画
        GridView gridView = (GridView) findViewById(com.example.insurance.R.id.grid_view);
        findViewById(com.example.insurance.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The "more" row only forwards to clickListener; with no listener set a tap does nothing.
        findViewById(com.example.insurance.R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick();
            }
        });
        // The adapter is kept in a field so setList can redraw it later.
        gridView.setAdapter(adapter = new LicenseTypeAdapter());
        // The caller's listener gets the position and an id equal to it, because getItemId returns
        // the position.
        gridView.setOnItemClickListener(itemClickListener);

    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public interface ClickListener {
        void onClick();
    }

    public class LicenseTypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Because this returns null, listeners must read list.get(position) rather than use
            // getItemAtPosition.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LicenseTypeHolder licenseTypeHolder;
            // A new cell stores its holder in the view tag, and a recycled cell reads that holder
            // back, so findViewById runs once per inflated cell.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.dialog_liscensetype_item, null);
                licenseTypeHolder = new LicenseTypeHolder(convertView);
                convertView.setTag(licenseTypeHolder);
            } else {
                licenseTypeHolder = (LicenseTypeHolder) convertView.getTag();
            }
            CarKindCodeBean item = list.get(position);
            // A null entry skips binding, so the cell keeps whatever icon, text and background it
            // last showed.
            if (item != null) {
                licenseTypeHolder.imageView.setImageResource(item.getResBitmap());
                licenseTypeHolder.textView.setText(item.getName());
                // selectedCode is the receiver of equals, so a null selectedCode throws while an
                // item with a null code simply renders unselected.
                if (selectedCode.equals(item.getCode())) {
                    licenseTypeHolder.bgLayout.setBackground(UIUtils.getDrawable(R.drawable.liscensetype_select));
                } else {
                    licenseTypeHolder.bgLayout.setBackground(UIUtils.getDrawable(R.drawable.liscensetype_unselect));
                }
            }

            return convertView;
        }

        public class LicenseTypeHolder {
            public FrameLayout bgLayout;
            public ImageView imageView;
            public ImageView cornerView;
            public TextView textView;

            public LicenseTypeHolder(View convertView) {
                bgLayout = convertView.findViewById(com.example.insurance.R.id.fr_bg);
                imageView = convertView.findViewById(com.example.insurance.R.id.iv_bitmap);
                cornerView = convertView.findViewById(com.example.insurance.R.id.iv_jiao);
                textView = convertView.findViewById(com.example.insurance.R.id.tv_text);
            }
        }
    }

    /**
     * Only the selected code changes; the list itself stays the same. For example, setList("B")
     * makes every cell whose code equals "B" use the selected background on the next redraw.
     */
    public void setList(String selectedCode) {
        this.selectedCode = selectedCode;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
