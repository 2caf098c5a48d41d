/*
 * Reads and writes rows of the gym_source_word table as GymSourceWord objects; each row holds a
 * word, its resource and belong keys, learning-state counters, timestamps and an integer bit field
 * gym_ex_type. The constructor builds reusable statement holders once: two insert adapters that
 * differ only in conflict policy, a delete and an update adapter keyed on word, learnFlow,
 * belong_type and resource_id, and fixed SQL for bulk deletes and bit changes. Every write runs
 * inside a transaction on the shared RoomDatabase, and that transaction is ended in a finally
 * block. Every read acquires a pooled query, walks a cursor into new objects, strings or counts,
 * then closes the cursor and releases the query. Most filters pair a resource id with a learnFlow
 * value, some add belong_type, and several test gym_ex_type with bitwise AND or OR against a
 * caller's type mask.
 */
package app.db.word;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.RoomTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class is final and keeps no per-call state apart from the statement holders built in the
 * constructor. Two threads may call different methods on the same instance. A
 * SharedSQLiteStatement only hands out its cached compiled statement to one caller at a time. A
 * second caller that arrives while the statement is in use gets a freshly compiled one instead.
 */
public final class SourceWordDaoImpl implements GymSourceWordDao {
  /**
   * The one database every statement, cursor and transaction in this class goes through. The
   * begin, set-successful and end calls on it bracket each write, and its query helper runs each
   * read.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter with INSERT OR REPLACE. A row that clashes with an existing row on a unique or
   * primary key replaces the old row instead of failing. Used by insert and insertAll.
   */
  public final EntityInsertionAdapter<GymSourceWord> __insertionAdapterOfGymSourceWord;

  /**
   * Insert adapter with INSERT OR IGNORE. A clashing row is skipped and the stored row stays
   * untouched. Used only by insertIgnoreAll, so batches can be merged without overwriting rows
   * that already exist.
   */
  public final EntityInsertionAdapter<GymSourceWord> __insertionAdapterOfGymSourceWord_1;

  /**
   * Deletes one row matched on the four columns word, learnFlow, belong_type and resource_id,
   * taking their values from the entity passed in. It is used by both delete and deleteAll.
   */
  public final EntityDeletionOrUpdateAdapter<GymSourceWord> __deletionAdapterOfGymSourceWord;

  /**
   * Overwrites all 37 columns of the row matched on the same four columns the delete adapter uses.
   * The update method reaches the table only through this adapter.
   */
  public final EntityDeletionOrUpdateAdapter<GymSourceWord> __updateAdapterOfGymSourceWord;

  /**
   * Holds the unconditional DELETE that clear() runs to empty the whole table. The statement has
   * no parameters, so the cached compiled form is reused without any binding.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Holds the UPDATE that ORs a type bit mask into gym_ex_type for a single word, matched by word,
   * learnFlow and resource_id without regard to belong_type.
   */
  public final SharedSQLiteStatement __preparedStmtOfAddExerciseType;

  /**
   * Same OR update as the previous field, with belong_type added to the filter, so only the word's
   * row under that belong type gains the bits.
   */
  public final SharedSQLiteStatement __preparedStmtOfAddExerciseTypeForBelong;

