/*
 * Renders a company's accounts as RecyclerView rows. Each row shows the issuing account,
 * underwriting rules in an expandable text view, the repair code and repair shop, a selection mark
 * and an alternating background. The rows and the starting selection come from the BXCompany
 * passed in, and setList later moves the selection and rebinds every row. Each row's expanded or
 * collapsed rule text is kept in a SparseArray keyed by position. changeStatus writes it when the
 * user taps expand or collapse, and every bind reads it back, so the state survives view
 * recycling. Taps on the repair area go to the TextAlterClickListener with the row position.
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

public class ComapnyItemAdapter extends BaseRecyclerAdapter<AccountAndCodeBean> {
    private final Context context;
    private final CompanyRecycleAdapter.TextAlterClickListener textAlterClickListener;
    /**
     * Position of the row drawn with the selected icon; onBind compares each bound position
     * against it.
     */
    private int selectIndex;
    /**
     * Maps a row position to the expanded flag for its rule text; entries are only ever added, by
     * changeStatus, and never removed.
     */
    private final SparseArray<Boolean> mPositionsAndStates = new SparseArray<>();

    public ComapnyItemAdapter(Context context, BXCompany bxCompany, CompanyRecycleAdapter.TextAlterClickListener textAlterClickListener) {
        super(bxCompany.getAccountList());
        this.context = context;
        this.selectIndex = bxCompany.getSelectIndex();
        this.textAlterClickListener = textAlterClickListener;
    }

    /**
     * Despite its name, this only replaces the selected position and redraws all rows; the account
     * list stays as it is.
     */
    public void setList(int index) {
        this.selectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_company_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, AccountAndCodeBean accountAndCodeBean) {
        if (accountAndCodeBean != null) {
            if (viewHolder instanceof ViewHolder) {
                ViewHolder holder = (ViewHolder) viewHolder;
                if (!TextUtils.isEmpty(accountAndCodeBean.getInsAccount())) {
                    holder.tv_chuDanNum.setVisibility(View.VISIBLE);
                    holder.tv_chuDanNum.setText(String.format("出单账号：%s", accountAndCodeBean.getInsAccount()));
                } else {
                    holder.tv_chuDanNum.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(accountAndCodeBean.getUsingRules())) {
                    holder.tv_useRule.setVisibility(View.VISIBLE);
                    // Read before setText so the rule text opens in the state last chosen for this
                    // position.
                    Boolean isChanged = mPositionsAndStates.get(RealPosition);
                    holder.tv_useRule.setCollapseEnable(true);
                    holder.tv_useRule.setCollapseText("收起>");
                    holder.tv_useRule.setCollapseTextColor(UIUtils.getColor(R.color.c_3D95FC));
                    holder.tv_useRule.setExpandText("展开>");
                    holder.tv_useRule.setExpandTextColor(UIUtils.getColor(R.color.c_3D95FC));
                    holder.tv_useRule.setUnderlineEnable(false);
                    // With no stored entry, the row starts collapsed.
                    holder.tv_useRule.setText(String.format("核保规则：%s", accountAndCodeBean.getUsingRules()), isChanged == null ? false : isChanged, new Callback() {
                        @Override
                        public void onExpandClick() {
                            changeStatus(holder.tv_useRule, RealPosition);
                        }

                        @Override
                        public void onCollapseClick() {
                            changeStatus(holder.tv_useRule, RealPosition);
                        }

                        @Override
                        public void onExpand() {
                        }

                        @Override
                        public void onCollapse() {
                        }

                        @Override
                        public void onLoss() {
                        }
                    });
                } else {
                    holder.tv_useRule.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(accountAndCodeBean.getRepairCode_())) {
                    holder.tv_songxiuMa.setVisibility(View.VISIBLE);
                    holder.tv_songxiuMa.setText(String.format("送修码：%s", accountAndCodeBean.getRepairCode_()));
                } else {
                    holder.tv_songxiuMa.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(accountAndCodeBean.getRepairName_())) {
                    holder.tv_xiuliChang.setVisibility(View.VISIBLE);
                    // This special name is shown without the prefix and hides the repair-code view
                    // even when a code exists. It must stay after the repair-code block, which
                    // would otherwise make the code visible again.
                    if (accountAndCodeBean.getRepairName_().equals("不使用送修码")) {
                        holder.tv_xiuliChang.setText(accountAndCodeBean.getRepairName_());
                        holder.tv_songxiuMa.setVisibility(View.GONE);
                    } else {
                        holder.tv_xiuliChang.setText(String.format("修理厂：%s", accountAndCodeBean.getRepairName_()));
                    }
                } else {
                    holder.tv_xiuliChang.setVisibility(View.GONE);
                }
                // The clickable repair area is hidden only when both code and name are empty, so a
                // row holding just the special name keeps it visible.
                if (TextUtils.isEmpty(accountAndCodeBean.getRepairCode_()) && TextUtils.isEmpty(accountAndCodeBean.getRepairName_())) {
                    holder.ll_clickRepair.setVisibility(View.GONE);
                } else {
                    holder.ll_clickRepair.setVisibility(View.VISIBLE);
                }

                if (RealPosition == selectIndex) {
                    holder.iv_selectIcon.setImageResource(R.mipmap.check_select2);
                } else {
                    holder.iv_selectIcon.setImageResource(R.mipmap.check_unselect2);
                }
                // Shades every second row. Position 0 gives (0+1)%2 = 1 and stays white; position
                // 1 gives 2%2 = 0 and gets the f8f9fa_cor2 drawable.
                if ((RealPosition + 1) % 2 == 0) {
                    holder.ll_accountItem.setBackgroundResource(R.drawable.f8f9fa_cor2);
                } else {
                    holder.ll_accountItem.setBackgroundResource(R.color.c_FFFFFF);
                }
                // The listener receives the position captured at bind time, and the callback is
                // skipped when no listener was given.
                holder.ll_clickRepair.setOnClickListener(v -> {
                    if (textAlterClickListener != null) {
                        textAlterClickListener.alter(RealPosition);
                    }
                });
            }
        }
    }

    /**
     * Stores the opposite of the view's current expand state, then applies the stored value.
     * Example: a collapsed view reports false, so true is stored and passed to setChanged, and the
     * next bind at that position opens it expanded.
     */
    private void changeStatus(ExpandTextView tv_useRule, int RealPosition) {
        mPositionsAndStates.put(RealPosition, !tv_useRule.getExpandState());
        tv_useRule.setChanged(mPositionsAndStates.get(RealPosition));
    }

    /**
     * Looks up each child view once when the holder is created so onBind can reuse them.
     */
    public static class ViewHolder extends Holder {
        TextView tv_xiuliChang;
        TextView tv_songxiuMa;
        LinearLayout ll_clickRepair;
        TextView tv_chuDanNum;

        LinearLayout ll_accountItem;
        ExpandTextView tv_useRule;
        ImageView iv_selectIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_xiuliChang = itemView.findViewById(R.id.tv_xiuliChang);
            tv_songxiuMa = itemView.findViewById(R.id.tv_songxiuMa);
            ll_clickRepair = itemView.findViewById(R.id.ll_clickRepair);
            ll_accountItem = itemView.findViewById(R.id.ll_accountItem);
            tv_chuDanNum = itemView.findViewById(R.id.tv_chuDanNum);
            tv_useRule = itemView.findViewById(R.id.tv_useRule);
            iv_selectIcon = itemView.findViewById(R.id.iv_selectIcon);
        }
    }
}
