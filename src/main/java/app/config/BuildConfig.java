package app.config;

public final class BuildConfig {
    // 调试开关
    public static final boolean isDebug = false;

    // 库包名
    public static final String packageName = "com.example.lib_ui";

    // 构建类型
    public static final String buildType = "release";
}
