/*
 * Keeps the activity and listener in static fields that every caller shares. initialization must
 * run before events are sent, and each later call replaces the stored pair.
 */
package com.garvito.oops.statistics.party;

import android.app.Activity;

import com.garvito.oops.statistics.UnityStatisticsListener;

public class StatisticsPartyPlugins {

    private static Activity m_Activity;
    private static UnityStatisticsListener m_Listener;

    public static void initialization(Activity activity, UnityStatisticsListener listener) {
        m_Activity = activity;
        m_Listener = listener;
    }

    public static void sendStatisticsEvent(String eventName, String eventParams) {

    }
}
