package app.review;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Room data access implementation for learning words.
@SuppressWarnings({"unchecked", "deprecation"})
public final class LearningWordDaoImpl implements WordDao {
    // Every query and transaction in this class runs through this database handle.
    public final RoomDatabase __db;

    // Deletes entities by their primary key. handleMultiple returns how many rows were actually
    // removed.
    public final EntityDeletionOrUpdateAdapter<LearningWord> __deletionAdapterOfLearningWord;

    // Returns every row whose learn_label equals the argument, in no guaranteed order (the query
    // has no ORDER BY), or an empty list when none match.
    @Override
    public List<LearningWord> findByLabel(final int learn_label) {
        final String _sql = "SELECT * FROM learning_word WHERE learn_label = ?";
        // The statement is taken from Room's shared pool with room for one argument. The release
        // in the finally block hands it back, so every path out of this method must reach that
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind positions start at 1, not 0.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, learn_label);
        // Throws if a suspending (coroutine) transaction is active, because this blocking read
        // cannot take part in it.
        __db.assertNotSuspendingTransaction();
        // false keeps the cursor lazy instead of copying it into memory, and null means the query
        // cannot be cancelled. The cursor stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a name is absent from the result, so renaming a column in the table
            // without changing it here fails on every call, even when no rows match.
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
            // The column "spiral_done_times" feeds setSpiralDoneQuestionsTimes, so the column name
            // and the property name differ.
            final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
            final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            // The column "ab_model" feeds setAbilityMode.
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
            // "order" is an SQL keyword. It is only used here to look up the column by name,
            // because SELECT * never spells it out in the SQL text.
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // Presizing to the row count keeps the list from regrowing while rows are added.
            final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LearningWord _item;
                _item = new LearningWord();
                final String _tmpPlan_id;
                // Text columns are checked with isNull first, so an SQL NULL arrives as a Java
                // null.
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlan_id = null;
                } else {
                    _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                }
                _item.setPlan_id(_tmpPlan_id);
                final long _tmpCreate_time;
                // Primitive columns are read without a null check. A NULL stored in one of them
                // comes back as 0 and cannot be told apart from a real 0.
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
                _tmpSpiral_done_times = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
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
                // ab_model is read into an Integer, so NULL stays null here instead of collapsing
                // to 0.
                final Integer _tmpAbility_mode;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmpAbility_mode = null;
                } else {
                    _tmpAbility_mode = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _item.setAbilityMode(_tmpAbility_mode);
                final int _tmpSpiral_learn_mark;
                _tmpSpiral_learn_mark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
                // spiralLearnMark and randomOrder are written straight to the fields. No setter
                // runs for these two.
                _item.spiralLearnMark = _tmpSpiral_learn_mark;
                final int _tmpRandom_order;
                _tmpRandom_order = _cursor.getInt(_cursorIndexOfRandomOrder);
                _item.randomOrder = _tmpRandom_order;
                final int _tmpId;
                // The id is read as an int, so stored values must fit in 32 bits.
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
                // deleted is read into an Integer like ab_model, so a NULL flag stays distinct
                // from 0.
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

    // Deletes the given entities inside one transaction and returns the number of rows removed.
    // Entities with no matching row add 0, and an empty list returns 0. If any delete throws, the
    // transaction is never marked successful and all of the deletes roll back.
    @Override
    public int deleteAll(final List<LearningWord> t) {
        __db.assertNotSuspendingTransaction();
        // Wrapping the batch in a transaction makes it all-or-nothing and commits it once instead
        // of once per row.
        __db.beginTransaction();
        try {
            int _total = 0;
            _total +=__deletionAdapterOfLearningWord.handleMultiple(t);
            // This must run before endTransaction. Without it, endTransaction rolls the deletes
            // back.
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            // endTransaction always runs, so the transaction never stays open on this thread, even
            // when a delete throws.
            __db.endTransaction();
        }
    }

    // Returns rows whose word matches any entry in the list. The list itself must not be null,
    // because its size is read straight away.
    @Override
    public List<LearningWord> findByWords(final List<String> words) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list gets one placeholder per word. For example, three words give "word
        // in(?,?,?)" with arguments bound at positions 1 to 3.
        _stringBuilder.append("SELECT * FROM learning_word WHERE word in(");
        final int _inputSize = words.size();
        // An empty list yields "in()", which SQLite accepts and which matches nothing, so the
        // result is an empty list.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There are no fixed arguments, hence the 0. Every bind slot comes from the list, and a
        // list longer than SQLite's host-parameter limit makes the statement fail.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Words are bound in list order, matching the placeholders one to one.
        for (String _item : words) {
            if (_item == null) {
                // A null word is bound as NULL. "word IN (NULL)" is never true, so a null entry
                // finds nothing, not even rows whose word is NULL.
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        // Duplicate words in the list do not duplicate rows, because each row is returned once at
        // most. The result order is not tied to the order of the input list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are resolved by name exactly as in findByLabel, and a missing column throws
            // the same way.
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
            // The row mapping below follows findByLabel field for field, including reading NULL as
            // 0 for primitive columns and as null for the String and Integer ones.
            final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LearningWord _item_1;
                _item_1 = new LearningWord();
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
                _tmpSpiral_done_times = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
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
                final Integer _tmpAbility_mode;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmpAbility_mode = null;
                } else {
                    _tmpAbility_mode = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _item_1.setAbilityMode(_tmpAbility_mode);
                final int _tmpSpiral_learn_mark;
                _tmpSpiral_learn_mark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
                // As in findByLabel, these two fields are set directly, bypassing any setter.
                _item_1.spiralLearnMark = _tmpSpiral_learn_mark;
                final int _tmpRandom_order;
                _tmpRandom_order = _cursor.getInt(_cursorIndexOfRandomOrder);
                _item_1.randomOrder = _tmpRandom_order;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpWord;
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _tmpWord = null;
                } else {
                    _tmpWord = _cursor.getString(_cursorIndexOfWord);
                }
                _item_1.setWord(_tmpWord);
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
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // None of the columns read here need a type converter, so the list is empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Gives callers the database a given instance was built on, for example to run work in a
    // transaction shared with this object's calls.
    public static RoomDatabase getDatabase(final LearningWordDaoImpl impl) {
        return impl.__db;
    }

}
