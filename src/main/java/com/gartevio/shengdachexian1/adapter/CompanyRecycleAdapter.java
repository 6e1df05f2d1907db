/*
 * Lists insurance companies as selectable cards. The company whose code matches insCode gets a
 * badge, and which image it shows, or whether it shows at all, depends on the policy end date. A
 * card can also expand a nested list of accounts. The constructor works out three flags once from
 * the list and the end date, and onBind reads them together with selectIndex for every row.
 * Selection changes go through setSelectIndex. Account clicks in a nested list flow through
 * onCompanyItemClick to textAlterClickListener, which must be set before rows bind because each
 * nested adapter is built with the listener value current at that moment.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.adapter.BaseRecyclerAdapter;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;

import java.util.List;

public class CompanyRecycleAdapter extends BaseRecyclerAdapter<BXCompany> {
    public final Context context;
    /**
     * Adapter position of the highlighted card; onBind compares it with each bound position, so a
     * value outside the list highlights no card.
     */
    public int selectIndex;
    public final String insCode;
    public boolean hasInsuredCompany = false;//列表中是否有已投保的保险公司
    public boolean isInsuranceNotExpired = false;//判断保险是否没过期
    public boolean isExpiringSoon = false;//判断保险是不是快过期

    /**
     * Every company's getInsCode() must be non-null because equals is called on it; a null insCode
     * simply matches nothing.
     */
    public CompanyRecycleAdapter(Context ctx, List<BXCompany> list, String insCode, String insuranceExpireDate, int selectIndex) {
        super(list);
        this.context = ctx;
        this.insCode = insCode;
        this.selectIndex = selectIndex;
        for (BXCompany bxCompany : list) {
            // Stops at the first match, so duplicate codes don't change the result.
            if (bxCompany.getInsCode().equals(insCode)) {
                hasInsuredCompany = true;
                break;
            }
        }
        // An empty end date leaves both date flags false, which onBind treats the same as an
        // expired policy.
        if (!TextUtils.isEmpty(insuranceExpireDate)){
            if (!DateUtils.isPastNowDay(insuranceExpireDate)){
                isInsuranceNotExpired = true;
                /*  判断是否快过期90天 */
                if( DateUtils.isLowStrTime(insuranceExpireDate, 90.0F)){
                    // Example: a matching company with an end date that is not past and that
                    // isLowStrTime reports within its 90.0F threshold sets all three flags to
                    // true.
                    isExpiringSoon = true;
                }
            }
        }
    }

    /**
     * The parent is passed only for layout parameters; attachToParent is false because
     * RecyclerView adds the row itself.
     */
    @Override public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
            .inflate(R.layout.layout_instancecompany_adapter_item,
                parent, false);

        return new ViewHolder(view);
    }

    /**
     * 选中
     * @param selectIndex
     */
    public void setSelectIndex(int selectIndex) {
        // A full refresh is used because both the old and the new selected rows must change
        // background and margins.
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setTextAlterClickListener(TextAlterClickListener textAlterClickListener) {
        this.textAlterClickListener = textAlterClickListener;
    }

    /**
     * The id equals the position, so it is not tied to a company and shifts when items move.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    @Override public void onBind(RecyclerView.ViewHolder holder, int position,
        BXCompany bxCompany) {
        if (bxCompany == null) return;
        if (holder instanceof ViewHolder) {
            // Badge rules: with no matching company it is hidden everywhere; for a valid policy
            // that is not expiring soon it is hidden; for one expiring soon the matching row shows
            // tuobao; for an expired policy or no end date the matching row shows toubao. Every
            // branch sets visibility, so a recycled holder keeps no stale badge.
            ViewHolder viewHolder = (ViewHolder) holder;
            /**是否投保查询*/
            if (hasInsuredCompany){
              if (isInsuranceNotExpired){
                  if (isExpiringSoon){
                      viewHolder.iv_toubaoLogo.setImageResource(R.mipmap.tuobao);
                      viewHolder.iv_toubaoLogo.setVisibility(bxCompany.getInsCode().equals(insCode)?View.VISIBLE:View.INVISIBLE);
                  }else {
                      viewHolder.iv_toubaoLogo.setVisibility(View.INVISIBLE);
                  }
              }else {
                  viewHolder.iv_toubaoLogo.setImageResource(R.mipmap.toubao);
                  viewHolder.iv_toubaoLogo.setVisibility(bxCompany.getInsCode().equals(insCode)?View.VISIBLE:View.INVISIBLE);
              }
            }else {
                viewHolder.iv_toubaoLogo.setVisibility(View.INVISIBLE);
            }
            /** 选中布局*/
            if (position == selectIndex) {
                // The selected card gets the blue background plus space_1 margins on the left,
                // right and bottom of the account list; other rows reset the margins to zero so a
                // recycled holder drops the inset.
                ViewHolder.getBackgroundLayout(viewHolder)
                    .setBackground(UIUtils.getDrawable(com.example.common.R.drawable.blue_select));
                ((LinearLayout.LayoutParams) viewHolder.accountList.getLayoutParams()).setMargins(UIUtils.getDimens(com.example.common.R.dimen.space_1), 0, UIUtils.getDimens(com.example.common.R.dimen.space_1), UIUtils.getDimens(com.example.common.R.dimen.space_1));
            } else {
                ViewHolder.getBackgroundLayout(viewHolder)
                    .setBackground(UIUtils.getDrawable(com.example.common.R.drawable.ffffff_cor4));
                ((LinearLayout.LayoutParams) viewHolder.accountList.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
            /** logo*/
            CityAndLogoUtils.setBxLogo(bxCompany.getInsCode(),bxCompany.getCompanyLogo(),viewHolder.iv_logoIcon);
            /** title*/
            viewHolder.titleView.setText(bxCompany.getInsName());

            /** ad*/
            viewHolder.contentView.setText(bxCompany.getAd());
            /**  账户下拉*/
            if (bxCompany.isShowAcountList()) {
                // A new CompanyItemAdapter, layout manager and animator are created on every bind
                // of an expanded row, so the nested list always reflects the current bxCompany.
                viewHolder.accountList.setVisibility(View.VISIBLE) ;
                CompanyItemAdapter adapter = new CompanyItemAdapter(context, bxCompany, textAlterClickListener);
                viewHolder.accountList.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.accountList.setItemAnimator(new NoAlphaItemAnimator());
                viewHolder.accountList.setAdapter(adapter);

                // accountPosition is the account's index inside this company's nested list, not
                // the company row's position.
                adapter.setOnItemClickListener((accountPosition, bean) -> onCompanyItemClick(adapter, accountPosition, bean));
            }else {
                viewHolder.accountList.setVisibility( View.GONE) ;
            }
        }
    }

    /**
     * With no listener nothing happens, not even the nested adapter update; otherwise the listener
     * is told first, then the nested adapter's setList receives the clicked position.
     */
    public final void onCompanyItemClick(CompanyItemAdapter adapter, int position, AccountAndCodeBean account) {
        if (textAlterClickListener != null) {//通知修改
            textAlterClickListener.itemClick(position);
            adapter.setList(position);

        }
    }

    /**
     * While null, account clicks are ignored by onCompanyItemClick.
     */
    public TextAlterClickListener textAlterClickListener;//修改接口对象

    public static class ViewHolder extends Holder {
        public final LinearLayout bgLayout;/*最外层*/
        public ImageView iv_logoIcon,iv_toubaoLogo;
        public TextView titleView,contentView; //头部标题
        public RecyclerView accountList;

        public ViewHolder(View itemView) {
            super(itemView);
            bgLayout = itemView.findViewById(R.id.ll_bg);
            iv_logoIcon = itemView.findViewById(R.id.iv_logoIcon);
            iv_toubaoLogo = itemView.findViewById(R.id.iv_toubaoLogo);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            accountList = itemView.findViewById(R.id.recy_item);
        }

        /**
         * Returns bgLayout, the outermost layout whose background shows the selection state.
         */
        public static LinearLayout getBackgroundLayout(ViewHolder holder) {
            return holder.bgLayout;
        }

    }

    /**
     * 接口回调
     */
    public interface TextAlterClickListener  {
        /**
         * 修改
         */
        void alter(int position);
        /**
         * 每个item事件
         */
        void itemClick(int position);
    }
}
