/*
 * Wraps an inflated layout_selected_example_item_friend tree in a holder of its LinearLayout root
 * and thirteen required children. Five of these are LinearLayout containers, and three are the
 * custom UserNameView, UserHeaderView and SentenceUsefulTextView widgets. Callers obtain a binding
 * from an inflate overload, which always ends in bind, or from bind on a view already inflated,
 * and then reach the children through the public final fields. bind looks up the thirteen ids one
 * at a time in a fixed order and gives up at the first absent one, so a successful result has no
 * null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.SentenceUsefulTextView;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;

public final class LayoutSelectedExampleItemFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exampleAdd;

  @NonNull
  public final LinearLayout exampleContainer;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAppraiseContainer;

  @NonNull
  public final TextView tvMyTips;

  @NonNull
  public final SentenceUsefulTextView tvSentenceUseful;

  @NonNull
  public final UserNameView tvUserName;

  @NonNull
  public final TextView txtCnExample;

  @NonNull
  public final TextView txtEnExample;

  @NonNull
  public final TextView txtLable;

  @NonNull
  public final UserHeaderView userImage;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Only bind calls this constructor, with all thirteen views already found. The argument order
   * must match the order in which bind passes them.
   */
  private LayoutSelectedExampleItemFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exampleAdd, @NonNull LinearLayout exampleContainer,
      @NonNull ImageView ivMore, @NonNull LinearLayout llAppraiseContainer,
      @NonNull TextView tvMyTips, @NonNull SentenceUsefulTextView tvSentenceUseful,
      @NonNull UserNameView tvUserName, @NonNull TextView txtCnExample,
      @NonNull TextView txtEnExample, @NonNull TextView txtLable,
      @NonNull UserHeaderView userImage, @NonNull LinearLayout userInfoLayout,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.exampleAdd = exampleAdd;
    this.exampleContainer = exampleContainer;
    this.ivMore = ivMore;
    this.llAppraiseContainer = llAppraiseContainer;
    this.tvMyTips = tvMyTips;
    this.tvSentenceUseful = tvSentenceUseful;
    this.tvUserName = tvUserName;
    this.txtCnExample = txtCnExample;
    this.txtEnExample = txtEnExample;
    this.txtLable = txtLable;
    this.userImage = userImage;
    this.userInfoLayout = userInfoLayout;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedExampleItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedExampleItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. It only decides the addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_selected_example_item_friend, parent, false);
    if (attachToParent) {
      // This runs before bind, so if bind then throws, the inflated root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedExampleItemFriendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is assigned before every lookup, so on a break it holds the id that failed. For example,
    // if user_image and user_layout are both absent, the error names user_image, because
    // user_layout comes later and is never looked up.
    missingId: {
      id = R.id.example_add;
      LinearLayout exampleAdd = ViewBindings.findChildViewById(rootView, id);
      if (exampleAdd == null) {
        break missingId;
      }

      id = R.id.example_container;
      LinearLayout exampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (exampleContainer == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_appraise_container;
      LinearLayout llAppraiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppraiseContainer == null) {
        break missingId;
      }

      id = R.id.tv_my_tips;
      TextView tvMyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTips == null) {
        break missingId;
      }

      id = R.id.tv_sentence_useful;
      SentenceUsefulTextView tvSentenceUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceUseful == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      // The lookup result is cast to UserNameView on assignment, so a view with this id but of
      // another class throws ClassCastException instead of reaching the null check.
      UserNameView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.txt_cn_example;
      TextView txtCnExample = ViewBindings.findChildViewById(rootView, id);
      if (txtCnExample == null) {
        break missingId;
      }

      id = R.id.txt_en_example;
      TextView txtEnExample = ViewBindings.findChildViewById(rootView, id);
      if (txtEnExample == null) {
        break missingId;
      }

      id = R.id.txt_lable;
      TextView txtLable = ViewBindings.findChildViewById(rootView, id);
      if (txtLable == null) {
        break missingId;
      }

      id = R.id.user_image;
      UserHeaderView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_layout;
      // This is the last lookup; passing it means all thirteen children were found.
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is a
      // different class.
      return new LayoutSelectedExampleItemFriendBinding((LinearLayout) rootView, exampleAdd,
          exampleContainer, ivMore, llAppraiseContainer, tvMyTips, tvSentenceUseful, tvUserName,
          txtCnExample, txtEnExample, txtLable, userImage, userInfoLayout, userLayout);
    }
    // getResourceName turns the int id into its full resource name, which the message then
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
