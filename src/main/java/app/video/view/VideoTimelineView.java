/*
 * Abstract timeline control for the video player; subclasses receive the duration, drag state,
 * progress-layout visibility and learning records, with the last record and the key-frame list
 * arriving through separate calls.
 */
package app.video.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import app.model2.LearnInfo;

public abstract class VideoTimelineView extends CallbackLayout {

    /**
     * Starts true; setTouchEnable only stores the flag, so acting on it is left to subclasses.
     */
    public boolean touchEnabled = true;


    public void setTouchEnable(boolean enable) {
        touchEnabled = enable;
    }

    /**
     * Subclasses draw the timeline. Player commands go through the callback field inherited from
     * CallbackLayout.
     */
    public abstract void setDuration(long duration);

    public abstract void setDragProgress(boolean isDrag);

    public abstract void setProgressLayoutVisibility(boolean visibility);

    public abstract void updateLastLearnInfo(LearnInfo learnInfo);

    public abstract void updateKeyFrameDescInfo(List<LearnInfo> learnInfo);

    public VideoTimelineView(Context context) {
        super(context);
    }

    public VideoTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
