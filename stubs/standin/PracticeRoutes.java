/*
 * Stand-in server (see StandInServer): the practice tab, speed-brush, video-brush and pronunciation scoring.
 */
package standin;

final class PracticeRoutes {
    private PracticeRoutes() {
    }

    static void register(StandInServer s) {
    }
}
