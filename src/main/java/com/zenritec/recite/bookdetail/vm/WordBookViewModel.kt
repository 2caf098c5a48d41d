/*
 * Loads one word book's detail and serves its word lists per tab, then applies mark, unmark and
 * delete edits to those in-memory lists and announces each edit through LiveData. loadBook or
 * loadCollect sets bookDetailBean and starts a background load that ends by posting to dataReady
 * or dataError. After that, getBookList and bookWordCount read the lists held by whichever manager
 * fits the book type. The display mode is kept in SavedStateHandle so it is restored with the
 * saved state. share runs an export request as a flow of loading, success and error states.
 */
package com.zenritec.recite.bookdetail.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import app.upload.ResultCallback
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.BookDetailCallback
import com.zenritec.recite.bookdetail.CollectWordListManager
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.cache.WordListRepository
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.handleError
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.lesson.ConsumableValue
import app.plan.StudyPlan
import app.plan.StudyPlanRepository
import question.Word
import retrofit2.HttpException
import app.review.LifeWord
import com.zenritec.recite.base.rx.RxSchedulers
import app.word.WordItem
import app.word.WordListResponse
import app.wordbook.WordBookOverview
import app.wordbook.WordBookRepository2
import app.dalvirix.DalviRixManager
import export.ExportApi
import api.ApiServiceProvider

/**
 * Holds book detail state for two sources: books whose type is 3 read from collectWordListManager,
 * all others from dalviRixManager. bookDetailBean must be set through loadBook or loadCollect
 * before any other method runs.
 */
class WordBookViewModel(private val savedStateHandle: SavedStateHandle = SavedStateHandle()) : BaseViewModel() {
    /**
     * Toggled only by switchEdit and turnOffEdit; editingLiveData always receives the new value.
     */
    private var editing = false
    /**
     * Both load paths may replace this with a stored record, so later reads can see a different
     * object than the one passed to loadBook or loadCollect.
     */
    lateinit var bookDetailBean: WordBookInfo
    var showVideoBrush = false
    /**
     * The plan found for this book's id; it is handed to the manager's load call.
     */
    var bookPlan: StudyPlan? = null
    var currentPlan: StudyPlan? = null
    /**
     * Only the collect load path assigns this.
     */
    var currentBookPlan: StudyPlan? = null
    /**
     * Lazy, so only the manager matching this book's type gets created.
     */
    private val dalviRixManager: DalviRixManager by lazy { DalviRixManager() }
    private val collectWordListManager: CollectWordListManager by lazy { CollectWordListManager() }
    private val exportApi: ExportApi by ApiServiceProvider.lazyApiService()
    /**
     * Bound to the "showType" key, so writes made through the handle also reach observers of this
     * LiveData.
     */
    val showTypeLiveData = savedStateHandle.getLiveData<WordShowType>("showType") ?: MutableLiveData<WordShowType>()
    /**
     * Starts from the saved value, else ONLY_EN. The setter updates the field, the LiveData and
     * the handle, so it must run on the main thread.
     */
    var showType: WordShowType = savedStateHandle.get<WordShowType>("showType") ?: WordShowType.ONLY_EN
        set(value) {
            field = value
            showTypeLiveData.value = value
            savedStateHandle["showType"] = value
        }
    /**
     * Holds the collect load so a second call is skipped while one is running, and so onCleared
     * can dispose it.
     */
    private var disposable: Disposable? = null
    /**
     * Written with postValue, because the loaders report from background threads.
     */
    var dataReady = MutableLiveData<Boolean>()
    var dataError = MutableLiveData<Boolean>()

    var editingLiveData = MutableLiveData<Boolean>()
    var bottomBarVisibleLiveData = MutableLiveData<Boolean>()

    val shareLoading = MutableLiveData<Boolean>()
    val shareError = MutableLiveData<Boolean>()
    val shareResponse = MutableLiveData<ConsumableValue<WordListResponse>>()


