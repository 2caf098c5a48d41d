/*
 * Binds layout_create_example, a FrameLayout root with thirteen required children: three
 * AppCompatEditText inputs, six TextViews, three LinearLayouts and a ScrollView. The inflate
 * overloads create the tree and pass it to bind. bind looks up each child by id in the order the
 * fields are declared, then either returns a fully filled binding or throws a NullPointerException
 * naming the first missing id. Every field is public, final and non-null once construction
 * succeeds, so callers need no null checks.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutCreateExampleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clearContainer;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final AppCompatEditText editExampleCn;

  @NonNull
  public final AppCompatEditText editExampleEn;

  @NonNull
  public final AppCompatEditText editExampleSource;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExampleCnProgress;

  @NonNull
  public final TextView tvExampleEnProgress;

  @NonNull
  public final TextView tvExampleSourceProgress;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWord;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private LayoutCreateExampleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clearContainer, @NonNull ScrollView contentScroll,
      @NonNull AppCompatEditText editExampleCn, @NonNull AppCompatEditText editExampleEn,
      @NonNull AppCompatEditText editExampleSource, @NonNull LinearLayout llOperate,
      @NonNull LinearLayout titleBar, @NonNull TextView tvCancel,
      @NonNull TextView tvExampleCnProgress, @NonNull TextView tvExampleEnProgress,
      @NonNull TextView tvExampleSourceProgress, @NonNull TextView tvSave,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.clearContainer = clearContainer;
    this.contentScroll = contentScroll;
    this.editExampleCn = editExampleCn;
    this.editExampleEn = editExampleEn;
    this.editExampleSource = editExampleSource;
    this.llOperate = llOperate;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvExampleCnProgress = tvExampleCnProgress;
    this.tvExampleEnProgress = tvExampleEnProgress;
    this.tvExampleSourceProgress = tvExampleSourceProgress;
    this.tvSave = tvSave;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, the inflater is told not to attach; addView does that only when
    // attachToParent is true, and then parent must be non-null. The one-argument overload passes
    // null and false, so its root has no parent and no layout params taken from a parent.
    View root = inflater.inflate(R.layout.layout_create_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateExampleBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share one exit: each sets id before searching, and a null result breaks
    // out to the throw. If, say, edit_example_en is missing, the first three lookups succeed and
    // the block is left at the fourth. The message then names edit_example_en, and the nine
    // lookups after it never run.
    missingId: {
      id = R.id.clear_container;
      LinearLayout clearContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearContainer == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.edit_example_cn;
      AppCompatEditText editExampleCn = ViewBindings.findChildViewById(rootView, id);
      if (editExampleCn == null) {
        break missingId;
      }

      id = R.id.edit_example_en;
      AppCompatEditText editExampleEn = ViewBindings.findChildViewById(rootView, id);
      if (editExampleEn == null) {
        break missingId;
      }

      id = R.id.edit_example_source;
      AppCompatEditText editExampleSource = ViewBindings.findChildViewById(rootView, id);
      if (editExampleSource == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Unlike the ids around them, these three ids are camel-case, matching the names as they
      // appear in R.
      id = R.id.tvExampleCnProgress;
      TextView tvExampleCnProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleCnProgress == null) {
        break missingId;
      }

      id = R.id.tvExampleEnProgress;
      TextView tvExampleEnProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleEnProgress == null) {
        break missingId;
      }

      id = R.id.tvExampleSourceProgress;
      TextView tvExampleSourceProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleSourceProgress == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // This line is reached only after all thirteen views are found; the root must be a
      // FrameLayout for this cast to succeed.
      return new LayoutCreateExampleBinding((FrameLayout) rootView, clearContainer, contentScroll,
          editExampleCn, editExampleEn, editExampleSource, llOperate, titleBar, tvCancel,
          tvExampleCnProgress, tvExampleEnProgress, tvExampleSourceProgress, tvSave, tvWord);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
