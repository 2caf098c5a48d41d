/*
 * Arranges items in a ViewGroup as wrapped rows of text chips below a title view, with the chips
 * the user has picked shown in rows above the title. Children are always ordered as selected
 * copies first, then the title, then one chip per original item. That order is how onMeasure and
 * onLayout map child indices to the rects held in flowData. onMeasure writes every rect and
 * onLayout only copies them onto the children. Tapping a chip animates a highlight from it to the
 * next free slot and then shows a copy there. Tapping a copy animates it back and restores the
 * source chip. The shared canClick flag lets only one animation run at a time. setData must be
 * called first, because most methods read flowData.
 */
package com.zenritec.recite.widget.switchFlowLayout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.DensityUtils;
import ih.FlowPoint;

import java.util.ArrayList;
import java.util.List;

public class SwitchFlowLayout extends ViewGroup {
    /**
     * Shared by both kinds of click. It is cleared when a move starts and set again only in
     * onAnimationEnd, so taps during the 300 ms animation are ignored.
     */
    private boolean canClick=true;
    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * Kept as a float from the attribute. It is cast to int as the fixed height of every chip and
     * used unrounded as the row step in drawDividers.
     */
    private float rowHeight;
    private int textSize;
    private int textColor;
    private int lineColor;
    private int normalBackground,selectedBackground;
    private int itemPaddingLeft;
    private int itemPaddingTop;
    private int itemPaddingRight;
    private int itemPaddingBottom;
    private Paint paint;
    /**
     * Top-left target of the next select animation, written by computeTargetPosition and cloned
     * before use so later calls cannot move a running animation's end point.
     */
    private FlowPoint cursor;
    private FlowData flowData;
    /**
     * Source chips whose select animation has finished. Entries are only added, and deselection
     * finds them again by item id.
     */
    private List<TextView> selectedViews;
    private final int selectMode = 1;
    private final int deselectMode = 2;
    /**
     * Non-null only while a move animation is running; dispatchDraw paints it above the children.
     */
    private FlowHighlight highlight;
    public SwitchFlowLayout(Context context) {
        super(context);
        // readAttributes must run before initState, because initState gives the divider paint the
        // lineColor read here.
        readAttributes(context, null, 0);
        initState();
    }

