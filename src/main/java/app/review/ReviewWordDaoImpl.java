package app.review;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.convert.RoomTypeConverters;

/**
 * Room data access for the review_word table; each statement object is built once here and reused
 * for every call.
 */
public final class ReviewWordDaoImpl implements ReviewWordDao {
  public final RoomDatabase database;

  /**
   * Insert that replaces an existing row on conflict, which SQLite does by deleting the old row
   * and inserting the new one.
   */
  public final EntityInsertionAdapter<ReviewWord> insertAdapter;

  /**
   * Insert that leaves an existing conflicting row untouched.
   */
  public final EntityInsertionAdapter<ReviewWord> insertAdapter2;

  /**
   * Despite its name, this adapter only deletes, matching the row by word.
   */
  public final EntityDeletionOrUpdateAdapter<ReviewWord> deleteOrUpdateAdapter;

  public final EntityDeletionOrUpdateAdapter<ReviewWord> updateAdapter;

  /**
   * The shared statements below are compiled once and must be acquired and released around each
   * use.
   */
  public final SharedSQLiteStatement deleteWordStatement;

  public final SharedSQLiteStatement updateAbilityModeStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteAbilityModeWordStatement;

  public final SharedSQLiteStatement updateReviewTimeStatement;

  public final SharedSQLiteStatement clearStatement;

