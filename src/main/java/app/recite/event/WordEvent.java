/*
 * Builds timestamped action records for a single word, which WordEventBatch groups into a list.
 * Every factory stamps client_time with the current milliseconds as a decimal string. The Anki and
 * stay factories also serialize an AnkiReviewCard to JSON in content. Null and empty handling
 * differs between the factories.
 */
package app.recite.event;

import android.text.TextUtils;

import question.Word;
import app.review.AnkiData;
import app.review2.ActionRecord;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import java.io.Serializable;

/**
 * 知识点动作记录。
 */

public class WordEvent implements Serializable {
    /**
     * Holds an ActionType code when built from an ActionRecord; the other factories store whatever
     * int the caller passes.
     */
    public int action; //行为类型
    public String word; //单词
    public String client_time; //时间ms
    /**
     * JSON of an AnkiReviewCard, or null when the factory builds no card.
     */
    public String content;
    /**
     * Set only by the four-argument generateAnkiWord; every other factory leaves it 0.
     */
    public int know;

    /**
     * Delegates with know set to 0.
     */
    public static WordEvent generateAnkiWord(String word, int action, AnkiData ankiData) {
        return generateAnkiWord(word, action, ankiData, 0);
    }

    /**
     * Returns null for a null Word; content and know stay unset.
     */
    public static WordEvent generateNormalWord(Word word, int action) {
        if (word == null) {
            return null;
        }
        WordEvent wordEvent = new WordEvent();
        wordEvent.action = action;
        wordEvent.client_time = String.valueOf(TimeUtils.getNowMillis());
        wordEvent.word = word.getWord();
        return wordEvent;
    }

    public static WordEvent generateNormalWord(String word, int action) {
        if (word == null) {
            return null;
        }
        WordEvent wordEvent = new WordEvent();
        wordEvent.action = action;
        wordEvent.client_time = String.valueOf(TimeUtils.getNowMillis());
        wordEvent.word = word;
        return wordEvent;
    }

    /**
     * word is not checked for null, and content is filled only when ankiData is non-null.
     */
    public static WordEvent generateAnkiWord(String word, int action, AnkiData ankiData, int know) {
        WordEvent wordEvent = new WordEvent();
        wordEvent.action = action;
        wordEvent.client_time = String.valueOf(TimeUtils.getNowMillis());
        wordEvent.word = word;
        if (ankiData != null) {
            AnkiReviewCard ankiReviewCard = new AnkiReviewCard(ankiData);
            wordEvent.content = GsonUtils.toJson2(ankiReviewCard, false);
        }
        wordEvent.know = know;
        return wordEvent;
    }

    /**
     * Returns null if word is empty or either object is null. If actionType is null, action stays
     * 0.
     */
    public static WordEvent generateAnkiWord(String word, ActionRecord actionRecord, AnkiData ankiData) {
        if (TextUtils.isEmpty(word) || actionRecord == null || ankiData == null)
            return null;

        WordEvent wordEvent = new WordEvent();
        wordEvent.client_time = String.valueOf(TimeUtils.getNowMillis());
        wordEvent.word = word;
        if (actionRecord.actionType != null)
            wordEvent.action = actionRecord.actionType.code;

        AnkiReviewCard ankiReviewCard = new AnkiReviewCard(ankiData);
        if (actionRecord.sequence != null)
            ankiReviewCard.question_type = actionRecord.sequence;
        if (actionRecord.sourcePage != null)
            ankiReviewCard.page_source = actionRecord.sourcePage;
        // Converts milliseconds to whole seconds by truncation, so 2999 becomes 2.
        if (actionRecord.stayTime != null)
            ankiReviewCard.t = (int)(actionRecord.stayTime / 1000);
        if (!TextUtils.isEmpty(actionRecord.title))
            ankiReviewCard.title = actionRecord.title;
        if(actionRecord.score!=null)
            ankiReviewCard.score = actionRecord.score;
        // The level is stored one higher than recorded, so 0 becomes 1.
        if(actionRecord.level!=null)
            ankiReviewCard.level = actionRecord.level+1;
        // A group result of -1 leaves exampleType as the card built it from ankiData.
        if (actionRecord.sequence != null && WordUtils.getTypeGroup(actionRecord.sequence)!=-1)
            ankiReviewCard.exampleType=WordUtils.getTypeGroup(actionRecord.sequence);
        wordEvent.content = GsonUtils.toJson2(ankiReviewCard, false);
        return wordEvent;
    }

    /**
     * Returns null for an empty word. The card is built without AnkiData, and a null pageSource is
     * stored as-is.
     */
    public static WordEvent generateStayWord(String word, int action, Long stayTime, Integer pageSource) {
        if (TextUtils.isEmpty(word)) {
            return null;
        }
        WordEvent wordEvent = new WordEvent();
        wordEvent.action = action;
        wordEvent.client_time = String.valueOf(TimeUtils.getNowMillis());
        wordEvent.word = word;
        AnkiReviewCard ankiReviewCard = new AnkiReviewCard();
        ankiReviewCard.page_source = pageSource;
        if (stayTime != null) {
            ankiReviewCard.t = (int)(stayTime / 1000); //毫秒换算为秒
        }
        wordEvent.content = GsonUtils.toJson2(ankiReviewCard, false);
        return wordEvent;
    }

    /**
     * Prints action, word, client_time and content only, under a fixed label.
     */
    @Override
    public String toString() {
        return "ZsParam{" +
            "action=" + action +
            ", word='" + word + '\'' +
            ", client_time='" + client_time + '\'' +
            ", content='" + content + '\'' +
            '}';
    }

}
