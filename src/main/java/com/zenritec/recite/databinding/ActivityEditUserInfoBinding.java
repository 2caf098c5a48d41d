/*
 * Wraps the activity_edit_user_info layout so callers get typed, non-null references to its views
 * instead of looking each one up themselves. Either inflate overload builds the view tree from
 * R.layout.activity_edit_user_info and hands its root to bind. bind looks up all 28 child views by
 * id in a fixed order and passes them, with the root, to the private constructor. The resulting
 * object only holds references and does no work of its own. If any required id is missing, bind
 * throws instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is typed as LinearLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout clCareer;

  @NonNull
  public final ConstraintLayout clManifesto;

  @NonNull
  public final ConstraintLayout clNickName;

  @NonNull
  public final ConstraintLayout clUserHead;

  @NonNull
  public final ConstraintLayout containerBirthday;

  @NonNull
  public final ConstraintLayout containerGender;

  @NonNull
  public final ConstraintLayout containerIdentity;

  /**
   * SimpleDraweeView comes from the Fresco library; the binding only holds the reference and loads
   * no image itself.
   */
  @NonNull
  public final SimpleDraweeView headImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tagBirthday;

  @NonNull
  public final TextView tagCareer;

  @NonNull
  public final TextView tagGender;

  @NonNull
  public final TextView tagHeader;

  @NonNull
  public final TextView tagIdentity;

  @NonNull
  public final TextView tagManifesto;

  @NonNull
  public final TextView tagNickname;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvCareer;

  @NonNull
  public final TextView tvManifesto;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtBirthdayUnset;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtGenderUnset;

  @NonNull
  public final TextView txtIdentity;

  @NonNull
  public final TextView txtIdentityUnset;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; each argument is stored in the field of the same name.
   */
  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout clCareer, @NonNull ConstraintLayout clManifesto,
      @NonNull ConstraintLayout clNickName, @NonNull ConstraintLayout clUserHead,
      @NonNull ConstraintLayout containerBirthday, @NonNull ConstraintLayout containerGender,
      @NonNull ConstraintLayout containerIdentity, @NonNull SimpleDraweeView headImage,
      @NonNull NestedScrollView scrollView, @NonNull TextView tagBirthday,
      @NonNull TextView tagCareer, @NonNull TextView tagGender, @NonNull TextView tagHeader,
      @NonNull TextView tagIdentity, @NonNull TextView tagManifesto, @NonNull TextView tagNickname,
      @NonNull TitleBar titleBar, @NonNull TextView tvAnnouncement, @NonNull TextView tvCareer,
      @NonNull TextView tvManifesto, @NonNull TextView tvUserNickName, @NonNull TextView txtBirthday,
      @NonNull TextView txtBirthdayUnset, @NonNull TextView txtGender,
      @NonNull TextView txtGenderUnset, @NonNull TextView txtIdentity,
      @NonNull TextView txtIdentityUnset) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clCareer = clCareer;
    this.clManifesto = clManifesto;
    this.clNickName = clNickName;
    this.clUserHead = clUserHead;
    this.containerBirthday = containerBirthday;
    this.containerGender = containerGender;
    this.containerIdentity = containerIdentity;
    this.headImage = headImage;
    this.scrollView = scrollView;
    this.tagBirthday = tagBirthday;
    this.tagCareer = tagCareer;
    this.tagGender = tagGender;
    this.tagHeader = tagHeader;
    this.tagIdentity = tagIdentity;
    this.tagManifesto = tagManifesto;
    this.tagNickname = tagNickname;
    this.titleBar = titleBar;
    this.tvAnnouncement = tvAnnouncement;
    this.tvCareer = tvCareer;
    this.tvManifesto = tvManifesto;
    this.tvUserNickName = tvUserNickName;
    this.txtBirthday = txtBirthday;
    this.txtBirthdayUnset = txtBirthdayUnset;
    this.txtGender = txtGender;
    this.txtGenderUnset = txtGenderUnset;
    this.txtIdentity = txtIdentity;
    this.txtIdentityUnset = txtIdentityUnset;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return type, so callers need no cast to
   * use the root as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that depend on a parent are not
   * turned into LayoutParams, and nothing is attached.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so the returned View is the layout's own
    // root rather than the parent; parent is still passed so that the root gets LayoutParams
    // matching it.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so bind sees the same tree either way.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, provided its root is a LinearLayout and it contains
   * every required id.
   */
  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so later views are not searched; for
    // example, if only tv_career is absent, id holds R.id.tv_career at the break and the exception
    // names that resource.
    missingId: {
      id = R.id.arrow;
      // findChildViewById returns null rather than throwing when no view with the id is found
      // under the root, and its generic result is cast to the type of the local it is assigned to.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cl_career;
      ConstraintLayout clCareer = ViewBindings.findChildViewById(rootView, id);
      if (clCareer == null) {
        break missingId;
      }

      id = R.id.cl_manifesto;
      ConstraintLayout clManifesto = ViewBindings.findChildViewById(rootView, id);
      if (clManifesto == null) {
        break missingId;
      }

      id = R.id.cl_nick_name;
      ConstraintLayout clNickName = ViewBindings.findChildViewById(rootView, id);
      if (clNickName == null) {
        break missingId;
      }

      id = R.id.cl_user_head;
      ConstraintLayout clUserHead = ViewBindings.findChildViewById(rootView, id);
      if (clUserHead == null) {
        break missingId;
      }

      id = R.id.container_birthday;
      ConstraintLayout containerBirthday = ViewBindings.findChildViewById(rootView, id);
      if (containerBirthday == null) {
        break missingId;
      }

      id = R.id.container_gender;
      ConstraintLayout containerGender = ViewBindings.findChildViewById(rootView, id);
      if (containerGender == null) {
        break missingId;
      }

      id = R.id.container_identity;
      ConstraintLayout containerIdentity = ViewBindings.findChildViewById(rootView, id);
      if (containerIdentity == null) {
        break missingId;
      }

      id = R.id.head_image;
      SimpleDraweeView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tag_birthday;
      TextView tagBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tagBirthday == null) {
        break missingId;
      }

      id = R.id.tag_career;
      TextView tagCareer = ViewBindings.findChildViewById(rootView, id);
      if (tagCareer == null) {
        break missingId;
      }

      id = R.id.tag_gender;
      TextView tagGender = ViewBindings.findChildViewById(rootView, id);
      if (tagGender == null) {
        break missingId;
      }

      id = R.id.tag_header;
      TextView tagHeader = ViewBindings.findChildViewById(rootView, id);
      if (tagHeader == null) {
        break missingId;
      }

      id = R.id.tag_identity;
      TextView tagIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tagIdentity == null) {
        break missingId;
      }

      id = R.id.tag_manifesto;
      TextView tagManifesto = ViewBindings.findChildViewById(rootView, id);
      if (tagManifesto == null) {
        break missingId;
      }

      id = R.id.tag_nickname;
      TextView tagNickname = ViewBindings.findChildViewById(rootView, id);
      if (tagNickname == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // App-defined views such as TitleBar are looked up the same way; a view with this id but
      // another class throws ClassCastException at the assignment instead of reaching the break.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_career;
      TextView tvCareer = ViewBindings.findChildViewById(rootView, id);
      if (tvCareer == null) {
        break missingId;
      }

      id = R.id.tv_manifesto;
      TextView tvManifesto = ViewBindings.findChildViewById(rootView, id);
      if (tvManifesto == null) {
        break missingId;
      }

      id = R.id.tv_user_nick_name;
      TextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      id = R.id.txt_birthday;
      TextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txt_birthday_unset;
      TextView txtBirthdayUnset = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthdayUnset == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_gender_unset;
      TextView txtGenderUnset = ViewBindings.findChildViewById(rootView, id);
      if (txtGenderUnset == null) {
        break missingId;
      }

      id = R.id.txt_identity;
      TextView txtIdentity = ViewBindings.findChildViewById(rootView, id);
      if (txtIdentity == null) {
        break missingId;
      }

      id = R.id.txt_identity_unset;
      TextView txtIdentityUnset = ViewBindings.findChildViewById(rootView, id);
      if (txtIdentityUnset == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the cast here is where a root that is not a
      // LinearLayout fails with ClassCastException.
      return new ActivityEditUserInfoBinding((LinearLayout) rootView, arrow, clCareer, clManifesto,
          clNickName, clUserHead, containerBirthday, containerGender, containerIdentity, headImage,
          scrollView, tagBirthday, tagCareer, tagGender, tagHeader, tagIdentity, tagManifesto,
          tagNickname, titleBar, tvAnnouncement, tvCareer, tvManifesto, tvUserNickName, txtBirthday,
          txtBirthdayUnset, txtGender, txtGenderUnset, txtIdentity, txtIdentityUnset);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails at bind time rather than later, at the
    // first use of the corresponding field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
