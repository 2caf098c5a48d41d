/*
 * Connects MeaningCardImageActivity to its layout. The constructor looks up each required view by
 * id in source, assigns it to the activity's field, and attaches click listeners on the like,
 * unlike and close views that forward to onViewClicked. unbind undoes both steps and may run only
 * once per binding.
 */
package com.zenritec.recite.ui.learn.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.img.PhotoImageView;

public class MeaningCardImageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private MeaningCardImageActivity target;

    @UiThread
    public MeaningCardImageActivity_ViewBinding(MeaningCardImageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted text
        // names the field in that error.
        target.mPhotoImage = Utils.findRequiredViewAsType(source, R.id.photo_image, "field 'mPhotoImage'", PhotoImageView.class);
        target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        View view;
        // rl_like is both a field and a click target, so it is looked up once, then cast and given
        // a listener.
        view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onViewClicked'");
        target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
        // Kept so that unbind can remove the listener even after the target's fields are cleared.
        viewRlLike = view;
        // DebouncingOnClickListener collapses rapid repeat clicks before forwarding them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.imgUnlike = Utils.findRequiredViewAsType(source, R.id.img_unlike, "field 'imgUnlike'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_unlike, "field 'rlUnlike' and method 'onViewClicked'");
        target.rlUnlike = Utils.castView(view, R.id.rl_unlike, "field 'rlUnlike'", RelativeLayout.class);
        viewRlUnlike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.tvMeaningCn = Utils.findRequiredViewAsType(source, R.id.tv_meaning_cn, "field 'tvMeaningCn'", TextView.class);
        // img_close has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        viewImgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        MeaningCardImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoImage = null;
        target.imgLike = null;
        target.tvLikeCount = null;
        target.rlLike = null;
        target.imgUnlike = null;
        target.rlUnlike = null;
        target.tvWord = null;
        target.tvMeaningCn = null;

        // Removing the listeners drops their references to the activity held by the views.
        viewRlLike.setOnClickListener(null);
        viewRlLike = null;
        viewRlUnlike.setOnClickListener(null);
        viewRlUnlike = null;
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
    }

    private View viewRlLike;

    private View viewRlUnlike;

    private View viewImgClose;
}
