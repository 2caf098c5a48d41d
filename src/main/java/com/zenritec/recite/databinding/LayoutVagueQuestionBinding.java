/*
 * Binds the layout_vague_question layout, rooted at a ConstraintLayout, to final fields: three
 * option TextViews each with a LinearLayout container, another LinearLayout, a tip TextView and
 * the root itself. inflate builds the tree from the resource and passes it to bind. bind resolves
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root is held twice: as the private rootView returned by getRoot and as the
 * public rootConst field, which is the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutVagueQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llOpC;

  @NonNull
  public final TextView opt1;

  @NonNull
  public final LinearLayout opt1Container;

  @NonNull
  public final TextView opt2;

  @NonNull
  public final LinearLayout opt2Container;

  @NonNull
  public final TextView opt3;

  @NonNull
  public final LinearLayout opt3Container;

  /**
   * Same object as rootView; it is set from a cast of the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout rootConst;

  @NonNull
  public final TextView tvLastQuestionTip;

  private LayoutVagueQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llOpC, @NonNull TextView opt1, @NonNull LinearLayout opt1Container,
      @NonNull TextView opt2, @NonNull LinearLayout opt2Container, @NonNull TextView opt3,
      @NonNull LinearLayout opt3Container, @NonNull ConstraintLayout rootConst,
      @NonNull TextView tvLastQuestionTip) {
    this.rootView = rootView;
    this.llOpC = llOpC;
    this.opt1 = opt1;
    this.opt1Container = opt1Container;
    this.opt2 = opt2;
    this.opt2Container = opt2Container;
    this.opt3 = opt3;
    this.opt3Container = opt3Container;
    this.rootConst = rootConst;
    this.tvLastQuestionTip = tvLastQuestionTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVagueQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVagueQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_vague_question, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVagueQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the missing view. For example, if opt_1 and
    // opt_1_container exist but opt_2 does not, the exception names opt_2 and no later id is
    // checked.
    missingId: {
      id = R.id.ll_op_c;
      LinearLayout llOpC = ViewBindings.findChildViewById(rootView, id);
      if (llOpC == null) {
        break missingId;
      }

      id = R.id.opt_1;
      TextView opt1 = ViewBindings.findChildViewById(rootView, id);
      if (opt1 == null) {
        break missingId;
      }

      id = R.id.opt_1_container;
      LinearLayout opt1Container = ViewBindings.findChildViewById(rootView, id);
      if (opt1Container == null) {
        break missingId;
      }

      id = R.id.opt_2;
      TextView opt2 = ViewBindings.findChildViewById(rootView, id);
      if (opt2 == null) {
        break missingId;
      }

      id = R.id.opt_2_container;
      LinearLayout opt2Container = ViewBindings.findChildViewById(rootView, id);
      if (opt2Container == null) {
        break missingId;
      }

      id = R.id.opt_3;
      TextView opt3 = ViewBindings.findChildViewById(rootView, id);
      if (opt3 == null) {
        break missingId;
      }

      id = R.id.opt_3_container;
      LinearLayout opt3Container = ViewBindings.findChildViewById(rootView, id);
      if (opt3Container == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only the root's children and
      // would never return the root itself. The cast comes before the tv_last_question_tip lookup,
      // so a root that is not a ConstraintLayout throws ClassCastException even if that view is
      // also missing.
      ConstraintLayout rootConst = (ConstraintLayout) rootView;

      id = R.id.tv_last_question_tip;
      TextView tvLastQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLastQuestionTip == null) {
        break missingId;
      }

      return new LayoutVagueQuestionBinding((ConstraintLayout) rootView, llOpC, opt1, opt1Container,
          opt2, opt2Container, opt3, opt3Container, rootConst, tvLastQuestionTip);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
