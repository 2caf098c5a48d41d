/*
 * Stand-in server (see StandInServer, CourseRoutes): the reading assistant's document list (FileHelperListActivity,
 * and the learn tab's count of it, HelperFileChecker). A user's documents are kept under the user's "readHelper" docs
 * (each as the app's FileInfo reads it, with its type: 2 a text, 3 a PDF), newest first; the upload that adds them
 * (/api/hread/doclist/upload) and the recognition are not served, so a user's list is empty.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

final class ReadHelperDocs {
    private ReadHelperDocs() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/hread/doclist/get-doc-list", call -> PlanActions.withUser(call, (c, u) -> {
            int type = c.intParam("type", 0), offset = Math.max(0, c.intParam("offset", 0)), size = Math.max(1, c.intParam("size", 10));
            JsonArray docs = PlanRoutes.list(Store.child(u, "readHelper"), "docs"), page = new JsonArray();
            int skipped = 0;
            for (int i = docs.size() - 1; i >= 0 && page.size() < size; i--) {
                JsonElement doc = docs.get(i);
                if (type != 0 && doc.getAsJsonObject().get("type").getAsInt() != type) continue;
                if (skipped++ >= offset) page.add(doc);
            }
            return page;
        }));
    }
}
