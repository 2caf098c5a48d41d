/*
 * Binds R.layout.activity_teen_mode_turned_on to typed fields. inflate builds the tree and passes
 * its root to bind. bind finds five children by id and exposes the root itself as layoutTeenMode,
 * so getRoot and layoutTeenMode return the same ConstraintLayout. The first child not found ends
 * binding with a NullPointerException naming its id.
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
import com.zenritec.recite.widget.TitleBar;

public final class ActivityTeenModeTurnedOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgUmbrella;

  /**
   * The root itself rather than a child, set by cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutTeenMode;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView txtCloseTeenMode;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private ActivityTeenModeTurnedOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgUmbrella, @NonNull ConstraintLayout layoutTeenMode,
      @NonNull TitleBar topBar, @NonNull TextView txtCloseTeenMode, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgUmbrella = imgUmbrella;
    this.layoutTeenMode = layoutTeenMode;
    this.topBar = topBar;
    this.txtCloseTeenMode = txtCloseTeenMode;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenModeTurnedOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenModeTurnedOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params. The addView below does the attaching and
    // throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_teen_mode_turned_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenModeTurnedOnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every null check, so the exception names the first absent view. For
    // example, if img_umbrella and top_bar are found but txt_close_teen_mode is not, id stays
    // R.id.txt_close_teen_mode, and txt_subTitle and txt_title are never looked up.
    missingId: {
      id = R.id.img_umbrella;
      ImageView imgUmbrella = ViewBindings.findChildViewById(rootView, id);
      if (imgUmbrella == null) {
        break missingId;
      }

      // This cast comes after the img_umbrella lookup and before top_bar. A root that is not a
      // ConstraintLayout throws ClassCastException only once img_umbrella has been found.
      ConstraintLayout layoutTeenMode = (ConstraintLayout) rootView;

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_close_teen_mode;
      TextView txtCloseTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseTeenMode == null) {
        break missingId;
      }

      // The lookup uses R.id.txt_subTitle exactly as spelled. A layout whose view lacks that exact
      // id has this view reported missing.
      id = R.id.txt_subTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, cast for the private rootView field and as the already-cast
      // layoutTeenMode, so the two fields hold one object.
      return new ActivityTeenModeTurnedOnBinding((ConstraintLayout) rootView, imgUmbrella,
          layoutTeenMode, topBar, txtCloseTeenMode, txtSubTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
