/*
 * RecyclerView that lets the floating header drawn by a BaseDecoration take taps.
 * addItemDecoration keeps the latest BaseDecoration added, and onInterceptTouchEvent uses it. On
 * ACTION_DOWN it records whether the touch began inside the header strip (0 < y < headHeight). On
 * ACTION_UP still inside it, it asks the decoration to perform the header click and consumes the
 * gesture when that reports it handled.
 */
package com.zenritec.recite.ui.soundread.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.widget.stickyDecoration.BaseDecoration;

/**
 * @描述 sticky head view can click 父类拦截事件，处理悬浮头部点击
 */
public class ItemDecorationRecyclerview  extends RecyclerView {

    /**
     * Latest BaseDecoration added; null until one is, which turns header click handling off.
     */
    public BaseDecoration decoration;

    public ItemDecorationRecyclerview(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addItemDecoration(ItemDecoration decor) {
        if (decor!=null&&decor instanceof BaseDecoration){
            decoration = (BaseDecoration) decor;
        }
        super.addItemDecoration(decor);
    }

    /**
     * 拦截悬浮头部的点击事件
     * @param ev 事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(decoration !=null){
            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:{
                    //父类拦截检测,点击事件是否处于 item decoration 悬浮头部矩形范围内
                   decoration.flagClick = ev.getY()>0&&ev.getY()<decoration.headHeight;
                   break;
                }
                case MotionEvent.ACTION_UP:{
                    boolean flag = false;
                    //父事件检测当 decoration 存在头视图悬浮ui且系统识别可以产生点击事件
                    if(decoration.flagClick){
                        float y = ev.getY();
                        // Both points must lie in the strip: with headHeight 80, y 50 passes and y
                        // 90 does not.
                        if(y>0&&y<decoration.headHeight){
                            flag = decoration.performHeaderClick(ev);
                        }
                    }
                    if(flag){
                        return true;
                    }
                    break;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

}
