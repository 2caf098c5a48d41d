/*
 * Builds the parameter map for deleting word lists. Both factories make one DeleteEntity per list,
 * put the entities under the key word_list_book, serialize that map into req with setJsonReq, and
 * flatten the request with build.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.db.learn.collect.Collect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeleteWordListRequest extends BaseRequest {

    /**
     * @param groupId 组id
     * @return 返回Map<String, Object>
     */
    public static Map<String, Object> newInstance(String groupId) {
        BaseRequest request = new DeleteWordListRequest();
        ArrayList<DeleteEntity> list = new ArrayList<>();
        DeleteEntity entity = new DeleteEntity();
        entity.word_list_book_id = groupId;
        list.add(entity);
        HashMap<String, Object> map = new HashMap<>();
        map.put("word_list_book", list);
        request.setJsonReq(map);
        return request.build();
    }

    /**
     * @param collects collect对象集合
     * @return Map<String, Object>
     */
    public static Map<String, Object> newInstance(List<Collect> collects){
        // One entity per Collect in list order, with no deduplication. An empty input yields an
        // empty list under word_list_book.
        BaseRequest request = new DeleteWordListRequest();
        ArrayList<DeleteEntity> list = new ArrayList<>();
        for (Collect collect : collects) {
            DeleteEntity entity = new DeleteEntity();
            entity.word_list_book_id = collect.word_list_book_id;
            list.add(entity);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("word_list_book", list);
        request.setJsonReq(map);
        return request.build();
    }

    public static class DeleteEntity implements Serializable {
        public String word_list_book_id;
        /**
         * Every entity starts with op_status 2, and neither factory changes it.
         */
        public int op_status = 2;
    }

}
