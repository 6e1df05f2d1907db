/*
 * Holds one quote or order result as plain mutable state. Each private field has a getter that
 * returns it and a setter that only assigns it, with no validation, derivation or copying. No
 * member reads another, so totals, counts and flags stay exactly as separately set, and the order
 * of calls never matters. Reference fields start null, except company, companyCode and owner,
 * which start as empty strings. Numeric amounts and flags start at 0. Nothing inherited from
 * APIResponse is used here.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.ChargingPileBean;
import com.gartevio.shengdachexian1.base.bean.Claim;
import com.gartevio.shengdachexian1.base.bean.CodeRes;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.NestInsBean;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.base.bean.Rate;
import com.gartevio.shengdachexian1.base.bean.ReceiptInfo;
import com.gartevio.shengdachexian1.base.bean.Rule;
import com.gartevio.shengdachexian1.base.bean.RuleInfo;
import com.gartevio.shengdachexian1.base.bean.User;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderResponse extends APIResponse {

    /**
     * Starts null and stays null until setProcessNo is called; nothing here generates or checks
     * it.
     */
    private String processNo;//方案号
    /**
     * Initialised to an empty string, so getCompany returns "" rather than null on a fresh object;
     * a later setCompany(null) still replaces it with null.
     */
    private String company = "";//保险公司
    /**
     * Same empty-string default as company, so a lookup keyed on this code sees "" rather than
     * null when nothing was set.
     */
    private String companyCode = "";//保险公司代码
    private RuleInfo companyInfo;//保险公司信息
    /**
     * Held by reference: getInsurances hands back this same list, so adding or removing items
     * through it changes this object too.
     */
    private List<InstanceDetails> insurances;
    private double biPremium;//商业险保费
    private double ciPremium;//交强险保费
    /**
     * Stored on its own and never computed from biPremium, ciPremium or noninsPremium. For
     * example, after setBiPremium(1000) and setCiPremium(665), getPremium still returns 0.0 until
     * setPremium is called.
     */
    private double premium;//总保费
    private double noninsPremium;//非车险保费
    /**
     * Dates throughout are kept as raw strings with no parsing or format check, so any ordering or
     * arithmetic on them is left to the caller.
     */
    private String biEndTime;//商业险结束日期
    private String ciEndTime;//交强险结束日期
    private String status;//状态
    private List<Claim> claims;//商业保险理赔记录集合
    /**
     * Not derived from claims: a claims list of three entries can sit beside a claimNumber of 0.
     * This field is also not summed from ciClaimNumber and biClaimNumber.
     */
    private int claimNumber;//理赔次数
    private int ciClaimNumber;//交强险理赔次数
    private int biClaimNumber;//商业险理赔次数
    /**
     * Held as text even though it carries an amount, so a caller has to parse it before doing
     * arithmetic.
     */
    private String biClaimDetail;//商业险理赔金额
    private String ciClaimDetail;//交强险理赔金额
    private String biSxfShow;
    private double insDiscount;
    private String insAccount;
    /**
     * The setter accepts any int, so the listed 1/0 codes are not enforced. A fresh object reads 0
     * here, which is the same as the "no" code.
     */
    private int repeatBuy;//一年内是否重复投保商业险【1:是、0:否】
    private int repeatCiBuy;//一年内是否重复投保交强险【1:是、0:否】
    private List<NestInsBean> nestInsurances;//副车险
    /**
     * Independent of rules: nothing compares it with rules.size(), so the two can disagree if only
     * one is set.
     */
    private int ruleNumber;//核保规则数量
    private List<Rule> rules;//核保规则集合
    private List<NoninsBeanJoin> nonins;//非车险
    private List<User> users;//投被车主信息
    private String projectName;//项目名称
    private String projectCode;//项目代码
    private String biStartTime;//商业险起保日期
    private String ciStartTime;//交强险起保日期
    private String agencyName;//中介名称
    private String branName;//支公司名称
    private String carCheckStatus;//车辆查验状态
    private String carCheckReason;//车辆查验原因
    private String order;//订单号
    private String remark;//备注
    private String suggestValue;//建议值
    private String isOfferLocalUseProof;//是否提供本地使用证明
    /**
     * Defaults to 0, so an object whose type was never set cannot be told apart from one
     * explicitly set to 0.
     */
    private int type;//报价结果类型
    private List<Rate> rates;//保险公司返点率
    private List<CodeRes> verificationCodes;//出单校验码
    private String taxType;//车船税纳税方式
    private double tax;//车船税
    private String taxDocumentDate;
    private String taxDocumentNumber;
    /**
     * A fresh object reads 0, which falls in the "not a renewal" case of the listed codes.
     */
    private int isXb;// 是否续保【1：续保  0：不是续保】
    private double payPremium;// 已缴纳保费总额
    private int isLoanCar; // 车辆是否贷款[0:否,1:是]
    /**
     * An int set separately from agreements; it is not computed from whether that list is null or
     * empty.
     */
    private int agreementsExist; // 协议是否存在
    private String stepCode; // 出单步骤
    private List<AgreementSafe> agreements; // 安全协议列表

    private String companyLogo;//保司Logo
    private int isBuyTax;//是否购买车船税
    private String energyType;//能源类型
    /**
     * 车架号
     */
    private String vin;
    /**
     * 发动机号
     */
    private String engine;
    private int isEnquiry;
    /**
     * 品牌型号
     */
    private String modelCode;
    private String carKindCode;//车辆种类
    private String vehicleKindCode;
    private String vehiclePower;
    /**
     * This String and tonCount, a double, carry the same label but are set independently; nothing
     * here keeps them in step.
     */
    private String haulage;//吨位
    private double tonCount;//吨位
    private int vehicleSeat;//座位
    private double exhaustScale;// 排量
    /**
     * Empty-string default, like company, so getOwner never returns null unless setOwner(null) is
     * called.
     */
    private String owner = "";//车主
    /**
     * Three-valued code whose Java default of 0 matches "not required". No check rejects values
     * outside 0, 1 and 2.
     */
    private int isInsurerPhone;//投保人手机号	是否必填[1:必填，0:不填，2:必填且与保单跟投保人手机号一致]
    private int isInsuredholderPhone;//被保人手机号	是否必填[1:必填，0:不填，2:必填且与保单跟被保人手机号一致]
    private int isOwnerPhone;//车主手机号	是否必填[1:必填，0:不填，2:必填且与保单跟车主手机号一致]
    /**
     * The Java default here is 0, which is not among the listed codes; only a setIsIdentityCollect
     * call yields 1, 2 or 3.
     */
    private int isIdentityCollect;//身份信息是否采集[1:车主，2:被保人，3:投保人（默认）]
    private int transferFlag;//是否过户[0:不过户 1:过户]
    private String usedCarInvoiceAmount;//二手车交易金额
    private String newCarPrice;//车辆当前价格
    private int newCarReceipt;
    private ReceiptInfo receiptInfo;//发票信息
    private int isManual;//是否人工核保
    /**
     * Shares its label with isAllowChangeDiscount; the two are separate fields and setting one
     * leaves the other unchanged.
     */
    private int changeCSX;//是否可修改优惠策略[0:不可以 1:可以]
    private String biType;
    private int splitVerify;
    private String verifyInform;//校验项数据

    private String energyFlag;//是否新能源
    private double wholeWeight;//总质量

    private String licenseNo;//车牌号
    private String enrollDate;//注册日期
    private String certifyDate;//发证日期
    private String carReceiptDate;//购车发票日期
    private String carReceiptNo;//购车发票号
    private String transferDate;//最新过户日期
    private String inDate;
    private int isNew;//1为新车，0为老车
    private int isNeedKnowLoan;//是否需要知晓贷款信息 [0:否,1:是]
    /**
     * lastBiEndTime/lastCiEndTime and the shareLast pair below carry the same labels but are four
     * independent strings.
     */
    private String lastBiEndTime;//上年商业险结束日期
    private String lastCiEndTime;//上年交强险结束日期
    private String shareLastBiEndTime;//上年商业险结束日期
    private String shareLastCiEndTime;//上年交强险结束日期
    private String lastCompanyCode;//上年公司代码
    private String lastCompany;//上年公司
    private List<ChargingPileBean> chargingPiles;
    /**
     * Declared as ArrayList rather than List, unlike the other collections, so setImages only
     * accepts an ArrayList. Another List implementation has to be wrapped first.
     */
    private ArrayList<AllClassifyBean> images;//图片
    private String sdBiDiscount;//商业险折扣
    private String sdCiDiscount;//交强险折扣

    /**
     * Money values are doubles, so sums of them carry binary floating-point rounding.
     */
    private double preDiscount;//可优惠金额

    private String carUsedType;//使用性质
    private String localLicense;
    private String localUse;
    private String repairCode;
    private String repairName;
    private String city;
    /**
     * Kept apart from changeCSX; reading one tells nothing about the other.
     */
    private int isAllowChangeDiscount;//是否可修改优惠策略[0:不可以 1:可以]

    private String saleAreaCode;
    private String saleAreaName;
    private String saleCompanyName;
    private int sale4SFlag;

    /**
     * Null until setModels is called; callers iterating it must handle null.
     */
    private List<PpxhInfo> models;

    public String getAgencyName() {
        return agencyName;
    }

    public List<AgreementSafe> getAgreements() {
        return agreements;
    }

    /**
     * Returns the stored int as is, without looking at the agreements list.
     */
    public int getAgreementsExist() {
        return agreementsExist;
    }

    public String getBiClaimDetail() {
        return biClaimDetail;
    }

    public int getBiClaimNumber() {
        return biClaimNumber;
    }

    public String getBiEndTime() {
        return biEndTime;
    }

    public double getBiPremium() {
        return biPremium;
    }

    public String getBiStartTime() {
        return biStartTime;
    }

    public String getBiSxfShow() {
        return biSxfShow;
    }

    public String getBiType() {
        return biType;
    }

    public String getBranName() {
        return branName;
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

    public int getChangeCSX() {
        return changeCSX;
    }

    public List<ChargingPileBean> getChargingPiles() {
        return chargingPiles;
    }

    public String getCiClaimDetail() {
        return ciClaimDetail;
    }

    public int getCiClaimNumber() {
        return ciClaimNumber;
    }

    public String getCiEndTime() {
        return ciEndTime;
    }

    public double getCiPremium() {
        return ciPremium;
    }

    public String getCiStartTime() {
        return ciStartTime;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns only the stored count; the claims list is not counted.
     */
    public int getClaimNumber() {
        return claimNumber;
    }

    public List<Claim> getClaims() {
        return claims;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public RuleInfo getCompanyInfo() {
        return companyInfo;
    }

    public String getCompanyLogo() {
        return companyLogo;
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

    /**
     * Returns the internal ArrayList itself, so changes made through it show up in this object.
     */
    public ArrayList<AllClassifyBean> getImages() {
        return images;
    }

    public String getInDate() {
        return inDate;
    }

    public String getInsAccount() {
        return insAccount;
    }

    public double getInsDiscount() {
        return insDiscount;
    }

    /**
     * Returns the internal list or null; no copy and no empty-list substitute is made.
     */
    public List<InstanceDetails> getInsurances() {
        return insurances;
    }

    public int getIsAllowChangeDiscount() {
        return isAllowChangeDiscount;
    }

    public int getIsBuyTax() {
        return isBuyTax;
    }

    public int getIsEnquiry() {
        return isEnquiry;
    }

    /**
     * Returns 0 on a fresh object, which is outside the 1 to 3 codes listed on the field.
     */
    public int getIsIdentityCollect() {
        return isIdentityCollect;
    }

    public int getIsInsuredholderPhone() {
        return isInsuredholderPhone;
    }

    public int getIsInsurerPhone() {
        return isInsurerPhone;
    }

    public int getIsLoanCar() {
        return isLoanCar;
    }

    public int getIsManual() {
        return isManual;
    }

    public int getIsNeedKnowLoan() {
        return isNeedKnowLoan;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getIsOfferLocalUseProof() {
        return isOfferLocalUseProof;
    }

    public int getIsOwnerPhone() {
        return isOwnerPhone;
    }

    public int getIsXb() {
        return isXb;
    }

    public String getLastBiEndTime() {
        return lastBiEndTime;
    }

    public String getLastCiEndTime() {
        return lastCiEndTime;
    }

    public String getLastCompany() {
        return lastCompany;
    }

    public String getLastCompanyCode() {
        return lastCompanyCode;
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

    public List<PpxhInfo> getModels() {
        return models;
    }

    public List<NestInsBean> getNestInsurances() {
        return nestInsurances;
    }

    public String getNewCarPrice() {
        return newCarPrice;
    }

    public int getNewCarReceipt() {
        return newCarReceipt;
    }

    public List<NoninsBeanJoin> getNonins() {
        return nonins;
    }

    public double getNoninsPremium() {
        return noninsPremium;
    }

    public String getOrder() {
        return order;
    }

    public String getOwner() {
        return owner;
    }

    public double getPayPremium() {
        return payPremium;
    }

    public double getPreDiscount() {
        return preDiscount;
    }

    /**
     * Returns only the value last given to setPremium, or 0.0; the component premiums are not
     * added.
     */
    public double getPremium() {
        return premium;
    }

    public String getProcessNo() {
        return processNo;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public List<Rate> getRates() {
        return rates;
    }

    public ReceiptInfo getReceiptInfo() {
        return receiptInfo;
    }

    public String getRemark() {
        return remark;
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

    public int getRepeatCiBuy() {
        return repeatCiBuy;
    }

    /**
     * Reports the stored number, which may differ from the size of getRules().
     */
    public int getRuleNumber() {
        return ruleNumber;
    }

    public List<Rule> getRules() {
        return rules;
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

    public String getSdBiDiscount() {
        return sdBiDiscount;
    }

    public String getSdCiDiscount() {
        return sdCiDiscount;
    }

    public String getShareLastBiEndTime() {
        return shareLastBiEndTime;
    }

    public String getShareLastCiEndTime() {
        return shareLastCiEndTime;
    }

    public int getSplitVerify() {
        return splitVerify;
    }

    public String getStatus() {
        return status;
    }

    public String getStepCode() {
        return stepCode;
    }

    public String getSuggestValue() {
        return suggestValue;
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
     * Returns 0 both when unset and when explicitly set to 0.
     */
    public int getType() {
        return type;
    }

    public String getUsedCarInvoiceAmount() {
        return usedCarInvoiceAmount;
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

    public List<CodeRes> getVerificationCodes() {
        return verificationCodes;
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

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    /**
     * Stores the caller's list reference; later edits to that list by the caller are visible here.
     */
    public void setAgreements(List<AgreementSafe> agreements) {
        this.agreements = agreements;
    }

    public void setAgreementsExist(int agreementsExist) {
        this.agreementsExist = agreementsExist;
    }

    public void setBiClaimDetail(String biClaimDetail) {
        this.biClaimDetail = biClaimDetail;
    }

    public void setBiClaimNumber(int biClaimNumber) {
        this.biClaimNumber = biClaimNumber;
    }

    public void setBiEndTime(String biEndTime) {
        this.biEndTime = biEndTime;
    }

    public void setBiPremium(double biPremium) {
        this.biPremium = biPremium;
    }

    public void setBiStartTime(String biStartTime) {
        this.biStartTime = biStartTime;
    }

    public void setBiSxfShow(String biSxfShow) {
        this.biSxfShow = biSxfShow;
    }

    public void setBiType(String biType) {
        this.biType = biType;
    }

    public void setBranName(String branName) {
        this.branName = branName;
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

    public void setChangeCSX(int changeCSX) {
        this.changeCSX = changeCSX;
    }

    public void setChargingPiles(List<ChargingPileBean> chargingPiles) {
        this.chargingPiles = chargingPiles;
    }

    public void setCiClaimDetail(String ciClaimDetail) {
        this.ciClaimDetail = ciClaimDetail;
    }

    public void setCiClaimNumber(int ciClaimNumber) {
        this.ciClaimNumber = ciClaimNumber;
    }

    public void setCiEndTime(String ciEndTime) {
        this.ciEndTime = ciEndTime;
    }

    public void setCiPremium(double ciPremium) {
        this.ciPremium = ciPremium;
    }

    public void setCiStartTime(String ciStartTime) {
        this.ciStartTime = ciStartTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClaimNumber(int claimNumber) {
        this.claimNumber = claimNumber;
    }

    public void setClaims(List<Claim> claims) {
        this.claims = claims;
    }

    /**
     * Overwrites the empty-string default with whatever is passed, null included.
     */
    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * As with setCompany, null replaces the "" default without any check.
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyInfo(RuleInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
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

    public void setImages(ArrayList<AllClassifyBean> images) {
        this.images = images;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setInsAccount(String insAccount) {
        this.insAccount = insAccount;
    }

    public void setInsDiscount(double insDiscount) {
        this.insDiscount = insDiscount;
    }

    /**
     * Stores the given list by reference; passing null makes getInsurances return null.
     */
    public void setInsurances(List<InstanceDetails> insurances) {
        this.insurances = insurances;
    }

    /**
     * Changes only this flag; changeCSX keeps its own value.
     */
    public void setIsAllowChangeDiscount(int isAllowChangeDiscount) {
        this.isAllowChangeDiscount = isAllowChangeDiscount;
    }

    /**
     * Any int is accepted; nothing limits it to the 0/1 style used by other flags.
     */
    public void setIsBuyTax(int isBuyTax) {
        this.isBuyTax = isBuyTax;
    }

    public void setIsEnquiry(int isEnquiry) {
        this.isEnquiry = isEnquiry;
    }

    public void setIsIdentityCollect(int isIdentityCollect) {
        this.isIdentityCollect = isIdentityCollect;
    }

    public void setIsInsuredholderPhone(int isInsuredholderPhone) {
        this.isInsuredholderPhone = isInsuredholderPhone;
    }

    public void setIsInsurerPhone(int isInsurerPhone) {
        this.isInsurerPhone = isInsurerPhone;
    }

    /**
     * Stores any int unchecked; the listed codes are 0 and 1.
     */
    public void setIsLoanCar(int isLoanCar) {
        this.isLoanCar = isLoanCar;
    }

    public void setIsManual(int isManual) {
        this.isManual = isManual;
    }

    public void setIsNeedKnowLoan(int isNeedKnowLoan) {
        this.isNeedKnowLoan = isNeedKnowLoan;
    }

    /**
     * Values other than 1 and 0 are stored as given.
     */
    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsOfferLocalUseProof(String isOfferLocalUseProof) {
        this.isOfferLocalUseProof = isOfferLocalUseProof;
    }

    public void setIsOwnerPhone(int isOwnerPhone) {
        this.isOwnerPhone = isOwnerPhone;
    }

    public void setIsXb(int isXb) {
        this.isXb = isXb;
    }

    public void setLastBiEndTime(String lastBiEndTime) {
        this.lastBiEndTime = lastBiEndTime;
    }

    public void setLastCiEndTime(String lastCiEndTime) {
        this.lastCiEndTime = lastCiEndTime;
    }

    public void setLastCompany(String lastCompany) {
        this.lastCompany = lastCompany;
    }

    public void setLastCompanyCode(String lastCompanyCode) {
        this.lastCompanyCode = lastCompanyCode;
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

    public void setModels(List<PpxhInfo> models) {
        this.models = models;
    }

    public void setNestInsurances(List<NestInsBean> nestInsurances) {
        this.nestInsurances = nestInsurances;
    }

    public void setNewCarPrice(String newCarPrice) {
        this.newCarPrice = newCarPrice;
    }

    public void setNewCarReceipt(int newCarReceipt) {
        this.newCarReceipt = newCarReceipt;
    }

    public void setNonins(List<NoninsBeanJoin> nonins) {
        this.nonins = nonins;
    }

    public void setNoninsPremium(double noninsPremium) {
        this.noninsPremium = noninsPremium;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Replaces the "" default, so passing null makes getOwner return null from then on.
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPayPremium(double payPremium) {
        this.payPremium = payPremium;
    }

    public void setPreDiscount(double preDiscount) {
        this.preDiscount = preDiscount;
    }

    /**
     * The only way premium changes; updating the separate premiums does not touch it.
     */
    public void setPremium(double premium) {
        this.premium = premium;
    }

    public void setProcessNo(String processNo) {
        this.processNo = processNo;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRates(List<Rate> rates) {
        this.rates = rates;
    }

    public void setReceiptInfo(ReceiptInfo receiptInfo) {
        this.receiptInfo = receiptInfo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setRepeatCiBuy(int repeatCiBuy) {
        this.repeatCiBuy = repeatCiBuy;
    }

    /**
     * Not checked against the rules list, so the count and the list can drift apart.
     */
    public void setRuleNumber(int ruleNumber) {
        this.ruleNumber = ruleNumber;
    }

    /**
     * Stores the reference as given; ruleNumber is left unchanged.
     */
    public void setRules(List<Rule> rules) {
        this.rules = rules;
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

    public void setSdBiDiscount(String sdBiDiscount) {
        this.sdBiDiscount = sdBiDiscount;
    }

    public void setSdCiDiscount(String sdCiDiscount) {
        this.sdCiDiscount = sdCiDiscount;
    }

    public void setShareLastBiEndTime(String shareLastBiEndTime) {
        this.shareLastBiEndTime = shareLastBiEndTime;
    }

    public void setShareLastCiEndTime(String shareLastCiEndTime) {
        this.shareLastCiEndTime = shareLastCiEndTime;
    }

    public void setSplitVerify(int splitVerify) {
        this.splitVerify = splitVerify;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStepCode(String stepCode) {
        this.stepCode = stepCode;
    }

    public void setSuggestValue(String suggestValue) {
        this.suggestValue = suggestValue;
    }

    /**
     * Stores the amount unchecked, including negatives.
     */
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

    /**
     * Accepts any int; no range is enforced.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUsedCarInvoiceAmount(String usedCarInvoiceAmount) {
        this.usedCarInvoiceAmount = usedCarInvoiceAmount;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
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

    public void setVerificationCodes(List<CodeRes> verificationCodes) {
        this.verificationCodes = verificationCodes;
    }

    public void setVerifyInform(String verifyInform) {
        this.verifyInform = verifyInform;
    }

    /**
     * No length or format check is made on the stored string.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Accepts any double, including negative values and NaN.
     */
    public void setWholeWeight(double wholeWeight) {
        this.wholeWeight = wholeWeight;
    }
}
