/*
 * Static format checks for form input: each public method runs one anchored regex through matches,
 * which first rejects null or empty input. The date checks add a strict parse after the regex. The
 * plate check takes a per-plate-type regex from the caller when one is given, and otherwise uses
 * the built-in plate pattern.
 */
package com.gartevio.shengdachexian1.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class ValidateUtils {

    /**
     * 普通车牌：省份简称 + 字母 + 5~6 位字母数字（新能源为 6 位），末位可为挂学警港澳领
     */
    private static final String CAR_NUMBER = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳领]$";

    /**
     * Null and empty strings return false before any regex runs; Pattern.matches compiles the
     * regex on every call and must match the whole string.
     */
    private static boolean matches(String regex, String value) {
        return !TextUtils.isEmpty(value) && Pattern.matches(regex, value);
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobile(String mobile) {
        return matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 手机号或座机号（区号-号码[-分机]）
     */
    public static boolean isMobileAndTel(String phone) {
        // A mobile number is tried first. Otherwise the value needs an optional area code (0 plus
        // two or three digits), an optional hyphen, a 7 or 8 digit number not starting with 0, and
        // an optional hyphen plus a 1 to 6 digit extension.
        return isMobile(phone) || matches("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$", phone);
    }

    /**
     * 邮箱
     */
    public static boolean isEmail(String email) {
        return matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email);
    }

    /**
     * 组织机构代码：8 位数字或大写字母 + 可选的 "-" + 1 位校验码（数字或 X）
     */
    public static boolean isOrganixationCode(String code) {
        return matches("^[0-9A-Z]{8}-?[0-9X]$", code);
    }

    /**
     * 统一社会信用代码：18 位
     */
    public static boolean isCreditCode(String code) {
        // Two characters, six digits, then ten characters, 18 in all; the letters I, O, S, V and Z
        // are never allowed.
        return matches("^[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}$", code);
    }

    /**
     * 工商营业执照注册号：15 位数字
     */
    public static boolean isBussinessCode(String code) {
        return matches("^\\d{15}$", code);
    }

    /**
     * 只含字母或数字
     */
    public static boolean isNumOrEng(String value) {
        return matches("^[A-Za-z0-9]+$", value);
    }

    /**
     * 只含大小写字母或数字
     */
    public static boolean isAzazNum(String value) {
        return matches("^[A-Za-z0-9]+$", value);
    }

    /**
     * 只含汉字
     */
    public static boolean isChineseOnly(String value) {
        return matches("^[\\u4e00-\\u9fa5]+$", value);
    }

    /**
     * 中文姓名：2 个及以上汉字，可含少数民族姓名的间隔点
     */
    public static boolean isChineseName(String name) {
        return matches("^[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·•]*[\\u4e00-\\u9fa5]$", name);
    }

    /**
     * 含有数字
     */
    public static boolean isNum(String value) {
        return matches("^.*\\d.*$", value);
    }

    /**
     * 车架号：17 位，不含 I O Q
     */
    public static boolean isVin(String vin) {
        return matches("^[A-HJ-NPR-Z0-9]{17}$", vin);
    }

    /**
     * 车牌号（去掉省份简称后的部分）：字母开头，共 6~7 位字母数字
     */
    public static boolean digitsCph(String value) {
        return matches("^[A-Z][A-Z0-9]{5,6}$", value);
    }

    /**
     * 车牌号（通用规则）
     */
    public static boolean isCarnumberNO(String carNumber) {
        // Province character, one letter, four or five characters, then a final character: for
        // example 京A12345 has 7 characters and passes.
        return matches(CAR_NUMBER, carNumber);
    }

    /**
     * 车牌号，按号牌种类的正则校验；没有正则时按通用规则
     */
    public static boolean isCarnumberNO(String carNumber, String regular) {
        // A null or empty per-type regex falls back to the general plate pattern.
        if (TextUtils.isEmpty(regular)) {
            return isCarnumberNO(carNumber);
        }
        return matches(regular, carNumber);
    }

    /**
     * 日期 yyyy-MM-dd
     */
    public static boolean isRegisterDate(String date) {
        return isDate(date, "yyyy-MM-dd", "^\\d{4}-\\d{2}-\\d{2}$");
    }

    /**
     * 日期 yyyy-MM-dd
     */
    public static boolean isDateyyyyMMdd(String date) {
        return isDate(date, "yyyy-MM-dd", "^\\d{4}-\\d{1,2}-\\d{1,2}$");
    }

    /**
     * 时间 yyyy-MM-dd HH:mm:ss
     */
    public static boolean isDateyyyyMMddhhmmss(String date) {
        return isDate(date, "yyyy-MM-dd HH:mm:ss", "^\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}$");
    }

    /**
     * The regex fixes the shape and the non-lenient parse rejects impossible values, so month 13,
     * or day 30 in month 02, fails even though the digits fit.
     */
    private static boolean isDate(String date, String pattern, String regex) {
        if (!matches(regex, date)) return false;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
