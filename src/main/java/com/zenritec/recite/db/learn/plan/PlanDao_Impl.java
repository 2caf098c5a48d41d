/*
 * Stores and reads learning-plan rows in the SQLite table plan through a RoomDatabase, turning
 * each row into a Plan and each Plan back into a row. Every write runs in its own transaction. A
 * read either returns its result on the calling thread or wraps the query in an RxJava Single that
 * runs it on subscription. Whole-object writes go through three statement adapters built in the
 * constructor: insert-or-replace, delete by plan_id and update-or-replace by plan_id. Targeted
 * updates and deletes reuse six shared precompiled statements, each acquired, bound, executed
 * inside a transaction and released, in that order. The same twenty columns appear in the same
 * order in the insert list, the update list and every cursor mapping, so a column changed in one
 * place must be changed in all of them.
 */
package com.zenritec.recite.db.learn.plan;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PlanDao over one RoomDatabase. Apart from the database handle and the statement
 * objects built in the constructor, the class holds no fields, so each call depends only on its
 * arguments and the table contents. A SharedSQLiteStatement hands a second concurrent caller a
 * newly compiled statement while the shared one is in use, so calls from different threads do not
 * overwrite each other's bindings.
 */
public final class PlanDao_Impl implements PlanDao {
    /**
     * The database every query, transaction and statement in this class runs against. The adapters
     * and shared statements below are tied to this same instance in the constructor, so
     * transactions begun on db cover their execution.
     */
    private final RoomDatabase db;

    /**
     * Writes a whole Plan with INSERT OR REPLACE, binding all twenty columns per object. insert
     * and insertAll use it and wrap it in their own transaction.
     */
    private final EntityInsertionAdapter<Plan> insertAdapter;

    /**
     * Removes a row by the plan_id of the Plan handed to it and ignores every other field. delete
     * and deleteAll(List) use it.
     */
    private final EntityDeletionOrUpdateAdapter<Plan> deleteAdapter;

    /**
     * Rewrites every column of the row whose plan_id matches the given Plan. Only update uses it.
     */
    private final EntityDeletionOrUpdateAdapter<Plan> updateAdapter;

    /**
     * Shared statement behind pauseDoingPlan. It takes one argument, belong_type, at position 1.
     */
    private final SharedSQLiteStatement pauseDoingStatement;

    /**
     * Shared statement behind pauseDonePlan. It takes one argument, belong_type, at position 1.
     */
    private final SharedSQLiteStatement pauseDoneStatement;

    /**
     * Shared statement behind deleteAllPlan. It has no placeholders, so nothing is bound before it
     * runs.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Shared statement behind deletePlan. It takes the bare plan id at position 1, so callers that
     * hold only an id need not build a Plan.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Shared statement behind updatePlanVersion. It has three placeholders, and the version fills
     * two of them.
     */
    private final SharedSQLiteStatement updateVersionStatement;

    /**
     * Shared statement behind updatePlanTag. It takes the tag id at position 1 and the plan id at
     * position 2.
     */
    private final SharedSQLiteStatement updateTagStatement;

