/*
 * Binds the views of the dialog_setting_mnemonic layout, whose root is a FrameLayout, to typed
 * fields. inflate creates the layout and hands its root to bind, which finds seven children by id
 * and builds the instance only if none is missing. The first missing child raises a
 * NullPointerException that names its resource id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class DialogSettingMnemonicBinding implements ViewBinding {
  /**
   * The FrameLayout root that getRoot returns; the cast in bind requires the layout root to be of
   * this type.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView des1;

  @NonNull
  public final TextView des2;

  @NonNull
  public final LinearLayout desLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * ConstraintLayout child whose id is rootView, distinct from the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only path that creates an instance and checks every view first.
   */
  private DialogSettingMnemonicBinding(@NonNull FrameLayout rootView_, @NonNull ImageView btnBack,
      @NonNull TextView des1, @NonNull TextView des2, @NonNull LinearLayout desLayout,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.des1 = des1;
    this.des2 = des2;
    this.desLayout = desLayout;
    this.recycler = recycler;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogSettingMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches there, so the layout's own
    // root is what bind receives.
    View root = inflater.inflate(R.layout.dialog_setting_mnemonic, parent, false);
    // Attaching with a null parent fails at addView; pass a parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingMnemonicBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks from this block, and id keeps the id that failed for the
    // error message.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.des1;
      TextView des1 = ViewBindings.findChildViewById(rootView, id);
      if (des1 == null) {
        break missingId;
      }

      id = R.id.des2;
      TextView des2 = ViewBindings.findChildViewById(rootView, id);
      if (des2 == null) {
        break missingId;
      }

      id = R.id.des_layout;
      LinearLayout desLayout = ViewBindings.findChildViewById(rootView, id);
      if (desLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Called rootView2 because rootView is already the method parameter.
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the root is cast to FrameLayout here.
      return new DialogSettingMnemonicBinding((FrameLayout) rootView, btnBack, des1, des2,
          desLayout, recycler, rootView2, title);
    }
    // For a layout without the recycler id, the message ends with that id's entry name,
    // id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
