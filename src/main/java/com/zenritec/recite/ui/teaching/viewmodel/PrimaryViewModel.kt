/*
 * Runs one study session for a plan unit: it loads the learning and review content, turns it into
 * an ordered queue of steps, and reports the learner's results and study time back.
 * fetchLearnAndReviewInfo restores any saved position into reportRequest, builds learnContext and
 * publishes the flattened queue through learnInfo. reportState, reportStudy and reportReview send
 * results, and use currentLearnInfo and requestPool to drop stale or duplicate calls. Each
 * response releases its key and answers through LiveData: data on success, a REPORT_* code in
 * requestErrorState that onRetry maps back to the same report, or planMissingSignal for error code
 * 210.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zenritec.recite.net.RequestUtil
import app.analytics.TrackingHelper
import app.learn.LearnInfo
import app.learn.LearnSession
import app.learn.LearningSegment
import app.lesson.ConsumableValue
import app.plan.StudyPlanRepository
import app.word.model.PlanUnit
import app.word.model.convert2SchoolUnit
import com.zenritec.recite.net.bean.primary.LearnInfoResponse
import com.zenritec.recite.net.bean.primary.LearnReportData
import com.zenritec.recite.net.bean.primary.LearnReportRequest
import com.zenritec.recite.net.bean.primary.LearnResultRequest
import com.zenritec.recite.net.bean.primary.ReportStudyPlanInfo
import com.zenritec.recite.net.bean.primary.ReportStudyResponse
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.repository.PrimaryRepository
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.GsonUtils
import com.tencent.bugly.crashreport.CrashReport
import pool.RequestPool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.LinkedList
import androidx.lifecycle.viewModelScope

class PrimaryViewModel : QuestionViewModel() {
    /**
     * Compared by identity against each report's request key, so a report made for a step that is
     * no longer current is dropped.
     */
    var currentLearnInfo: LearnInfo? = null
    /**
     * Paired with currentLearnInfo in checkReportWhenReviewToLearn to detect leaving a segment of
     * type 1.
     */
    var lastLearnInfo: LearnInfo? = null
    var learnContext: LearnSession? = null
    /**
     * Accumulating request shared by reportState and reportStudy through learnDataAdd.
     * fetchLearnAndReviewInfo replaces it with the parsed saved study state, which drops anything
     * gathered before.
     */
    private var reportRequest: LearnReportRequest? = null
    /**
     * Last non-empty list passed to reportReview, kept so that onRetry(REPORT_REVIEW) can send it
     * again.
     */
    private var reportReviewList: List<LearnResultRequest>? = null
    var responseLocal: LearnInfoResponse? = null

    var unitId: Int = 0
    /**
     * -1 means progress timing is off. The tracking methods send events only when it holds a real
     * start time.
     */
    var startLearnTimeByProgress: Long = -1
    /**
     * Start of the current timed span. Each duration measurement resets it to now, so consecutive
     * reports never count the same time twice.
     */
    var startLearnTime: Long = SystemClock.elapsedRealtime()
    private var primaryRepository = PrimaryRepository()
    var planId = ""

    val learnReportResponse = MutableLiveData<LearnReportData?>()
    val reportStudyResponse = MutableLiveData<ReportStudyResponse?>()

    val requestErrorState = MutableLiveData<Int>()

    val matchingNetFinish = MutableLiveData<Boolean?>()
    val matchingQuestionUIFinish = MutableLiveData<Boolean?>(false)


    /**
     * Set to null in onCleared, so every use goes through a safe call.
     */
    @JvmField
    var requestPool: RequestPool<LearnInfo>? = RequestPool<LearnInfo>()

    /**
     * Flat, ordered queue of every LearnInfo from all segments of learnContext.
     */
    var learnInfo = MutableLiveData<LinkedList<LearnInfo>>()

    // 计划不存在
    var planMissingSignal = MutableLiveData<Boolean>()


    // 加载Loading信号
    var showLoading = MutableLiveData<Boolean>()

    // 重置成功信号
    var resetSuccess = MutableLiveData<Boolean>()
    /**
     * Wrapped in ConsumableValue so that the word list can be handled once per load, not on every
     * observer re-attach.
     */
    val wordsNeedPreCheckForCard =MutableLiveData<ConsumableValue<List<String>>>()

    /**
     * Creates reportRequest lazily, filling itemIds with the non-additional items only, then
     * stamps the current plan and unit. Position fields come from the last result, so an empty
     * list leaves them unchanged. Results are appended rather than replaced: a call with 2 results
     * and then one with 3 leaves 5 in result, with the position of the third call's last entry.
     */
    private fun learnDataAdd(result: List<LearnResultRequest>): LearnReportRequest {
        if (reportRequest == null) {
            reportRequest = LearnReportRequest()
            reportRequest!!.itemIds =
                learnContext?.learnItems?.filter { !it.additional }?.mapTo(ArrayList()) { it.itemId }
        }
        val learnReportRequest = reportRequest
        learnReportRequest!!.planId = planId
        learnReportRequest.unitId = unitId
        if (result.isNotEmpty()) {
            val lastRequest = result.last()
            learnReportRequest.segmentType = lastRequest.segmentType
            learnReportRequest.stepType = lastRequest.stepType
            learnReportRequest.itemId = lastRequest.itemId
        }
        if (learnReportRequest.result == null) {
            learnReportRequest.result = ArrayList()
        }
        learnReportRequest.result?.addAll(result)
        return learnReportRequest
    }


    /**
     * Mirrors a server plan snapshot into the local current plan on the IO dispatcher. The unit is
     * found by id, with a fallback to index 0 when none matches. finish_time and update_time go
     * through !! and toLong, so a null or non-numeric value throws, is caught, and leaves the
     * stored field unchanged.
     */
    private fun updateDb(planInfo: ReportStudyPlanInfo) {
        planInfo.unit?.let { unit ->
            viewModelScope.launch(Dispatchers.IO) {
                val plan = StudyPlanRepository.findCurrentPlan(4)
                val units = plan?.units
                if (plan != null && units != null) {
                    var unitIndex = units.indexOfFirst { it.unitId == planInfo.unit?.unitId }
                    if (unitIndex < 0) {
                        unitIndex = 0
                    }
                    val unitProgress = units[unitIndex]
                    unitProgress.finishTimes = unit.finishTimes
                    unitProgress.learntCount = unit.learntCount
                    unitProgress.isExistExam = unit.existExam

                    units[unitIndex] = unitProgress
                    plan.units = units
                    plan.learnt_count = planInfo.learnt_count
                    plan.status = planInfo.status
                    try {
                        plan.finish_time = planInfo.finish_time!!.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        plan.updateTime = planInfo.update_time!!.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    StudyPlanRepository.updatePlan(plan)
                }
            }
        }
    }

    /**
     * Acts only on the step from a type 1 segment into another type. It reports that span as
     * duration type 2 and, when progress timing is on, tracks it in whole seconds (90,500 ms is
     * sent as 90).
     */
    fun checkReportWhenReviewToLearn() {
        val isLastReview =
            lastLearnInfo?.segment?.segmentType == 1
        val isCurreentNotReview =
            currentLearnInfo?.segment?.segmentType != 1
        if (isLastReview && isCurreentNotReview) {
            val nowTime = SystemClock.elapsedRealtime()
            val mTimeLength = nowTime - startLearnTime
            startLearnTime = SystemClock.elapsedRealtime()
            // Spans that are negative or longer than 86,400,000 ms (24 hours) are sent as a caught
            // exception instead of a duration. startLearnTime was already reset, so the message
            // shows the new start.
            if (mTimeLength < 0 || mTimeLength > 24 * 60 * 60 * 1000) {
                val exception =
                    Throwable("formLearnDuration error- UnitTestingActivity,startTime:$startLearnTime,mTimeLength:$mTimeLength")
                CrashReport.postCatchedException(exception)
                //保存时长Log
            } else {
                RequestUtil.postLearnDurations(2, mTimeLength)
            }
            if (startLearnTimeByProgress != -1L) {
                val mTime = SystemClock.elapsedRealtime() - startLearnTimeByProgress //ms
                TrackingHelper.trackEvent("primary_review_time", "time", mTime / 1000)
                startLearnTimeByProgress = SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * viewModelScope is cancelled by super.onCleared(), and requestPool is dropped after that.
     */
    override fun onCleared() {
        super.onCleared()
        requestPool = null

    }

    /**
     * Error kinds posted to requestErrorState, each of which onRetry knows how to resend.
     */
    companion object {
        const val REPORT_STATE = 0
        const val REPORT_STUDY = 1
        const val REPORT_REVIEW = 2
    }

    /**
     * State and study retries pass an empty list, so only the accumulated reportRequest is resent.
     * The null key skips the stale and in-flight checks. A study retry still returns the cached
     * reportStudyResponse if one is set. A review retry does nothing if no review was ever sent.
     */
    fun onRetry(errorType: Int) {
        when (errorType) {
            REPORT_STATE -> reportState(emptyList(), null)
            REPORT_STUDY -> reportStudy(emptyList(), null)
            REPORT_REVIEW -> {
                reportReviewList?.let {
                    reportReview(it, null)
                }
            }
        }
    }

    /**
     * Duration type 2 is sent for a current segment of type 1 and type 1 otherwise. The timer is
     * reset even when currentLearnInfo is null and nothing is posted.
     */
    fun reportLearnTime() {
        // 学习时长 = 现在 - 上次开始的时间
        val nowTime = SystemClock.elapsedRealtime()
        val mTimeLength = nowTime - startLearnTime
        //修改当前时间
        startLearnTime = SystemClock.elapsedRealtime()
        if (mTimeLength < 0 || mTimeLength > 24 * 60 * 60 * 1000) {
            val exception =
                Throwable("formLearnDuration error- UnitTestingActivity,startTime:$startLearnTime,mTimeLength:$mTimeLength")
            CrashReport.postCatchedException(exception)
            //保存时长Log
        } else {
            currentLearnInfo?.let {
                if (it.segment.segmentType == 1) {
                    RequestUtil.postLearnDurations(2, mTimeLength)
                } else {
                    RequestUtil.postLearnDurations(1, mTimeLength)
                }
            }
        }
    }

    /**
     * Unlike the other reports, this builds a fresh request on each call and does not touch
     * reportRequest.
     */
    fun reportReview(result: List<LearnResultRequest>, mRequestKey: LearnInfo?) {

        if (currentLearnInfo != null && mRequestKey != null && currentLearnInfo !== mRequestKey) {
            return
        }

        // The empty check comes before reportReviewList is stored, so an empty call keeps the
        // earlier list available for retry.
        if (CollectionUtils.isEmpty(result)) {
            return
        }
        if ((mRequestKey != null) && requestPool?.isRequesting(mRequestKey) == true) {
            return
        }
        reportReviewList = result
        viewModelScope.launch {
            val request = LearnReportRequest().apply {
                itemIds = learnContext?.learnItems?.filter { !it.additional }?.mapTo(ArrayList()) { it.itemId }
                planId = this@PrimaryViewModel.planId
                unitId = this@PrimaryViewModel.unitId
                // last() cannot fail here because empty lists returned earlier.
                result.last().let {
                    segmentType = it.segmentType
                    stepType = it.stepType
                    itemId = it.itemId
                }
                if (this.result == null) {
                    this.result = ArrayList()
                }
                this.result?.addAll(result)
            }
            primaryRepository.reportReview(request)
                .collect {
                    // The key is released before the outcome is checked, so a failed call frees
                    // the step for a retry.
                    mRequestKey?.let { learnInfo -> requestPool?.release(learnInfo) }
                    if (it.hasData()) {
                        matchingNetFinish.postValue(true)
                    } else {
                        // Special handling for plan over
                        if (it.isError && it.getErrorCode() == 210) {
                            planMissingSignal.postValue(true)
                        } else {
                            requestErrorState.postValue(REPORT_REVIEW)
                        }
                    }
                }
        }
    }

    /**
     * learnDataAdd runs before the stale and in-flight checks, so results from a call that returns
     * early stay in reportRequest and go out with the next report sent.
     */
    fun reportState(list: List<LearnResultRequest>, mRequestKey: LearnInfo?) {
        val request = learnDataAdd(list)
        if (currentLearnInfo != null && mRequestKey != null && currentLearnInfo !== mRequestKey) {
            Log.e(
                "______",
                "reportState return needForbiddenReq " + requestPool?.isRequesting(mRequestKey)
            )
            return
        }
        if ((mRequestKey != null) && requestPool?.isRequesting(mRequestKey) == true) {
            Log.e(
                "______",
                "reportState return needForbiddenReq " + requestPool?.isRequesting(mRequestKey)
            )
            return
        }
        viewModelScope.launch {
            flow {
                // 上传最后一条结果里的录音，并换成上传后的地址
                list.takeUnless { it.isEmpty() }?.last()?.detail?.let {
                    it.userAudioUrl?.let { url ->
                        it.userAudioUrl = primaryRepository.uploadAndGetAudioUrl(url)
                    }
                }
                emit(request)
            }
                .flatMapLatest { req ->
                    primaryRepository.reportState(req)
                }
                .collect {
                    mRequestKey?.let { learnInfo -> requestPool?.release(learnInfo) }
                    if (it.hasData()) {
                        // stepType is the last accumulated result's step. Type 8 completes
                        // matching through matchingNetFinish instead of publishing report data.
                        if (request.stepType == 8) {
                            matchingNetFinish.value = true
                        } else {
                            // A null payload is replaced with an empty LearnReportData, so
                            // observers of a success always receive a non-null value.
                            val reportData = it.getOrNull()?.data ?: LearnReportData()
                            learnReportResponse.setValue(reportData)
                        }


                    } else if (it.isError && it.getErrorCode() == 210) {
                        // setValue is used because the collect runs on viewModelScope's main
                        // dispatcher.
                        planMissingSignal.setValue(true)
                    } else {
                        requestErrorState.setValue(REPORT_STATE)
                    }

                }
        }
    }

    /**
     * 提交当前学习情况
     *
     * @param list        当前学习情况
     * @param mRequestKey 请求的key，为了避免在还没有收到上一次请求的回应时新增请求，此请求才可以正常发送
     */
    fun reportStudy(
        list: List<LearnResultRequest>,
        mRequestKey: LearnInfo?,
        removeCache: Boolean = false
    ) {
        // removeCache = true skips every guard, including the cached response below, and always
        // sends a request.
        if (!removeCache) {
            val reportStudyResponseValue = reportStudyResponse.value
            if (reportStudyResponseValue != null) {
                // Setting the same value again redelivers the finished report to observers without
                // a new network call.
                reportStudyResponse.setValue(reportStudyResponse.value)
                return
            }
            if (currentLearnInfo != null && mRequestKey != null && currentLearnInfo !== mRequestKey) {
                return
            }
            if ((mRequestKey != null) && requestPool?.isRequesting(mRequestKey) == true) {
                return
            }
        }

        val learnReportRequest = learnDataAdd(list)
        // Runs on IO, so every LiveData update below uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            primaryRepository.reportStudy(learnReportRequest)
                .collect {
                    mRequestKey?.let { learnInfo -> requestPool?.release(learnInfo) }
                    if (it.hasData()) {
                        val data: ReportStudyResponse? = it.getOrNull()?.data
                        // A success with a null body is still treated as a REPORT_STUDY error.
                        if (data != null) {
                            reportStudyResponse.postValue(data)
                        } else {
                            requestErrorState.postValue(REPORT_STUDY)
                        }
                        data?.let {
                            // Writes the server plan into the local plan with the same id. The
                            // unit is replaced by the unit whose id matches, or index 0 when none
                            // does. Missing plan fields are stored as 0.
                            val existPlan = StudyPlanRepository.findPlanById(it.planInfo?.plan_id)
                            if (existPlan != null) {
                                val unit = it.planInfo?.unit
                                val u = unit?.let { u -> u.convert2SchoolUnit() }
                                if (u != null) {
                                    existPlan.units?.run {
                                        var unitIndex = indexOfFirst { unit ->
                                            unit.unitId == it.planInfo!!.unit!!.unitId
                                        }
                                        if (unitIndex < 0) unitIndex = 0
                                        this[unitIndex] = u
                                    }
                                }
                                existPlan.status = it.planInfo?.status ?: 0
                                existPlan.currentUnitId = it.planInfo?.currentUnitId ?: 0
                                existPlan.is_current = it.planInfo?.is_current ?: 0
                                existPlan.learnt_count = it.planInfo?.learnt_count ?: 0
                                existPlan.finish_time = it.planInfo?.finish_time?.toLong() ?: 0L
                                existPlan.updateTime = it.planInfo?.update_time?.toLong() ?: 0L
                                StudyPlanRepository.updatePlan(existPlan)
                            }
                        }

                    } else {
                        val resData = it.getOrNull()
                        // The 210 check reads the code from the response body here, not from
                        // getErrorCode as the other reports do.
                        if (resData?.code == 210) {
                            planMissingSignal.postValue(true)
                        } else {
                            requestErrorState.postValue(REPORT_STUDY)
                        }
                    }
                }
        }
    }


    /**
     * The map step runs on IO through flowOn, so the database write is started before the
     * collector sees the result. updateDb launches its own coroutine, so the write may still be
     * running when resetSuccess is posted.
     */
    fun resetPlanUnit(planId: String, unitId: Int) {
        val param = PlanUnit().apply {
            this.planId = planId
            this.unitId = unitId
        }
        viewModelScope.launch {
            primaryRepository.resetPlanUnit(param).map { resetRes ->
                resetRes.getOrNull()?.data?.let { updateDb(it) }
                resetRes
            }.flowOn(Dispatchers.IO)
                .collect {
                    if (it.isLoading) {
                        showLoading.value = true
                    } else if (it.isError) {
                        // Error 210 raises planMissingSignal without hiding the loading indicator.
                        // Other errors hide it and report resetSuccess as false, since there is no
                        // data.
                        when (it.getErrorCode()) {
                            210 -> {
                                planMissingSignal.value = true
                            }

                            else -> {
                                showLoading.value = false
                                resetSuccess.value = it.hasData()

                            }
                        }

                    } else {
                        showLoading.value = false
                        resetSuccess.value = it.hasData()
                    }

                }
        }
    }

    /**
     * Call this before any report, because learnDataAdd copies these fields into every request.
     */
    fun setPlanUnitId(planId: String, unitId: Int) {
        this.planId = planId
        this.unitId = unitId
    }

    /**
     * Unlike the review case, startLearnTimeByProgress is not reset here, so repeated calls
     * measure from the same start.
     */
    fun traceStatisticsOnLearn() {
        if (startLearnTimeByProgress != -1L) {
            val time = SystemClock.elapsedRealtime() - startLearnTimeByProgress //ms
            //进度传-1则断开计算连接；
            TrackingHelper.trackEvent(
                "primary_learn_time",
                "time",
                time / 1000
            )
        }
    }

    /**
     * combine pairs the latest learning and review responses and emits again whenever either one
     * emits, so the mapping and state restore can run several times per load.
     */
    fun fetchLearnAndReviewInfo(planId: String, unitId: Int) {
        viewModelScope.launch {
            primaryRepository.fetchLearnInfo(planId, unitId, "")
                .combine(primaryRepository.fetchReviewInfo(planId, unitId)) { learn, review ->
                    Pair(learn, review)
                }
                .map { response ->
                    if (response.first.hasData() && response.second.hasData()
                        && (response.first.getOrNull()?.data != null)
                        && (response.second.getOrNull()?.data != null)
                    ) {
                        // The saved study state is parsed into reportRequest. When that succeeds,
                        // its itemId, segmentType and stepType are passed on to position
                        // learnContext.
                        reportRequest = GsonUtils.parseObject(
                            LearnReportRequest::class.java,
                            response.first.getOrNull()?.data?.studyState
                        )
                        responseLocal = response.first.getOrNull()!!.data
                        responseLocal?.items?.let { items ->
                            items.mapNotNull { it.word }.let{
                                wordsNeedPreCheckForCard.postValue(
                                    ConsumableValue(it)
                                )
                            }
                        }
                        learnContext = if (reportRequest != null) {
                            PrimaryUtils.convertResponse2LearnInfo(
                                response.first.getOrNull()!!.data!!,
                                response.second.getOrNull()!!.data!!,
                                reportRequest!!.itemId,
                                reportRequest!!.segmentType,
                                reportRequest!!.stepType
                            )
                        } else {
                            PrimaryUtils.convertResponse2LearnInfo(
                                response.first.getOrNull()!!.data!!,
                                response.second.getOrNull()!!.data!!
                            )
                        }
                        // Segments are flattened in order into a single queue, and each segment's
                        // list must be non-null.
                        LinkedList<LearnInfo>().apply {
                            learnContext!!.segments?.forEach { segment: LearningSegment ->
                                addAll(segment.learnInfoList!!)
                            }
                        }
                    } else {
                        // Special handling for plan over
                        if (response.first.getErrorCode() == 210 || response.second.getErrorCode() == 210) {
                            // Error 210 from either response raises planMissingSignal, and the
                            // empty queue is still delivered.
                            planMissingSignal.postValue(true)
                        }
                        LinkedList<LearnInfo>()
                    }
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    // Collected on the main dispatcher, so value is assigned directly.
                    learnInfo.value = it
                }
        }
    }


}
