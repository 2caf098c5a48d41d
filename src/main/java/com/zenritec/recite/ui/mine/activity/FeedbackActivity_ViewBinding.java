/*
 * View binding for FeedbackActivity: the constructor looks up each required view in the source by
 * resource id, stores it in the activity's fields, and gives the help container and the
 * feedback-type container debounced click listeners that both call onViewClick. unbind undoes this
 * by clearing the fields and both listeners, and it may be called only once.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.widget.TitleBar;

public final class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity target;

    public View helpContainerView;

    public View typeView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when a view is missing or has the wrong type; the quoted
        // text names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, 2131298163, "field 'mTitleBar'", TitleBar.class);
        target.mEditContent = Utils.findRequiredViewAsType(source, 2131296678, "field 'mEditContent'", EditText.class);
        target.mTxtStatistic = Utils.findRequiredViewAsType(source, 2131298703, "field 'mTxtStatistic'", TextView.class);
        target.mEditName = Utils.findRequiredViewAsType(source, 2131296681, "field 'mEditName'", EditText.class);
        target.mEditEmail = Utils.findRequiredViewAsType(source, 2131296676, "field 'mEditEmail'", EditText.class);
        target.mTextFeedbackType = Utils.findRequiredViewAsType(source, 2131298110, "field 'mTextFeedbackType'", TextView.class);
        target.uploadImgRecycler = Utils.findRequiredViewAsType(source, 2131298733, "field 'uploadImgRecycler'", RecyclerView.class);
        target.groupRecycler = Utils.findRequiredViewAsType(source, 2131296809, "field 'groupRecycler'", RecyclerView.class);
        View view;
        // helpContainer is both a field and a click target, so it is looked up once, cast, and
        // kept in helpContainerView so unbind can clear its listener.
        view = Utils.findRequiredView(source, 2131296824, "field 'helpContainer' and method 'onViewClick'");
        target.helpContainer = Utils.castView(view, 2131296824, "field 'helpContainer'", LinearLayout.class);
        helpContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, 2131298467, "field 'tvPrivacyPolicy'", TextView.class);
        // The type container only receives a click listener and is never stored in the activity.
        view = Utils.findRequiredView(source, 2131296542, "method 'onViewClick'");
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.mEditContent = null;
        target.mTxtStatistic = null;
        target.mEditName = null;
        target.mEditEmail = null;
        target.mTextFeedbackType = null;
        target.uploadImgRecycler = null;
        target.groupRecycler = null;
        target.helpContainer = null;
        target.tvPrivacyPolicy = null;

        // Clearing the listeners stops the views from keeping references to the activity after
        // unbind.
        helpContainerView.setOnClickListener(null);
        helpContainerView = null;
        typeView.setOnClickListener(null);
        typeView = null;
    }
}
