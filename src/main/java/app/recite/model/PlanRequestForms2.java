/*
 * Builds the body of a plan request: a map whose single key, versions, holds a list of id and
 * version pairs.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanRequestForms2 extends BaseRequest2 {


    public static final class VersionEntry implements Serializable {
        public String id;
        public long version;

        public VersionEntry(String id, long version) {
            this.id = id;
            this.version = version;
        }
    }

    /**
     * The map holds the given list object itself, not a copy, so later changes to pairs show up in
     * it. A null list is stored as is.
     */
    public static Map<String, Object> formPlanRequest(List<VersionEntry> pairs) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("versions", pairs);
        return map;
    }
}
