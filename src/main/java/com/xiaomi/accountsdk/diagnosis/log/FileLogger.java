/*
 * Each writeLog call picks the file named after today's date in the log directory, appends one
 * line and closes the file again, so all entries written on one day end up in the same file.
 */
package com.xiaomi.accountsdk.diagnosis.log;

import com.xiaomi.accountsdk.diagnosis.DiagnosisDirs;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log contents to a daily log file in the local file system.
 */
public class FileLogger {
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance instead of sharing
     * one.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormats = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyyMMdd", Locale.US);
        }
    };

    private static File currentLogFile() {
        Date now = new Date();
        // The yyyyMMdd pattern gives eight digits, so the name becomes those digits plus ".log";
        // with Locale.US the digits stay ASCII whatever the device language.
        String log = dateFormats.get().format(now);
        return new File(DiagnosisDirs.getLogDir(), log + ".log");
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static void writeLog(String log) {
        File file = currentLogFile();

        File parent = file.getParentFile();
        // If the directory is missing and cannot be created, the entry is dropped without any
        // error.
        if (!parent.exists() && !parent.mkdirs()) return;

        BufferedWriter writer = null;
        try {
            // Append mode keeps earlier lines of the day instead of overwriting them.
            writer = new BufferedWriter(new FileWriter(file, true));
            writer.append(log);
            writer.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing flushes the buffered text to disk; an error while closing is swallowed.
            closeQuietly(writer);
        }
    }
}
