/*
 * Binds and toggles the group rows of the brush summary tree. convert titles the row by group type
 * with its child count and turns the arrow by the expanded state. onClick flips expansion through
 * the owning node adapter, then rebinds the row so the arrow follows.
 */
package nodeprovider;

import android.view.View;

import androidx.annotation.NonNull;

import app.book.ExpandableGroup;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.brushword.adapter.BrushWordSummaryAdapter;

/**
 * Group row of the brush summary: type 1 holds the words to brush again, any other type the
 * new words. A click opens or closes the group.
 */
public class GroupNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return BrushWordSummaryAdapter.TYPE_WORD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_brush_word_title_node;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode baseNode) {
        ExpandableGroup group = (ExpandableGroup) baseNode;
        // Null children count as zero, so an empty group shows "(0)"; a type 1 group with 5 words
        // reads as the brush-again title plus "(5)".
        int count = group.getChildNode() == null ? 0 : group.getChildNode().size();
        String title = helper.itemView.getContext().getString(group.getType() == 1 ? R.string.brush_word_again : R.string.brush_word_new_word);
        helper.setText(R.id.tv_title, title + "(" + count + ")");
        // The arrow is turned 180 degrees while the group is open and 0 while closed.
        helper.getView(R.id.iv_expand).setRotation(group.isExpanded() ? 180F : 0F);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        BaseNodeAdapter adapter = getAdapter();
        // A provider not yet attached to an adapter ignores the click.
        if (adapter == null) {
            return;
        }
        if (((ExpandableGroup) data).isExpanded()) {
            adapter.collapse(position);
        } else {
            adapter.expand(position);
        }
        // expand and collapse only change the child rows, so the group row is rebound here for
        // convert to redraw its arrow and title.
        adapter.notifyItemChanged(position);
    }
}
