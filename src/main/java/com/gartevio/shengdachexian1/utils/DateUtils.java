/*
 * Parses and formats dates with SimpleDateFormat in strict mode, building a new formatter on every
 * call so no instance is shared. Single-format parses use one pattern. The multi-format parse
 * tries PATTERNS in order, and most public converters go through it. Day, week and month
 * boundaries all start from todayStart and are moved with Calendar arithmetic. Day counts compare
 * dayStart values, which are offset by half a day, and round the result. Unparseable input gives
 * null, "", 0 or the caller's default rather than an exception.
 */
package com.gartevio.shengdachexian1.utils;

import android.text.TextUtils;

import com.gartevio.shengdachexian1.dialog.RegisterDateDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 * 服务端的时间为 yyyy-MM-dd HH:mm:ss，日期为 yyyy-MM-dd；起保/终保时间均按 yyyy-MM-dd HH:mm:ss 传递。
 */
public class DateUtils {

    public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String YMDHM = "yyyy-MM-dd HH:mm";
    public static final String YMDH = "yyyy-MM-dd HH";
    public static final String YMD = "yyyy-MM-dd";

    /**
     * 可识别的时间格式，按从长到短依次尝试
     */
    private static final String[] PATTERNS = {YMDHMS, YMDHM, YMDH, YMD, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd",
            "yyyy.MM.dd", "yyyy年MM月dd日", "yyyyMMdd"};

    /**
     * 24 hours in milliseconds (86,400,000).
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient parsing rejects values such as "2024-02-30" instead of rolling them into
        // March.
        format.setLenient(false);
        return format;
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : format(pattern).format(date);
    }

    /**
     * 按给定格式解析，失败返回 null
     */
    private static Date parse(String time, String pattern) {
        if (TextUtils.isEmpty(time)) return null;
        try {
            // DateFormat.parse(String) may stop before the end of the text, so a shorter pattern
            // also accepts a longer string and ignores its tail. This is why PATTERNS runs from
            // longest to shortest.
            return format(pattern).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 依次尝试常见格式解析，失败返回 null
     */
    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) return null;
        String value = time.trim();
        // Example: "2024-03-05" fails YMDHMS, YMDHM and YMDH, which each need more text, and is
        // then accepted by YMD. "2024-03-05 10:20" stops at YMDHM.
        for (String pattern : PATTERNS) {
            Date date = parse(value, pattern);
            if (date != null) return date;
        }
        return null;
    }

