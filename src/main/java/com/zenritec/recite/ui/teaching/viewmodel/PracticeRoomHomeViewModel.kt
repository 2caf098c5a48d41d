/*
 * Fetches practice room data for a book through PrimaryRepository (the book summary and one unit's
 * exercise summary) and restarts an exercise. Each call collects its flow on Dispatchers.IO, so
 * results go out with postValue rather than setValue. Every failure posts one of the companion's
 * codes to the shared requestErrorState, and observers tell from that number which request failed.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base2.BaseModel
import com.zenritec.recite.net.bean.primary.PracticeRoomHomeResponse
import com.zenritec.recite.net.bean.primary.UnitInfoResponse
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.teaching.repository.PrimaryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 练习室首页数据 ViewModel
 */
class PracticeRoomHomeViewModel : ViewModel() {

    /**
     * These values name the request that failed, not the server's error code.
     */
    companion object {
        // 获取概况失败
        const val ERROR_UNIT_INFO = 0

        // 练习室数据加载失败
        const val ERROR_PRACTICE_ROOM = 1

        // 重新开始
        const val ERROR_RESTART = 2
    }

    private var repository: PrimaryRepository = PrimaryRepository()

    var roomHomeData = MutableLiveData<PracticeRoomHomeResponse>()
    var unitInfo = MutableLiveData<UnitInfoResponse>()
    var restartResult = MutableLiveData<BaseModel>()

    val requestErrorState = MutableLiveData<Int>()

    fun restartExercise(bookId: String, unitId: Int, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.exerciseRestart(bookId, unitId, type).collect {
                if (it.hasData()) {
                    // Unlike the two loaders, a result with no data object still posts here, as
                    // null.
                    restartResult.postValue(it.getOrNull()?.data)
                } else {
                    requestErrorState.postValue(ERROR_RESTART)
                }
            }
        }
    }

    fun loadBookSummary(bookId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBookSummary(bookId).collect {
                if (it.hasData()) {
                    // A result whose data is null posts nothing, neither data nor an error code.
                    val data = it.getOrNull()?.data ?: return@collect
                    unitInfo.postValue(data)
                } else {
                    requestErrorState.postValue(ERROR_UNIT_INFO)
                }
            }
        }
    }

    fun loadExerciseSummary(bookId: String, unitId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getExerciseSummary(bookId, unitId).collect {
                if (it.hasData()) {
                    val data = it.getOrNull()?.data ?: return@collect
                    roomHomeData.postValue(data)
                } else {
                    requestErrorState.postValue(ERROR_PRACTICE_ROOM)
                }
            }
        }
    }

}
