/*
 * Shows one of two drawable ids, a light one and a night one, chosen by the app's night-mode flag
 * each time updateResource runs. The constructor reads both ids from XML attributes and applies
 * one right away. Later mode changes show only after updateResource is called again.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.dismode.NightModeUtils;

/**
 * 根据夜间模式设置切换资源图片控件
 */
@Deprecated
public class SupportImageView extends AppCompatImageView {
    public int lightResId;       //白天资源ID
    public int nightResId;    //夜间资源ID

    public SupportImageView(@NonNull Context context) {
        this(context, null);
    }

    public SupportImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupportImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = null;
        try {
            attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SupportImageView);
            // An attribute that is missing gives 0.
            lightResId = attributes.getResourceId(0,0);
            nightResId = attributes.getResourceId(1,0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            attributes.recycle();
        }
        updateResource();
    }

    /**
     * 刷新页面，更新夜间模式，状态改变
     */
    public void updateResource() {
        boolean nightMode = NightModeUtils.getInstance().isNightModeEnabled();
        setImageResource(nightMode ? nightResId : lightResId);
    }

    /**
     * Only the light id changes here, and the image is picked again, so in night mode the night
     * drawable stays shown.
     */
    public void setResourceLightByIdentifier(@DrawableRes int identifier) {
        this.lightResId = identifier;
        updateResource();
        invalidate();
    }

    /**
     * This bypasses the stored ids, so the next updateResource call replaces the image with the
     * light or night one.
     */
    public void setPrimaryResource(int res) {
        setImageResource(res);
    }
}
