/*
 * Reads settings from the DTConfig.xml asset and caches its "infos" map behind a soft reference.
 * The file is parsed once and parsed again only after the GC clears the map. Each getter calls
 * buildCache, looks up one key and trims the value.
 */
package com.garvito.utils;

import android.content.Context;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Map;

public class ConfigValueHandler {

    /**
     * The GC may reclaim this map under memory pressure, so buildCache checks for that on every
     * call instead of assuming it is still present.
     */
    private static SoftReference<Map<String, String>> XMLCache;


    public static Map<String, String> buildCache(Context context){
        // Rebuilds when nothing was cached yet or when the GC cleared the referent, and returns a
        // strong reference, so the caller's lookup cannot lose it to the GC.
        Map<String, String> cache = XMLCache == null ? null : XMLCache.get();
        if(cache == null){
            LogDebug.v("The cache is not DT config, or the cache has been released. Rebuild the cache.");
            Map<String, Object> XMLMap = null;
            try {
                // Parsing runs on the calling thread. An IOException is only printed, which leaves
                // XMLMap null.
                XMLMap = XMLParser.parseXML(context.getAssets().open("DTConfig.xml"));
                LogDebug.v(XMLMap.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The parsed root must hold a map under "infos". The unchecked cast assumes its values
            // are strings.
            cache = (Map<String, String>) XMLMap.get("infos");
            XMLCache = new SoftReference<>(cache);
        }
        return cache;
    }

    public static String getChannelID(Context context) {
        // Every key read by these getters must be present in infos, because trim() is called
        // directly on the looked-up value.
        return buildCache(context).get("ChannelID").trim();
    }

    public static String getGameID(Context context) {
        return buildCache(context).get("GameID").trim();
    }

    public static String getMIAppID(Context context){
        return buildCache(context).get("MIAppID").trim();
    }

    public static String getMIAdsInterCode(Context context) {
        return buildCache(context).get("MIAdsInterCode").trim();
    }

    public static String getMIAdsRVCode(Context context) {
        return buildCache(context).get("MIAdsRVCode").trim();
    }

    public static String getCDKeyServerURL(Context context) {
        return buildCache(context).get("CDKeyServerURL").trim();
    }
}
