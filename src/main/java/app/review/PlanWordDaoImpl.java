/*
 * Reads and writes PlanWord rows of plan_word through Room. Four entity adapters are built once in
 * the constructor. The insert and update adapters share bindEntity, so they bind the 32 columns in
 * the order of COLUMNS and SET_COLUMNS; the delete adapter binds only plan_id and word. Each
 * entity write wraps its adapter call in a transaction that commits only if the call returns. All
 * other methods hand SQL and arguments to DaoQueries, with the arguments in the order their named
 * parameters appear. Every SELECT * result is mapped by read, and observeWordsByPlans re-runs its
 * query through RxRoom when plan_word changes.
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

import java.util.List;

/**
 * Room DAO for plan_word, keyed by (plan_id, word). Each write runs in its own transaction.
 */
public final class PlanWordDaoImpl implements PlanWordDao {
  /**
   * The database every adapter and query here runs on; the write methods begin and end their
   * transactions on it directly.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter behind insert and insertAll: a stored row with the same key is
   * deleted and the new one written in its place.
   */
  public final EntityInsertionAdapter<PlanWord> __insertionAdapter;

  /**
   * INSERT OR IGNORE adapter behind insertIgnoreAll and insertIgnoreEntities. A row that hits an
   * existing key is skipped, and its slot in the returned id list is -1.
   */
  public final EntityInsertionAdapter<PlanWord> __insertOrIgnoreAdapter;

  /**
   * Matches only on plan_id and word; the other fields of the passed PlanWord play no part in the
   * delete.
   */
  public final EntityDeletionOrUpdateAdapter<PlanWord> __deletionAdapter;

  /**
   * Rewrites all 32 columns of the row matched by the PlanWord's own plan_id and word.
   */
  public final EntityDeletionOrUpdateAdapter<PlanWord> __updateAdapter;

