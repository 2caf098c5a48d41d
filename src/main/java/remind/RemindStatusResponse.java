package remind;

/**
 * The study-remind status, reset with the rest of the per-day state
 * (TodayLearningDataManager.resetLearnState).
 */
public class RemindStatusResponse {

    /**
     * No file shows a remind status kept between days (the home page fetches it fresh through
     * WxBindHelper.fetchBindInfo each time), so there is nothing held here to clear yet.
     */
    public static void reset() {
    }
}
