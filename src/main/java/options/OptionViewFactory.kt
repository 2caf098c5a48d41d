/*
 * Builds the option container view for a unit test question from the given context.
 */
package options

import android.content.Context
import android.view.View
import com.zenritec.recite.ui.teaching.widget.ImageOptionContainerView
import com.zenritec.recite.ui.teaching.widget.UserFulChooseView

/**
 * 单元测试选项视图：类型 1 为图片选项，其余为文字选项。
 */
object OptionViewFactory {

    @JvmStatic
    fun createView(context: Context?, viewType: Int): View {
        // A null context throws NullPointerException at the !!, whichever view type is asked for.
        return if (viewType == 1) ImageOptionContainerView(context!!) else UserFulChooseView(context!!)
    }
}
