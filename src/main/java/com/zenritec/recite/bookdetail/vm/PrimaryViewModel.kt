/*
 * Loads a word book's units from PrimaryRepository and flattens them into WordItem wrappers kept
 * in allWords and published through wordsLiveData. Selection is tracked as indices into allWords
 * in checkedWordIds. checkAll, checkItems and refreshCheckStatus each rewrite that set and then
 * signal updateListItemLiveData so the list redraws either the changed indices or everything
 * (null). Checked items become an ExportRequest in ascending index order. Plan lookups run on the
 * IO dispatcher and post the book's plan through bookPlanLiveData, while recommended words arrive
 * as a Flow and are cached in recomendedWords.
 */
package com.zenritec.recite.bookdetail.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import app.plan.StudyPlan
import app.plan.StudyPlanRepository
import question.Word
import app.word.WordItem
import app.word.model.StudyPlan as WordModelStudyPlan
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.bean.ExportParam
import com.zenritec.recite.bookdetail.bean.ExportRequest
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.net.bean.primary.UnitInfoResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.teaching.repository.PrimaryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * When isSituation is true, a successful book load immediately puts every word into editing mode
 * with nothing checked.
 */
class PrimaryViewModel(private val isSituation: Boolean = false) : BaseViewModel() {

    private val repository = PrimaryRepository()

    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()

    private var bookPlan: StudyPlan? = null
    private var currentPlan: StudyPlan? = null

    val wordsLiveData = MutableLiveData<List<WordItem>>()

    //全部单词列表，与wordsLiveData数据一致
    private val allWords: MutableList<WordItem> = mutableListOf()

    //选中单词在allWords中的下标
    val checkedWordIds: MutableSet<Int> = mutableSetOf()

    /**
     * Replaces the whole selection: checking rebuilds the set with every index (3 words give {0,
     * 1, 2}), and unchecking clears every flag and the set; posting null asks observers to redraw
     * the full list.
     */
    fun checkAll(checked: Boolean, ) {
        if (checked) {
            checkedWordIds.clear()
            allWords.forEachIndexed { index, item ->
                item.isChecked = true
                checkedWordIds.add(index)
            }
        } else {
            allWords.forEach { it.isChecked = false }
            checkedWordIds.clear()
        }
        updateListItemLiveData.value = null
    }

    /**
     * items are indices into allWords, so an index outside its range throws; observers receive
     * exactly these indices to redraw, and re-adding an already checked index leaves the set
     * unchanged.
     */
    fun checkItems(items: List<Int>, checked: Boolean) {
        items.forEach {
            allWords[it].isChecked = checked
        }
        if (checked) {
            checkedWordIds += items
        } else {
            checkedWordIds -= items.toSet()
        }
        updateListItemLiveData.value = items
    }

    /**
     * 返回选中的单词列表
     */
    fun getCheckedItems(): List<WordItem> {
        // Items come out in the set's iteration order rather than list order, and an index beyond
        // allWords throws here.
        return mutableListOf<WordItem>().apply {
            checkedWordIds.forEach {
                add(allWords[it])
            }
        }
    }

    /**
     * Unlike getCheckedItems, this drops stale indices and sorts: with 6 words, the set {5, 1, 9}
     * yields the items at 1 and then 5.
     */
    fun getCheckedItemsForExport(): List<WordItem>? {
        return checkedWordIds
            .filter { it in allWords.indices }
            .sorted()
            .map { allWords[it] }
    }

    /**
     * 通知列表刷新，null表示全部刷新
     */
    val updateListItemLiveData = MutableLiveData<List<Int>?>()

    /**
     * 编辑模式
     */
    private var editing: Boolean = false
    var editingLiveData = MutableLiveData<Boolean>()

    var showType = WordShowType.ONLY_EN
        set(value) {
            field = value
            showTypeLiveData.value = value
        }
    val showTypeLiveData = MutableLiveData<WordShowType>()

    /**
     * A unitId of -1 takes every unit; any other value keeps only the unit with that id. Each Word
     * gets the book id as origin_id (empty when the book is absent) and origin_type 4, and
     * unitName joins module and unit.
     */
    internal fun convertToWordWrapper(response: UnitInfoResponse?, unitId: Int): MutableList<WordItem> {
        val wordList = mutableListOf<WordItem>()
        if (response != null && response.units != null) {
            response.units!!.forEach { unit ->
                if (unitId == -1 || unitId == unit.unitId) {
                    unit.words?.forEach {
                        val word = Word(it.word).apply {
                            id = it.wordId.toInt()
                            origin_id = response.book?.id ?: ""
                            origin_type = 4
                            this.id = it.wordId.toInt()
                        }
                        val item = WordItem(word)
                        item.primaryWord = it
                        item.unitName = unit.module + unit.unit
                        wordList.add(item)
                    }
                }
            }
        }
        return wordList
    }

    /**
     * Copying itemId into wordBookItemId is what lets generateExportRequest fill itemId for
     * recommended words; these items start expanded and show both English and Chinese.
     */
    internal fun convertToWordWrapper(plan: WordModelStudyPlan?): MutableList<WordItem> {
        val wordList = mutableListOf<WordItem>()
        if (plan != null && plan.words != null) {
            plan.words!!.forEach {
                val word = Word(it.word).apply {
                    id = it.wordId.toInt()
                    origin_type = 4
                }
                val item = WordItem(word)
                item.primaryWord = it
                item.primaryWord?.let { p -> p.wordBookItemId = p.itemId }
                item.showType = WordShowType.BOTH_EN_AND_CN
                item.isExpanded = true
                wordList.add(item)
            }
        }
        return wordList
    }