  public ReviewWordDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ReviewWord>(database) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column list: 33 columns, so the bind calls use indices
        // 1 to 33 in the same order. `order` is backquoted because ORDER is an SQL keyword.
        return "INSERT OR REPLACE INTO `review_word` (`plan_id`,`create_time`,`update_time`,`collect_time`,`select_state`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewWord value) {
        // Nullable getters bind SQL NULL when unset; primitive getters are bound directly as
        // integers.
        if (value.getPlan_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlan_id());
        }
        stmt.bindLong(2, value.getCreate_time());
        stmt.bindLong(3, value.getUpdate_time());
        stmt.bindLong(4, value.getCollect_time());
        if (value.getSelectState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSelectState());
        }
        if (value.getBelong_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBelong_id());
        }
        stmt.bindLong(7, value.getBelong_type());
        stmt.bindLong(8, value.getWrong_count());
        stmt.bindLong(9, value.getCurrent_period_wrong_count());
        stmt.bindLong(10, value.getQuestionDoneState());
        stmt.bindLong(11, value.getLearnState());
        stmt.bindLong(12, value.getSpiralLearnState());
        stmt.bindLong(13, value.getSpiralReviewState());
        stmt.bindLong(14, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(15, value.getLearnLabel());
        stmt.bindLong(16, value.getReport_time());
        stmt.bindLong(17, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getAbilityMode());
        }
        stmt.bindLong(19, value.spiralLearnMark);
        stmt.bindLong(20, value.randomOrder);
        stmt.bindLong(21, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrigin_id());
        }
        stmt.bindLong(25, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhonetic());
        }
        // The converter turns the object into a string for storage; a null result is stored as
        // NULL rather than as text.
        final String _tmp;
        _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_1);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getDeleted());
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_2);
        }
        stmt.bindLong(31, value.getTagId());
        stmt.bindLong(32, value.getOrder());
        stmt.bindLong(33, value.getVersion());
      }
    };
    this.insertAdapter2 = new EntityInsertionAdapter<ReviewWord>(database) {
      @Override
      public String createQuery() {
        // Same columns and bindings as insertAdapter, but a conflicting row is kept and the new
        // one is skipped instead of replacing it.
        return "INSERT OR IGNORE INTO `review_word` (`plan_id`,`create_time`,`update_time`,`collect_time`,`select_state`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewWord value) {
        if (value.getPlan_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlan_id());
        }
        stmt.bindLong(2, value.getCreate_time());
        stmt.bindLong(3, value.getUpdate_time());
        stmt.bindLong(4, value.getCollect_time());
        if (value.getSelectState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSelectState());
        }
        if (value.getBelong_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBelong_id());
        }
        stmt.bindLong(7, value.getBelong_type());
        stmt.bindLong(8, value.getWrong_count());
        stmt.bindLong(9, value.getCurrent_period_wrong_count());
        stmt.bindLong(10, value.getQuestionDoneState());
        stmt.bindLong(11, value.getLearnState());
        stmt.bindLong(12, value.getSpiralLearnState());
        stmt.bindLong(13, value.getSpiralReviewState());
        stmt.bindLong(14, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(15, value.getLearnLabel());
        stmt.bindLong(16, value.getReport_time());
        stmt.bindLong(17, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getAbilityMode());
        }
        stmt.bindLong(19, value.spiralLearnMark);
        stmt.bindLong(20, value.randomOrder);
        stmt.bindLong(21, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrigin_id());
        }
        stmt.bindLong(25, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhonetic());
        }
        final String _tmp;
        _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_1);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getDeleted());
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_2);
        }
        stmt.bindLong(31, value.getTagId());
        stmt.bindLong(32, value.getOrder());
        stmt.bindLong(33, value.getVersion());
      }
    };
    this.deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<ReviewWord>(database) {
      @Override
      public String createQuery() {
        // Only the word is bound, so a ReviewWord needs nothing but its word set to be deleted.
        return "DELETE FROM `review_word` WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewWord value) {
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReviewWord>(database) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE matches the row by word, the 34th placeholder, and overwrites all 33
        // columns; if the new values clash with a unique constraint on another row, SQLite deletes
        // that other row instead of failing.
        return "UPDATE OR REPLACE `review_word` SET `plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`select_state` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`spiral_learn_mark` = ?,`random_order` = ?,`id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`tag_id` = ?,`order` = ?,`version` = ? WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewWord value) {
        if (value.getPlan_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlan_id());
        }
        stmt.bindLong(2, value.getCreate_time());
        stmt.bindLong(3, value.getUpdate_time());
        stmt.bindLong(4, value.getCollect_time());
        if (value.getSelectState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSelectState());
        }
        if (value.getBelong_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBelong_id());
        }
        stmt.bindLong(7, value.getBelong_type());
        stmt.bindLong(8, value.getWrong_count());
        stmt.bindLong(9, value.getCurrent_period_wrong_count());
        stmt.bindLong(10, value.getQuestionDoneState());
        stmt.bindLong(11, value.getLearnState());
        stmt.bindLong(12, value.getSpiralLearnState());
        stmt.bindLong(13, value.getSpiralReviewState());
        stmt.bindLong(14, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(15, value.getLearnLabel());
        stmt.bindLong(16, value.getReport_time());
        stmt.bindLong(17, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getAbilityMode());
        }
        stmt.bindLong(19, value.spiralLearnMark);
        stmt.bindLong(20, value.randomOrder);
        stmt.bindLong(21, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrigin_id());
        }
        stmt.bindLong(25, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhonetic());
        }
        final String _tmp;
        _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_1);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getDeleted());
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_2);
        }
        stmt.bindLong(31, value.getTagId());
        stmt.bindLong(32, value.getOrder());
        stmt.bindLong(33, value.getVersion());
        // The WHERE key is taken from the same object as the SET values, so this only updates a
        // row whose word already equals value.getWord().
        if (value.getWord() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWord());
        }
      }
    };
    this.deleteWordStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM review_word WHERE word = ?";
        return _query;
      }
    };
    this.updateAbilityModeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in review_word gets the same ab_model value.
        final String _query = "update review_word set ab_model =?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM review_word";
        return _query;
      }
    };
    this.deleteAbilityModeWordStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Only rows whose ab_model is exactly 1 are removed; rows with another value or a NULL
        // ab_model stay even if the word matches.
        final String _query = "DELETE FROM review_word where  ab_model = 1 and  word = ?";
        return _query;
      }
    };
    this.updateReviewTimeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE review_word SET update_time = ? WHERE word = ?";
        return _query;
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // In SQL, belong_id = NULL is never true, so binding a null belongId deletes nothing.
        final String _query = "DELETE FROM review_word where belong_id=? and belong_type=?";
        return _query;
      }
    };
  }

  /**
   * Removes every row with this belong_id and belong_type in one transaction; the affected row
   * count is discarded.
   */
  @Override
  public void deleteByBelong(final String belongId, final int belongType) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be released afterwards so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    if (belongId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, belongId);
    }
    _stmt.bindLong(2, belongType);
    // Parameters are bound before the transaction starts; the delete commits only if
    // setTransactionSuccessful is reached.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // Ending the transaction without the success mark rolls the delete back. The statement is
      // released in finally so it is returned even when the delete throws.
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

}
