/*
 * ButterKnife binding for WordView. It assigns the four required views to the target's fields and
 * sets no click listeners. unbind nulls the fields and target, and a second unbind throws.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

public class WordView_ViewBinding implements Unbinder {
    public WordView target;

    @UiThread
    public WordView_ViewBinding(WordView target) {
        this(target, target);
    }

    @UiThread
    public WordView_ViewBinding(WordView target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the inflated layout or has the wrong view
        // type.
        target.mTvWord = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
        target.mTvChinese = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'mTvChinese'", TextView.class);
        target.mIvArrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        target.mTvWordStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_word_status, "field 'mTvWordStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordView target = this.target;
        // target is cleared below, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvWord = null;
        target.mTvChinese = null;
        target.mIvArrow = null;
        target.mTvWordStatus = null;
    }
}
