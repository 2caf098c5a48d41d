/*
 * Displays one row for a word-list book. initView inflates the row layout into this RelativeLayout
 * and binds its children. bindData then fills those children from a CollectBook, its optional
 * share info and learning plan, and the adapter's data size. Every constructor ends in initView,
 * so the bound fields are ready before any bindData call. bindData can run again on the same view
 * with a new model and position, overwriting what it sets.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.GlideExtensionsKt;
import com.zenritec.recite.course.extensions.NumberFormatKt;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.collect.adapter.WordListAdapter2;
import com.zenritec.recite.utils.WordUtils;

import app.collect.CollectBook;
import app.collect.CollectBookInfo;
import callback.ValueCallback2;

public class WordListItemView extends RelativeLayout {
    public float touchStartX = 0.0f;
    public float touchStartY = 0.0f;
    /**
     * Model and adapter position from the most recent bindData call.
     */
    public CollectBook model;
    public int position;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.name)
    public TextView mName;
    @BindView(R.id.status_cover_view)
    public StatusCoverView mStatusCoverView;
    @BindView(R.id.divider_view)
    public View layoutDividerView;
    @BindView(R.id.tv_word_count)
    public TextView mCount;
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.tv_learn_count)
    public TextView tvLearnCount;
    @BindView(R.id.tv_share_nick_name)
    public TextView tvShareInfoNickname;

    @BindView(R.id.iv_share_avatar)
    public ShapeableImageView ivShareInfoAvatar;

    @BindView(R.id.iv_status)
    public ImageView ivLearnStatus;

    public ValueCallback2<Integer> mTouchCallback;
    public boolean touchHandled = false;

    public WordListItemView(Context context) {
        this(context, null);
    }

    public final void initView() {
        // inflate with this as root attaches the layout's views directly under this view. That is
        // what lets ButterKnife.bind(this) find them by id on the next line.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_word_list_item_2, this);
        // ButterKnife.bind(this) runs WordListItemView_ViewBinding with this view as both target
        // and root.
        ButterKnife.bind(this);
        // The size calls come after bind because the TextView fields are null until then.
        ViewKt.padTvSize(mName,19.0F);
        ViewKt.padTvSize(mTvDesc,14.0F);
        ViewKt.padTvSize(tvShareInfoNickname,14.0F);
        ViewKt.padTvSize(mCount,12.0F);
        ViewKt.padTvSize(tvLearnCount,12.0F);
    }


    public void bindData(CollectBook info, int position, WordListAdapter2 adapter) {
        this.model = info;
        this.position = position;
        // Name and count are written only when non-empty; otherwise the view keeps its current
        // text.
        if (!TextUtils.isEmpty(model.word_list_name)) {
            mName.setText(model.word_list_name);
        }
        if (!TextUtils.isEmpty(model.word_sizes)) {
            // word_sizes is inserted into the word_count3 format string as-is, without parsing.
            mCount.setText(String.format(getContext().getString(R.string.word_count3), model.word_sizes));
        }
        // Share info drives three views together: learner count, author avatar and author
        // nickname. Without share info, all three are hidden.
        if (model.getShareInfo() != null) {
            CollectBookInfo shareInfo = model.getShareInfo();
            // The learner count shows only when positive. It is formatted by NumberFormatKt.format
            // and followed by a fixed Chinese suffix.
            if (shareInfo.getUserCount() > 0) {
                tvLearnCount.setVisibility(VISIBLE);
                tvLearnCount.setText(NumberFormatKt.format(shareInfo.getUserCount()) + "人在学");
            } else {
                tvLearnCount.setVisibility(GONE);
            }
            ivShareInfoAvatar.setVisibility(View.VISIBLE);
            // getAuthor() is used without a null check, so any share info here must carry an
            // author. TextUtils.isEmpty is true for null, so a null avatar becomes "" before
            // loading.
            String image = !TextUtils.isEmpty(shareInfo.getAuthor().getAvatar()) ? shareInfo.getAuthor().getAvatar() : "";
            GlideExtensionsKt.loadUrl(ivShareInfoAvatar, image, R.drawable.icon_defaule_header, R.drawable.icon_defaule_header);
            if (!TextUtils.isEmpty(shareInfo.getAuthor().getNickname())) {
                tvShareInfoNickname.setVisibility(VISIBLE);
                tvShareInfoNickname.setText(shareInfo.getAuthor().getNickname());
            } else {
                tvShareInfoNickname.setVisibility(GONE);
            }
        } else {
            tvLearnCount.setVisibility(GONE);
            ivShareInfoAvatar.setVisibility(View.GONE);
            tvShareInfoNickname.setVisibility(GONE);
        }
        // A word count of zero or less shows the disabled share icon.
        if (model.getWordCount() <= 0) {
            ivShare.setImageResource(R.drawable.icon_word_book_item_share_disable);
        } else {
            ivShare.setImageResource(R.drawable.icon_word_book_item_share);
        }
        // Visibility and text are both set, so a row rebound without a description ends up hidden
        // and blank.
        ViewKt.setVisible(mTvDesc,!TextUtils.isEmpty(model.description));
        if(!TextUtils.isEmpty(model.description)){
            mTvDesc.setText(model.description);
        } else {
            mTvDesc.setText("");
        }
        //显示封面图
        String coverStr = model.word_list_cover;
        if (URLUtil.isNetworkUrl(coverStr)) {
            mStatusCoverView.setImageUrl(model.word_list_cover);
        } else {
            int resId = WordUtils.getCoverResId(coverStr);
            mStatusCoverView.setImageResource(resId);
        }
        //学习状态
        if (info.mPlan != null) {
            if (info.mPlan.getStatus() == 3) {
                ivLearnStatus.setVisibility(View.VISIBLE);
                ivLearnStatus.setImageResource(R.drawable.icon_status_word_book_item_learning);
                ivDelete.setImageResource(R.drawable.icon_word_book_item_delete_disable);
            } else if (info.mPlan.getStatus() == 2) {
                ivLearnStatus.setVisibility(View.VISIBLE);
                ivLearnStatus.setImageResource(R.drawable.icon_status_word_book_item_paused);
                ivDelete.setImageResource(R.drawable.icon_word_book_item_delete);
            } else {
                ivLearnStatus.setVisibility(View.GONE);
                ivDelete.setImageResource(R.drawable.icon_word_book_item_delete);
            }
        } else {
            ivLearnStatus.setVisibility(View.GONE);
            ivDelete.setImageResource(R.drawable.icon_word_book_item_delete);
        }

        // Hides the divider under the last row. With 5 items, position 4 hides it and positions 0
        // to 3 show it. A null data list keeps the divider visible.
        if (adapter.getData() != null && position == adapter.getData().size() - 1) {
            layoutDividerView.setVisibility(GONE);
        } else {
            layoutDividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two-argument form used when the view is inflated from XML; it passes a default style
     * attribute of 0.
     */
    public WordListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Replaces any previously stored callback.
     */
    public void setTouchCallback(ValueCallback2<Integer> callback) {
        this.mTouchCallback = callback;
    }

}
