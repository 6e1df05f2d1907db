/*
 * Holds one vehicle insurance application record and lets Android carry it between components as a
 * Parcelable. The record covers prior-year commercial and compulsory insurers, policy numbers,
 * registration and technical data, premiums, sale and tax-invoice details, charging piles,
 * non-vehicle products and proposed start dates. Callers fill and read it through plain getters
 * and setters that neither copy nor validate. The Parcel constructor, reached through CREATOR,
 * rebuilds an instance by reading values in exactly the sequence writeToParcel writes them. The
 * two share no tags or length headers, so that sequence is the whole contract between them.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Description: 投保单 除去报价，唯一码
 **/
public class RenewalBean implements Parcelable {
    /**
     * Public and initialised to an empty string, so other code may change it without the setter.
     * The empty default holds only for the no-argument constructor; the Parcel constructor
     * overwrites it with whatever string was written, null included.
     */
    public String code = "";
    /**
     * Same as code: public, empty by default, and replaced by the parcelled value when rebuilt
     * from a Parcel.
     */
    public String desc = "";
    /**
     * 上年商业险承保公司
     */
    private String lastBiCompanyCode;
    /**
     * Logo and display name that go with lastBiCompanyCode; they are stored as given, and nothing
     * in this class derives one from another.
     */
    private String lastBiCompanyLogo;
    private String lastBiCompany;
    /**
     * 上年交强险承保公司
     */
    private String lastCiCompanyCode;
    /**
     * Logo and name for the prior compulsory-insurance carrier, mirroring the commercial trio
     * above and parcelled right after it.
     */
    private String lastCiCompanyLogo;
    private String lastCiCompany;
    private String licenseNo;
    /**
     * Kept apart from lastCiEndTime below; both are parcelled, and neither is computed from the
     * other in this class.
     */
    private String ciEndTime;
    private String biEndTime;
    private String brandName;
    private String carKindCode;
    private String vehicleKindCode;
    private String biPolicy;//商业险保单号
    private String ciPolicy;//交强险保单号

    private String carUsedType;//车辆使用性质
    private String engine;//发动机号
    private String enrollDate;//注册日期
    private String vin;
    private String transferDate;//过户日期
    private String modelCode;
    private String handlerCode;
    private String channelInfo;
    /**
     * Typed lists are flattened element by element with each element type's CREATOR; a null list
     * survives the round trip as null rather than as an empty list.
     */
    private List<InstanceDetails> insurances;
    private List<User> users;
    /**
     * 交强险费
     */
    private double ciPremium;
    /**
     * Stored as a plain double beside ciPremium and biPremium; no total is computed here, so any
     * sum is left to callers.
     */
    private double tax;
    /**
     * 商业险费
     */
    private double biPremium;

    private int vehicleSeat;//核定载客
    private double exhaustScale;//排量
    private int isOneStep;//是否一步法(1是一步,否则不是)
    private double wholeWeight;//整备质量
    /**
     * Held as a String while the weights and capacities around it are doubles, so callers parse it
     * themselves; haulage below is likewise a String, unlike tonCount.
     */
    private String newCarPrice;//新车购置价

    private String haulage;//吨位


    private String biComCode;//商业险代码
    private String biComCodeDes;//商业险名
    private String ciComCode;//交强险代码
    private String ciComCodeDes;//交强险名

    /**
     * A double, unlike haulage; it is parcelled between ciComCodeDes and carReceiptDate.
     */
    private double tonCount;//核定载质量



    private String carReceiptDate;//车购税发票上的日期
    private String carReceiptNo;//车购税发票号

    //非车险产品
    private List<NoninsBeanJoin> nonins;

