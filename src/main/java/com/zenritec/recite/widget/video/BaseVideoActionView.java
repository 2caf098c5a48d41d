/*
 * Base for video overlay views that are told about an action through setActionContent and follow
 * playback through updateProgress. The action type and listener are stored in fields;
 * triggerAction reads both. PlayerFinishListener's onFinish2 is implemented as a no-op.
 */
package com.zenritec.recite.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.model2.ActionContent;
import app.player.PlayerBufferListener;
import app.player.PlayerFinishListener;

public abstract class BaseVideoActionView extends RelativeLayout implements PlayerFinishListener {
    protected int actionType;

    protected PlayerBufferListener interactionListener;

    public BaseVideoActionView(Context context) {
        super(context, null, 0);
    }

    public BaseVideoActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public BaseVideoActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setActionContent(ActionContent actionContent);

    /**
     * Empty default, so subclasses override it only if they react to the finish event.
     */
    @Override
    public void onFinish2() {

    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setInteractionContentListener(PlayerBufferListener interactionContentListener) {
        this.interactionListener = interactionContentListener;
    }

    /**
     * Does nothing until a listener is set. Otherwise it makes the view clickable and passes
     * actionType to onBufferPercent. actionType is 0 unless setActionType was called.
     */
    public void triggerAction(){
        if (interactionListener != null) {
            setClickable(true);
            interactionListener.onBufferPercent(actionType);
        }
    }

    public abstract void updateProgress(long progress, long totalProgress);
}
