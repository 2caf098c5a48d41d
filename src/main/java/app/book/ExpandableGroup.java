/*
 * Root node for a collapsible tree list: it holds an int type and its child nodes, and the
 * constructor picks the starting expanded state from that type.
 */
package app.book;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 具备折叠功能的根节点类型数据的实体类
 * 继承自ParentNode
 */
public class ExpandableGroup extends BaseExpandNode {
    private int type;
    private List<BaseNode> list;

    public ExpandableGroup( int type,  List<BaseNode> list) {
        this.type = type;
        this.list = list;
        // Only type 1 starts expanded; every other type starts collapsed.
        if (type==1) {
            setExpanded(true);
        }else {
            setExpanded(false); //初始化的时候就关闭根节点
        }
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns the constructor's list itself, not a copy.
        return list;
    }


    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

}
