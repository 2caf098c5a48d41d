/*
 * Per-word entry for the add-mastered request: word identity, a creation-time string and an
 * ability model code.
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;

public class MasterEntity implements Serializable {
    public int ab_model;
    public String create_time;
    public String word;
    public String origin_id;
    public int origin_type;
    public String word_context;
}
