/*
 * Holds the Room database for word learning, review, collection, plans, day status and request and
 * file caches, with one database file per signed-in user. getInstance keys a shared map by the
 * session uuid and builds a database through WordDatabaseFactory the first time that uuid is seen.
 * destroyInstance closes the entry and removes it. The factory names the file from the same
 * session uuid and supplies one migration per schema step from 8 up to the declared version 31, so
 * a file at version 8 or later is upgraded one step at a time.
 */
package com.zenritec.recite.db.learn;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenritec.recite.db.base.BaseDatabase;
import com.zenritec.recite.utils.UserSession;

import io.reactivex.annotations.Nullable;

import java.util.concurrent.ConcurrentHashMap;

import app.wordbook.PracticeResource;
import app.wordbook.PracticeResourceDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.db.cache.WebInfo;

import app.review.LearntWord;
import app.review.LearntWordDao;
import app.review.ResultWord;
import app.review.ResultWordDao;
import app.review.LifeWord;
import app.review.LifeWordDao;
import app.review.SearchHistory;
import app.review.SearchHistoryDao;
import app.review.LearningWord;
import app.review.WordDao;
import app.review.ReviewWord;
import app.review.ReviewWordDao;
import app.review.ReviewedWord;
import app.review.ReviewedWordDao;
import app.review.ReviewingWord;
import app.review.ReviewingWordDao;
import app.review.PlanWord;
import app.review.PlanWordDao;
import app.review.PlanVersion;
import app.review.PlanVersionDao;
import app.review.AnkiData;
import app.review.AnkiDataDao;
import app.review.ExtraReviewWord;
import app.review.ExtraReviewWordDao;

import app.brush.plan.BrushPlanDetail;
import app.brush.plan.BrushPlanDetailDao;
import app.brush.plan.BrushSingleStat;
import app.brush.plan.BrushSingleStatDao;

import app.collect.CollectBook;
import app.collect.CollectDao;
import app.collect.CollectDetail;
import app.collect.CollectDetailDao;
import app.collect.CollectDetailDao2;
import app.collect.CollectDetailVersion;

import app.daystatus.DataInfo2;
import app.daystatus.DataInfoDao;
import app.daystatus.DayStatus;
import app.daystatus.DayStatusDao;

import app.readmain.ReadMainPage;
import app.readmain.ReadMainPageDao;

import app.db.cache.FileInfo;
import app.db.cache.FileInfoDao;
import app.db.cache.WebInfoDao;

import app.db.word.GymSourceWord;
import app.db.word.GymSourceWordDao;
import app.db.word.RecordWord;
import app.db.word.RecordWordDao;
import app.db.word.ResourceWord;
import app.db.word.ResourceWordDao;

import app.db.wordoptions.WordOptions;
import app.db.wordoptions.WordOptionsDao;

import app.plan.StudyPlan;
import app.plan.StudyPlanDao;

import app.db.convert.RoomTypeConverters;

import requestcache.RequestCache;
import requestcache.RequestCacheDao;

/**
 * 单词学习相关数据库
 */
@TypeConverters({RoomTypeConverters.class})
@Database(entities = {LifeWord.class,
        ResultWord.class,
        PlanWord.class,
        LearningWord.class,
        ReviewWord.class,
        StudyPlan.class,
        DayStatus.class,
        CollectBook.class,
        CollectDetail.class,
        CollectDetailVersion.class,
        SearchHistory.class,
        AnkiData.class,
        ResourceWord.class,
        ReadMainPage.class, WebInfo.class, FileInfo.class, RequestCache.class,
        ReviewedWord.class, ReviewingWord.class, RecordWord.class, BrushPlanDetail.class, GymSourceWord.class, PracticeResource.class, DataInfo2.class, ExtraReviewWord.class, PlanVersion.class, WordOptions.class, LearntWord.class, BrushSingleStat.class}, version = 31)
public abstract class AbstractWordDatabase extends BaseDatabase {


