/*
 * Shows one inspiration's word, text, time, author and useful button, and for a video also moves a
 * seek bar in both directions. The player pushes its position in through updateProgress. User
 * drags go out through the listener given to setOnVideoProgressChange, reported only at touch
 * start and at finger lift. setMediaType decides whether the progress views appear, and release
 * detaches both listeners.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.databinding.LayoutInspirationMediaBottomBinding;

import app.recite.model.Inspiration;

/**
 * Bottom bar of the inspiration picture / video detail page: the word, the note text, its author
 * and the useful button; for a video (media type 2) also the progress bar, whose drags go to
 * the VideoProgressListener.
 */
public class InspirationMediaBottomView extends FrameLayout {

    /**
     * Seek-bar drags on the bottom bar.
     */
    public interface VideoProgressListener {
        /**
         * Gets the bar's position at finger lift, in the unit of the duration last passed to
         * updateProgress.
         */
        void onSeekTo(int progress);

        void onSeekStart();
    }

    public LayoutInspirationMediaBottomBinding binding;
    public VideoProgressListener progressListener;
    /**
     * 1 picture, 2 video.
     */
    public int mediaType;

    public InspirationMediaBottomView(@NonNull Context context) {
        this(context, null);
    }

    public InspirationMediaBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InspirationMediaBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent is true, so the inflated layout becomes this frame's child right here.
        binding = LayoutInspirationMediaBottomBinding.inflate(LayoutInflater.from(context), this, true);
        binding.videoSeekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Intermediate changes are not forwarded, including those set by updateProgress, so
            // playback updates never come back as seeks.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) {
                    progressListener.onSeekStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) {
                    progressListener.onSeekTo(seekBar.getProgress());
                }
            }
        });
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
        // Any type but 2 hides both progress views, so a picture (1) or an unset 0 shows no bar.
        binding.lineProgressLayout.setVisibility(mediaType == 2 ? View.VISIBLE : View.GONE);
        binding.videoSeekProgress.setVisibility(mediaType == 2 ? View.VISIBLE : View.GONE);
    }

    public void setOnVideoProgressChange(VideoProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Follows the playing video; progress and duration in the same unit.
     */
    public void updateProgress(int progress, int duration) {
        // A duration of 0 or less keeps the old max: after updateProgress(1500, 6000) the thumb
        // sits at a quarter, and a later updateProgress(3000, 0) puts it at half of that same
        // 6000.
        if (duration > 0) {
            binding.videoSeekProgress.setMax(duration);
        }
        binding.videoSeekProgress.setProgress(progress);
    }

    public void setInspirationData(Inspiration inspiration) {
        // A null inspiration leaves the views showing whatever they showed before.
        if (inspiration == null) {
            return;
        }
        binding.tvInspirationWord.setText(inspiration.getWord());
        binding.expandableText.setText(inspiration.getContent());
        binding.tvTime.setText(inspiration.getCreateTime());
        binding.tvUserName.updateUserNameWithVip(inspiration.getUserNickName(), inspiration.getUid(), inspiration.isVip());
        binding.headerImage.setUserHeaderWithVip(inspiration.getUserAvatar(), inspiration.getUid(), inspiration.isVip(), inspiration.isSVip());
        binding.btnUseful.bindInspiration(inspiration, false);
    }

    public void release() {
        // setOnVideoProgressChange alone does not restore drag reports afterwards, because the
        // seek bar's own change listener is removed on the next line.
        progressListener = null;
        binding.videoSeekProgress.setOnSeekBarChangeListener(null);
    }
}
