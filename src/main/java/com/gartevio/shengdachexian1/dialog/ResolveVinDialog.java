package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.example.insurance.databinding.LayoutResolveDialogItemBinding;

import java.util.List;

/**
 * Shown when the VIN check fails but the server suggests VINs close to the one typed: the typed VIN
 * and the suggestions are listed; tapping a suggestion hands it back through confirmClick, and the
 * cancel button keeps the typed VIN (cancelClick). Either way the dialog closes; it cannot be
 * dismissed otherwise, so the caller always hears one of the two.
 */
public class ResolveVinDialog extends Dialog {

    private final Context context;
    private final String vin;
    private final List<String> suggestVins;
    private ConfirmClickListener confirmClickListener;

    public interface ConfirmClickListener {
        void confirmClick(String vin);

        void cancelClick();
    }

    /**
     * @param vin         the VIN as typed (trimmed and upper-cased by the caller)
     * @param suggestVins the server's suggestions, shown in their order
     */
    public ResolveVinDialog(Context context, String vin, List<String> suggestVins) {
        super(context, com.example.common.R.style.FullHeightDialogTheme);
        this.context = context;
        this.vin = vin;
        this.suggestVins = suggestVins;
        initView();
    }

    /**
     * Returns this dialog, so show() can follow.
     */
    public ResolveVinDialog setConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        return this;
    }

    private void initView() {
        setContentView(R.layout.dialog_resolvevin);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE);
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText("车架号校验未通过");
        TextView messageView = findViewById(R.id.tv_vinMsg);
        messageView.setText(String.format("您输入的车架号：%s\n可能是以下车架号，点击选择：", vin));
        ListView listView = findViewById(R.id.lvShow);
        listView.setAdapter(new VinAdapter());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (confirmClickListener != null) {
                confirmClickListener.confirmClick(suggestVins.get(position));
            }
        });
        Button cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setText("不使用，保留输入的车架号");
        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (confirmClickListener != null) {
                confirmClickListener.cancelClick();
            }
        });
    }

    private class VinAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return suggestVins == null ? 0 : suggestVins.size();
        }

        @Override
        public Object getItem(int position) {
            return suggestVins.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutResolveDialogItemBinding binding;
            if (convertView == null) {
                binding = LayoutResolveDialogItemBinding.inflate(LayoutInflater.from(context), parent, false);
                binding.getRoot().setTag(binding);
            } else {
                binding = (LayoutResolveDialogItemBinding) convertView.getTag();
            }
            binding.tv1.setText(suggestVins.get(position));
            binding.iv1.setVisibility(View.GONE);
            binding.tv2.setVisibility(View.GONE);
            return binding.getRoot();
        }
    }
}
