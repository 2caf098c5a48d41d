package com.torlalin.enviornment.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * View 的批量显示/隐藏、透明度、动画重置与截图（null 的 View 会被跳过）
 */
public class ViewUtils {

    /**
     * Alpha of dimmed views (dimViews); highlightViews brings them back to 1.
     */
    public static final float DIM_ALPHA = 0.3f;

    public static void setVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void setGone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void setInvisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setViewsAlpha(float alpha, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }

    public static void dimViews(View... views) {
        setViewsAlpha(DIM_ALPHA, views);
    }

    public static void highlightViews(View... views) {
        setViewsAlpha(1f, views);
    }

    public static void resetAlpha(View view) {
        setViewsAlpha(1f, view);
    }

    /**
     * Stops any running animation of the view.
     */
    public static void clearAnimation(View view) {
        if (view != null) {
            view.animate().cancel();
            view.clearAnimation();
        }
    }

    /**
     * Stops its animations and puts alpha, translation and scale back to their defaults.
     */
    public static void resetView(View view) {
        if (view == null) {
            return;
        }
        clearAnimation(view);
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    /**
     * Takes the focus off the view and closes the soft keyboard.
     */
    public static void clearFocus(Context context, View view) {
        if (view == null) {
            return;
        }
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
            ((Activity) context).getCurrentFocus().clearFocus();
        }
    }

    /**
     * The part of the drawn view at (x, y) with the given size (clipped to the view), or null when
     * the view has no size yet.
     */
    public static Bitmap captureView(View view, int x, int y, int width, int height) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap full = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(full));
        int left = Math.max(0, Math.min(x, full.getWidth() - 1));
        int top = Math.max(0, Math.min(y, full.getHeight() - 1));
        int w = Math.max(1, Math.min(width, full.getWidth() - left));
        int h = Math.max(1, Math.min(height, full.getHeight() - top));
        return Bitmap.createBitmap(full, left, top, w, h);
    }
}
