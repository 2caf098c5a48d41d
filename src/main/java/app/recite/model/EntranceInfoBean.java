/*
 * Serializable bean wrapping one entrance item: a cover, an id read through a custom Gson adapter,
 * a description, a link and an integer link type.
 */
package app.recite.model;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;

import app.json.StringTypeAdapter;

public class EntranceInfoBean implements Serializable {
    public EntranceItem entranceInfo;

    public static final class EntranceItem implements Serializable {
        public String cover;
        // entrance id
        @JsonAdapter(StringTypeAdapter.class)
        public String id;
        public String description;
        public String link;
        public int linkType;
    }
}
