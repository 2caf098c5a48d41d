/*
 * Binds PreviewMediaDetailActivity's fragment container, title bar and replace button to their
 * views and routes the button's clicks to onViewClicked. unbind nulls those fields and the
 * listener, and throws if it is called twice.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class PreviewMediaDetailActivity_ViewBinding implements Unbinder {
    public PreviewMediaDetailActivity target;
    public View changeView;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole activity layout.
     */
    @UiThread
    public PreviewMediaDetailActivity_ViewBinding(PreviewMediaDetailActivity previewMediaDetailActivity) {
        this(previewMediaDetailActivity, previewMediaDetailActivity.getWindow().getDecorView());
    }

    @UiThread
    public PreviewMediaDetailActivity_ViewBinding(final PreviewMediaDetailActivity previewMediaDetailActivity, View view) {
        this.target = previewMediaDetailActivity;
        previewMediaDetailActivity.mFragmentContainer = Utils.findRequiredViewAsType(view, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
        previewMediaDetailActivity.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // Looked up once so that the same view serves both as the mTvChange field and as the click
        // target.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_change, "field 'mTvChange' and method 'onViewClicked'");
        previewMediaDetailActivity.mTvChange = Utils.castView(findRequiredView, R.id.tv_change, "field 'mTvChange'", TextView.class);
        this.changeView = findRequiredView;
        // Drops rapid repeat clicks, so one tap starts one permission request.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                previewMediaDetailActivity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled first, so a repeated call skips this block and throws instead of
        // touching the cleared fields.
        PreviewMediaDetailActivity previewMediaDetailActivity = this.target;
        if (previewMediaDetailActivity != null) {
            this.target = null;
            previewMediaDetailActivity.mFragmentContainer = null;
            previewMediaDetailActivity.mTitleBar = null;
            previewMediaDetailActivity.mTvChange = null;
            this.changeView.setOnClickListener(null);
            this.changeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
