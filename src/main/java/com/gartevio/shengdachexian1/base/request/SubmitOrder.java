/*
 * Holds one submission's data: vehicle, owner and tax details, policy start and end times, insurer
 * choices, people and non-insurance items. It can travel between Android components as a
 * Parcelable. Callers fill it through setters, and getters hand the stored references back
 * unchanged. The Parcel constructor must read fields in exactly the order and with exactly the
 * types that writeToParcel writes them, because a Parcel keeps no field names. getCompanyStrings
 * is the only derived value: it builds the list of insurer codes from bxCompanyList, and falls
 * back to the single company string.
 */
package com.gartevio.shengdachexian1.base.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.base.bean.ChargingPileBean;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;
import com.gartevio.shengdachexian1.base.bean.RuleInfo;
import com.gartevio.shengdachexian1.base.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field below is carried by the write and read sequence in writeToParcel and the Parcel
 * constructor. A field that is added to only one of them breaks the round trip for every field
 * that follows it.
 */
public class SubmitOrder implements Parcelable {

    public String getBiEndTime() {
        return biEndTime;
    }

    public String getBiStartTime() {
        return biStartTime;
    }

    public String getBiVerification() {
        return biVerification;
    }

    public String getBiVerificationKey() {
        return biVerificationKey;
    }

    public String getBrandName() {
        return brandName;
    }

    public List<BXCompany> getBxCompanyList() {
        return bxCompanyList;
    }

    public String getCarCheckReason() {
        return carCheckReason;
    }

    public String getCarCheckStatus() {
        return carCheckStatus;
    }

    public String getCarKindCode() {
        return carKindCode;
    }

    public String getCarReceiptDate() {
        return carReceiptDate;
    }

    public String getCarReceiptNo() {
        return carReceiptNo;
    }

    public String getCarUsedType() {
        return carUsedType;
    }

    public String getCertifyDate() {
        return certifyDate;
    }

    public List<ChargingPileBean> getChargingPiles() {
        return chargingPiles;
    }

    public String getCiEndTime() {
        return ciEndTime;
    }

    public String getCiStartTime() {
        return ciStartTime;
    }

    public String getCiVerification() {
        return ciVerification;
    }

