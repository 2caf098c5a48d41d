/*
 * Constant build flags for a release build with debugging turned off.
 */
package buildinfo;

public final class  BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.kunminx.unpeeklivedata";
    public static final String BUILD_TYPE = "release";
}
