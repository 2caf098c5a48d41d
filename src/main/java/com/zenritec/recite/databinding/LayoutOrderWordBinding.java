/*
 * Binds the layout_order_word layout: a LinearLayout root with 26 required child views, among them
 * four TextViews, four LinearLayouts, a ClippingRelativeLayout, a RelativeLayout, a plain View and
 * fifteen LearnStatusTextViews split into star and status groups. inflate builds the view tree and
 * hands it to bind, which resolves each child id in a fixed sequence and either passes all of them
 * to the private constructor or throws for the first id it cannot find. Every field is final and
 * set once, so a binding stays tied to the tree it was bound to.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.cliplayout.ClippingRelativeLayout;

public final class LayoutOrderWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Typed as plain View, so the view with id empty_view may be of any class.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ClippingRelativeLayout layoutClip;

  @NonNull
  public final LinearLayout llStar1;

  @NonNull
  public final LinearLayout llStar2;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llStatus2;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RelativeLayout rlOption1;

  /**
   * star1 to star8 come from ids star_1 to star_8; each must be a LearnStatusTextView, or the
   * assignment in bind throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final LearnStatusTextView star1;

  @NonNull
  public final LearnStatusTextView star2;

  @NonNull
  public final LearnStatusTextView star3;

  @NonNull
  public final LearnStatusTextView star4;

  @NonNull
  public final LearnStatusTextView star5;

  @NonNull
  public final LearnStatusTextView star6;

  @NonNull
  public final LearnStatusTextView star7;

  @NonNull
  public final LearnStatusTextView star8;

  /**
   * The status fields come from ids status_1, status_2, status_2_1, status_2_2, status_2_3,
   * status_3 and status_4, so status21 to status23 map to the status_2_ ids rather than to any
   * status_21 id.
   */
  @NonNull
  public final LearnStatusTextView status1;

  @NonNull
  public final LearnStatusTextView status2;

  @NonNull
  public final LearnStatusTextView status21;

  @NonNull
  public final LearnStatusTextView status22;

  @NonNull
  public final LearnStatusTextView status23;

  @NonNull
  public final LearnStatusTextView status3;

  @NonNull
  public final LearnStatusTextView status4;

  @NonNull
  public final TextView tvScreenStar;

  @NonNull
  public final TextView tvScreenStatus;

  /**
   * Parameters arrive in the order bind resolves them, and each is non-null because bind calls
   * this only after every lookup succeeds.
   */
  private LayoutOrderWordBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull View emptyView, @NonNull ClippingRelativeLayout layoutClip,
      @NonNull LinearLayout llStar1, @NonNull LinearLayout llStar2, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llStatus2, @NonNull TextView reset, @NonNull RelativeLayout rlOption1,
      @NonNull LearnStatusTextView star1, @NonNull LearnStatusTextView star2,
      @NonNull LearnStatusTextView star3, @NonNull LearnStatusTextView star4,
      @NonNull LearnStatusTextView star5, @NonNull LearnStatusTextView star6,
      @NonNull LearnStatusTextView star7, @NonNull LearnStatusTextView star8,
      @NonNull LearnStatusTextView status1, @NonNull LearnStatusTextView status2,
      @NonNull LearnStatusTextView status21, @NonNull LearnStatusTextView status22,
      @NonNull LearnStatusTextView status23, @NonNull LearnStatusTextView status3,
      @NonNull LearnStatusTextView status4, @NonNull TextView tvScreenStar,
      @NonNull TextView tvScreenStatus) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.emptyView = emptyView;
    this.layoutClip = layoutClip;
    this.llStar1 = llStar1;
    this.llStar2 = llStar2;
    this.llStatus = llStatus;
    this.llStatus2 = llStatus2;
    this.reset = reset;
    this.rlOption1 = rlOption1;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.star6 = star6;
    this.star7 = star7;
    this.star8 = star8;
    this.status1 = status1;
    this.status2 = status2;
    this.status21 = status21;
    this.status22 = status22;
    this.status23 = status23;
    this.status3 = status3;
    this.status4 = status4;
    this.tvScreenStar = tvScreenStar;
    this.tvScreenStatus = tvScreenStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so with attachToParent true a layout missing an id throws while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutOrderWordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the absent view;
    // views after it in the sequence are never looked up.
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_clip;
      // findViewById is generic, so a view with id layout_clip that is not a
      // ClippingRelativeLayout throws ClassCastException on this assignment rather than reaching
      // the missing-id path.
      ClippingRelativeLayout layoutClip = rootView.findViewById(id);
      if (layoutClip == null) {
        break missingId;
      }

      id = R.id.ll_star_1;
      LinearLayout llStar1 = rootView.findViewById(id);
      if (llStar1 == null) {
        break missingId;
      }

      id = R.id.ll_star_2;
      LinearLayout llStar2 = rootView.findViewById(id);
      if (llStar2 == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_status_2;
      LinearLayout llStatus2 = rootView.findViewById(id);
      if (llStatus2 == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rl_option1;
      RelativeLayout rlOption1 = rootView.findViewById(id);
      if (rlOption1 == null) {
        break missingId;
      }

      // The star lookups run star_1 through star_8; a layout lacking only star_5 passes star_1 to
      // star_4 and then reports star_5.
      id = R.id.star_1;
      LearnStatusTextView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      LearnStatusTextView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      LearnStatusTextView star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      LearnStatusTextView star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      LearnStatusTextView star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.star_6;
      LearnStatusTextView star6 = rootView.findViewById(id);
      if (star6 == null) {
        break missingId;
      }

      id = R.id.star_7;
      LearnStatusTextView star7 = rootView.findViewById(id);
      if (star7 == null) {
        break missingId;
      }

      id = R.id.star_8;
      LearnStatusTextView star8 = rootView.findViewById(id);
      if (star8 == null) {
        break missingId;
      }

      id = R.id.status_1;
      LearnStatusTextView status1 = rootView.findViewById(id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_2;
      LearnStatusTextView status2 = rootView.findViewById(id);
      if (status2 == null) {
        break missingId;
      }

      // The status_2_ ids are resolved between status_2 and status_3, matching their order in the
      // constructor.
      id = R.id.status_2_1;
      LearnStatusTextView status21 = rootView.findViewById(id);
      if (status21 == null) {
        break missingId;
      }

      id = R.id.status_2_2;
      LearnStatusTextView status22 = rootView.findViewById(id);
      if (status22 == null) {
        break missingId;
      }

      id = R.id.status_2_3;
      LearnStatusTextView status23 = rootView.findViewById(id);
      if (status23 == null) {
        break missingId;
      }

      id = R.id.status_3;
      LearnStatusTextView status3 = rootView.findViewById(id);
      if (status3 == null) {
        break missingId;
      }

      id = R.id.status_4;
      LearnStatusTextView status4 = rootView.findViewById(id);
      if (status4 == null) {
        break missingId;
      }

      id = R.id.tv_screen_star;
      TextView tvScreenStar = rootView.findViewById(id);
      if (tvScreenStar == null) {
        break missingId;
      }

      id = R.id.tv_screen_status;
      TextView tvScreenStatus = rootView.findViewById(id);
      if (tvScreenStatus == null) {
        break missingId;
      }

      // The root cast happens only here, after all 26 lookups, so a root that is not a
      // LinearLayout surfaces as ClassCastException only once every child has been found.
      return new LayoutOrderWordBinding((LinearLayout) rootView, confirm, emptyView, layoutClip,
          llStar1, llStar2, llStatus, llStatus2, reset, rlOption1, star1, star2, star3, star4,
          star5, star6, star7, star8, status1, status2, status21, status22, status23, status3,
          status4, tvScreenStar, tvScreenStatus);
    }
    // Trace: if confirm through reset resolve but rl_option1 does not, id still holds
    // R.id.rl_option1 and the message reads Missing required view with ID: followed by a name of
    // the form package:id/rl_option1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
