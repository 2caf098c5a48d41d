/*
 * Builds the parameter map for a mnemonic lookup directly, without BaseRequest: fixed cmd 1400,
 * subcmd 1 and debug 1, plus req holding the JSON of a Request with one Word entry.
 */
package com.zenritec.recite.net.bean;

import com.torlalin.enviornment.utils.GsonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WordBookMnemonicRequest {

    public static Map<String, Object> newInstance(String dicBookId, String words) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("cmd", 1400);
        mapParams.put("subcmd", 1);
        mapParams.put("debug", 1);
        List<Word> sendWords = new LinkedList<>();
        Word word = new Word();
        word.dicbook_id = dicBookId;
        word.words = words;
        sendWords.add(word);
        Request request = new Request();
        request.mnemonics_word_list = sendWords;
        mapParams.put("req", GsonUtils.toJsonSafe(request));
        return mapParams;
    }

    public static class Request implements Serializable {
        public List<Word> mnemonics_word_list;
        public static  final long serialVersionUID = -3877059491226038481L;

        /**
         * Private constructor, so instances come only from newInstance in the outer class.
         */
        private Request() {}
    }

    public static class Word implements Serializable {
        public String dicbook_id;
        public String words;
        public static  final long serialVersionUID = -4512291749394203325L;

        private Word() {}
    }
}
