/*
 * Provides the single process-wide Room database stored in word_book.db, which holds word book
 * overviews, their per-unit word rows and book version records at schema version 13. getInstance
 * builds it lazily through the nested DatabaseBuilder. That builder's name, callback and migration
 * hooks feed the create step inherited from DatabaseFactory. The abstract DAO getters are filled
 * in by AbstractWordBookDataBase_Impl.
 */
package com.zenritec.recite.db.cedict;

import android.content.Context;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;

import app.db.convert.RoomTypeConverters;
import app.wordbook.BookVersion;
import app.wordbook.BookVersionDao;
import app.wordbook.WordBookDetail;
import app.wordbook.WordBookDetailDao;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookOverviewDao;

import com.zenritec.recite.db.base.BaseDatabase;

import java.util.ArrayList;
import java.util.List;

@Database(entities = {WordBookOverview.class, WordBookDetail.class, BookVersion.class}, version = 13)
@TypeConverters({RoomTypeConverters.class})
public abstract class AbstractWordBookDataBase extends BaseDatabase {

    public static final String DB_NAME = "word_book.db";
    public static volatile AbstractWordBookDataBase INSTANCE;


    // Double-checked lazy init: the unlocked check keeps later calls lock-free, and the second
    // check inside the lock stops two threads that both saw null from each building a database.
    public static AbstractWordBookDataBase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AbstractCedictDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is passed so the cached instance does not keep a
                    // caller's activity or service alive.
                    INSTANCE = createDatabase(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    // Builds a new database on every call and never touches INSTANCE, so only getInstance hands
    // out the shared one.
    public static AbstractWordBookDataBase createDatabase(Context context) {
        AbstractWordBookDataBase db = (AbstractWordBookDataBase) new DatabaseBuilder<AbstractWordBookDataBase>().create(context
                , AbstractWordBookDataBase.class);
        return db;
    }

    public abstract WordBookOverviewDao getOverviewDao();

    public abstract WordBookDetailDao getDetailDao();

    public abstract BookVersionDao getVersionDao();

    public abstract WordBookDao wordBookDao();

    // Wraps the Room detail DAO in the same-package WordBookDetailDao type; a new wrapper is made
    // on each call, while the DAO inside comes from the lazily cached getter.
    public com.zenritec.recite.db.cedict.WordBookDetailDao wordDao() {
        return new WordBookDetailDaoImpl(getDetailDao());
    }

    public static class DatabaseBuilder<T extends BaseDatabase> extends DatabaseFactory {
        @Override
        public String getDatabaseName() {
            return DB_NAME;
        }

        @Override
        public RoomDatabase.Callback getCallback() {
            // Returning null means no open, create or destructive-migration callback is registered
            // for this database.
            return null;
        }

        @Override
        public List<Migration> getMigrations() {
            // The steps from 4 through 13 (WordBookDataBaseMigration4_5 ... 12_13) are not in the
            // project, so a file below version 13 has no path here.
            List<Migration> migrationList = new ArrayList<>();

            return migrationList;
        }

        @Override
        public BaseDatabase create(Context context, Class clazz) {
            return super.create(context, clazz);
        }
    }

    public static String getDatabaseName() {
        return DB_NAME;
    }
}
