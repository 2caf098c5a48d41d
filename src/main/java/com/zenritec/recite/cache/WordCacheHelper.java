package com.zenritec.recite.cache;

import app.wordbook.WordSearcher;
import com.zenritec.recite.db.learn.PlanWordDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills stored words with their dictionary content (phonetic, meanings, resources, relation), the
 * counterpart of PlanWordHelper.fillWordDetails for the db.learn word tables.
 */
public class WordCacheHelper {

    public static void applyCache(List<? extends Word> words) {
        if (words == null || words.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>(words.size());
        for (Word word : words) {
            names.add(word.getWord());
        }
        Map<String, question.Word> found = new HashMap<>();
        for (question.Word entry : WordSearcher.mergeWordSearchResults(names).first) {
            found.put(entry.getWord(), entry);
        }
        for (Word word : words) {
            question.Word entry = found.get(word.getWord());
            if (entry != null) {
                word.setId(entry.getId());
                word.setPhonetic(entry.getPhonetic());
                word.setMeanings(entry.getMeanings());
                word.setResources(entry.getResources());
                word.setRelation(entry.getRelation());
            }
        }
    }

    /**
     * Plan words: filled with their dictionary content, then stored in the plan word table.
     */
    public static void saveWords(List<BaseWord> words) {
        applyCache(words);
        PlanWordDaoProxy.insertAll(words);
    }
}
