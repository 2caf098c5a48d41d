/*
 * Persists and reads vocabulary plan rows in the SQLite table brush_word_plan_detail through Room,
 * mapping each row's sixteen columns to and from a BrushPlanDetail. Every method shares the one
 * RoomDatabase and a set of reusable compiled statements. Writes run inside a database transaction
 * that is committed only when the statement finishes, and reads build fresh entity objects from a
 * cursor that is always closed afterwards. The brush_done column moves between 0 and 1:
 * getUnbrushed and getAllUnbrushed read rows still at 0, markBrushedUpTo sets rows to 1 by rowid,
 * and resetBrushed returns every row to 0.
 */
package app.brush.plan;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.RoomTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each query method checks Room's transaction guard, acquires a pooled query or shared statement,
 * runs it, and releases it in a finally block, so an exception from SQLite still returns the
 * statement and cursor to their owners.
 */
public final class BrushWordDetailDaoImpl implements BrushPlanDetailDao {
    /**
     * Database that owns every statement and transaction used here; the adapters and shared
     * statements below are all bound to this same instance.
     */
    public final RoomDatabase db;

    /**
     * Writes whole entities with INSERT OR IGNORE, so a row that breaks a uniqueness constraint is
     * skipped rather than replacing the stored row or failing the batch.
     */
    public final EntityInsertionAdapter<BrushPlanDetail> insertAdapter;

    /**
     * Rewrites every column of rows matched by word and source_id, using the entity's current
     * values for both the new data and the lookup key.
     */
    public final EntityDeletionOrUpdateAdapter<BrushPlanDetail> deleteOrUpdateAdapter;

    /**
     * Compiled once and reused; sets brush_done to 1 for all rows whose rowid is at or below the
     * bound value.
     */
    public final SharedSQLiteStatement markDoneStatement;

    /**
     * Clears brush_done on every row in the table, with no filter.
     */
    public final SharedSQLiteStatement resetDoneStatement;

    /**
     * Empties the table; used only by deleteAll.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Sets the status of every row whose word matches, whatever its source_id.
     */
    public final SharedSQLiteStatement updateStatusStatement;

