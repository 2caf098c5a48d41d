/*
 * Saves a user's recorded spoken answer for the current question. The recording URL and evaluation
 * result are packed into a FollowUpAnswer, serialized to JSON with Gson, and turned into save
 * parameters. The save runs on the IO dispatcher in the ViewModel's scope, then switches to Main
 * to call the success or error action, so both actions run on the main thread.
 */
package com.zenritec.recite.course.question

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zenritec.recite.course.common.QuestionSaveService
import com.zenritec.recite.course.question.entity.answerParam
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.course.question.entity.followup.FollowUpAnswer
import eval.model.EvalResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 音频答案保存器
 * 专门处理用户录音答案的保存逻辑
 */
class AudioAnswerSaver(
    private val question: BaseQuestionResponse.Question?,
    private val talkNum: Int,
    private val viewModel: SpokenQuestionViewModel,
    private val saveSuccessAction: () -> Unit,
    private val saveErrorAction: () -> Unit
) : (String, EvalResult) -> Unit {

    /**
     * Because the class is a (String, EvalResult) -> Unit, an instance can be passed directly
     * wherever a recording callback of that shape is expected.
     */
    override fun invoke(recordedUrl: String, result: EvalResult) {
        saveRecordedAnswer(recordedUrl, result)
    }

    /**
     * 保存录音答案的公共方法
     * @param url 录音URL
     * @param result 最新结果
     */
    fun saveRecordedAnswer(url: String, result: EvalResult) {
        // 创建答案对象
        val followUpAnswer = FollowUpAnswer()
        followUpAnswer.recorderUrl = url
        followUpAnswer.xunfeiResult = result

        // 序列化答案
        val gson = Gson()
        val answerJson = gson.toJson(followUpAnswer)

        // 构建保存参数
        val saveAnswerParam = question?.let {
            // When question is null, saveAnswerParam stays null and no reviewRecordId is set, but
            // that null is still passed to the save service.
            it.answerParam(answerJson, result.score, talkNum)
        }

        // 设置复习记录ID
        saveAnswerParam?.reviewRecordId = question?.reviewRecordId

        // 后台保存
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val isRecheckMode = viewModel.enterEntity.enterModel ==
                SpokenQuestionEnterModel.PURE_DO_QUESTION.model
            val networkResult = QuestionSaveService.saveAnswerWithResult(
                saveAnswerParam, isRecheckMode
            )

            viewModel.viewModelScope.launch(Dispatchers.Main) {
                if (networkResult) {
                    saveSuccessAction()
                } else {
                    saveErrorAction()
                }
            }
        }
    }
}
