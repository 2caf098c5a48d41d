/*
 * ButterKnife binding for WordToolsLayout. The constructor finds each required view in source,
 * casts it and assigns it to the target's field. The four icon views also get a debouncing click
 * listener that calls onViewClicked. unbind nulls those fields, removes the listeners through the
 * views stored here and clears target. A second unbind throws.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

public final class WordToolsLayout_ViewBinding implements Unbinder {
    public WordToolsLayout target;

    /**
     * The binding keeps its own references because unbind nulls the target's fields before it
     * detaches the listeners.
     */
    public View viewIv3;
    public View viewIv4;
    public View viewIv5;
    public View viewImgShowSwitch;

    @UiThread
    public WordToolsLayout_ViewBinding(WordToolsLayout target) {
        // Using the layout itself as the source searches for the ids among its own inflated
        // children.
        this(target, target);
    }

    @UiThread
    public WordToolsLayout_ViewBinding(final WordToolsLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has the wrong type. The quoted
        // string names the field in that error message.
        target.mContentTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content_title, "field 'mContentTitle'", TextView.class);
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_3, "field 'mIv3' and method 'onViewClicked'");
        target.mIv3 = butterknife.internal.Utils.castView(view, R.id.iv_3, "field 'mIv3'", ImageView.class);
        viewIv3 = view;
        // The debouncing listener drops taps that follow one another too quickly. onViewClicked
        // applies ClickThrottle as well.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_4, "field 'mIv4' and method 'onViewClicked'");
        target.mIv4 = butterknife.internal.Utils.castView(view, R.id.iv_4, "field 'mIv4'", ImageView.class);
        viewIv4 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_5, "field 'mIv5' and method 'onViewClicked'");
        target.mIv5 = butterknife.internal.Utils.castView(view, R.id.iv_5, "field 'mIv5'", ImageView.class);
        viewIv5 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.img_show_switch, "field 'mImgShowSwitch' and method 'onViewClicked'");
        target.mImgShowSwitch = butterknife.internal.Utils.castView(view, R.id.img_show_switch, "field 'mImgShowSwitch'", ImageView.class);
        viewImgShowSwitch = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WordToolsLayout target = this.target;
        // target is nulled below, so a second call ends here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContentTitle = null;
        target.mIv3 = null;
        target.mIv4 = null;
        target.mIv5 = null;
        target.mImgShowSwitch = null;
        // The listeners are removed through the stored views, because the target's fields are
        // already null.
        viewIv3.setOnClickListener(null);
        viewIv3 = null;
        viewIv4.setOnClickListener(null);
        viewIv4 = null;
        viewIv5.setOnClickListener(null);
        viewIv5 = null;
        viewImgShowSwitch.setOnClickListener(null);
        viewImgShowSwitch = null;
    }
}
