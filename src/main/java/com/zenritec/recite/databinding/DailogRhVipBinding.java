/*
 * Wraps dailog_rh_vip, a LinearLayout root holding four text views, as typed fields. Inflate
 * builds the tree and hands it to bind. Bind finds each text view below the root in the order buy
 * now, content, foot note, title. It returns a binding with final fields only when all four exist.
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

public final class DailogRhVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFootNote;

  @NonNull
  public final TextView tvTitle;

  private DailogRhVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuyNow,
      @NonNull TextView tvContent, @NonNull TextView tvFootNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBuyNow = tvBuyNow;
    this.tvContent = tvContent;
    this.tvFootNote = tvFootNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogRhVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogRhVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching waits for the explicit addView so
    // that attachToParent alone controls it.
    View root = inflater.inflate(R.layout.dailog_rh_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogRhVipBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at any break id names exactly the view that
      // was not found.
      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_foot_note;
      TextView tvFootNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFootNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new DailogRhVipBinding((LinearLayout) rootView, tvBuyNow, tvContent, tvFootNote,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving a readable
    // message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
