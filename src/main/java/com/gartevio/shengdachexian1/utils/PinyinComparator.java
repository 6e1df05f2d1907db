/*
 * Orders SortModel entries by sort letter with "#" last, then by the upper-case pinyin of the
 * name, then by the name itself.
 */
package com.gartevio.shengdachexian1.utils;

import com.gartevio.shengdachexian1.base.bean.SortModel;

import java.util.Comparator;

/**
 * 按拼音首字母排序，"#" 排在最后；首字母相同的按名称拼音排序
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = StringUtils.trimNull(o1.getSortLetters());
        String l2 = StringUtils.trimNull(o2.getSortLetters());
        boolean other1 = "#".equals(l1);
        boolean other2 = "#".equals(l2);
        // Exactly one side is "#": it goes after the other whatever the letters, so "#" vs "Z"
        // returns 1.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        // Plain String order of the trimmed letters, for example "A" before "B".
        int result = l1.compareTo(l2);
        if (result != 0) {
            return result;
        }
        String n1 = StringUtils.trimNull(o1.getName());
        String n2 = StringUtils.trimNull(o2.getName());
        result = Pinyin4jUtil.getPinyinToUpperCase(n1).compareTo(Pinyin4jUtil.getPinyinToUpperCase(n2));
        // Names with the same pinyin fall back to comparing the raw names, so different names
        // never compare as equal.
        return result != 0 ? result : n1.compareTo(n2);
    }
}
