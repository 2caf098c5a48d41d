/*
 * Builds the parameter map for an inspiration list query. newInstance fills the paging and filter
 * fields, passes the request itself to setJsonReq and returns the map from build().
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.net.helper.Exclude;

import java.util.Map;

/**
 * 灵感请求
 */
public class InspirationRequest extends BaseRequest {

    /**
     * 排序方式
     */
    @Exclude(includeIfNotEmpty = 2)
    public int orders;

    /**
     * 目标单词
     */
    @Exclude(includeIfNotEmpty = 2)
    public String word;

    /**
     * 当前页码
     */
    @Exclude(includeIfNotEmpty = 2)
    public int page_num;

    /**
     * 每页大小
     */
    @Exclude(includeIfNotEmpty = 2)
    public int page_length;

    /**
     * 支持的模板类型
     */
    @Exclude(includeIfNotEmpty = 2)
    public int[] support_template;

    /**
     * Read from UserSession when the object is constructed, so each request carries the uid
     * current at that moment.
     */
    public String uid = UserSession.getInstance().getUid();


    public static Map<String, Object> newInstance(int orders, String word, int page_num, int page_length) {
        InspirationRequest request = new InspirationRequest();
        request.orders = orders;
        request.word = word;
        request.page_num = page_num;
        request.page_length = page_length;
        // The template list is fixed here and does not depend on the arguments.
        request.support_template = new int[]{1, 2, 4};
        request.setJsonReq(request);
        return request.build();
    }
}
