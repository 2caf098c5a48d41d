/*
 * Expandable tree node that never has children, so it always ends a branch.
 */
package app.model2;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class LeafNode extends com.chad.library.adapter.base.entity.node.BaseExpandNode implements Serializable {

    @Nullable
    @Override
    public List<com.chad.library.adapter.base.entity.node.BaseNode> getChildNode() {
        // Returning null tells the node adapter there is nothing to expand.
        return null;
    }
}
