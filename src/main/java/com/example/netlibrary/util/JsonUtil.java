/*
 * Wraps one shared Gson: jsonFromObject turns objects into JSON, and the two parsing methods turn
 * text back, catching parse errors so callers get null instead of an exception.
 */
package com.example.netlibrary.util;

import com.example.netlibrary.typeadapter.StringDefault0Adapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * JSON 与对象互转，全应用共用一个 Gson（网络请求的 Gson 转换器也用它）
 */
public class JsonUtil {

    /**
     * 字符串字段按 StringDefault0Adapter 读写：后台返回的 "null" 文本读成空字符串
     */
    public static Gson gson = new GsonBuilder()
            .registerTypeAdapter(String.class, new StringDefault0Adapter())
            .create();

    /**
     * 对象转 JSON 文本
     */
    public static String jsonFromObject(Object object) {
        return gson.toJson(object);
    }

    /**
     * JSON 文本转对象，解析失败返回 null
     */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        try {
            // A null json string also yields null, so null can mean either no input or unreadable
            // input.
            return gson.fromJson(json, clazz);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JSON 文本按类型（如 TypeToken 的 getType()）转对象，解析失败返回 null
     */
    public static <T> T objectFromJsonByType(String json, Type type) {
        try {
            // This form serves generic targets such as lists, whose element type a Class object
            // cannot carry.
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
