/*
 * Butter Knife binding for SpiralLearnActivity. After the base binding runs, it finds the title
 * bar, the jigsaw collection view and the last-word view under the given root and assigns them to
 * the activity's fields. It also routes debounced clicks on the last-word view to onClickView.
 * unbind clears these fields and the click listener, then calls the base unbind. A second unbind
 * call throws because the activity reference is already null.
 */
package com.zenritec.recite.ui.learnnew.spiral;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity_ViewBinding;
import com.zenritec.recite.ui.learnnew.widget.LastWordView;
import com.zenritec.recite.ui.learnnew.widget.LearnTitleBar;

public class SpiralLearnActivity_ViewBinding extends BaseLearnActivity_ViewBinding {
    public SpiralLearnActivity activity;
    /**
     * The last-word view is kept here so that unbind can detach its click listener.
     */
    public View view6;

    @UiThread
    public SpiralLearnActivity_ViewBinding(SpiralLearnActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            activity.mTitle = null;
            activity.vJigsawCollect = null;
            activity.mVLastWord = null;
            this.view6.setOnClickListener(null);
            this.view6 = null;
            activity = null;
            super.unbind();
        }
    }

    @UiThread
    public SpiralLearnActivity_ViewBinding(final SpiralLearnActivity target, View source) {
        super(target, source);
        this.activity = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // string names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", LearnTitleBar.class);
        target.vJigsawCollect = Utils.findRequiredViewAsType(source, R.id.v_jigsaw_collect, "field 'vJigsawCollect'", JigsawCollectionView.class);
        // Looked up once as a plain View so that the same instance is both cast into the field and
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.v_last_word, "field 'mVLastWord' and method 'onClickView'");
        target.mVLastWord = Utils.castView(view, R.id.v_last_word, "field 'mVLastWord'", LastWordView.class);
        this.view6 = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }
}
