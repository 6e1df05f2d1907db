/*
 * Renders a RecyclerView list of insurance items, picking one of five row layouts from each item's
 * controller special code, and reports every user action to one InsuranceListener. onBind reads
 * all displayed state from the item's InsuracneController: expanded flag, selected option name,
 * amounts, days/money strings, device JSON and charging piles. Click, editor and grid-item
 * handlers never change that state themselves. They pass the row position and the requested value
 * to the listener, so the screen only changes when the data is updated and the rows are bound
 * again, for example through notifyRecycleView. setViewStyle and applyTitleColor give the shared
 * title styling to the four row kinds that have a spacer and a policy tag.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.R;
import com.example.common.adapter.BaseRecyclerAdapter;
import com.example.common.utils.NumberUtil;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.base.bean.AppInsurance;
import com.gartevio.shengdachexian1.base.bean.InsuranceOption;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuracneController;
import com.gartevio.shengdachexian1.utils.PointFilter;
import com.gartevio.shengdachexian1.view.DiyGridView;

import java.util.List;
import java.util.Locale;

public class InsuranceRecycleAdapter extends BaseRecyclerAdapter<AppInsurance> {

    /**
     * View type ids returned by itemViewType and matched in onCreate; they are instance constants,
     * so each adapter carries its own copy of the same five values.
     */
    public final int TYPE_INPUT = 1;//普通的输入框
    public final int TYPE_XLQ = 2;//续履期
    public final int TYPE_SHEBEI = 3;//设备改造设备
    public final int TYPE_GRID = 4;//普通选择
    public final int TYPE_CHARGING_PILE = 5;//充电桩

    /**
     * Used to inflate every row layout and passed on to each nested InsuranceGridAdapter.
     */
    public final Context context;

    /**
     * The list goes to the base adapter, and rows read it back through getData() by position.
     */
    public InsuranceRecycleAdapter(Context context, List<AppInsurance> data) {
        super(data);
        this.context = context;

    }

    /**
     * Maps the controller's getInsureSpecial() code to a layout: 3 is the amount-input row, 1 the
     * 续履期 row, 2 the device row, 6 the charging-pile row, and any other code, including 4, the
     * option grid. For example, a code of 4 gives TYPE_GRID, and onBind then shows the charging
     * hint inside that grid row. The controller is read without a null check here, unlike in
     * onBind.
     */
    @Override
    public int itemViewType(int position) {
        AppInsurance insuranceBean = getData().get(position);
        InsuracneController insuracneController = insuranceBean.getInsuracneController();
        if (insuracneController.getInsureSpecial() == 3) {
            return TYPE_INPUT;
        } else if (insuracneController.getInsureSpecial() == 1) {
            return TYPE_XLQ;
        } else if (insuracneController.getInsureSpecial() == 2) {
            return TYPE_SHEBEI;
        } else if (insuracneController.getInsureSpecial() == 6) {
            return TYPE_CHARGING_PILE;
        } else {
            return TYPE_GRID;
        }
    }


    /**
     * Inflates the layout that matches the view type, with attachToRoot false because RecyclerView
     * attaches the row itself. Each holder looks up its child views once, here, and keeps them for
     * every later bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_INPUT) {
            View inputView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_insurance_two, parent, false);
            return new InputViewHolder(inputView);
        } else if (viewType == TYPE_XLQ) {
            View xlqView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_insurance_four, parent, false);
            return new XlqViewHolder(xlqView);
        } else if (viewType == TYPE_SHEBEI) {
            View shebeiView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_insurance_five, parent, false);
            return new ShebeiViewHolder(shebeiView);
        } else if (viewType == TYPE_GRID) {
            View gridView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_insurance_three, parent, false);
            return new GridViewHolder(gridView);
        } else if (viewType == TYPE_CHARGING_PILE) {
            View shebeiView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_insurance_six, parent, false);
            return new ChargingPileViewHolder(shebeiView);
        }
        // Reached only for a view type that none of the five branches match.
        return null;
    }

    /**
     * Rebinds every row, so any controller change made by the listener becomes visible, including
     * expanded state and selection.
     */
    public void notifyRecycleView() {
        notifyDataSetChanged();
    }

    /**
     * Binds one row by the concrete holder class. Each branch sets both sides of every visibility,
     * colour and drawable choice, because a recycled holder would otherwise keep the look of the
     * row it showed before. Lambdas capture the position given to this bind, so listeners get the
     * index as of the last bind.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, AppInsurance bindData) {
        InsuracneController insuracneController = bindData.getInsuracneController();
        // A row whose item has no controller is left exactly as the recycled holder last showed
        // it.
        if (insuracneController == null) return;
        // Amount-input row: a 投保/不投保 toggle plus an editable sum insured, shown only while the row
        // is expanded.
        if (holder instanceof InputViewHolder) {
            InputViewHolder inputViewHolder = (InputViewHolder) holder;
            setViewStyle(inputViewHolder.insuranceNameText, inputViewHolder.amountText, inputViewHolder.emptyText, bindData);
            inputViewHolder.insuranceNameText.setText(insuracneController.getmInsuranceName());
            // Requests the opposite of the current expanded state; the arrow drawable below
            // reflects whichever state is bound.
            inputViewHolder.amountText.setOnClickListener(v -> onInsuranceAmountClick(position, insuracneController, v));

            // The up arrow marks an expanded row and the down arrow a collapsed one. These are
            // sized by intrinsic bounds, so no setBounds call is needed, unlike in setViewStyle.
            if (insuracneController.isShowExtruaItem()) {
                inputViewHolder.twoLayout.setVisibility(View.VISIBLE);
                inputViewHolder.amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(com.example.insurance.R.mipmap.insurance_up), null);
            } else {
                inputViewHolder.twoLayout.setVisibility(View.GONE);
                inputViewHolder.amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(com.example.insurance.R.mipmap.insurance_down), null);
            }
            inputViewHolder.buTbText.setOnClickListener(v -> onInputNoTouBu(position, v));
            inputViewHolder.tbText.setOnClickListener(v -> onTouBu(position, v));
            // The selection is compared against the literal "不投保", the same string the 不投保
            // handlers send to touOrBuListener. Any other name counts as insured, and the amount
            // then shows the formatted current value with a 元 suffix instead of the option name.
            if (insuracneController.getSelectInsuranceName().equals("不投保")) {
                inputViewHolder.buTbText.setText("不投保");
                inputViewHolder.buTbText.setTextColor(UIUtils.getColor(R.color.c_FFFFFF));
                inputViewHolder.buTbText.setBackground(UIUtils.getDrawable(R.drawable.blue_cor3));
                inputViewHolder.tbText.setText("投保");
                inputViewHolder.tbText.setTextColor(UIUtils.getColor(R.color.c_333333));
                inputViewHolder.tbText.setBackground(UIUtils.getDrawable(R.drawable.ffffff_cor3));
                inputViewHolder.amountText.setText(insuracneController.getSelectInsuranceName());
                applyTitleColor(inputViewHolder.amountText, bindData);
            } else {
                inputViewHolder.buTbText.setText("不投保");
                inputViewHolder.buTbText.setTextColor(UIUtils.getColor(R.color.c_333333));
                inputViewHolder.buTbText.setBackground(UIUtils.getDrawable(R.drawable.ffffff_cor3));
                inputViewHolder.tbText.setText("投保");
                inputViewHolder.tbText.setTextColor(UIUtils.getColor(R.color.c_FFFFFF));
                inputViewHolder.tbText.setBackground(UIUtils.getDrawable(R.drawable.blue_cor3));
                inputViewHolder.amountText.setText(NumberUtil.getForMatDoubleTwo(insuracneController.getCurrent(), "元"));
                inputViewHolder.amountText.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            }
            //根据固定改变的字段显示 不同界面
            if (insuracneController.getChangeCSX() == 1) {
                // changeCSX decides the hint and the editability separately. A value of 1 shows
                // the min~max range and enables editing, 0 shows the fixed-amount message and
                // disables the field, and any other value, say 2, shows the fixed message while
                // the field stays enabled.
                inputViewHolder.hintText.setText(String.format("保额区间为%s~%s", NumberUtil.getForMatDoubleTwo(insuracneController.getMin()), NumberUtil.getForMatDoubleTwo(insuracneController.getMax())));
            } else {
                inputViewHolder.hintText.setText("该保险公司车损保额不可修改");
            }
            // The field is refilled from getCurrent() on every bind, so text typed but not
            // submitted is replaced whenever the row rebinds.
            inputViewHolder.inputEdit.setEnabled(insuracneController.getChangeCSX() != 0);
            inputViewHolder.inputEdit.setText(NumberUtil.getForMatDoubleTwo(insuracneController.getCurrent()));
            // 设置editText输入小数
            inputViewHolder.inputEdit.setKeyListener(new PointFilter());
            // modifyText is the confirm button: it is visible only while the field has focus and
            // becomes INVISIBLE, not GONE, so the row keeps its layout space.
            inputViewHolder.inputEdit.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    inputViewHolder.modifyText.setVisibility(View.VISIBLE);
                } else {
                    inputViewHolder.modifyText.setVisibility(View.INVISIBLE);
                }
            });
            // The IME Done action and the Enter key both submit the typed text, the same way
            // tapping modifyText does.
            inputViewHolder.inputEdit.setOnEditorActionListener((v, actionId, event) -> onInputEditorAction(position, inputViewHolder, v, actionId, event));
            inputViewHolder.modifyText.setOnClickListener(v -> onInputComplete(position, inputViewHolder, v));
        } else if (holder instanceof XlqViewHolder) {
            XlqViewHolder xlqViewHolder = (XlqViewHolder) holder;
            setViewStyle(xlqViewHolder.insuranceNameText, xlqViewHolder.amountText, xlqViewHolder.emptyText, bindData);
            xlqViewHolder.insuranceNameText.setText(insuracneController.getmInsuranceName());
            xlqViewHolder.amountText.setText(insuracneController.getSelectInsuranceName());
            xlqViewHolder.amountText.setOnClickListener(v -> onXlqSelectClick(position, insuracneController, v));
            if (insuracneController.isShowExtruaItem()) {
                xlqViewHolder.fourLayout.setVisibility(View.VISIBLE);
                xlqViewHolder.amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(com.example.insurance.R.mipmap.insurance_up), null);
            } else {
                xlqViewHolder.fourLayout.setVisibility(View.GONE);
                xlqViewHolder.amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(com.example.insurance.R.mipmap.insurance_down), null);
            }
            // Only the toggle colours depend on the 不投保 check here. The amount text was already
            // set to the option name above, and this branch picks only its colour.
            if (insuracneController.getSelectInsuranceName().equals("不投保")) {
                xlqViewHolder.buTbText.setText("不投保");
                xlqViewHolder.buTbText.setTextColor(UIUtils.getColor(R.color.c_FFFFFF));
                xlqViewHolder.buTbText.setBackground(UIUtils.getDrawable(R.drawable.blue_cor3));
                xlqViewHolder.tbText.setText("投保");
                xlqViewHolder.tbText.setTextColor(UIUtils.getColor(R.color.c_333333));
                xlqViewHolder.tbText.setBackground(UIUtils.getDrawable(R.drawable.ffffff_cor3));
                applyTitleColor(xlqViewHolder.amountText, bindData);
            } else {
                xlqViewHolder.buTbText.setText("不投保");
                xlqViewHolder.buTbText.setTextColor(UIUtils.getColor(R.color.c_333333));
                xlqViewHolder.buTbText.setBackground(UIUtils.getDrawable(R.drawable.ffffff_cor3));
                xlqViewHolder.tbText.setText("投保");
                xlqViewHolder.tbText.setTextColor(UIUtils.getColor(R.color.c_FFFFFF));
                xlqViewHolder.tbText.setBackground(UIUtils.getDrawable(R.drawable.blue_cor3));
                xlqViewHolder.amountText.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            }
            // Uses the shared 不投保 handler, while 投保 uses onXlqTouBu, which may also open the 续履期
            // entry.
            xlqViewHolder.buTbText.setOnClickListener(v -> onNoTouBu(position, v));
            xlqViewHolder.tbText.setOnClickListener(v -> onXlqTouBu(position, insuracneController, v));
            // Four cases on which of days and money are empty; an empty part shows as 0 or 0.00,
            // and the total is computed only when both are present. For example, money "12.5" and
            // days "4" give the title "12.5元/天*4天" and pass 50.0 to getForMatDoubleTwo with the 元
            // suffix.
            if (TextUtils.isEmpty(insuracneController.getDays()) && TextUtils.isEmpty(insuracneController.getMoeny())) {
                xlqViewHolder.titleXlText.setText("0.00元/天*0天");
                xlqViewHolder.moneyXlText.setText("0.00元");
            } else if (!TextUtils.isEmpty(insuracneController.getDays()) && TextUtils.isEmpty(insuracneController.getMoeny())) {
                xlqViewHolder.titleXlText.setText(String.format("0.00元/天*%s天", insuracneController.getDays()));
                xlqViewHolder.moneyXlText.setText("0.00元");
            } else if (TextUtils.isEmpty(insuracneController.getDays()) && !TextUtils.isEmpty(insuracneController.getMoeny())) {
                xlqViewHolder.titleXlText.setText(String.format("%s元/天*0天", insuracneController.getMoeny()));
                xlqViewHolder.moneyXlText.setText("0.00元");
            } else {
                xlqViewHolder.titleXlText.setText(String.format("%s元/天*%s天", insuracneController.getMoeny(), insuracneController.getDays()));
                // Both strings must parse as decimals here, since Double.parseDouble throws
                // NumberFormatException on any other text.
                xlqViewHolder.moneyXlText.setText(NumberUtil.getForMatDoubleTwo(Double.parseDouble(insuracneController.getMoeny()) * Double.parseDouble(insuracneController.getDays()), "元"));
            }
            // The edit link appears once either days or money has a value; with both empty it is
            // hidden, and the 投保 tap leads to entry instead.
            if (TextUtils.isEmpty(insuracneController.getDays()) && TextUtils.isEmpty(insuracneController.getMoeny())) {
                xlqViewHolder.modifyXlText.setVisibility(View.GONE);
            } else {
                xlqViewHolder.modifyXlText.setVisibility(View.VISIBLE);
            }
            //修改续履
            xlqViewHolder.modifyXlText.setOnClickListener(v -> onJumpXlq(position, v));
        } else if (holder instanceof ShebeiViewHolder) {
            // Device-modification row: the same toggle pattern as 续履期, with the device data held
            // as a JSON string on the controller.
            ShebeiViewHolder shebeiViewHolder = (ShebeiViewHolder) holder;
            setViewStyle(shebeiViewHolder.insuranceNameText, shebeiViewHolder.amountText, shebeiViewHolder.emptyText, bindData);
            shebeiViewHolder.insuranceNameText.setText(insuracneController.getmInsuranceName());
            shebeiViewHolder.amountText.setText(insuracneController.getSelectInsuranceName());
            shebeiViewHolder.amountText.setOnClickListener(v -> onShebeiSelectClick(position, insuracneController, v));
            if (insuracneController.isShowExtruaItem()) {
                shebeiViewHolder.fiveLayout.setVisibility(View.VISIBLE);
                shebeiViewHolder.amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(com.example.insurance.R.mipmap.insurance_up), null);
            } else {
                shebeiViewHolder.fiveLayout.setVisibility(View.GONE);
                shebeiViewHolder.amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(com.example.insurance.R.mipmap.insurance_down), null);
            }
            if (insuracneController.getSelectInsuranceName().equals("不投保")) {
                shebeiViewHolder.buTbText.setText("不投保");
                shebeiViewHolder.buTbText.setTextColor(UIUtils.getColor(R.color.c_FFFFFF));
                shebeiViewHolder.buTbText.setBackground(UIUtils.getDrawable(R.drawable.blue_cor3));
                shebeiViewHolder.tbText.setText("投保");
                shebeiViewHolder.tbText.setTextColor(UIUtils.getColor(R.color.c_333333));
                shebeiViewHolder.tbText.setBackground(UIUtils.getDrawable(R.drawable.ffffff_cor3));
                applyTitleColor(shebeiViewHolder.amountText, bindData);
            } else {
                shebeiViewHolder.buTbText.setText("不投保");
                shebeiViewHolder.buTbText.setTextColor(UIUtils.getColor(R.color.c_333333));
                shebeiViewHolder.buTbText.setBackground(UIUtils.getDrawable(R.drawable.ffffff_cor3));
                shebeiViewHolder.tbText.setText("投保");
                shebeiViewHolder.tbText.setTextColor(UIUtils.getColor(R.color.c_FFFFFF));
                shebeiViewHolder.tbText.setBackground(UIUtils.getDrawable(R.drawable.blue_cor3));
                shebeiViewHolder.amountText.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            }
            // 投保 goes to onShebeiTouBu, which opens device selection when no device JSON is stored
            // yet.
            shebeiViewHolder.buTbText.setOnClickListener(v -> onShebeiNoTouBu(position, v));
            shebeiViewHolder.tbText.setOnClickListener(v -> onShebeiTouBu(position, insuracneController, v));
            //设备改造界面
            if (TextUtils.isEmpty(insuracneController.getJson())) {
                // The edit link is shown only once device JSON exists, mirroring the check in
                // onShebeiTouBu.
                shebeiViewHolder.modifySbText.setVisibility(View.GONE);
            } else {
                shebeiViewHolder.modifySbText.setVisibility(View.VISIBLE);
            }
            shebeiViewHolder.modifySbText.setOnClickListener(v -> onJumpShebei(position, v));
        } else if (holder instanceof GridViewHolder) {
            // Option-grid row: shows the chosen option name and, when expanded, a grid of all
            // options from the controller.
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            setViewStyle(gridViewHolder.insuranceNameText, gridViewHolder.amountText, gridViewHolder.emptyText, bindData);
            gridViewHolder.insuranceNameText.setText(insuracneController.getmInsuranceName());
            // The sum value is appended in full-width parentheses only when all four conditions
            // hold: data type "OPTION", option scope 2, a non-empty computeIns, and a selected
            // value other than "-1". Otherwise the amount text is the option name alone.
            if (!TextUtils.isEmpty(bindData.getDataType()) && bindData.getDataType().equals("OPTION") &&
                    bindData.getOptionScope() == 2 && !TextUtils.isEmpty(bindData.getComputeIns()) &&
                    !insuracneController.getSelectInsuranceValue().equals("-1")) {
                gridViewHolder.amountText.setText(String.format("%s（%s）", insuracneController.getSelectInsuranceName(), insuracneController.getSumValue()));
            } else {
                gridViewHolder.amountText.setText(insuracneController.getSelectInsuranceName());
            }
            gridViewHolder.amountText.setOnClickListener(v -> onGridSelectClick(position, insuracneController, v));
            if (insuracneController.isShowExtruaItem()) {
                // The charging hint appears only for special code 4, and only while the row is
                // expanded.
                gridViewHolder.cdzHintText.setVisibility(insuracneController.getInsureSpecial() == 4 ? View.VISIBLE : View.GONE);
                gridViewHolder.gridView.setVisibility(View.VISIBLE);
                gridViewHolder.amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(com.example.insurance.R.mipmap.insurance_up), null);
            } else {
                gridViewHolder.cdzHintText.setVisibility(View.GONE);
                gridViewHolder.gridView.setVisibility(View.GONE);
                gridViewHolder.amountText.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(com.example.insurance.R.mipmap.insurance_down), null);
            }
            // Unlike the other rows there is no toggle here, so 不投保 only changes the amount text
            // colour.
            if (insuracneController.getSelectInsuranceName().equals("不投保")) {
                applyTitleColor(gridViewHolder.amountText, bindData);
            } else {
                gridViewHolder.amountText.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            }
            // A new grid adapter is built on every bind from the current selected value and
            // options, so the grid always reflects the controller state at bind time.
            InsuranceGridAdapter gridAdapter = new InsuranceGridAdapter(context, insuracneController.getSelectInsuranceValue(), insuracneController.getOptions());
            gridViewHolder.gridView.setAdapter(gridAdapter);
            // The click resolves the option through the adapter built on this bind. It reports the
            // outer row position as groupPosition, while pos is the index inside the grid.
            gridViewHolder.gridView.setOnItemClickListener((parent, v, pos, id) -> onGridItemClick(gridAdapter, position, parent, v, pos, id));
        } else if (holder instanceof ChargingPileViewHolder) {
            // Charging-pile row: no setViewStyle call and no toggle; its amount text either
            // invites adding or shows how many piles exist.
            ChargingPileViewHolder chargingPileViewHolder = (ChargingPileViewHolder) holder;
            chargingPileViewHolder.insuranceNameText.setText(insuracneController.getmInsuranceName());
            // A null list and an empty list are treated the same, both showing the 请添加 prompt.
            if (insuracneController.getChargingPiles() == null || insuracneController.getChargingPiles().isEmpty()) {
                chargingPileViewHolder.amountText.setTextColor(UIUtils.getColor(R.color.c_222222));
                chargingPileViewHolder.amountText.setText("请添加");
            } else {
                chargingPileViewHolder.amountText.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                // The count is formatted with %d under a fixed locale, so three piles always show
                // as "3" whatever the device locale.
                chargingPileViewHolder.amountText.setText(String.format(Locale.SIMPLIFIED_CHINESE,"%d", insuracneController.getChargingPiles().size()));
            }
            // Passes the whole AppInsurance rather than a position, so the listener gets the item
            // itself.
            chargingPileViewHolder.amountText.setOnClickListener(view -> onAddChargingPile(bindData, view));
        }
    }

    /**
     * Styles a row title by hierarchy: parent items show the spacer view, 10-unit vertical padding
     * and a bold 14sp name with no left icon. Child items hide the spacer, use 8-unit padding and
     * a regular 12sp name with the sale icon on the left. A right-side badge is chosen from tbType
     * 1, 2 or 3, and any other value shows none. The amount text size follows the same 14/12
     * split.
     */
    public final void setViewStyle(TextView insuranceNameText, TextView amountText, TextView emptyText, AppInsurance insuranceBean) {
        Drawable leftDrawable = null;
        if (insuranceBean.isParent()) {
            emptyText.setVisibility(View.VISIBLE);
            insuranceNameText.setPadding(0, UIUtils.getDimens(R.dimen.space_10), 0, UIUtils.getDimens(R.dimen.space_10));
            insuranceNameText.setTextColor(UIUtils.getColor(R.color.c_222222));
            insuranceNameText.setTypeface(Typeface.DEFAULT_BOLD);
            insuranceNameText.setTextSize(14);
            amountText.setTextSize(14);
        } else {
            emptyText.setVisibility(View.GONE);
            insuranceNameText.setPadding(0, UIUtils.getDimens(R.dimen.space_8), 0, UIUtils.getDimens(R.dimen.space_8));
            insuranceNameText.setTextColor(UIUtils.getColor(R.color.c_222222));
            insuranceNameText.setTypeface(Typeface.DEFAULT);
            insuranceNameText.setTextSize(12);
            amountText.setTextSize(12);
            leftDrawable = UIUtils.getDrawable(com.example.insurance.R.mipmap.sale_bao);
            // setCompoundDrawables, used below, draws nothing for a drawable without bounds, so
            // each icon is given its minimum size first.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                    leftDrawable.getMinimumHeight());
        }
        Drawable rightDrawable = null;
        if (insuranceBean.getInsuracneController().getTbType() == 1) {
            rightDrawable = UIUtils.getDrawable(com.example.insurance.R.mipmap.xubaoinsurance);
        } else if (insuranceBean.getInsuracneController().getTbType() == 2) {
            rightDrawable = UIUtils.getDrawable(com.example.insurance.R.mipmap.sntoubao);
        } else if (insuranceBean.getInsuracneController().getTbType() == 3) {
            rightDrawable = UIUtils.getDrawable(com.example.insurance.R.mipmap.tuobaoinsurance);
        }
        // rightDrawable stays null when tbType is not 1, 2 or 3, and that slot is then cleared.
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
        }
        // Sets both sides in one call and clears top and bottom, so a recycled child row cannot
        // keep a parent's empty left slot or a stale badge, and the reverse.
        insuranceNameText.setCompoundDrawables(leftDrawable, null, rightDrawable, null);

    }

    /**
     * Every 不投保 amount text gets the same dark colour; the item argument is not read.
     */
    public final void applyTitleColor(TextView insuranceTitle, AppInsurance insuranceBean) {
        insuranceTitle.setTextColor(UIUtils.getColor(R.color.c_222222));
    }

    /**
     * Child views of the amount-input layout, looked up once per holder. The 投保 and 不投保 views form
     * the toggle, twoLayout is the expandable part, and modifyText is the confirm button shown
     * while the field has focus.
     */
    public static class InputViewHolder extends Holder {
        public TextView emptyText;
        public TextView insuranceNameText;
        public TextView amountText;
        public TextView buTbText;
        public TextView tbText;
        public EditText inputEdit;
        public LinearLayout twoLayout;
        public TextView modifyText, hintText;
        public LinearLayout inputLayout;

        public InputViewHolder(@NonNull View itemView) {
            super(itemView);
            emptyText = itemView.findViewById(com.example.insurance.R.id.tv_empty);
            insuranceNameText = itemView.findViewById(com.example.insurance.R.id.tv_insuranceName);
            amountText = itemView.findViewById(com.example.insurance.R.id.tv_amount);
            buTbText = itemView.findViewById(com.example.insurance.R.id.tv_buTb);
            tbText = itemView.findViewById(com.example.insurance.R.id.tv_Tb);
            inputEdit = itemView.findViewById(com.example.insurance.R.id.et_input);
            twoLayout = itemView.findViewById(com.example.insurance.R.id.ll_two);
            modifyText = itemView.findViewById(com.example.insurance.R.id.tv_modifyCS);
            hintText = itemView.findViewById(com.example.insurance.R.id.tv_hint);
            inputLayout = itemView.findViewById(com.example.insurance.R.id.ll_input);
        }
    }

    /**
     * Child views of the 续履期 layout: the toggle, the price × days title, the total, the edit link,
     * and fourLayout as the expandable part.
     */
    public static class XlqViewHolder extends Holder {
        public TextView emptyText;
        public TextView insuranceNameText;
        public TextView amountText;
        public TextView buTbText;
        public TextView tbText;
        public TextView titleXlText, moneyXlText, modifyXlText;
        public LinearLayout fourLayout;

        public XlqViewHolder(@NonNull View itemView) {
            super(itemView);
            emptyText = itemView.findViewById(com.example.insurance.R.id.tv_empty);
            insuranceNameText = itemView.findViewById(com.example.insurance.R.id.tv_insuranceName);
            amountText = itemView.findViewById(com.example.insurance.R.id.tv_amount);
            buTbText = itemView.findViewById(com.example.insurance.R.id.tv_buTb);
            tbText = itemView.findViewById(com.example.insurance.R.id.tv_Tb);
            titleXlText = itemView.findViewById(com.example.insurance.R.id.tv_titleXl);
            moneyXlText = itemView.findViewById(com.example.insurance.R.id.tv_moneyXl);
            modifyXlText = itemView.findViewById(com.example.insurance.R.id.tv_modifyXl);
            fourLayout = itemView.findViewById(com.example.insurance.R.id.ll_four);
        }
    }

    /**
     * Child views of the device layout: the toggle, the edit link, and fiveLayout as the
     * expandable part.
     */
    public static class ShebeiViewHolder extends Holder {
        public TextView emptyText;
        public TextView insuranceNameText;
        public TextView amountText;
        public TextView buTbText;
        public TextView tbText;
        public TextView modifySbText;
        public LinearLayout fiveLayout;

        public ShebeiViewHolder(@NonNull View itemView) {
            super(itemView);
            emptyText = itemView.findViewById(com.example.insurance.R.id.tv_empty);
            insuranceNameText = itemView.findViewById(com.example.insurance.R.id.tv_insuranceName);
            amountText = itemView.findViewById(com.example.insurance.R.id.tv_amount);
            buTbText = itemView.findViewById(com.example.insurance.R.id.tv_buTb);
            tbText = itemView.findViewById(com.example.insurance.R.id.tv_Tb);
            modifySbText = itemView.findViewById(com.example.insurance.R.id.tv_modifySb);
            fiveLayout = itemView.findViewById(com.example.insurance.R.id.ll_five);
        }
    }

    /**
     * Child views of the option-grid layout: the DiyGridView of options and the charging hint
     * shown for special code 4.
     */
    public static class GridViewHolder extends Holder {
        public TextView emptyText;
        public TextView insuranceNameText;
        public TextView amountText;
        public DiyGridView gridView;
        public TextView cdzHintText;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            emptyText = itemView.findViewById(com.example.insurance.R.id.tv_empty);
            insuranceNameText = itemView.findViewById(com.example.insurance.R.id.tv_insuranceName);
            amountText = itemView.findViewById(com.example.insurance.R.id.tv_amount);
            gridView = itemView.findViewById(com.example.insurance.R.id.grid_view);
            cdzHintText = itemView.findViewById(com.example.insurance.R.id.tv_cdzHint);
        }
    }

    /**
     * The charging-pile layout has no spacer, so this holder keeps only the title and the amount
     * text.
     */
    public static class ChargingPileViewHolder extends Holder {
        public TextView insuranceNameText;
        public TextView amountText;


        public ChargingPileViewHolder(@NonNull View itemView) {
            super(itemView);
            insuranceNameText = itemView.findViewById(com.example.insurance.R.id.tv_insuranceName);
            amountText = itemView.findViewById(com.example.insurance.R.id.tv_amount);
        }
    }

    /**
     * Sends the inverse of the current expanded flag as the requested state, so a collapsed row
     * asks for true.
     */
    public final void onInsuranceAmountClick(int position, InsuracneController controller, View v) {
        if (listener != null) {
            listener.accountListener(position, !controller.isShowExtruaItem());
        }
    }

    /**
     * Each toggle handler sends one of the literal strings "不投保" or "投保"; onBind compares the
     * selected name against the same "不投保" text.
     */
    public final void onInputNoTouBu(int position, View v) {
        if (listener != null) {
            listener.touOrBuListener(position, "不投保");
        }
    }

    public final void onTouBu(int position, View v) {
        if (listener != null) {
            listener.touOrBuListener(position, "投保");
        }
    }

    /**
     * Submits the current field text for the IME Done action or for an Enter key event. The event
     * is null for many IME actions, hence the null check before reading its key code.
     */
    public final boolean onInputEditorAction(int position, InputViewHolder holder,
                                        TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (listener != null) {
                listener.inputCompleteListener(position, holder.inputEdit.getText().toString());
            }
            // Returning true consumes the action, so the default Done handling does not also run;
            // other actions return false and keep it.
            return true;
        }
        return false;
    }

    /**
     * The confirm-button path; it submits exactly as the Done action does, with the raw field text
     * and no parsing.
     */
    public final void onInputComplete(int position, InputViewHolder holder, View v) {
        if (listener != null) {
            listener.inputCompleteListener(position, holder.inputEdit.getText().toString());
        }
    }

    /**
     * The same expand toggle as the other rows; it is kept as its own method for the 续履期 row.
     */
    public final void onXlqSelectClick(int position, InsuracneController insuracneController, View v) {
        if (listener != null) {
            listener.accountListener(position, !insuracneController.isShowExtruaItem());
        }
    }

    /**
     * Shared 不投保 handler for the 续履期 row; the amount-input row uses onInputNoTouBu and the device
     * row onShebeiNoTouBu, each sending the same text.
     */
    public final void onNoTouBu(int position, View v) {
        if (listener != null) {
            listener.touOrBuListener(position, "不投保");
        }
    }

    /**
     * Reports 投保 first, then, if neither days nor money has been entered, also asks to open 续履期
     * entry. The controller checked is the one captured at bind time, so a change made by the
     * first callback is not seen unless that same object was changed.
     */
    public final void onXlqTouBu(int position, InsuracneController insuracneController, View v) {
        if (listener != null) {
            listener.touOrBuListener(position, "投保");
        }
        //未填入续履期
        if (listener != null &&
                TextUtils.isEmpty(insuracneController.getDays()) &&
                TextUtils.isEmpty(insuracneController.getMoeny())) {
            listener.jumpXlqListener(position);
        }
    }

    /**
     * Opens 续履期 editing without changing the 投保 selection.
     */
    public final void onJumpXlq(int position, View v) {
        if (listener != null) {
            listener.jumpXlqListener(position);
        }
    }

    /**
     * The expand toggle for the device row, sending the opposite of its current expanded flag.
     */
    public final void onShebeiSelectClick(int position, InsuracneController insuracneController, View v) {
        if (listener != null) {
            listener.accountListener(position, !insuracneController.isShowExtruaItem());
        }
    }

    public final void onShebeiNoTouBu(int position, View v) {
        if (listener != null) {
            listener.touOrBuListener(position, "不投保");
        }
    }

    /**
     * Reports 投保, then opens device selection when no device JSON exists. As with 续履期, both
     * callbacks can fire from one tap, in that order.
     */
    public final void onShebeiTouBu(int position, InsuracneController insuracneController, View v) {
        if (listener != null) {
            listener.touOrBuListener(position, "投保");
        }
        //未输入设备串
        if (listener != null && TextUtils.isEmpty(insuracneController.getJson())) {
            listener.jumpXzSheBeiListener(position);//跳转选择设备
        }
    }

    /**
     * Opens device editing from the link, which is visible only once device JSON exists.
     */
    public final void onJumpShebei(int position, View v) {
        if (listener != null) {
            listener.jumpXzSheBeiListener(position);
        }
    }

    /**
     * The expand toggle for the grid row, following the same negation rule as the others.
     */
    public final void onGridSelectClick(int position, InsuracneController insuracneController, View v) {
        if (listener != null) {
            listener.accountListener(position, !insuracneController.isShowExtruaItem());
        }
    }

    /**
     * adapter.getItem(pos) is cast to InsuranceOption, so the grid adapter must hold those
     * objects. The option is resolved even when no listener is set.
     */
    public final void onGridItemClick(InsuranceGridAdapter adapter, int groupPosition, AdapterView<?> parent, View v, int pos, long id) {
        InsuranceOption option = (InsuranceOption) adapter.getItem(pos);
        if (listener != null) {
            listener.itemListener(groupPosition, option);
        }
    }

    /**
     * The only handler that passes an item rather than a position.
     */
    public final void onAddChargingPile(AppInsurance insurance, View v) {
        if (listener != null) {
            listener.addChargingPileInfo(insurance);
        }
    }

    /**
     * The callbacks through which the adapter reports all user actions; the adapter never changes
     * item data itself.
     */
    public interface InsuranceListener {
        /**
         * isShow is the requested expanded state, already the inverse of the current one.
         */
        void accountListener(int position, boolean isShow);

        /**
         * text is either "投保" or "不投保".
         */
        void touOrBuListener(int position, String text);

        /**
         * amount is the raw text of the input field, not parsed or validated here.
         */
        void inputCompleteListener(int position, String amount);

        void jumpXlqListener(int position);

        void jumpXzSheBeiListener(int position);

        /**
         * groupPosition is the outer list position; option is the tapped grid entry.
         */
        void itemListener(int groupPosition, InsuranceOption option);

        void addChargingPileInfo(AppInsurance insurance);
    }

    /**
     * May be null; every handler checks it before calling, so taps before it is set do nothing.
     */
    public InsuranceListener listener;

    /**
     * Replaces any previous listener, so only one receives callbacks.
     */
    public void setOnInsuranceListener(InsuranceListener insuranceListener) {
        listener = insuranceListener;
    }

}
