/*
 * Clears the app storage folder when the date recorded in SpUtils is missing or lies too far back,
 * then saves today's date as the new mark. The class is a lazily created singleton.
 */
package com.gartevio.shengdachexian1.utils;

import android.text.TextUtils;

import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.CommonFilesUtil;
import com.example.common.utils.FileUtils;

public class AppCacheUtil {

    public static AppCacheUtil instance;

    /**
     * 懒汉模式单例
     *
     * @return AppCacheUtil
     */
    public static AppCacheUtil getInstance() {
        if (instance == null) {
            synchronized (AppCacheUtil.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances.
                if (instance == null) {
                    instance = new AppCacheUtil();
                }
            }
        }
        return instance;
    }


    /**
     * 清除大于一天的缓存
     */
    public void deletePolicyFile() {
        String cacheDate = SpUtils.getInstance().decodeString(SpUtils.SpKey.keyCachePolicy);

        if (TextUtils.isEmpty(cacheDate)) {
            CommonFilesUtil.deleteFolderFile(FileUtils.getAppStoragePath(), true);
            SpUtils.getInstance().encode(SpUtils.SpKey.keyCachePolicy, DateUtils.getStringToday());
        } else {
            long day = DateUtils.getDays(DateUtils.getStringToday(),cacheDate);
            // Only a result above 1 clears the folder; a result of exactly 1 leaves the files and
            // the stored date untouched.
            if (day > 1) {//间隔大于一天
                CommonFilesUtil.deleteFolderFile(FileUtils.getAppStoragePath(), true);
                SpUtils.getInstance().encode(SpUtils.SpKey.keyCachePolicy, DateUtils.getStringToday());
            }
        }
    }
}
