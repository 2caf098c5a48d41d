/*
 * Per-word entry for the mastered-word delete request: word identity, a creation-time string, the
 * Chinese explanations, an ability model code and separate know, listen and speak flags.
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;

public class MasterDeleteEntity implements Serializable {
    public String create_time;
    public String word;
    public String origin_id;
    public int origin_type;
    public String cn_explains;
    public int ab_model;

    public int know;
    public int listen;
    public int speak;
    public String word_context;
}
