/*
 * Reads and writes rows of dictionary_base through Room's prepared statements, turning
 * DictionaryEntry objects into bound parameters and cursor rows back into DictionaryEntry or
 * WordExtraInfo objects. The constructor builds four statement adapters once, and they hold all
 * the write SQL. Each write method wraps its single adapter call in a transaction on the shared
 * RoomDatabase, so a throw anywhere in the call rolls the whole call back. Each read builds a
 * RoomSQLiteQuery, binds its parameters in placeholder order, runs it without opening a
 * transaction, copies the cursor into new objects, and closes the cursor and releases the query in
 * a finally block. meanings, resources and relation pass through Converters as JSON text in both
 * directions, while the WordExtraInfo readers take derivative, phrase and smart_root as raw text.
 */
package wordbook;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenritec.recite.db.Converters;
import com.zenritec.recite.db.bean.WordExtraInfo;

import app.wordbook.DictionaryDao;
import app.wordbook.DictionaryEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for table dictionary_base (app.wordbook's DictionaryDao, built by
 * AbstractCedictDatabase_Impl). The entity readers load seven of the ten columns
 * into DictionaryEntry, while the writers bind all ten.
 */
public final class DictionaryDao_Impl implements DictionaryDao {
    /**
     * Binds only the id; both delete and deleteAll go through this one adapter, so the two always
     * use the same key.
     */
    private final EntityDeletionOrUpdateAdapter<DictionaryEntry> __deletionAdapterOfDictionaryEntry;
    /**
     * The OR REPLACE insert writer, used by insert and insertAll.
     */
    private final EntityInsertionAdapter<DictionaryEntry> __insertionAdapterOfDictionaryEntry;
    /**
     * The OR IGNORE insert writer, used by insertIgnoreAll alone; it writes the same ten columns
     * as the replace writer.
     */
    private final EntityInsertionAdapter<DictionaryEntry> __insertionAdapterOfDictionaryEntry_1;
    /**
     * Used only by update; it rewrites all ten columns of the row whose id matches.
     */
    private final EntityDeletionOrUpdateAdapter<DictionaryEntry> __updateAdapterOfDictionaryEntry;
    /**
     * The database that every method begins and ends its transactions on and runs its queries
     * against; the adapters were also built with it.
     */
    private final RoomDatabase __db;

