/*
 * Room data access over the reviewing_word table, with joins to anki_data and extra_review_word.
 * Every query reads learn_state as a bit set. Rows with the 4096 bit set form the flagged group.
 * Rows at or above 1048576 form a separate group, which the "active" queries (values below
 * 1048576) leave out. Counts and lists narrow these groups by on_time, by anki_data's
 * next_review_time_know against a caller-supplied time, or by a pair of owner ids matched with
 * belong_type 1 and 3. Room generates the implementation from the annotations, so each method runs
 * the SQL shown.
 */
package app.review;

import androidx.room.Dao;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.base.BaseDao;

import java.util.List;

/**
 * 复习词表 Dao
 */
@Dao
public interface ReviewingWordDao extends BaseDao<ReviewingWord> {
    /**
     * Room matches each entity to its row by primary key, and rows with no match are left
     * unchanged; REPLACE settles a constraint clash by replacing the clashing row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateWords(List<ReviewingWord> words);

    /**
     * Overwrites the whole learn_state value, so flag bits are lost: a row at 4101 (4096 + 5) set
     * to 2 ends at 2, with the 4096 bit gone; use addLearnStateFlags or clearLearnStateFlags to
     * change single bits.
     */
    @Query("UPDATE reviewing_word SET learn_state = :learnState WHERE word = :word")
    void updateLearnState(String word, int learnState);

    @Query("UPDATE reviewing_word SET question_done_state = :questionState WHERE word = :word")
    void updateQuestionState(String word, int questionState);

    @Query("select * from reviewing_word where word  in (:list) ")
    List<ReviewingWord> getWordsByList(List<String> list);

    /**
     * Tests bit 12 alone, whatever the other bits hold: 4101 matches, 4095 does not.
     */
    @Query("select * from reviewing_word where (learn_state & 4096) = 4096")
    List<ReviewingWord> getFlaggedRows();

    /**
     * True for any value with bit 20 or a higher bit set, so 1048576 and 1052672 (1048576 + 4096)
     * both match.
     */
    @Query("select * from reviewing_word where  learn_state >= 1048576")
    List<ReviewingWord> getLearnedWords();

    /**
     * Complement of countLearned: each row whose word and learn_state are non-null is counted by
     * exactly one of the two.
     */
    @Query("SELECT COUNT(word) FROM reviewing_word where learn_state < 1048576")
    int countActive();

    /**
     * Counts any positive on_time, while getOnTimeWords returns only rows whose on_time equals 1,
     * so the two can differ for values above 1.
     */
    @Query("SELECT COUNT(word) FROM reviewing_word where on_time > 0")
    int countOnTime();

    @Query("SELECT COUNT(word) FROM reviewing_word  where  learn_state >= 1048576")
    int countLearned();

    /**
     * A row at 4101 is excluded by the flag test; a row at 5 is counted.
     */
    @Query("SELECT COUNT(word) FROM reviewing_word where learn_state < 1048576 and (learn_state &4096) =0")
    int countNewUnflagged();

    /**
     * The inner join keeps only words also present in extra_review_word, and each matching
     * extra_review_word row adds one to the count.
     */
    @Query("SELECT COUNT(reviewing_word.word) FROM reviewing_word inner join extra_review_word on reviewing_word.word = extra_review_word.word  where (learn_state &4096) = 4096 and  learn_state >= 1048576")
    int countExtraFlaggedWords();

    /**
     * Same join as countExtraFlaggedWords, but counts the group below 1048576 whether or not the
     * flag is set.
     */
    @Query("SELECT COUNT(reviewing_word.word) FROM reviewing_word inner join extra_review_word on reviewing_word.word = extra_review_word.word  where  learn_state < 1048576")
    int countExtraActiveWords();

    @Query("SELECT COUNT(word) FROM reviewing_word where (learn_state &4096) = 4096 and  learn_state >= 1048576")
    int countFlaggedWords();

    @Query("DELETE FROM reviewing_word")
    void deleteAll();

    /**
     * Room expands the list into one bind parameter per element.
     */
    @Query("DELETE FROM reviewing_word where word in (:wordList)")
    void deleteWordsIn(List<String> wordList);

    @Query("select word from reviewing_word")
    List<String> getAll();

    @Query("select word from reviewing_word where word  in (:list) ")
    List<String> getWordsIn(List<String> list);

    @Query("select word from reviewing_word where on_time = 1")
    List<String> getOnTimeWords();

    /**
     * Same condition as getActiveWordsIn: both return full rows only for listed words below
     * 1048576, and listed words missing from the table are simply absent from the result.
     */
    @Query("select * from reviewing_word where word  in (:list) and  learn_state < 1048576")
    List<ReviewingWord> getNotLearnedWordsIn(List<String> list);

