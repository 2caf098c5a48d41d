/*
 * Requests the unit's type-10 drill and turns the response into ViewModel state: a trial status
 * number, the learn info list, a tips line and a success flag. An error with code 3207 instead
 * calls restartExercise with the same book, unit and type 10. Other errors change no state here.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.teaching.PrimaryUtils
import kotlinx.coroutines.launch
import kotlin.math.ceil

fun FreeTrialViewModel.loadTrialStatus(unitId: Long, bookId: String) {
    val map = HashMap<String, String>()
    map["unitId"] = unitId.toString()
    map["type"] = "10"
    map["bookId"] = bookId

    viewModelScope.launch {
        unitTestingRepository.gymTrueQuestionDrill(map).collect {
            if (it.hasData()) {
                // A result that reports data but carries none ends this emission without setting
                // any LiveData.
                val data = it.getOrNull()?.data ?: return@collect

                val canTrial = data.trialStatus?.canTrial ?: false
                val vip = data.trialStatus?.vip ?: false
                // Vip wins over canTrial: vip gives 2, otherwise canTrial gives 1, else 0. A
                // missing trialStatus counts as neither.
                trialStatus.setValue(
                    if (vip) {
                        2
                    } else if (canTrial) {
                        1
                    } else {
                        0
                    }
                )

                learnInfoList = with(PrimaryUtils) { data.convert2LearnInfo() }

                tips.setValue(
                    if (!canTrial && !vip) {
                        "免费试用机会已用尽"
                    } else {
                        learnInfoList?.let { list ->
                            val count = list.size
                            if (count > 0) {
                                // Estimated minutes are the question count divided by 3, rounded
                                // up: 7 questions give ceil(7 / 3) = 3.
                                val estimateTimes = ceil(count * 1f / 3).toInt()
                                "共%d题    预计%d分钟".format(count, estimateTimes)
                            } else {
                                ""
                            }
                        } ?: ""
                    }
                )
                success.setValue(true)
            } else {
                val code = it.getErrorCode()
                // 重新开始
                if (code == 3207) {
                    restartExercise(bookId, unitId.toInt(), 10)
                }
            }
        }
    }
}
