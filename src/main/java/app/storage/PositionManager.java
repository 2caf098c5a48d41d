package app.storage;

/**
 * Called by StudyPlanRepository.computePlanFlags before the old plans are cleared. No file or
 * comment shows what it keeps, so it keeps nothing.
 */
public class PositionManager {
    public static void save() {
    }
}
