/*
 * Exposes the fragment_word_book_detail layout as typed fields: export controls, an index bar, a
 * list action bar, an operate layout, a RecyclerView of words, two text views and a guide view.
 * One included layout is wrapped in its own WordEmptyViewBinding. inflate creates the root and
 * optionally adds it to a parent, then hands it to bind. bind resolves each id in order and either
 * returns a complete instance or throws on the first absent view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ListActionBar;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.indexbar.IndexBarView;

public final class FragmentWordBookDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, so the view found under btn_export must be a CardView at runtime or the
   * assignment in bind fails.
   */
  @NonNull
  public final CardView btnExport;

  @NonNull
  public final IndexBarView indexBar;

  @NonNull
  public final ListActionBar listActionBar;

  @NonNull
  public final WordOperateLayout rlOperate;

  @NonNull
  public final RecyclerView rvWords;

  /**
   * A nested binding for the included empty-state layout, not a View. Its root and children are
   * reached through this object.
   */
  @NonNull
  public final WordEmptyViewBinding storeEmptyView;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvVideoBrush;

  @NonNull
  public final View vGuideLine;

  private FragmentWordBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnExport, @NonNull IndexBarView indexBar,
      @NonNull ListActionBar listActionBar, @NonNull WordOperateLayout rlOperate,
      @NonNull RecyclerView rvWords, @NonNull WordEmptyViewBinding storeEmptyView,
      @NonNull TextView tvExport, @NonNull TextView tvVideoBrush, @NonNull View vGuideLine) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.indexBar = indexBar;
    this.listActionBar = listActionBar;
    this.rlOperate = rlOperate;
    this.rvWords = rvWords;
    this.storeEmptyView = storeEmptyView;
    this.tvExport = tvExport;
    this.tvVideoBrush = tvVideoBrush;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only derives LayoutParams from the parent. attachToParent
    // true with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_word_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordBookDetailBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order. For example, if btn_export, index_bar and list_action_bar
    // are present but rl_operate is not, the loop breaks with id set to R.id.rl_operate.
    missingId: {
      id = R.id.btn_export;
      CardView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBarView indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.list_action_bar;
      ListActionBar listActionBar = ViewBindings.findChildViewById(rootView, id);
      if (listActionBar == null) {
        break missingId;
      }

      id = R.id.rl_operate;
      WordOperateLayout rlOperate = ViewBindings.findChildViewById(rootView, id);
      if (rlOperate == null) {
        break missingId;
      }

      id = R.id.rv_words;
      RecyclerView rvWords = ViewBindings.findChildViewById(rootView, id);
      if (rvWords == null) {
        break missingId;
      }

      id = R.id.store_empty_view;
      // Looked up as a plain View because it is the root of an include. The typed wrapper is built
      // on the next line, only after the null check has passed.
      View storeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (storeEmptyView == null) {
        break missingId;
      }
      // Called before tv_export and the later views are checked. Any exception from this call
      // escapes bind directly.
      WordEmptyViewBinding binding_storeEmptyView = WordEmptyViewBinding.bind(storeEmptyView);

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_video_brush;
      TextView tvVideoBrush = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBrush == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // The nested binding, not the raw storeEmptyView, goes to the constructor.
      return new FragmentWordBookDetailBinding((ConstraintLayout) rootView, btnExport, indexBar,
          listActionBar, rlOperate, rvWords, binding_storeEmptyView, tvExport, tvVideoBrush,
          vGuideLine);
    }
    // Formats the missing id as a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
