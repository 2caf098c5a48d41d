/*
 * Draws group headers above the rows of a RecyclerView whose items are BookTag entries, where each
 * run of consecutive entries with the same book name forms one group. getItemOffsets reserves
 * titleHeight of space above the first row and above every row whose name differs from the row
 * before it, and onDraw paints a header band into that space. onDrawOver paints a sticky header
 * for the first visible row at the top of the list, pushes it up as the next group's header
 * arrives, and reports the current title to the callback. Every pass subtracts headerViewCount
 * from layout positions before indexing datas, and all passes share one Paint and one textBounds
 * Rect.
 */
package com.zenritec.recite.ui.newcomer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.List;

import bookmenu.BookTag;

import callback.ValueCallback2;

public class BookIndexDecoration extends RecyclerView.ItemDecoration {
    /**
     * Header background and text colours, read on every draw pass and replaceable through the
     * chained setters.
     */
    public int titleBgColor = Color.parseColor("#FFFFFF");
    public int titleFontColor = Color.parseColor("#FF3b3c4f");

    /**
     * Number of adapter rows placed before the data list, such as header views; every layout
     * position is reduced by it before it is used as a datas index.
     */
    public int headerViewCount = 0;

    public int titleHeight;
    public int titlePaddingLeft;
    public Rect textBounds;
    public Paint paint;

    public List<BookTag> datas;
    public int titleFontSize;
    public LayoutInflater inflater;

    /**
     * Receives the title of the group at the top of the list on every onDrawOver pass; may be
     * null, in which case it is skipped.
     */
    public ValueCallback2<String> titleCallback;

    public BookIndexDecoration(Context context, List<BookTag> datas, ValueCallback2<String> mCallback) {
        this.datas = datas;
        paint = new Paint();
        textBounds = new Rect();
        // Header height and font size come from DensityUtils.applyDimension; the text size is
        // applied to the shared paint right away.
        titleHeight = (int) com.torlalin.enviornment.utils.DensityUtils.applyDimension(1, 35.0F);
        titleFontSize = (int) com.torlalin.enviornment.utils.DensityUtils.applyDimension(1, 17.0F);
        paint.setTextSize(titleFontSize);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        inflater = LayoutInflater.from(context);

        this.titlePaddingLeft = ScreenUtils2.dp2pxWithContext(context, 19.0F);

        this.titleCallback = mCallback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With 2 header views, layout position 5 maps to datas index 3.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - getHeaderViewCount();
        // Rows outside the data range, such as header views, get no extra space.
        if (datas == null || datas.isEmpty() || position > datas.size() - 1 || position <= -1) {
            return;
        }
        //注意越界问题，解决getItem(position)越界的问题
        String title = getTitle(position);
        if (title == null) return;
        // The first row always opens a group; a later row gets space only when its book name
        // differs from the row above.
        if (position == 0) {
            outRect.set(0, titleHeight, 0, 0);
        } else {
            if (isTitleChanged(position)) {
                outRect.set(0, titleHeight, 0, 0);
            }
        }
    }

