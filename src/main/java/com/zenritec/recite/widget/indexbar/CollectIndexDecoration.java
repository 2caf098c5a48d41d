/*
 * Groups come from comparing each item's title with the one before it, so items with the same menu
 * must sit next to each other in datas; subclasses change only getTitle. getItemOffsets reserves
 * titleHeight above each group's first item, onDraw paints that title into the reserved gap, and
 * onDrawOver paints the pinned bar over the list. onDrawOver casts the layout manager, so the list
 * must use a LinearLayoutManager.
 */
package com.zenritec.recite.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.List;

import app.collect.CollectBook;
import callback.ValueCallback2;

/**
 * Section titles for a list of word lists, grouped by each item's menu (a new group starts where
 * the menu changes), drawn like SuspensionDecoration. The title of the group at the top is pinned
 * and handed to the callback each time it is drawn.
 */
public class CollectIndexDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read by layout position, so its indices must match the adapter's positions.
     */
    public List<?> datas;
    /**
     * May be null; when set, it is called on every onDrawOver pass that draws a title, not only
     * when the title changes.
     */
    public ValueCallback2<String> topTitleCallback;
    public int titleBgColor;
    public int titleFontColor;
    /**
     * 30dp in pixels, e.g. 90 at density 3.
     */
    public int titleHeight;//title的高度
    public int leftPadding;
    /**
     * One paint serves for both the title background and the text; its colour is set before each
     * draw.
     */
    public TextPaint textPaint = new TextPaint();
    public Rect textBounds = new Rect();

    public CollectIndexDecoration(Context context, List<?> datas, ValueCallback2<String> topTitleCallback) {
        this.datas = datas;
        this.topTitleCallback = topTitleCallback;
        this.titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()));
        textPaint.setAntiAlias(true);
        this.leftPadding = ScreenUtils2.dp2pxWithContext(context, 15);
    }

    public CollectIndexDecoration setTitleBgColor(int colorTitleBg) {
        this.titleBgColor = colorTitleBg;
        return this;
    }

    public CollectIndexDecoration setTitleFontColor(int colorTitleFont) {
        this.titleFontColor = colorTitleFont;
        return this;
    }

    public String getTitle(int position) {
        // Items must be CollectBook unless a subclass overrides this.
        return ((CollectBook) datas.get(position)).getMenu();
    }

    /**
     * 分组开始的逻辑判断
     */
    public final boolean isGroupStart(int pos) {
        // Position 0 always starts a group; TextUtils.equals counts two null titles as equal, so
        // they stay in one group.
        return pos == 0 || !TextUtils.equals(getTitle(pos), getTitle(pos - 1));
    }

    public final boolean isInList(int position) {
        // Positions outside datas, such as -1 or rows beyond its size, get no title.
        return datas != null && !datas.isEmpty() && position >= 0 && position < datas.size();
    }

    /**
     * 为每组的第一个条目在顶部留出标题栏的高度
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // An empty title reserves no space, matching onDraw, which draws nothing for it.
        if (isInList(position) && !TextUtils.isEmpty(getTitle(position)) && isGroupStart(position)) {
            // Only the top is set; the super call leaves the other sides at zero.
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (!isInList(position) || !isGroupStart(position)) {
                continue;
            }
            String mTag = getTitle(position);
            if (TextUtils.isEmpty(mTag)) { // 标题为空时不绘制
                continue;
            }
            textPaint.setColor(titleBgColor);
            // The rect fills the reserved gap above the item: with a top of 200, no margin and
            // titleHeight 90, it spans 110 to 200.
            c.drawRect(left, view.getTop() - params.topMargin - titleHeight, right, view.getTop() - params.topMargin, textPaint);
            textPaint.setColor(titleFontColor);
            textPaint.getTextBounds(mTag, 0, mTag.length(), textBounds);
            // The baseline sits half the spare height above the gap's bottom: titleHeight 90 and
            // text height 30 give 200 - 30 = 170, centring the text in the gap.
            c.drawText(mTag, view.getPaddingLeft() + leftPadding, view.getTop() - params.topMargin - (titleHeight - textBounds.height()) / 2, textPaint);
        }
    }

    /**
     * 绘制置顶悬停栏
     */
    @Override
    public void onDrawOver(Canvas c, final RecyclerView parent, RecyclerView.State state) {
        // Requires a LinearLayoutManager; any other layout manager fails this cast.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (!isInList(position)) {
            return;
        }
        String mTag = getTitle(position);
        if (TextUtils.isEmpty(mTag)) {
            return;
        }
        // Null when no view is laid out at that position, in which case nothing is pinned this
        // frame.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        boolean flag = false;
        // The first visible item is the last of its group, so the next group's title is coming up
        // under the bar.
        if (position + 1 < datas.size() && isGroupStart(position + 1)) {//上一组的最后一个ITEM
            if (child.getTop() + child.getHeight() < titleHeight) {
                c.save();
                flag = true;
                // Example: the child's bottom at 60 with titleHeight 90 moves the bar up by 30, so
                // the next title pushes it out instead of overlapping it.
                c.translate(0, child.getTop() + child.getHeight() - titleHeight);
            }
        }
        textPaint.setColor(titleBgColor);
        // Drawn at the list's top padding whatever the scroll, which keeps it pinned.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + titleHeight, textPaint);
        textPaint.setColor(titleFontColor);
        textPaint.getTextBounds(mTag, 0, mTag.length(), textBounds);
        // Uses the child's left padding so the pinned text lines up with the titles onDraw paints.
        c.drawText(mTag, child.getPaddingLeft() + leftPadding, parent.getPaddingTop() + titleHeight - (titleHeight / 2 - textBounds.height() / 2), textPaint);
        // Restore only after the matching save, keeping the canvas save count balanced.
        if (flag)
            c.restore();//恢复画布到之前保存的状态
        if (topTitleCallback != null) {
            topTitleCallback.accept(mTag);
        }
    }
}
