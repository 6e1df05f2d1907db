/*
 * Returns the uppercase pinyin initials of name through jpinyin, or "" when PinyinException is
 * thrown.
 */
package com.gartevio.shengdachexian1.utils;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;

public class Pinyin4jUtil {

    public static String getPinyinToUpperCase(String name){
        String s = "";
        try {
            s = PinyinHelper.getShortPinyin(name).toUpperCase();
        } catch (PinyinException e) {
            e.printStackTrace();
        }
        return s;
    }
}
