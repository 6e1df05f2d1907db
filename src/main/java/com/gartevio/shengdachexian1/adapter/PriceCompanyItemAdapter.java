/*
 * Renders one insurance company's account rows inside the company list. Each row can show the
 * issuing account, collapsible underwriting rules, the repair code and shop, a selection icon and
 * an alternating background. The rules' expand states live in a SparseArray keyed by row position.
 * Each toggle flips an entry and passes the whole array to expandListener, which the parent
 * adapter stores per company and may hand back through setmPositionsAndStates. Taps on the repair
 * area go to alterListener with both the company position and the row position. setExpendList and
 * setmPositionsAndStates must run before the first bind for restored states to show.
 */
package com.gartevio.shengdachexian1.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.adapter.BaseRecyclerAdapter;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.mvvm.dialog.DialogTool;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.kt.Callback;
import com.gartevio.shengdachexian1.kt.ExpandTextView;

public class PriceCompanyItemAdapter extends BaseRecyclerAdapter<AccountAndCodeBean> {
    public final Context context;
    public final PriceCompanyRecycleAdapter.TextAlterClickListener alterListener;
    /**
     * The owning company's index in the parent list; alter reports it so the listener can locate
     * both the company and the account.
     */
    public final int parentPosition;
    /**
     * Holds Boolean values keyed by account row position, and a missing key means collapsed. It
     * may be replaced by the parent's array, after which toggles write straight into that shared
     * object.
     */
    public SparseArray expandStates = new SparseArray();
    public PriceCompanyRecycleAdapter.ExpandStatusListInter expandListener;

    public PriceCompanyItemAdapter(Context context, int parentPosition, BXCompany bxCompany, PriceCompanyRecycleAdapter.TextAlterClickListener alterListener) {
        // The rows are exactly the company's account list; no copy is made here.
        super(bxCompany.getAccountList());
        this.context = context;
        this.parentPosition = parentPosition;
        this.alterListener = alterListener;
    }

