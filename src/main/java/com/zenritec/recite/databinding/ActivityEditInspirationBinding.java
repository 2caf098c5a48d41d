/*
 * Wraps the views of the activity_edit_inspiration layout in one object holding typed, final
 * references, so callers need no repeated id lookups. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or hand an already inflated view
 * straight to bind. bind looks up each of the twenty-one child views by id in a fixed order and
 * stops at the first one it cannot find. If every lookup succeeds, it builds the binding in a
 * single constructor call. The references never change after construction, and getRoot returns the
 * same view that was passed to bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BoldFontTextView;
import com.zenritec.recite.widget.ExpandableTextView;

/**
 * Instances only come from bind, since the constructor is private, and each one holds exactly the
 * views found under one root at that moment.
 */
public final class ActivityEditInspirationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot to meet the ViewBinding contract; it is the very view
   * given to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clearContainer;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final AppCompatEditText editInspiration;

  @NonNull
  public final LinearLayout expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final FrameLayout flAddMedia;

  @NonNull
  public final ImageView imageControllerExpandCollapse;

  @NonNull
  public final ImageView imgMediaDelete;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RelativeLayout mediaContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textControllerExpandCollapse;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final BoldFontTextView tvWord;

  @NonNull
  public final ExpandableTextView txtMeaningCn;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final LinearLayout wordLayout;

  /**
   * Stores each argument unchanged; every reference must already be non-null, which bind ensures
   * by checking each lookup before calling here.
   */
  private ActivityEditInspirationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clearContainer, @NonNull SimpleDraweeView draweeView,
      @NonNull AppCompatEditText editInspiration, @NonNull LinearLayout expandCollapse,
      @NonNull TextView expandableText, @NonNull FrameLayout flAddMedia,
      @NonNull ImageView imageControllerExpandCollapse, @NonNull ImageView imgMediaDelete,
      @NonNull ImageView ivSound, @NonNull LinearLayout llOperate, @NonNull LinearLayout llRootView,
      @NonNull RelativeLayout mediaContainer, @NonNull ScrollView scrollView,
      @NonNull TextView textControllerExpandCollapse, @NonNull TextView tvCancel,
      @NonNull TextView tvNum, @NonNull TextView tvSave, @NonNull BoldFontTextView tvWord,
      @NonNull ExpandableTextView txtMeaningCn, @NonNull ImageView videoPlayIcon,
      @NonNull LinearLayout wordLayout) {
    this.rootView = rootView;
    this.clearContainer = clearContainer;
    this.draweeView = draweeView;
    this.editInspiration = editInspiration;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.flAddMedia = flAddMedia;
    this.imageControllerExpandCollapse = imageControllerExpandCollapse;
    this.imgMediaDelete = imgMediaDelete;
    this.ivSound = ivSound;
    this.llOperate = llOperate;
    this.llRootView = llRootView;
    this.mediaContainer = mediaContainer;
    this.scrollView = scrollView;
    this.textControllerExpandCollapse = textControllerExpandCollapse;
    this.tvCancel = tvCancel;
    this.tvNum = tvNum;
    this.tvSave = tvSave;
    this.tvWord = tvWord;
    this.txtMeaningCn = txtMeaningCn;
    this.videoPlayIcon = videoPlayIcon;
    this.wordLayout = wordLayout;
  }

  /**
   * Returns the root stored at construction, so repeated calls give the same view, which a caller
   * can hand to setContentView or add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityEditInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and attaches by hand below, so the view returned
    // is the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_inspiration, parent, false);
    // Passing true with a null parent reaches addView on null and throws NullPointerException;
    // with a real parent, the root is added as that parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast rather than returning a partly filled binding: either all twenty-one views are
   * found or an exception is thrown.
   */
  @NonNull
  public static ActivityEditInspirationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup; leaving it can only mean some
    // view was null, because the success path returns from inside.
    missingId: {
      // Lookups run in declaration order, so if several views are missing only the first is
      // reported; for example, with clear_container present and drawee_view absent, id holds
      // R.id.drawee_view when the block is left.
      id = R.id.clear_container;
      LinearLayout clearContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearContainer == null) {
        break missingId;
      }

      id = R.id.drawee_view;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.edit_inspiration;
      AppCompatEditText editInspiration = ViewBindings.findChildViewById(rootView, id);
      if (editInspiration == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      LinearLayout expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.fl_add_media;
      FrameLayout flAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (flAddMedia == null) {
        break missingId;
      }

      id = R.id.image_controller_expand_collapse;
      ImageView imageControllerExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageControllerExpandCollapse == null) {
        break missingId;
      }

      id = R.id.img_media_delete;
      ImageView imgMediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgMediaDelete == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.ll_root_view;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.media_container;
      RelativeLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_controller_expand_collapse;
      TextView textControllerExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (textControllerExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_word;
      BoldFontTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.txt_meaning_cn;
      ExpandableTextView txtMeaningCn = ViewBindings.findChildViewById(rootView, id);
      if (txtMeaningCn == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.word_layout;
      LinearLayout wordLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // here even after every child lookup succeeded.
      return new ActivityEditInspirationBinding((FrameLayout) rootView, clearContainer, draweeView,
          editInspiration, expandCollapse, expandableText, flAddMedia, imageControllerExpandCollapse,
          imgMediaDelete, ivSound, llOperate, llRootView, mediaContainer, scrollView,
          textControllerExpandCollapse, tvCancel, tvNum, tvSave, tvWord, txtMeaningCn, videoPlayIcon,
          wordLayout);
    }
    // getResourceName turns the stored int id into its full package:type/entry name, so the
    // message shows the id as written in resources rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller handling a missing view must catch that type;
    // the message ends with the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
