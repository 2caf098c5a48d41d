/*
 * Turns the dialog_summary layout into an object holding typed references to its views. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up eight required
 * descendants by ID in a fixed order, then either builds the holder or throws a
 * NullPointerException naming the first ID it could not find. The root RelativeLayout is kept
 * twice: as the private value returned by getRoot and as the public root field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogSummaryBinding implements ViewBinding {
  /**
   * This is the outer layout that getRoot returns, the same object as the public root field. The
   * public rootView field is a different view: a nested DialogContainerView.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View bg;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final LottieAnimationView lottie1;

  @NonNull
  public final LottieAnimationView lottie2;

  /**
   * Filled in bind by casting the inflated root itself, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * A descendant whose layout ID happens to be rootView; it is not the root of the tree.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private DialogSummaryBinding(@NonNull RelativeLayout rootView_, @NonNull View bg,
      @NonNull DialogTitleView dialogTitle, @NonNull SimpleDraweeView img,
      @NonNull LottieAnimationView lottie1, @NonNull LottieAnimationView lottie2,
      @NonNull RelativeLayout root, @NonNull DialogContainerView rootView,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.bg = bg;
    this.dialogTitle = dialogTitle;
    this.img = img;
    this.lottie1 = lottie1;
    this.lottie2 = lottie2;
    this.root = root;
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that the call returns the new root rather
   * than parent, which bind needs. A non-null parent still supplies the layout params. Attaching
   * is done afterwards by addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before searching, so breaking out of the labeled block leaves id
   * naming the first missing view in this order. For example, if only img is absent, bg and
   * dialog_title pass and the message names img. Lookups search rootView's descendants, not
   * rootView itself.
   */
  @NonNull
  public static DialogSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      DialogTitleView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lottie1;
      LottieAnimationView lottie1 = ViewBindings.findChildViewById(rootView, id);
      if (lottie1 == null) {
        break missingId;
      }

      id = R.id.lottie2;
      LottieAnimationView lottie2 = ViewBindings.findChildViewById(rootView, id);
      if (lottie2 == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root type throws ClassCastException
      // before the remaining IDs are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rootView;
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSummaryBinding((RelativeLayout) rootView, bg, dialogTitle, img, lottie1,
          lottie2, root, rootView_, tvProgress, tvTitle);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
