/*
 * Screen that hosts the course web content with a top bar holding a back button and a "mine"
 * entry. initView first moves the top bar below the status bar. It then branches on login
 * platform: visitor and no-info logins see only a compliance image that runs the identity check,
 * while other logins get a TabSwitcher showing one CourseMainContentFragment in content_view. The
 * entry's label and URL come from the course tab config held by QuestionAPiOptionsRepository. A
 * click on the entry sends that URL through the content fragment's open-new-page listener.
 * Activity results are passed on to the current tab fragment when one exists.
 */
package com.zenritec.recite.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.TabSwitcher;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.TextViewKt;
import com.zenritec.recite.ui.learnnew.question.QuestionAPiOptionsRepository;
import com.zenritec.recite.ui.learnnew.question.api.CourseTabConfig;
import com.zenritec.recite.ui.teaching.IdentityIntercept;
import com.zenritec.recite.utils.DebouncedClickListener;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.webview.bridge.CommonWebViewFragment;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.model.UserInfo;

import java.text.ParseException;

public class CourseMainActivity extends BaseActivity {

    @BindView(R.id.content_view)
    public ViewGroup mContentView;
    @BindView(R.id.tv_course_mine_entry)
    public TextView mCourseMineEntry;
    @BindView(R.id.iv_course_compliance)
    public AppCompatImageView ivCourseCompliance;
    @BindView(R.id.layout_top)
    public ConstraintLayout mLayoutTop;
    @BindView(R.id.iv_back)
    public View mIvBack;
    public TabSwitcher fragmentSwitcher;

    @Override
    public int getContentViewResId() {
        return R.layout.layout_course_main;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Pushes the top bar below the status bar by using the status bar height as its top
        // margin.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLayoutTop.getLayoutParams();
        params.topMargin = ScreenUtils2.getStatusBarHeight(null);
        mLayoutTop.setLayoutParams(params);

        Bundle arguments = getIntent().getExtras();
        // Visitor and no-info logins get only the compliance image. No content fragment is created
        // in that case, so fragmentSwitcher stays null.
        if (ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.Visitor) || ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.NoInfo)) {
            ivCourseCompliance.setVisibility(View.VISIBLE);
            ivCourseCompliance.setOnClickListener(this::onComplianceClick);
        } else {
            // Other logins host one CourseMainContentFragment under FRAGMENT_TAG, passing along
            // the launching intent's extras.
            fragmentSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.content_view);
            fragmentSwitcher.addTab(CourseMainContentFragment.FRAGMENT_TAG, CourseMainContentFragment.class, arguments);
            fragmentSwitcher.selectTab(CourseMainContentFragment.FRAGMENT_TAG);
        }
        // The same config object supplies the label here and is captured by the click lambda for
        // its URL.
        CourseTabConfig courseTabResponse = QuestionAPiOptionsRepository.INSTANCE.getCourseTabResponse();
        TextViewKt.mediumBold(mCourseMineEntry);
        mCourseMineEntry.setText(courseTabResponse.getName());
        mCourseMineEntry.setOnClickListener((v) -> onCourseMineClick(courseTabResponse, v));
        mIvBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() throws ParseException {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when a content fragment exists, which is never the case for
        // visitor or no-info logins.
        if (fragmentSwitcher != null && fragmentSwitcher.getCurrentFragment() != null) {
            fragmentSwitcher.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onComplianceClick(View v) {
        IdentityIntercept.INSTANCE.interceptIfNeeded(this);
    }


    private void onCourseMineClick(CourseTabConfig courseTabResponse, View v) {
        // Stops here when the identity check intercepts the tap.
        if (IdentityIntercept.INSTANCE.interceptIfNeeded(this)) {

            return;
        }
        try {
            ANLS.INSTANCE.clickMineBought();
            // Opens the configured URL through the content fragment's own listener, so it takes
            // the same path as new pages opened from inside its web view. If that fragment was
            // never added, the lookup yields null and the resulting exception is caught and
            // printed.
            CourseMainContentFragment fragment = (CourseMainContentFragment) getSupportFragmentManager().findFragmentByTag(CourseMainContentFragment.FRAGMENT_TAG);
            CommonWebViewFragment.OnOpenNewPageListener openNewPage = fragment.getOnOpenNewPage();
            openNewPage.shouldOverrideUrl(fragment.getWebView(), courseTabResponse.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
