/*
 * Finds the base activity's views under a root view and assigns them to its fields. unbind sets
 * those fields back to null. Binding happens once in the constructor, and unbind can succeed only
 * once.
 */
package com.zenritec.recite.ui.brushword;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.CanDisableRecyclerView;
import com.zenritec.recite.ui.brushword.widget.BrushWordResultNumView;

public class BaseBrushWordListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as cleared.
     */
    public BaseBrushWordListActivity target;

    @UiThread
    public BaseBrushWordListActivity_ViewBinding(BaseBrushWordListActivity baseBrushWordListActivity) {
        // Uses the window's decor view as the root, so every id must be somewhere in the
        // activity's layout.
        this(baseBrushWordListActivity, baseBrushWordListActivity.getWindow().getDecorView());
    }

    /**
     * Subclasses call this after their own cleanup. A second call throws because target is already
     * null.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BaseBrushWordListActivity baseBrushWordListActivity = this.target;
        if (baseBrushWordListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call fails at the check above.
        this.target = null;
        // After this the activity's view fields are all null, so code that runs after unbinding
        // must not touch them.
        baseBrushWordListActivity.learnCountView = null;
        baseBrushWordListActivity.animContainer = null;
        baseBrushWordListActivity.ivBack = null;
        baseBrushWordListActivity.tvTime = null;
        baseBrushWordListActivity.btnNext = null;
        baseBrushWordListActivity.btnFinish = null;
        baseBrushWordListActivity.tvFinish = null;
        baseBrushWordListActivity.recyclerView = null;
        baseBrushWordListActivity.tvTrialTips = null;
        baseBrushWordListActivity.vGuideLine = null;
        baseBrushWordListActivity.imgCe = null;
        baseBrushWordListActivity.imgSort = null;
    }

    @UiThread
    public BaseBrushWordListActivity_ViewBinding(BaseBrushWordListActivity baseBrushWordListActivity, View view) {
        this.target = baseBrushWordListActivity;
        // findRequiredViewAsType throws when the id is absent or the view cannot be cast to the
        // given class. The quoted field name is used in that message.
        baseBrushWordListActivity.learnCountView = Utils.findRequiredViewAsType(view, R.id.learn_count_view, "field 'learnCountView'", BrushWordResultNumView.class);
        baseBrushWordListActivity.animContainer = Utils.findRequiredViewAsType(view, R.id.anim_container, "field 'animContainer'", RelativeLayout.class);
        baseBrushWordListActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        baseBrushWordListActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        baseBrushWordListActivity.btnNext = Utils.findRequiredViewAsType(view, R.id.btn_next, "field 'btnNext'", CardView.class);
        baseBrushWordListActivity.btnFinish = Utils.findRequiredViewAsType(view, R.id.btn_finish, "field 'btnFinish'", CardView.class);
        baseBrushWordListActivity.tvFinish = Utils.findRequiredViewAsType(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        // The field must be a CanDisableRecyclerView, because the activity calls setCanTouch on it.
        baseBrushWordListActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", CanDisableRecyclerView.class);
        baseBrushWordListActivity.tvTrialTips = Utils.findRequiredViewAsType(view, R.id.tv_trial_tips, "field 'tvTrialTips'", TextView.class);
        // Looked up as a plain View, so no cast is checked.
        baseBrushWordListActivity.vGuideLine = Utils.findRequiredView(view, R.id.v_guide_line, "field 'vGuideLine'");
        baseBrushWordListActivity.imgCe = Utils.findRequiredViewAsType(view, R.id.img_ce, "field 'imgCe'", ImageView.class);
        baseBrushWordListActivity.imgSort = Utils.findRequiredViewAsType(view, R.id.img_sort, "field 'imgSort'", ImageView.class);
    }
}
