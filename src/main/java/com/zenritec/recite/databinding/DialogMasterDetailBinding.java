/*
 * Binds the dialog_master_detail layout: a FrameLayout root containing a word header area, a
 * memory status block, a divider, a list and a FixedSpringView. inflate creates the tree and hands
 * the root to bind. bind finds all ten descendants by ID in a fixed order, then builds the holder.
 * If any is missing, it throws a NullPointerException naming the first absent ID.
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
import com.zenritec.recite.widget.BoldFontTextView;
import com.zenritec.recite.widget.FixedSpringView;

public final class DialogMasterDetailBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot. No other field refers to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgWordDetail;

  @NonNull
  public final ImageView ivMemoryStatus;

  /**
   * Typed as plain View, so any view class with the ID line binds. The lookup cannot fail on type
   * here.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout memoryContainer;

  /**
   * Each view is found independently anywhere under the root. bind does not check which container
   * holds which.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final BoldFontTextView tvWord;

  @NonNull
  public final ConstraintLayout wordContainer;

  @NonNull
  public final FixedSpringView xRefresh;

  /**
   * Stores the references with no checks. It is private, so the only caller is bind, after every
   * lookup succeeded.
   */
  private DialogMasterDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgWordDetail, @NonNull ImageView ivMemoryStatus, @NonNull View line,
      @NonNull LinearLayout memoryContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusDesc, @NonNull BoldFontTextView tvWord,
      @NonNull ConstraintLayout wordContainer, @NonNull FixedSpringView xRefresh) {
    this.rootView = rootView;
    this.imgWordDetail = imgWordDetail;
    this.ivMemoryStatus = ivMemoryStatus;
    this.line = line;
    this.memoryContainer = memoryContainer;
    this.recyclerView = recyclerView;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
    this.tvWord = tvWord;
    this.wordContainer = wordContainer;
    this.xRefresh = xRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree. The caller must add getRoot to a parent.
   */
  @NonNull
  public static DialogMasterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMasterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_master_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMasterDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run top to bottom, each setting id first. If img_word_detail exists but
    // iv_memory_status does not, the break leaves id equal to R.id.iv_memory_status, and the
    // remaining eight are skipped.
    missingId: {
      id = R.id.img_word_detail;
      ImageView imgWordDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgWordDetail == null) {
        break missingId;
      }

      id = R.id.iv_memory_status;
      ImageView ivMemoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMemoryStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.memory_container;
      LinearLayout memoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (memoryContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_word;
      // A tv_word view that is not a BoldFontTextView fails the generic cast with
      // ClassCastException, not the missing-view error.
      BoldFontTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.word_container;
      ConstraintLayout wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      id = R.id.xRefresh;
      FixedSpringView xRefresh = ViewBindings.findChildViewById(rootView, id);
      if (xRefresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise this cast throws after all lookups succeed.
      return new DialogMasterDetailBinding((FrameLayout) rootView, imgWordDetail, ivMemoryStatus,
          line, memoryContainer, recyclerView, tvStatus, tvStatusDesc, tvWord, wordContainer,
          xRefresh);
    }
    // The exception message carries the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
