/*
 * Gives dialog content a height range and one of two background styles, read from XML attributes
 * at construction and changeable later. The small flag decides both which background drawable is
 * used and whether the minimum height is applied. setSmallBg and setForceLight choose their
 * drawables from that same flag, and the height setters keep the fields in step with the values
 * applied to the layout.
 */
package com.zenritec.recite.widget.dialog.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * Dialog container with a bounded height and a normal or small background.
 */
public class DialogContainerView extends ConstraintLayout {

    /**
     * Stored in pixels so they can be reapplied when the background style is switched back.
     */
    public int minHeight;
    public int maxHeight;
    public boolean small;

    public DialogContainerView(Context context) {
        this(context, null);
    }

    public DialogContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = null;
        try {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DialogContainerView);

            // These are indices 1, 0 and 2 of the styleable array. A missing attribute falls back
            // to ScreenUtils2.dp2px(220) or dp2px(485), or to false.
            minHeight = typedArray.getDimensionPixelSize(1, ScreenUtils2.dp2px(220.0F));
            maxHeight = typedArray.getDimensionPixelSize(0, ScreenUtils2.dp2px(485.0F));
            small = typedArray.getBoolean(2, false);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
        applyDefaults();
    }

    /**
     * The small style skips setMinHeight, so its minimum is whatever the view already had rather
     * than the minHeight field.
     */
    public final void applyDefaults() {
        setMaxHeight(maxHeight);
        if (small) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_small));
        } else {
            setMinHeight(minHeight);
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog));
        }
    }

    /**
     * Picks one of four drawables from isForce and small; the height limits are left unchanged.
     */
    public void setForceLight(boolean isForce) {
        if (isForce) {
            if (small) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_small_light));
            } else {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_light));
            }
        } else {
            if (small) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_small));
            } else {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog));
            }
        }
    }

    public void setMaxHeightPx(int maxHeight) {
        // Zero or a negative value is ignored, whereas setMinHeightPx accepts 0. requestLayout
        // makes the new bound apply on the next layout pass.
        if (maxHeight <= 0) {
            return;
        }
        this.maxHeight = maxHeight;
        setMaxHeight(maxHeight);
        requestLayout();
    }

    public void setMinHeightPx(int minHeight) {
        if (minHeight < 0) {
            return;
        }
        this.minHeight = minHeight;
        setMinHeight(minHeight);
        requestLayout();
    }

    public void setSmallBg(boolean small) {
        this.small = small;
        if (small) {
            // The stored field and the applied minimum are cleared. A later setSmallBg(false) then applies a minimum
            // of 0 unless setMinHeightPx runs first.
            this.minHeight = 0;
            setMinHeight(0);
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_small));
        } else {
            setMinHeight(minHeight);
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog));
        }
        requestLayout();
    }

}
