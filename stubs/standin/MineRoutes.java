/*
 * Stand-in server (see StandInServer): the mine tab: points, orders, equity, teen mode, feedback, membership (always unpaid).
 */
package standin;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StandInServer s) {
    }
}
