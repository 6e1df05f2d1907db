/*
 * Gives older callers a singleton front onto the shared SpUtils store, so values they read and
 * write are the same ones SpUtils uses elsewhere. It keeps no state of its own: every getter and
 * setter goes straight to SpUtils.getInstance(). Its own additions are JSON encoding for lists and
 * turning the login and guide flags into plain booleans.
 */
package com.gartevio.shengdachexian1.sharedpreference;

import com.example.common.sharedpreference.SpUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * 旧版本地存储接口，数据与 {@link SpUtils} 共用同一份存储（登录信息等的键相同）
 */
public class SharedPreferencesHelper {
    private static SharedPreferencesHelper instance;

    /**
     * Created lazily on first call; synchronized so two threads cannot each build an instance.
     */
    public static synchronized SharedPreferencesHelper getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesHelper();
        }
        return instance;
    }

    /**
     * Looked up on every call rather than cached in a field.
     */
    private SpUtils sp() {
        return SpUtils.getInstance();
    }

    public String getString(String key) {
        return sp().decodeString(key);
    }

    public void setString(String key, String value) {
        sp().encode(key, value);
    }

    public void setInt(String key, int value) {
        sp().encode(key, value);
    }

    public void setBoolean(String key, boolean value) {
        sp().encode(key, value);
    }

    /**
     * 列表以 JSON 保存
     */
    public <T> void putListData(String key, List<T> list) {
        // The list is written as one JSON string made by Gson, so it is read back as that string.
        sp().encode(key, new Gson().toJson(list));
    }

    public void setLogin(boolean login) {
        sp().setLogin(login);
    }

    public boolean getLogin() {
        // Boolean.TRUE.equals yields false when the stored flag is null or not true, so an unset
        // login reads as logged out.
        return Boolean.TRUE.equals(sp().getLogin());
    }

    /**
     * Same rule as getLogin: a missing guide flag reads as false.
     */
    public boolean getGuide() {
        return Boolean.TRUE.equals(sp().getGuide());
    }

    public String getToken() {
        return sp().getToken();
    }

    public String getUser() {
        return sp().getUser();
    }

    public String getPwd() {
        return sp().getPwd();
    }

    public String getNick() {
        return sp().getNick();
    }

    public String getBoss() {
        return sp().getBoss();
    }

    public String getCity() {
        return sp().getCity();
    }

    public int getUserType() {
        return sp().getUserType();
    }

    public int getBiDays() {
        return sp().getBiDays();
    }

    public int getCiDays() {
        return sp().getCiDays();
    }
}
