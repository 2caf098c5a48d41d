/*
 * Stand-in server (see StandInServer): what the learn and review sessions report and fetch.
 */
package standin;

final class LearnRoutes {
    private LearnRoutes() {
    }

    static void register(StandInServer s) {
    }
}
