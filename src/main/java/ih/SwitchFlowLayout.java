/*
 * A ViewGroup with a middle view and chips in two regions. Items passed to setItems sit below the
 * middle view, and clicking one puts a copy chip above it while a snapshot animates from the
 * clicked view to the predicted slot. Children are always ordered as upper chips, then the middle
 * view, then lower items, and both onMeasure and onLayout map child indexes to model rects by that
 * order. onMeasure fills rows left to right, wraps at the width, then shifts the middle view and
 * lower items down by as many rows as the lower region uses. The clickable flag blocks further
 * clicks until the running animation ends.
 */
package ih;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 元素可在中间视图上下两个区域之间点击切换的流式layout，样式支持xml配置
 *
 */
public class SwitchFlowLayout extends ViewGroup {
	public final int directionAdd = 1;
	public final int directionRemove = 2;
	public FlowModel model;
	/**
	 * Lower-region views whose move to the upper region has finished. On removal, views here whose
	 * item id matches the removed chip are restored.
	 */
	public List<TextView> itemViews;
	/*       xml config      */
	public int horizontalSpacing;
	public int verticalSpacing;
	public float itemHeight;
	public int textSize;
	public int itemBackground;
	public int itemPaddingLeft;
	public int itemPaddingTop;
	public int itemPaddingRight;
	public int itemPaddingBottom;
	public int textColor;
	public int lineColor;
	public int selectedBackground;

	/*       个人约定      */
	public int extraRowCount = 0; // 额外的行的数量
	/**
	 * Its color comes from lineColor, which readAttributes must have set first.
	 */
	public Paint linePaint;
	/**
	 * Reused by every prediction; it is cloned before being handed to an animator so the next
	 * click cannot change a running animation's end point.
	 */
	public FlowPoint nextPosition;
	/**
	 * Non-null only during an animation; dispatchDraw paints it over all children.
	 */
	public DragDrawable dragDrawable;
	public boolean clickable = true;


	public SwitchFlowLayout(Context context) {
		super(context);
		// readAttributes runs before initFields because the line paint takes lineColor.
		readAttributes(context, null, 0);
		initFields();
	}

