/*
 * A seek bar that draws its own rounded track and filled part, and holds the thumb and point
 * markers as child views. onSizeChanged derives the track geometry and marks the children for
 * rebuild. Each onDraw recomputes the thumb offset from progress, draws the track and fill, and
 * posts a runnable. That runnable re-adds the markers, the last-learn point and the thumb when a
 * rebuild is pending, and moves the thumb unless a drag is under way. Touch handling catches a
 * press near the thumb. Moves past the touch slop then map the finger to progress, and release or
 * cancel commits the value and notifies the listener.
 */
package com.zenritec.recite.widget.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.List;

public class PWPointSeekBar extends RelativeLayout {

    /**
     * Position on a 0..max scale. setProgress clamps it, but values from XML or a drag are not
     * clamped by that method.
     */
    private int progress;

    /**
     * 进度条可拖动
     */
    private boolean dragProgressEnabled;

    /**
     * Radius of image (a half of image width)
     */
    private int thumbRadius;

    /**
     * Image of thumb
     */
    private Drawable thumbDrawable;

    /**
     * Paint of line
     */
    private Paint progressPaint;

    /**
     * Paint of secondary line
     */
    private Paint secondaryPaint;

    private Paint dragPaint;

    /**
     * 是否正在拖动
     */
    private boolean isDragging;

    /**
     * Despite the name, this is the thumb's left margin in pixels. Because the track starts at
     * thumbRadius, the thumb's center sits at trackLeft + thumbCenterX, which is also where the
     * filled part ends.
     */
    private float thumbCenterX;

    private float thumbTopY;

    private float thumbLeftBound;

    private float thumbRightBound;

    /**
     * Line top坐标
     */
    private int trackTop;

    /**
     * Line bottom坐标
     */
    private int trackBottom;

    /**
     * Line 左侧起始点坐标
     */
    private int trackLeft;

    /**
     * Line 右侧末端点坐标
     */
    private int trackRight;

    /**
     * 进度圆角
     */
    private int trackRadius;

    /**
     * 上次触碰的X坐标点
     */
    private float lastTouchX;

    private float dragOffset = 0;

    private float unusedOffset;

    /**
     * Scale for progress. Point positions and the thumb offset are both fractions of it.
     */
    private int max = 100;

    /**
     * 整个进度视图的宽度
     */
    private int fullWidth;

    /**
     * 视图整体宽度
     */
    private int viewWidth;

    /**
     * 视图整体高度
     */
    private int viewHeight;

    private ThumbView thumbView;

    /**
     * 进度条的高度
     */
    private float verticalPadding = 0;

    /**
     * Horizontal hit tolerance, in pixels, on each side of the thumb's center when a press starts.
     */
    private int touchRadius = ScreenUtils2.dp2px(10);

    /**
     * Markers re-created as PointViews on each rebuild; a marker's index in this list is passed to
     * onSeekBarPointClick.
     */
    private List<PointParams> pointList;

    /**
     * 是否立即触发进度回调
     */
    private boolean callbackOnProgressChange = true;

    private OnSeekBarChangeListener seekBarChangeListener;

    private long touchDownTime;

    /**
     * Set by onSizeChanged and setPointList, and cleared by the runnable posted from onDraw once
     * it has rebuilt the child views.
     */
    private boolean pendingRebuild;

    private PointParams lastLearnPoint;

    /**
     * Controls both the click handler on each marker and the onLastLearnPointShow callback.
     */
    private boolean showLastLearnPoint = true;

    private OnPointClickListener pointClickListener;

    /**
     * At most one is attached. Each new one is added only after the previous one is removed.
     */
    private PointView lastLearnPointView;

    /**
     * Draws the thumb drawable stretched to the view's own size. The bounds follow onSizeChanged.
     */
    public static class ThumbView extends View{

        private Drawable thumbDrawable;

        private Paint paint;

        private Rect bounds;
        public ThumbView(Context context, Drawable thumb) {
            super(context);
            this.thumbDrawable = thumb;

            paint = new Paint();
            paint.setAntiAlias(true);

            bounds = new Rect();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            thumbDrawable.setBounds(bounds);
            thumbDrawable.draw(canvas);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            bounds.left = 0;
            bounds.top = 0;
            bounds.right = w;
            bounds.bottom = h;
        }
    }

