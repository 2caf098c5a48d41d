/*
 * Binds the word rows of the brush summary tree. Each row shows the word and one meaning text,
 * chosen by the shared BrushWordManager's current display mode.
 */
package nodeprovider;

import androidx.annotation.NonNull;

import app.book.WordNode;
import app.brush.plan.BrushPlanDetail;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.brushword.BrushWordManager;
import com.zenritec.recite.ui.brushword.adapter.BrushWordSummaryAdapter;
import com.zenritec.recite.utils.WordUtils;

/**
 * Word row of the brush summary: the word and its meaning (character meaning in display mode 4,
 * as the brush list shows it).
 */
public class WordNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return BrushWordSummaryAdapter.TYPE_SECTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_brush_word_list_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode baseNode) {
        // The cast expects only WordNode items in this view type; any other node throws
        // ClassCastException.
        BrushPlanDetail word = ((WordNode) baseNode).getWord();
        helper.setText(R.id.tv_word, word.getWord());
        // The mode is read from the shared manager each time a row binds, so after a mode change
        // the rows already shown keep their old text until they are bound again.
        if (BrushWordManager.BrushWordManagerHolder.getInstance().displayMode == 4) {
            helper.setText(R.id.tv_translation, WordUtils.getCharacterMeaningText(word));
        } else {
            helper.setText(R.id.tv_translation, WordUtils.getMeaningOptionText(word));
        }
    }
}
