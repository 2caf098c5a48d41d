/*
 * Paged word-list detail request.
 */
package com.zenritec.recite.net.bean;

import java.util.Map;

public class WordListDetailRequest extends BaseRequest{
    public String word_list_book_id;//单词本ID
    public int offset;//分页偏移值
    public int sizes;//每页展示的数量

    public static Map<String,Object> newInstance(String id, int offset, int size) {
        WordListDetailRequest request = new WordListDetailRequest();
        request.word_list_book_id = id;
        request.offset = offset;
        request.sizes = size;
        // The request passes itself as its JSON payload, so word_list_book_id, offset and sizes
        // form the body.
        request.setJsonReq(request);
        return request.build();
    }

}
