/*
 * Supplies ready-made Comparator instances, held in public static fields, for sorting word
 * records. They sort by name, list order, collect, create or update time, proficiency score, wrong
 * count, star count, next review time, select state and word-book rank. Most numeric comparators
 * return only -1, 0 or 1 through nested ternaries, while the name-based ones return the raw
 * String.compareTo result. Descending variants get their reversed order by reading o2's value into
 * the first slot rather than negating a result. Several Word comparators branch on the runtime
 * subtype with instanceof, and pairs that match no branch return 0, so a stable sort keeps their
 * input order.
 */
package com.zenritec.recite.utils;

import app.wordbook.WordBookOverview;
import com.zenritec.recite.db.learn.LearningWord;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.ResultWord;
import com.zenritec.recite.db.learn.collect.CollectDetailBean;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.question.Question;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.resource.ResourceWord;

import java.util.Comparator;

/** 单词的排序 */
public class ComparatorUtils {

    /**
     * 按单词升序排列(忽略大小写)
     */
    public static Comparator<Word> WordNameAscending = new Comparator<Word>() {
        @Override
        public int compare(Word o1, Word o2) {
            // Both names are upper-cased with the default locale before String.compareTo, so case
            // is ignored. For "apple" vs "Banana" this compares "APPLE" with "BANANA" and apple
            // sorts first, whereas a plain compareTo would put "Banana" first because 'B' is below
            // 'a'.
            return o1.getWord().toUpperCase().compareTo(o2.getWord().toUpperCase());
        }
    };

    /**
     * 英文按照单词倒序排列
     */
    public static Comparator<Word> WordNameDescending = new Comparator<Word>() {
        @Override
        public int compare(Word o1, Word o2) {
            // Operands are swapped rather than the result negated, so o2's upper-cased name leads
            // and "Banana" now sorts before "apple".
            return o2.getWord().toUpperCase().compareTo(o1.getWord().toUpperCase());
        }
    };

    /**
     * Orders by the int from getOrder, smallest first, and yields only -1, 0 or 1 from the
     * three-way ternary.
     */
    public static Comparator<Word> WordOrderAscending = new Comparator<Word>() {
        @Override
        public int compare(Word o1, Word o2) {
            int o1Order = o1.getOrder();
            int o2Order = o2.getOrder();
            return (o1Order < o2Order) ? -1 : ((o1Order == o2Order) ? 0 : 1);
        }
    };

    /**
     * 收藏单词时间倒序，时间晚的在前
     */
    public static Comparator<Word> CollectWordTimeAscending = new Comparator<Word>() {
        @Override
        public int compare(Word o1, Word o2) {
            // The CollectDetailBean case is tested before the BaseWord case so that collected words are
            // ordered by create time rather than collect time. Operands are swapped, so later
            // times come first.
            if (o1 instanceof CollectDetailBean && o2 instanceof CollectDetailBean) {
                long collect1 = ((BaseWord)o2).getCreate_time();
                long collect2 = ((BaseWord)o1).getCreate_time();

                return (collect1 < collect2) ? -1 : ((collect1 == collect2) ? 0 : 1);
            } else if ((o1 instanceof BaseWord) && (o2 instanceof BaseWord)) {
                long collect1 = ((BaseWord)o2).getCollect_time();
                long collect2 = ((BaseWord)o1).getCollect_time();

                return (collect1 < collect2) ? -1 : ((collect1 == collect2) ? 0 : 1);
            } else if ((o1 instanceof LifeWord) && (o2 instanceof LifeWord)) {
                // LifeWord pairs are ordered by add time, later first. Any other pairing, such as
                // a BaseWord with a LifeWord, reaches the final branch and returns 0.
                long collect1 = ((LifeWord)o2).getAddTime();
                long collect2 = ((LifeWord)o1).getAddTime();

                return (collect1 < collect2) ? -1 : ((collect1 == collect2) ? 0 : 1);
            } else {
                return 0;
            }
        }
    };

