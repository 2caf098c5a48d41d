/*
 * Draws and handles clicks on the group header rows of the settings list. A row marked single
 * shows a right arrow and never expands; other rows show an open or close icon from their expanded
 * state. Clicking a grouped row toggles expansion through the adapter, keeping at most one group
 * open. The node, whether it is now expanded, and its position are then reported to the registered
 * listener.
 */
package app.setting;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;

import app.learn.model.ModuleGroup;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * data must cast to both com.chad.library.adapter.base.entity.node.BaseExpandNode and ModuleGroup. The first supplies isExpanded, the second the
 * icon, title and isSingle.
 */
public class ModuleItemProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    /**
     * Set through setItemClickListener; the grouped branches skip the callback when it is null.
     */
    public ItemClickListener listener;

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_module_item_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        com.chad.library.adapter.base.entity.node.BaseExpandNode parentNode = (com.chad.library.adapter.base.entity.node.BaseExpandNode) data;
        ModuleGroup item = (ModuleGroup) data;

        helper.setImageResource(R.id.iv_module_icon, item.selectDrawable);
        helper.setText(R.id.iv_module_name, item.title);
        // Single rows ignore the expanded state entirely.
        if(item.isSingle){
            helper.setImageResource(R.id.iv_open,R.drawable.ic_setting_right_arrow);
        }else {
            if (parentNode.isExpanded()) {
                helper.setImageResource(R.id.iv_open, R.drawable.icon_close_item);
            } else {
                helper.setImageResource(R.id.iv_open, R.drawable.icon_open_item);
            }
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        com.chad.library.adapter.base.entity.node.BaseExpandNode parentNode = (com.chad.library.adapter.base.entity.node.BaseExpandNode) data;
        ModuleGroup item = (ModuleGroup) data;
        if(item.isSingle) {
            // A single row is reported as not expanded, and the adapter's expansion is left
            // untouched.
            listener.onItemClick(parentNode,  false, position);
        }else {
            if (parentNode.isExpanded()) {
                getAdapter().collapse(position);
                if (listener != null) {
                    listener.onItemClick(parentNode,  false, position);
                }
            } else {
                // Opening one group collapses any other open group, so expanding the third row
                // after the first leaves only the third open.
                getAdapter().expandAndCollapseOther(position);
                if (listener != null) {
                    listener.onItemClick(parentNode,  true, position);
                }
            }
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(com.chad.library.adapter.base.entity.node.BaseExpandNode node,  boolean isExpand, int position);
    }
}
