/*
 * Keeps one book-detail tab's word list and derives the visible list from it. initTabInfo fixes
 * the tab, the book info and the plan, then builds that tab's sort and filter code lists;
 * updateAllWords loads the words; filterAndSortWords filters and sorts them into showingWords.
 * Selection is held in two places: the isChecked flag on each WordItem, and checkedWordIds, a set
 * of positions in showingWords that refreshCheckItems rebuilds from those flags after every
 * re-sort. Results reach the UI through LiveData as the full list, as partial or whole-list
 * refresh signals, and as export requests; initTabInfo must run before anything reads the lateinit
 * detailInfo.
 */
package com.zenritec.recite.bookdetail.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import app.header.group.AlphabetHeaderProvider
import app.header.group.CreateTimeHeaderProvider
import app.header.group.DayHeaderProvider
import app.header.group.LifeWordHeaderProvider
import app.header.group.ReviewStatusHeaderProvider
import app.header.group.ReviewStatusHeaderProvider2
import app.header.group.WrongCountHeaderProvider
import app.plan.StudyPlan
import app.word.WordItem
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.BookDetailTab
import com.zenritec.recite.bookdetail.Conf
import com.zenritec.recite.bookdetail.bean.ExportParam
import com.zenritec.recite.bookdetail.bean.ExportRequest
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.widget.headerdecoration.HeaderInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

/**
 * Tab types 0 to 4 each get their own sort and filter codes in initSortAndFilter, their own
 * matching rules in filterAndSortWords and their own header providers in getHeaderInfo.
 */
class WordBookListViewModel : BaseViewModel() {

    /**
     * 筛选类型列表
     */
    var filterList: List<Int> = emptyList()
        /**
         * Holds filter type codes; for tab types 0, 2 and 3 it stays empty, so
         * getCurrentFilterType falls back to 0 and no filtering happens.
         */
        private set

    /**
     * 当前选中的筛选项下标
     */
    var currentFilterId: Int = 0

    /**
     * 排序类型列表
     */
    var sortList: MutableList<Int> = ArrayList()
        /**
         * Holds sort type codes, not indexes; currentSortId picks a position in it, and
         * getCurrentSortType resolves a code of 0 through planSort.
         */
        private set

    /**
     * 当前排序选中项
     */
    var currentSortId: Int = 0

    /**
     * 当前词书详情
     */
    lateinit var detailInfo: WordBookInfo

    /**
     * 初始化时传入的详情
     */
    private var tabInfo: BookDetailTab? = null

    /**
     * 所有单词
     */
    private val allWords: MutableList<WordItem> = ArrayList()

    /**
     * Supplies order_type to planSort; when this is null, planSort returns null and sort code 0
     * stays plain order.
     */
    private var bookPlan: StudyPlan? = null

    /**
     * 过滤排序后正在显示的单词
     */
    private val showingWords: MutableList<WordItem> = ArrayList()

    /**
     * 选中的数据
     */
    val checkedWordIds: MutableSet<Int> = LinkedHashSet()

    /**
     * Receives the list returned by filterAndSortWords each time doFilterAndSort runs.
     */
    val filterAndSortResultLiveData: MutableLiveData<List<WordItem>> = MutableLiveData()

    /**
     * 不重新 apply 新的 ListData 后更新某个范围的数据。
     */
    val updateListItemLiveData: MutableLiveData<List<Int>?> = MutableLiveData()

    /**
     * The sort and filter code lists are rebuilt here, but currentSortId and currentFilterId are
     * kept. An index left over from a longer list reads as null, and the getters fall back to 0.
     */
    fun initTabInfo(tab: BookDetailTab, detailInfo: WordBookInfo, bookPlan: StudyPlan?) {
        tabInfo = tab
        this.detailInfo = detailInfo
        this.bookPlan = bookPlan
        initSortAndFilter()
    }

    /**
     * Only the source list is replaced; showingWords and checkedWordIds keep their old contents
     * until filterAndSortWords runs again.
     */
    fun updateAllWords(words: List<WordItem>) {
        allWords.clear()
        allWords.addAll(words)
    }

    /**
     * 过滤当前单词，并且将其设置成显示中，供后续复选框选中使用
     */
    fun doFilterAndSort() {
        // viewModelScope runs on the main thread, so the synchronous result can be assigned to
        // value rather than posted.
        viewModelScope.launch {
            filterAndSortResultLiveData.value = filterAndSortWords()
        }
    }

