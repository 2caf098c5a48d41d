/*
 * Extends NestedScrollView to split a vertical drag from a nested child, such as a RecyclerView,
 * between that child and this view. An upward drag first scrolls this view's content by up to
 * sentenceHeight and then enlarges the view by up to remainHeight. A downward drag shrinks the
 * view back toward savedHeight and then scrolls the content back. The budgets and the baseline
 * height are set through setSentenceHeight and setRemainChangeH, which read getMeasuredHeight and
 * so belong after measurement. Each height change sets skipNextScroll, and the next nested event
 * is then consumed whole.
 */
package com.zenritec.recite.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardView;
import com.zenritec.recite.utils.ConstraintBuilder;

public class DesignNestedScrollView extends NestedScrollView {

    public static final String TAG = "DesignNestedScrollView";
    /**
     * Upward content scroll still allowed. Upward scrolls lower it, and scrollContent raises it by
     * whatever it scrolls back.
     */
    public int sentenceHeight;
    /**
     * Height the view may still grow by; growth lowers it and shrinking in handleScrollDown adds
     * it back.
     */
    public int remainHeight;
    public Runnable preScrollListener;
    /**
     * Measured height when a budget was last set; handleScrollDown treats any height above it as
     * growth to undo.
     */
    public int savedHeight;
    public boolean skipNextScroll = false;

    public DesignNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public DesignNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DesignNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnNestedPreScroll(Runnable run) {
        this.preScrollListener = run;
    }


    /**
     * 修改scrollview高度
     *
     * @param height
     */
    private void setScrollViewHeight(int height) {
        // A zero change returns before skipNextScroll is set. The parent walk needs a
        // SimpleCardView ancestor. When the direct parent is a ConstraintLayout, the size goes to
        // card_tab_view in that card; otherwise it goes to this view's own layout height. A
        // negative value shrinks.
        if (height == 0) {
            return;
        }
        skipNextScroll = true;
        ViewParent p = getParent();
        while (!(p instanceof SimpleCardView)) {
            p = p.getParent();
        }
        if (getParent() instanceof ConstraintLayout) {
            Log.d(TAG, "  上滑：原来的高度 " + getMeasuredHeight());
            new ConstraintBuilder((SimpleCardView) p)
                    .beginBuild()
                    .clearConstraint(R.id.card_tab_view, ConstraintSet.TOP)
                    .setHeight(R.id.card_tab_view, getMeasuredHeight() + height)
                    .applyOriginal();
            Log.d(TAG, "  上滑：增加后的高度 " + getMeasuredHeight());
        } else {
            ViewGroup.LayoutParams params = this.getLayoutParams();
            Log.d(TAG, "  上滑：增加后的高度 " + (params.height + height));
            params.height = getMeasuredHeight() + height;
            setLayoutParams(params);
        }
    }

    public boolean canScrollUp() {
        int offset = this.getScrollY();
        // True while the content is not yet at its bottom: a child 1200 tall, a view 800 tall and
        // scrollY 400 give 400 > 400, which is false.
        int scrollOffsetRange = getChildAt(0).getHeight() - getHeight();
        return scrollOffsetRange > offset;
    }

