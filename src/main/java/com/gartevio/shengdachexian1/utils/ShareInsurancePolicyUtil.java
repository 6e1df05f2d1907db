/*
 * Fills a pre-inflated insurance quote card from one OrderDetailsResponse and renders the finished
 * card into a Bitmap. All work starts in the constructor: initViews looks up the child views of
 * rootView, then fillCardContent fills the car info grid, the compulsory and commercial sections
 * (chosen by order type 1, 2 or 3), the non-vehicle list, the premium summary and the discount
 * line. Once the company logo bitmap arrives, the whole card is measured, laid out and drawn into
 * a Bitmap that goes to bitmapCallback. Three nested adapters feed the RecyclerViews: car info
 * rows of up to three cells, non-vehicle products, and each product's name/price table.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.NumberUtil;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.common.weiget.Divider;
import com.example.insurance.R;
import com.example.insurance.databinding.LayoutCarinfoItemBinding;
import com.example.insurance.databinding.LayoutShareNonInsureItem1Binding;
import com.example.insurance.databinding.LayoutShareNonInsureItem2Binding;
import com.example.mvvm.base.adapter.BaseHolder;
import com.example.mvvm.base.adapter.BaseViewBindingAdapter;
import com.example.netlibrary.util.JsonUtil;
import com.gartevio.shengdachexian1.base.bean.EditTable;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class ShareInsurancePolicyUtil {

    public final Context context;
    /**
     * When true and the order includes commercial insurance (type 2 or 3), the discount line is
     * shown; otherwise it is hidden.
     */
    public boolean showDiscount;
    /**
     * Controls only the visibility of biTypeView; its text is set either way.
     */
    public boolean showBiType;
    public final OrderDetailsResponse order;
    public final View rootView;
    /**
     * These view references are set by initViews from rootView and are used by every fill method,
     * so rootView must contain all the looked-up ids before construction.
     */
    public RecyclerView detailRecycler;
    public ImageView companyLogoView;
    public TextView companyNameView;
    public TextView customerNameView;
    public TextView ciTimeView;
    public TextView biTimeView;
    public TextView discountView;
    public TextView quoteTimeView;
    public TextView biTypeView;
    public LinearLayout ciLayout;
    public LinearLayout biLayout;
    public LinearLayout nonInsLayout;
    public LinearLayoutCompat titleLayout;
    public LinearLayoutCompat contentLayout;
    /**
     * Receives the rendered card; may be null, in which case the logo still loads but no snapshot
     * is taken.
     */
    public final Consumer<Bitmap> bitmapCallback;

    /**
     * Assigns every final field before calling initViews, because the whole card is built
     * synchronously from here and needs order, rootView and the flags already set.
     */
    public ShareInsurancePolicyUtil(Context context, boolean showDiscount, boolean showBiType, OrderDetailsResponse orderData, View rootView, Consumer<Bitmap> bitmapCallback) {
        this.context = context; this.showDiscount = showDiscount; this.showBiType = showBiType;
        order = orderData; this.rootView = rootView; this.bitmapCallback = bitmapCallback;
        initViews();
        }


    /**
     * Caches each child view first; fillCardContent must run after this because it writes into
     * these fields.
     */
    public final void initViews() {
        detailRecycler = rootView.findViewById(R.id.ry_show);
        companyLogoView = rootView.findViewById(R.id.iv_companyLogo);
        companyNameView = rootView.findViewById(R.id.tv_companyName);
        customerNameView = rootView.findViewById(R.id.tv_customerName);
        ciTimeView = rootView.findViewById(R.id.tv_ciTime);
        biTimeView = rootView.findViewById(R.id.tv_biTime);
        titleLayout = rootView.findViewById(R.id.ll_itemTitle);
        contentLayout = rootView.findViewById(R.id.ll_itemContent);
        ciLayout = rootView.findViewById(R.id.ll_ci);
        biLayout = rootView.findViewById(R.id.ll_bi);
        nonInsLayout = rootView.findViewById(R.id.ll_non);
        discountView = rootView.findViewById(R.id.tv_fv);
        quoteTimeView = rootView.findViewById(R.id.tv_quoteTime);
        biTypeView = rootView.findViewById(R.id.tv_biType);
        // Building the card is chained here, so creating the object is enough to populate
        // rootView.
        fillCardContent();
        }


    /**
     * The type branches use 1 for compulsory only, 2 for commercial only and 3 for both; any other
     * type leaves both period texts and both section layouts as they are in the layout file.
     * fillCarInfo runs first because it also sets the customer greeting.
     */
    public final void fillCardContent() {
        companyNameView.setText(order.getCompany());
        // A null or empty quote date prints as an empty value rather than "null".
        quoteTimeView.setText(String.format("报价时间：%s", TextUtils.isEmpty(order.getInDate()) ? "" : order.getInDate()));
        fillCarInfo();

        // The compulsory-only case hides the commercial period line and shows the compulsory
        // detail section.
        if (order.getType() == 1) {
            ciTimeView.setText(isInstantInsurance()
                    ? "交强险保险期限：即时生效"
                    : String.format("交强险保险期限：自%s起    至    %s止", DateUtils.strTostrYMDH(order.getCiStartTime()), DateUtils.strTostrYMDH(order.getCiEndTime())));
            biTimeView.setVisibility(View.GONE);
            ciLayout.setVisibility(View.VISIBLE);
            fillTitleRow(ciLayout, 1);
        } else if (order.getType() == 2) {
            biTimeView.setText(isInstantInsurance()
                    ? "商业险保险期限：即时生效"
                    : String.format("商业险保险期限：自%s起    至    %s止", DateUtils.strTostrYMDH(order.getBiStartTime()), DateUtils.strTostrYMDH(order.getBiEndTime())));
            ciTimeView.setVisibility(View.GONE);
            biLayout.setVisibility(View.VISIBLE);
            fillTitleRow(biLayout, 2);
        } else if (order.getType() == 3) {
            ciTimeView.setText(isInstantInsurance()
                    ? "交强险保险期限：即时生效"
                    : String.format("交强险保险期限：自%s起    至    %s止", DateUtils.strTostrYMDH(order.getCiStartTime()), DateUtils.strTostrYMDH(order.getCiEndTime())));
            biTimeView.setText(isInstantInsurance()
                    ? "商业险保险期限：即时生效"
                    : String.format("商业险保险期限：自%s起    至    %s止", DateUtils.strTostrYMDH(order.getBiStartTime()), DateUtils.strTostrYMDH(order.getBiEndTime())));
            ciLayout.setVisibility(View.VISIBLE);
            biLayout.setVisibility(View.VISIBLE);
            fillTitleRow(ciLayout, 1);
            fillTitleRow(biLayout, 2);
        }

        biTypeView.setText(StringUtils.trimNull(order.getBiType()));
        biTypeView.setVisibility(showBiType ? View.VISIBLE : View.GONE);

        if (order.getNonins() != null && !order.getNonins().isEmpty()) {
            nonInsLayout.setVisibility(View.VISIBLE);
            initNonInsRecycler(nonInsLayout);
            }
        fillPremiumRows();

        // Type > 1 covers 2 and 3, the two types that carry commercial cover, so the discount
        // never appears on a compulsory-only card.
        if (showDiscount && order.getType() > 1) {
            discountView.setVisibility(View.VISIBLE);
            // A zero discount gets a fixed string; any other value goes through numberFormat with
            // 6 and RoundingMode.DOWN.
            discountView.setText(order.getInsDiscount() == 0d
                    ? "商业险折扣率：0.00"
                    : "商业险折扣率：" + NumberUtil.numberFormat(order.getInsDiscount(), 6, RoundingMode.DOWN));
        } else {
            discountView.setVisibility(View.GONE);
            }

        // The snapshot is taken inside the logo callback so the captured Bitmap includes the
        // loaded logo, not a blank image view.
        Glide.with(companyLogoView)
                .asBitmap()
                .load(order.getCompanyLogo())
                .into(new ImageViewTarget<Bitmap>(companyLogoView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        ((ImageView) view).setImageBitmap(resource);
                        // setResource accepts a nullable bitmap, so the snapshot can be taken with
                        // whatever the logo view currently holds.
                        if (bitmapCallback != null) bitmapCallback.accept(getBitmap(rootView));
                        }
                    });
        }


    // 新车即时生效，且订单状态不是 61/71/81
    public final boolean isInstantInsurance() {
        // Status is compared as a string, so a status of "61", "71" or "81" turns instant cover
        // off even when the new-car flag is 1.
        return order.getNewCarInstantInsurance() == 1
                && !"61".equals(order.getStatus())
                && !"71".equals(order.getStatus())
                && !"81".equals(order.getStatus());
        }


    // 创建险种明细项：险种名称 / 保额或限额 / 应交保费
    public final View createCarItemView(String title, String detail, String amount) {
        // Inflated with a null parent, so the layout root's own layout_ attributes are not
        // applied; the caller's addView gives it default params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_insure_item1, null);
        TextView titleTv = view.findViewById(R.id.tv_item1);
        TextView detailTv = view.findViewById(R.id.tv_item2);
        TextView amountTv = view.findViewById(R.id.tv_item3);
        titleTv.setText(title);
        detailTv.setText(detail);
        amountTv.setText(amount);
        return view;
        }


    // 险种块：type==1 交强险，type==2 商业险（不含增值服务）
    public final View createInsuranceItemView(int type) {
        // Only types 1 and 2 fill the info container; any other type returns the inflated block
        // with nothing added to it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_insure_item_bi, null);
        TextView nameTv = view.findViewById(R.id.tv_itemName);
        LinearLayoutCompat infoContainer = view.findViewById(R.id.ll_itemInfo);
        if (type == 1) {
            nameTv.setText("交强险");
            infoContainer.removeAllViews();
            // The compulsory row has "-" as its amount column and the compulsory premium as its
            // payable column.
            infoContainer.addView(createCarItemView("机动车交通事故责任强制保险", "-", NumberUtil.getForMatDoubleTwo(this.order.getCiPremium())));
        }
        if (type == 2) {
            nameTv.setText("商业险");
            infoContainer.removeAllViews();
            // A null insurance list becomes empty, so no rows are added. Entries of type 3 are
            // excluded here because fillTitleRow shows them as a single joined add-on row instead.
            List<InstanceDetails> insurances = (List<InstanceDetails>) Optional.ofNullable(order.getInsurances()).orElse(new ArrayList<>());
            insurances.stream().filter(it -> it.getType() != 3).forEach(detail -> addDetailRow(infoContainer, detail));
            }
        return view;
        }


    /**
     * Same null-parent inflation as createCarItemView, but with two columns: a label and one
     * free-text value.
     */
    public final View createJoinItemView(String title, String detail) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_insure_item_join, null);
        TextView titleTv = view.findViewById(R.id.tv_item1);
        TextView detailTv = view.findViewById(R.id.tv_item2);
        titleTv.setText(title);
        detailTv.setText(detail);
        return view;
        }


    /**
     * Each row gets the item name, its amount/description text and its premium.
     */
    public final void addDetailRow(LinearLayoutCompat container, InstanceDetails d) {
        container.addView(createCarItemView(d.getInsName(), buildDetailText(d), NumberUtil.getForMatDoubleTwo(d.getPremium())));
        }


    // 生成“保额/限额”展示文本：保额与说明之间用“，”分隔
    public final String buildDetailText(InstanceDetails d) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(d.getShowAmount())) {
            sb.append(d.getShowAmount());
            if (!TextUtils.isEmpty(d.getShowModel())) {
                sb.append("，");
                sb.append(d.getShowModel());
                }
        } else if (!TextUtils.isEmpty(d.getShowModel())) {
            sb.append(d.getShowModel());
            }
        return sb.toString();
        }


    // 把增值服务列表拼接成字符串，格式：名称(说明) 名称(说明)
    public final String joinAddonNames(List<InstanceDetails> list) {
        // A null or empty list gives "", and the caller then shows an empty value cell.
        if (list == null || list.isEmpty()) return "";
        StringBuilder result = new StringBuilder();
        for (InstanceDetails detail : list) {
            // Entries without showModel are skipped entirely. For entries A(model "x") and B(model
            // "y") the builder holds "A(x) B(y) ", and trim drops the trailing space.
            if (!TextUtils.isEmpty(detail.getShowModel())) {
                result.append(detail.getInsName()).append("(").append(detail.getShowModel()).append(") ");
                }
            }
        return result.toString().trim();
        }


    // 填充“投保险种 ...”标题区域（交强险 / 商业险）
    // type==1：交强险，type==2：商业险
    public final void fillTitleRow(LinearLayout container, int type) {
        // These ids are looked up inside the given section, so ciLayout and biLayout must each
        // contain their own tv_title1..3 and ll_insurance.
        TextView titleTv = container.findViewById(R.id.tv_title1);
        TextView col2 = container.findViewById(R.id.tv_title2);
        TextView col3 = container.findViewById(R.id.tv_title3);
        ViewGroup itemsContainer = container.findViewById(R.id.ll_insurance);

        if (type == 1) {
            titleTv.setText("投保险种");
            col2.setText("保额/限额（元）");
            col3.setText("应交保费（元）");
            // Clearing first means calling this again replaces the section's rows instead of
            // appending duplicates.
            itemsContainer.removeAllViews();
            itemsContainer.addView(createInsuranceItemView(1));
            }
        if (type == 2) {
            titleTv.setText("投保险种");
            col2.setText("保额/限额（元）");
            col3.setText("应交保费（元）");
            itemsContainer.removeAllViews();
            itemsContainer.addView(createInsuranceItemView(2));
            // Type 3 entries are the add-on services that createInsuranceItemView left out, shown
            // below the commercial block.
            List<InstanceDetails> addons = Optional.ofNullable(order.getInsurances()).orElse(new ArrayList<>())
                    .stream().filter(it -> it.getType() == 3).collect(Collectors.toList());
            if (!addons.isEmpty()) {
                L.d("订单的增值服务", JsonUtil.jsonFromObject(addons));
                // hasXm needs a non-empty code starting with "AQJC_XM"; checking emptiness first
                // keeps startsWith from being called on a null code.
                boolean hasTytk = addons.stream().anyMatch(it -> "AQJC_TYTK".equals(it.getInsCode()));
                boolean hasXm = addons.stream().anyMatch(it -> !TextUtils.isEmpty(it.getInsCode()) && it.getInsCode().startsWith("AQJC_XM"));
                // The "AQJC_TYTK" entry is dropped only when an "AQJC_XM" entry is also present.
                // For example, codes [AQJC_TYTK, AQJC_XM01, OTHER] become [AQJC_XM01, OTHER],
                // while [AQJC_TYTK, OTHER] stays unchanged.
                if (hasTytk && hasXm) {
                    addons = addons.stream().filter(it -> !"AQJC_TYTK".equals(it.getInsCode()))
                            .collect(Collectors.toList());
                    }
                L.d("移除安全检测之后的增值服务", JsonUtil.jsonFromObject(addons));
                // If every remaining add-on lacks showModel, the row is still added, with an empty
                // value.
                itemsContainer.addView(createJoinItemView("增值服务", joinAddonNames(addons)));
                }
            }
        }


    // 初始化“其他保险”列表（非车险列表）
    public final void initNonInsRecycler(LinearLayout container) {
        // Called from fillCardContent only when the order has at least one non-vehicle product, so
        // the adapter never receives a null list on that path.
        RecyclerView recyclerView = container.findViewById(R.id.ry_nonins);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.addItemDecoration(Divider.builder()
                .height(UIUtils.getDimens(com.example.common.R.dimen.space_1))
                .color(UIUtils.getColor(com.example.common.R.color.c_EAF2FF))
                .build());
        // The adapter holds the order's own list, and each product in it binds its own nested
        // table.
        NonInsAdapter nonInsAdapter = new NonInsAdapter(this.order.getNonins());
        recyclerView.setAdapter(nonInsAdapter);
        }


    /**
     * Title and content strips are filled in lockstep: each label added to titleLayout is paired
     * with a value added to contentLayout, so the two rows line up cell by cell. Both are cleared
     * first so a refill does not append.
     */
    public final void fillPremiumRows() {
        titleLayout.removeAllViews();
        contentLayout.removeAllViews();

        if (order.getType() == 1) {
            titleLayout.addView(createValueTextView(1, "交强险", com.example.common.R.color.c_333333));
            contentLayout.addView(createValueTextView(2, NumberUtil.getForMatDoubleTwo(order.getCiPremium()), com.example.common.R.color.c_D63D39));
            // Vehicle and vessel tax appears only when isBuyTax is 1, and only for types 1 and 3;
            // a type-2 card never shows it.
            if (order.getIsBuyTax() == 1) {
                titleLayout.addView(createValueTextView(1, "车船税", com.example.common.R.color.c_333333));
                contentLayout.addView(createValueTextView(2, NumberUtil.getForMatDoubleTwo(order.getTax()), com.example.common.R.color.c_D63D39));
                }
            }
        else if (order.getType() == 2) {
            titleLayout.addView(createValueTextView(1, "商业险", com.example.common.R.color.c_333333));
            contentLayout.addView(createValueTextView(2, NumberUtil.getForMatDoubleTwo(order.getBiPremium()), com.example.common.R.color.c_D63D39));
            }
        else if (order.getType() == 3) {
            titleLayout.addView(createValueTextView(1, "交强险", com.example.common.R.color.c_333333));
            contentLayout.addView(createValueTextView(2, NumberUtil.getForMatDoubleTwo(order.getCiPremium()), com.example.common.R.color.c_D63D39));
            titleLayout.addView(createValueTextView(1, "商业险", com.example.common.R.color.c_333333));
            contentLayout.addView(createValueTextView(2, NumberUtil.getForMatDoubleTwo(order.getBiPremium()), com.example.common.R.color.c_D63D39));
            if (order.getIsBuyTax() == 1) {
                titleLayout.addView(createValueTextView(1, "车船税", com.example.common.R.color.c_333333));
                contentLayout.addView(createValueTextView(2, NumberUtil.getForMatDoubleTwo(order.getTax()), com.example.common.R.color.c_D63D39));
                }
            }

        if (order.getNonins() != null && !order.getNonins().isEmpty()) {
            // The label comes from a stored title when it is non-empty, otherwise it falls back to
            // "非车险".
            titleLayout.addView(createValueTextView(1,
                    TextUtils.isEmpty(SpUtils.getInstance().getNonTitle()) ? "非车险" : SpUtils.getInstance().getNonTitle(),
                    com.example.common.R.color.c_333333));
            contentLayout.addView(createValueTextView(2, NumberUtil.getForMatDoubleTwo(order.getNoninsPremium()), com.example.common.R.color.c_D63D39));
            }

        // The total row is added last in every case, including types outside 1 to 3, where it is
        // the only pair.
        titleLayout.addView(createValueTextView(1, "保费合计", com.example.common.R.color.c_333333));
        contentLayout.addView(createValueTextView(2, NumberUtil.getForMatDoubleTwo(order.getPremium()), com.example.common.R.color.c_D63D39));
        }


    /**
     * The type argument does not affect the result; titles and values differ only by their text
     * and color.
     */
    public final TextView createValueTextView(int type, String text, int colorRes) {
        TextView tv = new TextView(context);
        tv.setTextColor(UIUtils.getColor(colorRes));
        tv.setTextSize(14f);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1.0 gives each cell an equal share of the strip's width, which
        // keeps title cell i directly above value cell i.
        tv.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                0,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                1.0f
                ));
        return tv;
        }


    /**
     * Builds 14 labelled strings in a fixed order and shows them three per row. fixedGroup(list,
     * 3) gives rows [0..2], [3..5], [6..8], [9..11] and a final row of 2, so the claim counts
     * share the last row.
     */
    public final void fillCarInfo() {
        List<String> carInfo = new ArrayList<>();
        carInfo.add("车牌号：" + (TextUtils.isEmpty(order.getLicenseNo()) ? "" : order.getLicenseNo()));
        carInfo.add("车型名称：" + (TextUtils.isEmpty(order.getBranName()) ? "" : order.getBranName()));
        // Empty strings are checked before trim, so a whitespace-only value is still passed on,
        // trimmed, to the lookup.
        carInfo.add("使用性质：" + (TextUtils.isEmpty(order.getCarUsedType()) ? "" : CityAndLogoUtils.getUsedType(order.getCarUsedType().trim())));
        carInfo.add("车架号：" + (TextUtils.isEmpty(order.getVin()) ? "" : UIUtils.getDisplayStr(order.getVin().trim(), 0, 8, 10)));
        carInfo.add("发动机号：" + (TextUtils.isEmpty(order.getEngine()) ? "" : UIUtils.getDisplayStr(order.getEngine().trim(), 4, 0, 2)));
        // Seat and tonnage are appended directly, with no empty check, so they always print their
        // numeric value.
        carInfo.add("核定载客数：" + order.getVehicleSeat());
        carInfo.add("核定载质量：" + order.getTonCount() + "KG");
        carInfo.add("初登日期：" + (TextUtils.isEmpty(order.getEnrollDate()) ? "" : order.getEnrollDate()));
        carInfo.add("过户日期：" + (TextUtils.isEmpty(order.getTransferDate()) ? "" : order.getTransferDate()));
        String carOwner = "";
        String insurer = "";
        String underwriter = "";
        if (order.getUsers() != null && !order.getUsers().isEmpty()) {
            // Users with an empty role are skipped. A later user with the same role overwrites an
            // earlier one, so the last matching user wins.
            for (User user : order.getUsers()) {
                if (TextUtils.isEmpty(user.getRole())) continue;
                // 车主姓名
                if (user.getRole().equals("1")) {
                    carOwner = user.getInsuredName();
                    // The greeting uses the owner's full name; masking is applied afterwards and
                    // affects only the "车主" cell.
                    customerNameView.setText(String.format("尊敬的客户：%s", carOwner));
                    if (user.getInsuredType() == 1) {
                        //个人姓名脱敏显示
                        carOwner = UIUtils.getDisplayFirstName(carOwner);
                        }
                    }

                // 投保人姓名
                if (user.getRole().equals("2")) {
                    insurer = user.getInsuredName();
                    // Masking applies only when insuredType is 1; any other insured type shows the
                    // name unchanged.
                    if (user.getInsuredType() == 1) {
                        //个人姓名脱敏显示
                        insurer = UIUtils.getDisplayFirstName(insurer);
                        }
                    }

                // 被保人姓名
                if (user.getRole().equals("3")) {
                    underwriter = user.getInsuredName();
                    if (user.getInsuredType() == 1) {
                        //个人姓名脱敏显示
                        underwriter = UIUtils.getDisplayFirstName(underwriter);
                        }
                    }
                }
            }

        // If no user has a given role, that cell shows the label with an empty value.
        carInfo.add("车主：" + carOwner);
        carInfo.add("投保人：" + insurer);
        carInfo.add("被保人：" + underwriter);
        //交强险出险次数（最近一年）：
        carInfo.add("交强险出险次数(最近一年)：" + (order.getCiClaimNumber() >= 0 ? order.getCiClaimNumber() + "次" : ""));
        //商业险出险次数（最近三年）：
        carInfo.add("商业险出险次数(最近三年)：" + (order.getBiClaimNumber() >= 0 ? order.getBiClaimNumber() + "次" : ""));

        detailRecycler.setLayoutManager(new LinearLayoutManager(context));
        // A transparent divider is used only to add vertical spacing between the grid rows.
        detailRecycler.addItemDecoration(Divider.builder().height(UIUtils.getDimens(com.example.common.R.dimen.space_8))
                .color(UIUtils.getColor(com.example.common.R.color.transparent))
                .build());
        detailRecycler.setAdapter(new CarInfoAdapter(fixedGroup(carInfo, 3)));
        }


    /**
     * Splits source into consecutive chunks of size elements, with a shorter last chunk for the
     * remainder. It returns null, not an empty list, for null or empty input or a non-positive
     * size. Example: 14 items with size 3 gives remainder 2 and number 4, so chunks [0,3), [3,6),
     * [6,9), [9,12) and [12,14).
     */
    public static <T> List<List<T>> fixedGroup(List<T> source, int size) {
        if (source == null || source.size() == 0 || size <= 0)
            return null;
        List<List<T>> result = new ArrayList<>();
        int remainder = source.size() % size;    // (先计算出余数)
        int number = source.size() / size;            // 然后是商
        for (int i = 0; i < number; i++) {
            // subList returns views backed by source, so source must not be structurally modified
            // while the chunks are in use.
            result.add(source.subList(i * size, (i + 1) * size));
            }
        if (remainder > 0) {
            result.add(source.subList(number * size, number * size + remainder));
            }
        return result;
        }


    /**
     * 获取视图的bitmap图像
     */
    public Bitmap getBitmap(View view) {
        //测量View的宽高
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //实际绘制
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Bitmap.createBitmap throws when the width or height is 0, so the view must measure to a
        // non-empty size under UNSPECIFIED constraints.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing onto a Canvas that wraps the bitmap copies the laid-out view hierarchy into the
        // bitmap's pixels.
        view.draw(canvas);
        return bitmap;
        }


    /**
     * Each list item is one grid row of one to three strings from fixedGroup.
     */
    public static class CarInfoAdapter extends BaseViewBindingAdapter<List<String>, LayoutCarinfoItemBinding> {

        public CarInfoAdapter(List<List<String>> list) {
            super(list);
            }

        @Override
        public LayoutCarinfoItemBinding onBindingView(LayoutInflater inflater, ViewGroup parent) {
            return LayoutCarinfoItemBinding.inflate(inflater, parent, false);
            }

        @Override
        public void onBindingData(BaseHolder<LayoutCarinfoItemBinding> baseHolder, List<String> dataItem, int position) {
            // The unused cells are cleared with "" because holders are reused, and a short row
            // would otherwise keep text from an earlier bind. A size outside 1 to 3 leaves the row
            // untouched; fixedGroup with size 3 never produces one.
            if (dataItem.size() == 1) {
                baseHolder.getViewBinding().tvItem1.setText(dataItem.get(0));
                baseHolder.getViewBinding().tvItem2.setText("");
                baseHolder.getViewBinding().tvItem3.setText("");
                }
            if (dataItem.size() == 2) {
                baseHolder.getViewBinding().tvItem1.setText(dataItem.get(0));
                baseHolder.getViewBinding().tvItem2.setText(dataItem.get(1));
                baseHolder.getViewBinding().tvItem3.setText("");
                }
            if (dataItem.size() == 3) {
                baseHolder.getViewBinding().tvItem1.setText(dataItem.get(0));
                baseHolder.getViewBinding().tvItem2.setText(dataItem.get(1));
                baseHolder.getViewBinding().tvItem3.setText(dataItem.get(2));
                }
            }
        }


    /**
     * Binds one non-vehicle product as its name, its premium and a nested table of its edit rows.
     */
    public static class NonInsAdapter extends BaseViewBindingAdapter<NoninsBeanJoin, LayoutShareNonInsureItem1Binding> {

        public NonInsAdapter(List<NoninsBeanJoin> list) {
            super(list);
            }

        @Override
        public LayoutShareNonInsureItem1Binding onBindingView(LayoutInflater inflater, ViewGroup parent) {
            return LayoutShareNonInsureItem1Binding.inflate(inflater, parent, false);
            }

        @Override
        public void onBindingData(BaseHolder<LayoutShareNonInsureItem1Binding> baseHolder, NoninsBeanJoin dataItem, int position) {
            baseHolder.getViewBinding().tvItemName.setText(dataItem.getProductFullName());
            baseHolder.getViewBinding().tvItemMoney.setText(NumberUtil.getForMatDoubleTwo(dataItem.getPremium()));
            // The layout manager and divider are attached only on a holder's first bind; a reused
            // holder keeps them, so the divider is not stacked again on every rebind.
            if (baseHolder.getViewBinding().ryNonItem.getLayoutManager() == null) {
                baseHolder.getViewBinding().ryNonItem.setLayoutManager(new LinearLayoutManager(baseHolder.itemView.getContext()));
                baseHolder.getViewBinding().ryNonItem.addItemDecoration(Divider.builder().height(UIUtils.getDimens(com.example.common.R.dimen.space_1))
                        .color(UIUtils.getColor(com.example.common.R.color.c_EAF2FF))
                        .build());
                }
            List<EditTable> editTables = new ArrayList<>();
            if (dataItem.getEditTables() != null && !dataItem.getEditTables().isEmpty()) {
                editTables.addAll(dataItem.getEditTables());
                }
            else {
                // A product with null or empty edit tables shows one placeholder row with the same
                // text in both columns.
                editTables.add(new EditTable("详情见产品介绍", "详情见产品介绍"));
                }
            // A new adapter is created for each bind, so the nested list always shows the current
            // product's rows.
            EditTableAdapter editTableAdapter = new EditTableAdapter(editTables);
            baseHolder.getViewBinding().ryNonItem.setAdapter(editTableAdapter);
            }
        }


    /**
     * Shows one edit-table row per item: the name in the first column and the price text in the
     * second.
     */
    public static class EditTableAdapter extends BaseViewBindingAdapter<EditTable, LayoutShareNonInsureItem2Binding> {

        public EditTableAdapter(List<EditTable> list) {
            super(list);
            }

        @Override
        public LayoutShareNonInsureItem2Binding onBindingView(LayoutInflater inflater, ViewGroup parent) {
            return LayoutShareNonInsureItem2Binding.inflate(inflater, parent, false);
            }

        @Override
        public void onBindingData(BaseHolder<LayoutShareNonInsureItem2Binding> baseHolder, EditTable dataItem, int position) {
            baseHolder.getViewBinding().tvItem1.setText(dataItem.getName());
            baseHolder.getViewBinding().tvItem2.setText(dataItem.getPrice());
            }
        }
}