    /**
     * 通用的过滤排序方案，获取到过滤排序后的单词数据
     */
    fun filterAndSortWords(): List<WordItem> {
        // 1. 清除上一次的过滤排序的结果
        showingWords.clear()

        // 2. 找到当前过滤的 type 和过滤的结果
        val filterType = getCurrentFilterType()
        // For tab type 4 this is always 0, so that tab's order depends on the filter: wrong-count
        // order for filter 3, the today-learn comparator otherwise.
        val sortType = getCurrentSortType()

        // Tab 4 filters by today-learned (1), today-review (2) or wrong words (3); tab 1 filters
        // by not yet learned (4) or learned (5). Any other tab, or an unlisted code, keeps every
        // word.
        val filteredList = when (tabInfo?.tabType) {
            4 -> when (filterType) {
                0 -> allWords
                1 -> allWords.filter { it.isTodayLearn() }
                2 -> allWords.filter { it.isTodayReview() }
                3 -> allWords.filter { it.hasWrong() }
                else -> allWords
            }

            1 -> when (filterType) {
                0 -> allWords
                4 -> allWords.filter { !it.learned() }
                5 -> allWords.filter { it.learned() }
                else -> allWords
            }

            else -> allWords
        }

        // sortedWith returns a new list, so allWords keeps its loaded order and only showingWords
        // holds the sorted references. Unlisted codes such as 4 or 6 fall back to orderComparator.
        val sortedList = filteredList.sortedWith(
            when (sortType) {
                0 -> when {
                    filterType == 3 -> Conf.wrongCountComparator
                    tabInfo?.tabType == 4 -> Conf.todayLearnComparator
                    else -> Conf.orderComparator
                }

                1 -> Conf.alphaComparator
                2 -> Conf.collectTimeComparator
                3 -> Conf.reviewComparator
                5 -> Conf.wrongCountComparator

                //    0 按顺序
                //    1 按首字母升序
                //    2 按收藏时间升序
                //    3 按下次复习时间升序
                //    7 按生词等级降序
                //    8 按生词等级升序
                //    9 按首字母降序
                //    10 按创建时间升序
                //    11 按创建时间降序
                //    12 乱序

                7 -> Conf.lifeTimeComparator
                8 -> Conf.lifeTimeReverseComparator
                9 -> Conf.alphaReverseComparator
                10 -> Conf.createTimeComparator
                11 -> Conf.createTimeComparator.reversed()
                12 -> Conf.randomComparator
                else -> {
                    Conf.orderComparator
                }
            })
        // Example: if word A is checked and the sort gives C, A, B, then showingWords becomes C,
        // A, B and the following refresh puts position 1 into checkedWordIds.
        showingWords.addAll(sortedList)

        // 3. 刷新一下显示中。
        refreshCheckItems()
        // The returned list has the same order as showingWords, so its positions match those in
        // checkedWordIds.
        return sortedList
    }


    /**
     * 根据当前显示单词的选中状态，重建选中下标
     */
    private fun refreshCheckItems() {
        // Positions are rebuilt rather than kept because a new filter or order moves words around;
        // the per-word isChecked flag is what survives between runs.
        checkedWordIds.clear()

        // 找到当前显示的数据应该设置成 isChecked = true 的
        showingWords.forEachIndexed { index, wordItem ->
            if (wordItem.isChecked) {
                checkedWordIds.add(index)
            }
        }
    }

    /**
     * 刷新选中下标并通知列表
     */
    fun refreshCheckStatus() {
        refreshCheckItems()
        // Null is posted after changes that can touch any row, while checkItems posts the exact
        // positions it changed.
        updateListItemLiveData.value = null
    }

    /**
     * 全选或者全不选，选中 isChecked = true
     */
    fun checkAll(select: Boolean) {
        // Selecting covers only the words now shown, but deselecting clears the flag on every
        // loaded word, so words hidden by the filter lose their flag too.
        if (select) {
            // 设置全选
            checkedWordIds.clear()
            showingWords.forEachIndexed { index, wordItem ->
                wordItem.isChecked = true
            }
            // Every position from 0 until showingWords.size is added; for example, three shown
            // words give {0, 1, 2}.
            checkedWordIds.addAll(showingWords.indices)
        } else {
            // 取消全选
            allWords.forEach {
                it.isChecked = false
            }
            checkedWordIds.clear()
        }

        // 刷新列表数据
        updateListItemLiveData.value = null
    }

