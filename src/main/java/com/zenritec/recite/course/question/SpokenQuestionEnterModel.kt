package com.zenritec.recite.course.question

/**
 * How the spoken question screen was entered; [model] is the code kept in
 * [SpokenQuestionEnterEntity.enterModel].
 */
enum class SpokenQuestionEnterModel(val model: Int) {
    /** 正常做题 */
    PURE_DO_QUESTION(0),
    /** 错题本 */
    WRONG_QUESTION_BOOK(1),
    /** 从重做列表进入的错题本 */
    WRONG_QUESTION_BOOK_FROM_RE_DO_LIST(2),
    /** 错题重做 */
    QUESTION_RE_DO(3)
}
