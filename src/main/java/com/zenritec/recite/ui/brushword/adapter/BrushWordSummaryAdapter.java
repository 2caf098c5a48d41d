/*
 * Node adapter for a grouped summary list: the instance initializer registers a group provider and
 * a word provider, and getItemType maps each node's class to an item type.
 */
package com.zenritec.recite.ui.brushword.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;

import nodeprovider.GroupNodeProvider;
import nodeprovider.WordNodeProvider;

import app.book.ExpandableGroup;
import app.book.WordNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class BrushWordSummaryAdapter extends BaseNodeAdapter {
    public static final int TYPE_WORD = 0;
    public static final int TYPE_SECTION = 1;

    {
        addNodeProvider(new GroupNodeProvider());
        addNodeProvider(new WordNodeProvider());

    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> list, int position) {
        // ExpandableGroup yields 0 and WordNode yields 1; any other node class yields -1.
        BaseNode baseNode = list.get(position);
        if(baseNode instanceof ExpandableGroup) {
            return TYPE_WORD;
        } else if (baseNode instanceof WordNode) {
            return TYPE_SECTION;
        }
        return -1 ;
    }

}
