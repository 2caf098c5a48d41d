package com.zenritec.recite.ui.learnnew.question

/**
 * Delegates to the repository's getOptionsUrlAndInsertToDbOrNot.
 */
suspend fun QuestionAPiOptionsRepository.loadOptionsUrl() {
    QuestionAPiOptionsRepository.getOptionsUrlAndInsertToDbOrNot()
}
