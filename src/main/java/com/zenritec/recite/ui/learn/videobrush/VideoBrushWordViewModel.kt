/*
 * Holds the state for the video brush word screen. getBrushWords starts a collect-status query and
 * a video fetch at the same time. brushWordsItems yields the items, with their collect flags
 * applied, only while collectInfoSetUp is true, and setCollectMap sets that only for isUpdate
 * calls. updateBrushWords stores its request so loadMore can repeat it. Its collect-status results
 * are reported through pendingCollectWords instead.
 */
package com.zenritec.recite.ui.learn.videobrush

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import api.ApiServiceProvider
import app.recite.model.CollectedWordList
import app.recite.model.WordResource
import app.word.WordItem
import dictionaryapi.WordMediaService

import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.course.extensions.combine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.zenritec.recite.net.kt.result.NetWorkResult
import app.base2.ApiResponse
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.ui.learn.videobrush.service.VideoBrushItems

class VideoBrushWordViewModel : BaseViewModel() {
    internal val mediaService: WordMediaService by ApiServiceProvider.lazyApiService()
    /**
     * Maps a word to its collected flag. Entries build up across calls, and a later result for the
     * same word overwrites the earlier one.
     */
    val collectedMap = HashMap<String, Boolean>()
    private val collectInfoSetUp = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    internal val _videoItems = MutableLiveData<List<VideoBrushItem>>()
    val coverCnMeaning = MutableLiveData<Boolean?>()
    val itemLikeResult = MutableLiveData<Pair<VideoBrushItem, Boolean>?>()
    val updatedResources = MutableLiveData<List<WordResource>?>()

    private var loadMoreVideoRequest: WordsVideoRequest? = null

    val pendingCollectWords = MutableLiveData<List<String>?>()

    internal fun setCollectMap(map: ArrayList<CollectedWordList.CollectedWord>?, isUpdate: Boolean) {
        // A null or empty list leaves collectedMap and both LiveData untouched.
        if (map.isNullOrEmpty()) return
        map.forEach {
            // Only collected == 1 stores true. Any other value, such as 0 or 2, stores false.
            collectedMap[it.word] = it.collected == 1
        }
        if (isUpdate) {
            collectInfoSetUp.value = true
        } else {
            // For collected words "a" and "b", this posts ["a", "b"] so observers learn which
            // words got new status.
            pendingCollectWords.value = map.map { it.word }
        }
    }

    fun getBrushWords(
        request: WordsVideoRequest,
        words: List<WordItem>,
    ) {
        // isUpdate is true here, so the result sets collectInfoSetUp and lets brushWordsItems
        // emit.
        getWordsCollectStatus(request, true)
        viewModelScope.launch {
            fetchVideosFlow(request, mediaService)
                .collect(NetResultCollector(this@VideoBrushWordViewModel, words))
        }
    }

    fun toggleCoverSwitch() {
        // A null value counts as true, so the sequence of values runs null, then false, then true.
        coverCnMeaning.value = !(coverCnMeaning.value ?: true)
    }

    fun updateBrushWords(request: WordsVideoRequest?) {
        loadMoreVideoRequest = request
        if (request != null) {
            getWordsCollectStatus(request)
        }
        viewModelScope.launch {
            // The null check sits inside launch, after loadMoreVideoRequest has already been
            // cleared. A null request therefore starts no fetch, and loadMore stays a no-op until
            // a new request comes.
            if (request == null) return@launch
            request.belongType = TodayLearningDataManager.getInstance().belongType
            // A belongId that is not numeric becomes -1.
            request.belongId = TodayLearningDataManager.getInstance().belongId.toLongOrNull() ?: -1L
            val rawFlow = flow<NetWorkResult<out ApiResponse<VideoBrushItems>>> { UpdateBrushWordsRequestFlow(request, mediaService).run(this) }
                .onStart { UpdateBrushWordsLoadingFlow().run(this) }
                .catch { UpdateBrushWordsErrorFlow().run(this, it) }
                .flowOn(Dispatchers.IO)
            UpdateBrushWordsResultFlow(rawFlow).asFlow().collect(UpdateBrushWordsCollector(this@VideoBrushWordViewModel))
        }
    }

    private fun getWordsCollectStatus(
        request: WordsVideoRequest,
        isUpdate: Boolean = false,
    ) {
        viewModelScope.launch {
            // Only the word strings of the request are sent to the batch collected query.
            launchFlow(request.words.map(WordTagList::word), mediaService::batchWordCollected)
                .collect(CollectSucceededCollector<CollectedWordList>(null, this@VideoBrushWordViewModel, isUpdate))
        }
    }

    fun loadMore() = updateBrushWords(loadMoreVideoRequest)

    val brushWordsItems = _videoItems.combine(collectInfoSetUp) { items, collectInfoSetUpResult ->
        if (collectInfoSetUpResult) {
            // associateBy keeps the last item for each word. If a word appears twice, only its
            // last item gets the collect flags.
            val itemsMap = items.associateBy { it.word.word }
            collectedMap.forEach { (t, u) ->
                itemsMap[t]?.apply {
                    // The flags are set in place on the existing items, so the list held in
                    // _videoItems sees the same changes.
                    hasCollectStatusSet = true
                    hasCollected = u
                }
            }
            // Returns a new list instance each time, even though the items inside are shared.
            items.toMutableList()
        } else {
            null
        }
    }

    fun toggleLike(item: VideoBrushItem) {
        viewModelScope.launch { ToggleLikeWork(item, this@VideoBrushWordViewModel).run() }
    }
}
