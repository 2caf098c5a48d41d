/*
 * Stand-in server (see StandInServer): app-wide calls: version check and upgrade download, server time, push token, links.
 */
package standin;

final class AppRoutes {
    private AppRoutes() {
    }

    static void register(StandInServer s) {
    }
}
