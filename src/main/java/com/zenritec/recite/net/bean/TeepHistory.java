/*
 * Response with a top-level vc value and a history list whose entries each carry an id, a vc and a
 * timestamp string.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

import java.util.List;

public class TeepHistory extends BaseResponse {
    public int vc;
    public List<HistoryBean> history;

    public static class HistoryBean {
        public int id;
        public int vc;
        public String timestamp;

    }

}