    /**
     * companyCode and the time strings that follow start as empty strings only for the no-argument
     * constructor; a Parcel-built instance may hold null in any of them if null was written.
     */
    private String companyCode = "";
    private String lastCiEndTime = "";//交强险到期时间
    private String lastBiEndTime = "";//商业险到期时间
    private String ciStartTime = "";//新保单交强险起期 yyyy-MM-dd
    private String biStartTime = "";//新保单商业险起期 yyyy-MM-dd
    /**
     * Start and end of the non-vehicle product period; though declared here, they are parcelled
     * near the very end, after newCarInstantInsurance, so their slot in the stream does not follow
     * declaration order.
     */
    private String nonStartTime = "";
    private String nonEndTime = "";
    //续保固定标签 1:续保
    private int type;//type == -1 非续保
    //是否贷款车
    private int isLoanCar;
    //增值税发票
    private String taxDocumentNumber;
    //增值税日期
    private String taxDocumentDate;
    //是否是4s店标志位,1是2否
    private int sale4SFlag;
    //销售区域
    private String saleAreaCode;
    private String saleAreaName;
    private String saleCompanyName;
    //合格证日期
    private String certifyDate;
    //充电桩信息
    private List<ChargingPileBean> chargingPiles;
    private String energyType;//能源类型
    /**
     * Kept as a single String; the class neither splits it into the listed codes nor checks it.
     */
    private String energyFlag;//缺失的信息合集 1:车架号 2：能源类型
    private String carCheckReason;//验车原因
    /**
     * Stored as a String although its states are numeric codes, so comparisons must use text
     * values such as "1".
     */
    private String carCheckStatus;//验车状态  0无需验车 1当天验车 2最晚时间验车
    private String verifyInform;//验车通知
    private String taxType;//购税方式
    private String projectCode;//非营业客车项目编码
    private String projectName;//非营业客车项目名称
    /**
     * Integer flag parcelled just before the motorcycle fields; it is 0 after the no-argument
     * constructor.
     */
    private int transferFlag;//是否过户
    //已上牌摩托车标识,3个字段
    private String localUse;
    private String localLicense;
    /**
     * A String, unlike the int flags nearby, so its yes/no value is compared as text.
     */
    private String isOfferLocalUseProof;//是否有地方用车证明
    //新车即时投保
    private int newCarInstantInsurance;

    //新能源三电
    private String vehiclePower;
    //二手车发票金额
    private String usedCarInvoiceAmount;//二手车发票金额

    /**
     * Leaves every list and uninitialised String null and every number 0. Only code, desc,
     * companyCode and the six time strings start as empty strings.
     */
    public RenewalBean() {
    }