    // The placeholder is filled with the user's uuid, so a uuid of "abc" gives the file
    // "word_abc.db" and each user gets a separate file.
    public static final String DB_NAME_FORMAT = "word_%s.db";

    // Maps each user uuid to its open database. A ConcurrentHashMap lets the unlocked read in
    // getInstance run while another thread puts or removes an entry.
    public static Map<String, AbstractWordDatabase> databases = new ConcurrentHashMap<>();

    // Returns null when no user uuid is in the session; otherwise it returns the cached database
    // for that uuid, creating it once.
    @Nullable
    public static AbstractWordDatabase getInstance(Context context) {
        String uuid = UserSession.getInstance().getUuid();
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        // This is the fast path and takes no lock. Most calls after the first find the cached
        // instance here.
        AbstractWordDatabase db = databases.get(uuid);
        if (db == null) {
            // The second map read runs under the class lock, so two threads that miss for the same
            // uuid build only one database. The thread that arrives second finds the entry the
            // first one put.
            synchronized (AbstractWordDatabase.class) {
                if (TextUtils.isEmpty(uuid)) {
                    return null;
                }
                db = databases.get(uuid);
                if (db == null) {
                    // Passing the application context means the cached database does not keep a
                    // reference to a shorter-lived context. The file name is read from the session
                    // again inside the factory, so the cache key and the file match only while the
                    // session uuid stays the same during this call.
                    db = createDatabase(context.getApplicationContext());
                    databases.put(uuid, db);
                }
            }
        }
        return db;
    }

    public static void reset() {

    }

    // Closes the current user's database and drops it from the cache, so the next getInstance
    // opens a new one.
    public static void destroyInstance() {
        String uuid = UserSession.getInstance().getUuid();
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        // The entry is removed before it is closed, so later getInstance calls for this uuid build
        // a new instance instead of receiving the closed one. When no entry exists, nothing is
        // closed.
        AbstractWordDatabase db = databases.remove(uuid);
        if (db != null) {
            db.close();
        }
    }

    // Each call builds a new database and neither reads nor fills the databases map. The file name
    // comes from the current session uuid through getDatabaseName, and the cast is needed because
    // the factory returns BaseDatabase.
    public static AbstractWordDatabase createDatabase(Context context) {
        return (AbstractWordDatabase) new WordDatabaseFactory<>().create(context, AbstractWordDatabase.class);
    }


    /**
     * 词库 格式化方法
     */
    public static String databaseFileName(String uuid) {
        // Uses the same format as the factory's getDatabaseName, but for any given uuid instead of
        // the session's.
        return String.format(DB_NAME_FORMAT, uuid);
    }

    // Room generates the bodies of these abstract DAO accessors. Each DAO works on tables in this
    // user's file.
    public abstract LearntWordDao learntWordDao();

    public abstract LifeWordDao lifeWordDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract ResultWordDao resultWordDao();

    public abstract ReviewedWordDao reviewedWordDao();

    public abstract ReviewWordDao reviewWordDao();

    public abstract PlanWordDao planWordDao();

    // The names do not line up with the types: learningWordDao returns WordDao, and wordDao below
    // returns WordOptionsDao.
    public abstract WordDao learningWordDao();

    public abstract ReviewingWordDao reviewingWordDao();

    public abstract PracticeResourceDao practiceResourceDao();

    public abstract StudyPlanDao studyPlanDao();

    public abstract BrushPlanDetailDao brushPlanDetailDao();

    public abstract BrushSingleStatDao brushSingleStatDao();

    public abstract CollectDao collectDao();

    public abstract CollectDetailDao collectDetailDao();

    public abstract CollectDetailDao2 collectDetailDao2();

    public abstract AnkiDataDao ankiDataDao();

    /**
     * 单词资源
     */
    public abstract ResourceWordDao resourceWordDao();

    public abstract WordOptionsDao wordDao();

    public abstract ReadMainPageDao readMainPageDao();

    public abstract WebInfoDao webInfoDao();


