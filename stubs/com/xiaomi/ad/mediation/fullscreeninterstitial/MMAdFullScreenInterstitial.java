/*
 * Stand-in for Xiaomi's ad SDK interstitial placement: load hands a new ad to the listener, or,
 * when a test sets loadError, that error.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial {

    public static MMAdError loadError;

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    public MMAdFullScreenInterstitial(Activity activity, String adCode) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        if (loadError == null) {
            listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
        } else {
            listener.onFullScreenInterstitialAdLoadError(loadError);
        }
    }
}
