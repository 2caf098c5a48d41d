package app.lesson

/**
 * Sender and receiver must use these same constants for extras to match.
 */
object IntentKeys {

    const val COURSE_ID = "course_id"
    const val LESSON_ID = "lesson_id"
    const val PART_ID = "part_id"

    const val WORD_LIST = "word_list"
    const val PARAM_NAME = "param_name"
    const val TRIAL_MODE = "trial_mode"
}
