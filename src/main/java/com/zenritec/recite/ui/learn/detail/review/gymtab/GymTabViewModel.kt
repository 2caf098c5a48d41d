/*
 * Holds the state GymTabFragment uses to choose a tab and to show the first study plan. loadPlans
 * hands the callback the cached plans from TodayLearningDataManager, or else fetches today's data
 * on the IO dispatcher and passes its current plans. updatePlanInfo publishes the first plan's
 * info, belong_id and name, and refresh also sets primaryState from the daily plan mode.
 */
package com.zenritec.recite.ui.learn.detail.review.gymtab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.plan.StudyPlan
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GymTabViewModel() : BaseViewModel() {
    private val _primaryState = MutableLiveData<Boolean>()
    val primaryState: LiveData<Boolean>
        get() = _primaryState
    val belongId = MutableLiveData<String>()
    val planInfo = MutableLiveData<WordBookInfo?>()
    val planName = MutableLiveData<String>()
    var currentTag = ""

    fun loadPlans(resultListener: (List<StudyPlan?>?) -> Unit) {
        // 先判断数据
        val plans = TodayLearningDataManager.getInstance().plans
        // An empty cached list counts as missing and leads to a fetch.
        if (plans != null && plans.isNotEmpty()) {
            resultListener(plans)
            return
        }
        // 更新数据
        viewModelScope.launch {
            try {
                val todayInfo = withContext(Dispatchers.IO) {
                    // blockingFirst holds the IO thread until the first emission arrives.
                    TodayLearningDataManager.getInstance().getTodayDataObservable(true).blockingFirst()
                }
                resultListener(todayInfo.currentPlan)
            } catch (e: Exception) {
                e.printStackTrace()
                resultListener(null)
            }
        }
    }

    fun refresh() {
        updatePlanInfo()
        // This uses setValue, so refresh must run on the main thread, as it does from onResume.
        _primaryState.value = TodayLearningDataManager.getInstance().isDailyPlanMode
    }

    fun isCurrentTag(tag: String?): Boolean {
        // currentTag starts as an empty string, so until it is assigned only an empty tag matches.
        return this.currentTag == tag
    }

    fun updatePlanInfo() {
        loadPlans {
            if (!it.isNullOrEmpty()) {
                val first = it.first()
                if (first != null) {
                    // Outside daily plan mode none of the three values is posted, so they keep
                    // their previous values.
                    if (TodayLearningDataManager.getInstance().isDailyPlanMode) {
                        planInfo.postValue(WordBookInfo.convertByPlan(first))
                        belongId.postValue(first.belong_id)
                        planName.postValue(first.name)
                    }
                }
            }
        }
    }
}