    /**
     * The first map looks up plans and pairs them with the stored collect book. The second map
     * stores those results, installs the manager callback and waits for initData. The loading
     * dialog shows on subscribe and hides in doFinally, so it also closes on error or dispose. An
     * error raised before the second map calls whatever callback the manager already holds, or
     * nothing if it holds none.
     */
    private fun initCollectInfo(baseActivity: BaseActivity) {
        if (disposable?.isDisposed == false) {
            return
        }
        disposable = WordListRepository
            .getInstance()
            .getCollectBookAsync(bookDetailBean.id).map {
                val bookPlan =
                    StudyPlanRepository.findPlanByBelongId(bookDetailBean.id, bookDetailBean.modelType)
                // For modelType 3 the current plan is looked up by the model type; otherwise the
                // value found here is reused.
                currentBookPlan = StudyPlanRepository.findCurrentPlan(1, 4)
                val currentPlan = if (bookDetailBean.modelType == 3){
                    StudyPlanRepository.findCurrentPlan(bookDetailBean.modelType)
                }else{
                    currentBookPlan
                }
                Triple(bookPlan, currentPlan, it)
            }.map {
                this.bookPlan = it.first
                this.currentPlan = it.second
                // bookDetailBean is replaced only when the repository returned a record; otherwise
                // the bean passed to loadCollect stays.
                it.third.ifPresent {
                    bookDetailBean = WordBookInfo.convertByBookDetailInfo(it)
                }
                // The callback is installed before initData runs, so both outcomes of the
                // subscribe below are routed through it.
                collectWordListManager.bookDetail = object : BookDetailCallback {
                    override fun onFail() {
                        dataError.postValue(true)
                    }

                    override fun onSuccess() {
                        dataReady.postValue(true)
                    }
                }
                // Blocks this worker thread until initData emits its first item, so the chain
                // succeeds only after that. An error from initData reaches the error handler and
                // posts dataError.
                collectWordListManager.initData(bookDetailBean, bookPlan).blockingFirst()
            }
            .compose(RxSchedulers.ioToMain())
            .doOnSubscribe {
                baseActivity.showLoadingDialog()
            }.doFinally {
                baseActivity.hiddenLoadingDialog()
            }
            .subscribe({
                collectWordListManager.bookDetail?.onSuccess()
            }, {
                collectWordListManager.bookDetail?.onFail()
            })
    }

    /**
     * Runs on Dispatchers.IO from loadBook. This lookup keys the plan by type, while the collect
     * path keys it by modelType.
     */
    private fun initPlanInfo() {
        bookPlan =
            StudyPlanRepository.findPlanByBelongId(bookDetailBean.id, bookDetailBean.type)
        currentPlan = if (bookDetailBean.modelType == 3){
            StudyPlanRepository.findCurrentPlan(bookDetailBean.modelType)
        }else{
            StudyPlanRepository.findCurrentPlan(1, 4)
        }

        val book = WordBookRepository2.getWordBookById(bookDetailBean.id)
        book?.let {
            // The stored overview replaces the bean only if WordBookRepository2 has this id.
            bookDetailBean = WordBookOverview.toBookInfo(book)
        }
    }

    private fun loadCurrentBookInPlan(baseActivity: BaseActivity) {
        // The listener is set before loadWordBook, so that call's result reaches dataReady or
        // dataError.
        dalviRixManager.setListener(object : ResultCallback<Any> {
            override fun onFailure(code: Int, reason: String?, e: Throwable?) {
                dataError.postValue(true)
            }

            override fun onSuccess(o: Any?) {
                dataReady.postValue(true)
            }
        })
        dalviRixManager.loadWordBook(baseActivity, WordBookInfo.convert2WordBook(bookDetailBean), bookPlan)
    }

    /**
     * 获取单词列表
     */
    fun getBookList(tab: Int): List<WordItem> {
        // Tabs are 0 the whole book, 1 review, 2 new or unlearned, 3 marked and 4 today. Tab 4
        // lists the plan words flagged isTodayLearn, followed by the review words flagged
        // isTodayReview. For example, 5 plan words and 3 review words give 8 items, and the first
        // 5 are flagged today-learn. Any other tab gives an empty list. Each call builds new
        // WordItem objects.
        return if (3 == bookDetailBean.type) {
            when (tab) {
                0 -> collectWordListManager.bookWords.map { WordItem(it) }
                1 -> collectWordListManager.reviewWords.map { WordItem(it) }
                2 -> collectWordListManager.newWords.map { WordItem(it) }
                3 -> collectWordListManager.lifeWords.map { WordItem(it) }
                4 -> collectWordListManager.planWordList.map { WordItem(it).apply {
                    isTodayLearn = true
                } } + collectWordListManager.sortedBookWords.map {
                    WordItem(it).apply {
                    isTodayReview = true
                }
                }
                else -> null
            } ?: listOf()
        } else {
            when (tab) {
                0 -> dalviRixManager.words.map { WordItem(it) }
                1 -> dalviRixManager.reviewWords.map { WordItem(it) }
                2 -> dalviRixManager.unlearnedWords.map { WordItem(it) }
                3 -> dalviRixManager.markedWords.map { WordItem(it) }
                4 -> dalviRixManager.planWords.map {
                    WordItem(it).apply {
                        isTodayLearn = true
                    }
                }.plus(dalviRixManager.todayReviewWords.map {
                    WordItem(it).apply {
                        isTodayReview = true
                    }
                })

                else -> null
            } ?: listOf()
        }
    }

