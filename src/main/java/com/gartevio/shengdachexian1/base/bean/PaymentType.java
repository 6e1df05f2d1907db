/*
 * Mutable description of one payment method that can be passed between Android components as a
 * Parcelable. It holds eleven strings and two string arrays. writeToParcel writes all thirteen
 * fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them in
 * that same order. Adding, removing or reordering a field means changing both methods identically,
 * or later reads land in the wrong fields.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付方式
 */
public class PaymentType implements Parcelable {
    private String code;
    private String name;
    private String iconUrl;
    private String imgUrl;
    private String listDesc;
    private String extraDesc;
    private String payDesc;
    private String payPlatformDesc;
    /**
     * The two arrays are held by reference: setters keep the caller's array and getters return the
     * same one, so writing into a returned array changes this bean.
     */
    private String[] payPlatformIcons;
    private String[] headerBGColors;
    private String sharePlatform;
    private String showType;
    private String specialRhetoric;

    public PaymentType() {
    }

    /**
     * Arrays are read with createStringArray to match writeStringArray on the writing side. Mixing
     * a single-string read with an array write would misalign every later field.
     */
    protected PaymentType(Parcel in) {
        code = in.readString();
        name = in.readString();
        iconUrl = in.readString();
        imgUrl = in.readString();
        listDesc = in.readString();
        extraDesc = in.readString();
        payDesc = in.readString();
        payPlatformDesc = in.readString();
        payPlatformIcons = in.createStringArray();
        headerBGColors = in.createStringArray();
        sharePlatform = in.readString();
        showType = in.readString();
        specialRhetoric = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild PaymentType objects; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<PaymentType> CREATOR = new Creator<PaymentType>() {
        @Override
        public PaymentType createFromParcel(Parcel in) {
            return new PaymentType(in);
        }

        @Override
        public PaymentType[] newArray(int size) {
            return new PaymentType[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getListDesc() {
        return listDesc;
    }

    public void setListDesc(String listDesc) {
        this.listDesc = listDesc;
    }

    public String getExtraDesc() {
        return extraDesc;
    }

    public void setExtraDesc(String extraDesc) {
        this.extraDesc = extraDesc;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public String getPayPlatformDesc() {
        return payPlatformDesc;
    }

    public void setPayPlatformDesc(String payPlatformDesc) {
        this.payPlatformDesc = payPlatformDesc;
    }

    public String[] getPayPlatformIcons() {
        return payPlatformIcons;
    }

    public void setPayPlatformIcons(String[] payPlatformIcons) {
        this.payPlatformIcons = payPlatformIcons;
    }

    public String[] getHeaderBGColors() {
        return headerBGColors;
    }

    public void setHeaderBGColors(String[] headerBGColors) {
        this.headerBGColors = headerBGColors;
    }

    public String getSharePlatform() {
        return sharePlatform;
    }

    public void setSharePlatform(String sharePlatform) {
        this.sharePlatform = sharePlatform;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getSpecialRhetoric() {
        return specialRhetoric;
    }

    public void setSpecialRhetoric(String specialRhetoric) {
        this.specialRhetoric = specialRhetoric;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below is the wire layout for this Parcel, with code first and specialRhetoric
        // last.
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeString(imgUrl);
        dest.writeString(listDesc);
        dest.writeString(extraDesc);
        dest.writeString(payDesc);
        dest.writeString(payPlatformDesc);
        // Both arrays sit between payPlatformDesc and sharePlatform here and in the reading
        // constructor, and that position must match.
        dest.writeStringArray(payPlatformIcons);
        dest.writeStringArray(headerBGColors);
        dest.writeString(sharePlatform);
        dest.writeString(showType);
        dest.writeString(specialRhetoric);
    }
}
