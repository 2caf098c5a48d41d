/*
 * Draws group header bars for a RecyclerView list of CollectBook rows, grouping rows by
 * word_list_type: type 1 gets the self-built title, every other value gets the system title.
 * getItemOffsets reserves titleHeight above the first data row and above each row where the type
 * changes into 1 from another type. onDraw paints a header into each reserved gap, and onDrawOver
 * paints a sticky header for the first visible row that is pushed upward as the next group's
 * header arrives. Both drawing paths put an icon on the self-built header and record its rect,
 * which isTouchOnIcon later hit-tests. Every position subtracts headerViewCount, so it must match
 * the adapter's leading non-data rows.
 */
package com.zenritec.recite.widget.indexbar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.List;

import app.collect.CollectBook;

/**
 * 通过RecyclerView的这个装饰器可以实现比较优雅的Header添加，不干扰业务层逻辑
 */
public class WordListDecoration extends RecyclerView.ItemDecoration {

    public int titleBgColor = Color.parseColor("#FFFFFF");  //悬浮栏背景色
    public int titleFontColor = Color.parseColor("#FF3b3c4f");   //悬浮栏字体颜色
    /**
     * Set to 50dp in the constructor; setTitleHeight replaces it, and the new value takes effect
     * on the next layout and draw pass.
     */
    public int titleHeight;       //悬浮栏高度
    /**
     * Written only in the constructor; setTitleFontSize changes the paint's text size without
     * updating this field.
     */
    public int titleFontSize;          //悬浮栏字体大小
    /**
     * Indexed by layout position minus headerViewCount, and read on every layout and draw pass.
     */
    public List<CollectBook> datas;
    public Paint paint;
    public Rect textBounds;
    public int headerViewCount = 0;
    public LayoutInflater inflater;
    /**
     * 19dp, added to the child's own left padding to get the title text's x position.
     */
    public int titleLeftPadding;

    public Drawable iconDrawable;
    /**
     * Both rects are shifted down by iconOffset, so isTouchOnIcon expects coordinates in that
     * shifted frame, not RecyclerView-local ones. iconBounds keeps its value from the last draw
     * that set it; stickyIconBounds is emptied when the sticky title draws no icon.
     */
    public Rect iconBounds = new Rect(); // 记录icon位置区域
    public Rect stickyIconBounds = new Rect(); // 记录icon位置区域
    /**
     * 48dp plus the status bar height; added to both recorded icon rects so they match the shifted
     * frame isTouchOnIcon expects.
     */
    public int iconOffset;


    public WordListDecoration(BaseActivity context, List<CollectBook> datas) {
        this.datas = datas;
        paint = new Paint();
        textBounds = new Rect();
        //设置悬浮条高度
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        //设置字体大小
        titleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        paint.setTextSize(titleFontSize);
        paint.setAntiAlias(true);
        inflater = LayoutInflater.from(context);

        titleLeftPadding = ScreenUtils2.dp2pxWithContext(context, 19);
        iconDrawable = context.getResources().getDrawable(R.drawable.icon_create_collect);
        iconOffset = ScreenUtils2.dp2pxWithContext(context, 48) + ScreenUtils2.getStatusBarHeight(context);
    }

