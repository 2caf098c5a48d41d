/*
 * Stand-in server (see StandInServer): word books, the dictionary patch and book files, plans and the data-sync stages.
 */
package standin;

final class PlanRoutes {
    private PlanRoutes() {
    }

    static void register(StandInServer s) {
    }
}
