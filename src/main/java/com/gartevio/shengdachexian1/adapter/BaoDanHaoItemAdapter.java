/*
 * Binds key/value pairs from a policy lookup into a RecyclerView, showing the key as a plain label
 * and the value underlined. The base adapter owns the list and calls onCreate and onBind, passing
 * each row's data.
 */
package com.gartevio.shengdachexian1.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.adapter.BaseRecyclerAdapter;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.CheckCarBean;
import com.gartevio.shengdachexian1.utils.StringUtils;

import java.util.List;

/**
 * 保单查看  保单item展示adapter
 */
public class BaoDanHaoItemAdapter extends BaseRecyclerAdapter<CheckCarBean> {

    public BaoDanHaoItemAdapter(List<CheckCarBean> list) {
        super(list);
    }

    /**
     * Caches the label and value views so binding does not search the layout again.
     */
    public static class ViewHolder extends BaseRecyclerAdapter.Holder {
        public TextView title, value;//title是标题,value是信息

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_name);
            value = itemView.findViewById(R.id.tv_value);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_baodanhao_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, CheckCarBean data) {

        if (data != null) {
            // Only holders created by onCreate are bound.
            if (viewHolder instanceof ViewHolder){
                ((ViewHolder) viewHolder).title.setText(StringUtils.trimNull(data.getKey()));
                // A non-empty value gets an underline across its whole text, and
                // EXCLUSIVE_EXCLUSIVE stops the span from growing if text is inserted at either
                // end. An empty or null value is set to "", so a recycled row does not show the
                // previous value.
                if ( ! TextUtils.isEmpty(data.getValue())){
                    SpannableString spannableString = new SpannableString(data.getValue());
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((ViewHolder) viewHolder).value.setText(spannableString);
                }else {
                    ((ViewHolder) viewHolder).value.setText("");
                }
            }

        }
    }
}
