/*
 * Binds the dialog_check_jigsaw layout: a ConstraintLayout root and twenty-one views looked up by
 * id. Among them are the SimpleJigsawView and GradientView widgets, three Fresco SimpleDraweeView
 * images, a ProgressBar and several text views. Both inflate overloads inflate this layout and
 * pass the tree to bind. bind resolves each id in field order and either builds the instance
 * through the private constructor or throws, naming the first id it could not find. All references
 * are final and assigned once, so a freshly inflated tree needs a new binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.GradientView;
import com.zenritec.recite.ui.jigsaw.widget.SimpleJigsawView;

public final class DialogCheckJigsawBinding implements ViewBinding {
  /**
   * The layout's top view, private and reachable only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animationLayout;

  @NonNull
  public final RelativeLayout collectingGroup;

  @NonNull
  public final ImageView imgClose;

  /**
   * imgHead1 to imgHead3 are Fresco SimpleDraweeViews bound to img_head1 to img_head3. These views
   * show images supplied as a URI through setImageURI, and Fresco must be initialized before this
   * layout is inflated or inflation fails.
   */
  @NonNull
  public final SimpleDraweeView imgHead1;

  @NonNull
  public final SimpleDraweeView imgHead2;

  @NonNull
  public final SimpleDraweeView imgHead3;

  @NonNull
  public final SimpleJigsawView imgJigsaw;

  @NonNull
  public final ImageView imgTag;

  /**
   * A nested ConstraintLayout distinct from the root; lookups search the whole tree below the
   * root, so views placed inside it resolve from bind as well.
   */
  @NonNull
  public final ConstraintLayout layoutDes;

  @NonNull
  public final LinearLayout layoutPerfect;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progress;

  /**
   * tvCollectionCount, tvCount, tvPicNameEn and tvTotal are declared as AppCompatTextView while
   * the other text views are plain TextView. findChildViewById casts to the declared type, so the
   * class used in the layout XML and the type here must agree, or bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView tvCollectionCount;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvDesView;

  @NonNull
  public final TextView tvPerfect;

  @NonNull
  public final TextView tvPicNameCn;

  @NonNull
  public final AppCompatTextView tvPicNameEn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final GradientView vShadow;

  /**
   * Private, so an instance exists only after bind has found all twenty-one views in one tree.
   */
  private DialogCheckJigsawBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animationLayout, @NonNull RelativeLayout collectingGroup,
      @NonNull ImageView imgClose, @NonNull SimpleDraweeView imgHead1,
      @NonNull SimpleDraweeView imgHead2, @NonNull SimpleDraweeView imgHead3,
      @NonNull SimpleJigsawView imgJigsaw, @NonNull ImageView imgTag,
      @NonNull ConstraintLayout layoutDes, @NonNull LinearLayout layoutPerfect,
      @NonNull LinearLayout layoutProgress, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvCollectionCount, @NonNull AppCompatTextView tvCount,
      @NonNull TextView tvDesView, @NonNull TextView tvPerfect, @NonNull TextView tvPicNameCn,
      @NonNull AppCompatTextView tvPicNameEn, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvTotal, @NonNull GradientView vShadow) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.collectingGroup = collectingGroup;
    this.imgClose = imgClose;
    this.imgHead1 = imgHead1;
    this.imgHead2 = imgHead2;
    this.imgHead3 = imgHead3;
    this.imgJigsaw = imgJigsaw;
    this.imgTag = imgTag;
    this.layoutDes = layoutDes;
    this.layoutPerfect = layoutPerfect;
    this.layoutProgress = layoutProgress;
    this.progress = progress;
    this.tvCollectionCount = tvCollectionCount;
    this.tvCount = tvCount;
    this.tvDesView = tvDesView;
    this.tvPerfect = tvPerfect;
    this.tvPicNameCn = tvPicNameCn;
    this.tvPicNameEn = tvPicNameEn;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckJigsawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes produce no LayoutParams until the root
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive LayoutParams; with attachToRoot false the returned view is the
    // layout root itself. Attaching happens on the next step and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_check_jigsaw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckJigsawBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // findChildViewById searches descendants of rootView but not rootView itself. Only the first
    // absent id in this order is reported. Example: if img_tag is absent but the seven ids before
    // it resolve, the eighth lookup returns null, the break skips every later lookup and the
    // constructor, and the exception names img_tag.
    missingId: {
      id = R.id.animation_layout;
      FrameLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.collecting_group;
      RelativeLayout collectingGroup = ViewBindings.findChildViewById(rootView, id);
      if (collectingGroup == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_head1;
      SimpleDraweeView imgHead1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead1 == null) {
        break missingId;
      }

      id = R.id.img_head2;
      SimpleDraweeView imgHead2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead2 == null) {
        break missingId;
      }

      id = R.id.img_head3;
      SimpleDraweeView imgHead3 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead3 == null) {
        break missingId;
      }

      // Like every lookup here, a view that exists under this id but is not the declared class
      // causes a ClassCastException at this assignment, not a null result.
      id = R.id.img_jigsaw;
      SimpleJigsawView imgJigsaw = ViewBindings.findChildViewById(rootView, id);
      if (imgJigsaw == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.layout_des;
      ConstraintLayout layoutDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes == null) {
        break missingId;
      }

      id = R.id.layout_perfect;
      LinearLayout layoutPerfect = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerfect == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_collection_count;
      AppCompatTextView tvCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_des_view;
      TextView tvDesView = ViewBindings.findChildViewById(rootView, id);
      if (tvDesView == null) {
        break missingId;
      }

      id = R.id.tv_perfect;
      TextView tvPerfect = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfect == null) {
        break missingId;
      }

      id = R.id.tv_pic_name_cn;
      TextView tvPicNameCn = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNameCn == null) {
        break missingId;
      }

      id = R.id.tv_pic_name_en;
      AppCompatTextView tvPicNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNameEn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // This is the last lookup; the constructor runs only after it succeeds, so no binding is
      // ever built with some views unresolved.
      id = R.id.v_shadow;
      GradientView vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The cast requires the searched tree's top view to be a ConstraintLayout; a tree with
      // another root type that passes every lookup fails here.
      return new DialogCheckJigsawBinding((ConstraintLayout) rootView, animationLayout,
          collectingGroup, imgClose, imgHead1, imgHead2, imgHead3, imgJigsaw, imgTag, layoutDes,
          layoutPerfect, layoutProgress, progress, tvCollectionCount, tvCount, tvDesView, tvPerfect,
          tvPicNameCn, tvPicNameEn, tvTitle, tvTotal, vShadow);
    }
    // getResourceName gives the package:type/entry form, so for the img_tag example the message
    // ends in id/img_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
