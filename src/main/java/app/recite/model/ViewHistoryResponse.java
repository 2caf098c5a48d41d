/*
 * Response model: a top-level vc plus history items, each with an id, a timestamp string and a vc.
 */
package app.recite.model;

import app.base2.BaseModel;

import java.util.List;

public class ViewHistoryResponse extends BaseModel {
    public int vc;
    public List<ViewHistoryItem> history;

    public static class ViewHistoryItem {
        public int id;
        public String timestamp;
        public int vc;
    }
}
