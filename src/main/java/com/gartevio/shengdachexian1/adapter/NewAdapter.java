/*
 * Binds each Msg notification to one row of a view-binding list. A row shows an order icon for
 * message type 2 and a general icon for any other type, then the title, time and text, and a dot
 * after the title while the message is unread. onBindingView supplies the inflated binding, and
 * onBindingData fills it for each item.
 */
package com.gartevio.shengdachexian1.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.LayoutNewlistBinding;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.Msg;
import com.gartevio.shengdachexian1.utils.DateUtils;

import java.util.List;

public class NewAdapter extends BaseListViewBindingAdapter<Msg, LayoutNewlistBinding> {
    public NewAdapter( List<Msg> data) {
        super(data);
    }

    @Override
    public void onBindingData(BaseHolder<LayoutNewlistBinding> holder, Msg msg, int position) {
        if (msg != null) {
            if (msg.getMsgType() == 2) {
                holder.getViewBinding().ivStatus.setImageResource(R.drawable.ic_order);
            } else {
                holder.getViewBinding().ivStatus.setImageResource(R.drawable.ic_toast);
            }
            holder.getViewBinding().tvTitle.setText(TextUtils.isEmpty(msg.getTitle()) ? "" : msg.getTitle());
            // Empty fields show "" rather than null, and a non-empty date is reformatted by
            // DateUtils.getTimeYMDHM.
            holder.getViewBinding().tvTime.setText(TextUtils.isEmpty(msg.getInDate()) ? "" : DateUtils.getTimeYMDHM(msg.getInDate()));
            holder.getViewBinding().tvContent.setText(!TextUtils.isEmpty(msg.getMsg()) ? msg.getMsg() : "");
            // An isRead value of 0 puts the dot drawable at the title's end at its intrinsic size;
            // any other value clears the title's compound drawables.
            if (msg.getIsRead() == 0) {
                Drawable drawable = UIUtils.getDrawable(R.drawable.dot_shape);
                holder.getViewBinding().tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            } else {
                holder.getViewBinding().tvTitle.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public LayoutNewlistBinding onBindingView(LayoutInflater layoutInflater) {
        return LayoutNewlistBinding.inflate(layoutInflater);
    }
}
