/*
 * Holds typed references to the views of the layout_word_add_filter layout: a LinearLayout root, a
 * title TextView, a ShSwitchView, five LearnStatusTextView options, a confirm TextView and three
 * further TextViews. The inflate overloads create the view from that resource and pass it to bind,
 * which resolves eleven children by ID in a fixed order. The binding is built only after every
 * lookup succeeds, and one exposed field is the root itself rather than a child.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.ShSwitchView;

public final class LayoutWordAddFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView intelligentFilterTitle;

  @NonNull
  public final ShSwitchView switcher;

  @NonNull
  public final LearnStatusTextView tvAboard;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmpty1;

  @NonNull
  public final TextView tvEmpty2;

  @NonNull
  public final TextView tvEmpty3;

  @NonNull
  public final LearnStatusTextView tvFourthGrade;

  @NonNull
  public final LearnStatusTextView tvHighSchool;

  @NonNull
  public final LearnStatusTextView tvPostgraduate;

  @NonNull
  public final LearnStatusTextView tvSixGrade;

  /**
   * Always the same object as rootView, because bind assigns it from the root instead of looking
   * it up among the children.
   */
  @NonNull
  public final LinearLayout wordFilterLayout;

  private LayoutWordAddFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView intelligentFilterTitle, @NonNull ShSwitchView switcher,
      @NonNull LearnStatusTextView tvAboard, @NonNull TextView tvConfirm,
      @NonNull TextView tvEmpty1, @NonNull TextView tvEmpty2, @NonNull TextView tvEmpty3,
      @NonNull LearnStatusTextView tvFourthGrade, @NonNull LearnStatusTextView tvHighSchool,
      @NonNull LearnStatusTextView tvPostgraduate, @NonNull LearnStatusTextView tvSixGrade,
      @NonNull LinearLayout wordFilterLayout) {
    this.rootView = rootView;
    this.intelligentFilterTitle = intelligentFilterTitle;
    this.switcher = switcher;
    this.tvAboard = tvAboard;
    this.tvConfirm = tvConfirm;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
    this.tvEmpty3 = tvEmpty3;
    this.tvFourthGrade = tvFourthGrade;
    this.tvHighSchool = tvHighSchool;
    this.tvPostgraduate = tvPostgraduate;
    this.tvSixGrade = tvSixGrade;
    this.wordFilterLayout = wordFilterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordAddFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a root with no parent layout parameters that is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordAddFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done with false, so parent only provides layout parameters; addView below
    // performs the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_word_add_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordAddFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written; id is updated before each search, so a break leaves it
    // naming the first absent view, for example R.id.tv_confirm if the switch and the first option
    // exist but the confirm text does not.
    missingId: {
      id = R.id.intelligent_filter_title;
      TextView intelligentFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (intelligentFilterTitle == null) {
        break missingId;
      }

      id = R.id.switcher;
      ShSwitchView switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tv_aboard;
      LearnStatusTextView tvAboard = ViewBindings.findChildViewById(rootView, id);
      if (tvAboard == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_empty1;
      TextView tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tv_empty2;
      TextView tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.tv_empty3;
      TextView tvEmpty3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty3 == null) {
        break missingId;
      }

      id = R.id.tv_fourth_grade;
      LearnStatusTextView tvFourthGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthGrade == null) {
        break missingId;
      }

      id = R.id.tv_high_school;
      LearnStatusTextView tvHighSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSchool == null) {
        break missingId;
      }

      id = R.id.tv_postgraduate;
      LearnStatusTextView tvPostgraduate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostgraduate == null) {
        break missingId;
      }

      id = R.id.tv_six_grade;
      LearnStatusTextView tvSixGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvSixGrade == null) {
        break missingId;
      }

      // findChildViewById does not match the view it is given, so this field is taken from the
      // root directly; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout wordFilterLayout = (LinearLayout) rootView;

      return new LayoutWordAddFilterBinding((LinearLayout) rootView, intelligentFilterTitle,
          switcher, tvAboard, tvConfirm, tvEmpty1, tvEmpty2, tvEmpty3, tvFourthGrade, tvHighSchool,
          tvPostgraduate, tvSixGrade, wordFilterLayout);
    }
    // getResourceName converts the numeric ID left in id into its package:type/name form so the
    // NullPointerException message reads as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