    /**
     * Draws one filled circle in its own coordinates. setCircle only stores the values, which the
     * next onDraw reads.
     */
    public static class PointView extends View{

        private Paint paint;

        private int color = Color.WHITE;

        private float centerX;

        private float centerY;

        private float radius;

        public PointView(Context context) {
            super(context);
            initPaint();
        }

        public PointView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initPaint();
        }

        public PointView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initPaint();
        }

        private void initPaint() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        public void setColor2(int color) {
            this.color = color;
            paint.setColor(color);
        }

        public void setCircle(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }

    public PWPointSeekBar(Context context) {
        super(context);
        initAttributes(null);
    }

    public PWPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public PWPointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // ViewGroups skip onDraw by default; the track and fill are drawn there, so drawing must
        // be enabled.
        setWillNotDraw(false);
        int defaultProgressColor = getResources().getColor(R.color.player_default_progress_color);
        int defaultBgColor = getResources().getColor(R.color.player_default_progress_background_color);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PlayerPointSeekBar);
                // Styleable values are read by index. The drawable at index 7 sets the thumb size
                // used by every child view.
                thumbDrawable = typedArray.getDrawable(7);
                thumbRadius = thumbDrawable.getIntrinsicWidth() / 2;
            defaultProgressColor = typedArray.getColor(5, defaultProgressColor);
            defaultBgColor = typedArray.getColor(0, defaultBgColor);
            progress = typedArray.getInt(4, 0);
            max = typedArray.getInt(2, 100);
            callbackOnProgressChange = typedArray.getBoolean(1, true);
            showLastLearnPoint = typedArray.getBoolean(3, true);
            verticalPadding = typedArray.getDimension(6, 8.f);

            typedArray.recycle();
        }
        // The track behind everything is painted with the background colour, and the filled part
        // (secondaryPaint) with the progress colour.
        progressPaint = new Paint();
        progressPaint.setColor(defaultBgColor);
        dragPaint = new Paint();
        dragPaint.setColor(Color.RED);
        secondaryPaint = new Paint();
        secondaryPaint.setColor(defaultProgressColor);

        // Adding the thumb is deferred to the message queue, after construction has finished.
        post(new Runnable() {
            @Override
            public void run() {
                addThumbView();
            }
        });
    }

    private void addThumbView() {
        thumbView = new ThumbView(getContext(), thumbDrawable);
        // Square thumb view whose side is the drawable's intrinsic height.
        LayoutParams lp = new LayoutParams(thumbDrawable.getIntrinsicHeight(), thumbDrawable.getIntrinsicHeight());
        thumbView.setLayoutParams(lp);
        addView(thumbView);
    }

    /**
     * Places a marker at point.progress along the track. For example, with max 100, progress 25
     * and a track from 12 to 312, leftMargin is 300 × 0.25 = 75. The view is a square of the
     * thumb's width, and the circle is centred in it horizontally. With thumb width 24 and track
     * height 8, radius is 4, offset 8 and centerX 12, all by integer division. centerY is the
     * track's middle.
     */
    void addPointView(PointParams point, final int index) {
        float progressPercentage = 1.0f * point.progress / (max);
        int progressHeight = (trackBottom - trackTop);
        float leftMargin = (trackRight - trackLeft) * progressPercentage;
        float radius = progressHeight / 2;
        float thumbYOffset = (thumbDrawable.getIntrinsicWidth() - progressHeight) / 2;
        float centerY = trackTop + radius;
        float centerX = thumbYOffset + radius;

        final PointView pointView = new PointView(getContext());
        LayoutParams lp = new LayoutParams(thumbDrawable.getIntrinsicWidth(), thumbDrawable.getIntrinsicWidth());
        lp.leftMargin = (int) leftMargin;
        pointView.setCircle(centerX, centerY, radius);
        pointView.setLayoutParams(lp);
        pointView.setColor2(point.color);

        if (showLastLearnPoint) {
            final float finalLeftMargin = leftMargin;
            final float finalCenterX = centerX;
            final float finalCenterY = centerY;

            // The last-learn marker drawn on click uses the full track height as its radius, so it
            // is larger than a plain marker.
            final int finalRadius = progressHeight;
            pointView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pointClickListener != null) {
                        pointClickListener.onSeekBarPointClick(pointView, index);
                    }
                    // The listener is told first. Then the previous last-learn marker is replaced
                    // by one at this point.
                    removeLastLearnPointView();
                    addLastLearnPointView(finalLeftMargin, finalCenterX, finalCenterY, finalRadius, point);
                }
            });
        }

        addView(pointView);
    }

    /**
     * Writing the layout params back triggers a relayout with the new margins. The top margin
     * comes from thumbTopY.
     */
    private void updateThumbPosition() {
        LayoutParams lp = (LayoutParams) thumbView.getLayoutParams();
        lp.leftMargin = (int)thumbCenterX;
        lp.topMargin = (int)thumbTopY;
        thumbView.setLayoutParams(lp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // The track is inset by half the thumb width on each side, so the thumb stays inside the
        // view at 0 and at max.
        trackLeft = thumbRadius;
        trackRight = w - trackLeft;
        float trackGap = (h - verticalPadding) / 2;
        trackTop = (int) trackGap;
        trackBottom = (int) (h - trackGap);
        trackRadius = h / 2;

        fullWidth = w;
        // Marker positions depend on the track just computed, so the posted runnable re-creates
        // them.
        pendingRebuild = true;
    }

    /**
     * This method contains the Draw part.
     *
     * @param canvas
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF progressRect = new RectF();
        progressRect.left = trackLeft;
        progressRect.right = trackRight;
        progressRect.top = trackTop;
        progressRect.bottom = trackBottom;
        canvas.drawRoundRect(progressRect, trackRadius, trackRadius, progressPaint);

        // Recomputed from progress on every draw, which also replaces any offset left by a drag.
        computeThumbPosition();

        // 创建有颜色的展示部分进度条
        RectF secondaryRect = new RectF();
        secondaryRect.left = trackLeft;
        secondaryRect.top = trackTop;
        // The fill ends at the thumb's center. See thumbCenterX.
        secondaryRect.right = trackLeft + thumbCenterX;
        secondaryRect.bottom = trackBottom;
        canvas.drawRoundRect(secondaryRect, trackRadius, trackRadius, secondaryPaint);
        // A runnable is posted on every draw. Child changes cannot be made safely inside onDraw
        // itself.
        postRebuildPoints();
    }

    private void postRebuildPoints() {
        post(new Runnable() {
            @Override
            public void run() {
                if (pendingRebuild) {
                    // This also removes the thumb and the last-learn marker. They are re-added
                    // afterwards, thumb last, so it lies above the markers.
                    removeAllViews();
                    if (pointList != null) {
                        for (int i = 0; i < pointList.size(); i++) {
                            PointParams p = pointList.get(i);
                            addPointView(p, i);
                        }
                    }
                    layoutLastLearnPoint();
                    addThumbView();
                    pendingRebuild = false;
                }
                // During a drag, onDragThumb already places the thumb at the finger.
                if (!isDragging) {
                    updateThumbPosition();
                }
            }
        });
    }

    /**
     * Re-creates the last-learn marker with the same geometry as addPointView, but with the full
     * track height as radius. It then reports the new view if markers are enabled.
     */
    private void layoutLastLearnPoint() {
        PointParams lastLearnPoint = this.lastLearnPoint;
        if (lastLearnPoint == null) {
            return;
        }
        float progressPercentage = 1.0f * lastLearnPoint.progress / (max);
        int progressHeight = (trackBottom - trackTop);
        float leftMargin = (trackRight - trackLeft) * progressPercentage;
        float radius = progressHeight / 2;
        float thumbYOffset = (thumbDrawable.getIntrinsicWidth() - progressHeight) / 2;
        float centerY = trackTop + radius;
        float centerX = thumbYOffset + radius;

        removeLastLearnPointView();
        addLastLearnPointView(leftMargin, centerX, centerY, progressHeight, lastLearnPoint);

        if (showLastLearnPoint && pointClickListener != null) {
            pointClickListener.onLastLearnPointShow(lastLearnPointView);
        }

    }

    /**
     * 计算图片位置
     */
    private void computeThumbPosition() {
        int progressWidth = trackRight - trackLeft;
        // Example: progress 30, max 100 and track width 300 give 90 px.
        thumbCenterX = 1.0f * progress / max * progressWidth;
        thumbLeftBound = thumbCenterX - thumbRadius;
        thumbRightBound = thumbCenterX + thumbRadius;
        dragOffset = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Children such as clickable markers get the event first.
        if (super.dispatchTouchEvent(event)) {
            return true;
        }
        if (dragProgressEnabled) {
            // 父布局滑动冲突事件
            requestDisallowInterceptTouchEvent(true);

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Claiming DOWN keeps the later MOVE and UP events coming to this view.
                return true;
            }
            return onTouchEvent(event) ? true : super.dispatchTouchEvent(event);
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (!isEnabled()) {
            return false;
        }

        float eventX = ev.getX();
        if (!dragProgressEnabled) {
            return false;
        }

        // Takes the gesture away from child views when the press lands on the thumb, or when a
        // move passes the touch slop.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                lastTouchX = ev.getX();
                return checkTouchOnThumb(ev);
            case MotionEvent.ACTION_MOVE:
                if (isTouchSlopExceeded(lastTouchX, eventX)) {
                    boolean ret = onDragThumb(ev);
                    lastTouchX = eventX;
                    return ret;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Compares the horizontal distance with the system touch slop.
     */
    private boolean isTouchSlopExceeded(float lastTouchX, float eventX) {
        float touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return Math.abs(lastTouchX - eventX) >= touchSlop;
    }

    /**
     * 检查当前触碰点的X坐标是否在进度条滑块的范围内.
     */
    private boolean checkTouchOnThumb(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // 横向允许一定的触碰误差
        if (x >= thumbCenterX + thumbRadius - touchRadius && x <= thumbCenterX + thumbRadius + touchRadius) {
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onStartTrackingTouch(PWPointSeekBar.this);
            }
            lastTouchX = x;
            return true;
        }
        return false;
    }

    /**
     * The finger is clamped to the track, and the thumb's center follows it. Example: track 12 to
     * 312, max 100, touch at 162. thumbCenterX becomes 150, and progress is (int)(0.5 + 150/300 ×
     * 100) = 50.
     */
    private boolean onDragThumb(MotionEvent ev) {
        float touchX = ev.getX();
        float touchY = ev.getY();
        isDragging = true;

        // 为了防止  thumb移到RightBounds了，还可以变大
        if (touchX > trackRight) {
            touchX = trackRight;
        }

        if (touchX < trackLeft) {
            touchX = trackLeft;
        }
        /* Change thumb position. */
        thumbCenterX = touchX - thumbRadius;
        progress = (int) (0.5f + 1.0f * thumbCenterX / (trackRight - trackLeft) * getMax());
        thumbLeftBound = thumbCenterX;
        thumbRightBound = thumbCenterX + thumbRadius * 2;

        if (callbackOnProgressChange) {
            notifyProgressChanged(progress, true);
        } else if (seekBarChangeListener != null) {
            seekBarChangeListener.onDragProgress(PWPointSeekBar.this, progress);
        }
        updateThumbPosition();
        invalidate();

        lastTouchX = touchX;
        return true;
    }

    /**
     * Commits the clamped release position as progress, using the same mapping as a drag, and
     * always reports it with fromUser true. A tap with no drag also moves the thumb here, since no
     * drag has placed it.
     */
    private boolean onReleaseThumb(MotionEvent ev) {
        float xUp = ev.getX();
        float yUp = ev.getY();

        if (xUp > trackRight) {
            xUp = trackRight;
        }

        if (xUp < trackLeft) {
            xUp = trackLeft;
        }

        thumbCenterX = xUp - thumbRadius;
        progress = (int) (0.5f + 1.0f * thumbCenterX / (trackRight - trackLeft) * getMax());
        thumbLeftBound = thumbCenterX - thumbRadius;
        thumbRightBound = thumbCenterX + thumbRadius;
        notifyProgressChanged(progress, true);

        if (isDragging) {
            isDragging = false;
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onStopTrackingTouch(PWPointSeekBar.this);
            }
        } else {
            updateThumbPosition();
            invalidate();
            lastTouchX = xUp;
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onStopTrackingTouch(PWPointSeekBar.this);
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (!isEnabled()) {
            return false;
        }

        if (!dragProgressEnabled) {
            return false;
        }

        float xUp = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Accepts the gesture only when it starts within touchRadius of the thumb's
                // center.
                return xUp >= thumbCenterX + thumbRadius - touchRadius && xUp <= thumbCenterX + thumbRadius + touchRadius;
            case MotionEvent.ACTION_MOVE:
                if (isTouchSlopExceeded(lastTouchX, xUp)) {
                    boolean ret = onDragThumb(ev);
                    lastTouchX = xUp;
                    return ret;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                return onReleaseThumb(ev);
        }
        return false;
    }

    /**
     * Stores the value first, so the listener can read getProgress during the callback.
     */
    private void notifyProgressChanged(int progress, boolean fromUser) {
        this.progress = progress;
        if(seekBarChangeListener != null) {
            seekBarChangeListener.onProgressChanged(PWPointSeekBar.this, progress, fromUser);
        }
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    /**
     * The list is kept by reference. Markers are rebuilt on the runnable posted by the next draw.
     */
    public void setPointList(List<PointParams> list) {
        this.pointList = list;
        pendingRebuild = true;
        invalidate();
    }

    /**
     * Takes effect at the next draw or rebuild.
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Example with max 100: -5 becomes 0 and 150 becomes 100. During a drag the call is ignored,
     * and no callback fires.
     */
    public void setProgress(int progress) {
        if(progress < 0) {
            progress = 0;
        }
        if(progress > max) {
            progress = max;
        }
        // 避免滑动过程中进度条跳动
        if(!isDragging) {
            this.progress = progress;
            invalidate();
            notifyProgressChanged(progress, false);
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.seekBarChangeListener = listener;
    }

    public void setDragProgress(boolean dragProgress) {
        this.dragProgressEnabled = dragProgress;
    }

    /**
     * Stored only. It is drawn when the next rebuild runs layoutLastLearnPoint.
     */
    public void setLastLearnPoint(PointParams lastLearnPoint) {
        this.lastLearnPoint = lastLearnPoint;
    }

    protected void addLastLearnPointView(float leftMargin, float centerX, float centerY, float radius, PointParams point) {
        lastLearnPointView = new PointView(getContext());
        LayoutParams lp = new LayoutParams(thumbDrawable.getIntrinsicWidth(), thumbDrawable.getIntrinsicWidth());
        lp.leftMargin = (int) leftMargin;
        lastLearnPointView.setCircle(centerX, centerY, radius);
        lastLearnPointView.setLayoutParams(lp);
        lastLearnPointView.setColor2(point.color);
        addView(lastLearnPointView);
    }

    /**
     * The field keeps its reference after removal.
     */
    public void removeLastLearnPointView() {
        if (lastLearnPointView != null) {
            removeView(lastLearnPointView);
        }
    }

    public void setOnPointClickListener(OnPointClickListener listener) {
        this.pointClickListener = listener;
    }

    public interface OnSeekBarChangeListener {

        void onProgressChanged(PWPointSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(PWPointSeekBar seekBar);

        void onStopTrackingTouch(PWPointSeekBar seekBar);

        void onDragProgress(PWPointSeekBar seekBar, int progress);

    }

    /**
     * A marker position on the bar's 0..max scale, with the colour its circle is painted in.
     */
    public static class PointParams {

        public PointParams(int progress, int color) {
            this.progress = progress;
            this.color = color;
        }

        public int progress;
        public int color;
    }

    public interface OnPointClickListener{
        void onSeekBarPointClick(View pointView, int index);

        void onLastLearnPointShow(View lastLearnPointView);
    }
}
