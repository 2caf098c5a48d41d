/*
 * Connects PhoneticView to its inflated layout: the constructor finds each required child view by
 * id, casts it to the field's type and stores it in the target's fields. The flag image also gets
 * a debouncing click listener that calls the target's onViewClick. unbind clears every field it
 * set and detaches that listener, so it can run only once per binding.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class PhoneticView_ViewBinding implements Unbinder {

  private PhoneticView target;
  private View sourceView;

  @UiThread
  public PhoneticView_ViewBinding(PhoneticView target) {
    // Uses the view itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public PhoneticView_ViewBinding(final PhoneticView target, View source) {
    this.target = target;
    target.mImagePhoneticContainer = Utils.findRequiredViewAsType(source, R.id.image_phonetic_container, "field 'mImagePhoneticContainer'", FrameLayout.class);
    View forBindingView = Utils.findRequiredView(source, R.id.image_phonetic, "field 'mImagePhonetic' and method 'onViewClick'");
    target.mImagePhonetic = Utils.castView(forBindingView, R.id.image_phonetic, "field 'mImagePhonetic'", ImageView.class);
    // The flag image is kept so unbind can remove the click listener it received.
    sourceView = forBindingView;
    forBindingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.phoneticLayout = Utils.findRequiredViewAsType(source, R.id.phonetic_layout, "field 'phoneticLayout'", LinearLayout.class);
    target.mTxtPhonetic = Utils.findRequiredViewAsType(source, R.id.txt_phonetic, "field 'mTxtPhonetic'", TextView.class);
    target.ivTrumpet = Utils.findRequiredViewAsType(source, R.id.iv_trumpet, "field 'ivTrumpet'", ImageView.class);
    target.mIconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'mIconLoading'", SupportLottieAnimationView.class);
  }

  @Override
  public void unbind() {
    PhoneticView target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePhoneticContainer = null;
    target.mImagePhonetic = null;
    target.phoneticLayout = null;
    target.mTxtPhonetic = null;
    target.ivTrumpet = null;
    target.mIconLoading = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
