/*
 * Draws a bitmap snapshot of a child view at a changing position while that view appears to move.
 * The constructor renders the view into a bitmap and reads the parent's size. It takes the start
 * anchor and bounds from the rect of the view's FlowItem tag. After that, setBoundsAt moves the
 * bounds to a point, and moveTo moves them by touch coordinates, both keeping the bitmap's
 * intrinsic size. The view must be measured, tagged with a FlowItem and attached to a ViewGroup
 * parent before construction.
 */
package ih;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 元素移动动画过程中绘制的view快照
 */
public class DragDrawable extends BitmapDrawable {
    public final int parentHeight;

    public final int parentWidth;
	public float anchorY;

	public int anchorX;

    public float touchOffsetY;
    public float touchOffsetX;

    public DragDrawable(@NonNull final View child) {
		// The snapshot has to exist before the superclass constructor finishes, so it is built by
		// a static method inside the super call.
		super(child.getResources(), createBitmap(child));
        final FlowItem entity = (FlowItem) child.getTag();
        final ViewGroup parent = (ViewGroup) child.getParent();
	    parentHeight = parent.getHeight();
	    parentWidth = parent.getWidth();
		anchorY = entity.getRect().top;
		anchorX = entity.getRect().left;
		// The starting bounds equal the item's last measured rect, so the first frame covers the
		// real view exactly.
		setBounds(entity.getRect().left, entity.getRect().top, entity.getRect().right, entity.getRect().bottom);
    }

	/**
	 * 用view来构造一个bitmap对象
	 *
	 * @param child view对象
	 * @return bitmap对象
	 */
	public static Bitmap createBitmap(@NonNull final View child) {
        // The measured size sets the bitmap size, so a view with zero measured width or height
        // makes Bitmap.createBitmap throw.
        Bitmap b = Bitmap.createBitmap(child.getMeasuredWidth(), child.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        child.draw(canvas);
        return b;
    }

	/**
	 * 根据触摸事件计算BitmapDrawable移动后的位置
     * @param ev 触摸事件
	 */
	public void moveTo(@NonNull final MotionEvent ev) {
        // Example: anchorY 100, touchOffsetY 20 and ev.getY() 50 give top 130. The int cast
        // truncates toward zero.
        final float top = anchorY - touchOffsetY + ev.getY();
        final float left = anchorX - touchOffsetX + ev.getX();
        final int mTop = (int) top;
        final int mLeft = (int) left;
	    setBounds(mLeft, mTop, mLeft + getIntrinsicWidth(), mTop + getIntrinsicHeight());

    }

	/**
	 * 移动过程中的锚点位移计算
     * @param itemHeight 位移的高度
	 */
	public void shiftAnchor(final int itemHeight) {
        // Anchor and touch offset move together, so anchorY - touchOffsetY, and with it the top
        // that moveTo computes for the same touch, stays the same.
        final int shift = isAnchorBelowTop() ? -itemHeight : itemHeight;
        anchorY += shift;
        touchOffsetY += shift;
    }

	/**
	 * 计算当前顶部相对锚点的偏移值
     * @return offset
	 */
	public int getOffsetY() {
	    // Positive when the drawn top lies below the anchor, negative when it lies above.
	    return (int) (getBounds().top - anchorY);
    }

	/**
	 * 获取当前有效区域的顶部y值
	 * @return 顶部y值
	 */
    public int getTop() {
        return getBounds().top;
    }

	/**
	 * 根据点对象来设置BitmapDrawable移动后的当前状态值
	 * @param point 点对象
	 */
	public void setBoundsAt(FlowPoint point) {
		int left = point.getX();
		int top = point.getY();
		int r = point.getX() + getIntrinsicWidth();
		int b = point.getY() + getIntrinsicHeight();
		setBounds(left, top, r, b);
	}

	/**
	 * 判断锚点是否位于当前顶部之下
	 * @return true：是；false：否
	 */
	public boolean isAnchorBelowTop() {
        return anchorY > getBounds().top;
    }
}
