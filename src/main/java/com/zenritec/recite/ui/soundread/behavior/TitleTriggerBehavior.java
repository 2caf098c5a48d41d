/*
 * AppBarLayout behavior that switches the toolbar between its expanded and collapsed look while a
 * nested scroll moves the app bar. After each layout pass it looks up the header, title and
 * back-icon views inside the bar again. Before each pre-scroll it compares the bar's bottom edge
 * with a threshold fixed at construction. It then shows or hides the title and switches the back
 * icon to match.
 */
package com.zenritec.recite.ui.soundread.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * AppBarLayout 滚动回调
 * <p>
 * 用于监听AppBarLayout 的视图滑动，并切换ToolBar的标题显示和返回图标
 */

public class TitleTriggerBehavior extends AppBarLayout.Behavior {

    public ImageView backImage;
    public View titleText;
    public View headerImage;

    public boolean nestedScrolling;

    /**
     * Bottom edge, in px, at or below which the bar counts as collapsed: action bar height plus
     * status bar height plus 5dp. For example, a 168px action bar, a 72px status bar and 5dp =
     * 15px on a 3x screen give 255px.
     */
    public int collapseThreshold;
    public int appBarHeight;

    public TitleTriggerBehavior(Context context, AttributeSet attr) {
        super(context, attr);
        int actionBarSize = ScreenUtils2.getActionBarSize(context) + ScreenUtils2.getStatusBarHeight(context);
        collapseThreshold = actionBarSize + ScreenUtils2.dp2pxWithContext(context, 5.0F);
    }

    /**
     * findViewById returns null for any id missing from the app bar, which is why the scroll
     * handler null-checks each cached view. Turning off child clipping lets header content draw
     * outside the bar's bounds.
     */
    public final void bindViews(AppBarLayout appBarLayout) {
        appBarLayout.setClipChildren(false);
        appBarHeight = appBarLayout.getHeight();
        headerImage = appBarLayout.findViewById(R.id.iv_img);
        titleText = appBarLayout.findViewById(R.id.top_title_text);
        backImage = appBarLayout.findViewById(R.id.top_left_image);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        // Only a vertical fling velocity above 100 clears the scrolling flag. Slower flings leave
        // it set as onStartNestedScroll left it.
        if (velocityY > 100) {
            nestedScrolling = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    /**
     * @return true if the child view has actually been laid out, false if the layout was
     * deferred
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, final AppBarLayout child, int layoutDirection) {
        boolean b = super.onLayoutChild(parent, child, layoutDirection);
        // Binding runs after super has laid the bar out, so getHeight returns the laid-out height.
        // Because onLayoutChild calls it on every layout pass, the views are looked up again each
        // time.
        bindViews(child);
        return b;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Super runs first, so the bar has already been offset by this scroll step when its bottom
        // is read below.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // At or below the threshold the bar is treated as collapsed: the title appears and the
        // dark back icon is used. Above it, the title is gone and the white icon shows over the
        // header image.
        if (child.getBottom() <= collapseThreshold) {
            if (titleText != null) {
                titleText.setVisibility(View.VISIBLE);
            }
            if (backImage != null) {
                backImage.setImageResource(R.drawable.icon_back_btn);
            }
        } else {
            if (titleText != null) {
                titleText.setVisibility(View.GONE);
            }
            if (backImage != null) {
                backImage.setImageResource(R.drawable.icon_back_white);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Lets super run its setup, then accepts every nested scroll on any axis and marks
        // scrolling as active.
        super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
        nestedScrolling = true;
        return true;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }


}
