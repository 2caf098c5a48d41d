/*
 * Binds each view field of WordVideoMainActivity to its layout id and routes clicks on the close
 * button, the cover and the filter container to target.onClick. unbind clears those fields and
 * listeners, and a second call throws.
 */
package com.zenritec.recite.ui.video.learn;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class WordVideoMainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  public WordVideoMainActivity target;

  /**
   * The three click views are kept so unbind can detach their listeners.
   */
  public View closeView;
  public View fakeCoverView;
  public View filterView;

  @UiThread
  public WordVideoMainActivity_ViewBinding(final WordVideoMainActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SpringView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mClose' and method 'onClick'");
    // The field is cast from the view just found, so the field and the listener share one
    // instance.
    target.mClose = Utils.castView(view, R.id.iv_close, "field 'mClose'", ImageView.class);
    closeView = view;
    // The debouncing listener ignores rapid repeated taps before forwarding the view to onClick,
    // where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_fake_cover, "field 'mVFakeCover' and method 'onClick'");
    target.mVFakeCover = Utils.castView(view, R.id.v_fake_cover, "field 'mVFakeCover'", RelativeLayout.class);
    fakeCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields are looked up directly by id and type, with no click handling.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.mTvLastWord = Utils.findRequiredViewAsType(source, R.id.tv_last_word, "field 'mTvLastWord'", AppCompatTextView.class);
    target.mTvTotalWord = Utils.findRequiredViewAsType(source, R.id.tv_total_word, "field 'mTvTotalWord'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.filter_container, "field 'mFilterContainer' and method 'onClick'");
    target.mFilterContainer = Utils.castView(view, R.id.filter_container, "field 'mFilterContainer'", RelativeLayout.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'mTvLast'", TextView.class);
    target.mTvGoto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'mTvGoto'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordVideoMainActivity target = this.target;
    // Guards against a double unbind; target is cleared before the fields so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mVFakeCover = null;
    target.statusLayout = null;
    target.mTvLastWord = null;
    target.mTvTotalWord = null;
    target.mClose = null;
    target.mFilterContainer = null;
    target.mTvLast = null;
    target.mTvGoto = null;
    target.mCheckBox = null;

    // Removing the listeners drops the views' references to target after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    fakeCoverView.setOnClickListener(null);
    fakeCoverView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
