/*
 * Callback hook that initInsurance invokes once every item's controller has been created.
 */
package com.gartevio.shengdachexian1.fragment.order.isurance;

public interface InsuranceInterface {
    void initLastInsurance();

}
