/* Stand-in for the reward that Xiaomi's ad SDK grants for a watched video. */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
