/*
 * Binds the account entries of one BXCompany into list rows, each showing an optional issuing
 * account, a collapsible rules text, repair code and repair shop lines, a selection icon and an
 * alternating background. Each row's expanded or collapsed state is kept by position in a
 * SparseArray. The owner can swap that array in from outside, and every toggle reports it back
 * through ExpandStatusListInter, so an outer adapter can restore the states on later rebinds. Taps
 * on a row's repair area go to TextAlterClickListener with the company index fixed at construction
 * and the row position.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.kt.Callback;
import com.gartevio.shengdachexian1.kt.ExpandTextView;
import com.gartevio.shengdachexian1.utils.UIUtils;

public class PriceComapnyItemAdapter extends BaseRecyclerAdapter<AccountAndCodeBean> {
    private final Context context;
    /**
     * Index of this company in the outer list; it is passed back unchanged with every repair-area
     * click so the listener can find the company as well as the account row.
     */
    private final int companyIndex;
    /**
     * Maps row position to expanded (true) or collapsed (false); positions never toggled have no
     * entry and are shown collapsed.
     */
    private SparseArray<Boolean> mPositionsAndStates = new SparseArray<>();
    private final PriceCompanyRecycleAdapter.TextAlterClickListener textAlterClickListener;
    private PriceCompanyRecycleAdapter.ExpandStatusListInter statusListInter;

    public PriceComapnyItemAdapter(Context context, int companyIndex, BXCompany bxCompany, PriceCompanyRecycleAdapter.TextAlterClickListener textAlterClickListener) {
        // The base adapter holds bxCompany's account list as its data; the BXCompany object itself
        // is not kept here.
        super(bxCompany.getAccountList());
        this.context = context;
        this.companyIndex = companyIndex;
        this.textAlterClickListener = textAlterClickListener;
    }

    public void setExpendList(PriceCompanyRecycleAdapter.ExpandStatusListInter statusListInter) {
        this.statusListInter = statusListInter;
    }

    /**
     * Adopts the caller's array itself rather than copying it, so later toggles written by
     * changeStatus land in that same object; a null argument leaves the current array in place.
     */
    public void setmPositionsAndStates(SparseArray<Boolean> mPositionsAndStates) {
        if (mPositionsAndStates != null) {
            this.mPositionsAndStates.clear();
            this.mPositionsAndStates = mPositionsAndStates;
        }
    }

    public void setList(int selectIndex) {
        // Redraws every row from the current account list, which also reapplies selection icons
        // and stored expand states.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_company_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, AccountAndCodeBean item) {
        if (item != null) {
            if (holder instanceof ViewHolder) {
                ViewHolder myViewHolder = (ViewHolder) holder;

                if (!TextUtils.isEmpty(item.getInsAccount())) {
                    myViewHolder.tv_chuDanNum.setVisibility(View.VISIBLE);
                    myViewHolder.tv_chuDanNum.setText(String.format("出单账号：%s", item.getInsAccount()));
                } else {
                    myViewHolder.tv_chuDanNum.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getUsingRules())) {
                    myViewHolder.tv_useRule.setVisibility(View.VISIBLE);
                    // Read before setText so a row rebound after scrolling reopens in the state
                    // the user last left it.
                    Boolean mFlag = mPositionsAndStates.get(RealPosition);

                    myViewHolder.tv_useRule.setCollapseEnable(true);
                    myViewHolder.tv_useRule.setCollapseText("收起>");
                    myViewHolder.tv_useRule.setCollapseTextColor(UIUtils.getColor(R.color.c_3D95FC));
                    myViewHolder.tv_useRule.setExpandText("展开>");
                    myViewHolder.tv_useRule.setExpandTextColor(UIUtils.getColor(R.color.c_3D95FC));
                    myViewHolder.tv_useRule.setUnderlineEnable(false);
                    // 没有记录过的位置默认收起
                    myViewHolder.tv_useRule.setText(String.format("核保规则：%s", item.getUsingRules()),
                            mFlag == null ? false : mFlag.booleanValue(),
                            new Callback() {
                                @Override
                                public void onExpandClick() {//点击展开
                                    // Both expand and collapse clicks go through changeStatus,
                                    // which flips the stored state instead of setting a fixed
                                    // value.
                                    changeStatus(myViewHolder.tv_useRule, RealPosition);
                                }

                                @Override
                                public void onCollapseClick() {//点击收起
                                    changeStatus(myViewHolder.tv_useRule, RealPosition);
                                }

                                @Override
                                public void onCollapse() {

                                }

                                @Override
                                public void onExpand() {

                                }

                                @Override
                                public void onLoss() {

                                }
                            });
                } else {
                    myViewHolder.tv_useRule.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getRepairCode_())) {
                    myViewHolder.tv_songxiuMa.setVisibility(View.VISIBLE);
                    myViewHolder.tv_songxiuMa.setText(String.format("送修码：%s", item.getRepairCode_()));
                } else {
                    myViewHolder.tv_songxiuMa.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getRepairName_())) {
                    myViewHolder.tv_xiuliChang.setVisibility(View.VISIBLE);
                    // The special name "不使用送修码" is shown bare and also hides the repair code line,
                    // even when a code is present.
                    if (item.getRepairName_().equals("不使用送修码")) {
                        myViewHolder.tv_xiuliChang.setText(item.getRepairName_());
                        myViewHolder.tv_songxiuMa.setVisibility(View.GONE);
                    } else {
                        myViewHolder.tv_xiuliChang.setText(String.format("修理厂：%s", item.getRepairName_()));
                    }
                } else {
                    myViewHolder.tv_xiuliChang.setVisibility(View.GONE);
                }

                // The clickable repair area stays visible if either the code or the name is
                // non-empty, so it hides only when both lines are hidden.
                if (TextUtils.isEmpty(item.getRepairCode_()) && TextUtils.isEmpty(item.getRepairName_())) {
                    myViewHolder.ll_clickRepair.setVisibility(View.GONE);
                } else {
                    myViewHolder.ll_clickRepair.setVisibility(View.VISIBLE);
                }
                if (item.isAccountSelect()) {
                    myViewHolder.iv_selectIcon.setImageResource(R.mipmap.check_select2);
                } else {
                    myViewHolder.iv_selectIcon.setImageResource(R.mipmap.check_unselect2);
                }

                myViewHolder.ll_clickRepair.setOnClickListener(v -> {
                    if (textAlterClickListener != null) {
                        // RealPosition is captured when the row is bound, so the listener receives
                        // the position from the latest bind of this holder.
                        textAlterClickListener.alter(companyIndex, RealPosition);
                    }
                });


                // Rows at odd positions get the tinted drawable: position 0 gives 1 % 2 = 1 and
                // stays white, and position 1 gives 2 % 2 = 0 and becomes tinted.
                if ((RealPosition + 1) % 2 == 0) {
                    myViewHolder.ll_accountItem.setBackgroundResource(R.drawable.f8f9fa_cor2);
                } else {
                    myViewHolder.ll_accountItem.setBackgroundResource(R.color.c_FFFFFF);
                }
            }
        }

    }

    /**
     * Stores the opposite of the view's current expand state, applies that stored value to the
     * view, then hands the whole array to the listener. For example, clicking a collapsed row 3
     * puts 3 → true and expands it.
     */
    private void changeStatus(ExpandTextView ts, int position) {
        mPositionsAndStates.put(position, !ts.getExpandState());
        ts.setChanged(mPositionsAndStates.get(position));
        if (statusListInter != null) {
            statusListInter.expandStatusList(mPositionsAndStates);
        }
    }

    public void notifyCurrent() {
        // Rebinds all rows as a range change rather than through setList's notifyDataSetChanged.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Looks up the row's views once from layout_company_item so onBind only sets their content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_xiuliChang, tv_songxiuMa, tv_chuDanNum;
        LinearLayout ll_clickRepair, ll_accountItem;
        ExpandTextView tv_useRule;
        ImageView iv_selectIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_xiuliChang = (TextView) itemView.findViewById(R.id.tv_xiuliChang);
            tv_songxiuMa = (TextView) itemView.findViewById(R.id.tv_songxiuMa);
            ll_clickRepair = (LinearLayout) itemView.findViewById(R.id.ll_clickRepair);
            ll_accountItem = (LinearLayout) itemView.findViewById(R.id.ll_accountItem);
            tv_chuDanNum = (TextView) itemView.findViewById(R.id.tv_chuDanNum);
            tv_useRule = (ExpandTextView) itemView.findViewById(R.id.tv_useRule);
            iv_selectIcon = itemView.findViewById(R.id.iv_selectIcon);
        }
    }
}
