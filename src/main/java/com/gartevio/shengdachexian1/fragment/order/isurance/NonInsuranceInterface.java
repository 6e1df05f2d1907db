package com.gartevio.shengdachexian1.fragment.order.isurance;

import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;

import java.util.List;

/**
 * Callback from NonInsuranceControl.checkNoninsInsurance: receives the chosen non-vehicle products
 * once every choice has passed its rules.
 */
public interface NonInsuranceInterface {
    void saveNoninsurance(List<NoninsBeanJoin> insurances);
}
