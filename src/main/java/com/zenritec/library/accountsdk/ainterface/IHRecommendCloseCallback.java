package com.zenritec.library.accountsdk.ainterface;

/**
 * Told when the recommendation page has been closed.
 */
public interface IHRecommendCloseCallback {
    void closed();
}
