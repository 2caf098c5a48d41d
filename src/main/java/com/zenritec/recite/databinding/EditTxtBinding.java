/*
 * Binds the edit_txt layout into final typed fields: a LinearLayout root holding a PastEditText, a
 * text count label and a clear-all label. inflate always inflates detached, optionally adds the
 * root to parent, and then calls bind. bind resolves the children in declaration order and fails
 * with a NullPointerException naming the first missing id.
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
import com.zenritec.recite.ui.soundread.widget.PastEditText;

public final class EditTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentTxtNum;

  @NonNull
  public final PastEditText editTxt;

  @NonNull
  public final LinearLayout editTxtHolder;

  @NonNull
  public final TextView tvClearAll;

  private EditTxtBinding(@NonNull LinearLayout rootView, @NonNull TextView currentTxtNum,
      @NonNull PastEditText editTxt, @NonNull LinearLayout editTxtHolder,
      @NonNull TextView tvClearAll) {
    this.rootView = rootView;
    this.currentTxtNum = currentTxtNum;
    this.editTxt = editTxt;
    this.editTxtHolder = editTxtHolder;
    this.tvClearAll = tvClearAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root. When
    // attachToParent is true, the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTxtBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.current_txt_num;
      TextView currentTxtNum = ViewBindings.findChildViewById(rootView, id);
      if (currentTxtNum == null) {
        break missingId;
      }

      id = R.id.edit_txt;
      PastEditText editTxt = ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
        break missingId;
      }

      // There is no lookup or null check for editTxtHolder because it is the root view itself cast
      // to LinearLayout, so editTxtHolder and getRoot() return the same object.
      LinearLayout editTxtHolder = (LinearLayout) rootView;

      id = R.id.tv_clear_all;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      // Reached only after all three child lookups succeed. A root that is not a LinearLayout
      // would already have thrown ClassCastException at the editTxtHolder cast.
      return new EditTxtBinding((LinearLayout) rootView, currentTxtNum, editTxt, editTxtHolder,
          tvClearAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
