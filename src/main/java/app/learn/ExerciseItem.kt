/*
 * A non-header list row of view type 2 describing one exercise: its type, resource id, score level
 * and progress.
 */
package app.learn

import com.zenritec.recite.net.bean.primary.Exercise

class ExerciseItem : MultiItem() {
    var title: String? = null
    var exerciseType // 习题的type
            = 0
    var typeText: String? = null
    var resId // 资源id
            = 0
    var exercise: Exercise? = null
    var scoreLevel // 得分等级
            = 0
    var process // 进度
            : Int? = null
    override var itemViewType: Int = 2
    override fun isHeader(): Boolean = false

}
