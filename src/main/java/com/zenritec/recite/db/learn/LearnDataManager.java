package com.zenritec.recite.db.learn;

import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.bean.DetailBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 已学单词数据（life_word + review_word）
 */
public class LearnDataManager {

    /**
     * The learnt-words source ("id_learnt") with LifeWordDaoProxy.getLearntData's name and count.
     * When both tables are empty it gives null if nullWhenEmpty, else a bean with count 0.
     */
    public static BookDetailBean createLearntBean(boolean nullWhenEmpty) {
        DetailBean learnt = LifeWordDaoProxy.getLearntData();
        if (learnt == null && nullWhenEmpty) {
            return null;
        }
        BookDetailBean bean = new BookDetailBean(0, "id_learnt");
        bean.name = "已学单词";
        bean.coverUrl = "";
        bean.wordCount = learnt != null ? learnt.wordCount : 0;
        return bean;
    }

    /**
     * Writes the words into life_word (insert or replace, as LifeWordDaoProxy.insertAll). Blocks;
     * call it off the main thread.
     */
    public static void updateLifeWords(List<LifeWord> learnWords) {
        if (learnWords != null && !learnWords.isEmpty()) {
            LifeWordDaoProxy.insertAll(learnWords);
        }
    }

    /**
     * 标记已掌握单词: the words, with the mastered state their LifeWord copies carry, go into
     * life_word as updateLifeWords does. Blocks.
     */
    public static void markMastered(List<LifeWord> words) {
        updateLifeWords(words);
    }

    /**
     * The mastered life_word rows (learn type 4) among the given word texts. Blocks.
     */
    public static Set<LifeWord> getMasteredWordInList(List<String> words) {
        return new HashSet<>(LifeWordDaoProxy.getLifeWordInListWord(words, 4));
    }

    /**
     * The life_word rows (every word the user marked, any learn type) among the given word
     * texts. Blocks.
     */
    public static Set<LifeWord> queryMarkWords(List<String> words) {
        return new HashSet<>(LifeWordDaoProxy.getLifeWordInListWord(words, -1));
    }
}
