/*
 * Build-time flags: debugging is off, the build type is release, and a library package name is
 * recorded.
 */
package app.buildconfig;

/**
 * Constants.
 */
public final class AppConstants {

  public static final boolean DEBUG = false;

  /**
   * Build type.
   */
  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.github.lzyzsd.library";
}