    /**
     * Requires position >= 1 because it reads the previous entry. A null current name never counts
     * as a change, while a null previous name with a non-null current name does.
     */
    public final boolean isTitleChanged(int position) {
        String title = getTitle(position);
        String preTitle = datas.get(position - 1).getBookName();
        return title != null && (!title.equals(preTitle));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Header bands span the parent's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition() - getHeaderViewCount();
            // Uses the same range rules as getItemOffsets, so bands are drawn only where space was
            // reserved.
            if (datas == null || datas.isEmpty() || position > datas.size() - 1 || position < 0 || position <= -1) {
                continue;
            } else {
                if (position == 0) {
                    drawTitle(c, left, right, view, params, position);
                } else {
                    if (isTitleChanged(position)) {
                        drawTitle(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, final RecyclerView parent, RecyclerView.State state) {
        //获取第一个可见view的位置，即itemPosition
        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The sticky header follows the first visible item, so the layout manager must be a
        // LinearLayoutManager for this cast to succeed.
        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
        firstVisiblePos = firstVisiblePos - getHeaderViewCount();

        if (datas == null || datas.isEmpty() || firstVisiblePos > datas.size() - 1) {
            return;
        }
        if (firstVisiblePos < 0) {
            return;
        }

        //注意越界问题，解决getItem(pos)越界的问题
        String title = getTitle(firstVisiblePos);
        if (title == null) return;
        //获取第一个可见item的ViewHolder
        View view = parent.findViewHolderForLayoutPosition(firstVisiblePos + getHeaderViewCount()).itemView;
        boolean flag = false;

        //下一组的标题即将到达顶部时，将当前标题向上推出
        if ((firstVisiblePos + 1) < datas.size() && isTitleChanged(firstVisiblePos + 1)) {
            //下一项是新的一组，且当前itemView的底部已高于标题栏的高度
            if (view.getHeight() + view.getTop() < titleHeight) {
                // The save is matched by the restore at the end only when flag is set, so the
                // translation does not leak into later drawing.
                canvas.save();//保存画布当前的状态
                flag = true;
                //移动画布
                canvas.translate(0, view.getHeight() + view.getTop() - titleHeight);
            }
        }
        if (titleCallback != null) {
            // Fires on every draw pass, so the listener can get the same title many times while
            // scrolling.
            titleCallback.accept(title);
        }

        //重新绘制那一组的标题内容
        paint.setColor(titleBgColor);
        canvas.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + titleHeight, paint);
        paint.setColor(titleFontColor);
        paint.getTextBounds(title, 0, title.length(), textBounds);
        // Baseline = top + titleHeight/2 + textHeight/2, which centres the text by its bounds;
        // with titleHeight 100 and text height 40 it is 70 below the top padding, using integer
        // division.
        canvas.drawText(title, view.getPaddingLeft() + titlePaddingLeft, parent.getPaddingTop() + titleHeight - (titleHeight / 2 - textBounds.height() / 2), paint);
        if (flag) {
            canvas.restore();//还原画布为初始状态
        }
    }

    /**
     * Fills the band directly above the child, shifted by its top margin so it matches the space
     * from getItemOffsets; null or empty titles draw nothing.
     */
    public final void drawTitle(Canvas c, int l, int r, View child, RecyclerView.LayoutParams params, int position) {
        String title = getTitle(position);
        if (TextUtils.isEmpty(title)) {
            return;
        }
        paint.setColor(titleBgColor);
        c.drawRect(l, child.getTop() - params.topMargin - titleHeight, r, child.getTop() - params.topMargin, paint);
        paint.setColor(titleFontColor);
        paint.getTextBounds(title, 0, title.length(), textBounds);
        //左右是child.getPaddingLeft往右偏移一点位置
        c.drawText(title, child.getPaddingLeft() + titlePaddingLeft, child.getTop() - params.topMargin - (titleHeight / 2 - textBounds.height() / 2), paint);
    }

    public int getHeaderViewCount() {
        return headerViewCount;
    }

    public final String getTitle(int position) {
        return datas.get(position).getBookName();
    }

    /**
     * Each setter returns this so calls can be chained after construction.
     */
    public BookIndexDecoration setTitleBgColor(int colorTitleBg) {
        titleBgColor = colorTitleBg;
        return this;
    }

    public BookIndexDecoration setTitleFontColor(int colorTitleFont) {
        titleFontColor = colorTitleFont;
        return this;
    }

    public BookIndexDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /**
     * Changes only the paint's text size; the titleFontSize field keeps the constructor value.
     */
    public BookIndexDecoration setTitleFontSize(int mTitleFontSize) {
        paint.setTextSize(mTitleFontSize);
        return this;
    }

    /**
     * Keeps the list by reference, so later changes to it show up on the next layout and draw
     * pass.
     */
    public BookIndexDecoration setDatas(List<BookTag> mDatas) {
        this.datas = mDatas;
        return this;
    }

    /**
     * The same height drives both the reserved offsets and the drawn bands, keeping them aligned.
     */
    public BookIndexDecoration setTitleHeight(int mTitleHeight) {
        this.titleHeight = mTitleHeight;
        return this;
    }
}