    /**
     * 更新时间正序
     */
    public static Comparator<Word> UpdateTimeAscending = new Comparator<Word>() {
        @Override
        public int compare(Word o1, Word o2) {
            // BaseWord is tested before LifeWord. A BaseWord paired with a LifeWord matches
            // neither, falls into the Word branch and is ordered by Anki create time.
            if ((o1 instanceof BaseWord) && (o2 instanceof BaseWord)) {
                long update_time_1 = ((BaseWord)o1).getUpdate_time();
                long update_time_2 = ((BaseWord)o2).getUpdate_time();
                return (update_time_1 < update_time_2) ? -1 : ((update_time_1 == update_time_2) ? 0 : 1);
            } else if ((o1 instanceof LifeWord) && (o2 instanceof LifeWord)) {
                long update_time_1 = ((LifeWord)o1).getUpdateTime();
                long update_time_2 = ((LifeWord)o2).getUpdateTime();
                return (update_time_1 < update_time_2) ? -1 : ((update_time_1 == update_time_2) ? 0 : 1);
            } else if ((o1 instanceof Word) && (o2 instanceof Word)){
                // Both words must carry Anki data for the create-time ordering, earliest first, to
                // apply.
                if (o1.getAnkiData() != null && o2.getAnkiData() != null) {
                    long next_know_time_1 = o1.getAnkiData().getCreate_time();
                    long next_know_time_2 = o2.getAnkiData().getCreate_time();
                    return (next_know_time_1 < next_know_time_2) ? -1 : ((next_know_time_1 == next_know_time_2) ? 0 : 1);
                } else {
                    // o2 passed the instanceof test, so it is non-null here. Both values are
                    // therefore 1 and the pair returns 0, leaving words without Anki data tied.
                    int update_time_1 = 1;
                    int update_time_2 = (o2 != null) ? 1 : 0;
                    return (update_time_1 < update_time_2) ? -1 : ((update_time_1 == update_time_2) ? 0 : 1);
                }
            } else {
                // Reached only when an operand is null, since instanceof Word is false for null.
                // The pair is then treated as equal.
                return 0;
            }
        }
    };

    /**
     * 更新时间倒序
     */
    public static Comparator<Word> UpdateTimeDescending = new Comparator<Word>() {
        @Override
        public int compare(Word o1, Word o2) {
            // LifeWord is tested before BaseWord, the reverse of UpdateTimeAscending, and every
            // branch swaps operands so the latest update time comes first.
            if ((o1 instanceof LifeWord) && (o2 instanceof LifeWord)) {
                long update_time_1 = ((LifeWord)o2).getUpdateTime();
                long update_time_2 = ((LifeWord)o1).getUpdateTime();
                return (update_time_1 < update_time_2) ? -1 : ((update_time_1 == update_time_2) ? 0 : 1);
            } else if ((o1 instanceof BaseWord) && (o2 instanceof BaseWord)) {
                long update_time_1 = ((BaseWord)o2).getUpdate_time();
                long update_time_2 = ((BaseWord)o1).getUpdate_time();
                return (update_time_1 < update_time_2) ? -1 : ((update_time_1 == update_time_2) ? 0 : 1);
            } else if ((o1 instanceof Word) && (o2 instanceof Word)){
                // Mixed or other Word pairs with Anki data on both sides sort by Anki create time,
                // latest first.
                if (o1.getAnkiData() != null && o2.getAnkiData() != null) {
                    long next_know_time_1 = o2.getAnkiData().getCreate_time();
                    long next_know_time_2 = o1.getAnkiData().getCreate_time();
                    return (next_know_time_1 < next_know_time_2) ? -1 : ((next_know_time_1 == next_know_time_2) ? 0 : 1);
                } else {
                    // As in the ascending version, o2 is non-null here, so 1 is compared with 1
                    // and the result is 0.
                    int update_time_1 = (o2 != null) ? 1 : 0;
                    int update_time_2 = 1;
                    return (update_time_1 < update_time_2) ? -1 : ((update_time_1 == update_time_2) ? 0 : 1);
                }
            } else {
                return 0;
            }
        }
    };

    /**
     * 学习时间正序
     */
    public static Comparator<LifeWord> LearnRecordTimeAscending = new Comparator<LifeWord>() {
        @Override
        public int compare(LifeWord o1, LifeWord o2) {
            // The LifeWord update time serves as the learning time, earliest first. Equal times
            // return 0.
            long update_time_1 = o1.getUpdateTime();
            long update_time_2 = o2.getUpdateTime();
            return (update_time_1 < update_time_2) ? -1 : ((update_time_1 == update_time_2) ? 0 : 1);
        }
    };

