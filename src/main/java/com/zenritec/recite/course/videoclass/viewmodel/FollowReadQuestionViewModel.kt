/*
 * Runs one repeat-after-me question as a button state machine: it moves from START through
 * EVALUATING and PLAYBACK, then ends at RETRY or FINISHED. Each entry into EVALUATING first gets
 * or reuses a pre-evaluation response, then startEvaluation builds a record setting signed with
 * that response and starts recording. The recorder's callbacks for results, errors and auto-stop
 * feed back into switchReadingState. The UI observes buttonState, fakeImLiveData, resultLiveData,
 * errorLiveData and countDown; result and error pairs carry the attempt's start time. An opened
 * follow-up ends a result at FINISHED with a three-second countdown, and a closed one ends it at
 * RETRY.
 */
package com.zenritec.recite.course.videoclass.viewmodel

import android.util.Log
import androidx.annotation.IntDef
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiHolder
import app.base2.ApiResponse
import app.config2.QuameRoHelper
import app.config2.SpeechRecorder
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.course.question.adapter.fakeim.FakeIMEntity
import com.zenritec.recite.course.question.adapter.fakeim.STongTestState
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.course.question.entity.toOpenEvalRequest
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.GsonUtils
import com.torlalin.enviornment.utils.LogUtil
import com.stkouyu.setting.RecordSetting
import eval.model.EvalModels
import eval.model.EvalResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zenritec.recite.base.rx.RxSchedulers

class FollowReadQuestionViewModel : BaseViewModel() {

    companion object {
        const val STATE_START = 1
        const val STATE_EVALUATING = 2
        const val STATE_PLAYBACK = 3
        const val STATE_READY = 3
        const val STATE_RETRY = 4
        const val STATE_FINISHED = 5

        @IntDef(
            STATE_START,
            STATE_EVALUATING,
            STATE_PLAYBACK,
            STATE_RETRY,
            STATE_FINISHED
        )
        @Retention(AnnotationRetention.RUNTIME)
        annotation class ReadingButtonState
    }

    /**
     * Must be set before an attempt, because startEvaluation does nothing while it or its
     * itemFollowUp is null.
     */
    var question: BaseQuestionResponse.Question? = null
    private var recordSetting: RecordSetting? = null
    /**
     * Start time of the current attempt, sent with each result and error so observers can match
     * them to their attempt; it is also the score card's timestamp.
     */
    private var startTimeMillis: Long? = null
    /**
     * Created only when follow-up is closed; it is handed to fakeImLiveData on playback.
     */
    private var fakeIMEntity: FakeIMEntity? = null
    private var sessionId: String? = null
    var evalResult: EvalResult? = null
        private set
    var lastSessionId: String? = null
        private set
    /**
     * Counts recordings started, one per startEvaluation that reaches the recorder.
     */
    var talkNum = 0
        private set
    var score = 0
        private set

    // buttonState 作为 LiveData
    var buttonState = MutableLiveData<Int>()

    // 显示 fakeIMEntity 的 LiveData
    var fakeImLiveData = MutableLiveData<Pair<FakeIMEntity?, String>>()
    // 显示 errorMessage 的 LiveData
    var errorLiveData = MutableLiveData<Pair<Long, String?>>()
    // 显示评测结果的 LiveData
    var resultLiveData = MutableLiveData<Pair<Long, EvalResult?>>()

    /**
     * Changed only by switchReadingState, which mirrors every change into buttonState.
     */
    private var readingState = STATE_START

    /**
     * With no argument it advances one step: START goes to EVALUATING, RETRY back to EVALUATING,
     * and FINISHED stays put. A state that is passed in is applied as is.
     */
    fun switchReadingState(@ReadingButtonState state: Int? = null) {
        // 更新状态
        readingState = state ?: when (readingState) {
            STATE_START -> STATE_EVALUATING
            STATE_EVALUATING -> STATE_PLAYBACK
            // 如果开启了跟读，那么当前状态不走重回状态4（重开/重录），直接进状态5（下一题）；如果关闭状态，需要重开重来~
            STATE_PLAYBACK -> if (isFollowUpOpened()) STATE_FINISHED else STATE_RETRY
            STATE_RETRY -> STATE_EVALUATING
            else -> readingState
        }

        // 根据状态更新UI
        when (readingState) {
            // Recording does not start here; it starts only after the pre-evaluation check returns
            // an OK status.
            STATE_EVALUATING -> {
                requestVipCheck()
            }

            STATE_PLAYBACK -> {
                // Relies on sessionId having been set by startEvaluation.
                fakeImLiveData.value = Pair(fakeIMEntity, sessionId!!)
                // This recursive call moves straight on to RETRY or FINISHED and publishes it,
                // then the outer call publishes the same state again, so PLAYBACK is never left as
                // the final button state.
                switchReadingState(if (!isFollowUpOpened()){
                    STATE_RETRY
                } else {
                    STATE_FINISHED
                })
                // Recording stops after the state change, whether playback came from the user,
                // from auto-stop or from the recorder countdown.
                SpeechRecorder.getInstance().stopRecording()
                SpeechRecorder.getInstance().cancelTimers()
            }
        }

        buttonState.value = readingState
    }
    /**
     * Reuses a response cached under evalType. Only when none is cached does it call prepare,
     * running it on IO and delivering the callback on the main thread.
     */
    private fun requestVipCheck(){
        val evalType = 26
        var STVipRsp = SpeechRecorder.getInstance().getCachedResponse(evalType)
        if (STVipRsp == null) {
            val request = EvalModels.EvalPreReq(evalType)
            val jigsawSourceObservable = ApiHolder.getEvaluateApi().prepare(request)
            jigsawSourceObservable.compose(RxSchedulers.ioToMain())
                .subscribe({ rsp: ApiResponse<EvalModels.EvalPreRspData> ->
                    LogUtil.debug("checkSTVipValid response: $rsp")
                    // The response is cached before it is checked, so later attempts skip the
                    // request even when its status is not OK.
                    SpeechRecorder.getInstance().cacheResponse(evalType, rsp)
                    handleVipResponse(rsp)
                }, { throwable: Throwable ->
                    Log.e("FollowReadQuestionVM", "checkSTVipValid: ", throwable)
                    ToastHelper.showSafely(throwable.message)
                    // Dropping the cache entry on failure makes the next attempt request again.
                    SpeechRecorder.getInstance().removeCachedResponse(evalType)
                })
        } else {
            handleVipResponse(STVipRsp)
        }
    }

