/*
 * Draws a horizontal row of page dots, one child View per page. setup stores the count, drawables
 * and dp sizes, rebuilds the dots and highlights the first. updateSelection reads the list that
 * createIndicators fills, so it needs setup to have run first. It gives the dot at curPosition
 * modulo count the selected drawable and size and all others the unselected ones, converting dp to
 * pixels.
 */
package indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 指示器
 */
public class PageIndicator extends LinearLayout {

    public Context context;
    public int count;
    public @DrawableRes int selectedBg;
    public @DrawableRes int unselectedBg;
    /**
     * The four sizes and margin are in dp and are converted to pixels on each updateSelection.
     */
    public float selectedWidth;
    public float selectedHeight;
    public float unselectedWidth;
    public float unselectedHeight;
    public float margin;
    public List<View> indicators;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(HORIZONTAL); //设置显示方向为横向
    }

    /**
     * 创建点
     */
    public final void createIndicators() {
        // A fresh list together with removeAllViews means a repeated setup leaves no stale dots
        // behind.
        indicators = new ArrayList<>();
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(context);
            // addView gives each child LinearLayout layout params, which updateSelection later
            // casts and edits.
            addView(view);
            indicators.add(view);
        }
    }

    /**
     * 初始化
     */
    public void setup(int count,
                      @DrawableRes int selectedBg,
                      @DrawableRes int unselectedBg,
                      float selectedWidth,
                      float selectedHeight,
                      float unselectedWidth,
                      float unselectedHeight,
                      float margin) {

        this.count = count;
        this.selectedBg = selectedBg;
        this.unselectedBg = unselectedBg;
        this.selectedWidth = selectedWidth;
        this.selectedHeight = selectedHeight;
        this.unselectedWidth = unselectedWidth;
        this.unselectedHeight = unselectedHeight;
        this.margin = margin;
        createIndicators();
        updateSelection(0);
    }

    /**
     * 更新指示器状态
     */
    public void updateSelection(int curPosition) {
        for (int i = 0; i < count; i++) {
            View indicatorView = indicators.get(i);

            int width;
            int height;
            // With count 3 and curPosition 4, 4 % 3 is 1, so the second dot is selected; with
            // count 0 the loop body never runs, so the modulo is never evaluated.
            if (curPosition % count == i) {
                width = ScreenUtils2.dp2pxWithContext(context, selectedWidth);
                height = ScreenUtils2.dp2pxWithContext(context, selectedHeight);
                indicatorView.setBackgroundResource(selectedBg);
            } else {
                width = ScreenUtils2.dp2pxWithContext(context, unselectedWidth);
                height = ScreenUtils2.dp2pxWithContext(context, unselectedHeight);
                indicatorView.setBackgroundResource(unselectedBg);
            }

            LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
            // The margin goes on both sides, so neighbouring dots end up twice the margin apart.
            params.leftMargin = ScreenUtils2.dp2pxWithContext(context, margin);
            params.rightMargin = ScreenUtils2.dp2pxWithContext(context, margin);

            params.width = width;
            params.height = height;
            indicatorView.setLayoutParams(params);
        }
        // The sizes change through layout params, so a new layout pass is requested after all dots
        // are updated.
        requestLayout();
    }
}
