/*
 * Used as the source root, the item itself matches initView, which inflates the layout into the
 * item. The four tap targets each get a debouncing click listener that forwards to onViewClicked,
 * and that method's switch tells them apart by view id. The non-clickable views are only assigned
 * to fields. unbind clears everything once; a second call throws.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

/**
 * Connects DalviRixItem's bound fields and onViewClicked to views under source. It holds the four
 * clickable views so unbind can detach their listeners.
 */
public class DalviRixItem_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public DalviRixItem target;

    /**
     * Held here apart from the target's fields, because unbind nulls those fields before it
     * removes the listeners.
     */
    public View wordCoverView;

    public View translationCoverView;

    public View tvWordView;

    public View tvTranslationView;

    @UiThread
    public DalviRixItem_ViewBinding(DalviRixItem target) {
        // Passing the item as both target and source looks the views up among the item's own
        // children.
        this(target, target);
    }

    @UiThread
    public DalviRixItem_ViewBinding(final DalviRixItem target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source; the text names the field and
        // method for that error.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.word_cover, "field 'mWordCover' and method 'onViewClicked'");
        target.mWordCover = view;
        wordCoverView = view;
        // The ButterKnife debouncing listener drops rapid repeated taps before they reach
        // onViewClicked.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.translation_cover, "field 'mTranslationCover' and method 'onViewClicked'");
        target.mTranslationCover = view;
        translationCoverView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Also checks that the found view is an ImageView, and throws on a type mismatch.
        target.mIvWordCheck = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_word_check, "field 'mIvWordCheck'", ImageView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_word, "field 'mTvWord' and method 'onViewClicked'");
        // The plain View is kept in tvWordView for the listener; castView checks that it is a
        // TextView for the typed field.
        target.mTvWord = butterknife.internal.Utils.castView(view, R.id.tv_word, "field 'mTvWord'", TextView.class);
        tvWordView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_translation, "field 'mTvTranslation' and method 'onViewClicked'");
        target.mTvTranslation = butterknife.internal.Utils.castView(view, R.id.tv_translation, "field 'mTvTranslation'", TextView.class);
        tvTranslationView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvSound = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'mIvSound'", ImageView.class);
        target.mTvToDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_to_detail, "field 'mTvToDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DalviRixItem target = this.target;
        // Guards against a second unbind: the target is cleared just after, so a repeat call ends
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mWordCover = null;
        target.mTranslationCover = null;
        target.mIvWordCheck = null;
        target.mTvWord = null;
        target.mTvTranslation = null;
        target.mIvSound = null;
        target.mTvToDetail = null;

        // Listeners are removed through the stored views, since the target's fields were already
        // nulled above.
        wordCoverView.setOnClickListener(null);
        wordCoverView = null;
        translationCoverView.setOnClickListener(null);
        translationCoverView = null;
        tvWordView.setOnClickListener(null);
        tvWordView = null;
        tvTranslationView.setOnClickListener(null);
        tvTranslationView = null;
    }
}