    /**
     * On a non-OK status it only shows the message, so the state stays at EVALUATING.
     */
    private fun handleVipResponse(STVipRsp: ApiResponse<EvalModels.EvalPreRspData>?) {
        if (STVipRsp == null) return
        if (STVipRsp.isStatusOK) {
            startEvaluation(STVipRsp)
        } else {
            ToastHelper.showSafely(STVipRsp.msg)
        }
    }

    /**
     * 准备评测配置并开始录音
     */
    private fun startEvaluation(STVipRsp: ApiResponse<EvalModels.EvalPreRspData>?) {
        question?.let { safeQuestion ->
            safeQuestion.itemFollowUp?.let { safeFollowUp ->
                if (STVipRsp == null) {
                    ToastHelper.showSafely("评估配置错误")
                    return
                }

                // An opened follow-up records against an open evaluation request, and a closed one
                // against a sentence setting built from nonOpenAnswer.
                recordSetting = if (safeFollowUp.isOpened) {
                    QuameRoHelper.createSettingFromRequest(safeFollowUp.toOpenEvalRequest())
                } else {
                    QuameRoHelper.createSentenceSettingWithPath(safeFollowUp.nonOpenAnswer, true)
                }
                val data = STVipRsp.data
                // The connect and start signatures share the response timestamp, and the start
                // signature also carries userId; both are sent as JSON in customized_sig.
                val customSigBean = EvalModels.CustomSigBean(
                    EvalModels.ConnectInfo(
                        data.connectSig, data.timestamp
                    ), EvalModels.StartInfo(
                        data.startSig, data.timestamp, data.userId
                    )
                )
                recordSetting?.customized_sig = (GsonUtils.toJsonSafe(customSigBean))

                startTimeMillis = System.currentTimeMillis()
                if (!safeFollowUp.isOpened) {
                    // 跟读未开启，先创建IM气泡
                    fakeIMEntity = FakeIMEntity.createScoreCard(
                        null,  // 暂时没有分数
                        safeFollowUp.enText ?: "",
                        STongTestState.LOADING.state,
                        startTimeMillis!!
                    )
                }
                // The listener's callbacks drive the state machine: auto-stop goes to PLAYBACK, a
                // result to FINISHED or RETRY, and an error to RETRY.
                sessionId =
                    SpeechRecorder.getInstance().startRecordingToFileWithoutAutoStop(
                        recordSetting,
                        object : SpeechRecorder.OnSpeechRecordListener {
                            override fun onStart() {
                            }

                            override fun onVolumeChanged(volume: Int) {
                            }

                            override fun onAutoStop() {
                                switchReadingState(STATE_PLAYBACK)
                            }

                            override fun onResult(
                                scoreValue: Int,
                                resultJson: String?
                            ) {
                                val evalResult: EvalResult? = GsonUtils.fromJson(resultJson, EvalResult::class.java)
                                resultLiveData.value = Pair(startTimeMillis!!, evalResult)
                                switchReadingState(if (safeFollowUp.isOpened) {
                                    STATE_FINISHED
                                } else {
                                    STATE_RETRY
                                })
                                if (safeFollowUp.isOpened) {
                                    startCountDown(3)
                                }
                                // These fields are set after the state switch and the result post,
                                // so observers running during those calls still see the previous
                                // attempt's values.
                                this@FollowReadQuestionViewModel.evalResult = evalResult
                                lastSessionId = sessionId
                                score = scoreValue
                            }

                            override fun onError(errorMessage: String?) {
                                errorLiveData.value = Pair(startTimeMillis!!, errorMessage)
                                switchReadingState(STATE_RETRY)
                            }

                            override fun onRecodStateChange(state: Int) {}
                        })
                // When the recorder's countdown fires, the attempt is ended through PLAYBACK,
                // which stops the recording.
                SpeechRecorder.getInstance().startCountdown(-3, "") {
                    switchReadingState(STATE_PLAYBACK)
                }
                talkNum++
            }
        }
    }

    /**
     * 3s倒计时
     */
    private var countDownJob: Job? = null
    var countDown = MutableLiveData<Int>()

    /**
     * Cancels any running countdown first so that two never overlap. It emits seconds at once,
     * then one less each second, so 3 gives 3, 2, 1, 0 over three seconds. It runs in
     * viewModelScope and stops when the ViewModel is cleared.
     */
    private fun startCountDown(seconds: Int) {
        countDownJob?.cancel()
        countDown.value = seconds
        countDownJob = viewModelScope.launch {
            var remaining = seconds
            repeat(seconds) {
                delay(1000)
                remaining--
                countDown.value = remaining
            }
        }
    }

    /**
     * Only stops further emissions; countDown keeps its last value.
     */
    fun cancelCountDown() {
        countDownJob?.cancel()
    }

    /**
     * Returns false when question or itemFollowUp is null.
     */
    fun isFollowUpOpened(): Boolean {
        return question?.itemFollowUp?.isOpened == true
    }
}
