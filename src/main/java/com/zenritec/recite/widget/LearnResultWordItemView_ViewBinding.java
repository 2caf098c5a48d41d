/*
 * ButterKnife binder for LearnResultWordItemView: it resolves eight child views into the target's
 * fields and attaches click listeners to the master container and the word container, both
 * forwarding to onViewClicked. The two clicked views are also kept here so unbind can detach their
 * listeners after clearing the target's fields.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

public class LearnResultWordItemView_ViewBinding implements Unbinder {
    public LearnResultWordItemView target;

    /**
     * Held only so unbind can remove the click listeners; the target keeps no field for the word
     * container.
     */
    public View masterContainerView;
    public View wordContainerView;

    @UiThread
    public LearnResultWordItemView_ViewBinding(LearnResultWordItemView target) {
        this(target, target);
    }

    @UiThread
    public LearnResultWordItemView_ViewBinding(final LearnResultWordItemView target, View source) {
        this.target = target;

        target.mTvWord = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
        target.mTvTranslation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_translation, "field 'mTvTranslation'", TextView.class);
        target.imgFirstWrong = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_first_wrong, "field 'imgFirstWrong'", ImageView.class);
        target.tvMasterRead = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_master_read, "field 'tvMasterRead'", TextView.class);
        target.tvMasterListen = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_master_listen, "field 'tvMasterListen'", TextView.class);
        target.rlMasterInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_master_info, "field 'rlMasterInfo'", RelativeLayout.class);
        // The master container is looked up once and used both as a field and as a click source;
        // castView checks that it is a RelativeLayout.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.rl_master_container, "field 'rlMasterContainer' and method 'onViewClicked'");
        target.rlMasterContainer = butterknife.internal.Utils.castView(view, R.id.rl_master_container, "field 'rlMasterContainer'", RelativeLayout.class);
        masterContainerView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick,
        // which passes the clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMasterSpeech = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_master_speech, "field 'tvMasterSpeech'", TextView.class);

        // word_container is required only for its click handler, so the lookup fails if the layout
        // lacks it even though no field receives it.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.word_container, "method 'onViewClicked'");
        wordContainerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        LearnResultWordItemView target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWord = null;
        target.mTvTranslation = null;
        target.imgFirstWrong = null;
        target.tvMasterRead = null;
        target.tvMasterListen = null;
        target.rlMasterInfo = null;
        target.rlMasterContainer = null;
        target.tvMasterSpeech = null;

        // Listeners are removed so these views no longer hold the anonymous handlers, which
        // reference the target.
        masterContainerView.setOnClickListener(null);
        masterContainerView = null;
        wordContainerView.setOnClickListener(null);
        wordContainerView = null;
    }
}
