/*
 * Binds the filter dialog layout to typed fields so callers reach its views without doing their
 * own lookups. A binding is created only by bind, either called directly on an already inflated
 * view or through inflate, which first inflates R.layout.layout_gym_filter_dialog and then hands
 * the root to bind. bind looks up all twenty-one child views in a fixed order. It either returns a
 * binding that holds every one of them or throws on the first id it cannot find, so no field of a
 * returned binding is null. The root must be a RelativeLayout, because bind casts it to one.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class LayoutGymFilterDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LearnStatusTextView allWords;

  @NonNull
  public final LearnStatusTextView biaoShu;

  @NonNull
  public final LearnStatusTextView currentPan;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final ConstraintLayout filterContentLayout;

  @NonNull
  public final LinearLayout llFamilar;

  @NonNull
  public final LinearLayout llPlanScope;

  @NonNull
  public final LinearLayout llRyg;

  @NonNull
  public final LinearLayout llRygBottom;

  @NonNull
  public final LinearLayout llRygTop;

  /**
   * Typed as DialogContainerView. bind fills it from the child whose id is R.id.rootView, not from
   * the private rootView field, which holds the binding's root.
   */
  @NonNull
  public final DialogContainerView dialogContainer;

  @NonNull
  public final LearnStatusTextView tvGreen;

  @NonNull
  public final LearnStatusTextView tvGrey;

  @NonNull
  public final LearnStatusTextView tvRed1;

  @NonNull
  public final LearnStatusTextView tvRed2;

  @NonNull
  public final TextView tvTypeFamilarTitle;

  @NonNull
  public final TextView tvTypeReviewTitle;

  @NonNull
  public final TextView tvTypeRygTitle;

  @NonNull
  public final LearnStatusTextView tvYellow;

  @NonNull
  public final LearnStatusTextView zhangWo;

  /**
   * Private, so bind is the only path that creates a binding. The constructor stores each view as
   * given with no checks of its own and relies on bind to have rejected nulls.
   */
  private LayoutGymFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LearnStatusTextView allWords, @NonNull LearnStatusTextView biaoShu,
      @NonNull LearnStatusTextView currentPan, @NonNull DialogButtonView dialogButton,
      @NonNull DialogTitleView dialogTitle, @NonNull ConstraintLayout filterContentLayout,
      @NonNull LinearLayout llFamilar, @NonNull LinearLayout llPlanScope,
      @NonNull LinearLayout llRyg, @NonNull LinearLayout llRygBottom,
      @NonNull LinearLayout llRygTop, @NonNull DialogContainerView dialogContainer,
      @NonNull LearnStatusTextView tvGreen, @NonNull LearnStatusTextView tvGrey,
      @NonNull LearnStatusTextView tvRed1, @NonNull LearnStatusTextView tvRed2,
      @NonNull TextView tvTypeFamilarTitle, @NonNull TextView tvTypeReviewTitle,
      @NonNull TextView tvTypeRygTitle, @NonNull LearnStatusTextView tvYellow,
      @NonNull LearnStatusTextView zhangWo) {
    this.rootView = rootView;
    this.allWords = allWords;
    this.biaoShu = biaoShu;
    this.currentPan = currentPan;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.filterContentLayout = filterContentLayout;
    this.llFamilar = llFamilar;
    this.llPlanScope = llPlanScope;
    this.llRyg = llRyg;
    this.llRygBottom = llRygBottom;
    this.llRygTop = llRygTop;
    this.dialogContainer = dialogContainer;
    this.tvGreen = tvGreen;
    this.tvGrey = tvGrey;
    this.tvRed1 = tvRed1;
    this.tvRed2 = tvRed2;
    this.tvTypeFamilarTitle = tvTypeFamilarTitle;
    this.tvTypeReviewTitle = tvTypeReviewTitle;
    this.tvTypeRygTitle = tvTypeRygTitle;
    this.tvYellow = tvYellow;
    this.zhangWo = zhangWo;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, typed narrowly so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutGymFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null because
   * parent.addView is called on it.
   */
  @NonNull
  public static LayoutGymFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params during inflation
    // and the explicit addView below does the attaching. This way inflate returns the layout's own
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_gym_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in declaration order and records the id before each lookup
   * so that the first miss can be named. A miss ends the search at once, and later views are not
   * looked up. For example, if tv_grey is absent, every lookup up to tv_green succeeds, id holds
   * R.id.tv_grey, and the error names that resource.
   */
  @NonNull
  public static LayoutGymFilterDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // A break is the only way to leave this block without returning. The code after it therefore
    // runs only for a missing view, and id then holds the id that failed.
    missingId: {
      id = R.id.all_words;
      LearnStatusTextView allWords = rootView.findViewById(id);
      if (allWords == null) {
        break missingId;
      }

      id = R.id.biao_shu;
      LearnStatusTextView biaoShu = rootView.findViewById(id);
      if (biaoShu == null) {
        break missingId;
      }

      id = R.id.current_pan;
      LearnStatusTextView currentPan = rootView.findViewById(id);
      if (currentPan == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      DialogButtonView dialogButton = rootView.findViewById(id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      DialogTitleView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.filter_content_layout;
      ConstraintLayout filterContentLayout = rootView.findViewById(id);
      if (filterContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_familar;
      LinearLayout llFamilar = rootView.findViewById(id);
      if (llFamilar == null) {
        break missingId;
      }

      id = R.id.ll_plan_scope;
      LinearLayout llPlanScope = rootView.findViewById(id);
      if (llPlanScope == null) {
        break missingId;
      }

      id = R.id.ll_ryg;
      LinearLayout llRyg = rootView.findViewById(id);
      if (llRyg == null) {
        break missingId;
      }

      id = R.id.ll_ryg_bottom;
      LinearLayout llRygBottom = rootView.findViewById(id);
      if (llRygBottom == null) {
        break missingId;
      }

      id = R.id.ll_ryg_top;
      LinearLayout llRygTop = rootView.findViewById(id);
      if (llRygTop == null) {
        break missingId;
      }

      id = R.id.rootView;
      DialogContainerView dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.tv_green;
      LearnStatusTextView tvGreen = rootView.findViewById(id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_grey;
      LearnStatusTextView tvGrey = rootView.findViewById(id);
      if (tvGrey == null) {
        break missingId;
      }

      id = R.id.tv_red1;
      LearnStatusTextView tvRed1 = rootView.findViewById(id);
      if (tvRed1 == null) {
        break missingId;
      }

      id = R.id.tv_red2;
      LearnStatusTextView tvRed2 = rootView.findViewById(id);
      if (tvRed2 == null) {
        break missingId;
      }

      id = R.id.tv_type_familar_title;
      TextView tvTypeFamilarTitle = rootView.findViewById(id);
      if (tvTypeFamilarTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_review_title;
      TextView tvTypeReviewTitle = rootView.findViewById(id);
      if (tvTypeReviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_ryg_title;
      TextView tvTypeRygTitle = rootView.findViewById(id);
      if (tvTypeRygTitle == null) {
        break missingId;
      }

      id = R.id.tv_yellow;
      LearnStatusTextView tvYellow = rootView.findViewById(id);
      if (tvYellow == null) {
        break missingId;
      }

      id = R.id.zhang_wo;
      LearnStatusTextView zhangWo = rootView.findViewById(id);
      if (zhangWo == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A root of any other type throws ClassCastException here,
      // after every child lookup has already succeeded.
      return new LayoutGymFilterDialogBinding((RelativeLayout) rootView, allWords, biaoShu,
          currentPan, dialogButton, dialogTitle, filterContentLayout, llFamilar, llPlanScope, llRyg,
          llRygBottom, llRygTop, dialogContainer, tvGreen, tvGrey, tvRed1, tvRed2, tvTypeFamilarTitle,
          tvTypeReviewTitle, tvTypeRygTitle, tvYellow, zhangWo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If the id has no name in these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view as an unchecked exception
    // rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