    /**
     * Midnight today in the default time zone. A new Calendar is returned each call, so callers
     * may move it freely.
     */
    private static Calendar todayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    // region 当前时间

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getStringDateShort() {
        return format(new Date(), YMD);
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getStringToday() {
        return format(new Date(), YMD);
    }

    /**
     * 当前时间按给定格式
     */
    public static String getUserDate(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 以当前时间命名的文件名，如 IMG_20240305_101530123
     */
    public static String getCreateFileName(String prefix) {
        return prefix + format(new Date(), "yyyyMMdd_HHmmssSSS");
    }

    /**
     * 昨天 yyyy-MM-dd
     */
    public static String getLastLDay() {
        Calendar calendar = todayStart();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar.getTime(), YMD);
    }

    /**
     * 本周一 yyyy-MM-dd
     */
    public static String getFirstDayThisWeek() {
        return format(weekStart().getTime(), YMD);
    }

    /**
     * 本月一号 yyyy-MM-dd
     */
    public static String getFirstDayThisMonth() {
        return format(monthStart().getTime(), YMD);
    }

    private static Calendar weekStart() {
        Calendar calendar = todayStart();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // 周一为一周的第一天
        int offset = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        // Calendar.SUNDAY is 1 and MONDAY is 2. On a Wednesday (4) the offset is 2, so it goes
        // back two days. On a Sunday it goes back 6 days to the previous Monday.
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return calendar;
    }

    private static Calendar monthStart() {
        Calendar calendar = todayStart();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * 今天 00:00:00
     */
    public static String getTodayStart() {
        return format(todayStart().getTime(), YMDHMS);
    }

    /**
     * 今天 23:59:59
     */
    public static String getTodayEnd() {
        Calendar calendar = todayStart();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow's midnight minus one second lands on 23:59:59 today without setting each field
        // by hand.
        calendar.add(Calendar.SECOND, -1);
        return format(calendar.getTime(), YMDHMS);
    }

    /**
     * 昨天 00:00:00
     */
    public static String getYestodayStart() {
        Calendar calendar = todayStart();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar.getTime(), YMDHMS);
    }

    /**
     * 昨天 23:59:59
     */
    public static String getYestodayEnd() {
        Calendar calendar = todayStart();
        // Today's midnight minus one second is yesterday at 23:59:59.
        calendar.add(Calendar.SECOND, -1);
        return format(calendar.getTime(), YMDHMS);
    }

    /**
     * 本周一 00:00:00
     */
    public static String getWeekStart() {
        return format(weekStart().getTime(), YMDHMS);
    }

    /**
     * 本周日 23:59:59
     */
    public static String getWeekEnd() {
        Calendar calendar = weekStart();
        // Monday plus 7 days minus one second is Sunday 23:59:59.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        calendar.add(Calendar.SECOND, -1);
        return format(calendar.getTime(), YMDHMS);
    }

    /**
     * 本月一号 00:00:00
     */
    public static String getMonthStart() {
        return format(monthStart().getTime(), YMDHMS);
    }

    /**
     * 本月最后一天 23:59:59
     */
    public static String getMonthEnd() {
        Calendar calendar = monthStart();
        // Working from the next month's first day copes with every month length. For February 2024
        // this gives 2024-03-01 00:00:00 minus 1 s, which is 2024-02-29 23:59:59.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.SECOND, -1);
        return format(calendar.getTime(), YMDHMS);
    }

    // endregion

    // region Date <-> String

    /**
     * yyyy-MM-dd
     */
    public static String dateToStr(Date date) {
        return format(date, YMD);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String dateToStrLong(Date date) {
        return format(date, YMDHMS);
    }

    /**
     * 解析 yyyy-MM-dd
     */
    public static Date strToDate(String time) {
        // YMD is tried first, so any time part is dropped and the result is midnight. "2024-03-05
        // 10:20:30" becomes 2024-03-05 00:00. Other layouts such as "2024年03月05日" fall back to the
        // multi-format parse.
        Date date = parse(time, YMD);
        return date != null ? date : parse(time);
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss（也接受较短的格式）
     */
    public static Date strToDateLong(String time) {
        return parse(time);
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss（也接受较短的格式）
     */
    public static Date ymdhmsToDate(String time) {
        return parse(time);
    }

    // endregion

    // region 时间戳

    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒，无法解析时为 0
     */
    public static long getTimeLong(String time) {
        Date date = parse(time);
        // 0 stands for failure here, so a caller cannot tell it from the epoch itself.
        return date == null ? 0 : date.getTime();
    }

    /**
     * yyyy-MM-dd 转毫秒，无法解析时为 0
     */
    public static long getTTimeLong(String time) {
        Date date = parse(time, YMD);
        if (date == null) date = parse(time);
        return date == null ? 0 : date.getTime();
    }

    /**
     * yyyy-MM-dd HH 转毫秒，无法解析时为 0
     */
    public static long getHTimeLong(String time) {
        return getHTimeLong(time, YMDH);
    }

    /**
     * 按给定格式转毫秒，无法解析时为 0
     */
    public static long getHTimeLong(String time, String pattern) {
        // Only the given pattern is tried; there is no fallback to PATTERNS.
        Date date = parse(time, pattern);
        return date == null ? 0 : date.getTime();
    }

    /**
     * 毫秒转 yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeYMDHMS(long time) {
        return format(new Date(time), YMDHMS);
    }

    /**
     * 毫秒转 yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeYHMDHMS(long time) {
        return getTimeYMDHMS(time);
    }

    /**
     * 时间字符串转 yyyy-MM-dd HH:mm
     */
    public static String getTimeYMDHM(String time) {
        return reformat(time, YMDHM);
    }

    public static String getTimeyyyy(long time) {
        return format(new Date(time), "yyyy");
    }

    public static String getTimeMM(long time) {
        return format(new Date(time), "MM");
    }

    public static String getTimeDD(long time) {
        return format(new Date(time), "dd");
    }

    public static String getTimeHH(long time) {
        return format(new Date(time), "HH");
    }

    /**
     * 按格式取年份，无法解析时返回 defaultValue
     */
    public static int getTimeyyyy(String time, String pattern, int defaultValue) {
        return getField(time, pattern, Calendar.YEAR, defaultValue);
    }

    /**
     * 按格式取月份（1-12），无法解析时返回 defaultValue
     */
    public static int getTimeMM(String time, String pattern, int defaultValue) {
        // Calendar.MONTH counts from 0, so -1 works as the failure sentinel and 1 is added on
        // success. For "2024-03-05" with YMD, MONTH is 2, so 3 is returned.
        int month = getField(time, pattern, Calendar.MONTH, -1);
        return month < 0 ? defaultValue : month + 1;
    }

    /**
     * 按格式取日，无法解析时返回 defaultValue
     */
    public static int getTimeDD(String time, String pattern, int defaultValue) {
        return getField(time, pattern, Calendar.DAY_OF_MONTH, defaultValue);
    }

    /**
     * 按格式取小时，无法解析时返回 defaultValue
     */
    public static int getTimeHH(String time, String pattern, int defaultValue) {
        return getField(time, pattern, Calendar.HOUR_OF_DAY, defaultValue);
    }

    /**
     * 按格式取分钟，无法解析时返回 defaultValue
     */
    public static int getTimemm(String time, String pattern, int defaultValue) {
        return getField(time, pattern, Calendar.MINUTE, defaultValue);
    }

    private static int getField(String time, String pattern, int field, int defaultValue) {
        // The given pattern alone decides success; HOUR_OF_DAY is read as 0–23.
        Date date = parse(time, pattern);
        if (date == null) return defaultValue;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    // endregion

    // region 格式转换

    private static String reformat(String time, String pattern) {
        Date date = parse(time);
        // Text that cannot be parsed is returned unchanged, and null becomes "", so the caller
        // shows the raw value rather than a blank.
        if (date == null) return time == null ? "" : time;
        return format(date, pattern);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转 yyyy-MM-dd
     */
    public static String strTostr(String time) {
        return reformat(time, YMD);
    }

    /**
     * 各种日期写法（如证件识别的 20200101）统一为 yyyy-MM-dd
     */
    public static String strTostrymd(String time) {
        return reformat(time, YMD);
    }

    /**
     * 转 yyyy年MM月dd日
     */
    public static String strTostrYMR(String time) {
        return reformat(time, "yyyy年MM月dd日");
    }

    /**
     * 转 yyyy年MM月dd日HH时
     */
    public static String strTostrYMDH(String time) {
        return reformat(time, "yyyy年MM月dd日HH时");
    }

    /**
     * 转 yyyy年MM月dd日 HH:mm
     */
    public static String strToDateToChstr(String time) {
        return reformat(time, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * 转 yyyy年MM月dd日HH时
     */
    public static String strToDateToChHHstr(String time) {
        return reformat(time, "yyyy年MM月dd日HH时");
    }

    /**
     * 转 yyyy-MM-dd HH:mm
     */
    public static String strToDateToHMstr(String time) {
        return reformat(time, YMDHM);
    }

    // endregion

    // region 计算

    /**
     * 给定日期（yyyy-MM-dd）后 delay 天的零点，yyyy-MM-dd HH:mm:ss
     */
    public static String getNextDay(String date, String delay) {
        // The time of day is kept from the input and is midnight only when the input has none.
        Date day = parse(date);
        if (day == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        // delay must be an integer after trimming, and it may be negative; otherwise
        // Integer.parseInt throws.
        calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(delay.trim()));
        return format(calendar.getTime(), YMDHMS);
    }

    /**
     * 时间加减 year 年，yyyy-MM-dd HH:mm:ss
     */
    public static String getUpOrNextYear(String time, int year) {
        Date date = parse(time);
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps the day, so 2024-02-29 plus one year gives 2025-02-28.
        calendar.add(Calendar.YEAR, year);
        return format(calendar.getTime(), YMDHMS);
    }

    /**
     * 证件签发日期加有效年限得到截止日期 yyyy-MM-dd；"长期"为 2199-12-31
     *
     * @param years 年限，如 "10" 或 "10年"
     */
    public static String getNextYearDate(String date, String years) {
        // "长期" is checked before the date, so it wins even when the date cannot be parsed.
        if (!TextUtils.isEmpty(years) && years.contains("长期")) {
            return "2199-12-31";
        }
        Date start = parse(date);
        // Non-digits are stripped, so "10年" becomes 10, and 2020-01-01 gives 2030-01-01.
        String number = years == null ? "" : years.replaceAll("[^0-9]", "");
        if (start == null || TextUtils.isEmpty(number)) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(Calendar.YEAR, Integer.parseInt(number));
        return format(calendar.getTime(), YMD);
    }

    /**
     * 证件有效期：两个日期相差的年数，如 "10年"；截止日期 2199-12-31 为"长期"
     */
    public static String getYearTwoDate(String start, String end) {
        // startsWith also accepts "2199-12-31 00:00:00".
        if (!TextUtils.isEmpty(end) && end.trim().startsWith("2199-12-31")) {
            return "长期";
        }
        Date startDate = parse(start);
        Date endDate = parse(end);
        if (startDate == null || endDate == null) return "";
        Calendar from = Calendar.getInstance();
        from.setTime(startDate);
        Calendar to = Calendar.getInstance();
        to.setTime(endDate);
        int years = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        // Example: from 2020-01-02 to 2030-01-01 the year gap is 10. The test 1 < 2 - 1 is false,
        // so "10年" is returned and an end date one day before the anniversary still counts as the
        // full term.
        if (to.get(Calendar.DAY_OF_YEAR) < from.get(Calendar.DAY_OF_YEAR) - 1) {
            years--;
        }
        return years + "年";
    }

    /**
     * 两个日期（yyyy-MM-dd）相差的天数 date1 - date2
     */
    public static long getDays(String date1, String date2) {
        Date one = parse(date1, YMD);
        if (one == null) one = parse(date1);
        Date two = parse(date2, YMD);
        if (two == null) two = parse(date2);
        if (one == null || two == null) return 0;
        // Both dates are reduced to dayStart before dividing, so times of day never change the
        // count.
        return Math.round((dayStart(one) - dayStart(two)) / (double) DAY);
    }

    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // 加半天（相减时抵消）；天数由调用处四舍五入，避开夏令时的一小时误差
        return calendar.getTimeInMillis() + DAY / 2;
    }

    /**
     * 给定日期距今天的天数（按日历日），已过去为负数
     */
    public static long getDayToNow(String time) {
        Date date = parse(time);
        if (date == null) return 0;
        // This counts calendar days, so 08:00 tomorrow gives 1 even if it is less than 24 h away.
        return Math.round((dayStart(date) - dayStart(new Date())) / (double) DAY);
    }

    /**
     * 当前时间到给定时间的毫秒数
     */
    public static long getDayToNowLong(String time) {
        Date date = parse(time);
        if (date == null) return 0;
        // Negative when the time has already passed.
        return date.getTime() - System.currentTimeMillis();
    }

    /**
     * 是否超过当前时间（给定时间晚于现在为 true）
     */
    public static boolean isPastNowDay(String time) {
        Date date = parse(time);
        // Strictly later than now; an unparseable time gives false.
        return date != null && date.getTime() > System.currentTimeMillis();
    }

    /**
     * 按给定格式解析，晚于当前时间为 true
     */
    public static boolean isPastNowDate(String time, String pattern) {
        Date date = parse(time, pattern);
        if (date == null) date = parse(time);
        return date != null && date.getTime() > System.currentTimeMillis();
    }

    /**
     * 给定时间距现在是否不足 days 天（已过去的也算）
     */
    public static boolean isLowStrTime(String time, float days) {
        Date date = parse(time);
        if (date == null) return false;
        // A past time gives a negative difference, so it always counts as below the limit.
        // Example: days = 30 is true for anything due within 30 × 86,400,000 ms.
        return date.getTime() - System.currentTimeMillis() < days * DAY;
    }

    /**
     * 选择的日期是否大于今天
     */
    public static Boolean checkCurrentDate(RegisterDateDialog dialog) {
        Date date = parse(dialog.getTime(), YMD);
        // Compared with today's midnight, a date of today parses to exactly that value and gives
        // false; only tomorrow or later gives true.
        return date != null && date.getTime() > todayStart().getTimeInMillis();
    }

    /**
     * 两个时间都有值且不相同（按毫秒比较，格式不同但时间相同视为相同）
     */
    public static boolean isDateDifferent(String time1, String time2) {
        Date one = parse(time1);
        Date two = parse(time2);
        // A missing or unparseable value counts as not different.
        if (one == null || two == null) return false;
        return one.getTime() != two.getTime();
    }

    // endregion
}
