/*
 * Accepts a password only if it passes a regex for allowed characters and length, then rejects it
 * if it has three identical characters in a row, a six-character ascending run, a listed keyboard
 * pattern forwards or backwards, or a listed weak word. isValidPassword runs these checks in that
 * order and returns false at the first failure. The helper methods are public and static and share
 * no state beyond the two constant lists.
 */
package com.gartevio.shengdachexian1.utils;

import java.util.Arrays;
import java.util.List;

/**
 * 密码校验工具
 */
public class AdvancedPasswordValidator {

    // 弱词库
    public static final List<String> weakWords = Arrays.asList("password", "abcdef");

    // 键盘顺序模式
    public static final List<String> keyboardPatterns = Arrays.asList("qwerty", "asdfgh", "zxcvbn", "123456", "456789");

    /**
     * 增强密码校验方法
     *
     * @param password 待校验密码
     * @return 是否通过校验
     */
    public static boolean isValidPassword(String password) {
        if (password == null) {
            return false;
        }

        // 基础校验
        if (!password.matches("^(?=.*[a-zA-Z])(?=.*\\d)(?=.*[!@#$%^&*])[a-zA-Z\\d!@#$%^&*]{9,16}$")) {
            return false;
        }

        // 连续三个相同字符校验
        if (hasTripleRepeat(password)) {
            return false;
        }

        // 顺序键盘模式校验
        if (containsWeakPattern(password)) {
            return false;
        }

        // 弱词库校验
        if (containsWeakWord(password)) {
            return false;
        }

        return true;
    }

    /**
     * 检查连续三个相同字符
     *
     * @param password 密码
     * @return 是否包含连续三个相同字符
     */
    public static boolean hasTripleRepeat(String password) {
        // The backreference matches a character followed by two copies of itself, so "xaaay"
        // matches but "aab" does not; the match is case-sensitive, so "aAa" does not count.
        return password.matches(".*(.)\\1\\1.*");
    }

    /**
     * 检查弱词库
     *
     * @param password 密码
     * @return 是否包含弱词库中的词
     */
    public static boolean containsWeakWord(String password) {
        String lowerCasePassword = password.toLowerCase();
        for (String weakWord : weakWords) {
            if (lowerCasePassword.contains(weakWord)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查键盘顺序模式
     *
     * @param password 密码
     * @return 是否包含键盘顺序模式
     */
    public static boolean containsWeakPattern(String password) {
        // 遍历所有6位子字符串检查连续性
        String lowerCasePassword = password.toLowerCase();
        // Slides a 6-character window over the lowercased text; a 9-character password gives
        // windows at i = 0..3, and text shorter than 6 skips this loop.
        for (int i = 0; i <= lowerCasePassword.length() - 6; i++) {
            String segment = lowerCasePassword.substring(i, i + 6);
            if (isNumericSequence(segment) || isAscendingSequence(segment)) {
                return true;
            }
        }

        // 检查键盘模式
        for (String pattern : keyboardPatterns) {
            // Each pattern is also checked reversed, so "ytrewq" is rejected along with "qwerty".
            if (lowerCasePassword.contains(pattern) || lowerCasePassword.contains(new StringBuilder(pattern).reverse().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是递增的字母序列（如 "abc"）
     *
     * @param segment 子字符串
     * @return 是否是递增的字母序列
     */
    public static boolean isAscendingSequence(String segment) {
        for (int i = 0; i < segment.length() - 1; i++) {
            // Compares character codes, so only strictly ascending runs such as "abcdef" or
            // "123456" pass; "fedcba" fails at the first step.
            if (segment.charAt(i + 1) - segment.charAt(i) != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否是连续的数字序列（如 "123" 或 "456789"）
     *
     * @param str 子字符串
     * @return 是否是数字连续序列
     */
    public static boolean isNumericSequence(String str) {
        try {
            for (int i = 0; i < str.length() - 1; i++) {
                // Each character is parsed as a single digit; a letter throws
                // NumberFormatException, which the catch turns into false, while "456789" returns
                // true.
                if (Integer.parseInt(String.valueOf(str.charAt(i + 1))) - Integer.parseInt(String.valueOf(str.charAt(i))) != 1) {
                    return false;
                }
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
