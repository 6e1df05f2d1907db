/*
 * Shows one vehicle's insurance inquiry next to the quotes that several companies returned for it.
 * init() takes the parcelable list in the "responses" extra: its last element becomes
 * quoteResponse, the inquiry itself, and every earlier element becomes one row in
 * orderDetailsResponses. PriceCimparisinAdapter draws each row. A row is either a pending
 * placeholder with a refresh link, or a finished quote with a four-cell premium grid
 * (PriceAdapter) and an expandable coverage list (NestAdapter). refreshOrder() fetches newer
 * quotes for quoteResponse's order and swaps them into matching rows. Back navigation always opens
 * MainActivity on its order tab.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.activtiy.order.QuoteCarInfoActivity;
import com.gartevio.shengdachexian1.activtiy.order.QuoteSelectCompanyActivity;
import com.gartevio.shengdachexian1.activtiy.order.QuoteSelectInsuranceActivity;
import com.gartevio.shengdachexian1.adapter.NestAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.DealInfo;
import com.gartevio.shengdachexian1.base.bean.NestInsBean;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.OrdersCompareDetailResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;
import com.gartevio.shengdachexian1.view.ScrollSpeedLinearLayoutManger;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceComparisonActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the log tag and passed to the request helper in refreshOrder as a request tag.
     */
    private final String TAG = PriceComparisonActivity.this.getClass().getSimpleName();
    private Button btnModifyInsurance;
    private Button btnModifyOther;
    private RecyclerView cyPrice;
    private TitleBar title;
    /**
     * Reused for every navigation started from this screen; it holds only the last Intent built.
     */
    private Intent intent;
    /**
     * Holds the per-company rows shown in the list, in intent order; refreshOrder replaces entries
     * in place, so positions stay stable.
     */
    private final List<OrderDetailsResponse> orderDetailsResponses = new ArrayList<>();
    /**
     * The last element of the incoming list, treated as the inquiry itself; it supplies the
     * title's licence number, the extra for both modify buttons and the order sent on refresh.
     */
    private OrderDetailsResponse quoteResponse;
    private PriceCimparisinAdapter adapter;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        // Each view is looked up and then null-checked, so a layout missing one of these IDs fails
        // here with the resource name instead of failing later inside init() or onClick().
        btnModifyInsurance = (Button) findViewById(R.id.btn_modifyInsurance);
        btnModifyOther = (Button) findViewById(R.id.btn_modifyOther);
        cyPrice = (RecyclerView) findViewById(R.id.cy_price);
        title = (TitleBar) findViewById(R.id.title);

        if (btnModifyInsurance == null)
            throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.btn_modifyInsurance));
        if (btnModifyOther == null)
            throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.btn_modifyOther));
        if (cyPrice == null)
            throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.cy_price));
        if (title == null)
            throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.title));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pricecomparison;
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            // The last element is split off as quoteResponse; for example, a list of four gives
            // three company rows plus the inquiry.
            ArrayList<OrderDetailsResponse> detailsResponseList = getIntent().getParcelableArrayListExtra("responses");
            if (detailsResponseList != null && detailsResponseList.size() > 0) {
                for (int i = 0; i < detailsResponseList.size(); i++) {
                    if (i == detailsResponseList.size() - 1) {
                        quoteResponse = detailsResponseList.get(i);
                    } else {
                        orderDetailsResponses.add(detailsResponseList.get(i));
                    }
                }
            }
        }


        // With zero or one incoming element there are no company rows, and in that case the title,
        // list and click listeners are never set up.
        if (orderDetailsResponses.size() == 0) return;
        // The title reads "<licence number>-car insurance inquiry"; quoteResponse is non-null here
        // because reaching this line needs at least two elements.
        title.setCenterText(quoteResponse.getLicenseNo() + "-车险询价");
        ScrollSpeedLinearLayoutManger layoutManger = new ScrollSpeedLinearLayoutManger(this);
        // A very small milliseconds-per-inch value, so smoothScrollToPosition, used when a row's
        // coverage list expands, jumps almost at once.
        layoutManger.setMillisecondsPerInch(0.5f);
        cyPrice.setLayoutManager(layoutManger);
        // This animator is swapped in for the default one because expanding a row calls
        // notifyItemChanged on it.
        cyPrice.setItemAnimator(new NoAlphaItemAnimator());
        adapter = new PriceCimparisinAdapter();
        cyPrice.setAdapter(adapter);

        clickListener();

    }

    private void clickListener() {
        title.setOnLeftClickListener(this);
        btnModifyInsurance.setOnClickListener(this);
        btnModifyOther.setOnClickListener(this);
    }


    /**
     * Both modify buttons send quoteResponse, the inquiry, not a single company's quote; the
     * per-row modify link uses gotoCarInfo instead.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_modifyInsurance) {
            // Repeated taps within ButtonUtils' time window are ignored, so only one screen opens
            // per burst of taps.
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_InsuranceModify)) {
                intent = new Intent(this, QuoteSelectInsuranceActivity.class);
                intent.putExtra(Contacts.detailResponse, quoteResponse);
                startActivity(intent);
            }
        } else if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.btn_modifyOther) {
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_carInfoModify)) {
                intent = new Intent(this, QuoteCarInfoActivity.class);
                intent.putExtra(Contacts.detailResponse, quoteResponse);
                startActivity(intent);
            }
        }
    }

    /**
     * Binds one card per company quote from orderDetailsResponses; the item count follows that
     * list, so rows change only when the list changes and the adapter is notified.
     */
    class PriceCimparisinAdapter extends RecyclerView.Adapter<PriceCimparisinAdapter.ViewHolderPrice> {

        @Override
        public ViewHolderPrice onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pricecomparison_item, parent, false);
            return new ViewHolderPrice(view);

        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolderPrice holder, int position) {
            // The adapter reads straight from the activity's list, so refreshOrder's in-place
            // replacements show after notifyDataSetChanged.
            OrderDetailsResponse detailsResponse = orderDetailsResponses.get(position);
            if (detailsResponse == null) return;
            CityAndLogoUtils.setlogo(PriceComparisonActivity.this, detailsResponse.getCompanyCode(), detailsResponse.getCompanyLogo(), holder.iv_bxLogo);
            holder.tv_bxName.setText(detailsResponse.getCompany());
            holder.tv_agencyName.setText(detailsResponse.getAgencyName());
            // A row counts as quoted when it has users or a non-zero type; otherwise the else
            // branch shows the "quoting in progress, tap refresh" placeholder.
            if (detailsResponse.getUsers() != null || detailsResponse.getType() != 0) {
                holder.tv_refresh.setVisibility(View.GONE);
                holder.ll_button.setVisibility(View.VISIBLE);
                // The coverage list appears only when nested items exist and the row's
                // showInsurance flag is set; the card then gets elevation 16 so it lifts above its
                // neighbours, and elevation goes back to 0 when collapsed.
                if (detailsResponse.getNestInsurances() != null && detailsResponse.getNestInsurances().size() > 0 && detailsResponse.isShowInsurance()) {
                    holder.ry_insurance.setVisibility(View.VISIBLE);
                    RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(PriceComparisonActivity.this);
                    holder.ry_insurance.setLayoutManager(layoutManager);
                    // Parent totals are computed before NestAdapter is created, so the adapter
                    // sees the summed values on this bind.
                    total(detailsResponse.getNestInsurances());
                    holder.ry_insurance.setAdapter(new NestAdapter(PriceComparisonActivity.this, detailsResponse.getNestInsurances()));
                    holder.ll_FoatUp.setElevation(16.0f);
                } else {
                    holder.ry_insurance.setVisibility(View.GONE);
                    holder.ll_FoatUp.setElevation(0.0f);
                }

                // Status "32" replaces the premium grid with the row's remark text; any other
                // status builds the grid.
                if (detailsResponse.getStatus().equals("32")) {
                    holder.tv_error.setVisibility(View.VISIBLE);
                    holder.ry_insuranceType.setVisibility(View.GONE);
                    holder.tv_error.setText(detailsResponse.getRemark());
                } else {
                    holder.tv_error.setVisibility(View.GONE);
                    holder.ry_insuranceType.setVisibility(View.VISIBLE);
                    // Four columns for the four DealInfo cells PriceAdapter always creates, so the
                    // breakdown fills one grid row.
                    GridLayoutManager layoutManager = new GridLayoutManager(PriceComparisonActivity.this, 4);
                    holder.ry_insuranceType.setLayoutManager(layoutManager);
                    PriceAdapter priceAdapter = new PriceAdapter(detailsResponse);
                    holder.ry_insuranceType.setAdapter(priceAdapter);
                }
                // The same button is labelled "submit for underwriting" for status "21" and "view
                // details" otherwise; gotoOrderDetail checks the same status.
                if (detailsResponse.getStatus().equals("21"))
                    holder.tv_orderDetail.setText("提交核保");
                else
                    holder.tv_orderDetail.setText("查看详情");
                // Listeners are set again on every bind, so a recycled holder always acts on the
                // quote it now shows.
                holder.tv_modify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoCarInfo(detailsResponse);
                    }
                });
                holder.tv_quoteInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the row's flag and rebinds only that position, so the coverage
                        // list opens or closes; the list scrolls to the row only when it opens.
                        detailsResponse.setShowInsurance(!detailsResponse.isShowInsurance());
                        notifyItemChanged(position);
                        if (detailsResponse.isShowInsurance())
                            cyPrice.smoothScrollToPosition(position);
                    }
                });
                holder.tv_orderDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoOrderDetail(detailsResponse);
                    }
                });
            } else {
                holder.ry_insurance.setVisibility(View.GONE);
                holder.ll_button.setVisibility(View.GONE);
                holder.ry_insuranceType.setVisibility(View.GONE);
                holder.tv_error.setVisibility(View.VISIBLE);
                holder.tv_refresh.setVisibility(View.VISIBLE);
                holder.ll_FoatUp.setElevation(0.0f);
                holder.tv_error.setText("正在报价中，请点击刷新获取报价结果");
                holder.tv_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A single refresh fetches all rows for the inquiry, not just this one.
                        refreshOrder();
                    }
                });
            }


        }

        /**
         * For each parent item with children, stores the parent premium plus all non-empty child
         * premiums as its total. Example: parent "100" with children "20.5", "" and "30" gives
         * 150.5, then NumberUtil.numberFormat formats it. Items without children keep their
         * existing total.
         */
        private void total(List<NestInsBean> nestInsurances) {
            for (NestInsBean insBean : nestInsurances) {
                if (insBean.getChildrens() != null && insBean.getChildrens().size() > 0) {
                    double price = 0d;
                    // An empty parent premium counts as 0 and an empty child premium is skipped; a
                    // non-numeric value makes parseDouble throw NumberFormatException.
                    if (!TextUtils.isEmpty(insBean.getPremium())) price = Double.parseDouble(insBean.getPremium());
                    for (NestInsBean object : insBean.getChildrens()) {
                        if (TextUtils.isEmpty(object.getPremium())) continue;
                        price += Double.parseDouble(object.getPremium());
                    }
                    insBean.setTotal(NumberUtil.numberFormat(price));
                }

            }

        }

        @Override
        public int getItemCount() {
            return orderDetailsResponses == null ? 0 : orderDetailsResponses.size();
        }

        /**
         * Caches the card's views once per holder, so binding does not search the view tree again.
         */
        public class ViewHolderPrice extends RecyclerView.ViewHolder {
            ImageView iv_bxLogo;
            TextView tv_bxName;
            TextView tv_agencyName;
            TextView tv_error;
            TextView tv_modify;
            TextView tv_quoteInfo;
            TextView tv_orderDetail;
            RecyclerView ry_insuranceType;
            RecyclerView ry_insurance;
            LinearLayout ll_FoatUp;
            LinearLayout ll_button;
            TextView tv_refresh;

            public ViewHolderPrice(@NonNull View itemView) {
                super(itemView);
                iv_bxLogo = itemView.findViewById(R.id.iv_bxLogo);
                tv_bxName = itemView.findViewById(R.id.tv_bxName);
                tv_agencyName = itemView.findViewById(R.id.tv_agencyName);
                tv_error = itemView.findViewById(R.id.tv_error);
                tv_modify = itemView.findViewById(R.id.tv_modify);
                tv_quoteInfo = itemView.findViewById(R.id.tv_quoteInfo);
                tv_orderDetail = itemView.findViewById(R.id.tv_orderDetail);
                ry_insuranceType = itemView.findViewById(R.id.ry_insuranceType);
                ry_insurance = itemView.findViewById(R.id.ry_insurance);
                ll_FoatUp = itemView.findViewById(R.id.ll_FoatUp);
                ll_button = itemView.findViewById(R.id.ll_button);
                tv_refresh = itemView.findViewById(R.id.tv_refresh);
            }
        }
    }
    /**
     * Builds the four-cell premium breakdown for one quote: total premium, commercial insurance,
     * compulsory insurance and vehicle tax, always in that order.
     */
    class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.ViewHolder> {
        private final List<DealInfo> dealInfos = new ArrayList<>();

        public PriceAdapter(OrderDetailsResponse detailsResponse) {
            setDealInfos(detailsResponse);
        }

        /**
         * The list is cleared first so the result always has exactly four entries. The total is
         * always filled in; the other three depend on getType().
         */
        private void setDealInfos(OrderDetailsResponse detailsResponse) {
            dealInfos.clear();
            dealInfos.add(new DealInfo("总保费", ""));
            dealInfos.add(new DealInfo("商业险", ""));
            dealInfos.add(new DealInfo("交强险", ""));
            dealInfos.add(new DealInfo("车船税", ""));
            dealInfos.get(0).setValue(NumberUtil.getForMatDoubleTwo(detailsResponse.getPremium()));
            // Type 1 shows only the compulsory premium, type 2 only the commercial premium, and
            // type 3 both. For types 1 and 3, the tax appears unless isBuyTax is 0. Any other type
            // leaves the last three cells as empty strings instead of "-".
            switch (detailsResponse.getType()) {
                case 1:
                    dealInfos.get(1).setValue("-");
                    dealInfos.get(2).setValue(NumberUtil.getForMatDoubleTwo(detailsResponse.getCiPremium()));
                    if (detailsResponse.getIsBuyTax() == 0) dealInfos.get(3).setValue("-");
                    else dealInfos.get(3).setValue(NumberUtil.getForMatDoubleTwo(detailsResponse.getTax()));
                    break;
                case 2:
                    dealInfos.get(1).setValue(NumberUtil.getForMatDoubleTwo(detailsResponse.getBiPremium()));
                    dealInfos.get(2).setValue("-");
                    dealInfos.get(3).setValue("-");

                    break;
                case 3:
                    dealInfos.get(1).setValue(NumberUtil.getForMatDoubleTwo(detailsResponse.getBiPremium()));
                    dealInfos.get(2).setValue(NumberUtil.getForMatDoubleTwo(detailsResponse.getCiPremium()));
                    if (detailsResponse.getIsBuyTax() == 0) dealInfos.get(3).setValue("-");
                    else dealInfos.get(3).setValue(NumberUtil.getForMatDoubleTwo(detailsResponse.getTax()));
                    break;
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PriceComparisonActivity.this).inflate(R.layout.layout_quoteprice, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DealInfo dealInfo = dealInfos.get(position);
            if (dealInfo == null) return;
            // Position 0 is the total premium, so it gets the c_FE5858 colour and every other cell
            // gets c_333333; the colour is set on every bind because holders are recycled.
            if (position == 0) {
                holder.tv_price.setTextColor(UIUtils.getColor(R.color.c_FE5858));
            } else {
                holder.tv_price.setTextColor(UIUtils.getColor(R.color.c_333333));
            }
            holder.tv_name.setText(dealInfo.getName());
            holder.tv_price.setText(dealInfo.getValue());
        }


        @Override
        public int getItemCount() {
            return dealInfos == null ? 0 : dealInfos.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_price;
            TextView tv_name;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_price = itemView.findViewById(R.id.tv_price);
                tv_name = itemView.findViewById(R.id.tv_name);

            }
        }
    }

    /**
     * Sends this company's quote, not the inquiry, to QuoteSelectCompanyActivity.
     */
    private void gotoCarInfo(OrderDetailsResponse detailsResponse) {
        intent = new Intent(PriceComparisonActivity.this, QuoteSelectCompanyActivity.class);
        intent.putExtra(Contacts.detailResponse, detailsResponse);
        startActivity(intent);
    }

    private void gotoOrderDetail(OrderDetailsResponse detailsResponse) {
        // Status "21" rows also get the price-comparison verify flag set on the object being sent,
        // matching the "submit for underwriting" label set during binding.
        if (detailsResponse.getStatus().equals("21"))
            detailsResponse.setPriceComparisonVerify(true);
        intent = new Intent(PriceComparisonActivity.this, OrderDetailActivity.class);
        // The detail screen is told it was opened with the "orderList" source.
        intent.putExtra(Contacts.detailSource, "orderList");
        intent.putExtra(Contacts.detailResponse, detailsResponse);
        startActivity(intent);
    }

    /**
     * Shows the wait dialog, then posts the token and the inquiry's compare order (an empty string
     * when it has none) to the compare-detail endpoint; each callback path hides the dialog before
     * acting.
     */
    private void refreshOrder() {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("compareOrder", quoteResponse.getOrder() == null ? "" : quoteResponse.getOrder());

        RequestCheckRsaUtil.getInstance().requestIntercept(PriceComparisonActivity.this, Contacts.orderDetailCompare, new NetResponse<OrdersCompareDetailResponse>() {
            @Override
            public void onSuccessResponse(OrdersCompareDetailResponse quoteResponse) {
                hideWaitDialog();
                if (quoteResponse == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (quoteResponse.isSuccess()) {
                    if (quoteResponse.getOrders() != null && quoteResponse.getOrders().size() > 0) {
                        // Each existing row is replaced by the first returned order with the same
                        // company code and insurance account. Rows with no match keep their old
                        // data, and returned orders that match no row are dropped, so the row
                        // count never changes. Example: rows (A,x) and (B,y) with reply (B,y)
                        // update only the second row.
                        for (int i = 0; i < orderDetailsResponses.size(); i++) {
                            for (int j = 0; j < quoteResponse.getOrders().size(); j++) {
                                if (orderDetailsResponses.get(i).getCompanyCode().equals(quoteResponse.getOrders().get(j).getCompanyCode())
                                        && orderDetailsResponses.get(i).getInsAccount().equals(quoteResponse.getOrders().get(j).getInsAccount())) {
                                    orderDetailsResponses.set(i, quoteResponse.getOrders().get(j));
                                    break;
                                }
                            }
                        }
                        // A full rebind, because any number of rows may have been replaced.
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                } else {
                    // A reply without success shows the server's description text.
                    T.showToast(quoteResponse.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errMsg) {
                hideWaitDialog();
                T.showToast(errMsg);
            }
        }, map, TAG);
    }

    /**
     * Overrides the default back handling: instead of calling super, it starts MainActivity with
     * "KEY" set to "order". The title bar's back click also comes here through onClick.
     */
    @Override
    public void onBackPressed() {
        intent = new Intent(PriceComparisonActivity.this, MainActivity.class);
        intent.putExtra("KEY", "order");
        startActivity(intent);
    }
}
