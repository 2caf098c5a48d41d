/*
 * Fetches a practice session and submits answers through PrimaryRepository. Each of the three
 * public methods launches on viewModelScope with Dispatchers.IO and posts its results into
 * LiveData for observers. evaluate posts the session to evaluation. On error code 3207 it calls
 * restartExercise, which calls evaluate again once the restart returns data. submitExercise posts
 * the report to submitResult, or DEFAULT_VALUE to requestErrorState on failure.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.learn.QuestionSession
import app.recite.model.ReadReportResp
import app.recite.model.WordSelectRecord
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.teaching.repository.PrimaryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PracticeRoomViewModel : QuestionViewModel() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var repository = PrimaryRepository()
    var evaluation = MutableLiveData<QuestionSession>()
    var submitResult = MutableLiveData<ReadReportResp?>()
    val requestErrorState = MutableLiveData<Int>()

    /**
     * Restart results without data are dropped silently, so nothing is posted.
     */
    fun restartExercise(bookId: String, unitId: Int, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.exerciseRestart(bookId, unitId, type).collect { result ->
                if (result.hasData) {
                    evaluate(bookId, java.lang.String.valueOf(unitId), type)
                }
            }
        }
    }

    /**
     * Every value goes into the map as a string, so type is converted with String.valueOf. A
     * result with no data and an error code other than 3207 posts nothing.
     */
    fun evaluate(bookId: String, unitId: String, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val hashMap: HashMap<String, String> = HashMap<String, String>()
            hashMap.put("bookId", bookId)
            hashMap.put("unitId", unitId)
            hashMap.put("type", java.lang.String.valueOf(type))
            repository.gymEvaluate(hashMap).collect { result ->
                if (result.hasData) {
                    // Null data is skipped rather than posted.
                    result.getOrNull()?.data?.let { evaluation.postValue(it) }
                } else if (result.getErrorCode() == 3207) {
                    // the exercise has to be restarted before it can be evaluated again
                    restartExercise(bookId, unitId.toInt(), type)
                }
            }
        }
    }

    /**
     * Every failed result posts the same DEFAULT_VALUE, so observers cannot tell error codes
     * apart. Successful data may still be null.
     */
    fun submitExercise(
        reportReq: List<WordSelectRecord>,
        unitId: Int,
        bookId: String,
        type: Int,
        resourceId: Long,
        last: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.submitExerciseBase(reportReq, unitId, bookId, type, resourceId, last).collect {
                if (it.hasData) {
                    submitResult.postValue(it.getOrNull()?.data)
                }else{
                    requestErrorState.postValue(DEFAULT_VALUE)
                }
            }
        }
    }
}
