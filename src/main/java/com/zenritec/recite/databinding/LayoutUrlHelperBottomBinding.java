/*
 * Holds typed references to the views of the layout_url_helper_bottom layout, whose root is a
 * LinearLayout holding five ImageViews, a SupportLottieAnimationView and a RelativeLayout. The
 * inflate overloads build the view tree from the layout resource and pass it to bind. bind looks
 * up each required child by id and either returns a binding with every field set or throws. The
 * constructor is private, so instances come only from inflate or bind, and each field is final and
 * set once.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public final class LayoutUrlHelperBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the same LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChinese;

  @NonNull
  public final ImageView imgLightWord;

  @NonNull
  public final ImageView imgPageBack;

  @NonNull
  public final ImageView imgPageForward;

  @NonNull
  public final ImageView imgTranslateFailed;

  @NonNull
  public final SupportLottieAnimationView lottieTranslateLoading;

  @NonNull
  public final RelativeLayout rlTranslateStatus;

  private LayoutUrlHelperBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChinese, @NonNull ImageView imgLightWord,
      @NonNull ImageView imgPageBack, @NonNull ImageView imgPageForward,
      @NonNull ImageView imgTranslateFailed,
      @NonNull SupportLottieAnimationView lottieTranslateLoading,
      @NonNull RelativeLayout rlTranslateStatus) {
    this.rootView = rootView;
    this.imgChinese = imgChinese;
    this.imgLightWord = imgLightWord;
    this.imgPageBack = imgPageBack;
    this.imgPageForward = imgPageForward;
    this.imgTranslateFailed = imgTranslateFailed;
    this.lottieTranslateLoading = lottieTranslateLoading;
    this.rlTranslateStatus = rlTranslateStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUrlHelperBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container, so the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUrlHelperBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when parent is given. In that case parent only
    // supplies layout params for the root, and inflate returns the layout's own root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_url_helper_bottom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUrlHelperBottomBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break out of the labelled block it still
    // names the first view that was not found.
    int id;
    // Lookups run in a fixed order and break out on the first null, so reaching the return means
    // every required view exists. For example, if img_chinese is found but img_light_word is not,
    // id stays at R.id.img_light_word and the exception names that resource. findChildViewById
    // searches only the root's children, so a root that is not a ViewGroup fails at img_chinese.
    missingId: {
      id = R.id.img_chinese;
      ImageView imgChinese = ViewBindings.findChildViewById(rootView, id);
      if (imgChinese == null) {
        break missingId;
      }

      id = R.id.img_light_word;
      ImageView imgLightWord = ViewBindings.findChildViewById(rootView, id);
      if (imgLightWord == null) {
        break missingId;
      }

      id = R.id.img_page_back;
      ImageView imgPageBack = ViewBindings.findChildViewById(rootView, id);
      if (imgPageBack == null) {
        break missingId;
      }

      id = R.id.img_page_forward;
      ImageView imgPageForward = ViewBindings.findChildViewById(rootView, id);
      if (imgPageForward == null) {
        break missingId;
      }

      id = R.id.img_translate_failed;
      ImageView imgTranslateFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgTranslateFailed == null) {
        break missingId;
      }

      id = R.id.lottie_translate_loading;
      SupportLottieAnimationView lottieTranslateLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieTranslateLoading == null) {
        break missingId;
      }

      id = R.id.rl_translate_status;
      RelativeLayout rlTranslateStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlTranslateStatus == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Any other type fails here
      // with ClassCastException, but only after all seven lookups succeed.
      return new LayoutUrlHelperBottomBinding((LinearLayout) rootView, imgChinese, imgLightWord,
          imgPageBack, imgPageForward, imgTranslateFailed, lottieTranslateLoading,
          rlTranslateStatus);
    }
    // Turns the numeric id into its resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
