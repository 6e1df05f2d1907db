package com.gartevio.shengdachexian1.oss;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public class StsUtil {
    public static final String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";
    public static final String defaultBucketName = "ali-oss-ssdl-prod";
    public static final String filepathInsurance = "insuranceImages";
    /**
     * The system property that points OSS uploads at another object store, e.g.
     * -Dscar.oss.endpoint=http://127.0.0.1:8080 (the server stand-in keeps the bucket there).
     */
    public static final String ENDPOINT_PROPERTY = "scar.oss.endpoint";
    private static final AtomicLong lastStamp = new AtomicLong();

    /**
     * The endpoint set by {@link #ENDPOINT_PROPERTY}, or {@link #endpoint} when it is unset.
     */
    public static String getEndpoint() {
        String url = System.getProperty(ENDPOINT_PROPERTY);
        return TextUtils.isEmpty(url) ? endpoint : url.trim();
    }

    /**
     * 获取文件名称后缀
     */
    public static String getFileSuffix(String filePath) {
        // The suffix keeps the dot and is lowercased: "a/b.JPG" gives ".jpg". A path with no dot
        // gives null.
        if (TextUtils.isEmpty(filePath)) return null;
        int index = filePath.lastIndexOf(".");
        if (index == -1)
            return null;
        return filePath.substring(index).toLowerCase();
    }

    /**
     * 获取上传的objectKey
     */
    public static String getUploadKey(String path) {
        if (TextUtils.isEmpty(path)) return "";
        // A path containing insuranceImages gives the key from that point on. Otherwise the key is
        // just the file name after the last slash.
        int index = path.indexOf(filepathInsurance);
        if (index == -1) {
            return path.substring(path.lastIndexOf("/") + 1);
        }
        return path.substring(index);

    }
    /**
     * insuranceImages/yyyy/MM/dd/毫秒时间戳 + _android + 后缀
     */
    public static String getUploadName(String fileName) {
        // The folder uses the device's local date. A name without a dot ends in "null", because
        // the suffix is null. Each key takes a later millisecond than the one before, so files put
        // within the same millisecond do not share a key.
        String date = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        long stamp = lastStamp.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        return filepathInsurance + "/" + date + "/" + stamp + "_android" + getFileSuffix(fileName);
    }


}
