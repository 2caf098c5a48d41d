/*
 * One word record in a word-list upload, filled by UploadWordListRequest.newInstance.
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;

public class WordEntity implements Serializable {
    public String word_list_book_id;
    public String words;
    public String origin;
    public String word_context;
    public String create_time;
    /**
     * @see com.zenritec.recite.db.learn.word.Word
     */
    public int word_origin_type;
    /**
     * Boxed, so it can be null, unlike word_origin_type, which defaults to 0.
     */
    public Integer words_status;
}
