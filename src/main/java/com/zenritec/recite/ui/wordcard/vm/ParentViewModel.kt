/*
 * Loads four kinds of word-card data from the server and publishes each one through LiveData for
 * the card screens. getAllData runs the requests one after another on the IO dispatcher and
 * bundles the responses into a single AllCardsWrapper. The collector then posts each card list,
 * stores theme and filter selections in shared singletons, and picks a code for the first source
 * that has cards. A separate on/off flag is toggled and observed through stateLive.
 */
package com.zenritec.recite.ui.wordcard.vm

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.wordcard.WordCardManager
import com.zenritec.recite.ui.wordcard.WordCardType
import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.ui.wordcard.primary.LeveledReadingFilterManager
import com.kunminx.architecture.domain.message.MutableResult
import app.base2.ApiResponse
import app.lesson.ConsumableValue
import app.plan.StudyPlanRepository
import app.calrovik.model.CardCatalog
import app.calrovik.model.DomainCardState
import app.calrovik.model.CalroVikState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.card.CardApi
import api.ApiServiceProvider

class ParentViewModel : BaseViewModel() { // 服务器返回数据
    private val cardApi: CardApi by ApiServiceProvider.lazyApiService()
    /**
     * Both fields take the response data even when the status is not OK, so they can hold data
     * that was never posted to the lists.
     */
    var favorData: DomainCardState? = null
    var hotData: DomainCardState? = null

    val stateLive = MutableLiveData<Int>()
    var state = STATE_OFF
    /**
     * Flips between STATE_OFF and STATE_ON. It publishes with setValue, so it must be called on
     * the main thread.
     */
    fun toggleState() {
        state = if (state == STATE_OFF) {
            STATE_ON
        } else {
            STATE_OFF
        }
        stateLive.value = state
    }

    // 使用postValue，在获得数据
    val favorCards = MutableLiveData<List<WordCard>?>()
    val hotCards = MutableLiveData<List<WordCard>?>()
    val rootData = MutableLiveData<CalroVikState?>()

    //分级阅读 变量
    val leveledReadingData = MutableLiveData<CardCatalog?>()

    // 加载数据后，要自动定位的页面序号，-1 表示无
    val resultLive = MutableResult<Int>()

    var likeAutoPos = AutoPos(WordCardType.LIKE, true)
    var autoPos = AutoPos(WordCardType.LIKE, false)

    data class AutoPos(
        var page: WordCardType,
        var needDo: Boolean,
    )

    /**
     * A failure in one request yields a null response instead of stopping the others. The flow
     * emits exactly once, so collect runs once per call.
     */
    fun getAllData() {
        viewModelScope.launch(Dispatchers.IO) {
            // 依次请求各类卡片数据
            flow {
                val favorPromise = run {
                    var res: ApiResponse<DomainCardState>? = null
                    try {
                        res = cardApi.listFavourite()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    res
                }

                val hotPromise = run {
                    var res: ApiResponse<DomainCardState>? = null
                    try {
                        res = cardApi.listHotEvent()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    res
                }

                val rootPromise = run {
                    var res: ApiResponse<CalroVikState>? = null
                    try {
                        // Uses the tagId of the first plan returned by splitCurrentPlans, or 15
                        // when that is null.
                        val currentPlans = StudyPlanRepository.splitCurrentPlans(StudyPlanRepository.getCurrentOrderedPlans()).first
                        var tagId = currentPlans?.tagId ?: 15

                        // 由于列表是单例，可以使用该方式，使用上一次的tagId
                        WordCardManager.instance.getThemes().forEach {
                            if (it.selectedTagId) {
                                tagId = it.tagId
                            }
                        }
                        res = cardApi.listCalroVik(tagId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    res
                }

                //分级阅读
                val leveledReadingPromise = runCatching {
                    cardApi.listLeveledReading(
                        LeveledReadingFilterManager.tagId,
                        LeveledReadingFilterManager.categoryId
                    )
                }.getOrNull()

                emit(
                    AllCardsWrapper(
                        favor = favorPromise,
                        hot = hotPromise,
                        root = rootPromise,
                        leveledReading = leveledReadingPromise
                    )
                )
            }.collect { result ->

                // 更新LiveData
                favorData = result.favor?.data
                hotData = result.hot?.data

                // 后台数据载入判定
                var code = -1
                if (result.favor != null && result.favor!!.isStatusOK) {
                    val data = result.favor!!.data
                    val cards = data?.cards ?: emptyList()
                    if (cards.isNotEmpty()) {
                        code = 0
                    }
                    data?.calroVikThemes?.forEach {
                        WordCardManager.instance.putTheme(it.tagId, it)
                    }
                    // An OK response always posts a list, possibly empty. A failed or missing
                    // response posts null, so observers can tell "no cards" from "load failed".
                    favorCards.postValue(cards)
                } else {
                    favorCards.postValue(null)
                }
                if (result.hot != null && result.hot!!.isStatusOK) {
                    val data = result.hot!!.data
                    val cards = data?.cards ?: emptyList()
                    if (code == -1 && cards.isNotEmpty()) {
                        code = 1
                    }
                    hotCards.postValue(cards)
                } else {
                    hotCards.postValue(null)
                }
                if (result.root != null && result.root!!.isStatusOK) {
                    if (code == -1 && !result.root!!.data?.cards.isNullOrEmpty()) {
                        code = 2
                    }
                    val data = result.root!!.data
                    data?.calroVikThemes?.forEach { theme ->
                        theme.selectedTagId = data.selectedTagId == theme.tagId
                        WordCardManager.instance.putTheme(theme.tagId, theme)
                    }
                    rootData.postValue(result.root!!.data)
                } else {
                    rootData.postValue(null)
                }

                //分级阅读
                if (result.leveledReading != null && result.leveledReading!!.isStatusOK) {
                    if (code == -1 && !result.leveledReading!!.data?.cards.isNullOrEmpty()) {
                        code = 3
                    }
                    result.leveledReading!!.data?.let { res ->
                        LeveledReadingFilterManager.tagId = res.selectedTagId
                        LeveledReadingFilterManager.categoryId = res.selectedCategoryId
                        LeveledReadingFilterManager.setCategories(res.categories ?: emptyList())
                        LeveledReadingFilterManager.tags = res.tags ?: emptyList()
                    }

                    // This runs after the filter manager has been updated above, so the category
                    // lookup uses the state just stored. Each card is changed in place and
                    // returned, and the mapped list replaces d.cards.
                    result.leveledReading!!.data?.let { d ->
                        d.cards = d.cards?.map {
                            it.calroVikFirstLetter = LeveledReadingFilterManager.getCategoryMap()[it.categoryId]; it
                        }
                    }
                    leveledReadingData.postValue(result.leveledReading!!.data)
                } else {
                    leveledReadingData.postValue(null)
                }

                // The same code goes to both holders. codeLive wraps it in a ConsumableValue, and
                // resultLive carries the raw Int.
                codeLive.postValue(ConsumableValue(code))
                resultLive.postValue(code)
            }
        }

    }

    /**
     * It is declared below getAllData, but it is still created when the instance is built, before
     * any call can post to it.
     */
    val codeLive = MutableLiveData<ConsumableValue<Int>>()

    @Keep
    class AllCardsWrapper(
        val favor: ApiResponse<DomainCardState>?,
        val hot: ApiResponse<DomainCardState>?,
        val root: ApiResponse<CalroVikState>?,
        val leveledReading: ApiResponse<CardCatalog>?,
    )

    companion object {
        const val STATE_OFF = 0

        const val STATE_ON = 1
    }
}
