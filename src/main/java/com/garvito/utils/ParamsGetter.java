package com.garvito.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 获取属性的封装
 */
public class ParamsGetter {

    public static final int getIntParam(
            Context context, String fileName, String key) {
        // Missing keys return -1, so -1 cannot be told apart from a stored -1.
        SharedPreferences sp = context.getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        return sp.getInt(key, -1);
    }

    /**
     * 从SharedPreferences里面以String的形式获取内容
     * @param context
     * @param fileName 要读取的文件名
     * @param key 要读取的key值
     * @return 如果成功则返回string，失败则返回空字符串
     */
    public static final String getStringParam(
            Context context, String fileName, String key) {
        // The file is opened in private mode; an absent key yields "".
        SharedPreferences sp = context.getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * 从SharedPreferences里面以String的形式获取内容
     * @param context
     * @param fileName 要读取的文件名
     * @param key 要读取的key值
     * @param defValue 默认值
     * @return
     */
    public static final String getStringParam(
            Context context, String fileName, String key, String defValue) {
        // Unlike the three-argument overload, the caller picks the fallback, which may be null.
        SharedPreferences sp = context.getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    /**
     * 从SharedPreferences里面以long的方式获取
     * @param context
     * @param fileName 要读取的文件名
     * @param key 要读取的key值
     * @return
     */
    public static final long getLongParam(
            Context context, String fileName, String key) {
        // An absent key yields 0, indistinguishable from a stored 0.
        SharedPreferences sp = context.getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        return sp.getLong(key, 0);
    }

    /**
     * 从SharedPreferences里面以long的方式获取
     * @param context
     * @param fileName 要读取的文件名
     * @param key 要读取的key值
     * @param defValue 默认值
     * @return
     */
    public static final long getLongParam(
            Context context, String fileName, String key, long defValue) {
        // As with the other getters, SharedPreferences throws ClassCastException if the key holds
        // a value of another type.
        SharedPreferences sp = context.getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    /**
     * 从SharedPreferences里面以bool的方式获取
     * @param context
     * @param fileName 要读取的文件名
     * @param key 要读取的key值
     * @param defValue 默认值
     * @return
     */
    public static final boolean getBooleanParam(
            Context context, String fileName, String key, boolean defValue) {
        // An absent key yields defValue.
        SharedPreferences sp = context.getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }
}
