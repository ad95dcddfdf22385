// Stand-in for the ad mediation SDK's feed ad loader: answers on the main thread as the service would.
package com.xiaomi.ad.mediation.feedad;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMFeedAdLoader {
    public void load(MMAdConfig config, FeedAdListener listener) {
        MMAdConfig.MAIN.post(() -> {
            MMAdError error = config.validate();
            if (error != null) {
                listener.onFeedAdLoadError(error);
            } else {
                listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(config)));
            }
        });
    }

    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> ads);
    }
}
