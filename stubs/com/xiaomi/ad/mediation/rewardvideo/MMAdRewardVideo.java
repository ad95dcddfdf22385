// Stand-in for the ad mediation SDK's reward video: plays for a moment, rewards, then closes.
package com.xiaomi.ad.mediation.rewardvideo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    public static final long DURATION = 1000;

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdConfig.MAIN.post(() -> {
            MMAdError error = config.validate();
            if (error != null) {
                listener.onRewardVideoAdLoadError(error);
            } else {
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
            }
        });
    }

    public static class MMRewardVideoAd {
        public void showAd(RewardVideoAdInteractionListener listener) {
            listener.onAdShown();
            // Rewards and closes after a fixed second on the main looper, whereas a real reward
            // video rewards only once the user has watched it.
            MMAdConfig.MAIN.postDelayed(() -> {
                listener.onAdReward();
                listener.onAdClosed();
            }, DURATION);
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown();

        void onAdReward();

        void onAdClosed();
    }
}
