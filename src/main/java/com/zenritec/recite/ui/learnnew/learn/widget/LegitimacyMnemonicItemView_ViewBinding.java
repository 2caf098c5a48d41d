/*
 * Fills LegitimacyMnemonicItemView's bound view fields by looking up each id under a source view.
 * A required view that is missing or of the wrong type makes the lookup fail. The like image gets
 * a debounced click listener that calls onViewClicked. unbind reverses this: it clears every
 * filled field, detaches the listener, and refuses to run twice.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class LegitimacyMnemonicItemView_ViewBinding implements Unbinder {
    /**
     * View whose fields this binding fills. A null value marks the binding as already cleared.
     */
    public LegitimacyMnemonicItemView target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    public View likeButtonView;

    @UiThread
    public LegitimacyMnemonicItemView_ViewBinding(LegitimacyMnemonicItemView target) {
        // The target is its own root for every lookup.
        this(target, target);
    }

    @UiThread
    public LegitimacyMnemonicItemView_ViewBinding(final LegitimacyMnemonicItemView target, View source) {
        this.target = target;
        target.tvDerivation = Utils.findRequiredViewAsType(source, R.id.tv_derivation, "field 'tvDerivation'", TextView.class);
        target.tvOriginContent = Utils.findRequiredViewAsType(source, R.id.tv_origin_content, "field 'tvOriginContent'", TextView.class);

        target.prefixLayout = Utils.findRequiredViewAsType(source, R.id.prefix_layout, "field 'prefixLayout'", ConstraintLayout.class);
        target.tvPrefixTitle = Utils.findRequiredViewAsType(source, R.id.tv_prefix_title, "field 'tvPrefixTitle'", TextView.class);
        target.llPrefixContent = Utils.findRequiredViewAsType(source, R.id.ll_prefix_content, "field 'llPrefixContent'", LinearLayout.class);
        target.suffixTitleLayout = Utils.findRequiredViewAsType(source, R.id.suffix_title_layout, "field 'suffixTitleLayout'", ConstraintLayout.class);
        target.llSuffixContent = Utils.findRequiredViewAsType(source, R.id.ll_suffix_content, "field 'llSuffixContent'", LinearLayout.class);

        target.tvOriginTitle = Utils.findRequiredViewAsType(source, R.id.tv_origin_title, "field 'tvOriginTitle'", TextView.class);
        target.rootContentLayout = Utils.findRequiredViewAsType(source, R.id.root_content_layout, "field 'rootContentLayout'", ConstraintLayout.class);
        target.llRootContent = Utils.findRequiredViewAsType(source, R.id.ll_root_content, "field 'llRootContent'", LinearLayout.class);

        // The like image is looked up once as a plain View and then cast, so the field and the
        // listener share the same view.
        View innerSource = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
        target.imgLike = Utils.castView(innerSource, R.id.img_like, "field 'imgLike'", ImageView.class);
        likeButtonView = innerSource;
        // Clicks that arrive in quick succession are filtered, so one tap gives one onViewClicked
        // call.
        innerSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LegitimacyMnemonicItemView target = this.target;
        if (target == null) {
            // A second unbind on the same binding throws instead of clearing again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so even a failure below leaves the binding marked as cleared.
        this.target = null;

        target.tvDerivation = null;
        target.tvOriginContent = null;
        target.prefixLayout = null;
        target.tvPrefixTitle = null;
        target.llPrefixContent = null;
        target.suffixTitleLayout = null;
        target.llSuffixContent = null;
        target.tvOriginTitle = null;
        target.rootContentLayout = null;
        target.llRootContent = null;
        target.imgLike = null;
        target.tvCount = null;
        // Removing the listener stops the like button from holding a reference to this binding and
        // its target.
        likeButtonView.setOnClickListener(null);
        likeButtonView = null;
    }
}
