/*
 * Request for creating a word list. Its fields are set in the constructors and reach the map
 * because BaseRequest.build collects fields from the runtime class.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.TimeUtils;

import com.zenritec.recite.net.helper.Exclude;

public class CreateWordListRequest extends BaseRequest {

    @Exclude(includeIfNotEmpty = 2)
    public String word_list_name;
    @Exclude(includeIfNotEmpty = 2)
    public String create_time;
    @Exclude(includeIfNotEmpty = 2)
    public String description;
    @Exclude(includeIfNotEmpty = 2)
    public String word_list_cover;

    /**
     * Leaves description and cover null. create_time is stamped when the object is built, not when
     * it is sent.
     */
    public CreateWordListRequest(String word_list_name) {
        this.word_list_name = word_list_name;
        this.create_time = String.valueOf(TimeUtils.getNowMillis());
    }

    /**
     * @param word_list_cover cover是不一定会有的。
     */
    public CreateWordListRequest(String word_list_name, String description,String word_list_cover) {
        this.word_list_name = word_list_name;
        this.description = description;
        this.word_list_cover = word_list_cover;
        this.create_time = String.valueOf(TimeUtils.getNowMillis());
    }
}