    /**
     * 单词书数量
     */
    fun bookWordCount(): Int {
        // Always counts the whole book, the same list as tab 0, whatever tab is shown.
        return if (3 == bookDetailBean.type) {
            collectWordListManager.bookWords.size
        } else {
            dalviRixManager.words.size
        }
    }

    /**
     * Sets the LiveData directly, so this must be called on the main thread.
     */
    fun switchEdit() {
        editing = !editing
        editingLiveData.value = (editing)
    }


    /**
     * Emits only when editing was on, so a call while already off does not notify observers.
     */
    fun turnOffEdit() {
        if (editing){
            editing = false
            editingLiveData.value = (editing)
        }
    }

    val markWordsLiveData = MutableLiveData<Pair<Int, List<LifeWord>>>()

    /**
     * Words are matched by their word string. Tab 1 removes them from the review list and tab 2
     * from the new or unlearned list. Every tab except 3 then adds each word to the marked list if
     * it is absent. For example, marking "apple" on tab 2 drops it from the new list and adds it
     * once to the marked list; marking it again adds nothing. Tab 3 changes no list and only
     * emits.
     */
    fun markWords(tab: Int, words: List<LifeWord>){
        when(tab){
            1 -> {
                if (3 == bookDetailBean.type) {
                    words.forEach { word ->
                        collectWordListManager.reviewWords.removeIf { it.word == word.word }
                    }
                } else {
                    words.forEach { word ->
                        val iterator = dalviRixManager.reviewWords.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().word == word.word) {
                                iterator.remove()
                            }
                        }
                    }
                }
            }
            2 -> {
                if (3 == bookDetailBean.type) {
                    words.forEach { word ->
                        collectWordListManager.newWords.removeIf { it.word == word.word }
                    }
                } else {
                    words.forEach { word ->
                        val iterator = dalviRixManager.unlearnedWords.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().word == word.word) {
                                iterator.remove()
                            }
                        }
                    }
                }
            }
        }
        // Runs after the removals above, so a word taken out of review or new lists ends up in the
        // marked list.
        when (tab) {
            3 -> {}
            else -> {
                words.forEach { word ->
                    if (3 == bookDetailBean.type) {
                        if (collectWordListManager.lifeWords.none { it.word == word.word }) collectWordListManager.lifeWords
                            .add(word)
                    } else {
                        if (dalviRixManager.markedWords.none { it.word == word.word }) {
                            dalviRixManager.markedWords.add(word)
                        }
                    }
                }
            }
        }
        markWordsLiveData.value = tab to words
    }

    val deleteWordsLiveData = MutableLiveData<Pair<Int, List<Word>>>()

    /**
     * Only collect books have their lists changed here; for other types the LiveData is still
     * emitted with the same words.
     */
    fun deleteWords(tabType: Int, words: List<Word>){
        viewModelScope.launch {
            if (3 == bookDetailBean.type) {
                // toSet drops duplicate Word objects before the removals. Each word is then
                // removed by string from all six collect lists.
                words.toSet().forEach { word ->
                    collectWordListManager.bookWords.removeIf { word.word == it.word }
                    collectWordListManager.planWordList.removeIf { word.word == it.word }
                    collectWordListManager.sortedBookWords.removeIf { word.word == it.word }
                    collectWordListManager.reviewWords.removeIf { word.word == it.word }
                    collectWordListManager.newWords.removeIf { word.word == it.word }
                    collectWordListManager.lifeWords.removeIf { word.word == it.word }
                }
            }
            // Emits the original list, duplicates included.
            deleteWordsLiveData.value = tabType to words
        }
    }


    val cancelMarkLiveData = MutableLiveData<Pair<Int, List<Word>>>()

    /**
     * For each word, the first matching entry in each main list gets familiarState 0, and every
     * matching entry is removed from the marked list. The review and new lists are left unchanged.
     */
    fun cancelMarkWords(tab: Int, words: List<Word>){
        if (3 == bookDetailBean.type) {
            words.forEach { word ->
                collectWordListManager.bookWords
                    .find { it.word == word.word }
                    ?.familiarState = (0)
                collectWordListManager.planWordList
                    .find { it.word == word.word }
                    ?.familiarState = (0)
                collectWordListManager.sortedBookWords
                    .find { it.word == word.word }
                    ?.familiarState = (0)
                collectWordListManager.lifeWords
                    .removeIf { it.word == word.word }
            }
        }else {
            words.forEach { word ->
                dalviRixManager.words
                    .find { it.word == word.word }
                    ?.familiarState = (0)
                dalviRixManager.planWords
                    .find { it.word == word.word }
                    ?.familiarState = (0)
                dalviRixManager.todayReviewWords
                    .find { it.word == word.word }
                    ?.familiarState = (0)
                dalviRixManager.markedWords
                    .removeIf { it.word == word.word }
            }
        }
        cancelMarkLiveData.value = tab to words
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing fires doFinally, which hides the loading dialog; coroutines end with
        // viewModelScope.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    /**
     * Reloads using the current bean, which an earlier load may already have replaced.
     */
    fun refreshData(activity: BaseActivity) {
        if (3 == bookDetailBean.type) {
            loadCollect(activity, bookDetailBean)
        } else {
            loadBook(activity, bookDetailBean)
        }
    }

    fun loadBook(activity: BaseActivity, detailBean: WordBookInfo) {
        // Assigned on the caller's thread before launching, so type checks in getBookList work at
        // once. The plan lookup runs before the manager load because loadWordBook takes bookPlan.
        bookDetailBean = detailBean
        viewModelScope.launch(Dispatchers.IO) {
            initPlanInfo()
            loadCurrentBookInPlan(activity)
        }
    }

    fun loadCollect(activity: BaseActivity, detailBean: WordBookInfo) {
        bookDetailBean = detailBean
        // Runs on the main dispatcher. initCollectInfo only subscribes here, and its work runs on
        // the Rx schedulers.
        viewModelScope.launch {
            initCollectInfo(activity)
        }
    }

    fun listIsEmpty(tab: Int): Boolean {
        // Builds the full tab list only to test whether it is empty.
        return getBookList(tab).isEmpty()
    }

    fun setBottomBarVisible(visible: Boolean) {
        bottomBarVisibleLiveData.value = (visible)
    }


    fun share(wordBookId: String) {
        viewModelScope.launch {
            // The request and the catch below run on Dispatchers.IO because of flowOn. The
            // wrapping flow and the final collect run on viewModelScope's main dispatcher.
            flow<NetWorkResult<ApiResponse<WordListResponse>>> {
                emit(
                    NetWorkResult.Success(
                        exportApi.shareBook(wordBookId)
                    )
                )
            }.onStart {
                // Loading is emitted before the request, so shareLoading turns true first.
                emit(NetWorkResult.Loading)
            }.catch {
                // An HttpException keeps its message and HTTP code. Any other failure gets a fixed
                // network message and code -1.
                emit(
                    NetWorkResult.Error(
                        message = if (it is HttpException) it.message else "网络连接异常，请检查后重试",
                        code = if (it is HttpException) it.code() else -1,
                        exception = ExceptionWrapper.wrapException(it, it)
                    )
                )
            }.flowOn(Dispatchers.IO).let { source ->
                // A successful response whose status is not OK is turned into an error
                flow<NetWorkResult<ApiResponse<WordListResponse>>> {
                    source.collect {
                        // Only data-bearing results are checked. Loading and Error pass through
                        // unchanged through emit(it).
                        if (it.hasData() && it.getOrNull() is ApiResponse<*>) {
                            it.getOrNull()?.let {
                                val response = it as ApiResponse<*>
                                if (!response.isStatusOK) {
                                    emit(NetWorkResult.Error(message = response.msg, code = response.code))
                                    return@collect
                                }
                            }
                        }
                        emit(it)
                    }
                }
            }.collect { it ->
                shareLoading.value = (it.isLoading())
                // A success also clears shareError. An Error sets it through handleError, and
                // Loading leaves it unchanged.
                if (it is NetWorkResult.Success) {
                    shareResponse.value = ConsumableValue(it.data.data)
                    shareError.value = (false)
                }
                it.handleError { shareError.value = (true) }
            }
        }
    }
}