    public abstract FileInfoDao fileInfoDao();


    public abstract RequestCacheDao requestCacheDao();

    public abstract RecordWordDao recordWordDao();


    public abstract PlanVersionDao planVersionDao();

    public abstract GymSourceWordDao gymSourceWordDao();

    public abstract ExtraReviewWordDao extraReviewWordDao();


    public abstract DayStatusDao dayStatusDao();

    public abstract DataInfoDao dataInfoDao();

    /**
     * 词库专用的工厂类
     */
    public static class WordDatabaseFactory<T extends BaseDatabase> extends BaseDatabase.DatabaseFactory {


        /**
         * Both callbacks only call super, so no seed data or setup runs when the file is created
         * or opened.
         */
        @Override
        public RoomDatabase.Callback getCallback() {
            return new RoomDatabase.Callback() {
                @Override
                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                    super.onCreate(db);
                }

                @Override
                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                    super.onOpen(db);
                }
            };
        }

        @Override
        public BaseDatabase create(Context applicationContext, Class databaseClass) {
            // Adds nothing to the base factory. The name, callback and migrations come from the
            // overrides in this class.
            return super.create(applicationContext, databaseClass);
        }

        @Override
        public String getDatabaseName() {
            // Reads the uuid at build time. getInstance reaches this only after it has checked
            // that the uuid is not empty.
            return String.format(DB_NAME_FORMAT, UserSession.getInstance().getUuid());
        }

        @Override
        public List<Migration> getMigrations() {
            // Each step moves the schema up by exactly one version, and Room chains them. A file
            // at version 8 runs all 23 steps to reach 31. No path is listed here for files older
            // than 8.
            List<Migration> wordDataBaseMigrations = new ArrayList<>();
            wordDataBaseMigrations.add(new WordDataBaseMigration8_9(8, 9));
            wordDataBaseMigrations.add(new WordDataBaseMigration9_10(9, 10));
            wordDataBaseMigrations.add(new WordDataBaseMigration10_11(10, 11));
            wordDataBaseMigrations.add(new WordDataBaseMigration11_12(11, 12));
            wordDataBaseMigrations.add(new WordDataBaseMigration12_13(12, 13));
            wordDataBaseMigrations.add(new WordDataBaseMigration13_14(13, 14));
            wordDataBaseMigrations.add(new WordDataBaseMigration14_15(14, 15));
            wordDataBaseMigrations.add(new WordDataBaseMigration15_16(15, 16));
            wordDataBaseMigrations.add(new WordDataBaseMigration16_17(16, 17));
            wordDataBaseMigrations.add(new WordDataBaseMigration17_18(17, 18));
            wordDataBaseMigrations.add(new WordDataBaseMigration18_19(18, 19));
            wordDataBaseMigrations.add(new WordDataBaseMigration19_20(19, 20));
            wordDataBaseMigrations.add(new WordDataBaseMigration20_21(20, 21));
            wordDataBaseMigrations.add(new WordDataBaseMigration21_22(21, 22));
            wordDataBaseMigrations.add(new WordDataBaseMigration22_23(22, 23));
            wordDataBaseMigrations.add(new WordDataBaseMigration23_24(23, 24));
            wordDataBaseMigrations.add(new WordDataBaseMigration24_25(24, 25));
            wordDataBaseMigrations.add(new WordDataBaseMigration25_26(25, 26));
            wordDataBaseMigrations.add(new WordDataBaseMigration26_27(26, 27));
            wordDataBaseMigrations.add(new WordDataBaseMigration27_28(27, 28));
            wordDataBaseMigrations.add(new WordDataBaseMigration28_29(28, 29));
            wordDataBaseMigrations.add(new WordDataBaseMigration29_30(29, 30));
            // The last step must end at 31, the version declared in @Database. Any later entity or
            // column change needs both a version bump and a new step appended here.
            wordDataBaseMigrations.add(new WordDataBaseMigration30_31(30, 31));
            return wordDataBaseMigrations;
        }
    }
}
