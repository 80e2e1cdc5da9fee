/*
 * Gates logging under the tag DTOOPSLibrary. The public d, v and e forward to private overloads
 * that do nothing unless SetOnffLog(true) was called. When enabled, they replace null text with an
 * empty string and cut messages to their first 500 characters.
 */
package com.garvito.utils;

import android.util.Log;

public class LogDebug {

    /**
     * Defaults to false, so all output stays off until enabled. The flag is static and shared by
     * every caller.
     */
    private static boolean isOnOff;
    private static String baseTag = "DTOOPSLibrary";


    public static void SetOnffLog(boolean onffLog){
        isOnOff = onffLog;
    }

    public static void d(String texts){
        d(texts, isOnOff);
    }

    public static void v(String texts){
        v(texts, isOnOff);
    }

    public static void e(String texts){
        e(texts, isOnOff);
    }

    /**
     * 为了调试方便的打印Log
     * @param texts 要打印输出的信息
     * @param onffLog 是否需要打印
     */
    private static void d(String texts, boolean onffLog){
        if(!onffLog){
            return;
        }
        if(texts==null){
            texts = "";
        }
        // Example: a 700-character message logs only characters 0 to 499, while a message of
        // exactly 500 is kept whole.
        if(texts.length()>500){
            texts = texts.substring(0, 500);
        }
        Log.d(baseTag, texts);
    }

    /**
     * 为了调试方便的打印Log
     * @param texts 要打印输出的信息
     * @param onffLog 是否需要打印
     */
    private static void v(String texts, boolean onffLog){
        if(!onffLog){
            return;
        }
        if(texts==null){
            texts = "";
        }
        if(texts.length()>500){
            texts = texts.substring(0, 500);
        }
        Log.v(baseTag, texts);
    }

    /**
     * 为了调试方便的打印Log
     * @param texts 要打印输出的信息
     * @param onffLog 是否需要打印
     */
    private static void e(String texts, boolean onffLog){
        if(!onffLog){
            return;
        }
        if(texts==null){
            texts = "";
        }
        if(texts.length()>500){
            texts = texts.substring(0, 500);
        }
        Log.e(baseTag, texts);
    }
}
