/*
 * Leaf node of the collapsible word tree: it wraps one BrushPlanDetail and reports no children.
 */
package app.book;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.brush.plan.BrushPlanDetail;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 子节点类，继承自BaseNode
 */
public class WordNode extends BaseNode {
    public BrushPlanDetail word;

    public WordNode(BrushPlanDetail word) {
        this.word= word;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null marks this node as a leaf.
        return null;
    }

    public BrushPlanDetail getWord() {
        return word;
    }

    public void setWord(BrushPlanDetail word) {
        this.word = word;
    }
}
