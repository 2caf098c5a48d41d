/*
 * Base layout for interactive views shown during video playback. Subclasses fill themselves from a
 * VideoActionContent and follow playback progress. The base keeps the item's position, reports
 * activation through an InteractionCallback, and hands dismissal to InteractionHelper.
 */
package com.zenritec.recite.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zenritec.recite.ui.video.learn.bean.VideoActionContent;
import com.zenritec.recite.widget.video.callback.InteractionCallback;
import com.zenritec.recite.widget.video.callback.InteractionDismissListener;
import com.zenritec.recite.widget.video.callback.InteractionHelper;

/**
 * <p>
 * 视频互动时布局的基类
 * </p>
 *
 */
public abstract class BaseInteractionView extends RelativeLayout implements InteractionDismissListener {

    /**
     * Index reported to the callback on activation; it stays 0 until setPosition is called.
     */
    protected int position;
    public InteractionCallback callback;

    public void setPosition(int position) {
        this.position = position;
    }

    public BaseInteractionView(Context context) {
        this(context, null);
    }

    public BaseInteractionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseInteractionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing when no callback is set, so the view is not made clickable by this call.
     * Otherwise it becomes clickable and reports its position.
     */
    public void activate(){
        if (callback != null){
            setClickable(true);
            callback.onActivated(position);
        }
    }

    public abstract void bindData(VideoActionContent learnVideoBean);

    public abstract void updateProgress(long progress, long total);

    @Override
    public void dismiss() {
        InteractionHelper.dismiss(this);
    }
}
