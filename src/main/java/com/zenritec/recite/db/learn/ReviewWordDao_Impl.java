package com.zenritec.recite.db.learn;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenritec.recite.db.Converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the review_word table. Rows are keyed by word for delete and update, while id is
 * only written as a column. Every write runs in its own transaction.
 */
public final class ReviewWordDao_Impl implements ReviewWordDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ReviewWord> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ReviewWord> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<ReviewWord> updateAdapter;
    private final SharedSQLiteStatement deleteByWordStatement;
    private final SharedSQLiteStatement updateAbilityModeStatement;
    private final SharedSQLiteStatement clearTableStatement;
    private final SharedSQLiteStatement deleteMasteredByWordStatement;
    private final SharedSQLiteStatement updateTimeStatement;
    private final SharedSQLiteStatement deleteByBelongIdAndTypeStatement;

    public ReviewWordDao_Impl(RoomDatabase __db) {
        this.database = __db;
        // Bind indexes are 1-based and follow the column list in createQuery below, one to one.
        // Reordering or adding a column means changing both places together, or values land in the
        // wrong columns.
        this.insertionAdapter = new EntityInsertionAdapter<ReviewWord>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ReviewWord value) {
                statement.bindLong(1, value.getId());
                if (value.getWord() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getWord());
                }
                if (value.getSource() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSource());
                }
                if (value.getOrigin_id() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOrigin_id());
                }
                statement.bindLong(5, value.getOrigin_type());
                // Resources, relation and meanings are stored as JSON text. A null JSON string is
                // stored as SQL NULL.
                String _tmp = Converters.objectToJson(value.getResources());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                String _tmp_1 = Converters.objectToJson(value.getRelation());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                // Boxed fields (deleted, selectState, abilityMode) keep null as SQL NULL.
                // Otherwise their int value is stored.
                if (value.getDeleted() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getDeleted().intValue());
                }
                String _tmp_2 = Converters.objectToJson(value.getMeanings());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                if (value.getPlan_id() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getPlan_id());
                }
                statement.bindLong(11, value.getCreate_time());
                statement.bindLong(12, value.getUpdate_time());
                statement.bindLong(13, value.getCollect_time());
                if (value.getSelectState() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getSelectState().intValue());
                }
                if (value.getBelong_id() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getBelong_id());
                }
                statement.bindLong(16, value.getBelong_type());
                statement.bindLong(17, value.getWrong_count());
                statement.bindLong(18, value.getCurrent_period_wrong_count());
                statement.bindLong(19, value.getQuestionDoneState());
                statement.bindLong(20, value.getLearnState());
                statement.bindLong(21, value.getSpiralLearnState());
                statement.bindLong(22, value.getSpiralReviewState());
                statement.bindLong(23, value.getSpiralDoneQuestionsTimes());
                statement.bindLong(24, value.getLearnLabel());
                statement.bindLong(25, value.getReport_time());
                statement.bindLong(26, value.getPriority());
                if (value.getAbilityMode() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, value.getAbilityMode().intValue());
                }
                if (value.getPhonetic() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getPhonetic());
                }
                statement.bindLong(29, value.getTagId());
                statement.bindLong(30, value.getOrder());
            }

            @Override
            public String createQuery() {
                // OR REPLACE deletes any existing row that conflicts on a unique or primary key
                // before inserting. This makes insert behave as an upsert instead of failing.
                return "INSERT OR REPLACE INTO `review_word` (`id`,`word`,`source`,`origin_id`,`origin_type`,`resources`,`relation`,`deleted`,`meanings`,`plan_id`,`create_time`,`update_time`,`collect_time`,`select_state`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`phonetic`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletion matches on word alone, and every other field of the entity is ignored. A null
        // word binds NULL, and `word = NULL` is never true, so such an entity deletes nothing.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ReviewWord>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ReviewWord value) {
                if (value.getWord() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getWord());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `review_word` WHERE `word` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReviewWord>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ReviewWord value) {
                statement.bindLong(1, value.getId());
                if (value.getWord() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getWord());
                }
                if (value.getSource() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSource());
                }
                if (value.getOrigin_id() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOrigin_id());
                }
                statement.bindLong(5, value.getOrigin_type());
                String _tmp = Converters.objectToJson(value.getResources());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                String _tmp_1 = Converters.objectToJson(value.getRelation());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                if (value.getDeleted() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getDeleted().intValue());
                }
                String _tmp_2 = Converters.objectToJson(value.getMeanings());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                if (value.getPlan_id() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getPlan_id());
                }
                statement.bindLong(11, value.getCreate_time());
                statement.bindLong(12, value.getUpdate_time());
                statement.bindLong(13, value.getCollect_time());
                if (value.getSelectState() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getSelectState().intValue());
                }
                if (value.getBelong_id() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getBelong_id());
                }
                statement.bindLong(16, value.getBelong_type());
                statement.bindLong(17, value.getWrong_count());
                statement.bindLong(18, value.getCurrent_period_wrong_count());
                statement.bindLong(19, value.getQuestionDoneState());
                statement.bindLong(20, value.getLearnState());
                statement.bindLong(21, value.getSpiralLearnState());
                statement.bindLong(22, value.getSpiralReviewState());
                statement.bindLong(23, value.getSpiralDoneQuestionsTimes());
                statement.bindLong(24, value.getLearnLabel());
                statement.bindLong(25, value.getReport_time());
                statement.bindLong(26, value.getPriority());
                if (value.getAbilityMode() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, value.getAbilityMode().intValue());
                }
                if (value.getPhonetic() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getPhonetic());
                }
                statement.bindLong(29, value.getTagId());
                statement.bindLong(30, value.getOrder());
                // Parameter 31 is the WHERE key and takes the entity's current word. The same
                // value selects the row and is written back, so this update cannot rename a word.
                if (value.getWord() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getWord());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE means that if the new values collide with another row's unique key,
                // that other row is deleted rather than the update failing.
                return "UPDATE OR REPLACE `review_word` SET `id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`select_state` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`phonetic` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ?";
            }
        };
        // Shared statements are compiled once and reused. Each use must acquire and then release
        // so the next caller gets the statement back.
        this.deleteByWordStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM review_word WHERE word = ?";
            }
        };
        this.updateAbilityModeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update review_word set ab_model =?";
            }
        };
        this.clearTableStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM review_word";
            }
        };
        this.deleteMasteredByWordStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM review_word where  ab_model = 1 and  word = ?";
            }
        };
        this.updateTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE review_word SET update_time = ? WHERE word = ?";
            }
        };
        this.deleteByBelongIdAndTypeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM review_word where belong_id=? and belong_type=?";
            }
        };
    }

    @Override
    public int delete(ReviewWord word) {
        // This is a blocking call. It throws if invoked from inside a coroutine (suspending) Room
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows removed. That is 0 when no row has this word.
            int _total = 0 + this.deletionAdapter.handle(word);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Long insert(ReviewWord word) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the rowid of the inserted or replacing row.
            long _result = this.insertionAdapter.insertAndReturnId(word);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction. It therefore returns to the pool even if the delete throws.
        SupportSQLiteStatement _stmt = this.clearTableStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearTableStatement.release(_stmt);
        }
    }

    @Override
    public int countAddTimeBetween(long millis, long millis2) {
        // Both bounds are inclusive. For example, 1000 and 2000 count rows with create_time 1000
        // through 2000. Only words that also have an anki_data row pass the inner join.
        // learn_state must be at least 16384 and interval_days_know at most 100.
        // COUNT(review_word.word) skips rows whose word is NULL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(review_word.word) FROM review_word  inner join anki_data on review_word.word= anki_data.word  WHERE  review_word.create_time  >=  ? AND   review_word.create_time<= ? AND  review_word.learn_state >= 16384 AND (anki_data.interval_days_know <= 100) ", 2);
        _statement.bindLong(1, millis);
        _statement.bindLong(2, millis2);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Stays 0 if the cursor has no row, although COUNT always yields exactly one.
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int update(ReviewWord word) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns rows changed. That is 0 when no row has the entity's word.
            int _total = 0 + this.updateAdapter.handle(word);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteAll(List<ReviewWord> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is deleted in one transaction, so a failure on any item rolls back
            // all of them. The total is the sum of rows removed per item.
            int _total = 0 + this.deletionAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByBelongIdAndType(String id, int type) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByBelongIdAndTypeStatement.acquire();
        // A null id binds NULL, which `belong_id=?` never matches, so nothing is deleted.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        _stmt.bindLong(2, type);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByBelongIdAndTypeStatement.release(_stmt);
        }
    }

    @Override
    public void deleteByWord(String id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByWordStatement.acquire();
        // A null word binds NULL, which never matches, so nothing is deleted.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByWordStatement.release(_stmt);
        }
    }

    @Override
    public void deleteMasterWord(List<String> list) {
        this.database.assertNotSuspendingTransaction();
        // The SQL is built per call because the placeholder count equals the list size. For
        // example, three words give "in (?,?,?)". This statement is compiled fresh each time
        // instead of coming from a shared pool.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM review_word where word in (");
        StringUtil.appendPlaceholders(_stringBuilder, list.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : list) {
            // Placeholders are numbered from 1 in list order. A null entry binds NULL and matches
            // no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // All values are bound before the transaction opens. Only the delete itself runs inside
        // it.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteMasteredByWord(String id) {
        this.database.assertNotSuspendingTransaction();
        // Rows are removed only when ab_model is 1 as well. A word with any other ab_model, or
        // NULL, is left in place.
        SupportSQLiteStatement _stmt = this.deleteMasteredByWordStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteMasteredByWordStatement.release(_stmt);
        }
    }

    @Override
    public List<String> getAllReviewCount() {
        // There is no ORDER BY, so the order of the returned words is unspecified. The list has
        // one entry per row, including null for a row whose word is NULL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT word FROM review_word", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Capacity is presized from the row count to avoid regrowth while copying.
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getAllReviewWord(List<String> list) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Keeps only requested words that join to anki_data with interval_days_know at most 100. A
        // word matching several anki_data rows appears once per matching row.
        _stringBuilder.append("SELECT review_word.word FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE review_word.word IN(");
        int _inputSize = list.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and  anki_data.interval_days_know <= 100");
        // The argument count must equal the number of placeholders appended above, which is the
        // list size.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 0 + _inputSize);
        int _argIndex = 1;
        for (String _item : list) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        // The read runs inside a transaction. It is marked successful only after the cursor has
        // been fully copied, so an exception while reading ends it unsuccessfully.
        this.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
            try {
                List<String> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    _result.add(_cursor.getString(0));
                }
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }
}
