/*
 * Binds the fragment_set_password layout: a ConstraintLayout root holding a VerifyEditText and two
 * TextViews. Both inflate methods delegate to bind, which returns only when all three children are
 * present and throws naming the first missing one otherwise.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.teen.view.VerifyEditText;

/**
 * 设置密码
 */
public final class FragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a VerifyEditText at runtime; a view of another class under this ID makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final VerifyEditText editor;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyEditText editor, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.editor = editor;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the new view, not the parent, is returned; a true attach
    // flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run editor, txt_subTitle, txt_title; the mixed-case txt_subTitle is the resource ID
    // exactly as declared, so renaming it in the layout changes R.id and stops this line from
    // compiling.
    missingId: {
      id = R.id.editor;
      VerifyEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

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

      return new FragmentSetPasswordBinding((ConstraintLayout) rootView, editor, txtSubTitle,
          txtTitle);
    }
    // Reached only after a break, so id holds the first ID whose lookup returned null, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
