/*
 * Stores and queries LifeWord rows in the life_word table through Room. Four statement adapters
 * share bindEntity, which binds the 16 columns in one fixed order, and read maps a cursor row back
 * by column name for every query that returns entities. Each entity write runs its adapter between
 * beginTransaction and endTransaction. Queries go through DaoQueries with named parameters, and
 * most of them keep only rows with known = 1. The Flowable methods re-run their query whenever
 * life_word changes.
 */
package app.review;

import static app.base.DaoQueries.bindInteger;
import static app.base.DaoQueries.bindString;
import static app.base.DaoQueries.nullableInt;
import static app.base.DaoQueries.number;
import static app.base.DaoQueries.string;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.base.DaoQueries;
import app.db.convert.RoomTypeConverters;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO for life_word, keyed by word. Each write runs in its own transaction.
 */
public final class LifeWordDaoImpl implements LifeWordDao {
  /**
   * Every adapter and query runs against this database; each write method first asserts that it is
   * not inside a suspending transaction.
   */
  public final RoomDatabase __db;

  /**
   * With OR REPLACE, a row that conflicts on its key is deleted and the new row is inserted in its
   * place.
   */
  public final EntityInsertionAdapter<LifeWord> __insertionAdapter;

  /**
   * With OR IGNORE, a conflicting row is kept as it is and the new values are dropped, so the
   * returned id for that entity is -1.
   */
  public final EntityInsertionAdapter<LifeWord> __insertOrIgnoreAdapter;

  public final EntityDeletionOrUpdateAdapter<LifeWord> __deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<LifeWord> __updateAdapter;

