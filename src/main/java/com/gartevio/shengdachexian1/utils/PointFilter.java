package com.gartevio.shengdachexian1.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import com.example.common.utils.L;

/***
 * 限制输入小数点后面的位数
 */
public class PointFilter extends DigitsKeyListener {
    /**
     * Maximum digits allowed after the decimal point. The default is 2, and setDigits changes it.
     */
    public int digits = 2;

    public PointFilter() {
        // No sign is allowed, but a decimal point is.
        super(false, true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        // The parent filter drops disallowed characters first. If it changed the input, the checks
        // below use its result.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        L.d("PointFilter",
                "source:" + source + "  start:" + start + "  end:" + end + "  dest:" + dest + "  dstart:" + dstart +
                "  dend:" + dend);
        L.d("PointFilter", "out：" + out);
        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        // if deleting, source is empty   如果删除，源是空的
        // and deleting can't break anything    删除不能中断任何东西
        if (len == 0) {
            return source;
        }
        int dlen = dest.length();
        // A dot typed at the very start becomes "0.".
        if (source.toString().equals(".") && dstart == 0) {
            return "0" + ".";
        }
        // While the field is just "0", only a dot is accepted, which blocks leading zeros such as
        // "05".
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }
        // find the position of the decimal .   找到小数点的位置。
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // being here means, that a number has been inserted after the dot  这意味着，数字是在点之后插入的
                // check if the amount of digits is right 检查数字的数量是否准确
                return (dlen - (i + 1) - (dend - dstart) + len > digits) ? "" : new SpannableStringBuilder(source, start, end);
            }
        }
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted  这意味着，点已经被插入。
                // check if the amount of digits is right 检查数字的数量是否准确
                if ((dlen - dend) + (end - (i + 1)) > digits) return "";
                else break;
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }

    public PointFilter setDigits(int d) {
        digits = d;
        return this;
    }
}
