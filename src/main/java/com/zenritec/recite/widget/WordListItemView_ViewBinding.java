/*
 * Binds the eleven child views that WordListItemView declares with @BindView, finding each by id
 * under the root view and casting it to the field's type, and clears them again on unbind. None of
 * these children gets a listener, so unbinding only nulls fields. The target's initView reaches
 * this class through ButterKnife.bind(this), right after inflating the row layout.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

public class WordListItemView_ViewBinding implements Unbinder {
    public WordListItemView target;

    @UiThread
    public WordListItemView_ViewBinding(WordListItemView wordListItemView) {
        // The item view serves as both the target and the search root.
        this(wordListItemView, wordListItemView);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        WordListItemView wordListItemView = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (wordListItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind call hits the guard above.
        this.target = null;
        wordListItemView.mStatusCoverView = null;
        wordListItemView.mName = null;
        wordListItemView.mCount = null;
        wordListItemView.ivLearnStatus = null;
        wordListItemView.mTvDesc = null;
        wordListItemView.layoutDividerView = null;
        wordListItemView.ivShare = null;
        wordListItemView.ivDelete = null;
        wordListItemView.ivShareInfoAvatar = null;
        wordListItemView.tvShareInfoNickname = null;
        wordListItemView.tvLearnCount = null;
    }

    @UiThread
    public WordListItemView_ViewBinding(WordListItemView wordListItemView, View view) {
        this.target = wordListItemView;
        // Each lookup throws if its id is missing or the view has a different type. A layout edit
        // therefore fails at bind time rather than on first use in bindData.
        wordListItemView.mStatusCoverView = Utils.findRequiredViewAsType(view, R.id.status_cover_view, "field 'mStatusCoverView'", StatusCoverView.class);
        wordListItemView.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        wordListItemView.mCount = Utils.findRequiredViewAsType(view, R.id.tv_word_count, "field 'mCount'", TextView.class);
        wordListItemView.ivLearnStatus = Utils.findRequiredViewAsType(view, R.id.iv_status, "field 'ivLearnStatus'", ImageView.class);
        wordListItemView.mTvDesc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        // The divider is stored as a plain View, so only its presence is checked.
        wordListItemView.layoutDividerView = Utils.findRequiredView(view, R.id.divider_view, "field 'layoutDividerView'");
        wordListItemView.ivShare = Utils.findRequiredViewAsType(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        wordListItemView.ivDelete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        wordListItemView.ivShareInfoAvatar = Utils.findRequiredViewAsType(view, R.id.iv_share_avatar, "field 'ivShareInfoAvatar'", ShapeableImageView.class);
        wordListItemView.tvShareInfoNickname = Utils.findRequiredViewAsType(view, R.id.tv_share_nick_name, "field 'tvShareInfoNickname'", TextView.class);
        wordListItemView.tvLearnCount = Utils.findRequiredViewAsType(view, R.id.tv_learn_count, "field 'tvLearnCount'", TextView.class);
    }
}
