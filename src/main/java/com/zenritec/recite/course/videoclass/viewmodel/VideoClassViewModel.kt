/*
 * Runs a video lesson with questions set at points in the video. A Triple posted through
 * setQuestionRequest triggers the question request, and the result is exposed as LiveData. Mapping
 * the first prepared question fills classAllData and the list of trigger times. That mapping runs
 * only while questionSuccessResponse is observed, so no question can fire before then. Player
 * positions from updateVideoPlayTime and seek checks share the lastQuestionIndex cursor.
 * finishQuestion uploads the recording, and AnswerUploadCallback then saves the answer.
 */
package com.zenritec.recite.course.videoclass.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base2.ApiResponse
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.course.question.entity.PartProgressInfo
import com.zenritec.recite.course.question.entity.QuestionAnswerParam
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.course.question.entity.followup.FollowUpAnswer
import com.zenritec.recite.course.question.entity.prepare
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorOrNull
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.torlalin.enviornment.utils.GsonUtils
import eval.model.EvalResult
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import upload.StorageApi
import upload.UploadHelper
import api.ApiServiceProvider
import com.zenritec.recite.course.common.CourseApi

class VideoClassViewModel : BaseViewModel() {

    private val courseApi: CourseApi by ApiServiceProvider.lazyApiService()

    // 定义触发检查时间的阈值
    companion object {
        // Half-width of the matching window, in the same units as play time. With a trigger at
        // 5000, positions 4901 to 5099 match.
        const val TRIGGER_THRESHOLD = 100
    }

    /**
     * Holds the time points of repeatItems in the same order, so an index into this list is also
     * an index into repeatItems. It stays empty until questionSuccessResponse maps a response.
     */
    private var questionTimeTrigger = emptyList<Int>()

    /**
     * Holds the last position given to checkQuestion. checkSeekTimeConfirm compares a seek target
     * against it to tell a forward seek from a backward one.
     */
    private var lastCheckTime = -1
    // 记录最近一次触发的问题索引（避免重复触发）
    private var lastQuestionIndex = -1

    /**
     * The three values are passed in order as the arguments of getQuestions. Each new value makes
     * switchMap drop the previous source, so results of an older request are no longer delivered.
     */
    private val questionRequest = MutableLiveData<Triple<Long, Long, Long>>()

