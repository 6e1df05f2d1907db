/*
 * Shows a bottom list of ServiceNickBean entries under a title, and draws the entry whose service
 * name equals the given selection in the highlight color. Tapping a row hands that bean to the
 * listener, if one is set, and then dismisses. The close icon and back press dismiss without
 * calling it. The adapter reads services directly by position, so rows appear in the given order.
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
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;

import java.util.List;

/**
 *  服务选择 列表弹窗
 */
public class DialogSeat extends Dialog {
    private final Context context;
    /**
     * May be null; getCount then reports no rows.
     */
    private final List services;
    private String title;
    /**
     * Compared by exact string equality with each row's service name; null or empty highlights no
     * row.
     */
    private String selectedService;

    private SeatAdapter adapter;

    private ItemClickListener itemClickListener;

    public DialogSeat(Context act, List<ServiceNickBean> seats, String title, String select) {
        super(act, R.style.FullHeightDialogTheme);
        this.context = act;
        this.services = seats;
        this.title = title;
        this.selectedService = select;
        initView();
    }

    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_seat);
        setCancelable(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * Contacts.DIALOG_WIDTH_FULL); // 宽度
        // More than 8 entries get a fixed height as a fraction of the screen so the list scrolls;
        // 8 or fewer wrap the content. For example, 9 entries take the fixed height and 8 wrap.
        if (services != null && services.size() > 8){
            lp.height = (int) (d.heightPixels * Contacts.DIALOG_HEIGHT_SIX);// 高度
        }else {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);

        TextView tvTitle = findViewById(com.example.insurance.R.id.tv_title);
        ListView lvSeat = findViewById(com.example.insurance.R.id.lvSeat);
        tvTitle.setText(title);
        adapter = new SeatAdapter();
        lvSeat.setAdapter(adapter);

        lvSeat.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before dismiss and gets the bean at the tapped position in
                // services.
                if (null != itemClickListener)
                    itemClickListener.onItemClick((ServiceNickBean) services.get(position));
                DialogSeat.this.dismiss();
            }
        });

        findViewById(com.example.insurance.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogSeat.this.dismiss();
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class SeatAdapter extends BaseAdapter {
        @Override
        public int getCount() {

            return services == null ? 0 : services.size();

        }

        @Override
        public Object getItem(int position) {
            return services.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SeatAdapter.SeatViewHolder holder;
            // Rows are inflated once and reused through the holder in the view tag, so each branch
            // below sets both text and color.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.dialog_seat_item, null);
                holder = new SeatAdapter.SeatViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SeatAdapter.SeatViewHolder)convertView.getTag();
            }

            // A null name shows an empty row in the default color, so a recycled row does not
            // keep what it showed before.
            String serviceName = ((ServiceNickBean) services.get(position)).getServiceName();

            if (serviceName != null) {
                holder.nameView.setText(serviceName);
                if (!TextUtils.isEmpty(selectedService) && selectedService.equals(serviceName)){
                    holder.nameView.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                }else {
                    holder.nameView.setTextColor(UIUtils.getColor(R.color.c_222222));
                }
            } else {
                holder.nameView.setText("");
                holder.nameView.setTextColor(UIUtils.getColor(R.color.c_222222));
            }

            return convertView;
        }

        private class SeatViewHolder {
            TextView nameView;

            public SeatViewHolder(View view) {
                nameView = view.findViewById(com.example.insurance.R.id.tvItem);
            }
        }

    }

    public interface ItemClickListener {
        void onItemClick(ServiceNickBean mServicesBean);
    }
}
