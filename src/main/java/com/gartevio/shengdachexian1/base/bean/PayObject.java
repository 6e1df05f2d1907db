/*
 * Carries one insurance order's payment details between Android components as a Parcelable: order
 * number, the two amounts, insurer, vehicle and policy data, the offered payment methods with the
 * chosen one, and a user list. Callers either build it with the no-argument constructor and
 * setters, or rebuild it from a Parcel through CREATOR. A Parcel holds values by position, not by
 * name, so writeToParcel and the Parcel constructor must handle the same fields in the same
 * sequence. Nested PaymentType and User objects are flattened and rebuilt through their own
 * CREATORs.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayObject implements Parcelable {
    private String order;
    private String url;
    /**
     * Both amounts are written and read as raw doubles, so no rounding or formatting happens in
     * this class.
     */
    private double baofeiMoney, payMoney;
    /**
     * licenseNo and branName start as empty strings only for objects made with the no-argument
     * constructor. The Parcel constructor overwrites them with whatever was written, and that may
     * be null.
     */
    private String licenseNo = "";
    private String branName = "";

    public double getBaofeiMoney() {
        return baofeiMoney;
    }

    public String getBiStartTime() {
        return biStartTime;
    }

    public String getBiTbPolicyNo() {
        return biTbPolicyNo;
    }

    public String getBranName() {
        return branName;
    }

    public String getCiStartTime() {
        return ciStartTime;
    }

    public String getCiTbPolicyNo() {
        return ciTbPolicyNo;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getIsDirectPay() {
        return isDirectPay;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getOrder() {
        return order;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public int[] getPayTypezhi() {
        return payTypezhi;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public List<User> getUsers() {
        return users;
    }

    /**
     * Leaves every field at its default until the setters run: null, 0, or the two empty strings
     * above.
     */
    public PayObject() {
    }

    private int isDirectPay;//是否可以直接提交付款
    private int type;//保险类型
    private String ciStartTime;
    private String biStartTime;

    /**
     * May be null. writeIntArray and createIntArray carry a null array through the Parcel as null.
     */
    private int[] payTypezhi;//支付方式
    private String payInfo;//支付信息
    private String expiryDate;//车辆到期日期
    private String companyLogo;//保险公司Logo
    private String company;
    private String city;//投保城市
    private List<PaymentType> paymentTypes;//支付方式list
    /**
     * The chosen method is parceled apart from the paymentTypes list. After unparceling it is
     * therefore a separate instance from any equal element of that list, so identity comparisons
     * between them fail.
     */
    private PaymentType paymentType;//选中的支付方式
    private List<User> users;
    private String biTbPolicyNo;
    private String ciTbPolicyNo;


    public void setBaofeiMoney(double baofeiMoney) {
        this.baofeiMoney = baofeiMoney;
    }

    public void setBiStartTime(String biStartTime) {
        this.biStartTime = biStartTime;
    }

    public void setBiTbPolicyNo(String biTbPolicyNo) {
        this.biTbPolicyNo = biTbPolicyNo;
    }

    public void setBranName(String branName) {
        this.branName = branName;
    }

    public void setCiStartTime(String ciStartTime) {
        this.ciStartTime = ciStartTime;
    }

    public void setCiTbPolicyNo(String ciTbPolicyNo) {
        this.ciTbPolicyNo = ciTbPolicyNo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setIsDirectPay(int isDirectPay) {
        this.isDirectPay = isDirectPay;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTypezhi(int[] payTypezhi) {
        this.payTypezhi = payTypezhi;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence differs from the declaration order: company comes right after the two
     * amounts, and url follows branName. A new field must be appended here and read at the same
     * position in the Parcel constructor, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order);
        dest.writeDouble(this.baofeiMoney);
        dest.writeDouble(this.payMoney);
        dest.writeString(this.company);
        dest.writeString(this.licenseNo);
        dest.writeString(this.branName);
        dest.writeString(this.url);
        dest.writeInt(this.isDirectPay);
        dest.writeInt(this.type);
        dest.writeString(this.ciStartTime);
        dest.writeString(this.biStartTime);
        dest.writeIntArray(this.payTypezhi);
        dest.writeString(this.payInfo);
        dest.writeString(this.expiryDate);
        dest.writeString(this.companyLogo);
        dest.writeString(this.city);
        dest.writeTypedList(this.paymentTypes);
        dest.writeParcelable(this.paymentType, flags);
        dest.writeTypedList(this.users);
        dest.writeString(this.biTbPolicyNo);
        dest.writeString(this.ciTbPolicyNo);
    }

    /**
     * Reads back in exactly writeToParcel's sequence. For example, swapping the two readDouble
     * calls would silently exchange baofeiMoney and payMoney without any error.
     */
    public PayObject(Parcel in) {
        this.order = in.readString();
        this.baofeiMoney = in.readDouble();
        this.payMoney = in.readDouble();
        this.company = in.readString();
        this.licenseNo = in.readString();
        this.branName = in.readString();
        this.url = in.readString();
        this.isDirectPay = in.readInt();
        this.type = in.readInt();
        this.ciStartTime = in.readString();
        this.biStartTime = in.readString();
        this.payTypezhi = in.createIntArray();
        this.payInfo = in.readString();
        this.expiryDate = in.readString();
        this.companyLogo = in.readString();
        this.city = in.readString();
        // createTypedArrayList returns null when a null list was written, so paymentTypes and
        // users can be null after unparceling.
        this.paymentTypes = in.createTypedArrayList(PaymentType.CREATOR);
        // readParcelable resolves the class name stored by writeParcelable through the given
        // loader. PaymentType's own class loader can load that class.
        this.paymentType = in.readParcelable(PaymentType.class.getClassLoader());
        this.users = in.createTypedArrayList(User.CREATOR);
        this.biTbPolicyNo = in.readString();
        this.ciTbPolicyNo = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild PayObject instances and arrays of
     * them.
     */
    public static final Creator<PayObject> CREATOR = new Creator<PayObject>() {
        @Override
        public PayObject createFromParcel(Parcel source) {
            return new PayObject(source);
        }

        // Only allocates an array of nulls of the requested size; callers fill the elements.
        @Override
        public PayObject[] newArray(int size) {
            return new PayObject[size];
        }
    };
}
