/*
 * Draws the connector lines, dots and expand/collapse icon for one row of a derivative word tree.
 * Each row is split into columns of width columnWidth, and the vertical line for column n sits at
 * n * columnWidth - rightInset. updateNode stores the row's position in the tree and then
 * invalidates. onDraw then takes one of two paths. drawRootNode draws the first column, while
 * drawChildNode draws the node's own column, the horizontal branch, and the ancestor lines to its
 * left.
 */
package com.zenritec.recite.ui.learn.widge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.List;

public class DerivativeView extends View {
    //点的半径
    public final int dotRadius = ScreenUtils2.dp2px(3);

    public static final int textSize = ScreenUtils2.dp2px(10);

    //所有view的列宽
    public final int columnWidth;


    public Bitmap openIcon;//展开图标
    public Bitmap closeIcon;//收起图标

    public float iconTopMargin = ScreenUtils2.dp2px(3);
    public float iconPadding;


    public static final int rightInset = ScreenUtils2.dp2px(15);
    public static final int strokeWidth = ScreenUtils2.dp2px(1);

    //线条画笔
    public Paint linePaint;


    public TextPaint textPaint;


    public int level;

    public String word;

    public List<Boolean> ancestorLast;

    public boolean hasChildren;
    public int childCount;

    public float halfIconWidth;

    public boolean expanded;
    public boolean triangleExpanded;
    public boolean onLevelFirst;
    public boolean onLevelLast;
    public boolean isChild;
    public boolean forceRootLine;

    public float switchBtnWidth;
    public int iconCenterY;

    public void reset() {
    }

