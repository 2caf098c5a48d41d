/*
 * Holds a word and its tree of derived words, and fills in the display fields of every node before
 * the tree is shown. checkLevel walks the tree depth-first from level 0, setting each node's
 * level, child flag, expand flag and, when not already set, its child count.
 */
package app.model2;

import app.base2.BaseModel;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.List;

public class WordDerivativeInfo extends BaseModel {

    public String word;
    public List<WordNode> derivativeTree;

    /**
     * Starts the walk at the top level.
     */
    public void checkLevel() {
        checkLevel(0, derivativeTree);
    }

    public void checkLevel(int level, List<WordNode> node) {
        for (WordNode item : node) {
            // Only top-level nodes get false.
            item.isChild = level != 0;
            item.setLevel(level);
            // 1 when the node has a non-empty child list, otherwise 0.
            item.setExpandChild(CollectionUtils.isEmpty(item.getChild()) ? 0 : 1);
            // A nonzero count already on the node is kept, so the list size is used only when the
            // count is still 0.
            if (item.getChildrenCount() == 0) {
                if (!CollectionUtils.isEmpty(item.getChild())) {
                    item.setChildrenCount(item.getChild().size());
                }
            }

            if (!CollectionUtils.isEmpty(item.getChild())) {
                // Example: a root with two children gets level 0, isChild false, expandChild 1 and
                // count 2. Each child gets level 1 and isChild true, and keeps expandChild 0 if it
                // has no children.
                checkLevel(level + 1, item.getChild());
            }
        }
    }
}
