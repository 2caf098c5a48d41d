/*
 * Finds the story container and four text views in the fragment's layout and stores them straight
 * into the fragment's fields when constructed. unbind clears those five fields and drops the
 * target, and it can run only once per binding.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

/**
 * Binds the views of a CalroVikFragment from its inflated layout. Every view is required, so a
 * missing id or wrong type fails at bind time instead of at first use.
 */
public final class CalroVikFragment_ViewBinding implements Unbinder  {

    /**
     * The fragment being bound. It is set to null by unbind, and that null is what rejects a
     * second unbind.
     */
    private CalroVikFragment target;

    @UiThread
    public CalroVikFragment_ViewBinding(CalroVikFragment target, View source) {
        this.target = target;

        // The story container is fetched as a plain View without a type check. The other four
        // views must be TextViews.
        target.mStoryContainer = Utils.findRequiredView(source, R.id.story_container, "field 'mStoryContainer'");
        target.mWordStory = Utils.findRequiredViewAsType(source, R.id.txt_story_content, "field 'mWordStory'", TextView.class);
        target.mPrefixContent = Utils.findRequiredViewAsType(source, R.id.txt_prefix_content, "field 'mPrefixContent'", TextView.class);
        target.mSuffixContent = Utils.findRequiredViewAsType(source, R.id.txt_suffix_content, "field 'mSuffixContent'", TextView.class);
        target.mEtymaContent = Utils.findRequiredViewAsType(source, R.id.txt_etyma_content, "field 'mEtymaContent'", TextView.class);
    }

  @Override
  public void unbind() {
    CalroVikFragment target = this.target;
    // A second call throws here, before any field is touched, so the fragment's fields are cleared
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoryContainer = null;
    target.mWordStory = null;
    target.mPrefixContent = null;
    target.mSuffixContent = null;
    target.mEtymaContent = null;
  }
}
