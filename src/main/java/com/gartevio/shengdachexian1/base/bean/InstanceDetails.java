/*
 * Describes one coverage line by an int type and seven strings, and moves between Android
 * components as a Parcelable. writeToParcel writes type with writeInt and then insCode, insName,
 * amount, premium, modelCode, showAmount and showModel with writeString; the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order. amount and premium are kept as
 * strings, so no arithmetic or range check happens here, and showAmount and showModel are separate
 * from amount and modelCode.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 险种明细
 */
public class InstanceDetails implements Parcelable {
    private int type; //3-非车
    private String insCode;
    private String insName;
    private String amount;
    private String premium;
    private String modelCode;
    private String showAmount;
    private String showModel;

    public InstanceDetails() {
    }

    /**
     * type is read first with readInt because it was written first with writeInt; reading it as a
     * string, or in another position, would shift every later field.
     */
    protected InstanceDetails(Parcel in) {
        type = in.readInt();
        insCode = in.readString();
        insName = in.readString();
        amount = in.readString();
        premium = in.readString();
        modelCode = in.readString();
        showAmount = in.readString();
        showModel = in.readString();
    }

    public static final Creator<InstanceDetails> CREATOR = new Creator<InstanceDetails>() {
        @Override
        public InstanceDetails createFromParcel(Parcel in) {
            return new InstanceDetails(in);
        }

        @Override
        public InstanceDetails[] newArray(int size) {
            return new InstanceDetails[size];
        }
    };

    /**
     * Defaults to 0 when never set, which is distinct from the 3 the field comment names.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    public String getShowModel() {
        return showModel;
    }

    public void setShowModel(String showModel) {
        this.showModel = showModel;
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(insCode);
        dest.writeString(insName);
        dest.writeString(amount);
        dest.writeString(premium);
        dest.writeString(modelCode);
        dest.writeString(showAmount);
        dest.writeString(showModel);
    }
}
