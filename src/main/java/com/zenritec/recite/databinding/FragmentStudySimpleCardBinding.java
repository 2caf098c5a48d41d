/*
 * Wraps the views of fragment_study_simple_card in one object, and exposes three included
 * sub-layouts as their own binding objects rather than as bare views. inflate creates the tree and
 * hands it to bind. bind looks up each id in a fixed order, binds each included view as soon as it
 * is found, and throws a NullPointerException naming the first id it cannot find. All fields are
 * final and fixed at bind time.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.img.CollectImageView;

public final class FragmentStudySimpleCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout clContentContainer;

  @NonNull
  public final CollectImageView ivClickCollect;

  @NonNull
  public final FrameLayout ivClickNext;

  /**
   * A binding built over the included title-bar view; its children are reached through that
   * object's own fields.
   */
  @NonNull
  public final LayoutWordDetailTitleBarBinding layoutTopBar;

  @NonNull
  public final RecyclerView recylerview;

  /**
   * The same ConstraintLayout object as rootView, because bind passes the one cast root into both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  /**
   * Declared as a plain View, so any view type under view_mask is accepted.
   */
  @NonNull
  public final View viewMask;

  private FragmentStudySimpleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clContentContainer, @NonNull CollectImageView ivClickCollect,
      @NonNull FrameLayout ivClickNext, @NonNull LayoutWordDetailTitleBarBinding layoutTopBar,
      @NonNull RecyclerView recylerview, @NonNull ConstraintLayout root,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.ivClickCollect = ivClickCollect;
    this.ivClickNext = ivClickNext;
    this.layoutTopBar = layoutTopBar;
    this.recylerview = recylerview;
    this.root = root;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudySimpleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudySimpleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false whatever the flag says, and the parent only shapes the
    // root's layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_study_simple_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudySimpleCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_content_container;
      RelativeLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_click_collect;
      CollectImageView ivClickCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivClickCollect == null) {
        break missingId;
      }

      id = R.id.iv_click_next;
      FrameLayout ivClickNext = ViewBindings.findChildViewById(rootView, id);
      if (ivClickNext == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // Looked up as a plain View; typed access comes from the nested binding created right after
      // the null check.
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // This nested bind runs before recylerview and the later ids are checked, so anything it
      // throws surfaces before those lookups.
      LayoutWordDetailTitleBarBinding binding_layoutTopBar = LayoutWordDetailTitleBarBinding.bind(layoutTopBar);

      id = R.id.recylerview;
      RecyclerView recylerview = ViewBindings.findChildViewById(rootView, id);
      if (recylerview == null) {
        break missingId;
      }

      // The cast happens here, before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when later ids would also be missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.v_left_dormeTia;
      View vLeftDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTia == null) {
        break missingId;
      }
      // Both fast keys use DormeTiaLayoutBinding but are bound to different subtrees, so their
      // fields never point at the same views.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new FragmentStudySimpleCardBinding((ConstraintLayout) rootView, clContentContainer,
          ivClickCollect, ivClickNext, binding_layoutTopBar, recylerview, root,
          binding_vLeftDormeTia, binding_vRightDormeTia, viewMask);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
