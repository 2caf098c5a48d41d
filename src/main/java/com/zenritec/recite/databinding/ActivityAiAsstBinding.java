/*
 * inflate builds the layout without attaching it, adds it to parent on request, and passes the
 * root to bind. bind looks up each required child by id and either builds the binding or throws an
 * error naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

/**
 * Typed handles to the views of activity_ai_asst. Every field is non-null, because bind builds this
 * object only after all its views are found.
 */
public final class ActivityAiAsstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavAiBaishou;

  @NonNull
  public final LinearLayout llAsstContent;

  @NonNull
  public final RecyclerView rvAsst;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvAiHiText;

  private ActivityAiAsstBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lavAiBaishou, @NonNull LinearLayout llAsstContent, @NonNull RecyclerView rvAsst, @NonNull StatusLayout statusLayout, @NonNull TextView tvAiHiText) {
    this.rootView = rootView;
    this.lavAiBaishou = lavAiBaishou;
    this.llAsstContent = llAsstContent;
    this.rvAsst = rvAsst;
    this.statusLayout = statusLayout;
    this.tvAiHiText = tvAiHiText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAsstBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAsstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build the root's layout params.
    // Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_ai_asst, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAsstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if rv_asst is absent, the two earlier lookups succeed and the error names
      // rv_asst.
      id = R.id.lav_ai_baishou;
      LottieAnimationView lavAiBaishou = ViewBindings.findChildViewById(rootView, id);
      if (lavAiBaishou == null) {
        break missingId;
      }

      id = R.id.ll_asst_content;
      LinearLayout llAsstContent = ViewBindings.findChildViewById(rootView, id);
      if (llAsstContent == null) {
        break missingId;
      }

      id = R.id.rv_asst;
      RecyclerView rvAsst = ViewBindings.findChildViewById(rootView, id);
      if (rvAsst == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_ai_hi_text;
      TextView tvAiHiText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiHiText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityAiAsstBinding((ConstraintLayout) rootView, lavAiBaishou, llAsstContent, rvAsst, statusLayout, tvAiHiText);
    }
    // getResourceName gives the full package:type/entry name, so the message names the layout id
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an unchecked NullPointerException at bind time, not as a
    // null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