    /**
     * 选中或取消选中指定下标的单词，并只刷新这些条目
     */
    fun checkItems(items: List<Int>, checked: Boolean) {
        items.forEach {
            // Each entry is a position in showingWords, so an index at or beyond its size throws
            // IndexOutOfBoundsException, and words already handled before it stay changed.
            showingWords[it].isChecked = checked
        }
        if (checked) {
            checkedWordIds.addAll(items)
        } else {
            // Positions that were not checked are ignored.
            checkedWordIds.removeAll(items.toSet())
        }
        updateListItemLiveData.value = items
    }

    /**
     * 获取选中的项目
     */
    fun getCheckedItems(): List<WordItem>? {
        // 此处，列表和总的条目可能不同，要取相应的条目
        return checkedWordIds.map {
            // Results follow the LinkedHashSet, which keeps the order positions were added, not
            // list order; a position past the end of showingWords throws.
            showingWords[it]
        }
    }

    /**
     * 获取选中的项目，忽略越界下标并按下标顺序返回，供导出使用
     */
    fun getCheckedItemsForExport(): List<WordItem>? {
        // Positions outside showingWords are dropped; for example, {5, 1} with three shown words
        // keeps only 1.
        val checkedItems = checkedWordIds.filter {
            it in 0 until showingWords.size
        }

        // Sorting the positions returns the words in showingWords order, whatever order they were
        // checked in.
        return checkedItems.sorted().map {
            showingWords[it]
        }
    }

    /**
     * 获取当前过滤的类型
     */
    fun getCurrentFilterType(): Int {
        // 当前没有过滤条件，默认所有
        return filterList.getOrNull(currentFilterId) ?: 0
    }

    /**
     * 获取当前排序的结果
     */
    fun getCurrentSortType(): Int {
        // Tab type 4 always reports 0, whatever sortList holds, which also keeps planSort out of
        // its ordering.
        if (tabInfo?.tabType == 4) {
            // 猜你想学，写死排序方式
            return 0
        }
        //    0 按顺序
        //    1 按首字母升序
        //    2 按收藏时间升序
        //    3 按下次复习时间升序
        //    7 按生词等级降序
        //    8 按生词等级升序
        //    9 按首字母降序
        //    10 按创建时间升序
        //    11 按创建时间降序
        //    12 乱序
        val sortId = sortList.getOrNull(currentSortId)
        // Code 0 means follow the plan: with order_type 4 it becomes 1, and with no plan or an
        // unmapped order_type it stays 0. A missing entry, caused by an out-of-range
        // currentSortId, also gives 0.
        if (sortId == 0) {
            return planSort() ?: 0
        } else {
            return sortId ?: 0
        }
    }

    /**
     * 根据标签类型设置排序和筛选列表
     */
    private fun initSortAndFilter() {
        // A book that is not of the today-learn type gets descending creation time and ascending
        // alphabet. Otherwise code 0 follows the plan, and the separate alphabet choice is dropped
        // when the plan already resolves 0 to 1.
        if (tabInfo?.tabType == 0) {
            sortList = if (!Conf.isTodayLearnType(detailInfo)) {
                mutableListOf(11, 1)
            } else if (planSort() == 1) {
                mutableListOf(0)
            } else {
                mutableListOf(0, 1)
            }
            filterList = emptyList()
            return
        }

        if (tabInfo?.tabType == 4) {
            // 排序固定为按顺序
            sortList = mutableListOf(0)
            filterList = listOf(0, 1, 2, 3)
            return
        }

        // For tab type 1, code 11 is added only when the book is not of the today-learn type,
        // giving 2, 3, 5, 11.
        if (tabInfo?.tabType == 1) {
            // 排序：2 按收藏时间升序，3 按下次复习时间升序，5 错词
            sortList = mutableListOf(2, 3, 5)
            if (!Conf.isTodayLearnType(detailInfo)) {
                sortList.add(11)
            }

            filterList = listOf(0, 4, 5)
            return
        }

        if (tabInfo?.tabType == 2) {
            // 计划本身按首字母升序时，不再单独提供首字母排序
            sortList = if (planSort() == 1) {
                mutableListOf(0)
            } else {
                mutableListOf(0, 1)
            }

            // When planSort gives 11, entry 0 already resolves to descending creation time, so 11
            // is not added a second time.
            if (!Conf.isTodayLearnType(detailInfo)) {
                if (planSort() != 11) {
                    sortList.add(11)
                }
            }
            filterList = emptyList()
            return
        }

        if (tabInfo?.tabType == 3) {
            // 排序：8（按生词等级升序），7（按生词等级降序），1（按首字母升序）
            sortList = mutableListOf(8, 7, 1)
            if (!Conf.isTodayLearnType(detailInfo)) {
                sortList.add(11)
            }

            filterList = emptyList()
            return
        }
    }

