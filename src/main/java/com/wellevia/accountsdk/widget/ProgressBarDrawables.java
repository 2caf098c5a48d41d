/*
 * Builds the layered drawable a horizontal ProgressBar uses, with only the primary progress color
 * chosen by the caller.
 */
package com.wellevia.accountsdk.widget;

import com.zenritec.recite.R;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;

class ProgressBarDrawables {

    @SuppressWarnings("deprecation")
    public static Drawable createProgressDrawable(String progress) {
        // Color.parseColor throws IllegalArgumentException for an unparseable string such as
        // "red1", which WebContainerView catches.
        return buildProgressDrawable(0, 0, Color.parseColor(progress));
    }

    private static Drawable buildProgressDrawable(int background, int secondary, int progress) {
        // Background layer
        ShapeDrawable bgShape = new ShapeDrawable();
        bgShape.getPaint().setColor(background);

        ShapeDrawable secondaryShape = new ShapeDrawable();
        secondaryShape.getPaint().setColor(secondary);
        // A ClipDrawable shows only part of its shape, measured from the start edge and set by its
        // level, which is how the bar fills sideways as progress grows.
        ClipDrawable secondaryDrawable =
                new ClipDrawable(secondaryShape, Gravity.START,
                        ClipDrawable.HORIZONTAL);

        ShapeDrawable progressShape = new ShapeDrawable();
        progressShape.getPaint().setColor(progress);
        ClipDrawable progressDrawable =
                new ClipDrawable(progressShape, Gravity.START,
                        ClipDrawable.HORIZONTAL);

        LayerDrawable ldMedium =
                new LayerDrawable(new Drawable[]{bgShape, secondaryDrawable,
                        progressDrawable});

        // ProgressBar finds its layers by these ids, so each id must match its layer's position in
        // the array above.
        ldMedium.setId(0, android.R.id.background);
        ldMedium.setId(1, android.R.id.secondaryProgress);
        ldMedium.setId(2, android.R.id.progress);
        Drawable drawable = ldMedium;

        return drawable;
    }
}
