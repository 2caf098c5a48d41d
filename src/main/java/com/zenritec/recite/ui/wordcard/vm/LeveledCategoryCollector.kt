/*
 * Turns each network result for the leveled-reading catalog into view-model state for a single
 * target category. Every emission posts the loading and error flags. Only a Success stores the
 * catalog, saves its selected category ID in LeveledReadingFilterManager, and picks the cards to
 * show. It then posts those cards with their first letter taken from the manager's category map.
 * Other result types change nothing beyond the two flags.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.wordcard.primary.LeveledReadingFilterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 分级阅读数据收集器
 *
 * 处理网络结果：更新 UI 状态、按分类筛选卡片并填充首字母
 */
private class LeveledCategoryCollector(
    private val viewModel: ListViewModel,
    private val targetCategory: CardCatalog.CardCategory,
    private val scope: CoroutineScope
) : FlowCollector<NetWorkResult<ApiResponse<CardCatalog>>> {

    override suspend fun emit(result: NetWorkResult<ApiResponse<CardCatalog>>) {
        // 更新加载状态
        viewModel.loadingLiveData.postValue(result.isLoading())
        viewModel.errorLiveData.postValue(result is NetWorkResult.Error)

        val vm = viewModel
        val cat = targetCategory

        when (result) {
            is NetWorkResult.Success -> {
                val catalog = result.data.data
                vm.categoryFilter = catalog

                // 保存选中的分类 ID 到单例
                LeveledReadingFilterManager.categoryId = catalog.selectedCategoryId

                // A categoryId of 0 means the all-categories view. For example, target 3 over
                // cards with categories [1, 3, 3] keeps two cards, while no match turns into null
                // through takeIf.
                val isAllCategory = cat.categoryId == 0
                val source = if (isAllCategory) {
                    vm.categoryFilter?.cards  // "全部"分类：返回接口全部数据
                } else {
                    // 特定分类：按 categoryId 过滤；过滤为空时显示空列表
                    vm.categoryFilter?.cards?.filter { it.categoryId == cat.categoryId }
                        ?.takeIf { it.isNotEmpty() }
                }

                // A null source posts null for the all view and an empty list for a specific
                // category.
                if (source != null) {
                    // 按分类填充 calroVikFirstLetter
                    val categoryMap = LeveledReadingFilterManager.getCategoryMap()
                    // Each card object is changed in place, and the same instances are posted.
                    vm.rootCardsLiveData.postValue(source.map { card ->
                        card.calroVikFirstLetter = categoryMap[card.categoryId]
                        card
                    })
                } else if (isAllCategory) {
                    vm.rootCardsLiveData.postValue(null)
                } else {
                    vm.rootCardsLiveData.postValue(emptyList())
                }
            }

            else -> {}
        }
    }
}
