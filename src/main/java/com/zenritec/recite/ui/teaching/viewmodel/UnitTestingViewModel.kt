/*
 * Collects per-question results for a unit test and submits the combined answers, either to the UI
 * as local answers or to the server. Callers size the result array with createResults, fill it
 * through setLearnResult, identify the plan with setPlan, then call reportData. Outcomes reach the
 * UI only through LiveData fields: loading state, the server response, a missing-plan signal and
 * the local answer list. A non-null server response is also written back into the stored current
 * plan by persistResponse on the IO dispatcher.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.plan.StudyPlanRepository
import com.zenritec.recite.net.bean.primary.UnitExamAnswer
import com.zenritec.recite.net.bean.primary.UnitTestResponse
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.repository.UnitTestingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnitTestingViewModel : QuestionViewModel() {

    private var planId: String? = null
    private var planTimestamp: Long? = null
    /**
     * Stays null until createResults runs; a null slot is a question with no recorded result and
     * is skipped when answers are gathered.
     */
    var learnResults: Array<LearnResult?>? = null
    private var repository: UnitTestingRepository = UnitTestingRepository()
    val showLoading = MutableLiveData<Boolean>()
    val success = MutableLiveData<UnitTestResponse>()
    var planMissingSignal: MutableLiveData<Boolean> = MutableLiveData()

    //是否提交本地结果
    var reportLocally: Boolean = false
    val submittedSignal: MutableLiveData<Boolean> = MutableLiveData()
    val answers = MutableLiveData<List<UnitExamAnswer>>()

    /**
     * Does nothing if createResults has not run or learnResult is null; an index outside the
     * created size throws ArrayIndexOutOfBoundsException.
     */
    fun setLearnResult(index: Int, learnResult: LearnResult?) {
        learnResults?.let {
            learnResult?.let { l ->
                it[index] = l
            }
        }
    }

    fun setPlan(planId: String, planTimestamp: Long) {
        this.planId = planId
        this.planTimestamp = planTimestamp
    }

    /**
     * The JVM name avoids a clash with the setter Kotlin already generates for the public
     * reportLocally property.
     */
    @JvmName("applyReportLocally")
    fun setReportLocally(reportLocally: Boolean) {
        this.reportLocally = reportLocally
        submittedSignal.value = reportLocally
    }

    /**
     * With no result array, an empty UnitTestResponse is posted at once and nothing is sent.
     */
    fun reportData(){
        if (learnResults == null) {
            success.value = UnitTestResponse()
            return
        }
        viewModelScope.launch {
            // setPlan must have been called first; otherwise the coroutine ends silently and no
            // LiveData changes.
            if (planTimestamp == null || planId == null) return@launch
            val exams = ArrayList<UnitExamAnswer>()
            // Answers are flattened in index order, e.g. results [A with 2 answers, null, B with
            // 1] give 3 answers, A's first.
            learnResults!!.forEach {
                if (it != null) {
                    it.unitTestingAnswer?.let { answer -> exams.addAll(answer) }
                }
            }

            if (reportLocally) {
                answers.postValue(exams)
            }else {
                // viewModelScope runs on the main dispatcher, so setting value directly inside
                // collect is allowed.
                repository.reportResult(planTimestamp!!, planId!!, exams).collect{
                    if (it.isLoading()) {
                        showLoading.value = true
                    } else {
                        val errorCode = it.getErrorCode()
                        // 210: the plan no longer exists
                        if (errorCode == 210) {
                            showLoading.value = false
                            planMissingSignal.value = true
                        } else {
                            showLoading.value = false
                            val apiResponse = it.getOrNull()
                            val res = apiResponse?.data
                            if (res == null) {
                                // A response without data still notifies observers, with null.
                                success.value = null
                            } else {
                                persistResponse(res)
                                success.value = res
                            }
                        }
                    }
                }
            }
        }
    }

    fun createResults(size: Int) {
        learnResults = arrayOfNulls(size)
    }

    fun persistResponse(result: UnitTestResponse) {
        viewModelScope.launch(Dispatchers.IO) {
            val state = intArrayOf(4)
            // The stored plan is looked up again here, not taken from planId.
            val plan = StudyPlanRepository.findCurrentPlan(*state)
            var index = -1
            plan?.let {
                it.units?.let { units ->
                    for ((i, unit) in units.withIndex()) {
                        val unitId = result.unitId
                        // Units are matched by comparing unit.unitId with result.unitId parsed as
                        // an Int, e.g. "7" matches a unit with unitId 7.
                        if (unitId != null && unit.unitId == unitId.toInt()) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        units[index].examScore = result.score
                        units[index].isExistExam = result.existExam
                    }
                    it.units = units
                }
                // Runs even when no unit matched or units is null, saving the plan unchanged.
                StudyPlanRepository.updatePlan(it)
            }
        }
    }
}
