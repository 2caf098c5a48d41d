/*
 * Leaf tree node carrying only a module type code.
 */
package app.learn.model;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ModuleOption extends BaseNode {
    @ModuleGroup.ModuleType
    public int moduleType;

    /**
     * Always returns null, so this node never has children in the tree.
     */
    @Override
    public @Nullable List<BaseNode> getChildNode() {
        return null;
    }
}
