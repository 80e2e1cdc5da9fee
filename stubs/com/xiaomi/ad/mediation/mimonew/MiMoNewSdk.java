/*
 * Stand-in for Xiaomi's ad SDK entry: no ad network is reached. init succeeds on the calling
 * thread, unless a test sets initFailCode, when it fails with that code.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    public static Integer initFailCode;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        if (initFailCode == null) {
            listener.onSuccess();
        } else {
            listener.onFailed(initFailCode);
        }
    }
}