    /**
     * 学习时间倒序
     */
    public static Comparator<LifeWord> LearnRecordTimeDescending = new Comparator<LifeWord>() {
        @Override
        public int compare(LifeWord o1, LifeWord o2) {
            long update_time_1 = o2.getUpdateTime();
            long update_time_2 = o1.getUpdateTime();
            return (update_time_1 < update_time_2) ? -1 : ((update_time_1 == update_time_2) ? 0 : 1);
        }
    };


    /**
     * 创建时间正序
     */
    public static Comparator<BaseWord> CreateTimeAscending = new Comparator<BaseWord>() {
        @Override
        public int compare(BaseWord o1, BaseWord o2) {
            // Raw create_time longs are compared. Equal times return 0, so a stable sort keeps
            // those words in their input order.
            long update_time_1 = o1.getCreate_time();
            long update_time_2 = o2.getCreate_time();
            return (update_time_1 < update_time_2) ? -1 : ((update_time_1 == update_time_2) ? 0 : 1);
        }
    };

    /**
     * 创建时间倒序
     */
    public static Comparator<BaseWord> CreateTimeDescending = new Comparator<BaseWord>() {
        @Override
        public int compare(BaseWord o1, BaseWord o2) {
            // o2's create time is read first, so the newest word comes first.
            long update_time_1 = o2.getCreate_time();
            long update_time_2 = o1.getCreate_time();
            return (update_time_1 < update_time_2) ? -1 : ((update_time_1 == update_time_2) ? 0 : 1);
        }
    };


    /**
     * 正确率正排序。
     */
    public static Comparator<BaseWord> AccuracyAscending = new Comparator<BaseWord>() {
        @Override
        public int compare(BaseWord o1, BaseWord o2) {
            // The score comes from WordUtils.getProficiencyScore and is recomputed for both words
            // on every comparison, not cached per word. Lowest score first.
            double accuracy1 = WordUtils.getProficiencyScore(o1);
            double accuracy2 = WordUtils.getProficiencyScore(o2);
            return (accuracy1 < accuracy2) ? -1 : ((accuracy1 == accuracy2) ? 0 : 1);
        }
    };

    /**
     * 正确率倒排序。
     */
    public static Comparator<BaseWord> AccuracyDescending = new Comparator<BaseWord>() {
        @Override
        public int compare(BaseWord o1, BaseWord o2) {
            // Scores are read in swapped order so the highest score comes first.
            double accuracy1 = WordUtils.getProficiencyScore(o2);
            double accuracy2 = WordUtils.getProficiencyScore(o1);
            return (accuracy1 < accuracy2) ? -1 : ((accuracy1 == accuracy2) ? 0 : 1);
        }
    };

    /**
     * 错误次数正排序。
     */
    public static Comparator<BaseWord> WrongCountAscending = new Comparator<BaseWord>() {
        @Override
        public int compare(BaseWord o1, BaseWord o2) {
            // Fewest wrong answers first.
            int count1 = o1.getWrong_count();
            int count2 = o2.getWrong_count();
            return (count1 < count2) ? -1 : ((count1 == count2) ? 0 : 1);
        }
    };

    /**
     * 错误次数倒排序。
     */
    public static Comparator<BaseWord> WrongCountDescending = new Comparator<BaseWord>() {
        @Override
        public int compare(BaseWord o1, BaseWord o2) {
            // Swapped reads put the word with the most wrong answers first.
            int count1 = o2.getWrong_count();
            int count2 = o1.getWrong_count();
            return (count1 < count2) ? -1 : ((count1 == count2) ? 0 : 1);
        }
    };

    /**
     * 复习时间正排序
     */
    public static Comparator<BaseWord> NextReviewTimeAscending = new Comparator<BaseWord>() {
        @Override
        public int compare(BaseWord o1, BaseWord o2) {
            // A null word, or one without Anki data, keeps 0, the same value as a word whose next
            // review time is 0.
            long t1 = 0;
            if (o1 != null && o1.getAnkiData() != null) {
                t1 = o1.getAnkiData().getNextReviewTime_know();
            }

            long t2 = 0;
            if (o2 != null && o2.getAnkiData() != null) {
                t2 = o2.getAnkiData().getNextReviewTime_know();
            }

            // Every zero time, including the default for missing data, becomes Long.MAX_VALUE so
            // those words sort after every nonzero one. For example, times 500, 0 and 300 order as
            // 300, 500, 0.
            if (t1 == 0) {
                t1 = Long.MAX_VALUE;
            }

            if (t2 == 0) {
                t2 = Long.MAX_VALUE;
            }
            return (t1 < t2) ? -1 : ((t1 == t2) ? 0 : 1);
        }
    };

