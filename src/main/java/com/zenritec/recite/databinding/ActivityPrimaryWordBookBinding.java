/*
 * Binds the activity_primary_word_book layout and exposes fifteen views as public final fields.
 * These are a top bar with back, title, edit and show-switch controls, a word list with an index
 * bar, an operate layout, a bottom bar with export and button controls, and a guide-line view.
 * inflate creates the tree and gives the root to bind. bind looks up each id in the order of the
 * fields and stops at the first view missing. Only when all fifteen are present does it build the
 * holder, whose fields then stay fixed.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.indexbar.IndexBarRecyclerView;

public final class ActivityPrimaryWordBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final CardView btnExport;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgEditWord;

  @NonNull
  public final ImageView imgShowSwitch;

  /**
   * Typed as IndexBarRecyclerView, so the layout element with id index_bar must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final IndexBarRecyclerView indexBar;

  @NonNull
  public final WordOperateLayout rlOperate;

  @NonNull
  public final RecyclerView rvWords;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final BtnTextView tvBtn;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvVideoBrush;

  /**
   * Declared as a plain View, so any view class with id v_guide_line passes the lookup.
   */
  @NonNull
  public final View vGuideLine;

  /**
   * Private, and called only from bind with every argument already checked for null. Each field is
   * assigned once here.
   */
  private ActivityPrimaryWordBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull CardView btnExport, @NonNull ImageView iconBack,
      @NonNull ImageView imgEditWord, @NonNull ImageView imgShowSwitch,
      @NonNull IndexBarRecyclerView indexBar, @NonNull WordOperateLayout rlOperate,
      @NonNull RecyclerView rvWords, @NonNull LinearLayout topBar, @NonNull BtnTextView tvBtn,
      @NonNull TextView tvExport, @NonNull TextView tvTitle, @NonNull TextView tvTitleCenter,
      @NonNull TextView tvVideoBrush, @NonNull View vGuideLine) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnExport = btnExport;
    this.iconBack = iconBack;
    this.imgEditWord = imgEditWord;
    this.imgShowSwitch = imgShowSwitch;
    this.indexBar = indexBar;
    this.rlOperate = rlOperate;
    this.rvWords = rvWords;
    this.topBar = topBar;
    this.tvBtn = tvBtn;
    this.tvExport = tvExport;
    this.tvTitle = tvTitle;
    this.tvTitleCenter = tvTitleCenter;
    this.tvVideoBrush = tvVideoBrush;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrimaryWordBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent: the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimaryWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params, and the view is not attached
    // during inflation. When attachToParent is true, the next step adds it and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_primary_word_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimaryWordBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The checks follow the field order, from bottom_bar to v_guide_line. Moving a check changes
    // which id is reported when several views are missing at once.
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_export;
      CardView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_edit_word;
      ImageView imgEditWord = ViewBindings.findChildViewById(rootView, id);
      if (imgEditWord == null) {
        break missingId;
      }

      id = R.id.img_show_switch;
      ImageView imgShowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgShowSwitch == null) {
        break missingId;
      }

      id = R.id.index_bar;
      // The lookup result is cast to the declared type on assignment, so here a mismatched class
      // fails with ClassCastException rather than the missing-view error.
      IndexBarRecyclerView indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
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

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      BtnTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_video_brush;
      TextView tvVideoBrush = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBrush == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      // The final check. Reaching the constructor below means all fifteen lookups returned
      // non-null views.
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ActivityPrimaryWordBookBinding((ConstraintLayout) rootView, bottomBar, btnExport,
          iconBack, imgEditWord, imgShowSwitch, indexBar, rlOperate, rvWords, topBar, tvBtn,
          tvExport, tvTitle, tvTitleCenter, tvVideoBrush, vGuideLine);
    }
    // For example, if bottom_bar and icon_back exist but btn_export does not, the loop breaks at
    // btn_export and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
