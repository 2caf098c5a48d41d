/*
 * Shows study progress as an inflated bar view. The bar is slid left by the unfilled share of its
 * width and clipped by a rounded outline whose left edge sits at that same offset. setProgress
 * applies this at once through an outline provider that computes it when the outline is requested.
 * animateProgress moves the translation and the outline together from a start percentage to an end
 * percentage. Values over 100 are capped at 100.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.databinding.LayoutStudyProgressBinding;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class MyStudyProgressBar extends FrameLayout {

    public LayoutStudyProgressBinding binding;
    /**
     * Capped at 100 by setProgress; animateProgress does not update it.
     */
    public int progress;
    public ViewOutlineProvider outlineProvider;

    public MyStudyProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public final void inflateLayout() {
        binding = LayoutStudyProgressBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void animateProgress(int startProgress, int endProgress, Animator.AnimatorListener listener) {
        if (startProgress > 100) {
            startProgress = 100;
        }
        if (endProgress > 100) {
            endProgress = 100;
        }
        int width = binding.viewProgress.getWidth();
        // start and end are the pixels left unfilled. For example, width 300, start 20 and end 50
        // give start 240 and end 150, so translation animates to -150 while the outline edge moves
        // from 240 to 150.
        int end = width - (int) ((endProgress * 1.0f / 100f) * width);
        int start = width - (int) ((startProgress * 1.0f / 100f) * width);
        int players = start - end;
        // The property animator starts on its own on the next frame, and the listener receives its
        // lifecycle callbacks.
        ViewPropertyAnimator animator = binding.viewProgress.animate().translationX(-end);
        animator.setListener(listener);
        ProgressOutline outline = new ProgressOutline();
        animator.setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Moves the outline's left edge linearly from start to end by the same animated
                // fraction the translation uses, keeping clip and slide in step.
                int translationX = (int) (start - (float) players * fraction);
                outline.setOffsetX(translationX);
                binding.viewProgress.setOutlineProvider(outline);
                binding.viewProgress.setClipToOutline(true);
            }
        });
    }

    public void setProgress(int newProgress) {
        this.progress = newProgress;
        if (newProgress > 100) {
            progress = 100;
        }
        binding.viewProgress.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int progress = newProgress;
                if (progress > 100) {
                    progress = 100;
                }
                int width = view.getWidth();
                // Computed when the outline is requested, so it uses the width at that moment;
                // translation is set here too, keeping slide and clip together.
                int end = width - (int) ((progress * 1.0f / 100f) * width);
                binding.viewProgress.setTranslationX(-end);
                // Example: width 300 and progress 40 give end 180, so the view shifts 180px left
                // and the clip starts 180px into it, leaving a visible part 120px wide with 6dp
                // corners.
                outline.setRoundRect(end, 0, view.getWidth(), view.getHeight(), ScreenUtils2.dp2px(6.0F));
            }
        });
        binding.viewProgress.setClipToOutline(true);
    }

    public int getProgress() {
        return this.progress;
    }

    public class ProgressOutline extends ViewOutlineProvider {

        public int offsetX;

        public void setOffsetX(int translationX) {
            offsetX = translationX;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(offsetX, 0, view.getWidth(), view.getHeight(), ScreenUtils2.dp2px(6.0F));
        }
    }
}