    /**
     * Requires pos >= 1 because it reads pos - 1; callers treat position 0 separately. For
     * example, with types [0, 0, 1, 1], pos 2 is true and pos 3 is false, so only the first
     * self-built row starts a group.
     */
    public final boolean isGroupStart(int pos) {
        final int groupType = datas.get(pos).word_list_type;
        final int lastItemGroupType = datas.get(pos - 1).word_list_type;
        return groupType == 1 && lastItemGroupType != 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation leaves outRect zeroed, so rows that are not group starts get no
        // extra space.
        super.getItemOffsets(outRect, view, parent, state);
        // 注意这里的position 不算hearderView的占位
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - getHeaderViewCount();
        // Skips views outside the data range, such as header rows, which give a negative position.
        if (datas == null || datas.isEmpty() || position > datas.size() - 1 || position <= -1) {
            return;
        }
        String title = getTitle(position);
        if (title == null) {
            return;
        }
        // The first data row always gets a header, whatever its type.
        if (position == 0) {
            outRect.set(0, titleHeight, 0, 0);
        } else {
            if (isGroupStart(position)) {
                outRect.set(0, titleHeight, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The header spans the parent's width inside its horizontal padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition() - getHeaderViewCount();
            // Header rows and out-of-range children are skipped, using the same test as
            // getItemOffsets so headers are drawn only where space was reserved.
            if (datas == null || datas.isEmpty() || position > datas.size() - 1 || position < 0 || position <= -1) {
                continue;
            }
            //如果是同一组数据就不重新绘制Header
            if (position == 0) {
                drawTitle(c, left, right, child, params, position);
            } else {
                if (isGroupStart(position)) {
                    drawTitle(c, left, right, child, params, position);
                }
            }
        }
    }

    /**
     * The header rect is titleHeight tall and ends at the child's top minus its top margin, which
     * is exactly the gap reserved by getItemOffsets.
     */
    public final void drawTitle(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        final String title = getTitle(position);
        if (TextUtils.isEmpty(title)) {
            return;
        }
        paint.setColor(titleBgColor);
        c.drawRect(left, child.getTop() - params.topMargin - titleHeight, right, child.getTop() - params.topMargin, paint);
        paint.setColor(titleFontColor);
        paint.getTextBounds(title, 0, title.length(), textBounds);
        // Baseline sits (titleHeight/2 - textHeight/2) above the header's bottom edge. With
        // titleHeight 150 and a text height of 40, that is 55px above it, which roughly centers
        // the text vertically.
        c.drawText(title, child.getPaddingLeft() + titleLeftPadding, child.getTop() - params.topMargin - (titleHeight / 2 - textBounds.height() / 2), paint);
        // The icon appears only under the self-built title, and only when isEmpty is false on the
        // last CollectBook in datas.
        boolean notEmpty = datas.size() > 0 && !datas.get(datas.size() - 1).isEmpty;
        if (SIMPLE_WORD_BOOK.equals(title) && notEmpty) {
            Drawable currentDrawable = this.iconDrawable;
            // The right edge is the screen width minus 19dp, and the icon is vertically centered
            // on the header's midline, which lies titleHeight/2 above the header bottom.
            currentDrawable.setBounds(
                    ScreenUtils.getScreenWidth(LearnApp.getContext()) - ScreenUtils2.dp2pxWithContext(LearnApp.instance, 19) - currentDrawable.getIntrinsicWidth(), //left
                    child.getTop() - params.topMargin - currentDrawable.getIntrinsicHeight() / 2 - titleHeight / 2,//top
                    ScreenUtils.getScreenWidth(LearnApp.instance) - ScreenUtils2.dp2pxWithContext(LearnApp.instance, 19), //right
                    (child.getTop() - params.topMargin) + currentDrawable.getIntrinsicHeight() / 2 - titleHeight / 2//bottom
            );
            currentDrawable.draw(c);
            Rect bounds = this.iconDrawable.getBounds();
            //find icon bounds
            iconBounds.set(bounds.left, child.getTop() - params.topMargin - titleHeight + iconOffset, bounds.right, child.getTop() - params.topMargin + iconOffset);
        }
    }

    /**
     * Draws over the rows, so the sticky header covers whatever row is scrolled under the top
     * padding.
     */
    @Override
    public void onDrawOver(Canvas c, final RecyclerView parent, RecyclerView.State state) {
        //获取列表中第一个item的position
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - getHeaderViewCount();
        if (datas == null || datas.isEmpty() || position > datas.size() - 1 || position < 0) {
            return;
        }
        //获取该组第一个item的Title
        String title = getTitle(position);
        if (title == null) {
            return;
        }
        //获取该组第一个item的view
        View child = parent.findViewHolderForLayoutPosition(getHeaderViewCount() + position).itemView;
        // 处理下个分组
        boolean flag = false;
        // Push-up effect: when the next row starts a new group and the first visible row's bottom
        // is less than titleHeight, the canvas shifts up by the difference. With titleHeight 150,
        // top -100 and height 200, the bottom is 100, so the sticky header moves up 50px.
        if (position + 1 < datas.size() && isGroupStart(position + 1)) {
            //获取屏幕上该组Title的View的bottom距离RecyclerView顶部的距离
            if (child.getTop() + child.getHeight() < titleHeight) {
                c.save();
                //当该组最后一个item的底部距离RecyclerView顶部小于Title栏的高度时保存当前Canvas，平移Canvas，至合适位置
                flag = true;
                c.translate(0, child.getTop() + child.getHeight() - titleHeight);
            }
        }
        paint.setColor(titleBgColor);
        // The sticky bar always sits at the parent's top padding; any upward shift comes from the
        // canvas translation.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + titleHeight, paint);
        paint.setColor(titleFontColor);
        paint.getTextBounds(title, 0, title.length(), textBounds);
        c.drawText(title, child.getPaddingLeft() + titleLeftPadding, parent.getPaddingTop() + titleHeight - (titleHeight / 2 - textBounds.height() / 2), paint);
        boolean notEmpty = datas.size() > 0 && !datas.get(datas.size() - 1).isEmpty;
        if (SIMPLE_WORD_BOOK.equals(title) && notEmpty) {  // 要把icon画到相应的位置，并且记住位置
            Drawable currentDrawable = this.iconDrawable;
            currentDrawable.setBounds(
                    ScreenUtils.getScreenWidth(LearnApp.getContext()) - ScreenUtils2.dp2pxWithContext(LearnApp.instance, 19) - currentDrawable.getIntrinsicWidth(), //left
                    parent.getPaddingTop() + titleHeight / 2 - currentDrawable.getIntrinsicHeight() / 2,//top
                    ScreenUtils.getScreenWidth(LearnApp.instance) - ScreenUtils2.dp2pxWithContext(LearnApp.instance, 19), //right
                    parent.getPaddingTop() + currentDrawable.getIntrinsicHeight() / 2 + titleHeight / 2//bottom
            );
            currentDrawable.draw(c);
            Rect bounds = this.iconDrawable.getBounds();
            // Unlike iconBounds, this rect covers only the drawable itself, and it ignores any
            // translation applied for the push-up effect.
            this.stickyIconBounds.set(
                    bounds.left,
                    bounds.top + iconOffset,
                    bounds.right,
                    bounds.bottom + iconOffset
            );
        } else {
            // Cleared so that a stale sticky rect cannot match taps once the sticky title changes
            // to the system book.
            this.stickyIconBounds.setEmpty();
        }

        // Balances the save call only when the canvas was translated.
        if (flag) {
            //还原画布为初始状态
            c.restore();
        }
    }

    /**
     * Coordinates are truncated to int; a hit on either the sticky icon or the last in-list icon
     * counts.
     */
    public boolean isTouchOnIcon(float moveX, float moveY) {
        return this.stickyIconBounds.contains((int) moveX, (int) moveY)
                || iconBounds.contains((int) moveX, (int) moveY);
    }

    public int getHeaderViewCount() {
        return headerViewCount;
    }

    private static final String SYSTEM_WORD_BOOK = "系统单词本";
    private static final String SIMPLE_WORD_BOOK = "自建单词本";

    /**
     * 获取该位置对应的分组标题
     */
    public final String getTitle(int position) {

        // The title depends only on word_list_type, so this method never returns null.
        String title = null;
        if (datas.get(position).word_list_type == 1) {
            title = SIMPLE_WORD_BOOK;
        } else {
            title = SYSTEM_WORD_BOOK;
        }
        return title;

    }

    public WordListDecoration setTitleBgColor(int colorTitleBg) {
        titleBgColor = colorTitleBg;
        return this;
    }

    public WordListDecoration setTitleFontColor(int colorTitleFont) {
        titleFontColor = colorTitleFont;
        return this;
    }

    public WordListDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /**
     * Changes only the paint's text size; titleFontSize keeps the constructor value.
     */
    public WordListDecoration setTitleFontSize(int mTitleFontSize) {
        paint.setTextSize(mTitleFontSize);
        return this;
    }

    /**
     * Replaces the list reference; offsets and headers follow the new list on the next layout and
     * draw pass.
     */
    public WordListDecoration setDatas(List<CollectBook> mDatas) {
        this.datas = mDatas;
        return this;
    }

    public WordListDecoration setTitleHeight(int mTitleHeight) {
        this.titleHeight = mTitleHeight;
        return this;
    }

}
