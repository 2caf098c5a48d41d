/*
 * Constraint layout whose content is scrolled by code through a Scroller. A caller starts a scroll
 * on the instance returned by getmScroller and then invalidates. Each later draw calls
 * computeScroll, which logs the position, moves the view to the Scroller's current offset and
 * schedules another frame until the animation ends.
 */
package com.zenritec.recite.widget.autoscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Scroller;

import androidx.constraintlayout.widget.ConstraintLayout;

import text.TextBuilder2;

import com.torlalin.enviornment.utils.LogUtil;

/**
 * 垂直滚动，可由代码通过 Scroller 控制滚动
 *
 */
public class VerticalAutoScrollView extends ConstraintLayout {

    public   Scroller scroller;

    public VerticalAutoScrollView(Context context) {
        this(context,null);
    }

    public VerticalAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public final void initScroller() {
       scroller=new Scroller(getContext());
    }


    //override the method computeScroll
    @Override
    public void computeScroll() {
        if(scroller.computeScrollOffset()){
            //从mScroller中取出之前记下的数据
            LogUtil.error(TextBuilder2.newBuilder("auto scroll  getCurrX->").append(scroller.getCurrX()).append(" getCurrY->").append(scroller.getCurrY()).toString());

            scrollTo(scroller.getCurrX(), scroller.getCurrY());

            // Keeps frames coming. Once computeScrollOffset returns false, no more frames are
            // requested and the loop stops.
            postInvalidate();
        }
    }

    public Scroller getmScroller(){
        return scroller;
    }
}
