/*
 * Gives the Unity side an instance-based front for the static AdvertisePartyPlugins, forwarding
 * each call unchanged. The constructor only stores the activity and listener, so nothing reaches
 * the ad SDK until initialization is called. Load calls must then wait for OnInitializedCallback.
 */
package com.garvito.oops.advertise;

import android.app.Activity;

import com.garvito.oops.advertise.party.AdvertisePartyPlugins;

public class DTAdvertiseSDK {

    private final UnityAdvertiseListener listener;
    private final Activity activity;

    public DTAdvertiseSDK(Activity activity, UnityAdvertiseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void initialization() {
        AdvertisePartyPlugins.initialization(activity, listener);
    }

    /**
     * Returns a flag set by an earlier load callback, not a fresh query to the SDK.
     */
    public boolean readyInterstitialAds() {
        return AdvertisePartyPlugins.interstitialReady();
    }

    public void loadInterstitialAds() {
        AdvertisePartyPlugins.loadInterstitialAds();
    }

    public void showInterstitialAds() {
        AdvertisePartyPlugins.showInterstitialAds();
    }

    public boolean readyRewardedVideoAds() {
        return AdvertisePartyPlugins.readyRewardedVideoAds();
    }

    public void loadRewardedVideoAds() {
        AdvertisePartyPlugins.loadRewardedVideoAds();
    }

    public void showRewardedVideoAds() {
        AdvertisePartyPlugins.showRewardedVideoAds();
    }

    public void onPause() {
        AdvertisePartyPlugins.pause();
    }

    public void onResume() {
        AdvertisePartyPlugins.resume();
    }

    /**
     * Releases only ads that were loaded but not yet shown.
     */
    public void onDestroy() {
        AdvertisePartyPlugins.destroy();
    }
}
