package events;

/**
 * Posted by the video guide when it closes (GuideActivity.finishGuide); carries nothing beyond its type.
 */
public class UserUtils {
}
