/*
 * Binds the adapter_item_my_dub_show layout to typed fields: a SimpleDraweeView cover, an
 * ImageView and two TextViews. All lookups happen once, in bind. After that, code holding the
 * binding reuses the four references instead of searching the row each time, and getRoot supplies
 * the view to display.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class AdapterItemMyDubShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWord;

  private AdapterItemMyDubShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgCover, @NonNull ImageView imgMore, @NonNull TextView tvDate,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgMore = imgMore;
    this.tvDate = tvDate;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMyDubShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no LayoutParams are derived from a parent; use the
    // three-argument overload when the row will live inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMyDubShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a template for layout parameters here; attaching is handled separately so
    // the returned root is always the row's own top view.
    View root = inflater.inflate(R.layout.adapter_item_my_dub_show, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMyDubShowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as img_cover, img_more, tv_date, tv_word. A null at any step exits this block
    // with id still set to that view.
    missingId: {
      id = R.id.img_cover;
      SimpleDraweeView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, and fails with
      // ClassCastException otherwise.
      return new AdapterItemMyDubShowBinding((ConstraintLayout) rootView, imgCover, imgMore, tvDate,
          tvWord);
    }
    // For example, a layout lacking tv_date produces a message naming tv_date, because id was set
    // to it just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
