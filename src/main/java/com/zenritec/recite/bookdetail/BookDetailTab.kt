/*
 * Holds an integer tab type and derives labels from Conf and fixed code lists from it; the label
 * getters index Conf by tabType or by a caller's position, and the code lists depend on tabType
 * alone.
 */
package com.zenritec.recite.bookdetail

import java.io.Serializable

/**
 * 笔记，单词书，单词
 */
class BookDetailTab(val tabType: Int) : Serializable {

    /**
     * 获取 tab对应的名称
     */
    fun getTabName(): String {
        return Conf.filterLabels[tabType]
    }

    /**
     * 每个 Tab下，3个排序选项的名称
     */
    fun getTabNameAt(position: Int): String {
        return Conf.tabLabels[position] ?: ""
    }

    /**
     * 获取每个Tab对应的描述
     */
    fun getTabDescription(position: Int): String {
        return Conf.sortLabels[position] ?: ""
    }

    /**
     * 是否是特殊的Tab（tabType 为 4），它的排序取值跟其他Tab不一样，见 [getTabStatuses]
     */
    fun isSpecialTab(): Boolean {
        return tabType == 4
    }

    /**
     * 3个排序tab权限对应的类型
     */
    fun getTabSubTypes() = when (tabType) {
        // Types 0 and 2 share the same two codes, while type 4 and unknown types get none.
        0 -> listOf(0, 1)
        1 -> listOf(2, 3, 5)
        2 -> listOf(0, 1)
        3 -> listOf(8, 7, 1)
        else -> emptyList()
    }
    /**
     * 排序对应的排序条件
     */
    fun getTabStatuses() = when (tabType) {
        1 -> listOf(0, 4 ,5)
        4 -> listOf(0, 1, 2, 3)
        else -> emptyList()
    }
}
