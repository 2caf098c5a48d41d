/*
 * Provides the one Room database, at schema version 1, that holds the homepage theme and specific
 * theme tables and hands out their DAO. getInstance builds it lazily from the application context
 * on the first call and returns that same object on every later call.
 */
package com.zenritec.recite.db.homepagetheme;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zenritec.recite.LearnApp;

@Database(entities = {HomepageThemeEntity.class, SpecificThemeEntity.class}, version = 1)
abstract class AbstractHomepageThemeDatabase extends RoomDatabase {

    public static String databaseName = "homepage_theme.db";

    public abstract HomepageThemeDao themeDao();

    public static volatile AbstractHomepageThemeDatabase instance;

    public static AbstractHomepageThemeDatabase getInstance() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second check inside the lock stops two threads that both passed the first check from
        // building two databases.
        if (instance == null) {
            synchronized (AbstractHomepageThemeDatabase.class) {
                if (instance == null) {
                    // allowMainThreadQueries lets DAO calls run on the UI thread; without it Room
                    // throws on any query made there.
                    instance = Room.databaseBuilder(LearnApp.getContext().getApplicationContext(),
                            AbstractHomepageThemeDatabase.class, databaseName)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
