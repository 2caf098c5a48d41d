/*
 * Creates view holders for item binders whose rows all come from one layout resource: a subclass
 * only supplies the layout id, and each new holder wraps the inflated view.
 */
package adapter.binder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.urls.ViewInflater

abstract class BaseLayoutBinder<T> : BaseItemBinder<T, BaseViewHolder>() {
    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val view = ViewInflater.inflate2(parent, getLayoutId(), parent, false)
        return BaseViewHolder(view)
    }
}