    /**
     * The editing flag is set on each item, and checkAll(false) then clears every check and
     * triggers a full redraw.
     */
    fun switchEditing(editingMode: Boolean) {
        allWords.forEach { it.isEditing = editingMode }
        checkAll(false)
    }

    /**
     * Emits only when editing was on, so observers never get a redundant false.
     */
    fun turnOffEdit() {
        if (editing) {
            editing = false
            this.editingLiveData.value = false
        }
    }

    fun switchEdit() {
        editing = !editing
        this.editingLiveData.value = editing
    }

    /**
     * Use this after isChecked was changed directly on items, so the index set matches the flags
     * again.
     */
    fun refreshCheckStatus() {
        refreshCheckItems()
        updateListItemLiveData.value = null
    }

    private fun refreshCheckItems() {
        checkedWordIds.clear()
        allWords.forEachIndexed { index, item ->
            if (item.isChecked) {
                checkedWordIds += index
            }
        }
    }

    /**
     * Words without a wordBookItemId are exported with itemId 0, and the Long id is narrowed to
     * Int.
     */
    fun generateExportRequest(detailBean: WordBookInfo): ExportRequest {
        val exportReq = ExportRequest().apply {
            belongType = detailBean.type
            belongId = detailBean.id
            words = getCheckedItemsForExport()?.map { param ->
                ExportParam().apply {
                    word = param.primaryWord?.word ?: param.word?.word
                    itemId = (param.primaryWord?.wordBookItemId ?: 0L).toInt()
                }
            }
        }
        return exportReq
    }

    /**
     * Runs on Dispatchers.IO, so the result is posted rather than set; currentPlan takes the first
     * element of the pair from splitCurrentPlans.
     */
    fun checkPlans(detailBean: WordBookInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            bookPlan = StudyPlanRepository.findPlanByBelongId(detailBean.id, detailBean.modelType)
            val plans = StudyPlanRepository.getCurrentOrderedPlans()
            currentPlan = StudyPlanRepository.splitCurrentPlans(plans).first
            bookPlanLiveData.postValue(bookPlan)
        }
    }

    fun getBookPlan(): StudyPlan? {
        return bookPlan
    }

    fun setBookPlan(plan: StudyPlan?) {
        bookPlan = plan
    }

    fun getCurrentPlan(): StudyPlan? {
        return currentPlan
    }

    fun setCurrentPlan(plan: StudyPlan?) {
        currentPlan = plan
    }

    val bookPlanLiveData = MutableLiveData<StudyPlan?>()

    /**
     * Collects on viewModelScope's main dispatcher, so LiveData values are set directly. The
     * loading flag is true only while a Loading result is current. On success, allWords is
     * refilled, and wordsLiveData receives a separate list holding the same WordItem objects.
     */
    fun getBookDetail(bookId: String, practiceRoomUnitId: Int) {
        viewModelScope.launch {
            repository.getBookDetail(bookId)
                .collect(object : FlowCollector<NetWorkResult<ApiResponse<UnitInfoResponse>>> {
                    override suspend fun emit(value: NetWorkResult<ApiResponse<UnitInfoResponse>>) {
                        loadingLiveData.value = value is NetWorkResult.Loading
                        when (value) {
                            is NetWorkResult.Success -> {
                                allWords.clear()
                                val wordList = convertToWordWrapper(value.data?.data, practiceRoomUnitId)
                                allWords.addAll(wordList)
                                wordsLiveData.value = wordList
                                if (isSituation) {
                                    switchEditing(true)
                                }
                            }
                            is NetWorkResult.Error -> {
                                errorLiveData.value = true
                            }
                            else -> {
                            }
                        }

                    }
                })
        }
    }

    /**
     * The flow is cold, so nothing is fetched until it is collected. Because the collector calls
     * setValue on LiveData, it must be collected on the main thread, and each Success emits the
     * converted list.
     */
    fun getRecommendWords(planId: String): Flow<List<WordItem>> {
        return flow {
            repository.getRecommendWords(planId)
                .collect(object : FlowCollector<NetWorkResult<ApiResponse<WordModelStudyPlan>>> {
                    override suspend fun emit(value: NetWorkResult<ApiResponse<WordModelStudyPlan>>) {
                        loadingLiveData.value = value is NetWorkResult.Loading
                        if (value is NetWorkResult.Success) {
                            recomendedWords.clear()
                            val wordList = convertToWordWrapper(value.data.data)
                            recomendedWords.addAll(wordList)
                            this@flow.emit(wordList)
                        } else if (value is NetWorkResult.Error) {
                            errorLiveData.value = true
                        }
                    }
                })
        }
    }

    /**
     * Holds the list from the latest successful recommendation fetch, and is replaced on each
     * success.
     */
    internal val recomendedWords: MutableList<WordItem> = mutableListOf()

    fun isSituation(): Boolean {
        return isSituation
    }
}
