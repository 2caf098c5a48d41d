/*
 * Backs a follow-up question screen that plays a video or audio prompt and records the learner's
 * reply. It resolves the video source (cache first) and publishes the bottom-bar state, the media
 * kind with its url, and a continue countdown. recodingUI moves the bar to recording and resets
 * the countdown to its invalid value, and recordingEndUI moves the bar to the again state. A
 * recorded file is uploaded, and the resulting url is handed to the caller together with the
 * evaluation result.
 */
package com.zenritec.recite.course.question.fragments.followup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenritec.recite.cache.VideoCacheManager
import com.zenritec.recite.course.question.fragments.BaseQuestionViewModel
import eval.model.EvalResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import upload.StorageApi
import upload.UploadHelper

class FollowUpVideoViewModel : BaseQuestionViewModel() {

    /**
     * Holds the most recently started countdown so that cancelCountDown can stop it.
     */
    private var continueCountdownJob: Job? = null

    val bottomAudioState = MutableLiveData<BottomState>()

    //继续倒计时的剩余秒数
    val continueCountdownTimeLeft = MutableLiveData<Int>()

    /**
     * The first value is true only for the video type code. The second is the media url exactly as
     * passed in.
     */
    val isVideoType = MutableLiveData<Pair<Boolean, String?>>()

    //对话了几次
    var talkNum = 0


    fun getVideoUrl():String {
        val value = question.value ?: return ""
        val question = value.value ?: return ""
        // Uses the same cache key as the option-down video model: the prefix plus the url's
        // hashCode, or the bare prefix when the url is null.
        val cachedPath = VideoCacheManager.getInstance().getCachedPath(StringBuilder("_video_oral_class_").append(question.pendingPreloadVideoUrl?.hashCode() ?: "").toString())
        //判断本地缓存路径是否为空，并做对应处理
        return if (!cachedPath.isNullOrEmpty()) {
            cachedPath
        } else {
            question.pendingPreloadVideoUrl ?: ""
        }
    }

    fun recordingEndUI() {
        bottomAudioState.value = BottomState.STATE_AGAIN
    }

    /**
     * 记录过程的UI
     */
    fun recodingUI() {
        bottomAudioState.value = BottomState.STATE_RECORDING
        // Replaces any countdown number with -1 while recording, so observers can tell that no
        // countdown applies.
        continueCountdownTimeLeft.value = COUNT_DOWN_INVALID
    }

    fun setAudioOrVideoUI(type: Int, url: String?) {
        val media = FollowUpQuestionType.VIDEO.type == type
        isVideoType.value = Pair(media, url)
    }

    fun talk() {
        talkNum++
    }

    /**
     * 倒计时
     */
    fun countDown() {
        continueCountdownJob = viewModelScope.launch {
            flow {
                // Counts from 3 down to 0 inclusive. That emits four values (3, 2, 1, 0), about
                // one second apart, so the last arrives about three seconds after the first.
                var count = COUNT_DOWN_SECONDS
                while (count >= 0) {
                    emit(count)
                    delay(1000)
                    count--
                }
            }.flowOn(Dispatchers.Default)
                .collect {
                    continueCountdownTimeLeft.postValue(it)
                }
        }
    }


    /**
     * 取消倒计时任务
     */
    fun cancelCountDown() {
        // Cancels only a job that exists and is still active. A finished or absent job is left
        // alone.
        if (null != continueCountdownJob && continueCountdownJob!!.isActive) {
            continueCountdownJob?.cancel()
        }
    }

    /**
     * Turns the callback-based upload into a suspend call. It resumes with the first result's url,
     * or with null on failure or empty results. The isActive checks stop it from resuming a
     * continuation that is already cancelled or resumed.
     */
    private suspend fun fetchUrl(filePath: String) = suspendCancellableCoroutine<String?> { continuation ->
        UploadHelper.uploadPlain(filePath, object : StorageApi.UploadCallback {
            override fun onProgress(
                currentBytes: Long,
                totalBytes: Long,
            ) {

            }

            override fun onSuccess(results: List<StorageApi.UploadResult>?) {
                val url = results?.firstOrNull()?.url
                if (continuation.isActive) {
                    continuation.resume(url)
                }
            }

            override fun onFailure(throwable: Throwable?) {
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        })
    }


    fun fetchAudioUrl(
        filePath: String?,
        sTongResult: EvalResult?,
        fetchedUrlAction: (String, EvalResult) -> Unit
    ) {
        viewModelScope.launch {
            // A missing path or evaluation result ends the call silently. fetchedUrlAction also
            // never runs when the upload returns no url.
            if (filePath == null || sTongResult == null) return@launch
            val res = fetchUrl(filePath)
            if (null != res) {
                // Runs on viewModelScope's dispatcher, after the upload's suspend call has
                // resumed.
                fetchedUrlAction(res, sTongResult)
            }
        }
    }

    companion object {
        /**
         * 倒计时无效值
         */
        const val COUNT_DOWN_INVALID = -1

        /**
         * 倒计时秒数
         */
        private const val COUNT_DOWN_SECONDS = 3
    }
}
