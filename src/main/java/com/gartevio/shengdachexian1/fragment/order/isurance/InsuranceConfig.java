/*
 * Static yes-or-no rules that decide form behaviour from a city code, an insurer code and
 * sometimes a product, customer or user list. Each rule compares the strings exactly, which is
 * case-sensitive, and most return false when a needed code is null or empty because
 * TextUtils.isEmpty is checked first. No state is kept, so the methods can be called in any order.
 * isNewCarInput ignores its input, and tuoBao92Days is defined through isCz.
 */
package com.gartevio.shengdachexian1.fragment.order.isurance;

import android.text.TextUtils;

import com.gartevio.shengdachexian1.base.bean.User;

import java.util.List;

/**
 * 保险配置文件
 */
public class InsuranceConfig {


    /**
     * 北京地区 DJBX 是否需要国民信息与签名
     */
    public static boolean needNationAndSign(String cityCode, String companyCode) {
        // For example, ("110100", "DJBX") gives true, while ("110100", "djbx") gives false.
        return !TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(companyCode) && cityCode.equals("110100") && companyCode.equals("DJBX");
    }

    /**
     * 客户类型为 1 且为个人客户
     */
    public static boolean isWantHolderInfo(int customerType, String customer) {

        boolean result = false;

        // customer is read only when customerType is 1, and only the exact text "个人客户" gives true.
        if (customerType == 1) {
            if (customer.equals("个人客户")) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 联系人无需证件号的保险公司
     */
    public static boolean contactsNoNeedCardId(String companyCode) {
        boolean result = false;
        // The result is true for PAIC or CICP in any city.
        if (!TextUtils.isEmpty(companyCode) && (companyCode.equals("PAIC") || companyCode.equals("CICP"))) {
            result = true;
        }
        return result;
    }


    /**
     * 北京地区 APIC 是否需要签名
     */
    public static boolean needSign(String cityCode, String companyCode) {

        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(companyCode) && cityCode.equals("110100") && companyCode.equals("APIC")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 投保人邮箱是否非必填
     */
    public static boolean tbrEmailNoNeed(String companyCode) {

        // This depends on the company alone, so DJBX gives true in every city.
        if (!TextUtils.isEmpty(companyCode) && companyCode.equals("DJBX")) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isNingBoPicc(String cityCode, String companyCode) {

        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(companyCode) && cityCode.equals("330200") && companyCode.equals("PICC")) {

            return true;
        } else {
            return false;
        }

    }

    public static boolean isShangHai(String cityCode) {

        if (!TextUtils.isEmpty(cityCode) && cityCode.equals("310100")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isShPicc(String cityCode, String companyCode) {

        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(companyCode) && cityCode.equals("310100") && companyCode.equals("PICC")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPICC(String companyCode) {

        if (!TextUtils.isEmpty(companyCode) && companyCode.equals("PICC")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPAIC(String companyCode) {

        if (!TextUtils.isEmpty(companyCode) && companyCode.equals("PAIC")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isIdentityCollection(String cityCode, String
            companyCode, List<User> userList, int personType) {

        String identifyType = "";


        // A null or empty list leaves identifyType as "", which makes the final test false.
        if (userList != null && userList.size() > 0) {

            for (User user : userList) {

                if (!TextUtils.isEmpty(user.getRole())) {
                    // 角色 1/2/3 分别对应人员类型 3/2/1
                    if (user.getRole().equals("1") && personType == 3) {
                        identifyType = user.getIdentifyType();
                        // The break means only the first user whose role fits is used, and later
                        // users with the same role are ignored.
                        break;
                    } else if (user.getRole().equals("2") && personType == 2) {
                        identifyType = user.getIdentifyType();
                        break;
                    } else if (user.getRole().equals("3") && personType == 1) {
                        identifyType = user.getIdentifyType();
                        break;
                    }
                }


            }

        }

        // For example, personType 3 with a role "1" user whose identifyType is "1", in city 110100
        // with company PICC, gives true. A null identifyType from that user gives false.
        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(companyCode) && !TextUtils.isEmpty(identifyType) && cityCode.equals("110100") && !companyCode.equals("PAIC") && identifyType.equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isModifyEndTime(String cityCode, int modiyfyType) {

        // The result is true only for city 310100 with modiyfyType 0.
        if (!TextUtils.isEmpty(cityCode) && cityCode.equals("310100") && modiyfyType == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean notChangeExhaustScale(String cityCode, String
            companyCode, String insureProduct) {
        boolean result = false;

        boolean cityMatches = false;

        if (!TextUtils.isEmpty(cityCode)) {
            // Any code starting with "44" matches, as does exactly "510100".
            if (cityCode.startsWith("44") || cityCode.equals("510100")) {
                cityMatches = true;
            }
        }

        boolean companyMatches = false;

        if (!TextUtils.isEmpty(companyCode)) {
            if (companyCode.equals("211") || companyCode.equals("212") || companyCode.equals("213")) {
                companyMatches = true;
            }
        }

        boolean productMatches = false;

        if (!TextUtils.isEmpty(insureProduct)) {
            if (insureProduct.equals("A01")) {
                productMatches = true;
            }
        }

        // All three must match. For example, ("440300", "212", "A01") gives true, but ("440300",
        // "212", "A02") gives false.
        if (cityMatches && companyMatches && productMatches) {
            result = true;
        }

        return result;
    }

    public static boolean isCPIC(String companyCode) {

        if (!TextUtils.isEmpty(companyCode) && companyCode.equals("CPIC")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean hideCollectionForPhone(String companyCode) {

        boolean result = false;
        // The result is true for PICC, LIHI or DJBX, whatever the city.
        if (!TextUtils.isEmpty(companyCode) && (companyCode.equals("PICC")
                || companyCode.equals("LIHI") || companyCode.equals("DJBX"))) {
            result = true;
        }
        return result;
    }

    public static boolean isBeiJing(String cityCode) {
        if (!TextUtils.isEmpty(cityCode) && cityCode.equals("110100")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isBeiJingPicc(String cityCode, String companyCode) {

        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(companyCode) && cityCode.equals("110100") && companyCode.equals("PICC")) {

            return true;
        } else {
            return false;
        }
    }

    public static boolean NoEnableCollection(String cityCode, String companyCode) {
        // This is the same test as needNationAndSign: city 110100 with DJBX.
        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(companyCode) && cityCode.equals("110100") && companyCode.equals("DJBX")) {

            return true;
        } else {
            return false;
        }
    }

    public static boolean isCz(String cityCode) {
        if (!TextUtils.isEmpty(cityCode) && cityCode.equals("320400")) {
            return true;
        } else {
            return false;
        }
    }

    //是否新车录入
    public static boolean isNewCarInput(String cityCode) {
        // cityCode is ignored, so this gives true for every input, null included.
        return true;
    }

    public static boolean showBusiness(String cityCode, String companyCode, String customerName) {

        // Writing "个人客户".equals(customerName) means a null customerName counts as non-personal. So
        // ("150100", "CPIC", null) gives true.
        if (!TextUtils.isEmpty(cityCode) && cityCode.startsWith("15") && isCPIC(companyCode) && !"个人客户".equals
                (customerName)) {
            return true;
        } else {
            return false;
        }
    }

    //是否杭州
    public static boolean isHangZhou(String cityCode) {
        // The literal is on the left, so a null cityCode gives false and does not throw.
        if ("330100".equals(cityCode)) {
            return true;
        } else {
            return false;
        }
    }

    //拖报92天
    public static boolean tuoBao92Days(String cityCode) {
        // This gives true exactly when isCz does, which is city 320400.
        return isCz(cityCode);
    }
}