    @Query("select * from reviewing_word where word  in (:list) and learn_state < 1048576")
    List<ReviewingWord> getActiveWordsIn(List<String> list);

    /**
     * Bitwise OR sets the given bits and keeps the rest: 5 with learnState 4096 becomes 4101, and
     * a bit that is already set stays set.
     */
    @Query("UPDATE reviewing_word SET learn_state = (learn_state | :learnState) WHERE word in (:wordList)")
    void addLearnStateFlags(List<String> wordList, int learnState);

    // 清除指定单词的 4096 标记位
    @Query("UPDATE reviewing_word SET learn_state = (learn_state &-4097) where word IN (:words)")
    void clearFlagInWords(List<String> words);

    // 清除所有单词的 4096 标记位
    @Query("UPDATE reviewing_word SET learn_state = (learn_state &-4097)")
    void clearAllFlags();

    /**
     * Deletes nothing and raises no error when no row has that word.
     */
    @Query("DELETE FROM reviewing_word WHERE word = :word")
    void deleteByWord(String word);

    @Query("SELECT MAX(update_time) FROM reviewing_word  LIMIT 1")
    long getLatestUpdateTime();

    /**
     * Both belong_id and belong_type must match, unlike the two-pair filters that follow.
     */
    @Query("DELETE FROM reviewing_word where belong_id=:belongId and belong_type=:belongType")
    void deleteByBelong(String belongId, int belongType);

    /**
     * A row counts when it matches either pair: bookBelongId with belong_type 1, or
     * collectBelongId with belong_type 3; a bookBelongId row of type 3 is not counted.
     */
    @Query("SELECT COUNT(word) FROM reviewing_word  where ((belong_id =:bookBelongId  and belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))")
    int countByBelong(String bookBelongId, String collectBelongId);

    /**
     * Unlike countByBelong, counts only rows with a matching anki_data word, and count(*) counts
     * one per joined pair, so a word with two anki_data rows counts twice.
     */
    @Query("SELECT count(*) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3)) ")
    int countAnkiJoinByBelong(String bookBelongId, String collectBelongId);

    /**
     * A row below 1048576 counts if any of three tests holds: next_review_time_know at or after
     * validTime, the 4096 bit set, or a positive on_time. For example, a flagged row with an
     * earlier review time still counts.
     */
    @Query("SELECT count(reviewing_word.word) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))  and learn_state < 1048576 and (anki_data.next_review_time_know >= :validTime  or learn_state & 4096 = 4096 or on_time > 0)")
    int countDueByBelong(String bookBelongId, String collectBelongId, long validTime);

    /**
     * Same three-way test as countDueByBelong, without the owner filter.
     */
    @Query("SELECT count(reviewing_word.word) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE  learn_state < 1048576 and (anki_data.next_review_time_know >= :validTime or learn_state & 4096 = 4096 or on_time > 0)")
    int countDueOrFlagged(long validTime);

    /**
     * The join drops words that have no anki_data row.
     */
    @Query("SELECT count(reviewing_word.word) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE  learn_state >= 1048576 and on_time = 0")
    int countLearnedNotOnTime();

    /**
     * Uses a single owner pair, as deleteByBelong does.
     */
    @Query("SELECT COUNT(word) FROM reviewing_word where (learn_state &4096) = 4096 and  belong_id =:belongId and belong_type = :belongType")
    int countFlaggedByBelongAndType(String belongId, int belongType);

    @Query("SELECT COUNT(word) FROM reviewing_word  where ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  reviewing_word.belong_type = 3)) and learn_state < 1048576")
    int countActiveByBelong(String bookBelongId, String collectBelongId);

    /**
     * Unlike countDueByBelong, neither the flag nor on_time makes a row count; only the review
     * time does.
     */
    @Query("SELECT count(reviewing_word.word) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))  and learn_state < 1048576 and anki_data.next_review_time_know >= :validTime ")
    int countDueActiveByBelong(String bookBelongId, String collectBelongId, long validTime);

    /**
     * Half-open range: with validTime 100 and todayEndTime 200, times 100 and 199 count, but 200
     * does not.
     */
    @Query("SELECT count(reviewing_word.word) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))  and learn_state < 1048576 and anki_data.next_review_time_know >= :validTime and anki_data.next_review_time_know < :todayEndTime ")
    int countDueToday(String bookBelongId, String collectBelongId, long validTime, long todayEndTime);

    @Query("SELECT COUNT(word) FROM reviewing_word  where ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  reviewing_word.belong_type = 3)) and on_time > 0")
    int countOnTimeByBelong(String bookBelongId, String collectBelongId);

    @Query("SELECT COUNT(word) FROM reviewing_word  where ((belong_id =:bookBelongId  and belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))  and  learn_state >= 1048576")
    int countLearnedByBelong(String bookBelongId, String collectBelongId);

