/*
 * Static helpers for text shown in the app's screens. They cover blank checks and comparisons,
 * byte-size labels, styled Spannable text, regex cleanup of whitespace and trailing zeros, and
 * filling URL placeholders from values held by SpUtils. The last method decides whether an
 * agreement dialog is due. It combines a stored popup frequency with a stored last-shown date for
 * each dialog kind. Every method is stateless, and UTF_8 is the only field.
 */
package com.gartevio.shengdachexian1.utils;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.UIUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static final String UTF_8 = "utf-8";

    /**
     * Treats null, whitespace-only and the literal text "null" in any letter case as empty, so a
     * value stored as "null" counts as missing.
     */
    public static boolean isEmpty(String msg) {
        return msg == null || "".equalsIgnoreCase(msg.trim()) || "null".equalsIgnoreCase(msg.trim());
    }

    /****
     * 判断前后值是否一致
     */
    public static boolean isEquals(String... params) {
        String examine = null;  //核对判断值
        for (String me : params) {
            if (isEmpty(me)) {
                return false;
            } else if (!TextUtils.isEmpty(examine) && !me.equalsIgnoreCase(examine)) {
                return false;
            } else {
                examine = me;
            }
        }
        return true;
    }

    /**
     * 文件大小
     */
    public static String formatFileSize(long size) {
        return formatFileSize(size, false);
    }

    /**
     * 文件大小
     *
     * @param sizeSub 是否用固定小数位格式化
     */
    public static String formatFileSize(long size, boolean sizeSub) {
        NumberFormat df2 = new DecimalFormat("#.00");
        NumberFormat df1 = new DecimalFormat("#.0");
        String fileSizeString = "";
        if (size < 1024) {
            fileSizeString = size + "B";
        } else if (size < 10 * 1024) {//小于10KB时保留两位小数
            float temp = (float) (size * 100 / 1024) / 100;
            fileSizeString = temp + "KB";
        } else if (size < 100 * 1024) {//小于100KB时保留一位小数
            float temp = (float) (size * 10 / 1024) / 10;
            fileSizeString = temp + "KB";
        } else if (size < 1024 * 1024) {//小于1MB时取整
            fileSizeString = size / 1024 + "KB";
        } else if (size < 10 * 1024 * 1024) { //文件小于10MB
            float temp;
            if (sizeSub) {//保留两位小数
                temp = (float) (size * 100 / 1024 / 1024) / 100;
                fileSizeString = df2.format(temp) + "MB";
            } else {
                temp = (float) (size * 100 / 1024 / 1024) / 100;
                fileSizeString = temp + "MB";
            }
        } else if (size < 100 * 1024 * 1024) {//文件小于100M
            float temp;
            if (sizeSub) {//保留一位小数
                temp = (float) (size * 10 / 1024 / 1024) / 10;
                fileSizeString = df1.format(temp) + "MB";
            } else {
                temp = (float) (size * 10 / 1024 / 1024) / 10;
                fileSizeString = temp + "MB";
            }
        } else if (size < 1024 * 1024 * 1024) {//文件大于100M
            fileSizeString = size / 1024 / 1024 + "MB";
        } else {
            float temp = (float) (size * 100 / 1024 / 1024 / 1024) / 100;
            fileSizeString = temp + "GB";
        }
        return fileSizeString;
    }


    /**
     * Out-of-range bounds are clamped to 0 and to the content length before one foreground colour
     * span is set over start to end. Empty content returns an empty string with no span.
     */
    public static CharSequence getHighLightText(String content, int color, int start, int end) {
        if (TextUtils.isEmpty(content))
            return "";
        if (start < 0) {
            start = 0;
        }
        if (end > content.length()) {
            end = content.length();
        }
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 转换超链接样式的字符串
     */
    public static Spanned getHtmlStyleString(int resId) {
        // Wraps the resource text in link, underline and bold tags, plus a trailing space inside
        // the bold, and parses it with Html.fromHtml.
        return Html.fromHtml("<a href=\"\"><u><b>" + UIUtils.getString(resId) + " </b></u></a>");
    }


    /**
     * 价格除最后一位外加粗
     * */
    public static SpannableString getPremiumSpannable(String content) {
        if(TextUtils.isEmpty(content))
            return new SpannableString("");
        SpannableString spannableString = new SpannableString(content);
        if (content.length() != 1){
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    0, content.length() - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 后半段除最后一位外着色并加粗
     * */
    public static SpannableString getPremiumSpannable(String beforeStr,String afterStr) {
        SpannableString spannableString = new SpannableString(beforeStr+afterStr);
        if (!TextUtils.isEmpty(afterStr)) {
            spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.c_2E81F4)),
                    beforeStr.length(), spannableString.length() - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    beforeStr.length(), spannableString.length() - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 判断是否包含汉字
     * */
    public static boolean isChineseChar(String str){
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 是否为 Contacts.city_first 中的城市
     * */
    public static boolean isCityJC(String city){
        for (String cityFirst : Contacts.city_first) {
            if (cityFirst.equals(city)){
                return true;
            }
        }
        return false;
    }

    public static String trimNull(String text) {
        if (text == null) {
            return "";
        }
        return text.trim();
    }

    /**
     * Logs the raw text first, then fills each {uuser}, {saleUser} and {userToken} placeholder
     * with the current user, sales phone number and token from SpUtils.
     */
    public static String replaceUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        L.d("originalLink》》》",text);
        return text.replace("{uuser}", SpUtils.getInstance().getUser()).replace("{saleUser}", SpUtils.getInstance().getSalePhoneNo()).replace("{userToken}", SpUtils.getInstance().getToken());
    }

    /**
     * @return “@”转成“_”
     */
    public static String setHuanxinUserName(String userName) {
        // Uses StringUtils.isEmpty, so the text "null" also returns an empty string.
        if (StringUtils.isEmpty(userName)) {
            return "";
        }
        if (userName.contains("@")) {
            // replaceAll treats "@" as a regex, which matches a literal at sign, so every "@"
            // becomes "_".
            userName = userName.replaceAll("@", "_");
        }
        return userName;
    }


    /**
     * 忽略所有空格
     */
    public static String trimSpace(String str)
    {
        if (!TextUtils.isEmpty(str))
        {
            // Every alternative is also covered by \s, so all whitespace is removed. The \s*
            // branch can match empty spans, which replace nothing.
            String MYREG = "\t|\r|\n|\\s*";
            Pattern p = Pattern.compile(MYREG);
            Matcher m = p.matcher(str);
            return m.replaceAll("");
        }
        return "";
    }


    /**
     * 去掉小数末尾多余的0和小数点
     */
    public static String subZeroAndDot(String str){
        // Runs only when a dot appears after the first character. The lazy 0+? is anchored at the
        // end, so it still strips every trailing zero: "12.500" becomes "12.5", and "3.00" becomes
        // "3." and then "3".
        if(str.indexOf(".") > 0){
            str = str.replaceAll("0+?$", "");
            str = str.replaceAll("[.]$", "");
        }
        return str;
    }


    /**
     * 弹窗频次对应天数 1-每次都弹 2-每天一次 3-一周一次 4-一个月一次 5-一年一次
     *
     * @param dialogType 1-续保  2-公司  其他-报价
     */
    public static boolean isShowAgreementDialog(int dialogType) {
        // -1 marks a frequency value outside 1 to 5, which the branch below handles as show-once.
        int resultForDay = -1;
        int saveDay = SpUtils.getInstance().getPopFrequency();
        switch (saveDay) {
            case 1:
                resultForDay = 0;
                break;
            case 2:
                resultForDay = 1;
                break;
            case 3:
                resultForDay = 7;
                break;
            case 4:
                resultForDay = 30;
                break;
            case 5:
                resultForDay = 365;
                break;
        }
        // Frequency 1 shows the dialog every time, without reading any stored date.
        if (resultForDay == 0)
            return true;
        // For an unknown frequency, the dialog is due only if no show time has ever been saved for
        // that dialog kind.
        if (resultForDay == -1) {
            if (dialogType == 1) {
                return TextUtils.isEmpty(SpUtils.getInstance().decodeString(SpUtils.SpKey.keyRenewalDialogShowTime));
            } else if (dialogType == 2) {
                return TextUtils.isEmpty(SpUtils.getInstance().decodeString(SpUtils.SpKey.keyCompanyDialogShowTime));
            } else {
                return TextUtils.isEmpty(SpUtils.getInstance().decodeString(SpUtils.SpKey.keyQuoteDialogShowTime));
            }
        } else {
            if (dialogType == 1) {
                if (TextUtils.isEmpty(SpUtils.getInstance().decodeString(SpUtils.SpKey.keyRenewalDialogShowTime))) {
                    return true;
                } else {
                    // Due when the day count from DateUtils.getDays exceeds the interval. With
                    // weekly frequency (7), a count of 8 or more returns true. A missing stored
                    // time always returns true. The same rule repeats for the company and quote
                    // keys below.
                    return DateUtils.getDays(DateUtils.getStringToday(), SpUtils.getInstance().decodeString(SpUtils.SpKey.keyRenewalDialogShowTime)) > resultForDay;
                }
            } else if (dialogType == 2) {
                if (TextUtils.isEmpty(SpUtils.getInstance().decodeString(SpUtils.SpKey.keyCompanyDialogShowTime))) {
                    return true;
                } else {
                    return DateUtils.getDays(DateUtils.getStringToday(), SpUtils.getInstance().decodeString(SpUtils.SpKey.keyCompanyDialogShowTime)) > resultForDay;
                }
            } else {
                if (TextUtils.isEmpty(SpUtils.getInstance().decodeString(SpUtils.SpKey.keyQuoteDialogShowTime))) {
                    return true;
                } else {
                    return DateUtils.getDays(DateUtils.getStringToday(), SpUtils.getInstance().decodeString(SpUtils.SpKey.keyQuoteDialogShowTime)) > resultForDay;
                }
            }
        }
    }
}
