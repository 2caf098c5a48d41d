/*
 * Extends AnkiData with boxed fields that stay null until set; the copy constructor hands an
 * existing AnkiData to the super constructor, and ZsParam fills the added fields before turning
 * the object into a string.
 */
package com.zenritec.recite.net.bean.zs;

import com.zenritec.recite.db.learn.AnkiData;

import java.io.Serializable;

public class Content extends AnkiData implements Serializable {
    public Integer question_type;
    public Integer exampleType;
    public String title;
    // 停留时长（秒）
    public Integer t;
    public Integer n;
    public Integer score;
    public Integer level;
    public Integer page_source;

    public Float ef;
    public Float d;

    public Content() {
        super();
    }

    public Content(AnkiData ankiData) {
        super(ankiData);
    }
}
