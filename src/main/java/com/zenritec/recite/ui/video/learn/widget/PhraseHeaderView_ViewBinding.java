/*
 * Connects PhraseHeaderView's annotated fields and its click handler to the views of its layout.
 * The constructor finds each required view by id under source, casts it to the field's type and
 * stores it on the target. Three of those views get debounced click listeners that all call
 * foldClick, and the binder keeps them so unbind can detach the listeners. unbind clears the
 * fields and the listeners and may run only once.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class PhraseHeaderView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private PhraseHeaderView target;

    /**
     * The clickable views are held here only so that unbind can remove their listeners.
     */
    private View viewFoldLayout;

    private View viewPhraseAdEnter;

    /**
     * tv_crate_example has no field on the target, so this is the only reference to it that the
     * binder keeps for unbinding.
     */
    private View viewCreateExample;

    /**
     * Searches under the view itself, which fits PhraseHeaderView inflating its layout into
     * itself.
     */
    @UiThread
    public PhraseHeaderView_ViewBinding(PhraseHeaderView target) {
        this(target, target);
    }

    @UiThread
    public PhraseHeaderView_ViewBinding(final PhraseHeaderView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent. The text names
        // both the field and the method, so the error shows what depended on the view.
        view = Utils.findRequiredView(source, R.id.fold_layout, "field 'foldLayout' and method 'foldClick'");
        target.foldLayout = Utils.castView(view, R.id.fold_layout, "field 'foldLayout'", LinearLayout.class);
        viewFoldLayout = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, then hands
        // the view to foldClick, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.foldClick(v);
            }
        });
        target.tvFold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tvFold'", TextView.class);
        target.ivFold = Utils.findRequiredViewAsType(source, R.id.iv_fold, "field 'ivFold'", ImageView.class);
        target.phraseContainer = Utils.findRequiredViewAsType(source, R.id.phrase_container, "field 'phraseContainer'", LinearLayout.class);
        target.layoutCreateExample = Utils.findRequiredViewAsType(source, R.id.layout_create_example, "field 'layoutCreateExample'", LinearLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phrase_ad_enter, "field 'tvPhraseAdEnter' and method 'foldClick'");
        target.tvPhraseAdEnter = Utils.castView(view, R.id.tv_phrase_ad_enter, "field 'tvPhraseAdEnter'", TextView.class);
        viewPhraseAdEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.foldClick(v);
            }
        });
        target.examPointContainer = Utils.findRequiredViewAsType(source, R.id.exam_point_container, "field 'examPointContainer'", ConstraintLayout.class);
        target.examPointContent = Utils.findRequiredViewAsType(source, R.id.tv_exam_point_content, "field 'examPointContent'", TextView.class);
        target.topicUsuallyUserContainer = Utils.findRequiredViewAsType(source, R.id.usually_phrase_all_container, "field 'topicUsuallyUserContainer'", ConstraintLayout.class);
        target.topicPhraseContainer = Utils.findRequiredViewAsType(source, R.id.usually_phrase_container, "field 'topicPhraseContainer'", LinearLayout.class);
        // This view only triggers foldClick and is not assigned to any field on the target.
        view = Utils.findRequiredView(source, R.id.tv_crate_example, "method 'foldClick'");
        viewCreateExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.foldClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhraseHeaderView target = this.target;
        // A second call throws instead of clearing the target twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.foldLayout = null;
        target.tvFold = null;
        target.ivFold = null;
        target.phraseContainer = null;
        target.layoutCreateExample = null;
        target.titleLayout = null;
        target.tvTitle = null;
        target.tvPhraseAdEnter = null;
        target.examPointContainer = null;
        target.examPointContent = null;
        target.topicUsuallyUserContainer = null;
        target.topicPhraseContainer = null;

        // Removing the listeners stops these views from routing clicks to a target whose fields
        // are already cleared.
        viewFoldLayout.setOnClickListener(null);
        viewFoldLayout = null;
        viewPhraseAdEnter.setOnClickListener(null);
        viewPhraseAdEnter = null;
        viewCreateExample.setOnClickListener(null);
        viewCreateExample = null;
    }
}