    /**
     * A learned row counts only if the 4096 bit is also set: 1052672 counts, 1048576 does not.
     */
    @Query("SELECT COUNT(word) FROM reviewing_word  where ((belong_id =:bookBelongId  and belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3)) and (learn_state & 4096) = 4096 and  learn_state >= 1048576")
    int countFlaggedLearnedByBelong(String bookBelongId, String collectBelongId);

    @Query("SELECT * FROM reviewing_word  where ((belong_id =:bookBelongId  and belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3)) and (learn_state & 4096) = 4096 and  learn_state >= 1048576")
    List<ReviewingWord> getFlaggedLearnedWords(String bookBelongId, String collectBelongId);

    /**
     * Same as countDueActiveByBelong, without the owner filter.
     */
    @Query("SELECT count(reviewing_word.word) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE  learn_state < 1048576 and anki_data.next_review_time_know >= :validTime ")
    int countDueActive(long validTime);

    /**
     * Same half-open range as countDueToday, across all owners.
     */
    @Query("SELECT count(reviewing_word.word) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE  learn_state < 1048576 and anki_data.next_review_time_know >= :validTime and anki_data.next_review_time_know < :todayEndTime ")
    int countDueTodayActive(long validTime, long todayEndTime);

    /**
     * Overwrites the stored count with the given value rather than adding to it.
     */
    @Query("update reviewing_word set wrong_count=:count where word = :word")
    void updateWrongCount(String word, int count);

    /**
     * COUNT(word) skips rows whose word is null, so this can be lower than the raw row count.
     */
    @Query("SELECT COUNT(word) FROM reviewing_word ")
    int countAllRows();

    @Query("SELECT COUNT(word) FROM reviewing_word")
    int countAllWords();

    @Query("UPDATE reviewing_word SET update_time = :updateTime WHERE word = :word")
    void updateUpdateTime(String word, long updateTime);

    /**
     * Listed words at or above 1048576 survive the delete.
     */
    @Query("DELETE FROM reviewing_word WHERE learn_state < 1048576 and word IN (:words)")
    void deleteActiveWordsIn(List<String> words);

    /**
     * Needs a positive question_done_state and a learn_state below 1048576.
     */
    @Query("SELECT * FROM reviewing_word WHERE question_done_state > 0 AND learn_state < 1048576")
    List<ReviewingWord> getUnfinishedQuestions();

    /**
     * Row form of countExtraFlaggedWords, with the same join and filters.
     */
    @Query("SELECT * FROM reviewing_word inner join extra_review_word on reviewing_word.word = extra_review_word.word  where (learn_state &4096) = 4096 and  learn_state >= 1048576")
    List<ReviewingWord> getExtraFlaggedReviewWords();

    @Query("SELECT * FROM reviewing_word where (learn_state &4096) = 4096 and  learn_state >= 1048576")
    List<ReviewingWord> getPendingFlaggedWords();

    @Query("SELECT COUNT(reviewing_word.word) FROM reviewing_word inner join extra_review_word on reviewing_word.word = extra_review_word.word ")
    int countExtraReviewWords();

    /**
     * Room returns null when the table is empty; otherwise the row returned is arbitrary, since no
     * order is given.
     */
    @Query("SELECT * FROM reviewing_word limit 1")
    ReviewingWord getAnyWord();

    /**
     * ~ inverts the given bits before the AND, so only those bits are cleared: 4101 with
     * learnState 4096 becomes 5. Passing 4096 has the same effect as clearFlagInWords.
     */
    @Query("UPDATE reviewing_word SET learn_state = (learn_state & ~:learnState) WHERE word in (:wordList)")
    void clearLearnStateFlags(List<String> wordList, int learnState);

    /**
     * Fills the combined model type from app.review.model with columns from both tables; words
     * without an anki_data row are left out.
     */
    @Query("SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word")
    List<app.review.model.ReviewingWord> getAllWithAnki();

    // 获取已掌握且带 4096 标记的单词，排序后返回
    @Query("SELECT anki_data.*, reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE learn_state & 1048576 = 1048576 and learn_state & 4096=4096 order by  case when select_state is null then 0 else 1 end  desc,learn_state desc, memory asc, reviewing_word.id asc, word asc ")
    List<app.review.model.ReviewingWord> getFlaggedLearnedWithAnki();

    /**
     * The comma join, with both conditions in ON, requires the word to exist in both anki_data and
     * extra_review_word. The sort puts rows with a non-null select_state first, then higher
     * learn_state, lower memory, lower id, and finally word. The trailing id and word keys fix the
     * order, so LIMIT picks the same rows when the leading keys tie.
     */
    @Query("SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data,extra_review_word on reviewing_word.word = anki_data.word and reviewing_word.word=extra_review_word.word  WHERE learn_state < 1048576 order by case when select_state is null then 0 else 1 end  desc, learn_state desc, memory asc, reviewing_word.id asc, word asc  LIMIT :limit")
    List<app.review.model.ReviewingWord> getActiveExtraLimit(int limit);

