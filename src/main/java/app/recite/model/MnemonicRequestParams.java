/*
 * Builds a fresh parameter map for a mnemonic query.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MnemonicRequestParams implements Serializable {

    /**
     * Stores word_book_id under the key originId and types under mnemonicType. Each call returns a
     * new HashMap that the caller may change.
     */
    public static Map<String, Object> instance(String word, String word_book_id,int types,int originType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("word", word);
        map.put("originId", word_book_id);
        map.put("mnemonicType", types);
        map.put("originType", originType);
        return map;
    }

}
