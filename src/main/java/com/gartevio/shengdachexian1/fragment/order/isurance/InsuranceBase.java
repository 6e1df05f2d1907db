/*
 * Builds the list of insurance-coverage rows for an order screen and handles picking an amount for
 * each row. The constructor reads the city from shared preferences and derives company flags from
 * city and bxCode. configData then gives each holder its InsuranceControls and keeps only the
 * configured holders, in a fixed order. getView, getOtherView and getThreeView inflate the three
 * row layouts for a holder, and a tap on an amount runs mAmountListener → setInsuranceCoverage →
 * showPop. The amount text "不投保" is the shared not-insured marker that the listener, showPop and
 * the InsuranceConF cascade all read and write across holders.
 */
package com.gartevio.shengdachexian1.fragment.order.isurance;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.BaoEValue;
import com.gartevio.shengdachexian1.dialog.DialogOneWheel;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.example.common.utils.T;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class InsuranceBase {
    protected Activity mActivity;
    protected Resources mResources;
    /**
     * Company code given by the caller; passed with city to every InsuranceConfig check, and
     * compared with "PAIC" to choose which amount arrays the picker uses.
     */
    protected String bxCode;
    /**
     * Read once in the constructor, so the company flags and the row set reflect the city stored
     * at construction time only.
     */
    protected String city;
    protected int isShowValue;

    /**
     * Holds only holders whose insurance was set in configData, in display order; InsuranceConF
     * walks this list, so holders removed here are never reset by the cascade.
     */
    protected List<InsuranceHolder> insuranceHolders;
    /**
     * 机动车损失险holder
     */
    public InsuranceHolder ihCLSSX = new InsuranceHolder();
    /**
     * 盗抢险holder
     */
    public InsuranceHolder ihQCDQX = new InsuranceHolder();
    /**
     * 第三者责任险holder
     */
    public InsuranceHolder ihDSZZRX = new InsuranceHolder();
    /**
     * 驾驶员责任险holder
     */
    public InsuranceHolder ihJSYZRX = new InsuranceHolder();
    /**
     * 车上人员责任险holder
     */
    public InsuranceHolder ihCSCKX = new InsuranceHolder();
    /**
     * 车身划痕险holder
     */
    public InsuranceHolder ihCSHHX = new InsuranceHolder();
    /**
     * 玻璃险holder
     */
    public InsuranceHolder ihBLX = new InsuranceHolder();
    /**
     * 指定修理厂险holder
     */
    public InsuranceHolder ihZXCX = new InsuranceHolder();
    /**
     * 车辆自燃险holder
     */
    public InsuranceHolder ihCLZRX = new InsuranceHolder();
    /**
     * 涉水险holder
     */
    public InsuranceHolder ihSSX = new InsuranceHolder();
    /**
     * 无法找到第三方特约险holder
     */
    public InsuranceHolder ihSFTYX = new InsuranceHolder();
    /**
     * 精神损害险holder
     */
    public InsuranceHolder ihJSSHX = new InsuranceHolder();
    /**
     * 修理期补偿险holder
     */
    public InsuranceHolder ihXLQBCX = new InsuranceHolder();
    /**
     * 新增设备损失险holder
     */
    public InsuranceHolder ihXZSBX = new InsuranceHolder();


    /**
     * No-op checked-change listener handed to every row's BJMP checkbox in getView; in this class
     * the checkbox state is changed only by showPop and InsuranceConF.
     */
    protected CompoundButton.OnCheckedChangeListener initBJMPListener;
    /**
     * Caller-supplied click listener, attached through fromViewTwo to the second row layout built
     * by getOtherView.
     */
    protected View.OnClickListener initBtnClickListener;

    /**
     * Company flags computed once in the constructor; configData tests them in a fixed order, so
     * when several are true the first matching branch decides the row set.
     */
    protected boolean isCDHTIC;
    protected boolean isCDLIBERTY;
    protected boolean isSZZAIC;
    protected boolean isWHFUNDE;
    protected boolean isNNDHIC;
    protected boolean isXAZAIC;
    protected boolean isXADHIC;
    protected boolean isZZZAIC;
    protected boolean isQDHTIC;



    /**
     *
     * @param mActivity
     * @param bxCode
     * @param initBtnClickListener
     * @param isShowValue 1时投保机动车损失险后显示其保额行，其他值不显示
     */
    InsuranceBase(Activity mActivity, String bxCode, View.OnClickListener initBtnClickListener,int isShowValue) {
        this.mActivity = mActivity;
        this.bxCode = bxCode;
        this.city = SharedPreferencesHelper.getInstance().getCity();
        this.isShowValue = isShowValue;
        mResources = mActivity.getResources();
        // Created before any row is inflated so that getView always has a listener to pass to
        // fromViewOne.
        initBJMPListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        };

        // Must exist before configData runs, because configData adds to it.
        this.insuranceHolders = new ArrayList<>();

        this.initBtnClickListener = initBtnClickListener;
        // All flags are assigned before configData because its branches read them.
        isCDHTIC = InsuranceConfig.isCDHTIC(city, bxCode);
        isCDLIBERTY = InsuranceConfig.isCDLIBERTY(city, bxCode);
        isSZZAIC = InsuranceConfig.isSZZAIC(city,bxCode);
        isWHFUNDE = InsuranceConfig.isWHFUNDE(city,bxCode);
        isNNDHIC = InsuranceConfig.isNNDHIC(city,bxCode);
        isXAZAIC = InsuranceConfig.isXAZAIC(city,bxCode);
        isXADHIC = InsuranceConfig.isXADHIC(city,bxCode);
        isZZZAIC = InsuranceConfig.isZZZAIC(city,bxCode);
        isQDHTIC = InsuranceConfig.isQDHTIC(city,bxCode);
        configData();
    }

    /**
     * Attaches an InsuranceControls (display name, code, has-BJMP flag) to each holder that the
     * current company offers, then lists the holders and drops the unconfigured ones.
     */
    private void configData() {
        // These five main coverages are set in every branch, so they are always present and always
        // first in the list.
        ihCLSSX.setInsurance(new InsuranceControls("机动车损失险", "CLSSX", true));
        ihQCDQX.setInsurance(new InsuranceControls("盗抢险", "QCDQX", true));
        ihDSZZRX.setInsurance(new InsuranceControls("第三者责任险", "DSZZRX", true));
        ihJSYZRX.setInsurance(new InsuranceControls("座位险(司机)", "JSYZRX", true));
        ihCSCKX.setInsurance(new InsuranceControls("座位险(乘客)", "CSCKX", true));

        // Rows differ by branch: under WHFUNDE, SFTYX, JSSHX and XLQBCX get no insurance and are
        // later dropped; CDLIBERTY drops XZSBX; NNDHIC/XADHIC drops ZXCX; XAZAIC/ZZZAIC/SZZAIC
        // drops XLQBCX and XZSBX. The third argument also varies, e.g. XZSBX has no BJMP checkbox
        // under WHFUNDE but has one elsewhere.
        if (isWHFUNDE){
            ihCSHHX.setInsurance(new InsuranceControls("划痕险", "CSHHX", true));
            ihBLX.setInsurance(new InsuranceControls("玻璃险", "BLX", false));
            // The display name keeps its trailing space; setInsuredPop and setInsuredPAICPop
            // switch on this exact string, so it must stay identical to their case labels.
            ihZXCX.setInsurance(new InsuranceControls("指定修理厂险 ", "ZXCX", false));
            ihCLZRX.setInsurance(new InsuranceControls("自燃险", "CLZRX", true));
            ihSSX.setInsurance(new InsuranceControls("涉水险", "SSX", true));
            ihXZSBX.setInsurance(new InsuranceControls("新增设备损失险", "XZSBX", false));
        } else if (isCDHTIC || isQDHTIC) {
            ihCSHHX.setInsurance(new InsuranceControls("划痕险", "CSHHX", true));
            ihBLX.setInsurance(new InsuranceControls("玻璃险", "BLX", false));
            ihZXCX.setInsurance(new InsuranceControls("指定修理厂险 ", "ZXCX", false));
            ihCLZRX.setInsurance(new InsuranceControls("自燃险", "CLZRX", true));
            ihSSX.setInsurance(new InsuranceControls("涉水险", "SSX", true));
            ihSFTYX.setInsurance(new InsuranceControls("无法找到第三方特约险", "SFTYX", false));

            ihXLQBCX.setInsurance(new InsuranceControls("修理期补偿险", "XLQBCX", false));
            ihXZSBX.setInsurance(new InsuranceControls("新增设备损失险", "XZSBX", true));
        } else if (isCDLIBERTY) {
            ihCSHHX.setInsurance(new InsuranceControls("划痕险", "CSHHX", true));
            ihBLX.setInsurance(new InsuranceControls("玻璃险", "BLX", false));
            ihZXCX.setInsurance(new InsuranceControls("指定修理厂险 ", "ZXCX", false));
            ihCLZRX.setInsurance(new InsuranceControls("自燃险", "CLZRX", true));
            ihSSX.setInsurance(new InsuranceControls("涉水险", "SSX", true));
            ihSFTYX.setInsurance(new InsuranceControls("无法找到第三方特约险", "SFTYX", false));
            ihJSSHX.setInsurance(new InsuranceControls("精神损害险", "JSSHX", true));
            ihXLQBCX.setInsurance(new InsuranceControls("修理期补偿险", "XLQBCX", false));
        } else if (isNNDHIC || isXADHIC ) {
            ihCSHHX.setInsurance(new InsuranceControls("划痕险", "CSHHX", true));
            ihBLX.setInsurance(new InsuranceControls("玻璃险", "BLX", false));
            ihCLZRX.setInsurance(new InsuranceControls("自燃险", "CLZRX", true));
            ihSSX.setInsurance(new InsuranceControls("涉水险", "SSX", true));

            ihSFTYX.setInsurance(new InsuranceControls("无法找到第三方特约险", "SFTYX", false));
            ihJSSHX.setInsurance(new InsuranceControls("精神损害险", "JSSHX", true));
            ihXLQBCX.setInsurance(new InsuranceControls("修理期补偿险", "XLQBCX", false));
            ihXZSBX.setInsurance(new InsuranceControls("新增设备损失险", "XZSBX", true));
        } else if (isXAZAIC ||  isZZZAIC || isSZZAIC) {

            ihCSHHX.setInsurance(new InsuranceControls("划痕险", "CSHHX", true));
            ihBLX.setInsurance(new InsuranceControls("玻璃险", "BLX", false));
            ihZXCX.setInsurance(new InsuranceControls("指定修理厂险 ", "ZXCX", false));
            ihCLZRX.setInsurance(new InsuranceControls("自燃险", "CLZRX", true));
            ihSSX.setInsurance(new InsuranceControls("涉水险", "SSX", true));
            ihSFTYX.setInsurance(new InsuranceControls("无法找到第三方特约险", "SFTYX", false));
            ihJSSHX.setInsurance(new InsuranceControls("精神损害险", "JSSHX", true));
        } else {
            ihCSHHX.setInsurance(new InsuranceControls("划痕险", "CSHHX", true));
            ihBLX.setInsurance(new InsuranceControls("玻璃险", "BLX", false));
            ihZXCX.setInsurance(new InsuranceControls("指定修理厂险 ", "ZXCX", false));
            ihCLZRX.setInsurance(new InsuranceControls("自燃险", "CLZRX", true));
            ihSSX.setInsurance(new InsuranceControls("涉水险", "SSX", true));
            ihSFTYX.setInsurance(new InsuranceControls("无法找到第三方特约险", "SFTYX", false));
            ihJSSHX.setInsurance(new InsuranceControls("精神损害险", "JSSHX", true));
            ihXLQBCX.setInsurance(new InsuranceControls("修理期补偿险", "XLQBCX", false));
            ihXZSBX.setInsurance(new InsuranceControls("新增设备损失险", "XZSBX", true));
        }

        // The order of these adds is the order of insuranceHolders and the order InsuranceConF
        // visits the rows.
        insuranceHolders.add(ihCLSSX);
        insuranceHolders.add(ihQCDQX);
        insuranceHolders.add(ihDSZZRX);
        insuranceHolders.add(ihJSYZRX);
        insuranceHolders.add(ihCSCKX);

        insuranceHolders.add(ihCSHHX);
        insuranceHolders.add(ihBLX);
        insuranceHolders.add(ihZXCX);
        insuranceHolders.add(ihCLZRX);
        insuranceHolders.add(ihSSX);

        insuranceHolders.add(ihSFTYX);
        insuranceHolders.add(ihJSSHX);
        insuranceHolders.add(ihXLQBCX);
        insuranceHolders.add(ihXZSBX);



        // Removing through the iterator rather than the list avoids
        // ConcurrentModificationException; e.g. under WHFUNDE the 14 holders shrink to 11.
        for (Iterator<InsuranceHolder> iterator = insuranceHolders.iterator(); iterator.hasNext(); ) {
            if (iterator.next().getInsurance() == null) { // 未配置险种的holder不显示
                iterator.remove(); // 通过迭代器的remove方法删除当前对象
            }
        }
    }

    /**
     * Inflates the main row for a holder, wires its amount view to mAmountListener, and shows the
     * BJMP checkbox only if the insurance was configured with BJMP.
     */
    protected View getView(InsuranceHolder ih) {
        InsuranceControls insurance = ih.getInsurance();

        // Inflated with no parent, so the caller must add the returned view to its container
        // itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_insurance_item, null);

        // mAmountListener is a field initializer, so it is already assigned before the constructor
        // body runs and is never null here.
        ih.fromViewOne(view, initBJMPListener, mAmountListener);

        ih.getmTvInsuranceName().setText(insurance.getInsuranceName());
        // The holder is stored as the tag so that mAmountListener can recover it from the clicked
        // view with getTag.
        ih.getmCbInsuranceBJMP().setTag(ih);
        ih.getmTvAmount().setTag(ih);
        if (insurance.isHaveBJMP()) {
            ih.getmCbInsuranceBJMP().setVisibility(View.VISIBLE);
        } else {
            ih.getmCbInsuranceBJMP().setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Inflates the extra row used by XLQBCX and XZSBX; it starts hidden and is shown or hidden by
     * showPop and InsuranceConF according to the picked amount.
     */
    protected View getOtherView(InsuranceHolder ih) {
        InsuranceControls insurance = ih.getInsurance();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_insurance_item_two, null);

        ih.fromViewTwo(view, initBtnClickListener);

        ih.getTv_mTvClick().setTag(ih);
        ih.getView().setVisibility(View.GONE);
        // XLQBCX gets a per-day × days title; every other code gets the device-amount title.
        if (insurance.getInsuranceCode().equals("XLQBCX")) {
            ih.getTv_mTvTitle().setText("0元/天*0天");
        } else {
            ih.getTv_mTvTitle().setText("设备保额（以保险公司实际保额为准）");
        }
        return view;
    }
    /**
     * Inflates the amount-detail row from baoEValue; it starts hidden, and showPop shows it only
     * for CLSSX when isShowValue is 1.
     */
    protected View getThreeView(InsuranceHolder ih, BaoEValue baoEValue) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_insurance_item_three, null);
        ih.fromViewthree(view, baoEValue);
        ih.getViewThree().setVisibility(View.GONE);
        return view;
    }
    /**
     * Checks that the required main coverage is chosen before opening the amount picker for the
     * tapped row's holder.
     */
    protected View.OnClickListener mAmountListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final InsuranceHolder ih = (InsuranceHolder) v.getTag();

            // JSSHX needs at least one of DSZZRX, JSYZRX or CSCKX insured; if all three read
            // "不投保", only the prompt is shown and no picker opens.
            if (ih.getInsurance().getInsuranceCode().equals("JSSHX")) {
                if (ihDSZZRX.getmTvAmount().getText().equals("不投保") && ihJSYZRX.getmTvAmount().getText().equals("不投保") && ihCSCKX.getmTvAmount().getText().equals("不投保")) {
                    T.showShort(mActivity, "请先选择对应的主险");
                } else {
                    setInsuranceCoverage(ih);
                }
            } else if (ih.getInsurance().getInsuranceCode().equals("CSHHX") || ih.getInsurance().getInsuranceCode().equals("BLX") || ih.getInsurance().getInsuranceCode().equals("ZXCX") || ih.getInsurance().getInsuranceCode().equals("CLZRX") || ih.getInsurance().getInsuranceCode().equals("SSX") || ih.getInsurance().getInsuranceCode().equals("SFTYX") || ih.getInsurance().getInsuranceCode().equals("XZSBX") || ih.getInsurance().getInsuranceCode().equals("XLQBCX")) {
                if (ihCLSSX.getmTvAmount().getText().equals("不投保")) {
                    T.showShort(mActivity, "请先选择对应的主险");
                } else {
                    setInsuranceCoverage(ih);
                }
            } else {
                // Main coverages and any other code open the picker with no precondition.
                setInsuranceCoverage(ih);
            }
        }
    };

    /**
     * 分割线
     * @param type
     * 0是横分割线，1是竖分割线
     * @return
     */
    protected RelativeLayout separator(int type){
        // Builds a 1-pixel black divider sized to fill the parent's width (type 0) or height (any
        // other type); the params are LinearLayout params, so it is meant for a LinearLayout
        // parent.
        RelativeLayout ivSeparator = new RelativeLayout(mActivity);
        LinearLayout.LayoutParams lpSeparator;
        if (type == 0) {//横分割线
            lpSeparator = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

        } else {//竖分割线
            lpSeparator = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        }

        ivSeparator.setBackgroundColor(mActivity.getResources().getColor(R.color.black_color));
        ivSeparator.setLayoutParams(lpSeparator);
        return ivSeparator;
    }
    /**
     * 设置险种保额
     *
     * @param ih
     */
    private void setInsuranceCoverage(InsuranceHolder ih) {
        // PAIC gets its own mapping; all other codes use setInsuredPop.
        if (bxCode.equals("PAIC")){
            setInsuredPAICPop(ih);
        }else {
            setInsuredPop(ih);
        }

    }

    /**
     * Maps the display name to the string array offered in the picker; a name with no matching
     * case falls through the switch and no picker is shown.
     */
    private void setInsuredPop(InsuranceHolder ih){
        switch (ih.getInsurance().getInsuranceName()) {
            case "机动车损失险":
                showPop(R.array.jdcssx, ih);
                break;
            case "盗抢险":
                showPop(R.array.dqx, ih);
                break;
            case "第三者责任险":
                showPop(R.array.dszzrx, ih);
                break;
            case "座位险(司机)":
                showPop(R.array.zwx_sj, ih);
                break;
            case "座位险(乘客)":
                showPop(R.array.zwx_ck, ih);
                break;
            case "划痕险":
                showPop(R.array.hhx, ih);
                break;
            case "玻璃险":
                showPop(R.array.blx, ih);
                break;
            case "涉水险":
                showPop(R.array.ssx, ih);
                break;
            case "无法找到第三方特约险":
                showPop(R.array.sftyx, ih);
                break;
            case "自燃险":
                showPop(R.array.zrx, ih);
                break;
            case "指定修理厂险 ":
                showPop(R.array.zdxlcx, ih);
                break;
            case "精神损害险":
                showPop(R.array.jsshx, ih);
                break;
            case "修理期补偿险":
                showPop(R.array.xlqbcx, ih);
                break;
            case "新增设备损失险":
                showPop(R.array.xzsbssx, ih);
                break;
        }
    }
    /**
     * Same mapping as setInsuredPop except for the two seat rows, which use the _PAIC arrays.
     */
    private void setInsuredPAICPop(InsuranceHolder ih){

        switch (ih.getInsurance().getInsuranceName()) {
            case "机动车损失险":
                showPop(R.array.jdcssx, ih);
                break;
            case "盗抢险":
                showPop(R.array.dqx, ih);
                break;
            case "第三者责任险":
                showPop(R.array.dszzrx, ih);
                break;
            case "座位险(司机)":
                showPop(R.array.zwx_sj_PAIC, ih);
                break;
            case "座位险(乘客)":
                showPop(R.array.zwx_ck_PAIC, ih);
                break;
            case "划痕险":
                showPop(R.array.hhx, ih);
                break;
            case "玻璃险":
                showPop(R.array.blx, ih);
                break;
            case "涉水险":
                showPop(R.array.ssx, ih);
                break;
            case "无法找到第三方特约险":
                showPop(R.array.sftyx, ih);
                break;
            case "自燃险":
                showPop(R.array.zrx, ih);
                break;
            case "指定修理厂险 ":
                showPop(R.array.zdxlcx, ih);
                break;
            case "精神损害险":
                showPop(R.array.jsshx, ih);
                break;
            case "修理期补偿险":
                showPop(R.array.xlqbcx, ih);
                break;
            case "新增设备损失险":
                showPop(R.array.xzsbssx, ih);
                break;
        }
    }

    /**
     * Shows a one-wheel dialog filled with the string array, and on confirm writes the chosen
     * value into the row and updates its checkbox, colour and dependent views.
     */
    private void showPop(int resId, InsuranceHolder ih) {

        String[] array = mResources.getStringArray(resId);

        DialogOneWheel wheel = new DialogOneWheel(mActivity, array);

        wheel.setWheelOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked text is written first, so the cascade in InsuranceConF already sees
                // this row's new "不投保" value when it checks the three liability rows.
                ih.getmTvAmount().setText(wheel.getStringValue());
                wheel.dismiss();
                // Choosing "不投保" unchecks and disables BJMP, greys the amount and hides the row's
                // extra views before the cascade runs.
                if (wheel.getStringValue().equals("不投保")) {
                    ih.getmCbInsuranceBJMP().setChecked(false);
                    ih.getmCbInsuranceBJMP().setEnabled(false);
                    ih.getmTvAmount().setTextColor(mActivity.getResources().getColor(R.color.BUtoubao_color));
                    if (ih.getInsurance().getInsuranceCode().equals("XLQBCX") || ih.getInsurance().getInsuranceCode().equals("XZSBX")) {
                        ih.getView().setVisibility(View.GONE);
                    }
                    // The CLSSX detail row is hidden whatever isShowValue is, because there is no
                    // insured amount to show.
                    if (ih.getInsurance().getInsuranceCode().equals("CLSSX")) {
                        ih.getViewThree().setVisibility(View.GONE);
                    }
                    // The cascade runs only when a row is set to "不投保"; picking a real amount
                    // never changes other rows.
                    InsuranceConF(ih);

                } else {
                    ih.getmTvAmount().setTextColor(mActivity.getResources().getColor(R.color.toubao_color));
                    // Enabled before checking so the checkbox is active again after an earlier
                    // "不投保" had disabled it.
                    ih.getmCbInsuranceBJMP().setEnabled(true);
                    ih.getmCbInsuranceBJMP().setChecked(true);
                    if (ih.getInsurance().getInsuranceCode().equals("XLQBCX") || ih.getInsurance().getInsuranceCode().equals("XZSBX")) {
                        ih.getView().setVisibility(View.VISIBLE);
                    }
                    if (ih.getInsurance().getInsuranceCode().equals("CLSSX")) {
                        // Only isShowValue == 1 reveals the CLSSX detail row; any other value
                        // keeps it hidden.
                        if (isShowValue == 1){
                            ih.getViewThree().setVisibility(View.VISIBLE);
                        }else {
                            ih.getViewThree().setVisibility(View.GONE);
                        }
                    }

                }
            }
        });

        wheel.show();

    }

    /**
     * Propagates a "不投保" choice to dependent rows by setting their amount to "不投保" and resetting
     * their checkboxes, without opening any picker or recursing.
     */
    private void InsuranceConF(InsuranceHolder ih) {
        // Resets JSSHX only when the changed row is one of the three liability coverages and all
        // three now read "不投保". Example: DSZZRX and JSYZRX already not insured, CSCKX set to "不投保"
        // → JSSHX reset; if JSYZRX still had an amount, JSSHX would keep its value.
        if ((ih.getInsurance().getInsuranceCode().equals("DSZZRX") || ih.getInsurance().getInsuranceCode().equals("JSYZRX") || ih.getInsurance().getInsuranceCode().equals("CSCKX")) && (ihDSZZRX.getmTvAmount().getText().equals("不投保") && ihJSYZRX.getmTvAmount().getText().equals("不投保") && ihCSCKX.getmTvAmount().getText().equals("不投保"))) {
            for ( InsuranceHolder ss : insuranceHolders){
                if (ss.getInsurance().getInsuranceCode().equals("JSSHX")){
                    ss.getmTvAmount().setText("不投保");
                    ss.getmTvAmount().setTextColor(mActivity.getResources().getColor(R.color.BUtoubao_color));
                    ss.getmCbInsuranceBJMP().setChecked(false);
                    ss.getmCbInsuranceBJMP().setEnabled(false);
                }
            }
        }
        // Clearing CLSSX resets every configured add-on among the eight dependent codes, and hides
        // the extra rows of XLQBCX and XZSBX; add-ons dropped in configData are not in the list
        // and are skipped.
        if (ih.getInsurance().getInsuranceCode().equals("CLSSX")) {
            for ( InsuranceHolder ss : insuranceHolders){
                if (ss.getInsurance().getInsuranceCode().equals("CSHHX") || ss.getInsurance().getInsuranceCode().equals("BLX") || ss.getInsurance().getInsuranceCode().equals("ZXCX") || ss.getInsurance().getInsuranceCode().equals("CLZRX") || ss.getInsurance().getInsuranceCode().equals("SSX") || ss.getInsurance().getInsuranceCode().equals("SFTYX") || ss.getInsurance().getInsuranceCode().equals("XZSBX") || ss.getInsurance().getInsuranceCode().equals("XLQBCX")) {
                    ss.getmTvAmount().setText("不投保");
                    ss.getmTvAmount().setTextColor(mActivity.getResources().getColor(R.color.BUtoubao_color));
                    ss.getmCbInsuranceBJMP().setChecked(false);
                    ss.getmCbInsuranceBJMP().setEnabled(false);
                    if (ss.getInsurance().getInsuranceCode().equals("XLQBCX") || ss.getInsurance().getInsuranceCode().equals("XZSBX")) {
                        ss.getView().setVisibility(View.GONE);
                    }
                }
            }
        }
    }


}
