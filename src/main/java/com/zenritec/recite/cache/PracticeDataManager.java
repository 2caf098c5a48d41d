/*
 * Reports whether resources for learn flow 32768 are ready: a positive local count gives true, and
 * otherwise the result of applying that scope decides.
 */
package com.zenritec.recite.cache;

import com.zenritec.recite.db.resource.ResourceWordDaoProxy;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class PracticeDataManager {
    public static Single<Boolean> checkResourceReady() {
        return ResourceWordDaoProxy.getResourceCountByLearnFlow(32768)
                .map(new Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(Integer response) throws Exception {
                        if (response != null && response > 0) {
                            return true;
                        }
                        // blockingGet waits for the scope to be applied on the thread that runs
                        // this map.
                        return ResourceScopeManager.applyScopeAsync(32768).blockingGet();
                    }
                });
    }
}
