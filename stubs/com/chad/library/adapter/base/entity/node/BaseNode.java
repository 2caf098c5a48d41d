// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the registry): only what this app calls.
package com.chad.library.adapter.base.entity.node;

import androidx.annotation.Nullable;

import java.util.List;

/** A node of a BaseNodeAdapter tree. */
public abstract class BaseNode {
    @Nullable
    public abstract List<BaseNode> getChildNode();
}
