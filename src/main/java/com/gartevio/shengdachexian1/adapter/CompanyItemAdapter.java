/*
 * Binds one insurance company's accounts as rows. Each row shows the issuing account, the
 * underwriting rules in a collapsible text view, the repair code and repair factory, and a check
 * icon on the row at the selected index. The account list and initial index come from the company
 * bean, and setList changes the index and redraws. Each rules text's expanded or collapsed state
 * lives in expandStates, read on bind and written by the view's expand and collapse clicks through
 * updateExpandState. Tapping a row's repair area passes its position to the alter listener
 * supplied by the caller.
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

/**
 * describe :保险公司适配器
 */

public class CompanyItemAdapter extends BaseRecyclerAdapter<AccountAndCodeBean> {
    private final Context context;
    private final CompanyRecycleAdapter.TextAlterClickListener alterListener;
    /**
     * Row position that shows the checked icon; a value matching no position leaves all rows
     * unchecked.
     */
    private int selectIndex;

    /**
     * Expand flags are keyed by adapter position. Rows never toggled have no entry and show
     * collapsed. Because the key is a position, not the bean, flags stay with positions if
     * the list changes.
     */
    private final SparseArray expandStates = new SparseArray();

    /**
     * Reads the account list and selected index from the company bean once; later index changes
     * must go through setList.
     */
    public CompanyItemAdapter(Context context, BXCompany bxCompany, CompanyRecycleAdapter.TextAlterClickListener textAlterClickListener) {
        super(bxCompany.getAccountList());
        this.context = context;
        this.selectIndex = bxCompany.getSelectIndex();
        this.alterListener = textAlterClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_company_item, parent, false);
        return new ViewHolder(view);
    }

    public void setList(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public void onBind(RecyclerView.ViewHolder _holder, int position, AccountAndCodeBean bean) {
        // Null beans and holders of another type are skipped, which leaves such rows unbound.
        if (null == bean) return;
        if (!(_holder instanceof ViewHolder)) return;
        ViewHolder holder = (ViewHolder) _holder;
        //赋值
        //出单账号
        if (!TextUtils.isEmpty(bean.getInsAccount())) {
            holder.outputNumView.setVisibility(View.VISIBLE);
            String accountNum = bean.getInsAccount();
            holder.outputNumView.setText(String.format("出单账号：%s", accountNum));
        } else {
            holder.outputNumView.setVisibility(View.GONE);
        }
        //核保规则
        if (!TextUtils.isEmpty(bean.getUsingRules())) {
            // Height is set back to wrap-content on each bind so the row sizes to the new rules
            // text instead of a height left on a recycled view.
            ViewGroup.LayoutParams params = holder.useRuleView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.useRuleView.setLayoutParams(params);
            holder.useRuleView.setVisibility(View.VISIBLE);
            Boolean expanded = (Boolean) expandStates.get(position);
            holder.useRuleView.setCollapseEnable(true);
            holder.useRuleView.setCollapseText("收起>");
            holder.useRuleView.setCollapseTextColor(UIUtils.getColor(com.example.common.R.color.c_3D95FC));
            holder.useRuleView.setExpandText("详情>");
            holder.useRuleView.setExpandTextColor(UIUtils.getColor(com.example.common.R.color.c_3D95FC));
            holder.useRuleView.setUnderlineEnable(false);
            // Text, initial state and callback are set together on every bind, so a recycled view
            // gets the callback and position of its new row.
            holder.useRuleView.setText(
                    String.format("核保规则：%s", bean.getUsingRules()),
                    expanded == null ? false : expanded,
                    new Callback() {
                        @Override
                        public void onDialogSeeClick() {
                            // Opens a one-button dialog with the full rules text; the button's tag
                            // holds the dialog, which the click dismisses.
                            DialogTool.createOneBtnErrorStyleTwo(context,
                                    DialogTool.DIALOG_ONEBUTTON_TITLE,
                                    "核保规则",
                                    bean.getUsingRules(),
                                    Gravity.START,
                                    com.example.common.R.color.c_222222,
                                    "确定",
                                    v -> ((Dialog) v.getTag()).dismiss());
                        }

                        @Override
                        public void onLoss() {
                        }

                        @Override
                        public void onExpand() {
                            //展开操作
                        }

                        @Override
                        public void onCollapse() {
                            //折叠操作
                        }

                        @Override
                        public void onExpandClick() {
                            // The expand and collapse links flip the same stored flag, so one
                            // handler serves both directions.
                            updateExpandState(holder.useRuleView, position);
                        }

                        @Override
                        public void onCollapseClick() {
                            updateExpandState(holder.useRuleView, position);
                        }
                    }
            );
        } else {
            holder.useRuleView.setVisibility(View.GONE);
        }
        //送修码
        if (!TextUtils.isEmpty(bean.getRepairCode_())) {
            holder.repairCodeView.setVisibility(View.VISIBLE);
            holder.repairCodeView.setText(String.format("送修码：%s", bean.getRepairCode_()));
        } else {
            holder.repairCodeView.setVisibility(View.GONE);
        }
        //修理场
        if (!TextUtils.isEmpty(bean.getRepairName_())) {
            holder.repairFactoryView.setVisibility(View.VISIBLE);
            // The value "不使用送修码" is shown as-is and hides the repair code line even when a code
            // exists, overriding the visibility set just above.
            if (bean.getRepairName_().equals("不使用送修码")) {
                holder.repairFactoryView.setText(bean.getRepairName_());
                //隐藏送修码,不显示送修码
                holder.repairCodeView.setVisibility(View.GONE);
            } else {
                holder.repairFactoryView.setText(String.format("修理厂：%s", bean.getRepairName_()));
            }
        } else {
            holder.repairFactoryView.setVisibility(View.GONE);
        }

        // The whole repair block hides only when code and factory are both empty; e.g. with only a
        // factory name it stays shown.
        if (TextUtils.isEmpty(bean.getRepairCode_()) && TextUtils.isEmpty(bean.getRepairName_())) {
            holder.repairLayout.setVisibility(View.GONE);
        } else {
            holder.repairLayout.setVisibility(View.VISIBLE);
        }

        //选中
        if (position == selectIndex) {
            holder.selectIconView.setImageResource(R.mipmap.check_select2);
        } else {
            holder.selectIconView.setImageResource(R.mipmap.check_unselect2);
        }
        // Stripes the rows: positions 1, 3, 5 (where position+1 is even) get the grey rounded
        // background, and positions 0, 2, 4 get plain white.
        if ((position + 1) % 2 == 0) {
            holder.accountItemLayout.setBackgroundResource(com.example.common.R.drawable.f8f9fa_cor2);
        } else {
            holder.accountItemLayout.setBackgroundResource(com.example.common.R.color.c_FFFFFF);
        }
        //点击送修厂布局
        holder.clickRepairLayout.setOnClickListener((View view) ->
                notifyAlter(position, view));
    }

    /**
     * Stores the opposite of the view's current state under the position, then tells the view to
     * switch to that state; e.g. a collapsed view (false) stores true and is expanded. The stored
     * value is what the next bind of that position reads.
     */
    private void updateExpandState(ExpandTextView useRuleView, int position) {
        expandStates.put(position, !useRuleView.getExpandState());
        useRuleView.setChanged((Boolean) (expandStates.get(position)));
    }

    /**
     * Forwards only the position; with no listener set, the click does nothing.
     */
    private void notifyAlter(int position, View view) {
        if (null != alterListener) {
            alterListener.alter(position);
        }
    }

    /**
     * Looks up all row views once when the holder is created, so onBind can set them without
     * searching.
     */
    private static class ViewHolder extends Holder {
        TextView repairFactoryView;
        TextView repairCodeView;
        LinearLayout clickRepairLayout;
        LinearLayout accountItemLayout;
        TextView outputNumView;
        ExpandTextView useRuleView;
        ImageView selectIconView;
        LinearLayout repairLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            repairFactoryView = itemView.findViewById(R.id.tv_xiuliChang);
            repairCodeView = itemView.findViewById(R.id.tv_songxiuMa);
            clickRepairLayout = itemView.findViewById(R.id.ll_clickRepair);
            accountItemLayout = itemView.findViewById(R.id.ll_accountItem);
            outputNumView = itemView.findViewById(R.id.tv_chuDanNum);
            useRuleView = itemView.findViewById(R.id.tv_useRule);
            selectIconView = itemView.findViewById(R.id.iv_selectIcon);
            repairLayout = itemView.findViewById(R.id.ll_repair);
        }
    }
}
