/*
 * Course tab shown as a fragment rather than as its own screen, with the same top bar and content
 * setup as CourseMainActivity but without a back button. Visitor and no-info logins get a
 * compliance image that runs the identity check. Other logins get a TabSwitcher on the child
 * fragment manager showing one CourseMainContentFragment. The "mine" entry takes its label and URL
 * from the course tab config and opens that URL through the content fragment's open-new-page
 * listener. The fragment also registers observers on an activity-scoped TabMainViewModel.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.navigation.TabSwitcher;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.course.extensions.TextViewKt;
import com.zenritec.recite.ui.learnnew.question.QuestionAPiOptionsRepository;
import com.zenritec.recite.ui.learnnew.question.api.CourseTabConfig;
import com.zenritec.recite.ui.tabmain.viewmodel.TabMainViewModel;
import com.zenritec.recite.ui.teaching.IdentityIntercept;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.webview.bridge.CommonWebViewFragment;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.model.UserInfo;

import java.util.Objects;

public class CourseMainFragment extends BaseFragment {

    @BindView(R.id.content_view)
    public ViewGroup mContentView;
    @BindView(R.id.tv_course_mine_entry)
    public TextView mCourseMineEntry;
    @BindView(R.id.iv_course_compliance)
    public AppCompatImageView ivCourseCompliance;
    @BindView(R.id.layout_top)
    public ConstraintLayout mLayoutTop;
    public TabSwitcher fragmentSwitcher;
    public TabMainViewModel tabMainViewModel;

    @Override
    public int getRootViewResource() {
        return R.layout.layout_course_main;
    }

    @Override
    public void initData() {
        super.initData();

    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The fragment's arguments are passed unchanged to the content fragment.
        Bundle arguments = getArguments();

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLayoutTop.getLayoutParams();
        // Uses the status bar height as the top bar's top margin, so the bar sits below the status
        // bar.
        params.topMargin = ScreenUtils2.getStatusBarHeight(null);
        mLayoutTop.setLayoutParams(params);

        // For visitor and no-info logins no content fragment is created, so fragmentSwitcher stays
        // null.
        if (ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.Visitor) || ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.NoInfo)) {
            ivCourseCompliance.setVisibility(View.VISIBLE);
            ivCourseCompliance.setOnClickListener(this::onComplianceClick);
        } else {
            // Uses the child fragment manager, so the content fragment belongs to this fragment
            // and onCourseMineClick must look it up there.
            fragmentSwitcher = new TabSwitcher(getContext(), getChildFragmentManager(), R.id.content_view);
            fragmentSwitcher.addTab(CourseMainContentFragment.FRAGMENT_TAG, CourseMainContentFragment.class, arguments);
            fragmentSwitcher.selectTab(CourseMainContentFragment.FRAGMENT_TAG);
        }

        // Scoped to the host activity, so this fragment shares one TabMainViewModel instance with
        // that activity and its other fragments.
        tabMainViewModel = ViewModelProviders.of(getBaseActivity()).get(TabMainViewModel.class);
        Objects.requireNonNull(tabMainViewModel);
        // Both observers are tied to this fragment's lifecycle and take no action when a value
        // arrives.
        tabMainViewModel.getVerificationCodeLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });
        Objects.requireNonNull(tabMainViewModel);
        tabMainViewModel.getAvatarLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });
        // The same config object supplies the label here and is captured by the click lambda for
        // its URL.
        CourseTabConfig courseTabResponse = QuestionAPiOptionsRepository.INSTANCE.getCourseTabResponse();
        TextViewKt.mediumBold(mCourseMineEntry);
        mCourseMineEntry.setText(courseTabResponse.getName());
        mCourseMineEntry.setOnClickListener(v -> onCourseMineClick(courseTabResponse, v));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when a content fragment exists.
        if (fragmentSwitcher != null && fragmentSwitcher.getCurrentFragment() != null) {
            fragmentSwitcher.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onComplianceClick(View v) {
        IdentityIntercept.INSTANCE.interceptIfNeeded(getContext());
    }

    private void onCourseMineClick(CourseTabConfig courseTabResponse, View v) {
        // Stops here when the identity check intercepts the tap.
        if (IdentityIntercept.INSTANCE.interceptIfNeeded(getContext())) {
            return;
        }
        try {
            ANLS.INSTANCE.clickMineBought();
            // Sends the URL through the content fragment's listener, the same path as new pages
            // opened from its web view. A null lookup, as when no fragment was added, ends in an
            // exception that is caught and printed.
            CourseMainContentFragment fragment = (CourseMainContentFragment) getChildFragmentManager().findFragmentByTag(CourseMainContentFragment.FRAGMENT_TAG);
            CommonWebViewFragment.OnOpenNewPageListener openNewPage = fragment.getOnOpenNewPage();
            openNewPage.shouldOverrideUrl(fragment.getWebView(), courseTabResponse.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
