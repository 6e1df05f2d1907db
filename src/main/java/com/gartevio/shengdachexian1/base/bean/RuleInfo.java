/*
 * Holds a set of integer rule switches plus two lists, operator role limits and projects, and
 * carries them between Android components as a Parcelable. Callers either build it with the
 * no-argument constructor and setters, or get it rebuilt from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor form a matched pair. The writer emits each field in a
 * fixed sequence with no names or tags, and the constructor reads them back in exactly that
 * sequence, so the two must always change together. Getters and setters do no checks or
 * conversions, and any int is stored as given.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RuleInfo implements Parcelable {
    /**
     * Android finds this factory by the field name CREATOR when unmarshalling, so it has to stay
     * public, static and named this way. It hands each Parcel to the Parcel constructor below.
     */
    public final static Parcelable.Creator<RuleInfo> CREATOR = new Parcelable.Creator<RuleInfo>() {

        public RuleInfo createFromParcel(Parcel in) {
            return new RuleInfo(in);
        }

        // Called when a Parcel holds an array of RuleInfo. It only allocates the array, so every
        // slot starts null until the caller fills it.
        public RuleInfo[] newArray(int size) {
            return new RuleInfo[size];
        }

    };
    /**
     * The declaration order of these fields is not the parcel order. This field is the third value
     * written and read, after changeCSX and isAllowChangeDiscount. Only the sequence in
     * writeToParcel and in the Parcel constructor matters for parceling. Every int flag here is 0
     * on an object made by the no-argument constructor until a setter runs.
     */
    private int isAllowSplitVerify;
    private int changeCSX;
    private int isAllowChangeDiscount;
    private int isCheckAddress;
    private int isInsuredholderPhone;
    private int isInsurerPhone;
    private int isNeedCertifyDate;
    private int isNeedExhaustScale;
    private int isNeedInsurePhoneHolder;
    private int isNeedInsuredPhoneHolder;
    private int isNeedKnowLoan;
    private int isNeedOperator;
    private int isNeedOperatorPhoneHolder;
    private int isNeedPriceT;
    private int isNeedSaleInfo;
    private int isOwnerPhone;
    private int isSupportCiSolo;
    private int isVerifyAddress;
    private int newCarReceipt;
    private int isNeedIDEffectiveDate;
    private int isNeedCarCheckStatus;
    private int isNeedVerifyInform;
    private int isCheckCarQr;
    private int isPreCore;
    /**
     * Stays null unless it is set or read from a Parcel. A null list survives a parcel round trip
     * as null, while an empty list comes back as a new empty ArrayList.
     */
    private List<String> operatorRoleLimits;
    /**
     * The element type has to be Parcelable, because the list is written with writeTypedList and
     * rebuilt through ProjectBean.CREATOR.
     */
    private List<ProjectBean> projects;
    private int isTransferFlag;
    private int isLocalUse;
    private int isLocalLicense;
    private int isNeedOfferLocalUseProof;
    private int isNewCarInstantInsurance;
    private int isVehiclePower;
    private int isUsedCarInvoiceAmount; // 二手车是否需要填发票裸车价

    public int getChangeCSX() {
        return changeCSX;
    }

    public void setChangeCSX(int changeCSX) {
        this.changeCSX = changeCSX;
    }

    public int getIsAllowChangeDiscount() {
        return isAllowChangeDiscount;
    }

    public void setIsAllowChangeDiscount(int isAllowChangeDiscount) {
        this.isAllowChangeDiscount = isAllowChangeDiscount;
    }

    public int getIsAllowSplitVerify() {
        return isAllowSplitVerify;
    }

    public void setIsAllowSplitVerify(int isAllowSplitVerify) {
        this.isAllowSplitVerify = isAllowSplitVerify;
    }

    public int getIsCheckAddress() {
        return isCheckAddress;
    }

    public void setIsCheckAddress(int isCheckAddress) {
        this.isCheckAddress = isCheckAddress;
    }

    public int getIsCheckCarQr() {
        return isCheckCarQr;
    }

    public void setIsCheckCarQr(int isCheckCarQr) {
        this.isCheckCarQr = isCheckCarQr;
    }

    public int getIsInsuredholderPhone() {
        return isInsuredholderPhone;
    }

    public void setIsInsuredholderPhone(int isInsuredholderPhone) {
        this.isInsuredholderPhone = isInsuredholderPhone;
    }

    public int getIsInsurerPhone() {
        return isInsurerPhone;
    }

    public void setIsInsurerPhone(int isInsurerPhone) {
        this.isInsurerPhone = isInsurerPhone;
    }

    public int getIsLocalLicense() {
        return isLocalLicense;
    }

    public void setIsLocalLicense(int isLocalLicense) {
        this.isLocalLicense = isLocalLicense;
    }

    public int getIsLocalUse() {
        return isLocalUse;
    }

    public void setIsLocalUse(int isLocalUse) {
        this.isLocalUse = isLocalUse;
    }

    public int getIsNeedCarCheckStatus() {
        return isNeedCarCheckStatus;
    }

    public void setIsNeedCarCheckStatus(int isNeedCarCheckStatus) {
        this.isNeedCarCheckStatus = isNeedCarCheckStatus;
    }

    public int getIsNeedCertifyDate() {
        return isNeedCertifyDate;
    }

    public void setIsNeedCertifyDate(int isNeedCertifyDate) {
        this.isNeedCertifyDate = isNeedCertifyDate;
    }

    public int getIsNeedExhaustScale() {
        return isNeedExhaustScale;
    }

    public void setIsNeedExhaustScale(int isNeedExhaustScale) {
        this.isNeedExhaustScale = isNeedExhaustScale;
    }

    public int getIsNeedIDEffectiveDate() {
        return isNeedIDEffectiveDate;
    }

    public void setIsNeedIDEffectiveDate(int isNeedIDEffectiveDate) {
        this.isNeedIDEffectiveDate = isNeedIDEffectiveDate;
    }

    public int getIsNeedInsurePhoneHolder() {
        return isNeedInsurePhoneHolder;
    }

    public void setIsNeedInsurePhoneHolder(int isNeedInsurePhoneHolder) {
        this.isNeedInsurePhoneHolder = isNeedInsurePhoneHolder;
    }

    public int getIsNeedInsuredPhoneHolder() {
        return isNeedInsuredPhoneHolder;
    }

    public void setIsNeedInsuredPhoneHolder(int isNeedInsuredPhoneHolder) {
        this.isNeedInsuredPhoneHolder = isNeedInsuredPhoneHolder;
    }

    public int getIsNeedKnowLoan() {
        return isNeedKnowLoan;
    }

    public void setIsNeedKnowLoan(int isNeedKnowLoan) {
        this.isNeedKnowLoan = isNeedKnowLoan;
    }

    public int getIsNeedOfferLocalUseProof() {
        return isNeedOfferLocalUseProof;
    }

    public void setIsNeedOfferLocalUseProof(int isNeedOfferLocalUseProof) {
        this.isNeedOfferLocalUseProof = isNeedOfferLocalUseProof;
    }

    public int getIsNeedOperator() {
        return isNeedOperator;
    }

    public void setIsNeedOperator(int isNeedOperator) {
        this.isNeedOperator = isNeedOperator;
    }

    public int getIsNeedOperatorPhoneHolder() {
        return isNeedOperatorPhoneHolder;
    }

    public void setIsNeedOperatorPhoneHolder(int isNeedOperatorPhoneHolder) {
        this.isNeedOperatorPhoneHolder = isNeedOperatorPhoneHolder;
    }

    public int getIsNeedPriceT() {
        return isNeedPriceT;
    }

    public void setIsNeedPriceT(int isNeedPriceT) {
        this.isNeedPriceT = isNeedPriceT;
    }

    public int getIsNeedSaleInfo() {
        return isNeedSaleInfo;
    }

    public void setIsNeedSaleInfo(int isNeedSaleInfo) {
        this.isNeedSaleInfo = isNeedSaleInfo;
    }

    public int getIsNeedVerifyInform() {
        return isNeedVerifyInform;
    }

    public void setIsNeedVerifyInform(int isNeedVerifyInform) {
        this.isNeedVerifyInform = isNeedVerifyInform;
    }

    public int getIsNewCarInstantInsurance() {
        return isNewCarInstantInsurance;
    }

    public void setIsNewCarInstantInsurance(int isNewCarInstantInsurance) {
        this.isNewCarInstantInsurance = isNewCarInstantInsurance;
    }

    public int getIsOwnerPhone() {
        return isOwnerPhone;
    }

    public void setIsOwnerPhone(int isOwnerPhone) {
        this.isOwnerPhone = isOwnerPhone;
    }

    public int getIsPreCore() {
        return isPreCore;
    }

    public void setIsPreCore(int isPreCore) {
        this.isPreCore = isPreCore;
    }

    public int getIsSupportCiSolo() {
        return isSupportCiSolo;
    }

    public void setIsSupportCiSolo(int isSupportCiSolo) {
        this.isSupportCiSolo = isSupportCiSolo;
    }

    public int getIsTransferFlag() {
        return isTransferFlag;
    }

    public void setIsTransferFlag(int isTransferFlag) {
        this.isTransferFlag = isTransferFlag;
    }

    public int getIsUsedCarInvoiceAmount() {
        return isUsedCarInvoiceAmount;
    }

    public void setIsUsedCarInvoiceAmount(int isUsedCarInvoiceAmount) {
        this.isUsedCarInvoiceAmount = isUsedCarInvoiceAmount;
    }

    public int getIsVehiclePower() {
        return isVehiclePower;
    }

    public void setIsVehiclePower(int isVehiclePower) {
        this.isVehiclePower = isVehiclePower;
    }

    public int getIsVerifyAddress() {
        return isVerifyAddress;
    }

    public void setIsVerifyAddress(int isVerifyAddress) {
        this.isVerifyAddress = isVerifyAddress;
    }

    public int getNewCarReceipt() {
        return newCarReceipt;
    }

    public void setNewCarReceipt(int newCarReceipt) {
        this.newCarReceipt = newCarReceipt;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes to it are
     * seen through this object.
     */
    public List<String> getOperatorRoleLimits() {
        return operatorRoleLimits;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here and in any later parcel write.
     */
    public void setOperatorRoleLimits(List<String> operatorRoleLimits) {
        this.operatorRoleLimits = operatorRoleLimits;
    }

    public List<ProjectBean> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectBean> projects) {
        this.projects = projects;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(changeCSX);
        parcel.writeInt(isAllowChangeDiscount);
        parcel.writeInt(isAllowSplitVerify);
        parcel.writeInt(isCheckAddress);
        parcel.writeInt(isInsuredholderPhone);
        parcel.writeInt(isInsurerPhone);
        parcel.writeInt(isNeedCertifyDate);
        parcel.writeInt(isNeedExhaustScale);
        parcel.writeInt(isNeedInsurePhoneHolder);
        parcel.writeInt(isNeedInsuredPhoneHolder);
        parcel.writeInt(isNeedKnowLoan);
        parcel.writeInt(isNeedOperator);
        parcel.writeInt(isNeedOperatorPhoneHolder);
        parcel.writeInt(isNeedPriceT);
        parcel.writeInt(isNeedSaleInfo);
        parcel.writeInt(isOwnerPhone);
        parcel.writeInt(isSupportCiSolo);
        parcel.writeInt(isVerifyAddress);
        parcel.writeInt(newCarReceipt);
        parcel.writeInt(isNeedIDEffectiveDate);
        parcel.writeInt(isNeedCarCheckStatus);
        parcel.writeInt(isNeedVerifyInform);
        parcel.writeInt(isCheckCarQr);
        parcel.writeInt(isPreCore);
        // Writes the list size first, with -1 standing for a null list, and then each string.
        // createStringArrayList on the read side expects this layout.
        parcel.writeStringList(operatorRoleLimits);
        // Writes the count and then each ProjectBean through its own writeToParcel. This is why
        // the reader has to pass ProjectBean.CREATOR to rebuild the elements.
        parcel.writeTypedList(projects);
        // These seven ints come after the two lists in both directions. A new field has to take
        // the same position on both sides, for example after isUsedCarInvoiceAmount, to keep the
        // sequences matched.
        parcel.writeInt(isTransferFlag);
        parcel.writeInt(isLocalUse);
        parcel.writeInt(isLocalLicense);
        parcel.writeInt(isNeedOfferLocalUseProof);
        parcel.writeInt(isNewCarInstantInsurance);
        parcel.writeInt(isVehiclePower);
        parcel.writeInt(isUsedCarInvoiceAmount);
    }

    /**
     * Leaves every int at 0 and both lists null until setters run. It has to be declared, because
     * the Parcel constructor stops Java from supplying an implicit no-argument one.
     */
    public RuleInfo() {
    }

    /**
     * Reads in exactly the sequence writeToParcel writes. The parcel must be positioned at the
     * start of one RuleInfo's data, as it is when CREATOR.createFromParcel passes it in.
     */
    public RuleInfo(Parcel parcel) {
        changeCSX = parcel.readInt();
        isAllowChangeDiscount = parcel.readInt();
        isAllowSplitVerify = parcel.readInt();
        isCheckAddress = parcel.readInt();
        isInsuredholderPhone = parcel.readInt();
        isInsurerPhone = parcel.readInt();
        isNeedCertifyDate = parcel.readInt();
        isNeedExhaustScale = parcel.readInt();
        isNeedInsurePhoneHolder = parcel.readInt();
        isNeedInsuredPhoneHolder = parcel.readInt();
        isNeedKnowLoan = parcel.readInt();
        isNeedOperator = parcel.readInt();
        isNeedOperatorPhoneHolder = parcel.readInt();
        isNeedPriceT = parcel.readInt();
        isNeedSaleInfo = parcel.readInt();
        isOwnerPhone = parcel.readInt();
        isSupportCiSolo = parcel.readInt();
        isVerifyAddress = parcel.readInt();
        newCarReceipt = parcel.readInt();
        isNeedIDEffectiveDate = parcel.readInt();
        isNeedCarCheckStatus = parcel.readInt();
        isNeedVerifyInform = parcel.readInt();
        isCheckCarQr = parcel.readInt();
        isPreCore = parcel.readInt();
        // Returns null when the writer saw a null list. Otherwise it returns a new ArrayList
        // holding the written strings in their original order.
        operatorRoleLimits = parcel.createStringArrayList();
        // Rebuilds each element with ProjectBean.CREATOR. A list that was null when written comes
        // back as null instead of an empty list.
        projects = parcel.createTypedArrayList(ProjectBean.CREATOR);
        isTransferFlag = parcel.readInt();
        isLocalUse = parcel.readInt();
        isLocalLicense = parcel.readInt();
        isNeedOfferLocalUseProof = parcel.readInt();
        isNewCarInstantInsurance = parcel.readInt();
        isVehiclePower = parcel.readInt();
        isUsedCarInvoiceAmount = parcel.readInt();
    }

}
