/*
 * Binds the views of the layout_fragment_vip layout to typed fields. The static inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up eleven required
 * children by id, casts the root to NestedScrollView and hands everything to the private
 * constructor, so a binding exists only when every child was found. Callers read the public fields
 * directly and use getRoot to place the tree on screen.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutFragmentVipBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose override returns NestedScrollView rather than
   * the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is set once in the constructor from a lookup in bind. None is null in a
   * built binding, because bind throws instead of constructing when any lookup fails.
   */
  @NonNull
  public final LinearLayout contentCont;

  @NonNull
  public final ConstraintLayout examPointContainer;

  @NonNull
  public final TextView exampleExplainTip;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvExamPointContent;

  @NonNull
  public final TextView tvPhraseTag;

  @NonNull
  public final TextView tvTopicTag;

  @NonNull
  public final TextView tvUsuallyUse;

  @NonNull
  public final ConstraintLayout usuallyPhraseAllContainer;

  @NonNull
  public final LinearLayout usuallyPhraseContainer;

  @NonNull
  public final ConstraintLayout vipRootContainer;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already found.
   */
  private LayoutFragmentVipBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentCont, @NonNull ConstraintLayout examPointContainer,
      @NonNull TextView exampleExplainTip, @NonNull StatusLayout statusLayout,
      @NonNull TextView tvExamPointContent, @NonNull TextView tvPhraseTag,
      @NonNull TextView tvTopicTag, @NonNull TextView tvUsuallyUse,
      @NonNull ConstraintLayout usuallyPhraseAllContainer,
      @NonNull LinearLayout usuallyPhraseContainer, @NonNull ConstraintLayout vipRootContainer) {
    this.rootView = rootView;
    this.contentCont = contentCont;
    this.examPointContainer = examPointContainer;
    this.exampleExplainTip = exampleExplainTip;
    this.statusLayout = statusLayout;
    this.tvExamPointContent = tvExamPointContent;
    this.tvPhraseTag = tvPhraseTag;
    this.tvTopicTag = tvTopicTag;
    this.tvUsuallyUse = tvUsuallyUse;
    this.usuallyPhraseAllContainer = usuallyPhraseAllContainer;
    this.usuallyPhraseContainer = usuallyPhraseContainer;
    this.vipRootContainer = vipRootContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static LayoutFragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies the root's layout
    // params. Attaching is left to addView below, so bind always receives this layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.layout_fragment_vip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVipBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so on a break it still holds the id that failed. If several
    // children are missing, the message names the first one in the order below.
    int id;
    missingId: {
      id = R.id.content_cont;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. It
      // returns null when nothing matches or when rootView is not a ViewGroup.
      LinearLayout contentCont = ViewBindings.findChildViewById(rootView, id);
      if (contentCont == null) {
        break missingId;
      }

      id = R.id.exam_point_container;
      ConstraintLayout examPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (examPointContainer == null) {
        break missingId;
      }

      id = R.id.example_explain_tip;
      TextView exampleExplainTip = ViewBindings.findChildViewById(rootView, id);
      if (exampleExplainTip == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_exam_point_content;
      TextView tvExamPointContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPointContent == null) {
        break missingId;
      }

      id = R.id.tv_phrase_tag;
      TextView tvPhraseTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseTag == null) {
        break missingId;
      }

      id = R.id.tv_topic_tag;
      TextView tvTopicTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTag == null) {
        break missingId;
      }

      id = R.id.tv_usually_use;
      TextView tvUsuallyUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUsuallyUse == null) {
        break missingId;
      }

      id = R.id.usually_phrase_all_container;
      ConstraintLayout usuallyPhraseAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (usuallyPhraseAllContainer == null) {
        break missingId;
      }

      id = R.id.usually_phrase_container;
      LinearLayout usuallyPhraseContainer = ViewBindings.findChildViewById(rootView, id);
      if (usuallyPhraseContainer == null) {
        break missingId;
      }

      id = R.id.vip_root_container;
      ConstraintLayout vipRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipRootContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, even when every
      // id above was found.
      return new LayoutFragmentVipBinding((NestedScrollView) rootView, contentCont,
          examPointContainer, exampleExplainTip, statusLayout, tvExamPointContent, tvPhraseTag,
          tvTopicTag, tvUsuallyUse, usuallyPhraseAllContainer, usuallyPhraseContainer,
          vipRootContainer);
    }
    // Reached only through a break. getResourceName gives the full name, such as
    // "com.zenritec.recite:id/status_layout", so the message names the failing view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
