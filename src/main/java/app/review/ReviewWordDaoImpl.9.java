package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.review.model.AnkiWord;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReviewWordDaoImpl implements ReviewWordDao {
  public final RoomDatabase __db;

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
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
}
