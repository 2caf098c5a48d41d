/*
 * Plays one of two Lottie animations, a light one and a night one, chosen by the app's night-mode
 * flag. The constructor reads both names from styled attributes, falling back to the Lottie
 * default style, and loads the one for the current mode. Call updateAnimation again after the mode
 * changes.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.dismode.NightModeUtils;

/**
 * 根据夜间模式设置切换动画lottie控件
 */
public class SupportLottieAnimationView extends LottieAnimationView {

    public String lightAnimation;       //浅色动画名称
    public String nightAnimation;       //深色动画名称

    public SupportLottieAnimationView(Context context) {
        this(context, null);
    }

    public SupportLottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.lottieAnimationViewStyle);
    }

    public SupportLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = null;
        try {
            attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SupportLottieAnimationView, defStyleAttr, 0);
            lightAnimation = attributes.getString(0);
            // A missing attribute gives null. An exception here is swallowed, so the names can
            // stay null and updateAnimation then leaves the view unchanged.
            nightAnimation = attributes.getString(1);
        } catch (Exception e) {
        } finally {
            attributes.recycle();
        }

        updateAnimation();
    }

    /**
     * 刷新页面，更新动画
     */
    public final void updateAnimation() {
        boolean nightMode = NightModeUtils.getInstance().isNightModeEnabled();
        String animation = nightMode ? nightAnimation : lightAnimation;
        // An empty or null name keeps whatever animation is already loaded, and no error is
        // raised.
        if (!TextUtils.isEmpty(animation)) {
            setAnimation(animation);
        }
    }


    /**
     * 设置lottie图片索引assets文件夹
     * @param lightPath     白天文件夹名称
     * @param nightPath     夜间文件夹名称
     */
    public void setImageAssetFolders(String lightPath,String nightPath){
        // The folder is picked once, when this is called, and is not stored, so updateAnimation
        // does not pick it again after a mode change.
        boolean nightMode = NightModeUtils.getInstance().isNightModeEnabled();
        String assetsFolder = nightMode ? nightPath : lightPath;
        setImageAssetsFolder(assetsFolder);
    }

    public void setAnimationResources(String lightAnim, String nightAnim) {
        this.lightAnimation = lightAnim;
        this.nightAnimation = nightAnim;
        updateAnimation();
    }
}
