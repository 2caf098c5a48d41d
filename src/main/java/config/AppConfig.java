package config;

/**
 * 应用的构建配置：调试开关与默认值
 */
public class AppConfig {

    /**
     * Debug builds show extra details (server codes in messages). Follows the build type.
     */
    public static final boolean DEBUG = BuildConfig.debug;

    /**
     * 每日学习单词数的默认值
     */
    public static final int PAGE_SIZE_DEFAULT = 20;

    /**
     * Debug screen switch: toast the server's code with its messages.
     */
    public static boolean toastServerCodeEnabled = false;
}
