/*
 * Bottom list dialog of CustomerImage entries, where each row shows the entry's getTitle text.
 * initView reuses the generic dialog_select layout, binds CustomerImageAdapter and sends cancel
 * and row taps to the private handlers. A row tap passes the matching CustomerImage to the
 * listener if one is set, and the dialog closes either way.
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
import com.gartevio.shengdachexian1.base.bean.CustomerImage;

import java.util.List;

/**
 * 筛选类型弹窗
 */
public class DialogSelectForCustomerImage extends Dialog {

    public final Context context;
    public final List images;
    public DialogSelectForIdentifyItemClickListener listener;

    public DialogSelectForCustomerImage(Context context,List<CustomerImage> images) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.images = images;
        // Runs after images is stored, because the adapter it installs reads the list as soon as
        // the list asks for rows.
        this.initView();
    }


    public final void initView() {
        this.setContentView(com.example.insurance.R.layout.dialog_select);
        this.setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics d = this.context.getResources().getDisplayMetrics();// 获取屏幕尺寸
        // Only the width is set from the screen, as the screen width times the shared fraction;
        // the height comes from the layout and theme.
        p.width = (int) ((float) d.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.example.common.R.style.DialogAnimation);

        final ListView lvSelect = (ListView) this
                .findViewById(com.example.insurance.R.id.lv_select);

        View tvCancal = this.findViewById(com.example.insurance.R.id.tv_cancal);
        // Method references stand in for anonymous listener classes; onCancelClick only dismisses.
        tvCancal.setOnClickListener(this::onCancelClick);

        lvSelect.setAdapter(new CustomerImageAdapter());
        lvSelect.setOnItemClickListener(this::onItemClick);
    }

    private void onCancelClick(View view){
        dismiss();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // The listener is optional here: if none is set, a tap still closes the dialog. The raw
        // list element is cast to CustomerImage.
        if(null != listener)listener.ItemClick((CustomerImage) images.get(position));
        dismiss();
    }

    public  void setSelectDialogListener(DialogSelectForIdentifyItemClickListener listener){
        this.listener = listener;
    }

    public class CustomerImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list gives zero rows.
            return images == null ? 0 :images.size();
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
            // Each row is inflated new, without reusing convertView, and its label is the title of
            // the element at this position.
            View view = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_dialogselect_item, null);
            TextView tvItem = (TextView) view.findViewById(com.example.insurance.R.id.tv_item);
            tvItem.setText( ((CustomerImage)images.get(position)).getTitle());
            return view;
        }
    }

    public interface DialogSelectForIdentifyItemClickListener {
        /**
         * This nested interface shares its simple name with the one in DialogSelectForIdentify but
         * takes a CustomerImage, so the two are separate types.
         */
        void ItemClick(CustomerImage item);
    }
}