    /**
     * Rebuilds an instance by reading each value in the same sequence writeToParcel wrote it:
     * strings with readString, numbers with readInt or readDouble, lists with
     * createTypedArrayList. Nothing labels a value, so inserting, removing or reordering a read
     * without the matching write shifts every later field. For example, reading a double where an
     * int was written misaligns everything after it.
     */
    public RenewalBean(Parcel in) {
        code = in.readString();
        desc = in.readString();
        lastBiCompanyCode = in.readString();
        lastBiCompanyLogo = in.readString();
        lastBiCompany = in.readString();
        lastCiCompanyCode = in.readString();
        lastCiCompanyLogo = in.readString();
        lastCiCompany = in.readString();
        licenseNo = in.readString();
        ciEndTime = in.readString();
        biEndTime = in.readString();
        brandName = in.readString();
        carKindCode = in.readString();
        vehicleKindCode = in.readString();
        biPolicy = in.readString();
        ciPolicy = in.readString();
        carUsedType = in.readString();
        engine = in.readString();
        enrollDate = in.readString();
        vin = in.readString();
        transferDate = in.readString();
        modelCode = in.readString();
        handlerCode = in.readString();
        channelInfo = in.readString();
        // Reads back the list written by writeTypedList; each element is rebuilt by
        // InstanceDetails.CREATOR, and a list written as null comes back as null.
        insurances = in.createTypedArrayList(InstanceDetails.CREATOR);
        users = in.createTypedArrayList(User.CREATOR);
        ciPremium = in.readDouble();
        tax = in.readDouble();
        biPremium = in.readDouble();
        vehicleSeat = in.readInt();
        exhaustScale = in.readDouble();
        isOneStep = in.readInt();
        wholeWeight = in.readDouble();
        newCarPrice = in.readString();
        haulage = in.readString();
        biComCode = in.readString();
        biComCodeDes = in.readString();
        ciComCode = in.readString();
        ciComCodeDes = in.readString();
        tonCount = in.readDouble();
        carReceiptDate = in.readString();
        carReceiptNo = in.readString();
        // Rebuilds the non-vehicle product list with NoninsBeanJoin.CREATOR, in the slot after
        // carReceiptNo that writeToParcel also uses.
        nonins = in.createTypedArrayList(NoninsBeanJoin.CREATOR);
        companyCode = in.readString();
        lastCiEndTime = in.readString();
        lastBiEndTime = in.readString();
        ciStartTime = in.readString();
        biStartTime = in.readString();
        type = in.readInt();
        isLoanCar = in.readInt();
        taxDocumentNumber = in.readString();
        taxDocumentDate = in.readString();
        sale4SFlag = in.readInt();
        saleAreaCode = in.readString();
        saleAreaName = in.readString();
        saleCompanyName = in.readString();
        certifyDate = in.readString();
        // Charging piles come back through ChargingPileBean.CREATOR at the position between
        // certifyDate and energyType.
        chargingPiles = in.createTypedArrayList(ChargingPileBean.CREATOR);
        energyType = in.readString();
        energyFlag = in.readString();
        carCheckReason = in.readString();
        carCheckStatus = in.readString();
        verifyInform = in.readString();
        taxType = in.readString();
        projectCode = in.readString();
        projectName = in.readString();
        transferFlag = in.readInt();
        localUse = in.readString();
        localLicense = in.readString();
        isOfferLocalUseProof = in.readString();
        newCarInstantInsurance = in.readInt();
        // nonStartTime and nonEndTime are read here, after newCarInstantInsurance, to match where
        // writeToParcel writes them rather than where they are declared.
        nonStartTime = in.readString();
        nonEndTime = in.readString();
        vehiclePower = in.readString();
        // Last value in the stream; a new field is appended safely only if it is read after this
        // and written after usedCarInvoiceAmount.
        usedCarInvoiceAmount = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, for example one carried in an Intent
     * or Bundle; it delegates to the Parcel constructor.
     */
    public static final Creator<RenewalBean> CREATOR = new Creator<RenewalBean>() {
        @Override
        public RenewalBean createFromParcel(Parcel in) {
            return new RenewalBean(in);
        }

        @Override
        public RenewalBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, ready to be filled by
            // the caller.
            return new RenewalBean[size];
        }
    };

    public String getBiComCode() {
        return biComCode;
    }

    public String getBiComCodeDes() {
        return biComCodeDes;
    }

    public String getBiEndTime() {
        return biEndTime;
    }

    public String getBiPolicy() {
        return biPolicy;
    }

    public double getBiPremium() {
        return biPremium;
    }

    public String getBiStartTime() {
        return biStartTime;
    }

