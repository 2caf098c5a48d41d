package app.review;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.convert.RoomTypeConverters;
import app.review.model.AnkiWord;
import io.reactivex.Single;
import app.wordbook.SqlPlaceholders;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the review_word table; each statement object is built once here and reused
 * for every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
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

  // Room queries over the review_word table joined with anki_data.

  /**
  * Returns one page of words due for "know" review under either belong id, with the latest due
  * time first. A row counts as due only when next_review_time_know is strictly below currentTs
  * and interval_days_know is at most 100, so a row due exactly at currentTs is left out. Each
  * pair of review_word and anki_data rows sharing a word gives one result.
  */
  @Override
  public List<AnkiWord> getDueWordsByBelongPaged(final String bookBelongId, final String collectBelongId,
      final long currentTs, final int skip, final int limit) {
    // SQLite reads "LIMIT ?,?" as offset then count, so the fourth parameter is the number of
    // rows skipped and the fifth is the page size. For example, skip 20 with limit 10 returns
    // the 21st to 30th rows. Rows with equal next_review_time_know have no tie-breaker, so
    // their relative order, and the page they land on, can differ between calls.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100 ORDER BY anki_data.next_review_time_know DESC LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "belong_id = NULL" is never true. So a null book id
    // matches no belong_type 1 rows, and only the collect id can select rows; the same holds
    // for a null collectBelongId and belong_type 3.
    if (bookBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookBelongId);
    }
    // Slot numbers follow the order of the ? marks in the SQL, so reordering the clauses means
    // renumbering these binds.
    _argIndex = 2;
    if (collectBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectBelongId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, currentTs);
    _argIndex = 4;
    _statement.bindLong(_argIndex, skip);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    // Room throws here if this blocking call is made from a suspending transaction's context.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Both tables supply a word column, but it does not matter which one this lookup finds
      // because the join makes them equal. Any listed column missing from the result makes
      // getColumnIndexOrThrow throw, so a renamed column fails on the first call instead of
      // filling the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Sizes the list to the exact row count, which for a page is at most limit.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnkiWord _item;
        _item = new AnkiWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.setWord(null);
        } else {
          _item.setWord(_cursor.getString(_cursorIndexOfWord));
        }
        _item.anki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item.anki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item.easy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item.interval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item.review_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.proficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.proficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.next_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.last_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.easy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item.interval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item.review_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.proficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.proficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.next_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.last_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.easy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item.interval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item.review_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item.proficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item.proficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item.next_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item.last_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        _item.last_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.last_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.last_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.memory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _item.setPlan_id(null);
        } else {
          _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        }
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _item.setSelectState(null);
        } else {
          _item.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
        }
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _item.setBelong_id(null);
        } else {
          _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        }
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        if (_cursor.isNull(_cursorIndexOfAbModel)) {
          _item.setAbilityMode(null);
        } else {
          _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbModel));
        }
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.setSource(null);
        } else {
          _item.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _item.setOrigin_id(null);
        } else {
          _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        }
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _item.setPhonetic(null);
        } else {
          _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        }
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _item.setResources(null);
        } else {
          _item.setResources(_cursor.getString(_cursorIndexOfResources));
        }
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _item.setRelation(null);
        } else {
          _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
        }
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _item.setMeanings(null);
        } else {
          _item.setMeanings(_cursor.getString(_cursorIndexOfMeanings));
        }
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countAllWords() {
    final String _sql = "SELECT COUNT(word) FROM review_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields one row, so the 0 fallback covers only a cursor that
      // unexpectedly has none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
  * Returns the given words that join to an anki_data row with interval_days_know at most 100.
  * The output follows no input order, and a word appears once per matching row pair, so
  * duplicates are possible. A null entry binds NULL and matches nothing. An empty list produces
  * "IN()", which SQLite accepts and which matches no rows.
  */
  @Override
  public List<String> filterMatureWords(final List<String> words) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT review_word.word FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE review_word.word IN(");
    final int _inputSize = words.size();
    // Adds one placeholder per word, so three words give "IN(?,?,?)" and three bound
    // arguments. A very long list can exceed SQLite's limit on bound parameters and then fail
    // to prepare.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and  anki_data.interval_days_know <= 100");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : words) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    // The read runs inside a transaction that is marked successful only after every row has
    // been copied. An exception while reading ends the transaction without that mark.
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(0);
          }
          _result.add(_item_1);
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and statement are released before endTransaction runs in the outer
        // finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
  * Counts the same rows that getDueWordsByBelongPaged pages through. This WHERE clause must
  * stay identical to that query's, or the count will disagree with the total the pages can
  * return.
  */
  @Override
  public int countDueByBelong(final String bookBelongId, final String collectBelongId,
      final long currentTs) {
    final String _sql = "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (bookBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookBelongId);
    }
    _argIndex = 2;
    if (collectBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectBelongId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, currentTs);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room DAO for review_word rows: one delete by entity and two reads that map every column onto
  // ReviewWord.

  @Override
  public int delete(final ReviewWord reviewWord) {
    // Room throws if this blocking call runs on a context that inherited a suspending transaction
    // it does not own.
    database.assertNotSuspendingTransaction();
    int _total = 0;
    // The delete runs in its own transaction so a failure in handle rolls back instead of leaving
    // a partial write.
    database.beginTransaction();
    try {
      // handle matches on the entity's primary key and returns the rows removed, so 0 means no row
      // matched. That is still committed and is not an error.
      _total += deleteOrUpdateAdapter.handle(reviewWord);
      // Marking success must precede the return; endTransaction commits only if this ran, and
      // rolls back on any exception thrown before it.
      database.setTransactionSuccessful();
      return _total;
    } finally {
      // This runs on every path, so the transaction is never left open on this thread.
      database.endTransaction();
    }
  }

  @Override
  public List<ReviewWord> getMatureWords() {
    // The inner join keeps only review_word rows whose word has a matching anki_data row, so a
    // word with no anki_data row is never returned. A word with several anki_data rows comes back
    // once per matching row. Rows with a NULL word or a NULL interval_days_know never match,
    // because SQL comparisons with NULL are not true. The bound is inclusive: an interval of 100
    // is kept and 101 is dropped.
    final String _sql = "SELECT review_word.* FROM review_word inner join anki_data on review_word.word =anki_data.word where  anki_data.interval_days_know <= 100";
    // Zero bind arguments. The statement comes from a shared pool and must be released exactly
    // once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // false: the cursor is not copied into memory first. null: the query has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read, so the schema and these names must agree.
      // Only review_word.* is selected, so no anki_data column can shadow these names.
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      // The column is spiral_done_times while the property is SpiralDoneQuestionsTimes; both must
      // change together.
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // The column name differs from the property name, so renaming the property alone does not
      // change the column read here.
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      // "order" is an SQL keyword, but the lookup here is by result column name, so no quoting is
      // needed.
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is sized to the row count up front. An empty result gives an empty list, never
      // null.
      final List<ReviewWord> _result = new ArrayList<ReviewWord>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited, including the first.
      while (_cursor.moveToNext()) {
        final ReviewWord _item;
        _item = new ReviewWord();
        final String _tmpPlan_id;
        // NULL in plan_id is kept as null rather than read as a string.
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        // SQLite cursors return 0 from getLong and getInt on a NULL column, so a NULL in any
        // primitive field becomes 0 here. Only the boxed Integer and String fields keep NULL,
        // through the isNull checks.
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
        final Integer _tmpSelectState;
        // The property is boxed Integer, so NULL is preserved instead of collapsing to 0.
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        // This is written to the field directly, not through a setter, so any logic in a setter
        // for it is not run when loading.
        _item.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.randomOrder = _tmpRandomOrder;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Neither may be used after
      // this point, even when mapping threw.
      _cursor.close();
      // Releasing returns the statement to the pool, so it must happen on every path or the pool
      // leaks.
      _statement.release();
    }
  }

  @Override
  public ReviewWord findByWord(final String word) {
    final String _sql = "SELECT * FROM review_word WHERE word = ?";
    // One bind argument, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    // A null word binds NULL, but "word = NULL" is never true in SQL, so a null argument always
    // yields a null result rather than rows whose word is NULL.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // Same guard as in the other methods: a blocking read must not run on a context holding a
    // suspending transaction it does not own.
    database.assertNotSuspendingTransaction();
    // The cursor is not copied up front, and the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column lookups mirror the list query. A missing column throws here even when no row
      // matches.
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final ReviewWord _result;
      // Only the first row is read. With no ORDER BY, which row that is among duplicate words is
      // up to SQLite. No match returns null, so callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new ReviewWord();
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _result.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _result.setCollect_time(_tmpCollect_time);
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _result.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _result.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _result.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _result.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _result.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _result.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _result.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _result.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _result.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _result.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _result.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _result.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _result.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        // This is set on the field directly, as in the list query, bypassing any setter.
        _result.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _result.randomOrder = _tmpRandomOrder;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _result.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _result.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _result.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _result.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _result.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _result.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _result.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _result.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _result.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
      } else {
        // Reached when no row matches, including every call with a null word.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, as in the list query, on both the
      // found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Room DAO over review_word joined to anki_data. Each query acquires a pooled statement and
  // releases it in a finally block, so no path returns without freeing the statement and closing the
  // cursor.

  @Override
  public List<AnkiWord> getWordsDueBetweenByUpdateTime(final long timeFrom, final long timeTo) {
    // Both tables have a word column, and rows are joined where the two are equal. Whichever
    // "word" column the cursor lookup resolves to, it holds the same value.
    final String _sql = "SELECT anki_data.*, review_word.*" +
        "  FROM review_word" +
        "  inner join anki_data on review_word.word= anki_data.word" +
        "  WHERE  " +
        "  anki_data.interval_days_know <= 100 " +
        " and anki_data.next_review_time_know >=? AND anki_data.next_review_time_know<=? ORDER BY review_word.update_time ASC";
    // The 2 is the number of ? placeholders and must match them. Binding indices are 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeFrom);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeTo);
    // Fails fast if called from inside a suspending (coroutine) transaction, where this
    // blocking call could stall that transaction.
    database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. null means no cancellation
    // signal, so the query cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is absent. A renamed or
      // dropped column then fails the whole call instead of silently reading zeros.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      // The column name differs from the setter name. Renaming the field does not change
      // which column is read.
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // Here too the column name differs from the setter name.
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Presized to the row count. An empty result yields an empty list, never null.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnkiWord _item;
        _item = new AnkiWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpWord;
        // Checked for NULL because a String field can hold null, while getString on a NULL
        // column is not relied on here.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        // Primitive fields are read without a null check, so a NULL in any of these
        // columns arrives as 0 or 0.0.
        _item.anki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item.anki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item.easy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item.interval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item.review_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.proficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.proficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.next_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.last_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.easy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item.interval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item.review_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.proficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.proficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.next_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.last_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.easy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item.interval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item.review_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item.proficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item.proficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item.next_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item.last_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        _item.last_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.last_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.last_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.memory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        // Integer rather than int, so SQL NULL stays null instead of becoming the 0 that
        // getInt returns for NULL.
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Neither may be used
      // after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countMatureWords() {
    // Counts joined rows, not distinct words. A word with two anki_data rows adds 2. The
    // interval filter matches getWordsDueBetweenByUpdateTime, but here there is no time
    // window.
    final String _sql = "SELECT COUNT(review_word.word) FROM review_word " +
        "inner join anki_data on review_word.word =anki_data.word " +
        "where  anki_data.interval_days_know <= 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row. The 0 fallback only covers a cursor that
      // unexpectedly has no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long insert(final ReviewWord statistics) {
    database.assertNotSuspendingTransaction();
    // Even a single insert runs in an explicit transaction, so the write commits as one unit.
    database.beginTransaction();
    try {
      // Returns the new rowid, or -1 if no row was inserted. Because a long is boxed, the
      // Long returned is never null.
      long _result = insertAdapter.insertAndReturnId(statistics);
      // Must come before endTransaction. Without it, endTransaction rolls the insert back.
      // If insertAndReturnId throws, this line is skipped and the insert is discarded.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Hand-written in the Room DAO pattern: each method binds its arguments, runs one query on database,
  // maps the cursor, and then closes the cursor and releases the statement.

  @Override
  public List<AnkiWord> getWordsDueBetweenByBelong(final String bookBelongId,
      final String collectBelongId, final long startTime, final long nextReviewTime) {
    // Both bounds on next_review_time_know are strict, so rows due exactly at startTime or exactly
    // at nextReviewTime are left out. For example, with startTime 100 and nextReviewTime 200, a
    // row due at 150 is returned but rows due at 100 or 200 are not. Keep this WHERE clause
    // identical to the one in countDueBetweenByBelong, or the count will stop matching the size of
    // this list.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and  anki_data.next_review_time_know > ? and anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
    // The argument count given to acquire must equal the number of ? placeholders in _sql (four
    // here). Indexes are 1-based and follow the order of the placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and "belong_id = NULL" is never true. A null bookBelongId
    // therefore matches no type-1 rows; it does not act as a wildcard.
    if (bookBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookBelongId);
    }
    _argIndex = 2;
    if (collectBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectBelongId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, nextReviewTime);
    // Room's check that this blocking query is not made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means no cancellation
    // signal, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Every column index is resolved once, before the loop. getColumnIndexOrThrow throws if the
      // name is absent from the result, so renaming a column in either table breaks this method at
      // this point rather than silently returning defaults. Both tables are selected with *, and
      // "word" is present in both. Because the join makes the two values equal, either index gives
      // the same word.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      // The column name differs from the setter name that receives it, so a rename on either side
      // has to update this string by hand.
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // As above, the column is "ab_model" even though the value is stored through setAbilityMode.
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      // order is an SQL keyword, but looking up a cursor column by name needs no quoting.
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is presized to the row count. An empty result gives an empty list, never null.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnkiWord _item;
        _item = new AnkiWord();
        final int _tmpId;
        // Android's cursor getters return 0 for SQL NULL, so any integer or real column read
        // straight into a primitive turns a NULL into 0. Only the columns read into String or
        // Integer fields, after an isNull check, keep null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final long _tmpAnki_create_time;
        _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item.anki_create_time = _tmpAnki_create_time;
        final long _tmpAnki_update_time;
        _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item.anki_update_time = _tmpAnki_update_time;
        final double _tmpEasy_factor_know;
        _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item.easy_factor_know = _tmpEasy_factor_know;
        final double _tmpInterval_days_know;
        _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item.interval_days_know = _tmpInterval_days_know;
        final int _tmpReview_count_know;
        _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.review_count_know = _tmpReview_count_know;
        final int _tmpProficiency_count_know;
        _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.proficiency_count_know = _tmpProficiency_count_know;
        final double _tmpProficiency_score_know;
        _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.proficiency_score_know = _tmpProficiency_score_know;
        final long _tmpNext_review_time_know;
        _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.next_review_time_know = _tmpNext_review_time_know;
        final long _tmpLast_review_time_know;
        _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.last_review_time_know = _tmpLast_review_time_know;
        final double _tmpEasy_factor_listen;
        _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item.easy_factor_listen = _tmpEasy_factor_listen;
        final double _tmpInterval_days_listen;
        _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item.interval_days_listen = _tmpInterval_days_listen;
        final int _tmpReview_count_listen;
        _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.review_count_listen = _tmpReview_count_listen;
        final int _tmpProficiency_count_listen;
        _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.proficiency_count_listen = _tmpProficiency_count_listen;
        final double _tmpProficiency_score_listen;
        _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.proficiency_score_listen = _tmpProficiency_score_listen;
        final long _tmpNext_review_time_listen;
        _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.next_review_time_listen = _tmpNext_review_time_listen;
        final long _tmpLast_review_time_listen;
        _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.last_review_time_listen = _tmpLast_review_time_listen;
        final double _tmpEasy_factor_speak;
        _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item.easy_factor_speak = _tmpEasy_factor_speak;
        final double _tmpInterval_days_speak;
        _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item.interval_days_speak = _tmpInterval_days_speak;
        final int _tmpReview_count_speak;
        _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item.review_count_speak = _tmpReview_count_speak;
        final int _tmpProficiency_count_speak;
        _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item.proficiency_count_speak = _tmpProficiency_count_speak;
        final double _tmpProficiency_score_speak;
        _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item.proficiency_score_speak = _tmpProficiency_score_speak;
        final long _tmpNext_review_time_speak;
        _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item.next_review_time_speak = _tmpNext_review_time_speak;
        final long _tmpLast_review_time_speak;
        _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        _item.last_review_time_speak = _tmpLast_review_time_speak;
        // The three last_review_wrong_count columns and memory_circle_count_know are read as long,
        // unlike the int review and proficiency counts.
        final long _tmpLast_review_wrong_count_know;
        _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
        final long _tmpLast_review_wrong_count_listen;
        _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
        final long _tmpLast_review_wrong_count_speak;
        _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
        final long _tmpMemory_circle_count_know;
        _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        _item.memory_circle_count_know = _tmpMemory_circle_count_know;
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
        // select_state, ab_model and deleted are read into Integer fields, so a NULL in the
        // database stays null here instead of becoming 0.
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.randomOrder = _tmpRandomOrder;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countWrongWords() {
    // wrong_count is not qualified with a table name. If a column with the same name is ever added
    // to the other joined table, SQLite will reject this query as ambiguous.
    final String _sql = "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where  wrong_count > 0 and  anki_data.interval_days_know <= 100";
    // The statement has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT always produces exactly one row, so the 0 fallback covers only a cursor with no rows
      // at all. The inner join already drops rows whose word is NULL, so COUNT(review_word.word)
      // equals the number of joined rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getDueWordTexts(final long nextReviewTime) {
    // There is no lower time bound, so everything due before nextReviewTime is returned, however
    // overdue. There is also no DISTINCT: a word that appears in several review_word rows, or
    // joins to several anki_data rows, appears once per joined row.
    final String _sql = "SELECT review_word.word  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nextReviewTime);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column 0 is the only column selected. Each joined row adds one entry, in the order SQLite
      // returns the rows; no ORDER BY is given.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countDueBetweenByBelong(final String bookBelongId, final String collectBelongId,
      final long startTime, final long nextReviewTime) {
    // This WHERE clause must stay the same as the one in getWordsDueBetweenByBelong, including the
    // strict > and < bounds and the interval_days_know <= 100 cap. Otherwise this count and that
    // list will disagree.
    final String _sql = "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and anki_data.next_review_time_know >? and anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // As in the list query, a null id is bound as SQL NULL and matches no rows for its branch.
    if (bookBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookBelongId);
    }
    _argIndex = 2;
    if (collectBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectBelongId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, nextReviewTime);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // As in countWrongWords, the COUNT query yields a single row, so the 0 branch is only a
      // guard.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room data access implementation for review words: each query maps its result rows to objects.

  /**
   * Returns review words that were answered wrong at least once and updated strictly after the
   * given time. There is no ORDER BY, so callers must not rely on row order. No match gives an
   * empty list, never null.
   */
  @Override
  public List<ReviewWord> getWrongWordsUpdatedAfter(final long time) {
    // Both bounds are strict. With time = 1000, a row with update_time 1000 is left out and one
    // with 1001 is kept. A wrong_count of 0 never qualifies.
    final String _sql = "SELECT * FROM review_word WHERE wrong_count > 0 and update_time >?";
    // The argument count passed to acquire must match the number of '?' placeholders; here there
    // is one. The statement comes from Room's shared pool and must be released when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    // This is a blocking read, so it throws if called from inside a suspending (coroutine)
    // transaction.
    database.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied and lazily filled, so it must stay open while rows are
    // read. null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    // The finally block runs even if mapping throws halfway, so the cursor and pooled statement
    // are never leaked.
    try {
      // Indexes are resolved once, before the loop. Because the query uses SELECT *, any column
      // named below that is missing from review_word makes this throw before any row is read.
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is presized to the row count. An empty cursor skips the loop and yields an empty
      // list.
      final List<ReviewWord> _result = new ArrayList<ReviewWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewWord _item = new ReviewWord();
        final String _tmpPlan_id;
        // Nullable columns are tested with isNull first, so a SQL NULL stays null in the object
        // instead of turning into 0 or an empty value.
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        // Primitive fields are read without a null check, so a NULL in these columns comes through
        // as 0.
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
        // Boxed as Integer so a NULL select_state stays null rather than becoming 0.
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        // The column name and the setter name differ. Renaming either one must keep this pairing
        // in step.
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        // The ab_model column feeds setAbilityMode. The Integer box keeps NULL as null.
        if (_cursor.isNull(_cursorIndexOfAbModel)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbModel);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        // These two are written straight to fields with no null check, so NULL arrives as 0.
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so a pooled statement is
      // never reused while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns joined anki_data and review_word rows whose "know" review time is earlier than the
   * given time and whose "know" interval is at most 100 days. The listen and speak schedules play
   * no part in the filter.
   */
  @Override
  public List<AnkiWord> getDueWords(final long nextReviewTime) {
    // The inner join drops review words with no anki_data row of the same word. A word with
    // several anki_data rows appears once per match. next_review_time_know must be strictly less
    // than the argument: with 5000, a row at 5000 is excluded and one at 4999 is kept. The
    // interval test is inclusive and works on a real value, so 100 passes but 100.5 does not.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
    // There is one placeholder, so one bound argument. It is pooled like the statement above and
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound at index 1, the only placeholder.
    _statement.bindLong(_argIndex, nextReviewTime);
    // This is a blocking read, so it throws inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The cursor is not copied and must stay open until mapping ends. There is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    // The finally block below frees the cursor and statement on both success and failure.
    try {
      // Both tables are selected with *, yet each name is resolved once here. The join equates the
      // two word columns, so whichever copy "word" resolves to holds the same text.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // A row only survives the join when both word values are equal and non-null. The null branch
      // for word below therefore cannot fire for rows this query returns.
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      // A column missing from either table makes this lookup throw before any row is mapped.
      final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is presized to the row count. No due rows gives an empty list, never null.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnkiWord _item = new AnkiWord();
        final int _tmpId;
        // id is read as a primitive, so a NULL would arrive as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        // The anki_data fields are assigned directly, with no null checks, so any NULL among them
        // reads as 0 or 0.0.
        _item.anki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item.anki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        // Ease factors, intervals and proficiency scores are read as doubles, which keeps
        // fractional intervals such as 2.5 days intact.
        _item.easy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item.interval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item.review_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.proficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.proficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        // next_review_time_know is the column the WHERE clause compared against the argument, so
        // every returned item holds a value below it.
        _item.next_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.last_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.easy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item.interval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item.review_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.proficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.proficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.next_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.last_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.easy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item.interval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item.review_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item.proficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item.proficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item.next_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item.last_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        // The wrong counts and the memory circle count are read as long, not int.
        _item.last_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.last_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.last_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.memory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        // From here on, the review_word fields follow the same null rules as
        // getWrongWordsUpdatedAfter: strings and boxed Integers keep NULL, and primitives turn it
        // into 0.
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        // The spiral_done_times column feeds setSpiralDoneQuestionsTimes. The names differ, so a
        // rename must update both.
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        // The ab_model column feeds setAbilityMode.
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbModel)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbModel);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        // These are direct field writes with no null check.
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before its statement returns to the pool, the same order as above.
      _cursor.close();
      _statement.release();
    }
  }

  // Room data access for the review_word table, joined with anki_data by word for scheduling
  // queries. Every method checks it is not inside a suspending transaction before touching the
  // database. Write methods run in their own transaction.

  /**
   * Counts joined rows whose know-review time is strictly before t and whose know interval is at
   * most 100 days. There is no book or plan filter. Each joined pair counts, so a word with
   * several review_word rows or several anki_data rows is counted more than once.
   */
  @Override
  public int countDueWords(final long t) {
    final String _sql = "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, t);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row, so the zero fallback only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool. After release the
      // statement must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every review_word row whose word appears in the list. Placeholders are built to match
   * the list size, so the statement is compiled on each call rather than shared.
   */
  @Override
  public void deleteWords(final List<String> words) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM review_word where word in (");
    final String _sql = SqlPlaceholders.buildInClause(words, _stringBuilder, ")");
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : words) {
      // A null element binds NULL. "word in (NULL)" never matches, so a null deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction. If it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls it back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * All rows are inserted in one transaction. A failure on any row rolls back the whole list, so
   * the returned ids are only seen when every insert went through.
   */
  @Override
  public List<Long> insertIgnoreAll(final List<ReviewWord> reviewWord) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      List<Long> _result = insertAdapter2.insertAndReturnIdsList(reviewWord);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes the rows matched by the shared delete statement for one word. The statement is
   * returned to the pool in finally even if the delete throws.
   */
  @Override
  public void deleteModelOneWord(final String word) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAbilityModeWordStatement.acquire();
    int _argIndex = 1;
    // A null word binds NULL, which no "=" comparison matches in SQL.
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release comes after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      deleteAbilityModeWordStatement.release(_stmt);
    }
  }

  /**
   * Returns due words for one book or plan. bookId is only matched against rows with belong_type
   * 1, and planId only against rows with belong_type 3. The rows also need a know-review time
   * strictly before t and a know interval of at most 100 days. Passing null for either ID makes
   * its branch match nothing, so only the other branch can return rows.
   */
  @Override
  public List<AnkiWord> getDueWordsByBelongBefore(final String bookId, final String planId,
      final long t) {
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and   anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
    // The argument count of 3 must equal the placeholders in _sql. The bind indexes below follow
    // their order: book, plan, time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, t);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are resolved once per query, not per row. A missing column throws here
      // instead of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Both tables have a word column. The join requires them to be equal, so whichever one
      // resolves gives the same value.
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is pre-sized to the row count so it does not grow while filling.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnkiWord _item;
        _item = new AnkiWord();
        // Primitive reads without an isNull check turn a SQL NULL into 0 or 0.0. Only fields set
        // through a null-checked temporary keep null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        _item.anki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item.anki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item.easy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item.interval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item.review_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.proficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.proficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.next_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.last_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.easy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item.interval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item.review_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.proficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.proficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.next_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.last_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.easy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item.interval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item.review_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item.proficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item.proficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item.next_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item.last_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        _item.last_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.last_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.last_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.memory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        // selectState, abilityMode and deleted are read as Integer so that NULL survives as null
        // instead of becoming 0.
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies one ability mode through the shared update statement in its own transaction. The
   * statement is released in finally.
   */
  @Override
  public void updateAllModel(final int abilityMode) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAbilityModeStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, abilityMode);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateAbilityModeStatement.release(_stmt);
    }
  }

  /**
   * Counts words for a book (belong_type 1) or plan (belong_type 3) with a know interval of at
   * most 100 days, whatever their review time. Null IDs and duplicate joined rows behave as in
   * getDueWordsByBelongBefore.
   */
  @Override
  public int countMatureByBelong(final String bookId, final String planId) {
    final String _sql = "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and  anki_data.interval_days_know <= 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row, so zero is returned only if the cursor is unexpectedly empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room data access for the review_word table.

  @Override
  public io.reactivex.Single<List<ReviewWord>> observeAllWords() {
    // There is no ORDER BY, so row order is whatever SQLite returns and callers must not rely on
    // it.
    final String _sql = "SELECT * FROM review_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription runs the query once and emits a single list snapshot. Later changes to
    // review_word are not pushed to subscribers. The callable never returns null, so an empty
    // table gives an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<ReviewWord>>() {
      @Override
      public List<ReviewWord> call() throws Exception {
        // This runs on the subscribing thread and the query blocks, so subscriptions need a
        // scheduler off the main thread.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before the loop. A missing column throws
          // here, before any row is read. Looking up by name keeps SELECT * working whatever order
          // the table's columns are in.
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
          final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
          final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
          final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
          final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
          final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
          final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
          final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
          final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
          // The spiral_done_times column is stored through setSpiralDoneQuestionsTimes.
          final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
          final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
          final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // The ab_model column feeds the AbilityMode property. The names differ, so a rename on
          // either side must be matched here and in the blocking query below.
          final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
          final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
          final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
          final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
          final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          // Sizing the list by getCount makes the cursor count all rows up front. On an empty
          // table the loop never runs and an empty list is returned.
          final List<ReviewWord> _result = new ArrayList<ReviewWord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReviewWord _item;
            _item = new ReviewWord();
            final String _tmpPlan_id;
            // Columns mapped to String or boxed Integer properties are checked with isNull first,
            // so a SQL NULL stays null on the object instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlan_id = null;
            } else {
              _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item.setPlan_id(_tmpPlan_id);
            final long _tmpCreate_time;
            // Primitive properties are read without an isNull check. Android cursors return 0 from
            // getInt and getLong for a NULL, so a NULL in these columns looks the same as a stored
            // 0.
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreate_time(_tmpCreate_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            final long _tmpCollect_time;
            _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
            _item.setCollect_time(_tmpCollect_time);
            final Integer _tmpSelectState;
            if (_cursor.isNull(_cursorIndexOfSelectState)) {
              _tmpSelectState = null;
            } else {
              _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
            }
            _item.setSelectState(_tmpSelectState);
            final String _tmpBelong_id;
            if (_cursor.isNull(_cursorIndexOfBelongId)) {
              _tmpBelong_id = null;
            } else {
              _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
            }
            _item.setBelong_id(_tmpBelong_id);
            final int _tmpBelong_type;
            _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
            _item.setBelong_type(_tmpBelong_type);
            final int _tmpWrong_count;
            _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
            _item.setWrong_count(_tmpWrong_count);
            final int _tmpCurrent_period_wrong_count;
            _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
            _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
            final int _tmpQuestionDoneState;
            _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
            _item.setQuestionDoneState(_tmpQuestionDoneState);
            final int _tmpLearnState;
            _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
            _item.setLearnState(_tmpLearnState);
            final int _tmpSpiralLearnState;
            _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
            _item.setSpiralLearnState(_tmpSpiralLearnState);
            final int _tmpSpiralReviewState;
            _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
            _item.setSpiralReviewState(_tmpSpiralReviewState);
            final int _tmpSpiralDoneQuestionsTimes;
            _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
            _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
            final int _tmpLearnLabel;
            _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
            _item.setLearnLabel(_tmpLearnLabel);
            final long _tmpReport_time;
            _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
            _item.setReport_time(_tmpReport_time);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final Integer _tmpAbilityMode;
            if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
              _tmpAbilityMode = null;
            } else {
              _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
            }
            _item.setAbilityMode(_tmpAbilityMode);
            // spiralLearnMark and randomOrder are written straight to fields, not through setters,
            // so those fields must stay visible to this class.
            _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
            _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            _item.setWord(_tmpWord);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpOrigin_id;
            if (_cursor.isNull(_cursorIndexOfOriginId)) {
              _tmpOrigin_id = null;
            } else {
              _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
            }
            _item.setOrigin_id(_tmpOrigin_id);
            final int _tmpOrigin_type;
            _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
            _item.setOrigin_type(_tmpOrigin_type);
            final String _tmpPhonetic;
            if (_cursor.isNull(_cursorIndexOfPhonetic)) {
              _tmpPhonetic = null;
            } else {
              _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
            }
            _item.setPhonetic(_tmpPhonetic);
            final String _tmpResources;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmpResources = null;
            } else {
              _tmpResources = _cursor.getString(_cursorIndexOfResources);
            }
            _item.setResources(_tmpResources);
            final String _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
            }
            _item.setRelation(_tmpRelation);
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item.setDeleted(_tmpDeleted);
            final String _tmpMeanings;
            if (_cursor.isNull(_cursorIndexOfMeanings)) {
              _tmpMeanings = null;
            } else {
              _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
            }
            _item.setMeanings(_tmpMeanings);
            final int _tmpTagId;
            _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
            _item.setTagId(_tmpTagId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmpOrder);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            _item.setVersion(_tmpVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a row mapping throws. The statement stays open here
          // because later subscriptions reuse it.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not at the end of call().
      // Every subscription to the Single runs call() again with this same statement, so releasing
      // it earlier would leave the next subscriber with a recycled statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void clearAllWords() {
    // This fails fast when called inside a suspending transaction, where this blocking call could
    // deadlock.
    database.assertNotSuspendingTransaction();
    // The shared statement is borrowed here. It is returned in the finally, after endTransaction,
    // so it goes back on both the success and the failure path.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If executeUpdateDelete throws, this line is skipped and endTransaction rolls back the
      // delete, leaving the table as it was.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * All rows are written in one transaction, so a failure on any row rolls back the whole list.
   * The returned row ids follow the order of the input list, and an empty input gives an empty
   * result.
   */
  @Override
  public List<Long> insertAll(final List<ReviewWord> reviewWords) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Only the first insertion adapter is used here, so its conflict handling decides what
      // happens to rows whose key already exists.
      List<Long> _result = insertAdapter.insertAndReturnIdsList(reviewWords);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Without setTransactionSuccessful having run, endTransaction discards every row inserted in
      // this call.
      database.endTransaction();
    }
  }

  /**
   * This is the blocking counterpart of observeAllWords. It runs the same SELECT on the calling
   * thread, which therefore must not be the main thread unless the database allows main-thread
   * queries.
   */
  @Override
  public List<ReviewWord> getAllWords() {
    // There is no ORDER BY here either, so the list order is not guaranteed to match
    // observeAllWords or insertion order.
    final String _sql = "SELECT * FROM review_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once the query starts it runs to completion.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // An empty table returns an empty list, never null.
      final List<ReviewWord> _result = new ArrayList<ReviewWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewWord _item;
        _item = new ReviewWord();
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even if
      // reading a row throws, so a failed read leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  // Review words joined with their Anki data whose "know" interval is at most 100 days.
  @Override
  public Single<List<AnkiWord>> observeMatureWords() {
    // Both tables are selected with "*", so the cursor carries two "word" columns. The inner join
    // makes them equal on every row, so either one gives the same value. Rows without a matching
    // anki_data entry are dropped. The bound is inclusive, so an interval of exactly 100.0 is
    // returned.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word =anki_data.word where    anki_data.interval_days_know <= 100";
    // The query has no bind arguments. The statement is acquired once per call of this method and
    // shared by every subscription to the returned single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs until subscription. Each subscriber runs call() again and gets a fresh list,
    // not a cached one.
    return RxRoom.createSingle(new Callable<List<AnkiWord>>() {
      @Override
      public List<AnkiWord> call() throws Exception {
        // No cancellation signal is passed, so a started query runs to completion even if the
        // subscriber disposes.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        // Every column index is resolved once, before the row loop, so the per-row reads are plain
        // index lookups.
        try {
          // Each lookup throws if its column is absent from the result set. Renaming or dropping
          // any of these columns in either table fails every emission, not just one field.
          final int _cursorIndexOfColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColumn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfColumn_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
          final int _cursorIndexOfColumn_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
          final int _cursorIndexOfColumn_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
          final int _cursorIndexOfColumn_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
          final int _cursorIndexOfColumn_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
          final int _cursorIndexOfColumn_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
          final int _cursorIndexOfColumn_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
          final int _cursorIndexOfColumn_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
          final int _cursorIndexOfColumn_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
          final int _cursorIndexOfColumn_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
          final int _cursorIndexOfColumn_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
          final int _cursorIndexOfColumn_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
          final int _cursorIndexOfColumn_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
          final int _cursorIndexOfColumn_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
          final int _cursorIndexOfColumn_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
          final int _cursorIndexOfColumn_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
          final int _cursorIndexOfColumn_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
          final int _cursorIndexOfColumn_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
          final int _cursorIndexOfColumn_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
          final int _cursorIndexOfColumn_21 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
          final int _cursorIndexOfColumn_22 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
          final int _cursorIndexOfColumn_23 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
          final int _cursorIndexOfColumn_24 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
          final int _cursorIndexOfColumn_25 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
          final int _cursorIndexOfColumn_26 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
          final int _cursorIndexOfColumn_27 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
          final int _cursorIndexOfColumn_28 = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
          final int _cursorIndexOfColumn_29 = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfColumn_30 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfColumn_31 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfColumn_32 = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfColumn_33 = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
          final int _cursorIndexOfColumn_34 = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
          final int _cursorIndexOfColumn_35 = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
          final int _cursorIndexOfColumn_36 = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
          final int _cursorIndexOfColumn_37 = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
          final int _cursorIndexOfColumn_38 = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
          final int _cursorIndexOfColumn_39 = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
          final int _cursorIndexOfColumn_40 = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
          final int _cursorIndexOfColumn_41 = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
          final int _cursorIndexOfColumn_42 = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
          final int _cursorIndexOfColumn_43 = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
          final int _cursorIndexOfColumn_44 = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
          final int _cursorIndexOfColumn_45 = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfColumn_46 = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
          final int _cursorIndexOfColumn_47 = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
          final int _cursorIndexOfColumn_48 = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
          final int _cursorIndexOfColumn_49 = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfColumn_50 = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
          final int _cursorIndexOfColumn_51 = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
          final int _cursorIndexOfColumn_52 = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
          final int _cursorIndexOfColumn_53 = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfColumn_54 = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfColumn_55 = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfColumn_56 = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
          final int _cursorIndexOfColumn_57 = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfColumn_58 = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfColumn_59 = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          // Presized to the row count. An empty result yields an empty list, never null, so the
          // single emits an empty list rather than failing.
          final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnkiWord _item;
            _item = new AnkiWord();
            // For these primitive reads there is no null check, so a NULL in the column arrives as
            // 0 or 0.0 and cannot be told apart from a stored zero. Only fields read through
            // isNull can come back as null.
            _item.setId(_cursor.getInt(_cursorIndexOfColumn));
            if (_cursor.isNull(_cursorIndexOfColumn_1)) {
              _item.setWord(null);
            } else {
              _item.setWord(_cursor.getString(_cursorIndexOfColumn_1));
            }
            // The anki fields are assigned directly rather than through setters, so any logic in
            // setters does not run for them.
            _item.anki_create_time = _cursor.getLong(_cursorIndexOfColumn_2);
            _item.anki_update_time = _cursor.getLong(_cursorIndexOfColumn_3);
            _item.easy_factor_know = _cursor.getDouble(_cursorIndexOfColumn_4);
            _item.interval_days_know = _cursor.getDouble(_cursorIndexOfColumn_5);
            _item.review_count_know = _cursor.getInt(_cursorIndexOfColumn_6);
            _item.proficiency_count_know = _cursor.getInt(_cursorIndexOfColumn_7);
            _item.proficiency_score_know = _cursor.getDouble(_cursorIndexOfColumn_8);
            _item.next_review_time_know = _cursor.getLong(_cursorIndexOfColumn_9);
            _item.last_review_time_know = _cursor.getLong(_cursorIndexOfColumn_10);
            _item.easy_factor_listen = _cursor.getDouble(_cursorIndexOfColumn_11);
            _item.interval_days_listen = _cursor.getDouble(_cursorIndexOfColumn_12);
            _item.review_count_listen = _cursor.getInt(_cursorIndexOfColumn_13);
            _item.proficiency_count_listen = _cursor.getInt(_cursorIndexOfColumn_14);
            _item.proficiency_score_listen = _cursor.getDouble(_cursorIndexOfColumn_15);
            _item.next_review_time_listen = _cursor.getLong(_cursorIndexOfColumn_16);
            _item.last_review_time_listen = _cursor.getLong(_cursorIndexOfColumn_17);
            _item.easy_factor_speak = _cursor.getDouble(_cursorIndexOfColumn_18);
            _item.interval_days_speak = _cursor.getDouble(_cursorIndexOfColumn_19);
            _item.review_count_speak = _cursor.getInt(_cursorIndexOfColumn_20);
            _item.proficiency_count_speak = _cursor.getInt(_cursorIndexOfColumn_21);
            _item.proficiency_score_speak = _cursor.getDouble(_cursorIndexOfColumn_22);
            _item.next_review_time_speak = _cursor.getLong(_cursorIndexOfColumn_23);
            _item.last_review_time_speak = _cursor.getLong(_cursorIndexOfColumn_24);
            // These wrong and circle counts are read as long, while the per-skill review counts
            // above are read as int.
            _item.last_review_wrong_count_know = _cursor.getLong(_cursorIndexOfColumn_25);
            _item.last_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfColumn_26);
            _item.last_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfColumn_27);
            _item.memory_circle_count_know = _cursor.getLong(_cursorIndexOfColumn_28);
            // plan_id and the other isNull-guarded strings keep NULL as null; a caller must handle
            // a missing value, not an empty string.
            if (_cursor.isNull(_cursorIndexOfColumn_29)) {
              _item.setPlan_id(null);
            } else {
              _item.setPlan_id(_cursor.getString(_cursorIndexOfColumn_29));
            }
            final long _tmpCreate_time;
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfColumn_30);
            _item.setCreate_time(_tmpCreate_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfColumn_31);
            _item.setUpdate_time(_tmpUpdate_time);
            final long _tmpCollect_time;
            _tmpCollect_time = _cursor.getLong(_cursorIndexOfColumn_32);
            _item.setCollect_time(_tmpCollect_time);
            // select_state, ab_model and deleted are boxed Integers, so for them NULL is preserved
            // as null instead of collapsing to 0.
            final Integer _tmpSelectState;
            if (_cursor.isNull(_cursorIndexOfColumn_33)) {
              _tmpSelectState = null;
            } else {
              _tmpSelectState = _cursor.getInt(_cursorIndexOfColumn_33);
            }
            _item.setSelectState(_tmpSelectState);
            final String _tmpBelong_id;
            if (_cursor.isNull(_cursorIndexOfColumn_34)) {
              _tmpBelong_id = null;
            } else {
              _tmpBelong_id = _cursor.getString(_cursorIndexOfColumn_34);
            }
            _item.setBelong_id(_tmpBelong_id);
            final int _tmpBelong_type;
            _tmpBelong_type = _cursor.getInt(_cursorIndexOfColumn_35);
            _item.setBelong_type(_tmpBelong_type);
            final int _tmpWrong_count;
            _tmpWrong_count = _cursor.getInt(_cursorIndexOfColumn_36);
            _item.setWrong_count(_tmpWrong_count);
            final int _tmpCurrent_period_wrong_count;
            _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfColumn_37);
            _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
            final int _tmpQuestionDoneState;
            _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfColumn_38);
            _item.setQuestionDoneState(_tmpQuestionDoneState);
            final int _tmpLearnState;
            _tmpLearnState = _cursor.getInt(_cursorIndexOfColumn_39);
            _item.setLearnState(_tmpLearnState);
            final int _tmpSpiralLearnState;
            _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfColumn_40);
            _item.setSpiralLearnState(_tmpSpiralLearnState);
            final int _tmpSpiralReviewState;
            _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfColumn_41);
            _item.setSpiralReviewState(_tmpSpiralReviewState);
            final int _tmpSpiralDoneQuestionsTimes;
            _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfColumn_42);
            _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
            final int _tmpLearnLabel;
            _tmpLearnLabel = _cursor.getInt(_cursorIndexOfColumn_43);
            _item.setLearnLabel(_tmpLearnLabel);
            final long _tmpReport_time;
            _tmpReport_time = _cursor.getLong(_cursorIndexOfColumn_44);
            _item.setReport_time(_tmpReport_time);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfColumn_45);
            _item.setPriority(_tmpPriority);
            final Integer _tmpAbilityMode;
            if (_cursor.isNull(_cursorIndexOfColumn_46)) {
              _tmpAbilityMode = null;
            } else {
              _tmpAbilityMode = _cursor.getInt(_cursorIndexOfColumn_46);
            }
            _item.setAbilityMode(_tmpAbilityMode);
            // spiralLearnMark and randomOrder are assigned as fields, like the anki block, not
            // through setters.
            _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfColumn_47);
            _item.randomOrder = _cursor.getInt(_cursorIndexOfColumn_48);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfColumn_49)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfColumn_49);
            }
            _item.setSource(_tmpSource);
            final String _tmpOrigin_id;
            if (_cursor.isNull(_cursorIndexOfColumn_50)) {
              _tmpOrigin_id = null;
            } else {
              _tmpOrigin_id = _cursor.getString(_cursorIndexOfColumn_50);
            }
            _item.setOrigin_id(_tmpOrigin_id);
            final int _tmpOrigin_type;
            _tmpOrigin_type = _cursor.getInt(_cursorIndexOfColumn_51);
            _item.setOrigin_type(_tmpOrigin_type);
            final String _tmpPhonetic;
            if (_cursor.isNull(_cursorIndexOfColumn_52)) {
              _tmpPhonetic = null;
            } else {
              _tmpPhonetic = _cursor.getString(_cursorIndexOfColumn_52);
            }
            _item.setPhonetic(_tmpPhonetic);
            final String _tmpResources;
            if (_cursor.isNull(_cursorIndexOfColumn_53)) {
              _tmpResources = null;
            } else {
              _tmpResources = _cursor.getString(_cursorIndexOfColumn_53);
            }
            _item.setResources(_tmpResources);
            final String _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfColumn_54)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getString(_cursorIndexOfColumn_54);
            }
            _item.setRelation(_tmpRelation);
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfColumn_55)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfColumn_55);
            }
            _item.setDeleted(_tmpDeleted);
            final String _tmpMeanings;
            if (_cursor.isNull(_cursorIndexOfColumn_56)) {
              _tmpMeanings = null;
            } else {
              _tmpMeanings = _cursor.getString(_cursorIndexOfColumn_56);
            }
            _item.setMeanings(_tmpMeanings);
            final int _tmpTagId;
            _tmpTagId = _cursor.getInt(_cursorIndexOfColumn_57);
            _item.setTagId(_tmpTagId);
            // "order" is a SQL keyword. Reading it by name from the cursor is fine, but any
            // hand-written query touching it has to quote it.
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfColumn_58);
            _item.setOrder(_tmpOrder);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfColumn_59);
            _item.setVersion(_tmpVersion);
            // Rows are appended in cursor order. The query has no ORDER BY, so callers must not
            // rely on any particular ordering.
            _result.add(_item);
          }
          // The list is built fresh on each call and not retained here, so the receiver may modify
          // it.
          return _result;
        } finally {
          // The cursor is closed on every path, including a throw from a missing column or a bad
          // read, so a failed emission does not leak it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Room DAO implementation for review words. Reads the review words whose "know" interval is at
  // most 100 days, joined with their anki data rows, and maps each cursor row to an AnkiWord.

  @Override
  public List<AnkiWord> getMatureWordsWithDetail() {
    // The inner join drops review words that have no anki_data row. A NULL interval_days_know
    // never satisfies "<= 100", so those rows are dropped too. The interval is compared as a real
    // number: 100.0 is kept, 100.5 is not.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE   anki_data.interval_days_know <= 100";
    // The query takes no bind arguments, hence the count of 0. The statement is released in the
    // inner finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This blocking read is refused while a suspending transaction is in progress, so a misplaced
    // call fails immediately instead of running outside that transaction.
    database.assertNotSuspendingTransaction();
    // The transaction covers both the query and the walk over every row. Rows that span more than
    // one cursor window are therefore read from a single consistent view of both tables.
    database.beginTransaction();
    try {
      // A false flag returns the cursor as is, without copying it. A null cancellation signal
      // means the query cannot be cancelled once started.
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Every column index is resolved once, before any row is read. If a column is missing from
        // either table, getColumnIndexOrThrow throws at this point, and an empty list is never
        // returned for a schema mismatch.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
        final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
        final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
        final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
        final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
        final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
        final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
        final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
        final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
        final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
        final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
        final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
        final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
        final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
        final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
        final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
        final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
        final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
        final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
        final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
        final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
        final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
        final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
        final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
        final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
        final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
        final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
        final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
        final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
        final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
        final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
        final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
        final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
        final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
        final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
        final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
        final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
        final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
        final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
        final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
        final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
        final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        final int _cursorIndexOfAbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
        final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
        final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
        final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
        final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
        final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
        final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
        final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
        final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
        final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
        // "order" is an SQL keyword. Naming it here is only a string lookup, but any SQL that
        // names this column directly must quote it.
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        // The list is sized from the row count, so an empty result gives an empty list, never
        // null.
        final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AnkiWord _item;
          _item = new AnkiWord();
          final int _tmpId;
          // Primitive-typed columns are read directly with no null check. A NULL stored in one of
          // them reads back as 0 or 0.0 and cannot be told apart from a real zero.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpWord;
          // Nullable columns (String and Integer) are tested with isNull first, so that a database
          // NULL reaches the entity as null rather than as 0 or an empty value.
          if (_cursor.isNull(_cursorIndexOfWord)) {
            _tmpWord = null;
          } else {
            _tmpWord = _cursor.getString(_cursorIndexOfWord);
          }
          _item.setWord(_tmpWord);
          final long _tmpAnki_create_time;
          _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
          _item.anki_create_time = _tmpAnki_create_time;
          final long _tmpAnki_update_time;
          _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
          _item.anki_update_time = _tmpAnki_update_time;
          final double _tmpEasy_factor_know;
          _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
          _item.easy_factor_know = _tmpEasy_factor_know;
          final double _tmpInterval_days_know;
          // This is the same value the WHERE clause filters on, so for every returned item it is
          // at most 100.
          _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
          _item.interval_days_know = _tmpInterval_days_know;
          final int _tmpReview_count_know;
          _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
          _item.review_count_know = _tmpReview_count_know;
          final int _tmpProficiency_count_know;
          _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
          _item.proficiency_count_know = _tmpProficiency_count_know;
          final double _tmpProficiency_score_know;
          _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
          _item.proficiency_score_know = _tmpProficiency_score_know;
          final long _tmpNext_review_time_know;
          _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
          _item.next_review_time_know = _tmpNext_review_time_know;
          final long _tmpLast_review_time_know;
          _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
          _item.last_review_time_know = _tmpLast_review_time_know;
          final double _tmpEasy_factor_listen;
          _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
          _item.easy_factor_listen = _tmpEasy_factor_listen;
          final double _tmpInterval_days_listen;
          _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
          _item.interval_days_listen = _tmpInterval_days_listen;
          final int _tmpReview_count_listen;
          _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
          _item.review_count_listen = _tmpReview_count_listen;
          final int _tmpProficiency_count_listen;
          _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
          _item.proficiency_count_listen = _tmpProficiency_count_listen;
          final double _tmpProficiency_score_listen;
          _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
          _item.proficiency_score_listen = _tmpProficiency_score_listen;
          final long _tmpNext_review_time_listen;
          _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
          _item.next_review_time_listen = _tmpNext_review_time_listen;
          final long _tmpLast_review_time_listen;
          _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
          _item.last_review_time_listen = _tmpLast_review_time_listen;
          final double _tmpEasy_factor_speak;
          _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
          _item.easy_factor_speak = _tmpEasy_factor_speak;
          final double _tmpInterval_days_speak;
          _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
          _item.interval_days_speak = _tmpInterval_days_speak;
          final int _tmpReview_count_speak;
          _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
          _item.review_count_speak = _tmpReview_count_speak;
          final int _tmpProficiency_count_speak;
          _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
          _item.proficiency_count_speak = _tmpProficiency_count_speak;
          final double _tmpProficiency_score_speak;
          _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
          _item.proficiency_score_speak = _tmpProficiency_score_speak;
          final long _tmpNext_review_time_speak;
          _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
          _item.next_review_time_speak = _tmpNext_review_time_speak;
          final long _tmpLast_review_time_speak;
          _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
          _item.last_review_time_speak = _tmpLast_review_time_speak;
          final long _tmpLast_review_wrong_count_know;
          // The last-review wrong counts and memory_circle_count_know are read as long. Reading
          // them with getInt would truncate values beyond the int range.
          _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
          _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
          final long _tmpLast_review_wrong_count_listen;
          _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
          _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
          final long _tmpLast_review_wrong_count_speak;
          _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
          _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
          final long _tmpMemory_circle_count_know;
          _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
          _item.memory_circle_count_know = _tmpMemory_circle_count_know;
          final String _tmpPlan_id;
          if (_cursor.isNull(_cursorIndexOfPlanId)) {
            _tmpPlan_id = null;
          } else {
            _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
          }
          _item.setPlan_id(_tmpPlan_id);
          final long _tmpCreate_time;
          _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
          _item.setCreate_time(_tmpCreate_time);
          final long _tmpUpdate_time;
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
          _item.setUpdate_time(_tmpUpdate_time);
          final long _tmpCollect_time;
          _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
          _item.setCollect_time(_tmpCollect_time);
          // select_state, ab_model and deleted are Integer rather than int, so that a NULL in the
          // row stays distinguishable from 0.
          final Integer _tmpSelectState;
          if (_cursor.isNull(_cursorIndexOfSelectState)) {
            _tmpSelectState = null;
          } else {
            _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
          }
          _item.setSelectState(_tmpSelectState);
          final String _tmpBelong_id;
          if (_cursor.isNull(_cursorIndexOfBelongId)) {
            _tmpBelong_id = null;
          } else {
            _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
          }
          _item.setBelong_id(_tmpBelong_id);
          final int _tmpBelong_type;
          _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
          _item.setBelong_type(_tmpBelong_type);
          final int _tmpWrong_count;
          _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
          _item.setWrong_count(_tmpWrong_count);
          final int _tmpCurrent_period_wrong_count;
          _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
          _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
          final int _tmpQuestion_done_state;
          _tmpQuestion_done_state = _cursor.getInt(_cursorIndexOfQuestionDoneState);
          _item.setQuestionDoneState(_tmpQuestion_done_state);
          final int _tmpLearn_state;
          _tmpLearn_state = _cursor.getInt(_cursorIndexOfLearnState);
          _item.setLearnState(_tmpLearn_state);
          final int _tmpSpiral_learn_state;
          _tmpSpiral_learn_state = _cursor.getInt(_cursorIndexOfSpiralLearnState);
          _item.setSpiralLearnState(_tmpSpiral_learn_state);
          final int _tmpSpiral_review_state;
          _tmpSpiral_review_state = _cursor.getInt(_cursorIndexOfSpiralReviewState);
          _item.setSpiralReviewState(_tmpSpiral_review_state);
          final int _tmpSpiral_done_times;
          _tmpSpiral_done_times = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
          // The column name and the setter name differ here (spiral_done_times and
          // setSpiralDoneQuestionsTimes). Renaming either one means updating this mapping by hand.
          _item.setSpiralDoneQuestionsTimes(_tmpSpiral_done_times);
          final int _tmpLearn_label;
          _tmpLearn_label = _cursor.getInt(_cursorIndexOfLearnLabel);
          _item.setLearnLabel(_tmpLearn_label);
          final long _tmpReport_time;
          _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
          _item.setReport_time(_tmpReport_time);
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          _item.setPriority(_tmpPriority);
          final Integer _tmpAb_model;
          if (_cursor.isNull(_cursorIndexOfAbModel)) {
            _tmpAb_model = null;
          } else {
            _tmpAb_model = _cursor.getInt(_cursorIndexOfAbModel);
          }
          // ab_model is stored through setAbilityMode, under a different name from the column, so
          // keep both names in step when changing either.
          _item.setAbilityMode(_tmpAb_model);
          final int _tmpSpiral_learn_mark;
          _tmpSpiral_learn_mark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
          // spiral_learn_mark and random_order are assigned straight to public fields, with no
          // setter. Any logic a setter might hold does not run for them.
          _item.spiralLearnMark = _tmpSpiral_learn_mark;
          final int _tmpRandom_order;
          _tmpRandom_order = _cursor.getInt(_cursorIndexOfRandomOrder);
          _item.randomOrder = _tmpRandom_order;
          final String _tmpSource;
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
          }
          _item.setSource(_tmpSource);
          final String _tmpOrigin_id;
          if (_cursor.isNull(_cursorIndexOfOriginId)) {
            _tmpOrigin_id = null;
          } else {
            _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
          }
          _item.setOrigin_id(_tmpOrigin_id);
          final int _tmpOrigin_type;
          _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
          _item.setOrigin_type(_tmpOrigin_type);
          final String _tmpPhonetic;
          if (_cursor.isNull(_cursorIndexOfPhonetic)) {
            _tmpPhonetic = null;
          } else {
            _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
          }
          _item.setPhonetic(_tmpPhonetic);
          final String _tmpResources;
          if (_cursor.isNull(_cursorIndexOfResources)) {
            _tmpResources = null;
          } else {
            _tmpResources = _cursor.getString(_cursorIndexOfResources);
          }
          _item.setResources(_tmpResources);
          final String _tmpRelation;
          if (_cursor.isNull(_cursorIndexOfRelation)) {
            _tmpRelation = null;
          } else {
            _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
          }
          _item.setRelation(_tmpRelation);
          final Integer _tmpDeleted;
          if (_cursor.isNull(_cursorIndexOfDeleted)) {
            _tmpDeleted = null;
          } else {
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
          }
          _item.setDeleted(_tmpDeleted);
          final String _tmpMeanings;
          if (_cursor.isNull(_cursorIndexOfMeanings)) {
            _tmpMeanings = null;
          } else {
            _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
          }
          _item.setMeanings(_tmpMeanings);
          final int _tmpTagId;
          _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
          _item.setTagId(_tmpTagId);
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          _item.setOrder(_tmpOrder);
          final long _tmpVersion;
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          _item.setVersion(_tmpVersion);
          _result.add(_item);
        }
        // This line is reached only after every row has been mapped. If a read throws, the
        // transaction ends without being marked successful, which for this read-only query changes
        // no data.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the statement is released and before the transaction ends,
        // so neither is still in use when it goes away.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction ends on every path, including exceptions thrown while resolving columns or
      // mapping rows. Without this, the connection would stay inside the transaction.
      database.endTransaction();
    }
  }

  // Review words due before curTime whose know-interval is at most 100 days, newest due first.
  @Override
  public List<AnkiWord> getDueWordsPagedAt(final long curTime, final int offset, final int count) {
    // LIMIT a,b in SQLite takes the offset first and the row count second, so offset must be bound
    // before count. For example, offset 20 and count 10 return the 21st to 30th rows in this
    // order. A negative count removes the upper bound.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100 ORDER BY anki_data.next_review_time_know DESC LIMIT ?,?";
    final int _argCount = 3;
    // Room pools these statements. The finally block must release this one, or the pooled slot is
    // never reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes start at 1, and each follows the order of its ? in the SQL.
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    // Throws if this blocking query is called from inside a coroutine-based transaction.
    database.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied into memory first. The null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Every lookup throws if the column is missing. Renaming or dropping a column in either
      // table makes this method fail at run time, not at compile time.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      // The column name and the setter name differ here. Keep the column string in step with the
      // schema.
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list starts at the row count, so it is never resized while it is filled. With no
      // matching rows it is returned empty, never null.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnkiWord _item;
        _item = new AnkiWord();
        // Columns read with no isNull check are treated as non-null. A stored NULL would come back
        // as the primitive's default rather than as null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // Nullable columns are checked first so a NULL reaches the setter as null, not as an empty
        // or zero value.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.setWord(null);
        } else {
          _item.setWord(_cursor.getString(_cursorIndexOfWord));
        }
        _item.anki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item.anki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item.easy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item.interval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item.review_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.proficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.proficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.next_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.last_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.easy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item.interval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item.review_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.proficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.proficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.next_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.last_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.easy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item.interval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item.review_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item.proficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item.proficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item.next_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item.last_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        // The wrong counts are read as long to match the field types.
        _item.last_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.last_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.last_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.memory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _item.setPlan_id(null);
        } else {
          _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        }
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _item.setSelectState(null);
        } else {
          // selectState is boxed, so null and 0 stay distinct.
          _item.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
        }
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _item.setBelong_id(null);
        } else {
          _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        }
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        if (_cursor.isNull(_cursorIndexOfAbModel)) {
          // The ab_model column feeds setAbilityMode.
          _item.setAbilityMode(null);
        } else {
          _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbModel));
        }
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.setSource(null);
        } else {
          _item.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _item.setOrigin_id(null);
        } else {
          _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        }
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _item.setPhonetic(null);
        } else {
          _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        }
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _item.setResources(null);
        } else {
          _item.setResources(_cursor.getString(_cursorIndexOfResources));
        }
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _item.setRelation(null);
        } else {
          _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
        }
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _item.setMeanings(null);
        } else {
          _item.setMeanings(_cursor.getString(_cursorIndexOfMeanings));
        }
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even if a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Number of review words whose know-interval is at most 100 days.
  @Override
  public int countMature() {
    // This counts join rows. A review word with no anki_data row is left out, and one matching
    // several anki_data rows is counted once per match.
    final String _sql = "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where  anki_data.interval_days_know <= 100";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row. The else branch only keeps the result at 0 if the
      // cursor comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, as in getDueWordsPagedAt.
      _cursor.close();
      _statement.release();
    }
  }

  // Room DAO implementation for the review_word table and its join with anki_data.

  @Override
  public List<AnkiWord> getDetailsForWords(final List<String> words) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Both tables are selected with *, so the cursor can hold two columns with the same name. The
    // join makes the two "word" values equal, so either one is correct for setWord.
    _stringBuilder.append("SELECT anki_data.*, review_word.*   FROM review_word  inner join anki_data on review_word.word= anki_data.word   WHERE  review_word.word IN(");
    final int _inputSize = words.size();
    // Each list element adds one "?" placeholder. An empty list produces "IN()", which SQLite
    // accepts as matching nothing, so the result is an empty list. Every element uses one bind
    // slot, so the list size must stay within SQLite's limit on bound parameters.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // Rows whose know-interval is above 100 days are left out here, and countDueBetween applies
    // the same cutoff.
    _stringBuilder.append("  AND   anki_data.interval_days_know <= 100");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The query comes from Room's pool and holds exactly one slot per word. It must be handed back
    // with release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, so element i of the list binds to slot i + 1.
    int _argIndex = 1;
    for (String _item : words) {
      // A null element is bound as NULL. "IN" never matches NULL, so such entries add no rows.
      // Duplicate words do not duplicate rows either, because IN only tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The index lookups throw IllegalArgumentException if a column is missing. A rename in
      // either table fails here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is sized by the row count. A word with several anki_data rows appears once for
      // each matching row, because of the inner join.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnkiWord _item_1;
        _item_1 = new AnkiWord();
        final int _tmpId;
        // Primitive columns are read without a null check, so a NULL stored in them arrives as 0.
        // Only the String and Integer fields keep NULL as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item_1.setWord(_tmpWord);
        final long _tmpAnkiCreateTime;
        _tmpAnkiCreateTime = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item_1.anki_create_time = _tmpAnkiCreateTime;
        final long _tmpAnkiUpdateTime;
        _tmpAnkiUpdateTime = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item_1.anki_update_time = _tmpAnkiUpdateTime;
        final double _tmpEasyFactorKnow;
        _tmpEasyFactorKnow = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item_1.easy_factor_know = _tmpEasyFactorKnow;
        final double _tmpIntervalDaysKnow;
        _tmpIntervalDaysKnow = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item_1.interval_days_know = _tmpIntervalDaysKnow;
        final int _tmpReviewCountKnow;
        _tmpReviewCountKnow = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item_1.review_count_know = _tmpReviewCountKnow;
        final int _tmpProficiencyCountKnow;
        _tmpProficiencyCountKnow = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item_1.proficiency_count_know = _tmpProficiencyCountKnow;
        final double _tmpProficiencyScoreKnow;
        _tmpProficiencyScoreKnow = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item_1.proficiency_score_know = _tmpProficiencyScoreKnow;
        final long _tmpNextReviewTimeKnow;
        _tmpNextReviewTimeKnow = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item_1.next_review_time_know = _tmpNextReviewTimeKnow;
        final long _tmpLastReviewTimeKnow;
        _tmpLastReviewTimeKnow = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item_1.last_review_time_know = _tmpLastReviewTimeKnow;
        final double _tmpEasyFactorListen;
        _tmpEasyFactorListen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item_1.easy_factor_listen = _tmpEasyFactorListen;
        final double _tmpIntervalDaysListen;
        _tmpIntervalDaysListen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item_1.interval_days_listen = _tmpIntervalDaysListen;
        final int _tmpReviewCountListen;
        _tmpReviewCountListen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item_1.review_count_listen = _tmpReviewCountListen;
        final int _tmpProficiencyCountListen;
        _tmpProficiencyCountListen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item_1.proficiency_count_listen = _tmpProficiencyCountListen;
        final double _tmpProficiencyScoreListen;
        _tmpProficiencyScoreListen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item_1.proficiency_score_listen = _tmpProficiencyScoreListen;
        final long _tmpNextReviewTimeListen;
        _tmpNextReviewTimeListen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item_1.next_review_time_listen = _tmpNextReviewTimeListen;
        final long _tmpLastReviewTimeListen;
        _tmpLastReviewTimeListen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item_1.last_review_time_listen = _tmpLastReviewTimeListen;
        final double _tmpEasyFactorSpeak;
        _tmpEasyFactorSpeak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item_1.easy_factor_speak = _tmpEasyFactorSpeak;
        final double _tmpIntervalDaysSpeak;
        _tmpIntervalDaysSpeak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item_1.interval_days_speak = _tmpIntervalDaysSpeak;
        final int _tmpReviewCountSpeak;
        _tmpReviewCountSpeak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item_1.review_count_speak = _tmpReviewCountSpeak;
        final int _tmpProficiencyCountSpeak;
        _tmpProficiencyCountSpeak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item_1.proficiency_count_speak = _tmpProficiencyCountSpeak;
        final double _tmpProficiencyScoreSpeak;
        _tmpProficiencyScoreSpeak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item_1.proficiency_score_speak = _tmpProficiencyScoreSpeak;
        final long _tmpNextReviewTimeSpeak;
        _tmpNextReviewTimeSpeak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item_1.next_review_time_speak = _tmpNextReviewTimeSpeak;
        final long _tmpLastReviewTimeSpeak;
        _tmpLastReviewTimeSpeak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        _item_1.last_review_time_speak = _tmpLastReviewTimeSpeak;
        final long _tmpLastReviewWrongCountKnow;
        _tmpLastReviewWrongCountKnow = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item_1.last_review_wrong_count_know = _tmpLastReviewWrongCountKnow;
        final long _tmpLastReviewWrongCountListen;
        _tmpLastReviewWrongCountListen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item_1.last_review_wrong_count_listen = _tmpLastReviewWrongCountListen;
        final long _tmpLastReviewWrongCountSpeak;
        _tmpLastReviewWrongCountSpeak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item_1.last_review_wrong_count_speak = _tmpLastReviewWrongCountSpeak;
        final long _tmpMemoryCircleCountKnow;
        _tmpMemoryCircleCountKnow = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        _item_1.memory_circle_count_know = _tmpMemoryCircleCountKnow;
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item_1.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item_1.setCollect_time(_tmpCollect_time);
        final Integer _tmpSelectState;
        // select_state, ab_model and deleted are nullable Integers. NULL stays null here instead
        // of collapsing to 0.
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item_1.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item_1.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item_1.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item_1.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item_1.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestion_done_state;
        _tmpQuestion_done_state = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item_1.setQuestionDoneState(_tmpQuestion_done_state);
        final int _tmpLearn_state;
        _tmpLearn_state = _cursor.getInt(_cursorIndexOfLearnState);
        _item_1.setLearnState(_tmpLearn_state);
        final int _tmpSpiral_learn_state;
        _tmpSpiral_learn_state = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item_1.setSpiralLearnState(_tmpSpiral_learn_state);
        final int _tmpSpiral_review_state;
        _tmpSpiral_review_state = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item_1.setSpiralReviewState(_tmpSpiral_review_state);
        final int _tmpSpiral_done_times;
        _tmpSpiral_done_times = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
        // The column spiral_done_times is stored through setSpiralDoneQuestionsTimes.
        _item_1.setSpiralDoneQuestionsTimes(_tmpSpiral_done_times);
        final int _tmpLearn_label;
        _tmpLearn_label = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item_1.setLearnLabel(_tmpLearn_label);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item_1.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item_1.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          // The column ab_model fills the abilityMode field, and updateModelForWords writes the
          // same column.
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item_1.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item_1.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item_1.randomOrder = _tmpRandomOrder;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item_1.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item_1.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item_1.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item_1.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item_1.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item_1.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item_1.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item_1.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item_1.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item_1.setOrder(_tmpOrder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item_1.setVersion(_tmpVersion);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteAll(final List<ReviewWord> words) {
    // The delete runs in its own transaction, so a failure partway through the list rolls back
    // every row already deleted.
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      // The return value is the number of rows actually removed. Entities with no matching row add
      // 0, and an empty list returns 0.
      _total +=deleteOrUpdateAdapter.handleMultiple(words);
      // If this line is not reached, endTransaction rolls back all the deletes.
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<String> getAllWordTexts() {
    // Every row is returned, including repeated words, in whatever order SQLite yields them.
    final String _sql = "SELECT word FROM review_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so index 0 is always "word". A NULL word is kept as a
        // null entry in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateModelForWords(final int abModel, final List<String> words) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _builder = StringUtil.newStringBuilder();
    _builder.append("update review_word set ab_model =");
    // This placeholder must stay the first "?", because abModel is bound to slot 1 and the words
    // start at slot 2.
    _builder.append("?");
    _builder.append(" where word in (");
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_builder, _inputSize);
    _builder.append(")");
    final String _sql = _builder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // The int is widened to a long for binding, so every int value is stored unchanged.
    _stmt.bindLong(_argIndex, abModel);
    // The words take slots 2 to size + 1, in list order, matching the placeholders added after "in
    // (".
    _argIndex = 2;
    for (String _item : words) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction begins, so only its execution is
    // covered by the commit or rollback.
    database.beginTransaction();
    try {
      // The count of changed rows is not returned, so callers cannot tell whether any word
      // matched.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int countDueBetween(final long start, final long end) {
    // A word with several anki_data rows is counted once for each row. The same 100-day interval
    // cutoff as getDetailsForWords applies.
    final String _sql = "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where anki_data.next_review_time_know >? and anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // start goes to the first "?" (the lower bound) and end to the second (the upper bound).
    // Swapping them makes every count 0.
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // A COUNT query returns exactly one row. The fallback to 0 only keeps the result defined if
      // the cursor comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room-backed implementation of ReviewWordDao.
  // The query below returns a limited list of upcoming review words,
  // reading each column of the joined result into an AnkiWord.

  @Override
  public List<AnkiWord> getUpcomingWordsLimited(long todayStartTime, long todayEndTime, int limit) {
    // Placeholder order is next_review_time_know, then update_time, then limit. This differs from
    // the parameter order, so the binds below must follow the SQL, not the signature. The strict
    // ">" leaves out words due exactly at todayEndTime. The "<" leaves out any word whose
    // review_word row was updated at or after todayStartTime. Only words with interval_days_know
    // of 100 or less qualify. Sorting ascending before the limit keeps the soonest-due words: with
    // limit 20 and 50 matching rows, the 20 smallest next_review_time_know values come back.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE anki_data.next_review_time_know > ?  and review_word.update_time < ?  and anki_data.interval_days_know <= 100 ORDER BY anki_data.next_review_time_know ASC  limit ? ";
    // The argument count must equal the number of "?" placeholders in the SQL. The statement comes
    // from a shared pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Both time arguments are longs, so swapping these two binds would still compile and run but
    // silently return different rows.
    _statement.bindLong(_argIndex, todayEndTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, todayStartTime);
    _argIndex = 3;
    // SQLite treats a negative LIMIT as no limit, so -1 returns every matching row. A limit of 0
    // returns an empty list.
    _statement.bindLong(_argIndex, limit);
    // This is a blocking read, so Room rejects it if it is called from inside a suspending
    // transaction instead of letting it deadlock.
    database.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is passed, so the
    // query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Every column is looked up once, before the loop. A column missing from either table throws
      // IllegalArgumentException here, before any row is read, so a schema rename fails loudly
      // instead of yielding zeros.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Both joined tables have a "word" column, and the join condition makes them equal on every
      // row, so whichever copy the name lookup finds gives the same value.
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      // Only the column name here must match the schema. The Java-side name differs from it and is
      // free to change.
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Presizing uses the row count. An empty result yields an empty list, never null.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnkiWord _item;
        _item = new AnkiWord();
        final int _tmpId;
        // For this and the other primitive reads, a SQL NULL comes back as 0 from a SQLite cursor
        // rather than failing. A missing value is therefore indistinguishable from a stored zero.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        // Nullable columns are checked with isNull first, so a SQL NULL stays null in the object
        // instead of becoming an empty or zero value.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final long _tmpAnki_create_time;
        _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item.anki_create_time = _tmpAnki_create_time;
        final long _tmpAnki_update_time;
        _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item.anki_update_time = _tmpAnki_update_time;
        final double _tmpEasy_factor_know;
        _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item.easy_factor_know = _tmpEasy_factor_know;
        final double _tmpInterval_days_know;
        _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item.interval_days_know = _tmpInterval_days_know;
        final int _tmpReview_count_know;
        _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.review_count_know = _tmpReview_count_know;
        final int _tmpProficiency_count_know;
        _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.proficiency_count_know = _tmpProficiency_count_know;
        final double _tmpProficiency_score_know;
        _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.proficiency_score_know = _tmpProficiency_score_know;
        final long _tmpNext_review_time_know;
        _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.next_review_time_know = _tmpNext_review_time_know;
        final long _tmpLast_review_time_know;
        _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.last_review_time_know = _tmpLast_review_time_know;
        final double _tmpEasy_factor_listen;
        _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item.easy_factor_listen = _tmpEasy_factor_listen;
        final double _tmpInterval_days_listen;
        _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item.interval_days_listen = _tmpInterval_days_listen;
        final int _tmpReview_count_listen;
        _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.review_count_listen = _tmpReview_count_listen;
        final int _tmpProficiency_count_listen;
        _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.proficiency_count_listen = _tmpProficiency_count_listen;
        final double _tmpProficiency_score_listen;
        _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.proficiency_score_listen = _tmpProficiency_score_listen;
        final long _tmpNext_review_time_listen;
        _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.next_review_time_listen = _tmpNext_review_time_listen;
        final long _tmpLast_review_time_listen;
        _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.last_review_time_listen = _tmpLast_review_time_listen;
        final double _tmpEasy_factor_speak;
        _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item.easy_factor_speak = _tmpEasy_factor_speak;
        final double _tmpInterval_days_speak;
        _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item.interval_days_speak = _tmpInterval_days_speak;
        final int _tmpReview_count_speak;
        _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item.review_count_speak = _tmpReview_count_speak;
        final int _tmpProficiency_count_speak;
        _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item.proficiency_count_speak = _tmpProficiency_count_speak;
        final double _tmpProficiency_score_speak;
        _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item.proficiency_score_speak = _tmpProficiency_score_speak;
        final long _tmpNext_review_time_speak;
        _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item.next_review_time_speak = _tmpNext_review_time_speak;
        final long _tmpLast_review_time_speak;
        _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        _item.last_review_time_speak = _tmpLast_review_time_speak;
        // These wrong counts are read as long. Storing them into int fields would need a narrowing
        // cast.
        final long _tmpLast_review_wrong_count_know;
        _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
        final long _tmpLast_review_wrong_count_listen;
        _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
        final long _tmpLast_review_wrong_count_speak;
        _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
        final long _tmpMemory_circle_count_know;
        _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        _item.memory_circle_count_know = _tmpMemory_circle_count_know;
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
        // selectState is an Integer, so NULL is kept distinct from 0 here. Changing the field to
        // int would need a default for NULL rows.
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        // The column name ab_model maps to the abilityMode setter. The isNull check keeps NULL
        // distinct from 0.
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.randomOrder = _tmpRandomOrder;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        // deleted is read as a nullable Integer, so rows where it is NULL still come back and are
        // not treated as 0.
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final int _tmpOrder;
        // "order" is an SQL keyword. It works here only because it is looked up by name on the
        // cursor, not written into the query.
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room DAO implementation for review words. It reads rows joined from review_word and anki_data
  // into AnkiWord objects and deletes review_word rows by word.

  /**
   * Returns up to count words of one book or collection that come due after today and were not
   * updated today, soonest first. Both time bounds are epoch values compared directly against the
   * stored columns.
   */
  @Override
  public List<AnkiWord> getUpcomingWordsByBelong(final String bookBelongId, final String collectBelongId,
      final long todayStartTime, final long todayEndTime, final int count) {
    // Only rows of the given book (belong_type 1) or collection (belong_type 3) are kept. They
    // must also be due after today ends, untouched since today began, and have a know interval of
    // at most 100 days. Rows are sorted so the soonest-due word comes first.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and   anki_data.next_review_time_know > ?  and review_word.update_time < ?  and anki_data.interval_days_know <= 100 ORDER BY anki_data.next_review_time_know ASC  limit ?";
    // The 5 must equal the number of ? markers in the query. Slots 1 and 2 are the two owner ids,
    // 3 and 4 the day bounds, and 5 the row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null id binds SQL NULL. "belong_id = NULL" is never true, so a null id makes its half of
    // the OR match nothing rather than matching rows with no owner.
    if (bookBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookBelongId);
    }
    _argIndex = 2;
    if (collectBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectBelongId);
    }
    // The next-review bound takes the end of today, the update bound the start of today.
    _argIndex = 3;
    _statement.bindLong(_argIndex, todayEndTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, todayStartTime);
    _argIndex = 5;
    // SQLite treats a negative LIMIT as no limit, so a negative count returns every match. A count
    // of 0 returns an empty list.
    _statement.bindLong(_argIndex, count);
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Every index is resolved once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the joined result, so a schema change
      // fails here rather than yielding default values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // The result column is "ab_model" even though the setter is setAbilityMode. Renaming either
      // side means updating this string, or the lookup throws.
      final int _cursorIndexOfAbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      // The column is "random_order" and fills randomOrder. The local name says RandomMode but
      // holds the same value.
      final int _cursorIndexOfRandomMode = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      // The column is "phonetic" and goes to setPhonetic. The Symbol in the local name does not
      // match a column.
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Sizing the list from the row count avoids regrowth. With LIMIT applied, the count is at
      // most the bound limit when that limit is non-negative.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnkiWord _item;
        _item = new AnkiWord();
        final int _tmpId;
        // id is read as a plain int, so a NULL id would also come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        // Nullable columns are checked with isNull first, so a stored NULL stays null instead of
        // becoming an empty or zero value.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final long _tmpAnki_create_time;
        // Primitive fields are read without a null check. A NULL in these columns arrives as 0 on
        // Android's SQLite cursors.
        _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item.anki_create_time = _tmpAnki_create_time;
        final long _tmpAnki_update_time;
        _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item.anki_update_time = _tmpAnki_update_time;
        final double _tmpEasy_factor_know;
        _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item.easy_factor_know = _tmpEasy_factor_know;
        final double _tmpInterval_days_know;
        _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item.interval_days_know = _tmpInterval_days_know;
        final int _tmpReview_count_know;
        _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.review_count_know = _tmpReview_count_know;
        final int _tmpProficiency_count_know;
        _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.proficiency_count_know = _tmpProficiency_count_know;
        final double _tmpProficiency_score_know;
        _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.proficiency_score_know = _tmpProficiency_score_know;
        final long _tmpNext_review_time_know;
        _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.next_review_time_know = _tmpNext_review_time_know;
        final long _tmpLast_review_time_know;
        _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.last_review_time_know = _tmpLast_review_time_know;
        final double _tmpEasy_factor_listen;
        _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item.easy_factor_listen = _tmpEasy_factor_listen;
        final double _tmpInterval_days_listen;
        _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item.interval_days_listen = _tmpInterval_days_listen;
        final int _tmpReview_count_listen;
        _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.review_count_listen = _tmpReview_count_listen;
        final int _tmpProficiency_count_listen;
        _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.proficiency_count_listen = _tmpProficiency_count_listen;
        final double _tmpProficiency_score_listen;
        _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.proficiency_score_listen = _tmpProficiency_score_listen;
        final long _tmpNext_review_time_listen;
        _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.next_review_time_listen = _tmpNext_review_time_listen;
        final long _tmpLast_review_time_listen;
        _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.last_review_time_listen = _tmpLast_review_time_listen;
        final double _tmpEasy_factor_speak;
        _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item.easy_factor_speak = _tmpEasy_factor_speak;
        final double _tmpInterval_days_speak;
        _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item.interval_days_speak = _tmpInterval_days_speak;
        final int _tmpReview_count_speak;
        _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item.review_count_speak = _tmpReview_count_speak;
        final int _tmpProficiency_count_speak;
        _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item.proficiency_count_speak = _tmpProficiency_count_speak;
        final double _tmpProficiency_score_speak;
        _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item.proficiency_score_speak = _tmpProficiency_score_speak;
        final long _tmpNext_review_time_speak;
        _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item.next_review_time_speak = _tmpNext_review_time_speak;
        final long _tmpLast_review_time_speak;
        _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        _item.last_review_time_speak = _tmpLast_review_time_speak;
        final long _tmpLast_review_wrong_count_know;
        _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
        final long _tmpLast_review_wrong_count_listen;
        _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
        final long _tmpLast_review_wrong_count_speak;
        _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
        final long _tmpMemory_circle_count_know;
        _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnown);
        _item.memory_circle_count_know = _tmpMemory_circle_count_know;
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
        // Boxed Integer keeps NULL distinct from 0 for select_state. The same is done for ab_model
        // and deleted.
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneTimes;
        _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbMode;
        if (_cursor.isNull(_cursorIndexOfAbMode)) {
          _tmpAbMode = null;
        } else {
          _tmpAbMode = _cursor.getInt(_cursorIndexOfAbMode);
        }
        _item.setAbilityMode(_tmpAbMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomMode;
        _tmpRandomMode = _cursor.getInt(_cursorIndexOfRandomMode);
        _item.randomOrder = _tmpRandomMode;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOrigin_type);
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        _item.setPhonetic(_tmpSymbol);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Once released, the statement goes
      // back to Room's shared pool and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the listed words from review_word, but only rows whose ab_model is 1. Rows with any
   * other ab_model value, including NULL, are left in place.
   */
  @Override
  public void deleteModelOneWords(final List<String> wordStr) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM review_word where  ab_model = 1 and  word in (");
    final String _sql = SqlPlaceholders.buildInClause(wordStr, _stringBuilder, ")");
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // Parameters are bound in list order, one per element. Every element takes one host parameter,
    // so the list size is bounded by SQLite's per-statement parameter limit. Duplicate words are
    // harmless inside IN.
    for (String _item : wordStr) {
      // A null element binds NULL. "word in (NULL)" matches nothing, so null entries delete no
      // rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Runs the query that returns the review words belonging to a given belong id and type,
  // joined with their anki data, and holds the static accessors for the database and the
  // dependency list.

  /**
   * Returns one AnkiWord per review_word row whose belong id and type match, joined with the
   * anki_data row of the same word. A review_word row with no matching anki_data row is left out
   * by the inner join. When nothing matches, the result is an empty list, never null.
   */
  @Override
  public List<AnkiWord> getWordsByBelongAndType(final String belongId, final int type) {
    // The two placeholders are bound by position: the first is belong_id and the second is
    // belong_type. If the WHERE clause is reordered, the bind indexes below must be changed to
    // match. The join requires review_word.word and anki_data.word to be equal, so the unqualified
    // "word" column holds the same value whichever table it is read from.
    final String _sql = "SELECT anki_data.*, review_word.*   FROM review_word inner join anki_data on review_word.word =anki_data.word where (review_word.belong_id =? and review_word.belong_type =?)  ";
    // The argument count of 2 must equal the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Under SQL rules, "belong_id = NULL" is never true. A null belongId is still bound, but it
    // matches no rows and the call returns an empty list.
    if (belongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongId);
    }
    _argIndex = 2;
    // The int type is widened to a long for binding. SQLite compares it against belong_type as an
    // integer, so no value is lost.
    _statement.bindLong(_argIndex, type);
    // Room throws here if this thread is inside a suspending transaction. This blocking read must
    // not run inside one.
    database.assertNotSuspendingTransaction();
    // The transaction makes the whole multi-row read see one consistent state of both tables, even
    // if another writer commits partway through.
    database.beginTransaction();
    try {
      // The cursor is not cancellable, because the cancellation signal is null. Once started, the
      // query runs to completion or fails.
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Every column index is resolved before the first row is read. If either table loses one
        // of these columns, the call throws IllegalArgumentException and no rows are returned.
        // Columns are found by name, so the position of a column in the SELECT does not matter.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
        final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
        final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
        final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
        final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
        final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
        final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
        final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
        final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
        final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
        final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
        final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
        final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
        final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
        final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
        final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
        final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
        final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
        final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
        final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
        final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
        final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
        final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
        final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
        final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
        final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
        final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
        final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
        final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
        final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
        final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
        final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
        final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
        final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
        final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
        final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
        final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
        final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
        final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
        final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
        final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
        final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        final int _cursorIndexOfAbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
        final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
        final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
        final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
        final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
        final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
        final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
        final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
        final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
        final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        // getCount is used only to presize the list. The loop still relies on moveToNext to stop.
        final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
        // Each row becomes a new AnkiWord. No instance is reused across rows.
        while (_cursor.moveToNext()) {
          final AnkiWord _item;
          _item = new AnkiWord();
          final int _tmpId;
          // Columns read with a primitive getter and no isNull check cannot carry null into the
          // item. A NULL in the database arrives as whatever the cursor returns for it, which
          // cannot be told apart from a stored number.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpWord;
          // Only nullable columns are checked with isNull first. These are mapped to String or
          // Integer, so a NULL stays null on the item.
          if (_cursor.isNull(_cursorIndexOfWord)) {
            _tmpWord = null;
          } else {
            _tmpWord = _cursor.getString(_cursorIndexOfWord);
          }
          _item.setWord(_tmpWord);
          final long _tmpAnki_create_time;
          _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
          _item.anki_create_time = _tmpAnki_create_time;
          final long _tmpAnki_update_time;
          _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
          _item.anki_update_time = _tmpAnki_update_time;
          final double _tmpEasy_factor_know;
          _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
          _item.easy_factor_know = _tmpEasy_factor_know;
          final double _tmpInterval_days_know;
          _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
          _item.interval_days_know = _tmpInterval_days_know;
          final int _tmpReview_count_know;
          _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
          _item.review_count_know = _tmpReview_count_know;
          final int _tmpProficiency_count_know;
          _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
          _item.proficiency_count_know = _tmpProficiency_count_know;
          final double _tmpProficiency_score_know;
          _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
          _item.proficiency_score_know = _tmpProficiency_score_know;
          final long _tmpNext_review_time_know;
          _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
          _item.next_review_time_know = _tmpNext_review_time_know;
          final long _tmpLast_review_time_know;
          _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
          _item.last_review_time_know = _tmpLast_review_time_know;
          final double _tmpEasy_factor_listen;
          _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
          _item.easy_factor_listen = _tmpEasy_factor_listen;
          final double _tmpInterval_days_listen;
          _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
          _item.interval_days_listen = _tmpInterval_days_listen;
          final int _tmpReview_count_listen;
          _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
          _item.review_count_listen = _tmpReview_count_listen;
          final int _tmpProficiency_count_listen;
          _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
          _item.proficiency_count_listen = _tmpProficiency_count_listen;
          final double _tmpProficiency_score_listen;
          _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
          _item.proficiency_score_listen = _tmpProficiency_score_listen;
          final long _tmpNext_review_time_listen;
          _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
          _item.next_review_time_listen = _tmpNext_review_time_listen;
          final long _tmpLast_review_time_listen;
          _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
          _item.last_review_time_listen = _tmpLast_review_time_listen;
          final double _tmpEasy_factor_speak;
          _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
          _item.easy_factor_speak = _tmpEasy_factor_speak;
          final double _tmpInterval_days_speak;
          _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
          _item.interval_days_speak = _tmpInterval_days_speak;
          final int _tmpReview_count_speak;
          _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
          _item.review_count_speak = _tmpReview_count_speak;
          final int _tmpProficiency_count_speak;
          _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
          _item.proficiency_count_speak = _tmpProficiency_count_speak;
          final double _tmpProficiency_score_speak;
          _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
          _item.proficiency_score_speak = _tmpProficiency_score_speak;
          final long _tmpNext_review_time_speak;
          _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
          _item.next_review_time_speak = _tmpNext_review_time_speak;
          final long _tmpLast_review_time_speak;
          _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
          _item.last_review_time_speak = _tmpLast_review_time_speak;
          final long _tmpLast_review_wrong_count_know;
          // The three last_review_wrong_count columns and memory_circle_count_know are read as
          // long. This holds a value wider than int without truncation.
          _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
          _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
          final long _tmpLast_review_wrong_count_listen;
          _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
          _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
          final long _tmpLast_review_wrong_count_speak;
          _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
          _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
          final long _tmpMemory_circle_count_know;
          _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
          _item.memory_circle_count_know = _tmpMemory_circle_count_know;
          final String _tmpPlan_id;
          // plan_id may be null on the returned item, so callers must handle a missing plan.
          if (_cursor.isNull(_cursorIndexOfPlanId)) {
            _tmpPlan_id = null;
          } else {
            _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
          }
          _item.setPlan_id(_tmpPlan_id);
          final long _tmpCreate_time;
          _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
          _item.setCreate_time(_tmpCreate_time);
          final long _tmpUpdate_time;
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
          _item.setUpdate_time(_tmpUpdate_time);
          final long _tmpCollect_time;
          _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
          _item.setCollect_time(_tmpCollect_time);
          final Integer _tmpSelectState;
          // select_state maps to an Integer, so null here means the value is unset and is distinct
          // from 0.
          if (_cursor.isNull(_cursorIndexOfSelectState)) {
            _tmpSelectState = null;
          } else {
            _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
          }
          _item.setSelectState(_tmpSelectState);
          final String _tmpBelong_id;
          if (_cursor.isNull(_cursorIndexOfBelongId)) {
            _tmpBelong_id = null;
          } else {
            _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
          }
          _item.setBelong_id(_tmpBelong_id);
          final int _tmpBelong_type;
          _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
          _item.setBelong_type(_tmpBelong_type);
          final int _tmpWrong_count;
          _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
          _item.setWrong_count(_tmpWrong_count);
          final int _tmpCurrent_period_wrong_count;
          _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
          _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
          final int _tmpQuestionDoneState;
          _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
          _item.setQuestionDoneState(_tmpQuestionDoneState);
          final int _tmpLearnState;
          _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
          _item.setLearnState(_tmpLearnState);
          final int _tmpSpiralLearnState;
          _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
          _item.setSpiralLearnState(_tmpSpiralLearnState);
          final int _tmpSpiralReviewState;
          _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
          _item.setSpiralReviewState(_tmpSpiralReviewState);
          final int _tmpSpiralDoneQuestionsTimes;
          // The spiral_done_times column feeds setSpiralDoneQuestionsTimes. Because the names
          // differ, renaming either side will not carry over to the other automatically.
          _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
          _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
          final int _tmpLearnLabel;
          _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
          _item.setLearnLabel(_tmpLearnLabel);
          final long _tmpReport_time;
          _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
          _item.setReport_time(_tmpReport_time);
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          _item.setPriority(_tmpPriority);
          final Integer _tmpAbilityMode;
          // The ab_model column feeds setAbilityMode as a nullable Integer.
          if (_cursor.isNull(_cursorIndexOfAbModel)) {
            _tmpAbilityMode = null;
          } else {
            _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbModel);
          }
          _item.setAbilityMode(_tmpAbilityMode);
          final int _tmpSpiralLearnMark;
          _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
          _item.spiralLearnMark = _tmpSpiralLearnMark;
          final int _tmpRandomOrder;
          _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
          _item.randomOrder = _tmpRandomOrder;
          final String _tmpSource;
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
          }
          _item.setSource(_tmpSource);
          final String _tmpOrigin_id;
          if (_cursor.isNull(_cursorIndexOfOriginId)) {
            _tmpOrigin_id = null;
          } else {
            _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
          }
          _item.setOrigin_id(_tmpOrigin_id);
          final int _tmpOrigin_type;
          _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
          _item.setOrigin_type(_tmpOrigin_type);
          final String _tmpPhonetic;
          if (_cursor.isNull(_cursorIndexOfPhonetic)) {
            _tmpPhonetic = null;
          } else {
            _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
          }
          _item.setPhonetic(_tmpPhonetic);
          final String _tmpResources;
          if (_cursor.isNull(_cursorIndexOfResources)) {
            _tmpResources = null;
          } else {
            _tmpResources = _cursor.getString(_cursorIndexOfResources);
          }
          _item.setResources(_tmpResources);
          final String _tmpRelation;
          if (_cursor.isNull(_cursorIndexOfRelation)) {
            _tmpRelation = null;
          } else {
            _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
          }
          _item.setRelation(_tmpRelation);
          final Integer _tmpDeleted;
          // deleted is nullable here. An item can carry null rather than a 0 or 1 flag.
          if (_cursor.isNull(_cursorIndexOfDeleted)) {
            _tmpDeleted = null;
          } else {
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
          }
          _item.setDeleted(_tmpDeleted);
          final String _tmpMeanings;
          if (_cursor.isNull(_cursorIndexOfMeanings)) {
            _tmpMeanings = null;
          } else {
            _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
          }
          _item.setMeanings(_tmpMeanings);
          final int _tmpTagId;
          _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
          _item.setTagId(_tmpTagId);
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          _item.setOrder(_tmpOrder);
          final long _tmpVersion;
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          _item.setVersion(_tmpVersion);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been mapped. If mapping
        // throws partway, this line is skipped and endTransaction closes the transaction without
        // success.
        database.setTransactionSuccessful();
        // The return value is computed before the finally blocks run. The cursor and statement are
        // closed afterwards, so the returned list must not depend on either of them.
        return _result;
      } finally {
        // The cursor is closed and the statement released on both the normal and the exception
        // path. The statement goes back to the RoomSQLiteQuery pool and must not be touched after
        // release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // endTransaction runs last, after the cursor is closed, because the read ran inside this
      // transaction. It also runs when the query or the mapping throws.
      database.endTransaction();
    }
  }

  /**
   * Static accessor for the database that a given DAO instance runs its queries against. It reads
   * the field of the instance passed in, so that instance must not be null.
   */
  public static RoomDatabase getDatabase(ReviewWordDaoImpl dao) {
    return dao.database;
  }

  /**
   * Collections.emptyList returns an immutable list. Callers must not try to add to it.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  // Room DAO for review words: one join query that maps rows to AnkiWord, and one transactional
  // update. Every query runs on the given RoomDatabase.

  @Override
  public List<AnkiWord> getWordsByBelong(final String bookBelongId, final String collectBelongId) {
    // Both tables' columns are selected, so each row carries the anki_data fields and the
    // review_word fields together. Where a column name occurs in both tables, the lookup by name
    // below reads only one of them. The first argument matches rows with belong_type 1 and the
    // second matches rows with belong_type 3. Rows whose interval_days_know is above 100 are
    // always left out.
    final String _sql = "SELECT anki_data.*, review_word.* FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE ((review_word.belong_id =? " + " and " + " review_word.belong_type = 1) or (review_word.belong_id =? " + " and " + " review_word.belong_type = 3)) and " + "  anki_data.interval_days_know <= 100";
    // The count 2 must equal the number of ? placeholders in the SQL. Adding a condition with a
    // new argument means raising it here and binding the extra index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indexes start at 1, in the order the placeholders appear.
    int _argIndex = 1;
    // A null id is bound as SQL NULL. "belong_id = NULL" is never true in SQL, so that branch
    // matches no rows while the other branch still works.
    if (bookBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookBelongId);
    }
    _argIndex = 2;
    if (collectBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectBelongId);
    }
    // Room checks that this blocking query is not run from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query cannot be stopped part way.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up once, before the loop. A column missing from the result throws
      // IllegalArgumentException here, so renaming a column in either table breaks this query at
      // runtime.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // Several column names differ from the setters they feed: ab_model goes to setAbilityMode,
      // random_order to randomOrder, and spiral_done_times to setSpiralDoneQuestionsTimes.
      final int _cursorIndexOfAbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfSpiralRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfXmeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfXorder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Presized from the row count, so the list does not grow while rows are added. With no
      // matching rows the result is an empty list, never null.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnkiWord _item;
        _item = new AnkiWord();
        // The primitive columns are read with no isNull check, so a NULL in them never comes
        // through as null. Only String and Integer fields test for NULL first.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final long _tmpAnki_create_time;
        _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item.anki_create_time = _tmpAnki_create_time;
        final long _tmpAnki_update_time;
        _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item.anki_update_time = _tmpAnki_update_time;
        final double _tmpEasy_factor_know;
        _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item.easy_factor_know = _tmpEasy_factor_know;
        final double _tmpInterval_days_know;
        _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item.interval_days_know = _tmpInterval_days_know;
        final int _tmpReview_count_know;
        _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.review_count_know = _tmpReview_count_know;
        final int _tmpProficiency_count_know;
        _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.proficiency_count_know = _tmpProficiency_count_know;
        final double _tmpProficiency_score_know;
        _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.proficiency_score_know = _tmpProficiency_score_know;
        final long _tmpNext_review_time_know;
        _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.next_review_time_know = _tmpNext_review_time_know;
        final long _tmpLast_review_time_know;
        _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.last_review_time_know = _tmpLast_review_time_know;
        final double _tmpEasy_factor_listen;
        _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item.easy_factor_listen = _tmpEasy_factor_listen;
        final double _tmpInterval_days_listen;
        _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item.interval_days_listen = _tmpInterval_days_listen;
        final int _tmpReview_count_listen;
        _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.review_count_listen = _tmpReview_count_listen;
        final int _tmpProficiency_count_listen;
        _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.proficiency_count_listen = _tmpProficiency_count_listen;
        final double _tmpProficiency_score_listen;
        _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.proficiency_score_listen = _tmpProficiency_score_listen;
        final long _tmpNext_review_time_listen;
        _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.next_review_time_listen = _tmpNext_review_time_listen;
        final long _tmpLast_review_time_listen;
        _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.last_review_time_listen = _tmpLast_review_time_listen;
        final double _tmpEasy_factor_speak;
        _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item.easy_factor_speak = _tmpEasy_factor_speak;
        final double _tmpInterval_days_speak;
        _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item.interval_days_speak = _tmpInterval_days_speak;
        final int _tmpReview_count_speak;
        _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item.review_count_speak = _tmpReview_count_speak;
        final int _tmpProficiency_count_speak;
        _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item.proficiency_count_speak = _tmpProficiency_count_speak;
        final double _tmpProficiency_score_speak;
        _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item.proficiency_score_speak = _tmpProficiency_score_speak;
        final long _tmpNext_review_time_speak;
        _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item.next_review_time_speak = _tmpNext_review_time_speak;
        final long _tmpLast_review_time_speak;
        _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        _item.last_review_time_speak = _tmpLast_review_time_speak;
        // These wrong counts and memory_circle_count_know are read as long, unlike wrong_count and
        // current_period_wrong_count, which are read as int.
        final long _tmpLast_review_wrong_count_know;
        _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
        final long _tmpLast_review_wrong_count_listen;
        _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
        final long _tmpLast_review_wrong_count_speak;
        _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
        final long _tmpMemory_circle_count_know;
        _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        _item.memory_circle_count_know = _tmpMemory_circle_count_know;
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
        // select_state, ab_model and deleted are boxed Integers, so a NULL stays distinct from 0.
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpBelongId;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelongId = null;
        } else {
          _tmpBelongId = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelongId);
        final int _tmpBelongType;
        _tmpBelongType = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelongType);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneTimes;
        _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbMode;
        if (_cursor.isNull(_cursorIndexOfAbMode)) {
          _tmpAbMode = null;
        } else {
          _tmpAbMode = _cursor.getInt(_cursorIndexOfAbMode);
        }
        _item.setAbilityMode(_tmpAbMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpSpiralRandomOrder;
        _tmpSpiralRandomOrder = _cursor.getInt(_cursorIndexOfSpiralRandomOrder);
        _item.randomOrder = _tmpSpiralRandomOrder;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResource;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResource = null;
        } else {
          _tmpResource = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResource);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpXmeaning;
        if (_cursor.isNull(_cursorIndexOfXmeaning)) {
          _tmpXmeaning = null;
        } else {
          _tmpXmeaning = _cursor.getString(_cursorIndexOfXmeaning);
        }
        _item.setMeanings(_tmpXmeaning);
        final int _tmpTag_id;
        _tmpTag_id = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTag_id);
        final int _tmpXorder;
        _tmpXorder = _cursor.getInt(_cursorIndexOfXorder);
        _item.setOrder(_tmpXorder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(final ReviewWord word) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    // The update runs in its own transaction. An exception from handle skips
    // setTransactionSuccessful, so endTransaction rolls the change back.
    database.beginTransaction();
    try {
      _total +=updateAdapter.handle(word);
      database.setTransactionSuccessful();
      // The return value is fixed here, but the commit happens only in endTransaction in the
      // finally block.
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  // Room DAO over review_word joined with anki_data. Fixed-SQL writes go through the shared
  // statements below; queries whose placeholder count varies are built per call.

  @Override
  public List<AnkiWord> getDueWordsBetween(final long start, final long end) {
    // Both time bounds are exclusive, unlike countLearnedInRange, which is inclusive. With start =
    // 100 and end = 200, rows at exactly 100 or 200 are left out. Only words present in both
    // tables and with interval_days_know at most 100 are returned.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE  anki_data.next_review_time_know >? and  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
    // The argument count 2 must match the number of ? in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    // Rejects calls made from inside a suspending transaction, where this blocking query could
    // deadlock.
    database.assertNotSuspendingTransaction();
    // The cursor is not copied into memory, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up once before the row loop. A column that is renamed or missing from
      // the result throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Both tables are selected with *, so word appears twice. The join condition makes both
      // copies equal, so either index yields the same value.
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // The stored column ab_model feeds the abilityMode field. The column string must follow the
      // schema, not the field name.
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      // The stored column spiral_learn_mark is read through this index and ends up in
      // spiralLearnMark.
      final int _cursorIndexOfLevelOfProficiency = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Sized from the row count up front. No matching rows gives an empty list, never null.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnkiWord _item;
        _item = new AnkiWord();
        final int _tmpId;
        // Primitive fields are read with no null check. Only the String and Integer fields below
        // can keep a NULL from the row.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        // The isNull check keeps a NULL column as null rather than turning it into a string value.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final long _tmpAnki_create_time;
        _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item.anki_create_time = _tmpAnki_create_time;
        final long _tmpAnki_update_time;
        _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item.anki_update_time = _tmpAnki_update_time;
        final double _tmpEasy_factor_know;
        _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item.easy_factor_know = _tmpEasy_factor_know;
        final double _tmpInterval_days_know;
        _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item.interval_days_know = _tmpInterval_days_know;
        final int _tmpReview_count_know;
        _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.review_count_know = _tmpReview_count_know;
        final int _tmpProficiency_count_know;
        _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.proficiency_count_know = _tmpProficiency_count_know;
        final double _tmpProficiency_score_know;
        _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.proficiency_score_know = _tmpProficiency_score_know;
        final long _tmpNext_review_time_know;
        _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.next_review_time_know = _tmpNext_review_time_know;
        final long _tmpLast_review_time_know;
        _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.last_review_time_know = _tmpLast_review_time_know;
        final double _tmpEasy_factor_listen;
        _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item.easy_factor_listen = _tmpEasy_factor_listen;
        final double _tmpInterval_days_listen;
        _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item.interval_days_listen = _tmpInterval_days_listen;
        final int _tmpReview_count_listen;
        _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.review_count_listen = _tmpReview_count_listen;
        final int _tmpProficiency_count_listen;
        _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.proficiency_count_listen = _tmpProficiency_count_listen;
        final double _tmpProficiency_score_listen;
        _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.proficiency_score_listen = _tmpProficiency_score_listen;
        final long _tmpNext_review_time_listen;
        _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.next_review_time_listen = _tmpNext_review_time_listen;
        final long _tmpLast_review_time_listen;
        _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.last_review_time_listen = _tmpLast_review_time_listen;
        final double _tmpEasy_factor_speak;
        _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item.easy_factor_speak = _tmpEasy_factor_speak;
        final double _tmpInterval_days_speak;
        _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item.interval_days_speak = _tmpInterval_days_speak;
        final int _tmpReview_count_speak;
        _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item.review_count_speak = _tmpReview_count_speak;
        final int _tmpProficiency_count_speak;
        _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item.proficiency_count_speak = _tmpProficiency_count_speak;
        final double _tmpProficiency_score_speak;
        _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item.proficiency_score_speak = _tmpProficiency_score_speak;
        final long _tmpNext_review_time_speak;
        _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item.next_review_time_speak = _tmpNext_review_time_speak;
        final long _tmpLast_review_time_speak;
        _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        _item.last_review_time_speak = _tmpLast_review_time_speak;
        // The wrong counts and the circle count are read as long, while the other counters are
        // read as int.
        final long _tmpLast_review_wrong_count_know;
        _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
        final long _tmpLast_review_wrong_count_listen;
        _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
        final long _tmpLast_review_wrong_count_speak;
        _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
        final long _tmpMemory_circle_count_know;
        _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        _item.memory_circle_count_know = _tmpMemory_circle_count_know;
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        final String _tmpBelongId;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelongId = null;
        } else {
          _tmpBelongId = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelongId);
        final int _tmpBelongType;
        _tmpBelongType = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelongType);
        final int _tmpWrongCount;
        _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrongCount);
        final int _tmpCurrentPeriodWrongCount;
        _tmpCurrentPeriodWrongCount = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrentPeriodWrongCount);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbility_mode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbility_mode = null;
        } else {
          _tmpAbility_mode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbility_mode);
        final int _tmpSpiral_learn_mark;
        // The index name differs from both the column and the field. Keep all three in step when
        // renaming.
        _tmpSpiral_learn_mark = _cursor.getInt(_cursorIndexOfLevelOfProficiency);
        _item.spiralLearnMark = _tmpSpiral_learn_mark;
        final int _tmpRandom_order;
        _tmpRandom_order = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.randomOrder = _tmpRandom_order;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool. The statement must
      // not be used after release().
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateLearnStateForWords(final List<String> words, final int newState) {
    database.assertNotSuspendingTransaction();
    // The SQL is rebuilt on every call because the IN list needs one placeholder per word, so it
    // cannot be a shared statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update review_word set learn_state =(");
    _stringBuilder.append("?");
    _stringBuilder.append(") where  ab_model = 4 and  word in (");
    // Appends one placeholder per word, then the closing suffix
    final String _sql = SqlPlaceholders.buildInClause(words, _stringBuilder, ")");
    // For two words the SQL holds three placeholders: newState first, then the two words.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // Index 1 is the learn_state value, matching the first ? appended above. The words start at
    // index 2.
    _stmt.bindLong(_argIndex, newState);
    _argIndex = 2;
    for (String _item : words) {
      // A null entry is bound as NULL. Under SQL IN semantics it matches no row, so it changes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Each word takes the next index: with words ["a", "b"], "a" goes to 2 and "b" to 3.
      _argIndex ++;
    }
    // The update commits only once setTransactionSuccessful is reached. If executeUpdateDelete
    // throws, endTransaction rolls it back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int countLearnedInRange(final long start, final long end) {
    // Both create_time bounds are inclusive, unlike getDueWordsBetween, which is exclusive. Rows
    // need learn_state of at least 16384 and interval_days_know of at most 100. COUNT on
    // review_word.word skips rows where that column is NULL. A word with several matching
    // anki_data rows is counted once per match.
    final String _sql = "SELECT COUNT(review_word.word) FROM review_word  inner join anki_data on review_word.word= anki_data.word  WHERE  review_word.create_time  >=  ? AND   review_word.create_time<= ? AND  review_word.learn_state >= 16384 AND (anki_data.interval_days_know <= 100) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT yields exactly one row, so the else branch only covers an empty cursor and reports
      // 0.
      if (_cursor.moveToFirst()) {
        // The count is narrowed to int by getInt.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateUpdateTime(final String word, final long time) {
    database.assertNotSuspendingTransaction();
    // The shared statement binds time at index 1 and word at index 2. That order must match its
    // SQL.
    final SupportSQLiteStatement _stmt = updateReviewTimeStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    // A null word is bound as NULL instead of being rejected, so the call goes through with no
    // Java-side check.
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    // The write commits only after setTransactionSuccessful. Any exception leaves the row
    // unchanged.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released only after the transaction ends, and in finally, so a failed
      // update still returns it for reuse.
      updateReviewTimeStatement.release(_stmt);
    }
  }

  @Override
  public void deleteWord(final String word) {
    database.assertNotSuspendingTransaction();
    // The single placeholder of the shared delete statement takes the word.
    final SupportSQLiteStatement _stmt = deleteWordStatement.acquire();
    int _argIndex = 1;
    // A null word is bound as NULL and passed to the shared statement unchanged.
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction in finally, so the shared statement can be acquired again
      // even after a failure.
      deleteWordStatement.release(_stmt);
    }
  }

}
