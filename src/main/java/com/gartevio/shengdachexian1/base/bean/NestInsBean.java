/*
 * Holds one insurance item that may carry nested child items of the same type. Its code, name,
 * amounts, premium, display titles and total are strings, and sortNo is an int. getItemCount and
 * getItem flatten a node and its direct children into one position-indexed sequence, with the node
 * itself first. The whole tree can be passed as a Parcelable, and each child list is written
 * recursively through the same CREATOR.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NestInsBean implements Parcelable {

    private String amount;
    /**
     * Null means no children, and getItemCount then reports 1.
     */
    private List<NestInsBean> childrens;
    private String insCode;
    private String insName;
    private String modelCode;
    private String premium;
    private String showAmount;
    private String showModel;
    private String showAmountTitle;
    private String showPremiumTitle;
    private int sortNo;
    private String total;

    public String getAmount() {
        return amount;
    }

    public List<NestInsBean> getChildrens() {
        return childrens;
    }

    public String getInsCode() {
        return insCode;
    }

    public String getInsName() {
        return insName;
    }

    /**
     * Position 0 returns this node and position n returns child n-1, so with three children
     * getItem(3) returns childrens.get(2). Only direct children are reached, not their own
     * children. Positions must stay below getItemCount, and any position above 0 with a null child
     * list throws NullPointerException.
     */
    public Object getItem(int position) {
        return position == 0 ? this : getChildrens().get(position - 1);
    }

    /**
     * Counts one slot for the node plus one per child: three children give 4, while a null list or
     * an empty list gives 1.
     */
    public int getItemCount() {
        return getChildrens() == null ? 1 : getChildrens().size() + 1;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getPremium() {
        return premium;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public String getShowAmountTitle() {
        return showAmountTitle;
    }

    public String getShowModel() {
        return showModel;
    }

    public String getShowPremiumTitle() {
        return showPremiumTitle;
    }

    public int getSortNo() {
        return sortNo;
    }

    public String getTotal() {
        return total;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChildrens(List<NestInsBean> childrens) {
        this.childrens = childrens;
    }

    public void setInsCode(String insCode) {
        this.insCode = insCode;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    public void setShowAmountTitle(String showAmountTitle) {
        this.showAmountTitle = showAmountTitle;
    }

    public void setShowModel(String showModel) {
        this.showModel = showModel;
    }

    public void setShowPremiumTitle(String showPremiumTitle) {
        this.showPremiumTitle = showPremiumTitle;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads amount, then the child list, then the remaining fields, matching writeToParcel. Each
     * child is rebuilt by this same constructor through CREATOR.
     */
    public NestInsBean(Parcel source){
        this.amount=source.readString();
        this.childrens = source.createTypedArrayList(NestInsBean.CREATOR);
        this.insCode=source.readString();
        this.insName=source.readString();
        this.modelCode=source.readString();
        this.premium=source.readString();
        this.showAmount=source.readString();
        this.showModel=source.readString();
        this.showAmountTitle=source.readString();
        this.showPremiumTitle=source.readString();
        this.sortNo=source.readInt();
        this.total=source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        // Each child writes its own children in turn, so the recursion ends at nodes whose list is
        // null or empty.
        dest.writeTypedList(this.childrens);
        dest.writeString(this.insCode);
        dest.writeString(this.insName);
        dest.writeString(this.modelCode);
        dest.writeString(this.premium);
        dest.writeString(this.showAmount);
        dest.writeString(this.showModel);
        dest.writeString(this.showAmountTitle);
        dest.writeString(this.showPremiumTitle);
        dest.writeInt(this.sortNo);
        dest.writeString(this.total);
    }

    public static final Parcelable.Creator<NestInsBean> CREATOR = new Parcelable.Creator<NestInsBean>() {
        @Override
        public NestInsBean createFromParcel(Parcel source) {
            return new NestInsBean(source);
        }

        @Override
        public NestInsBean[] newArray(int size) {
            return new NestInsBean[size];
        }
    };

}
