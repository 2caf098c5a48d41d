/*
 * Keeps the current question in LiveData, wrapped in a ConsumableValue, for the question screens
 * that extend this model. setQuestion wraps and publishes a question. isLastQuestion reads that
 * question's own flag.
 */
package com.zenritec.recite.course.question.fragments

import androidx.lifecycle.MutableLiveData
import app.lesson.ConsumableValue
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse.Question

open class BaseQuestionViewModel : BaseViewModel() {

    /**
     * 问题
     */
    val question = MutableLiveData<ConsumableValue<Question>>()

    /**
     * 是否最后一个问题
     *
     * @return 是最后一个问题
     */
    fun isLastQuestion(): Boolean {
        // Returns false when no wrapper has been set or the wrapper holds no question. Only the
        // question's own flag can yield true.
        val consumableValue = question.value
        if (consumableValue != null) {
            val question = consumableValue.value
            if (question != null) {
                if (question.isLastQuestion) {
                    return true
                }
            }
        }
        return false
    }

    fun setQuestion(question: Question) {
        // Setting value directly must happen on the main thread. Each call wraps the question
        // anew, so observers are notified even when the same question is set twice.
        this.question.value = ConsumableValue(question)
    }
}
