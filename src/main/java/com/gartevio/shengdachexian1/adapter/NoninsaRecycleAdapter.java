/*
 * Shows joint-sale insurance products in a RecyclerView whose row 0 is a title with an optional
 * time line, and whose rows 1 and up map to items at index position − 1. Each product row can
 * expand to a horizontal list of versions, driven by a new NoninsaleVersionAdapter on every bind,
 * and offers a quantity picker dialog. Version taps, quantity picks and expand toggles write the
 * choice back into the NonInsJointSaleBean and then redraw the list. The host screen receives
 * time-picker and expand events through NonInsuranceListener and pushes times and the instant flag
 * back through setTime and setInstant.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleBean;
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleConfigVersionBean;
import com.gartevio.shengdachexian1.dialog.DialogListSelect;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.view.DotLineView;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

public class NoninsaRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row 0 always uses titleViewType and every other row uses itemViewType.
     */
    public final int titleViewType = 0;
    public final int itemViewType = 1;

    public final Context context;
    public final List<NonInsJointSaleBean> items;
    public NonInsuranceListener listener;
    /**
     * When true, the title row shows the time container and its click target; when false, the
     * container is hidden.
     */
    public boolean instant;
    public String startTime, endTime;

    public NoninsaRecycleAdapter(Context context, List<NonInsJointSaleBean> items, String startTime, String endTime, boolean instant) {
        this.context = context;
        this.items = items;
        this.startTime = startTime;
        this.endTime = endTime;
        this.instant = instant;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the title, so a null or empty list still shows the title alone.
        return items == null ? 1 : items.size() + 1;
    }

    public List<NonInsJointSaleBean> getList() {
        return items;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.titleView.setText("联合销售保险产品");
            // With instant on and no start time, the dot line is hidden and the time text is
            // blank. Otherwise both ends are formatted by DateUtils.strToDateToChstr onto two
            // lines, and a tap goes to onTimeSelectClick.
            if (instant) {
                titleViewHolder.timeContainer.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(startTime)) {
                    titleViewHolder.dotLineView.setVisibility(View.GONE);
                    titleViewHolder.timeView.setText("");
                } else {
                    titleViewHolder.dotLineView.setVisibility(View.VISIBLE);
                    titleViewHolder.timeView.setText(String.format("起始：%s\n结束：%s", DateUtils.strToDateToChstr(startTime), DateUtils.strToDateToChstr(endTime)));
                }
                titleViewHolder.timeView.setOnClickListener(this::onTimeSelectClick);
            } else {
                titleViewHolder.timeContainer.setVisibility(View.GONE);
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            //第0项为标题，列表项从1开始
            NonInsJointSaleBean nonInsJointSaleBean = items.get(position - 1);
            if (nonInsJointSaleBean != null) {
                itemViewHolder.insNameView.setText(nonInsJointSaleBean.getName());
                //选择的数量
                if (nonInsJointSaleBean.getSelectNum().equals("不投保")) {
                    itemViewHolder.amountView.setText(nonInsJointSaleBean.getSelectNum());
                    itemViewHolder.amountView.setTextColor(UIUtils.getColor(R.color.c_333333));
                } else {
                    // getSelectNum() must be non-null, since equals is called on it. "不投保" shows
                    // in grey; any quantity shows the version name, the count and 份 in blue, for
                    // example "V1" and "2" give "V12份".
                    itemViewHolder.amountView.setText(String.format("%s%s份", nonInsJointSaleBean.getSelectVersionName(), nonInsJointSaleBean.getSelectNum()));
                    itemViewHolder.amountView.setTextColor(UIUtils.getColor(R.color.c_3D95FC));
                }
                // The expand flag sets both the version area's visibility and the up or down arrow
                // on the amount text.
                if (nonInsJointSaleBean.isShowItem()) {
                    itemViewHolder.itemContainer.setVisibility(View.VISIBLE);
                    itemViewHolder.amountView.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(com.example.insurance.R.mipmap.insurance_up), null);
                } else {
                    itemViewHolder.itemContainer.setVisibility(View.GONE);
                    itemViewHolder.amountView.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(com.example.insurance.R.mipmap.insurance_down), null);
                }

                // The version adapter starts at the saved version's index, and its image callback
                // loads any URL it reports into this row's icon.
                NoninsaleVersionAdapter noninsaleVersionAdapter = new NoninsaleVersionAdapter(context,
                        nonInsJointSaleBean.getVersions(), findSelectedVersionIndex(nonInsJointSaleBean),
                        imageUrl -> CityAndLogoUtils.setImageForUrl(itemViewHolder.insIconView, imageUrl));
                noninsaleVersionAdapter.setOnItemClickListener((versionPosition, version) -> onVersionSelected(noninsaleVersionAdapter, nonInsJointSaleBean, versionPosition, version));
                RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false);
                itemViewHolder.versionList.setLayoutManager(layoutManager);
                itemViewHolder.versionList.setAdapter(noninsaleVersionAdapter);
                // Scrolls so that the saved version is on screen after the new adapter is
                // attached.
                itemViewHolder.versionList.scrollToPosition(findSelectedVersionIndex(nonInsJointSaleBean));

                // The more arrow appears only with more than three versions, and each tap scrolls
                // the version list by 80 pixels along x.
                if (nonInsJointSaleBean.getVersions() != null && nonInsJointSaleBean.getVersions().size() > 3) {
                    itemViewHolder.moreView.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.moreView.setVisibility(View.GONE);
                }
                itemViewHolder.selectView.setText(nonInsJointSaleBean.getSelectNum());
                // Both listeners capture this bind's bean, holder and version adapter, replacing
                // those set by any earlier bind of the recycled holder.
                itemViewHolder.selectView.setOnClickListener((View view) -> showNumDialog(nonInsJointSaleBean, itemViewHolder, noninsaleVersionAdapter, view));
                itemViewHolder.amountView.setOnClickListener((View view) -> toggleItemExpand(nonInsJointSaleBean, view));
                itemViewHolder.moreView.setOnClickListener((View view) -> itemViewHolder.versionList.scrollBy(80, 0));//滚动

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the title layout; any other type inflates a product row.
        if (viewType == titleViewType) {
            View itemView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_insurance_one, parent, false);
            return new TitleViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_noninsale, parent, false);
            return new ItemViewHolder(itemView);
        }
    }

    /**
     * Redraws every row so the title picks up the new flag.
     */
    public void setInstant(boolean instant) {
        this.instant = instant;
        notifyRecycleView();
    }

    public void setNonInsuranceListener(NonInsuranceListener listener) {
        this.listener = listener;
    }

    /**
     * Stores both times and redraws every row so the title shows them.
     */
    public void setTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        notifyRecycleView();
    }

    public void notifyRecycleView() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? titleViewType : itemViewType;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, contentView, timeView;
        public LinearLayout timeContainer;
        public DotLineView dotLineView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.example.insurance.R.id.tv_title);
            contentView = itemView.findViewById(com.example.insurance.R.id.tv_content);
            timeView = itemView.findViewById(com.example.insurance.R.id.tv_nonTime);
            timeContainer = itemView.findViewById(com.example.insurance.R.id.ll_nonTime);
            dotLineView = itemView.findViewById(com.example.insurance.R.id.non_dot);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView insNameView, amountView, selectView;
        public LinearLayout itemContainer;
        public RecyclerView versionList;
        public ImageView insIconView, moreView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            itemContainer = itemView.findViewById(com.example.insurance.R.id.ll_item);
            versionList = itemView.findViewById(com.example.insurance.R.id.ry_vertion);
            insNameView = itemView.findViewById(com.example.insurance.R.id.tv_noninsInsuranceName);
            amountView = itemView.findViewById(com.example.insurance.R.id.tv_noninsAmount);
            selectView = itemView.findViewById(com.example.insurance.R.id.tv_select);
            insIconView = itemView.findViewById(com.example.insurance.R.id.iv_image);
            moreView = itemView.findViewById(com.example.insurance.R.id.iv_more);
        }
    }

    /**
     * Returns the index of the first version whose insCode equals the bean's selectInsCode, or 0
     * when there is no selection, no versions or no match. Example: codes A, B, C with selection B
     * give 1; selection D gives 0.
     */
    public final int findSelectedVersionIndex(NonInsJointSaleBean nonInsJointSaleBean) {
        if (!TextUtils.isEmpty(nonInsJointSaleBean.getSelectInsCode())
                && nonInsJointSaleBean.getVersions() != null
                && nonInsJointSaleBean.getVersions().size() > 0) {
            for (int index = 0; index < nonInsJointSaleBean.getVersions().size(); index++) {
                if (!TextUtils.isEmpty(nonInsJointSaleBean.getVersions().get(index).getInsCode())
                        && nonInsJointSaleBean.getVersions().get(index).getInsCode().equals(nonInsJointSaleBean.getSelectInsCode())) {
                    return index;
                }
            }
        }
        return 0;
    }

    public final void onTimeSelectClick(View ignoredView) {
        // Does nothing until a listener is set.
        if (listener != null) listener.timeSelectListener();
    }

    /**
     * Copies the version adapter's new selection into the bean. The list is redrawn only when a
     * quantity is chosen, because with "不投保" the amount text does not show a version.
     */
    public final void onVersionSelected(NoninsaleVersionAdapter versionAdapter, NonInsJointSaleBean nonInsJointSaleBean,
                                   int selectedPosition, NonInsJointSaleConfigVersionBean ignoredVersion) {
        versionAdapter.setSelect(selectedPosition);
        nonInsJointSaleBean.setSelectInsCode(versionAdapter.getInsCode());
        nonInsJointSaleBean.setSelectInsName(versionAdapter.getInsName());
        nonInsJointSaleBean.setSelectVersionName(versionAdapter.getVersionName());
        if (!nonInsJointSaleBean.getSelectNum().equals("不投保")) {
            notifyDataSetChanged();
        }
    }

    /**
     * The picked value goes to the button, then is read back from it into the bean. "不投保" empties
     * the saved code, name and version name; a number copies them from the version adapter's
     * current selection. Every row is then redrawn.
     */
    public final void applyNumSelection(ItemViewHolder itemViewHolder, NonInsJointSaleBean nonInsJointSaleBean,
                                   NoninsaleVersionAdapter noninsaleVersionAdapter, String selectedNum) {
        itemViewHolder.selectView.setText(selectedNum);
        nonInsJointSaleBean.setSelectNum(itemViewHolder.selectView.getText().toString());
        if (itemViewHolder.selectView.getText().toString().equals("不投保")) {
            nonInsJointSaleBean.setSelectInsCode("");
            nonInsJointSaleBean.setSelectInsName("");
            nonInsJointSaleBean.setSelectVersionName("");
        } else {
            nonInsJointSaleBean.setSelectInsCode(noninsaleVersionAdapter.getInsCode());
            nonInsJointSaleBean.setSelectInsName(noninsaleVersionAdapter.getInsName());
            nonInsJointSaleBean.setSelectVersionName(noninsaleVersionAdapter.getVersionName());
        }
        notifyDataSetChanged();
    }

    public final void showNumDialog(NonInsJointSaleBean nonInsJointSaleBean, ItemViewHolder itemViewHolder,
                               NoninsaleVersionAdapter noninsaleVersionAdapter, View ignoredView) {
        // No dialog opens unless maxQty is above zero. Example: maxQty 3 builds ["1", "2", "3",
        // "不投保"], so the last slot holds the opt-out; the dialog preselects the button's current
        // text.
        if (nonInsJointSaleBean.getMaxQty() > 0) {
            String[] strings = new String[nonInsJointSaleBean.getMaxQty() + 1];
            for (int num = 0; num < nonInsJointSaleBean.getMaxQty(); num++) {
                strings[num] = String.valueOf(num + 1);
            }
            strings[nonInsJointSaleBean.getMaxQty()] = "不投保";
            new DialogListSelect(context, strings, selectedNum -> applyNumSelection(
                    itemViewHolder, nonInsJointSaleBean, noninsaleVersionAdapter, selectedNum),
                    "", itemViewHolder.selectView.getText().toString()).show();
        }
    }

    /**
     * Flips this bean's expanded flag and collapses every bean whose code differs, so only beans
     * sharing this code can stay open; codes must be non-null. It then notifies the listener and
     * redraws.
     */
    public final void toggleItemExpand(NonInsJointSaleBean nonInsJointSaleBean, View ignoredView) {
        nonInsJointSaleBean.setShowItem(!nonInsJointSaleBean.isShowItem());
        for (NonInsJointSaleBean saleBean : items) {
            if (saleBean.getCode().equals(nonInsJointSaleBean.getCode())) {
                continue;
            }
            saleBean.setShowItem(false);
        }
        if (listener != null) listener.nonAccountListener();
        notifyDataSetChanged();
    }

    /**
     * Host callbacks: nonAccountListener fires after an expand toggle, and timeSelectListener
     * fires after a tap on the time line.
     */
    public interface NonInsuranceListener {
        void nonAccountListener();

        void timeSelectListener();
    }
}
