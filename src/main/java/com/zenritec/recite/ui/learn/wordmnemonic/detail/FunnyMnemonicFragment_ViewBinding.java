/*
 * Looks up the views of an inflated funny/artful mnemonic layout, stores them in fields of a
 * FunnyMnemonicFragment, and routes clicks on the two like and two share image views to the
 * fragment's onViewClicked. The constructor does all the lookups and listener setup in one pass on
 * the UI thread. unbind reverses it: it nulls every bound field and detaches the four listeners.
 * unbind may run only once per instance, because a second call finds target already null and
 * throws.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class FunnyMnemonicFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; a null value means the bindings were
     * already cleared.
     */
    public FunnyMnemonicFragment target;

    /**
     * Holds the clickable view itself, so unbind can still detach its listener after the
     * fragment's field has been nulled.
     */
    public View viewFunnyImgLike;

    public View viewFunnyImgShare;

    public View viewArtfulImgLike;

    public View viewArtfulImgShare;

    /**
     * Each ButterKnife findRequired/castView call throws an IllegalStateException that names the
     * field if the id is absent or the view has the wrong type. A layout change therefore fails
     * here when the fragment is created, not later when the view is used.
     */
    @UiThread
    public FunnyMnemonicFragment_ViewBinding(final FunnyMnemonicFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener: it is found once,
        // cast into the field, then given the listener.
        View view;
        target.mLayoutFunnyTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_funny_tv_title, "field 'mLayoutFunnyTvTitle'", TextView.class);
        target.mLayoutFunnyTvCount = Utils.findRequiredViewAsType(source, R.id.layout_funny_tv_count, "field 'mLayoutFunnyTvCount'", TextView.class);
        // The description string appears only in the error message, which is why it names both the
        // field and the click method.
        view = Utils.findRequiredView(source, R.id.layout_funny_img_like, "field 'mLayoutFunnyImgLike' and method 'onViewClicked'");
        target.mLayoutFunnyImgLike = Utils.castView(view, R.id.layout_funny_img_like, "field 'mLayoutFunnyImgLike'", ImageView.class);
        viewFunnyImgLike = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it on the next main-thread pass. Two quick taps, even on different bound
        // views, produce only one doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four image views call the same handler, so the fragment must tell them apart
                // by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_funny_img_share, "field 'mLayoutFunnyImgShare' and method 'onViewClicked'");
        target.mLayoutFunnyImgShare = Utils.castView(view, R.id.layout_funny_img_share, "field 'mLayoutFunnyImgShare'", ImageView.class);
        viewFunnyImgShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutFunnyTitleContainer = Utils.findRequiredViewAsType(source, R.id.layout_funny_title_container, "field 'mLayoutFunnyTitleContainer'", ConstraintLayout.class);
        target.mLayoutFunnyLlContent = Utils.findRequiredViewAsType(source, R.id.layout_funny_ll_content, "field 'mLayoutFunnyLlContent'", LinearLayout.class);
        target.mLayoutFunny = Utils.findRequiredViewAsType(source, R.id.layout_funny, "field 'mLayoutFunny'", RelativeLayout.class);
        target.mLayoutArtfulTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_artful_tv_title, "field 'mLayoutArtfulTvTitle'", TextView.class);
        target.mLayoutArtfulTvCount = Utils.findRequiredViewAsType(source, R.id.layout_artful_tv_count, "field 'mLayoutArtfulTvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_artful_img_like, "field 'mLayoutArtfulImgLike' and method 'onViewClicked'");
        target.mLayoutArtfulImgLike = Utils.castView(view, R.id.layout_artful_img_like, "field 'mLayoutArtfulImgLike'", ImageView.class);
        viewArtfulImgLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_artful_img_share, "field 'mLayoutArtfulImgShare' and method 'onViewClicked'");
        target.mLayoutArtfulImgShare = Utils.castView(view, R.id.layout_artful_img_share, "field 'mLayoutArtfulImgShare'", ImageView.class);
        viewArtfulImgShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutArtfulTitleContainer = Utils.findRequiredViewAsType(source, R.id.layout_artful_title_container, "field 'mLayoutArtfulTitleContainer'", ConstraintLayout.class);
        target.mLayoutArtfulLlContent = Utils.findRequiredViewAsType(source, R.id.layout_artful_ll_content, "field 'mLayoutArtfulLlContent'", LinearLayout.class);
        target.mLayoutArtful = Utils.findRequiredViewAsType(source, R.id.layout_artful, "field 'mLayoutArtful'", RelativeLayout.class);
        // The layout must hold a ScrollView with this id.
        target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", ScrollView.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRootView'", RelativeLayout.class);
        target.mFunnyShareContainer = Utils.findRequiredViewAsType(source, R.id.funny_share_container, "field 'mFunnyShareContainer'", RelativeLayout.class);
        target.mArtfulShareContainer = Utils.findRequiredViewAsType(source, R.id.artful_share_container, "field 'mArtfulShareContainer'", RelativeLayout.class);
    }

    /**
     * CallSuper makes any subclass binding that adds its own fields still run this cleanup.
     */
    @Override
    @CallSuper
    public void unbind() {
        FunnyMnemonicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a reentrant or repeated unbind throws
        // at the guard instead of touching a half-cleared fragment.
        this.target = null;

        target.mLayoutFunnyTvTitle = null;
        target.mLayoutFunnyTvCount = null;
        target.mLayoutFunnyImgLike = null;
        target.mLayoutFunnyImgShare = null;
        target.mLayoutFunnyLlContent = null;
        target.mLayoutFunny = null;
        target.mLayoutArtfulTvTitle = null;
        target.mLayoutArtfulTvCount = null;
        target.mLayoutArtfulImgLike = null;
        target.mLayoutArtfulImgShare = null;
        target.mLayoutArtfulLlContent = null;
        target.mLayoutArtful = null;
        target.mStatusLayout = null;
        target.mRootView = null;
        target.mFunnyShareContainer = null;
        target.mArtfulShareContainer = null;
        target.mLayoutFunnyTitleContainer = null;
        target.mLayoutArtfulTitleContainer = null;
        target.mScrollLayout = null;

        // Listeners are removed through this class's own view references because the matching
        // fragment fields were nulled just above.
        viewFunnyImgLike.setOnClickListener(null);
        viewFunnyImgLike = null;
        viewFunnyImgShare.setOnClickListener(null);
        viewFunnyImgShare = null;
        viewArtfulImgLike.setOnClickListener(null);
        viewArtfulImgLike = null;
        viewArtfulImgShare.setOnClickListener(null);
        viewArtfulImgShare = null;
    }
}
