package com.wellevia.dfga.sdk.app;

import com.wellevia.dfga.sdk.app.bean.ABTestConfig;

/**
 * Callbacks of the analytics platform's asynchronous calls.
 */
public class DfgaCallback {

    /**
     * Receives the A/B test assignment fetched for one config key.
     */
    public interface IGetABTestConfigCallback {
        void onResult(ABTestConfig abTestConfig);
    }
}
