/*
 * Gives typed access to the views of the dialog_dub_result layout: a ConstraintLayout root plus
 * fifteen children (four images, five layouts and six text views). Callers get an instance from
 * either inflate overload, which builds the tree and passes it to bind, or by calling bind on a
 * tree they already have. bind resolves every child once and passes them to the private
 * constructor, so the final fields never change afterwards. getRoot returns the same root object
 * that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class DialogDubResultBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot; it is the object passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final RelativeLayout layoutRecord;

  @NonNull
  public final LinearLayout layoutResultText;

  @NonNull
  public final RelativeLayout layoutSave;

  @NonNull
  public final RelativeLayout layoutShare;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so bind is the only way in, and bind reaches this call only after every lookup
   * returned a non-null view.
   */
  private DialogDubResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRecord,
      @NonNull ImageView imgResult, @NonNull ImageView imgSave, @NonNull ImageView imgShare,
      @NonNull ConstraintLayout layoutBg, @NonNull RelativeLayout layoutRecord,
      @NonNull LinearLayout layoutResultText, @NonNull RelativeLayout layoutSave,
      @NonNull RelativeLayout layoutShare, @NonNull TextView tvCn, @NonNull TextView tvContinue,
      @NonNull TextView tvEn, @NonNull TextView tvNext, @NonNull TextView tvRecord,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imgRecord = imgRecord;
    this.imgResult = imgResult;
    this.imgSave = imgSave;
    this.imgShare = imgShare;
    this.layoutBg = layoutBg;
    this.layoutRecord = layoutRecord;
    this.layoutResultText = layoutResultText;
    this.layoutSave = layoutSave;
    this.layoutShare = layoutShare;
    this.tvCn = tvCn;
    this.tvContinue = tvContinue;
    this.tvEn = tvEn;
    this.tvNext = tvNext;
    this.tvRecord = tvRecord;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDubResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDubResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dub_result, parent, false);
    // Attaching is done by hand here; passing true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDubResultBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup leaves this block with id still set to the view that was missing. For
    // example, if img_save is absent, lookups stop there and the message names img_save, even if
    // later ids are missing too. Views after it are never searched.
    missingId: {
      id = R.id.img_record;
      ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_record;
      RelativeLayout layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layout_result_text;
      LinearLayout layoutResultText = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultText == null) {
        break missingId;
      }

      id = R.id.layout_save;
      RelativeLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RelativeLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tv_cn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new DialogDubResultBinding((ConstraintLayout) rootView, imgRecord, imgResult, imgSave,
          imgShare, layoutBg, layoutRecord, layoutResultText, layoutSave, layoutShare, tvCn,
          tvContinue, tvEn, tvNext, tvRecord, tvSave);
    }
    // getResourceName turns the int id into Android's package:type/entry form for the message; an
    // exception is thrown rather than null returned, so no half-filled binding exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
