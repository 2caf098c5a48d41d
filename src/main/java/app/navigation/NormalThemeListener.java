package app.navigation;

/**
 * 一般主题 监听器
 */
public interface NormalThemeListener extends ThemeListener {

    /**
     * 应用一般主题
     */
    void applyNormalTheme();

}
