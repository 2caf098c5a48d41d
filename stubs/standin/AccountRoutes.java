/*
 * Stand-in server (see StandInServer): the account service (SMS code, login ticket) and the app's login and user profile.
 */
package standin;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StandInServer s) {
    }
}
