/*
 * Shows a multi-page guide as a translucent layer added on top of the activity's content frame.
 * show() checks the SharedPreferences count stored under the label, adds the GuideView and posts
 * the first page. showPage swaps the child layouts for the page's highlights and its own layout.
 * GuideView draws the mask with holes and turns taps into next page, cancel or a highlight's own
 * click. Every way off the screen ends in removeWith, which detaches the view and then calls the
 * listener and the change listener once.
 */
package app.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;
import com.zenritec.recite.ui.guide.widget.model.HighLight;
import com.zenritec.recite.ui.guide.widget.model.RelativeGuide;

/**
 * Puts a guide on screen over the activity's content: the screen is dimmed except for holes around
 * the highlighted views, and each highlight's guide layout is placed beside it. Pages are shown one
 * after another; after the last one the guide is removed and the listener confirmed. A guide with a
 * label is shown at most showCount times unless alwaysShow is set.
 */
public class GuideController {

    /**
     * ARGB value: the top byte is alpha, so the mask is translucent black rather than opaque.
     */
    private static final int MASK_COLOR = 0xB3000000;

    private final GuideBuilder builder;
    private GuideView guideView;
    /**
     * Index into builder.pages of the page on screen. It is reset to 0 on every show().
     */
    private int pageIndex;

    GuideController(GuideBuilder builder) {
        this.builder = builder;
    }

    public boolean isShowing() {
        // After removeWith guideView is null, so this is also false once the guide has gone.
        return guideView != null && guideView.getParent() != null;
    }

