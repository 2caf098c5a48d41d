/*
 * Exposes the inherited adapter narrowed to BaseNodeAdapter for node-based provider subclasses.
 */
package app.provider

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode

abstract class NodeItemProvider : BaseNodeProvider()  {

    override fun getAdapter(): BaseNodeAdapter? {
        val adapter = super.getAdapter()
        // The as? cast yields null when the adapter is absent or of another type.
        return adapter as? BaseNodeAdapter
    }

}
