package app.generated;

/** Generated class from build configuration values. Do not modify. */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.chad.library";

  /** @deprecated use LIBRARY_PACKAGE_NAME */
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME_DEPRECATED = "com.chad.library";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 3;

  public static final String FLAVOR_DEFAULT = "unspecified";
}
