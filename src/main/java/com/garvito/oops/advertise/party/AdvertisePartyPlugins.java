/*
 * Wraps the MiMo mediation SDK for one interstitial slot and one rewarded-video slot, forwarding
 * its events to a UnityAdvertiseListener. initialization stores the activity and listener
 * statically, builds the load and interaction listeners, then starts the SDK. Only the SDK's
 * onSuccess callback creates the two ad slot objects, so load calls must wait for
 * OnInitializedCallback. A successful load caches the returned ad and sets a ready flag. A show
 * runs on the UI thread, clears the flag, attaches the interaction listener, shows the ad and
 * drops the cached reference, so each loaded ad is shown at most once and the next show needs a
 * new load.
 */
package com.garvito.oops.advertise.party;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.garvito.oops.InitializeFailure;
import com.garvito.oops.InitializeFailureType;
import com.garvito.oops.advertise.UnityAdvertiseListener;
import com.garvito.utils.ConfigValueHandler;
import com.garvito.utils.LogDebug;
import com.google.gson.Gson;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class AdvertisePartyPlugins {

    /**
     * These flags are false until a load succeeds and are cleared when a show runs; a load error
     * leaves them unchanged.
     */
    private static boolean isReadyInterstitialAds;
    private static boolean isReadyRewardVideoAds;
    /**
     * The slot objects are created only in the SDK init onSuccess callback and are null before it,
     * so a load called earlier throws NullPointerException.
     */
    private static MMAdFullScreenInterstitial mmAdFullScreenInterstitial;
    private static MMAdRewardVideo mmAdRewardVideo;

    /**
     * Built once by initialization and reused for every load of this slot.
     */
    private static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener fullScreenInterstitialAdListener;
    private static MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener fullScreenInterstitialAdInteractionListener;
    /**
     * Holds the ad from the last successful interstitial load until it is shown; it is null before
     * any load and after a show.
     */
    private static MMFullScreenInterstitialAd showMMFullScreenInterstitialAd;

    private static MMAdRewardVideo.RewardVideoAdListener rewardVideoLoadListener;
    private static MMRewardVideoAd.RewardVideoAdInteractionListener rewardVideoInteractionListener;
    /**
     * Holds the ad from the last successful rewarded load until it is shown; it is null before any
     * load and after a show.
     */
    private static MMRewardVideoAd showMMRewardVideoAd;

    private static UnityAdvertiseListener m_Listener;
    private static Activity m_Activity;

    /**
     * Both listener pairs are built before SDK init, so they already exist when a load is first
     * issued from OnInitializedCallback. Calling this again replaces the activity and listener for
     * all later callbacks and starts init again.
     */
    public static void initialization(Activity activity, UnityAdvertiseListener listener) {
        m_Activity = activity;
        m_Listener = listener;

        setInterstitialListener();
        setRewardedVideoListener();
        setInitializationAds();
    }

    /**
     * The app id and slot codes are read into locals so the asynchronous success callback can
     * capture them.
     */
    private static void setInitializationAds() {
        String AD_APP_ID = ConfigValueHandler.getMIAppID(m_Activity);
        String AD_APP_NAME = getAppName();
        String AD_CODE_INTERSTITIAL = ConfigValueHandler.getMIAdsInterCode(m_Activity);
        String AD_CODE_REWARD_VIDEO = ConfigValueHandler.getMIAdsRVCode(m_Activity);

        MIMOAdSdkConfig miMoConfig = new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .build();

        // Init is asynchronous, and its outcome arrives in exactly one of the two methods below.
        MiMoNewSdk.init(m_Activity, AD_APP_ID, AD_APP_NAME, miMoConfig, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                // Each slot object gets onCreate before the ready callback is sent, so loads
                // triggered by that callback find the slot ready to use.
                mmAdFullScreenInterstitial = new MMAdFullScreenInterstitial(m_Activity, AD_CODE_INTERSTITIAL);
                mmAdFullScreenInterstitial.onCreate();

                mmAdRewardVideo = new MMAdRewardVideo(m_Activity, AD_CODE_REWARD_VIDEO);
                mmAdRewardVideo.onCreate();

                //注意： SDK初始化成功并不代表广告预加载成功
                m_Listener.OnInitializedCallback();
            }

            @Override
            public void onFailed(int code) {
                // The SDK code is appended to the text, so code 3 gives "advertise initialization
                // to failed: 3", which is then wrapped as JSON with reason DataUnavailable.
                sendInitializeFailure("advertise initialization to failed: " + code, InitializeFailureType.DataUnavailable);
            }
        });
    }

    /**
     * Builds two listeners: a load listener that caches the loaded ad and sets the ready flag, and
     * an interaction listener that maps closing or skipping to OnInterstitialAdClosedCallback.
     */
    private static void setInterstitialListener() {
        fullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // A second load before a show overwrites the earlier cached ad.
                showMMFullScreenInterstitialAd = mmFullScreenInterstitialAd;
                isReadyInterstitialAds = true;
                m_Listener.OnInterstitialAdReadyCallback();
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                // The SDK error detail is dropped, Unity gets a fixed message, and the ready flag
                // keeps its previous value.
                m_Listener.OnInterstitialAdLoadFailedCallback("interstitial video ads load failed");
            }
        };

        fullScreenInterstitialAdInteractionListener = new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                LogDebug.d("interstitial ads show");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                LogDebug.d("interstitial ads to click");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                LogDebug.d("interstitial ads Complete");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                LogDebug.d("interstitial ads closed");
                m_Listener.OnInterstitialAdClosedCallback();
            }

            // A skip is reported to Unity as a close, the same as onAdClosed.
            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                LogDebug.d("interstitial ads Skipped");
                m_Listener.OnInterstitialAdClosedCallback();
            }

            // A render failure is only logged, and Unity receives no callback for it.
            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMessage) {
                LogDebug.d("interstitial ads Render fail");
            }
        };
    }

    /**
     * Rewarded video follows the same pattern: the load listener caches the ad, and the
     * interaction listener forwards show errors, close and reward.
     */
    private static void setRewardedVideoListener() {
        rewardVideoLoadListener = new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                // Availability is only ever reported as true, from this callback; when the ad is
                // later shown the flag drops to false without a false callback.
                showMMRewardVideoAd = mmRewardVideoAd;
                isReadyRewardVideoAds = true;
                m_Listener.OnRewardedVideoAvailabilityCallback(true);
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                LogDebug.d("reward video ads load failed");
                m_Listener.OnRewardedVideoAdLoadFailedCallback("reward video ads load failed");
            }
        };

        rewardVideoInteractionListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                LogDebug.d("reward video ads show");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                LogDebug.d("reward video ads click");
            }

            // The cached ad was already cleared by showRewardedVideoAds, so retrying after this
            // error needs a new load.
            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError error) {
                LogDebug.d("reward video ads show failed");
                m_Listener.OnRewardedVideoAdShowFailedCallback("reward video ads show failed");
            }

            //视频播放结束
            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                // Completion is only logged; the closed callback comes once, from onAdClosed.
                LogDebug.d("reward video ads complete");
            }

            //广告关闭
            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                LogDebug.d("reward video ads pic end close");
                m_Listener.OnRewardedVideoAdClosedCallback();
            }

            //视频播放完成，奖励派发回调
            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                LogDebug.d("reward video ads reward");
                m_Listener.OnRewardedVideoAdRewardedCallback();
            }

            //跳过视频回调
            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                LogDebug.d("reward video ads skip");
            }
        };
    }

    /**
     * True from a successful load until the next show clears it.
     */
    public static boolean interstitialReady() {
        return isReadyInterstitialAds;
    }

    /**
     * Requests a 1080 wide by 1920 high image and view with horizontal interstitial orientation,
     * bound to the stored activity. The result arrives in fullScreenInterstitialAdListener.
     */
    public static void loadInterstitialAds() {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;
        mmAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        mmAdConfig.setInsertActivity(m_Activity);

        // Throws NullPointerException if SDK init has not yet succeeded, because the slot object
        // is still null.
        mmAdFullScreenInterstitial.load(mmAdConfig, fullScreenInterstitialAdListener);
    }

    /**
     * Posts to the UI thread and returns before the ad shows; if no ad is cached, the call does
     * nothing and sends no callback.
     */
    public static void showInterstitialAds() {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showMMFullScreenInterstitialAd != null) {
                    // The flag is cleared and the reference dropped around showAd, so a repeated
                    // show call cannot replay the same ad object.
                    isReadyInterstitialAds = false;
                    showMMFullScreenInterstitialAd.setInteractionListener(fullScreenInterstitialAdInteractionListener);
                    showMMFullScreenInterstitialAd.showAd(m_Activity);
                    showMMFullScreenInterstitialAd = null;
                }
            }
        });
    }

    public static boolean readyRewardedVideoAds() {
        return isReadyRewardVideoAds;
    }

    /**
     * Uses the same sizes as the interstitial, plus a reward count of 5, a reward name and a fixed
     * user id sent with the load request.
     */
    public static void loadRewardedVideoAds() {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;
        mmAdConfig.rewardCount = 5;
        mmAdConfig.rewardName = "金币";
        mmAdConfig.userId = "test1234";
        mmAdConfig.setRewardVideoActivity(m_Activity);

        // Like the interstitial load, this throws NullPointerException before SDK init succeeds;
        // the result arrives in rewardVideoLoadListener.
        mmAdRewardVideo.load(mmAdConfig, rewardVideoLoadListener);
    }

    /**
     * Runs on the UI thread like showInterstitialAds and does nothing when no rewarded ad is
     * cached.
     */
    public static void showRewardedVideoAds() {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showMMRewardVideoAd != null) {
                    isReadyRewardVideoAds = false;
                    showMMRewardVideoAd.setInteractionListener(rewardVideoInteractionListener);
                    showMMRewardVideoAd.showAd(m_Activity);
                    showMMRewardVideoAd = null;
                }
            }
        });
    }

    /**
     * Nothing is forwarded to the SDK on pause or resume.
     */
    public static void pause() {

    }

    public static void resume() {

    }

    /**
     * Only cached, unshown ads are released, because a show nulls the references. The slot objects
     * and listeners are kept, and the m_Activity check skips all of this when initialization never
     * ran.
     */
    public static void destroy() {
        if (m_Activity != null) {
            if (showMMFullScreenInterstitialAd != null) showMMFullScreenInterstitialAd.onDestroy();
            if (showMMRewardVideoAd != null) showMMRewardVideoAd.destroy();
        }
    }

    /**
     * Falls back to a fixed name if the label lookup throws, for example NameNotFoundException.
     * Prefixing the empty string turns the CharSequence label into a String.
     */
    private static String getAppName() {
        String appName;
        try {
            String packageName = m_Activity.getPackageName();
            appName = "" + m_Activity.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA).loadLabel(m_Activity.getPackageManager());
        } catch (Exception e) {
            LogDebug.d("get app name failed: " + e.getMessage());
            appName = "梦幻杂货店";
        }
        return appName;
    }

    /**
     * Gson writes a JSON object with message and reason fields, with the enum written by its name,
     * for example "DataUnavailable".
     */
    private static void sendInitializeFailure(String message, InitializeFailureType reason) {
        Gson gson = new Gson();
        InitializeFailure failure = new InitializeFailure();
        failure.message = message;
        failure.reason = reason;
        m_Listener.OnInitializeFailedCallback(gson.toJson(failure));
    }
}
