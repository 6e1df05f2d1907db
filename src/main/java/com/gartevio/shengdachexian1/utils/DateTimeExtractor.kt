/*
 * Finds date and time strings in free text and reports each one's span, matched text and format
 * name. The patterns are tried longest first, and a later pattern's match is kept only if it
 * overlaps no earlier match, so a full timestamp is not also reported as a bare date or time.
 */
package com.gartevio.shengdachexian1.utils

import java.util.regex.Pattern

/**
 * 从文本（如保险公司返回的重复投保描述）中找出日期、时间，
 * 返回每处的位置、原文和所用的格式。先匹配较长的格式，已匹配的区间不再重复。
 */
class DateTimeExtractor {

    /**
     * The order matters. For "2024-03-05 10:20:30" the first pattern claims characters 0–19, so
     * the yyyy-MM-dd match at 0–10 and the HH:mm match "20:30" are both dropped as overlaps. The
     * lookarounds stop the digit-only patterns from matching inside a longer digit run.
     */
    private val patterns = listOf(
        // 2024-03-05 10:20:30 / 2024/03/05 10:20
        "yyyy-MM-dd HH:mm:ss" to "\\d{4}[-/.]\\d{1,2}[-/.]\\d{1,2}\\s+\\d{1,2}:\\d{1,2}:\\d{1,2}",
        "yyyy-MM-dd HH:mm" to "\\d{4}[-/.]\\d{1,2}[-/.]\\d{1,2}\\s+\\d{1,2}:\\d{1,2}",
        // 2024年03月05日10时20分30秒 / 2024年3月5日0时 / 2024年3月5日24时
        "yyyy年MM月dd日HH时mm分ss秒" to "\\d{4}年\\d{1,2}月\\d{1,2}日\\s*\\d{1,2}[时点]\\d{1,2}分\\d{1,2}秒",
        "yyyy年MM月dd日HH时mm分" to "\\d{4}年\\d{1,2}月\\d{1,2}日\\s*\\d{1,2}[时点]\\d{1,2}分",
        "yyyy年MM月dd日HH时" to "\\d{4}年\\d{1,2}月\\d{1,2}日\\s*\\d{1,2}[时点]",
        "yyyy年MM月dd日" to "\\d{4}年\\d{1,2}月\\d{1,2}日",
        "yyyy-MM-dd" to "\\d{4}[-/.]\\d{1,2}[-/.]\\d{1,2}",
        "yyyyMMddHHmmss" to "(?<!\\d)\\d{14}(?!\\d)",
        "yyyyMMdd" to "(?<!\\d)(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])(?!\\d)",
        "HH:mm:ss" to "(?<!\\d)\\d{1,2}:\\d{2}:\\d{2}(?!\\d)",
        "HH:mm" to "(?<!\\d)\\d{1,2}:\\d{2}(?!\\d)"
    ).map { (name, regex) -> name to Pattern.compile(regex) }

    /**
     * 按出现位置排序的全部匹配
     */
    fun extract(text: String): List<DateTimeMatch> {
        val matches = mutableListOf<DateTimeMatch>()
        for ((name, pattern) in patterns) {
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // The spans are half-open, so a match that begins exactly where another ends is
                // still kept.
                if (matches.none { start < it.end && end > it.start }) {
                    matches.add(DateTimeMatch(start, end, text.substring(start, end), name))
                }
            }
        }
        // Sorting is needed because matches were collected pattern by pattern, not in text order.
        return matches.sortedBy { it.start }
    }
}
