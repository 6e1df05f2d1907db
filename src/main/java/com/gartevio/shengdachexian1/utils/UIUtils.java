/*
 * Static helpers around one Application reference stored by init. The resource, color and version
 * lookups all read it, so they need init to have run first. The rest works on plain values:
 * masking helpers that turn parts of names, phone numbers and ID numbers into '*', string checks
 * and cleanups, parsing that falls back to 0 or false, and two-decimal money text, part of which
 * delegates to NumberUtil. getVersion and getVersionName return the same value.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.common.utils.L;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIUtils {

    /**
     * Static so every helper shares it; null until init is called.
     */
    private static Application application;

    /**
     * 由应用启动时（RunOnMainThread）传入 Application，之后 getContext 等才可用
     */
    public static void init(Application app) {
        application = app;
    }

    // 上下文
    public static Context getContext() {
        // Depends on init having been called with the application.
        return application;
    }
    public static Application getApplication() {
        return application;
    }

    //获取Resourece 对象，到那时就不需要每次都
    //   mContext.getResources()
    public static Resources getResources() {
        // Throws NullPointerException when init has not run, because getContext then returns null;
        // the string, array and dimension helpers below all go through here.
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int getDimens(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static String getVersion() {
        String versionName = "";
        try {
            // Flag 0 asks for the basic package info; a NameNotFoundException leaves the ""
            // default.
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    public static String getVersionName() {
        String versionName = "";
        try {
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getVersionCode() {
        int versionCode = 0;
        try {
            // Read from the int versionCode field; 0 is returned when the package lookup fails.
            versionCode = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 判断字符串是否为空、""或者"null"
     *
     * @param str
     */
    public static boolean strIsEmpty(String str) {
        // Only the exact lowercase text "null" counts, compared untrimmed, so " null " returns
        // false while "   " returns true.
        if (str == null || str.trim().length() == 0 || str.equals("null")) {
            return true;
        }
        return false;
    }
    /**
     * 设置光标位置
     */
    public static void setSelection(CharSequence text) {
        // A null CharSequence throws here. Text that is not Spannable, such as a plain String, is
        // left alone, so only Spannable text gets its cursor placed after the last character.
        if(strIsEmpty(text.toString())){
            return;
        }
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 校验身份证、营业证长度
     */
    public static boolean idLenthDigist(String id){
        // Length is counted on the untrimmed text: 15 or 18 characters pass, as do 9 to 11, while
        // 8 fails.
        if(id == null || id.trim().length() == 0) return false;
        boolean bol = false;
        if (id.length() == 15 || id.length() == 18) {
            bol = true;
        } else if (id.length() >= 9 && id.length() <= 11){
            bol = true;
        }
        return bol;
    }

    /**
     * 判断字符是否是中文
     * @param str
     */
    public static boolean isChinese(String str){
        String regEx = "[\\u4e00-\\u9fa5]+";
        // matches needs the whole string to fall in the range, so "中a" and "" both give false;
        // null throws NullPointerException.
        if(str.matches(regEx)){
            return true;
        }else{
            return false;
        }
    }

    //去掉"牌"字
    public static String clearPai(String s){
        if (strIsEmpty(s)){
            return "";
        }else {
            if(s.contains("牌")){
                s = s.replaceAll("牌","");
            }
        }

        return s.trim();

    }

    public static String getZm(String s){
        if (strIsEmpty(s)){
            return "";
        }
        // Removes every character that is not an ASCII letter or digit, so "a-1 b" becomes "a1b".
        Pattern p = Pattern.compile("[^a-zA-Z0-9]");
        Matcher m = p.matcher(s);
        s = m.replaceAll("").trim();
        return s;
    }

    public static void setName(TextView tv, String s){
        // Empty text leaves the TextView as it was.
        if(TextUtils.isEmpty(s))
            return;
        tv.setText(getName(s));
    }

    public static String getName(String s){
        if(TextUtils.isEmpty(s))
            return "";
        // Text longer than five characters is returned unmasked; shorter text keeps only its last
        // character, so "abc" gives "**c".
        if(s.length() > 5)
            return s;
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i < s.length(); i++) {
            builder.append("*");
        }
        builder.append(s.substring(s.length() - 1));
        return builder.toString();
    }

    public static String getInsuanceName(double insuance, double price, int ws,String s) {

        // Formats insuance/price with ws decimals, or insuance itself when price is 0; 1500, 3, 2
        // and "x" give "500.00x".
        return NumberUtil.getForMatDouble((price == 0 ? insuance : insuance / price),ws)+s;
    }

    public static String getInsuanceValue(double insuance,double price,int ws){
        return NumberUtil.getForMatDouble(price==0.0? insuance:insuance/price,ws);
    }

    public static String getDisplayStr(String s, int destSize, int from) {
        // Masks from 'from' to the end; a null s passes 0 as 'to', and the empty check in the
        // four-argument overload then returns "".
        return getDisplayStr(s,destSize,from,s == null ? 0 : s.length());
    }

    /**
     * 判断字符串能否转为Double
     *
     * @param s 输入字符串
     */
    public static boolean checkToDouble(String s) {
        boolean bool;
        try {
            // Only NumberFormatException maps to false, so "1e3" and "NaN" count as numbers.
            Double.parseDouble(s);
            bool = true;
        } catch (NumberFormatException e) {
            bool = false;
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * 判断字符串能否转为Integer
     *
     * @param s 输入字符串
     */
    public static boolean checkToInt(String s) {
        boolean bool;
        try {
            // Decimal text such as "12.0" and values beyond the int range give false.
            Integer.parseInt(s);
            bool = true;
        } catch (NumberFormatException e) {
            bool = false;
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * 四舍五入保留两位小数
     */
    public static double preciseTwoDouble(double d) {
        // Double.toString gives the shortest decimal text, so rounding works on "1.005" and yields
        // 1.01 rather than rounding the binary value just below it.
        return new BigDecimal(Double.toString(d)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 显示为两位小数，如 12.5 显示为 "12.50"
     */
    public static String preciseTwo(double d) {
        return new DecimalFormat("0.00").format(d);
    }

    /**
     * 合计金额显示为两位小数
     */
    public static String numberFormat(double d) {
        // Rounds half-up first so preciseTwo only pads; 1.005 becomes 1.01 and prints as "1.01".
        return preciseTwo(preciseTwoDouble(d));
    }

    /**
     * 金额去掉末尾多余的0，如 "50000.00" 显示为 "50000"，"1.50" 显示为 "1.5"；不是数字时原样返回
     */
    public static String formatAmountFloat(String amount) {
        try {
            // toPlainString keeps "1000.00" from printing as "1E+3" once stripTrailingZeros has
            // run.
            return new BigDecimal(amount).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * 类型转Double
     *
     * @param str 输入字符串
     */
    public static double parseToDouble(String str) {
        double a = 0.0;
        try {
            // Only NumberFormatException is caught, and it leaves the 0.0 default.
            a = Double.parseDouble(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return a;
    }

    /**
     * 默认手机号，银行卡号隐藏规则： 从倒数第六位起隐藏四位，保留末两位
     * abcdefg 显示为：a****fg
     *
     * @param s
     */
    public static String getDisplayStr(String s) {
        if (TextUtils.isEmpty(s))
            return "";
        if (s.length() < 6)
            return s;
        AtomicReference<StringBuilder> sb = new AtomicReference<>(new StringBuilder());
        // The loop runs four times, for indexes len-6 through len-3, so the text keeps its length:
        // the part before the last six characters, four stars, then the last two, and "123456"
        // becomes "****56".
        for (int i = s.length() - 6; i <= s.length() - 3; i++) {
            sb.get().append("*");
        }
        s = s.substring(0, s.length() - 6) + sb.toString() + s.substring(s.length() - 2);
        return s;
    }

    /**
     * 按证件号长度隐藏中间部分
     *
     * @param s
     */
    public static String getDisplayIdCard(String s) {
        if (TextUtils.isEmpty(s))
            return "";
        if (s.length() < 3)
            return s;
        // Nine characters keep the first four and everything from index 6 after two stars. Fifteen
        // keep the first six and last three around six stars, and eighteen keep the first six and
        // last four around eight. Any other length of 3 or more stars all but the last two, so
        // "abcde" gives "***de".
        if (s.length() == 9) {
            AtomicReference<StringBuilder> sb = new AtomicReference<>(new StringBuilder());
            for (int i = 1; i <= 2; i++) {
                sb.get().append("*");
            }
            s = s.substring(0, 4) + sb.toString() + s.substring(6);
        } else if (s.length() == 15) {
            AtomicReference<StringBuilder> sb = new AtomicReference<>(new StringBuilder());
            for (int i = 1; i <= 6; i++) {
                sb.get().append("*");
            }
            s = s.substring(0, 6) + sb.toString() + s.substring(12);
        } else if (s.length() == 18) {
            AtomicReference<StringBuilder> sb = new AtomicReference<>(new StringBuilder());
            for (int i = 1; i <= 8; i++) {
                sb.get().append("*");
            }
            s = s.substring(0, 6) + sb.toString() + s.substring(14);
        } else {
            AtomicReference<StringBuilder> sb = new AtomicReference<>(new StringBuilder());
            for (int i = 0; i <= s.length() - 3; i++) {
                sb.get().append("*");
            }
            s = sb.toString() + s.substring(s.length() - 2);
        }
        return s;
    }

    /**
     * 手机号隐藏规则： 隐藏第4到第7位
     *
     * @param s
     */
    public static String getDisplayPhone(String s) {
        if (TextUtils.isEmpty(s))
            return "";
        if (s.length() < 11)
            return s;
        AtomicReference<StringBuilder> sb = new AtomicReference<>(new StringBuilder());
        // Keeps the first three characters and everything from index 7 on, so "abcdefghijk" gives
        // "abc****hijk".
        s = s.substring(0, 3) + "****" + s.substring(7);
        return s;

    }

    public static String getDisplayName(String name) {
        if (TextUtils.isEmpty(name))
            return "";
        // The length is checked after trimming, so " a" comes back unchanged; longer names keep
        // the first character and star the rest, counted untrimmed, so "abc" gives "a**".
        if (name.trim().length() <= 1)
            return name;
        AtomicReference<StringBuilder> sb = new AtomicReference<>(new StringBuilder());
        for (int i = 1; i <= name.length() - 1; i++) {
            sb.get().append("*");
        }
        return name.substring(0, 1) + sb.toString();
    }

    public static String getDisplayFirstName(String name) {
        if (TextUtils.isEmpty(name))
            return "";
        if (name.trim().length() <= 1)
            return name;
        AtomicReference<StringBuilder> sb = new AtomicReference<>(new StringBuilder());
        // One star replaces only the first character: "abc" gives "*bc".
        sb.get().append("*");
        return sb.toString() + name.substring(1);
    }

    public static String getDisplayBisName(String name) {
        if (TextUtils.isEmpty(name))
            return "";
        // Up to three trimmed characters fall back to getDisplayName; longer names keep the first
        // three, so "abcdef" gives "abc***".
        if (name.trim().length() <= 3)
            return getDisplayName(name);
        AtomicReference<StringBuilder> sb = new AtomicReference<>(new StringBuilder());
        for (int i = 3; i <= name.length() - 1; i++) {
            sb.get().append("*");
        }
        return name.substring(0, 3) + sb.toString();
    }

    public static String getDisplayStr(String s, int destSize, int from, int to) {
        // Out-of-range indexes return the text unchanged instead of throwing, as does text shorter
        // than destSize; otherwise the range [from, to) is starred, so "abcdef", 4, 1, 3 gives
        // "a**def".
        if (TextUtils.isEmpty(s) || destSize < 0 || from < 0 || to < 0 || from > s.length() || to > s.length() || from > to)
            return TextUtils.isEmpty(s) ? "" : s;
        if (s.length() < destSize)
            return s;
        AtomicReference<StringBuilder> sb = new AtomicReference<>(new StringBuilder());
        for (int i = from; i < to; i++) {
            sb.get().append("*");
        }
        return s.substring(0, from) + sb.toString() + s.substring(to);
    }

    /**
     * 全角转半角的
     *
     * @param input
     */
    public static String ToDBCQ(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '　') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        String returnString = new String(c);

        return returnString;
    }

    /**
     * 文字自动换行，每行宽度不超过原文字符数
     * @param s
     */
    public static String autoSplitText(String s){
        String str = "";
        Paint includeFontPadding = new Paint();
        float wordWidth;
        // The limit is the character count of the whole input, compared with pixel widths from a
        // default Paint, so the break points depend on that paint's text size.
        float maxWidth = s.length();
            String[] tempText = s.replaceAll("\r", "").split("\n");
            for (String aTempText : tempText) {
                if (includeFontPadding.measureText(aTempText) <= maxWidth) {
                    str += aTempText;
                } else {
                    float lineWidth = 0;
                    for (int j = 0; j != aTempText.length(); ++j) {
                        char word = aTempText.charAt(j);
                        wordWidth = includeFontPadding.measureText(String.valueOf(word));
                        lineWidth += wordWidth;
                        // 单个字符就超宽时仍放入当前行，避免反复换行
                        if (lineWidth <= maxWidth || lineWidth == wordWidth) {
                            str += word;
                        } else {
                            str += "\n";
                            lineWidth = 0;
                            // Steps back so the loop retries the same character on the new line
                            // after the width reset.
                            j--;
                        }
                    }
                }
                str += "\n";
            }
            // Every source line got a trailing newline; the last one is dropped unless the input
            // itself ended with one, and empty input returns "".
            if (!s.endsWith("\n")) {
                str = str.substring(0, str.length() - 1);
            }
        return str;
    }


    public static void logMap(Map<String, String> map) {
        Set<Map.Entry<String, String>> entry = map.entrySet();
        for (Map.Entry<String, String> m : entry) {
            // Passes one "key= … and value= …" string per entry to L.d, in the map's iteration
            // order.
            L.d("key= " + m.getKey() + " and value= " + m.getValue());
        }
    }

    public static String getCreditCardDate(String type) {
        // Drops the slash and swaps the first two characters with the rest, so "ab/cd" gives
        // "cdab"; fewer than two characters throw.
        type = type.replace("/", "").trim();
        String month = type.substring(0, 2);
        String year = type.substring(2);
        return year+month;
    }

    /**
     * 保留6位小数，超出部分用...表示
     * @param num
     */
    public static String getSixChar(String num){
        if (TextUtils.isEmpty(num))
            return "";
        // Counts characters after the first '.', so "3.14159265" gives "3.141592..."; with no '.',
        // point is -1, the whole text is the tail and the first six characters are kept.
        int point = num.indexOf(".");
        String strend = num.substring(point+1);
        if (strend.length()<=6){
            return num;
        }
        return num.substring(0,point+7)+"...";
    }

    public static String getDisplayNameCZ(String name){
        return name;
    }


    public static String subPPXH(String des) {
        if (TextUtils.isEmpty(des))
            return "";
        // ASCII parentheses come first, with the closing one searched after the opening one, so
        // "a(b)c" gives "b". Full-width parentheses are tried next. Otherwise the method returns
        // the text after the last "车款名称" and one more character, or "".
        if (des.contains("(") && des.indexOf(")", des.indexOf("(")) != -1)
            return des.substring(des.indexOf("(") + 1, des.indexOf(")", des.indexOf("(")));
        if (des.contains("（") && des.contains("）"))
            return des.substring(des.indexOf("（") + 1, des.indexOf("）"));

        if (des.contains("车款名称"))
            return des.substring(Math.min(des.lastIndexOf("车款名称")+5, des.length()));
        else
            return "";
    }
}
