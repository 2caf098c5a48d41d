/*
 * Adds nothing to the base model and only carries the shared question state.
 */
package com.zenritec.recite.course.question.fragments.common

import com.zenritec.recite.course.question.fragments.BaseQuestionViewModel

class AudioUpOptionDownQuestionViewModel : BaseQuestionViewModel()
