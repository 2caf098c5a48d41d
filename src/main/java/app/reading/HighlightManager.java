/*
 * A lazily created, shared holder for the word-highlight settings, plus helpers that turn lists of
 * ids into WordType and WordLevel objects. highlightOption stays null until setHighlightOption is
 * called. Setting it replaces the value that every caller of getInstance sees.
 */
package app.reading;

import app.article.ReviewSettings;
import app.article.WordLevel;
import app.article.WordType;

import java.util.ArrayList;
import java.util.List;

/**
 * 单例模式
 * 单词高亮设置
 */
public class HighlightManager {
    public  ReviewSettings highlightOption;//高亮设置

    public volatile static HighlightManager instance;

    public static HighlightManager getInstance() {
        // 防止多线程时出现问题
        if (instance == null) {
            synchronized (HighlightManager.class) {
                if (instance == null) {
                    instance = new HighlightManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each returned WordType has only its id set. Input order and duplicates are kept, and a null
     * or empty input gives a new empty list, never null.
     */
    public List<WordType> toWordItems(List<Integer> wordTypeIds){
        List<WordType> wordItems = new ArrayList<>();
        if (null == wordTypeIds || wordTypeIds.size() == 0){
            return wordItems;
        }
        for (Integer id : wordTypeIds){
            WordType item = new WordType();
            item.setId(id);
            wordItems.add(item);
        }
        return wordItems;
    }

    /**
     * Same conversion as toWordItems, but producing WordLevel objects, with the same handling of
     * null, empty input and duplicates.
     */
    public List<WordLevel> toSentenceItems(List<Integer> sentenceLevelIds){
        List<WordLevel> sentenceItems = new ArrayList<>();
        if (null == sentenceLevelIds || sentenceLevelIds.size() == 0){
            return sentenceItems;
        }
        for (Integer id : sentenceLevelIds){
            WordLevel item = new WordLevel();
            item.setId(id);
            sentenceItems.add(item);
        }
        return sentenceItems;
    }

    public ReviewSettings getHighlightOption() {
        return highlightOption;
    }

    public void setHighlightOption(ReviewSettings highlightOptionSet) {
        this.highlightOption = highlightOptionSet;
    }
}
