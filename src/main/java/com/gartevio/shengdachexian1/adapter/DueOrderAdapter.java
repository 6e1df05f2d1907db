/*
 * Renders each due-policy customer record as a row. A row shows the company logo and name, the
 * policy status, the commercial and compulsory end dates with day counts, plate, owner, phone, car
 * brand and a remark preview. onBindingData fills every view on each bind, delegating the three
 * status texts to the set*Text helpers, then rebinds all the row's click targets. Each click
 * handler forwards the bound record, plus the position for fill and refresh, to callBackListener;
 * with no listener set, clicks do nothing. setDueOrderAdapterCallBackListener returns the adapter,
 * so it can be chained after construction.
 */
package com.gartevio.shengdachexian1.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.LayoutDaoqiorderItemBinding;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.BxdqResult;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;

import java.util.List;

public class DueOrderAdapter extends BaseListViewBindingAdapter<BxdqResult, LayoutDaoqiorderItemBinding> {

    /**
     * Every on*Click method checks this for null before forwarding.
     */
    public DueOrderAdapterCallBackListener callBackListener;

    //投保状态文本展示
    public final void setInsuranceStatusText(TextView statusView,BxdqResult node){
        // The text is cleared when neither end time is known, whatever the status says.
        if(TextUtils.isEmpty(node.getBiEndTime())&&TextUtils.isEmpty(node.getCiEndTime())){
            statusView.setText("");
        }else {
            //投保状态：1:可投保
            if(!TextUtils.isEmpty(node.getStatus())&&node.getStatus().equals("1")){
                // Status "1" gives the blue "可投保"; any other status, including an empty one, falls
                // through to the red day-count text.
                statusView.setText("可投保");
                statusView.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            }else {
                statusView.setTextColor(UIUtils.getColor(R.color.c_D23838));
                if (TextUtils.isEmpty(node.getDays())) {
                    statusView.setText("");
                }else{
                    // days must parse as an int, since Integer.parseInt throws
                    // NumberFormatException otherwise; e.g. "15" gives "15天后到期", "0" gives "0天后到期"
                    // and "-3" gives "已脱保".
                    if (Integer.parseInt(node.getDays()) < 0) {
                        statusView.setText("已脱保");
                    } else {
                        statusView.setText(String.format("%s天后到期", node.getDays()));
                    }
                }
            }
        }
    }
    //商险到期天数
    public final void setBiDaysText(TextView biDaysView,BxdqResult node){
        // Commercial-policy text, shown only when biEndTime is known; biStatus 1 colours it red
        // and any other value grey. For example, biDays 7 gives "（7天后到期）" and biDays -1 gives
        // "（已脱保）". When the end time is empty only the text is cleared, and any colour from an
        // earlier bind stays on an empty view.
        if (TextUtils.isEmpty(node.getBiEndTime())) {
            biDaysView.setText("");
        }else{
            if (node.getBiStatus()==1){
                biDaysView.setTextColor(UIUtils.getColor(R.color.c_D23838));
            }else {
                biDaysView.setTextColor(UIUtils.getColor(R.color.c_888888));
            }

            if (node.getBiDays() < 0) {
                biDaysView.setText("（已脱保）");
            } else {
                biDaysView.setText(String.format("（%s天后到期）",node.getBiDays()));
            }
        }
    }
    //交强到期天数
    public final void setCiDaysText(TextView ciDays,BxdqResult node){
        // Same rules as setBiDaysText, applied to ciEndTime, ciStatus and ciDays of the compulsory
        // policy.
        if (TextUtils.isEmpty(node.getCiEndTime())) {
            ciDays.setText("");
        }else{
            if (node.getCiStatus()==1){
                ciDays.setTextColor(UIUtils.getColor(R.color.c_D23838));
            }else {
                ciDays.setTextColor(UIUtils.getColor(R.color.c_888888));
            }
            if (node.getCiDays() < 0) {
                ciDays.setText("（已脱保）");
            } else {
                ciDays.setText(String.format("（%s天后到期）",node.getCiDays()));
            }
        }
    }

