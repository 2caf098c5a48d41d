/*
 * Serializable record of one user action on a word, holding its id, client time, shown content and
 * two float scores.
 */
package app.recite.event;

import app.json.StringTypeAdapter;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;

public class UserAction implements Serializable {
    public int action;
    /**
     * Gson reads and writes id through StringTypeAdapter instead of its default string handling.
     */
    @JsonAdapter(StringTypeAdapter.class)
    public String id;
    public String word;
    public String client_time;
    public String show_content;
    public float zwd_know;
    public float zwd_listen;
}
