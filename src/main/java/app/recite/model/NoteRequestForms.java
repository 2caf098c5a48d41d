/*
 * Static helpers that turn note and article arguments into request bodies, some as a Map of
 * parameters and others as a Gson JsonObject. They keep no state, so each call builds a fresh
 * object that the caller owns.
 */
package app.recite.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class NoteRequestForms {

    public static Map<String, Object> formGetArticleInfo(String articleId) {
        return com.torlalin.enviornment.utils.ParamsMaps.of("", articleId);
    }

    /**
     * page_size is always 10, whatever the caller wants. labels and level are added only when
     * non-null and non-empty, so e.g. labels "", level "3", page 2 yields {page_no=2,
     * page_size=10, level=3}.
     */
    public static Map<String, Object> formGetMainListByTime(String labels, String level, int pageNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_no", pageNum);
        map.put("page_size",10);
        if (!TextUtils.isEmpty(labels)) {
            map.put("labels", labels);
        }
        if (!TextUtils.isEmpty(level)) {
            map.put("level", level);
        }
        return map;
    }



    /**
     * Every argument is copied into the JSON unchanged, with no range checks, so page, size and
     * sort_type go out exactly as given.
     */
    public static JsonObject formGetNotesList(long mainId, long articleId, int order, int page, int size,int sortType) {
        JsonObject json = new JsonObject();
        json.addProperty("main_id", mainId);
        json.addProperty("article_id", articleId);
        json.addProperty("order", order);
        json.addProperty("page", page);
        json.addProperty("size", size);
        json.addProperty("sort_type",sortType);
        return json;
    }

    /**
     * Gson's addProperty stores a null content as a JSON null rather than leaving the key out.
     */
    public static JsonObject formAddNote(long mainId, long articleId, int order, String content) {
        JsonObject json = new JsonObject();
        json.addProperty("main_id", mainId);
        json.addProperty("article_id", articleId);
        json.addProperty("order", order);
        json.addProperty("content", content);
        return json;
    }

    public static JsonObject formUpdateNote(long noteId, long mainId, long articleId, int order, String content) {
        JsonObject json = new JsonObject();
        json.addProperty("", noteId);
        json.addProperty("main_id", mainId);
        json.addProperty("article_id", articleId);
        json.addProperty("order", order);
        json.addProperty("content", content);
        return json;
    }
    public static Map<String, Object> formDeleteNote(long noteId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", noteId);
        return map;
    }

    /**
     * The note id is sent under remark_id and the action under type, not under names matching the
     * parameters.
     */
    public static JsonObject formAppraiseNote(long mainId, long articleId, int order, long noteId, int action) {
        JsonObject json = new JsonObject();
        json.addProperty("main_id", mainId);
        json.addProperty("article_id", articleId);
        json.addProperty("order", order);
        json.addProperty("remark_id", noteId);
        json.addProperty("type", action);
        return json;
    }

    //标记文章已读
    public static  Map<String, Object> formFinishRead(String articleId) {
        return com.torlalin.enviornment.utils.ParamsMaps.of("", articleId);
    }

    /**
     * Starts from the map ParamsMaps.of builds for the article id, then puts lastOrder into that
     * same map before returning it.
     */
    public static Map<String, Object> formSubject(String articleId,int order) {
        Map<String, Object> result=com.torlalin.enviornment.utils.ParamsMaps.of("", articleId);
        result.put("lastOrder", order);
        return result;
    }

}
