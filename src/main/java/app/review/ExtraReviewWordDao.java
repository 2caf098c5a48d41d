/*
 * Room DAO for extra_review_word: inherited BaseDao writes, plus reading every stored word and
 * deleting all rows.
 */
package app.review;

import app.base.BaseDao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * 额外需要学习的数据
 */
@Dao
public interface ExtraReviewWordDao extends BaseDao<ExtraReviewWord> {
    @Query("select word from extra_review_word")
    List<String> getAllWordStrings();

    @Query("DELETE FROM extra_review_word")
    void clear();

}