    /**
     * Same join and order as getActiveExtraLimit, but with no learn_state filter.
     */
    @Query("SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data,extra_review_word on reviewing_word.word = anki_data.word and reviewing_word.word=extra_review_word.word   order by case when select_state is null then 0 else 1 end  desc, learn_state desc, memory asc, reviewing_word.id asc, word asc  LIMIT :limit")
    List<app.review.model.ReviewingWord> getExtraReviewWordsLimit(int limit);

    /**
     * Tests bit 20 with a mask rather than the >= comparison used elsewhere, so a value with only
     * a higher bit set is left out here.
     */
    @Query("SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))  and learn_state & 1048576 = 1048576 and learn_state & 4096 = 4096 order by case when select_state is null then 0 else 1 end  desc, learn_state desc, memory asc, reviewing_word.id asc, word asc")
    List<app.review.model.ReviewingWord> getFlaggedLearnedByBelong(String bookBelongId, String collectBelongId);

    /**
     * Pages with OFFSET over the fixed sort order: with limit 20, offset 40 returns the third
     * page, and the id and word tie-breakers stop pages from overlapping when sort keys tie.
     * Unlike countDueOrFlagged, the 4096 bit alone does not admit a row.
     */
    @Query("SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE learn_state < 1048576 and (anki_data.next_review_time_know >= :validTime or on_time > 0) order by  case when select_state is null then 0 else 1 end  desc,learn_state desc, memory asc, reviewing_word.id asc, word asc   LIMIT :limit offset :offset")
    List<app.review.model.ReviewingWord> getDueSortedPage(long validTime, int limit, int offset);

    /**
     * Owner-filtered form of getDueSortedPage, with the same sort and paging.
     */
    @Query("SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))  and (anki_data.next_review_time_know >= :validTime or on_time > 0) and learn_state < 1048576 order by case when select_state is null then 0 else 1 end  desc, learn_state desc, memory asc, reviewing_word.id asc, word asc  LIMIT :limit offset :offset")
    List<app.review.model.ReviewingWord> getPagedReviewWords(String bookBelongId, String collectBelongId, long validTime, int limit, int offset);

    /**
     * Returns rows with the latest next_review_time_know first, capped at limit rows.
     */
    @Query("SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE on_time = 0  and learn_state < 1048576 order by anki_data.next_review_time_know desc  LIMIT :limit")
    List<app.review.model.ReviewingWord> getNotOnTimeNewLimit(int limit);

    /**
     * Sorts by higher on_time first, breaking ties by later next_review_time_know.
     */
    @Query("SELECT anki_data.*, reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE  on_time > 0 order by on_time desc, anki_data.next_review_time_know desc")
    List<app.review.model.ReviewingWord> getOnTimeWithAnki();

    /**
     * Also returns rows at or above 1048576 whatever their review time, so the result mixes both
     * groups.
     */
    @Query("SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE  (anki_data.next_review_time_know >= :validTime or on_time > 0 or learn_state >= 1048576) order by on_time desc, anki_data.next_review_time_know desc")
    List<app.review.model.ReviewingWord> getDueOrOnTimeWithAnki(long validTime);

    /**
     * Owner-filtered form of getDueOrOnTimeWithAnki, with the same inclusion tests and order.
     */
    @Query("SELECT anki_data.*,reviewing_word.*  FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))  and (anki_data.next_review_time_know >= :validTime or on_time > 0 or learn_state >= 1048576) order by on_time desc, anki_data.next_review_time_know desc")
    List<app.review.model.ReviewingWord> getDueOrOnTime(String bookBelongId, String collectBelongId, long validTime);

    // 计数：按 bookBelongId/collectBelongId 统计 on_time 为 0 的已掌握词数
    @Query("SELECT count(reviewing_word.word) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))  and on_time = 0 and learn_state >= 1048576")
    int countNewOnTimeByBelong(String bookBelongId, String collectBelongId);

    // 按 bookBelongId/collectBelongId 取 on_time 为 0 的未掌握词
    @Query("SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))  and on_time = 0 and learn_state < 1048576 order by anki_data.next_review_time_know desc  LIMIT :limit")
    List<app.review.model.ReviewingWord> getOnTimeReviewWords(String bookBelongId, String collectBelongId, int limit);

    // 按 bookBelongId/collectBelongId 取已开启 onTime 的词
    @Query("SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =:bookBelongId  and  belong_type = 1) or (belong_id =:collectBelongId  and  belong_type = 3))  and on_time > 0 order by on_time desc, anki_data.next_review_time_know desc")
    List<app.review.model.ReviewingWord> getOnTimeReviewWordsOrdered(String bookBelongId, String collectBelongId);
}
