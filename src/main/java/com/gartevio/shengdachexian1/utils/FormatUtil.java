/*
 * Converts byte counts to size text and back. sizeFormatNum2String and sizeFormatString2Num form a
 * pair built on the "M" and "KB" suffixes and the pers divisor. getFormatSize picks the largest
 * unit from B up to TB and rounds half-up through twoDecimals.
 */
package com.gartevio.shengdachexian1.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class FormatUtil {

    public static double pers = 1024 * 1024;

    public static String sizeFormatNum2String(long filesize) {
        // Strictly greater: exactly 1048576 bytes prints as "1024.00KB", while 1572864 prints as
        // "1.50M".
        if (filesize > 1048576) {
            return String.format(Locale.SIMPLIFIED_CHINESE,"%.2f", filesize / pers) + "M";
        }else {
            return String.format(Locale.SIMPLIFIED_CHINESE,"%.2f", filesize / 1024d) + "KB";
        }
    }
    public static long sizeFormatString2Num(String filesize) {
        if (filesize != null) {
            if (filesize.endsWith("KB")) {
                // The cast truncates, so "1.50KB" gives 1536. Null or another suffix gives 0, and
                // non-numeric text before the suffix lets NumberFormatException reach the caller.
                return (long) (Double.parseDouble(filesize.substring(0, filesize.length() - 2)) * 1024d);
            } else if (filesize.endsWith("M")) {
                return (long) (Double.parseDouble(filesize.substring(0, filesize.length() - 1)) * pers);
            }
        }
        return 0;
    }

    /**
     * 缓存大小的显示：不足 1KB 显示字节数，其余按 KB、MB、GB、TB 保留两位小数，如 1536 显示为 "1.50KB"
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return twoDecimals(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return twoDecimals(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return twoDecimals(gigaByte) + "GB";
        }
        return twoDecimals(teraBytes) + "TB";
    }

    private static String twoDecimals(double value) {
        // Going through Double.toString rounds the printed decimal, so 1.005 gives "1.01" rather
        // than following the binary value just below it.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
