/*
 * Builds and shows a floating menu anchored to a view. showMenu, showMenuForDialog and
 * showMenuOfType each pass to the next and end in showPopup. showPopup inflates one of three
 * layouts by type, binds its views into the public fields, fills a list with the menu items and
 * opens a PopupWindow. calculatePosition decides whether the popup goes above or below the anchor
 * and gives its vertical coordinate; showPopup then picks a matching background and computes the
 * horizontal coordinate itself. forceDark, the background ids and the dismiss listener are read
 * when showPopup runs, so their setters must be called before showing.
 */
package com.zenritec.recite.widget.dialog.popup;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.ViewUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import menu.MenuItem;

public class CommonPopupWindow {
    /**
     * Filled by ButterKnife.bind in showPopup; these fields stay null until the first popup is
     * shown and then refer to the views of the most recently shown one.
     */
    @BindView(R.id.container_layout)
    public View mContainerView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.root_view)
    public View rootView;
    public MenuAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Handed to each new PopupWindow when showPopup runs; changing it afterwards does not reach a
     * popup that is already showing.
     */
    public PopupWindow.OnDismissListener dismissListener;
    public boolean forceDark;

    /**
     * Returns TYPE_LEFT with a y that puts the popup's bottom at the anchor's top when the
     * anchor's top lies below mid-screen, otherwise TYPE_RIGHT with the y of the anchor's bottom
     * edge. Example: screen height 2000, anchor top 1200, anchor height 100 and content height 300
     * give 2400 > 2000, so TYPE_LEFT and y = 900; with anchor top 400 it is TYPE_RIGHT and y =
     * 500. The x in the array right-aligns the content to the screen width, but showPopup does not
     * use it.
     */
    public final Pair<Integer, int[]> calculatePosition(View targetView, View contentView, boolean inDlg) {
        int[] posLoc = new int[2];
        int[] loc = new int[2];
        targetView.getLocationOnScreen(loc);
        int height = targetView.getHeight();
        ScreenUtils.init();
        int limitWidth = ScreenUtils.getScreenWidth();
        // Passing 0 for both specs measures without constraints, so the content reports its
        // natural size before it has a window.
        contentView.measure(0, 0);
        int contentHeight = contentView.getMeasuredHeight();
        int targetWidth = contentView.getMeasuredWidth();
        // Anchor in the lower half of the screen: show the popup above it
        boolean up = loc[1] << 1 > ScreenUtils.getScreenHeight(LearnApp.getInstance());

        if (inDlg) {
            if (up) {//在弹窗中需要减掉statusbar的高度。
                posLoc[0] = limitWidth - targetWidth;
                posLoc[1] = loc[1] - contentHeight - ScreenUtils2.getStatusBarHeight(null);
                return new Pair(TYPE_LEFT, posLoc);
            } else {
                posLoc[0] = limitWidth - targetWidth;
                posLoc[1] = loc[1] + height - ScreenUtils2.getStatusBarHeight(null);
                return new Pair(TYPE_RIGHT, posLoc);
            }
        }
        if (up) {
            posLoc[0] = limitWidth - targetWidth;
            posLoc[1] = loc[1] - contentHeight;
            return new Pair(TYPE_LEFT, posLoc);
        } else {
            posLoc[0] = limitWidth - targetWidth;
            posLoc[1] = loc[1] + height;
            return new Pair(TYPE_RIGHT, posLoc);
        }
    }

    /**
     * backgroundResIdDown is used when the popup sits above the anchor and backgroundResId when it
     * sits below; only TYPE_CENTER popups use them, and a value of 0 or less falls back to the
     * built-in drawables.
     */
    public int backgroundResId;
    public int backgroundResIdDown;

    public void setBackgroundResources(int backgroundResId, int backgroundResIdDown) {
        this.backgroundResId = backgroundResId;
        this.backgroundResIdDown = backgroundResIdDown;
    }

    /**
     * Passed as type to choose the layout and backgrounds; calculatePosition reuses TYPE_LEFT to
     * mean above the anchor and TYPE_RIGHT to mean below.
     */
    public static final int TYPE_LEFT = 1;
    public static final int TYPE_RIGHT = 2;
    public static final int TYPE_CENTER = 3;


    public PopupWindow showMenu(View target, List<MenuItem> itemNames) {
        return showMenuForDialog(target, itemNames, false);
    }

    public PopupWindow showMenuForDialog(View target, List<MenuItem> itemNames, boolean inDialog) {
        return showMenuOfType(target, itemNames, inDialog, TYPE_CENTER);
    }

    public PopupWindow showMenuOfType(View target, List<MenuItem> itemNames, boolean inDialog, final int type) {
        return showPopup(target, itemNames, inDialog, type, 0);
    }

    /**
     * A positive dragOffset moves the popup toward the anchor: it is added to y when the popup is
     * above and subtracted when below. Each call rebinds the fields and creates a new adapter and
     * layout manager.
     */
    public PopupWindow showPopup(View target, final List<MenuItem> itemNames, boolean inDialog, final int type, int dragOffset) {
        View inflate;
        if (type == TYPE_RIGHT) {
            inflate = LayoutInflater.from(target.getContext()).inflate(R.layout.layout_common_popup_right, null, false);
        } else if (type == TYPE_LEFT) {
            inflate = LayoutInflater.from(target.getContext()).inflate(R.layout.layout_common_popup_left, null, false);
        } else {
            inflate = LayoutInflater.from(target.getContext()).inflate(R.layout.layout_common_popup, null, false);
        }
        // Must run before the RecyclerView and container are touched, since those fields are only
        // assigned by this binding.
        ButterKnife.bind(this, inflate);
        layoutManager = new LinearLayoutManager(target.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MenuAdapter(target.getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setData$com_github_CymChad_brvah(itemNames);
        final PopupWindow pop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Before Marshmallow a PopupWindow without a background does not close on outside touches,
        // so an empty drawable is set there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            pop.setBackgroundDrawable(new BitmapDrawable());
        }
        pop.setOutsideTouchable(true);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        pop.setFocusable(true);

        // Runs the tapped item's own click listener if it has one, then closes the popup in every
        // case.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (itemNames.get(position).onClickListener != null) {
                    itemNames.get(position).onClickListener.onClick(view);
                }
                pop.dismiss();
            }
        });
        pop.setOnDismissListener(dismissListener);
        Pair<Integer, int[]> pair = calculatePosition(target, inflate, inDialog);
        if (pair == null) {
            return null;
        }
        int[] posLoc = pair.second;
        final ViewUtils.ViewBounds bounds = ViewUtils.getViewBounds(target);
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        // A TYPE_LEFT result means the popup sits above the anchor, so the down variants of the
        // backgrounds are used.
        if (pair.first == TYPE_LEFT) {
            if (type == TYPE_RIGHT) {
                mContainerView.setBackgroundResource(forceDark ? R.drawable.common_center_down_right_dark : R.drawable.common_center_down_right);
            } else if (type == TYPE_LEFT) {
                mContainerView.setBackgroundResource(forceDark ? R.drawable.common_center_down_left_dark : R.drawable.common_center_down_left);
            } else {
                if (backgroundResIdDown > 0) {
                    mContainerView.setBackgroundResource(backgroundResIdDown);
                } else {
                    mContainerView.setBackgroundResource(forceDark?R.drawable.common_center_down_bg_dark:R.drawable.common_center_down_bg);
                }
            }
            posLoc[1] += dragOffset;
        } else {
            if (type == TYPE_RIGHT) {
                mContainerView.setBackgroundResource(forceDark ? R.drawable.common_pop_right_dark : R.drawable.common_pop_right);
            } else if (type == TYPE_LEFT) {
                mContainerView.setBackgroundResource(forceDark ? R.drawable.common_pop_left_dark : R.drawable.common_pop_left);
            } else {
                if (backgroundResId > 0) {
                    mContainerView.setBackgroundResource(backgroundResId);
                } else {
                    mContainerView.setBackgroundResource(forceDark?R.drawable.common_center_up_bg_dark:R.drawable.common_center_up_bg);
                }
            }
            posLoc[1] -= dragOffset;

        }
        // rootView's natural width feeds the horizontal placement below.
        rootView.measure(0, 0);
        int x;
        // Horizontal position relative to the center of the anchor view

        if (type == TYPE_RIGHT) {
            // Example at 3 px per dp, anchor x 400, anchor width 200 and popup width 300:
            // TYPE_RIGHT gives 500 - 81 = 419, putting the popup's left edge 27 dp left of the
            // anchor center. TYPE_LEFT gives 500 - 219 = 281, putting its right edge 27 dp right
            // of that center, and the centered type gives 350.
            x = bounds.x + bounds.width / 2 + (0 - ScreenUtils2.dp2px(27.0F));
        } else if (type == TYPE_LEFT) {
            x = bounds.x + bounds.width / 2 + (0 - (rootView.getMeasuredWidth()-ScreenUtils2.dp2px(27.0F)));
        } else {
            x = bounds.x + bounds.width / 2 - rootView.getMeasuredWidth() / 2;
        }
        // With TOP|LEFT gravity, x and y are offsets from the top-left corner.
        pop.showAtLocation(target, Gravity.TOP | Gravity.LEFT, x, posLoc[1]);

        return pop;
    }

    public View getContainerView() {
        return mContainerView;
    }

    public void setForceDark(boolean forceDark) {
        this.forceDark = forceDark;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
