/*
 * Child node of the derivative tree with no content; returning null from getChildNode gives it
 * nothing to expand.
 */
package model;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 派生词树中无内容的占位子节点（DerivativeAdapter 给它占位条目类型）.
 */
public class DerivativeLeaf extends BaseNode {
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
