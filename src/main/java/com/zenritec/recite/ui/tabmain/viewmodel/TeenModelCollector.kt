/*
 * Applies the teen-mode setting from a result to the shared isYoungOpen value, using the fallback
 * bean when the result is an error. Enabled maps to 1 and disabled to 0. When disabled, the view
 * model is asked to show the teen-mode guide; otherwise shouldYoungModelGuideShow is set to false.
 * Loading and other results that are neither data nor error change nothing.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import app.practice.TeenModelBean
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.utils.extensions.isYoungOpen
import com.zenritec.recite.utils.extensions.shouldYoungModelGuideShow
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

/**
 * The data and a non-null fallback must be TeenModelBean or null, since both are cast. When the
 * bean is null, the stored teen-mode state is left unchanged.
 */
class TeenModelCollector<T : Serializable>(
    private val fallback: Serializable?,
    private val vm: LearnFragmentViewModel
) : FlowCollector<NetWorkResult<ApiResponse<T?>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<T?>>) {
        when {
            // For example, a bean with enabled true stores 1 and clears shouldYoungModelGuideShow
            // without showing the guide.
            value.hasData -> {
                (value.getOrNull?.data as TeenModelBean?)?.let { bean ->
                    isYoungOpen = if (bean.enabled) 1 else 0
                    if (isYoungOpen == 0) {
                        vm.showYoungModelGuide()
                    } else { shouldYoungModelGuideShow = false }
                }
            }
            value.isError -> {
                (fallback as TeenModelBean?)?.let { bean ->
                    isYoungOpen = if (bean.enabled) 1 else 0

                    if (isYoungOpen == 0)  {
                        //弹窗
                        vm.showYoungModelGuide()
                    }else { shouldYoungModelGuideShow = false }
                }
            }
        }
    }
}
