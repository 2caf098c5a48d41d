/*
 * ButterKnife binding that fills the three view fields of LearnPersonStatisticView from its view
 * hierarchy and sets them back to null on unbind.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.robinhood.ticker.TickerView;

public class LearnPersonStatisticView_ViewBinding implements Unbinder {
  private LearnPersonStatisticView target;

  @UiThread
  public LearnPersonStatisticView_ViewBinding(LearnPersonStatisticView target) {
    // The view is its own source, so ids are looked up among its inflated children.
    this(target, target);
  }

  @UiThread
  public LearnPersonStatisticView_ViewBinding(LearnPersonStatisticView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mTickerInsistentDay = Utils.findRequiredViewAsType(source, R.id.tv_insistent_day, "field 'mTickerInsistentDay'", TickerView.class);
    target.mTxtTotalLearnWord = Utils.findRequiredViewAsType(source, R.id.tv_total_learn_word, "field 'mTxtTotalLearnWord'", TextView.class);
    target.mTickerView = Utils.findRequiredViewAsType(source, R.id.total_ticker_view, "field 'mTickerView'", TickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnPersonStatisticView target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTickerInsistentDay = null;
    target.mTxtTotalLearnWord = null;
    target.mTickerView = null;
  }
}
