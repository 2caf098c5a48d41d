/*
 * Contract for fetching an ad config and returning the next cached ad.
 */
package app.ad;

import app.startup.model.AdResource;

import io.reactivex.Observable;

/**
 * 广告原
 */
public interface AdSource {
    Observable requestAds();

    AdResource getNextCachedAd();

}
