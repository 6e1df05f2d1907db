/*
 * Lists insurance companies for quoting, each with a logo, name, ad text, a marker icon and, when
 * enabled, a nested PriceCompanyItemAdapter of its accounts. The constructor computes three flags
 * once from the list, insCode and startDate, and onBind uses them to pick the marker image and its
 * visibility. expandStates maps a company position to that company's SparseArray of rule expand
 * states. Children write into it through saveExpandStates, selected companies get their states
 * back when rebound, and unselected companies lose their entry. Account clicks and repair taps
 * from every child go to the one TextAlterClickListener, which must be set before binding because
 * children capture it when created.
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

public class PriceCompanyRecycleAdapter extends BaseRecyclerAdapter<BXCompany> {
    /**
     * The company code matched against each company to decide where the marker icon may appear.
     */
    public final String insCode;
    public final Context context;
    /**
     * Values are child SparseArrays keyed by company position, not Booleans.
     */
    public final SparseArray expandStates = new SparseArray();
    public TextAlterClickListener alterListener;
    /**
     * True when any company's code equals insCode; computed once in the constructor and not
     * refreshed if the list changes.
     */
    public boolean hasSelectedCompany = false;
    public boolean hasValidDate = false;
    public boolean isNearExpiry = false;

    public PriceCompanyRecycleAdapter(Context context, List<BXCompany> companies, String insCode, String startDate) {
        super(companies);
        this.context = context;
        this.insCode = insCode;
        for (BXCompany company : companies) {
            // Stops at the first match; duplicates change nothing.
            if (company.getInsCode().equals(insCode)) {
                hasSelectedCompany = true;
                break;
            }
        }
        if (!TextUtils.isEmpty(startDate)) {
            // hasValidDate needs a non-empty start date that DateUtils.isPastNowDay does not
            // report as past. isNearExpiry additionally needs DateUtils.isLowStrTime(startDate,
            // 90.0F) to hold.
            if (!DateUtils.isPastNowDay(startDate)) {
                hasValidDate = true;
                if (DateUtils.isLowStrTime(startDate, 90.0F)) {
                    isNearExpiry = true;
                }
            }
        }
    }

    public void notifyCurrent() {
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_instancecompany_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    public void setTextAlterClickListener(TextAlterClickListener alterListener) {
        this.alterListener = alterListener;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BXCompany entity) {
        if (null == entity || !(holder instanceof ViewHolder)) {
            return;
        }

        // With no matching company, no row shows a marker. With a match but no valid date, the
        // matching row shows the toubao image. With a valid date, the matching row shows the
        // tuobao image only when near expiry, and otherwise nothing. INVISIBLE keeps the icon's
        // space in the layout.
        if (hasSelectedCompany) {
            if (hasValidDate) {
                if (isNearExpiry) {
                    ((ViewHolder) holder).iv_toubaoLogo.setImageResource(R.mipmap.tuobao);
                    ((ViewHolder) holder).iv_toubaoLogo.setVisibility(entity.getInsCode().equals(insCode) ? View.VISIBLE : View.INVISIBLE);
                } else {
                    ((ViewHolder) holder).iv_toubaoLogo.setVisibility(View.INVISIBLE);
                }
            } else {
                ((ViewHolder) holder).iv_toubaoLogo.setImageResource(R.mipmap.toubao);
                ((ViewHolder) holder).iv_toubaoLogo.setVisibility(entity.getInsCode().equals(insCode) ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            ((ViewHolder) holder).iv_toubaoLogo.setVisibility(View.INVISIBLE);
        }
        // A selected company gets the blue frame, and its nested list gets a space_1 margin on the
        // left, right and bottom. An unselected one is reset to white with zero margins, since
        // holders are recycled.
        if (entity.isCompanySelect()) {
            ViewHolder.getBgLayout((ViewHolder) holder).setBackground(UIUtils.getDrawable(com.example.common.R.drawable.blue_select));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ViewHolder) holder).itemRecycler.getLayoutParams();
            layoutParams.setMargins(UIUtils.getDimens(com.example.common.R.dimen.space_1), 0, UIUtils.getDimens(com.example.common.R.dimen.space_1), UIUtils.getDimens(com.example.common.R.dimen.space_1));
        } else {
            ViewHolder.getBgLayout((ViewHolder) holder).setBackground(UIUtils.getDrawable(com.example.common.R.drawable.ffffff_cor4));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ViewHolder) holder).itemRecycler.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }
        CityAndLogoUtils.setBxLogo(entity.getInsCode(), entity.getCompanyLogo(), ((ViewHolder) holder).iv_logoIcon);


        ((ViewHolder) holder).titleView.setText(entity.getInsName());
        ((ViewHolder) holder).contentView.setText(entity.getAd());

        if (entity.isShowAcountList()) {
            ((ViewHolder) holder).itemRecycler.setVisibility(View.VISIBLE);
            // A new child is built on every bind, with this company's position as its
            // parentPosition.
            PriceCompanyItemAdapter adapter = new PriceCompanyItemAdapter(context, position, entity, this.alterListener);
            adapter.setOnItemClickListener((accountPosition, bean) -> {

                    onCompanyItemClick(adapter, accountPosition, bean);

            });
            // The child's state array is stored under this company's position each time a rule is
            // toggled.
            adapter.setExpendList(expandStatusList -> saveExpandStates(position, expandStatusList));

            // States are restored only for a selected company; others pass null, so their child
            // keeps its own empty array and every rule starts collapsed.
            SparseArray childExpandStates = null;
            if (entity.isCompanySelect()) {
                childExpandStates = (SparseArray) expandStates.get(position);
            }
            adapter.setmPositionsAndStates(childExpandStates);
            ((ViewHolder) holder).itemRecycler.setLayoutManager(new LinearLayoutManager(context));
            ((ViewHolder) holder).itemRecycler.setItemAnimator(new NoAlphaItemAnimator());
            ((ViewHolder) holder).itemRecycler.setAdapter(adapter);
        } else {
            ((ViewHolder) holder).itemRecycler.setVisibility(View.GONE);
        }

        // An unselected company forgets its stored states, so selecting it again later starts with
        // all rules collapsed.
        if (!entity.isCompanySelect()) {
            if (expandStates.get(position) != null) {
                expandStates.remove(position);
            }
        }
    }

    /**
     * position is not forwarded; the listener gets the child adapter together with the clicked
     * account bean.
     */
    public final void onCompanyItemClick(PriceCompanyItemAdapter adapter, int position, AccountAndCodeBean entity) {

        if (alterListener != null) {
            alterListener.companyItemClick(adapter, entity);
        }
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    /**
     * Stores the array reference it is given; the child passes its own live array, so later
     * toggles in that child update this entry too.
     */
    public final void saveExpandStates(int position, SparseArray expandedStatus) {
        expandStates.put(position, expandedStatus);
    }

    /**
     * 送修切换
     */
    public interface TextAlterClickListener {
        /**
         * parentPos is the company position and position is the account row within it.
         */
        void alter(int parentPos, int position);

        void companyItemClick(PriceCompanyItemAdapter itemAdapter, AccountAndCodeBean bean);
    }

    public interface ExpandStatusListInter {
        void expandStatusList(SparseArray<Boolean> list);
    }

    /**
     * Holds the views of one company row, found once when the holder is created.
     */
    public static class ViewHolder extends Holder {
        public ImageView iv_logoIcon;
        public TextView titleView;
        public TextView contentView;
        public RecyclerView itemRecycler;
        public final LinearLayout bgLayout;
        public ImageView iv_toubaoLogo;

        public ViewHolder(View view) {
            super(view);
            bgLayout = view.findViewById(R.id.ll_bg);
            iv_logoIcon = view.findViewById(R.id.iv_logoIcon);
            iv_toubaoLogo = view.findViewById(R.id.iv_toubaoLogo);
            titleView = view.findViewById(R.id.tv_title);
            contentView = view.findViewById(R.id.tv_content);
            itemRecycler = view.findViewById(R.id.recy_item);
        }

        /**
         * Static accessor for the background layout that onBind recolors when selection changes.
         */
        public static LinearLayout getBgLayout(ViewHolder viewHolder) {
            return viewHolder.bgLayout;
        }
    }
}
