/*
 * Keeps the full state of one vehicle insurance order as a mutable record: vehicle data, policy
 * periods, premiums, discounts, parties and attached lists. The record extends APIResponse and
 * travels between Android components as a Parcelable. It is filled from a SubmitOrder request
 * through setSubmitInfo, from a SubmitOrderResponse through setSubmitOrderResponse, from a chosen
 * QuotedCompany through setQuotedCompany, or field by field through setters; when several of these
 * run, the last one decides the fields they share. Going out, backRenwalBean copies vehicle and
 * policy fields into a RenewalBean, getComparisonCompanys expands bxCompanyList into one
 * QuotedCompany per company account, and setNonTime fills the non-insurance period from the nonins
 * list. writeToParcel and the Parcel constructor must handle the same fields in the same order and
 * with the same types, because a parcel carries no field names.
 */
package com.gartevio.shengdachexian1.base.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.example.common.utils.L;
import com.example.mvvm.dao.OrderDetailInterface;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;
import com.gartevio.shengdachexian1.base.bean.AgreementUpload;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.base.bean.ChargingPileBean;
import com.gartevio.shengdachexian1.base.bean.Claim;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.NestInsBean;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;
import com.gartevio.shengdachexian1.base.bean.QuotedCompany;
import com.gartevio.shengdachexian1.base.bean.Rate;
import com.gartevio.shengdachexian1.base.bean.ReceiptInfo;
import com.gartevio.shengdachexian1.base.bean.RenewalBean;
import com.gartevio.shengdachexian1.base.bean.Rule;
import com.gartevio.shengdachexian1.base.bean.RuleInfo;
import com.gartevio.shengdachexian1.base.bean.UploadClassifyBean;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsResponse extends APIResponse implements Parcelable, OrderDetailInterface {

    /**
     * String fields in this first group start as empty strings, so an instance built by the no-arg
     * constructor returns "" rather than null from their getters. Any setter, merge method or
     * parcel read can still store null in them, and readString gives null back when null was
     * written.
     */
    private String carUsedType = "";
    private String remark = "";
    private String order = "";
    private String city = "";
    private String ciStartTime = "";
    private String ciEndTime = "";
    private String biStartTime = "";
    private String biEndTime = "";
    private String lastCiEndTime = "";
    private String lastBiEndTime = "";
    private String inDate = "";
    private String lastCompany = "";
    private String licenseNo = "";
    private String company = "";
    private String companyCode = "";
    private String status = "";
    private String branName = "";
    private String modelCode = "";
    /**
     * The four discount values are kept as text, with "0.00" as the default.
     * setSubmitOrderResponse overwrites sdCiDiscount and sdBiDiscount, while cuCiDiscount and
     * cuBiDiscount change only through their setters or a parcel read.
     */
    private String sdCiDiscount = "0.00";
    private String sdBiDiscount = "0.00";
    private String cuCiDiscount = "0.00";
    private String cuBiDiscount = "0.00";
    private String receiptAddress = "";
    private String receiptPhone = "";
    private String taxpayer = "";
    private String taxpayerId = "";
    private String bank = "";
    private String bankId = "";
    private String recipient = "";
    private String phone = "";
    private String address = "";
    private String payType = "";
    private String transferDate = "";
    private String lastCompanyCode = "";
    private String ciPolicyNo = "";
    private String biPolicyNo = "";
    private String carKindCode = "";
    private String engine = "";
    private String enrollDate = "";
    private String vin = "";
    private String yhPrice = "";
    private String resDesc = "";
    private String ciVerification="";
    private String biVerification="";
    private String ciVerificationKey="";
    private String biVerificationKey="";
    private String processNo = "";
    private String toubaorenType ="";
    private String nonStartTime ="";
    private String nonEndTime ="";
    /**
     * From here on, fields declared without an initializer start as null (objects, lists, strings)
     * or as 0 or false (numbers, booleans) until a setter, a merge method or the Parcel
     * constructor fills them.
     */
    private List<User> users;
    private double insDiscount;
    private double premium;
    private double payPremium;
    private int type;
    private double ciPremium;
    private double tax;
    private double biPremium;
    private int isXb;
    private int isBuyTax;
    private int claimNumber;
    private int biClaimNumber;
    private int ciClaimNumber;
    private int ruleNumber;
    private int receiptMode;
    private int receiptType;
    private List<InstanceDetails> insurances;
    private List<Rate> rates;
    private List<Claim> claims;
    private List<Rule> rules;
    private int isIdentityCollect;
    private int isDirectPay;
    private int isEnquiry;
    private String vehicleKindCode;
    private int vehicleSeat;
    private double exhaustScale;
    private int isNew;
    private String repairCode;
    private String repairName;
    private String biType;
    private List<NestInsBean> nestInsurances;
    private List<AgreementSafe> agreements;
    private int agreementsExist;
    private String carReceiptDate;
    private String carReceiptNo;
    private String companyLogo;
    private String biTbPolicyNo;
    private String ciTbPolicyNo;
    private double wholeWeight;
    private int isOwnerPhone;
    private int isInsurerPhone;
    private int isInsuredholderPhone;
    private int isLoanCar;
    private String newCarPrice;
    private String biClaimDetail;
    private String ciClaimDetail;
    private String biSxfShow;
    private List<NoninsBeanJoin> nonins;
    private int repeatBuy;
    private int repeatCiBuy;
    private String insAccount;
    private String agencyName;
    private int isAllowChangeDiscount;
    private List<UploadClassifyBean> files;
    private String taxDocumentNumber;
    private String taxDocumentDate;
    /**
     * Declared as ArrayList, not List, so setImages requires an ArrayList. setSubmitOrderResponse
     * stores whatever the reply's getImages returns, and the Parcel constructor stores the
     * ArrayList built by createTypedArrayList.
     */
    private ArrayList<AllClassifyBean> images;
    private List<AllClassifyBean> uploadedImages;
    private int isUpload;
    private List<AgreementUpload> agreementUploads;
    private double preDiscount;
    private String haulage;
    private double tonCount;
    private String shareLastBiEndTime;
    private String shareLastCiEndTime;
    private String verificationExpiryDate;
    private int sale4SFlag;
    private String saleAreaCode;
    private String saleAreaName;
    private String saleCompanyName;
    /**
     * Each of the three boolean flags goes into the parcel as one byte, 1 for true and 0 for
     * false, and is read back as true for any non-zero byte.
     */
    private boolean showInsurance;
    private boolean isPriceComparison;//比价标识符
    private boolean isPriceComparisonVerify;//比价核保标识符
    /**
     * Source list for getCompanyStrings and getComparisonCompanys. Only setSubmitInfo,
     * setBxCompanyList and the Parcel constructor assign it; setSubmitOrderResponse leaves it as
     * it was.
     */
    private List<BXCompany> bxCompanyList;//联合报价，比价专用
    private String stepCode;
    private int splitVerify ;//创单是否开启分开核保
    private int isSupportBackUpload;
    private int resetVehicleDamageValueByCarInfo;//是否强制重置整备质量，默认是0
    private String certifyDate;
    private double noninsPremium;
    private List<ChargingPileBean> chargingPiles;
    private String energyType; //能源类型
    private String energyFlag; //能源类型(不需要展示)
    private String carCheckReason;
    private String carCheckStatus;
    private String verifyInform;
    private String taxType;
    private String projectName;
    private String projectCode;
    private String yxUrl;
    /**
     * companyInfo and receiptInfo are the only single nested Parcelable objects. They are written
     * with writeParcelable and read back with the class loader of their own class, while all other
     * nested data travels in typed lists.
     */
    private RuleInfo companyInfo;
    private int transferFlag;
    private String localUse;
    private String localLicense;
    private String isOfferLocalUseProof;
    private int newCarInstantInsurance;
    private ReceiptInfo receiptInfo;
    private String vehiclePower;
    /**
     * 二手车计税金额
     */
    private String usedCarInvoiceAmount;


    /**
     * Leaves every field at its declared default; the Parcel constructor further down is the other
     * way to create an instance.
     */
    public OrderDetailsResponse() {
    }

    /**
     * Builds a RenewalBean from this order so a renewal flow can start from the current vehicle,
     * parties, cover and dates. Each value is read through this class's getters, which return the
     * field unchanged, so the bean gets exactly what the last setter or merge stored, null
     * included.
     */
    public RenewalBean backRenwalBean(){
        RenewalBean renewalBean = new RenewalBean();
        // The Bi and Ci previous-company entries both receive the same lastCompanyCode,
        // companyLogo and lastCompany values, because this class keeps one previous company rather
        // than one per Bi and Ci. The logo comes from companyLogo, the field that setQuotedCompany
        // and setSubmitOrderResponse also write.
        renewalBean.setLastBiCompanyCode(getLastCompanyCode());
        renewalBean.setLastBiCompanyLogo(getCompanyLogo());
        renewalBean.setLastBiCompany(getLastCompany());
        renewalBean.setLastCiCompanyCode(getLastCompanyCode());
        renewalBean.setLastCiCompanyLogo(getCompanyLogo());
        renewalBean.setLastCiCompany(getLastCompany());
        renewalBean.setLicenseNo(getLicenseNo());
        renewalBean.setBrandName(getBranName());
        renewalBean.setCarKindCode(getCarKindCode());
        renewalBean.setVehicleKindCode(getVehicleKindCode());
        // The Bi and Ci policy numbers, the handler code and the channel info are set to empty
        // strings here; this order's ciPolicyNo and biPolicyNo are not passed on.
        renewalBean.setBiPolicy("");
        renewalBean.setCiPolicy("");
        renewalBean.setCarUsedType(getCarUsedType());
        renewalBean.setEngine(getEngine());
        renewalBean.setEnrollDate(getEnrollDate());
        renewalBean.setVin(getVin());
        renewalBean.setTransferDate(getTransferDate());
        renewalBean.setModelCode(getModelCode());
        renewalBean.setHandlerCode("");
        renewalBean.setChannelInfo("");
        // getInsurances and getUsers return the field itself, so the bean is handed this
        // instance's own list objects, not copies made here. The same holds for nonins and
        // chargingPiles further down.
        renewalBean.setInsurances(getInsurances());
        renewalBean.setUsers(getUsers());
        renewalBean.setCiPremium(getCiPremium());
        renewalBean.setTax(getTax());
        renewalBean.setBiPremium(getBiPremium());
        renewalBean.setVehicleSeat(getVehicleSeat());
        renewalBean.setExhaustScale(getExhaustScale());
        renewalBean.setWholeWeight(getWholeWeight());
        renewalBean.setNewCarPrice(getNewCarPrice());
        renewalBean.setHaulage(getHaulage());
        renewalBean.setTonCount(getTonCount());
        renewalBean.setCarReceiptDate(getCarReceiptDate());
        renewalBean.setCarReceiptNo(getCarReceiptNo());
        renewalBean.setNonins(getNonins());
        renewalBean.setCompanyCode(getCompanyCode());
        renewalBean.setLastCiEndTime(getLastCiEndTime());
        renewalBean.setLastBiEndTime(getLastBiEndTime());
        renewalBean.setCiEndTime(getCiEndTime());
        renewalBean.setBiEndTime(getBiEndTime());
        renewalBean.setCiStartTime(getCiStartTime());
        renewalBean.setBiStartTime(getBiStartTime());
        // type and the remaining int flags are passed on as raw numbers; the code that reads the
        // RenewalBean decides what each value means.
        renewalBean.setType(getType());
        renewalBean.setIsLoanCar(getIsLoanCar());
        renewalBean.setTaxDocumentDate(getTaxDocumentDate());
        renewalBean.setTaxDocumentNumber(getTaxDocumentNumber());
        renewalBean.setSale4SFlag(getSale4SFlag());
        renewalBean.setSaleAreaCode(getSaleAreaCode());
        renewalBean.setSaleAreaName(getSaleAreaName());
        renewalBean.setSaleCompanyName(getSaleCompanyName());
        renewalBean.setCertifyDate(getCertifyDate());
        renewalBean.setChargingPiles(getChargingPiles());
        renewalBean.setEnergyFlag(getEnergyFlag());
        renewalBean.setEnergyType(getEnergyType());
        renewalBean.setCarCheckReason(getCarCheckReason());
        renewalBean.setCarCheckStatus(getCarCheckStatus());
        renewalBean.setVerifyInform(getVerifyInform());
        renewalBean.setTaxType(getTaxType());
        renewalBean.setProjectCode(getProjectCode());
        renewalBean.setProjectName(getProjectName());
        renewalBean.setTransferFlag(getTransferFlag());
        renewalBean.setLocalLicense(getLocalLicense());
        renewalBean.setLocalUse(getLocalUse());
        renewalBean.setIsOfferLocalUseProof(getIsOfferLocalUseProof());
        renewalBean.setNewCarInstantInsurance(getNewCarInstantInsurance());
        // The non-insurance period is taken from nonStartTime and nonEndTime as they stand. If
        // those should reflect the nonins list, setNonTime has to run before this method, since
        // nothing here derives them.
        renewalBean.setNonStartTime(getNonStartTime());
        renewalBean.setNonEndTime(getNonEndTime());
        renewalBean.setVehiclePower(getVehiclePower());
        renewalBean.setUsedCarInvoiceAmount(getUsedCarInvoiceAmount());
        // A new RenewalBean is created on each call. Changing its scalar values never alters this
        // instance, but its lists are the same objects noted above.
        return renewalBean;
    }

    public String getAddress() {
        return address;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public List<AgreementUpload> getAgreementUploads() {
        return agreementUploads;
    }

    public List<AgreementSafe> getAgreements() {
        return agreements;
    }

    public int getAgreementsExist() {
        return agreementsExist;
    }

    public String getBank() {
        return bank;
    }

    public String getBankId() {
        return bankId;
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

    public String getBiPolicyNo() {
        return biPolicyNo;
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

    public String getBiTbPolicyNo() {
        return biTbPolicyNo;
    }

    public String getBiType() {
        return biType;
    }

    public String getBiVerification() {
        return biVerification;
    }

    public String getBiVerificationKey() {
        return biVerificationKey;
    }

    public String getBranName() {
        return branName;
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

    public String getCiClaimDetail() {
        return ciClaimDetail;
    }

    public int getCiClaimNumber() {
        return ciClaimNumber;
    }

    public String getCiEndTime() {
        return ciEndTime;
    }

    public String getCiPolicyNo() {
        return ciPolicyNo;
    }

    public double getCiPremium() {
        return ciPremium;
    }

    public String getCiStartTime() {
        return ciStartTime;
    }

    public String getCiTbPolicyNo() {
        return ciTbPolicyNo;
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

    /**
     * Returns the insurer codes this order targets: one insCode per entry of a non-empty
     * bxCompanyList, in list order, or otherwise the single companyCode when that is not empty.
     * Duplicates in bxCompanyList are kept. For example, entries with insCode A and B give [A, B];
     * a null or empty list with companyCode C gives [C]; a null or empty list with an empty
     * companyCode gives an empty list, never null.
     */
    @Deprecated
    public List<String> getCompanyStrings(){
        List<String> list =new ArrayList<>();
        // The comparison list takes priority. When it holds at least one entry, companyCode is
        // ignored even if it is set.
        if (getBxCompanyList()!=null&&getBxCompanyList().size()>0){
            for (BXCompany bxCompany:getBxCompanyList()){
                list.add(bxCompany.getInsCode());
            }
        }else {
            // TextUtils.isEmpty treats both null and "" as empty, so neither one adds an entry.
            if (!TextUtils.isEmpty(getCompanyCode())){
                list.add(getCompanyCode());
            }
        }
        return list;
    }

    /**
     * 获取所有联合报价
     */
    public List<QuotedCompany> getComparisonCompanys(){
        // Flattens bxCompanyList into one QuotedCompany per account of each company, in list
        // order. A company with three accounts yields three entries that share its insCode,
        // insName and logo but differ in agency, account and repair data. For example, company A
        // with accounts a1 and a2 and company B with account b1 give A/a1, A/a2, B/b1. A null or
        // empty bxCompanyList gives an empty list.
        List<QuotedCompany> quotedCompanyList=new ArrayList<>();
        if (getBxCompanyList()!=null&&getBxCompanyList().size()>0){
            for (BXCompany bxCompany:getBxCompanyList()){
                // Iterates each company's account list; a company whose account list is empty
                // contributes no entry.
                for (AccountAndCodeBean accountAndCodeBean:bxCompany.getAccountList()){
                    QuotedCompany quotedCompany=new QuotedCompany();
                    // setCompany receives the insurer code, not the name. setQuotedCompany later
                    // reads it back into companyCode, so code and name stay in separate fields on
                    // the way out and back in.
                    quotedCompany.setCompany(bxCompany.getInsCode());
                    quotedCompany.setCompanyName(bxCompany.getInsName());
                    quotedCompany.setCompanyLogo(bxCompany.getCompanyLogo());
                    quotedCompany.setAgencyName(accountAndCodeBean.getAgencyName());
                    quotedCompany.setInsAccount(accountAndCodeBean.getInsAccount());
                    // Clears the repair name to an empty string when the account's name equals the
                    // fixed placeholder label for not using a repair code, so that label never
                    // reaches the quote. Any other value, null included, is copied as it is.
                    if(!TextUtils.isEmpty(accountAndCodeBean.getRepairName_())&&accountAndCodeBean.getRepairName_().equals("不使用送修码")){
                        quotedCompany.setRepairName("");
                    }else {
                        quotedCompany.setRepairName(accountAndCodeBean.getRepairName_());
                    }
                    // The repair code is copied unchanged even when the name was cleared above, so
                    // a cleared name can sit next to a non-empty code.
                    quotedCompany.setRepairCode(accountAndCodeBean.getRepairCode_());
                    quotedCompanyList.add(quotedCompany);
                }
            }
        }
        // Builds a new list on each call, so editing the result does not change bxCompanyList,
        // although the objects inside come fresh from this loop.
        return quotedCompanyList;
    }

    /**
     * Returns the text stored in cuBiDiscount, "0.00" unless something changed it; this class
     * never parses it into a number.
     */
    public String getCuBiDiscount() {
        return cuBiDiscount;
    }

    public String getCuCiDiscount() {
        return cuCiDiscount;
    }

    public String getEnergyFlag() { return energyFlag; }

    public String getEnergyType() { return energyType; }

    public String getEngine() {
        return engine;
    }

    public String getEnrollDate() {
        return enrollDate;
    }

    public double getExhaustScale() {
        return exhaustScale;
    }

    public List<UploadClassifyBean> getFiles() {
        return files;
    }

    public String getHaulage() {
        return haulage;
    }

    /**
     * Returns the field itself, typed as ArrayList, so a caller that modifies it changes this
     * instance's data.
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

    public List<InstanceDetails> getInsurances() {
        return insurances;
    }

    public int getIsAllowChangeDiscount() {
        return isAllowChangeDiscount;
    }

    public int getIsBuyTax() {
        return isBuyTax;
    }

    public int getIsDirectPay() {
        return isDirectPay;
    }

    public int getIsEnquiry() {
        return isEnquiry;
    }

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

    public int getIsNew() {
        return isNew;
    }

    public String getIsOfferLocalUseProof() {
        return isOfferLocalUseProof;
    }

    public int getIsOwnerPhone() {
        return isOwnerPhone;
    }

    public int getIsSupportBackUpload() {
        return isSupportBackUpload;
    }

    public int getIsUpload() {
        return isUpload;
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

    public List<NestInsBean> getNestInsurances() {
        return nestInsurances;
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

    public double getNoninsPremium() {
        return noninsPremium;
    }

    public String getOrder() {
        return order;
    }

    public double getPayPremium() {
        return payPremium;
    }

    public String getPayType() {
        return payType;
    }

    public String getPhone() {
        return phone;
    }

    public double getPreDiscount() {
        return preDiscount;
    }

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

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public ReceiptInfo getReceiptInfo() {
        return receiptInfo;
    }

    public int getReceiptMode() {
        return receiptMode;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public String getRecipient() {
        return recipient;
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

    public String getResDesc() {
        return resDesc;
    }

    public int getResetVehicleDamageValueByCarInfo() {
        return resetVehicleDamageValueByCarInfo;
    }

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

    /**
     * Returns the sdBiDiscount text. It starts as "0.00" and setSubmitOrderResponse replaces it
     * with the reply's value.
     */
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

    public String getTaxpayer() {
        return taxpayer;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public double getTonCount() {
        return tonCount;
    }

    public String getToubaorenType() {
        return toubaorenType;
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

    public List<AllClassifyBean> getUploadedImages() {
        return uploadedImages;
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

    public String getVerificationExpiryDate() {
        return verificationExpiryDate;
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

    public String getYhPrice() {
        return yhPrice;
    }

    public String getYxUrl() {
        return yxUrl;
    }

    /**
     * Reads the flag that setSubmitInfo copies from the request; setSubmitOrderResponse does not
     * change it.
     */
    public boolean isPriceComparison() {
        return isPriceComparison;
    }

    public boolean isPriceComparisonVerify() {
        return isPriceComparisonVerify;
    }

    /**
     * showInsurance changes only through setShowInsurance or a parcel read; neither merge method
     * assigns it.
     */
    public boolean isShowInsurance() {
        return showInsurance;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAgreementUploads(List<AgreementUpload> agreementUploads) {
        this.agreementUploads = agreementUploads;
    }

    public void setAgreements(List<AgreementSafe> agreements) {
        this.agreements = agreements;
    }

    public void setAgreementsExist(int agreementsExist) {
        this.agreementsExist = agreementsExist;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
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

    public void setBiPolicyNo(String biPolicyNo) {
        this.biPolicyNo = biPolicyNo;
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

    public void setBiTbPolicyNo(String biTbPolicyNo) {
        this.biTbPolicyNo = biTbPolicyNo;
    }

    public void setBiType(String biType) {
        this.biType = biType;
    }

    public void setBiVerification(String biVerification) {
        this.biVerification = biVerification;
    }

    public void setBiVerificationKey(String biVerificationKey) {
        this.biVerificationKey = biVerificationKey;
    }

    public void setBranName(String branName) {
        this.branName = branName;
    }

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

    public void setCiClaimDetail(String ciClaimDetail) {
        this.ciClaimDetail = ciClaimDetail;
    }

    public void setCiClaimNumber(int ciClaimNumber) {
        this.ciClaimNumber = ciClaimNumber;
    }

    public void setCiEndTime(String ciEndTime) {
        this.ciEndTime = ciEndTime;
    }

    public void setCiPolicyNo(String ciPolicyNo) {
        this.ciPolicyNo = ciPolicyNo;
    }

    public void setCiPremium(double ciPremium) {
        this.ciPremium = ciPremium;
    }

    public void setCiStartTime(String ciStartTime) {
        this.ciStartTime = ciStartTime;
    }

    public void setCiTbPolicyNo(String ciTbPolicyNo) {
        this.ciTbPolicyNo = ciTbPolicyNo;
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

    public void setClaimNumber(int claimNumber) {
        this.claimNumber = claimNumber;
    }

    public void setClaims(List<Claim> claims) {
        this.claims = claims;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyInfo(RuleInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCuBiDiscount(String cuBiDiscount) {
        this.cuBiDiscount = cuBiDiscount;
    }

    public void setCuCiDiscount(String cuCiDiscount) {
        this.cuCiDiscount = cuCiDiscount;
    }

    public void setEnergyFlag(String energyFlag) { this.energyFlag = energyFlag; }

    public void setEnergyType(String energyType) { this.energyType = energyType; }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setEnrollDate(String enrollDate) {
        this.enrollDate = enrollDate;
    }

    public void setExhaustScale(double exhaustScale) {
        this.exhaustScale = exhaustScale;
    }

    public void setFiles(List<UploadClassifyBean> files) {
        this.files = files;
    }

    public void setHaulage(String haulage) {
        this.haulage = haulage;
    }

    /**
     * Requires an ArrayList because the field is declared as one, so a caller holding a plain List
     * has to wrap it first.
     */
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

    public void setInsurances(List<InstanceDetails> insurances) {
        this.insurances = insurances;
    }

    public void setIsAllowChangeDiscount(int isAllowChangeDiscount) {
        this.isAllowChangeDiscount = isAllowChangeDiscount;
    }

    public void setIsBuyTax(int isBuyTax) {
        this.isBuyTax = isBuyTax;
    }

    public void setIsDirectPay(int isDirectPay) {
        this.isDirectPay = isDirectPay;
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

    public void setIsLoanCar(int isLoanCar) {
        this.isLoanCar = isLoanCar;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsOfferLocalUseProof(String isOfferLocalUseProof) {
        this.isOfferLocalUseProof = isOfferLocalUseProof;
    }

    public void setIsOwnerPhone(int isOwnerPhone) {
        this.isOwnerPhone = isOwnerPhone;
    }

    public void setIsSupportBackUpload(int isSupportBackUpload) {
        this.isSupportBackUpload = isSupportBackUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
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

    public void setNestInsurances(List<NestInsBean> nestInsurances) {
        this.nestInsurances = nestInsurances;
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
     * Implements OrderDetailInterface by copying the period of the first nonins entry whose start
     * and end are both positive into nonStartTime and nonEndTime, formatted by
     * DateUtils.getTimeYMDHMS. For example, with entries (start 0, end 500) and (start 100, end
     * 200), the first is skipped and 100 and 200 are used. If no entry qualifies, or nonins is
     * null or empty, both fields keep their previous values.
     */
    @Override
    public void setNonTime() {
        if (nonins!=null&&nonins.size()>0){
            for (NoninsBeanJoin noninsBeanJoin:nonins){
                // Both times must be above zero. An entry with only one of them set is passed
                // over, not half-applied.
                if (noninsBeanJoin.getStartTime()>0&&noninsBeanJoin.getEndTime()>0){
                    // The numeric times are converted to text because nonStartTime and nonEndTime
                    // are strings, which backRenwalBean and the parcel carry as they are.
                    setNonStartTime(DateUtils.getTimeYMDHMS(noninsBeanJoin.getStartTime()));
                    setNonEndTime(DateUtils.getTimeYMDHMS(noninsBeanJoin.getEndTime()));
                    // Logs the two stored strings through L.e after both are set.
                    L.e("nonStartTime:"+ getNonStartTime()+"nonEndTime:"+getNonEndTime());
                    // Stops at the first qualifying entry, so later entries never override it,
                    // even when their periods differ.
                    break;
                }
            }
        }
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

    public void setPayPremium(double payPremium) {
        this.payPremium = payPremium;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPreDiscount(double preDiscount) {
        this.preDiscount = preDiscount;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    /**
     * Writes the isPriceComparison field. The setter name drops the is prefix, while the getter
     * keeps it as isPriceComparison().
     */
    public void setPriceComparison(boolean priceComparison) {
        isPriceComparison = priceComparison;
    }

    public void setPriceComparisonVerify(boolean priceComparisonVerify) {
        isPriceComparisonVerify = priceComparisonVerify;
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

    /**
     * Applies one entry chosen from getComparisonCompanys back onto this order: the insurer code,
     * name, logo, agency, account and repair data replace the current values, and all other fields
     * stay as they were. getComparisonCompanys stores the insurer code in QuotedCompany's company
     * field, so it is read back into companyCode here and the name goes into company. A null
     * argument fails on the first line, before any field changes.
     */
    public void setQuotedCompany(QuotedCompany quotedCompany){
        companyCode=quotedCompany.getCompany();
        company=quotedCompany.getCompanyName();
        companyLogo=quotedCompany.getCompanyLogo();
        agencyName=quotedCompany.getAgencyName();
        insAccount=quotedCompany.getInsAccount();
        repairName=quotedCompany.getRepairName();
        repairCode=quotedCompany.getRepairCode();
    }

    public void setRates(List<Rate> rates) {
        this.rates = rates;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public void setReceiptInfo(ReceiptInfo receiptInfo) {
        this.receiptInfo = receiptInfo;
    }

    public void setReceiptMode(int receiptMode) {
        this.receiptMode = receiptMode;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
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

    public void setResDesc(String resDesc) {
        this.resDesc = resDesc;
    }

    public void setResetVehicleDamageValueByCarInfo(int resetVehicleDamageValueByCarInfo) {
        this.resetVehicleDamageValueByCarInfo = resetVehicleDamageValueByCarInfo;
    }

    public void setRuleNumber(int ruleNumber) {
        this.ruleNumber = ruleNumber;
    }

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

    public void setShowInsurance(boolean showInsurance) {
        this.showInsurance = showInsurance;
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

    /**
     * Copies the request data of a SubmitOrder onto this order, so it holds what was sent before
     * any server reply is merged. Each line assigns the getter's value directly, with no null or
     * empty check, so an empty request field overwrites a value already held here. Premiums, tax,
     * rates and status are not touched; setSubmitOrderResponse supplies those.
     */
    public void setSubmitInfo(SubmitOrder submitOrder){
        isBuyTax=submitOrder.getIsBuyTax();
        type=submitOrder.getType();
        isEnquiry=submitOrder.getIsEnquiry();
        isNew=submitOrder.getIsNew();
        licenseNo=submitOrder.getLicenseNo();
        // The request's company holds the insurer code and companyName holds the display name, so
        // they land in companyCode and company. This matches how setSubmitOrderResponse fills the
        // same pair from getCompanyCode and getCompany.
        companyCode=submitOrder.getCompany();
        company=submitOrder.getCompanyName();
        carKindCode=submitOrder.getCarKindCode();
        branName=submitOrder.getBrandName();
        engine=submitOrder.getEngine();
        enrollDate=submitOrder.getEnrollDate();
        vin=submitOrder.getVin();
        modelCode=submitOrder.getModelCode();
        carUsedType=submitOrder.getCarUsedType();
        transferDate=submitOrder.getTransferDate();
        // insurances, users, nonins, bxCompanyList and chargingPiles store whatever objects the
        // request's getters return; nothing is copied here.
        insurances=submitOrder.getInsurances();
        users=submitOrder.getUsers();
        biStartTime= submitOrder.getBiStartTime();
        biEndTime=submitOrder.getBiEndTime();
        ciStartTime=submitOrder.getCiStartTime();
        ciEndTime=submitOrder.getCiEndTime();
        vehicleSeat=submitOrder.getVehicleSeat();
        exhaustScale=submitOrder.getExhaustScale();
        repairCode=submitOrder.getRepairCode();
        repairName=submitOrder.getRepairName();
        carReceiptDate=submitOrder.getCarReceiptDate();
        carReceiptNo=submitOrder.getCarReceiptNo();
        insAccount=submitOrder.getInsAccount();
        wholeWeight=submitOrder.getWholeWeight();
        order=submitOrder.getOrder();
        vehicleKindCode=submitOrder.getVehicleKindCode();
        isLoanCar=submitOrder.getIsLoanCar();
        city=submitOrder.getCity();
        newCarPrice=submitOrder.getNewCarPrice();
        haulage=submitOrder.getHaulage();
        tonCount=submitOrder.getTonCount();
        nonins=submitOrder.getNonins();
        // Only this method, the setters and a parcel read assign bxCompanyList and
        // isPriceComparison. setSubmitOrderResponse does not change them, so the comparison setup
        // from the request survives a later merge of the server reply.
        bxCompanyList=submitOrder.getBxCompanyList();
        isPriceComparison=submitOrder.isPriceComparison();
        sale4SFlag=submitOrder.getSale4SFlag();
        saleCompanyName=submitOrder.getSaleCompanyName();
        saleAreaName=submitOrder.getSaleAreaName();
        saleAreaCode=submitOrder.getSaleAreaCode();
        taxDocumentNumber=submitOrder.getTaxDocumentNumber();
        taxDocumentDate=submitOrder.getTaxDocumentDate();
        certifyDate=submitOrder.getCertifyDate();
        chargingPiles=submitOrder.getChargingPiles();
        energyType=submitOrder.getEnergyType();
        energyFlag=submitOrder.getEnergyFlag();
        companyInfo=submitOrder.getCompanyInfo();
        carCheckReason=submitOrder.getCarCheckReason();
        carCheckStatus=submitOrder.getCarCheckStatus();
        verifyInform=submitOrder.getVerifyInform();
        taxType=submitOrder.getTaxType();
        projectName=submitOrder.getProjectName();
        projectCode=submitOrder.getProjectCode();
        transferFlag=submitOrder.getTransferFlag();
        localLicense=submitOrder.getLocalLicense();
        localUse=submitOrder.getLocalUse();
        isOfferLocalUseProof=submitOrder.getIsOfferLocalUseProof();
        newCarInstantInsurance=submitOrder.getNewCarInstantInsurance();
        // nonStartTime, nonEndTime and newCarInstantInsurance likewise come only from this method,
        // their setters or the parcel; setSubmitOrderResponse leaves them unchanged.
        nonStartTime=submitOrder.getNonStartTime();
        nonEndTime=submitOrder.getNonEndTime();
        vehiclePower=submitOrder.getVehiclePower();
        usedCarInvoiceAmount=submitOrder.getUsedCarInvoiceAmount();
    }

    /**
     * Merges a SubmitOrderResponse into this order: the reply's values replace premiums, tax,
     * discounts, rates, claims, rules, status, images, agreements and many vehicle and party
     * fields. Many of these fields are also assigned by setSubmitInfo, so when both run on one
     * instance the later call decides the shared values, such as companyCode, insurances, users
     * and the Bi and Ci dates. No null checks are made on the response or on its values.
     */
    public void setSubmitOrderResponse(SubmitOrderResponse submitOrderResponse){
        ciPremium=submitOrderResponse.getCiPremium();
        tax=submitOrderResponse.getTax();
        biPremium=submitOrderResponse.getBiPremium();
        insDiscount=submitOrderResponse.getInsDiscount();
        insurances=submitOrderResponse.getInsurances();
        rates=submitOrderResponse.getRates();
        claims=submitOrderResponse.getClaims();
        rules=submitOrderResponse.getRules();
        // order is replaced here too, so when this method runs after setSubmitInfo, the reply's
        // order value supersedes the one copied from the request.
        order=submitOrderResponse.getOrder();
        sdCiDiscount=submitOrderResponse.getSdCiDiscount();
        sdBiDiscount=submitOrderResponse.getSdBiDiscount();
        premium=submitOrderResponse.getPremium();
        payPremium=submitOrderResponse.getPayPremium();
        lastCiEndTime=submitOrderResponse.getLastCiEndTime();
        lastBiEndTime=submitOrderResponse.getLastBiEndTime();
        // The reply has separate getCompany and getCompanyCode getters, copied one to one into
        // company and companyCode.
        company=submitOrderResponse.getCompany();
        companyCode=submitOrderResponse.getCompanyCode();
        // The reply's description text, read through getDesc, is kept in resDesc.
        resDesc=submitOrderResponse.getDesc();
        type=submitOrderResponse.getType();
        isBuyTax=submitOrderResponse.getIsBuyTax();
        city=submitOrderResponse.getCity();
        licenseNo=submitOrderResponse.getLicenseNo();
        carUsedType=submitOrderResponse.getCarUsedType();
        modelCode=submitOrderResponse.getModelCode();
        // Reads the reply through getBranName, with the same spelling as this class's field,
        // whereas setSubmitInfo reads getBrandName from the request.
        branName=submitOrderResponse.getBranName();
        vin=submitOrderResponse.getVin();
        enrollDate=submitOrderResponse.getEnrollDate();
        engine=submitOrderResponse.getEngine();
        inDate=submitOrderResponse.getInDate();
        lastCompany=submitOrderResponse.getLastCompany();
        lastCompanyCode=submitOrderResponse.getLastCompanyCode();
        status=submitOrderResponse.getStatus();
        users=submitOrderResponse.getUsers();
        remark=submitOrderResponse.getRemark();
        claimNumber=submitOrderResponse.getClaimNumber();
        ruleNumber=submitOrderResponse.getRuleNumber();
        transferDate=submitOrderResponse.getTransferDate();
        isXb=submitOrderResponse.getIsXb();
        isEnquiry=submitOrderResponse.getIsEnquiry();
        biStartTime= submitOrderResponse.getBiStartTime();
        biEndTime=submitOrderResponse.getBiEndTime();
        ciStartTime=submitOrderResponse.getCiStartTime();
        ciEndTime=submitOrderResponse.getCiEndTime();
        vehicleSeat=submitOrderResponse.getVehicleSeat();
        carKindCode=submitOrderResponse.getCarKindCode();
        isNew=submitOrderResponse.getIsNew();
        exhaustScale=submitOrderResponse.getExhaustScale();
        repeatBuy=submitOrderResponse.getRepeatBuy();
        repeatCiBuy=submitOrderResponse.getRepeatCiBuy();
        repairCode=submitOrderResponse.getRepairCode();
        repairName=submitOrderResponse.getRepairName();
        // images receives the reply's ArrayList. uploadedImages, files and agreementUploads are
        // not touched by this method.
        images=submitOrderResponse.getImages();
        processNo=submitOrderResponse.getProcessNo();
        agreements=submitOrderResponse.getAgreements();
        agreementsExist=submitOrderResponse.getAgreementsExist();
        carReceiptDate=submitOrderResponse.getCarReceiptDate();
        carReceiptNo=submitOrderResponse.getCarReceiptNo();
        companyLogo=submitOrderResponse.getCompanyLogo();
        insAccount=submitOrderResponse.getInsAccount();
        preDiscount=submitOrderResponse.getPreDiscount();
        isIdentityCollect=submitOrderResponse.getIsIdentityCollect();
        vehicleKindCode=submitOrderResponse.getVehicleKindCode();
        wholeWeight=submitOrderResponse.getWholeWeight();
        agencyName=submitOrderResponse.getAgencyName();
        biClaimNumber=submitOrderResponse.getBiClaimNumber();
        ciClaimNumber=submitOrderResponse.getCiClaimNumber();
        isOwnerPhone=submitOrderResponse.getIsOwnerPhone();
        isInsurerPhone=submitOrderResponse.getIsInsurerPhone();
        isInsuredholderPhone=submitOrderResponse.getIsInsuredholderPhone();
        isLoanCar=submitOrderResponse.getIsLoanCar();
        newCarPrice=submitOrderResponse.getNewCarPrice();
        biClaimDetail=submitOrderResponse.getBiClaimDetail();
        ciClaimDetail=submitOrderResponse.getCiClaimDetail();
        biType=submitOrderResponse.getBiType();
        shareLastBiEndTime=submitOrderResponse.getShareLastBiEndTime();
        shareLastCiEndTime=submitOrderResponse.getShareLastCiEndTime();
        haulage=submitOrderResponse.getHaulage();
        tonCount=submitOrderResponse.getTonCount();
        biSxfShow=submitOrderResponse.getBiSxfShow();
        // nonins is replaced but nonStartTime and nonEndTime are not; calling setNonTime
        // afterwards recomputes them from the new list.
        nonins=submitOrderResponse.getNonins();
        // receiptInfo is assigned only here, by its setter or from a parcel; setSubmitInfo does
        // not touch it.
        receiptInfo=submitOrderResponse.getReceiptInfo();
        isAllowChangeDiscount=submitOrderResponse.getIsAllowChangeDiscount();
        nestInsurances=submitOrderResponse.getNestInsurances();
        sale4SFlag=submitOrderResponse.getSale4SFlag();
        saleCompanyName=submitOrderResponse.getSaleCompanyName();
        saleAreaName=submitOrderResponse.getSaleAreaName();
        saleAreaCode=submitOrderResponse.getSaleAreaCode();
        taxDocumentNumber=submitOrderResponse.getTaxDocumentNumber();
        taxDocumentDate=submitOrderResponse.getTaxDocumentDate();
        stepCode=submitOrderResponse.getStepCode();
        splitVerify=submitOrderResponse.getSplitVerify();
        certifyDate=submitOrderResponse.getCertifyDate();
        noninsPremium=submitOrderResponse.getNoninsPremium();
        chargingPiles=submitOrderResponse.getChargingPiles();
        energyType=submitOrderResponse.getEnergyType();
        energyFlag=submitOrderResponse.getEnergyFlag();
        companyInfo=submitOrderResponse.getCompanyInfo();
        carCheckReason=submitOrderResponse.getCarCheckReason();
        carCheckStatus=submitOrderResponse.getCarCheckStatus();
        verifyInform=submitOrderResponse.getVerifyInform();
        taxType=submitOrderResponse.getTaxType();
        projectCode=submitOrderResponse.getProjectCode();
        projectName=submitOrderResponse.getProjectName();
        transferFlag=submitOrderResponse.getTransferFlag();
        localLicense=submitOrderResponse.getLocalLicense();
        localUse=submitOrderResponse.getLocalUse();
        isOfferLocalUseProof=submitOrderResponse.getIsOfferLocalUseProof();
        vehiclePower=submitOrderResponse.getVehiclePower();
        // Several fields are left alone by this method and keep whatever was set before: the
        // receipt address, taxpayer and bank fields, the policy and verification numbers, the cu
        // discounts, and the price-comparison flags.
        usedCarInvoiceAmount=submitOrderResponse.getUsedCarInvoiceAmount();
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

    public void setTaxpayer(String taxpayer) {
        this.taxpayer = taxpayer;
    }

    public void setTaxpayerId(String taxpayerId) {
        this.taxpayerId = taxpayerId;
    }

    public void setTonCount(double tonCount) {
        this.tonCount = tonCount;
    }

    public void setToubaorenType(String toubaorenType) {
        this.toubaorenType = toubaorenType;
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

    /**
     * uploadedImages is kept apart from images: setSubmitOrderResponse replaces images but leaves
     * this list as it was.
     */
    public void setUploadedImages(List<AllClassifyBean> uploadedImages) {
        this.uploadedImages = uploadedImages;
    }

    public void setUsedCarInvoiceAmount(String usedCarInvoiceAmount) {
        this.usedCarInvoiceAmount = usedCarInvoiceAmount;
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

    public void setVerificationExpiryDate(String verificationExpiryDate) {
        this.verificationExpiryDate = verificationExpiryDate;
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

    public void setYhPrice(String yhPrice) {
        this.yhPrice = yhPrice;
    }

    /**
     * Neither merge method assigns yxUrl, so it changes only through this setter or a parcel read.
     */
    public void setYxUrl(String url) {
        this.yxUrl = url;
    }

    /**
     * Returns 0, declaring that the parcel contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field declared in this class, in a fixed sequence that the Parcel constructor
     * below reads back one for one. A parcel stores values without names, so adding, removing or
     * reordering a line here without the matching change in the constructor shifts every later
     * read onto the wrong field. Only fields declared in this class are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList accepts a null list and writes a marker for it, so createTypedArrayList
        // returns null for that list on the reading side, while an empty list comes back as an
        // empty ArrayList.
        dest.writeTypedList(this.users);
        dest.writeString(this.carUsedType);
        dest.writeString(this.remark);
        // Doubles, ints and strings are interleaved. Each read in the constructor must use the
        // same type as the write at the same position, or the bytes are misread.
        dest.writeDouble(this.insDiscount);
        dest.writeString(this.order);
        dest.writeString(this.city);
        dest.writeString(this.ciStartTime);
        dest.writeString(this.ciEndTime);
        dest.writeString(this.biStartTime);
        dest.writeString(this.biEndTime);
        dest.writeString(this.lastCiEndTime);
        dest.writeString(this.lastBiEndTime);
        dest.writeString(this.inDate);
        dest.writeString(this.lastCompany);
        dest.writeString(this.licenseNo);
        dest.writeString(this.company);
        dest.writeString(this.companyCode);
        dest.writeDouble(this.premium);
        dest.writeDouble(this.payPremium);
        dest.writeString(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.branName);
        dest.writeString(this.modelCode);
        dest.writeString(this.sdCiDiscount);
        dest.writeString(this.sdBiDiscount);
        dest.writeString(this.cuCiDiscount);
        dest.writeString(this.cuBiDiscount);
        dest.writeDouble(this.ciPremium);
        dest.writeDouble(this.tax);
        dest.writeDouble(this.biPremium);
        dest.writeInt(this.isXb);
        dest.writeInt(this.isBuyTax);
        dest.writeInt(this.claimNumber);
        dest.writeInt(this.biClaimNumber);
        dest.writeInt(this.ciClaimNumber);
        dest.writeInt(this.ruleNumber);
        dest.writeString(this.receiptAddress);
        dest.writeInt(this.receiptMode);
        dest.writeString(this.receiptPhone);
        dest.writeInt(this.receiptType);
        dest.writeString(this.taxpayer);
        dest.writeString(this.taxpayerId);
        dest.writeString(this.bank);
        dest.writeString(this.bankId);
        dest.writeString(this.recipient);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.payType);
        dest.writeTypedList(this.insurances);
        dest.writeTypedList(this.rates);
        dest.writeTypedList(this.claims);
        dest.writeTypedList(this.rules);
        dest.writeString(this.transferDate);
        dest.writeString(this.lastCompanyCode);
        dest.writeInt(this.isIdentityCollect);
        dest.writeInt(this.isDirectPay);
        dest.writeInt(this.isEnquiry);
        dest.writeString(this.ciPolicyNo);
        dest.writeString(this.biPolicyNo);
        dest.writeString(this.carKindCode);
        dest.writeString(this.vehicleKindCode);
        dest.writeString(this.engine);
        dest.writeString(this.enrollDate);
        dest.writeString(this.vin);
        dest.writeInt(this.vehicleSeat);
        dest.writeDouble(this.exhaustScale);
        dest.writeInt(this.isNew);
        dest.writeString(this.repairCode);
        dest.writeString(this.repairName);
        dest.writeString(this.biType);
        dest.writeTypedList(this.nestInsurances);
        dest.writeString(this.yhPrice);
        dest.writeString(this.resDesc);
        dest.writeTypedList(this.agreements);
        dest.writeInt(this.agreementsExist);
        dest.writeString(this.carReceiptDate);
        dest.writeString(this.carReceiptNo);
        dest.writeString(this.companyLogo);
        dest.writeString(this.biTbPolicyNo);
        dest.writeString(this.ciTbPolicyNo);
        dest.writeDouble(this.wholeWeight);
        dest.writeInt(this.isOwnerPhone);
        dest.writeInt(this.isInsurerPhone);
        dest.writeInt(this.isInsuredholderPhone);
        dest.writeInt(this.isLoanCar);
        dest.writeString(this.newCarPrice);
        dest.writeString(this.biClaimDetail);
        dest.writeString(this.ciClaimDetail);
        dest.writeString(this.biSxfShow);
        dest.writeTypedList(this.nonins);
        dest.writeString(this.ciVerification);
        dest.writeString(this.biVerification);
        dest.writeString(this.ciVerificationKey);
        dest.writeString(this.biVerificationKey);
        dest.writeInt(this.repeatBuy);
        dest.writeInt(this.repeatCiBuy);
        dest.writeString(this.insAccount);
        dest.writeString(this.agencyName);
        dest.writeInt(this.isAllowChangeDiscount);
        dest.writeTypedList(this.files);
        dest.writeString(this.taxDocumentNumber);
        dest.writeString(this.taxDocumentDate);
        // images and uploadedImages are both lists of AllClassifyBean and sit next to each other.
        // Swapping these two lines without swapping the matching reads would quietly exchange
        // their contents, with no error raised.
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.uploadedImages);
        dest.writeString(this.processNo);
        dest.writeInt(this.isUpload);
        dest.writeTypedList(this.agreementUploads);
        dest.writeString(this.toubaorenType);
        dest.writeDouble(this.preDiscount);
        dest.writeString(this.haulage);
        dest.writeDouble(this.tonCount);
        dest.writeString(this.shareLastBiEndTime);
        dest.writeString(this.shareLastCiEndTime);
        dest.writeString(this.verificationExpiryDate);
        dest.writeInt(this.sale4SFlag);
        dest.writeString(this.saleAreaCode);
        dest.writeString(this.saleAreaName);
        dest.writeString(this.saleCompanyName);
        // The booleans have no dedicated write here; each is written as a byte of 1 or 0.
        dest.writeByte(this.showInsurance ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPriceComparison ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPriceComparisonVerify ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.bxCompanyList);
        dest.writeString(this.stepCode);
        dest.writeInt(this.splitVerify);
        dest.writeInt(this.isSupportBackUpload);
        dest.writeInt(this.resetVehicleDamageValueByCarInfo);
        dest.writeString(this.certifyDate);
        dest.writeDouble(this.noninsPremium);
        dest.writeTypedList(this.chargingPiles);
        dest.writeString(this.energyType);
        dest.writeString(this.energyFlag);
        dest.writeString(this.carCheckReason);
        dest.writeString(this.carCheckStatus);
        dest.writeString(this.verifyInform);
        dest.writeString(this.taxType);
        dest.writeString(this.projectName);
        dest.writeString(this.projectCode);
        dest.writeString(this.yxUrl);
        // The flags argument is passed on to the nested object's own writing. A null companyInfo
        // is written as a null marker and read back as null.
        dest.writeParcelable(this.companyInfo, flags);
        dest.writeInt(this.transferFlag);
        dest.writeString(this.localUse);
        dest.writeString(this.localLicense);
        dest.writeString(this.isOfferLocalUseProof);
        dest.writeInt(this.newCarInstantInsurance);
        dest.writeString(this.nonStartTime);
        dest.writeString(this.nonEndTime);
        dest.writeParcelable(this.receiptInfo, flags);
        dest.writeString(this.vehiclePower);
        // usedCarInvoiceAmount is the last value written and must stay the last value read in the
        // constructor.
        dest.writeString(this.usedCarInvoiceAmount);
    }

    /**
     * Rebuilds an order from a parcel by reading values in exactly the order writeToParcel wrote
     * them. Field initializers run before this body, so the empty-string defaults exist briefly
     * and are then replaced by whatever was read, null included. CREATOR calls this constructor.
     */
    public OrderDetailsResponse(Parcel in) {
        // Each typed list is rebuilt with the CREATOR of its element class, which must match the
        // class written at that position.
        this.users = in.createTypedArrayList(User.CREATOR);
        this.carUsedType = in.readString();
        this.remark = in.readString();
        this.insDiscount = in.readDouble();
        this.order = in.readString();
        this.city = in.readString();
        this.ciStartTime = in.readString();
        this.ciEndTime = in.readString();
        this.biStartTime = in.readString();
        this.biEndTime = in.readString();
        this.lastCiEndTime = in.readString();
        this.lastBiEndTime = in.readString();
        this.inDate = in.readString();
        this.lastCompany = in.readString();
        this.licenseNo = in.readString();
        this.company = in.readString();
        this.companyCode = in.readString();
        this.premium = in.readDouble();
        this.payPremium = in.readDouble();
        this.status = in.readString();
        this.type = in.readInt();
        this.branName = in.readString();
        this.modelCode = in.readString();
        this.sdCiDiscount = in.readString();
        this.sdBiDiscount = in.readString();
        this.cuCiDiscount = in.readString();
        this.cuBiDiscount = in.readString();
        this.ciPremium = in.readDouble();
        this.tax = in.readDouble();
        this.biPremium = in.readDouble();
        this.isXb = in.readInt();
        this.isBuyTax = in.readInt();
        this.claimNumber = in.readInt();
        this.biClaimNumber = in.readInt();
        this.ciClaimNumber = in.readInt();
        this.ruleNumber = in.readInt();
        this.receiptAddress = in.readString();
        this.receiptMode = in.readInt();
        this.receiptPhone = in.readString();
        this.receiptType = in.readInt();
        this.taxpayer = in.readString();
        this.taxpayerId = in.readString();
        this.bank = in.readString();
        this.bankId = in.readString();
        this.recipient = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.payType = in.readString();
        this.insurances = in.createTypedArrayList(InstanceDetails.CREATOR);
        this.rates = in.createTypedArrayList(Rate.CREATOR);
        this.claims = in.createTypedArrayList(Claim.CREATOR);
        this.rules = in.createTypedArrayList(Rule.CREATOR);
        this.transferDate = in.readString();
        this.lastCompanyCode = in.readString();
        this.isIdentityCollect = in.readInt();
        this.isDirectPay = in.readInt();
        this.isEnquiry = in.readInt();
        this.ciPolicyNo = in.readString();
        this.biPolicyNo = in.readString();
        this.carKindCode = in.readString();
        this.vehicleKindCode = in.readString();
        this.engine = in.readString();
        this.enrollDate = in.readString();
        this.vin = in.readString();
        this.vehicleSeat = in.readInt();
        this.exhaustScale = in.readDouble();
        this.isNew = in.readInt();
        this.repairCode = in.readString();
        this.repairName = in.readString();
        this.biType = in.readString();
        this.nestInsurances = in.createTypedArrayList(NestInsBean.CREATOR);
        this.yhPrice = in.readString();
        this.resDesc = in.readString();
        this.agreements = in.createTypedArrayList(AgreementSafe.CREATOR);
        this.agreementsExist = in.readInt();
        this.carReceiptDate = in.readString();
        this.carReceiptNo = in.readString();
        this.companyLogo = in.readString();
        this.biTbPolicyNo = in.readString();
        this.ciTbPolicyNo = in.readString();
        this.wholeWeight = in.readDouble();
        this.isOwnerPhone = in.readInt();
        this.isInsurerPhone = in.readInt();
        this.isInsuredholderPhone = in.readInt();
        this.isLoanCar = in.readInt();
        this.newCarPrice = in.readString();
        this.biClaimDetail = in.readString();
        this.ciClaimDetail = in.readString();
        this.biSxfShow = in.readString();
        this.nonins = in.createTypedArrayList(NoninsBeanJoin.CREATOR);
        this.ciVerification = in.readString();
        this.biVerification = in.readString();
        this.ciVerificationKey = in.readString();
        this.biVerificationKey = in.readString();
        this.repeatBuy = in.readInt();
        this.repeatCiBuy = in.readInt();
        this.insAccount = in.readString();
        this.agencyName = in.readString();
        this.isAllowChangeDiscount = in.readInt();
        this.files = in.createTypedArrayList(UploadClassifyBean.CREATOR);
        this.taxDocumentNumber = in.readString();
        this.taxDocumentDate = in.readString();
        // Both image lists use AllClassifyBean.CREATOR. createTypedArrayList returns an ArrayList,
        // which fits the ArrayList type of images.
        this.images = in.createTypedArrayList(AllClassifyBean.CREATOR);
        this.uploadedImages = in.createTypedArrayList(AllClassifyBean.CREATOR);
        this.processNo = in.readString();
        this.isUpload = in.readInt();
        this.agreementUploads = in.createTypedArrayList(AgreementUpload.CREATOR);
        this.toubaorenType = in.readString();
        this.preDiscount = in.readDouble();
        this.haulage = in.readString();
        this.tonCount = in.readDouble();
        this.shareLastBiEndTime = in.readString();
        this.shareLastCiEndTime = in.readString();
        this.verificationExpiryDate = in.readString();
        this.sale4SFlag = in.readInt();
        this.saleAreaCode = in.readString();
        this.saleAreaName = in.readString();
        this.saleCompanyName = in.readString();
        // Any non-zero byte reads as true, mirroring the 1 or 0 written for each boolean.
        this.showInsurance = in.readByte() != 0;
        this.isPriceComparison = in.readByte() != 0;
        this.isPriceComparisonVerify = in.readByte() != 0;
        this.bxCompanyList = in.createTypedArrayList(BXCompany.CREATOR);
        this.stepCode = in.readString();
        this.splitVerify = in.readInt();
        this.isSupportBackUpload = in.readInt();
        this.resetVehicleDamageValueByCarInfo = in.readInt();
        this.certifyDate = in.readString();
        this.noninsPremium = in.readDouble();
        this.chargingPiles = in.createTypedArrayList(ChargingPileBean.CREATOR);
        this.energyType = in.readString();
        this.energyFlag = in.readString();
        this.carCheckReason = in.readString();
        this.carCheckStatus = in.readString();
        this.verifyInform = in.readString();
        this.taxType = in.readString();
        this.projectName = in.readString();
        this.projectCode = in.readString();
        this.yxUrl = in.readString();
        // Passes the class loader of RuleInfo so the nested object can be instantiated;
        // receiptInfo below is read the same way with its own class.
        this.companyInfo = in.readParcelable(RuleInfo.class.getClassLoader());
        this.transferFlag = in.readInt();
        this.localUse = in.readString();
        this.localLicense = in.readString();
        this.isOfferLocalUseProof = in.readString();
        this.newCarInstantInsurance = in.readInt();
        this.nonStartTime = in.readString();
        this.nonEndTime = in.readString();
        this.receiptInfo = in.readParcelable(ReceiptInfo.class.getClassLoader());
        this.vehiclePower = in.readString();
        // Last read, matching the last write in writeToParcel.
        this.usedCarInvoiceAmount = in.readString();
    }

    /**
     * Factory that the Android Parcelable mechanism uses to rebuild instances; its two methods
     * delegate to the Parcel constructor and to plain array creation.
     */
    public static final Creator<OrderDetailsResponse> CREATOR = new Creator<OrderDetailsResponse>() {
        @Override
        public OrderDetailsResponse createFromParcel(Parcel source) {
            // Hands the whole parcel to the Parcel constructor, which consumes it in write order.
            return new OrderDetailsResponse(source);
        }

        @Override
        public OrderDetailsResponse[] newArray(int size) {
            // Allocates an array of the given size whose slots are all null until the caller fills
            // them.
            return new OrderDetailsResponse[size];
        }
    };
}
