/*
 * Remote ad source: requests the ad config with type TYPE_REMOTE and, for display, rotates through
 * the ads of the config stored under that type.
 */
package app.ad;

import android.text.TextUtils;

import addata.AdModelJson;

import app.adconfig.AdPreferences;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.startup.model.AdResource;
import app.startup.model.BaseAdModel;

import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class RemoteAdSource implements AdSource {

    @Override
    public Observable<ApiResponse<BaseAdModel>> requestAds() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", AdManager2.TYPE_REMOTE);
        return ApiHolder.getAdApi().fetchStartupConfig(params);
    }


    @Override
    public AdResource getNextCachedAd() {
        String info = AdPreferences.getInstance().getInfo(AdManager2.TYPE_REMOTE);
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        BaseAdModel model = AdModelJson.fromJson(info, BaseAdModel.class);
        if (model == null) {
            return null;
        }
        // A config past its valid date yields no ad, though it stays stored.
        if (TimeUtils.getNowMillis() > model.getValidDate()) {
            return null;
        }
        int curIndex = AdPreferences.getInstance().getIndex(AdManager2.TYPE_REMOTE);
        List<AdResource> ads = model.getAds();
        if (CollectionUtils.isEmpty(ads)) {
            return null;
        }
        int adsSize = ads.size();
        // Round robin: the next index wraps to 0 past the end and is saved before returning, so
        // each call advances. With 3 ads, stored index 1 gives 2 and stored index 2 gives 0.
        int nextIndex = (curIndex + 1) >= adsSize ? 0 : (curIndex + 1);
        AdPreferences.getInstance().saveIndex(nextIndex, AdManager2.TYPE_REMOTE);
        return ads.get(nextIndex);
    }
}
