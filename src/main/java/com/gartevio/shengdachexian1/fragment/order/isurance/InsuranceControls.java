/*
 * Plain data object for one insurance option, holding a display name, a code that the layout code
 * compares against strings such as "CLSSX", and a BJMP boolean.
 */
package com.gartevio.shengdachexian1.fragment.order.isurance;

public class InsuranceControls {
    public String mInsuranceName;
    public String mInsuranceCode;
    public boolean mHaveBJMP;

    public String getInsuranceName() {
        return mInsuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.mInsuranceName = insuranceName;
    }

    public String getInsuranceCode() {
        return mInsuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.mInsuranceCode = insuranceCode;
    }

    public boolean isHaveBJMP() {
        return mHaveBJMP;
    }

    public void setHaveBJMP(boolean haveBJMP) {
        this.mHaveBJMP = haveBJMP;
    }

    /**
     * Sets all three fields at once; since the fields are public, they can still be changed
     * afterwards either through the setters or directly.
     */
    public InsuranceControls(String mInsuranceName, String mInsuranceCode,
                             boolean mHaveBJMP) {
        super();
        this.mInsuranceName = mInsuranceName;
        this.mInsuranceCode = mInsuranceCode;
        this.mHaveBJMP = mHaveBJMP;
    }


}
