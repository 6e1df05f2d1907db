/*
 * Filters typed or pasted text in an input field. The whole inserted chunk is dropped if it
 * contains surrogate or other-symbol characters (which covers most emoji), an asterisk or a
 * newline; in strict mode, a lone space is dropped as well. Each check returns null to keep the
 * input or "" to reject it, and filter rejects the chunk if any check objects.
 */
package com.gartevio.shengdachexian1.utils;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

import androidx.annotation.NonNull;

import com.example.common.utils.L;

import java.util.regex.Pattern;

public class TextFilterKeyListener extends NumberKeyListener {

    /**
     * When true, filter also applies spaceFilter.
     */
    public final boolean strictMode;

    public TextFilterKeyListener(boolean strictMode) {
        this.strictMode = strictMode;
    }

    /**
     * filter is overridden without calling super, so this empty array never rejects input there.
     */
    @NonNull
    @Override
    public char[] getAcceptedChars() {
        // 返回一个空的数组,以允许所有字符
        return new char[0];
    }

    @Override
    public int getInputType() {
        // 返回 InputType.TYPE_CLASS_TEXT 以允许所有文本输入
        return InputType.TYPE_CLASS_TEXT;
    }

    /**
     * The replacement is all-or-nothing: pasting "ab*c" inserts nothing at all, not "abc".
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        L.d("CharSequence","source:"+source+"  start:"+start+"  end:"+end
        +"  dest:"+dest+"  dstart:"+dstart+"  dend:"+dend);
        if (strictMode) {
            if (emjInputFilter(source, start, end, dest, dstart, dend) == null &&
                    filterSpecial(source, start, end, dest, dstart, dend) == null &&
                    spaceFilter(source, start, end, dest, dstart, dend) == null) {
                return null;
            }
            return "";
        } else {
            if (emjInputFilter(source, start, end, dest, dstart, dend) == null &&
                    filterSpecial(source, start, end, dest, dstart, dend) == null) {
                return null;
            }
            return "";
        }
    }

    /**
     * 禁止空格
     */
    public CharSequence spaceFilter(CharSequence source, int start, int end,
                                    Spanned dest, int dstart, int dend) {
        // Matches only when the whole source is exactly one space, so "a b" passes even in strict
        // mode.
        if (" ".contentEquals(source)){
            return "";
        }
        return null;
    }

    /**
     * 禁止输入*号和换行
     */
    public CharSequence filterSpecial(CharSequence source, int start, int end,
                                      Spanned dest, int dstart, int dend) {
        // Scans the entire source string, not just the start..end range.
        Pattern m = Pattern.compile("[*\n]");
        if (m.matcher(source.toString()).find()) {
            return "";
        }
        return null;
    }

    public CharSequence emjInputFilter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
        // Each UTF-16 unit in start..end is checked. A character outside the Basic Multilingual
        // Plane shows up as surrogate units, so it is rejected along with any other-symbol
        // character.
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }

}
