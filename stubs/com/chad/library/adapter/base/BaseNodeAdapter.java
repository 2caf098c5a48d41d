// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the registry): only what this app calls.
package com.chad.library.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A tree shown as a flat list: each node is followed by its children, except the children of a
 * collapsed BaseExpandNode. expand/collapse insert or remove the children rows.
 */
public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<BaseNode> {

    public BaseNodeAdapter(@Nullable List<BaseNode> nodeList) {
        super(null);
        if (nodeList != null) getData().addAll(flatData(nodeList));
    }

    public BaseNodeAdapter() {
        this(null);
    }

    public void addNodeProvider(@NonNull BaseNodeProvider provider) {
        addItemProvider(provider);
    }

    @Override
    public void setList(@Nullable Collection<? extends BaseNode> list) {
        super.setList(list == null ? null : flatData(list));
    }

    @Override
    public void setNewInstance(@Nullable List<BaseNode> list) {
        super.setNewInstance(list == null ? null : flatData(list));
    }

    /** The node and its visible descendants, in display order. */
    private static List<BaseNode> flatData(Collection<? extends BaseNode> list) {
        List<BaseNode> out = new ArrayList<>();
        for (BaseNode node : list) {
            out.add(node);
            List<BaseNode> children = node.getChildNode();
            boolean open = !(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded();
            if (open && children != null && !children.isEmpty()) out.addAll(flatData(children));
        }
        return out;
    }

    /** Expands the node at position (in the data); returns the number of rows added. */
    public int expand(int position) {
        BaseNode node = getData().get(position);
        if (!(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded()) return 0;
        ((BaseExpandNode) node).setExpanded(true);
        int adapterPosition = position + getHeaderLayoutCount();
        List<BaseNode> children = node.getChildNode();
        List<BaseNode> rows = children == null ? new ArrayList<>() : flatData(children);
        getData().addAll(position + 1, rows);
        notifyItemChanged(adapterPosition);
        notifyItemRangeInserted(adapterPosition + 1, rows.size());
        return rows.size();
    }

    /** Collapses the node at position (in the data); returns the number of rows removed. */
    public int collapse(int position) {
        BaseNode node = getData().get(position);
        if (!(node instanceof BaseExpandNode) || !((BaseExpandNode) node).isExpanded()) return 0;
        List<BaseNode> children = node.getChildNode();
        int count = children == null ? 0 : flatData(children).size();
        ((BaseExpandNode) node).setExpanded(false);
        getData().subList(position + 1, position + 1 + count).clear();
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemChanged(adapterPosition);
        notifyItemRangeRemoved(adapterPosition + 1, count);
        return count;
    }

    /** Expands the node at position and collapses its expanded siblings. */
    public void expandAndCollapseOther(int position) {
        BaseNode node = getData().get(position);
        List<BaseNode> siblings = null;
        for (BaseNode n : getData()) {
            List<BaseNode> c = n.getChildNode();
            if (c != null && c.contains(node)) siblings = c;
        }
        if (siblings == null) {
            siblings = new ArrayList<>(getData());
            for (BaseNode n : getData()) {
                List<BaseNode> c = n.getChildNode();
                if (c != null) siblings.removeAll(c);
            }
        }
        for (BaseNode s : siblings) {
            if (s != node && s instanceof BaseExpandNode && ((BaseExpandNode) s).isExpanded()) {
                int index = getData().indexOf(s);
                if (index >= 0) collapse(index);
            }
        }
        expand(getData().indexOf(node));
    }
}
