package secondfloor;

import com.zenritec.recite.statistics.Constant;

import app.analytics.TrackingHelper;

/**
 * Tracking of the learn tab's second floor: the word card layer pulled down over the tab.
 */
public class SecondFloorTracker {

    /**
     * The layer was opened and is now shown.
     */
    public static void onOpen() {
        TrackingHelper.uploadEvent3(Constant.WordCardEvents.secondFloorShow);
    }
}
