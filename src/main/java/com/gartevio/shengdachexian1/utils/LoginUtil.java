/*
 * Persists a login response's profile to SpUtils and then sets the logged-in flag. String fields
 * pass through StringUtils.trimNull before encoding, while numeric and flag fields are stored as
 * the response returns them; the stored account and password are overwritten only by non-empty
 * arguments.
 */
package com.gartevio.shengdachexian1.utils;

import android.text.TextUtils;

import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.base.response.LoginResponse;

/**
 * 登录成功后保存用户信息
 */
public class LoginUtil {

    /**
     * 保存登录返回的用户信息并标记为已登录。
     * 账号、密码为空时（自动登录、刷新用户信息）保留已保存的值。
     */
    public static void saveLoginValue(LoginResponse response, String user, String pwd) {
        // A null response writes nothing and leaves the login flag as it was.
        if (response == null) return;
        SpUtils sp = SpUtils.getInstance();
        if (!TextUtils.isEmpty(user)) {
            sp.encode(SpUtils.SpKey.keyUser, user);
        }
        if (!TextUtils.isEmpty(pwd)) {
            sp.encode(SpUtils.SpKey.keyPwd, pwd);
        }
        // Every profile key is rewritten on each call, so a refresh replaces all stored values,
        // not just the changed ones.
        sp.encode(SpUtils.SpKey.keyToken, StringUtils.trimNull(response.getToken()));
        sp.encode(SpUtils.SpKey.keyLoginIdentifier, StringUtils.trimNull(response.getLoginIdentifier()));
        sp.encode(SpUtils.SpKey.keyNick, StringUtils.trimNull(response.getNick()));
        sp.encode(SpUtils.SpKey.keyTel, StringUtils.trimNull(response.getTel()));
        sp.encode(SpUtils.SpKey.keyAddress, StringUtils.trimNull(response.getAddress()));
        sp.encode(SpUtils.SpKey.keyIdCard, StringUtils.trimNull(response.getIdCard()));
        sp.encode(SpUtils.SpKey.keyChannelCode, StringUtils.trimNull(response.getChannelCode()));
        sp.encode(SpUtils.SpKey.keyCity, StringUtils.trimNull(response.getCity()));
        sp.encode(SpUtils.SpKey.keyNonTitle, StringUtils.trimNull(response.getNonTitle()));
        sp.encode(SpUtils.SpKey.keyDefaultEmail, StringUtils.trimNull(response.getDefaultEmail()));
        sp.encode(SpUtils.SpKey.keySalePhoneNo, StringUtils.trimNull(response.getSalesPhone()));
        sp.encode(SpUtils.SpKey.keyBoss, StringUtils.trimNull(response.getBoss()));
        sp.encode(SpUtils.SpKey.keyAppRecognitionType, StringUtils.trimNull(response.getAppRecognitionType()));
        // These values are encoded with the types the LoginResponse getters return, without
        // trimNull.
        sp.encode(SpUtils.SpKey.keyUType, response.getUtype());
        sp.encode(SpUtils.SpKey.keyUserType, response.getUserType());
        sp.encode(SpUtils.SpKey.keyBiDays, response.getBiDays());
        sp.encode(SpUtils.SpKey.keyCiDays, response.getCiDays());
        sp.encode(SpUtils.SpKey.keySignature, response.getIsSignature());
        sp.encode(SpUtils.SpKey.keyVerifyStatus, response.getIsVerify());
        sp.encode(SpUtils.SpKey.keyIsVipSystem, response.getIsVipSystem());
        sp.encode(SpUtils.SpKey.keyPopFrequency, response.getPopFrequency());
        sp.encode(SpUtils.SpKey.keyDefaultStartTime, response.getDefaultStartTime());
        sp.encode(SpUtils.SpKey.keyHomeStyle, response.getHomeStyle());
        sp.encode(SpUtils.SpKey.keyCompareNumber, response.getCompareNumber());
        sp.encode(SpUtils.SpKey.keyIsNeedAutoService, response.getIsNeedAutoService());
        sp.encode(SpUtils.SpKey.keyIsExternalAuditUser, response.getIsExternalAuditUser());
        // Set only after all values are written, so readers of the flag find the profile already
        // stored.
        sp.setLogin(true);
    }
}
