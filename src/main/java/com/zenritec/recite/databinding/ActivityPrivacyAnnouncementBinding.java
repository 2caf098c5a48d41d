/*
 * Binds the activity_privacy_announcement layout: a ConstraintLayout root with an agree container,
 * a content text, a logo image, and agree and not-agree texts. inflate creates the view tree and
 * passes it to bind. bind finds the five views by id in a fixed order and throws naming the first
 * one missing. Otherwise it returns a holder whose public fields give direct access to them.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ActivityPrivacyAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAgree;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNotAgree;

  /**
   * Private, so instances exist only after bind has located all five views; the fields never
   * change after this.
   */
  private ActivityPrivacyAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAgree, @NonNull TextView content, @NonNull ImageView imgLogo,
      @NonNull TextView tvAgree, @NonNull TextView tvNotAgree) {
    this.rootView = rootView;
    this.clAgree = clAgree;
    this.content = content;
    this.imgLogo = imgLogo;
    this.tvAgree = tvAgree;
    this.tvNotAgree = tvNotAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches here. The explicit addView
    // below does that, and only for a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyAnnouncementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cl_agree;
      ConstraintLayout clAgree = ViewBindings.findChildViewById(rootView, id);
      if (clAgree == null) {
        break missingId;
      }

      // R is the app's own resource class, so this id is the layout's content view and not
      // android.R.id.content.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_not_agree;
      TextView tvNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAgree == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout's root is not a ConstraintLayout.
      return new ActivityPrivacyAnnouncementBinding((ConstraintLayout) rootView, clAgree, content,
          imgLogo, tvAgree, tvNotAgree);
    }
    // id holds the id of the first lookup that failed. For example, with tv_agree missing, the
    // message ends with the full resource name of tv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
