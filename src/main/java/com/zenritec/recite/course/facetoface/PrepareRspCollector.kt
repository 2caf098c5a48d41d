/*
 * Collects evaluation results for a recording and drives the bottom recording UI from them.
 * Loading shows the wave and the recording state. A Success that carries an evaluation result
 * stores the score and builds fake IM entries at a message level derived from that score. A
 * Success without a result, and any Error, both clear the recording flags, show a toast and bring
 * the record button back for another try.
 */
package com.zenritec.recite.course.facetoface

import android.view.View
import com.zenritec.recite.course.question.entity.MessageAnswerLevel
import com.zenritec.recite.course.question.entity.ScoreType
import com.zenritec.recite.databinding.LayoutFaceToFaceBottomBinding
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.LogUtil
import eval.model.EvalResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * dealPrepareRsp 中评测结果 Flow 的处理
 */
class PrepareRspCollector(
    private val binding: LayoutFaceToFaceBottomBinding,
    private val activity: FakeFaceToFaceActivity
) : FlowCollector<NetWorkResult<Pair<String, EvalResult?>>> {
    override suspend fun emit(value: NetWorkResult<Pair<String, EvalResult?>>) {
        when (value) {
            is NetWorkResult.Loading -> {
                binding.recordWave.visibility = View.VISIBLE
                activity.showRecordingWithAnimation()
            }

            is NetWorkResult.Success<Pair<String, EvalResult?>> -> {
                // Both result branches clear isRecording and the score-coming flag, so the view
                // model leaves its recording and waiting states whatever the outcome.
                if (activity.viewModel.isRecording) {
                    activity.viewModel.isRecording = false
                }
                activity.viewModel.setScoreComing(false)
                binding.recordWave.visibility = View.INVISIBLE
                binding.ivRecord.cancelAnimation()
                binding.ivRecord.visibility = View.INVISIBLE
                LogUtil.infoChunked("RRR", "hideRecord1")
                val evaluateResult = value.data.second
                // A Success whose EvalResult, or its result, is null counts as a failed
                // evaluation.
                if (evaluateResult?.result != null) {
                    val text = value.data.first
                    val score = evaluateResult.score
                    activity.viewModel.setScore(score)
                    // 换算分数后按成绩档位取消息等级
                    val convertedScore = score / 2 + 50
                    // Example: a score of 80 converts to 90, which falls in 85 until 95 and picks
                    // index 3. Any converted value under 60 picks 0. ScoreType must declare at
                    // least five entries.
                    val scoreTypes = ScoreType.values()
                    val index = when {
                        convertedScore < 60 -> 0
                        convertedScore in 60 until 70 -> 1
                        convertedScore in 70 until 85 -> 2
                        convertedScore in 85 until 95 -> 3
                        convertedScore >= 95 -> 4
                        else -> 0
                    }
                    val levelValue = scoreTypes[index].fakeImMessageLevel
                    // When no MessageAnswerLevel has the matching level, the first declared level
                    // is used instead.
                    val answerLevel = MessageAnswerLevel.values().firstOrNull { it.level == levelValue }
                    // The entries are built from videoPlayStartTime and the recognised text.
                    activity.viewModel.prepareFakeImEntities(
                        activity.viewModel.videoPlayStartTime,
                        answerLevel ?: MessageAnswerLevel.values()[0],
                        text
                    )
                } else {
                    ToastHelper.showSafely("评测失败，请检查网络后重试")
                    // Clearing isInTestProgress before the record button is shown again lets the
                    // user start another test.
                    activity.isInTestProgress = false
                    activity.showRecordWithAnimation()
                }
            }

            is NetWorkResult.Error -> {
                // Like Success, Error hides recordWave.
                if (activity.viewModel.isRecording) {
                    activity.viewModel.isRecording = false
                }
                activity.viewModel.setScoreComing(false)
                binding.recordWave.visibility = View.INVISIBLE
                binding.ivRecord.cancelAnimation()
                ToastHelper.showSafely("评测失败，请检查网络后重试")
                activity.isInTestProgress = false
                activity.showRecordWithAnimation()
            }
        }
    }
}
