// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the registry): only what this app calls.
package com.chad.library.adapter.base.module;

/** Marker: an adapter that implements it gets a BaseLoadMoreModule (BaseQuickAdapter.getLoadMoreModule()). */
public interface LoadMoreModule {
}
