/*
 * Response holding a list of WallWordSimpleInfo entries under words, with a plain getter and
 * setter.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

import java.util.List;

public class DictionaryWordListResponse extends BaseResponse {
    public List<WallWordSimpleInfo> words;

    public List<WallWordSimpleInfo> getWords() {
        return words;
    }

    public void setWords(List<WallWordSimpleInfo> words) {
        this.words = words;
    }
}
