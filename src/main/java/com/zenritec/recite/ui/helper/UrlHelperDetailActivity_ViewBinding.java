/*
 * Binds UrlHelperDetailActivity's view fields from a root view and wires its click handling. The
 * constructor looks up each view by resource id, casts it to the field's type and stores it on the
 * activity. On seven views it also installs a debounced listener that forwards every click to the
 * activity's single onClickView method, so that method must tell the views apart by the clicked
 * view. Those seven views are kept here so that unbind can detach their listeners. unbind may run
 * only once, and afterwards the activity's bound fields are null.
 */
package com.zenritec.recite.ui.helper;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.widget.UrlHelperBottomView;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder, whose one unbind call releases every reference this binding set up.
 */
public class UrlHelperDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity that receives the views. It is non-null from construction until unbind, and its
     * null value is what makes a second unbind throw.
     */
    public UrlHelperDetailActivity target;

    /**
     * Raw view behind mCancelTv, kept so unbind can remove its click listener after the activity
     * field is cleared.
     */
    public View cancelView;

    /**
     * Like cancelView, these hold the clickable views for listener removal.
     */
    public View urlTextView;

    public View clearUrlView;

    public View topSearchView;

    /**
     * backView, helperDetailRightView and listIconView have no activity field, so these are the
     * only references the binding keeps to them.
     */
    public View backView;

    public View helperDetailRightView;

    public View listIconView;

    /**
     * Must run on the main thread because it touches views. All nineteen lookups are required: a
     * missing id, or a view of the wrong type, makes Butter Knife's Utils throw an
     * IllegalStateException whose message quotes the description string given with that lookup.
     */
    @UiThread
    public UrlHelperDetailActivity_ViewBinding(final UrlHelperDetailActivity urlHelperDetailActivity, View view) {
        this.target = urlHelperDetailActivity;
        // mTitleBar, mSearchLayout and mTopSearchLayout are bound as plain View, so no type cast
        // is checked for them.
        urlHelperDetailActivity.mTitleBar = Utils.findRequiredView(view, R.id.main_titlebar, "field 'mTitleBar'");
        urlHelperDetailActivity.mTitleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        urlHelperDetailActivity.mUrlHistoryTv = Utils.findRequiredViewAsType(view, R.id.list_tv, "field 'mUrlHistoryTv'", TextView.class);
        urlHelperDetailActivity.mWebView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'mWebView'", ObservableBridgeWebView.class);
        urlHelperDetailActivity.mWebProgress = Utils.findRequiredViewAsType(view, R.id.web_progress, "field 'mWebProgress'", ProgressBar.class);
        // A view that has both a field and a click handler is found once as a plain View and then
        // cast for the field. The uncast reference is the one that gets the listener and is stored
        // for unbind.
        View cancel = Utils.findRequiredView(view, R.id.cancel_tv, "field 'mCancelTv' and method 'onClickView'");
        urlHelperDetailActivity.mCancelTv = Utils.castView(cancel, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        this.cancelView = cancel;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it on
        // its next pass, so a fast double tap reaches onClickView only once.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                urlHelperDetailActivity.onClickView(v);
            }
        });
        urlHelperDetailActivity.mUlrEditText = Utils.findRequiredViewAsType(view, R.id.ulr_edit, "field 'mUlrEditText'", EditText.class);
        View urlText = Utils.findRequiredView(view, R.id.url_tv, "field 'mUlrTextView' and method 'onClickView'");
        urlHelperDetailActivity.mUlrTextView = Utils.castView(urlText, R.id.url_tv, "field 'mUlrTextView'", TextView.class);
        this.urlTextView = urlText;
        urlText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                urlHelperDetailActivity.onClickView(v);
            }
        });
        urlHelperDetailActivity.mSearchIcon = Utils.findRequiredViewAsType(view, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
        View clear = Utils.findRequiredView(view, R.id.clear, "field 'mClearUrlIcon' and method 'onClickView'");
        urlHelperDetailActivity.mClearUrlIcon = Utils.castView(clear, R.id.clear, "field 'mClearUrlIcon'", ImageView.class);
        this.clearUrlView = clear;
        clear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                urlHelperDetailActivity.onClickView(v);
            }
        });
        urlHelperDetailActivity.mStatusLayout = Utils.findRequiredViewAsType(view, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        urlHelperDetailActivity.mHistoryLayout = Utils.findRequiredViewAsType(view, R.id.history_layout, "field 'mHistoryLayout'", FrameLayout.class);
        urlHelperDetailActivity.mSearchLayout = Utils.findRequiredView(view, R.id.search_layout, "field 'mSearchLayout'");
        View topSearch = Utils.findRequiredView(view, R.id.top_search_layout, "field 'mTopSearchLayout' and method 'onClickView'");
        urlHelperDetailActivity.mTopSearchLayout = topSearch;
        this.topSearchView = topSearch;
        topSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                urlHelperDetailActivity.onClickView(v);
            }
        });
        urlHelperDetailActivity.mTopTextView = Utils.findRequiredViewAsType(view, R.id.text_top_search, "field 'mTopTextView'", TextView.class);
        urlHelperDetailActivity.mUrlHelperBottomView = Utils.findRequiredViewAsType(view, R.id.url_helper_bottom_view, "field 'mUrlHelperBottomView'", UrlHelperBottomView.class);
        // Back, helperDetailRight and listIcon are bound only for clicks, which is why their
        // description strings name just the method.
        View back = Utils.findRequiredView(view, R.id.back_icon, "method 'onClickView'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                urlHelperDetailActivity.onClickView(v);
            }
        });
        View helperDetailRight = Utils.findRequiredView(view, R.id.helper_detail_right, "method 'onClickView'");
        this.helperDetailRightView = helperDetailRight;
        helperDetailRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                urlHelperDetailActivity.onClickView(v);
            }
        });
        View listIcon = Utils.findRequiredView(view, R.id.list_icon, "method 'onClickView'");
        this.listIconView = listIcon;
        listIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                urlHelperDetailActivity.onClickView(v);
            }
        });
    }

    /**
     * Clears target first, then every activity field, then each stored listener, so nothing here
     * still points at the activity or its views. A repeated call throws rather than doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        UrlHelperDetailActivity urlHelperDetailActivity = this.target;
        if (urlHelperDetailActivity != null) {
            this.target = null;
            urlHelperDetailActivity.mTitleBar = null;
            urlHelperDetailActivity.mTitleTv = null;
            urlHelperDetailActivity.mUrlHistoryTv = null;
            urlHelperDetailActivity.mWebView = null;
            urlHelperDetailActivity.mWebProgress = null;
            urlHelperDetailActivity.mCancelTv = null;
            urlHelperDetailActivity.mUlrEditText = null;
            urlHelperDetailActivity.mUlrTextView = null;
            urlHelperDetailActivity.mSearchIcon = null;
            urlHelperDetailActivity.mClearUrlIcon = null;
            urlHelperDetailActivity.mStatusLayout = null;
            urlHelperDetailActivity.mHistoryLayout = null;
            urlHelperDetailActivity.mSearchLayout = null;
            urlHelperDetailActivity.mTopSearchLayout = null;
            urlHelperDetailActivity.mTopTextView = null;
            urlHelperDetailActivity.mUrlHelperBottomView = null;
            // Removing each listener drops the anonymous DebouncingOnClickListener, which captures the activity.
            // The views then no longer keep the activity reachable.
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.urlTextView.setOnClickListener(null);
            this.urlTextView = null;
            this.clearUrlView.setOnClickListener(null);
            this.clearUrlView = null;
            this.topSearchView.setOnClickListener(null);
            this.topSearchView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.helperDetailRightView.setOnClickListener(null);
            this.helperDetailRightView = null;
            this.listIconView.setOnClickListener(null);
            this.listIconView = null;
            return;
        }
        // Reached only when target is already null, meaning unbind has run before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
