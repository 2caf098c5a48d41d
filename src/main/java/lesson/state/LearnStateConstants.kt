/*
 * Int codes for lock state, learn state, lesson type and module type; each group restarts at zero,
 * so equal numbers mean different things in different groups.
 */
package lesson.state

object LearnStateConstants {
    const val LOCK_STATE_LOCKED = 0
    const val LOCK_STATE_UNLOCKED = 1
    const val LEARN_STATE_UNLEARN = 0
    const val LEARN_STATE_LEARNING = 1
    const val LEARN_STATE_LEARNED = 2
    const val LESSON_TYPE_NORMAL = 0
    const val LESSON_TYPE_TRIAL = 1
    const val MODULE_REPORT = 0
    const val MODULE_TYPE_PREVIEW = 1
    const val MODULE_SPEAK_VIDEO = 2
    const val MODULE_PRONOUNCE_VIDEO = 3
    const val MODULE_MULTI_TYPE_QUESTION = 4
    const val MODULE_FOREIGNER_FACE_TO_FACE = 5
}
