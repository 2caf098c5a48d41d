/*
 * Looks up words in the base dictionary database and turns each Dictionary row into a Word with
 * DictionaryHelper.copyWord. Word lists are split by Utils.getBatch and queried batch by batch;
 * searchWord picks the closest searchWords hit by edit distance, and getRandomWord excludes words
 * partly in SQL and partly in memory. dao() wraps the shared database in a new DictionaryDao_Impl
 * on each call.
 */
package com.zenritec.recite.db.cedict;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.learn.word.Word;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * CEDICT 数据库本地查询类名
 */
public class DictionaryDaoProxy {

    public static DictionaryDao dao() {
        return new DictionaryDao_Impl(AbstractCedictDatabase.getInstance(LearnApp.getInstance()));
    }

    public static List<Dictionary> fuzzySearch(String key) {
        return dao().fuzzySearch(key, -1);
    }

    public static List<Word> getRandomWord(List<String> withoutSet, int nLimit) {
        // 分批排除: the query excludes the first batch and takes as many more rows as the later
        // batches hold; the rows they name (ignoring case, as the query does) are dropped here.
        List<String> firstBatch = Utils.getBatch(withoutSet).get(0);
        // A set, so a word repeated in the later batches, even in another case, adds only one
        // extra row.
        Set<String> laterWords = new HashSet<>();
        for (String word : withoutSet.subList(firstBatch.size(), withoutSet.size())) {
            laterWords.add(word.toLowerCase(Locale.ROOT));
        }
        // Asking for nLimit plus the later-word count leaves room for every row the filter can
        // drop; nLimit 10 with two later words requests 12 rows and keeps at most 10.
        List<Dictionary> wordList = dao().getRandomWord(firstBatch, nLimit + laterWords.size());
        if (wordList == null || wordList.isEmpty()) {
            return Collections.emptyList();
        }
        LinkedList<Word> resultList = new LinkedList<>();
        for (Dictionary dictionary : wordList) {
            if (resultList.size() == nLimit) {
                break;
            }
            if (dictionary != null && (dictionary.getWord() == null || !laterWords.contains(dictionary.getWord().toLowerCase(Locale.ROOT)))) {
                resultList.add(DictionaryHelper.copyWord(dictionary));
            }
        }
        return resultList;
    }

    /**
     * 查找单词
     */
    public static Word searchWord(String word) {
        List<Word> wordList = searchWords(Arrays.asList(word));
        if (wordList == null || wordList.isEmpty()) {
            // Callers get the shared Word.EMPTY_OBJECT rather than null when nothing matches.
            return Word.EMPTY_OBJECT;
        }
        // The query may return more than one row, so they are ordered by edit distance to the
        // query word and the first is taken.
        DictionaryHelper.sortByEditDistance(wordList, word);
        return wordList.get(0);
    }

    /**
     * 搜索一组单词
     */
    public static List<Word> searchWords(List<String> wordList) {
        // Stays the immutable Collections.emptyList() when no batch returns rows, so callers must
        // not add to the result then.
        List<Word> resultList = Collections.emptyList();
        LinkedList<Dictionary> successList = new LinkedList<>();
        // 分批查询
        List<List<String>> batches = Utils.getBatch(wordList);
        for (List<String> batchWordList : batches) {
            try {
                List<Dictionary> dictionaries = dao().search(batchWordList);
                if (dictionaries == null || dictionaries.isEmpty()) {
                    continue;
                }
                successList.addAll(dictionaries);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (successList.isEmpty()) {
            return resultList;
        }
        resultList = new LinkedList<>();
        for (Dictionary dictionary : successList) {
            if (dictionary == null) {
                continue;
            }
            resultList.add(DictionaryHelper.copyWord(dictionary));
        }
        return resultList;
    }
}
