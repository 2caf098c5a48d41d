/*
 * Holds default numbers as public static fields that are not final, so any code can reassign them
 * at runtime and every later reader sees the change.
 */
package app.util2;

public class Defaults {
    public static class ZoomLimits {
        public static float maxZoom = 10;

        public static float minZoom = 1;
    }

    public static class GridLayout {
        public static int maxItems = 120;

        public static int itemsPerRow = 6;
    }

    public static float smoothingFactor = 0.3f;

    public static float maxSize = 256.0f;
    public static int defaultStep = 1;
    public static boolean debugEnabled = false;
}
