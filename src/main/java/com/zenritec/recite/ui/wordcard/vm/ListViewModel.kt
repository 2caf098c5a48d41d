package com.zenritec.recite.ui.wordcard.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.lesson.ConsumableValue
import app.plan.StudyPlanRepository
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.wordcard.bean.BuyWithPoints
import com.zenritec.recite.ui.wordcard.bean.CardStatus
import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.ui.wordcard.primary.LeveledReadingFilterManager
import com.zenritec.recite.ui.wordcard.WordCardManager
import app.calrovik.model.CardCatalog
import app.calrovik.model.DomainCardState
import app.calrovik.model.CalroVikState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.card.CardApi
import api.ApiServiceProvider

class ListViewModel : BaseViewModel() {
    val cardApi: CardApi by ApiServiceProvider.lazyApiService()

    var cardInfo: DomainCardState? = null

    val cardInfoLiveData: MutableLiveData<DomainCardState> = MutableLiveData()

    val cardListLiveData: MutableLiveData<List<WordCard>> = MutableLiveData()

    val rootCardsLiveData: MutableLiveData<List<WordCard>> = MutableLiveData()

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val cardStatusLiveData: MutableLiveData<ConsumableValue<CardStatus>> = MutableLiveData()

    val refreshEvent: MutableLiveData<Unit> = MutableLiveData()

    val buyWithPointsLiveData: MutableLiveData<BuyWithPoints> = MutableLiveData()

    var currentCard: WordCard? = null

    var pageSize = 15

    var rootTagId = 0

    var rootFilterId = 0

    var categoryFilter: CardCatalog? = null

    var selectedFilter: CalroVikState? = null

    val selectedIdLiveData: MutableLiveData<String> = MutableLiveData()

    val resultCountLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Before any load has reported an error the value is null, which counts as no error.
     */
    fun isError() = errorLiveData.value ?: false

    fun refresh() {
        refreshEvent.value = Unit
    }

    fun likeCard(cardId: String, isLike: Boolean) {
        viewModelScope.launch {
            // The result is collected and discarded, so a failure is not reported.
            launchFlow { service.likeCard(cardId, isLike) }
                .collect { }
        }
    }

    fun shareReport(cardId: String) {
        viewModelScope.launch {
            launchFlow { service.shareReport(cardId) }
                .collect { }
        }
    }

    fun unlockAll() {
        viewModelScope.launch {
            launchFlow { service.unlockAll() }
                .collect { result ->
                    result.onSuccess {
                        // Only a successful unlock triggers a reload; a failure is ignored.
                        refresh()
                    }
                }
        }
    }

    fun buyCard(cardId: String, price: Int) {
        viewModelScope.launch {
            launchFlow { service.buyCard(cardId, price) }
                .collect { result ->
                    result.onSuccess {
                        // The purchase result is set before the selected id, so observers of the
                        // id see the new purchase state already in place.
                        buyWithPointsLiveData.value = it
                        selectedIdLiveData.value = cardId
                    }
                }
        }
    }

    fun cardFallReport(cardId: String) {
        viewModelScope.launch {
            launchFlow { service.cardFallReport(cardId) }
                .collect { }
        }
    }

    fun filterLeveledReadingList(categoty: CardCatalog.CardCategory) {
        viewModelScope.launch(Dispatchers.IO) {
            filterLeveledReadingListLocally(categoty)
        }
    }

    private fun filterLeveledReadingListLocally(category: CardCatalog.CardCategory) {
        // The category is stored before filtering so a later getLeveledReadingList requests the
        // same category.
        LeveledReadingFilterManager.categoryId = category.categoryId
        viewModelScope.launch(Dispatchers.Default) {
            // This only counts matches in the list already loaded; the list itself is left
            // unchanged. An empty or unloaded list gives a count of 0.
            val cards = cardListLiveData.value.orEmpty().filter { it.categoryId == category.categoryId }
            resultCountLiveData.postValue(cards.size)
        }
    }