    public String getBrandName() {
        return brandName;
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

    public String getChannelInfo() {
        return channelInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean; it may be null.
     */
    public List<ChargingPileBean> getChargingPiles() {
        return chargingPiles;
    }

    public String getCiComCode() {
        return ciComCode;
    }

    public String getCiComCodeDes() {
        return ciComCodeDes;
    }

    public String getCiEndTime() {
        return ciEndTime;
    }

    public String getCiPolicy() {
        return ciPolicy;
    }

    public double getCiPremium() {
        return ciPremium;
    }

    public String getCiStartTime() {
        return ciStartTime;
    }

    /**
     * Returns the public field code, which callers may also have written directly.
     */
    public String getCode() {
        return code;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getDesc() {
        return desc;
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

    public String getHandlerCode() {
        return handlerCode;
    }

    public String getHaulage() {
        return haulage;
    }

    /**
     * Hands out the live insurance list, null when unset; adding or removing entries changes what
     * writeToParcel later writes.
     */
    public List<InstanceDetails> getInsurances() {
        return insurances;
    }

    public int getIsLoanCar() {
        return isLoanCar;
    }

    public String getIsOfferLocalUseProof() {
        return isOfferLocalUseProof;
    }

    public int getIsOneStep() {
        return isOneStep;
    }

    public String getLastBiCompany() {
        return lastBiCompany;
    }

    public String getLastBiCompanyCode() {
        return lastBiCompanyCode;
    }

    public String getLastBiCompanyLogo() {
        return lastBiCompanyLogo;
    }

    public String getLastBiEndTime() {
        return lastBiEndTime;
    }

    public String getLastCiCompany() {
        return lastCiCompany;
    }

    public String getLastCiCompanyCode() {
        return lastCiCompanyCode;
    }

    public String getLastCiCompanyLogo() {
        return lastCiCompanyLogo;
    }

    public String getLastCiEndTime() {
        return lastCiEndTime;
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

    /**
     * Returns the non-vehicle product list by reference, possibly null.
     */
    public List<NoninsBeanJoin> getNonins() {
        return nonins;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * Per the field note 1 means a 4S store and 2 means not; the no-argument constructor leaves 0,
     * which matches neither.
     */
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

    public double getTax() {
        return tax;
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

    /**
     * Per the field notes 1 marks a renewal and -1 a non-renewal; the no-argument constructor
     * leaves 0.
     */
    public int getType() {
        return type;
    }

    public String getUsedCarInvoiceAmount() {
        return usedCarInvoiceAmount;
    }

    /**
     * Returns the user list by reference, possibly null.
     */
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

    public void setBiComCode(String biComCode) {
        this.biComCode = biComCode;
    }

    public void setBiComCodeDes(String biComCodeDes) {
        this.biComCodeDes = biComCodeDes;
    }

    public void setBiEndTime(String biEndTime) {
        this.biEndTime = biEndTime;
    }

    public void setBiPolicy(String biPolicy) {
        this.biPolicy = biPolicy;
    }

    public void setBiPremium(double biPremium) {
        this.biPremium = biPremium;
    }

    public void setBiStartTime(String biStartTime) {
        this.biStartTime = biStartTime;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public void setChannelInfo(String channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * Keeps the caller's list instead of copying it, so later changes by the caller show up here
     * and in the next parcel.
     */
    public void setChargingPiles(List<ChargingPileBean> chargingPiles) {
        this.chargingPiles = chargingPiles;
    }

    public void setCiComCode(String ciComCode) {
        this.ciComCode = ciComCode;
    }

    public void setCiComCodeDes(String ciComCodeDes) {
        this.ciComCodeDes = ciComCodeDes;
    }

    public void setCiEndTime(String ciEndTime) {
        this.ciEndTime = ciEndTime;
    }

    public void setCiPolicy(String ciPolicy) {
        this.ciPolicy = ciPolicy;
    }

    public void setCiPremium(double ciPremium) {
        this.ciPremium = ciPremium;
    }

    public void setCiStartTime(String ciStartTime) {
        this.ciStartTime = ciStartTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setHandlerCode(String handlerCode) {
        this.handlerCode = handlerCode;
    }

    public void setHaulage(String haulage) {
        this.haulage = haulage;
    }

    /**
     * Stores the given list as is; null is accepted and is parcelled as null.
     */
    public void setInsurances(List<InstanceDetails> insurances) {
        this.insurances = insurances;
    }

    public void setIsLoanCar(int isLoanCar) {
        this.isLoanCar = isLoanCar;
    }

    public void setIsOfferLocalUseProof(String isOfferLocalUseProof) {
        this.isOfferLocalUseProof = isOfferLocalUseProof;
    }

    public void setIsOneStep(int isOneStep) {
        this.isOneStep = isOneStep;
    }

    public void setLastBiCompany(String lastBiCompany) {
        this.lastBiCompany = lastBiCompany;
    }

    public void setLastBiCompanyCode(String lastBiCompanyCode) {
        this.lastBiCompanyCode = lastBiCompanyCode;
    }

    public void setLastBiCompanyLogo(String lastBiCompanyLogo) {
        this.lastBiCompanyLogo = lastBiCompanyLogo;
    }

    public void setLastBiEndTime(String lastBiEndTime) {
        this.lastBiEndTime = lastBiEndTime;
    }

    public void setLastCiCompany(String lastCiCompany) {
        this.lastCiCompany = lastCiCompany;
    }

    public void setLastCiCompanyCode(String lastCiCompanyCode) {
        this.lastCiCompanyCode = lastCiCompanyCode;
    }

    public void setLastCiCompanyLogo(String lastCiCompanyLogo) {
        this.lastCiCompanyLogo = lastCiCompanyLogo;
    }

    public void setLastCiEndTime(String lastCiEndTime) {
        this.lastCiEndTime = lastCiEndTime;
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
     * Stores the caller's list by reference; no copy or null check is made.
     */
    public void setNonins(List<NoninsBeanJoin> nonins) {
        this.nonins = nonins;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    public void setTax(double tax) {
        this.tax = tax;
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

    /**
     * Stores the caller's list by reference, so both sides see the same entries.
     */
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
     * Writes every field in a fixed sequence that the Parcel constructor reads back one for one.
     * flags is not consulted, and nested lists go through writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(desc);
        dest.writeString(lastBiCompanyCode);
        dest.writeString(lastBiCompanyLogo);
        dest.writeString(lastBiCompany);
        dest.writeString(lastCiCompanyCode);
        dest.writeString(lastCiCompanyLogo);
        dest.writeString(lastCiCompany);
        dest.writeString(licenseNo);
        dest.writeString(ciEndTime);
        dest.writeString(biEndTime);
        dest.writeString(brandName);
        dest.writeString(carKindCode);
        dest.writeString(vehicleKindCode);
        dest.writeString(biPolicy);
        dest.writeString(ciPolicy);
        dest.writeString(carUsedType);
        dest.writeString(engine);
        dest.writeString(enrollDate);
        dest.writeString(vin);
        dest.writeString(transferDate);
        dest.writeString(modelCode);
        dest.writeString(handlerCode);
        dest.writeString(channelInfo);
        // insurances and users are written before the three premium doubles, matching the
        // constructor's reads.
        dest.writeTypedList(insurances);
        dest.writeTypedList(users);
        dest.writeDouble(ciPremium);
        dest.writeDouble(tax);
        dest.writeDouble(biPremium);
        dest.writeInt(vehicleSeat);
        dest.writeDouble(exhaustScale);
        dest.writeInt(isOneStep);
        dest.writeDouble(wholeWeight);
        dest.writeString(newCarPrice);
        dest.writeString(haulage);
        dest.writeString(biComCode);
        dest.writeString(biComCodeDes);
        dest.writeString(ciComCode);
        dest.writeString(ciComCodeDes);
        dest.writeDouble(tonCount);
        dest.writeString(carReceiptDate);
        dest.writeString(carReceiptNo);
        // Written between carReceiptNo and companyCode, the slot where the constructor calls
        // createTypedArrayList with NoninsBeanJoin.CREATOR.
        dest.writeTypedList(nonins);
        dest.writeString(companyCode);
        dest.writeString(lastCiEndTime);
        dest.writeString(lastBiEndTime);
        dest.writeString(ciStartTime);
        dest.writeString(biStartTime);
        dest.writeInt(type);
        dest.writeInt(isLoanCar);
        dest.writeString(taxDocumentNumber);
        dest.writeString(taxDocumentDate);
        dest.writeInt(sale4SFlag);
        dest.writeString(saleAreaCode);
        dest.writeString(saleAreaName);
        dest.writeString(saleCompanyName);
        dest.writeString(certifyDate);
        // Placed after certifyDate so the constructor's ChargingPileBean read lines up.
        dest.writeTypedList(chargingPiles);
        dest.writeString(energyType);
        dest.writeString(energyFlag);
        dest.writeString(carCheckReason);
        dest.writeString(carCheckStatus);
        dest.writeString(verifyInform);
        dest.writeString(taxType);
        dest.writeString(projectCode);
        dest.writeString(projectName);
        dest.writeInt(transferFlag);
        dest.writeString(localUse);
        dest.writeString(localLicense);
        dest.writeString(isOfferLocalUseProof);
        dest.writeInt(newCarInstantInsurance);
        // Written after newCarInstantInsurance, not beside the other time strings; the constructor
        // reads them at this same point.
        dest.writeString(nonStartTime);
        dest.writeString(nonEndTime);
        dest.writeString(vehiclePower);
        dest.writeString(usedCarInvoiceAmount);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors for this parcel.
        return 0;
    }
}
