/*
 * Gives the word up-down question fragment its own view model, adding nothing to the shared base.
 */
package com.zenritec.recite.course.question.fragments.word

import com.zenritec.recite.course.question.fragments.BaseQuestionViewModel

class FragmentWordUpDownViewModel: BaseQuestionViewModel()
