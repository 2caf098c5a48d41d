/*
 * Supplies startup ads. requestAds returns the startup-list request for the caller to subscribe
 * to. getNextCachedAd reads the cached startup config for type 1 from AdPreferences and picks the
 * first resource group whose shelf window contains now. It then rotates through that group's ads
 * with the stored index for type 1, the same index AdManager uses for splash ads. Finally it maps
 * the group's style onto the chosen ad's ad_type.
 */
package app.ad;

import android.text.TextUtils;

import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import io.reactivex.Observable;

import app.adconfig.AdPreferences;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.startup.model.AdResource;
import app.startup.model.StartupConfig;
import app.startup.model.StartupResource;

import java.util.HashMap;
import java.util.List;

public class StartupAdProvider implements AdSource {

    @Override
    public Observable<ApiResponse<StartupConfig>> requestAds() {
        HashMap<String, Object> params = new HashMap<>();
        int type = 1;
        params.put("type", type);
        return ApiHolder.getAdApi().fetchStartupList();
    }

    @Override
    public AdResource getNextCachedAd() {
        String resourcesStr = AdPreferences.getInstance().getInfo(1, true);
        if (TextUtils.isEmpty(resourcesStr)) {
            return null;
        }

        // A null parse result, as for an empty cache, yields no ad.
        StartupConfig startupConfig = GsonUtils.parseObject(StartupConfig.class, resourcesStr);
        if (startupConfig == null) {
            return null;
        }

        long currentTime = TimeUtils.getNowMillis();
        int type = 1;
        if (startupConfig.getStartup_resources() != null && startupConfig.getStartup_resources().size() != 0) {
            // 找到当前处于上架期间的资源
            StartupResource resourcesModel = null;
            List<StartupResource> startupResources = startupConfig.getStartup_resources();
            for (StartupResource startupResource : startupResources) {
                if (startupResource == null) {
                    continue;
                }

                long onShelfTime = startupResource.getPublish_time();
                long offShelfTime = startupResource.getOff_shelf_time();
                // Both bounds are inclusive. Example: publish 1000 and off-shelf 2000 accept now =
                // 1000 and now = 2000. Only the first matching group is used.
                if (currentTime >= onShelfTime && currentTime <= offShelfTime) {
                    resourcesModel = startupResource;
                    break;
                }
            }

            if (resourcesModel == null) {
                return null;
            }

            int currentIndex = AdPreferences.getInstance().getIndex(type);
            List<AdResource> adsList = resourcesModel.getResources();
            if (CollectionUtils.isEmpty(adsList)) {
                return null;
            }

            int adCount = adsList.size();
            // Wraps like AdManager's rotation: with 2 ads, a stored 1 becomes 0 and a stored 0
            // becomes 1.
            if (currentIndex + 1 >= adCount) {
                currentIndex = 0;
            } else {
                currentIndex++;
            }

            // 获取当前的广告资源
            AdPreferences.getInstance().saveIndex(currentIndex, type);
            AdResource adsModel = adsList.get(currentIndex);
            int styleType = resourcesModel.getType();
            // Style 1 sets ad_type 0 and style 4 sets ad_type 1; any other style leaves ad_type as
            // parsed. The object is parsed fresh on each call, so this change is not written back
            // to the cache.
            if (styleType == 1) {
                adsModel.setAd_type(0);
            } else if (styleType == 4) {
                adsModel.setAd_type(1);
            }

            return adsModel;
        }

        return null;
    }
}
