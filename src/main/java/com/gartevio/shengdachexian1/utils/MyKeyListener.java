/*
 * A NumberKeyListener that lets through only a fixed set of characters while reporting a plain
 * text input type, so the full keyboard shows.
 */
package com.gartevio.shengdachexian1.utils;

import android.text.InputType;
import android.text.method.NumberKeyListener;

import androidx.annotation.NonNull;

/**
 * 只接受给定字符的输入（如证件号码只允许数字和大写字母），键盘为普通文本键盘
 */
public class MyKeyListener extends NumberKeyListener {
    private final char[] acceptedChars;

    /**
     * @param digits 允许输入的全部字符
     */
    public MyKeyListener(String digits) {
        // A null string gives an empty set, which rejects every typed character.
        this.acceptedChars = digits == null ? new char[0] : digits.toCharArray();
    }

    @NonNull
    @Override
    protected char[] getAcceptedChars() {
        return acceptedChars;
    }

    @Override
    public int getInputType() {
        // Overrides NumberKeyListener's numeric input type so letters can be typed.
        return InputType.TYPE_CLASS_TEXT;
    }
}