    /**
     * 切换编辑状态
     */
    fun switchEditing(isEditing: Boolean) {
        // Editing mode is set on every loaded word, not only the shown ones. checkAll(false) then
        // drops all selections and posts a whole-list refresh.
        allWords.forEach {
            it.isEditing = isEditing
        }
        // 同时取消全选中
        checkAll(false)
    }

    /**
     * 清除所有单词的选中的状态
     */
    fun clearAllWordChecked() {
        // Unlike checkAll(false), this leaves checkedWordIds untouched and posts nothing; the
        // positions clear only on the next refreshCheckStatus or filter run.
        allWords.forEach {
            it.isChecked = false
        }
    }

    /**
     * 根据计划的 order_type 获取对应的排序类型
     */
    fun planSort(): Int? {
        // Maps plan order types onto this class's sort codes, and two pairs share a code:
        // order_type 1 and 21 both give 11. Any other value, or no plan, gives null.
        return when (bookPlan?.order_type) {
            // 按创建时间降序
            1, 21 -> 11
            // 按创建时间升序
            2, 20 -> 10
            // 按首字母降序
            3 -> 9
            // 按首字母升序
            4 -> 1
            // 乱序
            5 -> 12
            else -> null
        }
    }

    /**
     * 获取适配器 header
     */
    fun getHeaderInfo(): HeaderInfoProvider<WordItem>? {
        // 不同情况下判断有最后一项需要渲染 header
        when (tabInfo?.tabType) {
            // Tab type 4 gets a header only for filters 0 and 3; filters 1 and 2 fall through to
            // null.
            4 -> {
                when (getCurrentFilterType()) {
                    // 全部
                    0 -> return ReviewStatusHeaderProvider2()
                    // 错词
                    3 -> return WrongCountHeaderProvider()
                }
            }
            0 -> {
                when (getCurrentSortType()) {
                    1, 9 -> return AlphabetHeaderProvider()
                    11 -> return DayHeaderProvider()
                }
            }
            1 -> {
                when (getCurrentSortType()) {
                    2 -> return CreateTimeHeaderProvider()
                    3 -> return ReviewStatusHeaderProvider()
                    5 -> return WrongCountHeaderProvider()
                    11 -> return DayHeaderProvider()
                }
            }
            2 -> {
                // 日期排还是首字母排序用的是一样的
                when (getCurrentSortType()) {
                    1, 9 -> return AlphabetHeaderProvider()
                    10, 11 -> return DayHeaderProvider()
                }
            }
            3 -> {
                when (getCurrentSortType()) {
                    1 -> return AlphabetHeaderProvider()
                    11 -> return DayHeaderProvider()
                    7, 8 -> return LifeWordHeaderProvider()
                }
            }
        }
        // Null is returned for any tab and sort pairing not matched above, such as tab type 0 when
        // the resolved sort code is 0.
        return null
    }

    /**
     * This reads the raw code in sortList, so code 0 is labelled directly rather than by the plan
     * code it resolves to. An out-of-range index gives an empty string.
     */
    fun currentSortName(): String {
        return sortList.getOrNull(currentSortId)?.let { Conf.sortLabels[it] } ?: ""
    }

    /**
     * The filter code is looked up in Conf.tabLabels; an empty filterList gives an empty string.
     */
    fun currentFilterName(): String {
        return filterList.getOrNull(currentFilterId)?.let { Conf.tabLabels[it] } ?: ""
    }

    /**
     * Only the position is stored; the new filter takes effect on the next doFilterAndSort or
     * filterAndSortWords call.
     */
    fun updateFilter(currentFilterId: Int) {
        this.currentFilterId = currentFilterId
    }

    /**
     * The order changes only when filtering and sorting run again.
     */
    fun updateSort(currentSortId: Int) {
        this.currentSortId = currentSortId
    }

    /**
     * 删除选中项
     */
    fun deleteCheckedItems() {
        // Words are removed from allWords by equality; showingWords and checkedWordIds still hold
        // the deleted words until the next filter run.
        getCheckedItems()?.let {
            allWords.removeAll(it)
        }
        // 同时刷新列表
        updateListItemLiveData.value = null
    }

