/*
 * Inspects a view hierarchy. One helper walks up to the nearest CoordinatorLayout and returns its
 * last AppBarLayout child. Another reports whether any child of that AppBarLayout has the scroll
 * flag. A third searches depth-first for the first view that can scroll.
 */
package app.refresh;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.smtt.sdk.WebView;

public class ViewScrollUtils {
    /**
     * 检验AppbarLayout是否有滚动效果
     */
    public static boolean appBarHasScrollFlags(AppBarLayout appBarLayout) {
        if (appBarLayout == null)
            return false;
        for (int i = 0; i < appBarLayout.getChildCount(); i++) {
            if (hasScrollFlags(appBarLayout.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasScrollFlags(View view) {
        // Tests the SCROLL bit with a mask, so a child that also sets other flags still counts. A
        // view without AppBarLayout params is logged as an error and counts as having no flag.
        if (view.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            return (((AppBarLayout.LayoutParams) view.getLayoutParams()).getScrollFlags() & AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL) == AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL;
        }
        Log.e("SpringView", "view检查出现异常");
        return false;
    }

    /**
     * 找到同一级下面的appbarlayout控件
     */
    public static AppBarLayout findAppBarLayout(View view) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof CoordinatorLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
            int count = coordinatorLayout.getChildCount();
            // Scans backward, so the AppBarLayout added last wins. The result is null when there
            // is no CoordinatorLayout ancestor or no AppBarLayout child.
            for (int i = count - 1; i >= 0; i--) {
                View child = coordinatorLayout.getChildAt(i);
                if (child instanceof AppBarLayout) {
                    return (AppBarLayout) child;
                }
            }
        }
        return null;
    }

    /**
     * 找到能够滚动的view
     */
    public static View findScrollableView(View view) {
        // The view is checked before its children, so an outer scrollable container wins over any
        // view nested inside it.
        if (isScrollableView(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View result = findScrollableView(viewGroup.getChildAt(i));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public static boolean isScrollableView(View view) {
        // A ListView, ScrollView, ScrollingView or the imported WebView counts by type even when
        // it cannot scroll right now. Any other view counts only if it can currently scroll up or
        // down.
        if(view instanceof ListView ||
                view instanceof ScrollView ||
                view instanceof ScrollingView ||
                view instanceof WebView ||
                view.canScrollVertically(-1) ||
                view.canScrollVertically(1)){
            return true;
        }else {
            return false;
        }
    }

}
