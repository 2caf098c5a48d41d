package app.provider

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import s0.b_2

abstract class NodeItemProvider : BaseItemProvider<b_2>()  {

    override fun getAdapter(): BaseNodeAdapter? {
        val adapter = super.getAdapter()
        // Yields null rather than throwing when the attached adapter is not a BaseNodeAdapter.
        return adapter as? BaseNodeAdapter
    }

}
