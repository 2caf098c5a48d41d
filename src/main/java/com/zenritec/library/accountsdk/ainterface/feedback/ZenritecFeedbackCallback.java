package com.zenritec.library.accountsdk.ainterface.feedback;

/**
 * Answer of checkFeedbackWith: true when the user has a new feedback reply.
 */
public interface ZenritecFeedbackCallback {
    void onResult(boolean hasNew);
}
