/*
 * Holds profile, session and configuration values from a server reply and lets them be passed
 * between Android components as a Parcelable. The values live in public fields that also have
 * getters and setters, so callers can read or change them either way. The Parcel constructor and
 * writeToParcel copy every field plus the inherited desc and code. These two methods must agree in
 * order and type, because Parcel data is read back by position only. CREATOR ties the two together
 * for Android's unmarshalling.
 */
package com.gartevio.shengdachexian1.base.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.BXCompany;

import java.util.List;

/**
 * Implementing Parcelable lets an instance be placed in an Intent or Bundle and rebuilt on the
 * other side through CREATOR.
 */
public class LoginResponse extends APIResponse implements Parcelable {

    //手机
    public String tel;
    //昵称
    public String nick;
    //总公司
    public String boss;
    public String address;
    public String city;
    public String token;
    public String salesPhone;
    /**
     * utype and userType are two distinct int fields, each parcelled on its own. This class never
     * derives one from the other.
     */
    public int utype;
    public int userType;
    public int biDays;
    public int ciDays;
    /**
     * Flag fields like this are plain ints that default to 0 when never set. No range is enforced,
     * so any int value is kept as given.
     */
    public int isSignature;
    public int isVipSystem;//是否是代理机构
    /**
     * IsNeedAutoService
     * 是否需要客服接单（有些渠道需要核保、出单员）
     */
    public int isNeedAutoService;
    /**
     * 用户是否为外部审核人员
     * 是:1
     * 否:0(默认给0)
     */
    public int isExternalAuditUser;

    /**
     * 日志登录标识
     */
    public String loginIdentifier;
    /**
     * 默认时间初始值
     * 0为本年1月1日至本日
     * 1为12月1日至本日
     * 2为1月1日至12月31日
     */
    public int defaultStartTime;
    //展车身份证
    public String idCard;
    //车辆是否审核，1审核  0不审核
    public int isVerify;
    //证件识别类型（不为:代表可识别）
    public String appRecognitionType;
    /**
     * getCompanies and setCompanies share this list reference with callers. Only parcelling
     * creates a new list with new BXCompany objects.
     */
    public List<BXCompany> companies;
    //系统弹窗频率
    public int popFrequency;
    //系统比较数量()
    public int compareNumber;
    //默认邮箱
    public String defaultEmail;
    //非标险头部标题
    public String nonTitle;
    public String channelCode;

    public String getAddress() {
        return address;
    }

    public String getAppRecognitionType() {
        return appRecognitionType;
    }

    /**
     * 核保天数
     */
    public int getBiDays() {
        return biDays;
    }

    public String getBoss() {
        return boss;
    }

    public int getCiDays() {
        return ciDays;
    }

    public String getCity() {
        return city;
    }

    public List<BXCompany> getCompanies() {
        return companies;
    }

    public int getCompareNumber() {
        return compareNumber;
    }

    public String getDefaultEmail() {
        return defaultEmail;
    }

    public int getDefaultStartTime() {
        return defaultStartTime;
    }

