/*
 * Process-wide singleton that holds word-card themes keyed by index, the four fixed categories,
 * and shared view state. Themes are added through putTheme and read by the adapters through
 * getTheme, which returns defaultTheme instead of null when a key is absent.
 */
package com.zenritec.recite.ui.wordcard

import app.calrovik.model.CalroVikTheme
import app.calrovik.model.WordCardCategory

class WordCardManager {
    companion object {
        const val PAGE_SIZE = 15
        const val DECK_SIZE = 52
        const val MODE_ROOT = 1
        const val MODE_PREFIX = 2
        const val MODE_SUFFIX = 3

        /**
         * The instance is built once, on first access. SYNCHRONIZED makes concurrent first reads
         * share that one object.
         */
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WordCardManager() }

        val instance by instanceLazy
    }

    private val themes = mutableMapOf<Int, CalroVikTheme>()

    /** 当前总的主题数 */
    val themeCount get() = themes.size

    /** 获取主题 */
    fun getTheme(idx: Int) =
        themes[idx] ?: defaultTheme

    /** 获取所有主题 */
    fun getThemes() =
        themes.map { (_, it) -> it }

    /** 添加主题 */
    fun putTheme(idx: Int, theme: CalroVikTheme) {
        // Reusing an index replaces the theme but keeps its first insertion slot in getThemes
        // order.
        themes[idx] = theme
    }

    var currentIndex = 0

    // 是否展开
    var isExpanded = false

    // 是否从首页二楼打开
    @JvmField
    var openedFromSecondLevel = false

    // 分类
    private val categories = mapOf(
        0 to WordCardCategory(0, "全部"),
        1 to WordCardCategory(1, "前缀"),
        2 to WordCardCategory(2, "词根"),
        3 to WordCardCategory(3, "后缀"),
    )

    /** 获取分类 */
    fun getCategory(idx: Int) =
        categories[idx]

    /** 获取所有分类 */
    fun getCategories() =
        categories.map { (_, it) -> it }

    var visibleThemes = emptyList<CalroVikTheme>()
    var visibleCategories = emptyList<WordCardCategory>()
}