    /**
     * 下拉处理
     *
     * @param dy
     * @param consumed
     * @return
     */
    public final boolean handleScrollDown(int dy, int[] consumed) {
        /**
         * 向下滑动 dy 小于0
         */
        int overCurHeight = savedHeight - getMeasuredHeight();
        // dy is negative here, and a negative overCurHeight is how far the view has grown past
        // savedHeight. With savedHeight 500, measured height 560 and dy -100, the whole 60 is
        // shrunk, remainHeight gains 60 and the other -40 goes to scrollContent; with dy -30 only
        // 30 is shrunk. With no growth, the content is scrolled back if it is scrolled; otherwise
        // nothing is consumed and false is returned.
        if (overCurHeight < 0) {
            if (overCurHeight > dy) {
                remainHeight -= overCurHeight;
                Log.d(TAG, "  下滑：位移 " + overCurHeight + "当前：" + getMeasuredHeight() + "consumedDistance2 :" + remainHeight);
                setScrollViewHeight(overCurHeight);
                int scrollUp = dy - overCurHeight;
                int scroll = scrollContent(scrollUp);
                dy = scroll + overCurHeight;
            } else {
                remainHeight -= dy;
                Log.d(TAG, "  下滑：位移 " + dy + "当前：" + getMeasuredHeight() + "consumedDistance2 :" + remainHeight);
                setScrollViewHeight(dy);
            }

            consumed[1] += dy;
            return true;
        } else {
            if (this.getScrollY() > 0) {
                int scroll = scrollContent(dy);
                consumed[1] += scroll;
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolls by scrollUp but never above scroll position 0, and returns the change actually made:
     * from scrollY 30, a request of -40 scrolls -30, adds 30 to sentenceHeight and returns -30.
     */
    public final int scrollContent(float scrollUp) {
        int y = this.getScrollY();
        if ((y + scrollUp) > 0) {
            sentenceHeight = (int) (sentenceHeight - scrollUp);
            this.scrollBy(0, (int) scrollUp);
        } else {
            sentenceHeight = sentenceHeight + y;
            this.scrollBy(0, -y);
        }
        int scroll = this.getScrollY() - y;
        Log.d(TAG, "  下滑：内容滚动 " + scroll + "当前：" + this.getScrollY() + "内容参数 :" + sentenceHeight);
        return scroll;
    }

    /**
     * 向上滑动 增加滑动区域高度
     *
     * @param dy
     * @return
     */
    public final int growHeight(int dy) {
        // Grows by dy capped at remainHeight and returns the amount applied: with remainHeight 50
        // and dy 80 it grows by 50 and leaves 0. It returns 0 when no budget remains.
        Log.d(TAG, "  上滑：位移需求 " + dy);
        if (remainHeight != 0) {
            if (remainHeight > 0) {
                if ((remainHeight - dy) > 0) {
                    remainHeight -= dy;
                } else {
                    dy = remainHeight;
                    remainHeight = 0;
                }
                Log.d(TAG, "  上滑：增加高度 " + dy + "剩余可增加 :" + remainHeight);
                setScrollViewHeight(dy);
                return dy;
            }
        }
        return 0;
    }

    /**
     * The listener runs on every pre-scroll, before any other check. Whatever is not added to
     * consumed[1] is left for the child to scroll.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

        if (preScrollListener != null) {
            preScrollListener.run();
        }
        Log.d(TAG, "_________________________");
        if (dy > 0) {
            Log.d(TAG, "上滑初始参数 内容距离: " + sentenceHeight + "  位移距离:" + remainHeight + "  dy: " + dy);
        } else {
            Log.d(TAG, "下滑初始参数 内容距离: " + sentenceHeight + "  位移距离:" + remainHeight + "  dy: " + dy);
        }
        if (skipNextScroll) {
            skipNextScroll = false;
            consumed[1] += dy;
            return;
        }

        // With content at the bottom, all upward dy is consumed, so the child gets none.
        if (dy > 0 && !canScrollUp()) {
            consumed[1] += dy;
            Log.d(TAG, "不能向上滑动，已经到底了");
            return;
        }
        Log.d(TAG, "可以向上滑动");

        if (dy > 0) {
            if (sentenceHeight != 0 && sentenceHeight > 0) {
                if ((sentenceHeight - dy) > 0) {
                    Log.d(TAG, "上滑：需求一段 " + dy);
                    sentenceHeight = sentenceHeight - dy;
                    int y = this.getScrollY();
                    this.scrollBy(0, dy);

                    Log.d(TAG, "上滑：内容滚动" + dy);
                    int scroll = this.getScrollY() - y;
                    if (consumed != null)
                        consumed[1] += scroll;
                    Log.d(TAG, "上滑：消耗一段内容距离 " + scroll + "  内容距离 :" + sentenceHeight);
                } else {
                    Log.d(TAG, "上滑：需求一段 " + dy);
                    // dy exceeds the content budget, so the rest of the budget is scrolled out and
                    // the leftover goes to height growth: sentenceHeight 30 and dy 50 scroll 30
                    // and request 20 of growth.
                    int scrollUp = dy - sentenceHeight;
                    int y = this.getScrollY();
                    this.scrollBy(0, sentenceHeight);


                    Log.d(TAG, "上滑：内容滚动" + sentenceHeight);
                    sentenceHeight = 0;
                    int scroll = this.getScrollY() - y;
                    Log.d(TAG, "上滑：消耗一段内容距离 " + scroll + "  内容距离 :" + sentenceHeight);

                    int increaseHeight = 0;
                    if (remainHeight != 0) {
                        if (remainHeight > 0) {
                            if (scrollUp > 0) {
                                increaseHeight = growHeight(scrollUp);
                            }
                        }
                    }

                    if (consumed != null) {
                        consumed[1] += scroll;
                        consumed[1] += increaseHeight;
                    }
                }
            } else {
                if (remainHeight != 0 && remainHeight > 0) {
                    int increaseHeight = growHeight(dy);
                    if (consumed != null) {
                        consumed[1] += increaseHeight;
                    }
                } else {
                    Log.d(TAG, "上滑返回false");
                }
            }
        } else if (dy < 0) {
            Log.d(TAG, "上滑dy<=0");
            // Downward drags are taken here only when the target is a RecyclerView scrolled to its
            // very top, so the list itself scrolls back first.
            if (target instanceof RecyclerView) {
                if (((RecyclerView) target).computeVerticalScrollOffset() == 0) {   //recyclerview 位于顶部
                    if (handleScrollDown(dy, consumed)) {
                        Log.d(TAG, "上滑dy<=0 自己处理，交给默认处理");
                    } else {
                        Log.d(TAG, "上滑dy<=0 自己没处理，交给默认处理");
                    }
                }
            }
        } else {
            Log.d(TAG, "上滑dy==0不处理");
        }
    }

    /**
     * Receives what the child left unconsumed. A downward rest shrinks the view or scrolls it back
     * through handleScrollDown. An upward rest is consumed when both budgets are at zero.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        if (dyUnconsumed > 0) {
            Log.d(TAG, "onNestedScroll上滑初始参数 内容距离: " + sentenceHeight + "  位移距离:" + remainHeight + "  dy: " + dyUnconsumed);
        } else {
            Log.d(TAG, "onNestedScroll下滑初始参数 内容距离: " + sentenceHeight + "  位移距离:" + remainHeight + "  dy: " + dyUnconsumed);
        }
        if (skipNextScroll) {
            skipNextScroll = false;
            consumed[1] += dyUnconsumed;
            return;
        }

        if (dyUnconsumed > 0 && !canScrollUp()) {
            consumed[1] += dyUnconsumed;
            Log.d(TAG, "不能向上滑动，已经到底了");
            return;
        }
        Log.d(TAG, "可以向上滑动");

        if (dyUnconsumed < 0) {
            Log.d(TAG, "_________________________");
            Log.d(TAG, "  下滑：需求一段 " + dyUnconsumed);
            handleScrollDown(dyUnconsumed, consumed);
        } else {
            Log.d(TAG, "向上滑动 recyclerView滑动" + dyConsumed + "没有消耗的" + dyUnconsumed);
            if (sentenceHeight == 0 && remainHeight == 0) {
                consumed[1] += dyUnconsumed;
                Log.d(TAG, "向上滑动sentenceHeight==0 && meaningHeight==0 不处理");
            } else {
                Log.d(TAG, "出现了什么呀 sentenceHeight" + sentenceHeight + "meaningHeight " + remainHeight + "dyUnconsumed" + dyUnconsumed);
            }
        }
    }

    /**
     * Sets the growth budget and takes the current measured height as the baseline that downward
     * drags shrink back to.
     */
    public void setRemainChangeH(int remainChangeH) {
        this.remainHeight = remainChangeH;
        this.savedHeight = getMeasuredHeight();
    }

    /**
     * Sets the content budget and also resets the shrink baseline to the current measured height.
     */
    public void setSentenceHeight(int sentenceHeight) {
        this.sentenceHeight = sentenceHeight;
        this.savedHeight = getMeasuredHeight();
    }
}
