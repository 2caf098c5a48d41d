/*
 * Holds one floating-window item with a colour, start and end times, a link and link type, a
 * description, a countdown time and a cover.
 */
package app.recite.model;

import app.json.StringTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;

public class FloatingWindowConfig implements Serializable {


    public FloatingWindowItem floatingWindow;


    public static final class FloatingWindowItem{
        public String countdownColor;
        public long startTime;
        public long endTime;
        public String link;
        public String linkType;
        public String description;
        public long countdownTime;
        public String cover;

        /**
         * Gson reads and writes id through StringTypeAdapter instead of its default string
         * handling.
         */
        @JsonAdapter(StringTypeAdapter.class)
        public String id;
    }


}
