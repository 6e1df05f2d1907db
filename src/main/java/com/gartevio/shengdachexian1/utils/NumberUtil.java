/*
 * Formats numbers as money, fixed decimals, percentages and premiums with 万 or 元 units. Each
 * String overload parses its input first and falls back to 0.0 when the text is empty or not a
 * number, then formats as the matching double overload does. Most formatters set HALF_UP rounding.
 * There are two money styles: getMoneyType uses the China currency format with its symbol and
 * digit grouping, while getMoneyTypeDouble puts a full-width ￥ before ungrouped "0.00" text.
 */
package com.gartevio.shengdachexian1.utils;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtil {

    /**
     * 将数值转化为人民币
     */
    public static String getMoneyType(double value){
        // The China currency format has two fraction digits and groups thousands, so 1234.5
        // becomes the currency symbol followed by 1,234.50.
        NumberFormat numberFormat= NumberFormat.getCurrencyInstance(Locale.CHINA);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return numberFormat.format(value);
    }

    /**
     * 将字符串转化为人民币
     */
    public static String getMoneyType(String string){
        // Unparseable text is printed as a stack trace and formatted as 0.0, so "abc" looks the
        // same as "0".
        double value = 0.0;
        if(!TextUtils.isEmpty(string)){
            try {
                value = Double.parseDouble(string);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        NumberFormat numberFormat= NumberFormat.getCurrencyInstance(Locale.CHINA);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return numberFormat.format(value);
    }

    /**
     * 将数值转化为人民币
     */
    public static String getMoneyTypeDouble(double value){
        // No grouping here: 1234.5 becomes "￥1234.50".
        return "￥"+getForMatDoubleTwo(value);
    }

    /**
     * 将字符串转化为人民币
     */
    public static String getMoneyTypeDouble(String string){
        return "￥"+getForMatDoubleTwo(string);
    }

    /**
     * 转化为double值,保留两位小数点
     */
    public static String getForMatDoubleTwo(double value){
        DecimalFormat formatter =new DecimalFormat("0.00");//保留两位小数，位数没有的话用0补齐
        // HALF_UP replaces DecimalFormat's default HALF_EVEN, so an exactly stored value such as
        // 0.125 gives "0.13" instead of "0.12"; the separator follows the default locale.
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        return formatter.format(value);
    }

    /**
     * 转化为double值,保留两位小数点
     */
    public static String getForMatDoubleTwo(String string){
        double dovalue = 0.0;
        if(!TextUtils.isEmpty(string)){
            try {
                dovalue = Double.parseDouble(string);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        DecimalFormat formatter =new DecimalFormat("0.00");//保留两位小数，位数没有的话用0补齐
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        return formatter.format(dovalue);
    }

    /**
     * 转化为double值,保留两位小数点并加上单位
     */
    public static String getForMatDoubleTwo(double value,String unit){
        return getForMatDoubleTwo(value)+unit;
    }
    /**
     * 转化为double值,保留两位小数点并加上单位
     */
    public static String getForMatDoubleTwo(String string,String unit){
        return getForMatDoubleTwo(string)+unit;
    }
    /**
     * 转化为double值,保留两位小数点
     */
    public static String getForMatDoubleTwoByString(double value){
        // String.format with a fixed Chinese locale always uses '.' as the separator, unlike the
        // DecimalFormat variants, which follow the default locale.
        return String.format(Locale.SIMPLIFIED_CHINESE,"%.2f", value);
    }
    /**
     * 按指定格式格式化数值
     * @param pattern 格式：如：0.0% 代表保留一位小数的百分比
     * @param d 数值
     */
    public static String getForMatDouble(double d,String pattern){
        // Without a pattern the formatter keeps the default locale's pattern; with "0.0%" the
        // value 0.1234 gives "12.3%".
        DecimalFormat numberFormat=new DecimalFormat();
        if(!TextUtils.isEmpty(pattern)){
            numberFormat.applyPattern(pattern);
        }
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return numberFormat.format(d);
    }

    /**
     * 转化为某位小数点结果
     * @param d 数值
     * @param digitalTail 所要保留的小数位的个数，如需要保留两位小数，digitalTail此处传递2，0代表无小数点
     */
    public static String getForMatDouble(double d,int digitalTail) {
        StringBuilder stringBuilder=new StringBuilder();
        // digitalTail 3 builds "0.000"; zero or a negative count builds "0", so 2.5 becomes "3"
        // under HALF_UP.
        if(digitalTail>0){
            stringBuilder.append("0.");
            for (int i=0;i<digitalTail;i++){
                stringBuilder.append("0");
            }
        }else{
            stringBuilder.append("0");
        }
        DecimalFormat df1=new DecimalFormat(stringBuilder.toString());
        df1.setRoundingMode(RoundingMode.HALF_UP);
        return df1.format(d);
    }


    /**
     * 转化为百分比
     */
    public static String getPercent(double d){
        // The % pattern multiplies by 100 before rounding, so 0.0456 gives "4.6%" and 1 gives
        // "100.0%".
        DecimalFormat numberFormat=new DecimalFormat("0.0%");//保留一位小数
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return numberFormat.format(d);
    }


    /**
     * 转化为百分比
     */
    public static String getPercent(String string){
        // Empty or unparseable text falls back to 0.0 and prints "0.0%".
        double value=0.0;
        if(!TextUtils.isEmpty(string)){
            try {
                value =Double.parseDouble(string);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        DecimalFormat numberFormat=new DecimalFormat("0.0%");//保留一位小数
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return numberFormat.format(value);
    }

    /**
     * 保费万元展示
     */
    public static String formattedPremiumTwo(String premium){
        // Unparseable text or null falls back to 0 and prints "0.00元".
        double premiumDou = 0.0;
        try {
            premiumDou = Double.parseDouble(premium);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        // Switches to 万 at 100000 and up: 123456 gives "12.35万", while 99999 gives "99999.00元".
        if(premiumDou>=100000){
            return getForMatDoubleTwo(premiumDou/10000,"万");
        }
        return getForMatDoubleTwo(premiumDou,"元");
    }

    /**
     * 保费万元展示
     */
    public static String formattedPremiumTwo(double premiumDou){
        if(premiumDou>=100000){
            return getForMatDoubleTwo(premiumDou/10000,"万");
        }
        return getForMatDoubleTwo(premiumDou,"元");
    }
    /**
     * 保费万元展示
     */
    public static String formattedPremium(String premium){
        double premiumDou = 0.0;
        try {
            premiumDou = Double.parseDouble(premium);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        // The threshold is ten times that of formattedPremiumTwo: 123456 stays "123456.00元" and
        // 2500000 becomes "250.00万".
        if(premiumDou>=1000000){
            return getForMatDoubleTwo(premiumDou/10000,"万");
        }
        return getForMatDoubleTwo(premiumDou,"元");
    }


    /**
     * 保费万元展示
     */
    public static String formattedPremium(double premiumDou){
        if(premiumDou>=1000000){
            return getForMatDoubleTwo(premiumDou/10000,"万");
        }
        return getForMatDoubleTwo(premiumDou,"元");
    }







    /**
     *
     * @param number 需要格式化的数字
     * @param maximumFractionDigits 小数点最大的位数
     * @param roundingMode {@code RoundingMode.HALF_UP}
     */
    public static String numberFormat(double number, int maximumFractionDigits, RoundingMode roundingMode){
        //保留maximumFractionDigits位小数点，按roundingMode取舍
        NumberFormat format= NumberFormat.getInstance();
        // getInstance follows the default locale, and with no minimum fraction digits trailing
        // zeros drop, so 2.5 with 2 digits gives "2.5" and 1234.567 with 2 and HALF_UP gives
        // "1234.57".
        format.setGroupingUsed(false);//不使用千分位分组
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(maximumFractionDigits);
        format.setRoundingMode(roundingMode);
        return format.format(number);
    }
}
