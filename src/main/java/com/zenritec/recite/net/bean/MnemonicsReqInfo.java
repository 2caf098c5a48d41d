/*
 * Builds the request parameters for fetching mnemonics. The request body holds a list of word
 * entries, each with a word, a word book id and a types value.
 */
package com.zenritec.recite.net.bean;

import com.torlalin.enviornment.utils.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量 获取 记忆方法 请求参数
 *
 *
 */
public class MnemonicsReqInfo implements Serializable {

    public List<MnemonicsReqInfoListBean> mnemonics_req_info_list;


    /**
     * Always builds a single-entry list. The whole object is turned into a JSON string by
     * GsonUtils.toJsonSafe and placed in the returned map under "req", so the parameter value is a
     * string, not a nested object.
     */
    public static Map<String,Object> instance(String word, String wordBookId, int types){
        MnemonicsReqInfo req = new MnemonicsReqInfo();
        req.mnemonics_req_info_list = new ArrayList<>();
        MnemonicsReqInfoListBean info1 = new MnemonicsReqInfoListBean();
        info1.word = word;
        info1.word_book_id = wordBookId;
        info1.types = types;
        req.mnemonics_req_info_list.add(info1);
        Map<String, Object> params = new HashMap<>();
        params.put("req",GsonUtils.toJsonSafe(req));
        return params;
    }

    public static class MnemonicsReqInfoListBean {
        public String word;
        public String word_book_id;
        public int types;

    }
}