    /**
     * 复习时间倒排序
     */
    public static Comparator<BaseWord> NextReviewTimeDescending = new Comparator<BaseWord>() {
        @Override
        public int compare(BaseWord o1, BaseWord o2) {
            // Zeros stay 0 here. Because t2 and t1 are swapped in the final test, the largest time
            // leads and zero-time words still land last: 500, 0 and 300 order as 500, 300, 0.
            long t1 = 0;
            if (o1 != null && o1.getAnkiData() != null) {
                t1 = o1.getAnkiData().getNextReviewTime_know();
            }

            long t2 = 0;
            if (o2 != null && o2.getAnkiData() != null) {
                t2 = o2.getAnkiData().getNextReviewTime_know();
            }
            return (t2 < t1) ? -1 : ((t2 == t1) ? 0 : 1);
        }
    };

    /**
     * Initialised with the same comparator object as WrongCountDescending, so both fields sort
     * identically.
     */
    public static Comparator<BaseWord> WrongCountDescendingAlias = WrongCountDescending;

    /**
     * 星星数正排序，星星数越少越向前
     */
    public static Comparator<BaseWord> StarCountAscending = new Comparator<BaseWord>() {
        @Override
        public int compare(BaseWord o1, BaseWord o2) {
            // Compares getStarCount values as ints, with equal counts tying at 0.
            int count1 = o1.getStarCount();
            int count2 = o2.getStarCount();
            return (count1 < count2) ? -1 : ((count1 == count2) ? 0 : 1);
        }
    };

    /**
     * 星星数倒排序, 星星数越多, 越向前排序
     */
    public static Comparator<BaseWord> StarCountDescending = new Comparator<BaseWord>() {
        @Override
        public int compare(BaseWord o1, BaseWord o2) {
            int count1 = o2.getStarCount();
            int count2 = o1.getStarCount();
            return (count1 < count2) ? -1 : ((count1 == count2) ? 0 : 1);
        }
    };

    /**
     * 认知熟练度
     */
    public static Comparator<Word> KnowProficiencyAscending = new Comparator<Word>(){
        @Override
        public int compare(Word o1, Word o2) {
            // The flag path is taken when either word is mastered or know-mastered, or lacks Anki
            // data. The score path below dereferences getAnkiData on both words, so it is reached
            // only when both have it.
            if (o1.isMaster() || o2.isMaster() || o1.isKnowMaster() || o2.isKnowMaster() || o1.getAnkiData() == null || o2.getAnkiData() == null) {
                // Mastered words count 1 and sort after unmastered ones, and the know-master flags
                // decide only if neither is mastered. For example, o1 know-mastered against a
                // plain o2 gives 1 vs 0, so o1 goes after o2. If no flag is set but one word lacks
                // Anki data, the counts are 0 and 0 and the pair ties.
                int count1 = o1.isMaster() ? 1 : 0;
                int count2 = o2.isMaster() ? 1 : 0;

                if (count1 == 0 && count2 == 0) {
                    count1 = o1.isKnowMaster() ? 1 : 0;
                    count2 = o2.isKnowMaster() ? 1 : 0;
                }

                return (count1 < count2) ? -1 : ((count1 == count2) ? 0 : 1);
            }

            //认知熟练度
            double a = o1.getAnkiData().getProficiencyScore_know();
            double b = o2.getAnkiData().getProficiencyScore_know();

            // Here both words have Anki data and no mastery flags, so the know scores order them
            // lowest first.
            return (a < b) ? -1 : ((a == b) ? 0 : 1);
        }
    };

    public static Comparator<Word> KnowProficiencyDescending = new Comparator<Word>(){
        @Override
        public int compare(Word o1, Word o2) {
            if (o1.isMaster() || o2.isMaster() || o1.isKnowMaster() || o2.isKnowMaster() || o1.getAnkiData() == null || o2.getAnkiData() == null) {
                // Operands are swapped, so mastered words come first, then know-mastered ones,
                // then higher know scores.
                int count1 = o2.isMaster() ? 1 : 0;
                int count2 = o1.isMaster() ? 1 : 0;

                if (count1 == 0 && count2 == 0) {
                    count1 = o2.isKnowMaster() ? 1 : 0;
                    count2 = o1.isKnowMaster() ? 1 : 0;
                }
                return (count1 < count2) ? -1 : ((count1 == count2) ? 0 : 1);
            }

            //认知熟练度
            double a = o2.getAnkiData().getProficiencyScore_know();
            double b = o1.getAnkiData().getProficiencyScore_know();
            return (a < b) ? -1 : ((a == b) ? 0 : 1);
        }
    };

