/*
 * Stand-in server (see StandInServer): video topics, dubbing, live rooms and the AI assistant.
 */
package standin;

final class MediaRoutes {
    private MediaRoutes() {
    }

    static void register(StandInServer s) {
    }
}
