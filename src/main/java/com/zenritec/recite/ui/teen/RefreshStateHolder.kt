/*
 * Holds a shared LiveData flag that is -1 by default and becomes 1 when marked.
 */
package com.zenritec.recite.ui.teen

import androidx.lifecycle.MutableLiveData

object RefreshStateHolder {
    @JvmField val refreshState: MutableLiveData<Int> = MutableLiveData(-1)
    // 默认为 -1，从弹窗进入并设置完成后置为 1

    fun markRefreshed() {
        refreshState.value = 1
    }
}
