package com.zenritec.recite.trial;

import com.torlalin.enviornment.utils.LogUtil;

/**
 * Told by TrailManager when the trial entry count reaches its threshold (the second entry). What
 * the tracker does with it is not shown by any caller; it only logs the notice.
 */
public class TrialTracker {

    public static void onTrialThresholdReached() {
        LogUtil.info("TrialTracker threshold reached");
    }

    /**
     * Told by the newcomer book list once its books have loaded; like the notice above, it only
     * logs.
     */
    public static void track() {
        LogUtil.info("TrialTracker book list loaded");
    }
}
