/*
 * Keeps app settings in the default MMKV store behind one lazily built instance. The first
 * getInstance call opens the store and writes a random UUID under "uuid" when none is stored, so
 * getUUID returns the same text on later launches. Writes go through encode, which picks the MMKV
 * overload by the value's runtime type. Reads use typed decoders that return 0, 0.0, false, "" or
 * an empty set for a missing key. The named getters only read fixed keys, so writers must use
 * exactly the same key strings, as setLogin and getLogin do with "islogin".
 */
package com.gartevio.shengdachexian1.sharedpreference;

import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

public class SpUtils {
    /**
     * Static, yet assigned only in the private constructor, so it is set once getInstance has
     * built the single instance.
     */
    private static MMKV mv;
    private SpUtils(){
        mv = MMKV.defaultMMKV();
        // Must follow the assignment of mv because getUUID reads through it; a missing key decodes
        // as "", which triggers the seed.
        if(TextUtils.isEmpty(getUUID())){
            encode("uuid",createUUID());
        }
    }


    private String createUUID(){
        return UUID.randomUUID().toString();
    }

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * before the constructor has finished.
     */
    private static volatile SpUtils mInstance;
    public static SpUtils getInstance(){
        if(mInstance==null){
            synchronized (SpUtils.class){
                if(mInstance==null){
                    mInstance = new SpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * MMKV设置值
     * @param key 保存的key
     * @param object 需要保存的值
     */
    public void encode(String key,Object object){
        // Checked against boxed types in this order; anything else, such as a Short or a custom
        // object, falls to the last branch and is stored as its toString text, so it must be read
        // back with decodeString.
        if (object instanceof String) {
            mv.encode(key, (String) object);
        } else if (object instanceof Integer) {
            mv.encode(key, (Integer) object);
        } else if (object instanceof Boolean) {
            mv.encode(key, (Boolean) object);
        } else if (object instanceof Float) {
            mv.encode(key, (Float) object);
        } else if (object instanceof Long) {
            mv.encode(key, (Long) object);
        } else if (object instanceof Double) {
            mv.encode(key, (Double) object);
        } else if (object instanceof byte[]) {
            mv.encode(key, (byte[]) object);
        }else {
            // A null value is stored as "", which decodeString cannot tell apart from a missing
            // key.
            mv.encode(key,object==null?"":object.toString());
        }
    }

    /**
     * Set类型的值编码
     * @param key 存储的key
     * @param sets 存储的set值
     */
    public void encodeSet(String key,Set<String> sets){
        mv.encode(key,sets);
    }

    /**
     * Parcelable类型编码
     * @param key key
     * @param value 值
     */
    public void encodeParcelable(String key, Parcelable value) {
        mv.encode(key,value);
    }

    public Integer decodeInt(String key){
        return mv.decodeInt(key,0);
    }

    public Double decodeDouble(String key){
        return mv.decodeDouble(key,0.0);
    }

    public Long decodeLong(String key){
        return mv.decodeLong(key,0);
    }

    public Boolean decodeBoolean(String key){
        return mv.decodeBool(key,false);
    }

    public Float decodeFloat(String key){
        return mv.decodeFloat(key,0);
    }

    public byte[] decodeBytes(String key){
        return mv.decodeBytes(key);
    }

    public String decodeString(String key){
        return mv.decodeString(key,"");
    }

    /**
     * The fallback is the immutable Collections.emptySet, so callers must copy it before adding
     * entries.
     */
    public Set<String> decodeStringSet(String key){
        return mv.decodeStringSet(key, Collections.emptySet());
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return mv.decodeParcelable(key, tClass);
    }

    public void removeKey(String key) {
        mv.removeValueForKey(key);
    }

    /**
     * Also erases the "uuid" entry, and the constructor seeds it only once per process, so getUUID
     * returns "" afterwards.
     */
    public void clearAll() {
        mv.clearAll();
    }

    public void setLogin(boolean login){
        encode("islogin",login);
    }
    /**
     * Reads the flag written by setLogin; false when it was never set.
     */
    public Boolean getLogin(){
       return decodeBoolean("islogin");
    }

    /**
     * 获取是否是第一次使用app
     */
    public Boolean getGuide(){return decodeBoolean("isguide");}

    /**
     * 获取是否同意协议
     */
    public Boolean getAgreement(){
        return decodeBoolean("agreement");
    }

    /**
     * 获取是否有比价权限
     */
    public Boolean getComparePrice(){
        return decodeBoolean("comparePrice");
    }


    /**
     * 获取用户名
     */
    public String getUser(){
        return decodeString("user");
    }

    /**
     * 获取密码
     */
    public String getPwd() {
        return decodeString("pwd");
    }

    /**
     * 获取城市
     */
    public String getCity(){
        return decodeString("city");
    }

    /**
     * 获取手机号
     */
    public String getTel(){
        return decodeString("tel");
    }

    /**
     * 获取昵称
     */
    public String getNick(){
        return decodeString("nick");
    }

    /**
     * 获取地址
     */
    public String getAddress(){
        return decodeString("address");
    }

    /**
     * 获取boss
     */
    public String getBoss(){
        return decodeString("boss");
    }

    /**
     * 签名签章
     */
    public int getSignature(){
        // Unboxes the Integer from decodeInt, giving 0 when the key is absent.
        return decodeInt("Signature");
    }

    /**
     * 城市名称
     */
    public String getCityName(){
        return decodeString("cityname");
    }

    /**
     * 获取保存的版本名称
     */
    public String getVersionSave(){
        return decodeString("versionSave");
    }

    /**
     * 获取过户日期
     */
    public String getGuoHuDate() {
        return decodeString("ghDate");
    }

    /**
     * 获取销售电话
     */
    public String getSalePhoneNo() {
        return decodeString("SalePhoneNo");
    }

    /**
     * 获取token
     */
    public String getToken(){
        return decodeString("token");
    }

    /**
     * 获取登录账号
     */
    public String getLoginIdentifier(){
        return decodeString("loginIdentifier");
    }

    /**
     * 获取accessToken
     */
    public String getAccessToken(){
        return decodeString("accessToken");
    }

    public int getBiDays(){
        return decodeInt("biDays");
    }
    public int getCiDays(){ return decodeInt("ciDays");}
    /**
     * 获取用户类型
     */
    public int getUserType(){
        return decodeInt("userType");
    }
    /**
     * 获取账户类型
     */
    public int getUType(){return decodeInt("uType");}

    /**
     * 获取用户是否认证了
     */
    public int getVerifyStatus(){
        return decodeInt("verifyStatus");
    }

    public int getDefaultStartTime(){
        return  decodeInt("defaultStartTime");
    }

    public int getPopFrequency(){return decodeInt("popFrequency");}

    /**
     * 获取唯一UUID
     */
    public String getUUID(){return decodeString("uuid");}

    /**
     * Reads the key "contacts", whose name differs from the getter's.
     */
    public String getCollectionContactsTime(){return decodeString("contacts");}

    public String getDefaultEmail(){return decodeString("defaultEmail");}

}