    public int getHomeStyle() {
        return homeStyle;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getIsNeedAutoService() {
        return isNeedAutoService;
    }

    public int getIsSignature() {
        return isSignature;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public int getIsVipSystem() {
        return isVipSystem;
    }

    public String getLoginIdentifier() {
        return loginIdentifier;
    }

    public String getNick() {
        return nick;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getNonTitle() {
        return nonTitle;
    }

    public int getPopFrequency() {
        return popFrequency;
    }


    public String getSalesPhone() {
        return salesPhone;
    }

    public String getTel() {
        return tel;
    }

    public String getToken() {
        return token;
    }

    public int getUserType() {
        return userType;
    }

    public int getUtype() {
        return utype;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppRecognitionType(String appRecognitionType) {
        this.appRecognitionType = appRecognitionType;
    }

    public void setBiDays(int biDays) {
        this.biDays = biDays;
    }

    public void setBoss(String boss) {
        this.boss = boss;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCiDays(int ciDays) {
        this.ciDays = ciDays;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanies(List<BXCompany> companies) {
        this.companies = companies;
    }

    public void setCompareNumber(int compareNumber) {
        this.compareNumber = compareNumber;
    }

    public void setDefaultEmail(String defaultEmail) {
        this.defaultEmail = defaultEmail;
    }

    public void setDefaultStartTime(int defaultStartTime) {
        this.defaultStartTime = defaultStartTime;
    }

    public void setHomeStyle(int homeStyle) {
        this.homeStyle = homeStyle;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsNeedAutoService(int isNeedAutoService) {
        this.isNeedAutoService = isNeedAutoService;
    }

    public void setIsSignature(int isSignature) {
        this.isSignature = isSignature;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public void setIsVipSystem(int isVipSystem) {
        this.isVipSystem = isVipSystem;
    }

    public void setLoginIdentifier(String loginIdentifier) {
        this.loginIdentifier = loginIdentifier;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNonTitle(String nonTitle) {
        this.nonTitle = nonTitle;
    }

    public void setPopFrequency(int popFrequency) {
        this.popFrequency = popFrequency;
    }

    public void setSalesPhone(String salesPhone) {
        this.salesPhone = salesPhone;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    /**
     * homeStyle is declared after the accessors but is an ordinary public int. In the Parcel it
     * sits between appRecognitionType and defaultStartTime.
     */
    public int homeStyle;

    public int getIsExternalAuditUser() {
        return isExternalAuditUser;
    }

    public void setIsExternalAuditUser(int isExternalAuditUser) {
        this.isExternalAuditUser = isExternalAuditUser;
    }

    @Override
    public int describeContents() {
        // This returns 0 because no field is a file descriptor, which is the only special content
        // describeContents can report.
        return 0;
    }

    /**
     * 通过parcel解析
     */
    public LoginResponse(Parcel in) {
        // Values are read back in writeToParcel's sequence. For example, biDays and ciDays are the
        // 8th and 9th values, right after token, matching the 8th and 9th writes. Because this
        // constructor is declared, Java supplies no no-argument constructor for the class.
        tel = in.readString();
        nick = in.readString();
        // city is read before address even though address is declared first. Only matching
        // writeToParcel's order matters here.
        city = in.readString();
        address = in.readString();
        boss = in.readString();
        salesPhone = in.readString();
        token = in.readString();
        biDays = in.readInt();
        ciDays = in.readInt();
        // createTypedArrayList uses BXCompany.CREATOR to rebuild each element as a new object in a
        // new ArrayList. It returns null if a null list was written.
        companies = in.createTypedArrayList(BXCompany.CREATOR);
        isSignature = in.readInt();
        userType = in.readInt();
        utype = in.readInt();
        idCard = in.readString();
        isVerify = in.readInt();
        appRecognitionType = in.readString();
        homeStyle = in.readInt();
        defaultStartTime = in.readInt();
        popFrequency = in.readInt();
        compareNumber = in.readInt();
        isVipSystem = in.readInt();
        isNeedAutoService = in.readInt();
        isExternalAuditUser = in.readInt();
        loginIdentifier = in.readString();
        defaultEmail = in.readString();
        nonTitle = in.readString();
        channelCode = in.readString();
        // desc and code come from the APIResponse base and are read last, so the rebuilt object
        // also keeps those base values.
        desc = in.readString();
        code = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //当前类的值写入到dest中
        dest.writeString(tel);
        dest.writeString(nick);
        dest.writeString(city);
        dest.writeString(address);
        dest.writeString(boss);
        dest.writeString(salesPhone);
        dest.writeString(token);
        // Ints and Strings are interleaved, so each write needs a read of the same type at the
        // same position. A single mismatch shifts every later value.
        dest.writeInt(biDays);
        dest.writeInt(ciDays);
        // writeTypedList writes a length of -1 for a null list, which the constructor's
        // createTypedArrayList turns back into null.
        dest.writeTypedList(companies);
        dest.writeInt(isSignature);
        dest.writeInt(userType);
        dest.writeInt(utype);
        dest.writeString(idCard);
        dest.writeInt(isVerify);
        dest.writeString(appRecognitionType);
        dest.writeInt(homeStyle);
        dest.writeInt(defaultStartTime);
        dest.writeInt(popFrequency);
        dest.writeInt(compareNumber);
        dest.writeInt(isVipSystem);
        dest.writeInt(isNeedAutoService);
        dest.writeInt(isExternalAuditUser);
        dest.writeString(loginIdentifier);
        dest.writeString(defaultEmail);
        dest.writeString(nonTitle);
        dest.writeString(channelCode);
        // The base fields go last, after channelCode, matching the last two reads in the
        // constructor. Any new field must be added at the same position in both methods.
        dest.writeString(desc);
        dest.writeString(code);
    }

    /**
     * 提供一个内部用来通过parcel实例化当前类
     */
    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            // Android calls this on the receiving side. It only delegates to the Parcel
            // constructor, which does all the reading.
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            // This returns an array of the requested size with every slot null, which is what
            // Parcelable expects from newArray.
            return new LoginResponse[size];
        }
    };
}
