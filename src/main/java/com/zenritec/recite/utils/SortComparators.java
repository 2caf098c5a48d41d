package com.zenritec.recite.utils;

import java.util.Collections;
import java.util.Comparator;

import app.question.PlanWord;
import question.Word;

/**
 * Shared orders for word lists.
 */
public class SortComparators {

    // Oldest update first.
    public static final Comparator<PlanWord> updateTimeAscending = new Comparator<PlanWord>() {
        @Override
        public int compare(PlanWord o1, PlanWord o2) {
            return Long.compare(o1.getUpdate_time(), o2.getUpdate_time());
        }
    };

    // Oldest collect time first (gym lists keep the source word's time there).
    public static final Comparator<PlanWord> TIME_ASC = new Comparator<PlanWord>() {
        @Override
        public int compare(PlanWord o1, PlanWord o2) {
            return Long.compare(o1.getCollect_time(), o2.getCollect_time());
        }
    };

    public static final Comparator<PlanWord> TIME_DESC = Collections.reverseOrder(TIME_ASC);

    // The word's order in its book.
    public static final Comparator<Word> BOOK_ASC = new Comparator<Word>() {
        @Override
        public int compare(Word o1, Word o2) {
            return Integer.compare(o1.getOrder(), o2.getOrder());
        }
    };

    public static final Comparator<Word> BOOK_DESC = Collections.reverseOrder(BOOK_ASC);

    // Oldest added first.
    // Letter order of the word, case ignored.
    public static final Comparator<PlanWord> LETTER_ASC = new Comparator<PlanWord>() {
        @Override
        public int compare(PlanWord o1, PlanWord o2) {
            return o1.getWord().compareToIgnoreCase(o2.getWord());
        }
    };

    public static final Comparator<PlanWord> ADD_TIME_ASC = new Comparator<PlanWord>() {
        @Override
        public int compare(PlanWord o1, PlanWord o2) {
            return Long.compare(o1.getCreate_time(), o2.getCreate_time());
        }
    };

    public static final Comparator<PlanWord> ADD_TIME_DESC = Collections.reverseOrder(ADD_TIME_ASC);

    public static final Comparator<PlanWord> LETTER_DESC = Collections.reverseOrder(LETTER_ASC);

    // Memory score (the word lists' order types 6/7 group by its label).
    public static final Comparator<PlanWord> AFFIRMLIST_TIME_ASC = new Comparator<PlanWord>() {
        @Override
        public int compare(PlanWord o1, PlanWord o2) {
            return Float.compare(o1.getMemoryScore(), o2.getMemoryScore());
        }
    };

    public static final Comparator<PlanWord> AFFIRMLIST_TIME_DESC = Collections.reverseOrder(AFFIRMLIST_TIME_ASC);

    // Wrong count (order types 8/9 group by it).
    public static final Comparator<PlanWord> WRONG_TIME_ASC = new Comparator<PlanWord>() {
        @Override
        public int compare(PlanWord o1, PlanWord o2) {
            return Integer.compare(o1.getWrong_count(), o2.getWrong_count());
        }
    };

    public static final Comparator<PlanWord> WRONG_TIME_DESC = Collections.reverseOrder(WRONG_TIME_ASC);

    // Summary lists: most wrong answers in this period first, then letter order.
    public static final Comparator<PlanWord> currentPeriodWrongCountThenWord = new Comparator<PlanWord>() {
        @Override
        public int compare(PlanWord o1, PlanWord o2) {
            int c = Integer.compare(o2.getCurrent_period_wrong_count(), o1.getCurrent_period_wrong_count());
            return c != 0 ? c : LETTER_ASC.compare(o1, o2);
        }
    };

    // Select state (unset as 0) first, then as currentPeriodWrongCountThenWord.
    public static final Comparator<PlanWord> selectStateThenWrongCountThenWord = new Comparator<PlanWord>() {
        @Override
        public int compare(PlanWord o1, PlanWord o2) {
            int s1 = o1.getSelectState() == null ? 0 : o1.getSelectState();
            int s2 = o2.getSelectState() == null ? 0 : o2.getSelectState();
            int c = Integer.compare(s1, s2);
            return c != 0 ? c : currentPeriodWrongCountThenWord.compare(o1, o2);
        }
    };

    // The added-time orders: a word carries only its create time, so all of them order by it.
    public static final Comparator<PlanWord> ADDED_TIME_ASC = ADD_TIME_ASC;

    public static final Comparator<PlanWord> ADDED_TIME_DESC = ADD_TIME_DESC;

    public static final Comparator<PlanWord> WRONG_ADDED_TIME_ASC = ADD_TIME_ASC;

    public static final Comparator<PlanWord> WRONG_ADDED_TIME_DESC = ADD_TIME_DESC;

    public static final Comparator<PlanWord> RIGHT_ADDED_TIME_ASC = ADD_TIME_ASC;

    public static final Comparator<PlanWord> RIGHT_ADDED_TIME_DESC = ADD_TIME_DESC;

    public static final Comparator<PlanWord> ADDED_TIME_CONTINUOUS_ASC = ADD_TIME_ASC;

    public static final Comparator<PlanWord> ADDED_TIME_CONTINUOUS = ADD_TIME_DESC;

    // Earliest learnt (last update) first.
    public static final Comparator<PlanWord> LEARNT_ASC = updateTimeAscending;

    public static final Comparator<PlanWord> LEARNT_DESC = Collections.reverseOrder(updateTimeAscending);
}
