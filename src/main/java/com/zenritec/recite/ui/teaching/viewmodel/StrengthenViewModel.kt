/*
 * Collects the learner's answers in the strengthening stage and reports them to the server once
 * the last item is done. Answers build up through addAnswer, usually by way of
 * reportCurrentAnswerIfHas. setIntentData must supply the plan, unit and item ids before
 * reportData can send anything. Before the report goes out, each answer whose userAudioUrl is a
 * non-empty non-network path is uploaded and rewritten to the returned URL. The UI learns the
 * outcome through showLoading, success and planMissingSignal.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import android.text.TextUtils
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenritec.recite.net.bean.primary.ReportStudyPlanInfo
import com.zenritec.recite.net.bean.primary.StrengthenReportRequest
import com.zenritec.recite.net.bean.primary.StrengthenResultRequest
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.repository.StrengthenRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class StrengthenViewModel : QuestionViewModel() {
    var strengthenRepository: StrengthenRepository = StrengthenRepository();
    val showLoading = MutableLiveData<Boolean>();
    val success = MutableLiveData<ReportStudyPlanInfo>();
    var planMissingSignal = MutableLiveData<Boolean>();

    // 强化阶段上正在处理的那个数据 -- 用于同步数据用
    var lastLearnResult: LearnResult? = null

    //用户回答的答案
    private var list: ArrayList<StrengthenResultRequest>? = null

    /**
     * Creates the list on the first call even when results is empty, so reportData can still send
     * a report that has no answers.
     */
    fun addAnswer(results: List<StrengthenResultRequest>?) {
        if (list == null) {
            list = ArrayList()
        }
        if (!results.isNullOrEmpty()) {
            list?.addAll(results)
        }
    }

    private var planId: String? = null;
    private var unitId: Long? = null;
    private var itemIds: ArrayList<Long>? = null;

    /**
     * Clears lastLearnResult after use, so a second call adds nothing twice. Reporting only starts
     * when isLastItem() is true.
     */
    fun reportCurrentAnswerIfHas() {
        lastLearnResult?.also {
            addAnswer(it.strengthenResult)
            if (isLastItem()) {
                reportData()
            }
            //清空数据
            lastLearnResult = null
        }
    }

    fun setIntentData(
        planId: String,
        unitId: Long,
        itemIds: ArrayList<Long>,
    ) {
        this.planId = planId
        this.unitId = unitId
        this.itemIds = itemIds
    }

    /**
     * Builds one cold flow per answer, and nothing uploads until a flow is collected. Each flow
     * writes the uploaded URL back into the answer's detail, so a later report carries it. It
     * emits an empty string when the upload yields null or when there is no local audio.
     */
    fun checkgetFlow(list: List<StrengthenResultRequest>): List<Flow<String>> {
        var flows = list.map {
            return@map flow {
                if (!TextUtils.isEmpty(it.detail?.userAudioUrl) && !URLUtil.isNetworkUrl(it.detail?.userAudioUrl)) {
                    val audioUrl =
                        strengthenRepository.uploadAndGetAudioUrl(it.detail?.userAudioUrl!!)
                    it.detail?.userAudioUrl = audioUrl
                    emit(audioUrl ?: "")
                } else {
                    emit("")
                }

            }.flowOn(Dispatchers.IO)
        }

        return flows
    }

    //上传本地录音
    fun doReportMp3(list: List<StrengthenResultRequest>) {
        var hasLocalRecordFile = list.any {
            !TextUtils.isEmpty(it.detail?.userAudioUrl) && !URLUtil.isNetworkUrl(
                it.detail?.userAudioUrl
            )
        }
        if (hasLocalRecordFile)
            viewModelScope.launch {
                // combine waits until every upload flow has emitted, so collecting it only forces
                // the uploads, and the emitted values are thrown away.
                combine(checkgetFlow(list)) { it }.collect {

                }
            }

    }

    fun reportData() {
        // With no answers or no item ids, success gets an empty ReportStudyPlanInfo and no network
        // call is made.
        if (list == null || itemIds == null) {
            //默认是成功回传数据的
            success.value = ReportStudyPlanInfo()
            return
        }

        val data =
            StrengthenReportRequest().also {
                it.planId = planId
                it.unitId = unitId!!
                it.itemIds = itemIds!!
                it.result = list
            }

        viewModelScope.launch {
            // combine over an empty list emits nothing, so flowOf gives the report a single value
            // to start from when there are no answers.
            val flows = checkgetFlow(data.result!!)
            (if (flows.isEmpty()) flowOf(emptyArray<String>()) else combine(flows) { it })
                .flatMapLatest {
                    // 录音都上传完以后再上报结果
                    strengthenRepository.reportStrengthen(data)

                }.collect {
                    // An error with code 210 raises planMissingSignal. Any other non-loading
                    // result, including other errors, posts getOrNull()?.data to success, and that
                    // value may be null.
                    if (it.isLoading) {
                        showLoading.value = true
                    } else if (it.isError() && it.getErrorCode() == 210) {
                        showLoading.value = false
                        planMissingSignal.value = true;
                    } else {
                        showLoading.value = false
                        success.value = it.getOrNull()?.data
                    }
                }


        }
    }
}