    /**
     * 听音熟练度正序
     */
    public static Comparator<Word> ListenProficiencyAscending = new Comparator<Word>(){
        @Override
        public int compare(Word o1, Word o2) {
            // Only isMaster is checked, unlike the know comparators, so know mastery does not
            // affect this order. An unmastered pair where one word lacks Anki data ties at 0.
            if (o1.isMaster() || o2.isMaster() || o1.getAnkiData() == null || o2.getAnkiData() == null) {
                int count1 = o1.isMaster() ? 1 : 0;
                int count2 = o2.isMaster() ? 1 : 0;
                return (count1 < count2) ? -1 : ((count1 == count2) ? 0 : 1);
            }
            //听音熟练度
            double a = o1.getAnkiData().getProficiencyScore_listen();
            double b = o2.getAnkiData().getProficiencyScore_listen();
            return (a < b) ? -1 : ((a == b) ? 0 : 1);
        }
    };

    /**
     * 听音熟练度倒序
     */
    public static Comparator<Word> ListenProficiencyDescending = new Comparator<Word>(){
        @Override
        public int compare(Word o1, Word o2) {
            if (o1.isMaster() || o2.isMaster() || o1.getAnkiData() == null || o2.getAnkiData() == null) {
                // Swapped reads put mastered words first, and the highest listening score leads
                // among the rest.
                int count1 = o2.isMaster() ? 1 : 0;
                int count2 = o1.isMaster() ? 1 : 0;
                return (count1 < count2) ? -1 : ((count1 == count2) ? 0 : 1);
            }

            //听音熟练度
            double a = o2.getAnkiData().getProficiencyScore_listen();
            double b = o1.getAnkiData().getProficiencyScore_listen();
            return (a < b) ? -1 : ((a == b) ? 0 : 1);
        }
    };

    /**
     * 口语熟练度正序
     */
    public static Comparator<Word> SpeechProficiencyAscending = new Comparator<Word>(){
        @Override
        public int compare(Word o1, Word o2) {
            // Same structure as the listening comparator, but it reads the speech score: mastered
            // words go last and lower scores come first.
            if (o1.isMaster() || o2.isMaster() || o1.getAnkiData() == null || o2.getAnkiData() == null) {
                int count1 = o1.isMaster() ? 1 : 0;
                int count2 = o2.isMaster() ? 1 : 0;
                return (count1 < count2) ? -1 : ((count1 == count2) ? 0 : 1);
            }

            //口语熟练度
            double a = o1.getAnkiData().getProficiencyScore_speech();
            double b = o2.getAnkiData().getProficiencyScore_speech();
            return (a < b) ? -1 : ((a == b) ? 0 : 1);
        }
    };

    /**
     * 口语熟练度倒序
     */
    public static Comparator<Word> SpeechProficiencyDescending = new Comparator<Word>(){
        @Override
        public int compare(Word o1, Word o2) {
            if (o1.isMaster() || o2.isMaster() || o1.getAnkiData() == null || o2.getAnkiData() == null) {
                // Mastered words come first, then the highest speech score.
                int count1 = o2.isMaster() ? 1 : 0;
                int count2 = o1.isMaster() ? 1 : 0;
                return (count1 < count2) ? -1 : ((count1 == count2) ? 0 : 1);
            }

            //口语熟练度
            double a = o2.getAnkiData().getProficiencyScore_speech();
            double b = o1.getAnkiData().getProficiencyScore_speech();
            return (a < b) ? -1 : ((a == b) ? 0 : 1);
        }
    };

