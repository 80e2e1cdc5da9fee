/*
 * Entry point for statistics. The constructor stores the activity and listener and passes them to
 * StatisticsPartyPlugins, whose static fields then hold them. sendStatisticsEvent forwards each
 * event name and parameter string to that class unchanged.
 */
package com.garvito.oops.statistics;

import android.app.Activity;

import com.garvito.oops.statistics.party.StatisticsPartyPlugins;

public class DTStatisticsSDK {

    private final Activity activity;
    private final UnityStatisticsListener listener;

    public DTStatisticsSDK(Activity activity, UnityStatisticsListener listener) {
        this.activity = activity;
        this.listener = listener;
        StatisticsPartyPlugins.initialization(this.activity, this.listener);
    }

    public void sendStatisticsEvent(String eventName, String eventParams) {
        StatisticsPartyPlugins.sendStatisticsEvent(eventName, eventParams);
    }
}
