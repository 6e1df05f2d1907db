/*
 * An input filter for engine-number fields. It first lets the NumberKeyListener base class drop
 * characters outside the org_engine_digits string resource, then applies two content rules in
 * filterEngineInput. Once the field holds "无", nothing more may be typed. While the field passes
 * ValidateUtils.isNumOrEng, input that passes isChineseOnly is refused. A rejection returns an
 * empty replacement, so deleting text still works.
 */
package com.gartevio.shengdachexian1.utils;

import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;

import androidx.annotation.NonNull;

import com.example.common.R;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.UIUtils;

/**
 * 发动机号输入过滤
 */
public class EngineValidKeyListener extends NumberKeyListener {

    /**
     * Returns "" to reject the whole insertion, or null to accept it unchanged. It checks the
     * entire source against the current field text, not the start/end slice.
     */
    public final CharSequence filterEngineInput(CharSequence source, Spanned dest) {
        /**
         *   1. 如果content中包含“无”字，不再允许输入
         *   2. 如果content中只有字母或者数字，不允许再输入纯中文
         */
        if (!TextUtils.isEmpty(dest) && dest.toString().contains("无")) {
            return "";
        } else if(!TextUtils.isEmpty(dest) && ValidateUtils.isNumOrEng(dest.toString())){
            if(ValidateUtils.isChineseOnly(source.toString())){
                return "";
            }
        }
        return null;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        /**
         *
         * source：为当前传入的字符
         * start：传入的字符起始位置
         * end：传入的字符结束位置
         * dest：EditText中当前已有的字符
         * dstart：被替换区域在dest中的起始位置
         * dend：被替换区域在dest中的结束位置
         */
        L.d("EngineValidKeyListener", "source:" + source + "  start:" + start + "  end:" + end + "  dest:" + dest + "  dstart:" + dstart + "  dend:" + dend);
        // A null from the base filter means every character was accepted, so the rules are then
        // checked on the original source.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out == null) {
            out = filterEngineInput(source,dest);
        }
        // When the base filter changed the text, the rules are checked again on that result, and a
        // rejection blanks it.
        if (!TextUtils.isEmpty(out)) {
            if (filterEngineInput(out,dest) != null) { out = ""; }
        }
        L.d("EngineValidKeyListener", "out的值为：" + out);
        return out;
    }


    @Override
    public int getInputType() {
        // Reports a text class so the system shows a full keyboard rather than a numeric one.
        return InputType.TYPE_CLASS_TEXT;
    }

    @NonNull
    @Override
    public char[] getAcceptedChars() {
        // The allowed set is read from the string resource on each call.
        return UIUtils.getString(R.string.org_engine_digits).toCharArray();
    }
}
