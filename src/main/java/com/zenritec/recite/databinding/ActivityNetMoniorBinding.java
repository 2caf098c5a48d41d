/*
 * Ties the activity_net_monior layout to seven typed fields: a CheckBox, a LinearLayout, a
 * TitleBar, two BtnTextViews and two TextViews. inflate turns the layout into a tree and passes
 * its root to bind. bind finds each view by id under the root and builds one instance from them
 * and the root. The first view not found stops the binding and raises an exception naming its id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityNetMoniorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BtnTextView tvBtn;

  @NonNull
  public final BtnTextView tvGoToParse;

  @NonNull
  public final TextView tvUploadContent;

  @NonNull
  public final TextView tvUploadTip;

  /**
   * Private; bind is the only caller and passes a non-null view for every field.
   */
  private ActivityNetMoniorBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox check1,
      @NonNull LinearLayout layout1, @NonNull TitleBar titleBar, @NonNull BtnTextView tvBtn,
      @NonNull BtnTextView tvGoToParse, @NonNull TextView tvUploadContent,
      @NonNull TextView tvUploadTip) {
    this.rootView = rootView;
    this.check1 = check1;
    this.layout1 = layout1;
    this.titleBar = titleBar;
    this.tvBtn = tvBtn;
    this.tvGoToParse = tvGoToParse;
    this.tvUploadContent = tvUploadContent;
    this.tvUploadTip = tvUploadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetMoniorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetMoniorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent affects only layout params. The root is added by hand
    // below when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_net_monior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetMoniorBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, from check_1 to tv_upload_tip. Each writes id first, so
    // leaving the block early keeps the failing id. For example, if tv_go_to_parse is absent, the
    // first four lookups succeed, id is set to tv_go_to_parse, and the last two are skipped.
    missingId: {
      id = R.id.check_1;
      CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      BtnTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_go_to_parse;
      BtnTextView tvGoToParse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToParse == null) {
        break missingId;
      }

      id = R.id.tv_upload_content;
      TextView tvUploadContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadContent == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip;
      TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityNetMoniorBinding((ConstraintLayout) rootView, check1, layout1, titleBar,
          tvBtn, tvGoToParse, tvUploadContent, tvUploadTip);
    }
    // Only reached after a break; the int id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
