package com.torlalin.enviornment.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Name of the log file that error logs are written to: one file per day.
 */
public class LogFileNameUtil {

    public static String getLogFileName() {
        return "log_" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".txt";
    }
}
