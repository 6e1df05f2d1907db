/*
 * Provides EditText input filters: a length cap and a shared two-stage filter array for fields
 * taking letters, digits, Chinese or the single word "无". Each filter returns null to keep the
 * typed text and "" to drop it.
 */
package com.gartevio.shengdachexian1.utils;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.common.utils.L;

public class InputFilterFactory
{


    /**
     * 设置edittext最大字符的过滤
     */

    public static void setEditTextLengthLimit(EditText editText, int Length)
    {
        // setFilters replaces every filter already on the view, so any filter set earlier is
        // removed.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(Length)};
        editText.setFilters(filters);
    }

    //    只允许中英文数字或"无"，并过滤表情
    public static InputFilter[] EngineValidFilter = new InputFilter[]{
            (source, start, end, dest, dstart, dend) ->
            {
                L.d("EngineValidFilter", "source:" + source + "  start:" + start + "  end:" + end + "  dest:" + dest + "  dstart:" + dstart + "  dend:" + dend);
                boolean first;
                boolean second;
                // Input is dropped unless it is "无" or passes isAzazNum, and, when the field
                // already has content, unless that content is not "无" and either fails isAzazNum
                // or the input is not Chinese-only.
                first = source.toString().equals("无") || ValidateUtils.isAzazNum(source.toString());
                if (TextUtils.isEmpty(dest))
                {
                    second = true;
                }
                else
                {
                    second = !dest.toString().equals("无") && (!ValidateUtils.isAzazNum(dest.toString()) || !ValidateUtils.isChineseOnly(source.toString()));
                }
                return first && second ? null : "";
            },
            //过滤emoji
            (source, start, end, dest, dstart, dend) ->
            {
                int type;
                for (int index = start; index < end; ++index)
                {
                    type = Character.getType(source.charAt(index));
                    // A single surrogate half or OTHER_SYMBOL character rejects the whole inserted
                    // range, not just that character.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL)
                    {
                        return "";
                    }
                }
                return null;
            }
    };


}
