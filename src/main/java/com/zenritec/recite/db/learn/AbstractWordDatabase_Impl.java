/*
 * Opens and looks after the app's SQLite word-study database through Room. It creates the tables
 * for plans, per-plan word lists, learning and review queues, collections, spaced-repetition
 * figures, caches and practice resources. It checks an existing file's tables against the expected
 * layout and gives out one lazily built DAO per accessor. Room calls createOpenHelper and
 * createInvalidationTracker while it sets up the database object. The open-helper delegate then
 * runs createAllTables on a fresh file, or onValidateSchema after migrations, and runs onOpen
 * before any DAO query. The table list is repeated in five methods, so adding, renaming or
 * removing a table means editing all five together.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.wordbook.PracticeResourceDao;
import app.wordbook.GymPracticeResourceDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.review.AnkiDataDao;
import app.review.AnkiDataDaoImpl;
import app.review.ExtraReviewWordDao;
import app.review.ExtraReviewWordDaoImpl;
import app.review.LearningWordDaoImpl;
import app.review.LearntWordDao;
import app.review.LearntWordDaoImpl;
import app.review.LifeWordDao;
import app.review.LifeWordDaoImpl;
import app.review.PlanVersionDao;
import app.review.PlanVersionDaoImpl;
import app.review.PlanWordDao;
import app.review.PlanWordDaoImpl;
import app.review.ResultWordDao;
import app.review.ResultWordDaoImpl;
import app.review.ReviewWordDao;
import app.review.ReviewWordDaoImpl;
import app.review.ReviewedWordDao;
import app.review.ReviewedWordDao2;
import app.review.ReviewingWordDao;
import app.review.ReviewingWordDaoImpl;
import app.review.SearchHistoryDao;
import app.review.SearchHistoryDaoImpl;
import app.review.WordDao;

import app.brush.plan.BrushPlanDetailDao;
import app.brush.plan.BrushWordDetailDaoImpl;
import app.brush.plan.BrushSingleStatDao;
import app.brush.plan.BrushSingleStatDaoImpl;

import app.collect.CollectDao;
import app.collect.CollectDaoImpl;
import app.collect.CollectDetailDao;
import app.collect.CollectDetailDaoImpl;
import app.collect.CollectDetailDao2;
import app.collect.CollectDetailDaoImpl2;

import app.db.wordoptions.WordOptionsDao;
import app.db.wordoptions.WordOptionsDaoImpl;

import app.plan.StudyPlanDao;
import app.plan.StudyPlanDao_Impl;

import app.daystatus.DataInfoDao;
import app.daystatus.DataInfoDaoImpl;
import app.daystatus.DayStatusDao;
import app.daystatus.DayStatusDaoImpl;

import app.readmain.ReadMainPageDao;
import app.readmain.ReadMainPageDaoImpl;

import requestcache.RequestCacheDao;
import requestcache.RequestCacheDaoImpl;

import app.db.word.GymSourceWordDao;
import app.db.word.SourceWordDaoImpl;
import app.db.word.RecordWordDao;
import app.db.word.RecordWordDaoImpl;
import app.db.word.ResourceWordDao;
import app.db.word.ResourceWordDaoImpl;

import app.db.cache.FileInfoDao;
import app.db.cache.FileInfoDao_Impl;
import app.db.cache.WebInfoDao;
import app.db.cache.WebInfoDaoImpl;

/**
 * Concrete database behind AbstractWordDatabase. It holds the schema SQL, the schema check and one
 * cached instance of each DAO. The unchecked and deprecation warnings are silenced for the whole
 * class, so new code added here will not report such warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AbstractWordDatabase_Impl extends AbstractWordDatabase {
  // Each DAO field starts null and is filled by its accessor on first use. volatile lets the
  // unlocked null test in the accessor see a fully constructed DAO that another thread published,
  // which the double-checked locking in the accessors relies on. The fields are public, so other
  // code can read or replace them without going through the accessor. This one is filled with a
  // StudyPlanDao_Impl.
  public volatile StudyPlanDao _studyPlanDao;

  public volatile PlanWordDao _planWordDao;

  // Declared as WordDao, but it is filled by learningWordDao() with a LearningWordDaoImpl. Its
  // name follows the type, not the accessor that fills it.
  public volatile WordDao _wordDao;

  public volatile ReviewWordDao _reviewWordDao;

  public volatile SearchHistoryDao _searchHistoryDao;

  public volatile LifeWordDao _lifeWordDao;

  public volatile DayStatusDao _dayStatusDao;

  // practiceResourceDao() stores a GymPracticeResourceDaoImpl here.
  public volatile PracticeResourceDao _practiceResourceDao;

  public volatile ResultWordDao _resultWordDao;

  public volatile CollectDao _collectDao;

  public volatile CollectDetailDao _collectDetailDao;

  // Kept apart from _collectDetailDao, with its own accessor and its own implementation class,
  // CollectDetailDaoImpl2.
  public volatile CollectDetailDao2 _collectDetailDao2;

  public volatile AnkiDataDao _ankiDataDao;

  public volatile ResourceWordDao _resourceWordDao;

  public volatile WebInfoDao _webInfoDao;

  // fileInfoDao() stores a FileInfoDao_Impl here.
  public volatile FileInfoDao _fileInfoDao;

  public volatile ReadMainPageDao _readMainPageDao;

  public volatile RequestCacheDao _requestCacheDao;

  // reviewedWordDao() stores a ReviewedWordDao2 instance here, so the class assigned has no Impl
  // suffix.
  public volatile ReviewedWordDao _reviewedWordDao;

  public volatile ReviewingWordDao _reviewingWordDao;

  public volatile RecordWordDao _recordWordDao;

  // gymSourceWordDao() stores a SourceWordDaoImpl here.
  public volatile GymSourceWordDao _gymSourceWordDao;

  // brushPlanDetailDao() stores a BrushWordDetailDaoImpl here.
  public volatile BrushPlanDetailDao _brushPlanDetailDao;

  // Filled by the accessor named wordDao(), not by learningWordDao(), which fills _wordDao above.
  // Callers must pick the accessor by its return type, not by its name.
  public volatile WordOptionsDao _wordOptionsDao;

  public volatile ExtraReviewWordDao _extraReviewWordDao;

  public volatile DataInfoDao _dataInfoDao;

  public volatile PlanVersionDao _planVersionDao;

  public volatile LearntWordDao _learntWordDao;

  public volatile BrushSingleStatDao _brushSingleStatDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. It wraps the schema
  // delegate in a RoomOpenHelper, adds the context and file name from the database configuration,
  // and lets the configured factory create the helper. No database file is opened here. Opening
  // happens later, when the first readable or writable database is requested, and that is when the
  // delegate callbacks below run.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number passed to the delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file to decide between create, migrate and open. The two strings after
    // the delegate are the identity hash and the legacy hash. On open, Room reads the stored
    // identity hash from room_master_table and compares it with these, and throws if neither
    // matches. Any schema change therefore needs a new version, a new hash in both places, and a
    // migration or destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(31) {
      // Runs when the file has no schema yet. RoomOpenHelper calls it just before the delegate's
      // onCreate, and again after dropAllTables during a destructive migration. IF NOT EXISTS
      // makes each statement harmless if a table is already there. Every column's name, type, NOT
      // NULL flag and primary-key order must stay identical to what onValidateSchema expects, or
      // the first open after a migration fails validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by word alone, so the table holds at most one row per word; a second insert of the
        // same word is settled by the DAO's conflict strategy. The known, listen and speak columns
        // are NOT NULL integers, and version is required, unlike the nullable text columns such as
        // phonetic and meanings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `life_word` (`create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `known` INTEGER NOT NULL, `listen` INTEGER NOT NULL, `speak` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`word`))");
        // The composite key (word, plan_id) lets one word appear once per plan. Word comes first
        // in the key, which is why onValidateSchema gives word primary-key position 1 and plan_id
        // position 2. This table has learn_flow, first_wrong, question_count and select_state on
        // top of the shared per-word columns. The backticks around order are needed because ORDER
        // is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `result_word` (`learn_flow` INTEGER NOT NULL, `first_wrong` INTEGER NOT NULL, `question_count` INTEGER NOT NULL, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `select_state` INTEGER, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `spiral_learn_mark` INTEGER NOT NULL, `random_order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `plan_id`))");
        // Same shared per-word columns as result_word, plus version, but the key lists plan_id
        // before word. SQLite can use the key's index for lookups on its leftmost column, so a
        // lookup by plan_id alone can use this key. A lookup by word alone cannot.
        // onValidateSchema expects plan_id at position 1 and word at position 2, and swapping them
        // here without changing both places breaks validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plan_word` (`plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `spiral_learn_mark` INTEGER NOT NULL, `random_order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`plan_id`, `word`))");
        // Same columns as plan_word except that it has no version column, and the key order is
        // reversed to (word, plan_id). So a word may sit in the learning queue of several plans at
        // once, but only once per plan.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `learning_word` (`plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `spiral_learn_mark` INTEGER NOT NULL, `random_order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `plan_id`))");
        // Although it stores plan_id, the key is word alone. Only one review row can exist per
        // word whichever plan it came from, and writing a word already present from another plan
        // meets a key conflict. select_state and version are present here, while learning_word has
        // neither.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `review_word` (`plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `select_state` INTEGER, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `spiral_learn_mark` INTEGER NOT NULL, `random_order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`word`))");
        // One row per plan_id. In this table collect_time is nullable TEXT, while the word tables
        // store collect_time as a NOT NULL INTEGER. ab_model is NOT NULL here but nullable in the
        // word tables. Code copying values between a plan and its words must convert between these
        // types. units is nullable TEXT and currentUnitId a required integer. It is the only
        // camel-case column in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plan` (`plan_id` TEXT NOT NULL, `name` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `belong_id` TEXT, `is_current` INTEGER NOT NULL, `status` INTEGER NOT NULL, `collect_time` TEXT, `order_type` INTEGER NOT NULL, `word_count` INTEGER NOT NULL, `learnt_count` INTEGER NOT NULL, `word_book_count` INTEGER NOT NULL, `daily_count` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `thumbnail` TEXT, `description` TEXT, `plan_version` INTEGER NOT NULL, `ab_model` INTEGER NOT NULL, `ab_model_range` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL, `units` TEXT, `currentUnitId` INTEGER NOT NULL, PRIMARY KEY(`plan_id`))");
        // Keyed by the day text, so each distinct day string holds one row of completion flags and
        // counters. All columns except day are NOT NULL integers, so an insert must supply every
        // counter, zero included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `day_status` (`day` TEXT NOT NULL, `learn_complete` INTEGER NOT NULL, `learn_book_complete` INTEGER NOT NULL, `learn_collect_complete` INTEGER NOT NULL, `review_complete` INTEGER NOT NULL, `plan_learnt` INTEGER NOT NULL, `extra_learnt` INTEGER NOT NULL, `plan_reviewed` INTEGER NOT NULL, `random_reviewed` INTEGER NOT NULL, `total_learnt_count` INTEGER NOT NULL, `total_review_count` INTEGER NOT NULL, `last_review_count_based` INTEGER NOT NULL, `last_count_based` INTEGER NOT NULL, PRIMARY KEY(`day`))");
        // Keyed by (word_list_book_id, version), so several versions of the same word list can
        // live side by side. A query that wants one list must also pick a version, or it may get
        // one row per stored version.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collect` (`word_list_book_id` TEXT NOT NULL, `word_list_name` TEXT, `description` TEXT, `create_time` INTEGER NOT NULL, `version` INTEGER NOT NULL, `word_sizes` TEXT, `word_list_status` INTEGER NOT NULL, `word_list_type` INTEGER NOT NULL, `word_list_cover` TEXT, `detail_version` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `share_info` TEXT, PRIMARY KEY(`word_list_book_id`, `version`))");
        // Keyed by (word, word_list_book_id), so a word appears once per word list. plan_id is
        // required but not part of the key. The same word in the same list under two plans is one
        // row, not two. words_id is the only nullable leading column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collect_detail` (`words_id` TEXT, `word_list_book_id` TEXT NOT NULL, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `spiral_learn_mark` INTEGER NOT NULL, `random_order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`word`, `word_list_book_id`))");
        // A two-column table whose text id is the key, so each id keeps one integer version.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collect_detail_version` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the searched word, so searching the same word twice leaves one row. The DAO's
        // insert strategy decides whether create_time is refreshed or the insert is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`word` TEXT NOT NULL, `meaning_cn` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`word`))");
        // The key is word. The integer id column is required but not a key, so two rows may share
        // an id but not a word. The scheduling figures come in three parallel groups with suffixes
        // _know, _listen and _speak, each with a REAL easy factor, a REAL interval and a REAL
        // proficiency score. Only learned_time and know_time may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `anki_data` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `anki_create_time` INTEGER NOT NULL, `anki_update_time` INTEGER NOT NULL, `easy_factor_know` REAL NOT NULL, `interval_days_know` REAL NOT NULL, `review_count_know` INTEGER NOT NULL, `proficiency_count_know` INTEGER NOT NULL, `proficiency_score_know` REAL NOT NULL, `next_review_time_know` INTEGER NOT NULL, `last_review_time_know` INTEGER NOT NULL, `easy_factor_listen` REAL NOT NULL, `interval_days_listen` REAL NOT NULL, `review_count_listen` INTEGER NOT NULL, `proficiency_count_listen` INTEGER NOT NULL, `proficiency_score_listen` REAL NOT NULL, `next_review_time_listen` INTEGER NOT NULL, `last_review_time_listen` INTEGER NOT NULL, `easy_factor_speak` REAL NOT NULL, `interval_days_speak` REAL NOT NULL, `review_count_speak` INTEGER NOT NULL, `proficiency_count_speak` INTEGER NOT NULL, `proficiency_score_speak` REAL NOT NULL, `next_review_time_speak` INTEGER NOT NULL, `last_review_time_speak` INTEGER NOT NULL, `last_review_wrong_count_know` INTEGER NOT NULL, `last_review_wrong_count_listen` INTEGER NOT NULL, `last_review_wrong_count_speak` INTEGER NOT NULL, `memory_circle_count_know` INTEGER NOT NULL, `learned` INTEGER NOT NULL, `learned_time` TEXT, `know` INTEGER NOT NULL, `know_time` TEXT, PRIMARY KEY(`word`))");
        // Keyed by (word, learn_flow), so the same word can appear once per learning flow. plan_id
        // is required but not part of the key. d_know is a required REAL that no other word table
        // has.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resource_word` (`learn_flow` INTEGER NOT NULL, `d_know` REAL NOT NULL, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `spiral_learn_mark` INTEGER NOT NULL, `random_order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `learn_flow`))");
        // Keyed by an integer id. The three list columns are nullable TEXT, so whatever list data
        // they hold is stored as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_main_page` (`id` INTEGER NOT NULL, `ad_list` TEXT, `topic_list` TEXT, `article_list` TEXT, PRIMARY KEY(`id`))");
        // Keyed by web_url, so each address is stored once; web_name may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `helper_web_info` (`web_url` TEXT NOT NULL, `web_name` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`web_url`))");
        // Keyed by file_id. The three page counters (last, parsed, total) are required integers,
        // while file_code and url may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `helper_file_info` (`file_id` TEXT NOT NULL, `file_code` TEXT, `file_status` INTEGER NOT NULL, `last_page` INTEGER NOT NULL, `parsed_page` INTEGER NOT NULL, `total_page` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`file_id`))");
        // The only table whose key is generated. With AUTOINCREMENT, SQLite hands out row ids that
        // are always larger than any id it has used before in this table, and records them in
        // sqlite_sequence. The ids of deleted rows are not reused. createTime is camel case while
        // the other columns use underscores, and onValidateSchema expects exactly that spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `request_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `api_interface_name` TEXT, `method_name` TEXT, `param` TEXT, `return_class_name` TEXT, `createTime` INTEGER NOT NULL, `failed_times` INTEGER NOT NULL)");
        // Keyed by word only, like review_word, but without the version column. So it holds at
        // most one row per word across all plans.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reviewed_word` (`plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `select_state` INTEGER, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `spiral_learn_mark` INTEGER NOT NULL, `random_order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`))");
        // Adds a nullable memory integer and a required on_time integer in front of the shared
        // per-word columns. The key is word alone, so one row per word.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reviewing_word` (`memory` INTEGER, `on_time` INTEGER NOT NULL, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `select_state` INTEGER, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `spiral_learn_mark` INTEGER NOT NULL, `random_order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`))");
        // Keyed by (word, learn_flow), as resource_word is, but without d_know. Each word can
        // appear once per learning flow.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `record_word` (`learn_flow` INTEGER NOT NULL, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `spiral_learn_mark` INTEGER NOT NULL, `random_order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `learn_flow`))");
        // Keyed by (word, source_id) with word first. It lacks the source, deleted and plan
        // bookkeeping columns of the other word tables and adds type, status and brush_done.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brush_word_plan_detail` (`source_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `brush_done` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `meanings` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `source_id`))");
        // Because source_id is the second column of the key, the key's own index cannot serve
        // lookups on source_id alone. This separate non-unique index covers that. onValidateSchema
        // expects it under exactly this name and column, so renaming it here alone fails
        // validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_brush_word_plan_detail_source_id` ON `brush_word_plan_detail` (`source_id`)");
        // The widest key in the schema: (word, learnFlow, belong_type, resource_id), in that
        // order, so a word can repeat across any change of flow, owner type or resource. This
        // table mixes column naming styles (learnFlow and practiceOrder beside gym_ex_type), and
        // validation needs each spelling exactly as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gym_source_word` (`gym_ex_type` INTEGER NOT NULL, `gym_expect` INTEGER NOT NULL, `unit` INTEGER NOT NULL, `resource_id` TEXT NOT NULL, `learnFlow` INTEGER NOT NULL, `practiceOrder` INTEGER NOT NULL, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `spiral_learn_mark` INTEGER NOT NULL, `random_order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `learnFlow`, `belong_type`, `resource_id`))");
        // Keyed by (resourceId, belongType, learnFlow). The columns are declared with belongType
        // before resourceId, but the key order comes from the PRIMARY KEY clause, so resourceId
        // has position 1 in onValidateSchema. desc and order are SQL keywords and need their
        // backticks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gym_practice_resource` (`create_time` INTEGER NOT NULL, `belongType` INTEGER NOT NULL, `resourceId` TEXT NOT NULL, `learnFlow` INTEGER NOT NULL, `reviewingType` INTEGER NOT NULL, `recordType` INTEGER NOT NULL, `rygType` INTEGER NOT NULL, `familiarType` INTEGER NOT NULL, `timeScope` INTEGER NOT NULL, `wrongCountScope` INTEGER NOT NULL, `prepareType` INTEGER NOT NULL, `unit_scope` INTEGER NOT NULL, `units` TEXT, `recommendation` TEXT, `isCurrent` INTEGER NOT NULL, `order` INTEGER NOT NULL, `wordCount` INTEGER NOT NULL, `sourceWordCount` INTEGER NOT NULL, `name` TEXT, `desc` TEXT, `charged` INTEGER NOT NULL, `coverUrl` TEXT, `tagId` INTEGER NOT NULL, `listenIndex` INTEGER NOT NULL, `currentSpeakWord` TEXT, `currentSpeakSentenceWord` TEXT, `currentSpeakSentenceType` INTEGER NOT NULL, `currentSpeakType` INTEGER NOT NULL, PRIMARY KEY(`resourceId`, `belongType`, `learnFlow`))");
        // Keyed by an integer id. It holds seven required version and sync-time integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_info` (`id` INTEGER NOT NULL, `planVersion` INTEGER NOT NULL, `masterVersion` INTEGER NOT NULL, `reviewVersion` INTEGER NOT NULL, `ankiVersion` INTEGER NOT NULL, `todayLearnVersion` INTEGER NOT NULL, `todayReviewVersion` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A one-column table whose word is its key, so it works as a set of words; a duplicate
        // insert conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `extra_review_word` (`word` TEXT NOT NULL, PRIMARY KEY(`word`))");
        // Keyed by planId, so each plan keeps one integer version. This table uses camel case,
        // whereas plan uses plan_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plan_version` (`planId` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`planId`))");
        // Keyed by the required wordNeedOptions text, with nullable options text beside it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_options` (`wordNeedOptions` TEXT NOT NULL, `options` TEXT, PRIMARY KEY(`wordNeedOptions`))");
        // Same columns and key order as learning_word: (word, plan_id), no version, no
        // select_state.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `learnt_word` (`plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `spiral_learn_mark` INTEGER NOT NULL, `random_order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `plan_id`))");
        // Keyed by (source_id, type), so each source holds one statistics row per type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brush_word_single_stat` (`source_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `word_count` INTEGER NOT NULL, `consumed_time` INTEGER NOT NULL, `word_remain_count` INTEGER NOT NULL, PRIMARY KEY(`source_id`, `type`))");
        // Room's own bookkeeping table. It is created alongside the entity tables but is not part
        // of the validation, the drop list, the invalidation tracker or clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, and running it again overwrites
        // the hash instead of adding a row. This stored value must equal the identity hash given
        // to RoomOpenHelper, or the next open throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f9f7d6e7f7fea3cc68eff02ef868036')");
      }

      // RoomOpenHelper calls this during a destructive migration, when no migration path reaches
      // the new version and the builder allows destruction. It calls createAllTables afterwards.
      // Dropping a table also drops its indices, so index_brush_word_plan_detail_source_id needs
      // no DROP INDEX. room_master_table is left in place, and createAllTables rewrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `life_word`");
        _db.execSQL("DROP TABLE IF EXISTS `result_word`");
        _db.execSQL("DROP TABLE IF EXISTS `plan_word`");
        _db.execSQL("DROP TABLE IF EXISTS `learning_word`");
        _db.execSQL("DROP TABLE IF EXISTS `review_word`");
        _db.execSQL("DROP TABLE IF EXISTS `plan`");
        _db.execSQL("DROP TABLE IF EXISTS `day_status`");
        _db.execSQL("DROP TABLE IF EXISTS `collect`");
        _db.execSQL("DROP TABLE IF EXISTS `collect_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `collect_detail_version`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `anki_data`");
        _db.execSQL("DROP TABLE IF EXISTS `resource_word`");
        _db.execSQL("DROP TABLE IF EXISTS `read_main_page`");
        _db.execSQL("DROP TABLE IF EXISTS `helper_web_info`");
        _db.execSQL("DROP TABLE IF EXISTS `helper_file_info`");
        _db.execSQL("DROP TABLE IF EXISTS `request_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `reviewed_word`");
        _db.execSQL("DROP TABLE IF EXISTS `reviewing_word`");
        _db.execSQL("DROP TABLE IF EXISTS `record_word`");
        _db.execSQL("DROP TABLE IF EXISTS `brush_word_plan_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `gym_source_word`");
        _db.execSQL("DROP TABLE IF EXISTS `gym_practice_resource`");
        _db.execSQL("DROP TABLE IF EXISTS `data_info`");
        _db.execSQL("DROP TABLE IF EXISTS `extra_review_word`");
        _db.execSQL("DROP TABLE IF EXISTS `plan_version`");
        _db.execSQL("DROP TABLE IF EXISTS `word_options`");
        _db.execSQL("DROP TABLE IF EXISTS `learnt_word`");
        _db.execSQL("DROP TABLE IF EXISTS `brush_word_single_stat`");
        // mCallbacks may be null when the builder was given no callbacks. Listeners hear about the
        // destruction only after every table is gone, so none of them sees a half-dropped schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this right after createAllTables on a brand-new file. The only work
      // left is to tell the builder's callbacks, which can then seed data into the fresh tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after any create or migration has finished. The
      // order inside matters: the connection is stored first, then the invalidation tracker is set
      // up on it, and only then do the callbacks run. Queries issued from a callback therefore
      // already have a database and a working tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the base RoomDatabase, which its own helpers read.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection, so writes to the tables named in
        // createInvalidationTracker can be reported to observers. Skipping it would leave
        // observable queries without change notices.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this before running migrations. Removing any Room FTS content-sync
      // triggers keeps old triggers from firing against tables that migrations change. None of the
      // tables here is an FTS table, which is also why the shadow-table map in
      // createInvalidationTracker is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migrating. The FTS triggers dropped in onPreMigrate are only
      // relevant to FTS tables, and this schema has none.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table in the open file with the layout this class expects, in the same order
      // as createAllTables. It returns at the first table that differs, so a report names one
      // table even if several are wrong. RoomOpenHelper calls it after migrations, and it throws
      // an IllegalStateException carrying the message when the result is invalid. A migration that
      // leaves any column, key order or index different from these definitions therefore stops the
      // app at open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: build a map of expected columns, add empty sets of
        // foreign keys and indices unless the table has an index, wrap them in a TableInfo, read
        // the live table, and compare. The map's initial capacity equals the column count, 16
        // here.
        final HashMap<String, TableInfo.Column> _columnsLifeWord = new HashMap<String, TableInfo.Column>(16);
        // The Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // (0 for none), default value (none in this schema), and where the definition came from.
        // The flag is true here because create_time is declared NOT NULL.
        _columnsLifeWord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("known", new TableInfo.Column("known", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("listen", new TableInfo.Column("listen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("speak", new TableInfo.Column("speak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 because word is the sole key column of life_word.
        _columnsLifeWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // false matches the missing NOT NULL on source. Declaring it NOT NULL in one place but not
        // the other makes the tables differ.
        _columnsLifeWord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifeWord.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the live table must have no foreign keys and no created indices. The
        // automatic index SQLite builds for a primary key does not count.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLifeWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLifeWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLifeWord = new TableInfo("life_word", _columnsLifeWord, _foreignKeysLifeWord, _indicesLifeWord);
        final TableInfo _existingLifeWord = TableInfo.read(_db, "life_word");
        // The comparison covers column types, nullability and key positions, the foreign-key set,
        // and the index set. The message built below prints both layouts, so the first differing
        // column can be spotted in a log.
        if (!_infoLifeWord.equals(_existingLifeWord)) {
          return new RoomOpenHelper.ValidationResult(false, "life_word(com.zenritec.recite.db.learn.LifeWord).\n"
                  + " Expected:\n" + _infoLifeWord + "\n"
                  + " Found:\n" + _existingLifeWord);
        }
        // result_word has 35 columns, hence the capacity. Its key in the CREATE statement is
        // (word, plan_id), so the expected key positions are word 1 and plan_id 2.
        final HashMap<String, TableInfo.Column> _columnsResultWord = new HashMap<String, TableInfo.Column>(35);
        _columnsResultWord.put("learn_flow", new TableInfo.Column("learn_flow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("first_wrong", new TableInfo.Column("first_wrong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("question_count", new TableInfo.Column("question_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 because plan_id is the second column in PRIMARY KEY(word, plan_id).
        _columnsResultWord.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // select_state is nullable, so false. A migration that adds this column must not add NOT
        // NULL.
        _columnsResultWord.put("select_state", new TableInfo.Column("select_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("belong_type", new TableInfo.Column("belong_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("wrong_count", new TableInfo.Column("wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("current_period_wrong_count", new TableInfo.Column("current_period_wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("question_done_state", new TableInfo.Column("question_done_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("learn_state", new TableInfo.Column("learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("spiral_learn_state", new TableInfo.Column("spiral_learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("spiral_review_state", new TableInfo.Column("spiral_review_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("spiral_done_times", new TableInfo.Column("spiral_done_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("learn_label", new TableInfo.Column("learn_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ab_model is nullable here, unlike in plan, where it is required.
        _columnsResultWord.put("ab_model", new TableInfo.Column("ab_model", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("spiral_learn_mark", new TableInfo.Column("spiral_learn_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("random_order", new TableInfo.Column("random_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // word has position 1 as the leading key column. Compare plan_word, where it is position
        // 2.
        _columnsResultWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultWord.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Listed under the bare name order. Backticks are only needed in SQL text, not in the
        // expected map.
        _columnsResultWord.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResultWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResultWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResultWord = new TableInfo("result_word", _columnsResultWord, _foreignKeysResultWord, _indicesResultWord);
        final TableInfo _existingResultWord = TableInfo.read(_db, "result_word");
        if (!_infoResultWord.equals(_existingResultWord)) {
          return new RoomOpenHelper.ValidationResult(false, "result_word(com.zenritec.recite.db.learn.ResultWord).\n"
                  + " Expected:\n" + _infoResultWord + "\n"
                  + " Found:\n" + _existingResultWord);
        }
        // plan_word: 32 columns, key (plan_id, word).
        final HashMap<String, TableInfo.Column> _columnsPlanWord = new HashMap<String, TableInfo.Column>(32);
        // Position 1 because plan_id leads PRIMARY KEY(plan_id, word), the reverse of result_word
        // and learning_word.
        _columnsPlanWord.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("belong_type", new TableInfo.Column("belong_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("wrong_count", new TableInfo.Column("wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("current_period_wrong_count", new TableInfo.Column("current_period_wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("question_done_state", new TableInfo.Column("question_done_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("learn_state", new TableInfo.Column("learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("spiral_learn_state", new TableInfo.Column("spiral_learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("spiral_review_state", new TableInfo.Column("spiral_review_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("spiral_done_times", new TableInfo.Column("spiral_done_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("learn_label", new TableInfo.Column("learn_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("ab_model", new TableInfo.Column("ab_model", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("spiral_learn_mark", new TableInfo.Column("spiral_learn_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("random_order", new TableInfo.Column("random_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2, trailing plan_id in this table's key.
        _columnsPlanWord.put("word", new TableInfo.Column("word", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanWord.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // version closes the column list and is required. learning_word and learnt_word have no
        // such column.
        _columnsPlanWord.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanWord = new TableInfo("plan_word", _columnsPlanWord, _foreignKeysPlanWord, _indicesPlanWord);
        final TableInfo _existingPlanWord = TableInfo.read(_db, "plan_word");
        if (!_infoPlanWord.equals(_existingPlanWord)) {
          return new RoomOpenHelper.ValidationResult(false, "plan_word(com.zenritec.recite.db.learn.PlanWord).\n"
                  + " Expected:\n" + _infoPlanWord + "\n"
                  + " Found:\n" + _existingPlanWord);
        }
        // learning_word: 31 columns, the plan_word set without version, key (word, plan_id).
        final HashMap<String, TableInfo.Column> _columnsLearningWord = new HashMap<String, TableInfo.Column>(31);
        // Position 2 here, because word leads this table's key.
        _columnsLearningWord.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("belong_type", new TableInfo.Column("belong_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("wrong_count", new TableInfo.Column("wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("current_period_wrong_count", new TableInfo.Column("current_period_wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("question_done_state", new TableInfo.Column("question_done_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("learn_state", new TableInfo.Column("learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("spiral_learn_state", new TableInfo.Column("spiral_learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("spiral_review_state", new TableInfo.Column("spiral_review_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("spiral_done_times", new TableInfo.Column("spiral_done_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("learn_label", new TableInfo.Column("learn_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("ab_model", new TableInfo.Column("ab_model", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("spiral_learn_mark", new TableInfo.Column("spiral_learn_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("random_order", new TableInfo.Column("random_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearningWord.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLearningWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLearningWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLearningWord = new TableInfo("learning_word", _columnsLearningWord, _foreignKeysLearningWord, _indicesLearningWord);
        final TableInfo _existingLearningWord = TableInfo.read(_db, "learning_word");
        if (!_infoLearningWord.equals(_existingLearningWord)) {
          return new RoomOpenHelper.ValidationResult(false, "learning_word(com.zenritec.recite.db.learn.LearningWord).\n"
                  + " Expected:\n" + _infoLearningWord + "\n"
                  + " Found:\n" + _existingLearningWord);
        }
        // review_word: 33 columns, and word is the only key column.
        final HashMap<String, TableInfo.Column> _columnsReviewWord = new HashMap<String, TableInfo.Column>(33);
        // plan_id has position 0, not part of the key, even though it is required. Two plans
        // cannot each keep their own review row for the same word.
        _columnsReviewWord.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("select_state", new TableInfo.Column("select_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("belong_type", new TableInfo.Column("belong_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("wrong_count", new TableInfo.Column("wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("current_period_wrong_count", new TableInfo.Column("current_period_wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("question_done_state", new TableInfo.Column("question_done_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("learn_state", new TableInfo.Column("learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("spiral_learn_state", new TableInfo.Column("spiral_learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("spiral_review_state", new TableInfo.Column("spiral_review_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("spiral_done_times", new TableInfo.Column("spiral_done_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("learn_label", new TableInfo.Column("learn_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("ab_model", new TableInfo.Column("ab_model", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("spiral_learn_mark", new TableInfo.Column("spiral_learn_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("random_order", new TableInfo.Column("random_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewWord.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // version is required. A migration adding it to an existing table needs a default value,
        // since SQLite rejects adding a NOT NULL column without one.
        _columnsReviewWord.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviewWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReviewWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReviewWord = new TableInfo("review_word", _columnsReviewWord, _foreignKeysReviewWord, _indicesReviewWord);
        final TableInfo _existingReviewWord = TableInfo.read(_db, "review_word");
        if (!_infoReviewWord.equals(_existingReviewWord)) {
          return new RoomOpenHelper.ValidationResult(false, "review_word(com.zenritec.recite.db.learn.ReviewWord).\n"
                  + " Expected:\n" + _infoReviewWord + "\n"
                  + " Found:\n" + _existingReviewWord);
        }
        // plan: 23 columns, keyed by plan_id alone.
        final HashMap<String, TableInfo.Column> _columnsPlan = new HashMap<String, TableInfo.Column>(23);
        _columnsPlan.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("belong_type", new TableInfo.Column("belong_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // belong_id is nullable in plan but required in every word table that has it.
        _columnsPlan.put("belong_id", new TableInfo.Column("belong_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("is_current", new TableInfo.Column("is_current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT and nullable. The word tables hold collect_time as a required INTEGER, and
        // validation enforces each table's own type.
        _columnsPlan.put("collect_time", new TableInfo.Column("collect_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("order_type", new TableInfo.Column("order_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("word_count", new TableInfo.Column("word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("learnt_count", new TableInfo.Column("learnt_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("word_book_count", new TableInfo.Column("word_book_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("daily_count", new TableInfo.Column("daily_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("plan_version", new TableInfo.Column("plan_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Required here (true), while the word tables let ab_model be null.
        _columnsPlan.put("ab_model", new TableInfo.Column("ab_model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("ab_model_range", new TableInfo.Column("ab_model_range", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlan.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The camel-case name must match exactly. TableInfo compares names as written, so
        // currentUnitId and current_unit_id count as different columns.
        _columnsPlan.put("currentUnitId", new TableInfo.Column("currentUnitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlan = new TableInfo("plan", _columnsPlan, _foreignKeysPlan, _indicesPlan);
        final TableInfo _existingPlan = TableInfo.read(_db, "plan");
        if (!_infoPlan.equals(_existingPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "plan(com.zenritec.recite.db.learn.plan.Plan).\n"
                  + " Expected:\n" + _infoPlan + "\n"
                  + " Found:\n" + _existingPlan);
        }
        // day_status: 13 columns, keyed by the day text.
        final HashMap<String, TableInfo.Column> _columnsDayStatus = new HashMap<String, TableInfo.Column>(13);
        // The day string is the whole key, so two spellings of the same date would be two rows.
        _columnsDayStatus.put("day", new TableInfo.Column("day", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayStatus.put("learn_complete", new TableInfo.Column("learn_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayStatus.put("learn_book_complete", new TableInfo.Column("learn_book_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayStatus.put("learn_collect_complete", new TableInfo.Column("learn_collect_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayStatus.put("review_complete", new TableInfo.Column("review_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayStatus.put("plan_learnt", new TableInfo.Column("plan_learnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayStatus.put("extra_learnt", new TableInfo.Column("extra_learnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayStatus.put("plan_reviewed", new TableInfo.Column("plan_reviewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayStatus.put("random_reviewed", new TableInfo.Column("random_reviewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayStatus.put("total_learnt_count", new TableInfo.Column("total_learnt_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayStatus.put("total_review_count", new TableInfo.Column("total_review_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayStatus.put("last_review_count_based", new TableInfo.Column("last_review_count_based", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayStatus.put("last_count_based", new TableInfo.Column("last_count_based", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDayStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDayStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDayStatus = new TableInfo("day_status", _columnsDayStatus, _foreignKeysDayStatus, _indicesDayStatus);
        final TableInfo _existingDayStatus = TableInfo.read(_db, "day_status");
        if (!_infoDayStatus.equals(_existingDayStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "day_status(com.zenritec.recite.db.learn.status.DayStatus).\n"
                  + " Expected:\n" + _infoDayStatus + "\n"
                  + " Found:\n" + _existingDayStatus);
        }
        // collect: 12 columns, key (word_list_book_id, version).
        final HashMap<String, TableInfo.Column> _columnsCollect = new HashMap<String, TableInfo.Column>(12);
        // Position 1 for the list id, position 2 for version. One list can keep several versions,
        // and the key tells them apart.
        _columnsCollect.put("word_list_book_id", new TableInfo.Column("word_list_book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("word_list_name", new TableInfo.Column("word_list_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 puts version into the key. A query that reads by list id alone may return one
        // row per stored version.
        _columnsCollect.put("version", new TableInfo.Column("version", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("word_sizes", new TableInfo.Column("word_sizes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("word_list_status", new TableInfo.Column("word_list_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("word_list_type", new TableInfo.Column("word_list_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("word_list_cover", new TableInfo.Column("word_list_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("detail_version", new TableInfo.Column("detail_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("share_info", new TableInfo.Column("share_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollect = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollect = new TableInfo("collect", _columnsCollect, _foreignKeysCollect, _indicesCollect);
        final TableInfo _existingCollect = TableInfo.read(_db, "collect");
        if (!_infoCollect.equals(_existingCollect)) {
          return new RoomOpenHelper.ValidationResult(false, "collect(com.zenritec.recite.db.learn.collect.Collect).\n"
                  + " Expected:\n" + _infoCollect + "\n"
                  + " Found:\n" + _existingCollect);
        }
        // collect_detail: 32 columns, key (word, word_list_book_id).
        final HashMap<String, TableInfo.Column> _columnsCollectDetail = new HashMap<String, TableInfo.Column>(32);
        // words_id is the only nullable column at the front of this table.
        _columnsCollectDetail.put("words_id", new TableInfo.Column("words_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2, after word.
        _columnsCollectDetail.put("word_list_book_id", new TableInfo.Column("word_list_book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Required but not in the key, so a word appears once per list whatever plan_id holds.
        _columnsCollectDetail.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("belong_type", new TableInfo.Column("belong_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("wrong_count", new TableInfo.Column("wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("current_period_wrong_count", new TableInfo.Column("current_period_wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("question_done_state", new TableInfo.Column("question_done_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("learn_state", new TableInfo.Column("learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("spiral_learn_state", new TableInfo.Column("spiral_learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("spiral_review_state", new TableInfo.Column("spiral_review_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("spiral_done_times", new TableInfo.Column("spiral_done_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("learn_label", new TableInfo.Column("learn_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("ab_model", new TableInfo.Column("ab_model", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("spiral_learn_mark", new TableInfo.Column("spiral_learn_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("random_order", new TableInfo.Column("random_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetail.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectDetail = new TableInfo("collect_detail", _columnsCollectDetail, _foreignKeysCollectDetail, _indicesCollectDetail);
        final TableInfo _existingCollectDetail = TableInfo.read(_db, "collect_detail");
        if (!_infoCollectDetail.equals(_existingCollectDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "collect_detail(com.zenritec.recite.db.learn.collect.CollectDetailBean).\n"
                  + " Expected:\n" + _infoCollectDetail + "\n"
                  + " Found:\n" + _existingCollectDetail);
        }
        // collect_detail_version: two columns, and the text id is the key.
        final HashMap<String, TableInfo.Column> _columnsCollectDetailVersion = new HashMap<String, TableInfo.Column>(2);
        _columnsCollectDetailVersion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectDetailVersion.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectDetailVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectDetailVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectDetailVersion = new TableInfo("collect_detail_version", _columnsCollectDetailVersion, _foreignKeysCollectDetailVersion, _indicesCollectDetailVersion);
        final TableInfo _existingCollectDetailVersion = TableInfo.read(_db, "collect_detail_version");
        if (!_infoCollectDetailVersion.equals(_existingCollectDetailVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "collect_detail_version(com.zenritec.recite.db.learn.collect.CollectVersion).\n"
                  + " Expected:\n" + _infoCollectDetailVersion + "\n"
                  + " Found:\n" + _existingCollectDetailVersion);
        }
        // search_history: three columns, keyed by word.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchHistory.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // meaning_cn is nullable, so an entry can be saved before a meaning is known.
        _columnsSearchHistory.put("meaning_cn", new TableInfo.Column("meaning_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.zenritec.recite.db.learn.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // anki_data: 33 columns, keyed by word.
        final HashMap<String, TableInfo.Column> _columnsAnkiData = new HashMap<String, TableInfo.Column>(33);
        // id is required but has position 0, so rows are found by word, not by id.
        _columnsAnkiData.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("anki_create_time", new TableInfo.Column("anki_create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("anki_update_time", new TableInfo.Column("anki_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The easy factors, intervals and proficiency scores are REAL. Entity fields of float or
        // double type keep this affinity, while integer fields would give INTEGER and fail
        // validation.
        _columnsAnkiData.put("easy_factor_know", new TableInfo.Column("easy_factor_know", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("interval_days_know", new TableInfo.Column("interval_days_know", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("review_count_know", new TableInfo.Column("review_count_know", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("proficiency_count_know", new TableInfo.Column("proficiency_count_know", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("proficiency_score_know", new TableInfo.Column("proficiency_score_know", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("next_review_time_know", new TableInfo.Column("next_review_time_know", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("last_review_time_know", new TableInfo.Column("last_review_time_know", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("easy_factor_listen", new TableInfo.Column("easy_factor_listen", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("interval_days_listen", new TableInfo.Column("interval_days_listen", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("review_count_listen", new TableInfo.Column("review_count_listen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("proficiency_count_listen", new TableInfo.Column("proficiency_count_listen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("proficiency_score_listen", new TableInfo.Column("proficiency_score_listen", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("next_review_time_listen", new TableInfo.Column("next_review_time_listen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("last_review_time_listen", new TableInfo.Column("last_review_time_listen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("easy_factor_speak", new TableInfo.Column("easy_factor_speak", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("interval_days_speak", new TableInfo.Column("interval_days_speak", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("review_count_speak", new TableInfo.Column("review_count_speak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("proficiency_count_speak", new TableInfo.Column("proficiency_count_speak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("proficiency_score_speak", new TableInfo.Column("proficiency_score_speak", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("next_review_time_speak", new TableInfo.Column("next_review_time_speak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("last_review_time_speak", new TableInfo.Column("last_review_time_speak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("last_review_wrong_count_know", new TableInfo.Column("last_review_wrong_count_know", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("last_review_wrong_count_listen", new TableInfo.Column("last_review_wrong_count_listen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("last_review_wrong_count_speak", new TableInfo.Column("last_review_wrong_count_speak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("memory_circle_count_know", new TableInfo.Column("memory_circle_count_know", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("learned", new TableInfo.Column("learned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // learned_time and know_time are the only nullable columns, both TEXT.
        _columnsAnkiData.put("learned_time", new TableInfo.Column("learned_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("know", new TableInfo.Column("know", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnkiData.put("know_time", new TableInfo.Column("know_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnkiData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnkiData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnkiData = new TableInfo("anki_data", _columnsAnkiData, _foreignKeysAnkiData, _indicesAnkiData);
        final TableInfo _existingAnkiData = TableInfo.read(_db, "anki_data");
        if (!_infoAnkiData.equals(_existingAnkiData)) {
          return new RoomOpenHelper.ValidationResult(false, "anki_data(com.zenritec.recite.db.learn.AnkiData).\n"
                  + " Expected:\n" + _infoAnkiData + "\n"
                  + " Found:\n" + _existingAnkiData);
        }
        // resource_word: 33 columns, key (word, learn_flow).
        final HashMap<String, TableInfo.Column> _columnsResourceWord = new HashMap<String, TableInfo.Column>(33);
        // Position 2, behind word. learn_flow is declared first among the columns, but the key
        // order comes from the PRIMARY KEY clause.
        _columnsResourceWord.put("learn_flow", new TableInfo.Column("learn_flow", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // d_know is a required REAL and appears only in this table.
        _columnsResourceWord.put("d_know", new TableInfo.Column("d_know", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Required yet outside the key, so one row per word and flow, across plans.
        _columnsResourceWord.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("belong_type", new TableInfo.Column("belong_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("wrong_count", new TableInfo.Column("wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("current_period_wrong_count", new TableInfo.Column("current_period_wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("question_done_state", new TableInfo.Column("question_done_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("learn_state", new TableInfo.Column("learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("spiral_learn_state", new TableInfo.Column("spiral_learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("spiral_review_state", new TableInfo.Column("spiral_review_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("spiral_done_times", new TableInfo.Column("spiral_done_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("learn_label", new TableInfo.Column("learn_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("ab_model", new TableInfo.Column("ab_model", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("spiral_learn_mark", new TableInfo.Column("spiral_learn_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("random_order", new TableInfo.Column("random_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceWord.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourceWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResourceWord = new TableInfo("resource_word", _columnsResourceWord, _foreignKeysResourceWord, _indicesResourceWord);
        final TableInfo _existingResourceWord = TableInfo.read(_db, "resource_word");
        if (!_infoResourceWord.equals(_existingResourceWord)) {
          return new RoomOpenHelper.ValidationResult(false, "resource_word(com.zenritec.recite.db.resource.ResourceWord).\n"
                  + " Expected:\n" + _infoResourceWord + "\n"
                  + " Found:\n" + _existingResourceWord);
        }
        // read_main_page: four columns, keyed by an integer id.
        final HashMap<String, TableInfo.Column> _columnsReadMainPage = new HashMap<String, TableInfo.Column>(4);
        _columnsReadMainPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadMainPage.put("ad_list", new TableInfo.Column("ad_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadMainPage.put("topic_list", new TableInfo.Column("topic_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadMainPage.put("article_list", new TableInfo.Column("article_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadMainPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadMainPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadMainPage = new TableInfo("read_main_page", _columnsReadMainPage, _foreignKeysReadMainPage, _indicesReadMainPage);
        final TableInfo _existingReadMainPage = TableInfo.read(_db, "read_main_page");
        if (!_infoReadMainPage.equals(_existingReadMainPage)) {
          return new RoomOpenHelper.ValidationResult(false, "read_main_page(com.zenritec.recite.db.read.ReadMain).\n"
                  + " Expected:\n" + _infoReadMainPage + "\n"
                  + " Found:\n" + _existingReadMainPage);
        }
        // helper_web_info: three columns, keyed by web_url.
        final HashMap<String, TableInfo.Column> _columnsHelperWebInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsHelperWebInfo.put("web_url", new TableInfo.Column("web_url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelperWebInfo.put("web_name", new TableInfo.Column("web_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelperWebInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHelperWebInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHelperWebInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHelperWebInfo = new TableInfo("helper_web_info", _columnsHelperWebInfo, _foreignKeysHelperWebInfo, _indicesHelperWebInfo);
        final TableInfo _existingHelperWebInfo = TableInfo.read(_db, "helper_web_info");
        if (!_infoHelperWebInfo.equals(_existingHelperWebInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "helper_web_info(com.zenritec.recite.db.helper.HelperWebInfo).\n"
                  + " Expected:\n" + _infoHelperWebInfo + "\n"
                  + " Found:\n" + _existingHelperWebInfo);
        }
        // helper_file_info: eight columns, keyed by file_id.
        final HashMap<String, TableInfo.Column> _columnsHelperFileInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsHelperFileInfo.put("file_id", new TableInfo.Column("file_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelperFileInfo.put("file_code", new TableInfo.Column("file_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelperFileInfo.put("file_status", new TableInfo.Column("file_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three page counters are required integers, so a new row must give each one, even
        // when it is zero.
        _columnsHelperFileInfo.put("last_page", new TableInfo.Column("last_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelperFileInfo.put("parsed_page", new TableInfo.Column("parsed_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelperFileInfo.put("total_page", new TableInfo.Column("total_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelperFileInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelperFileInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHelperFileInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHelperFileInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHelperFileInfo = new TableInfo("helper_file_info", _columnsHelperFileInfo, _foreignKeysHelperFileInfo, _indicesHelperFileInfo);
        final TableInfo _existingHelperFileInfo = TableInfo.read(_db, "helper_file_info");
        if (!_infoHelperFileInfo.equals(_existingHelperFileInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "helper_file_info(com.zenritec.recite.db.helper.HelperFileInfo).\n"
                  + " Expected:\n" + _infoHelperFileInfo + "\n"
                  + " Found:\n" + _existingHelperFileInfo);
        }
        // request_cache: seven columns, and id is its only key column.
        final HashMap<String, TableInfo.Column> _columnsRequestCache = new HashMap<String, TableInfo.Column>(7);
        // id is required with position 1. AUTOINCREMENT in the CREATE statement is not part of
        // this column description.
        _columnsRequestCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestCache.put("api_interface_name", new TableInfo.Column("api_interface_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestCache.put("method_name", new TableInfo.Column("method_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestCache.put("param", new TableInfo.Column("param", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestCache.put("return_class_name", new TableInfo.Column("return_class_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // createTime keeps its camel-case spelling while its neighbours use underscores, and
        // validation compares it exactly.
        _columnsRequestCache.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestCache.put("failed_times", new TableInfo.Column("failed_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestCache = new TableInfo("request_cache", _columnsRequestCache, _foreignKeysRequestCache, _indicesRequestCache);
        final TableInfo _existingRequestCache = TableInfo.read(_db, "request_cache");
        if (!_infoRequestCache.equals(_existingRequestCache)) {
          return new RoomOpenHelper.ValidationResult(false, "request_cache(com.zenritec.recite.db.requestcache.RequestCacheBean).\n"
                  + " Expected:\n" + _infoRequestCache + "\n"
                  + " Found:\n" + _existingRequestCache);
        }
        // reviewed_word: 32 columns. word alone is the key and plan_id has position 0.
        final HashMap<String, TableInfo.Column> _columnsReviewedWord = new HashMap<String, TableInfo.Column>(32);
        _columnsReviewedWord.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("select_state", new TableInfo.Column("select_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("belong_type", new TableInfo.Column("belong_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("wrong_count", new TableInfo.Column("wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("current_period_wrong_count", new TableInfo.Column("current_period_wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("question_done_state", new TableInfo.Column("question_done_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("learn_state", new TableInfo.Column("learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("spiral_learn_state", new TableInfo.Column("spiral_learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("spiral_review_state", new TableInfo.Column("spiral_review_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("spiral_done_times", new TableInfo.Column("spiral_done_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("learn_label", new TableInfo.Column("learn_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("ab_model", new TableInfo.Column("ab_model", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("spiral_learn_mark", new TableInfo.Column("spiral_learn_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("random_order", new TableInfo.Column("random_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewedWord.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviewedWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReviewedWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReviewedWord = new TableInfo("reviewed_word", _columnsReviewedWord, _foreignKeysReviewedWord, _indicesReviewedWord);
        final TableInfo _existingReviewedWord = TableInfo.read(_db, "reviewed_word");
        if (!_infoReviewedWord.equals(_existingReviewedWord)) {
          return new RoomOpenHelper.ValidationResult(false, "reviewed_word(com.zenritec.recite.db.learn.ReviewedWord).\n"
                  + " Expected:\n" + _infoReviewedWord + "\n"
                  + " Found:\n" + _existingReviewedWord);
        }
        // reviewing_word: 34 columns, the widest of the queues keyed by word alone.
        final HashMap<String, TableInfo.Column> _columnsReviewingWord = new HashMap<String, TableInfo.Column>(34);
        // memory is nullable, and on_time below is required.
        _columnsReviewingWord.put("memory", new TableInfo.Column("memory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("on_time", new TableInfo.Column("on_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("select_state", new TableInfo.Column("select_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("belong_type", new TableInfo.Column("belong_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("wrong_count", new TableInfo.Column("wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("current_period_wrong_count", new TableInfo.Column("current_period_wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("question_done_state", new TableInfo.Column("question_done_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("learn_state", new TableInfo.Column("learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("spiral_learn_state", new TableInfo.Column("spiral_learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("spiral_review_state", new TableInfo.Column("spiral_review_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("spiral_done_times", new TableInfo.Column("spiral_done_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("learn_label", new TableInfo.Column("learn_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("ab_model", new TableInfo.Column("ab_model", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("spiral_learn_mark", new TableInfo.Column("spiral_learn_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("random_order", new TableInfo.Column("random_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewingWord.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviewingWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReviewingWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReviewingWord = new TableInfo("reviewing_word", _columnsReviewingWord, _foreignKeysReviewingWord, _indicesReviewingWord);
        final TableInfo _existingReviewingWord = TableInfo.read(_db, "reviewing_word");
        if (!_infoReviewingWord.equals(_existingReviewingWord)) {
          return new RoomOpenHelper.ValidationResult(false, "reviewing_word(com.zenritec.recite.db.learn.ReviewingWord).\n"
                  + " Expected:\n" + _infoReviewingWord + "\n"
                  + " Found:\n" + _existingReviewingWord);
        }
        // record_word: 32 columns, key (word, learn_flow).
        final HashMap<String, TableInfo.Column> _columnsRecordWord = new HashMap<String, TableInfo.Column>(32);
        // Position 2, matching PRIMARY KEY(word, learn_flow).
        _columnsRecordWord.put("learn_flow", new TableInfo.Column("learn_flow", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("belong_type", new TableInfo.Column("belong_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("wrong_count", new TableInfo.Column("wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("current_period_wrong_count", new TableInfo.Column("current_period_wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("question_done_state", new TableInfo.Column("question_done_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("learn_state", new TableInfo.Column("learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("spiral_learn_state", new TableInfo.Column("spiral_learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("spiral_review_state", new TableInfo.Column("spiral_review_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("spiral_done_times", new TableInfo.Column("spiral_done_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("learn_label", new TableInfo.Column("learn_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("ab_model", new TableInfo.Column("ab_model", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("spiral_learn_mark", new TableInfo.Column("spiral_learn_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("random_order", new TableInfo.Column("random_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordWord.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordWord = new TableInfo("record_word", _columnsRecordWord, _foreignKeysRecordWord, _indicesRecordWord);
        final TableInfo _existingRecordWord = TableInfo.read(_db, "record_word");
        if (!_infoRecordWord.equals(_existingRecordWord)) {
          return new RoomOpenHelper.ValidationResult(false, "record_word(com.zenritec.recite.db.resource.RecordWord).\n"
                  + " Expected:\n" + _infoRecordWord + "\n"
                  + " Found:\n" + _existingRecordWord);
        }
        // brush_word_plan_detail: 16 columns, key (word, source_id), and one index.
        final HashMap<String, TableInfo.Column> _columnsBrushWordPlanDetail = new HashMap<String, TableInfo.Column>(16);
        // Position 2, after word. This is why the source_id index below is needed.
        _columnsBrushWordPlanDetail.put("source_id", new TableInfo.Column("source_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("brush_done", new TableInfo.Column("brush_done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordPlanDetail.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrushWordPlanDetail = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the one index this table is expected to have.
        final HashSet<TableInfo.Index> _indicesBrushWordPlanDetail = new HashSet<TableInfo.Index>(1);
        // The expected index: its exact name, non-unique, on source_id alone, ascending. A
        // migration must create it with the same name and column, or the index sets differ.
        _indicesBrushWordPlanDetail.add(new TableInfo.Index("index_brush_word_plan_detail_source_id", false, Arrays.asList("source_id"), Arrays.asList("ASC")));
        final TableInfo _infoBrushWordPlanDetail = new TableInfo("brush_word_plan_detail", _columnsBrushWordPlanDetail, _foreignKeysBrushWordPlanDetail, _indicesBrushWordPlanDetail);
        final TableInfo _existingBrushWordPlanDetail = TableInfo.read(_db, "brush_word_plan_detail");
        if (!_infoBrushWordPlanDetail.equals(_existingBrushWordPlanDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "brush_word_plan_detail(com.zenritec.recite.db.learn.brushword.BrushWordPlanDetail).\n"
                  + " Expected:\n" + _infoBrushWordPlanDetail + "\n"
                  + " Found:\n" + _existingBrushWordPlanDetail);
        }
        // gym_source_word: 37 columns, with a four-part key.
        final HashMap<String, TableInfo.Column> _columnsGymSourceWord = new HashMap<String, TableInfo.Column>(37);
        _columnsGymSourceWord.put("gym_ex_type", new TableInfo.Column("gym_ex_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("gym_expect", new TableInfo.Column("gym_expect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("unit", new TableInfo.Column("unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 4, the last key column.
        _columnsGymSourceWord.put("resource_id", new TableInfo.Column("resource_id", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2. Worked through the key (word, learnFlow, belong_type, resource_id): word 1,
        // learnFlow 2, belong_type 3, resource_id 4.
        _columnsGymSourceWord.put("learnFlow", new TableInfo.Column("learnFlow", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("practiceOrder", new TableInfo.Column("practiceOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 3. belong_type is required in every word table, but is part of the key only
        // here.
        _columnsGymSourceWord.put("belong_type", new TableInfo.Column("belong_type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("wrong_count", new TableInfo.Column("wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("current_period_wrong_count", new TableInfo.Column("current_period_wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("question_done_state", new TableInfo.Column("question_done_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("learn_state", new TableInfo.Column("learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("spiral_learn_state", new TableInfo.Column("spiral_learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("spiral_review_state", new TableInfo.Column("spiral_review_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("spiral_done_times", new TableInfo.Column("spiral_done_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("learn_label", new TableInfo.Column("learn_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("ab_model", new TableInfo.Column("ab_model", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("spiral_learn_mark", new TableInfo.Column("spiral_learn_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("random_order", new TableInfo.Column("random_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymSourceWord.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGymSourceWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGymSourceWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGymSourceWord = new TableInfo("gym_source_word", _columnsGymSourceWord, _foreignKeysGymSourceWord, _indicesGymSourceWord);
        final TableInfo _existingGymSourceWord = TableInfo.read(_db, "gym_source_word");
        if (!_infoGymSourceWord.equals(_existingGymSourceWord)) {
          return new RoomOpenHelper.ValidationResult(false, "gym_source_word(com.zenritec.recite.db.resource.GymResourceWord).\n"
                  + " Expected:\n" + _infoGymSourceWord + "\n"
                  + " Found:\n" + _existingGymSourceWord);
        }
        // gym_practice_resource: 28 columns, key (resourceId, belongType, learnFlow).
        final HashMap<String, TableInfo.Column> _columnsGymPracticeResource = new HashMap<String, TableInfo.Column>(28);
        _columnsGymPracticeResource.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 even though belongType is declared before resourceId, because positions
        // follow the PRIMARY KEY clause.
        _columnsGymPracticeResource.put("belongType", new TableInfo.Column("belongType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1, the leading key column.
        _columnsGymPracticeResource.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 3, the last key column.
        _columnsGymPracticeResource.put("learnFlow", new TableInfo.Column("learnFlow", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("reviewingType", new TableInfo.Column("reviewingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("rygType", new TableInfo.Column("rygType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("familiarType", new TableInfo.Column("familiarType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("timeScope", new TableInfo.Column("timeScope", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("wrongCountScope", new TableInfo.Column("wrongCountScope", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("prepareType", new TableInfo.Column("prepareType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("unit_scope", new TableInfo.Column("unit_scope", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("recommendation", new TableInfo.Column("recommendation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("wordCount", new TableInfo.Column("wordCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("sourceWordCount", new TableInfo.Column("sourceWordCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // desc and order are stored under their bare names. Only SQL text needs backticks around
        // these keywords.
        _columnsGymPracticeResource.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("charged", new TableInfo.Column("charged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("listenIndex", new TableInfo.Column("listenIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("currentSpeakWord", new TableInfo.Column("currentSpeakWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("currentSpeakSentenceWord", new TableInfo.Column("currentSpeakSentenceWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("currentSpeakSentenceType", new TableInfo.Column("currentSpeakSentenceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymPracticeResource.put("currentSpeakType", new TableInfo.Column("currentSpeakType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGymPracticeResource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGymPracticeResource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGymPracticeResource = new TableInfo("gym_practice_resource", _columnsGymPracticeResource, _foreignKeysGymPracticeResource, _indicesGymPracticeResource);
        final TableInfo _existingGymPracticeResource = TableInfo.read(_db, "gym_practice_resource");
        if (!_infoGymPracticeResource.equals(_existingGymPracticeResource)) {
          return new RoomOpenHelper.ValidationResult(false, "gym_practice_resource(com.zenritec.recite.db.cedict.GymPracticeResource).\n"
                  + " Expected:\n" + _infoGymPracticeResource + "\n"
                  + " Found:\n" + _existingGymPracticeResource);
        }
        // data_info: eight required integers, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsDataInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsDataInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataInfo.put("planVersion", new TableInfo.Column("planVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataInfo.put("masterVersion", new TableInfo.Column("masterVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataInfo.put("reviewVersion", new TableInfo.Column("reviewVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataInfo.put("ankiVersion", new TableInfo.Column("ankiVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataInfo.put("todayLearnVersion", new TableInfo.Column("todayLearnVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataInfo.put("todayReviewVersion", new TableInfo.Column("todayReviewVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataInfo.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataInfo = new TableInfo("data_info", _columnsDataInfo, _foreignKeysDataInfo, _indicesDataInfo);
        final TableInfo _existingDataInfo = TableInfo.read(_db, "data_info");
        if (!_infoDataInfo.equals(_existingDataInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "data_info(com.zenritec.recite.db.learn.status.DataInfo).\n"
                  + " Expected:\n" + _infoDataInfo + "\n"
                  + " Found:\n" + _existingDataInfo);
        }
        // extra_review_word: one column, which is also the key.
        final HashMap<String, TableInfo.Column> _columnsExtraReviewWord = new HashMap<String, TableInfo.Column>(1);
        _columnsExtraReviewWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtraReviewWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtraReviewWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExtraReviewWord = new TableInfo("extra_review_word", _columnsExtraReviewWord, _foreignKeysExtraReviewWord, _indicesExtraReviewWord);
        final TableInfo _existingExtraReviewWord = TableInfo.read(_db, "extra_review_word");
        if (!_infoExtraReviewWord.equals(_existingExtraReviewWord)) {
          return new RoomOpenHelper.ValidationResult(false, "extra_review_word(com.zenritec.recite.db.learn.ExtraReviewWord).\n"
                  + " Expected:\n" + _infoExtraReviewWord + "\n"
                  + " Found:\n" + _existingExtraReviewWord);
        }
        // plan_version: keyed by planId.
        final HashMap<String, TableInfo.Column> _columnsPlanVersion = new HashMap<String, TableInfo.Column>(2);
        _columnsPlanVersion.put("planId", new TableInfo.Column("planId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanVersion.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanVersion = new TableInfo("plan_version", _columnsPlanVersion, _foreignKeysPlanVersion, _indicesPlanVersion);
        final TableInfo _existingPlanVersion = TableInfo.read(_db, "plan_version");
        if (!_infoPlanVersion.equals(_existingPlanVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "plan_version(com.zenritec.recite.db.learn.PlanVersion).\n"
                  + " Expected:\n" + _infoPlanVersion + "\n"
                  + " Found:\n" + _existingPlanVersion);
        }
        // word_options: keyed by wordNeedOptions, with nullable options.
        final HashMap<String, TableInfo.Column> _columnsWordOptions = new HashMap<String, TableInfo.Column>(2);
        _columnsWordOptions.put("wordNeedOptions", new TableInfo.Column("wordNeedOptions", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordOptions.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordOptions = new TableInfo("word_options", _columnsWordOptions, _foreignKeysWordOptions, _indicesWordOptions);
        final TableInfo _existingWordOptions = TableInfo.read(_db, "word_options");
        if (!_infoWordOptions.equals(_existingWordOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "word_options(com.zenritec.recite.db.learn.option.OptionEntity).\n"
                  + " Expected:\n" + _infoWordOptions + "\n"
                  + " Found:\n" + _existingWordOptions);
        }
        // learnt_word: 31 columns, same key order as learning_word, (word, plan_id).
        final HashMap<String, TableInfo.Column> _columnsLearntWord = new HashMap<String, TableInfo.Column>(31);
        _columnsLearntWord.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("collect_time", new TableInfo.Column("collect_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("belong_type", new TableInfo.Column("belong_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("wrong_count", new TableInfo.Column("wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("current_period_wrong_count", new TableInfo.Column("current_period_wrong_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("question_done_state", new TableInfo.Column("question_done_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("learn_state", new TableInfo.Column("learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("spiral_learn_state", new TableInfo.Column("spiral_learn_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("spiral_review_state", new TableInfo.Column("spiral_review_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("spiral_done_times", new TableInfo.Column("spiral_done_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("learn_label", new TableInfo.Column("learn_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("ab_model", new TableInfo.Column("ab_model", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("spiral_learn_mark", new TableInfo.Column("spiral_learn_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("random_order", new TableInfo.Column("random_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("origin_id", new TableInfo.Column("origin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("origin_type", new TableInfo.Column("origin_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearntWord.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLearntWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLearntWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLearntWord = new TableInfo("learnt_word", _columnsLearntWord, _foreignKeysLearntWord, _indicesLearntWord);
        final TableInfo _existingLearntWord = TableInfo.read(_db, "learnt_word");
        if (!_infoLearntWord.equals(_existingLearntWord)) {
          return new RoomOpenHelper.ValidationResult(false, "learnt_word(com.zenritec.recite.db.learn.LearntWord).\n"
                  + " Expected:\n" + _infoLearntWord + "\n"
                  + " Found:\n" + _existingLearntWord);
        }
        // brush_word_single_stat: five required columns, key (source_id, type).
        final HashMap<String, TableInfo.Column> _columnsBrushWordSingleStat = new HashMap<String, TableInfo.Column>(5);
        _columnsBrushWordSingleStat.put("source_id", new TableInfo.Column("source_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2, so each source keeps one row per type.
        _columnsBrushWordSingleStat.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordSingleStat.put("word_count", new TableInfo.Column("word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordSingleStat.put("consumed_time", new TableInfo.Column("consumed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushWordSingleStat.put("word_remain_count", new TableInfo.Column("word_remain_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrushWordSingleStat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrushWordSingleStat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrushWordSingleStat = new TableInfo("brush_word_single_stat", _columnsBrushWordSingleStat, _foreignKeysBrushWordSingleStat, _indicesBrushWordSingleStat);
        final TableInfo _existingBrushWordSingleStat = TableInfo.read(_db, "brush_word_single_stat");
        if (!_infoBrushWordSingleStat.equals(_existingBrushWordSingleStat)) {
          return new RoomOpenHelper.ValidationResult(false, "brush_word_single_stat(com.zenritec.recite.db.learn.brushword.BrushWordSingleStat).\n"
                  + " Expected:\n" + _infoBrushWordSingleStat + "\n"
                  + " Found:\n" + _existingBrushWordSingleStat);
        }
        // Reached only when every table matched, so RoomOpenHelper goes on to open the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0f9f7d6e7f7fea3cc68eff02ef868036", "a2269e0062dbbcac07a8e6716acfe83f");
    // Uses the context and file name from the configuration. The callback is the RoomOpenHelper
    // built above, so the framework helper passes create, upgrade and open events into the
    // delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the SQLite implementation can be swapped without
    // touching this class. The helper it returns is stored by the base class for later calls such
    // as getOpenHelper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes Room records, so observable queries over them can be told to
  // re-run. A table left out of this list would still be written, but observers of it would never
  // be told about the change.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because there are no FTS tables whose shadow tables would have to map back to a parent
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views that would have to map to their underlying tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the created tables exactly. The list follows the same order as
    // createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "life_word","result_word","plan_word","learning_word","review_word","plan","day_status","collect","collect_detail","collect_detail_version","search_history","anki_data","resource_word","read_main_page","helper_web_info","helper_file_info","request_cache","reviewed_word","reviewing_word","record_word","brush_word_plan_detail","gym_source_word","gym_practice_resource","data_info","extra_review_word","plan_version","word_options","learnt_word","brush_word_single_stat");
  }

  // Deletes every row from every entity table in one transaction, then compacts the file. The
  // tables themselves and the schema stay in place, so DAOs keep working against empty tables.
  // Because no table declares a foreign key, the delete order has no effect on the result.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries. The
    // full wipe plus VACUUM is slow work.
    super.assertNotMainThread();
    // Opens the writable connection, which runs any pending create or migration first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base class, not the connection directly, so Room's own transaction
      // bookkeeping and invalidation tracking apply. If the caller is already inside a
      // transaction, this one nests in it.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `life_word`");
      _db.execSQL("DELETE FROM `result_word`");
      _db.execSQL("DELETE FROM `plan_word`");
      _db.execSQL("DELETE FROM `learning_word`");
      _db.execSQL("DELETE FROM `review_word`");
      _db.execSQL("DELETE FROM `plan`");
      _db.execSQL("DELETE FROM `day_status`");
      _db.execSQL("DELETE FROM `collect`");
      _db.execSQL("DELETE FROM `collect_detail`");
      _db.execSQL("DELETE FROM `collect_detail_version`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `anki_data`");
      _db.execSQL("DELETE FROM `resource_word`");
      _db.execSQL("DELETE FROM `read_main_page`");
      _db.execSQL("DELETE FROM `helper_web_info`");
      _db.execSQL("DELETE FROM `helper_file_info`");
      _db.execSQL("DELETE FROM `request_cache`");
      _db.execSQL("DELETE FROM `reviewed_word`");
      _db.execSQL("DELETE FROM `reviewing_word`");
      _db.execSQL("DELETE FROM `record_word`");
      _db.execSQL("DELETE FROM `brush_word_plan_detail`");
      _db.execSQL("DELETE FROM `gym_source_word`");
      _db.execSQL("DELETE FROM `gym_practice_resource`");
      _db.execSQL("DELETE FROM `data_info`");
      _db.execSQL("DELETE FROM `extra_review_word`");
      _db.execSQL("DELETE FROM `plan_version`");
      _db.execSQL("DELETE FROM `word_options`");
      _db.execSQL("DELETE FROM `learnt_word`");
      _db.execSQL("DELETE FROM `brush_word_single_stat`");
      // Marks the deletes for commit. If any DELETE throws before this point, endTransaction rolls
      // back every table, and no table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is closed on the failure path too.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file. The query's cursor
      // is closed at once because only its side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. The check skips it when an outer transaction
      // is still open, as happens when this call nested inside a caller's transaction.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes goes back to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converters each DAO needs. Each DAO maps to an empty list, so no
  // converter class must be supplied to the builder. A DAO added later must be added here as well.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StudyPlanDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlanWordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReviewWordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LifeWordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DayStatusDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PracticeResourceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ResultWordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CollectDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CollectDetailDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CollectDetailDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AnkiDataDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ResourceWordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WebInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FileInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReadMainPageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RequestCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReviewedWordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReviewingWordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecordWordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GymSourceWordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BrushPlanDetailDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WordOptionsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ExtraReviewWordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DataInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlanVersionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LearntWordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BrushSingleStatDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration spec class must be given to the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist. Upgrades rely on migrations added on the builder or on
  // destructive fallback, and the supplied spec map is not used.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  // Returns this database's single StudyPlanDao, creating it on first call. The unlocked check
  // serves the common case cheaply. Inside the lock the field is checked again, because another
  // thread may have created the DAO while this one waited. Without that second check two instances
  // could be built and one caller would keep a stale copy. The lock is the database object itself,
  // shared by every accessor below.
  @Override
  public StudyPlanDao studyPlanDao() {
    if (_studyPlanDao != null) {
      return _studyPlanDao;
    } else {
      // Locking on this makes first-time creation of any DAO wait for first-time creation of any
      // other, and for any outside code that locks on the database.
      synchronized(this) {
        if(_studyPlanDao == null) {
          // The DAO receives this database instance.
          _studyPlanDao = new StudyPlanDao_Impl(this);
        }
        // Returning the field inside the lock gives every thread the instance stored under the
        // lock.
        return _studyPlanDao;
      }
    }
  }

  // Lazily creates the one PlanWordDaoImpl, with the same double-checked locking as the other
  // accessors.
  @Override
  public PlanWordDao planWordDao() {
    if (_planWordDao != null) {
      return _planWordDao;
    } else {
      synchronized(this) {
        if(_planWordDao == null) {
          _planWordDao = new PlanWordDaoImpl(this);
        }
        return _planWordDao;
      }
    }
  }

  // The accessor named learningWordDao returns the WordDao type, backed by a LearningWordDaoImpl
  // kept in _wordDao.
  @Override
  public WordDao learningWordDao() {
    if (_wordDao != null) {
      return _wordDao;
    } else {
      synchronized(this) {
        if(_wordDao == null) {
          _wordDao = new LearningWordDaoImpl(this);
        }
        return _wordDao;
      }
    }
  }

  // Builds the ReviewWordDaoImpl on first use and then returns the cached instance.
  @Override
  public ReviewWordDao reviewWordDao() {
    if (_reviewWordDao != null) {
      return _reviewWordDao;
    } else {
      synchronized(this) {
        if(_reviewWordDao == null) {
          _reviewWordDao = new ReviewWordDaoImpl(this);
        }
        return _reviewWordDao;
      }
    }
  }

  // Returns the single SearchHistoryDaoImpl, built under the shared lock on first call.
  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  // Gives out one LifeWordDaoImpl per database instance.
  @Override
  public LifeWordDao lifeWordDao() {
    if (_lifeWordDao != null) {
      return _lifeWordDao;
    } else {
      synchronized(this) {
        if(_lifeWordDao == null) {
          _lifeWordDao = new LifeWordDaoImpl(this);
        }
        return _lifeWordDao;
      }
    }
  }

  // Lazily builds the DayStatusDaoImpl. Later calls skip the lock once the field is set.
  @Override
  public DayStatusDao dayStatusDao() {
    if (_dayStatusDao != null) {
      return _dayStatusDao;
    } else {
      synchronized(this) {
        if(_dayStatusDao == null) {
          _dayStatusDao = new DayStatusDaoImpl(this);
        }
        return _dayStatusDao;
      }
    }
  }

  // The declared type is PracticeResourceDao, but the instance is a GymPracticeResourceDaoImpl.
  @Override
  public PracticeResourceDao practiceResourceDao() {
    if (_practiceResourceDao != null) {
      return _practiceResourceDao;
    } else {
      synchronized(this) {
        if(_practiceResourceDao == null) {
          _practiceResourceDao = new GymPracticeResourceDaoImpl(this);
        }
        return _practiceResourceDao;
      }
    }
  }

  // One ResultWordDaoImpl per database, created on first call.
  @Override
  public ResultWordDao resultWordDao() {
    if (_resultWordDao != null) {
      return _resultWordDao;
    } else {
      synchronized(this) {
        if(_resultWordDao == null) {
          _resultWordDao = new ResultWordDaoImpl(this);
        }
        return _resultWordDao;
      }
    }
  }

  // Returns the cached CollectDaoImpl, built under the lock the first time.
  @Override
  public CollectDao collectDao() {
    if (_collectDao != null) {
      return _collectDao;
    } else {
      synchronized(this) {
        if(_collectDao == null) {
          _collectDao = new CollectDaoImpl(this);
        }
        return _collectDao;
      }
    }
  }

  // Builds the CollectDetailDaoImpl once. collectDetailDao2 keeps a separate instance of its own.
  @Override
  public CollectDetailDao collectDetailDao() {
    if (_collectDetailDao != null) {
      return _collectDetailDao;
    } else {
      synchronized(this) {
        if(_collectDetailDao == null) {
          _collectDetailDao = new CollectDetailDaoImpl(this);
        }
        return _collectDetailDao;
      }
    }
  }

  // Backed by CollectDetailDaoImpl2 in its own field, so it never shares an instance with
  // collectDetailDao.
  @Override
  public CollectDetailDao2 collectDetailDao2() {
    if (_collectDetailDao2 != null) {
      return _collectDetailDao2;
    } else {
      synchronized(this) {
        if(_collectDetailDao2 == null) {
          _collectDetailDao2 = new CollectDetailDaoImpl2(this);
        }
        return _collectDetailDao2;
      }
    }
  }

  // Lazily creates the one AnkiDataDaoImpl.
  @Override
  public AnkiDataDao ankiDataDao() {
    if (_ankiDataDao != null) {
      return _ankiDataDao;
    } else {
      synchronized(this) {
        if(_ankiDataDao == null) {
          _ankiDataDao = new AnkiDataDaoImpl(this);
        }
        return _ankiDataDao;
      }
    }
  }

  // Returns the single ResourceWordDaoImpl, built the first time it is asked for.
  @Override
  public ResourceWordDao resourceWordDao() {
    if (_resourceWordDao != null) {
      return _resourceWordDao;
    } else {
      synchronized(this) {
        if(_resourceWordDao == null) {
          _resourceWordDao = new ResourceWordDaoImpl(this);
        }
        return _resourceWordDao;
      }
    }
  }

  // One WebInfoDaoImpl per database instance.
  @Override
  public WebInfoDao webInfoDao() {
    if (_webInfoDao != null) {
      return _webInfoDao;
    } else {
      synchronized(this) {
        if(_webInfoDao == null) {
          _webInfoDao = new WebInfoDaoImpl(this);
        }
        return _webInfoDao;
      }
    }
  }

  // Creates a FileInfoDao_Impl on first call. Its class name uses the _Impl suffix, unlike most
  // classes here.
  @Override
  public FileInfoDao fileInfoDao() {
    if (_fileInfoDao != null) {
      return _fileInfoDao;
    } else {
      synchronized(this) {
        if(_fileInfoDao == null) {
          _fileInfoDao = new FileInfoDao_Impl(this);
        }
        return _fileInfoDao;
      }
    }
  }

  // Lazily builds the ReadMainPageDaoImpl.
  @Override
  public ReadMainPageDao readMainPageDao() {
    if (_readMainPageDao != null) {
      return _readMainPageDao;
    } else {
      synchronized(this) {
        if(_readMainPageDao == null) {
          _readMainPageDao = new ReadMainPageDaoImpl(this);
        }
        return _readMainPageDao;
      }
    }
  }

  // Returns the single RequestCacheDaoImpl.
  @Override
  public RequestCacheDao requestCacheDao() {
    if (_requestCacheDao != null) {
      return _requestCacheDao;
    } else {
      synchronized(this) {
        if(_requestCacheDao == null) {
          _requestCacheDao = new RequestCacheDaoImpl(this);
        }
        return _requestCacheDao;
      }
    }
  }

  // Backed by a ReviewedWordDao2 instance, stored in the field typed ReviewedWordDao.
  @Override
  public ReviewedWordDao reviewedWordDao() {
    if (_reviewedWordDao != null) {
      return _reviewedWordDao;
    } else {
      synchronized(this) {
        if(_reviewedWordDao == null) {
          _reviewedWordDao = new ReviewedWordDao2(this);
        }
        return _reviewedWordDao;
      }
    }
  }

  // Builds the ReviewingWordDaoImpl once and reuses it.
  @Override
  public ReviewingWordDao reviewingWordDao() {
    if (_reviewingWordDao != null) {
      return _reviewingWordDao;
    } else {
      synchronized(this) {
        if(_reviewingWordDao == null) {
          _reviewingWordDao = new ReviewingWordDaoImpl(this);
        }
        return _reviewingWordDao;
      }
    }
  }

  // One RecordWordDaoImpl per database, created on first call.
  @Override
  public RecordWordDao recordWordDao() {
    if (_recordWordDao != null) {
      return _recordWordDao;
    } else {
      synchronized(this) {
        if(_recordWordDao == null) {
          _recordWordDao = new RecordWordDaoImpl(this);
        }
        return _recordWordDao;
      }
    }
  }

  // Backed by a SourceWordDaoImpl, returned as GymSourceWordDao.
  @Override
  public GymSourceWordDao gymSourceWordDao() {
    if (_gymSourceWordDao != null) {
      return _gymSourceWordDao;
    } else {
      synchronized(this) {
        if(_gymSourceWordDao == null) {
          _gymSourceWordDao = new SourceWordDaoImpl(this);
        }
        return _gymSourceWordDao;
      }
    }
  }

  // Backed by a BrushWordDetailDaoImpl, returned as BrushPlanDetailDao.
  @Override
  public BrushPlanDetailDao brushPlanDetailDao() {
    if (_brushPlanDetailDao != null) {
      return _brushPlanDetailDao;
    } else {
      synchronized(this) {
        if(_brushPlanDetailDao == null) {
          _brushPlanDetailDao = new BrushWordDetailDaoImpl(this);
        }
        return _brushPlanDetailDao;
      }
    }
  }

  // Despite the name, this returns the WordOptionsDao. The WordDao type comes from
  // learningWordDao().
  @Override
  public WordOptionsDao wordDao() {
    if (_wordOptionsDao != null) {
      return _wordOptionsDao;
    } else {
      synchronized(this) {
        if(_wordOptionsDao == null) {
          _wordOptionsDao = new WordOptionsDaoImpl(this);
        }
        return _wordOptionsDao;
      }
    }
  }

  // Lazily builds the ExtraReviewWordDaoImpl.
  @Override
  public ExtraReviewWordDao extraReviewWordDao() {
    if (_extraReviewWordDao != null) {
      return _extraReviewWordDao;
    } else {
      synchronized(this) {
        if(_extraReviewWordDao == null) {
          _extraReviewWordDao = new ExtraReviewWordDaoImpl(this);
        }
        return _extraReviewWordDao;
      }
    }
  }

  // Returns the single DataInfoDaoImpl.
  @Override
  public DataInfoDao dataInfoDao() {
    if (_dataInfoDao != null) {
      return _dataInfoDao;
    } else {
      synchronized(this) {
        if(_dataInfoDao == null) {
          _dataInfoDao = new DataInfoDaoImpl(this);
        }
        return _dataInfoDao;
      }
    }
  }

  // One PlanVersionDaoImpl per database instance.
  @Override
  public PlanVersionDao planVersionDao() {
    if (_planVersionDao != null) {
      return _planVersionDao;
    } else {
      synchronized(this) {
        if(_planVersionDao == null) {
          _planVersionDao = new PlanVersionDaoImpl(this);
        }
        return _planVersionDao;
      }
    }
  }

  // Lazily builds the LearntWordDaoImpl.
  @Override
  public LearntWordDao learntWordDao() {
    if (_learntWordDao != null) {
      return _learntWordDao;
    } else {
      synchronized(this) {
        if(_learntWordDao == null) {
          _learntWordDao = new LearntWordDaoImpl(this);
        }
        return _learntWordDao;
      }
    }
  }

  // Returns the single BrushSingleStatDaoImpl, the last DAO this database gives out.
  @Override
  public BrushSingleStatDao brushSingleStatDao() {
    if (_brushSingleStatDao != null) {
      return _brushSingleStatDao;
    } else {
      synchronized(this) {
        if(_brushSingleStatDao == null) {
          _brushSingleStatDao = new BrushSingleStatDaoImpl(this);
        }
        return _brushSingleStatDao;
      }
    }
  }
}