    public void show() {
        Activity activity = builder.activity;
        // Any of these cases makes show() return silently, with no listener call and no count
        // change.
        if (activity == null || activity.isFinishing() || isShowing() || builder.pages.isEmpty()) {
            return;
        }
        SharedPreferences sp = activity.getSharedPreferences(GuideHelper.PREFS_NAME, Context.MODE_PRIVATE);
        if (builder.label != null) {
            // With showCount 1, the first call reads 0, stores 1 and shows. The next call reads 1,
            // which is not below 1, and returns. The count is raised even when alwaysShow is set.
            int shown = sp.getInt(builder.label, 0);
            if (!builder.alwaysShow && shown >= builder.showCount) {
                return;
            }
            sp.edit().putInt(builder.label, shown + 1).apply();
        }
        // Added as the last child of the content frame, so the guide draws over everything the
        // activity has placed there.
        ViewGroup content = activity.findViewById(android.R.id.content);
        guideView = new GuideView(activity);
        content.addView(guideView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageIndex = 0;
        // Highlight positions are read once the guide is laid out over the content.
        guideView.post(() -> showPage(pageIndex));
        // onShowed fires at once, before the posted first page has been built.
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    /** Moves to the next page; past the last one the guide is removed (confirmed). */
    public void showNextPage() {
        if (!isShowing()) return;
        // With 3 pages, index 2 has no successor, so the next tap removes the guide and confirms
        // it.
        if (pageIndex + 1 < builder.pages.size()) {
            pageIndex++;
            showPage(pageIndex);
        } else {
            remove();
        }
    }

    /** Takes the guide off the screen and confirms it to the listener. */
    public void remove() {
        removeWith(false);
    }

    private void cancel() {
        removeWith(true);
    }

    private void removeWith(boolean cancelled) {
        // Guards against a second removal, so onConfirm or onCancel and onRemoved fire at most
        // once per show.
        if (!isShowing()) return;
        ((ViewGroup) guideView.getParent()).removeView(guideView);
        // Cleared before the listeners run, so a listener that checks isShowing() sees false and
        // may call show() again.
        guideView = null;
        if (builder.listener != null) {
            if (cancelled) {
                builder.listener.onCancel(this);
            } else {
                builder.listener.onConfirm(this);
            }
        }
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void showPage(int index) {
        // The posted call can run after the guide was already removed, and then there is nothing
        // to fill.
        if (guideView == null) return;
        GuideHighlightBuilder page = builder.pages.get(index);
        guideView.page = page;
        // Clears the previous page's layouts. The holes come from onDraw reading page, not from
        // children.
        guideView.removeAllViews();
        for (GuideHighlightBuilder.Item item : page.highlights) {
            RelativeGuide relativeGuide = item.getOptions().relativeGuide;
            if (relativeGuide != null) {
                // Highlight layouts are added before the page layout, so in this FrameLayout the
                // page layout draws above them.
                guideView.addView(relativeGuide.getGuideLayout(guideView, item.getHighlightRect(guideView), item.view, this));
            }
        }
        if (page.layoutRes != 0) {
            // attachToRoot is false so the layout gets FrameLayout params from guideView but is
            // added explicitly below.
            View layout = LayoutInflater.from(guideView.getContext()).inflate(page.layoutRes, guideView, false);
            guideView.addView(layout);
            if (page.clickToNextIds != null) {
                for (int id : page.clickToNextIds) {
                    View v = layout.findViewById(id);
                    // Ids not present in the layout are skipped without error.
                    if (v != null) v.setOnClickListener(view -> showNextPage());
                }
            }
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutInflated(layout, this);
            }
        }
        // Redraws so onDraw punches the holes of the new page.
        guideView.invalidate();
    }

    /** The dimmed layer with the holes; it holds the guide layouts as children. */
    private class GuideView extends FrameLayout {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        GuideHighlightBuilder page;
        private GuideHighlightBuilder.Item downItem;

        GuideView(Context context) {
            super(context);
            // FrameLayout skips onDraw unless this flag is cleared.
            setWillNotDraw(false);
            maskPaint.setColor(MASK_COLOR);
            clearPaint.setColor(Color.TRANSPARENT);
            // CLEAR erases the mask pixels under each shape, which leaves the holes.
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The mask and the holes are drawn into an offscreen layer, so CLEAR erases only the
            // mask. restoreToCount then composites the result over the content.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            if (page != null) {
                for (GuideHighlightBuilder.Item item : page.highlights) {
                    // anchorOnly highlights get no hole and, in itemAt, take no taps.
                    if (item.getOptions().anchorOnly) continue;
                    RectF rect = item.getHighlightRect(this);
                    switch (item.getShape() == null ? HighLight.Shape.RECTANGLE : item.getShape()) {
                        case CIRCLE:
                            // The radius is half the larger side. For a 100 by 40 rect it is 50,
                            // so the circle covers the whole rect.
                            canvas.drawCircle(rect.centerX(), rect.centerY(),
                                    Math.max(rect.width(), rect.height()) / 2f, clearPaint);
                            break;
                        case OVAL:
                            canvas.drawOval(rect, clearPaint);
                            break;
                        case ROUND_RECTANGLE:
                            canvas.drawRoundRect(rect, item.getRadius(), item.getRadius(), clearPaint);
                            break;
                        default:
                            canvas.drawRect(rect, clearPaint);
                            break;
                    }
                }
            }
            canvas.restoreToCount(layer);
        }

        private GuideHighlightBuilder.Item itemAt(float x, float y) {
            if (page == null) return null;
            for (GuideHighlightBuilder.Item item : page.highlights) {
                // Highlights are tested in list order, so where two overlap the earlier one takes
                // the tap.
                if (!item.getOptions().anchorOnly && item.getHighlightRect(this).contains(x, y)) {
                    return item;
                }
            }
            return null;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downItem = itemAt(event.getX(), event.getY());
                // A tap passes through only onto a highlight without its own click listener, and
                // only when the page or the builder lets targets be touched. Returning false on
                // DOWN also means this view gets no UP for that gesture.
                boolean passThrough = downItem != null && downItem.getOptions().onClickListener == null
                        && (page.touchable || builder.targetTouchable == 1);
                // Returning false on DOWN hands this touch to the highlighted view below.
                return !passThrough;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                GuideHighlightBuilder.Item upItem = itemAt(event.getX(), event.getY());
                // A click counts only when DOWN and UP land on the same highlight. Its own
                // listener wins; without one the tap advances the page.
                if (downItem != null && upItem == downItem) {
                    if (downItem.getOptions().onClickListener != null) {
                        downItem.getOptions().onClickListener.onClick(downItem.view);
                    } else {
                        showNextPage();
                    }
                } else if (downItem == null && upItem == null) {
                    if (builder.cancelable) {
                        cancel();
                    } else if (page != null && page.everywhereCancelable) {
                        showNextPage();
                    }
                }
                downItem = null;
            }
            // MOVE and other events are consumed, so the content below gets none while the guide
            // is up.
            return true;
        }
    }
}
