/*
 * A view model for word card lists. Most actions launch a coroutine in viewModelScope that calls
 * CardApi through launchFlow and pass the resulting flow to a collector object that is given this
 * view model, so results reach the UI through the LiveData fields. Leveled-reading calls share
 * tagId and categoryId through LeveledReadingFilterManager, so the category set by
 * filterLeveledReadingListLocally is used by later leveled-reading queries. queryRootList records
 * rootTagId, and getRootList then prefers it over the current study plan's tag. filterRootList
 * works only on cards already held in selectedFilter.
 */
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
import com.zenritec.recite.net.kt.launch.launchFlow
import com.zenritec.recite.net.kt.result.onSuccess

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
     * An error value that was never set counts as false.
     */
    fun isError() = errorLiveData.value ?: false

    fun refresh() {
        // This only notifies observers; nothing is reloaded here.
        refreshEvent.value = Unit
    }

    fun likeCard(cardId: String, isLike: Boolean) {
        viewModelScope.launch {
            // isLike is the card's current state, so true cancels the favourite and false adds it;
            // LikeResultCollector receives the same flag.
            launchFlow(Unit) { if (isLike) cardApi.cancelFavourite(cardId) else cardApi.addFavourite(cardId) }
                .collect(LikeResultCollector(this@ListViewModel, isLike))
        }
    }

    fun shareReport(cardId: String) {
        viewModelScope.launch {
            // Results are collected and ignored, so a failed report has no visible effect.
            launchFlow(cardId, cardApi::reportShare)
                .collect { }
        }
    }

    fun unlockAll() {
        viewModelScope.launch {
            launchFlow(Unit) { cardApi.unlockAllVip() }
                .collect(UnlockAllStateCollector(this@ListViewModel))
        }
    }

    fun buyCard(cardId: String, price: Int) {
        viewModelScope.launch {
            // BuyCardCollector is given the cardId so it can relate the result to this card.
            launchFlow(Unit) { cardApi.buyWithPoints(cardId, price) }
                .collect(BuyCardCollector(this@ListViewModel, cardId))
        }
    }

    fun cardFallReport(cardId: String) {
        viewModelScope.launch {
            launchFlow(cardId, cardApi::reportCardFall)
                .collect { }
        }
    }

    fun filterLeveledReadingList(categoty: CardCatalog.CardCategory) {
        viewModelScope.launch(Dispatchers.IO) {
            filterLeveledReadingListLocally(categoty)
        }
    }

    fun filterLeveledReadingListLocally(category: CardCatalog.CardCategory) {
        // The category is stored before filtering, so later calls to queryLeveledReadingList and
        // getLeveledReadingList send this category.
        LeveledReadingFilterManager.categoryId = category.categoryId
        viewModelScope.launch(Dispatchers.Default) {
            // This filters the list already held in cardListLiveData. For example, cards with
            // categoryIds 1, 2 and 1 filtered by category 1 give a count of 2. An unset list gives
            // 0, and the list itself is not changed.
            val cards = cardListLiveData.value.orEmpty().filter { it.categoryId == category.categoryId }
            // postValue is used because this runs on the Default dispatcher.
            resultCountLiveData.postValue(cards.size)
        }
    }

    /**
     * 查询自定义分组的卡片信息
     */
    fun queryLeveledReadingList(leveledTagId: Int) {
        // The new tag is stored in the shared manager and sent together with the category last set
        // there.
        LeveledReadingFilterManager.tagId = leveledTagId
        viewModelScope.launch {
            launchFlow(Unit) { cardApi.listLeveledReading(LeveledReadingFilterManager.tagId, LeveledReadingFilterManager.categoryId) }
                .collect(LeveledReadingResultCollector(this@ListViewModel))
        }
    }

    /**
     * 查询自定义分组的卡片信息
     */
    fun getLeveledReadingList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both ids are read once, before the request, so the request uses one consistent pair.
            val tagId = LeveledReadingFilterManager.tagId
            val categoryId = LeveledReadingFilterManager.categoryId
            launchFlow(Unit) { cardApi.listLeveledReading(tagId, categoryId) }
                .collect(LeveledReadingCollector(this@ListViewModel))
        }
    }

    fun getFavoriteList() {
        viewModelScope.launch {
            launchFlow(Unit) { cardApi.listFavourite() }
                .collect(FavoriteListCollector(this@ListViewModel))
        }
    }

    fun getFavoriteSelectedId() {
        viewModelScope.launch {
            launchFlow(Unit) { cardApi.listFavourite() }
                .collect(SelectedIdCollector<DomainCardState>(cardInfo, this@ListViewModel))
        }
    }

    fun getHotList() {
        viewModelScope.launch {
            launchFlow(Unit) { cardApi.listHotEvent() }
                .collect(HotListCollector(this@ListViewModel))
        }
    }

    /**
     * 词根的过滤
     */
    fun filterRootList(tagId: Int) {
        rootFilterId = tagId
        // A tagId of 0 means no type filter. For example, tagId 2 keeps only cards whose
        // calroVikType is 2. If selectedFilter is null, an empty list is posted.
        WordCardManager.instance.currentIndex = tagId
        // Filters the loaded root list by type, as the fragment does for the shared root data.
        val cards = selectedFilter?.cards.orEmpty()
        rootCardsLiveData.postValue(if (tagId != 0) cards.filter { it.calroVikType == tagId } else cards)
    }

    /**
     * 某些界面，需要获取卡片状态
     */
    fun findCardStatus(card: WordCard) {
        viewModelScope.launch {
            launchFlow(card.cardId, cardApi::getCardStatus)
                .collect { result ->
                    result.onSuccess { status ->
                        cardStatusLiveData.value = ConsumableValue(status.data)
                    }
                }
        }
    }

    /**
     * 词根词缀专项切换
     */
    fun queryRootList(tagId: Int) {
        // The tag is remembered so that a later getRootList uses it instead of the plan's tag.
        rootTagId = tagId
        viewModelScope.launch {
            launchFlow(tagId, cardApi::listCalroVik)
                .collect(RootListResultCollector(this@ListViewModel))
        }
    }

    fun getRootList() {
        viewModelScope.launch(Dispatchers.IO) {
            val current = StudyPlanRepository.splitCurrentPlans(StudyPlanRepository.getCurrentOrderedPlans()).first
            // The tag of the first current plan is used, or 15 when there is none. For example, a
            // plan tag of 7 with rootTagId 0 requests 7, while rootTagId 3 requests 3.
            var tagId = current?.tagId ?: 15
            // A tag chosen by the user takes precedence over the current plan's tag
            if (rootTagId != 0) {
                tagId = rootTagId
            }
            launchFlow(tagId, cardApi::listCalroVik)
                .collect(RootListResultCollector(this@ListViewModel))
        }
    }

}
