/*
 * Makes an EditText show lowercase ASCII letters as uppercase, while the text it holds keeps its
 * original case.
 */
package com.gartevio.shengdachexian1.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框小写字母显示为大写（只改变显示，不改变内容）
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {
    /**
     * Both arrays hold 26 letters in the same order, so the letter at each index of LOWER is shown
     * as the letter at that index of UPPER.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
