/*
 * Connects the activity_speech_mode_detail layout to four typed view fields: a BtnTextView, a
 * RecyclerView, a TitleBar and a TextView. The inflate methods create the view tree and hand its
 * root to bind. Bind resolves each id under that root in a fixed order and returns the binding
 * only if all four are found, otherwise it throws naming the first absent id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivitySpeechModeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BtnTextView confirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees each argument is
   * non-null.
   */
  private ActivitySpeechModeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BtnTextView confirm, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechModeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechModeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching stays a separate step controlled by
    // attachToParent, so a null parent combined with true would fail at addView.
    View root = inflater.inflate(R.layout.activity_speech_mode_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechModeDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message when it is missing.
    int id;
    // The lookups run in field order. For example, if both recycler_view and txt_submit are
    // missing, the block breaks at recycler_view and that is the name in the exception.
    missingId: {
      id = R.id.confirm;
      BtnTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout, since the root is cast without a
      // check.
      return new ActivitySpeechModeDetailBinding((ConstraintLayout) rootView, confirm, recyclerView,
          titleBar, txtSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
