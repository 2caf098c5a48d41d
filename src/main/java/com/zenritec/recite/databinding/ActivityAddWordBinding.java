/*
 * Binds the activity_add_word layout, rooted in a LinearLayout, to a PastEditText, an image view,
 * a bottom bar, a title bar and a text view. inflate creates the view tree and passes its root to
 * bind. bind fetches each child by id and casts it to the field's type. The binding is built only
 * when all five are found; otherwise bind throws, naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.soundread.widget.PastEditText;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityAddWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's PastEditText, so the view under edit_txt must be that class or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final PastEditText editTxt;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHideSoftware;

  private ActivityAddWordBinding(@NonNull LinearLayout rootView, @NonNull PastEditText editTxt,
      @NonNull ImageView ivPhoto, @NonNull RelativeLayout rlBottomBar, @NonNull TitleBar titleBar,
      @NonNull TextView tvHideSoftware) {
    this.rootView = rootView;
    this.editTxt = editTxt;
    this.ivPhoto = ivPhoto;
    this.rlBottomBar = rlBottomBar;
    this.titleBar = titleBar;
    this.tvHideSoftware = tvHideSoftware;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWordBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order edit_txt, iv_photo, rl_bottom_bar, title_bar, tv_hide_software. Once
    // one is missing, the later views are not looked up.
    missingId: {
      id = R.id.edit_txt;
      PastEditText editTxt = (PastEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hide_software;
      TextView tvHideSoftware = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHideSoftware == null) {
        break missingId;
      }

      return new ActivityAddWordBinding((LinearLayout) rootView, editTxt, ivPhoto, rlBottomBar,
          titleBar, tvHideSoftware);
    }
    // Uses the root's resources to turn the failed id into its name. For example, a null from the
    // title_bar lookup gives a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
