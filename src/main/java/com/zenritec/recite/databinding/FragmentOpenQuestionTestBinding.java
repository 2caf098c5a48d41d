/*
 * Binds the views of an inflated ConstraintLayout holding a bottom bar, two text inputs, two lists
 * and two text views. inflate builds the tree and optionally adds it to a parent, then defers to
 * bind. bind looks up all seven required children by id before the private constructor stores
 * them, and fails with the name of the first id it cannot find. bind only locates views: it sets
 * no adapter, listener or text on them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.course.widget.ReadingBottomBar;

public final class FragmentOpenQuestionTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReadingBottomBar bottomBar;

  @NonNull
  public final EditText keypointWeight;

  @NonNull
  public final EditText refText;

  @NonNull
  public final RecyclerView rvDialog;

  @NonNull
  public final RecyclerView rvKeyPoint;

  @NonNull
  public final TextView testText;

  @NonNull
  public final TextView tvAdd;

  private FragmentOpenQuestionTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReadingBottomBar bottomBar, @NonNull EditText keypointWeight,
      @NonNull EditText refText, @NonNull RecyclerView rvDialog, @NonNull RecyclerView rvKeyPoint,
      @NonNull TextView testText, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.keypointWeight = keypointWeight;
    this.refText = refText;
    this.rvDialog = rvDialog;
    this.rvKeyPoint = rvKeyPoint;
    this.testText = testText;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenQuestionTestBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root's layout params have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenQuestionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as attaching
    // directly, but it keeps the return value the inflated root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_open_question_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenQuestionTestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the view that was sought, so the throw
    // below reports exactly that view.
    missingId: {
      id = R.id.bottom_bar;
      ReadingBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.keypointWeight;
      EditText keypointWeight = ViewBindings.findChildViewById(rootView, id);
      if (keypointWeight == null) {
        break missingId;
      }

      id = R.id.refText;
      EditText refText = ViewBindings.findChildViewById(rootView, id);
      if (refText == null) {
        break missingId;
      }

      id = R.id.rv_dialog;
      RecyclerView rvDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvDialog == null) {
        break missingId;
      }

      id = R.id.rv_key_point;
      RecyclerView rvKeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyPoint == null) {
        break missingId;
      }

      id = R.id.testText;
      TextView testText = ViewBindings.findChildViewById(rootView, id);
      if (testText == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentOpenQuestionTestBinding((ConstraintLayout) rootView, bottomBar,
          keypointWeight, refText, rvDialog, rvKeyPoint, testText, tvAdd);
    }
    // The resource name replaces the raw integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
