/*
 * Reminder banner that urges the user to study. onFinishInflate finds the close icon and the
 * content text, and showTip depends on both. showTip logs a show event, colours part of the
 * message, makes the banner visible and saves the current formatted date as the last time the tip
 * was shown. Tapping either the text or the close icon logs a click and hides the banner.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;

import app.analytics.TrackingHelper;
import prefs.AppPrefs;
import com.zenritec.recite.utils.TimeUtils;

/**
 * 督促学习的提示View
 */

public class UrgeLearnTipView extends LinearLayout {

    public ImageView closeImage;

    /***
     * 内容
     */
    public TextView contentText;

    public UrgeLearnTipView(Context context) {
        super(context);
    }

    public UrgeLearnTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UrgeLearnTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * 显示提示
     */
    public void showTip(String contentTip){
        TrackingHelper.trackEvent("daily_guide_show");
        SpannableString spannableString = new SpannableString(contentTip);
        // Characters at indices 16 to 18 are coloured. contentTip must therefore be at least 19
        // characters long, or setSpan throws an IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9A40")), 16,19,Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        setVisibility(VISIBLE);
        contentText.setText(spannableString);

        // Both the text and the close icon hide the banner with the same tracking call. New
        // listeners replace the old ones on every showTip call.
        contentText.setOnClickListener(v -> {
            TrackingHelper.trackEvent("daily_guide_click", "position", "close");
            setVisibility(GONE);
        });


        closeImage.setOnClickListener(v -> {
            TrackingHelper.trackEvent("daily_guide_click", "position", "close");
            setVisibility(GONE);
        });


        // The date is written on every call, even when the banner was already visible.
        AppPrefs.getInstance().setUrgeTipShowDate(TimeUtils.formatDate(TimeUtils.getNowMillis()));
    }



    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both fields stay null until this runs. showTip therefore only works on a view inflated
        // from a layout that contains these two child ids.
        closeImage = (ImageView) findViewById(R.id.img_urge_close);
        contentText= (TextView) findViewById(R.id.tv_urge_content);
    }
}
