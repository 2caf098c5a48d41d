/*
 * Content view for a snackbar that tells the user a word has been collected. After inflation it
 * looks up its text, cover image and modify row. bind then fills them from a CollectBook and makes
 * the modify row dismiss the snackbar and reopen collecting for the word.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.StatusCoverView;

import app.analytics.TrackingHelper;
import app.collect.CollectBook;
import question.Word;
import collect2.CollectManager;
import text.TextBuilder2;

/**
 * <p>
 * 提示收藏内容
 */
public class CollectToastContainer extends FrameLayout {

    public TextView collectText;
    public StatusCoverView coverView;
    public LinearLayout modifyContainer;

    public CollectToastContainer(@NonNull Context context) {
        super(context);
    }

    public CollectToastContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectToastContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The lookups happen only here, so bind must run after the layout has been inflated;
        // before that these fields are null.
        collectText = findViewById(R.id.tv_collect_name);
        coverView = findViewById(R.id.img_pic);
        modifyContainer = findViewById(R.id.modify_ll);
    }

    public void bind(Context context, Word word, CollectBook collect, Snackbar warningSnackbar, boolean isDarkStyle) {
        collectText.setText(TextBuilder2.newBuilder("已收藏，加到《").append(collect.word_list_name).append("》啦！").toString());
        // 只对布局中修改单词列表添加消失事件
        modifyContainer.setOnClickListener((v) -> {
            // The snackbar is dismissed before the collect flow starts; the null third argument is
            // passed through as it is.
            warningSnackbar.dismiss();
            TrackingHelper.trackEvent("collect_toast_click", "position", "operate");
            CollectManager.collectSingleWord(context, word, null, isDarkStyle);
        });

        // URLUtil.isNetworkUrl accepts http and https URLs, which load remotely; any other value
        // is treated as a key that WordUtils maps to a drawable resource.
        if (URLUtil.isNetworkUrl(collect.word_list_cover)) {
            coverView.setImageUrl(collect.word_list_cover);
        } else {
            coverView.setImageResource(WordUtils.getCoverResId(collect.word_list_cover));
        }
    }
}
