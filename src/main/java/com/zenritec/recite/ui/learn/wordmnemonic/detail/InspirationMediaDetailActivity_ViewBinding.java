/*
 * Binds InspirationMediaDetailActivity's title bar, fragment container and bottom media view from
 * a root view, and gives the bottom view a debounced click listener that forwards to the
 * activity's onViewClick. unbind nulls those three activity fields and removes the listener, and
 * it may run only once; later calls throw.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationMediaBottomView;
import com.zenritec.recite.widget.TitleBar;

public class InspirationMediaDetailActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a second unbind sees null and throws.
     */
    public InspirationMediaDetailActivity target;

    /**
     * Kept only so unbind can remove the bottom view's click listener.
     */
    public View viewBottom;

    public class BottomViewClickListener extends DebouncingOnClickListener {

        public final InspirationMediaDetailActivity target;

        public BottomViewClickListener(InspirationMediaDetailActivity inspirationMediaDetailActivity) {
            this.target = inspirationMediaDetailActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClick(view);
        }
    }

    @UiThread
    public InspirationMediaDetailActivity_ViewBinding(InspirationMediaDetailActivity inspirationMediaDetailActivity) {
        // Looks views up from the whole window's decor view.
        this(inspirationMediaDetailActivity, inspirationMediaDetailActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        InspirationMediaDetailActivity inspirationMediaDetailActivity = this.target;
        if (inspirationMediaDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the activity fields, so the binding is marked unbound before the rest
        // runs.
        this.target = null;
        inspirationMediaDetailActivity.titleBar = null;
        inspirationMediaDetailActivity.mFragmentContainer = null;
        inspirationMediaDetailActivity.mInspirationBottomView = null;
        this.viewBottom.setOnClickListener(null);
        this.viewBottom = null;
    }

    @UiThread
    public InspirationMediaDetailActivity_ViewBinding(InspirationMediaDetailActivity inspirationMediaDetailActivity, View view) {
        this.target = inspirationMediaDetailActivity;
        inspirationMediaDetailActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // The container is bound as a plain View, with no type check.
        inspirationMediaDetailActivity.mFragmentContainer = Utils.findRequiredView(view, R.id.fragment_container, "field 'mFragmentContainer'");
        // The bottom view is both a field and a click source, so it is found once, cast to
        // InspirationMediaBottomView (failing if the layout holds another type) and then given the
        // listener.
        View bottomView = Utils.findRequiredView(view, R.id.inspiration_bottom_view, "field 'mInspirationBottomView' and method 'onViewClick'");
        inspirationMediaDetailActivity.mInspirationBottomView = Utils.castView(bottomView, R.id.inspiration_bottom_view, "field 'mInspirationBottomView'", InspirationMediaBottomView.class);
        this.viewBottom = bottomView;
        bottomView.setOnClickListener(new BottomViewClickListener(inspirationMediaDetailActivity));
    }
}