    /**
     * The adapters hold the SQL for entity writes. Each bind must fill its parameters in
     * exactly the column order listed in its createQuery, or values land in the wrong columns.
     */
    public DictionaryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Under OR REPLACE, an incoming row whose id already exists deletes the stored row and
        // writes the new one, so all ten columns take the values bound here. An entry that came
        // from one of the seven-column readers carries whatever its getters return for derivative,
        // smart_root and phrase, and those values are written back.
        this.__insertionAdapterOfDictionaryEntry = new EntityInsertionAdapter<DictionaryEntry>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // The ten placeholders follow this column list, so id is parameter 1 and phonetic
                // is parameter 10; the bind below uses the same numbering.
                return "INSERT OR REPLACE INTO `dictionary_base` (`id`,`word`,`resources`,`relation`,`deleted`,`meanings`,`derivative`,`smart_root`,`phrase`,`phonetic`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DictionaryEntry dictionaryEntry) {
                // id is the only column bound with no null branch. The value from getId goes
                // straight to bindLong.
                supportSQLiteStatement.bindLong(1, dictionaryEntry.getId());
                // A null word is stored as SQL NULL rather than as an empty or "null" string.
                if (dictionaryEntry.getWord() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, dictionaryEntry.getWord());
                }
                // Each structured field is first turned into text by Converters.objectToJson. A
                // null result binds SQL NULL, and any other string is stored exactly as returned.
                String resourcesJson = Converters.objectToJson(dictionaryEntry.getResources());
                if (resourcesJson == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, resourcesJson);
                }
                String relationJson = Converters.objectToJson(dictionaryEntry.getRelation());
                if (relationJson == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, relationJson);
                }
                // deleted is boxed, so null is kept apart from 0 and stored as NULL; the entity
                // readers check isNull and give null back for it.
                if (dictionaryEntry.getDeleted() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, dictionaryEntry.getDeleted().intValue());
                }
                String meaningsJson = Converters.objectToJson(dictionaryEntry.getMeanings());
                if (meaningsJson == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, meaningsJson);
                }
                String derivativeJson = Converters.objectToJson(dictionaryEntry.getDerivative());
                if (derivativeJson == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, derivativeJson);
                }
                String smartRootJson = Converters.objectToJson(dictionaryEntry.getSmart_root());
                if (smartRootJson == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, smartRootJson);
                }
                String phraseJson = Converters.objectToJson(dictionaryEntry.getPhrase());
                if (phraseJson == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, phraseJson);
                }
                // phonetic is plain text and is stored without conversion, like word.
                if (dictionaryEntry.getPhonetic() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, dictionaryEntry.getPhonetic());
                }
            }
        };
        // insertIgnoreAll: same columns; a row whose id is already stored is kept and gives -1.
        this.__insertionAdapterOfDictionaryEntry_1 = new EntityInsertionAdapter<DictionaryEntry>(roomDatabase) {
            // Apart from this SQL the adapter matches the replace writer, so the same entity binds
            // the same way under either conflict rule.
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // OR IGNORE skips a row that breaks a uniqueness constraint, with no error, and
                // the rest of a batch still goes on.
                return "INSERT OR IGNORE INTO `dictionary_base` (`id`,`word`,`resources`,`relation`,`deleted`,`meanings`,`derivative`,`smart_root`,`phrase`,`phonetic`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DictionaryEntry dictionaryEntry) {
                // Parameters 1 to 10 are filled in the same order as in the replace writer;
                // keeping the two bodies equal keeps both statements in line with the shared
                // column list.
                supportSQLiteStatement.bindLong(1, dictionaryEntry.getId());
                if (dictionaryEntry.getWord() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, dictionaryEntry.getWord());
                }
                String resourcesJson = Converters.objectToJson(dictionaryEntry.getResources());
                if (resourcesJson == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, resourcesJson);
                }
                String relationJson = Converters.objectToJson(dictionaryEntry.getRelation());
                if (relationJson == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, relationJson);
                }
                if (dictionaryEntry.getDeleted() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, dictionaryEntry.getDeleted().intValue());
                }
                String meaningsJson = Converters.objectToJson(dictionaryEntry.getMeanings());
                if (meaningsJson == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, meaningsJson);
                }
                String derivativeJson = Converters.objectToJson(dictionaryEntry.getDerivative());
                if (derivativeJson == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, derivativeJson);
                }
                String smartRootJson = Converters.objectToJson(dictionaryEntry.getSmart_root());
                if (smartRootJson == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, smartRootJson);
                }
                String phraseJson = Converters.objectToJson(dictionaryEntry.getPhrase());
                if (phraseJson == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, phraseJson);
                }
                if (dictionaryEntry.getPhonetic() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, dictionaryEntry.getPhonetic());
                }
            }
        };
        // Rows are matched on id alone, so an entity with the right id deletes the row whatever
        // its other fields hold.
        this.__deletionAdapterOfDictionaryEntry = new EntityDeletionOrUpdateAdapter<DictionaryEntry>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return "DELETE FROM `dictionary_base` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DictionaryEntry dictionaryEntry) {
                // The only parameter. No other getter is read, so a partly filled entry with a
                // correct id is enough to delete.
                supportSQLiteStatement.bindLong(1, dictionaryEntry.getId());
            }
        };
        // Both the SET list and the WHERE clause take their id from the same entity, so this
        // adapter can change the other columns of a row but never move it to a new id.
        this.__updateAdapterOfDictionaryEntry = new EntityDeletionOrUpdateAdapter<DictionaryEntry>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // OR REPLACE means that if the new values clash with a uniqueness constraint on
                // another row, that other row is removed rather than the update failing.
                return "UPDATE OR REPLACE `dictionary_base` SET `id` = ?,`word` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`derivative` = ?,`smart_root` = ?,`phrase` = ?,`phonetic` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DictionaryEntry dictionaryEntry) {
                // Parameter 1 sets id to the value that parameter 11 matches on, so the id column
                // is rewritten with the value it already holds.
                supportSQLiteStatement.bindLong(1, dictionaryEntry.getId());
                if (dictionaryEntry.getWord() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, dictionaryEntry.getWord());
                }
                String resourcesJson = Converters.objectToJson(dictionaryEntry.getResources());
                if (resourcesJson == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, resourcesJson);
                }
                String relationJson = Converters.objectToJson(dictionaryEntry.getRelation());
                if (relationJson == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, relationJson);
                }
                if (dictionaryEntry.getDeleted() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, dictionaryEntry.getDeleted().intValue());
                }
                String meaningsJson = Converters.objectToJson(dictionaryEntry.getMeanings());
                if (meaningsJson == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, meaningsJson);
                }
                String derivativeJson = Converters.objectToJson(dictionaryEntry.getDerivative());
                if (derivativeJson == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, derivativeJson);
                }
                String smartRootJson = Converters.objectToJson(dictionaryEntry.getSmart_root());
                if (smartRootJson == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, smartRootJson);
                }
                String phraseJson = Converters.objectToJson(dictionaryEntry.getPhrase());
                if (phraseJson == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, phraseJson);
                }
                if (dictionaryEntry.getPhonetic() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, dictionaryEntry.getPhonetic());
                }
                // Parameter 11 feeds WHERE id = ?. For an entry with id 42 the statement is SET id
                // = 42 … WHERE id = 42, and if no row has id 42 it changes nothing and handle
                // gives 0.
                supportSQLiteStatement.bindLong(11, dictionaryEntry.getId());
            }
        };
    }

    @Override // app.wordbook.DictionaryDao
    public int delete(DictionaryEntry dictionaryEntry) {
        // Room throws here if the calling thread is inside a suspending transaction, before any
        // SQL runs.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the DELETE and returns the count of rows removed: 1 when the id exists,
            // 0 when it does not.
            int handle = this.__deletionAdapterOfDictionaryEntry.handle(dictionaryEntry) + 0;
            // Reached only if handle returned normally. On a throw this is skipped, and
            // endTransaction in finally rolls the delete back.
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public Long insert(DictionaryEntry dictionaryEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insertAndReturnId returns the row id that the INSERT OR REPLACE produced, boxed so
            // that it matches the interface's Long return type.
            Long valueOf = Long.valueOf(this.__insertionAdapterOfDictionaryEntry.insertAndReturnId(dictionaryEntry));
            this.__db.setTransactionSuccessful();
            return valueOf;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public int update(DictionaryEntry dictionaryEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns how many rows the UPDATE changed; 0 means no stored row had the entry's id.
            int handle = this.__updateAdapterOfDictionaryEntry.handle(dictionaryEntry) + 0;
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public int deleteAll(List<DictionaryEntry> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per entry and adds up the counts. For three
            // entries where one id is missing the result is 2, and all of the deletes commit or
            // roll back together.
            int handleMultiple = this.__deletionAdapterOfDictionaryEntry.handleMultiple(list) + 0;
            this.__db.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns rows whose word matches a LIKE pattern, sorted by word and capped at limit. The pattern
     * is bound as given, so the caller supplies any % or _ wildcards. A null pattern matches
     * nothing, and SQLite treats a negative limit as no cap. Only seven columns are loaded, so
     * derivative, smart_root and phrase stay unset.
     */
    @Override // app.wordbook.DictionaryDao
    public List<DictionaryEntry> searchWords(String key, int limit) {
        // Two parameters: the LIKE pattern first, the row cap second. COLLATE NOCASE sets the
        // collation on the word operand of the comparison.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word LIKE ? COLLATE NOCASE order by word limit ?", 2);
        if (key == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, key);
        }
        // With key "ab%" and limit 20 the result is at most 20 rows whose word starts with "ab",
        // in word order.
        roomSQLiteQuery.bindLong(2, limit);
        this.__db.assertNotSuspendingTransaction();
        // The cursor is read in place (no copy) and cannot be cancelled. It must be closed in the
        // finally block below.
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            // Columns are looked up by name, so reordering the SELECT list does not break the
            // mapping; a column missing from the SELECT throws here instead of reading the wrong
            // data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "word");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "phonetic");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "meanings");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "resources");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "relation");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
            // Sized to the row count so that adding rows does not have to grow the list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DictionaryEntry dictionaryEntry = new DictionaryEntry();
                // id is read as an int. Every entity reader in this class does the same.
                dictionaryEntry.setId(query.getInt(columnIndexOrThrow));
                dictionaryEntry.setWord(query.getString(columnIndexOrThrow2));
                dictionaryEntry.setPhonetic(query.getString(columnIndexOrThrow3));
                // The stored JSON text is turned back into an object by Converters.stringToObject;
                // resources and relation go through the same call on the next two lines.
                dictionaryEntry.setMeanings(Converters.stringToObject(query.getString(columnIndexOrThrow4)));
                dictionaryEntry.setResources(Converters.stringToObject(query.getString(columnIndexOrThrow5)));
                dictionaryEntry.setRelation(Converters.stringToObject(query.getString(columnIndexOrThrow6)));
                // NULL in deleted stays null here, which keeps it apart from a stored 0; the
                // WordExtraInfo readers below do not make this check.
                dictionaryEntry.setDeleted(query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)));
                arrayList.add(dictionaryEntry);
            }
            return arrayList;
        } finally {
            // The cursor is closed first. release then hands the query object back to Room's
            // shared pool, so it must not be used after this.
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public List<String> getAll() {
        // Takes the word column of every row, with no filter and no ORDER BY.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT word FROM dictionary_base", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Column 0 is the only selected column. A NULL word comes back as a null element
                // of the list.
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public int getCount() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT count(*) FROM dictionary_base ", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            // count(*) returns a single row; the 0 fallback only applies if the cursor has no
            // first row.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public List<DictionaryEntry> getRandomWordsExcluding(List<String> list, int limit) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // With COLLATE NOCASE the exclusion ignores case, so listing "Apple" also leaves out a
        // stored "apple".
        newStringBuilder.append("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word COLLATE NOCASE NOT IN(");
        int argIndex = 1;
        // size counts the excluded words plus one slot for the LIMIT. For three words, size is 4:
        // the words take parameters 1 to 3 and the limit takes 4.
        int size = list.size() + 1;
        // One placeholder per word, which is size - 1. An empty list gives NOT IN(), which SQLite
        // accepts and which excludes nothing.
        StringUtil.appendPlaceholders(newStringBuilder, size - 1);
        // ORDER BY RANDOM() gives each remaining row a random key and sorts all of them before
        // LIMIT keeps the first rows.
        newStringBuilder.append(")  ORDER BY RANDOM() DESC LIMIT ");
        newStringBuilder.append("?");
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        // Words are bound in list order at indexes 1 through n, matching the placeholders appended
        // above.
        for (String str : list) {
            // A null element binds NULL. NOT IN with a NULL in its list is unknown for every word
            // not otherwise listed, so the query then returns no rows.
            if (str == null) {
                roomSQLiteQuery.bindNull(argIndex);
            } else {
                roomSQLiteQuery.bindString(argIndex, str);
            }
            argIndex++;
        }
        // The limit always takes the last index. With an empty list, size is 1 and the limit
        // becomes parameter 1.
        roomSQLiteQuery.bindLong(size, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "word");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "phonetic");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "meanings");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "resources");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "relation");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DictionaryEntry dictionaryEntry = new DictionaryEntry();
                dictionaryEntry.setId(query.getInt(columnIndexOrThrow));
                dictionaryEntry.setWord(query.getString(columnIndexOrThrow2));
                dictionaryEntry.setPhonetic(query.getString(columnIndexOrThrow3));
                dictionaryEntry.setMeanings(Converters.stringToObject(query.getString(columnIndexOrThrow4)));
                dictionaryEntry.setResources(Converters.stringToObject(query.getString(columnIndexOrThrow5)));
                dictionaryEntry.setRelation(Converters.stringToObject(query.getString(columnIndexOrThrow6)));
                dictionaryEntry.setDeleted(query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)));
                arrayList.add(dictionaryEntry);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public List<DictionaryEntry> getRandomWordsExcludingIds(List<Integer> list, int limit) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // The filter is on numeric id, so there is no collation, unlike the word-based variant
        // above.
        newStringBuilder.append("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE id  NOT IN(");
        int argIndex = 1;
        // Same arithmetic as the word variant: ids 5, 9 and 12 give NOT IN(?,?,?) and LIMIT ? at
        // parameter 4.
        int size = list.size() + 1;
        StringUtil.appendPlaceholders(newStringBuilder, size - 1);
        newStringBuilder.append(")  ORDER BY RANDOM() DESC LIMIT ");
        newStringBuilder.append("?");
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        for (Integer num : list) {
            // As with the words, a null id makes NOT IN unknown for every row not otherwise
            // listed, and the result is empty.
            if (num == null) {
                roomSQLiteQuery.bindNull(argIndex);
            } else {
                // Each Integer is unboxed and bound as a long, which fills the placeholder at the
                // same index as its position in the list.
                roomSQLiteQuery.bindLong(argIndex, num.intValue());
            }
            argIndex++;
        }
        roomSQLiteQuery.bindLong(size, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "word");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "phonetic");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "meanings");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "resources");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "relation");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DictionaryEntry dictionaryEntry = new DictionaryEntry();
                dictionaryEntry.setId(query.getInt(columnIndexOrThrow));
                dictionaryEntry.setWord(query.getString(columnIndexOrThrow2));
                dictionaryEntry.setPhonetic(query.getString(columnIndexOrThrow3));
                dictionaryEntry.setMeanings(Converters.stringToObject(query.getString(columnIndexOrThrow4)));
                dictionaryEntry.setResources(Converters.stringToObject(query.getString(columnIndexOrThrow5)));
                dictionaryEntry.setRelation(Converters.stringToObject(query.getString(columnIndexOrThrow6)));
                dictionaryEntry.setDeleted(query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)));
                arrayList.add(dictionaryEntry);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Returns rows with id greater than lastId, at most limit of them. To walk the table, pass the
     * largest id from the previous batch as lastId. No ORDER BY is given, so the SQL does not fix the
     * order of rows within a batch.
     */
    @Override // app.wordbook.DictionaryDao
    public List<DictionaryEntry> getWordsAfterId(int lastId, int limit) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base where id>? limit ?", 2);
        // With lastId 0 and limit 500 the first batch holds ids above 0. If its largest id is 731,
        // the next call passes 731.
        roomSQLiteQuery.bindLong(1, lastId);
        // The cap is bound as the second parameter.
        roomSQLiteQuery.bindLong(2, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "word");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "phonetic");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "meanings");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "resources");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "relation");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DictionaryEntry dictionaryEntry = new DictionaryEntry();
                dictionaryEntry.setId(query.getInt(columnIndexOrThrow));
                dictionaryEntry.setWord(query.getString(columnIndexOrThrow2));
                dictionaryEntry.setPhonetic(query.getString(columnIndexOrThrow3));
                dictionaryEntry.setMeanings(Converters.stringToObject(query.getString(columnIndexOrThrow4)));
                dictionaryEntry.setResources(Converters.stringToObject(query.getString(columnIndexOrThrow5)));
                dictionaryEntry.setRelation(Converters.stringToObject(query.getString(columnIndexOrThrow6)));
                dictionaryEntry.setDeleted(query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)));
                arrayList.add(dictionaryEntry);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public List<Long> insertIgnoreAll(List<DictionaryEntry> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns one id per input entry, in input order; rows skipped by OR IGNORE give -1.
            // The whole list commits in one transaction.
            List<Long> insertAndReturnIdsList = this.__insertionAdapterOfDictionaryEntry_1.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public List<Long> insertAll(List<DictionaryEntry> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each entry goes through INSERT OR REPLACE, and the returned list has one row id per
            // entry in input order. A throw on any entry rolls back the entries written before it.
            List<Long> insertAndReturnIdsList = this.__insertionAdapterOfDictionaryEntry.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public List<DictionaryEntry> getWordsByNames(List<String> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // COLLATE NOCASE makes the match ignore case, so asking for "apple" also returns rows
        // stored as "Apple".
        newStringBuilder.append("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word COLLATE NOCASE IN (");
        // Only the names take placeholders. There is no LIMIT parameter here, unlike the exclusion
        // queries.
        int size = list.size();
        // An empty list gives IN (), which SQLite accepts and which matches nothing, so the method
        // returns an empty list.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        // The argument count equals the placeholder count, since every parameter is a name.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), 0 + size);
        int argIndex = 1;
        for (String str : list) {
            // A null name binds NULL, which matches no row, but the other names in the list still
            // match as usual.
            if (str == null) {
                roomSQLiteQuery.bindNull(argIndex);
            } else {
                roomSQLiteQuery.bindString(argIndex, str);
            }
            argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "word");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "phonetic");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "meanings");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "resources");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "relation");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DictionaryEntry dictionaryEntry = new DictionaryEntry();
                dictionaryEntry.setId(query.getInt(columnIndexOrThrow));
                dictionaryEntry.setWord(query.getString(columnIndexOrThrow2));
                dictionaryEntry.setPhonetic(query.getString(columnIndexOrThrow3));
                dictionaryEntry.setMeanings(Converters.stringToObject(query.getString(columnIndexOrThrow4)));
                dictionaryEntry.setResources(Converters.stringToObject(query.getString(columnIndexOrThrow5)));
                dictionaryEntry.setRelation(Converters.stringToObject(query.getString(columnIndexOrThrow6)));
                dictionaryEntry.setDeleted(query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)));
                arrayList.add(dictionaryEntry);
            }
            // Rows come back in the order the database returns them, not the order of the names.
            // Names with no stored row are simply missing, and a name listed twice still returns
            // its rows once.
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * limit only caps the row count. The rows are those whose word contains a space, picked in random
     * order.
     */
    @Override // app.wordbook.DictionaryDao
    public List<DictionaryEntry> getRandomPhrases(int limit) {
        // '% %' matches any word holding a space anywhere, including at its start or end. ORDER BY
        // random() shuffles all such rows before the cap is applied.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word LIKE '% %' order by random() limit ?", 1);
        // The limit is the only parameter; for limit 5 at most five such rows come back.
        roomSQLiteQuery.bindLong(1, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "word");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "phonetic");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "meanings");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "resources");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "relation");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DictionaryEntry dictionaryEntry = new DictionaryEntry();
                dictionaryEntry.setId(query.getInt(columnIndexOrThrow));
                dictionaryEntry.setWord(query.getString(columnIndexOrThrow2));
                dictionaryEntry.setPhonetic(query.getString(columnIndexOrThrow3));
                dictionaryEntry.setMeanings(Converters.stringToObject(query.getString(columnIndexOrThrow4)));
                dictionaryEntry.setResources(Converters.stringToObject(query.getString(columnIndexOrThrow5)));
                dictionaryEntry.setRelation(Converters.stringToObject(query.getString(columnIndexOrThrow6)));
                dictionaryEntry.setDeleted(query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)));
                arrayList.add(dictionaryEntry);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public List<DictionaryEntry> getWordsByExactNames(List<String> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // Without COLLATE NOCASE, the word column's own collation decides how the names match.
        newStringBuilder.append("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base WHERE word  IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(") ");
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), 0 + size);
        int argIndex = 1;
        for (String str : list) {
            if (str == null) {
                roomSQLiteQuery.bindNull(argIndex);
            } else {
                roomSQLiteQuery.bindString(argIndex, str);
            }
            argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "word");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "phonetic");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "meanings");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "resources");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "relation");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DictionaryEntry dictionaryEntry = new DictionaryEntry();
                dictionaryEntry.setId(query.getInt(columnIndexOrThrow));
                dictionaryEntry.setWord(query.getString(columnIndexOrThrow2));
                dictionaryEntry.setPhonetic(query.getString(columnIndexOrThrow3));
                dictionaryEntry.setMeanings(Converters.stringToObject(query.getString(columnIndexOrThrow4)));
                dictionaryEntry.setResources(Converters.stringToObject(query.getString(columnIndexOrThrow5)));
                dictionaryEntry.setRelation(Converters.stringToObject(query.getString(columnIndexOrThrow6)));
                dictionaryEntry.setDeleted(query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)));
                arrayList.add(dictionaryEntry);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public WordExtraInfo getBasicByWord(String word) {
        // Reads the five columns that WordExtraInfo holds, not the seven that the entity readers
        // load.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select word,derivative,phrase,smart_root,deleted  from dictionary_base where word =?", 1);
        // A null word binds NULL. word = NULL is never true, so the method then returns null.
        if (word == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, word);
        }
        this.__db.assertNotSuspendingTransaction();
        // Stays null when no row matches, which is the method's not-found result.
        WordExtraInfo wordExtraInfo = null;
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "word");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "derivative");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "phrase");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "smart_root");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
            // Only the first matching row is read; if several rows share the word, the rest are
            // ignored.
            if (query.moveToFirst()) {
                WordExtraInfo wordExtraInfo2 = new WordExtraInfo();
                wordExtraInfo2.setWord(query.getString(columnIndexOrThrow));
                // derivative, phrase and smart_root are passed on as the raw stored text, with no
                // Converters step.
                wordExtraInfo2.setDerivative(query.getString(columnIndexOrThrow2));
                wordExtraInfo2.setPhrase(query.getString(columnIndexOrThrow3));
                wordExtraInfo2.setSmart_root(query.getString(columnIndexOrThrow4));
                // getInt with no isNull check reads a NULL deleted as 0 here, unlike the entity
                // readers, which keep it as null.
                wordExtraInfo2.setDeleted(query.getInt(columnIndexOrThrow5));
                wordExtraInfo = wordExtraInfo2;
            }
            return wordExtraInfo;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // app.wordbook.DictionaryDao
    public List<WordExtraInfo> getBasicByWords(List<String> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // Same columns as getBasicByWord, for many words at once. Like getWordsByExactNames, it
        // adds no NOCASE collation.
        newStringBuilder.append("select word,derivative,phrase,smart_root,deleted from dictionary_base where word in(");
        int size = list.size();
        // One placeholder per word. An empty list makes IN (), which matches nothing and yields an
        // empty list.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), 0 + size);
        int argIndex = 1;
        for (String str : list) {
            if (str == null) {
                roomSQLiteQuery.bindNull(argIndex);
            } else {
                roomSQLiteQuery.bindString(argIndex, str);
            }
            argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "word");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "derivative");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "phrase");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "smart_root");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
            ArrayList arrayList = new ArrayList(query.getCount());
            // One WordExtraInfo per matching row, in database order. Words that are absent produce
            // nothing, so the result can be shorter than the input.
            while (query.moveToNext()) {
                WordExtraInfo wordExtraInfo = new WordExtraInfo();
                wordExtraInfo.setWord(query.getString(columnIndexOrThrow));
                wordExtraInfo.setDerivative(query.getString(columnIndexOrThrow2));
                wordExtraInfo.setPhrase(query.getString(columnIndexOrThrow3));
                wordExtraInfo.setSmart_root(query.getString(columnIndexOrThrow4));
                // As in getBasicByWord, NULL in deleted comes back as 0.
                wordExtraInfo.setDeleted(query.getInt(columnIndexOrThrow5));
                arrayList.add(wordExtraInfo);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Returns limit entries drawn from the whole table in random order. Every row is sorted before
     * the LIMIT, as in the filtered variants.
     */
    @Override // app.wordbook.DictionaryDao
    public List<DictionaryEntry> getRandomWords(int limit) {
        // There is no WHERE clause, so every row of the table takes part in the random sort.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT id,word,phonetic,meanings,resources,relation,deleted FROM dictionary_base    ORDER BY RANDOM() DESC LIMIT ?", 1);
        // If the table has fewer rows than limit, for example 3 rows with limit 10, all three come
        // back in random order.
        roomSQLiteQuery.bindLong(1, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "word");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "phonetic");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "meanings");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "resources");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "relation");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DictionaryEntry dictionaryEntry = new DictionaryEntry();
                dictionaryEntry.setId(query.getInt(columnIndexOrThrow));
                dictionaryEntry.setWord(query.getString(columnIndexOrThrow2));
                dictionaryEntry.setPhonetic(query.getString(columnIndexOrThrow3));
                dictionaryEntry.setMeanings(Converters.stringToObject(query.getString(columnIndexOrThrow4)));
                dictionaryEntry.setResources(Converters.stringToObject(query.getString(columnIndexOrThrow5)));
                dictionaryEntry.setRelation(Converters.stringToObject(query.getString(columnIndexOrThrow6)));
                // The isNull check keeps a NULL deleted as null, the same as in the other entity
                // readers.
                dictionaryEntry.setDeleted(query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)));
                arrayList.add(dictionaryEntry);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
