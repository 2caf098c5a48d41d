/*
 * Fills a view shown inside a Snackbar, which reports that a word was collected into a named word
 * list. onFinishInflate looks up the title, cover and modify views, so the container must come
 * from a layout holding those ids before showCollectToast is called. showCollectToast then writes
 * the list name into the title and loads the list cover. It also wires the modify row to dismiss
 * the snackbar, log a click and pass the word to CollectManager.collectSingleWord.
 */
package com.zenritec.recite.ui.video.learn.widget;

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
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.word.Word;
import app.analytics.TrackingHelper;
import collect2.CollectManager;
import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.StatusCoverView;

public class CollectToastContainer extends FrameLayout {
    private TextView titleView;
    private StatusCoverView coverView;
    private LinearLayout modifyContainer;

    public CollectToastContainer(@NonNull Context context) {
        super(context);
    }

    public void showCollectToast(Context activity,Word word,Collect bookInfo,Snackbar snackbar,  boolean needUpdate) {
        titleView.setText("已收藏，加到《" + bookInfo.word_list_name + "》啦！");
        // The snackbar is dismissed before the collect call starts. needUpdate is passed through
        // unchanged, and the word is handed over as a question.Word built by GsonUtils.convert.
        modifyContainer.setOnClickListener(view -> {
            snackbar.dismiss();
            TrackingHelper.trackEvent("collect_toast_click", "position", "operate");


            // 点击加到收藏本
            CollectManager.collectSingleWord(activity, GsonUtils.convert(question.Word.class, word), null, needUpdate);
        });
        // Only http or https URLs are loaded into the cover view. Any other value is treated as a
        // key that WordUtils.getCoverResId maps to a bundled drawable.
        if (URLUtil.isNetworkUrl(bookInfo.word_list_cover)) {
            coverView.setImageUrl(bookInfo.word_list_cover);
        } else {
            coverView.setImageResource(WordUtils.getCoverResId(bookInfo.word_list_cover));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These three fields are resolved only after inflation, and showCollectToast depends on
        // all of them being set.
        titleView = (TextView) this.findViewById(R.id.tv_collect_name);
        coverView = (StatusCoverView) this.findViewById(R.id.img_pic);
        modifyContainer = (LinearLayout) this.findViewById(R.id.modify_ll);
    }

    public CollectToastContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectToastContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
