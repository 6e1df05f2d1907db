package com.example.common.sharedpreference;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The type Sp utils.
 */
public class SpUtils {

    /**
     * Set by every constructor call; calling new SpUtils() directly replaces it and reruns the
     * UUID check.
     */
    public static MMKV mmkv;
    public static volatile SpUtils instance;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static SpUtils getInstance() {

        // Double-checked creation; the first call also opens MMKV, which must already be
        // initialized.
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils();
                }
            }
        }
        return instance;
    }

    public SpUtils() {
        mmkv = MMKV.defaultMMKV();
        //开启 key 自动过期，默认过期时间为 0，即不过期
        mmkv.enableAutoKeyExpire(0);
        // 如果该用户的uuid没有就生成一个
        if (TextUtils.isEmpty(getUUID())) {
            // The UUID persists until it is removed or clearAll runs; the next SpUtils
            // construction then creates a new one.
            encode(SpKey.keyUuid, generateUuid());
        }
    }


    /**
     * 获取查询存在本地的数据
     *
     * @param key the key
     * @return string
     */
    public String decodeString(String key) {
        // A missing key reads as an empty string, so it can't be told apart from a stored "".
        return mmkv.decodeString(key, "");
    }

    /**
     * Decode boolean boolean.
     *
     * @param key the key
     * @return the boolean
     */
    public Boolean decodeBoolean(String key) {
        // Missing keys read as false or 0 in these getters, so they can't be told apart from a
        // stored false or zero.
        return mmkv.decodeBool(key, false);
    }

    /**
     * Decode double double.
     *
     * @param key the key
     * @return the double
     */
    public Double decodeDouble(String key) {
        return mmkv.decodeDouble(key, 0.0);
    }

    /**
     * Decode float float.
     *
     * @param key the key
     * @return the float
     */
    public Float decodeFloat(String key) {
        return mmkv.decodeFloat(key, 0.0f);
    }

    /**
     * Decode int integer.
     *
     * @param key the key
     * @return the integer
     */
    public Integer decodeInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    /**
     * Decode long long.
     *
     * @param key the key
     * @return the long
     */
    public Long decodeLong(String key) {
        return mmkv.decodeLong(key, 0);
    }

    /**
     * Decode byte [ ].
     *
     * @param key the key
     * @return the byte [ ]
     */
    public byte[] decodeBytes(String key) {
        // This getter passes no default, so a missing key can return null.
        return mmkv.decodeBytes(key);
    }


    /**
     * 按照固定的数量存储查询历史记录
     *
     * @param key   所存的key
     * @param value 所存的value
     */
    public void encodeListValue(String key, String value) {
        // Keeps at most 3 distinct values, oldest first. Example: [a, b, c] plus d becomes [b, c,
        // d]; adding b again changes nothing and does not move it.
        List<String> oldValueList = decodeListValue(key);
        if (!oldValueList.contains(value)) {
            oldValueList.add(value);
            if (oldValueList.size() > 3) {
                oldValueList.remove(0);
            }
            String newValue = new Gson().toJson(oldValueList);
            encode(key, newValue);
        }
    }

    /**
     * 获取存储的历史记录列表
     *
     * @return list
     */
    public List<String> decodeListValue(String key) {
        // A missing key gives "", which Gson parses as null, so the result is an empty list.
        String oldValue = decodeString(key);
        List<String> stringList = new ArrayList<>();

        try {
            Gson gson = new Gson();
            List<String> arrayList = gson.fromJson(oldValue, new TypeToken<List<String>>() {
            }.getType());
            // Always returns a new mutable ArrayList, never null.
            if (arrayList != null && !arrayList.isEmpty()) {
                stringList.addAll(arrayList);
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged and gives an empty list; the next encodeListValue then
            // overwrites it.
            e.printStackTrace();
        }
        return stringList;
    }

    /**
     * 按值的类型选择对应的存储方法
     *
     * @param key   key
     * @param value value
     */
    public void encode(String key, Object value) {
        // Types not listed here, such as Short or any object, are stored as their toString text
        // and must be read back with decodeString.
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (Double) value);
        } else if (value instanceof byte[]) {
            mmkv.encode(key, (byte[]) value);
        } else {
            mmkv.encode(key, value == null ? "" : value.toString());
        }
    }

    /**
     * Encode parcelable.
     *
     * @param key      the key
     * @param parcelable the parcelable
     */
    public void encodeParcelable(String key, Parcelable parcelable) {
        mmkv.encode(key, parcelable);
    }

    /**
     * Decode parcelable parcelable.
     *
     * @param key the key
     * @param tClass the class the parcelable is rebuilt as
     * @return the parcelable
     */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return mmkv.decodeParcelable(key, tClass);
    }


    /**
     * Encode set.
     *
     * @param key    the key
     * @param values the values
     */
    public void encodeSet(String key, Set<String> values) {
        mmkv.encode(key, values);
    }

    /**
     * Decode string set set.
     *
     * @param key the key
     * @return the set
     */
    public Set<String> decodeStringSet(String key) {
        // A missing key returns the shared immutable empty set; copy it before adding to it.
        return mmkv.decodeStringSet(key, Collections.EMPTY_SET);
    }

    /**
     * Remove key.
     *
     * @param key the key
     */
    public void removeKey(String key) {
        mmkv.removeValueForKey(key);
    }

    /**
     * Clear all.
     */
    public void clearAll() {
        // Removes every key, including the UUID and the login flag.
        mmkv.clearAll();
    }

    /**
     * Generate uuid.
     *
     * @return the string
     */
    public final String generateUuid() {
        // Random (type 4) UUID in the 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }


    /**
     * Gets uuid.
     *
     * @return the u uid
     */
    public String getUUID() {
        return decodeString(SpKey.keyUuid);
    }



    /**
     * Gets access token.
     *
     * @return the access token
     */
    public String getAccessToken() {
        return decodeString(SpKey.keyAccessToken);
    }

    /**
     * Gets agreement.
     *
     * @return the agreement
     */
    public Boolean getAgreement() {
        return decodeBoolean(SpKey.keyAgreement);
    }

    /**
     * Gets uType.
     *
     * @return the uType
     */
    public int getUType() {
        // Reads keyUType, which is a different key from keyUserType read by getUserType.
        return decodeInt(SpKey.keyUType);
    }
    /**
     * Gets address.
     *
     * @return the address
     */
    public String getAddress() {
        return decodeString(SpKey.keyAddress);
    }



    /**
     * Gets channel code.
     *
     * @return the channel code
     */
    public String getChannelCode() {
        return decodeString(SpKey.keyChannelCode);
    }


    /**
     * get user nick.
     *
     * @return the nick
     */
    public String getNick() {
        return decodeString(SpKey.keyNick);
    }

    /**
     * Gets pwd.
     *
     * @return the pwd
     */
    public String getPwd() {
        return decodeString(SpKey.keyPwd);
    }

    /**
     * Gets sign.
     *
     * @return the sign
     */
    public int getSignature() {
        return decodeInt(SpKey.keySignature);
    }

    /**
     * Gets tel.
     *
     * @return the tel
     */
    public String getTel() {
        return decodeString(SpKey.keyTel);
    }

    /**
     * Gets default mail.
     *
     * @return the default mail
     */
    public String getDefaultEmail() {
        return decodeString(SpKey.keyDefaultEmail);
    }

    public int getDefaultStartTime() {
        return decodeInt(SpKey.keyDefaultStartTime);
    }



    /**
     * Gets BiDays.
     *
     * @return the BiDays
     */
    public int getBiDays() {
        return decodeInt(SpKey.keyBiDays);
    }
    /**
     * Gets CiDays.
     *
     * @return the CiDays
     */
    public int getCiDays() {
        return decodeInt(SpKey.keyCiDays);
    }

    public String getNonTitle() {
        return decodeString(SpKey.keyNonTitle);
    }


    public String getUser() {
        return decodeString(SpKey.keyUser);
    }

    public String getBoss() {
        return decodeString(SpKey.keyBoss);
    }

    /**
     * 设置登录
     *
     * @param login login
     */
    public void setLogin(boolean login) {
        encode(SpKey.keyLogin, login);
    }

    /**
     * 是否已登录（Kotlin 中写作 isLogin 属性）
     */
    public boolean isLogin() {
        return Boolean.TRUE.equals(getLogin());
    }


    public int getUserType() {
        return decodeInt(SpKey.keyUserType);
    }

    public int getVerifyStatus() {
        return decodeInt(SpKey.keyVerifyStatus);
    }

    public String getToken() {
        return decodeString(SpKey.keyToken);
    }

    public String getLoginIdentifier() {
        return decodeString(SpKey.keyLoginIdentifier);
    }

    public String getCity() {
        return decodeString(SpKey.keyCity);
    }

    public String getCityName() {
        return decodeString(SpKey.keyCityName);
    }

    public int getPopFrequency() {
        return decodeInt(SpKey.keyPopFrequency);
    }

    public String getVersionSave() {
        return decodeString(SpKey.keyVersionSave);
    }

    public Boolean getGuide() {
        return decodeBoolean(SpKey.keyGuide);
    }
    public String getSalePhoneNo() {
        return decodeString(SpKey.keySalePhoneNo);
    }
    public Boolean getComparePrice() {
        return decodeBoolean(SpKey.keyComparePrice);
    }
    public Boolean getLogin() {
        return decodeBoolean(SpKey.keyLogin);
    }

    public int getExternalAuditUser(){
        return decodeInt(SpKey.keyIsExternalAuditUser);
    }

    /**
     * Reads the key keyContacts.
     */
    public String getCollectionContactsTime() {
        return decodeString(SpKey.keyContacts);
    }
    /**
     * Reads the key keyTransferDate.
     */
    public String getGuoHuDate() {return decodeString(SpKey.keyTransferDate);}

    /**
     * 所有SharedKey值
     */
    public static class SpKey {
        /**
         * These strings are the stored MMKV key names, and the fields are not final; renaming or
         * reassigning one leaves data saved under the old name unreachable.
         */
        public static String keyUuid = "keyUuid";
        public static String keyLogin = "keyLogin";
        public static String keyUser = "keyUser";
        public static String keyPwd = "keyPwd";
        public static String keyIdCard = "keyIdCard";
        public static String keyIsVipSystem = "keyIsVipSystem";
        public static String keyAccessToken = "keyAccessToken";
        public static String keyToken = "keyToken";
        public static String keyLoginIdentifier = "keyLoginIdentifier";
        public static String keySignature = "keySignature";
        public static String keyBiDays = "keyBiDays";
        public static String keyCiDays = "keyCiDays";
        public static String keyTel = "keyTel";
        public static String keyNick = "keyNick";
        public static String keyAgreement = "keyAgreement";//平台服务协议同意情况
        public static String keyAddress = "keyAddress";
        public static String keyCachePolicy = "keyCachePolicy";
        public static String keyChannelCode = "keyChannelCode";
        public static String keyUType = "keyUType";
        public static String keyNonTitle = "keyNonTitle";

        public static String keyCity = "keyCity";//平台服务城市选择
        public static String keyCityName = "keyCityName"; //平台服务城市选择
        public static String keyDefaultEmail = "keyDefaultEmail";//历史邮箱地址
        public static String keyPopFrequency = "keyPopFrequency";

        public static String keyUserType = "keyUserType";
        public static String keyVehicleKindCodes = "keyVehicleKindCodes";
        public static String keyCarKindCodes = "keyCarKindCodes";
        public static String keyDefaultStartTime = "keyDefaultStartTime";
        public static String keyEnergyFlag = "keyEnergyFlag";//能源类型
        public static String keyIsExternalAuditUser = "keyIsExternalAuditUser";//是否是外勤用户
        public static String keyNewCarSalesCompany =  "keyNewCarSalesCompany";
      public static String keyIsNeedAutoService = "keyIsNeedAutoService";//订单是否需要分配共享人
      public static String keyQuoteDialogShowTime = "keyQuoteDialogShowTime";//询报价弹框显示时间
      public static String keyRenewalDialogShowTime = "keyRenewalDialogShowTime";//续保提醒弹框显示时间
      public static String keyVerifyStatus = "keyVerifyStatus";
        public static String keyCompanyDialogShowTime = "keyCompanyDialogShowTime";//公司有限期弹框显示时间
        public static String keyHomeStyle = "keyHomeStyle";//首页样式
        public static String keyAppRecognitionType = "keyAppRecognitionType";//app分类id
        public static String keyLeafNodeAttribute="keyLeafNodeAttribute";
        public static String keyChecked="keyChecked";
        public static String keyComparePrice = "keyComparePrice";
        public static String keySalePhoneNo = "keySalePhoneNo";
        public static String keyCompareNumber = "keyCompareNumber";
        public static String keyGuide = "keyGuide";
        public static String keyContacts = "keyContacts";
        public static String keyBoss = "keyBoss";
        public static String keyVersionSave = "keyVersionSave";
        public static String keyTransferDate = "keyTransferDate";
    }
}
