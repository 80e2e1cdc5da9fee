/*
 * Stores and reads SDK-internal string settings in one private SharedPreferences file, through
 * ParamsPutter and ParamsGetter.
 */
package com.garvito.utils;

import android.content.Context;

public class SPValueHandler {
    private static final String SP_LIBRARY_FILE_NAME = "com.garvito.android.sdk.library";

    public static void setParamsValue(Context context, String key, String value){
        //保存SDK内部参数
        ParamsPutter.putStringParam(context, SP_LIBRARY_FILE_NAME, key, value);
    }

    public static String getParamsValue(Context context, String key){
        // Passes null as the default, so an unset key returns null rather than the empty string
        // the three-argument getStringParam gives.
        return ParamsGetter.getStringParam(context, SP_LIBRARY_FILE_NAME, key, null);
    }
}
