/*
 * Provides the title bar for the reading helper screen. The constructors inflate its layout into
 * the view itself, onFinishInflate caches the help and close icons, and setupClickListeners then
 * attaches their handlers, so it must be called after inflation. Help opens a web page and logs an
 * event, while close logs an event and finishes the given activity. showTipsDialog builds a
 * single-button dialog whose button dismisses it.
 */
package com.zenritec.recite.ui.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.ActivityLauncher;
import app.analytics.TrackingHelper;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.dialog.common.CustomDialog;

public class ReadHelperTitleView extends ConstraintLayout {
    public ImageView addQuestionIv;
    public ImageView closeIv;
    public CustomDialog tipsDialog;

    public ReadHelperTitleView(Context context) {
        super(context);
        initLayout();
    }

    public ReadHelperTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public ReadHelperTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.add_read_resource_title, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These fields are set only when this view is itself inflated from XML, since that is when
        // onFinishInflate runs.
        addQuestionIv = findViewById(R.id.add_read_resource_question);
        closeIv = findViewById(R.id.img_read_resource_close);
    }

    public void setupClickListeners(BaseActivity activity) {
        addQuestionIv.setOnClickListener(this::onHelpClick);
        closeIv.setOnClickListener(v -> onBackClick(activity, v));
    }


    private void onHelpClick(View view) {
        ActivityLauncher.openWebViewTitle(getContext(), "https://static.example/h5/app/reading-help/index.html", false);
        TrackingHelper.uploadEvent3("read_machine_t_list_help_click");
    }

    /**
     * Static, so it needs the activity passed in from setupClickListeners; it logs the back event
     * and then finishes that activity.
     */
    public static void onBackClick(BaseActivity activity, View view) {
        TrackingHelper.uploadEvent3("read_machine_t_list_back_click");
        activity.finish();
    }

    public final void showTipsDialog(BaseActivity activity) {
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_read_helper_tips, null);
        // The dialog is kept in a field so the positive callback can dismiss it. Each call
        // replaces the stored dialog, and the callback reads the field when it runs, so it always
        // dismisses the latest one.
        tipsDialog = new CustomDialog.CustomDialogBuilder()
                .setTitle(ResourceUtils.getString(R.string.helper_title))
                .setCustomView(customView)
                .setWithSingleBtn(true)
                .setOnPositive(this::dismissTipsDialog)
                .build();
        tipsDialog.show(activity.getSupportFragmentManager());
    }

    private void dismissTipsDialog() {
        tipsDialog.dismissSelf();
    }
}
