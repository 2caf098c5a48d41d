/*
 * Connects a MeaningCardView to the views of its inflated layout. The constructor finds each
 * required child by id, casts it to its field type and stores it in the target's field. For the
 * five clickable views (word text, read-follow image, live view, collect image and feedback image)
 * it also attaches a listener that forwards the click to target.onViewClicked. unbind then nulls
 * every bound field and detaches those five listeners, and it can run only once.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.detail.widget.AssociatedCardView;
import com.zenritec.recite.widget.ExpandableTextView;
import com.zenritec.recite.widget.PhoneticView;
import com.zenritec.recite.widget.img.CollectImageView;

/**
 * Implements ButterKnife's Unbinder, so the object returned by ButterKnife.bind is this binding,
 * and calling unbind on it releases the view references.
 */
public class MeaningCardView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the bindings as already cleared.
     */
    public MeaningCardView target;

    /**
     * The five clickable views are kept only so unbind can remove their listeners later.
     */
    public View viewTxtWord;
    public View viewImgReadFollow;
    public View viewLivePronounceTip;
    public View viewCollect;
    public View viewFeedback;

    /**
     * Must run on the UI thread. findRequiredView throws, with the given description, when an id
     * is missing from the layout, and castView throws when the view has the wrong type, so a
     * layout mismatch fails here at bind time rather than on first use.
     */
    @UiThread
    public MeaningCardView_ViewBinding(MeaningCardView target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method, so an error message shows
        // what the missing view was needed for.
        view = Utils.findRequiredView(source, R.id.txt_word, "field 'mTxtWord' and method 'onViewClicked'");
        target.mTxtWord = Utils.castView(view, R.id.txt_word, "field 'mTxtWord'", AppCompatTextView.class);
        viewTxtWord = view;
        // ButterKnife's debouncing listener drops clicks that arrive together, then passes the
        // clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_read_follow, "field 'mImgReadFollow' and method 'onViewClicked'");
        target.mImgReadFollow = Utils.castView(view, R.id.img_read_follow, "field 'mImgReadFollow'", ImageView.class);
        viewImgReadFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one step, and none of them is kept by the binding.
        target.mPhoneticView = Utils.findRequiredViewAsType(source, R.id.txt_phonetic, "field 'mPhoneticView'", PhoneticView.class);
        view = Utils.findRequiredView(source, R.id.liveview, "field 'livePronounceTipView' and method 'onViewClicked'");
        target.livePronounceTipView = Utils.castView(view, R.id.liveview, "field 'livePronounceTipView'", LivePronounceTipView.class);
        viewLivePronounceTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mExpandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'mExpandableText'", TextView.class);
        target.mTextControllerExpandCollapse = Utils.findRequiredViewAsType(source, R.id.text_controller_expand_collapse, "field 'mTextControllerExpandCollapse'", TextView.class);
        target.mImageControllerExpandCollapse = Utils.findRequiredViewAsType(source, R.id.image_controller_expand_collapse, "field 'mImageControllerExpandCollapse'", ImageView.class);
        target.mExpandCollapse = Utils.findRequiredViewAsType(source, R.id.layout_expand_collapse, "field 'mExpandCollapse'", LinearLayout.class);
        target.mContainerTranslation = Utils.findRequiredViewAsType(source, R.id.container_translation, "field 'mContainerTranslation'", ExpandableTextView.class);
        target.mTxtSource = Utils.findRequiredViewAsType(source, R.id.txt_source, "field 'mTxtSource'", TextView.class);
        target.mWordDetailContainer = Utils.findRequiredViewAsType(source, R.id.word_detail_container, "field 'mWordDetailContainer'", LinearLayout.class);
        target.mTxtBookName = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'mTxtBookName'", TextView.class);
        target.mTxtBookNameSuffix = Utils.findRequiredViewAsType(source, R.id.txt_book_name_suffix, "field 'mTxtBookNameSuffix'", TextView.class);
        target.mViewAssociate = Utils.findRequiredViewAsType(source, R.id.view_associate, "field 'mViewAssociate'", AssociatedCardView.class);
        target.mVpMnemonic = Utils.findRequiredViewAsType(source, R.id.vp_mnemonic, "field 'mVpMnemonic'", ViewPager.class);
        target.mLearnFromContainer = Utils.findRequiredViewAsType(source, R.id.layout_learn_from, "field 'mLearnFromContainer'", RelativeLayout.class);
        // The collect image is bound as a CollectImageView, whose defaultResId and updateState are
        // used by the collect-state handler.
        view = Utils.findRequiredView(source, R.id.img_collect, "field 'mCollect' and method 'onViewClicked'");
        target.mCollect = Utils.castView(view, R.id.img_collect, "field 'mCollect'", CollectImageView.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.transformListView = Utils.findRequiredViewAsType(source, R.id.transformListView, "field 'transformListView'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.feedbackIv, "field 'feedbackIv' and method 'onViewClicked'");
        target.feedbackIv = Utils.castView(view, R.id.feedbackIv, "field 'feedbackIv'", ImageView.class);
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        MeaningCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so a MeaningCardView method that touches a view after unbind
        // would meet null.
        target.mTxtWord = null;
        target.mImgReadFollow = null;
        target.mPhoneticView = null;
        target.livePronounceTipView = null;
        target.mExpandableText = null;
        target.mTextControllerExpandCollapse = null;
        target.mImageControllerExpandCollapse = null;
        target.mExpandCollapse = null;
        target.mContainerTranslation = null;
        target.mTxtSource = null;
        target.mWordDetailContainer = null;
        target.mTxtBookName = null;
        target.mTxtBookNameSuffix = null;
        target.mViewAssociate = null;
        target.mVpMnemonic = null;
        target.mLearnFromContainer = null;
        target.mCollect = null;
        target.transformListView = null;
        target.feedbackIv = null;

        // Removing the listeners drops the anonymous listeners' references to the target, and the
        // kept views are nulled as well.
        viewTxtWord.setOnClickListener(null);
        viewTxtWord = null;
        viewImgReadFollow.setOnClickListener(null);
        viewImgReadFollow = null;
        viewLivePronounceTip.setOnClickListener(null);
        viewLivePronounceTip = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
    }
}
