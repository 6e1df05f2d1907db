/*
 * Renders vehicle model search results as rows whose title joins the vehicle name, an optional
 * alias in parentheses and a seat count, with the alias and seat parts colored by two spans. Below
 * the title each row shows the year cut to four characters, the displacement with an "L" suffix
 * and the price with a currency suffix, each with a default when the value is empty or zero.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;

import com.example.common.R;
import com.example.insurance.databinding.LayoutPpxhItemBinding;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;

import java.util.List;

public class SearchPpxhAdapter extends BaseListViewBindingAdapter<PpxhInfo, LayoutPpxhItemBinding> {

    /**
     * Both spans resolve their colors from resources once in the constructor, so onBindingData
     * does no color lookup per row.
     */
    public final ForegroundColorSpan slaveSpan;
    public final ForegroundColorSpan masterSpan;

    public SearchPpxhAdapter(Context context, List<PpxhInfo> ppxhInfoList) {
        super(ppxhInfoList);
        //辅文字颜色
        slaveSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.c_2E81F4));
        //主文字颜色
        masterSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.c_D23838));
    }

    @Override
    public void onBindingData(BaseHolder<LayoutPpxhItemBinding> holder, PpxhInfo ppxhInfo, int position) {
        String masterStr = "";
        String slaveStr = "";
        String locationStr = "";
        String markStr = "";

        //主文字
        if (!TextUtils.isEmpty(ppxhInfo.getVehicleName())) {
            masterStr = ppxhInfo.getVehicleName();
        }
        //辅文字（ppxhInfo.getVehicleAlias()）
        if (!TextUtils.isEmpty(ppxhInfo.getVehicleAlias())) {
            slaveStr = "(" + ppxhInfo.getVehicleAlias() + ")";
        }
        //座位数
           locationStr = "  ("+ppxhInfo.getVehicleSeat() + "座)";

        SpannableStringBuilder builder;

        // Span offsets come from string lengths: with name "ABC" (3 chars) and alias giving "(X)"
        // (3 chars), the alias span covers 3 to 6 and the seat span runs from 6 to the end.
        // Without an alias, the seat span starts right after the name and the name keeps the
        // default color.
        if(!TextUtils.isEmpty(slaveStr)){
            builder = new SpannableStringBuilder(masterStr + slaveStr+locationStr);
            //辅文字（ppxhInfo.getVehicleAlias()）
            builder.setSpan(slaveSpan, masterStr.length(), masterStr.length() + slaveStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //座位数
            builder.setSpan(masterSpan,masterStr.length() + slaveStr.length(),masterStr.length() + slaveStr.length() + locationStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getViewBinding().tvTitle.setText(builder);
        }else {
            builder = new SpannableStringBuilder(masterStr + locationStr);
            //座位数
            builder.setSpan(masterSpan, masterStr.length(), masterStr.length() + locationStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getViewBinding().tvTitle.setText(builder);
        }

        // Keeps at most the first four characters, so "2019款" becomes "2019"; shorter values stay
        // whole and an empty value leaves markStr as "".
        if (!TextUtils.isEmpty(ppxhInfo.getYears())) {
            markStr = ppxhInfo.getYears();
            if (markStr.length() >= 4) {
                markStr = markStr.substring(0, 4);
            }
        }
        // A zero displacement shows "0L"; any other value shows its own string form followed by
        // "L".
        String displacement = ppxhInfo.getExhaustScale() == 0 ? "0L" :
                new StringBuilder().append(ppxhInfo.getExhaustScale()).append("L").toString();
        // An empty or null price falls back to a zero amount with the same currency suffix.
        String price = TextUtils.isEmpty(ppxhInfo.getPrice()) ? "0元" :
                new StringBuilder().append(ppxhInfo.getPrice()).append("元").toString();
        holder.getViewBinding().tvYears.setText(markStr);
        holder.getViewBinding().tvPl.setText(displacement);
        holder.getViewBinding().tvPrice.setText(price);
    }

    @Override
    public LayoutPpxhItemBinding onBindingView(LayoutInflater layoutInflater) {
        return LayoutPpxhItemBinding.inflate(layoutInflater);
    }
}
