// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the registry): only what this app calls.
package com.chad.library.adapter.base.entity;

/** Base class for section items: headers are HEADER_TYPE, the rest NORMAL_TYPE. */
public abstract class JSectionEntity implements SectionEntity {
    @Override
    public int getItemType() {
        return isHeader() ? HEADER_TYPE : NORMAL_TYPE;
    }
}