	public SwitchFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs, 0);
		initFields();
	}

	public SwitchFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs, defStyleAttr);
		initFields();
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		// Row lines are drawn under the children and the moving snapshot over them.
		drawRowLines(canvas);
		super.dispatchDraw(canvas);
		drawDragDrawable(canvas);
	}

	/**
	 * 为被点击的元素添加一个副本标签到上方区域
	 *
	 * @param entity 被点击的元素
	 */
	public final void addChip(FlowItem entity) {
		// The clone keeps the clicked item's current rect, and originRect records it again so a
		// later click can animate the chip back to where it came from.
		final FlowItem newEntity = entity.clone();
		newEntity.setItemId(newEntity.getItemId());
		newEntity.setOriginRect(new Rect(entity.getRect()));
		// The item goes into the list before addView, so size() - 1 is the new chip's index: after
		// the earlier chips and before the middle view.
		this.model.getUnselectedItems().add(newEntity);
		TextView view = new TextView(getContext());
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		view.setBackgroundResource(itemBackground);
		view.setTextColor(textColor);
		view.setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom);
		view.setText(newEntity.getText());
		//先不显示，等移动动画结束后再显示
		view.setVisibility(View.INVISIBLE);
		view.setTag(newEntity);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!clickable) return;
				clickable = false;
				// Clicking an upper chip animates it from its current spot back to its origin. The
				// model entry and the view are only removed when the animation ends.
				final FlowPoint start = new FlowPoint(v.getLeft(), v.getTop());
				final FlowItem data = (FlowItem) v.getTag();
				final Rect rect = data.getOriginRect();
				final FlowPoint end = new FlowPoint(rect.left, rect.top);
				animateMove(start, end, v, directionRemove);
				v.setVisibility(View.INVISIBLE);
			}
		});

		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				(int) itemHeight);
		this.addView(view, model.getUnselectedItems().size() - 1, params);
		// The new chip's rect stays empty until the next onMeasure fills it.
		requestLayout();
	}

	/**
	 * Returns the upper chips list itself, so changes to it affect the layout.
	 */
	public List<FlowItem> getSelectList() {
		return this.model.getUnselectedItems();
	}

	/**
	 * 点击item时做的事情
	 *
	 * @param model 数据模型
	 * @param view  当前点击对象
	 */
	private void onItemClick(FlowModel model, View view) {
		if (!clickable) {
			return;
		}
		clickable = false;
		FlowItem entity = (FlowItem) view.getTag();
		// Must run before addChip, which appends the new chip to the same list and would otherwise
		// be counted as an existing chip.
		calculateNextPosition(entity, model);
		addChip(entity);
		animateMove(
				new FlowPoint(view.getLeft(), view.getTop()),
				nextPosition.clone(),
				view,
				directionAdd
		);
		// The lower view stays in place as a disabled placeholder with the selected background and
		// fully transparent text until its chip is removed.
		view.setEnabled(false);
		view.setBackgroundResource(selectedBackground);
		((TextView) view).setTextColor(Color.parseColor("#00ffffff"));
	}

	/**
	 * 计算预测当前点击item的终点位置
	 *
	 * @param entity 当前点击对象
	 * @param model  数据模型
	 */
	public final void calculateNextPosition(FlowItem entity, FlowModel model) {
		// The first chip always goes to x 0 at the top padding.
		if (this.model.getUnselectedItems().size() == 0) {
			nextPosition.setX(0);
			nextPosition.setY(getPaddingTop());
		} else {
			// 想象一下对要被添加的对象，在有效区域内一行一行填入，算出它的位置。
			int totalWidth = 0;
			int totalY = getPaddingTop();
			// Refills rows from the chips' last measured rects. Width 300, spacing 8: a 100-wide
			// chip leaves totalWidth 108; an 80-wide new chip gives mW 196, so x = 196 - 8 - 80 =
			// 108. Had mW - 8 passed 300, mW would be 88 and x 0 on the next row.
			for (int i = 0; i < model.getUnselectedItems().size(); i++) {
				FlowItem it = this.model.getUnselectedItems().get(i);
				final Rect rect = it.getRect();
				// Widths and heights come from the rects of the last onMeasure, so the prediction
				// matches that pass's layout.
				final int tW = rect.right - rect.left;
				final int tH = rect.bottom - rect.top;
				int mW = tW + horizontalSpacing + totalWidth;
				if (mW - horizontalSpacing > getMeasuredWidth()) {// 这里就意味着之前放的某个label已经换行了
					mW = tW + horizontalSpacing;
					totalY += tH + verticalSpacing;
				}
				totalWidth = mW;
			}
			final Rect rect = entity.getRect();
			final int tW = rect.right - rect.left;
			final int tH = rect.bottom - rect.top;
			int mW = tW + horizontalSpacing + totalWidth;
			if (mW - horizontalSpacing > getMeasuredWidth()) { // 这里就意味着要添加的label需要换行
				mW = tW + horizontalSpacing;
				totalY += tH + verticalSpacing;
			}
			// x is the left edge of the new chip: the running total minus its trailing spacing and
			// its own width.
			nextPosition.setX(mW - horizontalSpacing - tW);
			nextPosition.setY(totalY);
		}
	}

	/**
	 * 全部重新清理一遍每一个元素内缺省的Rect数据，用于当前layout在做任何计算之前先清理自己
	 */
	public final void resetRects() {
		// Values are cleared in place and the Rect objects kept; onMeasure then fills the rect of
		// each item that has a child view.
		for (int i = 0; i < model.getUnselectedItems().size(); i++) {
			model.getUnselectedItems().get(i).getRect().left = 0;
			model.getUnselectedItems().get(i).getRect().top = 0;
			model.getUnselectedItems().get(i).getRect().right = 0;
			model.getUnselectedItems().get(i).getRect().bottom = 0;
		}
		model.getContainerRect().left = 0;
		model.getContainerRect().top = 0;
		model.getContainerRect().right = 0;
		model.getContainerRect().bottom = 0;
		for (int i = 0; i < model.getSelectedItems().size(); i++) {
			model.getSelectedItems().get(i).getRect().left = 0;
			model.getSelectedItems().get(i).getRect().top = 0;
			model.getSelectedItems().get(i).getRect().right = 0;
			model.getSelectedItems().get(i).getRect().bottom = 0;
		}
	}

	/**
	 * 在上方区域绘制与下方区域行数相同的分隔线
	 *
	 * @param canvas 画布
	 */
	public final void drawRowLines(Canvas canvas) {
		for (int i = 1; i <= extraRowCount; i++) {
			// verticalSpacing / 3 is integer division. Example: padding 0, itemHeight 84, spacing
			// 25: row 1 gives 84 + 0 + 8 = 92, and row 2 gives 168 + 25 + 8 = 201, a third of the
			// spacing below each row.
			float centerY = (getPaddingTop() + i * itemHeight + (i - 1) * verticalSpacing + verticalSpacing / 3);
			float startX = 0;
			float endX = getMeasuredWidth();
			canvas.drawLine(startX, centerY, endX, centerY, linePaint);
		}
	}

	public final void drawDragDrawable(@NonNull final Canvas canvas) {
		if (dragDrawable != null) {
			dragDrawable.draw(canvas);
		}
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// 只有中间视图时不做布局
		if (getChildCount() == 1) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Indexes below the chip count are chips, the next index is the middle view, and the
			// rest are lower items.
			if (i < model.getUnselectedItems().size()) {
				final Rect rect = model.getUnselectedItems().get(i).getRect();
				child.layout(rect.left, rect.top, rect.right, rect.bottom);
			} else if (i == model.getUnselectedItems().size()) {
				final Rect rect = model.getContainerRect();
				child.layout(rect.left, rect.top, rect.right, rect.bottom);
			} else {
				// Subtracting the chip count plus one skips the middle view. With 2 chips, child 5
				// maps to lower item 2.
				final Rect rect = model.getSelectedItems().get(i - model.getUnselectedItems().size() - 1)
						.getRect();
				child.layout(rect.left, rect.top, rect.right, rect.bottom);
			}
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Before setItems there is nothing to place, so the layout takes no height.
		if (model == null) {
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
			return;
		}
		// Rects are cleared and extraRowCount reset because every pass rebuilds them from scratch.
		resetRects();
		extraRowCount = 0;//  清空之前的计数
		int totalWidth = 0;
		int totalY = getPaddingTop();
		int mW;
		int mH;
		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		final int count = getChildCount();
		// 中间视图及下方区域的纵坐标
		int lowerY = getPaddingTop();
		// With only the middle view attached, the layout takes no height.
		if (count == 1) {
			setMeasuredDimension(widthSize, 0);
			return;
		}
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			final int initX = 0;
			this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int cW = child.getMeasuredWidth();
			int cH = child.getMeasuredHeight();
			if (i < model.getUnselectedItems().size()) {
				final Rect rect = model.getUnselectedItems().get(i).getRect();
				// The first item in a row has no leading spacing. Example: width 300, spacing 8,
				// widths 100, 120, 90: the rects run 0–100, then 108–228, then 326 exceeds 300, so
				// the third wraps down by its height plus spacing to 0–90.
				if (totalWidth == 0) {
					mW = cW + totalWidth;
				} else {
					mW = cW + horizontalSpacing + totalWidth;
				}
				if (mW > widthSize) {
					mH = cH + verticalSpacing + totalY;
					totalY = mH;
					mW = cW;
				}
				totalWidth = mW;
				rect.left = totalWidth - cW;
				rect.top = totalY;
				rect.right = totalWidth;
				rect.bottom = totalY + cH;
			} else if (i == model.getUnselectedItems().size()) {
				final Rect rect = model.getContainerRect();
				rect.left = initX;
				rect.top = lowerY;
				rect.right = cW;
				lowerY = lowerY + cH;
				rect.bottom = lowerY;
				totalWidth = 0;
			} else {
				// The count becomes 1 at the first lower item and grows with each wrap, so it
				// equals the number of lower rows.
				if (extraRowCount == 0) {
					extraRowCount++;
				}
				final Rect rect = model.getSelectedItems().get(i - model.getUnselectedItems().size() - 1)
						.getRect();
				if (totalWidth == 0) {
					mW = cW + totalWidth;
				} else {
					mW = cW + horizontalSpacing + totalWidth;
				}
				if (mW > widthSize) {
					extraRowCount++;
					mH = cH + verticalSpacing + lowerY;
					lowerY = mH;
					mW = cW;
				}
				totalWidth = mW;
				rect.left = totalWidth - cW;
				rect.top = lowerY;
				rect.right = totalWidth;
				rect.bottom = lowerY + cH;
			}
			// After the last child, the height adds the last row and the bottom padding. Then the
			// middle view and lower items move down by one row height plus spacing per lower row,
			// which leaves that much room for chips. Example: 2 rows, cH 84, spacing 24 give an
			// offset of 216.
			if (i == getChildCount() - 1) {// measure结束后判断是否有必要拨正
				lowerY = lowerY + cH + getPaddingBottom();
				final int offset = (cH + verticalSpacing) * extraRowCount;
				if (offset != 0) {// 为上方区域预留与下方区域相同的行数，中间视图和下方元素整体下移
					lowerY = lowerY + offset;
					model.getContainerRect().top = model.getContainerRect().top + offset;
					model.getContainerRect().bottom = model.getContainerRect().bottom + offset;
					for (int j = 0; j < model.getSelectedItems().size(); j++) {
						FlowItem entity = model.getSelectedItems().get(j);
						entity.getRect().top = entity.getRect().top + offset;
						entity.getRect().bottom = entity.getRect().bottom + offset;
					}
				}
			}
		}

		// With an empty lower list the measured height is 0, whatever else is attached.
		if (model.getSelectedItems().size() > 0) {
			setMeasuredDimension(widthSize, lowerY);
		} else {
			setMeasuredDimension(widthSize, 0);
		}
	}


	/**
	 * 初始化本类用到的辅组成员
	 */
	public final void initFields() {
		linePaint = new Paint();
		linePaint.setColor(lineColor);
		nextPosition = new FlowPoint();
		itemViews = new ArrayList<>();
	}

	/**
	 * 读取xml配置
	 *
	 * @param context      上下文
	 * @param attrs        属性合集
	 * @param defStyleAttr 预留属性
	 */
	public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
		// Spacing and height defaults go through dp2px, and the text size default is 14sp
		// converted with the display metrics.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchFlowLayout, defStyleAttr, 0);
		horizontalSpacing = a.getDimensionPixelSize(9,
				ScreenUtils2.dp2px(8.0F));
		verticalSpacing = a.getDimensionPixelSize(11,
				ScreenUtils2.dp2px(8.0F));
		itemHeight = a.getDimension(10,
				ScreenUtils2.dp2px(28.0F));
		itemPaddingLeft = a.getDimensionPixelSize(1, 0);
		itemPaddingTop = a.getDimensionPixelSize(3, 0);
		itemPaddingRight = a.getDimensionPixelSize(2, 0);
		itemPaddingBottom = a.getDimensionPixelSize(0, 0);
		textSize = a.getDimensionPixelOffset(8, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
				context.getResources().getDisplayMetrics()));
		textColor = a.getColor(7, 0xff645e66);
		lineColor = a.getColor(4, 0xff03dac5);
		itemBackground = a.getResourceId(6, R.drawable.round_rect_gray);
		selectedBackground = a.getResourceId(5, R.drawable.round_rect_gray_dark);
		// Every value is read before recycle, since the TypedArray must not be used afterward.
		a.recycle();
	}


	/**
	 * 设置下方区域的元素集合，并添加中间视图
	 *
	 * @param unselectEntityList 下方区域的元素集合
	 * @param middleView         中间视图
	 */
	public void setItems(List<FlowItem> unselectEntityList, View middleView) {
		// A null middle view leaves the model and children as they were.
		if (middleView == null) {
			return;
		}
		FlowModel model = new FlowModel();
		model.setSelectedItems(unselectEntityList);
		this.model = model;
		// The middle view is added first and each lower item after it, so with no chips yet the
		// middle view is child 0, as onMeasure expects.
		this.addView(middleView);
		for (int i = 0; i < unselectEntityList.size(); i++) {
			TextView view = new TextView(getContext());
			view.setGravity(Gravity.CENTER);
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			view.setBackgroundResource(itemBackground);
			view.setTextColor(textColor);
			view.setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom);
			view.setText(unselectEntityList.get(i).getText());
			view.setTag(unselectEntityList.get(i));
			// The listener captures this call's local model, not the field.
			view.setOnClickListener(v -> onItemClick(model, v));
			LayoutParams params = new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					(int) itemHeight);
			this.addView(view, params);
		}
		requestLayout();
	}

	/**
	 * 触发动画，在需要实现元素从起点移动到终点的时候调用
	 * @param start     起点
	 * @param end       终点
	 * @param view      目标View对象
	 * @param direction 方向：directionAdd 或 directionRemove
	 */
	public final void animateMove(FlowPoint start, FlowPoint end, View view, int direction) {
		// Interpolated by PointEvaluator over 300 ms, easing in and out.
		ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointEvaluator(), start, end);
		valueAnimator.setDuration(300);
		valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (animation != null && animation.getAnimatedValue() != null) {
					FlowPoint currentP = (FlowPoint) animation.getAnimatedValue();
					// The snapshot is taken on the first frame from the moving view, so the view
					// must still be attached and tagged then. setBoundsAt keeps its size.
					if (dragDrawable == null) {
						dragDrawable = new DragDrawable(view);
					}
					dragDrawable.setBoundsAt(currentP);
					invalidate();
				}
			}
		});
		valueAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Clearing the snapshot stops dispatchDraw from painting it; the next animation
				// builds a new one.
				dragDrawable = null;
				if (direction == directionAdd) {
					// Chips come before the middle view, so the newest chip is at the last chip
					// index, where addChip inserted it hidden.
					View child = getChildAt(model.getUnselectedItems().size() - 1);
					if (child != null) {
						child.setVisibility(View.VISIBLE);
					}
					itemViews.add((TextView) view);
				} else if (direction == directionRemove) {
					FlowItem entity = (FlowItem) view.getTag();
					// FlowItem defines no equals, so this removes by identity the exact object
					// tagged on the chip.
					model.getUnselectedItems().remove(entity);
					SwitchFlowLayout.this.removeView(view);
					for (int i = 0; i < itemViews.size(); i++) {
						TextView it = itemViews.get(i);
						final FlowItem it_entity = (FlowItem) it.getTag();
						// Matching is by id, so every recorded lower view with that id gets its
						// enabled state, background and text color back. The views stay in
						// itemViews.
						if (it_entity.getItemId() == entity.getItemId()) {
							it.setEnabled(true);
							it.setBackgroundResource(itemBackground);
							it.setTextColor(textColor);
						}
					}
					invalidate();
				}
				// Re-enables clicks only after the end work is done, so no second animation can
				// start while this one's state is still changing.
				clickable = true;
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		valueAnimator.start();
	}
}
