/*
 * Checks the ad wrapper's load, ready, show and failure paths. Static fields on the ad classes are
 * set before a call to force a failure, and the recorded callbacks are read afterwards. Each test
 * gets a fresh wrapper, while the statics outlive it, which is why tearDown resets them.
 */
package com.garvito.oops.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvito.Callbacks;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DTAdvertiseSDKTest {

    private final List<String> calls = new ArrayList<>();
    private DTAdvertiseSDK ads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = new DTAdvertiseSDK(activity, Callbacks.listener(UnityAdvertiseListener.class, calls::add));
    }

    @After
    public void tearDown() {
        // Static fields are not reset by a new test instance; clearing them here keeps one test's
        // forced failure out of the next.
        MiMoNewSdk.initFailCode = null;
        MMAdFullScreenInterstitial.loadError = null;
        MMAdRewardVideo.loadError = null;
    }

    @Test
    public void interstitialIsReadyAfterLoadAndClosedAfterShow() {
        ads.initialization();
        ads.loadInterstitialAds();
        // After a successful load the interstitial reports ready and OnInterstitialAdReadyCallback
        // has been recorded.
        assertTrue(ads.readyInterstitialAds());

        ads.showInterstitialAds();
        // Showing uses up the loaded ad, so ready is false until the next load.
        assertFalse(ads.readyInterstitialAds());
        assertEquals(Arrays.asList("OnInitializedCallback", "OnInterstitialAdReadyCallback",
                "OnInterstitialAdClosedCallback"), calls);
    }

    @Test
    public void rewardedVideoIsAvailableAfterLoadAndRewardsWhenShown() {
        ads.initialization();
        ads.loadRewardedVideoAds();
        assertTrue(ads.readyRewardedVideoAds());

        ads.showRewardedVideoAds();
        assertFalse(ads.readyRewardedVideoAds());
        // For rewarded video the reward callback comes before the close callback, and availability
        // is reported with an argument, true.
        assertEquals(Arrays.asList("OnInitializedCallback", "OnRewardedVideoAvailabilityCallback:true",
                "OnRewardedVideoAdRewardedCallback", "OnRewardedVideoAdClosedCallback"), calls);
    }

    @Test
    public void initializationFailureSendsTheCodeAsJson() throws Exception {
        // Setting a failure code makes initialization fail; the code, 5, comes back inside the
        // message text.
        MiMoNewSdk.initFailCode = 5;
        ads.initialization();

        assertEquals(1, calls.size());
        // The failure argument is JSON carrying both a message and a reason, here DataUnavailable.
        JSONObject failure = new JSONObject(calls.get(0).substring("OnInitializeFailedCallback:".length()));
        assertEquals("advertise initialization to failed: 5", failure.getString("message"));
        assertEquals("DataUnavailable", failure.getString("reason"));
    }

    @Test
    public void loadErrorsGoToTheirCallbacks() {
        ads.initialization();
        // Drops the OnInitializedCallback so that only the two load failures are compared.
        calls.clear();
        MMAdFullScreenInterstitial.loadError = new MMAdError(1);
        MMAdRewardVideo.loadError = new MMAdError(1);

        ads.loadInterstitialAds();
        ads.loadRewardedVideoAds();
        // Each ad kind reports its own fixed text; the error's code, 1, does not appear.
        assertEquals(Arrays.asList("OnInterstitialAdLoadFailedCallback:interstitial video ads load failed",
                "OnRewardedVideoAdLoadFailedCallback:reward video ads load failed"), calls);
    }
}
