/*
 * Connects TCFeedbackActivity's view fields to its layout. The constructor finds each required
 * view by id and casts it to the field's type. It also gives the back and forward buttons
 * debouncing click listeners that call onViewClick. The two button views are kept here so unbind
 * can remove their listeners; unbind then clears the activity's fields and may run only once.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class TCFeedbackActivity_ViewBinding implements Unbinder {
    public TCFeedbackActivity target;

    public View pageBackView;
    public View pageForwardView;

    @UiThread
    public TCFeedbackActivity_ViewBinding(TCFeedbackActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TCFeedbackActivity_ViewBinding(final TCFeedbackActivity target, View source) {
        this.target = target;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mObservableBridgeWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mObservableBridgeWebView'", ObservableBridgeWebView.class);
        // One lookup serves both the field and the click listener; the view is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'pageBackIv' and method 'onViewClick'");
        target.pageBackIv = Utils.castView(view, R.id.iv_page_back, "field 'pageBackIv'", ImageView.class);
        pageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_page_forward, "field 'pageForwardIv' and method 'onViewClick'");
        target.pageForwardIv = Utils.castView(view, R.id.iv_page_forward, "field 'pageForwardIv'", ImageView.class);
        pageForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TCFeedbackActivity target = this.target;
        if (target == null) {
            // A second unbind fails at once instead of touching fields that are already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitleBar = null;
        target.mObservableBridgeWebView = null;
        target.pageBackIv = null;
        target.pageForwardIv = null;
        target.statusLayout = null;
        pageBackView.setOnClickListener(null);
        pageBackView = null;
        pageForwardView.setOnClickListener(null);
        pageForwardView = null;
    }
}