    /**
     * 查询自定义分组的卡片信息
     */
    fun queryLeveledReadingList(leveledTagId: Int) {
        // The tag is stored first and read back for the request, so getLeveledReadingList later
        // uses the same tag.
        LeveledReadingFilterManager.tagId = leveledTagId
        viewModelScope.launch {
            launchFlow { service.queryLeveledReadingList(LeveledReadingFilterManager.tagId) }
                .collect { result ->
                    result.onSuccess { list ->
                        cardListLiveData.value = list
                    }.onFailure { _, _ ->
                        errorLiveData.value = true
                    }
                }
        }
    }

    /**
     * 查询自定义分组的卡片信息
     */
    fun getLeveledReadingList() {
        // Off the main thread, so both outcomes use postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val tagId = LeveledReadingFilterManager.tagId
            val categoryId = LeveledReadingFilterManager.categoryId
            launchFlow { service.getLeveledReadingList(tagId, categoryId) }
                .collect { result ->
                    result.onSuccess { list ->
                        cardListLiveData.postValue(list)
                    }.onFailure { _, _ ->
                        errorLiveData.postValue(true)
                    }
                }
        }
    }

    fun getFavoriteList() {
        viewModelScope.launch {
            launchFlow { service.getFavoriteList() }
                .collect { result ->
                    result.onSuccess { list ->
                        cardListLiveData.value = list
                    }.onFailure { _, _ ->
                        errorLiveData.value = true
                    }
                }
        }
    }

    fun getFavoriteSelectedId() {
        viewModelScope.launch {
            launchFlow { service.getFavoriteSelectedId() }
                .collectSucceeded {
                    selectedIdLiveData.value = it
                }
        }
    }

    fun getHotList() {
        viewModelScope.launch {
            launchFlow { service.getHotList() }
                .collect { result ->
                    result.onSuccess { list ->
                        cardListLiveData.value = list
                    }.onFailure { _, _ ->
                        errorLiveData.value = true
                    }
                }
        }
    }

    /**
     * 词根的过滤
     */
    fun filterRootList(tagId: Int) {
        // Both indexes are updated before the request, so they hold the new tag even if the
        // request fails.
        rootFilterId = tagId
        WordCardManager.instance.currentIndex = tagId
        viewModelScope.launch {
            launchFlow { service.filterRootList(tagId) }
                .collect { result ->
                    result.onSuccess { list ->
                        rootCardsLiveData.value = list
                    }.onFailure { _, _ ->
                        errorLiveData.value = true
                    }
                }
        }
    }

    /**
     * 某些界面，需要获取卡片状态
     */
    fun findCardStatus(card: WordCard) {
        viewModelScope.launch {
            launchFlow { service.findCardStatus(card) }
                .collect { result ->
                    result.onSuccess { status ->
                        cardStatusLiveData.value = ConsumableValue(status)
                    }
                }
        }
    }

    /**
     * 词根词缀专项切换
     */
    fun queryRootList(tagId: Int) {
        // Remember the tag so a later getRootList reloads this tag instead of the plan's default.
        rootTagId = tagId
        viewModelScope.launch {
            launchFlow(tagId, service::getCalroVikList)
                .collect { result ->
                    result.onSuccess { list ->
                        rootCardsLiveData.value = list
                    }.onFailure { _, _ ->
                        errorLiveData.value = true
                    }
                }
        }
    }

    fun getRootList() {
        // This runs on the IO dispatcher, so results go out through postValue rather than by
        // setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val current = StudyPlanRepository.splitCurrentPlans(StudyPlanRepository.getCurrentOrderedPlans()).first
            var tagId = current?.tagId ?: 15
            // A tag chosen by the user takes precedence over the current plan's tag
            if (rootTagId != 0) {
                tagId = rootTagId
            }
            launchFlow(tagId, service::getCalroVikList)
                .collect { result ->
                    result.onSuccess {
                        // A fresh root list clears any earlier filter selection, but only when the
                        // request succeeds.
                        selectedFilter = null
                        rootCardsLiveData.postValue(it)
                    }.onFailure { _, _ ->
                        errorLiveData.postValue(true)
                    }
                }
        }
    }

}
