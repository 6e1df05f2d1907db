/*
 * Reads a file from the app's assets into a single String.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 将本地json文件格式化为String类型的工具类
 */

public class GetJsonDataUtil {

    /**
     * Lines are joined without their line breaks, which is harmless for JSON. On an IOException it
     * prints the trace and returns whatever was read so far, possibly an empty string. The reader
     * is closed in finally whenever it was opened.
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));

            //逐行读取
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }
}
