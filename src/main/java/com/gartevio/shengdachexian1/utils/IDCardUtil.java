/*
 * Validates 15- and 18-digit Chinese resident identity numbers with a digit pass followed by
 * region, birth-year, month and day checks. The digit loop builds a weighted sum from powers, and
 * for 18-digit input the final step reduces that sum modulo 11 to index parityBit. The region
 * check reads provinceCodes, which the static initializer fills once. getTwoDigitYear stands apart
 * and reads only the system calendar.
 */
package com.gartevio.shengdachexian1.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class IDCardUtil {


    /**
     * 省、直辖市代码表：
     */
    public static final Map provinceCodes = new HashMap();
    /**
     * 每位加权因子：
     */
    public static final int powers[] = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * 第18位校检码:
     */
    public static final int parityBit[] = new int[]{'1', '0', 'X', '9', '8', '7', '6', '5', '4',
            '3', '2'};

    /**
     * Runs once at class load. Keys are autoboxed Integer values, so a lookup must pass an
     * Integer, as isIDCard does with Integer.valueOf of the first two digits; a String key such as
     * "11" would never match.
     */
    static
    {
        provinceCodes.put(11, "北京");
        provinceCodes.put(12, "天津");
        provinceCodes.put(13, "河北");
        provinceCodes.put(14, "山西");
        provinceCodes.put(15, "内蒙古");
        provinceCodes.put(21, "辽宁");
        provinceCodes.put(22, "吉林");
        provinceCodes.put(23, "黑龙江");
        provinceCodes.put(31, "上海");
        provinceCodes.put(32, "江苏");
        provinceCodes.put(33, "浙江");
        provinceCodes.put(34, "安徽");
        provinceCodes.put(35, "福建");
        provinceCodes.put(36, "江西");
        provinceCodes.put(37, "山东");
        provinceCodes.put(41, "河南");
        provinceCodes.put(42, "湖北");
        provinceCodes.put(43, "湖南");
        provinceCodes.put(44, "广东");
        provinceCodes.put(45, "广西");
        provinceCodes.put(46, "海南");
        provinceCodes.put(50, "重庆");
        provinceCodes.put(51, "四川");
        provinceCodes.put(52, "贵州");
        provinceCodes.put(53, "云南");
        provinceCodes.put(54, "西藏");
        provinceCodes.put(61, "陕西");
        provinceCodes.put(62, "甘肃");
        provinceCodes.put(63, "青海");
        provinceCodes.put(64, "宁夏");
        provinceCodes.put(65, "新疆");
        provinceCodes.put(71, "台湾");
        provinceCodes.put(81, "香港");
        provinceCodes.put(82, "澳门");
        provinceCodes.put(91, "国外");
    }

    /**
     * Drops the first two characters of the current year's decimal text and parses the rest, so a
     * year ending in 05 yields 5 because parseInt discards the leading zero.
     */
    public static int getTwoDigitYear()
    {
        return Integer.parseInt(String.valueOf(new GregorianCalendar().get(Calendar.YEAR)).substring(2));
    }

    /**
     * <p>
     * 判断15位或18位身份证的合法性：校验数字、省份代码、出生年月日，18位时再校验最后一位校验码。
     * </p>
     * <p>
     * 第十八位数字(校验码)的计算方法为：
     * </p>
     * <p>
     * 1.将前面的身份证号码17位数分别乘以不同的系数。从第一位到第十七位的系数分别为：7－9－10－5－8－4－2－1－6－3－7－9－10－5－8－4－2
     * </p>
     * <p>
     * 2.将这17位数字和系数相乘的结果相加
     * </p>
     * <p>
     * 3.用加出来和除以11，看余数是多少
     * </p>
     * <p>
     * 4.余数只可能有0－1－2－3－4－5－6－7－8－9－10这11个数字。其分别对应的最后一位身份证的号码为1－0－X －9－8－7－6－5－4－3－2
     * </p>
     *
     * @param idCard 15位或18位身份证号码
     */
    public static boolean isIDCard(String idCard)
    {

        if (idCard == null)
        {
            return false;
        }
        if (idCard.length() != 15 && idCard.length() != 18)
        {
            return false;
        }
        // Uppercasing lets a lowercase x at the end match the 'X' held in parityBit.
        char idCardArray[] = idCard.toUpperCase().toCharArray();

        // 校验数字并计算加权和
        int sum = 0;
        for (int i = 0; i < idCardArray.length; i++)
        {
            // Only the final position may hold X; breaking skips the digit test for it, and the
            // last character is never added to the sum in either case.
            if (i == idCardArray.length - 1 && idCardArray[i] == 'X')
            {
                break;
            }
            // 48 to 57 are the codes of '0' to '9', so after the loop every position before the
            // last is a digit, which keeps the later parseInt calls on birth-date substrings from
            // throwing.
            if (idCardArray[i] < 48 || idCardArray[i] > 57)
            {
                return false;
            } else
            {
                if (i < idCardArray.length - 1)
                {
                    int digit = idCardArray[i] - 48;
                    sum += digit * powers[i];
                }
            }
        }

        // 验证省份
        if (!provinceCodes.containsKey(Integer.valueOf(idCard.substring(0, 2))))
        {
            // The first two digits must be a key of provinceCodes; 11 passes, 10 fails.
            return false;
        }

        //验证出生年
        String year = null;
        if (idCard.length() == 15)
        {
            // 15位身份证的出生年只有两位，均为19xx年
            year = "19" + idCard.substring(6, 8);
        } else
        {
            year = idCard.substring(6, 10);
        }
        int intYear = Integer.parseInt(year);
        // The year must lie between 1900 and the current calendar year; a 15-digit number always
        // yields a year from 1900 to 1999.
        if (intYear < 1900 || intYear > Calendar.getInstance().get(Calendar.YEAR))
        {
            return false;
        }

        //验证出生月
        String month = null;
        if (idCard.length() == 15)
        {
            month = idCard.substring(8, 10);
        } else
        {
            month = idCard.substring(10, 12);
        }
        int intMonth = Integer.parseInt(month);
        if (intMonth < 1 || intMonth > 12)
        {
            return false;
        }

        //验证出生日
        String day = null;
        if (idCard.length() == 15)
        {
            day = idCard.substring(10, 12);
        } else
        {
            day = idCard.substring(12, 14);
        }
        int intDay = Integer.parseInt(day);
        // Only the 1 to 31 range is checked, without regard to the month or leap years.
        if (intDay < 1 || intDay > 31)
        {
            return false;
        }
        //15位不校验最后一位
        if (idCard.length() == 15)
        {
            // Fifteen-digit numbers stop here without a check character. Eighteen-digit ones
            // compare their last character with parityBit[sum % 11]: a weighted sum of 167 gives
            // 167 % 11 = 2, which selects 'X'.
            return true;
        }

        // 验证最后一位
        return idCardArray[idCardArray.length - 1] == parityBit[sum % 11];

    }


}