    public void notifyCurrent() {
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_company_item, parent, false);
        return new ViewHolder(view);
    }

    public void setExpendList(PriceCompanyRecycleAdapter.ExpandStatusListInter list) {
        this.expandListener = list;

    }

    /**
     * pos is ignored; every row is redrawn.
     */
    public void setList(int pos) {
        this.notifyDataSetChanged();
    }

    /**
     * Null leaves the current states untouched. Otherwise the old array is emptied, then replaced
     * by the caller's array, so any other holder of the old array also sees it cleared.
     */
    public void setmPositionsAndStates(SparseArray<Boolean> positionsAndStates) {
        if (positionsAndStates != null) {
            expandStates.clear();
            expandStates = positionsAndStates;
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, AccountAndCodeBean entity) {
        // Null entries or other holder types are skipped, leaving that view as it was last bound.
        if (null == entity || !(holder instanceof ViewHolder)) {
            return;
        }
        /**
         * 没有账号的隐藏
         */
        ((ViewHolder) holder).insAccountView.setVisibility(!TextUtils.isEmpty(entity.getInsAccount()) ? View.VISIBLE : View.GONE);
        /**
         * 如果不为空 数据
         */
        if (!TextUtils.isEmpty(entity.getInsAccount())) {
            ((ViewHolder) holder).insAccountView.setText(String.format("出单账号：%s", entity.getInsAccount()));
        }

        /**
         * 使用规则
         */
        ((ViewHolder) holder).useRuleView.setVisibility(!TextUtils.isEmpty(entity.getUsingRules()) ? View.VISIBLE : View.GONE);
        // The height is reset to WRAP_CONTENT before new text is set, so the row is measured for
        // its current rules text.
        if (!TextUtils.isEmpty(entity.getUsingRules())) {
            ViewGroup.LayoutParams layoutParams = ((ViewHolder) holder).useRuleView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((ViewHolder) holder).useRuleView.setLayoutParams(layoutParams);

            // With no saved state for this row, it shows collapsed.
            Boolean status = (Boolean) expandStates.get(position);

            ((ViewHolder) holder).useRuleView.setCollapseEnable(true);//是否可收缩
            ((ViewHolder) holder).useRuleView.setCollapseText("收起>");//收缩文字
            ((ViewHolder) holder).useRuleView.setCollapseTextColor(UIUtils.getColor(com.example.common.R.color.c_3D95FC));//收缩文字颜色
            ((ViewHolder) holder).useRuleView.setExpandText("详情>");//展开文字
            ((ViewHolder) holder).useRuleView.setExpandTextColor(UIUtils.getColor(com.example.common.R.color.c_3D95FC));
            ((ViewHolder) holder).useRuleView.setUnderlineEnable(false);
            ((ViewHolder) holder).useRuleView.setText(String.format("核保规则：%s", entity.getUsingRules()), status == null ? false : status, new Callback() {
                @Override
                public void onExpand() {

                }

                @Override
                public void onLoss() {

                }

                // Both the collapse and the expand link call toggleExpandState, which flips the
                // view's current state rather than trusting which link was tapped.
                @Override
                public void onCollapseClick() {
                    //核保规则全局保存
                    toggleExpandState(((ViewHolder) holder).useRuleView, position);
                }

                @Override
                public void onExpandClick() {
                    //核保规则全局保存
                    toggleExpandState(((ViewHolder) holder).useRuleView, position);
                }

                @Override
                public void onCollapse() {

                }

                // Shows the full rules, left-aligned, in a one-button dialog; the button's tag
                // carries the dialog to dismiss.
                @Override
                public void onDialogSeeClick() {
                    //查看核保规则弹出框
                    DialogTool.createOneBtnErrorStyleTwo(PriceCompanyItemAdapter.this.context,
                            DialogTool.DIALOG_ONEBUTTON_TITLE, "核保规则",
                            entity.getUsingRules(),
                            Gravity.START,
                            com.example.common.R.color.c_222222,
                            "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((Dialog) v.getTag()).dismiss();
                                }
                            });
                }
            });
        }

        /**
         * 送修码
         */
        ((ViewHolder) holder).repairCodeView.setVisibility(!TextUtils.isEmpty(entity.getRepairCode_()) ? View.VISIBLE : View.GONE);
        // The code text is filled only when present; the visibility line above has already hidden
        // the view for an empty code.
        if (!TextUtils.isEmpty(entity.getRepairCode_())) {
            ((ViewHolder) holder).repairCodeView.setText(String.format("送修码：%s", entity.getRepairCode_()));
        }

        /**
         * 修理厂
         */
        ((ViewHolder) holder).repairNameView.setVisibility(!TextUtils.isEmpty(entity.getRepairName_()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(entity.getRepairName_())) {
            // The exact name "不使用送修码" is shown without the shop prefix, and the code row is hidden
            // even when a code exists.
            if (entity.getRepairName_().equals("不使用送修码")) {
                ((ViewHolder) holder).repairNameView.setText(entity.getRepairName_());
                ((ViewHolder) holder).repairCodeView.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).repairNameView.setText(String.format("修理厂：%s", entity.getRepairName_()));
            }
        }

        /**
         * 送修切换功能
         */
        boolean isHasRepair = !TextUtils.isEmpty(entity.getRepairCode_()) || !TextUtils.isEmpty(entity.getRepairName_());
        ((ViewHolder) holder).repairLayout.setVisibility(isHasRepair ? View.VISIBLE : View.GONE);
        //选择账户
        if (entity.isAccountSelect()) {
            ((ViewHolder) holder).selectIconView.setImageResource(R.mipmap.check_select2);
        } else {
            ((ViewHolder) holder).selectIconView.setImageResource(R.mipmap.check_unselect2);
        }

        ((ViewHolder) holder).repairClickLayout.setOnClickListener(v -> {
            // alterListener comes from the parent and never changes; when it is null, repair taps
            // do nothing.
            if (alterListener != null) {
                alterListener.alter(parentPosition, position);
            }
        });

        // Rows alternate by one-based index: position 1 gives (2) % 2 == 0 and gets the gray
        // rounded background, while position 0 stays white.
        if ((position + 1) % 2 == 0) {
            ((ViewHolder) holder).accountItemLayout.setBackgroundResource(com.example.common.R.drawable.f8f9fa_cor2);
        } else {
            ((ViewHolder) holder).accountItemLayout.setBackgroundResource(com.example.common.R.color.c_FFFFFF);
        }
    }

    /**
     * 核保规则全局保存
     */
    private void toggleExpandState(ExpandTextView contentTextView, int position) {
        // The stored value is the inverse of the view's state, e.g. an expanded view stores false.
        // That value is then applied through setChanged, and the whole array is reported upward.
        expandStates.put(position, !contentTextView.getExpandState());
        contentTextView.setChanged((Boolean) expandStates.get(position));
        if (null != expandListener) {
            expandListener.expandStatusList(expandStates);
        }

    }

    /**
     * Looks up each row's views once per holder, so onBind only sets their content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView repairNameView;
        public TextView repairCodeView;
        public LinearLayout repairClickLayout;
        public LinearLayout accountItemLayout;
        public TextView insAccountView;
        public ExpandTextView useRuleView;
        public ImageView selectIconView;
        //修改送修信息布局
        public LinearLayout repairLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //送修厂
            repairNameView = itemView.findViewById(R.id.tv_xiuliChang);
            //修理代码
            repairCodeView = itemView.findViewById(R.id.tv_songxiuMa);
            repairClickLayout = itemView.findViewById(R.id.ll_clickRepair);
            accountItemLayout = itemView.findViewById(R.id.ll_accountItem);
            insAccountView = itemView.findViewById(R.id.tv_chuDanNum);
            useRuleView = itemView.findViewById(R.id.tv_useRule);
            selectIconView = itemView.findViewById(R.id.iv_selectIcon);
            repairLayout = itemView.findViewById(R.id.ll_repair);
        }
    }
}
