/*
 * Stand-in server (see StandInServer): word lookup, word card, collections, mnemonics and user examples.
 */
package standin;

final class WordRoutes {
    private WordRoutes() {
    }

    static void register(StandInServer s) {
    }
}
