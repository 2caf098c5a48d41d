/*
 * A FrameLayout that the user drags with one finger inside its parent, kept within the parent's
 * bounds minus four edge offsets and then animated to the left or right edge when the finger
 * lifts. dispatchTouchEvent passes any event the children do not consume to onTouchEvent. There,
 * ACTION_DOWN records the start point and caches the parent's size, ACTION_MOVE shifts the view by
 * the raw-coordinate delta, and ACTION_UP toggles the expanded state for a tap before snapping.
 * parentWidth and parentHeight are set only on ACTION_DOWN, so clamping and snapping rely on a
 * down event having come first.
 */
package drag;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import app.event.InterceptEvent;

import com.zenritec.recite.R;

import com.torlalin.enviornment.rxbus.RxBus;

// 自由拖动的view
public class DragFloatFrameLayout extends FrameLayout {
    /**
     * Raw screen position of the previous event, so each move applies only the distance travelled
     * since then.
     */
    public int lastX;
    public int lastY;
    public ViewGroup parentView;
    public int parentHeight;
    public int parentWidth;

    /**
     * Raw screen positions at press and release, compared on ACTION_UP to tell a tap from a drag.
     */
    public int downX = 0;
    public int downY = 0;
    public int upX = 0;
    public int upY = 0;

    public float offsetLeft;  //左侧划过的偏移
    public float offsetTop;  //上部划过的偏移
    public float offsetRight;  //右侧划过的偏移
    public float offsetBottom;  //下部划过的偏移

    public OnToggleListener toggleListener;

    //停靠在边框的模式：1 左侧，2 右侧，其他 自动
    public int snapMode;

    /**
     * Flips on each tap; while both it and hasExpand are true, moves are ignored.
     */
    public boolean expanded;
    /**
     * 是否有展开收缩的方法
     */
    public boolean hasExpand;
    public boolean forbidDrag;

    public DragFloatFrameLayout(Context context) {
        this(context, null, 0);
    }

    public DragFloatFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The literal indices must match the attribute order of this styleable; missing attributes
        // read as 0, which means no edge offset and automatic snapping.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DragFloatFrameLayout);
        offsetTop = array.getDimension(4, 0);
        offsetBottom = array.getDimension(1, 0);
        offsetLeft = array.getDimension(2, 0);
        offsetRight = array.getDimension(3, 0);
        snapMode = array.getInt(0, 0);
        array.recycle();
    }

    public float getOffsetBottom() {
        return offsetBottom;
    }

    public float getOffsetLeft() {
        return offsetLeft;
    }

    public float getOffsetRight() {
        return offsetRight;
    }

    public float getOffsetTop() {
        return offsetTop;
    }

    public void setForbidDrag(boolean forbidDrag) {
        this.forbidDrag = forbidDrag;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public void setOffsetBottom(float offsetBottom) {
        this.offsetBottom = offsetBottom;
    }

    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    public void setOffsetRight(float offsetRight) {
        this.offsetRight = offsetRight;
    }

    public void setOffsetTop(float offsetTop) {
        this.offsetTop = offsetTop;
    }

    /**
     * This overload does not replace View's setOnClickListener(OnClickListener); taps are reported
     * through onToggle instead.
     */
    public void setOnClickListener(OnToggleListener l) {
        this.toggleListener = l;
    }

    /**
     * 左侧吸附
     */
    public final void snapToLeft() {
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this, "x", getX(),
                offsetLeft);
        xAnimator.setInterpolator(new DecelerateInterpolator());

        xAnimator.setDuration(500);
        xAnimator.start();
    }

    /**
     * 右侧吸附
     */
    public final void snapToRight() {
        // xBy moves by the gap between the target x and the current x: with parent 1080, width
        // 200, offsetRight 20 and x 300, it moves by 560 and ends at 860.
        this.animate()
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .xBy(parentWidth - getWidth() - this.getX() - offsetRight)
                .start();
    }

    /**
     * 整体吸附
     */
    public final void snapToEdge(int mx) {
        if (snapMode == 1) {
            snapToLeft();
        } else if (snapMode == 2) {
            snapToRight();
        } else {
            // mx is a raw screen x compared with half the parent's width: with mx 600 and
            // parentWidth 1080, 600 >= 540 snaps right.
            if (mx >= parentWidth / 2) {
                snapToRight();
            } else {
                snapToLeft();
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returns true either way, so the parent sees every event as consumed even when neither a
        // child nor this view handled it.
        if (super.dispatchTouchEvent(ev)) {
            RxBus.getDefault().post(new InterceptEvent(true));
            return true;
        }
        this.onTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        ViewParent parent = getParent();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = rawX;
                downX = lastX;
                lastY = rawY;
                downY = lastY;
                if (parent != null) {
                    // Keeps ancestors from intercepting the rest of this gesture, so a scrolling
                    // container cannot take over the drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                    parentView = (ViewGroup) parent;
                    parentHeight = parentView.getHeight();
                    parentWidth = parentView.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    RxBus.getDefault().post(new InterceptEvent(true));
                }
                // Still returns true, so a locked view stays put but keeps the gesture.
                if ((this.expanded && hasExpand) || (this.forbidDrag)) {
                    return true;
                }
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                float x = this.getX() + dx;
                float y = this.getY() + dy;
                //检测是否到达边缘 左上右下
                x = x < offsetLeft ? offsetLeft : x > parentWidth - this.getWidth() - offsetRight ? parentWidth - this.getWidth() - offsetRight : x;
                y = y < offsetTop ? offsetTop : y > parentHeight - this.getHeight() - offsetBottom ? parentHeight - this.getHeight() - offsetBottom : y;
                this.setX(x);
                this.setY(y);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getRawX();
                upY = (int) event.getRawY();
                // A tap means neither axis moved more than 10 px: down (100,200) and up (105,208)
                // give max(5,8) = 8, which toggles.
                if (Math.max(Math.abs(Math.abs(upX) - Math.abs(downX)), Math.abs(Math.abs(upY) - Math.abs(downY))) <= 10) {
                    expanded = !expanded;
                    if (toggleListener != null) {
                        toggleListener.onToggle(expanded);
                    }
                }
                // Runs after taps as well as drags, so a tap also re-snaps the view.
                snapToEdge(rawX);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Receives the new expanded value after each tap.
     */
    public interface OnToggleListener {
        public void onToggle(boolean expanded);
    }
}
