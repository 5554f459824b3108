// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): no network and no UI. An ad is
// loaded as soon as it is asked for, and showing it stands for an ad watched to its end.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
