/*
 * Looks up six views by id under a given root and assigns them to fields of a
 * SpiralQuestionContentFragment, then clears those same fields when unbind is called. The
 * constructor needs a view whose layout already contains every id. Each binding can be unbound
 * only once, because unbind drops its reference to the fragment.
 */
package com.zenritec.recite.ui.learnnew.question;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;

public class SpiralQuestionContentFragment_ViewBinding implements Unbinder {
    private SpiralQuestionContentFragment target;

    @UiThread
    public SpiralQuestionContentFragment_ViewBinding(SpiralQuestionContentFragment spiralQuestionContentFragment, View view) {
        // The target is kept so unbind can reach the fragment later, and whether it is null tells
        // whether the bindings are still live.
        this.target = spiralQuestionContentFragment;
        // Each lookup fails if the id is missing or, for the typed ones, if the view has a
        // different class; the quoted text names the field in that failure message.
        spiralQuestionContentFragment.rootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
        spiralQuestionContentFragment.mContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'mContainer'", LinearLayout.class);
        spiralQuestionContentFragment.mQuestionPlayer = Utils.findRequiredViewAsType(view, R.id.question_player, "field 'mQuestionPlayer'", PWPlayerView.class);
        // These three are bound as plain View, so no type cast is checked for them.
        spiralQuestionContentFragment.mBottomCoverView = Utils.findRequiredView(view, R.id.bottom_cover_view, "field 'mBottomCoverView'");
        spiralQuestionContentFragment.mQuestionCover = Utils.findRequiredView(view, R.id.question_cover, "field 'mQuestionCover'");
        spiralQuestionContentFragment.questiontopBg = Utils.findRequiredView(view, R.id.question_top_bg, "field 'questiontopBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SpiralQuestionContentFragment spiralQuestionContentFragment = this.target;
        if (spiralQuestionContentFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind throw at the check above rather than run
        // again.
        this.target = null;
        spiralQuestionContentFragment.rootView = null;
        spiralQuestionContentFragment.mContainer = null;
        spiralQuestionContentFragment.mQuestionPlayer = null;
        spiralQuestionContentFragment.mBottomCoverView = null;
        spiralQuestionContentFragment.mQuestionCover = null;
        spiralQuestionContentFragment.questiontopBg = null;
    }
}
