/*
 * Compile-time constants giving the application ID and marking this build as a non-debug release.
 */
package app.build.info;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.wm.banner";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
