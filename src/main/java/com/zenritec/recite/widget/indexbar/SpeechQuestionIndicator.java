/*
 * Horizontal row of plain child views used as a position indicator. configure stores the
 * backgrounds and dp sizes, rebuilds one child per item and selects item 0. updateSelection then
 * resizes and re-backgrounds every child, so configure must be called first or itemViews is still
 * null.
 */
package com.zenritec.recite.widget.indexbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeechQuestionIndicator extends LinearLayout {

    /**
     * Number of child views, which is also the modulus for positions passed to updateSelection.
     */
    private int itemCount;

    // 选中状态的背景
    private int selectedRes;

    // 非选中状态的背景
    private int unselectedRes;

    // 选中状态的宽度(dp)
    private float selectedWidth;

    // 选中状态的高度(dp)
    private float selectedHeight;

    // 非选中状态的宽度(dp)
    private float unselectedWidth;

    // 非选中状态的高度(dp)
    private float unselectedHeight;

    // 间距(dp)
    private float itemMargin;

    /**
     * Holds exactly itemCount views after createItems. Its indices match the child order.
     */
    private List<View> itemViews;

    private Context context;

    public SpeechQuestionIndicator(Context context) {
        this(context, null);
    }

    public SpeechQuestionIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechQuestionIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 创建子选项
     */
    private void createItems(){
        itemViews = new ArrayList<>();
        // Clearing old children lets configure be called again with a different count without
        // duplicates.
        removeAllViews();
        for(int i = 0; i < this.itemCount; i++){
            View itemView = new View(context);
            // addView gives each child LinearLayout layout params, which updateSelection casts and
            // edits.
            addView(itemView);
            itemViews.add(itemView);
        }
    }

    /**
     * 配置参数
     */
    public void configure(int itemCount, int selectedRes, int unselectedRes, float selectedWidth, float selectedHeight, float unselectedWidth, float unselectedHeight, float itemMargin){
        this.itemCount = itemCount;
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        this.selectedWidth = selectedWidth;
        this.selectedHeight = selectedHeight;
        this.unselectedWidth = unselectedWidth;
        this.unselectedHeight = unselectedHeight;
        this.itemMargin = itemMargin;

        createItems();
        // Starts with the first item selected so the row is sized before any page change.
        updateSelection(0);
    }

    /**
     * 根据position, 调整选中状态
     */
    public void updateSelection(int position){
        for(int i = 0; i < this.itemCount; i++){
            View itemView = itemViews.get(i);
            int width = 0;
            int height = 0;
            // Positions wrap around. With itemCount 4, position 6 gives 6 % 4 = 2, so the third
            // item is selected. A negative position such as -1 gives -1, which matches no item, so
            // all items draw unselected.
            if(position % itemCount == i){
                width = DensityUtils.dp2px(context, selectedWidth);
                height = DensityUtils.dp2px(context, selectedHeight);
                itemView.setBackgroundResource(selectedRes);
            } else{
                width = DensityUtils.dp2px(context, unselectedWidth);
                height = DensityUtils.dp2px(context, unselectedHeight);
                itemView.setBackgroundResource(unselectedRes);
            }
            LinearLayout.LayoutParams layoutParams = (LayoutParams) itemView.getLayoutParams();
            // Margin goes on both sides, so two neighbours are 2 × itemMargin apart.
            layoutParams.leftMargin = DensityUtils.dp2px(context, itemMargin);
            layoutParams.rightMargin = DensityUtils.dp2px(context, itemMargin);
            layoutParams.width = width;
            layoutParams.height = height;
            itemView.setLayoutParams(layoutParams);
        }

        // Asks for a new layout pass so the changed child sizes take effect.
        requestLayout();
    }
}