    var classAllData: BaseQuestionResponse.Question? = null
    val questionResponse: LiveData<NetWorkResult<ApiResponse<BaseQuestionResponse>>> =
        questionRequest.switchMap {
            // Emits Loading first, then the response. An HttpException keeps its status code and
            // message; any other failure gets code -1 and a fixed fallback message. flowOn moves
            // the request and the catch block onto the IO dispatcher.
            val source = flow<NetWorkResult<ApiResponse<BaseQuestionResponse>>> {
                emit(NetWorkResult.Success(courseApi.getQuestions(it.first, it.second, it.third)))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch { e ->
                val exception = e as? Exception
                val code = if (e is HttpException) e.code() else -1
                val msg = if (e is HttpException) e.message
                else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
                emit(NetWorkResult.Error(message = msg, code = code, exception = exception))
            }.flowOn(Dispatchers.IO)
            // 请求成功但业务状态异常时转为错误结果
            flow<NetWorkResult<ApiResponse<BaseQuestionResponse>>> {
                // A response that arrived but has isStatusOK false is replaced by an Error with
                // the server's msg and code. return@collect stops the original result from also
                // being emitted.
                source.collect { result ->
                    if (result.hasData()) {
                        val data = result.getOrNull()
                        if (data is ApiResponse<*> && !data.isStatusOK) {
                            emit(NetWorkResult.Error(message = data.msg, code = data.code))
                            return@collect
                        }
                    }
                    emit(result)
                }
            }.asLiveData()
        }

    val questionSuccessResponse: LiveData<BaseQuestionResponse.Question?> =
        questionResponse.map {
            // Only the first prepared question is kept. A failed or empty result sets classAllData
            // to null but leaves the existing trigger times as they were.
            classAllData = it.getOrNull()?.data?.questions?.prepare()?.getOrNull(0)
            classAllData?.videoExplicatedClass?.repeatItems?.prepare()
            classAllData?.videoExplicatedClass?.repeatItems?.let {
                questionTimeTrigger = it.map { it.timePoint }
                // 回填共享属性到每个问题
                it.forEach { q ->
                    q.lessonId = classAllData!!.lessonId
                    q.courseId = classAllData!!.courseId
                    q.partId = classAllData!!.partId
                }
            }
            classAllData
        }

    /**
     * Maps every result, including Loading and successes, not only errors.
     */
    val questionError = questionResponse.map {
        it.getErrorOrNull()
    }

    val questionData = MutableLiveData<BaseQuestionResponse.Question?>()

    val removeQuestion = MutableLiveData<String>()

    /**
     * Uses the same Loading, exception and status wrapping as questionResponse. It is collected in
     * viewModelScope, so clearing the ViewModel cancels it, and the result is not exposed to any
     * observer.
     */
    fun saveQuestionResult(param: QuestionAnswerParam) {
        val source = flow<NetWorkResult<ApiResponse<Boolean>>> {
            emit(NetWorkResult.Success(courseApi.saveAnswer(param)))
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch { e ->
            val exception = e as? Exception
            val code = if (e is HttpException) e.code() else -1
            val msg = if (e is HttpException) e.message
            else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
            emit(NetWorkResult.Error(message = msg, code = code, exception = exception))
        }.flowOn(Dispatchers.IO)
        flow<NetWorkResult<ApiResponse<Boolean>>> {
            source.collect { result ->
                if (result.hasData()) {
                    val data = result.getOrNull()
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(NetWorkResult.Error(message = data.msg, code = data.code))
                        return@collect
                    }
                }
                emit(result)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the first trigger within TRIGGER_THRESHOLD whose index is not the last one fired,
     * and stores that index. Example: with triggers [5000, 12000] and no index fired yet, a
     * position of 4950 returns 0. A following 5010 returns -1, so the question does not fire again
     * on every tick. lastCheckTime is updated even when nothing matches.
     */
    private fun checkQuestion(playTime: Int): Int {
        // 检查是否接近任何问题的触发点
        lastCheckTime = playTime
        questionTimeTrigger.forEachIndexed { index, triggerTime ->
            // 计算当前时间与触发点的绝对差值
            val timeDiff = abs(playTime - triggerTime)
            // 如果在阈值范围内，且不是上次触发的问题
            if (timeDiff < TRIGGER_THRESHOLD && lastQuestionIndex != index) {
                lastQuestionIndex = index
                return index
            }
        }
        return -1
    }

    /**
     * Sets the cursor directly, for example to an index returned by checkSeekTimeConfirm, so
     * checkQuestion will not fire that item again.
     */
    fun confirmSkipQuestion(lastQuestionIndex: Int) {
        this.lastQuestionIndex = lastQuestionIndex
    }


    /**
     * On a forward seek, scans triggers after the cursor and returns the last one at or before
     * seekTime minus TRIGGER_THRESHOLD, that is, a question that was jumped over. The cursor is
     * not moved. Example: triggers [5000, 12000, 20000], cursor -1, seek to 15000; the limit is
     * 14900, so the result is 1. The early break depends on the time points being in ascending
     * order.
     */
    fun checkSeekTimeConfirm(seekTime: Int): Int {
        return if (seekTime > lastCheckTime) {
            var index = -1
            for (i in lastQuestionIndex + 1 until questionTimeTrigger.size) {
                if (questionTimeTrigger[i] > seekTime - TRIGGER_THRESHOLD) {
                    break
                }
                index = i
            }
            index
        } else {
            // A backward seek, or a seek equal to the last check, moves the cursor to just before
            // the first trigger at or after seekTime, so those questions can fire again, and
            // returns -1. Example: a seek to 6000 on the list above sets the cursor to 0. If no
            // trigger lies at or after seekTime, the cursor is left unchanged.
            questionTimeTrigger.forEachIndexed { index, triggerTime ->
                if (triggerTime >= seekTime) {
                    lastQuestionIndex = index - 1
                    return -1
                }
            }
            -1
        }
    }

    /**
     * Always stops recording and posts an empty string to removeQuestion. A null evalResult or a
     * null filePath saves nothing. Otherwise the ids come from classAllData, which must already be
     * set, and the save happens later from the upload callback.
     */
    fun finishQuestion(
        unitId: Long,
        evalResult: EvalResult?,
        filePath: String?,
        answerScore: Int,
        talkNum: Int
    ) {
        setRecording(false)
        if (evalResult == null) {
            removeQuestion.value = ""
            return
        }
        if (filePath != null) {
            val answer = FollowUpAnswer()
            answer.xunfeiResult = evalResult
            val param = QuestionAnswerParam()
            param.answerScore = answerScore
            param.talkNum = talkNum
            param.courseId = classAllData!!.courseId.toLong()
            param.lessonId = classAllData!!.lessonId.toLong()
            param.partId = classAllData!!.partId.toLong()
            param.unitId = unitId
            UploadHelper.uploadPlain(filePath, AnswerUploadCallback(answer, param, this))
        }
        removeQuestion.value = ""
    }

    /**
     * Collected in GlobalScope, so the progress save is not cancelled when the ViewModel is
     * cleared.
     */
    fun saveStudyTime(param: PartProgressInfo) {
        val source = flow<NetWorkResult<Unit>> {
            courseApi.savePartProgress(param)
            emit(NetWorkResult.Success(Unit))
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch { e ->
            val exception = e as? Exception
            val code = if (e is HttpException) e.code() else -1
            val msg = if (e is HttpException) e.message
            else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
            emit(NetWorkResult.Error(message = msg, code = code, exception = exception))
        }.flowOn(Dispatchers.IO)
        flow<NetWorkResult<Unit>> {
            source.collect { result ->
                if (result.hasData()) {
                    val data = result.getOrNull()
                    if (data is ApiResponse<*> && !data.isStatusOK) {
                        emit(NetWorkResult.Error(message = data.msg, code = data.code))
                        return@collect
                    }
                }
                emit(result)
            }
        }.launchIn(GlobalScope)
    }

    /**
     * Posts an item only when checkQuestion reports a new index. It sets LiveData.value, so it
     * must be called on the main thread.
     */
    fun updateVideoPlayTime(playTime: Int) {
        val index = checkQuestion(playTime)
        if (index >= 0) {
            questionData.value =
                classAllData?.videoExplicatedClass?.repeatItems?.get(index)
        }
    }

    fun setQuestionRequest(param: Triple<Long, Long, Long>) {
        questionRequest.value = param
    }


    var recordingLiveData = MutableLiveData<Boolean>()

    fun setRecording(recording: Boolean) {
        recordingLiveData.value = recording
    }


    /**
     * Both outcomes save the answer. On success it stores the first uploaded URL, or an empty
     * string if the list is empty; on failure it stores an empty string. The answer is serialized
     * into param.answer before saveQuestionResult is called.
     */
    internal class AnswerUploadCallback(
        private val answer: FollowUpAnswer,
        private val param: QuestionAnswerParam,
        private val model: VideoClassViewModel
    ) :
        StorageApi.UploadCallback {
        override fun onFailure(e: Throwable?) {
            answer.recorderUrl = ""
            param.answer = GsonUtils.toJsonSafe(answer)
            model.saveQuestionResult(param)
        }

        override fun onProgress(progress: Long, total: Long) {
        }

        override fun onSuccess(successBeanList: List<StorageApi.UploadResult>) {
            val url: String = successBeanList.getOrNull(0)?.url ?: ""
            answer.recorderUrl = url
            param.answer = GsonUtils.toJsonSafe(answer)
            model.saveQuestionResult(param)
        }
    }
}
