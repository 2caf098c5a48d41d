package com.zenritec.recite.ui.guide.widget.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import app.guide.GuideController;

/**
 * A guide layout placed beside a highlight: to its left, above, right or below it (gravity), then
 * shifted by offsetMargin. A tap on the layout goes to the click listener when one is given.
 */
public class RelativeGuide {

    /** Margins of the guide layout inside the guide, and the side of the guide they count from. */
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    public interface ClickListener {
        void onClick();
    }

    @LayoutRes
    public final int layout;
    public final int gravity;
    public final ClickListener clickListener;

    public RelativeGuide(@LayoutRes int layout, int gravity) {
        this(layout, gravity, null);
    }

    public RelativeGuide(@LayoutRes int layout, int gravity, ClickListener clickListener) {
        this.layout = layout;
        this.gravity = gravity;
        this.clickListener = clickListener;
    }

    /**
     * Inflates the layout into the guide and positions it beside the highlight rect (in the guide's
     * coordinates).
     */
    public final View getGuideLayout(ViewGroup guideView, RectF rect, View anchor, GuideController controller) {
        View view = LayoutInflater.from(guideView.getContext()).inflate(layout, guideView, false);
        MarginInfo info = new MarginInfo();
        int width = guideView.getWidth();
        int height = guideView.getHeight();
        switch (Gravity.getAbsoluteGravity(gravity, guideView.getLayoutDirection()) & (Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.VERTICAL_GRAVITY_MASK)) {
            case Gravity.LEFT:
                info.gravity = Gravity.END | Gravity.TOP;
                info.rightMargin = (int) (width - rect.left);
                info.topMargin = (int) rect.top;
                break;
            case Gravity.RIGHT:
                info.gravity = Gravity.START | Gravity.TOP;
                info.leftMargin = (int) rect.right;
                info.topMargin = (int) rect.top;
                break;
            case Gravity.TOP:
                info.gravity = Gravity.START | Gravity.BOTTOM;
                info.bottomMargin = (int) (height - rect.top);
                info.leftMargin = (int) rect.left;
                break;
            case Gravity.BOTTOM:
            default:
                info.gravity = Gravity.START | Gravity.TOP;
                info.topMargin = (int) rect.bottom;
                info.leftMargin = (int) rect.left;
                break;
        }
        offsetMargin(info, guideView, anchor);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, info.gravity);
        params.leftMargin = info.leftMargin;
        params.topMargin = info.topMargin;
        params.rightMargin = info.rightMargin;
        params.bottomMargin = info.bottomMargin;
        view.setLayoutParams(params);
        if (clickListener != null) {
            view.setOnClickListener(v -> clickListener.onClick());
        }
        onLayoutInflated(view, controller);
        return view;
    }

    /** Shifts the computed margins; nothing by default. */
    public void offsetMargin(MarginInfo marginInfo, ViewGroup guideView, View anchor) {
    }

    /** Called once the layout is inflated; nothing by default. */
    public void onLayoutInflated(View view, GuideController controller) {
    }
}