    /**
     * 按释义熟悉度排序: 两者都不为-1时升序, 否则降序
     */
    public static Comparator<ResourceWord> DKnowOrder = new Comparator<ResourceWord>() {
        @Override
        public int compare(ResourceWord o1, ResourceWord o2) {
            // getAnkiData is dereferenced without a check, so each ResourceWord must carry Anki
            // data or a NullPointerException is thrown.
            double d1 = o1.getAnkiData().getD_know();
            double d2 = o2.getAnkiData().getD_know();
            // When neither value is -1, lower values come first, so 0.2 sorts before 0.7.
            if (d1 != -1 && d2 != -1) {
                return (d1 < d2) ? -1 : ((d1 == d2) ? 0 : 1);
            } else {
                // If either value is -1 the test is inverted. With d1 = -1 and d2 = 0.4 the result
                // is 1, so the -1 word moves after the other one, and two -1 values tie.
                return (d1 < d2) ? 1 : ((d1 == d2) ? 0 : -1);
            }
        }
    };

    /**
     * 当前周期答错排到前面
     */
    public static Comparator<LearningWord> CurrentPeriodWrongOrder = new Comparator<LearningWord>() {
        @Override
        public int compare(LearningWord o1, LearningWord o2) {
            // A higher current-period wrong count comes first. Ties fall back to the same
            // upper-cased word comparison as WordNameAscending.
            if (o1.getCurrent_period_wrong_count() > o2.getCurrent_period_wrong_count()) {
                return -1;
            }
            else if (o1.getCurrent_period_wrong_count() < o2.getCurrent_period_wrong_count()) {
                return 1;
            }
            return o1.getWord().toUpperCase().compareTo(o2.getWord().toUpperCase());
        }
    };

    /**
     *  按选择状态排序, 状态相同时错误次数多的在前, 再按单词排序
     */
    public static Comparator<ResultWord> SelectStateOrder = new Comparator<ResultWord>() {
        @Override
        public int compare(ResultWord o1, ResultWord o2) {
            // A null select state is treated as 0.
            int state1 = o1.getSelectState() == null ? 0:o1.getSelectState();
            int state2 = o2.getSelectState() == null ? 0:o2.getSelectState();
            int rank1 = 0, rank2 = 0;
            // States 2, 7 and 4 map to ranks 0, 1 and 2. Any other state, including the 0 from
            // null, keeps rank 0 and ties with state 2.
            switch (state1) {
                case 2:
                    rank1 = 0;
                    break;
                case 7:
                    rank1 = 1;
                    break;
                case 4:
                    rank1 = 2; break;
            }
            switch (state2) {
                case 2:
                    rank2 = 0;
                    break;
                case 7:
                    rank2 = 1;
                    break;
                case 4:
                    rank2 = 2;
                    break;
            }

            // Higher rank comes first, so state 4 precedes 7, which precedes 2 and every unlisted
            // state.
            if (rank1 > rank2) {
                return -1;
            }
            else if (rank1 < rank2) {
                return 1;
            }
            // Within a rank, more wrong answers come first, then upper-cased word names in
            // alphabetical order.
            if (o1.getWrong_count() > o2.getWrong_count()) {
                return -1;
            }
            else if (o1.getWrong_count() < o2.getWrong_count()) {
                return 1;
            }
            return o1.getWord().toUpperCase().compareTo(o2.getWord().toUpperCase());
        }
    };

    /**
     * 先按rank升序, 再按level升序, 最后按headword排序
     */
    public static Comparator<WordBookOverview> CedictWordOrder = new Comparator<WordBookOverview>() {
        @Override
        public int compare(WordBookOverview o1, WordBookOverview o2) {
            // Lower rank comes first, then lower level. The final headword step uses plain
            // compareTo, without the upper-casing applied to word names above.
            int rank1 = o1.getRank();
            int rank2 = o2.getRank();
            if (rank1 > rank2) {
                return 1;
            }
            else if (rank1 < rank2) {
                return -1;
            }
            int level1 = o1.getLevel();
            int level2 = o2.getLevel();

            if (level1 > level2) {
                return 1;
            }
            else if (level1 < level2) {
                return -1;
            }
            return o1.getHeadword().compareTo(o2.getHeadword());
        }
    };

    /**
     * Orders questions by their mBaseWord's update time, earliest first, using only the sign of
     * the difference. Both questions must have a non-null mBaseWord.
     */
    public static Comparator<Question> BaseWordUpdateTimeOrder = new Comparator<Question>() {
        @Override
        public int compare(Question o1, Question o2) {
            long d = o1.mBaseWord.getUpdate_time() - o2.mBaseWord.getUpdate_time();
            if (d < 0) {
                return -1;
            }
            else if (d == 0) {
                return 0;
            }
            return 1;
        }
    };

}