  public PlanWordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<PlanWord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `plan_word` " + COLUMNS;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanWord value) {
        bindEntity(stmt, value);
      }
    };
    this.__insertOrIgnoreAdapter = new EntityInsertionAdapter<PlanWord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `plan_word` " + COLUMNS;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanWord value) {
        bindEntity(stmt, value);
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<PlanWord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `plan_word` WHERE `plan_id` = ? AND `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanWord value) {
        bindString(stmt, 1, value.getPlan_id());
        bindString(stmt, 2, value.getWord());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<PlanWord>(__db) {
      @Override
      public String createQuery() {
        // SET_COLUMNS fills parameters 1 to 32 and the WHERE clause takes 33 and 34. plan_id and
        // word are set to the same values the WHERE matches, so the row keeps its key.
        return "UPDATE OR REPLACE `plan_word` SET " + SET_COLUMNS + " WHERE `plan_id` = ? AND `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanWord value) {
        bindEntity(stmt, value);
        // With COLUMN_COUNT at 32, these land on indexes 33 and 34, right after the last SET
        // parameter. Adding a column means raising COLUMN_COUNT with it.
        bindString(stmt, COLUMN_COUNT + 1, value.getPlan_id());
        bindString(stmt, COLUMN_COUNT + 2, value.getWord());
      }
    };
  }

  /**
   * Number of columns in COLUMNS and SET_COLUMNS, and of parameters bindEntity fills; the update
   * adapter puts its key parameters after this count.
   */
  private static final int COLUMN_COUNT = 32;

  private static final String SET_COLUMNS = "`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`spiral_learn_mark` = ?,`random_order` = ?,`id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`tag_id` = ?,`order` = ?,`version` = ?";

  /**
   * Column order here fixes each field's parameter index in bindEntity: plan_id is 1, word is 21
   * and version is 32.
   */
  private static final String COLUMNS = "(`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * Binds one PlanWord to parameters 1 to 32 in COLUMNS order. String fields go through
   * bindString, ab_model and deleted through bindInteger, and the rest through bindLong directly.
   * resources, relation and meanings are first turned into text by
   * RoomTypeConverters.toStringValue.
   */
  private static void bindEntity(SupportSQLiteStatement stmt, PlanWord value) {
    bindString(stmt, 1, value.getPlan_id());
    stmt.bindLong(2, value.getCreate_time());
    stmt.bindLong(3, value.getUpdate_time());
    stmt.bindLong(4, value.getCollect_time());
    bindString(stmt, 5, value.getBelong_id());
    stmt.bindLong(6, value.getBelong_type());
    stmt.bindLong(7, value.getWrong_count());
    stmt.bindLong(8, value.getCurrent_period_wrong_count());
    stmt.bindLong(9, value.getQuestionDoneState());
    stmt.bindLong(10, value.getLearnState());
    stmt.bindLong(11, value.getSpiralLearnState());
    stmt.bindLong(12, value.getSpiralReviewState());
    stmt.bindLong(13, value.getSpiralDoneQuestionsTimes());
    stmt.bindLong(14, value.getLearnLabel());
    stmt.bindLong(15, value.getReport_time());
    stmt.bindLong(16, value.getPriority());
    bindInteger(stmt, 17, value.getAbilityMode());
    stmt.bindLong(18, value.spiralLearnMark);
    stmt.bindLong(19, value.randomOrder);
    stmt.bindLong(20, value.getId());
    bindString(stmt, 21, value.getWord());
    bindString(stmt, 22, value.getSource());
    bindString(stmt, 23, value.getOrigin_id());
    stmt.bindLong(24, value.getOrigin_type());
    bindString(stmt, 25, value.getPhonetic());
    bindString(stmt, 26, RoomTypeConverters.toStringValue(value.getResources()));
    bindString(stmt, 27, RoomTypeConverters.toStringValue(value.getRelation()));
    bindInteger(stmt, 28, value.getDeleted());
    bindString(stmt, 29, RoomTypeConverters.toStringValue(value.getMeanings()));
    stmt.bindLong(30, value.getTagId());
    stmt.bindLong(31, value.getOrder());
    stmt.bindLong(32, value.getVersion());
  }

  /**
   * Row mapper for every SELECT * query here. Columns are looked up by name, so the column order
   * of the result doesn't matter. Int fields are narrowed with an (int) cast, while the time
   * columns and version are set without one. resources, relation and meanings are set from their
   * stored text as is.
   */
  static PlanWord read(Cursor cursor) {
    final PlanWord item = new PlanWord();
    item.setPlan_id(string(cursor, "plan_id"));
    item.setCreate_time(number(cursor, "create_time"));
    item.setUpdate_time(number(cursor, "update_time"));
    item.setCollect_time(number(cursor, "collect_time"));
    item.setBelong_id(string(cursor, "belong_id"));
    item.setBelong_type((int) number(cursor, "belong_type"));
    item.setWrong_count((int) number(cursor, "wrong_count"));
    item.setCurrent_period_wrong_count((int) number(cursor, "current_period_wrong_count"));
    item.setQuestionDoneState((int) number(cursor, "question_done_state"));
    item.setLearnState((int) number(cursor, "learn_state"));
    item.setSpiralLearnState((int) number(cursor, "spiral_learn_state"));
    item.setSpiralReviewState((int) number(cursor, "spiral_review_state"));
    item.setSpiralDoneQuestionsTimes((int) number(cursor, "spiral_done_times"));
    item.setLearnLabel((int) number(cursor, "learn_label"));
    item.setReport_time(number(cursor, "report_time"));
    item.setPriority((int) number(cursor, "priority"));
    item.setAbilityMode(nullableInt(cursor, "ab_model"));
    // spiralLearnMark and randomOrder are public fields, set directly just as bindEntity reads
    // them.
    item.spiralLearnMark = (int) number(cursor, "spiral_learn_mark");
    item.randomOrder = (int) number(cursor, "random_order");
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
    item.setTagId((int) number(cursor, "tag_id"));
    item.setOrder((int) number(cursor, "order"));
    item.setVersion(number(cursor, "version"));
    return item;
  }

  @Override
  public Long insert(final PlanWord ds) {
    // All entity writes share this shape. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the write back.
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

  @Override
  public List<Long> insertIgnoreAll(final List<PlanWord> ds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity, in list order; -1 marks a row skipped by IGNORE, which tells the caller
      // which rows were new.
      final List<Long> _result = __insertOrIgnoreAdapter.insertAndReturnIdsList(ds);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<PlanWord> ds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE skips no row; the whole list commits or none of it does.
      final List<Long> _result = __insertionAdapter.insertAndReturnIdsList(ds);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final PlanWord ds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows removed: 0 when no row has this plan_id and word.
      final int _total = __deletionAdapter.handle(ds);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final List<PlanWord> ds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sum of rows removed over the list, all in one transaction.
      final int _total = __deletionAdapter.handleMultiple(ds);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PlanWord ds) {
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


  @Override
  public List<app.question.PlanWord> findByWords(final List<String> wordList) {
    // Matches words across every plan, so one word can come back once for each plan that holds it.
    return DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE word IN(:wordList)", PlanWordDaoImpl::read, wordList);
  }

  @Override
  public int countByPlan(final String planId) {
    // COUNT(word) skips rows whose word is NULL, unlike the COUNT(*) in countNotMastered.
    return (int) DaoQueries.queryLong(__db, "SELECT COUNT(word) FROM plan_word WHERE plan_id = :planId", planId);
  }

  @Override
  public int countNotMastered(final String planId) {
    // The same 16384 threshold splits rows across this class: rows below it here and in
    // observeWordsByPlans, rows at or above it in getMasteredWords and countMasteredByPlan.
    return (int) DaoQueries.queryLong(__db, "SELECT COUNT(*) FROM plan_word WHERE plan_id =:planId AND learn_state < 16384", planId);
  }

  @Override
  public List<String> getWordNamesByLearnState(final String planId, final int learnState) {
    // Uses <= where the selectWords methods use <. With learnState 3, a row at state 3 is returned
    // here but not by selectWordsBelowState(planId, 3).
    return DaoQueries.queryStrings(__db, "SELECT word FROM plan_word WHERE plan_id = :planId AND learn_state <=:learnState", planId, learnState);
  }

  @Override
  public List<app.question.PlanWord> selectWordsByWordDesc(final String planId, final int learnState, final int max) {
    // NOCASE sorts "Apple" and "apple" as equal, and LIMIT :max caps the rows after sorting.
    return DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY word  COLLATE NOCASE DESC  LIMIT :max", PlanWordDaoImpl::read, planId, learnState, max);
  }

  @Override
  public List<app.question.PlanWord> selectWordsOrderedByWordAsc(final String planId, final int learnState, final int max) {
    return DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY word  COLLATE NOCASE ASC  LIMIT :max", PlanWordDaoImpl::read, planId, learnState, max);
  }

  @Override
  public List<app.question.PlanWord> selectWordsByCollectTimeDesc(final String planId, final int learnState, final int max) {
    // Newest collect_time first; rows with the same collect_time fall back to word ascending,
    // ignoring case.
    return DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY collect_time DESC, word  COLLATE NOCASE ASC  LIMIT :max", PlanWordDaoImpl::read, planId, learnState, max);
  }

  @Override
  public List<app.question.PlanWord> selectWordsByCollectTimeAsc(final String planId, final int learnState, final int max) {
    return DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY collect_time ASC, word  COLLATE NOCASE ASC  LIMIT :max", PlanWordDaoImpl::read, planId, learnState, max);
  }

  @Override
  public List<app.question.PlanWord> selectWordsByOrder(final String planId, final int learnState, final int max) {
    return DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY `order` LIMIT :max", PlanWordDaoImpl::read, planId, learnState, max);
  }

  @Override
  public int deleteWordsInPlan(final String planId, final List<String> word) {
    // Removes only the listed words from one plan; deleteByWord removes a word from every plan.
    return DaoQueries.execute(__db, "DELETE  FROM plan_word WHERE plan_id =:planId AND word  in  (:word) ", planId, word);
  }

  @Override
  public int deleteByWord(final String word) {
    return DaoQueries.execute(__db, "DELETE  FROM plan_word WHERE word =  :word ", word);
  }

  @Override
  public int deleteByPlanAndWord(final String planId, final String word) {
    return DaoQueries.execute(__db, "DELETE  FROM plan_word WHERE plan_id =:planId AND word =  :word ", planId, word);
  }

  @Override
  public int deleteByPlanId(final String planId) {
    return DaoQueries.execute(__db, "DELETE  FROM plan_word WHERE plan_id =:planId", planId);
  }

  @Override
  public List<app.question.PlanWord> selectWordsBelowState(final String planId, final int learnState) {
    return DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState", PlanWordDaoImpl::read, planId, learnState);
  }

  @Override
  public List<app.question.PlanWord> getEarlyLearnWords(final String planId) {
    // Rows with learn_state up to and including 2. Since learn_state is bound with bindLong, that
    // means 2, 1, 0 and any negative state.
    return DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <= 2", PlanWordDaoImpl::read, planId);
  }

  @Override
  public List<Long> insertIgnoreEntities(final List<PlanWord> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertOrIgnoreAdapter.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateEntities(final List<PlanWord> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sum of rows changed over the list, in one transaction.
      final int _total = __updateAdapter.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PlanWord> findEntitiesByWords(final List<String> words) {
    return DaoQueries.<PlanWord>query(__db, "SELECT * FROM plan_word WHERE word in (:words)", PlanWordDaoImpl::read, words);
  }

  @Override
  public List<app.question.PlanWord> selectWordsRandomly(final String planId, final int learnState, final int max) {
    // Orders by the stored random_order column, not RANDOM(). The same rows come back in the same
    // order until random_order is rewritten.
    return DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE plan_id = :planId AND learn_state <:learnState ORDER BY random_order LIMIT :max", PlanWordDaoImpl::read, planId, learnState, max);
  }

  @Override
  public Flowable<List<app.question.PlanWord>> observeWordsByPlans(final String[] planId) {
    // RxRoom emits the list on subscription and re-runs the query whenever plan_word is written.
    // GROUP BY word keeps one row per word across the given plans. The ORDER BY sorts the grouped
    // rows by word, then update_time; it doesn't pick which plan's row represents a word.
    return RxRoom.createFlowable(__db, false, new String[]{"plan_word"}, () -> DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE plan_id IN(:planId) AND learn_state < 16384 group by word ORDER BY word ASC, update_time DESC", PlanWordDaoImpl::read, planId));
  }

  @Override
  public List<app.question.PlanWord> findWordsIn(final List<String> words) {
    return DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE word in (:words)", PlanWordDaoImpl::read, words);
  }

  @Override
  public List<String> getMasteredWords(final String planId, final List<String> wordList) {
    // Returns the words of wordList that sit at or above the threshold in this plan; words not in
    // the plan are simply absent.
    return DaoQueries.queryStrings(__db, "SELECT word FROM plan_word WHERE plan_id = :planId AND learn_state >= 16384 AND word in(:wordList)", planId, wordList);
  }

  @Override
  public int countMasteredByPlan(final String planId) {
    return (int) DaoQueries.queryLong(__db, "SELECT COUNT(word) FROM plan_word WHERE plan_id = :planId AND learn_state >= 16384", planId);
  }

  @Override
  public List<String> getDistinctPlanIds() {
    return DaoQueries.queryStrings(__db, "SELECT DISTINCT plan_id from plan_word");
  }

  @Override
  public List<app.question.PlanWord> findByWordsAndPlans(final List<String> wordList, final String[] planId) {
    return DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE word IN(:wordList) and plan_id IN(:planId)", PlanWordDaoImpl::read, wordList, planId);
  }

  @Override
  public List<PlanWord> getAllEntities() {
    return DaoQueries.<PlanWord>query(__db, "SELECT * FROM plan_word", PlanWordDaoImpl::read);
  }

  @Override
  public void deleteByPlanIds(final List<String> list) {
    DaoQueries.execute(__db, "delete from plan_word where plan_id in (:list)", list);
  }

  @Override
  public List<app.question.PlanWord> getAllWordsByPlan(final String planId) {
    return DaoQueries.<app.question.PlanWord>query(__db, "SELECT * FROM plan_word WHERE plan_id =:planId", PlanWordDaoImpl::read, planId);
  }

  @Override
  public void deleteAll() {
    DaoQueries.execute(__db, "DELETE FROM plan_word");
  }

  @Override
  public void deleteByBook(final String bookId, final int belongType) {
    // Both belong_id and belong_type must match, so the same id stored under another type stays.
    DaoQueries.execute(__db, "DELETE  FROM plan_word WHERE belong_id=:bookId and belong_type =:belongType ", bookId, belongType);
  }

  @Override
  public void resetLearnStateByWords(final List<String> wordList) {
    // There is no plan_id filter, so the words are reset in every plan that holds them.
    DaoQueries.execute(__db, "UPDATE plan_word SET learn_state = 0 WHERE word in (:wordList)", wordList);
  }

  @Override
  public List<String> getWordsByPlanId(final String planId) {
    return DaoQueries.queryStrings(__db, "SELECT word FROM plan_word WHERE plan_id =:planId", planId);
  }

  @Override
  public void updateBelongType(final String belongId, final int belongType) {
    // The arguments follow the placeholders' order in the SQL, so belongType comes before
    // belongId. Every row with that belong_id changes, whatever its plan.
    DaoQueries.execute(__db, "UPDATE plan_word SET belong_type = :belongType WHERE belong_id = :belongId", belongType, belongId);
  }

}
