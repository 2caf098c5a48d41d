package app.navigation;

/**
 * 暗黑主题 监听器
 */
public interface ThemeListener {

    /**
     * 应用暗黑主题
     */
    void applyDarkTheme();

}
