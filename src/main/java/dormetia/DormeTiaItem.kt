package dormetia

import android.view.View

import androidx.annotation.LayoutRes

/**
 * DormeTiaBinder passes viewType 1 for the orange final key, 0 otherwise.
 */
data class DormeTiaItem(
    var listener: View.OnClickListener?,
    @LayoutRes var layoutRes: Int,
    var viewType: Int = 0
) {
    override fun toString(): String {
        return "FKData(listener=$listener, res=$layoutRes, viewType=$viewType)"
    }
}
