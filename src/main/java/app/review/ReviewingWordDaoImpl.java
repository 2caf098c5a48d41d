package app.review;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.convert.RoomTypeConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReviewingWordDaoImpl implements ReviewingWordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ReviewingWord> __insertionAdapterOfReviewingWord;

  public final EntityInsertionAdapter<ReviewingWord> __insertOrIgnoreAdapterOfReviewingWord;

  public final EntityDeletionOrUpdateAdapter<ReviewingWord> __deletionAdapterOfReviewingWord;

  public final EntityDeletionOrUpdateAdapter<ReviewingWord> __updateAdapterOfReviewingWord;

  // Each SharedSQLiteStatement holds one compiled query that Room reuses across calls rather than
  // preparing it again.
  public final SharedSQLiteStatement __preparedStmtOfClearLearnStateBit;

  public final SharedSQLiteStatement __preparedStmtOfUpdateQuestionDoneState;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByBelong;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLearnState;

  public final SharedSQLiteStatement __preparedStmtOfUpdateWrongCount;

  public ReviewingWordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReviewingWord = new EntityInsertionAdapter<ReviewingWord>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row that clashes on a unique key and writes the new one in
        // its place, so the old row's values are lost, not merged. Placeholder n is bound as index
        // n in bind(), so the 34 columns and their order must stay in step with it.
        return "INSERT OR REPLACE INTO `reviewing_word` (`memory`,`on_time`,`plan_id`,`create_time`,`update_time`,`collect_time`,`select_state`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewingWord value) {
        // Boxed getters are null-checked and bound as NULL when empty; the remaining values go
        // straight to bindLong.
        if (value.getMemory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMemory());
        }
        stmt.bindLong(2, value.getOnTime());
        if (value.getPlan_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlan_id());
        }
        stmt.bindLong(4, value.getCreate_time());
        stmt.bindLong(5, value.getUpdate_time());
        stmt.bindLong(6, value.getCollect_time());
        if (value.getSelectState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSelectState());
        }
        if (value.getBelong_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBelong_id());
        }
        stmt.bindLong(9, value.getBelong_type());
        stmt.bindLong(10, value.getWrong_count());
        stmt.bindLong(11, value.getCurrent_period_wrong_count());
        stmt.bindLong(12, value.getQuestionDoneState());
        stmt.bindLong(13, value.getLearnState());
        stmt.bindLong(14, value.getSpiralLearnState());
        stmt.bindLong(15, value.getSpiralReviewState());
        stmt.bindLong(16, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(17, value.getLearnLabel());
        stmt.bindLong(18, value.getReport_time());
        stmt.bindLong(19, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getAbilityMode());
        }
        stmt.bindLong(21, value.spiralLearnMark);
        stmt.bindLong(22, value.randomOrder);
        stmt.bindLong(23, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrigin_id());
        }
        stmt.bindLong(27, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPhonetic());
        }
        // resources, relation and meanings are stored as text produced by RoomTypeConverters. A
        // null result from the converter is stored as NULL.
        final String _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_1);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getDeleted());
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_2);
        }
        stmt.bindLong(33, value.getTagId());
        stmt.bindLong(34, value.getOrder());
      }
    };
    this.__insertOrIgnoreAdapterOfReviewingWord = new EntityInsertionAdapter<ReviewingWord>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE leaves a clashing row untouched and drops the new one without error.
        // Binding is identical to the replace adapter above, index for index.
        return "INSERT OR IGNORE INTO `reviewing_word` (`memory`,`on_time`,`plan_id`,`create_time`,`update_time`,`collect_time`,`select_state`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewingWord value) {
        if (value.getMemory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMemory());
        }
        stmt.bindLong(2, value.getOnTime());
        if (value.getPlan_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlan_id());
        }
        stmt.bindLong(4, value.getCreate_time());
        stmt.bindLong(5, value.getUpdate_time());
        stmt.bindLong(6, value.getCollect_time());
        if (value.getSelectState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSelectState());
        }
        if (value.getBelong_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBelong_id());
        }
        stmt.bindLong(9, value.getBelong_type());
        stmt.bindLong(10, value.getWrong_count());
        stmt.bindLong(11, value.getCurrent_period_wrong_count());
        stmt.bindLong(12, value.getQuestionDoneState());
        stmt.bindLong(13, value.getLearnState());
        stmt.bindLong(14, value.getSpiralLearnState());
        stmt.bindLong(15, value.getSpiralReviewState());
        stmt.bindLong(16, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(17, value.getLearnLabel());
        stmt.bindLong(18, value.getReport_time());
        stmt.bindLong(19, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getAbilityMode());
        }
        stmt.bindLong(21, value.spiralLearnMark);
        stmt.bindLong(22, value.randomOrder);
        stmt.bindLong(23, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrigin_id());
        }
        stmt.bindLong(27, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPhonetic());
        }
        final String _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_1);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getDeleted());
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_2);
        }
        stmt.bindLong(33, value.getTagId());
        stmt.bindLong(34, value.getOrder());
      }
    };
    this.__deletionAdapterOfReviewingWord = new EntityDeletionOrUpdateAdapter<ReviewingWord>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on `word`. An entity whose word is null binds NULL, and `word = NULL`
        // is never true in SQL, so nothing is deleted.
        return "DELETE FROM `reviewing_word` WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewingWord value) {
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
      }
    };
    this.__updateAdapterOfReviewingWord = new EntityDeletionOrUpdateAdapter<ReviewingWord>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values collide with a unique constraint held by
        // another row, SQLite deletes that other row instead of failing. The row to change is
        // found by `word`, not by `id`.
        return "UPDATE OR REPLACE `reviewing_word` SET `memory` = ?,`on_time` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`select_state` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`spiral_learn_mark` = ?,`random_order` = ?,`id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewingWord value) {
        if (value.getMemory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMemory());
        }
        stmt.bindLong(2, value.getOnTime());
        if (value.getPlan_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlan_id());
        }
        stmt.bindLong(4, value.getCreate_time());
        stmt.bindLong(5, value.getUpdate_time());
        stmt.bindLong(6, value.getCollect_time());
        if (value.getSelectState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSelectState());
        }
        if (value.getBelong_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBelong_id());
        }
        stmt.bindLong(9, value.getBelong_type());
        stmt.bindLong(10, value.getWrong_count());
        stmt.bindLong(11, value.getCurrent_period_wrong_count());
        stmt.bindLong(12, value.getQuestionDoneState());
        stmt.bindLong(13, value.getLearnState());
        stmt.bindLong(14, value.getSpiralLearnState());
        stmt.bindLong(15, value.getSpiralReviewState());
        stmt.bindLong(16, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(17, value.getLearnLabel());
        stmt.bindLong(18, value.getReport_time());
        stmt.bindLong(19, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getAbilityMode());
        }
        stmt.bindLong(21, value.spiralLearnMark);
        stmt.bindLong(22, value.randomOrder);
        stmt.bindLong(23, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrigin_id());
        }
        stmt.bindLong(27, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPhonetic());
        }
        final String _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_1);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getDeleted());
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_2);
        }
        stmt.bindLong(33, value.getTagId());
        stmt.bindLong(34, value.getOrder());
        // Parameter 35 feeds the WHERE clause and repeats the word already bound as 24. This
        // update can therefore never rename a word: changing `word` on the entity makes it target
        // the row holding the new word instead.
        if (value.getWord() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getWord());
        }
      }
    };
    // Worked example: learn_state 4099 becomes 4099 & -4097 = 3, while a value without that bit,
    // such as 5, stays 5. All other bits survive, unlike updateLearnState, which overwrites the
    // whole value.
    this.__preparedStmtOfClearLearnStateBit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // clears bit 0x1000 of learn_state on every row
        final String _query = "UPDATE reviewing_word SET learn_state = (learn_state &-4097)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionDoneState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This and the update_time, learn_state and wrong_count statements all key on word. A null
        // word argument updates no row.
        final String _query = "UPDATE reviewing_word SET question_done_state = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table.
        final String _query = "DELETE FROM reviewing_word";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE reviewing_word SET update_time = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reviewing_word WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBelong = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match. A NULL belong_id argument matches no row, since a comparison
        // with NULL is never true in SQL.
        final String _query = "DELETE FROM reviewing_word where belong_id=? and belong_type=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLearnState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This replaces learn_state wholesale, including the 0x1000 bit that the clear statement
        // removes on its own.
        final String _query = "UPDATE reviewing_word SET learn_state = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWrongCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This sets wrong_count to the given value rather than incrementing it, and
        // current_period_wrong_count is left unchanged.
        final String _query = "update reviewing_word set wrong_count=? where word = ?";
        return _query;
      }
    };
  }
}
