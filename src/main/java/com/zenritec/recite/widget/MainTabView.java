/*
 * A bottom tab item that inflates an icon, a title and a tip badge into itself, then switches
 * between two looks. The selected look plays a Lottie animation from inPath and inImagesPath and
 * uses one title color. The normal look shows the static drawable resOutImg and uses a grey title
 * color. The constructor reads the paths, the drawable and the title from XML attributes before
 * inflating, so initView can apply the title. setTabSelected drives updateState, which always
 * stops a running animation first; the setters only change which assets the next state switch
 * uses.
 */
package com.zenritec.recite.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

/**
 * 功能：底部tabItem View
 */
public class MainTabView extends RelativeLayout {
    /**
     * These are the values updateState acts on; any other value only stops a running animation.
     */
    public static final int STATE_SELECTED = 1;
    public static final int STATE_NORMAL = 2;

    @BindView(R.id.iv_hometab_icon)
    public LottieAnimationView mIvHometabIconIn;
    @BindView(R.id.tv_hometab_text)
    public TextView mTvHometabText;
    @BindView(R.id.tab_new)
    public ImageView mTabNew;
    public String tabTitle;
    public String inPath;
    public String inImagesPath;
    public Drawable resOutImg;
    public String outPath;
    public String outImagesPath;
    public MainTabView(Context context) {
        this(context,null);
    }
    public MainTabView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 按styleable下标读取自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MainTabView);
        // Each index is a position in R.styleable.MainTabView, so these reads depend on that
        // array's order; an attribute absent from the XML yields null.
        tabTitle = typedArray.getString(5);
        inPath = typedArray.getString(0);
        inImagesPath = typedArray.getString(1);
        resOutImg = typedArray.getDrawable(4);
        outPath = typedArray.getString(2);
        outImagesPath = typedArray.getString(3);
        // recycle releases the TypedArray, so it must not be read after this line.
        typedArray.recycle();
        // initView must follow the attribute reads because setTitle uses tabTitle, and
        // setTabSelected(false) must follow initView because it needs the bound views.
        initView();
        setTabSelected(false);
    }


    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_main_tab_item, this);
        // The @BindView fields stay null until this call fills them from the inflated children.
        ButterKnife.bind(this);
        setTitle(tabTitle);
    }

    public final void playAnimation(String path , String inImagesPath){

        mIvHometabIconIn.setRepeatMode(ValueAnimator.RESTART);//设置重复模式
        mIvHometabIconIn.setAnimation(path);//设置动画
		mIvHometabIconIn.setImageAssetsFolder(inImagesPath);//设置assets下的路径
        mIvHometabIconIn.setSpeed(1.0F);//设置动画播放速度
        mIvHometabIconIn.playAnimation();//播放动画
    }

    public void updateState(int state) {
        // A running animation is stopped before either branch, so switching state never leaves the
        // previous animation playing in the icon view.
        if (mIvHometabIconIn.isAnimating()) {
            mIvHometabIconIn.pauseAnimation();
            mIvHometabIconIn.cancelAnimation();
            mIvHometabIconIn.clearAnimation();
        }
        switch (state) {
            case STATE_NORMAL:
                // A null resOutImg, as when the attribute is missing, clears the icon.
                showOutImage(resOutImg);
                break;
            case STATE_SELECTED:
                playAnimation(inPath,inImagesPath);
                break;
            default:
                break;
        }
    }

    public void setTabSelected(boolean select) {
        if (select) {
            updateState(STATE_SELECTED);
            mTvHometabText.setTextColor(getResources().getColor(R.color.color_text_title_main));
        } else {
            updateState(STATE_NORMAL);
            mTvHometabText.setTextColor(getResources().getColor(R.color.color_text_grey_lv2));
        }
    }

    public boolean isTipVisible() {
        return mTabNew.getVisibility() == View.VISIBLE;
    }


    /**
     * Only VISIBLE also sets the badge image; GONE or INVISIBLE hide the badge and keep whatever
     * image it had.
     */
    public void setTipVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            mTabNew.setImageResource(R.drawable.tab_course_new);
        }
        mTabNew.setVisibility(visibility);
    }

    /**
     * 显示静态图片
     * @param res_outImg 静态图片
     */
    public final void showOutImage(Drawable res_outImg) {
        mIvHometabIconIn.setImageDrawable(res_outImg);
    }

    public void setTitle(String tabTitle) {
        // A null or empty title is ignored, so the previous text stays.
        if (!TextUtils.isEmpty(tabTitle)) {
            mTvHometabText.setText(tabTitle);
        }
    }

    /**
     * Like the other setters, this only stores the value, which takes effect on the next
     * updateState call.
     */
    public void setRes_outImg(Drawable res_outImg) {
        this.resOutImg = res_outImg;
    }

    public void setInImagesPath(String inImagesPath) {
        this.inImagesPath = inImagesPath;
    }


    public void setInPath(String inPath) {
        this.inPath = inPath;
    }
}
