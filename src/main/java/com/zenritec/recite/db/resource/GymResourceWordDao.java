/*
 * Declares Room queries over gym_source_word, several of which join anki_data on the word column
 * to return GymAnkiWord rows carrying the know, listen and speak review fields. gym_ex_type works
 * as a bit mask. updateGymExState sets bits in it. getGymWord with a type and
 * getGymWordWithOutAnkiData pick words whose given bits are all clear, while getLearnWords picks
 * words whose given bits are all set.
 */
package com.zenritec.recite.db.resource;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenritec.recite.db.base.BaseDao;
import com.zenritec.recite.db.bean.GymAnkiWord;

import java.util.List;

@Dao
public interface GymResourceWordDao extends BaseDao<GymSourceWord>{

    @Query("SELECT word FROM gym_source_word")
    List<String> getAllword();

    @Query("SELECT * FROM gym_source_word")
    List<GymSourceWord> getAll();

    @Query("SELECT count(*) FROM gym_source_word")
    int count();

    /**
     * Removes every gym_source_word row; the anki_data rows joined by word are not touched.
     */
    @Query("DELETE FROM  gym_source_word")
    void clear();

    /**
     * Inner join, so a word without a matching anki_data row is left out of the result entirely.
     */
    @Query(
            "SELECT gym_source_word.*,anki_data.interval_days_know,anki_data.easy_factor_know,anki_data.last_review_time_know,"+
                    "anki_data.review_count_know,anki_data.memory_circle_count_know,anki_data.last_review_wrong_count_know,"+
                    "anki_data.next_review_time_know,anki_data.proficiency_score_know,anki_data.proficiency_count_know,"+
                    " anki_data.easy_factor_listen, anki_data.last_review_time_listen,anki_data.interval_days_listen,"+
                    "anki_data.last_review_wrong_count_listen,anki_data.next_review_time_listen,"+
                    "anki_data.review_count_listen,anki_data.proficiency_count_listen,"+
                    "anki_data.proficiency_score_listen,anki_data.easy_factor_speak,"+
                    "anki_data.interval_days_speak,anki_data.last_review_time_speak,anki_data.last_review_wrong_count_speak,"+
                    "anki_data.next_review_time_speak,anki_data.proficiency_count_speak,anki_data.proficiency_score_speak,"+
                    "anki_data.review_count_speak,anki_data.anki_create_time,anki_data.anki_update_time  FROM gym_source_word inner join " +
                    "anki_data on gym_source_word.word = anki_data.word  ")
    List<GymAnkiWord> getAllGymAnkiwords();

    /**
     * The left outer join keeps words with no anki_data row, and their anki columns come back
     * null; the is null test lets them through the filter, so only words whose interval_days_know
     * is known and above 100 are dropped. There is no ORDER BY, so which rows fill the limit
     * follows SQLite's scan order.
     */
    @Query(
            "SELECT gym_source_word.*,anki_data.interval_days_know,anki_data.easy_factor_know,anki_data.last_review_time_know,"+
                    "anki_data.review_count_know,anki_data.memory_circle_count_know,anki_data.last_review_wrong_count_know,"+
                    "anki_data.next_review_time_know,anki_data.proficiency_score_know,anki_data.proficiency_count_know,"+
                    " anki_data.easy_factor_listen, anki_data.last_review_time_listen,anki_data.interval_days_listen,"+
                    "anki_data.last_review_wrong_count_listen,anki_data.next_review_time_listen,"+
                    "anki_data.review_count_listen,anki_data.proficiency_count_listen,"+
                    "anki_data.proficiency_score_listen,anki_data.easy_factor_speak,"+
                    "anki_data.interval_days_speak,anki_data.last_review_time_speak,anki_data.last_review_wrong_count_speak,"+
                    "anki_data.next_review_time_speak,anki_data.proficiency_count_speak,anki_data.proficiency_score_speak,"+
                    "anki_data.review_count_speak,anki_data.anki_create_time,anki_data.anki_update_time  FROM gym_source_word left outer join " +
                    "anki_data on gym_source_word.word = anki_data.word  where ( anki_data.interval_days_know <= 100 or  interval_days_know is null) limit :limit")
    List<GymAnkiWord> getGymWord(long limit);