  public LifeWordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<LifeWord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `life_word` " + COLUMNS;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeWord value) {
        bindEntity(stmt, value);
      }
    };
    this.__insertOrIgnoreAdapter = new EntityInsertionAdapter<LifeWord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `life_word` " + COLUMNS;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeWord value) {
        bindEntity(stmt, value);
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<LifeWord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `life_word` WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeWord value) {
        bindString(stmt, 1, value.getWord());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<LifeWord>(__db) {
      @Override
      public String createQuery() {
        // The entity's word is bound both in SET and in WHERE, so the word itself never changes.
        // OR REPLACE makes a uniqueness conflict on another row delete that row instead of failing
        // the update.
        return "UPDATE OR REPLACE `life_word` SET " + SET_COLUMNS + " WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeWord value) {
        bindEntity(stmt, value);
        // The 16 SET placeholders take indexes 1 to 16, so the WHERE placeholder is 17.
        bindString(stmt, COLUMN_COUNT + 1, value.getWord());
      }
    };
  }

  /**
   * This count must equal the placeholders in COLUMNS and SET_COLUMNS and the last index in
   * bindEntity. Adding a column means changing all of them and read together.
   */
  private static final int COLUMN_COUNT = 16;

  private static final String SET_COLUMNS = "`create_time` = ?,`update_time` = ?,`known` = ?,`listen` = ?,`speak` = ?,`id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`version` = ?";

  private static final String COLUMNS = "(`create_time`,`update_time`,`known`,`listen`,`speak`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * Binds by position in the order of COLUMNS. The list fields are turned into strings by
   * RoomTypeConverters before binding, and deleted goes through bindInteger to match the
   * nullableInt that read uses for it.
   */
  private static void bindEntity(SupportSQLiteStatement stmt, LifeWord value) {
    // The create_time column holds the entity's add time.
    stmt.bindLong(1, value.getAddTime());
    stmt.bindLong(2, value.getUpdateTime());
    stmt.bindLong(3, value.getKnown());
    stmt.bindLong(4, value.getListen());
    stmt.bindLong(5, value.getSpeak());
    stmt.bindLong(6, value.getId());
    bindString(stmt, 7, value.getWord());
    bindString(stmt, 8, value.getSource());
    bindString(stmt, 9, value.getOrigin_id());
    stmt.bindLong(10, value.getOrigin_type());
    bindString(stmt, 11, value.getPhonetic());
    bindString(stmt, 12, RoomTypeConverters.toStringValue(value.getResources()));
    bindString(stmt, 13, RoomTypeConverters.toStringValue(value.getRelation()));
    bindInteger(stmt, 14, value.getDeleted());
    bindString(stmt, 15, RoomTypeConverters.toStringValue(value.getMeanings()));
    stmt.bindLong(16, value.getVersion());
  }

  /**
   * Reads by column name, so the column order of SELECT * does not matter. The int casts keep only
   * the low 32 bits of the stored long, and resources, relation and meanings come back as raw
   * strings.
   */
  static LifeWord read(Cursor cursor) {
    final LifeWord item = new LifeWord();
    item.setAddTime(number(cursor, "create_time"));
    item.setUpdateTime(number(cursor, "update_time"));
    item.setKnown((int) number(cursor, "known"));
    item.setListen((int) number(cursor, "listen"));
    item.setSpeak((int) number(cursor, "speak"));
    item.setId((int) number(cursor, "id"));
    item.setWord(string(cursor, "word"));
    item.setSource(string(cursor, "source"));
    item.setOrigin_id(string(cursor, "origin_id"));
    item.setOrigin_type((int) number(cursor, "origin_type"));
    item.setPhonetic(string(cursor, "phonetic"));
    item.setResources(string(cursor, "resources"));
    item.setRelation(string(cursor, "relation"));
    item.setDeleted(nullableInt(cursor, "deleted"));
    item.setMeanings(string(cursor, "meanings"));
    item.setVersion(number(cursor, "version"));
    return item;
  }

  /**
   * Returns the new row id. If the adapter throws, setTransactionSuccessful is never reached and
   * endTransaction rolls the insert back.
   */
  @Override
  public Long insert(final LifeWord ds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapter.insertAndReturnId(ds);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is inserted in one transaction, so a failure on any entity commits none of
   * them. The ids come back in list order, with -1 for each ignored entity.
   */
  @Override
  public List<Long> insertIgnoreAll(final List<LifeWord> ds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertOrIgnoreAdapter.insertAndReturnIdsList(ds);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as insertIgnoreAll, except that conflicting rows are replaced rather than kept.
   */
  @Override
  public List<Long> insertAll(final List<LifeWord> ds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapter.insertAndReturnIdsList(ds);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has the entity's word.
   */
  @Override
  public int delete(final LifeWord ds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapter.handle(ds);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total number of rows removed across the list, all in one transaction.
   */
  @Override
  public int deleteAll(final List<LifeWord> ds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapter.handleMultiple(ds);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed; an entity whose word is absent changes nothing and is not
   * inserted.
   */
  @Override
  public int update(final LifeWord ds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapter.handle(ds);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }


  /**
   * Removes every row, whatever its known state.
   */
  @Override
  public void clearAll() {
    DaoQueries.execute(__db, "DELETE FROM life_word");
  }

  @Override
  public List<String> getKnownWordStrings() {
    return DaoQueries.queryStrings(__db, "select word from life_word WHERE known = 1");
  }

  /**
   * The inner join drops words that have no anki_data row. A word is kept when any of its three
   * intervals is above 100; for example, 101 keeps it, while 100 on all three drops it.
   */
  @Override
  public List<String> filterWordsWithLongIntervals(final List<String> wordList) {
    return DaoQueries.queryStrings(__db, "SELECT life_word.word FROM life_word  inner join anki_data on life_word.word= anki_data.word  WHERE life_word.word in(:wordList) AND (anki_data.interval_days_know >  100 or anki_data.interval_days_listen >  100 or anki_data.interval_days_speak >  100)", wordList);
  }

  @Override
  public List<LifeWord> findKnownWordsIn(final List<String> wordList) {
    // Returns the same rows as findKnownWordsInList, findKnownByWords and getKnownWordsIn.
    return DaoQueries.<LifeWord>query(__db, "select * from life_word WHERE word IN(:wordList) and known = 1", LifeWordDaoImpl::read, wordList);
  }

  @Override
  public int countKnownByWords(final List<String> wordList) {
    // COUNT(word) counts only known rows whose word is in the list.
    return (int) DaoQueries.queryLong(__db, "SELECT COUNT(word) FROM life_word WHERE word IN(:wordList) and known = 1", wordList);
  }

  @Override
  public List<LifeWord> getAllKnown() {
    return DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word where known = 1 ", LifeWordDaoImpl::read);
  }

  @Override
  public Flowable<List<LifeWord>> observeKnownByWordDesc() {
    // Passing life_word as the observed table makes Room re-run the query and emit a fresh list
    // after each change to the table.
    return RxRoom.createFlowable(__db, false, new String[]{"life_word"}, () -> DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word where known = 1 ORDER BY word DESC", LifeWordDaoImpl::read));
  }

  @Override
  public Flowable<List<LifeWord>> observeKnownByWordAsc() {
    return RxRoom.createFlowable(__db, false, new String[]{"life_word"}, () -> DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word where known = 1 ORDER BY word ASC", LifeWordDaoImpl::read));
  }

  @Override
  public Flowable<List<LifeWord>> observeKnownByAddTimeAsc() {
    return RxRoom.createFlowable(__db, false, new String[]{"life_word"}, () -> DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word where known = 1 ORDER BY create_time ASC", LifeWordDaoImpl::read));
  }

  @Override
  public Flowable<List<LifeWord>> observeKnownByAddTimeDesc() {
    return RxRoom.createFlowable(__db, false, new String[]{"life_word"}, () -> DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word where known = 1 ORDER BY create_time DESC", LifeWordDaoImpl::read));
  }

  @Override
  public Single<List<LifeWord>> observeKnownByAddTimeDescList() {
    // Runs the query once when subscribed; unlike the Flowables above, it does not emit again on
    // table changes.
    return RxRoom.createSingle(() -> DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word where known = 1 ORDER BY create_time DESC", LifeWordDaoImpl::read));
  }

  @Override
  public List<LifeWord> getAll() {
    return DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word", LifeWordDaoImpl::read);
  }

  @Override
  public List<String> getAllKnownWords() {
    return DaoQueries.queryStrings(__db, "SELECT word FROM life_word where known = 1");
  }

  @Override
  public List<String> findKnownWordStrings(final List<String> wordList) {
    return DaoQueries.queryStrings(__db, "SELECT word FROM life_word WHERE word IN(:wordList) AND known = 1", wordList);
  }

  @Override
  public List<String> findKnownWordStringsInList(final List<String> wordList) {
    return DaoQueries.queryStrings(__db, "SELECT word FROM life_word WHERE word IN(:wordList) and known = 1 ", wordList);
  }

  @Override
  public List<LifeWord> findKnownWordsInList(final List<String> wordList) {
    return DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word WHERE word IN(:wordList) AND known = 1", LifeWordDaoImpl::read, wordList);
  }

  @Override
  public int getCount() {
    // Counts only known rows, not every row in the table.
    return (int) DaoQueries.queryLong(__db, "SELECT COUNT(word) FROM life_word where known = 1");
  }

  @Override
  public List<LifeWord> findUnpracticedInRangeRandom(final long timeStart, final long timeEnd, final int limit) {
    // The create_time range is inclusive at both ends. Rows with the oldest update_time come
    // first, and RANDOM() only shuffles rows that share an update_time: with update times 5, 5 and
    // 9 and a limit of 2, both rows with 5 come back in either order.
    return DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 0 AND speak = 0 ORDER BY update_time ASC, RANDOM() LIMIT :limit", LifeWordDaoImpl::read, timeStart, timeEnd, limit);
  }

  @Override
  public LifeWord findKnownByWord(final String word) {
    return DaoQueries.<LifeWord>queryFirst(__db, "SELECT * FROM life_word WHERE word = :word and known = 1", LifeWordDaoImpl::read, word);
  }

  @Override
  public List<LifeWord> findMasteredInRangeRandom(final long timeStart, final long timeEnd, final int limit) {
    // Same as findUnpracticedInRangeRandom, but the row must have listen and speak both equal to
    // 1.
    return DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 1 AND speak = 1  ORDER BY update_time ASC, RANDOM() LIMIT :limit", LifeWordDaoImpl::read, timeStart, timeEnd, limit);
  }

  @Override
  public List<LifeWord> findKnownByWords(final List<String> wordList) {
    return DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word WHERE word IN(:wordList) AND known = 1", LifeWordDaoImpl::read, wordList);
  }

  @Override
  public List<LifeWord> findUnpracticedInRangeByCreateDesc(final long timeStart, final long timeEnd, final int limit) {
    // Ties on update_time go to the newest create_time first.
    return DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 0 AND speak = 0 ORDER BY update_time ASC,create_time DESC LIMIT :limit", LifeWordDaoImpl::read, timeStart, timeEnd, limit);
  }

  @Override
  public List<LifeWord> findUnpracticedInRangeByUpdateTime(final long timeStart, final long timeEnd, final int limit) {
    // Ties on update_time go to the oldest create_time first.
    return DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 0 AND speak = 0 ORDER BY update_time ASC, create_time ASC LIMIT :limit", LifeWordDaoImpl::read, timeStart, timeEnd, limit);
  }

  @Override
  public List<LifeWord> findMasteredInRangeByUpdateTime(final long timeStart, final long timeEnd, final int limit) {
    return DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 1 AND speak = 1 ORDER BY update_time ASC, create_time ASC LIMIT :limit", LifeWordDaoImpl::read, timeStart, timeEnd, limit);
  }

  @Override
  public List<LifeWord> findMasteredInRangeByCreateDesc(final long timeStart, final long timeEnd, final int limit) {
    return DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word WHERE create_time >= :timeStart AND create_time <= :timeEnd AND known = 1 AND listen = 1 AND speak = 1 ORDER BY update_time ASC,create_time DESC LIMIT :limit", LifeWordDaoImpl::read, timeStart, timeEnd, limit);
  }

  @Override
  public int updateCreateTime(final String word, final long updateTime) {
    // Writes the given time into create_time, which moves the word between the time ranges that
    // the range queries above select by.
    return DaoQueries.execute(__db, "UPDATE life_word SET create_time = :updateTime WHERE word = :word", updateTime, word);
  }

  @Override
  public List<LifeWord> getKnownWordsIn(final List<String> wordList) {
    return DaoQueries.<LifeWord>query(__db, "SELECT * FROM life_word WHERE word IN(:wordList) AND known = 1", LifeWordDaoImpl::read, wordList);
  }

  @Override
  public void deleteByWords(final List<String> wordItems) {
    // COLLATE NOCASE matches without regard to ASCII letter case, so "Apple" in the list deletes
    // the row "apple"; the other word lookups in this class match case exactly.
    DaoQueries.execute(__db, "DELETE FROM life_word WHERE word COLLATE NOCASE IN (:wordItems)", wordItems);
  }

  @Override
  public List<String> getWordsListenedAndSpoken() {
    // Any positive listen and speak value qualifies here, while the mastered queries require
    // exactly 1.
    return DaoQueries.queryStrings(__db, "select word from life_word WHERE known = 1  and listen > 0 and speak > 0");
  }

}
