package com.quavidex.storage;

import com.xiaomi.ad.mediation.feedad.MMFeedAdLoader;

/** The SDK's feed-ad load listener, with the placement it was asked for. */
public abstract class AbstractAdListener implements MMFeedAdLoader.FeedAdListener {
    public String placementId;
}
