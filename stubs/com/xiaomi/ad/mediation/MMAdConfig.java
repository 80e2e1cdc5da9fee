/* Stand-in for Xiaomi's ad SDK load settings. */
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {

    public enum Orientation {
        ORIENTATION_HORIZONTAL
    }

    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public Orientation interstitialOrientation;
    public int rewardCount;
    public String rewardName;
    public String userId;

    /**
     * The activity is ignored here, unlike the real SDK.
     */
    public void setInsertActivity(Activity activity) {
    }

    public void setRewardVideoActivity(Activity activity) {
    }
}
