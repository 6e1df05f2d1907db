/*
 * Formats amounts, rates and plain numbers into display strings with half-up rounding, and parses
 * strings into numbers without throwing on bad input. The String overloads of the formatters all
 * go through parseDouble first, so null or unparseable text is shown as zero. The premium helpers
 * and getMoneyTypeDouble all end in the two-decimal "0.00" pattern of getForMatDoubleTwo.
 */
package com.example.common.utils;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtil {

    /**
     * Switches to ten-thousands at 1,000,000: 1234567 becomes 123.4567 and prints as 123.46万,
     * while 999999 prints as 999999.00元; null or unparseable input prints as 0.00元.
     */
    public static String formattedPremium(String premium) {
        double number = parseDouble(premium);
        if (number >= 1000000) {
            number = number / 10000;
            return getForMatDoubleTwo(number, "万");
        } else {
            return getForMatDoubleTwo(number, "元");
        }
    }

    /**
     * Same threshold and units as the String overload, without the parsing step.
     */
    public static String formattedPremium(double premium) {
        if (premium >= 1000000) {
            premium = premium / 10000;
            return getForMatDoubleTwo(premium, "万");
        } else {
            return getForMatDoubleTwo(premium, "元");
        }
    }

    /**
     * Uses a lower threshold of 100,000: 150000 gives 15.00万, while 99999 gives 99999.00元.
     */
    public static String formattedPremiumTwo(double premium) {
        if (premium >= 100000) {
            premium = premium / 10000;
            return getForMatDoubleTwo(premium, "万");
        } else {
            return getForMatDoubleTwo(premium, "元");
        }
    }

    /**
     * Parses first, so bad input gives 0.00元, then applies the same 100,000 threshold as the
     * double overload.
     */
    public static String formattedPremiumTwo(String premium) {
        double number = parseDouble(premium);
        if (number >= 100000) {
            number = number / 10000;
            return getForMatDoubleTwo(number, "万");
        } else {
            return getForMatDoubleTwo(number, "元");
        }
    }

    /**
     * 从double转为转为string
     */
    public static String getForMatDoubleTwo(double number) {
        // Always prints exactly two decimals and at least one integer digit, with no grouping, so
        // 1234.5 gives 1234.50; the decimal separator follows the default locale because no locale
        // is given.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // DecimalFormat rounds HALF_EVEN unless told otherwise; with HALF_UP, 0.125 gives 0.13
        // instead of 0.12.
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(number);
    }

    public static String getForMatDoubleTwoByString(double number) {
        // The locale is fixed, so the separator is always '.', unlike the DecimalFormat variants;
        // %.2f also rounds half-up.
        return String.format(Locale.SIMPLIFIED_CHINESE, "%.2f", number);
    }

    public static String getForMatDoubleTwo(double number, String unit) {
        return getForMatDoubleTwo(number) + unit;
    }

    public static String getForMatDoubleTwo(String number, String unit) {
        return getForMatDoubleTwo(number) + unit;
    }

    /**
     * A null or empty pattern keeps the default-locale pattern of a bare DecimalFormat; otherwise
     * the pattern sets digits and grouping, e.g. "#,##0.0" turns 1234.56 into 1,234.6.
     */
    public static String getForMatDouble(double number, String pattern) {
        DecimalFormat decimalFormat = new DecimalFormat();
        if (!TextUtils.isEmpty(pattern)) {
            decimalFormat.applyPattern(pattern);
        }
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(number);
    }

    /**
     * 从string转为转为string
     */
    public static String getForMatDoubleTwo(String number) {
        // Parsing goes through parseDouble, so "abc" or null formats as 0.00.
        double value = parseDouble(number);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }

    /**
     * 从double转为转为string
     */
    public static String getMoneyType(double number) {
        // The CHINA currency instance adds its own currency symbol and digit grouping, unlike
        // getMoneyTypeDouble, which prepends a fixed symbol and does not group.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.CHINA);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }

    /**
     * 从string转为转为string
     */
    public static String getMoneyType(String number) {
        double value = parseDouble(number);
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.CHINA);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 从double转为转为string  形态是 ￥123.00
     */
    public static String getMoneyTypeDouble(double number) {
        // 1234.5 becomes ￥1234.50; the fullwidth symbol is prepended whatever the locale.
        return "\uffe5" + getForMatDoubleTwo(number);
    }

    /**
     * 从String转为转为string  形态是 ￥123.00
     */
    public static String getMoneyTypeDouble(String number) {
        return "\uffe5" + getForMatDoubleTwo(number);
    }

    /**
     * 从string转换为百分数
     */
    public static String getPercent(String number) {
        double value = parseDouble(number);
        // The % in the pattern multiplies by 100, so the input is a fraction: 0.1234 gives 12.3%
        // and 1.5 gives 150.0%.
        DecimalFormat decimalFormat = new DecimalFormat("0.0%");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }

    /**
     * 从double转换为百分数
     */
    public static String getPercent(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0%");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(number);
    }

    /**
     * 按指定小数位数格式化double
     *
     * @param decimalNumber 小数位数
     */
    public static String getForMatDouble(double number, int decimalNumber) {
        // Builds the pattern from the count: 3 gives "0.000", while 0 or a negative count gives
        // "0", so 2.5 with 0 digits prints 3 under HALF_UP.
        StringBuilder builder = new StringBuilder();
        if (decimalNumber > 0) {
            builder.append("0.");
            for (int i = 0; i < decimalNumber; i++) {
                builder.append("0");
            }
        } else {
            builder.append("0");
        }
        DecimalFormat decimalFormat = new DecimalFormat(builder.toString());
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(number);
    }

    /**
     * 从string转为double
     *
     * @return 错误那么返回0.0
     */
    public static double parseDouble(String number) {
        // Stays 0.0 when parsing fails; Double.parseDouble throws NullPointerException for null
        // and NumberFormatException for text such as "12a", and both are caught and only logged.
        double value = 0.0;
        try {
            value = Double.parseDouble(number);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int parseInt(String number) {
        // Integer.parseInt reports null, decimals like "1.5" and out-of-range values like
        // "3000000000" as NumberFormatException, so each of them yields 0.
        int value = 0;
        try {
            value = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * @param maximumFractionDigits 小数位
     * @param roundingMode          模式
     */
    public static String numberFormat(double value, int maximumFractionDigits,
                                      RoundingMode roundingMode) {
        // Uses the default locale's format with grouping off and trailing zeros dropped: with 2
        // digits and HALF_UP, 3.10 prints 3.1 and 1234567.891 prints 1234567.89.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(maximumFractionDigits);
        numberFormat.setRoundingMode(roundingMode);
        return numberFormat.format(value);
    }
}
