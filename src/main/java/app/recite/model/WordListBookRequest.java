/*
 * Builds parameter maps for word-list book operations: each book id becomes a WordListBookItem
 * with op_status 2, the items go under the word_list_book key, and that map is serialized into req
 * before build() flattens the request.
 */
package app.recite.model;

import app.collect.CollectBook;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordListBookRequest extends BaseRequest2 {

    /**
     * One item per CollectBook, in list order; an empty list gives an empty word_list_book array.
     */
    public static Map<String, Object> newInstance(List<CollectBook> delItems) {
        BaseRequest2 request = new WordListBookRequest();
        ArrayList<WordListBookItem> wordListItems = new ArrayList<>();
        for (CollectBook item : delItems) {
            WordListBookItem wordListBookItem = new WordListBookItem();
            wordListBookItem.word_list_book_id = item.word_list_book_id;
            wordListItems.add(wordListBookItem);
        }
        Map<String, Object> reqObj = new HashMap<>();
        reqObj.put("word_list_book", wordListItems);
        request.setJsonReq(reqObj);
        return request.build();
    }

    /**
     * Single-id form that produces the same body shape with exactly one item.
     */
    public static Map<String, Object> newInstance(String delWordListBookId) {
        BaseRequest2 request = new WordListBookRequest();
        ArrayList<WordListBookItem> wordListItems = new ArrayList<>();
        WordListBookItem delItem = new WordListBookItem();
        delItem.word_list_book_id = delWordListBookId;
        wordListItems.add(delItem);
        Map<String, Object> reqObj = new HashMap<>();
        reqObj.put("word_list_book", wordListItems);
        request.setJsonReq(reqObj);
        return request.build();
    }

    public static class WordListBookItem implements Serializable {
        /**
         * Each item starts with op_status 2, and neither newInstance method changes it.
         */
        public int op_status = 2;
        public String word_list_book_id;
    }

}
