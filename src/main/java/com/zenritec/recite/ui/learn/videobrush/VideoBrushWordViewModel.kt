package com.zenritec.recite.ui.learn.videobrush

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import api.VideoBrushService

import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.course.extensions.combine
import com.zenritec.recite.net.RetrofitManager

import model.VideoBrushDto
import model.WordCollectStatus

import kotlinx.coroutines.launch

import question.Word

class VideoBrushWordViewModel : BaseViewModel() {
    val collectedMap = HashMap<String, Boolean>()
    private val collectInfoSetUp = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean?>()
    val error = MutableLiveData<Boolean>()
    internal val _videoItems = MutableLiveData<List<VideoBrushItem>>()
    val coverCnMeaning = MutableLiveData<Boolean?>()
    val itemLikeResult = MutableLiveData<Pair<VideoBrushItem, Boolean>?>()
    val updatedResources = MutableLiveData<MutableList<VideoBrushDto?>?>()

    private var loadMoreVideoRequest: WordsVideoRequest? = null

    val pendingCollectWords = MutableLiveData<List<String>?>()

    internal fun setCollectMap(map: ArrayList<WordCollectStatus.Item>?, isUpdate: Boolean) {
        // A null or empty list returns early and leaves collectedMap, collectInfoSetUp and
        // pendingCollectWords unchanged.
        if (map.isNullOrEmpty()) return
        map.forEach {
            collectedMap[it.word] = it.collected == 1
        }
        // Only isUpdate true releases brushWordsItems; otherwise just the fetched words are
        // published.
        if (isUpdate) {
            collectInfoSetUp.value = true
        } else {
            pendingCollectWords.value = map.map { it.word }
        }
    }

    fun getBrushWords(
        request: WordsVideoRequest,
        words: List<Word>,
    ) {
        // isUpdate is true here so the status feeds brushWordsItems, while updateBrushWords uses
        // the default false.
        getWordsCollectStatus(request, true)
        viewModelScope.launch {
            fetchVideosFlow(request, RetrofitManager.create(VideoBrushService::class.java))
                .collect(NetResultCollector(this@VideoBrushWordViewModel, words))
        }
    }

    fun toggleCoverSwitch() {
        // Null counts as true, so the first toggle sets false.
        coverCnMeaning.value = !(coverCnMeaning.value ?: true)
    }

    fun updateBrushWords(request: WordsVideoRequest?) {
        // Stored even when null so loadMore repeats the last request; a null request skips the
        // collect-status call.
        loadMoreVideoRequest = request
        if (request != null) {
            getWordsCollectStatus(request)
        }
        viewModelScope.launch(block = updateBrushWordsCoroutine(request, this))
    }

    private fun getWordsCollectStatus(
        request: WordsVideoRequest,
        isUpdate: Boolean = false,
    ) {
        viewModelScope.launch(block = getWordsCollectStatusCoroutine(request, this, isUpdate))
    }

    fun loadMore() = updateBrushWords(loadMoreVideoRequest)

    /**
     * Emits null until collectInfoSetUp is true, then applies collectedMap to the items by word.
     * The flags are set on the shared item objects in place. If several items share a word,
     * associateBy keeps only the last, so only that one gets the status.
     */
    val brushWordsItems = _videoItems.combine(collectInfoSetUp) { items, collectInfoSetUpResult ->
        if (collectInfoSetUpResult) {
            val itemsMap = items.associateBy { it.word.word }
            collectedMap.forEach { (t, u) ->
                itemsMap[t]?.apply {
                    hasCollectStatusSet = true
                    hasCollected = u
                }
            }
            // A new list instance, so observers see a change even though the items are the same
            // objects.
            items.toMutableList()
        } else {
            null
        }
    }

    fun toggleLike(item: VideoBrushItem) {
        viewModelScope.launch(block = toggleLikeCoroutine(item, this))
    }
}
