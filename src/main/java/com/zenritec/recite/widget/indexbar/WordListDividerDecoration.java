/*
 * Adds a divider below each row whose type is not 1 and is directly followed by a type-1 row,
 * marking where the system books end and the self-built books begin. getItemOffsets reserves
 * dividerHeight below such rows, and onDraw fills that space with a ColorDrawable inset by
 * paddingLeft and paddingRight. Positions come from getChildAdapterPosition and are used directly
 * as indexes into datas, with no header count subtracted.
 */
package com.zenritec.recite.widget.indexbar;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.collect.CollectBook;

public class WordListDividerDecoration extends RecyclerView.ItemDecoration {

    public List<CollectBook> datas;
    public ColorDrawable dividerDrawable;
    public int dividerHeight;
    public int paddingLeft;
    public int paddingRight;

    /**
     * Leaves paddingLeft and paddingRight at 0, so the divider spans the parent's full inner
     * width.
     */
    public WordListDividerDecoration(List<CollectBook> data, int dividerColor, int dividerHeight) {
        this.datas = data;
        this.dividerDrawable = new ColorDrawable(dividerColor);
        this.dividerHeight = dividerHeight;
        this.initDivider();
    }

    public WordListDividerDecoration(List<CollectBook> data, int dividerColor, int dividerHeight, int paddingLeft, int paddingRight) {
        this.datas = data;
        this.dividerDrawable = new ColorDrawable(dividerColor);
        this.dividerHeight = dividerHeight;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.initDivider();
    }

    public final void initDivider() {

    }

    // 当前项不是自建单词本且下一项是自建单词本时，需要绘制分隔线
    public final boolean isDividerPosition(int pos) {
        CollectBook item = datas.get(pos);
        CollectBook nextItem = null;
        boolean nextIsHeader = false;
        // The last item has no next item, so it never gets a divider. With types [0, 0, 1], only
        // pos 1 qualifies.
        if (pos + 1 < datas.size()) {
            nextItem = datas.get(pos + 1);
            nextIsHeader = nextItem.word_list_type == 1;
        }
        return item.word_list_type != 1 && nextIsHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Skips views with no adapter position (-1, for example during removal) and positions
        // beyond the data.
        if (adapterPosition <= -1 || adapterPosition >= datas.size()) return;
        if (this.isDividerPosition(adapterPosition)) {
            outRect.set(0, 0, 0, this.dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft() + this.paddingLeft;
        final int right = parent.getWidth() - parent.getPaddingRight() - this.paddingRight;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(child);
            if (adapterPosition < 0 || adapterPosition >= datas.size()) continue;
            if (this.isDividerPosition(adapterPosition)) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Starts at the child's bottom margin edge, which is where getItemOffsets reserved
                // the extra space.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + this.dividerHeight;
                this.dividerDrawable.setBounds(left, top, right, bottom);
                this.dividerDrawable.draw(canvas);
            }
        }
    }
}
