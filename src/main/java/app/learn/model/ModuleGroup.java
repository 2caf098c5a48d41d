/*
 * Expandable tree node for a module group, holding a module type code, selected and unselected
 * drawable ids, a title, single-choice and selected flags, and its child nodes.
 */
package app.learn.model;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ModuleGroup extends BaseExpandNode {
    @ModuleType
    public int module;
    public int selectDrawable;
    public int unSelectDrawable;
    public String title;
    public List<BaseNode> moduleList;
    public boolean isSingle;// 单选
    public boolean isSelected;

    public static @interface ModuleType {
        int LEARN = 2;
        int GENERAL = 1;
        int LISTEN = 3;
        int READ = 4;
        int STYLE = 5;
        int SINGLE_LEGAL_1 = -1;
        int SINGLE_LEGAL_2 = -2;
        int SINGLE_LEGAL_3 = -3;

    }

    /**
     * Hands the adapter the moduleList reference itself, so edits to that list change the node's
     * children.
     */
    @Override
    public @Nullable List<BaseNode> getChildNode() {
        return moduleList;
    }
}