    /**
     * Gives the amount to add to a center y to get a baseline that centers the text vertically.
     * For example, with ascent -8 and descent 2, the text is 10 tall, so the offset is -2 + 5 = 3.
     */
    public static float getTextCenterOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float offset = (-fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2f);
        return offset;
    }


    public Drawable numberBg;

    {
        // The instance initializer runs before any constructor body, so both paints exist by the
        // time the constructors set their colors and widths.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    }


    public DerivativeView(Context context) {
        super(context);
        // All three constructors run the same setup: light colors, light icons and the light
        // number background. updateNode may later swap these for dark ones.
        columnWidth = (int) ResourceUtils.getDimension2(R.dimen.associated_view_width);
        int lineColor = ContextCompat.getColor(getContext(), R.color.color_text_grey_lv1_alpha20);
        int color_Text_Grey = ContextCompat.getColor(getContext(), R.color.color_text_grey_lv1);
        linePaint.setColor(lineColor);
        textPaint.setColor(color_Text_Grey);
        textPaint.setTextSize(textSize);
        linePaint.setStrokeWidth(strokeWidth);


        openIcon = BitmapFactory.decodeResource(getResources(), R.drawable.control_icon_open);
        closeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.control_icon_close);


        numberBg = ResourceUtils.getDrawable(R.drawable.derivative_number_bg);

    }

    public DerivativeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        columnWidth = (int) ResourceUtils.getDimension2(R.dimen.associated_view_width);
        int lineColor = ContextCompat.getColor(getContext(), R.color.color_text_grey_lv1_alpha20);
        int color_Text_Grey = ContextCompat.getColor(getContext(), R.color.color_text_grey_lv1);
        linePaint.setColor(lineColor);
        textPaint.setColor(color_Text_Grey);
        textPaint.setTextSize(textSize);
        linePaint.setStrokeWidth(strokeWidth);


        openIcon = BitmapFactory.decodeResource(getResources(), R.drawable.control_icon_open);
        closeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.control_icon_close);


        numberBg = ResourceUtils.getDrawable(R.drawable.derivative_number_bg);
    }

    public DerivativeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        columnWidth = (int) ResourceUtils.getDimension2(R.dimen.associated_view_width);
        int lineColor = ContextCompat.getColor(getContext(), R.color.color_text_grey_lv1_alpha20);
        int color_Text_Grey = ContextCompat.getColor(getContext(), R.color.color_text_grey_lv1);
        linePaint.setColor(lineColor);
        textPaint.setColor(color_Text_Grey);
        textPaint.setTextSize(textSize);
        linePaint.setStrokeWidth(strokeWidth);


        openIcon = BitmapFactory.decodeResource(getResources(), R.drawable.control_icon_open);
        closeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.control_icon_close);


        numberBg = ResourceUtils.getDrawable(R.drawable.derivative_number_bg);
    }

    /**
     * @param iconCenterY                   整个View的icon图标中心点Y坐标
     * @param isExpanded                    root节点是否展开
     * @param isTriangleExpanded            root按钮图标
     * @param childCount                    child节点数量
     * @param isChild                       自己是child节点还是root 节点，互斥
     * @param onLevelFirst                  自己是同层级的第一个
     * @param onLevelLast                   自己是同层级的最后一个
     * @param ppLast                        祖先节点的标记，控制前面的竖线
     * @param level                         自己的层级，决定横线开始和竖线位置
     * @param word                          词
     * @param forceDark                     使用深色配色
     * @param forceRootLine                 强制画根节点的竖线
     */
    public void updateNode(int iconCenterY,
                           boolean isExpanded,
                           boolean isTriangleExpanded,
                           int childCount,
                           boolean isChild,
                           boolean onLevelFirst,
                           boolean onLevelLast,
                           List<Boolean> ppLast,
                           int level,
                           String word,
                           boolean forceDark,
                           boolean forceRootLine) {
        // hasChildren is derived from childCount, so a count of 0 means no downward line from the
        // icon even when the row is expanded.
        this.isChild = isChild;
        this.iconCenterY = iconCenterY;
        this.triangleExpanded = isTriangleExpanded;
        this.expanded = isExpanded;
        this.hasChildren = childCount != 0;
        this.childCount = childCount;
        this.onLevelFirst = onLevelFirst;
        this.onLevelLast = onLevelLast;
        this.ancestorLast = ppLast;
        this.level = level;
        this.word = word;
        this.forceRootLine = forceRootLine;
        // The dark branch only ever switches to dark colors. A false flag leaves whatever colors
        // and bitmaps were set before.
        if (forceDark) {
            linePaint.setColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_8));
            textPaint.setColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80));

            openIcon = BitmapFactory.decodeResource(getResources(), R.drawable.control_icon_open_dark);
            closeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.control_icon_close_dark);


            numberBg = ResourceUtils.getDrawable(R.drawable.derivative_number_bg_dark);
        }

        // switchBtnWidth is read from openIcon, whichever variant was loaded, and half of it is
        // used to center the icon on the column line.
        switchBtnWidth = openIcon.getWidth();
        halfIconWidth = switchBtnWidth / 2;
        // These values replace the field defaults. The icon's top lands at iconCenterY - 7dp +
        // 3dp, which is 4dp above the center line.
        iconTopMargin = ScreenUtils2.dp2px(7);
        iconPadding = ScreenUtils2.dp2px(3);

        invalidate();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // isChild decides the path. Root rows draw only column 1, while child rows also draw their
        // own column and the ancestor columns.
        if (isChild) {
            drawChildNode(canvas);
        } else {
            drawRootNode(onLevelFirst, canvas);
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtil.debug("DerivativeView : " + word + " childCount " + childCount + "switchBtnWidth " + switchBtnWidth);

    }

    public final void drawChildNode(@NonNull Canvas canvas) {

        // For example, with columnWidth 40 px and rightInset 15 px, level 2 gives startLineX 65
        // and endLineX 105. The node hangs off its parent's line at 65, and its own marker sits at
        // 105.
        float startLineX = level * columnWidth - rightInset;

        float endLineX = (level + 1) * columnWidth - rightInset;


        // The upper half of the parent line is skipped only for level 1 under forceRootLine,
        // because the full-height column-1 line drawn at the end already covers it.
        if (!forceRootLine || level != 1) {
            canvas.drawLine(startLineX, 0, startLineX, iconCenterY, linePaint);
        }


        // The branch stops where the marker begins: at the left edge of the icon for level 1, or
        // at the left edge of the dot otherwise. strokeWidth / 2 is integer division.
        float triangleStartX = level == 1 ? endLineX - halfIconWidth : endLineX - dotRadius + strokeWidth / 2;
        //画中心的线
        canvas.drawLine(startLineX, iconCenterY, triangleStartX, iconCenterY, linePaint);


        //展开箭头往下延伸
        if (hasChildren && expanded) {
            //画下delta
            canvas.drawLine(endLineX, iconCenterY, endLineX, getMeasuredHeight(), linePaint);
        }


        // 同级的最后一个元素，或强制根线的一级节点，不画向下的竖线
        if (!(onLevelFirst && onLevelLast || onLevelLast || (forceRootLine && level == 1))) {
            canvas.drawLine(startLineX, iconCenterY, startLineX, getMeasuredHeight(), linePaint);
        }

        LogUtil.debug("DerivativeView drawRoot : " + word + " childCount " + childCount + "switchBtnWidth " + switchBtnWidth);


        // Only level 1 gets an icon, and triangleExpanded picks the open or closed bitmap. Deeper
        // levels get a dot centered on endLineX.
        if (level == 1) {
            //画图标
            if (triangleExpanded) {
                canvas.drawBitmap(openIcon, endLineX - halfIconWidth, iconCenterY - iconTopMargin + iconPadding, textPaint);
            } else {
                canvas.drawBitmap(closeIcon, endLineX - halfIconWidth, iconCenterY - iconTopMargin + iconPadding, textPaint);
            }

        } else {

            //画点
            canvas.drawCircle(endLineX + strokeWidth / 2, iconCenterY, dotRadius, linePaint);
        }


        LogUtil.debug("DerivativeView word:" + word);

        // forceRootLine draws column 1 at full height, so the ancestor flags are not looked at.
        if (forceRootLine) {
            //画其他前面的线
            float lineStartX = columnWidth - rightInset;

            canvas.drawLine(lineStartX, 0, lineStartX, getHeight(), linePaint);


        } else {
            //考虑前面的竖线的画
            if (!CollectionUtils.isEmpty(ancestorLast) && ancestorLast.size() == 2 && !ancestorLast.get(0) && ancestorLast.get(1)) {
                float lineStartX = columnWidth - rightInset;
                canvas.drawLine(lineStartX, iconCenterY, lineStartX, getHeight(), linePaint);
            } else if (!CollectionUtils.isEmpty(ancestorLast) && ancestorLast.size() >= 3) {
                //画其他前面的线
                for (int i = 0; i < ancestorLast.size() - 2; i++) {
                    float lineStartX = columnWidth * (i + 1) - rightInset;
                    //根据相邻祖先节点的标记决定是否画这一列的竖线
                    if ((!ancestorLast.get(i) && !ancestorLast.get(i + 1)) || (ancestorLast.get(i) && !ancestorLast.get(i + 1))) {
                        canvas.drawLine(lineStartX, 0, lineStartX, getHeight(), linePaint);
                    }
                }
            }
        }
    }


    public final void drawRootNode(boolean onLevelFirst, @NonNull Canvas canvas) {


        // A root row always draws in column 1, whatever its level.
        float startLineX = columnWidth - rightInset;

        //画上面的竖线
        if (!onLevelFirst) {
            canvas.drawLine(startLineX, 0, startLineX, iconCenterY, linePaint);
        }


        LogUtil.debug("DerivativeView drawRoot : " + word + " childCount " + childCount + "switchBtnWidth " + switchBtnWidth);

        //展开、不是同层最后一个或强制根线时，画下面的竖线
        if (expanded || !onLevelLast || forceRootLine) {
            // The lower half stays when the row is expanded, when more siblings follow, or when
            // forced, so the line keeps running into the rows below.
            canvas.drawLine(startLineX, iconCenterY, startLineX, getMeasuredHeight(), linePaint);
        }


        // Level 0 gets the open or closed icon centered on the column line; any other level gets a
        // dot.
        if (level == 0) {
            //画图标
            if (triangleExpanded) {
                canvas.drawBitmap(openIcon, startLineX - halfIconWidth, iconCenterY - iconTopMargin + iconPadding, textPaint);


            } else {
                canvas.drawBitmap(closeIcon, startLineX - halfIconWidth, iconCenterY - iconTopMargin + iconPadding, textPaint);
            }
        } else {
            //画点
            canvas.drawCircle(startLineX + strokeWidth / 2, iconCenterY, dotRadius, linePaint);
        }
    }
}
