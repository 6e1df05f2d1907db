/*
 * Builds and maintains the insurance selection state for an order. initInsurance flattens the
 * parent items and their children into the caller's working list and gives each item a fresh
 * InsuracneController. It then fills default selections and option lists, clears selections whose
 * prerequisite rules fail, computes sums for items tied to another item, and rebuilds the visible
 * list. A selected value of "-1" means not insured, and the rule checks read that value through
 * each item's controller, matching items to rules only by insurance code. checkInsrance and
 * checkExtraRule are used as selections change and show a toast with the tip text when a check
 * fails.
 */
package com.gartevio.shengdachexian1.fragment.order.isurance;

import android.text.TextUtils;

import com.example.common.utils.L;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.netlibrary.util.JsonUtil;
import com.gartevio.shengdachexian1.base.bean.AppInsurance;
import com.gartevio.shengdachexian1.base.bean.BuChangXianDetail;
import com.gartevio.shengdachexian1.base.bean.ChargingPileBean;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.InsuranceExtraRule;
import com.gartevio.shengdachexian1.base.bean.InsuranceOption;
import com.gartevio.shengdachexian1.base.bean.InsuranceRule;
import com.gartevio.shengdachexian1.base.bean.InsuranceRuleBean;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InsuranceControl {

    /**
     * Parent items only, as given at construction. The flattened working list holds these same
     * objects, so controllers attached through it are visible here, and refreshList rebuilds the
     * working list from this one.
     */
    public final List<AppInsurance> insuranceList;
    public AppInsurance chargingPileInsurance; //充电桩险种

    /**
     * Keeps the caller's list reference, so later changes to that list are seen by
     * fillInsuranceList and refreshList.
     */
    public InsuranceControl(List<AppInsurance> insuranceList) {
        this.insuranceList = insuranceList;
    }

    /**
     * @param checkType 当前操作的险种类型
     * @param list  要处理的险种列表
     */
    public void InsuranceConF(int checkType, List<AppInsurance> list) {
        // Re-runs the rule pass over list, which may reset selected items whose prerequisites no
        // longer hold back to not insured.
        setInsuranceRule(list);
    }

    /**
     * 检测目标险种添加的前置条件是否满足
     * @param targetIns
     * @param list
     * @return
     */
    public boolean checkInsrance(int targetIns, List<AppInsurance> list){
        // targetIns is an index into list, not an insurance code, and it must be in range or get
        // throws.
        AppInsurance currIns = list.get(targetIns);
        if (currIns.getRules() != null && currIns.getRules().size() > 0) {
            boolean isPass = true;
            // The rules are alternatives: one passing rule is enough, as in setInsuranceRule.
            for(InsuranceRule insRule: currIns.getRules()){
                // A rule passes when every mustIns code is insured and at least one optionalIns
                // code is insured; a null or empty group counts as passed. Example: mustIns [A]
                // and optionalIns [B, C], with A and C insured, passes.
                isPass  = (checkInsuranceMustIns(insRule.getMustIns(), list) && checkInsuranceOptionalIns(insRule.getOptionalIns(), list));
                if(isPass){
                    break;
                }
            }
            if (!isPass) {
                // The tip comes from the item itself rather than from a rule, since several rules
                // may have been tried.
                T.showToast(currIns.getTipsInfo());
            }
            return isPass;
        }
        // An item without rules has no prerequisites and always passes.
        return true;
    }

    /**
     * 当全部险种选择好后，检测是否满足特殊的险种添加规则条件
     *
     * @param
     * @return
     */
    public boolean checkExtraRule(List<InsuranceExtraRule> extraRulesList, List<AppInsurance> list) {
        boolean isPass = true;
        // A null or empty rule list, or an empty item list, leaves isPass true, so nothing is
        // blocked.
        if(extraRulesList!=null && extraRulesList.size()>0){//发起验证
            if(list!=null&&list.size()>0){//验证
                for(InsuranceExtraRule rule: extraRulesList){
                   // Every extra rule is required: the first failing rule shows its own tip and
                   // stops the loop, so later rules are neither checked nor reported.
                   isPass = checkExtraRuleItem(rule,list);
                   if(!isPass){
                       T.showToast(rule.getTipsInfo());
                       break;
                   }
                }
            }
        }
        return isPass;
    }

    /**
     * 校验当前险种是否符合 规则
     * @param insuranceExtraRule
     * @param list
     * @return
     */
    public final boolean checkExtraRuleItem(InsuranceExtraRule insuranceExtraRule, List<AppInsurance> list){
        boolean isPass = true;
        if(insuranceExtraRule.getList()!=null&&insuranceExtraRule.getList().size()>0){
            // Each code is wrapped in a bean with only mainIns set, so the same per-code checks
            // used for regular rules can evaluate extra rules.
            List<InsuranceRuleBean> insuranceRuleBeans = new ArrayList<>();
            for(String insCode: insuranceExtraRule.getList()){
                InsuranceRuleBean itemRule = new InsuranceRuleBean();
                itemRule.setMainIns(insCode);
                insuranceRuleBeans.add(itemRule);
            }
            //type 1 所有的都满足  2 若干个条件满足 3其中一个满足
            if(insuranceExtraRule.getType()==1){
                isPass = checkInsuranceMustIns(insuranceRuleBeans,list);
            }else if(insuranceExtraRule.getType()==2){
                isPass = checkInsuranceSatisfy(insuranceRuleBeans,list);
            }else if(insuranceExtraRule.getType()==3){
                isPass = checkInsuranceOptionalIns(insuranceRuleBeans,list);
            }
        }
        // Types other than 1, 2 or 3, and rules with no codes, pass.
        return isPass;
    }

    /**
     * 校验规则中的险种是否已投保（以列表中第一个同代码的险种为准）
     *
     * @param insuranceRuleBean
     * @param insuranceList
     * @return
     */
    public boolean checkInsruanceRuleItem(InsuranceRuleBean insuranceRuleBean, List<AppInsurance> insuranceList) {
        // Starts true: an empty mainIns, an empty list, or a code absent from the list all count
        // as satisfied, so only an item that exists and is set to not insured fails.
        boolean isInsurance = true;
        if(!TextUtils.isEmpty(insuranceRuleBean.getMainIns())){
            if(insuranceList!=null&&insuranceList.size()>0){
                for(AppInsurance insuranceControler: insuranceList){
                    InsuracneController insuracneController = insuranceControler.getInsuracneController();
                    if(insuracneController!=null&&!TextUtils.isEmpty(insuracneController.getmInsuranceCode())){
                        String insCode =  insuracneController.getmInsuranceCode();
                        if(insCode.equals(insuranceRuleBean.getMainIns())){
                            //校验此险种条件是否满足
                            if(insuracneController.getSelectInsuranceValue().equals("-1")){
                                isInsurance = false;
                            }
                            break;
                        }
                    }
                }
            }
        }
        return isInsurance;
    }

    /**
     * 列表中的险种是否都不在已选择的套餐险种中
     * @param packageInsurance  已选择套餐险种列表
     * @param insuranceList  险种列表
     * @return
     */
    public boolean allNotInDefaultInsurance(List<InstanceDetails> packageInsurance,List<AppInsurance> insuranceList){
        // Returns true when packageInsurance is null or empty, or when no item's code appears in
        // it; a single match anywhere makes it false.
        boolean isEmptyIns = true;
        if(packageInsurance!=null&&packageInsurance.size()>0){
            if(insuranceList!=null&&insuranceList.size()>0){
                for(AppInsurance insuranceControler: insuranceList){
                    InsuracneController insuracneController = insuranceControler.getInsuracneController();
                    if(insuracneController!=null&&!TextUtils.isEmpty(insuracneController.getmInsuranceCode())){
                        String insCode =  insuracneController.getmInsuranceCode();
                        for(InstanceDetails packageItem:packageInsurance){
                            if((!TextUtils.isEmpty(packageItem.getInsCode())) &&insCode.equals(packageItem.getInsCode())){//包含一个套餐内险种就算有
                                // The break only leaves the inner loop; the outer loop keeps
                                // going, but nothing sets the result back to true.
                                isEmptyIns = false;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return isEmptyIns;
    }

    /**
     * Logical AND over the beans that stops at the first unsatisfied one; null or empty input is
     * true. Example: [A, B] with A insured and B at "-1" returns false.
     */
    public boolean checkInsuranceMustIns(List<InsuranceRuleBean> insurncerule, List<AppInsurance> insuranceList) {
        boolean isInsurance = true;
        //校验常规险种 的前置条件
        if (insurncerule != null && insurncerule.size() > 0) {
            for (InsuranceRuleBean insuranceRuleBean : insurncerule) {
                isInsurance = checkInsruanceRuleItem(insuranceRuleBean, insuranceList);
                if(!isInsurance)
                    break;
            }
        }
        return isInsurance;
    }

    /**
     * Logical OR over the beans, while null or empty input still counts as satisfied.
     */
    public boolean checkInsuranceOptionalIns(List<InsuranceRuleBean> insurncerule, List<AppInsurance> insuranceList) {
        boolean isInsurance = true;
        //校验常规险种 的前置条件
        if (insurncerule != null && insurncerule.size() > 0) {
            // For a non-empty group the result starts false, so at least one bean must pass; the
            // loop stops at the first that does.
            isInsurance = false;
            for (InsuranceRuleBean insuranceRuleBean : insurncerule) {
                isInsurance = checkInsruanceRuleItem(insuranceRuleBean, insuranceList);
                if(isInsurance)
                    break;
            }
        }
        return isInsurance;
    }

    /**
     * The set holds at most two values, and size 2 means the beans disagree. Example: A insured
     * and B not insured give {true,false}, so the result is true. All insured or all uninsured
     * gives false.
     */
    public boolean checkInsuranceSatisfy(List<InsuranceRuleBean> insurncerule, List<AppInsurance> insuranceList) {
        boolean isInsurance = true;
        Set<Boolean> ruleResults = new HashSet<>();
        // A null or empty group skips the check and returns true.
        if (insurncerule != null && insurncerule.size() > 0) {
            for (InsuranceRuleBean insuranceRuleBean : insurncerule) {
                isInsurance = checkInsruanceRuleItem(insuranceRuleBean, insuranceList);
                ruleResults.add(isInsurance);
            }
            if(ruleResults.size()>1){//同时有true 跟false 即为满足其中若干个条件
                isInsurance =  true;
            }else
                isInsurance = false;
        }
        return isInsurance;
    }


    /**
     * 选择安全检测通用条款时，同步其他安全检测项目的选择
     *
     * @param currentInsuranceCode
     * @param insurncerList
     */
    public void insuranceToutogehter(int currentInsuranceCode, List<AppInsurance> insurncerList) {
        // currentInsuranceCode is a list index; the item there must have a controller with a
        // non-null code.
        AppInsurance currentInsurc = insurncerList.get(currentInsuranceCode);
        InsuracneController insuracneController = currentInsurc.getInsuracneController();
        if (insuracneController.getmInsuranceCode().equals("AQJC_TYTK")) {
            // Only a selected general clause is copied; setting it to not insured leaves the
            // inspection items unchanged.
            if (!insuracneController.getSelectInsuranceValue().equals("-1")) {
                for (AppInsurance insurcer : insurncerList) {
                    InsuracneController insuracneControllerOther = insurcer.getInsuracneController();
                    if (insuracneControllerOther != null && (!TextUtils.isEmpty(insuracneControllerOther.getmInsuranceCode()))) {
                        if (insuracneControllerOther.getmInsuranceCode().equals("AQJC_XM_FDJ") ||
                                insuracneControllerOther.getmInsuranceCode().equals("AQJC_XM_BSQ") ||
                                insuracneControllerOther.getmInsuranceCode().equals("AQJC_XM_ZXXT") ||
                                insuracneControllerOther.getmInsuranceCode().equals("AQJC_XM_DP") ||
                                insuracneControllerOther.getmInsuranceCode().equals("AQJC_XM_LT") ||
                                insuracneControllerOther.getmInsuranceCode().equals("AQJC_XM_QCBL") ||
                                insuracneControllerOther.getmInsuranceCode().equals("AQJC_XM_QCDZXT") ||
                                insuracneControllerOther.getmInsuranceCode().equals("AQJC_XM_CNHJ") ||
                                insuracneControllerOther.getmInsuranceCode().equals("AQJC_XM_XDC") ||
                                insuracneControllerOther.getmInsuranceCode().equals("AQJC_XM_ZH")) {
                            // Both name and value are copied, so each listed inspection item ends
                            // up with the general clause's exact selection.
                            insuracneControllerOther.setSelectInsuranceName(insuracneController.getSelectInsuranceName());
                            insuracneControllerOther.setSelectInsuranceValue(insuracneController.getSelectInsuranceValue());
                        }
                    }

                }
            }
        }
    }


    /**
     * 初始化 险种
     *
     * @param
     * @param csx
     */
    public void initInsurance(List<AppInsurance> appInsurances,int csx, String company, List<ChargingPileBean> ocppList,InsuranceInterface insuranceInterface){

        // Order matters: controllers must exist before defaults are filled, defaults before the
        // rule pass reads them, and the rule pass before sums, since items reset to not insured
        // are skipped when summing.
        createChargingPileInsurance(ocppList);//创建充电桩险种策略
        // Turns the caller's list into the flattened parents-plus-children list, so every child
        // also gets a controller and defaults; refreshList later narrows it to what is shown.
        fillInsuranceList(appInsurances,insuranceList);

        //设置险种的 控制器类型
        setControler(appInsurances, csx);

        // The callback runs after controllers exist but before setInsurance assigns defaults.
        if(insuranceInterface!=null){
            insuranceInterface.initLastInsurance();
        }

        //填充险种具体信息
        setInsurance(appInsurances,company);
        //设置各险种可选的状态
        setInsuranceRule(appInsurances);
        //计算关联险种的合计数值
        setInsuracneMpNum(appInsurances);

        // Replaces the working list contents: children of unselected parents drop out and the
        // charging-pile entry may be appended.
        refreshList(appInsurances);
    }

    /**
     * Children are appended as given, right after their parent; only the source items are flagged
     * as parents.
     */
    public final void fillInsuranceList(List<AppInsurance> insurancesLeft,List<AppInsurance> inSource){
        insurancesLeft.clear();
        for(AppInsurance appInsurance:inSource){
            appInsurance.setParent(true);
            insurancesLeft.add(appInsurance);
            if(appInsurance.getChildrens()!=null&&appInsurance.getChildrens().size()>0){
                insurancesLeft.addAll(appInsurance.getChildrens());
            }
        }
    }

    public final void createChargingPileInsurance(List<ChargingPileBean> ocppList) {
        // A new entry replaces the previous one on every call. Its controller has special type 6
        // and an empty code, so code-based loops such as setInsurance and setInsuranceRule pass
        // over it.
        chargingPileInsurance = new AppInsurance();
        InsuracneController controler = new InsuracneController("充电桩信息","");
        controler.setInsureSpecial(6);
        controler.setChargingPiles(ocppList);
        chargingPileInsurance.setInsuracneController(controler);
    }

    /**
     * 设置险种 控制的轻量级对象
     *
     * @param insurance
     */
    public void setControler(List<AppInsurance> insurance, int csx) {
        for (AppInsurance appInsurance : insurance) {
            // Any existing controller is replaced, so selections from an earlier run are
            // discarded.
            InsuracneController insuracneController = new InsuracneController(appInsurance.getInsName(), appInsurance.getInsCode());
            // Special types: 1 and 2 get extra default data in setInsurance, 3 makes
            // setInsuracneMpNum use getCurrent, and 4 triggers the charging-pile entry in
            // refreshList.
            if (insuracneController.getmInsuranceCode().equals("XLQBCX")) {
                insuracneController.setInsureSpecial(1);
            }
            if (insuracneController.getmInsuranceCode().equals("XZSBX")) {
                insuracneController.setInsureSpecial(2);
            }
            //车辆损失险
            if (insuracneController.getmInsuranceCode().equals("CLSSX")) {
                // Only this item receives csx.
                insuracneController.setChangeCSX(csx);
                insuracneController.setInsureSpecial(3);
            }
            //为投保充电桩特殊处理
            if (insuracneController.getmInsuranceCode().equals("XNY_ZYCDZSSX")||insuracneController.getmInsuranceCode().equals("XNY_ZYCDZZRX")) {
                insuracneController.setInsureSpecial(4);
            }
            appInsurance.setInsuracneController(insuracneController);
        }
    }

    /**
     * 计算关联险种的合计数值
     *
     * @param appInsurances
     */
    public void setInsuracneMpNum(List<AppInsurance> appInsurances) {
        // Only OPTION items with optionScope 2, a non-empty computeIns and a selection get a sum.
        // The sum is this item's selected value multiplied by the value of the item whose code
        // equals computeIns.
        for (AppInsurance appInsurance : appInsurances) {
            InsuracneController insuracneController = appInsurance.getInsuracneController();
            if (insuracneController != null && !TextUtils.isEmpty(insuracneController.getmInsuranceCode())) {
                if (!TextUtils.isEmpty(appInsurance.getDataType())) {
                    if (appInsurance.getDataType().equals("OPTION")) {
                        if (appInsurance.getOptionScope() == 2) {//其他关联险种
                            if (!TextUtils.isEmpty(appInsurance.getComputeIns())) {
                                if (!insuracneController.getSelectInsuranceValue().equals("-1")) {

                                    for (AppInsurance relatedInsurance : appInsurances) {
                                        InsuracneController relatedController = relatedInsurance.getInsuracneController();
                                        if (relatedController != null && !TextUtils.isEmpty(relatedController.getmInsuranceCode())) {
                                            if (relatedController.getmInsuranceCode().equals(appInsurance.getComputeIns())) {
                                                String num;
                                                // For the special-3 item the number comes from
                                                // getCurrent instead of its selected value.
                                                if (relatedController.getInsureSpecial() == 3) {
                                                    num = String.valueOf(relatedController.getCurrent());
                                                } else {
                                                    num = relatedController.getSelectInsuranceValue();
                                                }
                                                //其他关联险种 选择的次数
                                                String other = insuracneController.getSelectInsuranceValue();

                                                // Both strings must pass UIUtils.checkToDouble,
                                                // otherwise sumValue is left as it was. Example:
                                                // other "3" and num "50000" give 150000.0 before
                                                // NumberUtil.getForMatDoubleTwo formats it. If
                                                // several items share the code, the last one
                                                // processed sets the sum.
                                                if (!TextUtils.isEmpty(other) && UIUtils.checkToDouble(other)) {
                                                    if (!TextUtils.isEmpty(num) && UIUtils.checkToDouble(num))
                                                        insuracneController.setSumValue(NumberUtil.getForMatDoubleTwo(Double.parseDouble(other) * Double.parseDouble(num)));
                                                }
                                            }

                                        }
                                    }

                                }


                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * 填充险种的名称跟 数值
     *
     * @param insurance
     */
    public void setInsurance(List<AppInsurance> insurance, String company) {
        // Only items with a controller code and a dataType of BOOLEAN or OPTION are touched; other
        // data types keep what the new controller holds.
        for (AppInsurance appInsurance : insurance) {
            InsuracneController insuracneController = appInsurance.getInsuracneController();
            if (insuracneController != null && !TextUtils.isEmpty(insuracneController.getmInsuranceCode())) {
                if (!TextUtils.isEmpty(appInsurance.getDataType())) {
                    if (appInsurance.getDataType().equals("BOOLEAN")) {//投保不投保

                        // A defaultAmount of -1 means not insured by default; any other amount
                        // selects insured.
                        if (appInsurance.getDefaultAmount() == -1) {
                            insuracneController.setSelectInsuranceName("不投保");
                            insuracneController.setSelectInsuranceValue("-1");
                        } else {
                            insuracneController.setSelectInsuranceName("投保");
                            // BOOLEAN items use "0" as the insured value, which rule checks accept
                            // because it differs from "-1".
                            insuracneController.setSelectInsuranceValue("0");
                            if (insuracneController.getInsureSpecial() == 1 && !TextUtils.isEmpty(appInsurance.getDefaultModelCode())) {
                                // Backslashes are stripped before parsing; if JsonUtil returns
                                // null, money and days stay unset.
                                BuChangXianDetail buChangXianDetail = JsonUtil.objectFromJson(appInsurance.getDefaultModelCode().replace("\\", ""), BuChangXianDetail.class);
                                if (buChangXianDetail != null) {
                                    insuracneController.setMoeny(buChangXianDetail.getMoney());
                                    insuracneController.setDays(buChangXianDetail.getDay());
                                    // company must be non-null when this branch runs. An empty
                                    // money value stays as is, while a non-empty one outside the
                                    // three allowed values is cleared; it must parse as a double
                                    // or parseDouble throws.
                                    if (company.equals("CPIC")) {//CPIC 的补偿金额只允许 100、200、300 三个值
                                        if (!TextUtils.isEmpty(insuracneController.getMoeny()) && Double.parseDouble(insuracneController.getMoeny().trim()) != 100&&
                                                Double.parseDouble(insuracneController.getMoeny().trim()) != 200&&Double.parseDouble(insuracneController.getMoeny().trim()) != 300) {
                                            insuracneController.setMoeny("");
                                        }

                                    }
                                }
                            }
                            if (insuracneController.getInsureSpecial() == 2 && !TextUtils.isEmpty(appInsurance.getDefaultModelCode())) {
                                // Special 2 keeps the stripped JSON string instead of parsing it.
                                insuracneController.setJson(appInsurance.getDefaultModelCode().replace("\\", ""));
                            }
                        }

                        // BOOLEAN items always get exactly these two options, whatever their
                        // default.
                        List<InsuranceOption> insuranceOptionList = new ArrayList<>();
                        insuranceOptionList.add(new InsuranceOption("不投保", "-1"));
                        insuranceOptionList.add(new InsuranceOption("投保", "0"));
                        insuracneController.setOptions(insuranceOptionList);
                    } else if (appInsurance.getDataType().equals("OPTION")) {
                        //列表选择
                        if (appInsurance.getOptionScope() == 1) {

                            // Scope 1 takes its default from defaultAmount.
                            if (appInsurance.getDefaultAmount() == -1) {
                                insuracneController.setSelectInsuranceName("不投保");
                                insuracneController.setSelectInsuranceValue("-1");
                            } else {
                                boolean isDeatule = false;
                                if (appInsurance.getOptions() != null) {
                                    for (InsuranceOption insuranceOption : appInsurance.getOptions()) {
                                        if (!TextUtils.isEmpty(insuranceOption.getValue())) {
                                            if (UIUtils.checkToDouble(insuranceOption.getValue())) {
                                                // The first option whose numeric value equals
                                                // defaultAmount is chosen. Example: defaultAmount
                                                // 500000 with option values "100000" and "500000"
                                                // selects the second option's name and value.
                                                if (Double.parseDouble(insuranceOption.getValue()) == appInsurance.getDefaultAmount()) {
                                                    insuracneController.setSelectInsuranceName(insuranceOption.getName());
                                                    insuracneController.setSelectInsuranceValue(insuranceOption.getValue());
                                                    isDeatule = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (!isDeatule) {
                                    // With no matching option, 0 means not insured. Any other
                                    // amount becomes a custom selection, named by
                                    // UIUtils.getInsuanceName, whose value is the amount formatted
                                    // to four decimals, half up.
                                    if (appInsurance.getDefaultAmount() == 0) {
                                        insuracneController.setSelectInsuranceName("不投保");
                                        insuracneController.setSelectInsuranceValue("-1");
                                    } else {
                                        insuracneController.setSelectInsuranceName(UIUtils.getInsuanceName(appInsurance.getDefaultAmount(), appInsurance.getCoefficient(), appInsurance.getShowPrecision(), appInsurance.getUnit()));
                                        insuracneController.setSelectInsuranceValue(NumberUtil.numberFormat(appInsurance.getDefaultAmount(),4,RoundingMode.HALF_UP));
                                    }
                                }

                            }
                        } else if (appInsurance.getOptionScope() == 2) {//其他关联险种
                            // Scope 2 takes its default from defaultModelCode instead; empty or
                            // "-1" means not insured.
                            if (!TextUtils.isEmpty(appInsurance.getDefaultModelCode()) && !appInsurance.getDefaultModelCode().equals("-1")) {

                                boolean isDeatule = false;
                                if (appInsurance.getOptions() != null) {
                                    for (InsuranceOption insuranceOption : appInsurance.getOptions()) {
                                        if (TextUtils.isEmpty(insuranceOption.getValue()))
                                            continue;
                                        // Numeric pairs compare by value, so "5" matches "5.0";
                                        // otherwise the strings must be equal.
                                        if (UIUtils.checkToDouble(insuranceOption.getValue())&& UIUtils.checkToDouble(appInsurance.getDefaultModelCode())) {
                                            if (Double.parseDouble(insuranceOption.getValue()) == Double.parseDouble(appInsurance.getDefaultModelCode()) ) {
                                                insuracneController.setSelectInsuranceName(insuranceOption.getName());
                                                insuracneController.setSelectInsuranceValue(insuranceOption.getValue());
                                                isDeatule = true;
                                                break;
                                            }
                                        }else {
                                            if(insuranceOption.getValue().equals(appInsurance.getDefaultModelCode())){
                                                insuracneController.setSelectInsuranceName(insuranceOption.getName());
                                                insuracneController.setSelectInsuranceValue(insuranceOption.getValue());
                                                isDeatule = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (!isDeatule) {
                                    // Without a matching option, a non-zero number is kept as a
                                    // custom selection with its original string as the value; zero
                                    // or a non-numeric code falls back to not insured.
                                    if (UIUtils.checkToDouble(appInsurance.getDefaultModelCode()) && Double.parseDouble(appInsurance.getDefaultModelCode()) != 0) {
                                        insuracneController.setSelectInsuranceName(UIUtils.getInsuanceName(Double.parseDouble(appInsurance.getDefaultModelCode()), appInsurance.getCoefficient(), appInsurance.getShowPrecision(), appInsurance.getUnit()));
                                        insuracneController.setSelectInsuranceValue(appInsurance.getDefaultModelCode());
                                    } else {
                                        insuracneController.setSelectInsuranceName("不投保");
                                        insuracneController.setSelectInsuranceValue("-1");
                                    }
                                }

                            } else {
                                insuracneController.setSelectInsuranceName("不投保");
                                insuracneController.setSelectInsuranceValue("-1");
                            }
                        }
                        //为选择险种选项 添加不投保选项
                        if (appInsurance.getOptions() != null) {
                            // The not-insured option is inserted at index 0 of the item's own
                            // options list, and that same list is handed to the controller. It is
                            // added after the default is chosen, so the matching above never picks
                            // it.
                            appInsurance.getOptions().add(0,new InsuranceOption("不投保", "-1"));
                            insuracneController.setOptions(appInsurance.getOptions());
                        } else {
                            // Without options, the controller still gets a list holding just the
                            // not-insured choice.
                            List<InsuranceOption> insuranceOptionList = new ArrayList<>();
                            insuranceOptionList.add(new InsuranceOption("不投保", "-1"));
                            insuracneController.setOptions(insuranceOptionList);
                        }
                    }
                }
            }

        }

    }

    /**
     * 设置险种 互斥关系
     *
     * @param insurance 险种列表
     */
    public void setInsuranceRule(List<AppInsurance> insurance) {

        // Single pass in list order: if an item is reset to not insured, items earlier in the list
        // that relied on it were already evaluated and are not revisited.
        for (AppInsurance appInsurance : insurance) {
            InsuracneController insuracneController = appInsurance.getInsuracneController();
            if (insuracneController != null && !TextUtils.isEmpty(insuracneController.getmInsuranceCode())) {

                // Items already set to not insured need no check.
                if (!insuracneController.getSelectInsuranceValue().equals("-1")) {
                    if (appInsurance.getRules() != null && appInsurance.getRules().size() > 0) {
                        boolean isPass = true;
                        //循环判断 当前险种内的条件是否有一条满足
                        for (InsuranceRule insuranceRule : appInsurance.getRules()) {
                            // Checked against the same list being updated, so resets made earlier
                            // in this loop already count.
                            isPass = (checkInsuranceMustIns(insuranceRule.getMustIns(), insurance) && checkInsuranceOptionalIns(insuranceRule.getOptionalIns(), insurance));
                            if (isPass) {
                                break;
                            }
                        }
                        if (!isPass) {
                            // Unlike checkInsrance, a failing item is silently reset here rather
                            // than reported.
                            insuracneController.setSelectInsuranceName("不投保");
                            insuracneController.setSelectInsuranceValue("-1");
                        }
                    }
                }
            }

        }

    }


    /**
     * 刷新 列表
     *
     * @param
     */
    public void refreshList(List<AppInsurance> insuracneLeftList) {
        // The working list is rebuilt from the parent items in insuranceList, not from its own
        // previous contents.
        insuracneLeftList.clear();

        for (AppInsurance appInsurance : insuranceList) {
            InsuracneController insuracneController = appInsurance.getInsuracneController();
            if (insuracneController != null && !TextUtils.isEmpty(insuracneController.getmInsuranceCode())) {
                insuracneLeftList.add(appInsurance);
                // Children are listed only under a selected parent, directly after it.
                if (!insuracneController.getSelectInsuranceValue().equals("-1")) {
                    if (appInsurance.getChildrens() != null&&appInsurance.getChildrens().size()>0) {
                        insuracneLeftList.addAll(appInsurance.getChildrens());
                    }
                }
            }
        }
        for (AppInsurance appInsurance : insuracneLeftList) {
            InsuracneController insuracneController = appInsurance.getInsuracneController();
            if (insuracneController != null && !TextUtils.isEmpty(insuracneController.getmInsuranceCode())) {
                // The first selected special-4 item is enough to append the charging-pile entry
                // once.
                if(insuracneController.getInsureSpecial()==4){
                    if (!insuracneController.getSelectInsuranceValue().equals("-1")) {
                        // The break is needed because the loop iterates the list it just appended
                        // to; for an ArrayList, continuing would throw
                        // ConcurrentModificationException.
                        insuracneLeftList.add(chargingPileInsurance);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 根据值 回显示
     *
     * @param
     */
    public void inputValue(AppInsurance appInsurance, String value) {
        // value must be a numeric string or Double.parseDouble throws.
        InsuracneController insuranceControl = appInsurance.getInsuracneController();
        // The entered number is scaled by the coefficient. Example: value "50" with coefficient
        // 10000 gives 500000, which then matches an option whose value is "500000".
        double prices = Double.parseDouble(value) * appInsurance.getCoefficient();
        boolean isDeatule = false;
        //所有的险种检索 如果填写的金额 有一致的 将此险种显示出来
        if (insuranceControl.getOptions() != null && insuranceControl.getOptions().size() > 0) {
            for (InsuranceOption insuranceOption : insuranceControl.getOptions()) {
                if (!TextUtils.isEmpty(insuranceOption.getValue()) && UIUtils.checkToDouble(insuranceOption.getValue())) {
                    // There is no break, so when several options match, the last one's name is
                    // kept.
                    if (Double.parseDouble(insuranceOption.getValue()) == prices) {
                        isDeatule = true;
                        insuranceControl.setSelectInsuranceName(insuranceOption.getName());
                    }
                }
            }
        }
        if (!isDeatule) {
            // Without a match, the name is the raw input followed by the unit.
            insuranceControl.setSelectInsuranceName(String.format("%s%s", value, appInsurance.getUnit()));
        }
        // The value is always the scaled number formatted with storePrecision, even when an option
        // matched; the option's own value string is not used.
        insuranceControl.setSelectInsuranceValue(NumberUtil.getForMatDouble(prices, appInsurance.getStorePrecision()));

        L.d("value----","name"+insuranceControl.getSelectInsuranceName()+"-----value"+insuranceControl.getSelectInsuranceValue());
    }

}
