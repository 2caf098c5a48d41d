/*
 * Image view for a single heart that is either given a ready drawable or built by tinting one
 * heart image over another. The decoded source bitmaps, the paint and the canvas are static, so
 * every instance shares them. A resource change in one view drops the cached bitmaps for all
 * views.
 */
package com.melmemex.chatroom.widget.like;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenritec.recite.R;

public class TCHeartView extends AppCompatImageView {
    public static       Bitmap firstBitmap;
    public static       Bitmap secondBitmap;
    public static final Paint  paint  = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Canvas canvas = new Canvas();
    public int          firstResId  = R.drawable.heart0;
    public int          secondResId = R.drawable.heart1;

    public TCHeartView(Context context) {super(context);}

    public TCHeartView(Context context, AttributeSet attrs) {super(context, attrs);}

    public TCHeartView(Context context, AttributeSet attrs, int defStyle) {super(context, attrs, defStyle);}

    /**
     * Returns null instead of throwing when the ARGB_8888 allocation runs out of memory.
     */
    public static Bitmap createBitmap(int w, int h) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Lazily decodes the two sources, draws the second as the background, and centres the first on
     * it with a SRC_ATOP tint, so the first image keeps its shape but takes the tint colour. The
     * result has the second image's size; for example, a 40 px image on a 60 px background is
     * offset by 10 px. Returns null when allocation fails.
     */
    public Bitmap tintBitmap(int tintColor) {
        if (firstBitmap == null) {
            firstBitmap = BitmapFactory.decodeResource(getResources(), firstResId);
        }

        if (secondBitmap == null) {
            secondBitmap = BitmapFactory.decodeResource(getResources(), secondResId);
        }

        Bitmap mDrawable = firstBitmap;
        Bitmap mDrawableBg = secondBitmap;

        Bitmap retBitmap = createBitmap(mDrawableBg.getWidth(), mDrawableBg.getHeight());

        if (retBitmap == null) {
            return null;
        }


        canvas.setBitmap(retBitmap);
        canvas.drawBitmap(mDrawableBg, 0, 0, paint);

        paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(mDrawable, (mDrawableBg.getWidth() - mDrawable.getWidth())/ 2f, (mDrawableBg.getHeight() - mDrawable.getHeight()) / 2f, paint);

        // Resets the shared paint and canvas so later drawing is untinted and the canvas keeps no
        // reference to the result.
        paint.setColorFilter(null);
        canvas.setBitmap(null);

        return retBitmap;
    }

    /**
     * method setResIds.
     *
     * @param color       color int value
     * @param first_resid drawable id int value
     * @param second_id   drawable id int value
     */
    public void setResIds(int color, int first_resid, int second_id) {
        // These comparisons against the old ids must come before the assignments below; a changed
        // id clears the static bitmap so that tintBitmap decodes the new one.
        if (first_resid != firstResId) {
            firstBitmap = null;
        }

        if (second_id != secondResId) {
            secondBitmap = null;
        }

        firstResId  = first_resid;
        secondResId = second_id;
        setColor(color);
    }

    /**
     * method setColor description.
     *
     * @param color color int value
     */
    public void setColor(int color) {
        Bitmap tintBitmap   = tintBitmap(color);
        Drawable drawable = new BitmapDrawable(getResources(), tintBitmap);
        setImageDrawable(drawable);
    }

    //method setDrawable.
    public void setDrawable(BitmapDrawable d) {setImageDrawable(d);}
}
