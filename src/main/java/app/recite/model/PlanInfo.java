/*
 * Public plan fields. Gson reads and writes plan_status and plan_version through
 * IntegerTypeAdapter, and the other fields use default handling.
 */
package app.recite.model;

import app.json.IntegerTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;

public class PlanInfo implements Serializable {

    public String plan_id;

    @JsonAdapter(IntegerTypeAdapter.class)
    public int plan_status;

    public int plan_word_count;

    public int belong_type;

    public String belong_id;

    public int belong_word_count;

    @JsonAdapter(IntegerTypeAdapter.class)
    public int plan_version;
}
