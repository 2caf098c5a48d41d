/*
 * The maximum question count is 15 when isTagOneDay is set, else 14; the flag is read once and the
 * result cached.
 */
package app.lesson

import com.zenritec.recite.ui.tabmain.TodayLearningDataManager

object QuestionLimit {

    private val maxCountLazy = lazy {
        if (TodayLearningDataManager.getInstance().isTagOneDay) {
            15
        } else {
            14
        }
    }

    @JvmStatic
    fun getMaxCount() = maxCountLazy.value

}
