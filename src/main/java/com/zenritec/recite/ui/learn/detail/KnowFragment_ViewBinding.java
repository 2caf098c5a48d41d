/*
 * Binds the views of KnowFragment's layout to its fields and sends clicks on seven of them to the
 * fragment's onLearnViewClick, then undoes both in unbind. The constructor finds each view by id
 * under the source view and casts it to the field's type. For each clickable view it also keeps
 * the view in a field of this class and attaches a DebouncingOnClickListener. unbind may run only
 * once after construction. It clears the fragment's fields first and then detaches the listeners
 * through the views held here.
 */
package com.zenritec.recite.ui.learn.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenritec.recite.widget.IconTextView;
import com.zenritec.recite.widget.WordBriefView;
import com.zenritec.recite.widget.img.CollectImageView;
import com.wm.shadow.CustomShadowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class KnowFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are bound. unbind sets it to null and relies on that null to
     * reject a second call.
     */
    public KnowFragment target;

    /**
     * Each view field here keeps a clickable view so unbind can still remove its listener after
     * the fragment's own field is cleared. The number in each field name is the id that view was
     * found by.
     */
    public View view2131298401;

    public View view2131298599;

    public View view2131298369;

    public View view2131298584;

    public View view2131298403;

    public View view2131297228;

    public View view2131296926;

    @UiThread
    public KnowFragment_ViewBinding(final KnowFragment target, View source) {
        this.target = target;

        View view;
        // The untyped view is looked up first and then cast, rather than fetched with
        // findRequiredViewAsType, because the same view object is also stored below and given the
        // listener.
        view = Utils.findRequiredView(source, 2131298401, "field 'mTvMaster' and method 'onLearnViewClick'");
        target.mTvMaster = Utils.castView(view, 2131298401, "field 'mTvMaster'", IconTextView.class);
        view2131298401 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables, so a quick double
        // tap reaches onLearnViewClick once. Every listener here passes the clicked view, and the
        // fragment tells the seven apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onLearnViewClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, 2131298599, "field 'mTvVague' and method 'onLearnViewClick'");
        target.mTvVague = Utils.castView(view, 2131298599, "field 'mTvVague'", IconTextView.class);
        view2131298599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onLearnViewClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, 2131298369, "field 'mTvKnown' and method 'onLearnViewClick'");
        target.mTvKnown = Utils.castView(view, 2131298369, "field 'mTvKnown'", IconTextView.class);
        view2131298369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onLearnViewClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, 2131298584, "field 'mTvUnknown' and method 'onLearnViewClick'");
        target.mTvUnknown = Utils.castView(view, 2131298584, "field 'mTvUnknown'", IconTextView.class);
        view2131298584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onLearnViewClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, 2131298403, "field 'tvMasterHide' and method 'onLearnViewClick'");
        target.tvMasterHide = Utils.castView(view, 2131298403, "field 'tvMasterHide'", IconTextView.class);
        view2131298403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onLearnViewClick(clickView);
            }
        });
        // This clickable view is bound as a ConstraintLayout rather than an IconTextView, so its
        // click covers the whole layout.
        view = Utils.findRequiredView(source, 2131297228, "field 'layoutFunction' and method 'onLearnViewClick'");
        target.layoutFunction = Utils.castView(view, 2131297228, "field 'layoutFunction'", ConstraintLayout.class);
        view2131297228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onLearnViewClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, 2131296926, "field 'imgCollect' and method 'onLearnViewClick'");
        // imgCollect is cast to CollectImageView, and its click goes to the same onLearnViewClick
        // as the text views.
        target.imgCollect = Utils.castView(view, 2131296926, "field 'imgCollect'", CollectImageView.class);
        view2131296926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onLearnViewClick(clickView);
            }
        });
        // The views from here on get no listener, so they are bound in one typed lookup and this
        // class keeps no reference to them.
        target.sd4 = Utils.findRequiredViewAsType(source, 2131297818, "field 'sd4'", CustomShadowLayout.class);
        target.sd1 = Utils.findRequiredViewAsType(source, 2131297815, "field 'sd1'", CustomShadowLayout.class);
        target.sd2 = Utils.findRequiredViewAsType(source, 2131297816, "field 'sd2'", CustomShadowLayout.class);
        target.sd3 = Utils.findRequiredViewAsType(source, 2131297817, "field 'sd3'", CustomShadowLayout.class);
        target.sd5 = Utils.findRequiredViewAsType(source, 2131297819, "field 'sd5'", CustomShadowLayout.class);
        target.mWordBriefView = Utils.findRequiredViewAsType(source, 2131296552, "field 'mWordBriefView'", WordBriefView.class);
        // mMeaningContainer and mSubmitContainer are plain View fields, so no cast is made.
        target.mMeaningContainer = Utils.findRequiredView(source, 2131297431, "field 'mMeaningContainer'");
        target.mTxtMeaningCn = Utils.findRequiredViewAsType(source, 2131298678, "field 'mTxtMeaningCn'", TextView.class);
        target.mSubmitContainer = Utils.findRequiredView(source, 2131297967, "field 'mSubmitContainer'");
    }

    @Override
    public void unbind() {
        // Copying target to a local first lets the null check reject a repeated call before any
        // field is touched.
        KnowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixteen bound fields of the fragment are cleared, in the order they were bound.
        target.mTvMaster = null;
        target.mTvVague = null;
        target.mTvKnown = null;
        target.mTvUnknown = null;
        target.tvMasterHide = null;
        target.layoutFunction = null;
        target.imgCollect = null;
        target.sd4 = null;
        target.sd1 = null;
        target.sd2 = null;
        target.sd3 = null;
        target.sd5 = null;
        target.mWordBriefView = null;
        target.mMeaningContainer = null;
        target.mTxtMeaningCn = null;
        target.mSubmitContainer = null;

        // Listeners are removed through the views held here, because the target's fields were
        // nulled just above. Removing them drops the reference each DebouncingOnClickListener holds to the
        // fragment.
        view2131298401.setOnClickListener(null);
        // Nulling the field after removing the listener drops this binding's own hold on the view.
        view2131298401 = null;
        view2131298599.setOnClickListener(null);
        view2131298599 = null;
        view2131298369.setOnClickListener(null);
        view2131298369 = null;
        view2131298584.setOnClickListener(null);
        view2131298584 = null;
        view2131298403.setOnClickListener(null);
        view2131298403 = null;
        view2131297228.setOnClickListener(null);
        view2131297228 = null;
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
    }
}
