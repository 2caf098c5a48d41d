/*
 * RxJava consumer that stores the arguments of a plan load. When it is called, it forwards them
 * with the received error to PlanRepository.handleLoadFailure.
 */
package com.zenritec.recite.cache;

import io.reactivex.functions.Consumer;

public final class CacheFailureHandler implements Consumer {
    public final PlanRepository cacheLoader;
    public final String cacheKey;
    public final int version;
    public final boolean forceReload;
    public final int priority;
    public final boolean syncMode;
    public final PlanRepository.PlanResetCallback retryCallback;

    public CacheFailureHandler(PlanRepository planRepository, String cacheKey, int version, boolean forceReload, int priority, boolean syncMode, PlanRepository.PlanResetCallback retryCallback) {
        this.cacheLoader = planRepository;
        this.cacheKey = cacheKey;
        this.version = version;
        this.forceReload = forceReload;
        this.priority = priority;
        this.syncMode = syncMode;
        this.retryCallback = retryCallback;
    }

    @Override
    public final void accept(Object obj) {
        // The cast assumes the stream passes a Throwable, as an error consumer receives. Any other
        // object raises a ClassCastException here.
        PlanRepository.handleLoadFailure(this.cacheLoader, this.cacheKey, this.version, this.forceReload, this.priority, this.syncMode, this.retryCallback, (Throwable) obj);
    }
}
