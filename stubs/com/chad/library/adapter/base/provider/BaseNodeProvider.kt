// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the registry): only what this app calls.
package com.chad.library.adapter.base.provider

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

/** A provider of a BaseNodeAdapter. */
abstract class BaseNodeProvider : BaseItemProvider<BaseNode>() {
    override fun getAdapter(): BaseNodeAdapter? = super.getAdapter() as? BaseNodeAdapter
}
