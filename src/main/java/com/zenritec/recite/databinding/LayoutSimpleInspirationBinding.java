/*
 * Wraps one inflated layout_simple_inspiration tree whose top element is a SimpleInspirationView,
 * and keeps a typed, non-null reference to each of its eighteen named child views. The two inflate
 * overloads build the tree from the layout resource and hand its root to bind. bind looks up every
 * child id in a fixed order, and either builds the binding or throws as soon as one id is absent.
 * Callers then read the public final fields instead of calling findViewById themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleInspirationView;
import com.zenritec.recite.ui.learnnew.widget.InspirationUsefulTextView;

public final class LayoutSimpleInspirationBinding implements ViewBinding {
  /**
   * Typed as SimpleInspirationView rather than View, so bind casts the root it is given and fails
   * with ClassCastException if the layout's top element is any other class.
   */
  @NonNull
  private final SimpleInspirationView rootView;

  @NonNull
  public final FrameLayout flMediaContainer;

  @NonNull
  public final SimpleDraweeView imgHeader;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final ImageView ivEditMore;

  @NonNull
  public final SimpleDraweeView ivInspiration;

  @NonNull
  public final ImageView ivVipState;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInspirationContent;

  /**
   * A ConstraintLayout despite its ll prefix; callers must treat it as that type.
   */
  @NonNull
  public final ConstraintLayout llUserNameContainer;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvContent;

  /**
   * Declared with the custom InspirationUsefulTextView type, so the id tv_count_useful must map to
   * that class in the layout or the lookup's generic cast fails at assignment.
   */
  @NonNull
  public final InspirationUsefulTextView tvCountUseful;

  @NonNull
  public final TextView tvMoreInfo;

  /**
   * A LinearLayout despite its tv prefix, unlike tvMoreInfo, which is the TextView.
   */
  @NonNull
  public final LinearLayout tvMoreInfoContainer;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTag;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned non-null.
   */
  private LayoutSimpleInspirationBinding(@NonNull SimpleInspirationView rootView,
      @NonNull FrameLayout flMediaContainer, @NonNull SimpleDraweeView imgHeader,
      @NonNull ImageView imgPicture, @NonNull ImageView imgPlayer, @NonNull ImageView ivEditMore,
      @NonNull SimpleDraweeView ivInspiration, @NonNull ImageView ivVipState,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llInspirationContent,
      @NonNull ConstraintLayout llUserNameContainer, @NonNull TextView tvAdd,
      @NonNull TextView tvContent, @NonNull InspirationUsefulTextView tvCountUseful,
      @NonNull TextView tvMoreInfo, @NonNull LinearLayout tvMoreInfoContainer,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTag, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flMediaContainer = flMediaContainer;
    this.imgHeader = imgHeader;
    this.imgPicture = imgPicture;
    this.imgPlayer = imgPlayer;
    this.ivEditMore = ivEditMore;
    this.ivInspiration = ivInspiration;
    this.ivVipState = ivVipState;
    this.llBottom = llBottom;
    this.llInspirationContent = llInspirationContent;
    this.llUserNameContainer = llUserNameContainer;
    this.tvAdd = tvAdd;
    this.tvContent = tvContent;
    this.tvCountUseful = tvCountUseful;
    this.tvMoreInfo = tvMoreInfo;
    this.tvMoreInfoContainer = tvMoreInfoContainer;
    this.tvUserName = tvUserName;
    this.tvUserTag = tvUserTag;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SimpleInspirationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_* attributes in the XML are dropped until some container sets params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_simple_inspiration, parent, false);
    // attachToParent true requires a non-null parent; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleInspirationBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so on leaving the block it names exactly the view
    // that was not found.
    int id;
    // Each break skips the return and falls through to the throw below; the first missing id ends
    // the search, and later ids are not checked.
    missingId: {
      id = R.id.fl_media_container;
      // findChildViewById searches only the children of rootView and their descendants, not
      // rootView itself, and returns null when no match exists.
      FrameLayout flMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMediaContainer == null) {
        break missingId;
      }

      id = R.id.img_header;
      SimpleDraweeView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.iv_edit_more;
      ImageView ivEditMore = ViewBindings.findChildViewById(rootView, id);
      if (ivEditMore == null) {
        break missingId;
      }

      id = R.id.iv_inspiration;
      SimpleDraweeView ivInspiration = ViewBindings.findChildViewById(rootView, id);
      if (ivInspiration == null) {
        break missingId;
      }

      id = R.id.iv_vip_state;
      ImageView ivVipState = ViewBindings.findChildViewById(rootView, id);
      if (ivVipState == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_inspiration_content;
      LinearLayout llInspirationContent = ViewBindings.findChildViewById(rootView, id);
      if (llInspirationContent == null) {
        break missingId;
      }

      id = R.id.ll_user_name_container;
      ConstraintLayout llUserNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserNameContainer == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count_useful;
      InspirationUsefulTextView tvCountUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUseful == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_more_info_container;
      LinearLayout tvMoreInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast of rootView is the last check
      // before construction.
      return new LayoutSimpleInspirationBinding((SimpleInspirationView) rootView, flMediaContainer,
          imgHeader, imgPicture, imgPlayer, ivEditMore, ivInspiration, ivVipState, llBottom,
          llInspirationContent, llUserNameContainer, tvAdd, tvContent, tvCountUseful, tvMoreInfo,
          tvMoreInfoContainer, tvUserName, tvUserTag, viewLine);
    }
    // Example: if img_header is found but img_picture is not, id still equals R.id.img_picture
    // here, so the message ends with the full resource name of img_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
