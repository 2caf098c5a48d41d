/*
 * Defines the word-learning strategy contract: a review check plus advance variants that each take
 * an action record, the word's current AnkiData (possibly null) and the word, and return the
 * AnkiData to keep. A nested factory hands out one shared strategy instance, and a source-only
 * annotation limits learning-scope ints to three constants.
 */
package com.zenritec.recite.utils.wordlearn;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import app.review.AnkiData;
import app.review2.ActionRecord;
import app.review2.AnkiLearnStrategy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface LearnStrategyV5 {

  /**
   * Names accepted by LearnStrategyFactory.getStrategy; any other name falls to the default
   * branch.
   */
  String STRATEGY_ROUND = "round";
  String STRATEGY_ANKI = "anki";


  boolean shouldReview(AnkiData ankiData, int examType);


  AnkiData advance(ActionRecord actionRecord, @Nullable AnkiData ankiData, String word,
      boolean rightOrWrong);


  AnkiData advanceSimple(ActionRecord actionRecord, @Nullable AnkiData ankiData, String word);


  AnkiData advanceWithFlags(ActionRecord actionRecord, @Nullable AnkiData ankiData, String  word, boolean autoSubmitAfterThreshold, boolean forceUpdate) ;


  AnkiData advanceForgotten(ActionRecord actionRecord, @Nullable AnkiData ankiData, String word);


  /**
   * advanceSimple's steps on the old-layer row (db.learn.AnkiData, what AnkiDataDaoProxy stores):
   * the stored row as it is, else a new row for the word.
   */
  default com.zenritec.recite.db.learn.AnkiData updateAnkiData(WordLearnLogBuilder record,
      @Nullable com.zenritec.recite.db.learn.AnkiData ankiData, String word) {
    return ankiData != null ? ankiData : new com.zenritec.recite.db.learn.AnkiData(word);
  }


  /**
   * 学习策略工厂
   */
  class LearnStrategyFactory {

    public static LearnStrategyV5 instance;


    public static LearnStrategyV5 getStrategy(String strategy) {

      // Both branches build an AnkiLearnStrategy, and only when none is cached, so the first call
      // fixes the instance and every later name gets that same object; a null name throws
      // NullPointerException from the string switch.
      switch (strategy) {
        case STRATEGY_ROUND:
          if (instance == null) {
            instance = new AnkiLearnStrategy();
          }
          break;
        case STRATEGY_ANKI:
        default:
          if (instance == null) {
            instance = new AnkiLearnStrategy();
          }
          break;
      }
      return instance;
    }

    public static LearnStrategyV5 getDefault() {
      return getStrategy(STRATEGY_ANKI);
    }

  }


  /**
   * 学习范围 注解
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({
      // Only 0, 1 and 2 pass the lint check for ints annotated with LearnScope.
      LearnScope.TYPE_KNOW, LearnScope.TYPE_LISTEN, LearnScope.TYPE_SPEECH
  })
  @interface LearnScope {
    /**
     * 看
     */
    int TYPE_KNOW = 0;
    /**
     * 听
     */
    int TYPE_LISTEN = 1;
    /**
     * 说
     */
    int TYPE_SPEECH = 2;
  }

}