    public SwitchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
        initState();
    }

    public SwitchFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        initState();
    }

    /**
     * Registers a copy of the tapped item as selected and adds its chip invisibly; the select
     * animation's end listener makes it visible. The origin rect is copied, not shared, because
     * onMeasure zeroes and rewrites the source item's rect on every pass, while the copy must keep
     * the spot to animate back to.
     */
    private void addItemView(FlowItem flowItem){
        //加入到元素数组中
        FlowItem flowItem1=flowItem.clone();
        Rect rect=new Rect(flowItem.getRect());
        flowItem1.setOriginId(flowItem1.getId());
        flowItem1.setOriginRect(rect);
        flowData.getSelectedItems().add(flowItem1);
        TextView target=new TextView(getContext());
        target.setGravity(Gravity.CENTER);
        target.setTextSize(textSize);
        target.setBackgroundResource(normalBackground);
        target.setTextColor(textColor);
        target.setPadding(itemPaddingLeft,itemPaddingTop,itemPaddingRight,itemPaddingBottom);
        target.setText(flowItem1.getText());
        target.setVisibility(INVISIBLE);
        target.setTag(flowItem1);
        // Deselect: the copy animates from where it sits back to the source chip's recorded
        // top-left. It is hidden at once so that only the moving highlight is visible.
        target.setOnClickListener(v->{
            if(!canClick){
                return;
            }
            canClick=false;
            FlowPoint from=new FlowPoint(v.getLeft(),v.getTop());
            Rect rect1=((FlowItem)v.getTag()).getOriginRect();
            FlowPoint to=new FlowPoint(rect1.left,rect1.top);
            animateMove(from,to,v,deselectMode);
            v.setVisibility(INVISIBLE);
        });
        LayoutParams layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,(int)rowHeight);
        // After the add, size()-1 is the index of the new item, so the view lands at the end of
        // the selected block and just before the title, keeping child order in step with the
        // selected list.
        addView(target,flowData.getSelectedItems().size()-1,layoutParams);
        requestLayout();
    }

    /**
     * Must run before addItemView, because it replays only the items already selected and then
     * places the new one after them. Each item adds its width plus a trailing horizontalSpacing,
     * and the row wraps when the total passes the measured width. Example: width 300, spacing 8,
     * two selected items 100 wide give 216; a new 100-wide item makes 324 > 300, so it moves to
     * the next row and offsetX becomes 108. The trailing spacing counts here, whereas onMeasure
     * adds spacing only between items.
     */
    private void computeTargetPosition(FlowItem flowItem,FlowData data){
        if(flowData.getSelectedItems().size()==0){
            cursor.setX(0);
            cursor.setY(getPaddingTop());
        }else{
            //计算已经选中元素的top
            int offsetX=0;
            int offsetY=getPaddingTop();
            for (int i = 0; i < data.getSelectedItems().size(); i++) {
                FlowItem curFlowItem=flowData.getSelectedItems().get(i);
                Rect rect=curFlowItem.getRect();
                int w=rect.right-rect.left;
                int h=rect.bottom-rect.top;
                offsetX+=w+horizontalSpacing;
                if(offsetX>getMeasuredWidth()){
                    offsetX=w+horizontalSpacing;
                    offsetY+=h+verticalSpacing;
                }
            }
            //计算新元素的位置
            Rect rect=flowItem.getRect();
            int w=rect.right-rect.left;
            int h=rect.bottom-rect.top;
            offsetX+=w+horizontalSpacing;
            if(offsetX>getMeasuredWidth()){
                offsetX=w+horizontalSpacing;
                offsetY+=h+verticalSpacing;
            }
            // Turns the running right edge back into the left edge: 108 - 8 - 100 = 0 in the
            // example above.
            cursor.setX(offsetX-horizontalSpacing-w);
            cursor.setY(offsetY);
        }
    }
    /**
     * Number of rows the unselected chips need, counted by onMeasure. The same number of rows is
     * reserved above the title for selected chips, and one divider is drawn under each of them.
     */
    private int extraRows=0;
    private void drawDividers(Canvas canvas) {
        for (int i = 1; i <= extraRows; i++) {
            // Each line sits a third of the vertical spacing below row i, using integer division.
            // Example: paddingTop 0, rowHeight 84, spacing 24 puts row 1 at y = 84 + 0 + 8 = 92
            // and row 2 at y = 168 + 24 + 8 = 200.
            float startX=0,startY=getPaddingTop()+i*rowHeight+(i-1)*verticalSpacing+verticalSpacing/3;
            float stopX=getMeasuredWidth(),stopY=getPaddingTop()+i*rowHeight+(i-1)*verticalSpacing+verticalSpacing/3;
            canvas.drawLine(startX,startY,stopX,stopY,paint);
        }

    }

    private void drawHighlight(@NonNull Canvas canvas) {
        if(highlight!=null){
            highlight.draw(canvas);
        }
    }

    private void initState() {
        paint=new Paint();
        paint.setColor(lineColor);
        cursor=new FlowPoint();
        selectedViews=new ArrayList<>();
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.SwitchFlowLayout,defStyleAttr,0);
        horizontalSpacing=typedArray.getDimensionPixelSize(9, DensityUtils.dp2px(8f));
        verticalSpacing=typedArray.getDimensionPixelSize(11, DensityUtils.dp2px(8f));
        rowHeight=typedArray.getDimension(10, DensityUtils.dp2px(28f));
        itemPaddingLeft=typedArray.getDimensionPixelSize(1,0);
        itemPaddingTop=typedArray.getDimensionPixelSize(3,0);
        itemPaddingRight=typedArray.getDimensionPixelSize(2,0);
        itemPaddingBottom=typedArray.getDimensionPixelSize(0,0);
        textSize=typedArray.getDimensionPixelOffset(8,14);
        textColor=typedArray.getColor(7,0xFF645E66);
        lineColor=typedArray.getColor(4,0xFF03DAC5);
        normalBackground=typedArray.getResourceId(6,R.drawable.round_rect_gray);
        selectedBackground=typedArray.getResourceId(5,R.drawable.round_rect_gray_dark);
        typedArray.recycle();
    }


    /**
     * Animates a FlowPoint from one top-left to another over 300 ms. Each frame moves the
     * highlight and invalidates, so the drawn image glides while the real views stay where they
     * are. The end listener then carries out the select or deselect change.
     */
    private void animateMove(FlowPoint from, FlowPoint to, View target, int type){
        ValueAnimator pointValueAnimator= ValueAnimator.ofObject(new PointEvaluator(),from,to);
        pointValueAnimator.setDuration(300);
        pointValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pointValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(animation!=null&&animation.getAnimatedValue()!=null) {
                    FlowPoint flowPoint = (FlowPoint) animation.getAnimatedValue();
                    // Created on the first frame and bound to the view being moved; it is reset to
                    // null at the end, so the next animation binds its own view.
                    if(highlight==null){
                        highlight=new FlowHighlight(target);
                    }
                    highlight.setPosition(flowPoint);
                    invalidate();
                }
            }
        });
        pointValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                highlight=null;
                if(type==selectMode){
                    // The newly added copy is the last selected child, which is the one
                    // addItemView inserted.
                    View v=getChildAt(flowData.getSelectedItems().size()-1);
                    if(v!=null){
                        v.setVisibility(View.VISIBLE);
                    }
                    // Records the source chip so a later deselect of the same item id can find and
                    // restore it.
                    selectedViews.add((TextView) target);
                }else if(type==deselectMode){
                    FlowItem flowItem=(FlowItem)target.getTag();
                    // Removing the item before the view keeps selected list size and child
                    // positions matched, which onMeasure and onLayout rely on.
                    flowData.getSelectedItems().remove(flowItem);
                    removeView(target);
                    // Every recorded chip with this id is restored: re-enabled, normal background
                    // and normal text colour again.
                    for (int i = 0; i < selectedViews.size(); i++) {
                        if (((FlowItem) selectedViews.get(i).getTag()).getId() == flowItem.getId()) {
                            selectedViews.get(i).setEnabled(true);
                            selectedViews.get(i).setBackgroundResource(normalBackground);
                            selectedViews.get(i).setTextColor(textColor);
                        }
                    }
                    invalidate();
                }
                // Reached after both modes, so another tap is allowed only once the move has
                // finished.
                canClick=true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        pointValueAnimator.start();
    }

    /**
     * 是在onDraw()之后，dispatchDraw可以理解为子View的绘制方法，而View的onDraw()是自己的绘制方法。
     * dispatchDraw() 绘制子View
     * onDraw() 绘制自身
     * 这样就保证了绘制顺序在自己及子View之后
     * @param canvas
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Dividers go under the chips and the highlight goes on top of them, so the moving chip is
        // never hidden by a child.
        drawDividers(canvas);
        super.dispatchDraw(canvas);
        drawHighlight(canvas);
    }

    public List<FlowItem> getSelectedItems(){
        // Returns flowData's own list, so changes to it change the layout's state; it throws
        // before setData has been called.
        return flowData.getSelectedItems();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the title is present, so there is nothing to place, matching the zero height from
        // onMeasure.
        if(getChildCount()==1){
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View v=getChildAt(i);
            // Index ranges follow the child order: selected copies, then the title at index
            // selectedCount, then the original chips.
            if(i<flowData.getSelectedItems().size()){
                Rect rect=flowData.getSelectedItems().get(i).getRect();
                int l=rect.left;
                int t=rect.top;
                int r=rect.right;
                int b=rect.bottom;
                v.layout(l,t,r,b);
            }else if(i==flowData.getSelectedItems().size()){
                Rect rect= flowData.getTitleRect();
                int l=rect.left;
                int t=rect.top;
                int r=rect.right;
                int b=rect.bottom;
                v.layout(l,t,r,b);
            }else{
                // The extra -1 skips the title, so the first chip after it maps to item 0.
                Rect rect=flowData.getItems().get(i-flowData.getSelectedItems().size()-1).getRect();
                int l=rect.left;
                int t=rect.top;
                int r=rect.right;
                int b=rect.bottom;
                v.layout(l,t,r,b);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before setData there is nothing to place, so the layout takes no height.
        if(flowData==null){
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),0);
            return;
        }
        // Rects are rebuilt from zero on each pass, because chips are added and removed between
        // passes.
        clearRects();
        extraRows=0;
        int width=MeasureSpec.getSize(widthMeasureSpec);
        int childCount=getChildCount();
        int offsetY=getPaddingTop();
        int offsetY2=getPaddingTop();
        int offsetX=0;
        //只有上面的titleView时，不必计算大小
        if(childCount==1){
            setMeasuredDimension(width,0);
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View v=getChildAt(i);
            measureChild(v,widthMeasureSpec,heightMeasureSpec);
            int w=v.getMeasuredWidth();
            int h=v.getMeasuredHeight();
            if(i<flowData.getSelectedItems().size()){
                //布置已选中的items
                Rect rect=flowData.getSelectedItems().get(i).getRect();
                // No spacing is added before the first item in a row. Example: width 300, spacing
                // 8, widths 100, 100, 100 give 100, 208, then 316 > 300, so the third item wraps
                // and offsetX restarts at 100.
                offsetX+=offsetX==0?w:w+horizontalSpacing;
                if(offsetX>width){
                    offsetX=w;
                    offsetY+=h+verticalSpacing;
                }
                rect.left=offsetX-w;
                rect.top=offsetY;
                rect.right=offsetX;
                rect.bottom=offsetY+h;
            }else if(i==flowData.getSelectedItems().size()){
                //布置标题View
                Rect rect=flowData.getTitleRect();
                rect.left=0;
                rect.top=offsetY2;
                rect.right=w;
                rect.bottom=offsetY2+h;
                offsetY2+=h;
                // Resets the row so the first unselected chip starts at the left edge, directly
                // under the title with no spacing.
                offsetX=0;
            }else{
                //布置未选中的items
                if(extraRows==0){
                    // The first unselected chip opens row one, and each wrap below adds another
                    // row.
                    extraRows++;
                }
                Rect rect=flowData.getItems().get(i-flowData.getSelectedItems().size()-1).getRect();
                offsetX+=offsetX==0?w:w+horizontalSpacing;
                if(offsetX>width){
                    extraRows++;
                    offsetX=w;
                    offsetY2+=h+verticalSpacing;
                }
                rect.left=offsetX-w;
                rect.top=offsetY2;
                rect.right=offsetX;
                rect.bottom=offsetY2+h;
            }
            //最后一个子View：加上底部间距，并按已选行数把标题和未选中的items整体下移
            if(i==getChildCount()-1){
                offsetY2+=h+getPaddingBottom();
                // Example: 2 unselected rows, chip height 84, spacing 24 gives 2 × (84 + 24) = 216
                // px. The title and all unselected chips shift down by that much, leaving room
                // above the title for as many selected rows as the unselected chips need.
                int desiredHeightPlus=Math.max(0,extraRows)*(getChildAt(getChildCount()-1).getMeasuredHeight()+verticalSpacing);
                if(desiredHeightPlus!=0){
                    offsetY2+=desiredHeightPlus;
                    flowData.getTitleRect().top+=desiredHeightPlus;
                    flowData.getTitleRect().bottom+=desiredHeightPlus;
                    for (int j = 0; j <flowData.getItems().size() ; j++) {
                        FlowItem flowItem=flowData.getItems().get(j);
                        flowItem.getRect().top+=desiredHeightPlus;
                        flowItem.getRect().bottom+=desiredHeightPlus;
                    }
                }
            }
        }
        // The measured height is the bottom of the shifted lower area, plus bottom padding.
        if(this.flowData.getItems().size()>0) {
            setMeasuredDimension(width, offsetY2);
        }else{
            setMeasuredDimension(width,0);
        }
    }

    /**
     * Zeroes every rect in place; the rect objects themselves are kept because onMeasure writes
     * into them.
     */
    private void clearRects() {
        for (int i = 0; i < flowData.getSelectedItems().size(); i++) {
            flowData.getSelectedItems().get(i).getRect().left=0;
            flowData.getSelectedItems().get(i).getRect().top=0;
            flowData.getSelectedItems().get(i).getRect().right=0;
            flowData.getSelectedItems().get(i).getRect().bottom=0;
        }
        flowData.getTitleRect().left=0;
        flowData.getTitleRect().top=0;
        flowData.getTitleRect().right=0;
        flowData.getTitleRect().bottom=0;
        for (int i = 0; i < flowData.getItems().size(); i++) {
            flowData.getItems().get(i).getRect().left=0;
            flowData.getItems().get(i).getRect().top=0;
            flowData.getItems().get(i).getRect().right=0;
            flowData.getItems().get(i).getRect().bottom=0;
        }
    }
    /**
     * A null title view leaves the layout unchanged. Otherwise each item gets a chip that keeps
     * the item as its tag, so click handlers and onLayout can reach its rect.
     */
    public void setData(List<FlowItem> flowItems,View titleView){
        if(titleView==null){
            return;
        }
        FlowData data=new FlowData();
        data.setItems(flowItems);
        flowData=data;

        //将标题View加入，此时标题View相当于空View，只是用于占位
        addView(titleView);

        //布置未选中的元素
        for (int i = 0; i < flowItems.size(); i++) {
            TextView target=new TextView(getContext());
            target.setGravity(Gravity.CENTER);
            target.setTextSize(textSize);
            target.setBackgroundResource(normalBackground);
            target.setTextColor(textColor);
            target.setPadding(itemPaddingLeft,itemPaddingTop,itemPaddingRight,itemPaddingBottom);
            target.setText(flowItems.get(i).getText());
            target.setTag(flowItems.get(i));
            target.setOnClickListener(v->{
                if(!canClick){
                    return;
                }
                canClick=false;
                FlowItem item=(FlowItem) v.getTag();
                // The position is computed before the copy is added, because computeTargetPosition
                // counts only the items already selected.
                computeTargetPosition(item,data);
                addItemView(item);
                FlowPoint to=cursor.clone();
                FlowPoint from=new FlowPoint(v.getLeft(),v.getTop());
                animateMove(from,to,v,selectMode);
                v.setEnabled(false);
                target.setBackgroundResource(selectedBackground);
                // The source chip stays in place and keeps its slot, but it is disabled and its
                // text is made fully transparent. Deselecting the item restores it.
                target.setTextColor(Color.parseColor("#00ffffff"));
            });
            // Every chip has the same fixed height from rowHeight and wraps its width to fit its
            // text.
            LayoutParams layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,(int)rowHeight);
            addView(target,layoutParams);
        }
        //向子控件添加完数据后，刷新布局
        requestLayout();
    }
}
