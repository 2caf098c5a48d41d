package com.zenritec.recite.ui.guide.widget.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.guide.OnLayoutInflatedListener;

/**
 * One page of a guide: the views it highlights (each with an optional guide layout beside it and a
 * tap handler), an optional full-screen layout of its own, and how taps on it are treated.
 */
public class GuideHighlightBuilder {

    /** A highlighted view: a hole of the given shape around it, padded, with rounded corners. */
    public static class Item implements HighLight {
        public final View view;
        public final Shape shape;
        public final int round;
        public final int paddingX;
        public final int paddingY;
        public final HighLightOptions options = new HighLightOptions();

        Item(View view, Shape shape, int round, int paddingX, int paddingY) {
            this.view = view;
            this.shape = shape;
            this.round = round;
            this.paddingX = paddingX;
            this.paddingY = paddingY;
        }

        @Override
        public int getPadding() {
            return paddingX;
        }

        /** The view's bounds in the coordinates of the given guide view, padded. */
        @Override
        public RectF getHighlightRect(View guideView) {
            int[] target = new int[2];
            int[] guide = new int[2];
            view.getLocationOnScreen(target);
            guideView.getLocationOnScreen(guide);
            float left = target[0] - guide[0];
            float top = target[1] - guide[1];
            return new RectF(left - paddingX, top - paddingY,
                    left + view.getWidth() + paddingX, top + view.getHeight() + paddingY);
        }

        @Override
        public float getRadius() {
            return round;
        }

        @Override
        public Shape getShape() {
            return shape;
        }

        @Nullable
        @Override
        public HighLightOptions getOptions() {
            return options;
        }
    }

    public final List<Item> highlights = new ArrayList<>();
    /** A tap anywhere outside the highlights moves on to the next page. */
    public boolean everywhereCancelable = true;
    /** Taps on the highlighted views reach them through the guide. */
    public boolean touchable;
    @LayoutRes
    public int layoutRes;
    public int[] clickToNextIds;
    public OnLayoutInflatedListener onLayoutInflatedListener;

    public GuideHighlightBuilder addHighlight(View view, HighLight.Shape shape, int round, int paddingX, int paddingY,
                                              boolean anchorOnly, RelativeGuide relativeGuide,
                                              View.OnClickListener onClickListener) {
        Item item = new Item(view, shape, round, paddingX, paddingY);
        item.options.anchorOnly = anchorOnly;
        item.options.relativeGuide = relativeGuide;
        item.options.onClickListener = onClickListener;
        highlights.add(item);
        return this;
    }

    public GuideHighlightBuilder addHighlight(View view, HighLight.Shape shape, int round, int paddingX, int paddingY,
                                              RelativeGuide relativeGuide, View.OnClickListener onClickListener) {
        return addHighlight(view, shape, round, paddingX, paddingY, false, relativeGuide, onClickListener);
    }

    public GuideHighlightBuilder addHighlight(View view, HighLight.Shape shape, int round, int paddingX, int paddingY,
                                              RelativeGuide relativeGuide, boolean anchorOnly) {
        return addHighlight(view, shape, round, paddingX, paddingY, anchorOnly, relativeGuide, null);
    }

    public GuideHighlightBuilder addHighlight(View view, HighLight.Shape shape, int round, int paddingX, int paddingY,
                                              RelativeGuide relativeGuide) {
        return addHighlight(view, shape, round, paddingX, paddingY, false, relativeGuide, null);
    }

    public GuideHighlightBuilder addHighlight(View view, HighLight.Shape shape, int round, int padding,
                                              RelativeGuide relativeGuide) {
        return addHighlight(view, shape, round, padding, padding, false, relativeGuide, null);
    }

    public GuideHighlightBuilder addHighlight(View view, HighLight.Shape shape, int round, int paddingX, int paddingY) {
        return addHighlight(view, shape, round, paddingX, paddingY, false, null, null);
    }

    /** The page's own full-screen layout; a tap on any of the given ids moves to the next page. */
    public GuideHighlightBuilder setLayoutRes(@LayoutRes int layoutRes, @IdRes int... clickToNextIds) {
        this.layoutRes = layoutRes;
        this.clickToNextIds = clickToNextIds;
        return this;
    }

    public GuideHighlightBuilder setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }
}
