/*
 * Binds the five views of MoreSentenceFragment by id and clears them again: the constructor looks
 * up each view in the inflated root, and unbind sets the same fields back to null.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class MoreSentenceFragment_ViewBinding implements Unbinder {
  public MoreSentenceFragment target;

  @UiThread
  public MoreSentenceFragment_ViewBinding(MoreSentenceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MoreSentenceRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.ivLookAllSentence = Utils.findRequiredViewAsType(source, R.id.iv_look_all_sentence, "field 'ivLookAllSentence'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSentenceFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.statusLayout = null;
    target.tvDesc = null;
    target.tvSwitch = null;
    target.ivLookAllSentence = null;
  }
}
