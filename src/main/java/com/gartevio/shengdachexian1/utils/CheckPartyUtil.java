/*
 * Static helpers for form input. They check the length of a detailed address, detect an address
 * whose province, city or county is missing, and map an upload type name to an OCR code.
 */
package com.gartevio.shengdachexian1.utils;

import android.text.TextUtils;
import android.widget.EditText;

import com.example.common.utils.T;
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean;

public class CheckPartyUtil {

    /**
     * 检查详细地址是否不少于6个字
     * @return 合格
     */
    public static boolean checkAddressComplete(AddressPropertyBean address,String title,int liveOrRegisted, EditText etDetailAddress){

        // Counts characters after trimming, so "  abcde " has 5 and shows the toast with the title
        // prefix.
        if(etDetailAddress.getText().toString().trim().length()<6){
            T.showToast(title + "地址请不少于6个字");
            return false;
        }
       return true;
    }

    /**
     * 判断是否解析失败
     * @return true 失败 false 成功
     */
    public static boolean isAddressResolve(AddressPropertyBean mAddress){
        // True when any one of the three names is null or empty, so a missing county alone marks
        // the address as unresolved.
        return TextUtils.isEmpty(mAddress.getProvinceName()) || TextUtils.isEmpty(mAddress.getCityName())||TextUtils.isEmpty(mAddress.getCountyName());
    }

    /**
     * @param uploadType ocr上传识别的类型，未知类型返回 0
     */
    public static int getOcrCode(String uploadType) {
        // Matching is case-sensitive, so "License" returns 0; a null uploadType throws
        // NullPointerException from the string switch.
        switch (uploadType) {
            case "license"://执照
                return 1;
            case "vehiclelicense"://行驶证
                return 3;

            case "hongkong"://港澳通行证
                return 4;
            case "passport"://护照
                return 5;
            case "certificate":
                return 6;
            case "creditCode":
                return 7;
            case "invoice"://发票
                return 8;
            case "bankCard": //银行卡
                return 10;
            case "IDCardFront"://身份证正面
                return 21;
            case "IDCardBack"://身份证反面
                return 22;

        }
        return 0;
    }

}
