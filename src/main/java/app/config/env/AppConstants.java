/*
 * These compile-time constants are inlined into the classes that use them, so changing one
 * requires recompiling those classes.
 */
package app.config.env;

/**
 * Build configuration constants.
 */
public final class AppConstants {

    public static final boolean DEBUG = false;

    public static final String APP_PACKAGE = "com.torlalin.enviornment";

    public static final String BUILD_TYPE = "release";
}
