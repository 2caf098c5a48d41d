/*
 * Drives a free-trial teaching screen whose state reaches the UI only through the MutableLiveData
 * fields below. Each public load or start method launches a coroutine in viewModelScope and either
 * collects a repository flow with a collector object that receives this view model, or calls a
 * top-level suspend function that is handed the view model. Results come back by those collectors
 * or functions writing into these fields. The lists cached in learnInfoList and lineContent are
 * published on demand by postLearnInfoList and postLineContent, each paired with a one-shot
 * signal.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base2.ApiResponse
import app.base2.BaseModel
import app.learn.LearnInfo
import app.learn.UnitExamState
import app.lesson.ConsumableValue
import app.plan.StudyPlan
import app.plan.StudyPlanRepository

import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.net.bean.primary.LearnInfoResponse
import com.zenritec.recite.net.bean.primary.StrengthenRequest
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.teaching.bean.PrimaryLineToLineContentEntity
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolMatchingWordResponse
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolQuestionRequest
import com.zenritec.recite.ui.teaching.repository.StrengthenRepository
import com.zenritec.recite.ui.teaching.repository.UnitTestingRepository

import java.util.ArrayList
import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FreeTrialViewModel : BaseViewModel() {

    companion object {
        /**
         * 无流程
         */
        const val STATE_NONE = 0

        /**
         * 单元测试
         */
        const val STATE_UNIT_TEST = 1

        /**
         * 巩固练习
         */
        const val STATE_STRENGTHEN = 2
    }

    /**
     * 上一次该流程的数据返回
     */
    var responseLocal: LearnInfoResponse? = null

    /**
     * 上一次该单词列表的数据返回
     */
    var learnInfoList: LinkedList<LearnInfo>? = null

    /**
     * Cached line-to-line content. postLineContent copies whatever this holds into
     * lineContentLiveData, including null if nothing has been stored yet.
     */
    var lineContent: PrimaryLineToLineContentEntity? = null

    /**
     * Each view model builds its own repository instances, so repository state is not shared
     * between screens through this class.
     */
    private var strengthenRepository = StrengthenRepository()
    internal var unitTestingRepository = UnitTestingRepository()

    /**
     * 方案缺失事件
     */
    var planMissingSignal = MutableLiveData<Boolean>()


    /**
     * 当前使用的是哪个界面
     * 无：
     * 单元测试：完成所有单元测试
     * 巩固练习：完成所有巩固练习
     */
    var useStateLiveData = MutableLiveData<Int>()

    /**
     * 订阅标题
     */
    var titleLiveData = MutableLiveData<String>()

    /**
     * 订阅副标题
     */
    var subtitleLiveData = MutableLiveData<String>()

    /**
     * 发布此次获取事件是否成功
     */
    var success = MutableLiveData<Boolean>()

    /**
     * 发布此次数据获取的结果（单元测试使用）
     */
    var learnInfoListLiveData = MutableLiveData<LinkedList<LearnInfo>>()

    /**
     * 发布线对线的单词数据结果（巩固单词使用）
     */
    val lineContentLiveData = MutableLiveData<PrimaryLineToLineContentEntity>()

    /**
     * 发布巩固句子使用的单词信息
     */
    var matchingWordList: List<MiddleSchoolMatchingWordResponse>? = null

    /**
     * loading框
     */
    var loading = MutableLiveData<Boolean>()

    /**
     * 发布是否可获取单元列表
     */
    var unitExamStateLiveData = MutableLiveData<UnitExamState>()

    /**
     * Every post wraps a fresh ConsumableValue, so each call is a distinct value even though the
     * payload is always true.
     */
    val lineContentSignal = MutableLiveData<ConsumableValue<Boolean>>()
    val learnInfoSignal = MutableLiveData<ConsumableValue<Boolean>>()
    val finishSignal = MutableLiveData<ConsumableValue<Boolean>>()
    val stepLiveData = MutableLiveData<Int>()

    var flagLiveData = MutableLiveData<Boolean>()

    /**
     * 权益状态：2 可继续，1 可免费试用，0 需购买
     */
    val trialStatus = MutableLiveData<Int>()

    /**
     * 题数与预计用时，如 "共7题    预计3分钟"
     */
    val tips = MutableLiveData<String>()

    /**
     * 免费试用是否已解锁
     */
    val unitUnlocked = MutableLiveData<Boolean>()

    /**
     * 已开通人数
     */
    val vipNum = MutableLiveData<Int>()

    /**
     * 单元测所属计划（本地计划表）
     */
    val detailInfo = MutableLiveData<StudyPlan>()

    /**
     * 单元名称，如 "Unit 1"（与 unit_info 参数同样取自单元的 unit）
     */
    val unitInfo = MutableLiveData<String>()

    /**
     * 开始巩固练习
     */
    fun startStrengthen(planId: String, unitId: Long, itemids: ArrayList<Long>) {
        // The same request is built field by field in observeStrengthenStatus. Only the repository
        // call and the collector differ between the two methods.
        val strengthenRequest = StrengthenRequest()
        strengthenRequest.planId = planId
        strengthenRequest.unitId = unitId
        strengthenRequest.itemIds = itemids
        // viewModelScope runs on the main dispatcher, and flow collection keeps the collector's
        // context. FreeTrialStateCollector's emit therefore runs on the main thread.
        viewModelScope.launch {
            strengthenRepository.startStrengthen(strengthenRequest).collect(FreeTrialStateCollector(this@FreeTrialViewModel))
        }
    }

    /**
     * 查询巩固练习状态
     */
    fun observeStrengthenStatus(planId: String, unitId: Long, itemids: ArrayList<Long>) {
        val strengthenRequest = StrengthenRequest()
        strengthenRequest.planId = planId
        strengthenRequest.unitId = unitId
        strengthenRequest.itemIds = itemids
        viewModelScope.launch {
            strengthenRepository.getStrengthenStatus(strengthenRequest).collect(FreeTrialViewModelCollectorF(this@FreeTrialViewModel))
        }
    }

    /**
     * 发布巩固练习的单词数据
     */
    fun postLineContent() {
        // This assigns value directly, so postLineContent must be called on the main thread. The
        // data is set before the signal, so an observer reacting to the signal can already read
        // the content.
        lineContentLiveData.value = lineContent
        lineContentSignal.value = ConsumableValue(true)
    }

    /**
     * 发布单元测试的单词列表
     */
    fun postLearnInfoList() {
        // Same ordering and main-thread rule as postLineContent: publish the list first, then fire
        // learnInfoSignal.
        learnInfoListLiveData.value = learnInfoList
        learnInfoSignal.value = ConsumableValue(true)
    }

    fun loadUnitTest(unitId: Long, bookId: String) {
        viewModelScope.launch {
            loadTrialStatus(unitId, bookId)
        }
    }

    fun notifyFinish() {
        finishSignal.value = ConsumableValue(true)
    }

    fun restartExercise(bookId: String, unitId: Int, type: Int) {
        // This is the only collector launched on IO. ExerciseRestartCollector.emit therefore runs
        // off the main thread and must not set LiveData values directly.
        viewModelScope.launch(Dispatchers.IO) {
            unitTestingRepository.exerciseRestart(bookId, unitId, type).collect(ExerciseRestartCollector(this@FreeTrialViewModel, unitId, bookId))
        }
    }

    fun loadFreeTrialExam(unitId: Long, planId: String, bookId: String) {
        viewModelScope.launch {
            // unitId is passed to the collector as well as to the request, so the collector has it
            // when the response arrives.
            unitTestingRepository.freeTrialExam(unitId, planId, bookId).collect(FreeTrialViewModelCollectorC(this@FreeTrialViewModel, unitId))
        }
    }

    fun loadFreeTrialGym(unitId: Long, bookId: String, type: Int) {
        viewModelScope.launch {
            unitTestingRepository.freeTrialGym(bookId, unitId, type).collect(FreeTrialViewModelCollectorD(this@FreeTrialViewModel))
        }
    }

    fun loadFreeTrialUnit(planId: Long, bookId: String) {
        viewModelScope.launch {
            fetchFreeTrialUnit(planId, bookId, this@FreeTrialViewModel)
        }
    }

    fun loadArticleReadingInfo(unitId: Long, bookId: String) {
        viewModelScope.launch {
            loadArticleReading(this@FreeTrialViewModel, unitId, bookId)
        }
    }

    fun loadMiddleSchoolQuestions(request: MiddleSchoolQuestionRequest) {
        viewModelScope.launch {
            fetchMiddleSchoolQuestions(request, this@FreeTrialViewModel)
        }
    }

    fun loadUnitExam(unitId: Long, bookId: String) {
        viewModelScope.launch {
            unitTestingRepository.getUnitExam(unitId, bookId).collect(FreeTrialViewModelCollectorG(this@FreeTrialViewModel))
        }
    }

    /**
     * 单元测的计划与单元信息：计划取自本地计划表，单元名称取自计划中 unitId 对应的单元
     */
    fun loadUnitPlanInfo(unitId: Long, planId: String?) {
        // findPlanById reads the database, so this runs on IO and posts.
        viewModelScope.launch(Dispatchers.IO) {
            // If planId is null or no stored plan matches, the coroutine ends and neither
            // detailInfo nor unitInfo is posted, so observers keep any earlier values.
            val plan = planId?.let { StudyPlanRepository.findPlanById(it) } ?: return@launch
            // postValue is required here because this block runs on the IO dispatcher.
            detailInfo.postValue(plan)
            // Each unit's unitId is widened with toLong before comparing with the Long argument.
            // For example, a unit with unitId 3 matches unitId 3L, and its unit name, such as
            // "Unit 1", is posted. If no unit matches, only detailInfo is updated.
            plan.units?.firstOrNull { it.unitId.toLong() == unitId }?.let { unitInfo.postValue(it.unit) }
        }
    }

    fun loadStrengthenInfo(planId: Long, currentPlanId: String?) {
        // Unlike most loaders here, which launch on the main dispatcher, this one starts on IO, so
        // fetchStrengthenInfo begins off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            fetchStrengthenInfo(currentPlanId, planId, this@FreeTrialViewModel)
        }
    }

    /**
     * Turns a restart response into a reload. The Int unitId used by restartExercise is kept so it
     * can be widened for loadUnitTest, which takes a Long.
     */
    class ExerciseRestartCollector(
        private val viewModel: FreeTrialViewModel,
        private val unitId: Int,
        private val bookId: String
    ) : FlowCollector<NetWorkResult<out ApiResponse<BaseModel>>> {
        override suspend fun emit(value: NetWorkResult<out ApiResponse<BaseModel>>) {
            // Only a result that carries data triggers the reload. Any other result is dropped,
            // with no loading, success or error value posted.
            if (value.hasData()) {
                // loadUnitTest launches its own coroutine in viewModelScope, so the reload moves
                // back from the IO collector onto the main dispatcher.
                viewModel.loadUnitTest(unitId.toLong(), bookId)
            }
        }
    }
}

// loadFreeTrialUnit and loadStrengthenInfo call these; no file shows what they load or where it goes.
internal suspend fun fetchFreeTrialUnit(planId: Long, bookId: String, model: FreeTrialViewModel) {}
/**
 * The parameters take currentPlanId first, which is the reverse of loadStrengthenInfo; that method
 * swaps the arguments when it calls this function.
 */
internal suspend fun fetchStrengthenInfo(currentPlanId: String?, planId: Long, model: FreeTrialViewModel) {}
