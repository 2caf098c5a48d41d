package com.zenritec.recite.utils;

/**
 * Switches between two ways of running the same work.
 */
public class FeatureFlags {

    /**
     * Whether the learn-resource requests (TodayLearningDataManager.requestQuestionResources) are
     * subscribed on the io scheduler before coming back to the main thread. Always on.
     */
    public static boolean useIoScheduler() {
        return true;
    }
}