    public String getCiVerificationKey() {
        return ciVerificationKey;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public RuleInfo getCompanyInfo() {
        return companyInfo;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Builds a new list of insurer codes on each call. If bxCompanyList has entries, it adds each
     * entry's getInsCode result in list order, keeps duplicates, and ignores company. Otherwise it
     * adds company, but only if company is non-empty. For example, a list with codes A and B gives
     * [A, B] even when company is C. A null or empty list with company C gives [C]. A null list
     * with a null company gives an empty list, never null.
     */
    public List<String> getCompanyStrings() {
        List<String> cs = new ArrayList<>();
        // The list check comes first, so any non-empty bxCompanyList hides the single company
        // field completely. An empty but non-null list falls through to the company branch, just
        // as null does.
        if (getBxCompanyList() != null && getBxCompanyList().size() > 0) {
            for (BXCompany item : getBxCompanyList()) {
                cs.add(item.getInsCode());
            }
        } else if (!TextUtils.isEmpty(getCompany())) {
            cs.add(getCompany());
        }
        // The result is a fresh ArrayList. Callers may change it without touching bxCompanyList or
        // company.
        return cs;
    }

    public String getEnergyFlag() {
        return energyFlag;
    }

    public String getEnergyType() {
        return energyType;
    }

    public String getEngine() {
        return engine;
    }

    public String getEnrollDate() {
        return enrollDate;
    }

    public double getExhaustScale() {
        return exhaustScale;
    }

    public String getHaulage() {
        return haulage;
    }

    public String getInsAccount() {
        return insAccount;
    }

    public List<InstanceDetails> getInsurances() {
        return insurances;
    }

    public int getIsBuyTax() {
        return isBuyTax;
    }

    public int getIsEnquiry() {
        return isEnquiry;
    }

    public int getIsLoanCar() {
        return isLoanCar;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getIsOfferLocalUseProof() {
        return isOfferLocalUseProof;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getLocalLicense() {
        return localLicense;
    }

    public String getLocalUse() {
        return localUse;
    }

    public String getModelCode() {
        return modelCode;
    }

    public int getNewCarInstantInsurance() {
        return newCarInstantInsurance;
    }

    public String getNewCarPrice() {
        return newCarPrice;
    }

    public String getNonEndTime() {
        return nonEndTime;
    }

    public String getNonStartTime() {
        return nonStartTime;
    }

    public List<NoninsBeanJoin> getNonins() {
        return nonins;
    }

    /**
     * A new object returns "" here, from the field initializer. An object rebuilt from a Parcel
     * returns whatever was written, which is null if null was set before writing.
     */
    public String getOrder() {
        return order;
    }

    public double getPreDiscount() {
        return preDiscount;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRepairCode() {
        return repairCode;
    }

    public String getRepairName() {
        return repairName;
    }

    public int getRepeatBuy() {
        return repeatBuy;
    }

    public int getSale4SFlag() {
        return sale4SFlag;
    }

    public String getSaleAreaCode() {
        return saleAreaCode;
    }

    public String getSaleAreaName() {
        return saleAreaName;
    }

    public String getSaleCompanyName() {
        return saleCompanyName;
    }

    public String getTaxDocumentDate() {
        return taxDocumentDate;
    }

    public String getTaxDocumentNumber() {
        return taxDocumentNumber;
    }

    public String getTaxType() {
        return taxType;
    }

    public double getTonCount() {
        return tonCount;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public int getTransferFlag() {
        return transferFlag;
    }

    public int getType() {
        return type;
    }

    public String getUsedCarInvoiceAmount() {
        return usedCarInvoiceAmount;
    }

    public String getUser() {
        return user;
    }

    public List<User> getUsers() {
        return users;
    }

    public String getVehicleKindCode() {
        return vehicleKindCode;
    }

    public String getVehiclePower() {
        return vehiclePower;
    }

    public int getVehicleSeat() {
        return vehicleSeat;
    }

    public String getVerifyInform() {
        return verifyInform;
    }

    public String getVin() {
        return vin;
    }

    public double getWholeWeight() {
        return wholeWeight;
    }

    /**
     * Named without a get prefix because the field itself starts with is. Across a Parcel it
     * travels as a single byte, 1 for true and 0 for false.
     */
    public boolean isPriceComparison() {
        return isPriceComparison;
    }

    public void setBiEndTime(String biEndTime) {
        this.biEndTime = biEndTime;
    }

    public void setBiStartTime(String biStartTime) {
        this.biStartTime = biStartTime;
    }

    public void setBiVerification(String biVerification) {
        this.biVerification = biVerification;
    }

    public void setBiVerificationKey(String biVerificationKey) {
        this.biVerificationKey = biVerificationKey;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getBxCompanyList and getCompanyStrings. A non-empty list here takes priority
     * over company in getCompanyStrings.
     */
    public void setBxCompanyList(List<BXCompany> bxCompanyList) {
        this.bxCompanyList = bxCompanyList;
    }

    public void setCarCheckReason(String carCheckReason) {
        this.carCheckReason = carCheckReason;
    }

    public void setCarCheckStatus(String carCheckStatus) {
        this.carCheckStatus = carCheckStatus;
    }

    public void setCarKindCode(String carKindCode) {
        this.carKindCode = carKindCode;
    }

    public void setCarReceiptDate(String carReceiptDate) {
        this.carReceiptDate = carReceiptDate;
    }

    public void setCarReceiptNo(String carReceiptNo) {
        this.carReceiptNo = carReceiptNo;
    }

    public void setCarUsedType(String carUsedType) {
        this.carUsedType = carUsedType;
    }

    public void setCertifyDate(String certifyDate) {
        this.certifyDate = certifyDate;
    }

    public void setChargingPiles(List<ChargingPileBean> chargingPiles) {
        this.chargingPiles = chargingPiles;
    }

    public void setCiEndTime(String ciEndTime) {
        this.ciEndTime = ciEndTime;
    }

    public void setCiStartTime(String ciStartTime) {
        this.ciStartTime = ciStartTime;
    }

    public void setCiVerification(String ciVerification) {
        this.ciVerification = ciVerification;
    }

    public void setCiVerificationKey(String ciVerificationKey) {
        this.ciVerificationKey = ciVerificationKey;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Only consulted by getCompanyStrings when bxCompanyList is null or empty. An empty or null
     * value then contributes nothing.
     */
    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyInfo(RuleInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEnergyFlag(String energyFlag) {
        this.energyFlag = energyFlag;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setEnrollDate(String enrollDate) {
        this.enrollDate = enrollDate;
    }

    public void setExhaustScale(double exhaustScale) {
        this.exhaustScale = exhaustScale;
    }

    public void setHaulage(String haulage) {
        this.haulage = haulage;
    }

    public void setInsAccount(String insAccount) {
        this.insAccount = insAccount;
    }

    public void setInsurances(List<InstanceDetails> insurances) {
        this.insurances = insurances;
    }

    public void setIsBuyTax(int isBuyTax) {
        this.isBuyTax = isBuyTax;
    }

    public void setIsEnquiry(int isEnquiry) {
        this.isEnquiry = isEnquiry;
    }

    public void setIsLoanCar(int isLoanCar) {
        this.isLoanCar = isLoanCar;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsOfferLocalUseProof(String isOfferLocalUseProof) {
        this.isOfferLocalUseProof = isOfferLocalUseProof;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setLocalLicense(String localLicense) {
        this.localLicense = localLicense;
    }

    public void setLocalUse(String localUse) {
        this.localUse = localUse;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setNewCarInstantInsurance(int newCarInstantInsurance) {
        this.newCarInstantInsurance = newCarInstantInsurance;
    }

    public void setNewCarPrice(String newCarPrice) {
        this.newCarPrice = newCarPrice;
    }

    public void setNonEndTime(String nonEndTime) {
        this.nonEndTime = nonEndTime;
    }

    public void setNonStartTime(String nonStartTime) {
        this.nonStartTime = nonStartTime;
    }

    /**
     * Like the other list setters, this keeps the given reference. Its elements must be
     * NoninsBeanJoin instances, because the Parcel constructor rebuilds them with
     * NoninsBeanJoin.CREATOR.
     */
    public void setNonins(List<NoninsBeanJoin> nonins) {
        this.nonins = nonins;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPreDiscount(double preDiscount) {
        this.preDiscount = preDiscount;
    }

    /**
     * Assigns without this because the parameter name differs from the field name
     * isPriceComparison.
     */
    public void setPriceComparison(boolean priceComparison) {
        isPriceComparison = priceComparison;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRepairCode(String repairCode) {
        this.repairCode = repairCode;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public void setRepeatBuy(int repeatBuy) {
        this.repeatBuy = repeatBuy;
    }

    public void setSale4SFlag(int sale4SFlag) {
        this.sale4SFlag = sale4SFlag;
    }

    public void setSaleAreaCode(String saleAreaCode) {
        this.saleAreaCode = saleAreaCode;
    }

    public void setSaleAreaName(String saleAreaName) {
        this.saleAreaName = saleAreaName;
    }

    public void setSaleCompanyName(String saleCompanyName) {
        this.saleCompanyName = saleCompanyName;
    }

    public void setTaxDocumentDate(String taxDocumentDate) {
        this.taxDocumentDate = taxDocumentDate;
    }

    public void setTaxDocumentNumber(String taxDocumentNumber) {
        this.taxDocumentNumber = taxDocumentNumber;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public void setTonCount(double tonCount) {
        this.tonCount = tonCount;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public void setTransferFlag(int transferFlag) {
        this.transferFlag = transferFlag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsedCarInvoiceAmount(String usedCarInvoiceAmount) {
        this.usedCarInvoiceAmount = usedCarInvoiceAmount;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public void setVehicleKindCode(String vehicleKindCode) {
        this.vehicleKindCode = vehicleKindCode;
    }

    public void setVehiclePower(String vehiclePower) {
        this.vehiclePower = vehiclePower;
    }

    public void setVehicleSeat(int vehicleSeat) {
        this.vehicleSeat = vehicleSeat;
    }

    public void setVerifyInform(String verifyInform) {
        this.verifyInform = verifyInform;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWholeWeight(double wholeWeight) {
        this.wholeWeight = wholeWeight;
    }

    /**
     * Although declared here, type is the fourth value in the Parcel, written right after
     * licenseNo and read back at the same position.
     */
    private int type;

    /**
     * Kept as a single string, separate from the users list. The two travel as different Parcel
     * entries.
     */
    private String user;                 //业务员

    private String vin;

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a SubmitOrder
     * from a Parcel. createFromParcel hands all the work to the Parcel constructor, and newArray
     * only allocates an empty array of the given size for typed-array reads.
     */
    public static final Creator<SubmitOrder> CREATOR = new Creator<SubmitOrder>() {
        @Override
        public SubmitOrder createFromParcel(Parcel in) {
            return new SubmitOrder(in);
        }

        @Override
        public SubmitOrder[] newArray(int size) {
            return new SubmitOrder[size];
        }
    };

    /**
     * The order of these calls is the wire format. The Parcel constructor reads the same sequence
     * back: same order, same primitive type for each slot. For example, if licenseNo and type were
     * swapped here but not there, readString would consume the int's bytes, and every later field
     * would be misread.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // isBuyTax and isNew lead the sequence as ints, so they must also be the first two readInt
        // calls in the constructor.
        parcel.writeInt(isBuyTax);
        parcel.writeInt(isNew);
        parcel.writeString(licenseNo);
        parcel.writeInt(type);
        parcel.writeString(company);
        parcel.writeString(companyName);
        parcel.writeString(user);
        parcel.writeString(carKindCode);
        parcel.writeString(brandName);
        parcel.writeString(engine);
        parcel.writeString(enrollDate);
        parcel.writeString(vin);
        parcel.writeString(modelCode);
        parcel.writeString(carUsedType);
        parcel.writeString(transferDate);
        // writeTypedList stores a length and then each element's own writeToParcel output. A null
        // list is encoded with length -1, which createTypedArrayList turns back into null rather
        // than an empty list.
        parcel.writeTypedList(insurances);
        parcel.writeTypedList(users);
        parcel.writeString(ciStartTime);
        parcel.writeString(ciEndTime);
        parcel.writeString(biStartTime);
        parcel.writeString(biEndTime);
        parcel.writeInt(isEnquiry);
        parcel.writeInt(vehicleSeat);
        // Doubles are written with writeDouble and read with readDouble. Mixing in writeFloat or
        // readInt at this slot would shift every byte that follows.
        parcel.writeDouble(exhaustScale);
        parcel.writeString(repairCode);
        parcel.writeString(repairName);
        parcel.writeString(carReceiptDate);
        parcel.writeString(carReceiptNo);
        parcel.writeString(insAccount);
        parcel.writeString(vehicleKindCode);
        parcel.writeDouble(wholeWeight);
        parcel.writeInt(isLoanCar);
        parcel.writeTypedList(nonins);
        parcel.writeString(taxDocumentNumber);
        parcel.writeString(taxDocumentDate);
        parcel.writeString(order);
        parcel.writeString(ciVerification);
        parcel.writeString(biVerification);
        parcel.writeString(ciVerificationKey);
        parcel.writeString(biVerificationKey);
        parcel.writeInt(repeatBuy);
        parcel.writeDouble(preDiscount);
        parcel.writeString(city);
        parcel.writeString(newCarPrice);
        parcel.writeString(haulage);
        parcel.writeDouble(tonCount);
        parcel.writeInt(sale4SFlag);
        parcel.writeString(saleAreaCode);
        parcel.writeString(saleAreaName);
        parcel.writeString(saleCompanyName);
        parcel.writeTypedList(bxCompanyList);
        // A boolean has no write call of its own in this sequence, so it is stored as the byte 1
        // or 0. The reader treats any non-zero byte as true.
        parcel.writeByte((byte) (isPriceComparison ? 1 : 0));
        parcel.writeString(certifyDate);
        parcel.writeTypedList(chargingPiles);
        parcel.writeString(energyType);
        parcel.writeString(energyFlag);
        parcel.writeString(carCheckStatus);
        parcel.writeString(carCheckReason);
        parcel.writeString(verifyInform);
        parcel.writeString(taxType);
        parcel.writeString(projectCode);
        parcel.writeString(projectName);
        // writeParcelable records the object's class name before its content, or a null marker
        // when companyInfo is null, and passes the flags on. The constructor needs a class loader
        // that can resolve RuleInfo to read it back.
        parcel.writeParcelable(companyInfo, i);
        parcel.writeInt(transferFlag);
        parcel.writeString(localUse);
        parcel.writeString(localLicense);
        parcel.writeString(isOfferLocalUseProof);
        parcel.writeInt(newCarInstantInsurance);
        parcel.writeString(nonStartTime);
        parcel.writeString(nonEndTime);
        parcel.writeString(vehiclePower);
        // This is the last value in the sequence. A new field is easiest to add after it, with the
        // matching read added after usedCarInvoiceAmount in the constructor, so existing positions
        // stay unchanged.
        parcel.writeString(usedCarInvoiceAmount);
    }

    /**
     * Zero tells Android that this object's own flattened form holds no special objects such as
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    private int isBuyTax; //是否购买车船使用税：0-不购买，1-购买
    private int isNew;
    private String licenseNo;
    private String company;
    private String companyName;
    private String carKindCode;
    private String brandName;
    private String engine;
    private String enrollDate;
    private String modelCode;
    private String carUsedType;

    /**
     * Leaves every field at its declared default. order, nonStartTime and nonEndTime are "",
     * repeatBuy is 0, other numbers are 0, isPriceComparison is false, and all lists and other
     * references are null. So list getters on a new object return null until a setter is called.
     */
    public SubmitOrder() {
    }
    private String transferDate;         //过户日期 yyyy-MM-dd
    private List<InstanceDetails> insurances;

    private double exhaustScale;    //排量

    private String ciStartTime;
    private String ciEndTime;
    private String biStartTime;
    private String biEndTime;
    private int isEnquiry;
    private int vehicleSeat;
    private String repairCode;
    private String repairName;
    /**
     * The explicit 0 matches Java's default for int. Parcel unpacking replaces it with the value
     * that was written.
     */
    private int repeatBuy = 0;
    private String city;
    private String newCarPrice;
    private String haulage;
    private double tonCount;
    private int sale4SFlag;
    private String saleAreaCode;
    private String saleAreaName;
    private String saleCompanyName;

    private double wholeWeight;         //整备质量
    private String vehicleKindCode;
    private int isLoanCar;
    private List<NoninsBeanJoin> nonins;
    private String taxDocumentNumber;
    private String taxDocumentDate;
    private double preDiscount;

    private String carReceiptDate;
    private String carReceiptNo;
    private String insAccount;

    private List<User> users;
    private String ciVerification;
    private String biVerification;
    private String ciVerificationKey;
    private String biVerificationKey;
    /**
     * Starts as "" so a newly built object never returns null from getOrder. The Parcel
     * constructor overwrites it, though, and can set it to null.
     */
    private String order = "";
    private List<BXCompany> bxCompanyList;
    private boolean isPriceComparison;

    private String certifyDate;
    private List<ChargingPileBean> chargingPiles;

    private String energyType; //能源种类
    private String energyFlag; //车辆性质，政策过户车的地方是填表当天的日期，其他车填写能源种类的编码
    private String carCheckStatus;
    private String carCheckReason;
    private String verifyInform;
    private String taxType;
    private String projectCode;
    private String projectName;
    private RuleInfo companyInfo;
    private int transferFlag;           //过户标识：0- 没有过户 1- 有过户  默认值：0
    private String localUse;            //地方用途
    private String localLicense;        //地方牌照
    private String isOfferLocalUseProof;    //是否提供地方用车证明: 0-否 1-是
    private int newCarInstantInsurance; //新车即时投保
    /**
     * Both non-insurance time fields start as "" rather than null on a fresh object. Their Parcel
     * reads come last except for vehiclePower and usedCarInvoiceAmount.
     */
    private String nonStartTime="";
    private String nonEndTime="";

    private String vehiclePower;        //电车电瓶租赁信息 0-自有，1-租赁
    private String usedCarInvoiceAmount;//中古车发票金额

    /**
     * Field initializers such as order = "" run before this body, and each read then replaces
     * them. The reads consume the Parcel strictly in sequence and must mirror writeToParcel one to
     * one, including each slot's type. A missing or extra read shifts every later value; for
     * example, dropping the repairCode read would put repairName's text into repairCode.
     */
    public SubmitOrder(Parcel in) {
        isBuyTax = in.readInt();
        isNew = in.readInt();
        licenseNo = in.readString();
        type = in.readInt();
        company = in.readString();
        companyName = in.readString();
        user = in.readString();
        carKindCode = in.readString();
        brandName = in.readString();
        engine = in.readString();
        enrollDate = in.readString();
        vin = in.readString();
        modelCode = in.readString();
        carUsedType = in.readString();
        transferDate = in.readString();
        // createTypedArrayList returns a new ArrayList built with the element type's CREATOR, or
        // null if a null list was written. The CREATOR used here must match the type that was
        // written at the same position.
        insurances = in.createTypedArrayList(InstanceDetails.CREATOR);
        users = in.createTypedArrayList(User.CREATOR);
        ciStartTime = in.readString();
        ciEndTime = in.readString();
        biStartTime = in.readString();
        biEndTime = in.readString();
        isEnquiry = in.readInt();
        vehicleSeat = in.readInt();
        exhaustScale = in.readDouble();
        repairCode = in.readString();
        repairName = in.readString();
        carReceiptDate = in.readString();
        carReceiptNo = in.readString();
        insAccount = in.readString();
        vehicleKindCode = in.readString();
        wholeWeight = in.readDouble();
        isLoanCar = in.readInt();
        // Reads the same slot that writeTypedList(nonins) filled. After unpacking, a null list
        // stays null, and getNonins callers must allow for that.
        nonins = in.createTypedArrayList(NoninsBeanJoin.CREATOR);
        taxDocumentNumber = in.readString();
        taxDocumentDate = in.readString();
        order = in.readString();
        ciVerification = in.readString();
        biVerification = in.readString();
        ciVerificationKey = in.readString();
        biVerificationKey = in.readString();
        repeatBuy = in.readInt();
        preDiscount = in.readDouble();
        city = in.readString();
        newCarPrice = in.readString();
        haulage = in.readString();
        tonCount = in.readDouble();
        sale4SFlag = in.readInt();
        saleAreaCode = in.readString();
        saleAreaName = in.readString();
        saleCompanyName = in.readString();
        bxCompanyList = in.createTypedArrayList(BXCompany.CREATOR);
        // This reverses the 1/0 byte written for isPriceComparison. Any non-zero byte gives true.
        isPriceComparison = in.readByte() != 0;
        certifyDate = in.readString();
        chargingPiles = in.createTypedArrayList(ChargingPileBean.CREATOR);
        energyType = in.readString();
        energyFlag = in.readString();
        carCheckStatus = in.readString();
        carCheckReason = in.readString();
        verifyInform = in.readString();
        taxType = in.readString();
        projectCode = in.readString();
        projectName = in.readString();
        // The RuleInfo class loader lets readParcelable resolve the class name stored by
        // writeParcelable. If null was written, companyInfo becomes null.
        companyInfo = in.readParcelable(RuleInfo.class.getClassLoader());
        transferFlag = in.readInt();
        localUse = in.readString();
        localLicense = in.readString();
        isOfferLocalUseProof = in.readString();
        newCarInstantInsurance = in.readInt();
        nonStartTime = in.readString();
        nonEndTime = in.readString();
        vehiclePower = in.readString();
        // This is the final read and must stay paired with the final write in writeToParcel. Any
        // bytes left unread after it would belong to whatever the caller stored next in the same
        // Parcel.
        usedCarInvoiceAmount = in.readString();
    }
}