    /**
     * Builds all nine statement holders against the same database. Each one only supplies SQL
     * through createQuery, and Room compiles that string when the statement is first needed, so
     * building this object runs no SQL. The placeholder order in each SQL string fixes the bind
     * positions that the matching method uses further down.
     */
    public PlanDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // Anonymous insertion adapter. createQuery supplies the statement text, and bind fills its
        // twenty placeholders from one Plan each time a row is written.
        this.insertAdapter = new EntityInsertionAdapter<Plan>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the bind positions: position n in bind must carry the n-th
                // column named here. For example, position 13 is create_time and position 17 is
                // plan_version. OR REPLACE means a Plan whose plan_id clashes with an existing row
                // replaces that row outright instead of failing, so every stored column, not just
                // the changed ones, takes the new object's value.
                return "INSERT OR REPLACE INTO `plan` (`plan_id`,`name`,`belong_type`,`belong_id`,`is_current`,`status`,`collect_time`,`order_type`,`word_count`,`learnt_count`,`daily_count`,`finish_time`,`create_time`,`update_time`,`thumbnail`,`description`,`plan_version`,`ab_model`,`ab_model_range`,`tag_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Checks for null only on the String properties: plan_id, name, belong_id,
            // collect_time, thumbnail and description. The statement's bindString rejects a null
            // argument, so a null must go through bindNull. The int and long properties go
            // straight to bindLong and can therefore never be stored as NULL by this adapter.
            @Override
            public void bind(SupportSQLiteStatement stmt, Plan value) {
                // A Plan with no id is still inserted, with NULL at position 1, rather than being
                // refused here.
                if (value.getPlan_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPlan_id());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // belong_type widens from int to long without change. A value of 2 is stored as
                // the integer 2, which is what the belong_type filters in the queries below
                // compare against.
                stmt.bindLong(3, value.getBelong_type());
                if (value.getBelong_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBelong_id());
                }
                stmt.bindLong(5, value.getIs_current());
                stmt.bindLong(6, value.getStatus());
                // collect_time is a String property, unlike the other times, which are longs, so
                // it needs the same null check as the names.
                if (value.getCollectTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCollectTime());
                }
                stmt.bindLong(8, value.getOrder_type());
                stmt.bindLong(9, value.getWord_count());
                stmt.bindLong(10, value.getLearnt_count());
                stmt.bindLong(11, value.getDaily_count());
                // finish_time, create_time and update_time are bound as longs. A Plan that never
                // set them stores 0, not NULL, so the reads below get 0 back for them.
                stmt.bindLong(12, value.getFinish_time());
                // create_time is filled from getAddTime. Every read maps the column back with
                // setAddTime, so the property name and the column name differ on both sides and
                // must be kept in step.
                stmt.bindLong(13, value.getAddTime());
                stmt.bindLong(14, value.getUpdateTime());
                // thumbnail and description are read as public fields rather than through getters,
                // both here and in the update adapter; the cursor mappings assign them the same
                // way.
                if (value.thumbnail == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.thumbnail);
                }
                if (value.description == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.description);
                }
                // Positions 17 to 20 take plan_version, ab_model, ab_model_range and tag_id from
                // getVersion, getMode, getScope and getTagId. The cursor mappings pair the same
                // columns with setVersion, setMode, setScope and setTagId.
                stmt.bindLong(17, value.getVersion());
                stmt.bindLong(18, value.getMode());
                stmt.bindLong(19, value.getScope());
                stmt.bindLong(20, value.getTagId());
            }
        };
        // Deletion adapter keyed on plan_id. The other fields of the Plan passed in do not affect
        // which row goes, and a Plan whose id matches no row deletes nothing and adds 0 to the
        // caller's total.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Plan>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `plan` WHERE `plan_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Plan value) {
                // A null id is bound as NULL. In SQL, plan_id = NULL is never true, so such a
                // delete removes no row and reports 0 instead of failing.
                if (value.getPlan_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPlan_id());
                }
            }
        };
        // Update adapter that writes the full row. The first twenty bind positions mirror the
        // insert adapter, and a twenty-first carries the key for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Plan>(__db) {
            @Override
            public String createQuery() {
                // SET writes all twenty columns, including plan_id itself, and WHERE picks the row
                // by plan_id. OR REPLACE means that if a new value clashes with a unique
                // constraint held by another row, that other row is removed rather than the update
                // failing.
                return "UPDATE OR REPLACE `plan` SET `plan_id` = ?,`name` = ?,`belong_type` = ?,`belong_id` = ?,`is_current` = ?,`status` = ?,`collect_time` = ?,`order_type` = ?,`word_count` = ?,`learnt_count` = ?,`daily_count` = ?,`finish_time` = ?,`create_time` = ?,`update_time` = ?,`thumbnail` = ?,`description` = ?,`plan_version` = ?,`ab_model` = ?,`ab_model_range` = ?,`tag_id` = ? WHERE `plan_id` = ?";
            }

            // Positions 1 to 20 follow the SET list exactly as the insert adapter follows its
            // column list, so the two bind methods must change together when a column is added or
            // removed.
            @Override
            public void bind(SupportSQLiteStatement stmt, Plan value) {
                if (value.getPlan_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPlan_id());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getBelong_type());
                if (value.getBelong_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBelong_id());
                }
                stmt.bindLong(5, value.getIs_current());
                stmt.bindLong(6, value.getStatus());
                if (value.getCollectTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCollectTime());
                }
                stmt.bindLong(8, value.getOrder_type());
                stmt.bindLong(9, value.getWord_count());
                stmt.bindLong(10, value.getLearnt_count());
                stmt.bindLong(11, value.getDaily_count());
                stmt.bindLong(12, value.getFinish_time());
                stmt.bindLong(13, value.getAddTime());
                stmt.bindLong(14, value.getUpdateTime());
                if (value.thumbnail == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.thumbnail);
                }
                if (value.description == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.description);
                }
                stmt.bindLong(17, value.getVersion());
                stmt.bindLong(18, value.getMode());
                stmt.bindLong(19, value.getScope());
                stmt.bindLong(20, value.getTagId());
                // Position 21 belongs to the WHERE clause and is bound from the same getPlan_id as
                // position 1. The key is therefore rewritten to its own value, and an update never
                // moves a row to a different plan_id. A null id matches no row, so nothing changes
                // and handle reports 0.
                if (value.getPlan_id() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPlan_id());
                }
            }
        };
        // For one belong_type, sets status 2 and is_current 0 on each row whose status is 3. Rows
        // with any other status, and rows of other belong_types, are left untouched.
        this.pauseDoingStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite accepts the single-quoted 'plan' in this position as the table name, so
                // it names the same table as the backquoted `plan` used elsewhere in this class.
                final String _query = "UPDATE 'plan' SET status = 2 , is_current = 0 WHERE belong_type = ? AND status = 3";
                return _query;
            }
        };
        // For one belong_type, clears is_current on rows whose status is 1 and keeps their status.
        // For example, a row with belong_type 1, status 1 and is_current 1 becomes belong_type 1,
        // status 1, is_current 0.
        this.pauseDoneStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only is_current appears in SET, so a status-1 row stays at status 1. This
                // differs from the status-3 statement above, which also changes status.
                final String _query = "UPDATE 'plan' SET  is_current = 0 WHERE belong_type = ? AND status = 1";
                return _query;
            }
        };
        // Has no WHERE clause, so running it empties the table. No arguments are bound.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM `plan`";
                return _query;
            }
        };
        // Deletes by plan_id without building a Plan. It removes the same rows the deletion
        // adapter would for an equal id.
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is the id. With a null bound, no row compares equal, so
                // nothing is deleted.
                final String _query = "DELETE FROM `plan` WHERE plan_id=?";
                return _query;
            }
        };
        // Only ever raises plan_version. The third placeholder makes the update apply only while
        // the stored version is strictly lower than the new one.
        this.updateVersionStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Worked cases with a stored version of 3: passing 5 gives 3 < 5, so the version
                // becomes 5. Passing 3 gives 3 < 3, which is false, so nothing changes. Passing 2
                // leaves 3. A version therefore never moves backwards through this statement.
                final String _query = "UPDATE 'plan' SET plan_version=? WHERE plan_id = ? AND plan_version<?";
                return _query;
            }
        };
        // Writes a new tag_id into the row whose plan_id matches. No other column changes.
        this.updateTagStatement=new SharedSQLiteStatement(__db){
            @Override
            public String createQuery() {
                // Placeholder 1 is the tag and placeholder 2 is the id, and updatePlanTag binds
                // them in that order.
                String query="UPDATE 'plan' SET tag_id =? WHERE plan_id = ?";
                return query;
            }
        };
    }

    /**
     * Returns a Single that, on each subscription, lists the plan_id of every row with is_current
     * = 1. It holds just the ids, not whole Plan objects, and no matching row gives an empty list.
     */
    @Override
    public Single<List<String>> activePlanIDs() {
        // Ordering example. A has status 3, belong_type 1 and create_time 100; B has status 3,
        // belong_type 2 and create_time 50; C has status 1, belong_type 2 and create_time 200. The
        // query yields B, A, C: status descending puts A and B first, and within status 3 the
        // higher belong_type, B, leads.
        final String _sql = "SELECT plan_id FROM `plan` WHERE is_current = 1 ORDER BY `status` DESC, `belong_type` DESC, `create_time` DESC";
        // Takes a query from Room's pool, sized for zero arguments. It is bound here and reused by
        // every subscription until the Callable releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Callable runs only when the Single is subscribed, and again on each subscription.
        // Building the Single therefore does not touch the database, and each subscriber sees the
        // table as it is when it subscribes.
        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                // Runs the query on whatever thread the subscription executes on. The false
                // argument asks Room not to copy the cursor into memory first, and no cancellation
                // signal is passed.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // The list is sized from the cursor's row count up front. An empty result
                    // gives an empty list, never null, which a Single could not emit.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        // Column 0 is plan_id, the only column selected. A NULL id stored through
                        // the adapters would come back as a null entry in the list.
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so an exception thrown while reading rows
                    // still frees it. The pooled query is deliberately not released here, because
                    // a later subscription runs call again with the same statement.
                    _cursor.close();
                }
            }

            // Returns the pooled query only when the Callable itself is garbage-collected, which
            // is after the Single can no longer be subscribed.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking read. It returns the belong_id of each current plan (is_current = 1) with the given
     * belong_type. The query has no ORDER BY, so the order of the ids is whatever SQLite's scan
     * produces, and a plan saved with no belong_id contributes a null entry.
     */
    @Override
    public List<String> allBookIdsByBelongType(int belong_type) {
        final String _sql = "SELECT belong_id FROM `plan`  WHERE belong_type =? AND is_current = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single placeholder takes belong_type as a long. Position numbering starts at 1, not
        // 0.
        _statement.bindLong(_argIndex, belong_type);
        // Room's check that throws if this blocking call is made inside a suspending (coroutine)
        // transaction, before any SQL runs.
        db.assertNotSuspendingTransaction();
        // Executes synchronously on the calling thread.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen in finally. The
            // released query returns to Room's pool and must not be touched afterwards, which is
            // why it is released only once reading is done.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of every plan with the given belong_type, whether current or not, each row
     * copied into its own Plan.
     */
    @Override
    public List<Plan> allPlansByBelongType(int belong_type) {
        final String _sql = "SELECT * FROM `plan`  WHERE belong_type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, belong_type);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up once, before the row loop. If a column such as tag_id
            // is missing from the result, getColumnIndexOrThrow throws before any row is read,
            // instead of a Plan being built half filled.
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
            final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
            final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
            final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
            final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
            final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
            final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            // Sized to the row count. No matching rows gives an empty list.
            final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Plan _item;
                // A fresh Plan is built per row with the no-argument constructor and then filled
                // through setters, so the twenty assignments below form the whole mapping from row
                // to object.
                _item = new Plan();
                final String _tmpPlan_id;
                // For text columns getString returns null when the stored value is NULL, so a Plan
                // saved with a null name or id reads back as null.
                _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                _item.setPlan_id(_tmpPlan_id);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpBelong_type;
                // getInt reads a stored NULL as 0. The adapters in this class always bind these
                // columns with bindLong, so such NULLs would only come from rows written some
                // other way.
                _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
                _item.setBelong_type(_tmpBelong_type);
                final String _tmpBelong_id;
                _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
                _item.setBelong_id(_tmpBelong_id);
                final int _tmpIs_current;
                _tmpIs_current = _cursor.getInt(_cursorIndexOfIsCurrent);
                _item.setIs_current(_tmpIs_current);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpCollectTime;
                _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
                _item.setCollectTime(_tmpCollectTime);
                final int _tmpOrder_type;
                _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                _item.setOrder_type(_tmpOrder_type);
                final int _tmpWord_count;
                _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
                _item.setWord_count(_tmpWord_count);
                final int _tmpLearnt_count;
                _tmpLearnt_count = _cursor.getInt(_cursorIndexOfLearntCount);
                _item.setLearnt_count(_tmpLearnt_count);
                final int _tmpDaily_count;
                _tmpDaily_count = _cursor.getInt(_cursorIndexOfDailyCount);
                _item.setDaily_count(_tmpDaily_count);
                final long _tmpFinish_time;
                // finish_time, create_time and update_time are read with getLong to match the long
                // bindings in the adapters. Reading them with getInt would cut off values beyond
                // the int range.
                _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
                _item.setFinish_time(_tmpFinish_time);
                final long _tmpAddTime;
                // create_time goes into setAddTime, mirroring position 13 of the insert binding.
                _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                _item.setAddTime(_tmpAddTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpThumbnail;
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                // thumbnail and description are assigned as fields, just as the adapters read them
                // as fields.
                _item.thumbnail = _tmpThumbnail;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.description = _tmpDescription;
                final int _tmpVersion;
                // plan_version, ab_model, ab_model_range and tag_id land in setVersion, setMode,
                // setScope and setTagId, the pairing used in every read in this class.
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _item.setVersion(_tmpVersion);
                final int _tmpMode;
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                _item.setMode(_tmpMode);
                final int _tmpScope;
                _tmpScope = _cursor.getInt(_cursorIndexOfScope);
                _item.setScope(_tmpScope);
                final int _tmpTagId;
                _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                _item.setTagId(_tmpTagId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the row whose plan_id equals plan.getPlan_id() and returns how many rows went. The
     * result is 0 when nothing matched and, because SQLite counts each deleted row, it can be more
     * than 1 only if several rows share that id.
     */
    @Override
    public int delete(final Plan plan) {
        int _total = 0;
        db.assertNotSuspendingTransaction();
        // The transaction is opened before the adapter runs, so the delete and any other work Room
        // does within it commit or roll back together.
        db.beginTransaction();
        try {
            _total += deleteAdapter.handle(plan);
            // Marked successful only after handle returns. If handle throws, this line is skipped
            // and endTransaction in finally rolls the delete back.
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes one Plan with INSERT OR REPLACE and returns the rowid of the row written. When a row
     * with the same plan_id already existed, it is removed and the new row takes its place, so the
     * call never fails on a duplicate id.
     */
    @Override
    public Long insert(final Plan plan) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // insertAndReturnId gives a primitive long, which is boxed into the Long this method
            // returns.
            long _result = insertAdapter.insertAndReturnId(plan);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns a Single that lists every current plan (is_current = 1) as a full Plan, re-queried
     * on each subscription.
     */
    @Override
    public Single<List<Plan>> currentList() {
        // Ordering example. P has belong_type 1 and create_time 10; Q has belong_type 1 and
        // create_time 30; R has belong_type 0 and create_time 5. The result is R, Q, P: lower
        // belong_type first, then the newest create_time first within the same type.
        final String _sql = "SELECT * FROM `plan` WHERE is_current = 1 ORDER BY  `belong_type` ASC, `create_time` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<Plan>>() {
            @Override
            public List<Plan> call() throws Exception {
                // Runs on the subscribing thread. The pooled query stays acquired across
                // subscriptions and is released in finalize, as in activePlanIDs.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
                    final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
                    final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
                    final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
                    final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
                    final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
                    final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
                    final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
                    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
                    // Presized list. When no plan is current, the Single succeeds with an empty
                    // list rather than failing.
                    final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Plan _item;
                        _item = new Plan();
                        final String _tmpPlan_id;
                        _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                        _item.setPlan_id(_tmpPlan_id);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpBelong_type;
                        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
                        _item.setBelong_type(_tmpBelong_type);
                        final String _tmpBelong_id;
                        _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
                        _item.setBelong_id(_tmpBelong_id);
                        final int _tmpIs_current;
                        _tmpIs_current = _cursor.getInt(_cursorIndexOfIsCurrent);
                        _item.setIs_current(_tmpIs_current);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpCollectTime;
                        _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
                        _item.setCollectTime(_tmpCollectTime);
                        final int _tmpOrder_type;
                        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                        _item.setOrder_type(_tmpOrder_type);
                        final int _tmpWord_count;
                        _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
                        _item.setWord_count(_tmpWord_count);
                        final int _tmpLearnt_count;
                        _tmpLearnt_count = _cursor.getInt(_cursorIndexOfLearntCount);
                        _item.setLearnt_count(_tmpLearnt_count);
                        final int _tmpDaily_count;
                        _tmpDaily_count = _cursor.getInt(_cursorIndexOfDailyCount);
                        _item.setDaily_count(_tmpDaily_count);
                        final long _tmpFinish_time;
                        _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
                        _item.setFinish_time(_tmpFinish_time);
                        final long _tmpAddTime;
                        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                        _item.setAddTime(_tmpAddTime);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        _item.thumbnail = _tmpThumbnail;
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.description = _tmpDescription;
                        final int _tmpVersion;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        _item.setVersion(_tmpVersion);
                        final int _tmpMode;
                        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        _item.setMode(_tmpMode);
                        final int _tmpScope;
                        _tmpScope = _cursor.getInt(_cursorIndexOfScope);
                        _item.setScope(_tmpScope);
                        final int _tmpTagId;
                        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                        _item.setTagId(_tmpTagId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Release is tied to collection of the Callable, so resubscribing reuses the same
            // statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking counterpart of currentList. It is ordered only by belong_type, so plans that share
     * a belong_type come back in no order this query fixes, whereas currentList breaks such ties
     * by create_time.
     */
    @Override
    public List<Plan> currentPlanList() {
        final String _sql = "SELECT * FROM `plan` WHERE is_current = 1 ORDER BY  `belong_type` ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws before the query runs if called from inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
            final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
            final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
            final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
            final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
            final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
            final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            // An empty list, not null, when no row has is_current = 1.
            final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Plan _item;
                _item = new Plan();
                final String _tmpPlan_id;
                _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                _item.setPlan_id(_tmpPlan_id);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpBelong_type;
                _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
                _item.setBelong_type(_tmpBelong_type);
                final String _tmpBelong_id;
                _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
                _item.setBelong_id(_tmpBelong_id);
                final int _tmpIs_current;
                _tmpIs_current = _cursor.getInt(_cursorIndexOfIsCurrent);
                _item.setIs_current(_tmpIs_current);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpCollectTime;
                _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
                _item.setCollectTime(_tmpCollectTime);
                final int _tmpOrder_type;
                _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                _item.setOrder_type(_tmpOrder_type);
                final int _tmpWord_count;
                _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
                _item.setWord_count(_tmpWord_count);
                final int _tmpLearnt_count;
                _tmpLearnt_count = _cursor.getInt(_cursorIndexOfLearntCount);
                _item.setLearnt_count(_tmpLearnt_count);
                final int _tmpDaily_count;
                _tmpDaily_count = _cursor.getInt(_cursorIndexOfDailyCount);
                _item.setDaily_count(_tmpDaily_count);
                final long _tmpFinish_time;
                _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
                _item.setFinish_time(_tmpFinish_time);
                final long _tmpAddTime;
                _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                _item.setAddTime(_tmpAddTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpThumbnail;
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                _item.thumbnail = _tmpThumbnail;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.description = _tmpDescription;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _item.setVersion(_tmpVersion);
                final int _tmpMode;
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                _item.setMode(_tmpMode);
                final int _tmpScope;
                _tmpScope = _cursor.getInt(_cursorIndexOfScope);
                _item.setScope(_tmpScope);
                final int _tmpTagId;
                _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                _item.setTagId(_tmpTagId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Rewrites every column of the stored row that has plan.getPlan_id() and returns the count of
     * rows changed. No match gives 0 and inserts nothing; callers that want an upsert use insert,
     * whose OR REPLACE creates the row.
     */
    @Override
    public int update(final Plan plan) {
        int _total = 0;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle binds the Plan and runs the UPDATE once. Because OR REPLACE is used, a clash
            // with a unique constraint removes the clashing row instead of throwing.
            _total += updateAdapter.handle(plan);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes each listed Plan by its plan_id inside one transaction and returns the total number
     * of rows removed. For example, a list of three plans where only two ids exist returns 2. An
     * empty list still opens and commits a transaction and returns 0.
     */
    @Override
    public int deleteAll(final List<Plan> mPlanList) {
        int _total = 0;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handleMultiple binds and executes the delete once per element and sums the per-row
            // counts. Because it all runs inside the transaction, an exception midway rolls back
            // the deletes already done.
            _total += deleteAdapter.handleMultiple(mPlanList);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Empties the plan table inside a transaction. The number of deleted rows is not reported to
     * the caller.
     */
    @Override
    public void deleteAllPlan() {
        db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts and released only after
        // it ends. acquire hands back the cached compiled statement, or a new one if another
        // caller holds it, so release must always follow.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // The row count returned here is discarded.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Returns the statement to its holder. Without this call, every later acquire would
            // compile a fresh statement instead of reusing the cached one.
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Deletes by id and returns the number of rows removed, which is 0 when no plan has that id.
     */
    @Override
    public int deletePlan(final String planId) {
        int _result = 0;
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL, which matches no row, so the method returns 0 instead of
        // throwing.
        if (planId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, planId);
        }
        db.beginTransaction();
        try {
            // executeUpdateDelete gives the count of rows deleted. It is stored first and returned
            // only after the transaction has ended and the statement has been released.
            _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
        return _result;
    }

    /**
     * Blocking read of one current plan for a belong_type. It returns null when no row has
     * is_current = 1 for that type, so callers must check for null.
     */
    @Override
    public Plan getCurrentPlanBy(int belong_type) {
        // LIMIT 1 stops the query after the first match, so at most one Plan is built.
        final String _sql = "SELECT * FROM `plan` WHERE is_current = 1 AND belong_type = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, belong_type);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
            final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
            final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
            final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
            final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
            final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
            final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final Plan _result;
            // moveToFirst is false on an empty result, which takes the null branch. When it is
            // true, only that first row is mapped.
            if(_cursor.moveToFirst()) {
                _result = new Plan();
                final String _tmpPlan_id;
                _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                _result.setPlan_id(_tmpPlan_id);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final int _tmpBelong_type;
                _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
                _result.setBelong_type(_tmpBelong_type);
                final String _tmpBelong_id;
                _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
                _result.setBelong_id(_tmpBelong_id);
                final int _tmpIs_current;
                _tmpIs_current = _cursor.getInt(_cursorIndexOfIsCurrent);
                _result.setIs_current(_tmpIs_current);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final String _tmpCollectTime;
                _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
                _result.setCollectTime(_tmpCollectTime);
                final int _tmpOrder_type;
                _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                _result.setOrder_type(_tmpOrder_type);
                final int _tmpWord_count;
                _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
                _result.setWord_count(_tmpWord_count);
                final int _tmpLearnt_count;
                _tmpLearnt_count = _cursor.getInt(_cursorIndexOfLearntCount);
                _result.setLearnt_count(_tmpLearnt_count);
                final int _tmpDaily_count;
                _tmpDaily_count = _cursor.getInt(_cursorIndexOfDailyCount);
                _result.setDaily_count(_tmpDaily_count);
                final long _tmpFinish_time;
                _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
                _result.setFinish_time(_tmpFinish_time);
                final long _tmpAddTime;
                _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                _result.setAddTime(_tmpAddTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
                final String _tmpThumbnail;
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                _result.thumbnail = _tmpThumbnail;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.description = _tmpDescription;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _result.setVersion(_tmpVersion);
                final int _tmpMode;
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                _result.setMode(_tmpMode);
                final int _tmpScope;
                _tmpScope = _cursor.getInt(_cursorIndexOfScope);
                _result.setScope(_tmpScope);
                final int _tmpTagId;
                _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                _result.setTagId(_tmpTagId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Single holding a list with at most one plan: the current plan for the belong_type.
     * Unlike getCurrentPlanBy, "none" is signalled by an empty list, because a Single cannot emit
     * null.
     */
    @Override
    public Single<List<Plan>> getCurrentSinglePlanBy(int belong_type) {
        final String _sql = "SELECT * FROM `plan` WHERE is_current = 1 AND belong_type = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument is bound now, when the Single is built, so every later subscription queries
        // that same belong_type.
        _statement.bindLong(_argIndex, belong_type);
        return RxRoom.createSingle(new Callable<List<Plan>>() {
            @Override
            public List<Plan> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
                    final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
                    final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
                    final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
                    final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
                    final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
                    final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
                    final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
                    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
                    // Because of LIMIT 1, the list holds either zero items or one.
                    final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Plan _item;
                        _item = new Plan();
                        final String _tmpPlan_id;
                        _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                        _item.setPlan_id(_tmpPlan_id);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpBelong_type;
                        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
                        _item.setBelong_type(_tmpBelong_type);
                        final String _tmpBelong_id;
                        _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
                        _item.setBelong_id(_tmpBelong_id);
                        final int _tmpIs_current;
                        _tmpIs_current = _cursor.getInt(_cursorIndexOfIsCurrent);
                        _item.setIs_current(_tmpIs_current);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpCollectTime;
                        _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
                        _item.setCollectTime(_tmpCollectTime);
                        final int _tmpOrder_type;
                        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                        _item.setOrder_type(_tmpOrder_type);
                        final int _tmpWord_count;
                        _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
                        _item.setWord_count(_tmpWord_count);
                        final int _tmpLearnt_count;
                        _tmpLearnt_count = _cursor.getInt(_cursorIndexOfLearntCount);
                        _item.setLearnt_count(_tmpLearnt_count);
                        final int _tmpDaily_count;
                        _tmpDaily_count = _cursor.getInt(_cursorIndexOfDailyCount);
                        _item.setDaily_count(_tmpDaily_count);
                        final long _tmpFinish_time;
                        _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
                        _item.setFinish_time(_tmpFinish_time);
                        final long _tmpAddTime;
                        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                        _item.setAddTime(_tmpAddTime);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        _item.thumbnail = _tmpThumbnail;
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.description = _tmpDescription;
                        final int _tmpVersion;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        _item.setVersion(_tmpVersion);
                        final int _tmpMode;
                        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        _item.setMode(_tmpMode);
                        final int _tmpScope;
                        _tmpScope = _cursor.getInt(_cursorIndexOfScope);
                        _item.setScope(_tmpScope);
                        final int _tmpTagId;
                        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                        _item.setTagId(_tmpTagId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Single that emits the plan with the given id. The Single fails with
     * EmptyResultSetException rather than emitting anything when no row matches.
     */
    @Override
    public Single<Plan> getPlan(String planId) {
        // There is no LIMIT, so when several rows matched, only the first one reached by
        // moveToFirst below would be mapped.
        final String _sql = "SELECT * FROM `plan` WHERE plan_id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL, which matches nothing, so subscribing to the Single yields
        // the empty-result error rather than a plan.
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        return RxRoom.createSingle(new Callable<Plan>() {
            @Override
            public Plan call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
                    final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
                    final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
                    final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
                    final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
                    final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
                    final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
                    final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
                    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
                    final Plan _result;
                    // Only the first row is read, and a missing row leaves _result null for the
                    // check below.
                    if(_cursor.moveToFirst()) {
                        _result = new Plan();
                        final String _tmpPlan_id;
                        _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                        _result.setPlan_id(_tmpPlan_id);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final int _tmpBelong_type;
                        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
                        _result.setBelong_type(_tmpBelong_type);
                        final String _tmpBelong_id;
                        _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
                        _result.setBelong_id(_tmpBelong_id);
                        final int _tmpIs_current;
                        _tmpIs_current = _cursor.getInt(_cursorIndexOfIsCurrent);
                        _result.setIs_current(_tmpIs_current);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _result.setStatus(_tmpStatus);
                        final String _tmpCollectTime;
                        _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
                        _result.setCollectTime(_tmpCollectTime);
                        final int _tmpOrder_type;
                        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                        _result.setOrder_type(_tmpOrder_type);
                        final int _tmpWord_count;
                        _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
                        _result.setWord_count(_tmpWord_count);
                        final int _tmpLearnt_count;
                        _tmpLearnt_count = _cursor.getInt(_cursorIndexOfLearntCount);
                        _result.setLearnt_count(_tmpLearnt_count);
                        final int _tmpDaily_count;
                        _tmpDaily_count = _cursor.getInt(_cursorIndexOfDailyCount);
                        _result.setDaily_count(_tmpDaily_count);
                        final long _tmpFinish_time;
                        _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
                        _result.setFinish_time(_tmpFinish_time);
                        final long _tmpAddTime;
                        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                        _result.setAddTime(_tmpAddTime);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _result.setUpdateTime(_tmpUpdateTime);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        _result.thumbnail = _tmpThumbnail;
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _result.description = _tmpDescription;
                        final int _tmpVersion;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        _result.setVersion(_tmpVersion);
                        final int _tmpMode;
                        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        _result.setMode(_tmpMode);
                        final int _tmpScope;
                        _tmpScope = _cursor.getInt(_cursorIndexOfScope);
                        _result.setScope(_tmpScope);
                        final int _tmpTagId;
                        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                        _result.setTagId(_tmpTagId);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so a missing plan becomes an error whose message
                    // includes the SQL text from _statement. Subscribers must handle onError to
                    // learn that the plan was not found.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Single listing every plan with the given status, re-queried on each subscription.
     */
    @Override
    public Single<List<Plan>> getPlanBy(int status) {
        // All returned rows share one status, so in practice they are sorted by belong_type
        // ascending and then by newest create_time. For example, with status 1: (type 1, created
        // 5), (type 0, created 2) and (type 0, created 9) come back as (0, 9), (0, 2), (1, 5).
        final String _sql = "SELECT * FROM `plan` WHERE status = ? ORDER BY  `status` DESC, `belong_type` ASC, `create_time` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The status is bound once, when the Single is built, and stays fixed for all its
        // subscriptions.
        _statement.bindLong(_argIndex, status);
        return RxRoom.createSingle(new Callable<List<Plan>>() {
            @Override
            public List<Plan> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
                    final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
                    final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
                    final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
                    final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
                    final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
                    final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
                    final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
                    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
                    final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Plan _item;
                        _item = new Plan();
                        final String _tmpPlan_id;
                        _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                        _item.setPlan_id(_tmpPlan_id);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpBelong_type;
                        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
                        _item.setBelong_type(_tmpBelong_type);
                        final String _tmpBelong_id;
                        _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
                        _item.setBelong_id(_tmpBelong_id);
                        final int _tmpIs_current;
                        _tmpIs_current = _cursor.getInt(_cursorIndexOfIsCurrent);
                        _item.setIs_current(_tmpIs_current);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpCollectTime;
                        _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
                        _item.setCollectTime(_tmpCollectTime);
                        final int _tmpOrder_type;
                        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                        _item.setOrder_type(_tmpOrder_type);
                        final int _tmpWord_count;
                        _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
                        _item.setWord_count(_tmpWord_count);
                        final int _tmpLearnt_count;
                        _tmpLearnt_count = _cursor.getInt(_cursorIndexOfLearntCount);
                        _item.setLearnt_count(_tmpLearnt_count);
                        final int _tmpDaily_count;
                        _tmpDaily_count = _cursor.getInt(_cursorIndexOfDailyCount);
                        _item.setDaily_count(_tmpDaily_count);
                        final long _tmpFinish_time;
                        _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
                        _item.setFinish_time(_tmpFinish_time);
                        final long _tmpAddTime;
                        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                        _item.setAddTime(_tmpAddTime);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        _item.thumbnail = _tmpThumbnail;
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.description = _tmpDescription;
                        final int _tmpVersion;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        _item.setVersion(_tmpVersion);
                        final int _tmpMode;
                        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        _item.setMode(_tmpMode);
                        final int _tmpScope;
                        _tmpScope = _cursor.getInt(_cursorIndexOfScope);
                        _item.setScope(_tmpScope);
                        final int _tmpTagId;
                        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                        _item.setTagId(_tmpTagId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking lookup of one plan by the pair belong_id and belong_type. It returns the first
     * matching row, or null when there is none. getPlansByBelong runs the same query but returns
     * every match.
     */
    @Override
    public Plan getPlanByBelong(String belong_id, int belong_type) {
        final String _sql = "SELECT * FROM `plan` WHERE belong_id = ? AND belong_type = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // belong_id is bound at position 1, with NULL when it is null. A NULL never compares
        // equal, so a null belong_id always yields null.
        if (belong_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, belong_id);
        }
        // The second placeholder is belong_type. The index is reset explicitly so each value lands
        // in the position its SQL placeholder expects.
        _argIndex = 2;
        _statement.bindLong(_argIndex, belong_type);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
            final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
            final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
            final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
            final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
            final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
            final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final Plan _result;
            // Only the first row is mapped, even if the pair matches several.
            if(_cursor.moveToFirst()) {
                _result = new Plan();
                final String _tmpPlan_id;
                _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                _result.setPlan_id(_tmpPlan_id);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final int _tmpBelong_type;
                _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
                _result.setBelong_type(_tmpBelong_type);
                final String _tmpBelong_id;
                _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
                _result.setBelong_id(_tmpBelong_id);
                final int _tmpIs_current;
                _tmpIs_current = _cursor.getInt(_cursorIndexOfIsCurrent);
                _result.setIs_current(_tmpIs_current);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final String _tmpCollectTime;
                _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
                _result.setCollectTime(_tmpCollectTime);
                final int _tmpOrder_type;
                _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                _result.setOrder_type(_tmpOrder_type);
                final int _tmpWord_count;
                _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
                _result.setWord_count(_tmpWord_count);
                final int _tmpLearnt_count;
                _tmpLearnt_count = _cursor.getInt(_cursorIndexOfLearntCount);
                _result.setLearnt_count(_tmpLearnt_count);
                final int _tmpDaily_count;
                _tmpDaily_count = _cursor.getInt(_cursorIndexOfDailyCount);
                _result.setDaily_count(_tmpDaily_count);
                final long _tmpFinish_time;
                _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
                _result.setFinish_time(_tmpFinish_time);
                final long _tmpAddTime;
                _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                _result.setAddTime(_tmpAddTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
                final String _tmpThumbnail;
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                _result.thumbnail = _tmpThumbnail;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.description = _tmpDescription;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _result.setVersion(_tmpVersion);
                final int _tmpMode;
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                _result.setMode(_tmpMode);
                final int _tmpScope;
                _tmpScope = _cursor.getInt(_cursorIndexOfScope);
                _result.setScope(_tmpScope);
                final int _tmpTagId;
                _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                _result.setTagId(_tmpTagId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read that picks a single plan from the whole table, regardless of is_current. It
     * returns null only when the table is empty.
     */
    @Override
    public Plan getPlanByListenOrder() {
        // Picks the highest status, then the lowest belong_type, then the oldest update_time. For
        // example, rows (status 3, type 2, updated 10), (3, 1, 50) and (3, 1, 20) give (3, 1, 20):
        // status ties, type 1 beats type 2, and 20 is older than 50.
        final String _sql = "SELECT * FROM `plan` order by status desc,belong_type asc,update_time asc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
            final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
            final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
            final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
            final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
            final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
            final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final Plan _result;
            // Because LIMIT 1 applies, moveToFirst yields that chosen row, or fails on an empty
            // table and leaves null.
            if(_cursor.moveToFirst()) {
                _result = new Plan();
                final String _tmpPlan_id;
                _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                _result.setPlan_id(_tmpPlan_id);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final int _tmpBelong_type;
                _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
                _result.setBelong_type(_tmpBelong_type);
                final String _tmpBelong_id;
                _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
                _result.setBelong_id(_tmpBelong_id);
                final int _tmpIs_current;
                _tmpIs_current = _cursor.getInt(_cursorIndexOfIsCurrent);
                _result.setIs_current(_tmpIs_current);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final String _tmpCollectTime;
                _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
                _result.setCollectTime(_tmpCollectTime);
                final int _tmpOrder_type;
                _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                _result.setOrder_type(_tmpOrder_type);
                final int _tmpWord_count;
                _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
                _result.setWord_count(_tmpWord_count);
                final int _tmpLearnt_count;
                _tmpLearnt_count = _cursor.getInt(_cursorIndexOfLearntCount);
                _result.setLearnt_count(_tmpLearnt_count);
                final int _tmpDaily_count;
                _tmpDaily_count = _cursor.getInt(_cursorIndexOfDailyCount);
                _result.setDaily_count(_tmpDaily_count);
                final long _tmpFinish_time;
                _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
                _result.setFinish_time(_tmpFinish_time);
                final long _tmpAddTime;
                _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                _result.setAddTime(_tmpAddTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
                final String _tmpThumbnail;
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                _result.thumbnail = _tmpThumbnail;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.description = _tmpDescription;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _result.setVersion(_tmpVersion);
                final int _tmpMode;
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                _result.setMode(_tmpMode);
                final int _tmpScope;
                _tmpScope = _cursor.getInt(_cursorIndexOfScope);
                _result.setScope(_tmpScope);
                final int _tmpTagId;
                _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                _result.setTagId(_tmpTagId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Single listing the plan_id of every plan with the given belong_type, whatever its
     * status or is_current, in no order the query fixes.
     */
    @Override
    public Single<List<String>> getPlanByType(int type) {
        final String _sql = "SELECT plan_id FROM `plan` WHERE belong_type = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        // Column 0 is the only one selected, plan_id.
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking count of all plans.
     */
    @Override
    public int getPlanCount() {
        final String _sql = "SELECT COUNT(*) FROM `plan`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) returns exactly one row even for an empty table, so this branch is the path
            // taken. The else branch only covers a cursor with no rows and yields 0.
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

    /**
     * Blocking count of plans with one belong_type. A type with no plans gives 0 through the
     * single row COUNT(*) returns.
     */
    @Override
    public int getPlanCountByBelongType(int belong_type) {
        final String _sql = "SELECT COUNT(*) FROM `plan`  WHERE belong_type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, belong_type);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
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

    /**
     * Blocking read of every plan matching both belong_id and belong_type. It returns an empty
     * list when there is no match or when belong_id is null, since NULL never compares equal.
     */
    @Override
    public List<Plan> getPlansByBelong(String belong_id, int belong_type) {
        final String _sql = "SELECT * FROM `plan` WHERE belong_id = ? AND belong_type = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (belong_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, belong_id);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, belong_type);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
            final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
            final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
            final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
            final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
            final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
            final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            // Unlike getPlanByBelong, each matching row becomes a Plan here, so duplicates of the
            // pair are all visible to the caller.
            final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Plan _item;
                _item = new Plan();
                final String _tmpPlan_id;
                _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                _item.setPlan_id(_tmpPlan_id);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpBelong_type;
                _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
                _item.setBelong_type(_tmpBelong_type);
                final String _tmpBelong_id;
                _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
                _item.setBelong_id(_tmpBelong_id);
                final int _tmpIs_current;
                _tmpIs_current = _cursor.getInt(_cursorIndexOfIsCurrent);
                _item.setIs_current(_tmpIs_current);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpCollectTime;
                _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
                _item.setCollectTime(_tmpCollectTime);
                final int _tmpOrder_type;
                _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                _item.setOrder_type(_tmpOrder_type);
                final int _tmpWord_count;
                _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
                _item.setWord_count(_tmpWord_count);
                final int _tmpLearnt_count;
                _tmpLearnt_count = _cursor.getInt(_cursorIndexOfLearntCount);
                _item.setLearnt_count(_tmpLearnt_count);
                final int _tmpDaily_count;
                _tmpDaily_count = _cursor.getInt(_cursorIndexOfDailyCount);
                _item.setDaily_count(_tmpDaily_count);
                final long _tmpFinish_time;
                _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
                _item.setFinish_time(_tmpFinish_time);
                final long _tmpAddTime;
                _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                _item.setAddTime(_tmpAddTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpThumbnail;
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                _item.thumbnail = _tmpThumbnail;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.description = _tmpDescription;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _item.setVersion(_tmpVersion);
                final int _tmpMode;
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                _item.setMode(_tmpMode);
                final int _tmpScope;
                _tmpScope = _cursor.getInt(_cursorIndexOfScope);
                _item.setScope(_tmpScope);
                final int _tmpTagId;
                _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                _item.setTagId(_tmpTagId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes the whole list in one transaction and returns the rowids in the same order as the
     * input. If any insert throws, none of the list is kept. An id already present, or repeated
     * within the list, replaces the earlier row instead of failing.
     */
    @Override
    public List<Long> insertAll(final List<Plan> plans) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // For example, three plans where the second shares a plan_id with an existing row
            // still produce three rowids; the old row is removed and replaced by the second plan.
            List<Long> _result = insertAdapter.insertAndReturnIdsList(plans);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets status 2 and is_current 0 on each plan of the given belong_type whose status is 3, and
     * returns how many rows changed. For example, with two status-3 rows and one status-1 row of
     * that type, it returns 2 and leaves the status-1 row as it was.
     */
    @Override
    public int pauseDoingPlan(int belong_type) {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after it in finally, the same pairing used
        // by every shared-statement method in this class.
        final SupportSQLiteStatement _stmt = pauseDoingStatement.acquire();
        int _argIndex = 1;
        // The statement keeps its bindings between uses, so the argument is rebound on each call
        // before executing.
        _stmt.bindLong(_argIndex, belong_type);
        db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            pauseDoingStatement.release(_stmt);
        }
    }

    /**
     * Clears is_current on each plan of the given belong_type whose status is 1 and returns the
     * number of rows changed. Status is left untouched. A type with no status-1 rows returns 0.
     */
    @Override
    public int pauseDonePlan(int belong_type) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = pauseDoneStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, belong_type);
        db.beginTransaction();
        try {
            // The count is taken inside the transaction, before commit, and returned once the
            // finally block has ended the transaction and released the statement.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            pauseDoneStatement.release(_stmt);
        }
    }

    /**
     * Returns a Single listing every plan in the table, re-queried on each subscription.
     */
    @Override
    public Single<List<Plan>> selectAll() {
        // Ordering example. (status 1, type 0, created 9), (status 3, type 2, created 1) and
        // (status 3, type 1, created 4) come back as (3, 1, 4), (3, 2, 1), (1, 0, 9): higher
        // status first, then lower type, then newest create_time.
        final String _sql = "SELECT * FROM `plan` ORDER BY `status` DESC, `belong_type` ASC, `create_time` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<Plan>>() {
            @Override
            public List<Plan> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
                    final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
                    final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
                    final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
                    final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
                    final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
                    final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
                    final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
                    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
                    final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Plan _item;
                        _item = new Plan();
                        final String _tmpPlan_id;
                        _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                        _item.setPlan_id(_tmpPlan_id);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpBelong_type;
                        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
                        _item.setBelong_type(_tmpBelong_type);
                        final String _tmpBelong_id;
                        _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
                        _item.setBelong_id(_tmpBelong_id);
                        final int _tmpIs_current;
                        _tmpIs_current = _cursor.getInt(_cursorIndexOfIsCurrent);
                        _item.setIs_current(_tmpIs_current);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpCollectTime;
                        _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
                        _item.setCollectTime(_tmpCollectTime);
                        final int _tmpOrder_type;
                        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                        _item.setOrder_type(_tmpOrder_type);
                        final int _tmpWord_count;
                        _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
                        _item.setWord_count(_tmpWord_count);
                        final int _tmpLearnt_count;
                        _tmpLearnt_count = _cursor.getInt(_cursorIndexOfLearntCount);
                        _item.setLearnt_count(_tmpLearnt_count);
                        final int _tmpDaily_count;
                        _tmpDaily_count = _cursor.getInt(_cursorIndexOfDailyCount);
                        _item.setDaily_count(_tmpDaily_count);
                        final long _tmpFinish_time;
                        _tmpFinish_time = _cursor.getLong(_cursorIndexOfFinishTime);
                        _item.setFinish_time(_tmpFinish_time);
                        final long _tmpAddTime;
                        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                        _item.setAddTime(_tmpAddTime);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        _item.thumbnail = _tmpThumbnail;
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.description = _tmpDescription;
                        final int _tmpVersion;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        _item.setVersion(_tmpVersion);
                        final int _tmpMode;
                        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        _item.setMode(_tmpMode);
                        final int _tmpScope;
                        _tmpScope = _cursor.getInt(_cursorIndexOfScope);
                        _item.setScope(_tmpScope);
                        final int _tmpTagId;
                        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                        _item.setTagId(_tmpTagId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // As in the other Single methods, the pooled query lives until the Callable is
                // collected, so it serves every subscription.
                _statement.release();
            }
        });
    }

    /**
     * @param planId 学习计划id
     * @param tagId 标签id
     */
    @Override
    public void updatePlanTag(String planId, int tagId) {
        // Sets tag_id on one plan inside a transaction. The method reports nothing back: an id
        // that matches no row changes nothing and raises no error.
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateTagStatement.acquire();
        int _argIndex = 1;
        // tagId goes to position 1 and planId to position 2, matching the order of SET and WHERE
        // in the SQL. Swapping them would compare plan_id against the tag value.
        _stmt.bindLong(_argIndex, tagId);
        _argIndex=2;
        // A null id is bound as NULL, which matches no row, so the call becomes a no-op.
        if (planId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, planId);
        }
        db.beginTransaction();
        try {
           // The count of changed rows is not returned, so callers cannot tell whether a row was
           // updated.
           _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updateTagStatement.release(_stmt);
        }
    }

    /**
     * 更新计划版本号
     * @param planId 计划id
     * @param version 版本号
     */
    @Override
    public void updatePlanVersion(String planId, int version) {
        // Runs inside a transaction and changes plan_version only when the stored value is lower
        // than the one passed in. The caller is not told whether the update happened.
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateVersionStatement.acquire();
        int _argIndex = 1;
        // The version fills placeholder 1, the new value in SET, and placeholder 3, the bound in
        // the WHERE clause. Both must hold the same number for the raise-only rule to compare
        // against the value being written.
        _stmt.bindLong(_argIndex, version);
        _argIndex=2;
        if (planId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, planId);
        }
        // Position 3 is rebound on each call because the shared statement keeps earlier bindings.
        // Skipping it would compare against whatever version a previous call left there.
        _argIndex = 3;
        _stmt.bindLong(_argIndex, version);
        db.beginTransaction();
        try {
            // A stored version that is equal or higher leaves the row unchanged, and nothing
            // signals that to the caller.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updateVersionStatement.release(_stmt);
        }
    }
}
