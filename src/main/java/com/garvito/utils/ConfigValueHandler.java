package com.garvito.utils;

import android.content.Context;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Map;

public class ConfigValueHandler {

    /**
     * A soft reference lets the parsed config be cleared under memory pressure; every getter
     * rebuilds it on demand.
     */
    private static SoftReference<Map<String, String>> XMLCache;


    public static void buildCache(Context context){
        // Rebuilds when nothing was cached yet or when the GC cleared the referent.
        if(XMLCache == null || XMLCache.get() == null){
            LogDebug.v("The cache is not DT config, or the cache has been released. Rebuild the cache.");
            Map<String, Object> XMLMap = null;
            try {
                XMLMap = XMLParser.paraserXML(context.getAssets().open("DTConfig.xml"));
                LogDebug.v(XMLMap.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only the "infos" child map is cached, so getters look up keys directly under it.
            XMLMap = (Map<String, Object>) XMLMap.get("infos");
            XMLCache = new SoftReference(XMLMap);
        }
    }

    public static String getChannelID(Context context) {
        buildCache(context);
        // Values are trimmed, so surrounding whitespace in DTConfig.xml is ignored.
        return XMLCache.get().get("ChannelID").trim();
    }

    public static String getGameID(Context context) {
        buildCache(context);
        return (String) XMLCache.get().get("GameID").trim();
    }

    public static String getMIAppID(Context context){
        buildCache(context);
        return (String) XMLCache.get().get("MIAppID").trim();
    }

    public static String getMIAdsInterCode(Context context) {
        buildCache(context);
        return (String) XMLCache.get().get("MIAdsInterCode").trim();
    }

    public static String getMIAdsRVCode(Context context) {
        buildCache(context);
        return (String) XMLCache.get().get("MIAdsRVCode").trim();
    }

    public static String getCDKeyServerURL(Context context) {
        buildCache(context);
        return (String) XMLCache.get().get("CDKeyServerURL").trim();
    }
}