    /**
     * Only builds the statement holders; no SQL is compiled or run until a method first acquires
     * one.
     */
    public BrushWordDetailDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new EntityInsertionAdapter<BrushPlanDetail>(__db) {
            @Override
            public String createQuery() {
                // The sixteen placeholders follow the column list order exactly, and bind below
                // fills them by the same positions; adding or moving a column means changing both
                // together. The id column is written from the entity, so the stored id is whatever
                // the caller set.
                return "INSERT OR IGNORE INTO `brush_word_plan_detail` (`source_id`,`type`,`status`,`create_time`,`update_time`,`brush_done`,`id`,`word`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BrushPlanDetail entity) {
                // String columns bind SQL NULL for a Java null, because binding a null through
                // bindString is not allowed by the SQLite statement interface.
                if (entity.sourceId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.sourceId);
                }
                stmt.bindLong(2, entity.type);
                stmt.bindLong(3, entity.status);
                stmt.bindLong(4, entity.createTime);
                stmt.bindLong(5, entity.updateTime);
                stmt.bindLong(6, entity.brushDone);
                // Numeric fields are primitives here and are bound as they are, so an unset field
                // is stored as 0 rather than NULL.
                stmt.bindLong(7, entity.getId());
                if (entity.getWord() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getWord());
                }
                if (entity.getOrigin_id() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getOrigin_id());
                }
                stmt.bindLong(10, entity.getOrigin_type());
                if (entity.getPhonetic() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getPhonetic());
                }
                // Resources, relation and meanings are converted to text by the shared type
                // converters before binding; a null from the converter is stored as SQL NULL.
                final String _tmp = RoomTypeConverters.toStringValue(entity.getResources());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }
                final String _tmp_1 = RoomTypeConverters.toStringValue(entity.getRelation());
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                final String _tmp_2 = RoomTypeConverters.toStringValue(entity.getMeanings());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_2);
                }
                stmt.bindLong(15, entity.getTagId());
                stmt.bindLong(16, entity.getOrder());
            }
        };
        this.deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<BrushPlanDetail>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation undo this single statement and raise an
                // error. Positions 17 and 18 feed the WHERE clause, so a row whose word or
                // source_id changed in memory no longer matches its stored row and is left
                // untouched.
                return "UPDATE OR ABORT `brush_word_plan_detail` SET `source_id` = ?,`type` = ?,`status` = ?,`create_time` = ?,`update_time` = ?,`brush_done` = ?,`id` = ?,`word` = ?,`origin_id` = ?,`origin_type` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`meanings` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ? AND `source_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BrushPlanDetail entity) {
                if (entity.sourceId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.sourceId);
                }
                stmt.bindLong(2, entity.type);
                stmt.bindLong(3, entity.status);
                stmt.bindLong(4, entity.createTime);
                stmt.bindLong(5, entity.updateTime);
                stmt.bindLong(6, entity.brushDone);
                stmt.bindLong(7, entity.getId());
                if (entity.getWord() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getWord());
                }
                if (entity.getOrigin_id() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getOrigin_id());
                }
                stmt.bindLong(10, entity.getOrigin_type());
                if (entity.getPhonetic() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getPhonetic());
                }
                final String _tmp = RoomTypeConverters.toStringValue(entity.getResources());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }
                final String _tmp_1 = RoomTypeConverters.toStringValue(entity.getRelation());
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                final String _tmp_2 = RoomTypeConverters.toStringValue(entity.getMeanings());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_2);
                }
                stmt.bindLong(15, entity.getTagId());
                stmt.bindLong(16, entity.getOrder());
                // The key is read from the same entity as the new values; a null word or source_id
                // is bound as NULL, and since "= NULL" is never true in SQL such an entity updates
                // no row.
                if (entity.getWord() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getWord());
                }
                if (entity.sourceId == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.sourceId);
                }
            }
        };
        // The rowid bound here must come from this table, for example through getRowId; with rowid
        // 5, rows 1 through 5 get brush_done = 1 and later rows stay as they are.
        this.markDoneStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update brush_word_plan_detail set brush_done = 1  where rowid<=?";
            }
        };
        this.resetDoneStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Applies to all rows, including those already at 0, so the count returned by
                // resetBrushed is the number of rows in the table.
                return "update brush_word_plan_detail set brush_done = 0 ";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes all rows at once; nothing about the schema changes.
                return "DELETE FROM brush_word_plan_detail";
            }
        };
        this.updateStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // First placeholder is the new status, second the word, matching the binding order
                // in updateStatusByWord.
                return "UPDATE brush_word_plan_detail set status = ? where word = ?";
            }
        };
    }

    /**
     * Inserts the whole list in one transaction, so the batch is committed together or, on an
     * exception, rolled back together. The returned ids follow the list order; with Android SQLite
     * an ignored duplicate yields -1 in its slot.
     */
    @Override
    public List<Long> insertDetails(final List<BrushPlanDetail> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Runs the adapter's INSERT OR IGNORE once per entity, reusing one compiled statement
            // for the whole list.
            final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(list);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Applies the full-row UPDATE to every entity in one transaction; entities that match no
     * stored word and source_id pair are passed over without error.
     */
    @Override
    public void updateDetails(final List<BrushPlanDetail> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handleMultiple binds and executes the statement once per list element, in list
            // order.
            this.deleteOrUpdateAdapter.handleMultiple(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns at most onceLearnNum rows still at brush_done = 0. With no ORDER BY, which rows come
     * back is left to SQLite's scan order; in SQLite a negative limit removes the upper bound.
     */
    @Override
    public List<BrushPlanDetail> getUnbrushed(final int onceLearnNum) {
        final String _sql = "SELECT * FROM brush_word_plan_detail where brush_done=0 limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, onceLearnNum);
        this.db.assertNotSuspendingTransaction();
        // The false flag asks Room not to copy the cursor into memory first, and the null argument
        // means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // immediately instead of reading the wrong field.
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfBrushDone = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_done");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
            final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // getCount sizes the list up front, so adding every row never has to grow it.
            final List<BrushPlanDetail> _result = new ArrayList<BrushPlanDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BrushPlanDetail _item;
                _item = new BrushPlanDetail();
                // Nullable text columns are checked with isNull first, so a stored NULL becomes a
                // Java null instead of an empty or failed read.
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.brushDone = _cursor.getInt(_cursorIndexOfBrushDone);
                // Integer columns are read with getInt or getLong without a NULL check, so a
                // stored NULL would come back as 0.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _item.setWord(null);
                } else {
                    _item.setWord(_cursor.getString(_cursorIndexOfWord));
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
                // The three converted columns are handed to the setters as the raw stored text; no
                // type converter is applied on this read path.
                _item.setResources(_cursor.isNull(_cursorIndexOfResources) ? null : _cursor.getString(_cursorIndexOfResources));
                _item.setRelation(_cursor.isNull(_cursorIndexOfRelation) ? null : _cursor.getString(_cursorIndexOfRelation));
                _item.setMeanings(_cursor.isNull(_cursorIndexOfMeanings) ? null : _cursor.getString(_cursorIndexOfMeanings));
                _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the query returns the pooled RoomSQLiteQuery
            // only once nothing reads from it any more.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose source_id equals the argument; passing null binds NULL, which
     * matches no row, so the list comes back empty.
     */
    @Override
    public List<BrushPlanDetail> getBySourceId(final String sourceId) {
        final String _sql = "SELECT * FROM brush_word_plan_detail where source_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sourceId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfBrushDone = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_done");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
            final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final List<BrushPlanDetail> _result = new ArrayList<BrushPlanDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BrushPlanDetail _item;
                _item = new BrushPlanDetail();
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.brushDone = _cursor.getInt(_cursorIndexOfBrushDone);
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _item.setWord(null);
                } else {
                    _item.setWord(_cursor.getString(_cursorIndexOfWord));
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
                _item.setResources(_cursor.isNull(_cursorIndexOfResources) ? null : _cursor.getString(_cursorIndexOfResources));
                _item.setRelation(_cursor.isNull(_cursorIndexOfRelation) ? null : _cursor.getString(_cursorIndexOfRelation));
                _item.setMeanings(_cursor.isNull(_cursorIndexOfMeanings) ? null : _cursor.getString(_cursorIndexOfMeanings));
                _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getUnbrushed but without a limit, so the whole unbrushed part of the table
     * is loaded into memory at once.
     */
    @Override
    public List<BrushPlanDetail> getAllUnbrushed() {
        final String _sql = "SELECT * FROM brush_word_plan_detail where brush_done=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfBrushDone = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_done");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
            final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final List<BrushPlanDetail> _result = new ArrayList<BrushPlanDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BrushPlanDetail _item;
                _item = new BrushPlanDetail();
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.brushDone = _cursor.getInt(_cursorIndexOfBrushDone);
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _item.setWord(null);
                } else {
                    _item.setWord(_cursor.getString(_cursorIndexOfWord));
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
                _item.setResources(_cursor.isNull(_cursorIndexOfResources) ? null : _cursor.getString(_cursorIndexOfResources));
                _item.setRelation(_cursor.isNull(_cursorIndexOfRelation) ? null : _cursor.getString(_cursorIndexOfRelation));
                _item.setMeanings(_cursor.isNull(_cursorIndexOfMeanings) ? null : _cursor.getString(_cursorIndexOfMeanings));
                _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * COUNT(*) always yields one row, so the zero fallback only covers a cursor that has no row at
     * all; a null sourceId counts 0 rows.
     */
    @Override
    public int countBySourceId(final String sourceId) {
        final String _sql = "SELECT COUNT(*) FROM brush_word_plan_detail where source_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sourceId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
     * Counts rows with the exact status value; for example status 2 counts only rows whose status
     * column equals 2.
     */
    @Override
    public int countByStatus(final int status) {
        final String _sql = "SELECT COUNT(*) FROM brush_word_plan_detail where status = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, status);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
     * Together with countBrushed this splits the table by the brush_done flag; rows holding any
     * value other than 0 or 1 are counted by neither.
     */
    @Override
    public int countUnbrushed() {
        final String _sql = "SELECT count(*) FROM brush_word_plan_detail where brush_done=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
     * Counts rows marked done, such as those set by markBrushedUpTo.
     */
    @Override
    public int countBrushed() {
        final String _sql = "SELECT count(*) FROM brush_word_plan_detail where brush_done=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
     * Counts every row whatever its flags, so it equals countUnbrushed plus countBrushed whenever
     * brush_done holds only 0 or 1.
     */
    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM brush_word_plan_detail";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
     * Returns SQLite's implicit rowid of a row with the given word, or 0 when none matches. If
     * several rows share the word, only the first one the cursor yields is used.
     */
    @Override
    public int getRowId(final String word) {
        final String _sql = "SELECT rowid FROM brush_word_plan_detail where word=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // The rowid is read as an int, matching the int parameter that markBrushedUpTo takes.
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
     * Marks every row with a rowid at or below the argument as brushed and returns how many rows
     * the UPDATE touched. A bound of 0, as getRowId gives for an unknown word, marks nothing,
     * because SQLite assigns positive rowids to inserted rows.
     */
    @Override
    public int markBrushedUpTo(final int rowid) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.markDoneStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rowid);
        // The argument is bound before the transaction opens; only the execution itself runs
        // inside it.
        this.db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            // The transaction is ended before the shared statement is released, so another caller
            // cannot reuse the statement while this write is still open.
            this.db.endTransaction();
            this.markDoneStatement.release(_stmt);
        }
    }

    /**
     * Returns the number of rows changed, which is every row in the table, since the UPDATE has no
     * WHERE clause.
     */
    @Override
    public int resetBrushed() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.resetDoneStatement.acquire();
        this.db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.resetDoneStatement.release(_stmt);
        }
    }

    /**
     * Deletes every row inside a transaction, so a failure leaves the table as it was.
     */
    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * SQLite reads "limit ?, ?" as offset then count: offset 20 with pageSize 10 skips 20 rows and
     * returns up to the next 10. With no ORDER BY, the rows follow SQLite's scan order.
     */
    @Override
    public List<BrushPlanDetail> getPage(final int offset, final int pageSize) {
        final String _sql = "SELECT * FROM brush_word_plan_detail limit ?, ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 2;
        _statement.bindLong(_argIndex, pageSize);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfBrushDone = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_done");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
            final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final List<BrushPlanDetail> _result = new ArrayList<BrushPlanDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BrushPlanDetail _item;
                _item = new BrushPlanDetail();
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.brushDone = _cursor.getInt(_cursorIndexOfBrushDone);
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _item.setWord(null);
                } else {
                    _item.setWord(_cursor.getString(_cursorIndexOfWord));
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
                _item.setResources(_cursor.isNull(_cursorIndexOfResources) ? null : _cursor.getString(_cursorIndexOfResources));
                _item.setRelation(_cursor.isNull(_cursorIndexOfRelation) ? null : _cursor.getString(_cursorIndexOfRelation));
                _item.setMeanings(_cursor.isNull(_cursorIndexOfMeanings) ? null : _cursor.getString(_cursorIndexOfMeanings));
                _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a single row by word and returns null when none exists.
     */
    @Override
    public BrushPlanDetail getByWord(final String word) {
        final String _sql = "SELECT * FROM brush_word_plan_detail where word=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfBrushDone = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_done");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
            final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final BrushPlanDetail _result;
            // Only the first row is mapped; any further rows with the same word are ignored.
            if (_cursor.moveToFirst()) {
                _result = new BrushPlanDetail();
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _result.sourceId = null;
                } else {
                    _result.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.brushDone = _cursor.getInt(_cursorIndexOfBrushDone);
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _result.setWord(null);
                } else {
                    _result.setWord(_cursor.getString(_cursorIndexOfWord));
                }
                if (_cursor.isNull(_cursorIndexOfOriginId)) {
                    _result.setOrigin_id(null);
                } else {
                    _result.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                }
                _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                if (_cursor.isNull(_cursorIndexOfPhonetic)) {
                    _result.setPhonetic(null);
                } else {
                    _result.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                }
                _result.setResources(_cursor.isNull(_cursorIndexOfResources) ? null : _cursor.getString(_cursorIndexOfResources));
                _result.setRelation(_cursor.isNull(_cursorIndexOfRelation) ? null : _cursor.getString(_cursorIndexOfRelation));
                _result.setMeanings(_cursor.isNull(_cursorIndexOfMeanings) ? null : _cursor.getString(_cursorIndexOfMeanings));
                _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            } else {
                // An empty result gives null rather than an empty entity, so callers have to check
                // for it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes the new status to every row with this word in one transaction; a null word binds NULL
     * and changes nothing.
     */
    @Override
    public void updateStatusByWord(final String word, final int status) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateStatusStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (word == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, word);
        }
        // The transaction wraps only the execution; the row count from executeUpdateDelete is not
        // returned.
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateStatusStatement.release(_stmt);
        }
    }

    /**
     * Returns the shared immutable empty list from Collections, so callers cannot add classes to
     * it.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
