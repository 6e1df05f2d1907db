/*
 * Parcelable model of an insurance account: its agency name, its list of RepairBean codes, usage
 * rules, a selection flag, and the code and name chosen locally. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR rebuilds instances through
 * that constructor. clone produces a partial copy that carries only the account identity and the
 * chosen code.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AccountAndCodeBean implements Parcelable {

    /**
     * 账户号
     */
    private String insAccount;

    /**
     * 账户对应的机构名称
     */
    private String agencyName;

    public String getAgencyName() {
        return agencyName;
    }

    public String getInsAccount() {
        return insAccount;
    }

    /**
     * 码列表
     */
    private List<RepairBean> repairList;

    /**
     * 使用规则
     */
    private String usingRules;

    /**
     * 账号是否被选择
     */
    private boolean accountSelect;

    /**
     * 本地选择的码
     */
    private String repairCode_ = "";
    /**
     * The locally chosen code and name default to empty strings rather than null until they are
     * set.
     */
    private String repairName_ = "";

    public String getRepairCode_() {
        return repairCode_;
    }

    public List<RepairBean> getRepairList() {
        return repairList;
    }

    public String getRepairName_() {
        return repairName_;
    }

    public AccountAndCodeBean() {
    }

    public boolean isAccountSelect() {
        return accountSelect;
    }

    public String getUsingRules() {
        return usingRules;
    }

    public void setAccountSelect(boolean accountSelect) {
        this.accountSelect = accountSelect;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setInsAccount(String insAccount) {
        this.insAccount = insAccount;
    }

    public void setRepairCode_(String repairCode_) {
        this.repairCode_ = repairCode_;
    }

    public void setRepairList(List<RepairBean> repairList) {
        this.repairList = repairList;
    }

    public void setRepairName_(String repairName_) {
        this.repairName_ = repairName_;
    }

    public void setUsingRules(String usingRules) {
        this.usingRules = usingRules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.insAccount);
        dest.writeString(agencyName);
        // The list is written as a typed list and read back with RepairBean.CREATOR. Both sides
        // must keep this order: account, agency, list, rules, flag, code, name.
        dest.writeTypedList(this.repairList);
        dest.writeString(this.usingRules);
        // The selection flag is stored as byte 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.accountSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.repairCode_);
        dest.writeString(this.repairName_);
    }

    @Override
    public AccountAndCodeBean clone() {
        // Copies only the account, the agency name and the chosen code and name. In the copy,
        // repairList and usingRules stay null and accountSelect stays false. It builds a new
        // object instead of calling Object.clone.
        AccountAndCodeBean bean = new AccountAndCodeBean();
        bean.setInsAccount(insAccount);
        bean.setAgencyName(agencyName);
        bean.setRepairName_(repairName_);
        bean.setRepairCode_(repairCode_);
        return bean;
    }

    public AccountAndCodeBean(Parcel in) {
        this.insAccount = in.readString();
        this.agencyName = in.readString();
        this.repairList = in.createTypedArrayList(RepairBean.CREATOR);
        this.usingRules = in.readString();
        this.accountSelect = in.readByte() != 0;
        this.repairCode_ = in.readString();
        this.repairName_ = in.readString();
    }

    public static final Creator<AccountAndCodeBean> CREATOR = new Creator<AccountAndCodeBean>() {
        @Override
        public AccountAndCodeBean createFromParcel(Parcel source) {
            return new AccountAndCodeBean(source);
        }

        @Override
        public AccountAndCodeBean[] newArray(int size) {
            return new AccountAndCodeBean[size];
        }
    };
}
