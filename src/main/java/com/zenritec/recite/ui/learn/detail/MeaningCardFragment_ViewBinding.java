/*
 * Wires MeaningCardFragment's layout into its fields and click handling. The constructor resolves
 * each required view and casts it to the field's type. Taps on the master, collect, word, picture
 * and report-error views all go to the one onViewClick, which must tell them apart by view id.
 * Each clickable view is also stored here so unbind can detach its listener after nulling every
 * bound field. unbind runs once: a second call finds target null and throws.
 */
package com.zenritec.recite.ui.learn.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.ExpandableTextView;
import com.zenritec.recite.widget.PhoneticView;

public final class MeaningCardFragment_ViewBinding implements Unbinder {
  /**
   * This is cleared at the start of unbind, which is how a repeated unbind is detected.
   */
  private MeaningCardFragment target;

  private View masterView;

  private View collectView;

  private View wordPicView;

  private View wordView;

  private View reportErrorView;

  @UiThread
  public MeaningCardFragment_ViewBinding(final MeaningCardFragment target, View source) {
    this.target = target;

    View view;
    target.mTxtSource = Utils.findRequiredViewAsType(source, R.id.txt_source, "field 'mTxtSource'", TextView.class);
    // findRequiredView fails when the id is missing from source, and the quoted field and method
    // names appear in the error message. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_master, "field 'mImgMasterWord' and method 'onViewClick'");
    target.mImgMasterWord = Utils.castView(view, R.id.img_master, "field 'mImgMasterWord'", ImageView.class);
    masterView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'mImgCollect' and method 'onViewClick'");
    target.mImgCollect = Utils.castView(view, R.id.img_collect, "field 'mImgCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // txt_word is both a bound field and a click target, so the same view is also stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.txt_word, "field 'mTxtWord' and method 'onViewClick'");
    target.mTxtWord = Utils.castView(view, R.id.txt_word, "field 'mTxtWord'", TextView.class);
    wordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mPhoneticView = Utils.findRequiredViewAsType(source, R.id.phonetic_view, "field 'mPhoneticView'", PhoneticView.class);
    target.mExpandableTextView = Utils.findRequiredViewAsType(source, R.id.container_translation, "field 'mExpandableTextView'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.word_pic, "field 'mWordPic' and method 'onViewClick'");
    target.mWordPic = Utils.castView(view, R.id.word_pic, "field 'mWordPic'", SimpleDraweeView.class);
    wordPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mWordDetail = Utils.findRequiredViewAsType(source, R.id.word_detail_container, "field 'mWordDetail'", LinearLayout.class);
    target.mTxtBookName = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'mTxtBookName'", TextView.class);
    // The report-error image has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.img_report_error, "method 'onViewClick'");
    reportErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeaningCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSource = null;
    target.mImgMasterWord = null;
    target.mImgCollect = null;
    target.mScrollView = null;
    target.mTxtWord = null;
    target.mPhoneticView = null;
    target.mExpandableTextView = null;
    target.mWordPic = null;
    target.mWordDetail = null;
    target.mTxtBookName = null;

    // Listeners are removed through the view references stored by the constructor, not through the
    // target's fields, which are already null at this point.
    masterView.setOnClickListener(null);
    masterView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    wordView.setOnClickListener(null);
    wordView = null;
    wordPicView.setOnClickListener(null);
    wordPicView = null;
    reportErrorView.setOnClickListener(null);
    reportErrorView = null;
  }
}
