/*
 * Lays out a two-level list of insurance entries as one flat RecyclerView list. Each NestInsBean
 * group adds getItemCount() rows, and getItemCount sums them. getItem and getItemViewType walk the
 * groups with a running offset to map a flat position to a group and a local index. A group's
 * first row has view type 0 and binds as a main row with name, amount and premium totals; every
 * other row has type 1 and binds as a child row. onCreateViewHolder inflates the layout matching
 * each type.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.utils.NumberUtil;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.NestInsBean;

import java.util.List;

//二层嵌套
public class NestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list of groups; every loop casts it back to List<NestInsBean>, so each element must be a
     * NestInsBean.
     */
    public final List groups;
    public final Context context;

    public NestAdapter(Context context, List<NestInsBean> items) {
        this.context = context;
        this.groups = items;
    }

    /**
     * Subtracts each group's count from the position until the position falls inside a group.
     * Example: counts 3 and 2 give 5 rows; position 4 skips the first group (n becomes 3) and
     * returns the second group's item 4 − 3 = 1.
     */
    public Object getItem(int position) {
        if (groups == null || position < 0 || position > getItemCount())
            return null;
        int n = 0;
        for (NestInsBean insBean : ((List<NestInsBean>) groups)) {
            int count = insBean.getItemCount();
            if (position - n < count) {
                return insBean.getItem(position - n);
            }
            n += count;
        }
        // Reached when the position lies past the end of every group.
        return null;
    }

    @Override
    public int getItemCount() {
        int n = 0;
        if (groups != null) {
            for (NestInsBean insBean : (List<NestInsBean>) groups) {
                n += insBean.getItemCount();
            }
        }
        return n;
    }

    /**
     * A row is type 0 only when its position equals the offset where a group starts. With counts 3
     * and 2, positions 0 and 3 are main rows and positions 1, 2 and 4 are child rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (groups == null || position < 0 || position > getItemCount())
            return 1;
        int n = 0;
        for (NestInsBean insBean : (List<NestInsBean>) groups) {
            int count = insBean.getItemCount();
            if (position - n == 0) {
                return 0;
            }
            n += count;
        }
        return 1;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The group's item is cast to NestInsBean, so rows inside a group are NestInsBean too; for
        // a position outside every group it is null, which both branches check before binding.
        NestInsBean item = (NestInsBean) getItem(position);
        if (holder instanceof MainInsViewHolder) {
            MainInsViewHolder mainViewHolder = (MainInsViewHolder) holder;
            // The empty view is hidden only on the first row of the whole list and shown on every
            // later main row.
            if (position == 0) {
                mainViewHolder.emptyView.setVisibility(View.GONE);
            } else {
                mainViewHolder.emptyView.setVisibility(View.VISIBLE);
            }
            if (item != null) {
                // A main row with children shows the divider and fills the detail line and
                // premium. A main row without children hides both and folds amount and model into
                // its name instead.
                if (item.getChildrens() != null && item.getChildrens().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(item.getShowAmount())) {
                        builder.append(item.getShowAmount());
                        if (!TextUtils.isEmpty(item.getShowModel())) {
                            builder.append("，" + item.getShowModel());
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getShowModel())) {
                            builder.append(item.getShowModel());
                        }
                    }
                    // The detail container shows if any of title, amount or model is present. The
                    // line leaves out the title part when the title is empty.
                    if (!TextUtils.isEmpty(item.getShowAmountTitle()) || !TextUtils.isEmpty(item.getShowAmount()) || !TextUtils.isEmpty(item.getShowModel())) {
                        mainViewHolder.insContainer.setVisibility(View.VISIBLE);
                    } else {
                        mainViewHolder.insContainer.setVisibility(View.GONE);
                    }
                    mainViewHolder.dividerView.setVisibility(View.VISIBLE);
                    mainViewHolder.insNameView.setText(item.getInsName());
                    String amountStr="%s：%s";
                    // Example: title "保额", amount "100万", model "A" gives "保额：100万，A". An
                    // empty title shows just "100万，A".
                    mainViewHolder.amountTitleView.setText(TextUtils.isEmpty(item.getShowAmountTitle()) ? builder.toString()
                            : String.format(amountStr, item.getShowAmountTitle(), builder.toString()));
                    // An empty premium shows "0.00", otherwise it goes through
                    // NumberUtil.getForMatDoubleTwo. The total goes through getMoneyTypeDouble
                    // behind the "合计：" prefix.
                    mainViewHolder.premiumView.setText(!TextUtils.isEmpty(item.getPremium()) ? NumberUtil.getForMatDoubleTwo(item.getPremium())
                            : "0.00");
                    mainViewHolder.totalPremiumView.setText(TextUtils.isEmpty(item.getTotal()) ? "合计：0.00" : String.format("合计：%s", NumberUtil.getMoneyTypeDouble(item.getTotal())));
                }else {
                    mainViewHolder.dividerView.setVisibility(View.GONE);
                    mainViewHolder.insContainer.setVisibility(View.GONE);
                    // Example: name "X", amount "100万", model "A" gives "X(100万，A)"; a model alone
                    // gives "X(A)"; neither gives just "X".
                    StringBuilder builder = new StringBuilder();
                    builder.append(item.getInsName());
                    if (!TextUtils.isEmpty(item.getShowAmount())) {
                        builder.append("(" + item.getShowAmount());
                        if (!TextUtils.isEmpty(item.getShowModel())) {
                            builder.append("，" + item.getShowModel());
                        }
                        builder.append(")");
                    } else {
                        if (!TextUtils.isEmpty(item.getShowModel())) {
                            builder.append("(" + item.getShowModel() + ")");
                        }
                    }
                    mainViewHolder.insNameView.setText(builder.toString());
                    // Without children the item's own premium is written into the total view,
                    // formatted by getMoneyTypeDouble.
                    mainViewHolder.totalPremiumView.setText(!TextUtils.isEmpty(item.getPremium())
                            ? NumberUtil.getMoneyTypeDouble(item.getPremium()) : "0.00");

                }

            }
        } else if (holder instanceof ChildInsViewHolder) {

            // Child rows build the same parenthesised name as childless main rows and show only
            // the premium, through getForMatDoubleTwo or "0.00" when empty.
            ChildInsViewHolder childViewHolder = (ChildInsViewHolder) holder;
            if (item != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(item.getInsName());
                if (!TextUtils.isEmpty(item.getShowAmount())) {
                    builder.append("(" + item.getShowAmount());
                    if (!TextUtils.isEmpty(item.getShowModel())) {
                        builder.append("，" + item.getShowModel());
                    }
                    builder.append(")");
                } else {
                    if (!TextUtils.isEmpty(item.getShowModel())) {
                        builder.append("(" + item.getShowModel() + ")");
                    }
                }
                childViewHolder.nameView.setText(builder.toString());
                childViewHolder.premiumView.setText(!TextUtils.isEmpty(item.getPremium())
                        ? NumberUtil.getForMatDoubleTwo(item.getPremium())
                        : "0.00");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //根据不同viewType 加载对应的布局文件
        if (viewType == 0) {
            // getItemViewType returns only 0 or 1, so one of these two layouts is always chosen
            // for this adapter's own types.
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_orderdetail_insurance_item_bi, parent, false);
            return new MainInsViewHolder(itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_orderdetail_insurance_item_child_bi, parent, false);
            return new ChildInsViewHolder(itemView);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the item id.
        return i;
    }


    // view holder
    public class MainInsViewHolder extends RecyclerView.ViewHolder {

        /**
         * totalPremiumView shows the group total on rows with children and the item's premium on
         * rows without; amountTitleView holds the title, amount and model line inside
         * insContainer.
         */
        public TextView insNameView, premiumView, totalPremiumView, amountTitleView;
        public LinearLayout insContainer;
        public View dividerView;
        public TextView emptyView;

        public MainInsViewHolder(View itemView) {
            super(itemView);
            emptyView = itemView.findViewById(R.id.tv_empty);
            dividerView = itemView.findViewById(R.id.view_line);
            insNameView = itemView.findViewById(R.id.tv_insName);
            premiumView = itemView.findViewById(R.id.tv_insPremium);
            totalPremiumView = itemView.findViewById(R.id.tv_insPremium_main);
            insContainer = itemView.findViewById(R.id.ll_ins_);
            amountTitleView = itemView.findViewById(R.id.tv_insName_);
        }
    }

    /**
     * Holds the name and premium views of a non-first row inside a group, inflated from the child
     * layout.
     */
    public class ChildInsViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, premiumView;

        public ChildInsViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_insName);
            premiumView = itemView.findViewById(R.id.tv_insPremium);

        }
    }

}
