/*
 * Builds the parameter maps for the quote, multi-company comparison quote, proposal,
 * transfer-agreement and confirm-proposal requests from one OrderDetailsResponse snapshot of an
 * order. Every map builder starts with the session token read from SpUtils, then copies order
 * fields under fixed keys into a new HashMap that it returns to the caller. Some text fields are
 * turned from null into "" and the insurance, non-insurance and user lists from null into empty
 * lists. The rest go in as the getters return them, so a map can hold null values. The methods
 * keep no state and can be called in any order.
 */
package com.gartevio.shengdachexian1.utils;

import com.example.common.sharedpreference.SpUtils;
import com.example.netlibrary.util.JsonUtil;
import com.gartevio.shengdachexian1.base.bean.ModifyRate;
import com.gartevio.shengdachexian1.base.bean.Rate;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static builders and no fields, so no instance is needed and nothing carries over
 * between calls.
 */
public class QuoteAndVerifyRequestParmsUtil {

    /*询价请求组装*/
    public static Map<String,Object> Quote(OrderDetailsResponse orderDetailsResponse, boolean isVerifyModule){
        // With isVerifyModule false the map holds the token, the order, vehicle and sale fields
        // and the insurance lists. With true it also carries receipt info, the repeat-buy flags,
        // the verification flags and keys, preDiscount and the rate list from modifyRates.
        // Building the same order once per flag value gives two maps that differ only in those
        // nine extra keys.
        Map<String,Object> map = new HashMap<>();
        // The token is read at call time, so a map built before a token change keeps the old
        // token.
        map.put("token", SpUtils.getInstance().getToken());
        // A null order number becomes "" so the value is never null; the guarded text fields below
        // follow the same pattern.
        map.put("order", orderDetailsResponse.getOrder()==null?"":orderDetailsResponse.getOrder());
        map.put("brandName", orderDetailsResponse.getBranName() ==null?"":orderDetailsResponse.getBranName());
        map.put("licenseNo", orderDetailsResponse.getLicenseNo()==null?"":orderDetailsResponse.getLicenseNo());
        // Unguarded fields such as this one are put exactly as the getter returns them, so a
        // missing value is stored as a null entry, which HashMap allows.
        map.put("isBuyTax",orderDetailsResponse.getIsBuyTax());
        map.put("isEnquiry", orderDetailsResponse.getIsEnquiry());
        map.put("type", orderDetailsResponse.getType());
        map.put("company", orderDetailsResponse.getCompanyCode() ==null?"":orderDetailsResponse.getCompanyCode());//  公司编码
        // A null insurance list is replaced by a new empty ArrayList so the request always carries
        // a list; a non-null list goes in as the getter returns it.
        map.put("biInsurances", orderDetailsResponse.getInsurances() ==null? new ArrayList<>() : orderDetailsResponse.getInsurances());//业务险列表
        map.put("nonInsurance", orderDetailsResponse.getNonins() ==null?new ArrayList<>():orderDetailsResponse.getNonins());//险列表
        map.put("relationUsers",orderDetailsResponse.getUsers() ==null?new ArrayList<>():orderDetailsResponse.getUsers()); // 关联人
        map.put("ciStartTime", orderDetailsResponse.getCiStartTime() == null ? "":orderDetailsResponse.getCiStartTime()); // 强制险开始时间
        map.put("ciEndTime", orderDetailsResponse.getCiEndTime()== null ? "":orderDetailsResponse.getCiEndTime());// 强制险结束时间
        map.put("biStartTime", orderDetailsResponse.getBiStartTime() ==null?"":orderDetailsResponse.getBiStartTime());// 商业险开始时间
        map.put("biEndTime", orderDetailsResponse.getBiEndTime() ==null?"":orderDetailsResponse.getBiEndTime());// 商业险结束时间
        map.put("isNew", orderDetailsResponse.getIsNew());//新车标志
        map.put("carKindCode", orderDetailsResponse.getCarKindCode() == null? "" :orderDetailsResponse.getCarKindCode());// 车种类
        map.put("carUsedType", orderDetailsResponse.getCarUsedType()==null?"":orderDetailsResponse.getCarUsedType());//使用性质码
        map.put("engine", orderDetailsResponse.getEngine() ==null? "": orderDetailsResponse.getEngine());//发动机号
        map.put("enrollDate", orderDetailsResponse.getEnrollDate() ==null? "":orderDetailsResponse.getEnrollDate());//车辆注册日期
        map.put("vin", orderDetailsResponse.getVin()==null?"": orderDetailsResponse.getVin());// 车架号
        map.put("modelCode", orderDetailsResponse.getModelCode()==null? "":orderDetailsResponse.getModelCode());
        map.put("transferDate", orderDetailsResponse.getTransferDate() ==null?"":orderDetailsResponse.getTransferDate());// 过户日期
        map.put("vehicleSeat",orderDetailsResponse.getVehicleSeat());
        map.put("exhaustScale", orderDetailsResponse.getExhaustScale());//排量
        map.put("repairCode", orderDetailsResponse.getRepairCode()==null?"": orderDetailsResponse.getRepairCode());
        map.put("repairName", orderDetailsResponse.getRepairName()==null?"" : orderDetailsResponse.getRepairName());
        // From carReceiptDate to the end of the shared block no field is null-guarded.
        map.put("carReceiptDate", orderDetailsResponse.getCarReceiptDate());
        map.put("carReceiptNo", orderDetailsResponse.getCarReceiptNo());
        map.put("insAccount", orderDetailsResponse.getInsAccount());
        map.put("wholeWeight", orderDetailsResponse.getWholeWeight());
        map.put("vehicleKindCode", orderDetailsResponse.getVehicleKindCode());
        map.put("isLoanCar", orderDetailsResponse.getIsLoanCar());
        map.put("newCarPrice", orderDetailsResponse.getNewCarPrice());
        map.put("haulage", orderDetailsResponse.getHaulage());
        map.put("tonCount", orderDetailsResponse.getTonCount());
        map.put("sale4SFlag",orderDetailsResponse.getSale4SFlag());
        map.put("saleAreaCode",orderDetailsResponse.getSaleAreaCode());
        map.put("saleAreaName",orderDetailsResponse.getSaleAreaName());
        map.put("saleCompanyName",orderDetailsResponse.getSaleCompanyName());
        map.put("taxDocumentNumber",orderDetailsResponse.getTaxDocumentNumber());
        map.put("taxDocumentDate",orderDetailsResponse.getTaxDocumentDate());
        map.put("certifyDate",orderDetailsResponse.getCertifyDate());
        map.put("chargingPiles",orderDetailsResponse.getChargingPiles());
        map.put("energyType",orderDetailsResponse.getEnergyType());
        map.put("energyFlag",orderDetailsResponse.getEnergyFlag());
        map.put("carCheckReason",orderDetailsResponse.getCarCheckReason());
        map.put("carCheckStatus",orderDetailsResponse.getCarCheckStatus());
        map.put("verifyInform",orderDetailsResponse.getVerifyInform());
        map.put("taxType",orderDetailsResponse.getTaxType());
        map.put("projectName",orderDetailsResponse.getProjectName());
        map.put("projectCode",orderDetailsResponse.getProjectCode());
        map.put("transferFlag",orderDetailsResponse.getTransferFlag());
        map.put("localUse",orderDetailsResponse.getLocalUse());
        map.put("localLicense",orderDetailsResponse.getLocalLicense());
        map.put("isOfferLocalUseProof",orderDetailsResponse.getIsOfferLocalUseProof());
        map.put("newCarInstantInsurance",orderDetailsResponse.getNewCarInstantInsurance());
        map.put("nonStartTime",orderDetailsResponse.getNonStartTime());
        map.put("nonEndTime",orderDetailsResponse.getNonEndTime());
        map.put("vehiclePower",orderDetailsResponse.getVehiclePower());
        map.put("usedCarInvoiceAmount",orderDetailsResponse.getUsedCarInvoiceAmount());


        // comparisonQuote always adds the same eight verification fields, but it never adds the
        // modifyRates list.
        if(isVerifyModule){
            map.put("receiptInfo", orderDetailsResponse.getReceiptInfo());//回执信息
            map.put("repeatBuy", orderDetailsResponse.getRepeatBuy());
            map.put("repeatCiBuy", orderDetailsResponse.getRepeatCiBuy());
            map.put("ciVerification",orderDetailsResponse.getCiVerification());//是否需要校验交强险
            map.put("biVerification",orderDetailsResponse.getBiVerification());//是否需要校验商业险
            map.put("ciVerificationKey", orderDetailsResponse.getCiVerificationKey());//交强险校验生成的key
            map.put("biVerificationKey", orderDetailsResponse.getBiVerificationKey());//商业险校验生成的key
            map.put("preDiscount",orderDetailsResponse.getPreDiscount());//是否优先折率
            // The rate list is rebuilt from getRates() on every call, so it reflects the rates at
            // build time.
            map.put("modifyRates",modifyRates(orderDetailsResponse));
        }
        return map;
    }

