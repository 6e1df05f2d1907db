/*
 * Parcelable, cloneable record of an insurance company together with selection state. It holds
 * codes, names, a logo, repair codes, several flags and a list of AccountAndCodeBean accounts. The
 * Parcel constructor reads the eighteen fields in the same order and with the same types that
 * writeToParcel writes them. Any change must be made at the same position in both methods, or
 * later fields are read from the wrong bytes. clone makes a shallow copy, so the copy and the
 * original share one accountList.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 保险公司及其出单账号
 */
public class BXCompany implements Cloneable, Parcelable {
    private int id;
    private String insCode;
    private String insName;
    private String companyLogo;
    private String ad;
    private int priority;
    private String jigouName; //机构名称
    private String chuDanNum; //出单账号
    private String repairCode;
    private String repairName;
    /**
     * repairCode_ and repairName_ form a second pair, stored and parceled separately from
     * repairCode and repairName.
     */
    private String repairCode_;
    private String repairName_;
    private String changeCSX; //续保报价显示修改车损
    private int newCarReceipt; //新车购置发票是否必选
    /**
     * selectIndex, showAcountList and companySelect hold selection state. They are parceled too,
     * so they survive being passed through a Bundle.
     */
    private int selectIndex;
    private boolean showAcountList;
    private boolean companySelect;
    private List<AccountAndCodeBean> accountList;

    public BXCompany() {
    }

    protected BXCompany(Parcel in) {
        id = in.readInt();
        insCode = in.readString();
        insName = in.readString();
        companyLogo = in.readString();
        ad = in.readString();
        priority = in.readInt();
        jigouName = in.readString();
        chuDanNum = in.readString();
        repairCode = in.readString();
        repairName = in.readString();
        repairCode_ = in.readString();
        repairName_ = in.readString();
        changeCSX = in.readString();
        newCarReceipt = in.readInt();
        selectIndex = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        showAcountList = in.readByte() != 0;
        companySelect = in.readByte() != 0;
        // Read last because it is written last. A null accountList comes back null, and each entry
        // is rebuilt through AccountAndCodeBean.CREATOR.
        accountList = in.createTypedArrayList(AccountAndCodeBean.CREATOR);
    }

    public static final Creator<BXCompany> CREATOR = new Creator<BXCompany>() {
        @Override
        public BXCompany createFromParcel(Parcel in) {
            return new BXCompany(in);
        }

        @Override
        public BXCompany[] newArray(int size) {
            return new BXCompany[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInsCode() {
        return insCode;
    }

    public void setInsCode(String insCode) {
        this.insCode = insCode;
    }

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getJigouName() {
        return jigouName;
    }

    public void setJigouName(String jigouName) {
        this.jigouName = jigouName;
    }

    public String getChuDanNum() {
        return chuDanNum;
    }

    public void setChuDanNum(String chuDanNum) {
        this.chuDanNum = chuDanNum;
    }

    public String getRepairCode() {
        return repairCode;
    }

    public void setRepairCode(String repairCode) {
        this.repairCode = repairCode;
    }

    public String getRepairName() {
        return repairName;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public String getRepairCode_() {
        return repairCode_;
    }

    public void setRepairCode_(String repairCode_) {
        this.repairCode_ = repairCode_;
    }

    public String getRepairName_() {
        return repairName_;
    }

    public void setRepairName_(String repairName_) {
        this.repairName_ = repairName_;
    }

    public String getChangeCSX() {
        return changeCSX;
    }

    public void setChangeCSX(String changeCSX) {
        this.changeCSX = changeCSX;
    }

    public int getNewCarReceipt() {
        return newCarReceipt;
    }

    public void setNewCarReceipt(int newCarReceipt) {
        this.newCarReceipt = newCarReceipt;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public boolean isShowAcountList() {
        return showAcountList;
    }

    public void setShowAcountList(boolean showAcountList) {
        this.showAcountList = showAcountList;
    }

    public boolean isCompanySelect() {
        return companySelect;
    }

    public void setCompanySelect(boolean companySelect) {
        this.companySelect = companySelect;
    }

    public List<AccountAndCodeBean> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AccountAndCodeBean> accountList) {
        this.accountList = accountList;
    }

    @Override
    public BXCompany clone() {
        try {
            // Object.clone copies each field as it is. The ints and booleans become independent,
            // but the clone holds the same accountList object, so adding an account to the clone's
            // list also changes the original's.
            return (BXCompany) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable. Wrapping the exception in
            // AssertionError spares callers from catching a checked exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(insCode);
        dest.writeString(insName);
        dest.writeString(companyLogo);
        dest.writeString(ad);
        dest.writeInt(priority);
        dest.writeString(jigouName);
        dest.writeString(chuDanNum);
        dest.writeString(repairCode);
        dest.writeString(repairName);
        dest.writeString(repairCode_);
        dest.writeString(repairName_);
        dest.writeString(changeCSX);
        dest.writeInt(newCarReceipt);
        dest.writeInt(selectIndex);
        dest.writeByte((byte) (showAcountList ? 1 : 0));
        dest.writeByte((byte) (companySelect ? 1 : 0));
        dest.writeTypedList(accountList);
    }
}
