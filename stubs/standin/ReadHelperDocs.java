/*
 * Stand-in server (see StandInServer, CourseRoutes): the reading assistant's document list (FileHelperListActivity,
 * and the learn tab's count of it, HelperFileChecker). The upload that adds a user's documents
 * (/api/hread/doclist/upload) and the recognition are not served, so a user's list is empty.
 */
package standin;

import com.google.gson.JsonArray;

final class ReadHelperDocs {
    private ReadHelperDocs() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/hread/doclist/get-doc-list", call -> call.user() == null ? Reply.code(401, "not signed in") : new JsonArray());
    }
}
