package com.torlalin.enviornment.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;

/**
 * dp / sp / px conversions and view measuring. The context-free conversions use the system display
 * metrics, so they need no application context and work before the app has started.
 */
public class ScreenUtils2 {

    public static final int dp3 = dp2px(3);
    public static final int dp5 = dp2px(5);
    public static final int dp8 = dp2px(8);
    public static final int dp12 = dp2px(12);
    public static final int dp20 = dp2px(20);
    public static final int dp40 = dp2px(40);
    public static final int dp56 = dp2px(56);
    public static final int dp60 = dp2px(60);
    public static final int dp80 = dp2px(80);
    public static final int dp180 = dp2px(180);

    /**
     * Rounds half up, so 0.5dp on a 1x screen still gives 1px.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    /**
     * Same as dp2px, but with the density of the given context (which may differ from the system
     * one when the app overrides its configuration).
     */
    public static int dp2pxWithContext(Context context, float dp) {
        if (context == null) return dp2px(dp);
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2pxWithContext(Context context, int dp) {
        return dp2pxWithContext(context, (float) dp);
    }

    /**
     * Unrounded, for stroke widths, radii and offsets that may be fractional.
     */
    public static float dpToPxFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dpToPxFloat(Context context, float dp) {
        if (context == null) return dpToPxFloat(dp);
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPxFloat(Context context, int dp) {
        return dpToPxFloat(context, (float) dp);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(int px) {
        return px2dp((float) px);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * The height of the system status bar, or 0 when the platform does not declare one.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * The theme's actionBarSize, or 0 when the theme does not set it.
     */
    public static int getActionBarSize(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int size = array.getDimensionPixelSize(0, 0);
        array.recycle();
        return size;
    }

    /**
     * The top system-window inset of the activity's window (status bar, cutout); before the window
     * is attached, the status bar height.
     */
    public static int getWindowTopInset(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) return insets.getSystemWindowInsetTop();
        }
        return getStatusBarHeight(activity);
    }

    /**
     * Measures the view unconstrained and returns {width, height}.
     */
    public static int[] measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public static int measureWidth(View view) {
        return measureView(view)[0];
    }

    public static int measureHeight(View view) {
        return measureView(view)[1];
    }
}
