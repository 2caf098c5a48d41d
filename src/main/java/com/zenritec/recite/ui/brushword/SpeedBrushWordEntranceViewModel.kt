/*
 * Drives the speed-brush entrance screen: it fetches, switches or resets the server's brush
 * progress through brushApi and turns each call into a Loading, Success or Error stream of
 * NetWorkResult. When a SyncBrushItem is handed to dealBrushRsp, resetBrushData runs on IO. It
 * loads either a word book (listType 0) or a collect list, converts the words to BrushPlanDetail
 * rows and replaces the whole local plan through BrushPlanUtils. It then stores a Book in
 * BrushSessionHolder, marks progress up to the last learned word and reports the outcome on
 * updateRspDataLiveData. The loading, error and sync-data LiveData are all mapped from
 * responseLiveData, so they change only when something posts to it, such as syncSpeedBrush.
 */
package com.zenritec.recite.ui.brushword

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.cache.WordListRepository
import com.zenritec.recite.cache.DalviRixManager
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.mylivedata.ObserveFutureLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.torlalin.enviornment.utils.GsonUtils
import com.torlalin.enviornment.utils.LogUtil
import app.recite.model.SyncBrushItem
import app.recite.model.SyncBrushResponseList
import app.review.model.TagResourceList
import app.book.BrushReportRequest
import app.book.Book
import app.wordbook.WordBookDetail
import app.wordbook.WordBookRepository2
import api.ApiServiceProvider
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.isLoading
import app.book.BrushResetRequest
import app.book.BrushSwitchRequest
import app.brush.plan.BrushPlanDetail
import app.brush.plan.BrushPlanUtils
import app.brush.plan.BrushSingleStat
import app.collect.CollectBook
import app.collect.CollectDetail
import app.collect.CollectManager
import app.base2.ApiResponse
import com.zenritec.recite.utils.SortComparators
import com.zenritec.recite.utils.TimeUtils
import java.util.ArrayList
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SpeedBrushWordEntranceViewModel : BaseViewModel() {
    /**
     * Resolved lazily on first use; every network call below goes through this one instance.
     */
    val brushApi: BrushWordProgressApi by ApiServiceProvider.lazyApiService()
    /**
     * Read through getNotifySaveProgressSuccess; internal visibility also lets code in the same
     * module reach it directly.
     */
    internal val notifySaveProgressSuccess = MutableResult<Boolean>()

    /**
     * Holds the latest result of syncSpeedBrush; showLoadingLiveData, errorDataLiveData and
     * syncBrushDataLiveData are all derived from it.
     */
    val responseLiveData: MutableLiveData<NetWorkResult<ApiResponse<SyncBrushItem>>> =
        MutableLiveData()

    private val checkFinishBrushLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    /**
     * Collapses entries that share a word into the first occurrence and merges each later
     * duplicate's relation into it, keeping list order; for example [a(m1), b, a(m2)] becomes
     * [a(m1,m2), b]. The list is only cleared and refilled after the loop, so an exception leaves
     * its membership unchanged, though relations merged before the failure stay merged.
     */
    private fun dealSameWord(form: MutableList<BrushPlanDetail>) {
        if (form.isEmpty()) {
            return
        }
        try {
            LogUtil.debug("list: " + form.size)

            var quchonglist = ArrayList<BrushPlanDetail>()
            for (targetEntityDetail in form) {
                var findsame = false
                for (entityDetail in quchonglist) {
                    if (entityDetail.word == targetEntityDetail.word) {
                        findsame = true
                        mergeRelation(entityDetail, targetEntityDetail)
                    }
                }
                if (!findsame) {
                    quchonglist.add(targetEntityDetail)
                }
            }
            if (quchonglist.isNotEmpty()) {
                form.clear()
                form.addAll(quchonglist)
            }
            LogUtil.debug("quchonglist size: " + quchonglist.size)

        } catch (e: Exception) {
            Log.e("SpeedBrushWordVM", "dealSameWord: ", e)

        }
    }

    /**
     * 合并一下词的relation
     */
    private fun mergeRelation(form: BrushPlanDetail, target: BrushPlanDetail) {
        // A relation that is null or not a String fails this cast; the resulting exception
        // propagates to the try block in dealSameWord.
        var formRelation: TagResourceList? =
            GsonUtils.parseObject(TagResourceList::class.java, form.relation as String)
        var targetRelation: TagResourceList? =
            GsonUtils.parseObject(TagResourceList::class.java, target.relation as String)
        // If either side cannot be parsed, form keeps its relation untouched.
        if (formRelation == null || targetRelation == null) {
            return
        }
        // Only tag resources whose tagId equals form's own tagId are merged, on both sides;
        // target's tagId is never consulted.
        var defaultTag = form.tagId
        if (formRelation.tagResources != null) {
            for (inTag in formRelation.tagResources!!) {
                if (inTag == null) {
                    continue
                }
                if (inTag.tagId == defaultTag) {
                    if (targetRelation.tagResources != null) {
                        for (outTagResource in targetRelation.tagResources!!) {
                            if (outTagResource == null) {
                                continue
                            }
                            if (outTagResource.tagId == defaultTag) {
                                if (inTag.meaningIds == null || outTagResource.meaningIds == null) {
                                    continue
                                }
                                // The whole target list is appended only when at least one of its
                                // ids is missing, so in [1,2] with out [2] stays [1,2], while out
                                // [3] gives [1,2,3].
                                if (!inTag.meaningIds.containsAll(outTagResource.meaningIds)) {
                                    inTag.meaningIds.addAll(outTagResource.meaningIds)
                                    if (inTag.meaningIds.size > 1) {
                                        LogUtil.debug("word: ${form.word} has multi meanings ${inTag.meaningIds.size}")
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
        // Writing the merged object back is what makes the merge persist, because insertDetails
        // later stores the detail with this relation string.
        form.relation = GsonUtils.toJsonObject(formRelation)

    }

    /**
     * A null response posts false at once and leaves the local plan alone. Otherwise Loading is
     * ignored, a completed reset posts true, and any exception thrown by resetBrushData becomes
     * Error and posts false.
     */
    fun dealBrushRsp(rsp: SyncBrushItem?) {
        LogUtil.debug("response: ${rsp}")
        if (rsp == null) {
            updateRspDataLiveData.postValue(false)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val resultFlow = flow<NetWorkResult<Unit>> {
                emit(NetWorkResult.Success(resetBrushData(rsp)))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch {
                emit(NetWorkResult.Error(message = it.message, cause = it))
            }.flowOn(Dispatchers.IO)
            flow { emitAll(resultFlow) }.collect {
                if (!it.isLoading) {
                    updateRspDataLiveData.postValue(it !is NetWorkResult.Error)
                }
            }
        }
    }

    /**
     * listType 0 selects the word-book branch; any other value, including null, is treated as a
     * collect list.
     */
    suspend fun resetBrushData(response: SyncBrushItem) {
        var book = Book()
        if (response.listType != null && response.listType == 0) {
            //需要根据id匹配名字
            val bookDetailList = syncBook(response.listId.toString())
            val list: MutableList<BrushPlanDetail> = ArrayList<BrushPlanDetail>()
            // One timestamp is shared, so every detail in the new plan gets the same createTime.
            val now = TimeUtils.getNowMillis()
            for (bookDetail in bookDetailList) {
                val detail = BrushPlanDetail.fromWordBookDetail(bookDetail)
                detail.createTime = now
                list.add(detail)
            }
            // Books are always sorted by BOOK_ASC; orderType is only recorded in sortType here,
            // not applied.
            Collections.sort(list, SortComparators.BOOK_ASC)
            if (bookDetailList.isNotEmpty()) {
                // The first word's unit decides the mode: non-zero sets wordType 4 and merges
                // duplicate words, 0 sets wordType 1 with no merge, and an empty book leaves
                // wordType as it was.
                if (bookDetailList[0].unit != 0) {
                    BrushSessionHolder.get().wordType = 4
                    dealSameWord(list)
                } else {
                    BrushSessionHolder.get().wordType = 1
                }
            }
            //存储刷词plan
            BrushPlanUtils.clearAll()
            // The old plan is fully cleared before the new rows go in, and this must come before
            // existsWord and markBrushedUpTo below, which query the new rows.
            BrushPlanUtils.deleteAllDetails()
            BrushPlanUtils.insertDetails(list)
            val wordBook = WordBookRepository2.findWordBook(response.listId.toString())
            book.setId(wordBook.id)
            book.setType(1)
            book.setName(wordBook.bookName)
            book.setCover(wordBook.coverUrl)
            book.total = list.size
            book.sortType = response.orderType ?: 0
        } else {
            // Its returned list is unused; the call is awaited so the fetch finishes, or throws
            // and aborts the reset, before the detail is requested and CollectManager.findByBookId
            // runs.
            syncCollect()
            BrushSessionHolder.get().wordType = 3
            // The cast allows in-place sorting: orderType 1 sorts by time ascending, 2 by time
            // descending, 3 by letter, and any other value, including null, keeps the order
            // returned by the repository.
            val collectDetailList =
                syncCollectDetail(response.listId.toString()) as MutableList<CollectDetail>
            val list: MutableList<BrushPlanDetail> = ArrayList<BrushPlanDetail>()

            //执行排序
            when (response.orderType) {
                1 -> Collections.sort(collectDetailList, SortComparators.TIME_ASC)
                2 -> Collections.sort(collectDetailList, SortComparators.TIME_DESC)
                3 -> Collections.sort(collectDetailList, SortComparators.LETTER_ASC)
            }
            val now = TimeUtils.getNowMillis()
            for (collectDetail in collectDetailList) {
                val detail = BrushPlanDetail.fromCollectBean(collectDetail)
                detail.createTime = now
                list.add(detail)
            }
            //存储刷词plan
            BrushPlanUtils.clearAll()
            BrushPlanUtils.deleteAllDetails()
            BrushPlanUtils.insertDetails(list)
            var collectBook = CollectManager.findByBookId(response.listId.toString())
            book.setId(collectBook.word_list_book_id)
            book.setType(3)
            book.setName(collectBook.word_list_name)
            book.setCover(collectBook.word_list_cover)
            book.total = list.size
            book.sortType = response.orderType ?: 0
        }
        // A missing learnedTime counts as 0.
        book.totalLearnTime = response.learnedTime ?: 0
        // Must run before the stat block, which reads the session book back with a non-null
        // assertion.
        BrushSessionHolder.get().saveBook(book)
        //更新刷词数量进度
        if (response.lastLearnedWord != null) {
            val lastLearnedWord = response.lastLearnedWord
            //检查本地是否有同样的词
            if (BrushPlanUtils.existsWord(lastLearnedWord)) {
                var brushDetailByWord = BrushPlanUtils.getRowId(lastLearnedWord)
                BrushPlanUtils.markBrushedUpTo(brushDetailByWord)
            }

            val wordCount = BrushPlanUtils.countBrushed()
            val wordsLeft = BrushPlanUtils.countUndone()
            val stat = BrushSingleStat()
            // Safe to assert here only because saveBook stored the book a few lines above.
            val currentSession = BrushSessionHolder.get().book!!
            stat.sourceId = currentSession.id
            stat.type = currentSession.type
            stat.wordCount = wordCount
            stat.consumedTime = currentSession.totalLearnTime
            stat.wordRemainCount = wordsLeft
            BrushPlanUtils.saveStat(stat)
        } else {
            // Without a last learned word the plan starts from zero brushed.
            BrushPlanUtils.resetBrushed()
        }
        // Always overwritten, so a previous session's wrong-word list id never carries over to the
        // new plan.
        if (response.wrongWordListId != null) {
            BrushSessionHolder.get().wrongWordInfo = response.wrongWordListId.toString()
        } else {
            BrushSessionHolder.get().wrongWordInfo = null
        }
    }

    /**
     * Bridges an Rx source into a coroutine: the progress callback is ignored, the first delivered
     * value resumes the caller, and an error is rethrown into resetBrushData, where it ends as
     * NetWorkResult.Error.
     */
    suspend fun syncBook(bookId: String): List<WordBookDetail> {
        return suspendCoroutine { continuation ->
            DalviRixManager.getInstance().loadBookWordsAsync(bookId) { _, _ -> }
                .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
        }
    }

    /**
     * Same bridge as syncBook, suspending until the collect list source delivers a value or an
     * error.
     */
    suspend fun syncCollect(): List<CollectBook> {
        return suspendCoroutine { continuation ->
            WordListRepository.getInstance().fetchCollectList()
                .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
        }
    }

    /**
     * Same bridge for one collect list's words, keyed by listId.
     */
    suspend fun syncCollectDetail(listId: String): List<CollectDetail> {
        return suspendCoroutine { continuation ->
            WordListRepository.getInstance().observeWordListDetail(listId)
                .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
        }
    }

    /**
     * The session is cleared only when every plan word is done and a book is set; the done flag is
     * posted either way.
     */
    fun checkFinishedBrush() {
        viewModelScope.launch(Dispatchers.IO) {
            val hasFinished = BrushPlanUtils.isAllDone()
            if (hasFinished) {
                if (BrushSessionHolder.get().book != null) {
                    BrushSessionHolder.get().clear()
                }
            }
            checkFinishBrushLiveData.postValue(hasFinished)
        }
    }

    /**
     * True only while the current result is Loading.
     */
    private val showLoadingLiveData: LiveData<Boolean> =
        responseLiveData.map { result: NetWorkResult<ApiResponse<SyncBrushItem>> ->
            result.isLoading
        }
    /**
     * Null unless the current result carries an error message.
     */
    private val errorDataLiveData: LiveData<String?> = responseLiveData.map { result: NetWorkResult<ApiResponse<SyncBrushItem>> ->
        result.getErrorMessage()
    }

    fun getUploadSpeedBrushWordLiveData(): LiveData<NetWorkResult<ApiResponse<SyncBrushItem>>> {
        return uploadSpeedBrushWordLiveData
    }

    private val uploadSpeedBrushWordReq: MutableLiveData<BrushReportRequest> =
        MutableLiveData<BrushReportRequest>()


    /**
     * switchMap drops the previous request's source each time a new request arrives, and
     * asLiveData runs the upload flow only while the result is observed.
     */
    private val uploadSpeedBrushWordLiveData: LiveData<NetWorkResult<ApiResponse<SyncBrushItem>>> =
        uploadSpeedBrushWordReq.switchMap { input: BrushReportRequest ->
            val service = service
            val resultFlow = flow<NetWorkResult<ApiResponse<SyncBrushItem>>> {
                emit(NetWorkResult.Success(brushApi.reportProgress(input)))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch {
                emit(NetWorkResult.Error(message = it.message, cause = it))
            }.flowOn(Dispatchers.IO)
            flow { emitAll(resultFlow) }.asLiveData()
        }

    /**
     * setValue must be called on the main thread; use this from UI code, not background threads.
     */
    fun uploadSpeedBrushWord(data: BrushReportRequest) {
        uploadSpeedBrushWordReq.setValue(data)
    }

    private val brushListLiveData: MutableLiveData<SyncBrushResponseList> =
        MutableLiveData<SyncBrushResponseList>()


    /**
     * Runs on viewModelScope's default dispatcher. A non-OK status shows the server message as a
     * toast and leaves brushListLiveData unchanged, and an exception is only logged.
     */
    fun getList() {
        viewModelScope.launch {
            try {
                var speedBrushListRsp = brushApi.getProgressList()
                LogUtil.debug("speedBrushListRsp: $speedBrushListRsp")
                speedBrushListRsp.let {
                    if (it.isStatusOK) {
                        brushListLiveData.postValue(it.data)
                    } else {
                        ToastHelper.showSafely(it.msg)
                    }
                }
            } catch (e: Exception) {
                Log.e("SpeedBrushWordVM", "getList: ", e)
            }
        }
    }

    /**
     * Null while loading or after an error, and also when a successful response has no data.
     */
    private val syncBrushDataLiveData: LiveData<SyncBrushItem?> = responseLiveData.map { input ->
        input.getOrNull()?.data
    }

    /**
     * Posts Loading first, then exactly one Success or Error, to responseLiveData.
     */
    fun syncSpeedBrush() {
        viewModelScope.launch {
            val resultFlow = flow<NetWorkResult<ApiResponse<SyncBrushItem>>> {
                var data = brushApi.getProgress()
                emit(NetWorkResult.Success(data))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch {
                emit(NetWorkResult.Error(message = it.message, cause = it))
            }.flowOn(Dispatchers.IO)
            flow { emitAll(resultFlow) }.collect {
                responseLiveData.postValue(it)
            }
        }
    }

    /**
     * 切换刷词计划
     * @param listId 切换的列表id
     * @param listType 列表类型
     */
    fun switchBrushWordPlan(listId: Long, listType: Int) {
        // Each emission, including Loading and Error, is handed to PlanResponseCollector together
        // with this view model and the launching scope.
        viewModelScope.launch(Dispatchers.IO) {
            val resultFlow = flow<NetWorkResult<ApiResponse<SyncBrushItem>>> {
                val data: ApiResponse<SyncBrushItem> = brushApi.switchProgress(BrushSwitchRequest(listType, listId))
                emit(NetWorkResult.Success(data))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch {
                emit(NetWorkResult.Error(message = it.message, cause = it))
            }.flowOn(Dispatchers.IO)
            flow { emitAll(resultFlow) }.collect(PlanResponseCollector(this@SpeedBrushWordEntranceViewModel, this))
        }
    }

    /**
     * 开始一个新的刷词计划
     * @param listId 切换的列表id
     * @param listType 列表类型
     * @param orderType 排序类型
     */
    fun resetBrushWordPlan(listId: Long, listType: Int, orderType: Int?) {
        // orderType may be null and is passed to the server unchanged; emissions go to
        // ResponseCollector with this view model and the scope.
        viewModelScope.launch(Dispatchers.IO) {
            val resultFlow = flow<NetWorkResult<ApiResponse<SyncBrushItem>>> {
                var data = brushApi.resetProgress(BrushResetRequest(listType, listId, orderType))
                emit(NetWorkResult.Success(data))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch {
                emit(NetWorkResult.Error(message = it.message, cause = it))
            }.flowOn(Dispatchers.IO)
            flow { emitAll(resultFlow) }.collect(ResponseCollector(this@SpeedBrushWordEntranceViewModel, this))
        }
    }

    fun getShowLoadingLiveData(): LiveData<Boolean> {
        return showLoadingLiveData
    }

    fun getErrorDataLiveData(): LiveData<String?> {
        return errorDataLiveData
    }

    fun getSyncBrushDataLiveData(): LiveData<SyncBrushItem?> {
        return syncBrushDataLiveData
    }

    fun getBrushListLiveData(): MutableLiveData<SyncBrushResponseList> {
        return brushListLiveData
    }

    /**
     * Receives true after a completed resetBrushData, and false when the response is null or the
     * reset throws.
     */
    internal val updateRspDataLiveData: ObserveFutureLiveData<Boolean> = ObserveFutureLiveData()
    fun updateBrushWordPlanDetailToBrushDone(words: List<BrushPlanDetail>, toService: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // SaveBrushPlanSuspend is built and immediately invoked with the current IO coroutine
            // scope.
            SaveBrushPlanSuspend(words, toService, this@SpeedBrushWordEntranceViewModel)(this)
        }
    }

    fun saveBrushWordStat(stat: BrushSingleStat, toServer: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The update runs on the IO dispatcher inside viewModelScope, so it is cancelled if
            // the view model is cleared.
            StatUpdateCoroutine(toServer, stat).update()
        }
    }
    fun getUpdateRspDataLiveData(): ObserveFutureLiveData<Boolean> {
        return updateRspDataLiveData
    }

    fun getCheckFinishBrushLiveData(): MutableLiveData<Boolean> {
        return checkFinishBrushLiveData
    }

    fun getNotifySaveProgressSuccess(): MutableResult<Boolean> {
        return notifySaveProgressSuccess
    }
}