    /**
     * Adds a bit test to the same filter: a row passes only when gym_ex_type & type is 0. With
     * gym_ex_type 5 (bits 101), type 2 passes since 5 & 2 = 0, while type 4 is excluded since 5 &
     * 4 = 4.
     */
    @Query(
            "SELECT gym_source_word.*, anki_data.interval_days_know,anki_data.easy_factor_know,anki_data.last_review_time_know,"+
                    "anki_data.review_count_know,anki_data.memory_circle_count_know,anki_data.last_review_wrong_count_know,"+
                    "anki_data.next_review_time_know,anki_data.proficiency_score_know,anki_data.proficiency_count_know,"
            +" anki_data.easy_factor_listen, anki_data.last_review_time_listen,anki_data.interval_days_listen,"+
                    "anki_data.last_review_wrong_count_listen,anki_data.next_review_time_listen,"+
                    "anki_data.review_count_listen,anki_data.proficiency_count_listen,"+
                    "anki_data.proficiency_score_listen,anki_data.easy_factor_speak,"+
                    "anki_data.interval_days_speak,anki_data.last_review_time_speak,anki_data.last_review_wrong_count_speak,"+
                    "anki_data.next_review_time_speak,anki_data.proficiency_count_speak,anki_data.proficiency_score_speak,"+
                    "anki_data.review_count_speak,anki_data.anki_create_time,anki_data.anki_update_time  FROM gym_source_word left outer  join " +
                    "anki_data on gym_source_word.word= anki_data.word  where (gym_source_word.gym_ex_type & :type = 0 AND (anki_data.interval_days_know <= 100 or interval_days_know is null ))  limit :limit")
    List<GymAnkiWord> getGymWord(long limit,int type);

    /**
     * Requires every bit of type to be set and has no limit. With gym_ex_type 5, type 4 matches (5
     * & 4 = 4) and type 2 does not; a two-bit type 6 gives 5 & 6 = 4, which matches neither this
     * query nor the all-clear test of getGymWord.
     */
    @Query(
            "SELECT gym_source_word.*, anki_data.interval_days_know,anki_data.easy_factor_know,anki_data.last_review_time_know,"+
                    "anki_data.review_count_know,anki_data.memory_circle_count_know,anki_data.last_review_wrong_count_know,"+
                    "anki_data.next_review_time_know,anki_data.proficiency_score_know,anki_data.proficiency_count_know,"+  " anki_data.easy_factor_listen, anki_data.last_review_time_listen,anki_data.interval_days_listen,"+
                    "anki_data.last_review_wrong_count_listen,anki_data.next_review_time_listen,"+
                    "anki_data.review_count_listen,anki_data.proficiency_count_listen,"+
                    "anki_data.proficiency_score_listen,anki_data.easy_factor_speak,"+
                    "anki_data.interval_days_speak,anki_data.last_review_time_speak,anki_data.last_review_wrong_count_speak,"+
                    "anki_data.next_review_time_speak,anki_data.proficiency_count_speak,anki_data.proficiency_score_speak,"+
                    "anki_data.review_count_speak,anki_data.anki_create_time,anki_data.anki_update_time  FROM gym_source_word left outer  join " +
                    "anki_data on gym_source_word.word= anki_data.word  where (gym_source_word.gym_ex_type & :type = :type AND (anki_data.interval_days_know <= 100 or interval_days_know is null ))  ")
    List<GymAnkiWord> getLearnWords(int type);

    /**
     * Reads gym_source_word alone, without anki data, taking the first limit rows in scan order.
     */
    @Query(
            "SELECT gym_source_word.* FROM gym_source_word   limit :limit")
    List<GymSourceWord> getGymWordWithOutAnki(long limit);

    /**
     * ORs the flag into the existing mask, so earlier bits are kept and repeating the same flag
     * changes nothing; a word with no row updates nothing.
     */
    @Query("update gym_source_word set gym_ex_type = (gym_ex_type |:gym_ex_type) where word = :word")
    void updateGymExState(String word, int gym_ex_type);

    /**
     * Uses the same all-clear bit test as getGymWord(limit, type), but without the anki_data join
     * or the interval filter.
     */
    @Query(
            "SELECT gym_source_word.*  FROM gym_source_word  where gym_source_word.gym_ex_type & :type = 0  limit :limit")
    List<GymSourceWord> getGymWordWithOutAnkiData(long limit,int type);
}