  /**
   * Holds the DELETE that removes every row of one resource id, belong type and learnFlow
   * together, as used by deleteResourceWords.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteResourceWords;

  /**
   * Holds the DELETE for one resource id and learnFlow across all belong types, as used by
   * deleteSystemResourceWords.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteSystemResourceWords;

  /**
   * Holds the UPDATE that ANDs gym_ex_type with a caller mask for one resource and belong type.
   * Its SQL fixes learnFlow to 32768.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearExerciseTypeForBelong;

  /**
   * Holds the UPDATE that ANDs gym_ex_type with a caller mask for one resource across all belong
   * types. Its SQL also fixes learnFlow to 32768.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearExerciseTypeForResource;

  /**
   * Builds every adapter and shared statement up front against the given database. Each holder
   * compiles its SQL only when first acquired and then reuses it, so construction does no database
   * work. The database must not be null, because every later call dereferences it.
   */
  public SourceWordDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL and the binding step. The base adapter runs the
    // statement once per entity and hands back row ids.
    this.__insertionAdapterOfGymSourceWord = new EntityInsertionAdapter<GymSourceWord>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 37 placeholders set the bind positions the bind method below
        // must use. `order` is quoted with backticks because ORDER is an SQL keyword, and the
        // quoting keeps the statement valid. Adding or moving a column means changing this list,
        // the bind indexes, and the matching lists in the other three adapters and in every row
        // reader.
        return "INSERT OR REPLACE INTO `gym_source_word` (`gym_ex_type`,`gym_expect`,`unit`,`resource_id`,`learnFlow`,`practiceOrder`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GymSourceWord entity) {
        // Positions follow the column list exactly: gym_ex_type at 1 through order at 37. The int
        // getters widen to long because SupportSQLiteStatement only binds longs for integers.
        statement.bindLong(1, entity.getGymExerciseType());
        final int _tmp;
        // The boolean expect is stored as 1 or 0. The readers turn any nonzero value back into
        // true, so a row written as 1 reads back as true.
        _tmp = entity.expect ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.unit);
        // Nullable text goes through bindNull, because bindString refuses a null argument. The
        // same null check repeats for plan_id, belong_id, word, source, origin_id and phonetic.
        if (entity.getResourceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getResourceId());
        }
        statement.bindLong(5, entity.getLearnFlow());
        statement.bindLong(6, entity.getPracticeOrder());
        if (entity.getPlan_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPlan_id());
        }
        // The three timestamps are bound as longs here, and the readers fetch them with getLong.
        // Values above the int range therefore survive a round trip.
        statement.bindLong(8, entity.getCreate_time());
        statement.bindLong(9, entity.getUpdate_time());
        statement.bindLong(10, entity.getCollect_time());
        if (entity.getBelong_id() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBelong_id());
        }
        statement.bindLong(12, entity.getBelong_type());
        statement.bindLong(13, entity.getWrong_count());
        statement.bindLong(14, entity.getCurrent_period_wrong_count());
        statement.bindLong(15, entity.getQuestionDoneState());
        statement.bindLong(16, entity.getLearnState());
        statement.bindLong(17, entity.getSpiralLearnState());
        statement.bindLong(18, entity.getSpiralReviewState());
        statement.bindLong(19, entity.getSpiralDoneQuestionsTimes());
        statement.bindLong(20, entity.getLearnLabel());
        statement.bindLong(21, entity.getReport_time());
        statement.bindLong(22, entity.getPriority());
        // The ability mode is a boxed Integer, so null is kept as SQL NULL instead of being turned
        // into 0. The readers check isNull for this column and restore the null.
        if (entity.getAbilityMode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getAbilityMode());
        }
        // These two values are read straight from public fields on the entity instead of through
        // getters. The readers write them back the same way.
        statement.bindLong(24, entity.spiralLearnMark);
        statement.bindLong(25, entity.randomOrder);
        // The id is written explicitly, so the row gets the entity's id instead of one chosen by
        // SQLite. With OR REPLACE, a clash on that id replaces the earlier row that had it.
        statement.bindLong(26, entity.getId());
        if (entity.getWord() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getWord());
        }
        if (entity.getSource() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getSource());
        }
        if (entity.getOrigin_id() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getOrigin_id());
        }
        statement.bindLong(30, entity.getOrigin_type());
        if (entity.getPhonetic() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPhonetic());
        }
        final String _tmp_1;
        // resources, relation and meanings pass through RoomTypeConverters.toStringValue before
        // binding. When the converter returns null, the column gets SQL NULL instead of text.
        _tmp_1 = RoomTypeConverters.toStringValue(entity.getResources());
        if (_tmp_1 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverters.toStringValue(entity.getRelation());
        if (_tmp_2 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_2);
        }
        // deleted is a boxed Integer, so null stays NULL in the table and is not stored as 0.
        if (entity.getDeleted() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getDeleted());
        }
        final String _tmp_3;
        _tmp_3 = RoomTypeConverters.toStringValue(entity.getMeanings());
        if (_tmp_3 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_3);
        }
        // The last two positions, 36 and 37, close the list. The bind count must equal the 37
        // placeholders, or the statement fails when executed.
        statement.bindLong(36, entity.getTagId());
        statement.bindLong(37, entity.getOrder());
      }
    };
    // Second insert adapter. Its bind body matches the first adapter exactly; only the conflict
    // clause in the SQL differs.
    this.__insertionAdapterOfGymSourceWord_1 = new EntityInsertionAdapter<GymSourceWord>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE a clashing row is dropped without error and the existing row stays
        // unchanged. On the Android SQLite binding, the id reported for a skipped row is -1.
        return "INSERT OR IGNORE INTO `gym_source_word` (`gym_ex_type`,`gym_expect`,`unit`,`resource_id`,`learnFlow`,`practiceOrder`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same 37 positions as the replace adapter's bind. A change to one bind method must be
      // copied into the other, or the two inserts will store different values for the same entity.
      @Override
      public void bind(final SupportSQLiteStatement statement, final GymSourceWord entity) {
        statement.bindLong(1, entity.getGymExerciseType());
        final int _tmp;
        _tmp = entity.expect ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.unit);
        if (entity.getResourceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getResourceId());
        }
        statement.bindLong(5, entity.getLearnFlow());
        statement.bindLong(6, entity.getPracticeOrder());
        if (entity.getPlan_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPlan_id());
        }
        statement.bindLong(8, entity.getCreate_time());
        statement.bindLong(9, entity.getUpdate_time());
        statement.bindLong(10, entity.getCollect_time());
        if (entity.getBelong_id() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBelong_id());
        }
        statement.bindLong(12, entity.getBelong_type());
        statement.bindLong(13, entity.getWrong_count());
        statement.bindLong(14, entity.getCurrent_period_wrong_count());
        statement.bindLong(15, entity.getQuestionDoneState());
        statement.bindLong(16, entity.getLearnState());
        statement.bindLong(17, entity.getSpiralLearnState());
        statement.bindLong(18, entity.getSpiralReviewState());
        statement.bindLong(19, entity.getSpiralDoneQuestionsTimes());
        statement.bindLong(20, entity.getLearnLabel());
        statement.bindLong(21, entity.getReport_time());
        statement.bindLong(22, entity.getPriority());
        if (entity.getAbilityMode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getAbilityMode());
        }
        statement.bindLong(24, entity.spiralLearnMark);
        statement.bindLong(25, entity.randomOrder);
        statement.bindLong(26, entity.getId());
        if (entity.getWord() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getWord());
        }
        if (entity.getSource() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getSource());
        }
        if (entity.getOrigin_id() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getOrigin_id());
        }
        statement.bindLong(30, entity.getOrigin_type());
        if (entity.getPhonetic() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPhonetic());
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.toStringValue(entity.getResources());
        if (_tmp_1 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverters.toStringValue(entity.getRelation());
        if (_tmp_2 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_2);
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getDeleted());
        }
        final String _tmp_3;
        _tmp_3 = RoomTypeConverters.toStringValue(entity.getMeanings());
        if (_tmp_3 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_3);
        }
        statement.bindLong(36, entity.getTagId());
        statement.bindLong(37, entity.getOrder());
      }
    };
    // Deletes by a four-column match instead of by id. Two entities with the same word, learnFlow,
    // belong_type and resource_id therefore delete the same row.
    this.__deletionAdapterOfGymSourceWord = new EntityDeletionOrUpdateAdapter<GymSourceWord>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: word, learnFlow, belong_type and resource_id, in that order. With `=
        // ?`, a bound NULL never equals anything in SQL, so an entity with a null word or null
        // resource id deletes nothing.
        return "DELETE FROM `gym_source_word` WHERE `word` = ? AND `learnFlow` = ? AND `belong_type` = ? AND `resource_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GymSourceWord entity) {
        // Only the four key fields are read from the entity; every other field is ignored for a
        // delete. They are bound in the same order as the WHERE clause.
        if (entity.getWord() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getWord());
        }
        statement.bindLong(2, entity.getLearnFlow());
        statement.bindLong(3, entity.getBelong_type());
        if (entity.getResourceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getResourceId());
        }
      }
    };
    // Update adapter. It rewrites all columns of the matched row in one statement.
    this.__updateAdapterOfGymSourceWord = new EntityDeletionOrUpdateAdapter<GymSourceWord>(__db) {
      @Override
      public String createQuery() {
        // 41 placeholders: 37 in SET, in the same order as the insert column list, then 4 in
        // WHERE. OR REPLACE means that if the new values clash with another row's unique key,
        // SQLite deletes that other row before writing this one.
        return "UPDATE OR REPLACE `gym_source_word` SET `gym_ex_type` = ?,`gym_expect` = ?,`unit` = ?,`resource_id` = ?,`learnFlow` = ?,`practiceOrder` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`spiral_learn_mark` = ?,`random_order` = ?,`id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ? AND `learnFlow` = ? AND `belong_type` = ? AND `resource_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GymSourceWord entity) {
        // Positions 1 to 37 repeat the insert binding exactly. The SET values and the column names
        // above must stay aligned.
        statement.bindLong(1, entity.getGymExerciseType());
        final int _tmp;
        _tmp = entity.expect ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.unit);
        if (entity.getResourceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getResourceId());
        }
        statement.bindLong(5, entity.getLearnFlow());
        statement.bindLong(6, entity.getPracticeOrder());
        if (entity.getPlan_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPlan_id());
        }
        statement.bindLong(8, entity.getCreate_time());
        statement.bindLong(9, entity.getUpdate_time());
        statement.bindLong(10, entity.getCollect_time());
        if (entity.getBelong_id() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBelong_id());
        }
        statement.bindLong(12, entity.getBelong_type());
        statement.bindLong(13, entity.getWrong_count());
        statement.bindLong(14, entity.getCurrent_period_wrong_count());
        statement.bindLong(15, entity.getQuestionDoneState());
        statement.bindLong(16, entity.getLearnState());
        statement.bindLong(17, entity.getSpiralLearnState());
        statement.bindLong(18, entity.getSpiralReviewState());
        statement.bindLong(19, entity.getSpiralDoneQuestionsTimes());
        statement.bindLong(20, entity.getLearnLabel());
        statement.bindLong(21, entity.getReport_time());
        statement.bindLong(22, entity.getPriority());
        if (entity.getAbilityMode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getAbilityMode());
        }
        statement.bindLong(24, entity.spiralLearnMark);
        statement.bindLong(25, entity.randomOrder);
        statement.bindLong(26, entity.getId());
        if (entity.getWord() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getWord());
        }
        if (entity.getSource() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getSource());
        }
        if (entity.getOrigin_id() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getOrigin_id());
        }
        statement.bindLong(30, entity.getOrigin_type());
        if (entity.getPhonetic() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPhonetic());
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.toStringValue(entity.getResources());
        if (_tmp_1 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverters.toStringValue(entity.getRelation());
        if (_tmp_2 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_2);
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getDeleted());
        }
        final String _tmp_3;
        _tmp_3 = RoomTypeConverters.toStringValue(entity.getMeanings());
        if (_tmp_3 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_3);
        }
        statement.bindLong(36, entity.getTagId());
        statement.bindLong(37, entity.getOrder());
        // Positions 38 to 41 fill the WHERE clause from the same entity that supplied the SET
        // values. If the object's word, learnFlow, belong_type or resource_id was changed, the
        // statement looks for a row already holding the new values, not the row the object was
        // loaded from. Example: a row loaded with word "a" whose word is set to "b" updates the
        // row with word "b", or no row at all.
        if (entity.getWord() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getWord());
        }
        statement.bindLong(39, entity.getLearnFlow());
        statement.bindLong(40, entity.getBelong_type());
        if (entity.getResourceId() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getResourceId());
        }
      }
    };
    // Statement for clear(). It carries no WHERE clause, so it removes every row in the table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM  gym_source_word";
        return _query;
      }
    };
    // Statement for addExerciseType. The first placeholder is the type mask, then word, learnFlow
    // and resource_id.
    this.__preparedStmtOfAddExerciseType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The OR sets bits without clearing any. A row holding 5 (binary 101) with type 2 (010)
        // becomes 7 (111). Running it again with 2 leaves 7, so repeating the call changes
        // nothing. belong_type is not in the filter, so rows for every belong type with that word
        // and resource are updated.
        final String _query = "update gym_source_word set gym_ex_type = (gym_ex_type |?) where word = ? and learnFlow =? and resource_id =?";
        return _query;
      }
    };
    // Statement for addExerciseTypeForBelong. Its placeholder order is type, word, learnFlow,
    // belong_type, resource_id, which differs from the Java parameter order.
    this.__preparedStmtOfAddExerciseTypeForBelong = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same OR as in the previous statement, narrowed to one belong_type. For
        // example, a row holding 1 with type 4 becomes 5.
        final String _query = "update gym_source_word set gym_ex_type = (gym_ex_type |?) where word = ? and learnFlow =? and belong_type =? and resource_id =?";
        return _query;
      }
    };
    // Statement for deleteResourceWords. The placeholders are resource_id, belong_type and
    // learnFlow, in that order.
    this.__preparedStmtOfDeleteResourceWords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from gym_source_word where resource_id =? and belong_type = ? and learnFlow =?";
        return _query;
      }
    };
    // Statement for deleteSystemResourceWords. It filters only on resource_id and learnFlow, so it
    // removes the rows of every belong type.
    this.__preparedStmtOfDeleteSystemResourceWords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from gym_source_word where resource_id =? and learnFlow =? ";
        return _query;
      }
    };
    // Statement for clearExerciseTypeForBelong. Only two values come from the caller besides the
    // mask; learnFlow is written into the SQL as 32768.
    this.__preparedStmtOfClearExerciseTypeForBelong = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value bound to the placeholder is a keep-mask, not the bit to remove. To clear bit 2
        // from a row holding 7, the caller passes ~2, which is -3, and 7 & -3 gives 5. Passing 2
        // itself would instead keep only bit 2 and give 2. Rows whose learnFlow is anything other
        // than 32768 are never touched.
        final String _query = "update gym_source_word set gym_ex_type =  (gym_ex_type & (?))   where learnFlow = 32768 and resource_id=? and belong_type =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearExerciseTypeForResource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same AND with the keep-mask as the belong variant, applied to every belong type of the
        // resource, still only where learnFlow is 32768.
        final String _query = "update gym_source_word set gym_ex_type =  (gym_ex_type & (?))   where learnFlow = 32768 and resource_id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row and returns the row id SQLite reports for it. The whole call runs
   * in its own transaction.
   */
  @Override
  public Long insert(final GymSourceWord item) {
    // Fails fast if this blocking call is made on a thread inside a Room suspending transaction.
    // Such a transaction cannot be joined by this call.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction, this begins a nested one that only commits when
    // the outer transaction does.
    __db.beginTransaction();
    try {
      // The adapter binds the entity, executes the insert and returns the new row id, boxed as a
      // Long.
      final Long _result = __insertionAdapterOfGymSourceWord.insertAndReturnId(item);
      // Marking success before returning is what lets endTransaction commit. An exception thrown
      // earlier skips this step, and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the normal and the exception path, so the transaction is never left open.
      // Without a success mark, it rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces every item in one transaction and returns their row ids in the order of
   * the input list. If any insert throws, the whole batch rolls back.
   */
  @Override
  public List<Long> insertAll(final List<GymSourceWord> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the same compiled statement once per item. An empty list produces an
      // empty result and still commits an empty transaction.
      final List<Long> _result = __insertionAdapterOfGymSourceWord.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Like insertAll, but rows that clash with existing ones are skipped and the existing rows are
   * kept. The skipped rows still get an entry in the returned list.
   */
  @Override
  public List<Long> insertIgnoreAll(final List<GymSourceWord> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR IGNORE adapter. A caller can spot the skipped entries by their id value, which
      // is -1 on Android's SQLite binding.
      final List<Long> _result = __insertionAdapterOfGymSourceWord_1.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one row matched on its four key columns and returns how many rows changed: 0 when no
   * row matched, otherwise the count SQLite reports.
   */
  @Override
  public int update(final GymSourceWord item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity and executes the UPDATE, then returns the affected row count,
      // which is added to the running total.
      _total +=__updateAdapterOfGymSourceWord.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the entity's word, learnFlow, belong_type and resource_id. It returns
   * the number of rows removed, 0 if none matched.
   */
  @Override
  public int delete(final GymSourceWord item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The affected count comes from the adapter. A null word or null resource id gives 0,
      // because a comparison with NULL never matches.
      _total +=__deletionAdapterOfGymSourceWord.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table inside one transaction. Nothing is returned, so the caller has no count of
   * the removed rows.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after the
    // transaction ends, so no other caller can use it while it is executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count, but this method discards it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, inside the finally block. Without it, the cached
      // statement would stay marked as in use, and every later call would compile a new copy.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Deletes each listed entity by its four key columns in one transaction. It returns the total
   * number of rows removed, which can be lower than the list size when some keys match nothing.
   */
  @Override
  public int deleteAll(final List<GymSourceWord> items) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item and sums the affected counts. For example,
      // three items where one matches no row return 2.
      _total +=__deletionAdapterOfGymSourceWord.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * ORs type into gym_ex_type for the rows matching word, learnFlow and resourceId, across every
   * belong type. Bits already set are kept.
   */
  @Override
  public void addExerciseType(final String word, final int type, final int learnFlow,
      final String resourceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddExerciseType.acquire();
    // Indexes follow the placeholder order in the SQL, with type first, not the Java parameter
    // order. Reordering the SQL requires changing these indexes as well.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null word binds NULL, so `word = NULL` matches nothing and the call updates no rows.
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, learnFlow);
    _argIndex = 4;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    // Binding happens outside the transaction on the acquired statement. Only the execution itself
    // is inside the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddExerciseType.release(_stmt);
    }
  }

  /**
   * Same OR as addExerciseType, limited to rows whose belong_type equals belongType.
   */
  @Override
  public void addExerciseTypeForBelong(final String word, final int type, final int learnFlow,
      final String resourceId, final int belongType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddExerciseTypeForBelong.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, learnFlow);
    _argIndex = 4;
    // belongType goes to position 4 and resourceId to position 5, matching the SQL's `belong_type
    // =? and resource_id =?` order rather than the order of the method's parameters.
    _stmt.bindLong(_argIndex, belongType);
    _argIndex = 5;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddExerciseTypeForBelong.release(_stmt);
    }
  }

  /**
   * Deletes all rows for one resource id, belong type and learnFlow, and returns how many rows
   * were removed.
   */
  @Override
  public int deleteResourceWords(final String resourceId, final int belongType,
      final int learnFlow) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResourceWords.acquire();
    int _argIndex = 1;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, belongType);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, learnFlow);
    __db.beginTransaction();
    try {
      // The returned count is the number of rows SQLite removed, captured before commit. For
      // example, 12 matching rows return 12, and a resource with no rows returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResourceWords.release(_stmt);
    }
  }

  /**
   * Deletes all rows of one resource id and learnFlow, whatever their belong_type, and returns the
   * number removed.
   */
  @Override
  public int deleteSystemResourceWords(final String resourceId, final int learnFlow) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemResourceWords.acquire();
    int _argIndex = 1;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, learnFlow);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSystemResourceWords.release(_stmt);
    }
  }

  /**
   * ANDs gym_ex_type with type for one resource id and belong type, but only on rows whose
   * learnFlow is 32768. Nothing is returned, so the caller cannot tell how many rows changed.
   */
  @Override
  public void clearExerciseTypeForBelong(final String resourceId, final int belongType,
      final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearExerciseTypeForBelong.acquire();
    int _argIndex = 1;
    // type is the keep-mask for the AND. A value of 0 zeroes gym_ex_type on every matched row, and
    // -1 leaves every row unchanged.
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, belongType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearExerciseTypeForBelong.release(_stmt);
    }
  }

  /**
   * ANDs gym_ex_type with type on every row of the resource whose learnFlow is 32768, across all
   * belong types.
   */
  @Override
  public void clearExerciseTypeForResource(final String resourceId, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearExerciseTypeForResource.acquire();
    int _argIndex = 1;
    // The same keep-mask rule applies here as in the belong variant. For example, a row holding 6
    // with mask -5 (every bit but 4) becomes 2.
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearExerciseTypeForResource.release(_stmt);
    }
  }

  /**
   * Deletes the rows of one learnFlow whose resource_id is not in the given list. It keeps only
   * the resources still named by the caller.
   */
  @Override
  public void deleteWordsNotIn(final List<String> resourceIds, final int learnFlow) {
    __db.assertNotSuspendingTransaction();
    // The IN list has one placeholder per resource id, so the statement is built per call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from gym_source_word where  resource_id not in (");
    // resourceIds must not be null, because size() is called on it directly. The list length must
    // also stay within SQLite's limit on bound parameters, counting the extra learnFlow parameter.
    final int _inputSize = resourceIds.size();
    // Three ids append "?,?,?" to give "not in (?,?,?)". An empty list gives "not in ()", which
    // SQLite accepts and treats as true for every row, so all rows of that learnFlow are deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and learnFlow =");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // The SQL changes with the list length, so it is compiled directly for this call instead of
    // coming from a shared statement holder.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound from position 1 in list order. A null id binds NULL. Under NOT IN, a NULL in
    // the list makes the test unknown for every row that does not match another id, so those rows
    // are not deleted.
    for (String _item : resourceIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // learnFlow always takes the slot after the last id. With 3 ids, that is position 4.
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, learnFlow);
    __db.beginTransaction();
    try {
      // Rows whose resource_id is NULL are never deleted, because NULL NOT IN (...) is not true.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the word column of every row, in whatever order SQLite produces. Duplicates and nulls
   * are kept.
   */
  @Override
  public List<String> getAllWords() {
    final String _sql = "SELECT word FROM gym_source_word";
    // Takes a pooled query object sized for 0 arguments. It must be released after use, or the
    // pool loses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database. false asks for the cursor as is, without copying it into
    // memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount only presizes the list. The loop below is what fills it.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column. A NULL word is added as a null entry instead of
        // being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both happen in the
      // finally block, so an exception while reading does not leak either one.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row of the table into a new GymSourceWord. It returns an empty list when the table
   * is empty.
   */
  @Override
  public List<GymSourceWord> getAll() {
    final String _sql = "SELECT * FROM gym_source_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. A missing column throws
      // IllegalArgumentException at this point, before any row is read.
      final int _cursorIndexOfGymExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
      final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfPracticeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceOrder");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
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
      // The list is presized from the row count. The result keeps the cursor's row order, which
      // this query does not fix.
      final List<GymSourceWord> _result = new ArrayList<GymSourceWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GymSourceWord _item;
        // Each row gets a new entity filled through setters and public fields. The order of the
        // assignments below mirrors the insert column list.
        _item = new GymSourceWord();
        final int _tmpGymExerciseType;
        // Plain int columns are read with getInt and without a null check. An Android cursor
        // returns 0 for NULL in such a column.
        _tmpGymExerciseType = _cursor.getInt(_cursorIndexOfGymExerciseType);
        _item.setGymExerciseType(_tmpGymExerciseType);
        final int _tmpExpect;
        _tmpExpect = _cursor.getInt(_cursorIndexOfExpect);
        // Any nonzero stored value becomes true, so 1 and, for example, 2 both read back as true.
        _item.expect = _tmpExpect != 0;
        final int _tmpUnit;
        _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        _item.unit = _tmpUnit;
        final String _tmpResourceId;
        // Nullable text columns check isNull first, so a NULL comes back as null instead of an
        // empty string.
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _item.setLearnFlow(_tmpLearnFlow);
        final int _tmpPracticeOrder;
        _tmpPracticeOrder = _cursor.getInt(_cursorIndexOfPracticeOrder);
        _item.setPracticeOrder(_tmpPracticeOrder);
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        // The timestamps are read with getLong, matching the bindLong used when writing, so values
        // above the int range are not cut off.
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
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
        // The ability mode keeps NULL as a null Integer. Every other int column here comes back as
        // 0 for NULL.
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
        final int _tmpId;
        // id is read as int with getInt, even though the insert binds it as a long.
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
        // resources is read as raw text and passed to setResources. The write side sent it through
        // RoomTypeConverters.toStringValue before storing it.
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
        // deleted is a boxed Integer, so a NULL in the table stays null on the entity.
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
        // Each filled entity is added in cursor order. The loop ends when moveToNext reports no
        // more rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when filling an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one resource's rows for a learnFlow, sorted by practiceOrder from low to high. Rows
   * with equal practiceOrder come back in an order SQLite does not fix.
   */
  @Override
  public List<GymSourceWord> getWordsByResource(final String resourceId, final int learnFlow) {
    // The two placeholders are resource_id and then learnFlow, which matches the Java parameter
    // order here.
    final String _sql = "select * from gym_source_word where resource_id =? and learnFlow =? order by practiceOrder asc";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null resourceId binds NULL. The `= NULL` test then matches no row, and the method returns
    // an empty list.
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    // The query runs only after both arguments are bound. Binding after this point would have no
    // effect on this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same name-based column lookup as getAll. Because the SQL is `select *`, every entity
      // column is present to be found.
      final int _cursorIndexOfGymExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
      final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfPracticeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceOrder");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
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
      // Presized from the count of matching rows. The list follows the practiceOrder sort.
      final List<GymSourceWord> _result = new ArrayList<GymSourceWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GymSourceWord _item;
        _item = new GymSourceWord();
        final int _tmpGymExerciseType;
        _tmpGymExerciseType = _cursor.getInt(_cursorIndexOfGymExerciseType);
        _item.setGymExerciseType(_tmpGymExerciseType);
        final int _tmpExpect;
        _tmpExpect = _cursor.getInt(_cursorIndexOfExpect);
        // The flag is again restored as nonzero means true.
        _item.expect = _tmpExpect != 0;
        final int _tmpUnit;
        _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        _item.unit = _tmpUnit;
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _item.setLearnFlow(_tmpLearnFlow);
        final int _tmpPracticeOrder;
        _tmpPracticeOrder = _cursor.getInt(_cursorIndexOfPracticeOrder);
        _item.setPracticeOrder(_tmpPracticeOrder);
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
        // Null ability mode is kept null here too.
        _item.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one resource's rows for a belong type and learnFlow, sorted by practiceOrder from low
   * to high.
   */
  @Override
  public List<GymSourceWord> getWordsByBelongType(final String resourceId, final int belongType,
      final int learnFlow) {
    // The placeholder order is resource_id, learnFlow, belong_type. The Java parameters come in as
    // resourceId, belongType, learnFlow, so the indexes below cross over.
    final String _sql = "select * from gym_source_word where resource_id =? and learnFlow =? and belong_type =? order by practiceOrder asc";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 2;
    // learnFlow is bound at 2 and belongType at 3, following the SQL and not the signature.
    // Swapping them would silently filter on the wrong columns.
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 3;
    _statement.bindLong(_argIndex, belongType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGymExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
      final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfPracticeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceOrder");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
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
      final List<GymSourceWord> _result = new ArrayList<GymSourceWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GymSourceWord _item;
        // Every row of this narrower filter is turned into an entity in the same way as in
        // getWordsByResource.
        _item = new GymSourceWord();
        final int _tmpGymExerciseType;
        _tmpGymExerciseType = _cursor.getInt(_cursorIndexOfGymExerciseType);
        _item.setGymExerciseType(_tmpGymExerciseType);
        final int _tmpExpect;
        _tmpExpect = _cursor.getInt(_cursorIndexOfExpect);
        _item.expect = _tmpExpect != 0;
        final int _tmpUnit;
        _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        _item.unit = _tmpUnit;
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _item.setLearnFlow(_tmpLearnFlow);
        final int _tmpPracticeOrder;
        _tmpPracticeOrder = _cursor.getInt(_cursorIndexOfPracticeOrder);
        _item.setPracticeOrder(_tmpPracticeOrder);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row in the table.
   */
  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM gym_source_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row. The fallback to 0 covers a cursor with no first row.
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
   * Counts rows of one resource and learnFlow in which every bit of type is set in gym_ex_type.
   */
  @Override
  public int countExerciseTypeForResource(final int type, final String resourceId,
      final int learnFlow) {
    // The test `gym_ex_type & ? = ?` needs all bits of type set. With type 6, a row holding 7
    // gives 7 & 6 = 6 and is counted. A row holding 5 gives 4 and is not. A type of 0 makes 0 = 0,
    // which counts every row of the resource.
    final String _sql = "SELECT count(*)  FROM gym_source_word  where gym_source_word.gym_ex_type & ? = ? and resource_id= ?  and learnFlow = ? ";
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // type fills both of the first two placeholders: once as the mask and once as the value the
    // masked result must equal.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  /**
   * Like countExerciseTypeForResource, with belong_type added to the filter.
   */
  @Override
  public int countExerciseTypeForBelong(final int type, final String resourceId,
      final int belongType, final int learnFlow) {
    // learnFlow appears twice in the WHERE clause. Both occurrences are bound below to the same
    // argument, so together they act as a single learnFlow filter.
    final String _sql = "SELECT count(*)  FROM gym_source_word  where gym_source_word.gym_ex_type & ? = ? and learnFlow = ? and resource_id= ? and belong_type = ? and learnFlow = ?  ";
    final int _argCount = 6;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    // Position 3 is the first learnFlow, position 4 resource_id and position 5 belong_type,
    // following the SQL order.
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 4;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, belongType);
    _argIndex = 6;
    // Position 6 receives the same learnFlow value again for the second learnFlow test.
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  /**
   * Counts rows of one resource, belong type and learnFlow where none of type's bits are set in
   * gym_ex_type.
   */
  @Override
  public int countUnexercisedWords(final int type, final String resourceId, final int belongType,
      final int learnFlow) {
    // `& ? = 0` means no bit of type is present. With type 6, a row holding 1 gives 0 and is
    // counted, while a row holding 4 gives 4 and is not. A type of 0 counts every matching row.
    final String _sql = "SELECT count(*)  FROM gym_source_word  where gym_source_word.gym_ex_type & ? = 0 and learnFlow = ? and resource_id= ? and belong_type = ? and learnFlow = ? ";
    final int _argCount = 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // The second placeholder is learnFlow. The same value also fills the fifth placeholder below.
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 3;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, belongType);
    _argIndex = 5;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  /**
   * Same no-bits test as countUnexercisedWords, with no belong_type filter, so rows of every
   * belong type are counted.
   */
  @Override
  public int countUnexercisedSystem(final int type, final String resourceId, final int learnFlow) {
    final String _sql = "SELECT count(*)  FROM gym_source_word  where gym_source_word.gym_ex_type & ? = 0 and learnFlow = ? and resource_id= ?  and learnFlow = ? ";
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // learnFlow fills positions 2 and 4 and resourceId fills position 3.
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 3;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  /**
   * Returns up to limit rows of one resource, belong type and learnFlow with none of type's bits
   * set, lowest practiceOrder first. It picks the next rows not yet marked for that type.
   */
  @Override
  public List<GymSourceWord> getUnexercisedWordsLimit(final long limit, final int type,
      final String resourceId, final int belongType, final int learnFlow) {
    // Bind order is type, learnFlow, resource_id, belong_type, learnFlow again, then limit. In
    // SQLite a negative LIMIT means no upper bound, so passing -1 returns every match.
    final String _sql = "SELECT gym_source_word.*  FROM gym_source_word  where gym_source_word.gym_ex_type & ? = 0  and learnFlow = ? and resource_id= ? and belong_type = ? and learnFlow = ? order by practiceOrder asc limit ?";
    final int _argCount = 6;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 3;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, belongType);
    _argIndex = 5;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 6;
    // limit is bound last, as a long. With limit 10 and 25 matching rows, only the 10 with the
    // smallest practiceOrder come back.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGymExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
      final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfPracticeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceOrder");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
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
      // The list size never exceeds limit, because the cursor itself is capped by the LIMIT
      // clause.
      final List<GymSourceWord> _result = new ArrayList<GymSourceWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GymSourceWord _item;
        _item = new GymSourceWord();
        final int _tmpGymExerciseType;
        _tmpGymExerciseType = _cursor.getInt(_cursorIndexOfGymExerciseType);
        // The returned entities keep their current gym_ex_type, so a caller can OR in the type bit
        // and write the row back.
        _item.setGymExerciseType(_tmpGymExerciseType);
        final int _tmpExpect;
        _tmpExpect = _cursor.getInt(_cursorIndexOfExpect);
        _item.expect = _tmpExpect != 0;
        final int _tmpUnit;
        _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        _item.unit = _tmpUnit;
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _item.setLearnFlow(_tmpLearnFlow);
        final int _tmpPracticeOrder;
        _tmpPracticeOrder = _cursor.getInt(_cursorIndexOfPracticeOrder);
        _item.setPracticeOrder(_tmpPracticeOrder);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same selection as getUnexercisedWordsLimit without the belong_type filter. Rows of every
   * belong type compete for the limit.
   */
  @Override
  public List<GymSourceWord> getUnexercisedWordsLimitSystem(final long limit, final int type,
      final String resourceId, final int learnFlow) {
    // Five placeholders: type, learnFlow, resource_id, learnFlow again, and limit.
    final String _sql = "SELECT gym_source_word.*  FROM gym_source_word  where gym_source_word.gym_ex_type & ? = 0  and learnFlow = ? and resource_id= ? and learnFlow = ?  order by practiceOrder asc limit ?";
    final int _argCount = 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 3;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 5;
    // limit takes position 5 here, one earlier than in the belong variant, which has the extra
    // belong_type slot.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGymExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
      final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfPracticeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceOrder");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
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
      // The capacity comes from the capped cursor, so it never exceeds the limit.
      final List<GymSourceWord> _result = new ArrayList<GymSourceWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GymSourceWord _item;
        _item = new GymSourceWord();
        final int _tmpGymExerciseType;
        _tmpGymExerciseType = _cursor.getInt(_cursorIndexOfGymExerciseType);
        _item.setGymExerciseType(_tmpGymExerciseType);
        final int _tmpExpect;
        _tmpExpect = _cursor.getInt(_cursorIndexOfExpect);
        _item.expect = _tmpExpect != 0;
        final int _tmpUnit;
        _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        _item.unit = _tmpUnit;
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _item.setLearnFlow(_tmpLearnFlow);
        final int _tmpPracticeOrder;
        _tmpPracticeOrder = _cursor.getInt(_cursorIndexOfPracticeOrder);
        _item.setPracticeOrder(_tmpPracticeOrder);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the gym_ex_type values of one resource, belong type and learnFlow, one entry per
   * row and in no fixed order.
   */
  @Override
  public List<Integer> getExerciseTypes(final int learnFlow, final String resourceId,
      final int belongType) {
    // Placeholder order is learnFlow, resource_id, belong_type, which differs from the Java order
    // again. The binds below follow the SQL.
    final String _sql = "SELECT gym_ex_type FROM gym_source_word where learnFlow =? and resource_id =? and belong_type =?";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, belongType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Values are boxed as Integer so that a NULL column can be represented. Duplicates are kept,
      // so the list length equals the row count.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL gym_ex_type becomes a null list entry, not 0. Callers unboxing the entries must
        // handle that.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the gym_ex_type of every row of one resource and learnFlow, whatever the belong type.
   */
  @Override
  public List<Integer> getExerciseTypesSystem(final int learnFlow, final String resourceId) {
    final String _sql = "SELECT gym_ex_type FROM gym_source_word where learnFlow =? and resource_id =? ";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Again one entry per row, with null standing for a NULL column value.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one resource and learnFlow whose gym_ex_type is greater than zero,
   * unsorted.
   */
  @Override
  public List<GymSourceWord> getExercisedWords(final String resourceId, final int learnFlow) {
    // `gym_ex_type > 0` keeps rows with at least one bit set. A stored negative value, for example
    // one produced by ORing in a mask with the sign bit, is left out, as are 0 and NULL.
    final String _sql = "select * from gym_source_word where resource_id =? and learnFlow =? and gym_ex_type > 0 ";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 2;
    // learnFlow is the second placeholder, after resource_id.
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGymExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
      final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfPracticeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceOrder");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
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
      // The rows come back in the order SQLite scans them, since this query has no ORDER BY.
      final List<GymSourceWord> _result = new ArrayList<GymSourceWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GymSourceWord _item;
        _item = new GymSourceWord();
        final int _tmpGymExerciseType;
        _tmpGymExerciseType = _cursor.getInt(_cursorIndexOfGymExerciseType);
        _item.setGymExerciseType(_tmpGymExerciseType);
        final int _tmpExpect;
        _tmpExpect = _cursor.getInt(_cursorIndexOfExpect);
        _item.expect = _tmpExpect != 0;
        final int _tmpUnit;
        _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        _item.unit = _tmpUnit;
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _item.setLearnFlow(_tmpLearnFlow);
        final int _tmpPracticeOrder;
        _tmpPracticeOrder = _cursor.getInt(_cursorIndexOfPracticeOrder);
        _item.setPracticeOrder(_tmpPracticeOrder);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getExercisedWords, narrowed to one belong_type.
   */
  @Override
  public List<GymSourceWord> getExercisedWordsForBelong(final String resourceId,
      final int belongType, final int learnFlow) {
    // Bind order is resource_id, learnFlow, belong_type. belongType is therefore bound third even
    // though it is the second parameter.
    final String _sql = "select * from gym_source_word where resource_id =? and learnFlow =? and belong_type =? and gym_ex_type > 0 ";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 3;
    // Swapping these two binds would filter belong_type by the learnFlow value, and the query
    // would return the wrong rows without any error.
    _statement.bindLong(_argIndex, belongType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGymExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
      final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfPracticeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceOrder");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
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
      // Each row in the result has a gym_ex_type greater than zero, under the same rules as
      // getExercisedWords.
      final List<GymSourceWord> _result = new ArrayList<GymSourceWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GymSourceWord _item;
        _item = new GymSourceWord();
        final int _tmpGymExerciseType;
        _tmpGymExerciseType = _cursor.getInt(_cursorIndexOfGymExerciseType);
        _item.setGymExerciseType(_tmpGymExerciseType);
        final int _tmpExpect;
        _tmpExpect = _cursor.getInt(_cursorIndexOfExpect);
        _item.expect = _tmpExpect != 0;
        final int _tmpUnit;
        _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        _item.unit = _tmpUnit;
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _item.setLearnFlow(_tmpLearnFlow);
        final int _tmpPracticeOrder;
        _tmpPracticeOrder = _cursor.getInt(_cursorIndexOfPracticeOrder);
        _item.setPracticeOrder(_tmpPracticeOrder);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows that getExercisedWords would return, without loading any of them.
   */
  @Override
  public int countExercisedWords(final String resourceId, final int learnFlow) {
    // Uses the same `> 0` rule, so 0, negative values and NULL in gym_ex_type are not counted.
    final String _sql = "select count(*) from gym_source_word where resource_id =? and learnFlow =? and gym_ex_type >0 ";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Falls back to 0 if the cursor has no row.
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
   * Counts the rows that getExercisedWordsForBelong would return.
   */
  @Override
  public int countExercisedForBelong(final String resourceId, final int belongType,
      final int learnFlow) {
    // Here the placeholder order is resource_id, belong_type, learnFlow, which matches the Java
    // parameters, unlike getExercisedWordsForBelong.
    final String _sql = "select count(*) from gym_source_word where resource_id =? and belong_type =? and learnFlow =? and gym_ex_type >0 ";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, belongType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  /**
   * Counts all rows with the given learnFlow, across every resource and belong type.
   */
  @Override
  public int countByLearnFlow(final int learnFlow) {
    final String _sql = "SELECT count(*) FROM gym_source_word where learnFlow =?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  /**
   * Tells Room which type converters to supply to this class. The list is empty, because
   * RoomTypeConverters is called statically in the binds.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