    public DueOrderAdapter(List<BxdqResult> list) {
        super(list);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public DueOrderAdapter setDueOrderAdapterCallBackListener(DueOrderAdapterCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
        return this;
    }

    @Override
    public void onBindingData(BaseHolder<LayoutDaoqiorderItemBinding> holder, BxdqResult node,
        int position) {
        // A null record leaves the row as an earlier bind left it. Otherwise the click listeners
        // at the end are set again on every bind, so each lambda captures this row's current node
        // and position.
        if (node == null) return;
        CityAndLogoUtils.setBxLogo(node.getCompany(),node.getCompanyLogo(), holder.getViewBinding().ivLogo);
        // A missing value shows the placeholder "无法获取" instead of an empty field; the plate, both
        // end dates and the brand do the same.
        holder.getViewBinding().tvCompanyName.setText(TextUtils.isEmpty(node.getCompanyName())?"无法获取":node.getCompanyName());
        setInsuranceStatusText( holder.getViewBinding().tvTtStatus,node);
        setBiDaysText( holder.getViewBinding().tvBides,node);
        setCiDaysText( holder.getViewBinding().tvCides,node);
        holder.getViewBinding().tvLicenseNo.setText(TextUtils.isEmpty(node.getLicenseNo())?"无法获取":node.getLicenseNo());

        // Each optional block sets visibility in both branches, so a reused row doesn't keep
        // another record's owner, phone or remark.
        if (TextUtils.isEmpty(node.getOwner())){
            holder.getViewBinding().tvDriverName.setVisibility(View.GONE);
        } else {
            holder.getViewBinding().tvDriverName.setVisibility(View.VISIBLE);
            holder.getViewBinding().tvDriverName.setText(node.getOwner());

        }

        // Without a phone number, the phone row and call button are hidden, tvEmpty is shown in
        // their place and tvMobile is cleared.
        if (TextUtils.isEmpty(node.getPhone())){
            holder.getViewBinding().llPhone.setVisibility(View.GONE);
            holder.getViewBinding().tvPhone.setVisibility(View.GONE);
            holder.getViewBinding().tvEmpty.setVisibility(View.VISIBLE);
            holder.getViewBinding().tvMobile.setText("");
        }else {
            holder.getViewBinding().llPhone.setVisibility(View.VISIBLE);
            holder.getViewBinding().tvPhone.setVisibility(View.VISIBLE);
            holder.getViewBinding().tvEmpty.setVisibility(View.GONE);
            holder.getViewBinding().tvMobile.setText(node.getPhone());
        }
        // The end time is reformatted with DateUtils.strTostr only when present.
        holder.getViewBinding().tvCiEndTime
            .setText(TextUtils.isEmpty(node.getCiEndTime()) ? "无法获取" : DateUtils.strTostr(node.getCiEndTime()));
        holder.getViewBinding().tvBiEndTime
            .setText(TextUtils.isEmpty(node.getBiEndTime()) ? "无法获取" : DateUtils.strTostr(node.getBiEndTime()));
        holder.getViewBinding().tvCarType.setText(TextUtils.isEmpty(node.getBrandName()) ? "无法获取" : node.getBrandName());
        if (!TextUtils.isEmpty(node.getDesc())) {
            holder.getViewBinding().llRemark.setVisibility(View.VISIBLE);
            holder.getViewBinding().viewLine.setVisibility(View.VISIBLE);
            // The preview is cut to 30 characters: a 45-character remark shows characters 0 to 29
            // followed by "...", while one of exactly 30 is shown whole.
            if (node.getDesc().length() > 30) {
                holder.getViewBinding().tvRemarks.setText(String.format("%s...", node.getDesc().substring(0, 30)));
            } else {
                holder.getViewBinding().tvRemarks.setText(node.getDesc());
            }
        } else {
            holder.getViewBinding().tvRemarks.setText("");
            holder.getViewBinding().llRemark.setVisibility(View.GONE);
            holder.getViewBinding().viewLine.setVisibility(View.GONE);
        }

        /**列表备注*/
        holder.getViewBinding().llRemark.setOnClickListener(view -> onRemarkListClick(node, view));
        /*   新增备注*/
        holder.getViewBinding().tvAddRemarks.setOnClickListener(view -> onAddRemarkClick(node, view));
        /**电话*/
        holder.getViewBinding().tvPhone.setOnClickListener(view -> onCallPhoneClick(node, view));
        /*填单*/
        holder.getViewBinding().ivContactDriver.setOnClickListener(view -> onFillClick( position,node, view));
        /** 最新报价*/
        holder.getViewBinding().tvZuixinbaojiao.setOnClickListener(view -> onQuoteClick(node, view));
        /**删除客户*/
        holder.getViewBinding().tvDelete.setOnClickListener(view -> onDeleteClick(node, view));
        /**刷新客户*/
        holder.getViewBinding().llRefresh.setOnClickListener(view -> onRefreshClick( position,node, view));
        /**违章查询*/
        holder.getViewBinding().llViolation.setOnClickListener(view -> onViolationClick(node, view));

    }

    @Override
    public LayoutDaoqiorderItemBinding onBindingView(LayoutInflater inflater) {
        // Inflated without a parent view.
        return LayoutDaoqiorderItemBinding.inflate(inflater);
    }

    public final void onRemarkListClick(BxdqResult node, View view) {
        if (callBackListener != null) callBackListener.remarkList(node);
    }

    public final void onAddRemarkClick(BxdqResult node, View view) {
        if (callBackListener != null) callBackListener.addRemark(node);
    }

    public final void onCallPhoneClick(BxdqResult node, View view) {
        if (callBackListener != null) callBackListener.callPhone(node);
    }

    public final void onQuoteClick(BxdqResult node, View view) {
        if (callBackListener != null) callBackListener.quote(node);
    }

    /**
     * The bound position is passed to the listener unchanged.
     */
    public final void onFillClick(int positon, BxdqResult node, View view) {
        if (callBackListener != null) callBackListener.onFillItemClick(positon,node);
    }

    public final void onDeleteClick(BxdqResult node, View view) {
        if (callBackListener != null) callBackListener.deleteCustomer(node);
    }

    public final void onRefreshClick(int positon, BxdqResult node, View view) {
        if (callBackListener != null) callBackListener.refreshCustomer(positon,node);
    }

    public final void onViolationClick(BxdqResult node, View view) {
        if (callBackListener != null) callBackListener.violationQuery(node);
    }

    /**
     * Each method matches one row action and is called only from the click handler of that action.
     */
    public interface DueOrderAdapterCallBackListener {
        void quote(BxdqResult node);

        void deleteCustomer(BxdqResult node);

        void refreshCustomer(int position,BxdqResult node);

        void violationQuery(BxdqResult node);

        void callPhone(BxdqResult node);

        void addRemark(BxdqResult node);

        void remarkList(BxdqResult node);

        void onFillItemClick(int positon, BxdqResult node);

    }
}
