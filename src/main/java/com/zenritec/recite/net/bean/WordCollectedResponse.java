/*
 * Response listing the ids of word lists, as strings, under word_list_ids.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

import java.util.List;

public class WordCollectedResponse extends BaseResponse {

    public List<String> word_list_ids;
}
