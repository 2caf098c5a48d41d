/*
 * A title bar that inflates layout_custom_title_bar into itself and shows the title from its XML
 * attribute. It also offers an optional image and a close button that calls back navigation on its
 * hosting activity.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;

public class CustomTitleBar extends RelativeLayout {

    @BindView(R.id.tv_custom_title)
    public TextView mTvTitle;

    @BindView(R.id.img_title)
    public ImageView titleImg;

    public String title = "";

    public CustomTitleBar(Context context) {
        this(context, null, 0);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 is the first attribute of the CustomTitleBar styleable, and getString gives null
        // when it is unset. The array is recycled before initView since only the string is kept.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);

        title = a.getString(0);
        a.recycle();

        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).
                inflate(R.layout.layout_custom_title_bar, this);
        ButterKnife.bind(this);
        mTvTitle.setText(title);
    }

    /**
     * Wired to img_custom_close by CustomTitleBar_ViewBinding; nothing happens unless the view's
     * context is a BaseActivity.
     */
    @OnClick({R.id.img_custom_close})
    public void onClick() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).onBackPressed();
        }
    }

    /**
     * 0 means no image and hides the view; any other resource id is shown.
     */
    public void setTitleImg(int imgId) {
        if (imgId != 0) {
            titleImg.setImageResource(imgId);
            titleImg.setVisibility(View.VISIBLE);
        } else {
            titleImg.setVisibility(View.GONE);
        }
    }

    public void setOnTitleImgCLickListener(OnClickListener onClickListener) {
        titleImg.setOnClickListener(onClickListener);
    }

}
