/*
 * Binds item_layout_video_tab_main_normal_list to ten public fields. Nine are children found by
 * ID: a SimpleDraweeView image, a video-count container and its text, the title, tag, key-point
 * and learn-status texts, and the plain views space and viewEmpty. The tenth, root, is the
 * ConstraintLayout root that getRoot also returns. inflate creates the tree and passes it to bind,
 * which looks up the nine children in field order and stops at the first that is absent. The
 * constructor only stores references, so every field points into the one tree returned by getRoot.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class ItemLayoutVideoTabMainNormalListBinding implements ViewBinding {
  /**
   * Backs getRoot; the public root field below holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final LinearLayout layoutVideoCount;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvKeyPoint;

  @NonNull
  public final AppCompatTextView tvLearnStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideoCount;

  @NonNull
  public final View viewEmpty;

  private ItemLayoutVideoTabMainNormalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView img, @NonNull LinearLayout layoutVideoCount,
      @NonNull ConstraintLayout root, @NonNull View space, @NonNull TextView tvKeyPoint,
      @NonNull AppCompatTextView tvLearnStatus, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvVideoCount, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.img = img;
    this.layoutVideoCount = layoutVideoCount;
    this.root = root;
    this.space = space;
    this.tvKeyPoint = tvKeyPoint;
    this.tvLearnStatus = tvLearnStatus;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvVideoCount = tvVideoCount;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutVideoTabMainNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutVideoTabMainNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, if given, only shapes layout params, and attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_layout_video_tab_main_normal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutVideoTabMainNormalListBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required view that is missing.
    int id;
    // All lookups share one exit: any null sets id and breaks here. The throw after the block
    // therefore reports only the first missing view, even if several are absent.
    missingId: {
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      LinearLayout layoutVideoCount = ViewBindings.findChildViewById(rootView, R.id.layout_video_count);
      if (layoutVideoCount == null) {
        id = R.id.layout_video_count;
        break missingId;
      }

      // This cast sits between the lookups to keep field order. It needs no search and cannot set
      // id; it fails only with ClassCastException if the root is another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      View space = ViewBindings.findChildViewById(rootView, R.id.space);
      if (space == null) {
        id = R.id.space;
        break missingId;
      }

      TextView tvKeyPoint = ViewBindings.findChildViewById(rootView, R.id.tv_key_point);
      if (tvKeyPoint == null) {
        id = R.id.tv_key_point;
        break missingId;
      }

      // tvLearnStatus and tvVideoCount are typed AppCompatTextView, so the layout must provide
      // that class or a subclass at these IDs. A view of another class there throws
      // ClassCastException at the assignment.
      AppCompatTextView tvLearnStatus = ViewBindings.findChildViewById(rootView, R.id.tv_learn_status);
      if (tvLearnStatus == null) {
        id = R.id.tv_learn_status;
        break missingId;
      }

      TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
      if (tvTag == null) {
        id = R.id.tv_tag;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      AppCompatTextView tvVideoCount = ViewBindings.findChildViewById(rootView, R.id.tv_video_count);
      if (tvVideoCount == null) {
        id = R.id.tv_video_count;
        break missingId;
      }

      View viewEmpty = ViewBindings.findChildViewById(rootView, R.id.view_empty);
      if (viewEmpty == null) {
        id = R.id.view_empty;
        break missingId;
      }

      // The ConstraintLayout root is passed twice: once as the private rootView and once as the
      // public root.
      return new ItemLayoutVideoTabMainNormalListBinding((ConstraintLayout) rootView, img,
          layoutVideoCount, root, space, tvKeyPoint, tvLearnStatus, tvTag, tvTitle, tvVideoCount,
          viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
