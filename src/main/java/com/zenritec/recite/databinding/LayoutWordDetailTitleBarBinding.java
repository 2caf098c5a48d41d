/*
 * Holds typed references to the views of the layout_word_detail_title_bar layout: a
 * ConstraintLayout root with a CollectImageView and three ImageViews. Both inflate overloads
 * create the view from that resource and pass it to bind, which finds all four children by ID in
 * order and builds the binding only when every one is present.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.img.CollectImageView;

public final class LayoutWordDetailTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollectImageView collect;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivMore;

  private LayoutWordDetailTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollectImageView collect, @NonNull ImageView imgCancel, @NonNull ImageView imgShare,
      @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.collect = collect;
    this.imgCancel = imgCancel;
    this.imgShare = imgShare;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached with parent used only for layout parameters; addView then
    // attaches it if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_word_detail_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordDetailTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order written and id is set before each search, so if collect exists
    // but img_cancel does not, the exception names img_cancel and later views are never looked up.
    missingId: {
      id = R.id.collect;
      CollectImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new LayoutWordDetailTitleBarBinding((ConstraintLayout) rootView, collect, imgCancel,
          imgShare, ivMore);
    }
    // getResourceName turns the first missing numeric ID into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
