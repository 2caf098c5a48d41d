/*
 * Connects LearnPersonView to its inflated children. The constructor looks up each required id and
 * assigns the four view fields. Clicks on the avatar, name, search box and person-center label go
 * to onViewClicked through debouncing listeners. The clicked views are kept so that unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public class LearnPersonView_ViewBinding implements Unbinder {
  public LearnPersonView target;

  public View viewHeaderImage;

  public View viewTxtUserName;

  public View viewSearchContainer;

  public View viewPersonCenter;

  @UiThread
  public LearnPersonView_ViewBinding(LearnPersonView target) {
    // The view is its own lookup source, since its children were inflated into it.
    this(target, target);
  }

  @UiThread
  public LearnPersonView_ViewBinding(final LearnPersonView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout ids
    // and these lookups must stay in step.
    view = Utils.findRequiredView(source, R.id.header_image, "field 'mHeaderView' and method 'onViewClicked'");
    target.mHeaderView = Utils.castView(view, R.id.header_image, "field 'mHeaderView'", SimpleDraweeView.class);
    viewHeaderImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_name, "field 'mTxtUserName' and method 'onViewClicked'");
    target.mTxtUserName = Utils.castView(view, R.id.txt_user_name, "field 'mTxtUserName'", TextView.class);
    viewTxtUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_container, "field 'mSearchWordContainer' and method 'onViewClicked'");
    target.mSearchWordContainer = Utils.castView(view, R.id.ll_search_container, "field 'mSearchWordContainer'", SearchWordContainer.class);
    viewSearchContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headRedPoint = Utils.findRequiredViewAsType(source, R.id.head_red_point, "field 'headRedPoint'", TextView.class);
    // This label gets a click listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_person_center, "method 'onViewClicked'");
    viewPersonCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnPersonView target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mTxtUserName = null;
    target.mSearchWordContainer = null;
    target.headRedPoint = null;

    // Removing the listeners drops the anonymous listeners' references to the old target.
    viewHeaderImage.setOnClickListener(null);
    viewHeaderImage = null;
    viewTxtUserName.setOnClickListener(null);
    viewTxtUserName = null;
    viewSearchContainer.setOnClickListener(null);
    viewSearchContainer = null;
    viewPersonCenter.setOnClickListener(null);
    viewPersonCenter = null;
  }
}
