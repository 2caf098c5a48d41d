/*
 * A full-size overlay that inflates the part guide layout into itself and plays the sound image
 * animation once setPart hands it a listener. A tap anywhere on it, or the back key while it is
 * visible, ends the guide. Ending the guide stops the animation and calls the listener. disable
 * drops the listener first, so a later tap or back press only stops the animation.
 */
package com.zenritec.recite.ui.video.videotab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.databinding.LayoutVideoPartGuideBinding;

/**
 * 视频分段引导（layout_video_part_guide）：显示时点击或按返回键结束引导，并通知 FinishListener
 */
public class VideoPartGuideView extends FrameLayout {

    public interface FinishListener {
        void finish();
    }

    private final LayoutVideoPartGuideBinding binding;
    private FinishListener finishListener;

    public VideoPartGuideView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPartGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated views as children of this layout, so the binding
        // holds views that are already in the hierarchy.
        binding = LayoutVideoPartGuideBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> finishGuide());
    }

    public void setPart(int part, FinishListener listener) {
        this.finishListener = listener;
        binding.soundImg.playAnimation();
    }

    /** 不再结束引导：清掉监听并停止动画 */
    public void disable() {
        finishListener = null;
        binding.soundImg.cancelAnimation();
    }

    /** 引导显示时消费返回键并结束引导 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getVisibility() == View.VISIBLE) {
            finishGuide();
            return true;
        }
        return false;
    }

    private void finishGuide() {
        binding.soundImg.cancelAnimation();
        if (finishListener != null) {
            finishListener.finish();
        }
    }
}
