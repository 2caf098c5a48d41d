/*
 * Keeps a loading-count-and-time record in preferences and runs a cancellable countdown that
 * reports poor network through badNetState. startCountdown cancels any earlier countdown, posts
 * false at once when badNet is false, and otherwise ticks once a second off the main thread. It
 * posts true only if every tick arrived and the flow finished normally. loadLoadingAndTime and
 * saveLoadingAndTime share one preferences key.
 */
package com.zenritec.recite.ui.learnnew

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenritec.recite.defaultresouce.kt.getObject
import com.zenritec.recite.defaultresouce.kt.putObject
import com.zenritec.recite.utils.ReciteSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EntryTestViewModel : ViewModel() {

    private var loadingAndTime = LearnViewLoadingAndTime()

    val badNetState = MutableLiveData<Boolean>()

    private var job: Job? = null

    fun loadLoadingAndTime(): LearnViewLoadingAndTime {
        // Falls back to a fresh record, with count 0 and the current time, when prefs or
        // preferences is null or nothing is stored.
        return ReciteSettings.getInstance().prefs?.preferences?.getObject(
            "key_learn_video_loading_count",
            LearnViewLoadingAndTime(),
            LearnViewLoadingAndTime::class.java
        ) ?: LearnViewLoadingAndTime()
    }

    fun startCountdown(badNet:Boolean, count: Long) {
        // Integer division truncates, so 2500 ms gives 2 ticks and true after about 2 s, while
        // anything under 1000 ms gives 0 ticks and false right away.
        val seconds = (count / 1000).toInt()
        // A cancelled job finishes with a CancellationException, so its onCompletion posts nothing
        // and only the newest countdown reports.
        job?.cancel()
        if (!badNet){
            postBadNet(false)
        return}
        var currentTime = 0
        var isBadNet = false
        job = viewModelScope.launch {
            flow {
                for (i in 0 until seconds) {
                    emit(1)
                    delay(1000)
                }
            }.flowOn(Dispatchers.Default)
                .onEach {
                    currentTime += it
                    // This is reached only on the last emission, because each emission adds 1.
                    if (currentTime == seconds) {
                        isBadNet = true
                    }
                }
                .onCompletion {
                    // Only report when the countdown ran to its end, not when cancelled or failed
                    if (it == null) {
                        postBadNet(isBadNet)
                    }
                }.collect()
        }
    }

    fun saveLoadingAndTime(loadingAndTime: LearnViewLoadingAndTime) {
        this.loadingAndTime = loadingAndTime
        // The in-memory field is updated even when prefs is null and nothing is persisted.
        ReciteSettings.getInstance().prefs?.preferences?.putObject(
            "key_learn_video_loading_count",
            loadingAndTime,
            LearnViewLoadingAndTime::class.java
        )
    }

    fun postBadNet(isBadNet:Boolean){
        // postValue lets any thread, including Dispatchers.Default, report; observers receive the
        // value on the main thread.
        badNetState.postValue(isBadNet)
    }
}
