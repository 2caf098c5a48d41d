/*
 * Plan version record; plan_version and plan_status are read and written through
 * IntegerTypeAdapter, while the other int fields use Gson's default handling.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.JsonAdapter;
import com.zenritec.recite.utils.json.IntegerTypeAdapter;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    public String plan_id;
    @JsonAdapter(IntegerTypeAdapter.class)
    public int plan_version;



    public int belong_type;
    public String belong_id;
    public int belong_word_count;
    public int plan_word_count;

    /**
     * 背单词计划状态
     */
    @JsonAdapter(IntegerTypeAdapter.class)
    public int plan_status;

}
