/*
 * Wraps the views of the activity_report_error layout in typed, non-null fields, so callers need
 * no findViewById calls or casts. Both inflate methods build the view tree and hand its root to
 * bind. bind looks up eighteen child ids in a fixed order. It stops at the first id it cannot find
 * and throws a NullPointerException naming it; only when every view is found does it call the
 * private constructor. Nothing is stored apart from the views, and no field changes after
 * construction.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityReportErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of four associated_error views. Each is a separate LearnStatusTextView with its own id,
   * so the four are handled one by one rather than as a list; the card and mnemonic groups below
   * follow the same pattern.
   */
  @NonNull
  public final LearnStatusTextView associatedError1;

  @NonNull
  public final LearnStatusTextView associatedError2;

  @NonNull
  public final LearnStatusTextView associatedError3;

  @NonNull
  public final LearnStatusTextView associatedError4;

  @NonNull
  public final LearnStatusTextView cardError1;

  @NonNull
  public final LearnStatusTextView cardError2;

  @NonNull
  public final LearnStatusTextView cardError3;

  @NonNull
  public final LearnStatusTextView cardError4;

  @NonNull
  public final LearnStatusTextView cardError5;

  @NonNull
  public final LearnStatusTextView cardError6;

  /**
   * The only EditText among the bound views; every other text view here is a TextView or a
   * LearnStatusTextView.
   */
  @NonNull
  public final EditText editErrorDetail;

  @NonNull
  public final LearnStatusTextView mnemonicError1;

  @NonNull
  public final LearnStatusTextView mnemonicError2;

  @NonNull
  public final LearnStatusTextView mnemonicError3;

  /**
   * Typed as plain View, unlike the three mnemonic_error views before it, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View mnemonicPlace4;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView txtStatistic;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private, so bind is the only way to get an instance; the constructor only stores the views it
   * receives.
   */
  private ActivityReportErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LearnStatusTextView associatedError1, @NonNull LearnStatusTextView associatedError2,
      @NonNull LearnStatusTextView associatedError3, @NonNull LearnStatusTextView associatedError4,
      @NonNull LearnStatusTextView cardError1, @NonNull LearnStatusTextView cardError2,
      @NonNull LearnStatusTextView cardError3, @NonNull LearnStatusTextView cardError4,
      @NonNull LearnStatusTextView cardError5, @NonNull LearnStatusTextView cardError6,
      @NonNull EditText editErrorDetail, @NonNull LearnStatusTextView mnemonicError1,
      @NonNull LearnStatusTextView mnemonicError2, @NonNull LearnStatusTextView mnemonicError3,
      @NonNull View mnemonicPlace4, @NonNull TitleBar titleBar, @NonNull TextView txtStatistic,
      @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.associatedError1 = associatedError1;
    this.associatedError2 = associatedError2;
    this.associatedError3 = associatedError3;
    this.associatedError4 = associatedError4;
    this.cardError1 = cardError1;
    this.cardError2 = cardError2;
    this.cardError3 = cardError3;
    this.cardError4 = cardError4;
    this.cardError5 = cardError5;
    this.cardError6 = cardError6;
    this.editErrorDetail = editErrorDetail;
    this.mnemonicError1 = mnemonicError1;
    this.mnemonicError2 = mnemonicError2;
    this.mnemonicError3 = mnemonicError3;
    this.mnemonicPlace4 = mnemonicPlace4;
    this.titleBar = titleBar;
    this.txtStatistic = txtStatistic;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received and cast to ConstraintLayout; there is no id lookup
    // here.
    return rootView;
  }

  @NonNull
  public static ActivityReportErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. It therefore returns the inflated layout itself,
    // not the parent that attaching would return, and adding it is done by hand below.
    View root = inflater.inflate(R.layout.activity_report_error, parent, false);
    // attachToParent may only be true with a non-null parent, because addView is called on parent
    // with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the checks for required views are the same however the
    // tree was built.
    return bind(root);
  }

  @NonNull
  public static ActivityReportErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching and breaks out on null, so the code after
    // the block reports exactly the first missing view. For example, if card_error_3 is absent, id
    // holds R.id.card_error_3 when the break happens, and edit_error_detail and the later ids are
    // never searched.
    missingId: {
      id = R.id.associated_error_1;
      // findChildViewById searches below rootView. The match is cast on assignment, so a view with
      // this id but of another class throws ClassCastException instead of reaching the missing-id
      // path.
      LearnStatusTextView associatedError1 = ViewBindings.findChildViewById(rootView, id);
      if (associatedError1 == null) {
        break missingId;
      }

      id = R.id.associated_error_2;
      LearnStatusTextView associatedError2 = ViewBindings.findChildViewById(rootView, id);
      if (associatedError2 == null) {
        break missingId;
      }

      id = R.id.associated_error_3;
      LearnStatusTextView associatedError3 = ViewBindings.findChildViewById(rootView, id);
      if (associatedError3 == null) {
        break missingId;
      }

      id = R.id.associated_error_4;
      LearnStatusTextView associatedError4 = ViewBindings.findChildViewById(rootView, id);
      if (associatedError4 == null) {
        break missingId;
      }

      id = R.id.card_error_1;
      LearnStatusTextView cardError1 = ViewBindings.findChildViewById(rootView, id);
      if (cardError1 == null) {
        break missingId;
      }

      id = R.id.card_error_2;
      LearnStatusTextView cardError2 = ViewBindings.findChildViewById(rootView, id);
      if (cardError2 == null) {
        break missingId;
      }

      id = R.id.card_error_3;
      LearnStatusTextView cardError3 = ViewBindings.findChildViewById(rootView, id);
      if (cardError3 == null) {
        break missingId;
      }

      id = R.id.card_error_4;
      LearnStatusTextView cardError4 = ViewBindings.findChildViewById(rootView, id);
      if (cardError4 == null) {
        break missingId;
      }

      id = R.id.card_error_5;
      LearnStatusTextView cardError5 = ViewBindings.findChildViewById(rootView, id);
      if (cardError5 == null) {
        break missingId;
      }

      id = R.id.card_error_6;
      LearnStatusTextView cardError6 = ViewBindings.findChildViewById(rootView, id);
      if (cardError6 == null) {
        break missingId;
      }

      id = R.id.edit_error_detail;
      EditText editErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (editErrorDetail == null) {
        break missingId;
      }

      id = R.id.mnemonic_error_1;
      LearnStatusTextView mnemonicError1 = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicError1 == null) {
        break missingId;
      }

      id = R.id.mnemonic_error_2;
      LearnStatusTextView mnemonicError2 = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicError2 == null) {
        break missingId;
      }

      id = R.id.mnemonic_error_3;
      LearnStatusTextView mnemonicError3 = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicError3 == null) {
        break missingId;
      }

      id = R.id.mnemonic_place_4;
      View mnemonicPlace4 = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicPlace4 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_statistic;
      TextView txtStatistic = ViewBindings.findChildViewById(rootView, id);
      if (txtStatistic == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root class throws
      // ClassCastException here, after all eighteen lookups have succeeded.
      return new ActivityReportErrorBinding((ConstraintLayout) rootView, associatedError1,
          associatedError2, associatedError3, associatedError4, cardError1, cardError2,
          cardError3, cardError4, cardError5, cardError6, editErrorDetail, mnemonicError1,
          mnemonicError2, mnemonicError3, mnemonicPlace4, titleBar, txtStatistic, txtSubmit);
    }
    // Reached only by a break. getResourceName turns the int id back into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its NonNull annotation true for every
    // returned value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
