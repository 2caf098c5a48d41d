package com.zenritec.recite.course.question

import java.io.Serializable

/**
 * The enter mode of the spoken question screen and what follows from it; travels as one
 * serializable extra.
 */
class SpokenQuestionEnterEntity(
    val enterModel: Int,
    val isPreview: Boolean
) : Serializable {

    /** Set from the intent before the questions are requested. */
    var reReDo: Boolean = false

    val isReReDo: Boolean
        get() = reReDo

    private val isWrongBook: Boolean
        get() = enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK.model ||
                enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model

    /** 错题本可删除题目 */
    val isShowTopDelete: Boolean
        get() = isWrongBook

    /** 错题本显示错误次数 */
    val isShowTopWrongTimesHint: Boolean
        get() = isWrongBook

    /** 除正常做题外，标题取自接口返回的题目 */
    val isOverrideTopTitleWithApiData: Boolean
        get() = enterModel != SpokenQuestionEnterModel.PURE_DO_QUESTION.model

    companion object {
        @JvmStatic
        fun create(
            enterModel: SpokenQuestionEnterModel = SpokenQuestionEnterModel.PURE_DO_QUESTION,
            isPreview: Boolean = false
        ): SpokenQuestionEnterEntity = SpokenQuestionEnterEntity(enterModel.model, isPreview)
    }
}