    /**
     * 移除列表中与给定单词同名的单词
     */
    fun deleteItems(words: List<WordItem>) {
        // Matching is by word text, so every loaded entry whose text equals any given word is
        // removed, duplicates included.
        words.forEach { removed ->
            allWords.removeIf {
                removed.word.word == it.word.word
            }
        }

        updateListItemLiveData.value = null
    }


    val exportRequestLiveData = MutableLiveData<ExportRequest?>()

    /**
     * 生成导出数据
     */
    fun generateExportRequest(): ExportRequest {
        // This reads detailInfo, so initTabInfo must have run first, or the lateinit access
        // throws.
        val request = ExportRequest()
        request.belongType = detailInfo.type
        request.belongId = detailInfo.id
        // Uses the bounds-checked, position-ordered selection; itemId becomes 0 when a word has no
        // primaryWord or no item id.
        val exportParams = getCheckedItemsForExport()?.map {
            ExportParam().apply {
                word = it.word?.word
                itemId = it.primaryWord?.itemId?.toInt() ?: 0
            }
        }
        request.words = exportParams
        return request
    }

    /**
     * 生成所有的导出数据
     */
    fun generateAllExportRequest(allWords: List<WordItem>) {
        // The parameter allWords shadows the property of the same name, so the export sorts and
        // sends the list passed in, not the loaded words.
        viewModelScope.launch {
            val wrapFlow = flow<NetWorkResult<ExportRequest?>> {

                // 按计划的排序方式排序，没有计划时按创建时间降序
                val sortType = planSort() ?: 11
                // The sort code comes from the plan alone and ignores the current user sort; for
                // example, order_type 2 sorts by ascending creation time, and no plan sorts by
                // descending creation time.
                val sortedList = allWords.sortedWith(
                    when (sortType) {
                        0 -> Conf.orderComparator
                        1 -> Conf.alphaComparator
                        2 -> Conf.collectTimeComparator
                        3 -> Conf.reviewComparator
                        5 -> Conf.wrongCountComparator

                        7 -> Conf.lifeTimeComparator
                        8 -> Conf.lifeTimeReverseComparator
                        9 -> Conf.alphaReverseComparator
                        10 -> Conf.createTimeComparator
                        11 -> Conf.createTimeComparator.reversed()
                        12 -> Conf.randomComparator
                        else -> {
                            Conf.orderComparator
                        }
                    })

                val request = ExportRequest()
                request.belongType = detailInfo.type
                request.belongId = detailInfo.id
                val exportParams = sortedList.map {
                    ExportParam().apply {
                        // The primaryWord text is preferred here, whereas generateExportRequest
                        // reads word.word.
                        word = it.primaryWord?.word ?: it.word?.word
                        itemId = it.primaryWord?.itemId?.toInt() ?: 0
                    }
                }
                request.words = exportParams


                // Only one result follows the Loading emitted by onStart, so collectors see either
                // Loading then Success or Loading then Error.
                emit(NetWorkResult.Success(request))
            }.onStart {
                // onStart, the flow body and catch all sit above flowOn, so they run on
                // Dispatchers.IO, while collection stays in viewModelScope.
                emit(NetWorkResult.Loading)
            }.catch { throwable ->
                val exception = ExceptionWrapper.wrapException(throwable, throwable)

                // HTTP failures keep their status code and message; any other throwable gets code
                // -1 and a fixed network-error message.
                val errorCode = (throwable as? HttpException)?.code() ?: -1
                val message = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试"
                emit(
                    NetWorkResult.Error(
                        code = errorCode,
                        message = message,
                        exception = exception
                    )
                )
            }.flowOn(Dispatchers.IO)


            val wrapFlowBizCode = flow {
                wrapFlow.collect {
                    if (it.hasData()) {
                        // A value that is not an ApiResponse casts to null, fails the false check,
                        // and is passed on unchanged by the emit below.
                        val apiResult = (it.getOrNull() as? ApiResponse<*>)
                        if (apiResult?.isStatusOK() == false) {
                            // 根据 flow 的协议，此处应该发射的是 error。
                            emit(
                                NetWorkResult.Error(
                                    message = apiResult.msg,
                                    code = apiResult.code,
                                )
                            )
                            return@collect
                        }
                    }
                    emit(it)
                }
            }

            wrapFlowBizCode.collect {
                if (it is NetWorkResult.Success) {
                    // Loading is ignored here; Success publishes the request, and Error publishes
                    // null.
                    exportRequestLiveData.value = it.data!!
                } else if (it is NetWorkResult.Error) {
                    // 失败了，提示失败
                    exportRequestLiveData.value = null
                }
            }
        }
    }
}