    /**
     * Converts the order's Rate entries, in list order, into ModifyRate objects holding each
     * rate's code and modify value. It returns a raw List that is never null.
     */
    public static List modifyRates(OrderDetailsResponse orderDetailsResponse){
        List modifyRates = new ArrayList();
        // Null or empty rates give an empty list, so the caller always gets a list to put in the
        // map.
        if(orderDetailsResponse.getRates()!=null &&orderDetailsResponse.getRates().size()>0){
            for(Rate rate : orderDetailsResponse.getRates()){
                // A null modify value becomes 0. For example, a rate with code C and no modifyRate
                // yields ModifyRate(C, 0), while one with 5 yields ModifyRate(C, 5). Codes are not
                // deduplicated, so two rates with one code give two entries.
                modifyRates.add(new ModifyRate(rate.getCode(),rate.getModifyRate() == null? 0 : rate.getModifyRate()));
            }
        }
        return modifyRates;
    }

    /*多公司对比询价*/
    public static Map<String,Object> comparisonQuote(OrderDetailsResponse orderDetailsResponse){
        // Builds the comparison map. The order goes under compareOrder instead of order, and the
        // selected companies list goes under companies instead of the single company code. The
        // verification fields are always included, and there is no modifyRates entry.
        Map<String,Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("compareOrder", orderDetailsResponse.getOrder()==null?"":orderDetailsResponse.getOrder());//多公司对比询价的订单号
        map.put("brandName", orderDetailsResponse.getBranName() ==null?"":orderDetailsResponse.getBranName());
        map.put("licenseNo", orderDetailsResponse.getLicenseNo()==null?"":orderDetailsResponse.getLicenseNo());
        map.put("isBuyTax",orderDetailsResponse.getIsBuyTax());
        map.put("isEnquiry",orderDetailsResponse.getIsEnquiry());
        map.put("type",orderDetailsResponse.getType());
        // Unlike the other lists, companies has no null guard, so a null getter result is stored
        // as null.
        map.put("companies", orderDetailsResponse.getComparisonCompanys());//报价列表中关选中的公司
        map.put("biInsurances", orderDetailsResponse.getInsurances() ==null? new ArrayList<>() : orderDetailsResponse.getInsurances());//业务险列表
        map.put("nonInsurance", orderDetailsResponse.getNonins() ==null?new ArrayList<>():orderDetailsResponse.getNonins());//险列表
        map.put("relationUsers",orderDetailsResponse.getUsers() ==null?new ArrayList<>():orderDetailsResponse.getUsers()); // 关联人
        map.put("ciStartTime", orderDetailsResponse.getCiStartTime() == null ? "":orderDetailsResponse.getCiStartTime()); // 强制险开始时间
        map.put("ciEndTime", orderDetailsResponse.getCiEndTime()== null ? "":orderDetailsResponse.getCiEndTime());// 强制险结束时间
        map.put("biStartTime", orderDetailsResponse.getBiStartTime() ==null?"":orderDetailsResponse.getBiStartTime());// 商业险开始时间
        map.put("biEndTime", orderDetailsResponse.getBiEndTime() ==null?"":orderDetailsResponse.getBiEndTime());// 商业险结束时间
        map.put("isNew", orderDetailsResponse.getIsNew());//新车标志
        map.put("carKindCode", orderDetailsResponse.getCarKindCode() == null? "" :orderDetailsResponse.getCarKindCode());// 车种类
        map.put("carUsedType", orderDetailsResponse.getCarUsedType()==null?"":orderDetailsResponse.getCarUsedType());//使用性质码
        map.put("engine", orderDetailsResponse.getEngine() ==null? "": orderDetailsResponse.getEngine());//发动机号
        map.put("enrollDate", orderDetailsResponse.getEnrollDate() ==null? "":orderDetailsResponse.getEnrollDate());//车辆注册日期
        map.put("vin", orderDetailsResponse.getVin()==null?"": orderDetailsResponse.getVin());// 车架号
        map.put("modelCode", orderDetailsResponse.getModelCode()==null? "":orderDetailsResponse.getModelCode());
        map.put("transferDate", orderDetailsResponse.getTransferDate() ==null?"":orderDetailsResponse.getTransferDate());// 过户日期
        map.put("vehicleSeat",orderDetailsResponse.getVehicleSeat());
        map.put("exhaustScale", orderDetailsResponse.getExhaustScale());//排量
        map.put("repairCode", orderDetailsResponse.getRepairCode()==null?"": orderDetailsResponse.getRepairCode());
        map.put("repairName", orderDetailsResponse.getRepairName()==null?"" : orderDetailsResponse.getRepairName());
        map.put("carReceiptDate", orderDetailsResponse.getCarReceiptDate());
        map.put("carReceiptNo", orderDetailsResponse.getCarReceiptNo());
        map.put("insAccount", orderDetailsResponse.getInsAccount());
        map.put("wholeWeight", orderDetailsResponse.getWholeWeight());
        map.put("vehicleKindCode", orderDetailsResponse.getVehicleKindCode());
        map.put("isLoanCar", orderDetailsResponse.getIsLoanCar());
        map.put("newCarPrice", orderDetailsResponse.getNewCarPrice());
        map.put("haulage", orderDetailsResponse.getHaulage());
        map.put("tonCount", orderDetailsResponse.getTonCount());
        map.put("receiptInfo", orderDetailsResponse.getReceiptInfo());//回执信息
        map.put("repeatBuy", orderDetailsResponse.getRepeatBuy());
        map.put("repeatCiBuy", orderDetailsResponse.getRepeatCiBuy());
        map.put("ciVerification",orderDetailsResponse.getCiVerification());//是否需要校验交强险
        map.put("biVerification",orderDetailsResponse.getBiVerification());//是否需要校验商业险
        map.put("ciVerificationKey", orderDetailsResponse.getCiVerificationKey());//交强险校验生成的key
        map.put("biVerificationKey", orderDetailsResponse.getBiVerificationKey());//商业险校验生成的key
        map.put("preDiscount",orderDetailsResponse.getPreDiscount());//是否优先折率
        map.put("sale4SFlag",orderDetailsResponse.getSale4SFlag());
        map.put("saleAreaCode",orderDetailsResponse.getSaleAreaCode());
        map.put("saleAreaName",orderDetailsResponse.getSaleAreaName());
        map.put("saleCompanyName",orderDetailsResponse.getSaleCompanyName());
        map.put("taxDocumentNumber",orderDetailsResponse.getTaxDocumentNumber());
        map.put("taxDocumentDate",orderDetailsResponse.getTaxDocumentDate());
        map.put("certifyDate",orderDetailsResponse.getCertifyDate());
        map.put("chargingPiles",orderDetailsResponse.getChargingPiles());
        map.put("energyType",orderDetailsResponse.getEnergyType());
        map.put("energyFlag",orderDetailsResponse.getEnergyFlag());
        map.put("carCheckReason",orderDetailsResponse.getCarCheckReason());
        map.put("carCheckStatus",orderDetailsResponse.getCarCheckStatus());
        map.put("verifyInform",orderDetailsResponse.getVerifyInform());
        map.put("taxType",orderDetailsResponse.getTaxType());
        map.put("projectName",orderDetailsResponse.getProjectName());
        map.put("projectCode",orderDetailsResponse.getProjectCode());
        map.put("transferFlag",orderDetailsResponse.getTransferFlag());
        map.put("localUse",orderDetailsResponse.getLocalUse());
        map.put("localLicense",orderDetailsResponse.getLocalLicense());
        map.put("isOfferLocalUseProof",orderDetailsResponse.getIsOfferLocalUseProof());
        map.put("newCarInstantInsurance",orderDetailsResponse.getNewCarInstantInsurance());
        map.put("nonStartTime",orderDetailsResponse.getNonStartTime());
        map.put("nonEndTime",orderDetailsResponse.getNonEndTime());
        map.put("vehiclePower",orderDetailsResponse.getVehiclePower());
        map.put("usedCarInvoiceAmount",orderDetailsResponse.getUsedCarInvoiceAmount());
        return map;
    }
    /*投保申请*/
    public static Map<String,Object> hebao(OrderDetailsResponse orderDetailsResponse){
        // Builds the proposal map with the token, the order, the verification flags and keys, the
        // repair shop fields and the uploaded agreements. Here the order is not null-guarded,
        // unlike in Quote.
        Map<String,Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("order", orderDetailsResponse.getOrder());
        map.put("ciVerification", orderDetailsResponse.getCiVerification());// 交强险补录校验
        map.put("biVerification", orderDetailsResponse.getBiVerification());//是否需要商业险补录校验
        map.put("ciVerificationKey", orderDetailsResponse.getCiVerificationKey());// 交强险补录校验的key
        map.put("biVerificationKey", orderDetailsResponse.getBiVerificationKey());// 商业险补录校验的key
        map.put("repairCode", orderDetailsResponse.getRepairCode() == null?"" : orderDetailsResponse.getRepairCode());//修理厂
        map.put("repairName", orderDetailsResponse.getRepairName() == null? "" : orderDetailsResponse.getRepairName() );
        /*转保上传协议*/
        String agreements = orderDetailsResponse.getAgreementUploads()!= null ? JsonUtil.jsonFromObject(orderDetailsResponse.getAgreementUploads()) :"";
        // The agreements list is sent as one JSON string made by JsonUtil, not as a nested list;
        // with no uploads it is "".
        map.put("agreements",agreements);
        return map;
    }
    /*转保追溯期上传协议*/
    public static Map<String,Object> quoteTransProposal(OrderDetailsResponse orderDetailsResponse){
        // Sends only the token, the order (null becomes "") and the agreements, encoded as a JSON
        // string exactly as hebao does.
        Map<String,Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("order", orderDetailsResponse.getOrder()==null?"":orderDetailsResponse.getOrder());
        /*追溯期上传协议*/
        String agreements = orderDetailsResponse.getAgreementUploads()!= null ? JsonUtil.jsonFromObject(orderDetailsResponse.getAgreementUploads()) :"";
        map.put("agreements", agreements);
        return map;
    }
    /*确认投保*/
    public static Map<String,Object> submitHebao(OrderDetailsResponse orderDetailsResponse){
        // Carries only the token and the order number as returned, null included.
        Map<String,Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("order", orderDetailsResponse.getOrder());
        return map;
    }
}
