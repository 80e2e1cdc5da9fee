/*
 * Callbacks for ad events. The init-failure message is a JSON InitializeFailure. Interstitial
 * close and skip both arrive as closed, and the rewarded reward and close events are reported
 * separately.
 */
package com.garvito.oops.advertise;

public interface UnityAdvertiseListener {

    void OnInitializedCallback();
    void OnInitializeFailedCallback(String message);


    void OnInterstitialAdReadyCallback();
    void OnInterstitialAdLoadFailedCallback(String message);
    void OnInterstitialAdClosedCallback();


    void OnRewardedVideoAvailabilityCallback(boolean available);
    void OnRewardedVideoAdLoadFailedCallback(String message);
    void OnRewardedVideoAdShowFailedCallback(String message);
    void OnRewardedVideoAdClosedCallback();
    void OnRewardedVideoAdRewardedCallback();

}
