/*
 * A custom RelativeLayout that inflates its title bar layout into itself and binds five child
 * views: two left icons, a left text, a center text and a right text. Callers pick one of four
 * fixed visibility styles, then fill in icons and texts and attach click listeners to the first
 * left icon and the right text.
 */
package com.zenritec.recite.ui.newcomer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ViewUtils;

/**
 * 选择书本的标题栏
 */
public class BookSelectionTitleBar extends RelativeLayout  {
    /**
     * Filled by ButterKnife.bind in the three-argument constructor, so it is null until that
     * constructor has run.
     */
    @BindView(R.id.img_left_first)
    public ImageView imgLeftFirst;
    @BindView(R.id.img_left_second)
    public ImageView imgLeftSecond;
    @BindView(R.id.tv_left)
    public TextView tvLeft;

    @BindView(R.id.tv_right)
    public TextView tvRight;

    @BindView(R.id.tv_center)
    public TextView tvCenter;

    public BookSelectionTitleBar(Context context) {
        // The shorter constructors chain down to the three-argument one, so every creation path
        // inflates and binds.
        this(context, null);
    }

    public BookSelectionTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookSelectionTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the layout's views become children of this bar, which is why
        // bind(this) can find them next. Binding before inflating would find no views.
        LayoutInflater.from(context).inflate(R.layout.layout_book_selection_title_bar,this,true);
        ButterKnife.bind(this);
    }


    // 样式一
    public void applyLayoutOne() {
        // Each style method sets all five views, visible or gone, so the result never depends on
        // which style was applied before. Style one shows both left icons and the left text.
        ViewUtils.setVisible(imgLeftFirst,imgLeftSecond,tvLeft);
        ViewUtils.setGone(tvCenter,tvRight);
    }


    // 样式二
    public void applyLayoutTwo() {
        // Style two is style one plus the right text.
        ViewUtils.setVisible(imgLeftFirst,imgLeftSecond,tvLeft,tvRight);
        ViewUtils.setGone(tvCenter);
    }


    // 样式三
    public void applyLayoutThree() {
        // Style three keeps the first left icon with center and right texts.
        ViewUtils.setVisible(imgLeftFirst,tvCenter,tvRight);
        ViewUtils.setGone(imgLeftSecond,tvLeft);
    }

    // 样式四
    public void applyLayoutFour() {
        // Style four leaves only the first left icon and the center text.
        ViewUtils.setVisible(imgLeftFirst,tvCenter);
        ViewUtils.setGone(imgLeftSecond,tvLeft,tvRight);
    }


    // 左边二级导航图标
    public void setImgLeftSecondRes(int imgLeftSecondRes) {
        // Takes a drawable resource id. Setters never change visibility, so content set on a view
        // hidden by the current style stays hidden.
        imgLeftSecond.setImageResource(imgLeftSecondRes);
    }

    // 左边一级导航图标
    public void setImgLeftFirstRes(int imgLeftFirstRes) {
        imgLeftFirst.setImageResource(imgLeftFirstRes);
    }

    // 左边导航栏文本
    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    // 右边导航栏文本
    public void setRightText(String text) {
        tvRight.setText(text);
    }

    //中间文本设置
    public void setTvCenter(String content){
        tvCenter.setText(content);
    }

    public void setImgLeftFirstClick(View.OnClickListener listener){
        // Replaces any listener set earlier on this view.
        imgLeftFirst.setOnClickListener(listener);
    }

    public void setTvRightClick(View.OnClickListener listener){
        tvRight.setOnClickListener(listener);
    }

}
