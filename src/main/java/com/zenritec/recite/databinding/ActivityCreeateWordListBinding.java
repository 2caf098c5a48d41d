/*
 * Gives typed access to the six required views of the activity_creeate_word_list layout, whose
 * root is a LinearLayout: two edit fields, a title bar and three text views. Inflating through
 * either inflate overload, or binding an existing tree, both lead into bind, which checks every
 * child before any holder is built. The holder only keeps references to views that already exist
 * in the tree.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityCreeateWordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editBrief;

  @NonNull
  public final EditText etCollectTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAlertDesc;

  @NonNull
  public final TextView tvAlertName;

  @NonNull
  public final TextView tvTitle;

  private ActivityCreeateWordListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editBrief, @NonNull EditText etCollectTitle, @NonNull TitleBar titleBar,
      @NonNull TextView tvAlertDesc, @NonNull TextView tvAlertName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editBrief = editBrief;
    this.etCollectTitle = etCollectTitle;
    this.titleBar = titleBar;
    this.tvAlertDesc = tvAlertDesc;
    this.tvAlertName = tvAlertName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent and no attachment, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityCreeateWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreeateWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given. Attaching here and again through
    // addView below would fail, because the root would already have a parent.
    View root = inflater.inflate(R.layout.activity_creeate_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreeateWordListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id always holds the id being searched, so a break
    // carries the first missing one out of the block.
    missingId: {
      id = R.id.edit_brief;
      EditText editBrief = ViewBindings.findChildViewById(rootView, id);
      if (editBrief == null) {
        break missingId;
      }

      id = R.id.et_collect_title;
      EditText etCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (etCollectTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_alert_desc;
      TextView tvAlertDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDesc == null) {
        break missingId;
      }

      id = R.id.tv_alert_name;
      TextView tvAlertName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view message.
      return new ActivityCreeateWordListBinding((LinearLayout) rootView, editBrief, etCollectTitle,
          titleBar, tvAlertDesc, tvAlertName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended. For
    // example, a layout without tv_title fails here after the five earlier lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
