/*
 * Gives typed access to the views of the fragment_snap_correct_result layout: a ConstraintLayout
 * root and seventeen child views, including the app's own ObleLinImageView. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or call bind directly
 * on a view tree they already hold. bind looks up every child by ID and throws at the first one it
 * cannot find, so a binding object exists only when all seventeen were found. Every field is final
 * and set once in the private constructor, so a binding keeps pointing at the same views for its
 * whole life.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.oblelin.snap.widget.ObleLinImageView;

/**
 * Instances can only come from bind, since the constructor is private; they hold references and do
 * no work of their own.
 */
public final class FragmentObleLinResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomSnapAgain;

  /**
   * This Group and the two Guideline fields below are ConstraintLayout helpers, but bind finds
   * them by ID like any other child, so they count toward the missing-view check too.
   */
  @NonNull
  public final Group groupResultContent;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final ImageView ivCorrectAnim;

  @NonNull
  public final ImageView ivSnapHint;

  @NonNull
  public final ScrollView scrollResultContent;

  @NonNull
  public final LinearLayout snapCorrectingStatus;

  /**
   * The declared type is enforced where bind assigns the lookup result: a view under this ID of
   * any other class makes bind throw ClassCastException instead of returning.
   */
  @NonNull
  public final ObleLinImageView snapImageview;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView titleResult;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvSnapAgain;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewPadGuide;

  /**
   * Only assigns; bind has already rejected every null before calling this, so each stored view is
   * non-null.
   */
  private FragmentObleLinResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomSnapAgain, @NonNull Group groupResultContent,
      @NonNull Guideline guideLine, @NonNull Guideline guideLineBottom,
      @NonNull ImageView ivCorrectAnim, @NonNull ImageView ivSnapHint,
      @NonNull ScrollView scrollResultContent, @NonNull LinearLayout snapCorrectingStatus,
      @NonNull ObleLinImageView snapImageview, @NonNull ImageView titleBack,
      @NonNull FrameLayout titleContainer, @NonNull TextView titleResult,
      @NonNull TextView tvDesc, @NonNull TextView tvDetails, @NonNull TextView tvSnapAgain,
      @NonNull View viewBg, @NonNull View viewPadGuide) {
    this.rootView = rootView;
    this.bottomSnapAgain = bottomSnapAgain;
    this.groupResultContent = groupResultContent;
    this.guideLine = guideLine;
    this.guideLineBottom = guideLineBottom;
    this.ivCorrectAnim = ivCorrectAnim;
    this.ivSnapHint = ivSnapHint;
    this.scrollResultContent = scrollResultContent;
    this.snapCorrectingStatus = snapCorrectingStatus;
    this.snapImageview = snapImageview;
    this.titleBack = titleBack;
    this.titleContainer = titleContainer;
    this.titleResult = titleResult;
    this.tvDesc = tvDesc;
    this.tvDetails = tvDetails;
    this.tvSnapAgain = tvSnapAgain;
    this.viewBg = viewBg;
    this.viewPadGuide = viewPadGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout itself, narrowing the ViewBinding return type so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static FragmentObleLinResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is left unattached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObleLinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because LayoutInflater returns the parent
    // rather than the new root when it attaches; passing parent still lets it build LayoutParams
    // for the root that suit that parent.
    View root = inflater.inflate(R.layout.fragment_snap_correct_result, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObleLinResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was not found; the lookups run in a fixed order and the first failure
    // ends the search.
    missingId: {
      id = R.id.bottom_snap_again;
      FrameLayout bottomSnapAgain = ViewBindings.findChildViewById(rootView, id);
      if (bottomSnapAgain == null) {
        break missingId;
      }

      id = R.id.group_result_content;
      Group groupResultContent = ViewBindings.findChildViewById(rootView, id);
      if (groupResultContent == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_line_bottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.iv_correct_anim;
      ImageView ivCorrectAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectAnim == null) {
        break missingId;
      }

      id = R.id.iv_snap_hint;
      ImageView ivSnapHint = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapHint == null) {
        break missingId;
      }

      id = R.id.scroll_result_content;
      ScrollView scrollResultContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollResultContent == null) {
        break missingId;
      }

      id = R.id.snap_correcting_status;
      LinearLayout snapCorrectingStatus = ViewBindings.findChildViewById(rootView, id);
      if (snapCorrectingStatus == null) {
        break missingId;
      }

      id = R.id.snap_imageview;
      ObleLinImageView snapImageview = ViewBindings.findChildViewById(rootView, id);
      if (snapImageview == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_result;
      TextView titleResult = ViewBindings.findChildViewById(rootView, id);
      if (titleResult == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_snap_again;
      TextView tvSnapAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapAgain == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_pad_guide;
      View viewPadGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewPadGuide == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new FragmentObleLinResultBinding((ConstraintLayout) rootView, bottomSnapAgain,
          groupResultContent, guideLine, guideLineBottom, ivCorrectAnim, ivSnapHint, scrollResultContent,
          snapCorrectingStatus, snapImageview, titleBack, titleContainer, titleResult, tvDesc,
          tvDetails, tvSnapAgain, viewBg, viewPadGuide);
    }
    // getResourceName turns the int ID back into its full resource name, so a missing tv_desc
    // yields a message ending in a name of the form package:id/tv_desc, which is easier to trace
    // than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
