/*
 * Maps each favorite-list result onto ListViewModel state. Both flags are recomputed from the
 * result kind on every emission, so a Success also clears any earlier loading or error flag. The
 * Success payload goes to the field, to its LiveData and to the shared WordCardManager theme
 * registry.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.wordcard.WordCardManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收藏列表结果收集器：
 * - Loading -> loadingLiveData.value = true
 * - Error -> errorLiveData.value = true
 * - Success -> cardInfo = DomainCardState，注册 theme 到 WordCardManager，loading/error 全 false
 */
internal class FavoriteListCollector(
    private val viewModel: ListViewModel
) : FlowCollector<NetWorkResult<ApiResponse<DomainCardState>>> {
    override suspend fun emit(result: NetWorkResult<ApiResponse<DomainCardState>>) {
        viewModel.loadingLiveData.value = result is NetWorkResult.Loading
        viewModel.errorLiveData.value = result is NetWorkResult.Error
        if (result is NetWorkResult.Success) {
            // Unwraps the ApiResponse payload; its status is not checked here.
            val domainState = result.data.data
            viewModel.cardInfo = domainState
            viewModel.cardInfoLiveData.value = domainState
            domainState.calroVikThemes.forEach { theme ->
                WordCardManager.instance.putTheme(theme.tagId, theme)
            }
        }
    }
}
