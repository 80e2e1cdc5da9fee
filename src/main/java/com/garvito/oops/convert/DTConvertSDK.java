/*
 * Facade that hands the activity and listener to the static ConvertPartyPlugins and forwards key
 * requests; results come back only through the listener.
 */
package com.garvito.oops.convert;

import android.app.Activity;

import com.garvito.oops.convert.party.ConvertPartyPlugins;

public class DTConvertSDK {
    private final Activity activity;
    private final UnityConvertListener listener;

    public DTConvertSDK(Activity activity, UnityConvertListener listener) {
        this.activity = activity;
        this.listener = listener;

        ConvertPartyPlugins.initialization(activity, listener);
    }

    public void requestConvert(String cdKey, String userId) {
        ConvertPartyPlugins.requestConvert(cdKey, userId);
    }
}
