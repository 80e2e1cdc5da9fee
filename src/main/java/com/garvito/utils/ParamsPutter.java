/*
 * Writes one string under a key into a private SharedPreferences file named by the caller; the
 * file is opened by name on every call, so no state is held between calls.
 */
package com.garvito.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 保存属性的封装，与ParamsGetter对应
 */
public class ParamsPutter {

    /**
     * 以String的形式保存到SharedPreferences里面
     * @param context
     * @param fileName 要写入的文件名
     * @param key 要写入的key值
     * @param value 要写入的内容
     */
    public static final void putStringParam(
            Context context, String fileName, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees the new value.
        sp.edit().putString(key, value).apply();
    }
}
