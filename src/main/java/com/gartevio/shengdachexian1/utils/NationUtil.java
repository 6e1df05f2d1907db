/*
 * Converts between nation names and codes using entries parsed from json/nation.json, returns the
 * full nation list, and maps two fixed sex labels to the codes "1"/"2" and back. Each nation call
 * reads the file through GetJsonDataUtil again and parses it with Gson into a NationBean list,
 * with no caching between calls. The two lookups scan that list in order and return the first
 * exact match. An empty input, no match, or malformed JSON gives "" from the lookups, while the
 * list method returns null when parsing fails.
 */
package com.gartevio.shengdachexian1.utils;

import android.text.TextUtils;

import com.gartevio.shengdachexian1.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gartevio.shengdachexian1.base.bean.NationBean;

import java.util.List;

/***
 * 描述：民族数据在json的处理
 */
public class NationUtil {

    //根据民族名称获取对应的编号
    public static String getNationCode(String name){
        // An empty or null name returns before any file read or parse.
        if (TextUtils.isEmpty(name)){
            return "";
        }
        String JsonData = GetJsonDataUtil.getJson(UIUtils.getContext(), "json/nation.json");
        try {
            // The anonymous TypeToken subclass keeps the generic List<NationBean> type, so Gson
            // builds NationBean elements rather than plain maps.
            List<NationBean> nationList = new Gson().fromJson(JsonData, new TypeToken<List<NationBean>>() {
            }.getType());
            if (nationList != null && nationList.size() > 0){
                for (NationBean nationBean : nationList){
                    // The match is exact and case-sensitive, entries with empty names are skipped,
                    // and the first hit returns, so later duplicates are never reached.
                    if (!TextUtils.isEmpty(nationBean.getName()) && nationBean.getName().equals(name)){
                        return nationBean.getCode();
                    }
                }
            }
            return "";
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return "";
        }
    }

    //获取民族列表
    public static List<NationBean> getNationList(){
        String JsonData = GetJsonDataUtil.getJson(UIUtils.getContext(), "json/nation.json");
        try {
            // Callers must handle null here, because a JsonSyntaxException falls through to the
            // null return below.
            return new Gson().fromJson(JsonData, new TypeToken<List<NationBean>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    //根据编号获取对应的民族名称
    public static String getNationString(String code){
        if (TextUtils.isEmpty(code)){
            return "";
        }
        String JsonData = GetJsonDataUtil.getJson(UIUtils.getContext(), "json/nation.json");//获取json文件数据
        try {
            List<NationBean> nationList = new Gson().fromJson(JsonData, new TypeToken<List<NationBean>>() {
            }.getType());
            if (nationList != null && nationList.size() > 0){
                for (NationBean nationBean : nationList){
                    // This is the mirror of getNationCode: it compares codes and returns the name
                    // of the first entry whose code matches.
                    if (!TextUtils.isEmpty(nationBean.getCode()) && nationBean.getCode().equals(code)){
                        return nationBean.getName();
                    }
                }
            }
            return "";
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getSexCode(String name){
        if (TextUtils.isEmpty(name)){
            return "";
        }
        // Only "男" → "1" and "女" → "2" are mapped; getSexString below is the exact inverse, and
        // any other label gives "".
        switch (name){
            case "男":
                return "1";
            case "女":
                return "2";
            default:
                return "";
        }
    }

    public static String getSexString(String code){
        if (TextUtils.isEmpty(code)){
            return "";
        }
        switch (code){
            case "1":
                return "男";
            case "2":
                return "女";
            default:
                return "";
        }
    }

}
