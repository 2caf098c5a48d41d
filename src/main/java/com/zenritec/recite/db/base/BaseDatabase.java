/*
 * Builds Room databases for the app from a name, a concrete database class, an optional callback
 * and an optional migration list. The builder methods assemble a Room builder, either empty or
 * seeded from a bundled asset, and the create methods build it with the application context.
 * DatabaseFactory lets a subclass supply the name, callback and migrations once and then call
 * create or createFromAsset.
 */
package com.zenritec.recite.db.base;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.List;

public abstract class BaseDatabase extends RoomDatabase {


    public static <T extends RoomDatabase> RoomDatabase.Builder<T> newBuilder(final Context appContext, String name, Class<T> type,
                                                                              Callback callback, List<Migration> migrations) {
        Builder<T> builder = Room.databaseBuilder(appContext, type, name);
        if (callback != null) {
            builder.addCallback(callback);
        }
        // A null list and an empty list differ. Null lets Room drop and recreate every table when
        // the stored version differs from the declared one. An empty list adds neither migrations
        // nor that fallback, so a version change with an empty list fails at open.
        if (migrations == null) {
            builder.fallbackToDestructiveMigration();
        } else {
            if (migrations.size() > 0) {
                // Room's addMigrations takes varargs, so the list is copied into a sized array
                // first.
                Migration[] migrationArray = new Migration[migrations.size()];
                migrations.toArray(migrationArray);
                builder.addMigrations(migrationArray);
            }
        }
        return builder;
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> newAssetBuilder(final Context appContext, String name, Class<T> type,
                                                                                   Callback callback, List<Migration> migrations) {
        Builder<T> builder = Room.databaseBuilder(appContext, type, name);
        // The asset path is the same string as the database name. Room copies the asset only when
        // no database file with that name exists yet.
        builder.createFromAsset(name);
        if (callback != null) {
            builder.addCallback(callback);
        }
        if (migrations == null) {
            builder.fallbackToDestructiveMigration();
        } else {
            if (migrations.size() > 0) {
                Migration[] migrationArray = new Migration[migrations.size()];
                migrations.toArray(migrationArray);
                builder.addMigrations(migrationArray);
            }
        }
        return builder;
    }

    public static <T extends BaseDatabase> T create(Context context, String name, Class<T> type,
                                                    Callback callback, List<Migration> migrations) {
        // The application context is passed on so the built database, usually kept for the whole
        // process, does not hold a short-lived context.
        return newBuilder(context.getApplicationContext(), name, type, callback, migrations).build();
    }

    public static <T extends BaseDatabase> T createFromAsset(Context context, String name, Class<T> type,
                                                             Callback callback, List<Migration> migrations) {
        return newAssetBuilder(context.getApplicationContext(), name, type, callback, migrations).build();
    }

    public static abstract class DatabaseFactory<T extends BaseDatabase> {
        /**
         * Every hook defaults to null. A subclass that overrides nothing therefore passes a null
         * name, adds no callback and gets the destructive fallback.
         */
        public String getDatabaseName() {
            return null;
        }

        public List<Migration> getMigrations() {
            return null;
        }

        public Callback getCallback() {
            return null;
        }

        public T create(Context context, Class<T> type) {
            return BaseDatabase.create(context, getDatabaseName(), type, getCallback(), getMigrations());
        }

        public T createFromAsset(Context context, Class<T> type) {
            return BaseDatabase.createFromAsset(context, getDatabaseName(), type, getCallback(), getMigrations());
        }
    }
}
