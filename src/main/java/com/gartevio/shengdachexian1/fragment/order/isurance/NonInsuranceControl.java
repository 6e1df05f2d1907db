package com.gartevio.shengdachexian1.fragment.order.isurance;

import android.text.TextUtils;

import com.example.common.utils.T;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleBean;
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleConfigRuleBean;
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleRuleBean;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules for the joint-sale non-vehicle products (联合销售非车险). A product counts as chosen when its
 * selectNum is a number of copies rather than "不投保". Its rules are checked against the vehicle
 * insurance items the order carries (InstanceDetails), in the shape InsuranceControl uses: every
 * mustIns entry and at least one optionalIns entry must be met, where an entry names an insurance
 * code and compares its amount with the rule's amount through the rule's operator.
 */
public class NonInsuranceControl {

    public static final String NOT_INSURED = "不投保";

    /**
     * Checks every chosen product against its rules. The first product that fails shows its
     * errorInfo and stops the check. When all pass, the chosen products are handed to the callback
     * as NoninsBeanJoin (version code and name, number of copies, product code).
     */
    public boolean checkNoninsInsurance(List<NonInsJointSaleBean> nonInsJointSaleBeans, List<InstanceDetails> insurances,
                                        NonInsuranceInterface nonInsuranceInterface) {
        List<NoninsBeanJoin> noninsurances = new ArrayList<>();
        if (nonInsJointSaleBeans != null) {
            for (NonInsJointSaleBean bean : nonInsJointSaleBeans) {
                if (!isChosen(bean)) {
                    continue;
                }
                if (!checkRules(bean.getRules(), insurances)) {
                    T.showToast(TextUtils.isEmpty(bean.getErrorInfo()) ? bean.getName() + "投保条件不满足" : bean.getErrorInfo());
                    return false;
                }
                noninsurances.add(new NoninsBeanJoin(bean.getSelectInsCode(), bean.getSelectInsName(),
                        Integer.parseInt(bean.getSelectNum()), bean.getCode()));
            }
        }
        if (nonInsuranceInterface != null) {
            nonInsuranceInterface.saveNoninsurance(noninsurances);
        }
        return true;
    }

    /**
     * 非车险起保时间检验: with any product chosen, a start time must have been picked.
     */
    public boolean checkInsureNoninsTime(List<NonInsJointSaleBean> nonInsJointSaleBeans, String startTime) {
        if (nonInsJointSaleBeans != null) {
            for (NonInsJointSaleBean bean : nonInsJointSaleBeans) {
                if (isChosen(bean) && TextUtils.isEmpty(startTime)) {
                    T.showToast("请选择非车险起保时间");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 列表中的产品是否都不在订单已投保的非车险中: true when either list is empty or no product code of
     * the configuration appears among the order's products (mirror of
     * InsuranceControl.allNotInDefaultInsurance).
     */
    public boolean allNotInDefaultNoninsInsurance(List<NoninsBeanJoin> nonins, List<NonInsJointSaleBean> nonInsJointSaleBeans) {
        if (nonins == null || nonins.isEmpty() || nonInsJointSaleBeans == null || nonInsJointSaleBeans.isEmpty()) {
            return true;
        }
        for (NonInsJointSaleBean bean : nonInsJointSaleBeans) {
            if (TextUtils.isEmpty(bean.getCode())) {
                continue;
            }
            for (NoninsBeanJoin join : nonins) {
                if (bean.getCode().equals(join.getProductCode())) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isChosen(NonInsJointSaleBean bean) {
        return bean != null && !TextUtils.isEmpty(bean.getSelectNum()) && !NOT_INSURED.equals(bean.getSelectNum());
    }

    /**
     * Every rule must pass; no rules pass.
     */
    private boolean checkRules(List<NonInsJointSaleRuleBean> rules, List<InstanceDetails> insurances) {
        if (rules == null) {
            return true;
        }
        for (NonInsJointSaleRuleBean rule : rules) {
            if (!checkMustIns(rule.getMustIns(), insurances) || !checkOptionalIns(rule.getOptionalIns(), insurances)) {
                return false;
            }
        }
        return true;
    }

    private boolean checkMustIns(List<NonInsJointSaleConfigRuleBean> mustIns, List<InstanceDetails> insurances) {
        if (mustIns != null) {
            for (NonInsJointSaleConfigRuleBean item : mustIns) {
                if (!checkRuleItem(item, insurances)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean checkOptionalIns(List<NonInsJointSaleConfigRuleBean> optionalIns, List<InstanceDetails> insurances) {
        if (optionalIns == null || optionalIns.isEmpty()) {
            return true;
        }
        for (NonInsJointSaleConfigRuleBean item : optionalIns) {
            if (checkRuleItem(item, insurances)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An entry is met when the order insures its code and the insured amount compares with the
     * entry's amount by its operator (">", ">=", "<", "<=", "=", "=="; none: insured is enough).
     */
    private boolean checkRuleItem(NonInsJointSaleConfigRuleBean item, List<InstanceDetails> insurances) {
        if (TextUtils.isEmpty(item.getInsCode())) {
            return true;
        }
        if (insurances == null) {
            return false;
        }
        for (InstanceDetails details : insurances) {
            if (item.getInsCode().equals(details.getInsCode())) {
                return compare(amountOf(details), item.getOperator(), item.getAmount());
            }
        }
        return false;
    }

    private double amountOf(InstanceDetails details) {
        try {
            return TextUtils.isEmpty(details.getAmount()) ? 0 : Double.parseDouble(details.getAmount());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private boolean compare(double amount, String operator, double ruleAmount) {
        if (TextUtils.isEmpty(operator)) {
            return true;
        }
        switch (operator.trim()) {
            case ">":
                return amount > ruleAmount;
            case ">=":
                return amount >= ruleAmount;
            case "<":
                return amount < ruleAmount;
            case "<=":
                return amount <= ruleAmount;
            case "=":
            case "==":
                return amount == ruleAmount;
            default:
                return true;
        }
    }
}
