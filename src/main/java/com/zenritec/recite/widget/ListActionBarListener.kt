package com.zenritec.recite.widget

import android.view.View

/**
 * ListActionBar的监听器
 */
interface ListActionBarListener {
    /**
     * 过滤的监听
     */
    fun onFilterClick(view: View) {

    }

    /**
     * 排序的监听
     */
    fun onSortClick(view: View) {

    }
}
