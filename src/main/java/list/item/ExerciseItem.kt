/*
 * A non-header list row for an exercise, filled in after construction, that reports view type 2 to
 * the adapter.
 */
package list.item

import app.practice.GymPracticeMode

class ExerciseItem : BaseItem() {

        var name:String? = null

        var des:String? = null

        var imageRes:Int = 0

        var progress:String? = null

        @GymPracticeMode
        var exerciseType = 0

        init {
            itemViewType = 2
        }

        override fun isHeader(): Boolean = false
}
