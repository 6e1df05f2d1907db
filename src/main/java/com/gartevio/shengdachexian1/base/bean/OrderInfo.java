/*
 * Carries one insurance order: plate and VIN, owner and users, insurer code, name and logo, and
 * premiums split into compulsory, commercial, tax and other parts. It also holds policy and
 * application numbers with their validity times, image and file lists, and a set of int switches.
 * It is a Parcelable, so it can be put in an Intent or Bundle. writeToParcel and the Parcel
 * constructor define a positional format that both sides must follow in lockstep, and CREATOR lets
 * the framework call that constructor. All other members are plain accessors with no checks or
 * derived values.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderInfo implements Parcelable {
    /**
     * type is not first in the parcel. It is written tenth, after owner, so its position in
     * writeToParcel matters, not its place here.
     */
    private int type;
    private String order;
    private String licenseNo;              //车牌号
    private String company;                 //公司代码
    private String companyName;                 //公司名字
    private String companyLogo;
    /**
     * The premium fields are independent doubles. Nothing in this class adds ciPremium, biPremium,
     * tax and noninsPremium into premium or payPremium, so callers that need consistent totals
     * must set each one.
     */
    private double premium;
    private double ciPremium;
    private double biPremium;
    private double tax;
    private double noninsPremium;
    private double payPremium;
    private String status;
    private String owner;
    private String createTime;
    /**
     * isBuyTax, isEnquiry and the other int switches below are stored and parcelled as raw ints.
     * This class gives no meaning to particular values and does not range-check them.
     */
    private int isBuyTax; //是否购买车船税
    private int isEnquiry;//是否应报价
    private String branName;
    private String city;//所属地区
    private String payTime;//支付时间
    /**
     * agencyName is declared here but parcelled much later, after verificationExpiryDate in the
     * group written after the user list.
     */
    private String agencyName;

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    /**
     * Only these two policy numbers and remark start as empty strings. Every other string is null
     * on a new OrderInfo, and any of them comes back null from a parcel if null was written.
     */
    private String ciPolicyNo = "";        //交强险单号
    private String biPolicyNo = "";            //商业险单号
    private String ciStartTime;        //交强险单开始时间
    private String ciEndTime;          //交强险结束时间
    private String biStartTime;        //商业险开始时间
    private String biEndTime;          //商业险结束时间
    private String downloadUrl;         //下载保单地址
    private int isIdentityCollect; // 是否被要求身份证采集
    private String remark = ""; // 备注

    private int ownerInsuredType;       //被保人类型
    /**
     * images and uploadedImages share the element type and the same CREATOR, so only their write
     * order tells them apart when unparcelled. Swapping their writes, or their reads, would
     * silently swap the two lists.
     */
    private List<AllClassifyBean> images;
    private List<AllClassifyBean> uploadedImages;
    /**
     * Each list may stay null: writeTypedList and createTypedArrayList carry null through as null,
     * and an empty list comes back as an empty list.
     */
    private List<User> users;
    private String verificationExpiryDate;// 生产码 过期时间
    private List<UploadClassifyBean> files;
    private int allowAfterInvoice; //是否允许后开票
    private int receiptType; //是否需要开票
    private String carKindCode;//车辆种类代码
    private int isSupportBackUpload; //是否支持回退修改
    private String biTbPolicyNo; //商业险投保单号
    private String ciTbPolicyNo;
    private String repairName;
    private String vin;
    private int isNew;//是否是新车
    private int newCarInstantInsurance;//新车是否即时出单
    private String nonStartTime; //非车险起保日期
    private String nonEndTime; //非车险终保日期

    /**
     * Leaves every number at 0 and every list at null, so a bean filled only partly through
     * setters can still be written to a parcel.
     */
    public OrderInfo() {
    }

    public int getAllowAfterInvoice() {
        return allowAfterInvoice;
    }

    public void setAllowAfterInvoice(int allowAfterInvoice) {
        this.allowAfterInvoice = allowAfterInvoice;
    }

    public String getCarKindCode() {
        return carKindCode;
    }

    public void setCarKindCode(String carKindCode) {
        this.carKindCode = carKindCode;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getVerificationExpiryDate() {
        return verificationExpiryDate;
    }

    public void setVerificationExpiryDate(String verificationExpiryDate) {
        this.verificationExpiryDate = verificationExpiryDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getPayPremium() {
        return payPremium;
    }

    public void setPayPremium(double payPremium) {
        this.payPremium = payPremium;
    }

    public double getNoninsPremium() {
        return noninsPremium;
    }

    public void setNoninsPremium(double noninsPremium) {
        this.noninsPremium = noninsPremium;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getBranName() {
        return branName;
    }

    public void setBranName(String branName) {
        this.branName = branName;
    }

    public double getCiPremium() {
        return ciPremium;
    }

    public void setCiPremium(double ciPremium) {
        this.ciPremium = ciPremium;
    }

    public double getBiPremium() {
        return biPremium;
    }

    public void setBiPremium(double biPremium) {
        this.biPremium = biPremium;
    }

    public String getCiPolicyNo() {
        return ciPolicyNo;
    }

    public void setCiPolicyNo(String ciPolicyNo) {
        this.ciPolicyNo = ciPolicyNo;
    }

    public String getBiPolicyNo() {
        return biPolicyNo;
    }

    public void setBiPolicyNo(String biPolicyNo) {
        this.biPolicyNo = biPolicyNo;
    }

    public String getCiStartTime() {
        return ciStartTime;
    }

    public void setCiStartTime(String ciStartTime) {
        this.ciStartTime = ciStartTime;
    }

    public String getCiEndTime() {
        return ciEndTime;
    }

    public void setCiEndTime(String ciEndTime) {
        this.ciEndTime = ciEndTime;
    }

    public String getBiStartTime() {
        return biStartTime;
    }

    public void setBiStartTime(String biStartTime) {
        this.biStartTime = biStartTime;
    }

    public String getBiEndTime() {
        return biEndTime;
    }

    public void setBiEndTime(String biEndTime) {
        this.biEndTime = biEndTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsBuyTax() {
        return isBuyTax;
    }

    public void setIsBuyTax(int isBuyTax) {
        this.isBuyTax = isBuyTax;
    }

    public int getIsEnquiry() {
        return isEnquiry;
    }

    public void setIsEnquiry(int isEnquiry) {
        this.isEnquiry = isEnquiry;
    }

    public int getIsIdentityCollect() {
        return isIdentityCollect;
    }

    public void setIsIdentityCollect(int isIdentityCollect) {
        this.isIdentityCollect = isIdentityCollect;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOwnerInsuredType() {
        return ownerInsuredType;
    }

    public void setOwnerInsuredType(int ownerInsuredType) {
        this.ownerInsuredType = ownerInsuredType;
    }

    public List<AllClassifyBean> getImages() {
        return images;
    }

    public void setImages(List<AllClassifyBean> images) {
        this.images = images;
    }

    public List<AllClassifyBean> getUploadedImages() {
        return uploadedImages;
    }

    public void setUploadedImages(List<AllClassifyBean> uploadedImages) {
        this.uploadedImages = uploadedImages;
    }

    public List<UploadClassifyBean> getFiles() {
        return files;
    }

    public void setFiles(List<UploadClassifyBean> files) {
        this.files = files;
    }

    public int getIsSupportBackUpload() {
        return isSupportBackUpload;
    }

    public void setIsSupportBackUpload(int isSupportBackUpload) {
        this.isSupportBackUpload = isSupportBackUpload;
    }

    public String getBiTbPolicyNo() {
        return biTbPolicyNo;
    }

    public void setBiTbPolicyNo(String biTbPolicyNo) {
        this.biTbPolicyNo = biTbPolicyNo;
    }

    public String getCiTbPolicyNo() {
        return ciTbPolicyNo;
    }

    public void setCiTbPolicyNo(String ciTbPolicyNo) {
        this.ciTbPolicyNo = ciTbPolicyNo;
    }

    public String getRepairName() {
        return repairName;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getNewCarInstantInsurance() {
        return newCarInstantInsurance;
    }

    public void setNewCarInstantInsurance(int newCarInstantInsurance) {
        this.newCarInstantInsurance = newCarInstantInsurance;
    }

    public String getNonStartTime() {
        return nonStartTime;
    }

    public void setNonStartTime(String nonStartTime) {
        this.nonStartTime = nonStartTime;
    }

    public String getNonEndTime() {
        return nonEndTime;
    }

    public void setNonEndTime(String nonEndTime) {
        this.nonEndTime = nonEndTime;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors, and none of the values
        // written below is one.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of writes is the parcel layout and must match the Parcel constructor read
        // for read. For example, the ninth value is owner as a String and the tenth is type as an
        // int. A new field needs its write and its read at the same position on both sides,
        // otherwise every later read shifts and picks up a value of the wrong type.
        dest.writeString(this.order);
        dest.writeString(this.licenseNo);
        dest.writeString(this.company);
        dest.writeString(this.companyName);
        dest.writeString(this.companyLogo);
        dest.writeDouble(this.premium);
        dest.writeDouble(this.payPremium);
        dest.writeString(this.status);
        dest.writeString(this.owner);
        dest.writeInt(this.type);
        dest.writeString(this.branName);
        dest.writeString(this.createTime);
        dest.writeDouble(this.ciPremium);
        dest.writeDouble(this.biPremium);
        dest.writeDouble(this.tax);
        dest.writeDouble(this.noninsPremium);
        dest.writeInt(this.isBuyTax);
        dest.writeInt(this.isEnquiry);
        dest.writeString(this.ciPolicyNo);
        dest.writeString(this.biPolicyNo);
        dest.writeString(this.ciStartTime);
        dest.writeString(this.ciEndTime);
        dest.writeString(this.biStartTime);
        dest.writeString(this.biEndTime);
        dest.writeString(this.downloadUrl);
        dest.writeInt(this.isIdentityCollect);
        dest.writeString(this.remark);
        dest.writeInt(this.ownerInsuredType);
        // Typed lists need each element class to be Parcelable. The matching reads use
        // AllClassifyBean.CREATOR twice, then User.CREATOR, and later UploadClassifyBean.CREATOR,
        // in this same order.
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.uploadedImages);
        dest.writeTypedList(this.users);
        // city, payTime, verificationExpiryDate and agencyName follow the user list here, so the
        // constructor must read them right after it.
        dest.writeString(this.city);
        dest.writeString(this.payTime);
        dest.writeString(this.verificationExpiryDate);
        dest.writeString(this.agencyName);
        dest.writeTypedList(this.files);
        dest.writeInt(this.allowAfterInvoice);
        dest.writeInt(this.receiptType);
        dest.writeString(this.carKindCode);
        dest.writeInt(this.isSupportBackUpload);
        dest.writeString(this.biTbPolicyNo);
        dest.writeString(this.ciTbPolicyNo);
        dest.writeString(this.repairName);
        dest.writeString(this.vin);
        dest.writeInt(this.isNew);
        dest.writeInt(this.newCarInstantInsurance);
        // These two are the last values in the layout. The constructor reads nonStartTime and then
        // nonEndTime after newCarInstantInsurance.
        dest.writeString(this.nonStartTime);
        dest.writeString(this.nonEndTime);
    }

    /**
     * Expects a parcel produced by this class's writeToParcel, positioned where that write began.
     * It has no version or length checks of its own, so a mismatched layout gives shifted values
     * instead of a clear error.
     */
    public OrderInfo(Parcel in) {
        this.order = in.readString();
        this.licenseNo = in.readString();
        this.company = in.readString();
        this.companyName = in.readString();
        this.companyLogo = in.readString();
        this.premium = in.readDouble();
        this.payPremium = in.readDouble();
        this.status = in.readString();
        this.owner = in.readString();
        this.type = in.readInt();
        this.branName = in.readString();
        this.createTime = in.readString();
        this.ciPremium = in.readDouble();
        this.biPremium = in.readDouble();
        this.tax = in.readDouble();
        this.noninsPremium = in.readDouble();
        this.isBuyTax = in.readInt();
        this.isEnquiry = in.readInt();
        this.ciPolicyNo = in.readString();
        this.biPolicyNo = in.readString();
        this.ciStartTime = in.readString();
        this.ciEndTime = in.readString();
        this.biStartTime = in.readString();
        this.biEndTime = in.readString();
        this.downloadUrl = in.readString();
        this.isIdentityCollect = in.readInt();
        this.remark = in.readString();
        this.ownerInsuredType = in.readInt();
        this.images = in.createTypedArrayList(AllClassifyBean.CREATOR);
        this.uploadedImages = in.createTypedArrayList(AllClassifyBean.CREATOR);
        this.users = in.createTypedArrayList(User.CREATOR);
        this.city = in.readString();
        this.payTime = in.readString();
        this.verificationExpiryDate = in.readString();
        this.agencyName = in.readString();
        this.files = in.createTypedArrayList(UploadClassifyBean.CREATOR);
        this.allowAfterInvoice = in.readInt();
        this.receiptType = in.readInt();
        this.carKindCode = in.readString();
        this.isSupportBackUpload = in.readInt();
        this.biTbPolicyNo = in.readString();
        this.ciTbPolicyNo = in.readString();
        this.repairName = in.readString();
        this.vin = in.readString();
        this.isNew = in.readInt();
        this.newCarInstantInsurance = in.readInt();
        this.nonStartTime = in.readString();
        this.nonEndTime = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR when it unparcels an OrderInfo, so it
     * must stay public static final. newArray backs typed-array reads.
     */
    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
