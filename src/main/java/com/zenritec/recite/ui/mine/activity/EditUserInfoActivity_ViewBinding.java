/*
 * Wires the views of EditUserInfoActivity's layout into the activity's fields and sends clicks on
 * seven of them to the activity's onViewClick, then undoes both in unbind. The constructor finds
 * each view under a root by id and casts it when the field has a concrete type. It also keeps
 * every clickable view in a field of its own, so unbind can detach that view's listener later.
 * Construction must come after the layout exists, and unbind may run only once, because a second
 * call finds target already null and throws.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value here means the binding
   * has already been released.
   */
  public EditUserInfoActivity target;

  /**
   * These seven click targets are kept only so unbind can remove their listeners; the gender,
   * birthday, identity and head containers have no matching activity field at all.
   */
  public View clNickNameView;

  public View clCareerView;

  public View manifestoView;

  public View genderContainer;

  public View birthdayContainer;

  public View identityContainer;

  public View userHeadView;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.textNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'textNickName'", TextView.class);
    target.mViewGenderUnset = Utils.findRequiredView(source, R.id.txt_gender_unset, "field 'mViewGenderUnset'");
    target.mTextGender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'mTextGender'", TextView.class);
    target.mViewBirthdayUnset = Utils.findRequiredView(source, R.id.txt_birthday_unset, "field 'mViewBirthdayUnset'");
    target.mTextBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'mTextBirthday'", TextView.class);
    target.mViewIdentityUnset = Utils.findRequiredView(source, R.id.txt_identity_unset, "field 'mViewIdentityUnset'");
    target.mTextIdentity = Utils.findRequiredViewAsType(source, R.id.txt_identity, "field 'mTextIdentity'", TextView.class);
    target.textCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'textCareer'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", SimpleDraweeView.class);
    // A view that is both a field and a click target is looked up once, cast into the field, saved
    // for unbind and then given its listener, in that order.
    view = Utils.findRequiredView(source, R.id.cl_nick_name, "field 'clNickName' and method 'onViewClick'");
    target.clNickName = Utils.castView(view, R.id.cl_nick_name, "field 'clNickName'", ConstraintLayout.class);
    clNickNameView = view;
    // DebouncingOnClickListener forwards one click to doClick and ignores further clicks until the
    // main thread runs its re-enable post, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same handler, so the activity can tell them apart
        // only by the clicked view passed in as p0.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_career, "field 'clCareer' and method 'onViewClick'");
    target.clCareer = Utils.castView(view, R.id.cl_career, "field 'clCareer'", ConstraintLayout.class);
    clCareerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvManifesto = Utils.findRequiredViewAsType(source, R.id.tv_manifesto, "field 'mTvManifesto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_manifesto, "field 'mClManifesto' and method 'onViewClick'");
    target.mClManifesto = Utils.castView(view, R.id.cl_manifesto, "field 'mClManifesto'", ConstraintLayout.class);
    manifestoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.mTvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'mTvAnnouncement'", TextView.class);
    // The gender, birthday, identity and head rows are bound for clicks only, which is why their
    // lookup descriptions name just the method.
    view = Utils.findRequiredView(source, R.id.container_gender, "method 'onViewClick'");
    genderContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_birthday, "method 'onViewClick'");
    birthdayContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_identity, "method 'onViewClick'");
    identityContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_user_head, "method 'onViewClick'");
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // target is nulled on the next line, so a second call stops here instead of reaching the
    // stored views below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the view tree be released, even if the activity
    // object itself lives on.
    target.mTitleBar = null;
    target.textNickName = null;
    target.mViewGenderUnset = null;
    target.mTextGender = null;
    target.mViewBirthdayUnset = null;
    target.mTextBirthday = null;
    target.mViewIdentityUnset = null;
    target.mTextIdentity = null;
    target.textCareer = null;
    target.headImage = null;
    target.clNickName = null;
    target.clCareer = null;
    target.mTvManifesto = null;
    target.mClManifesto = null;
    target.scrollView = null;
    target.mTvAnnouncement = null;

    // Clearing each listener breaks the anonymous listener's hold on target before the stored view
    // reference is dropped.
    clNickNameView.setOnClickListener(null);
    clNickNameView = null;
    clCareerView.setOnClickListener(null);
    clCareerView = null;
    manifestoView.setOnClickListener(null);
    manifestoView = null;
    genderContainer.setOnClickListener(null);
    genderContainer = null;
    birthdayContainer.setOnClickListener(null);
    birthdayContainer = null;
    identityContainer.setOnClickListener(null);
    identityContainer = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
  }
}
