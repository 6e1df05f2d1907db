/*
 * Converts a byte count to a two-decimal "M" or "KB" string and parses such strings back to bytes.
 * Locale.US keeps a dot separator so Double.parseDouble can read the output.
 */
package com.baidu.ocr.ui.util;

import java.util.Locale;

public class FormatUtil {
    public static double pers = 1048576;
    public static String sizeFormatNum2String(long filesize) {

        // Only counts above 1048576 use "M", so exactly 1048576 prints as "1024.00KB".
        if (filesize> pers) {
            return String.format(Locale.US,"%.2f",filesize/pers)+"M";
        } else {
            return String.format(Locale.US,"%.2f",filesize/1024.0)+"KB";
        }

    }
    public static long sizeFormatString2Num(String filesize) {
        if(filesize!=null){
            // "1.50KB" parses to 1536, with the fraction truncated, and text without either suffix
            // gives 0.
            if (filesize.endsWith("KB")) {
                return (long) (Double.parseDouble(filesize.substring(0,filesize.length()-2))*1024);
            }else if(filesize.endsWith("M")){
                return (long) (Double.parseDouble(filesize.substring(0,filesize.length()-1))* pers);
            }else {
                return 0;
            }
        }else {
            return 0;
        }
    }
}
