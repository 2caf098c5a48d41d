/*
 * Shows one translation level as a tappable text item and reports taps to a listener. The
 * constructors chain down to the three-argument one, which inflates the item layout into this
 * frame and hooks up the click. On a tap the listener gets the level id and step held at that
 * moment, so callers set them with setLevelId and setLevelStep, after construction or later, and
 * register a listener with setOnLevelTextClickListener.
 */
package com.zenritec.recite.ui.translate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.R;

public class TranslateLevelView extends FrameLayout {
    public TextView levelTextView;
    public int levelId;
    public int levelStep;
    public OnLevelTextClickListener onLevelTextClickListener;

    public TranslateLevelView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Applies textColor to the level text and does nothing if levelTextView has been set to null.
     */
    public void setLevelTextColor(int levelColor, int textColor) {
        if (levelTextView == null) {
            return;
        }

        levelTextView.setTextColor(textColor);
    }

    public void setLevelText(String levelText) {
        if (levelTextView != null) {
            levelTextView.setText(levelText);
        }
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelStep(int levelStep) {
        this.levelStep = levelStep;
    }

    public TranslateLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslateLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so the lookup below searches
        // the inflated item.
        View view = layoutInflater.inflate(R.layout.layout_translate_level_item, this, true);
        levelTextView = view.findViewById(R.id.tv_level_text);

        // The fields are read at tap time, so a tap before the setters run reports 0 for both.
        levelTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap is ignored.
                if (onLevelTextClickListener != null) {
                    onLevelTextClickListener.onLevelTextClick(levelId, levelStep);
                }

            }
        });
    }

    public void setOnLevelTextClickListener(OnLevelTextClickListener onLevelTextClickListener) {
        this.onLevelTextClickListener = onLevelTextClickListener;
    }

    public interface OnLevelTextClickListener {
        void onLevelTextClick(int levelId, int levelStep);
    }
}
