package com.zenritec.recite.ui.learn.widge;

import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;

/**
 * Collins tab helpers.
 */
public class CollinsHelper {

    /**
     * True once the collins trial hint was shown today (the day ReciteSettings.saveTrialTime
     * recorded), the check the word card's Collins list makes before showing it.
     */
    public static boolean isTrialUsed() {
        return TimeUtils.isSameDay(ReciteSettings.getInstance().getTrialTime("collins"), TimeUtils.getNowMillis());
    }
}
