/*
 * Scrollable placeholder for a word list with three states: an empty collection with an add-word
 * button, a common empty state with an optional title and subtitle, and a network error with a
 * retry icon. Child views are looked up in onFinishInflate, so the view must be inflated from a
 * layout that contains those ids before any show method runs. Built with the code-only
 * constructor, the fields stay null. Each show method sets the container visibilities so that only
 * its own state shows, and hideEmpty hides the whole view.
 */
package com.zenritec.recite.ui.learn.plan.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.navigation.ActivityLauncher;

import com.zenritec.recite.R;

/**
 * 单词列表空布局
 */
public class WordEmptyView extends NestedScrollView {
    public LinearLayout commonEmptyContainer;
    public RelativeLayout collectEmptyContainer;
    public TextView addWordButton;
    public TextView emptyTitleText;
    public TextView emptySubtitleText;
    public LinearLayout netErrorContainer;
    public TextView descText;
    public ImageView retryIcon;
    public ImageView emptyIcon;

    public WordEmptyView(Context context) {
        super(context);
    }

    public WordEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WordEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 展示收藏列表为空时的样式
     */
    public void showCollectEmpty(final String collectId, final int existWordCount) {
        this.setVisibility(VISIBLE);
        emptyIcon.setVisibility(VISIBLE);
        collectEmptyContainer.setVisibility(VISIBLE);
        commonEmptyContainer.setVisibility(GONE);
        // Replaces the click listener on every call, so the button opens the add-word screen with
        // the id and count from the latest call.
        addWordButton.setOnClickListener(v -> openWordCollect(collectId, existWordCount, v));
        netErrorContainer.setVisibility(GONE);
    }

    /**
     * 展示普通列表为空时的样式
     */
    public void showCommonEmpty(String tv1, String tv2) {
        this.setVisibility(VISIBLE);
        emptyIcon.setVisibility(VISIBLE);
        commonEmptyContainer.setVisibility(VISIBLE);
        collectEmptyContainer.setVisibility(GONE);
        if (!TextUtils.isEmpty(tv1)) {
            emptyTitleText.setText(tv1);
            emptyTitleText.setVisibility(VISIBLE);
        } else {
            // An empty or null text hides its view. The other branch sets the text and shows
            // the view.
            emptyTitleText.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(tv2)) {
            emptySubtitleText.setText(tv2);
            emptySubtitleText.setVisibility(VISIBLE);
        } else {
            emptySubtitleText.setVisibility(GONE);
        }
        netErrorContainer.setVisibility(GONE);
    }

    /**
     * 展示网络异常的样式
     */
    public void showNetError(OnClickListener onClickListener) {
        // Unlike the other two show methods, this does not make the view itself visible. If
        // hideEmpty ran earlier, the view stays gone until it is made visible some other way.
        netErrorContainer.setVisibility(VISIBLE);
        // The error message is fixed text and overwrites the description on each call.
        descText.setText("网络连接异常，请检查网络设置");
        retryIcon.setOnClickListener(onClickListener);
        collectEmptyContainer.setVisibility(GONE);
        commonEmptyContainer.setVisibility(GONE);
        emptyIcon.setVisibility(GONE);
    }


    /**
     * Opens the add-word screen for the given collection and passes on the number of words it
     * already holds.
     */
    private void openWordCollect(final String collectId, final int existWordCount, View v) {
        ActivityLauncher.openAddWord(getContext(), collectId, existWordCount);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs once inflation is done, so these lookups find the children declared in the layout
        // XML. Casts fail if an id refers to a view of another type.
        commonEmptyContainer = (LinearLayout) findViewById(R.id.common_empty_container);
        collectEmptyContainer = (RelativeLayout) findViewById(R.id.collect_empty_container);
        addWordButton = (TextView) findViewById(R.id.tv_add_word);
        emptyTitleText = (TextView) findViewById(R.id.empty_tv1);
        emptySubtitleText = (TextView) findViewById(R.id.empty_tv2);
        netErrorContainer = (LinearLayout) findViewById(R.id.net_error_container);
        descText = (TextView) findViewById(R.id.sv_desc);
        retryIcon = (ImageView) findViewById(R.id.sv_error_retry);
        emptyIcon = (ImageView) findViewById(R.id.sv_empty_icon);
    }

    /**
     * Only the outer view is hidden. Child visibilities stay as they were, and the next show call
     * sets them again.
     */
    public void hideEmpty() {
        setVisibility(GONE);
    }
}
